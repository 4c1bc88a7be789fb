/*
 * Carries a large set of mostly String personal, identity-card and loan values as a mutable bean
 * that can be passed between Android components either as a Parcel or through Java serialization.
 * writeToParcel and the Parcel constructor, which CREATOR calls, must write and read the same
 * values in the same order. That order follows neither the field declarations nor the accessors.
 * pathMap is kept out of the parcel and getPathMap rebuilds it empty on demand, while media is
 * parcelled as a typed list of ImageBaseBean. The nested PathMapEntity groups image lists under
 * fixed JSON keys, and StringFromData builds one from a JSON string with Gson.
 */
package com.garnera.ddt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both interfaces are implemented, so an instance can be put into a Bundle or Intent either way.
 * The parcel path carries only the values listed in writeToParcel, whereas Java serialization
 * carries every non-static field, pathMap included.
 */
public class BasePersonalBean implements Parcelable, Serializable {

    //自定义字段
    private PathMapEntity pathMap;
    /**
     * May be null, because unlike pathMap it gets no lazy default. A null list survives a parcel
     * round trip as null. A non-null list comes back as a new list of new ImageBaseBean instances.
     */
    private List<ImageBaseBean> media;

    /**
     * Written second on the wire, right after the int loanId.
     */
    private String userId;
    /**
     * Declared near the top but parcelled last, after monthIncome. What matters is its position in
     * writeToParcel and the Parcel constructor, not its position here.
     */
    private String repayingSource;
    /**
     * 客户ID
     **/
    private long customerId;
    /**
     * 角色类型
     **/
    private int roleType;

    /**
     * 机构ID
     **/
    private String orgId;
    /**
     * 产品类型
     **/
    private String prodType;

    /**
     * 申请额度
     **/
    private String loanQuota;
    /**
     * 贷款期数
     **/
    private String loanPeriod;
    /**
     * 产品码
     **/
    private String buzType;
    /**
     * 子产品码
     **/
    private String buzSubType;
    /**
     * 身份证正面base64
     **/
    private String cardFrontUrl;
    /**
     * 是否属于长安车险
     **/
    private String isChanganInsure = "0";
    /**
     * 身份证正面原始地址
     **/
    private String cardFrontUrlOrig;
    /**
     * 身份证正面大小
     **/
    private String cardFrontSize;
    /**
     * 身份证背面base64
     **/
    private String cardBackUrl;
    /**
     * 身份证背面原始地址
     **/
    private String cardBackUrlOrig;
    /**
     * 身份证背面大小
     **/
    private String cardBackSize;
    /**
     * 居住类型
     **/
    private String livingType;
    /**
     * 确认备注
     **/
    private String confirmRemark;
    /**
     * 年龄
     **/
    private String age;
    /**
     * 家庭成员总数
     **/
    private String dependant;
    /**
     * 贷款ID
     **/
    private int loanId;
    /**
     * 行业
     */
    private String industry;
    /**
     * 产品类型
     **/
    private String applyBuzType;
    /**
     * 贷款金额
     **/
    private String loanMoney;
    /**
     * 贷款利率
     */
    private String lendRate;
    /**
     * 返点比例
     */
    private String zxfCommissionRate;
    /**
     * 分期期数
     **/
    private String installment;
    /**
     * 贷款类型
     **/
    private String loanType;
    /**
     * 工作
     **/
    private String job;
    /**
     * 借款用途代码
     **/
    private String loanPurposes;
    /**
     * 借款用途描述
     **/
    private String loanPurposesOther;
    /**
     * 借款用途类型
     **/
    private String loanPurposesType;
    /**
     * 用户名字
     **/
    private String cardName;
    /**
     * 性别
     **/
    private String sex;
    /**
     * 出生日期
     **/
    private String birthday;
    /**
     * 身份证号码
     **/
    private String cardNo;
    /**
     * 身份证过期日期
     **/
    private String cardExpireDateShow;
    /**
     * 身份证有效结束日期
     **/
    private String cardExpireDate;
    /**
     * 住址
     **/
    private String cardAddr;
    /**
     * 住址String
     **/
    private String cardAddrStr;
    /**
     * 文化程度
     **/
    private String education;
    /**
     * 婚姻状况
     **/
    private String maritalStatus;
    /**
     * 子女状况
     **/
    private String children;
    /**
     * 居住地址
     **/
    private String address;
    /**
     * 居住地址String
     **/
    private String addressStr;
    /**
     * 手机号
     **/
    private String mobileNo;
    /**
     * 手机服务密码
     **/
    private String phoneServicePwd;
    /**
     * 房屋类型
     **/
    private String housingCategory;
    /**
     * 月租金
     **/
    private String rent;
    /**
     * 住宅电话
     **/
    private String phone;
    /**
     * 电子邮箱
     **/
    private String email;
    /**
     * 微信
     **/
    private String im1;
    /**
     * 自定义：迁入本市日期对外展示
     **/
    private String moveToDateStr;
    /**
     * 自定义：迁入本市日期来源
     **/
    private String settledFromStr;
    /**
     * 草稿编号
     **/
    private String id;
    /**
     * 标识
     **/
    private String action;
    /**
     * 备注
     **/
    private String remark;
    /**
     * 完成度
     **/
    private String completeness;
    /**
     * 身份证正面是否成功
     **/
    private String cardFrontSuccess;
    /**
     * 身份证背面是否成功
     **/
    private String cardBackSuccess;
    /**
     * 版本号
     **/
    private int versionCode;
    /** 总负债 */
    private String amountliability;
    /** 月收入 */
    private String monthIncome;

    public String getRepayingSource() {
        return repayingSource;
    }

    public void setRepayingSource(String repayingSource) {
        this.repayingSource = repayingSource;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoanQuota() {
        return loanQuota;
    }

    public void setLoanQuota(String loanQuota) {
        this.loanQuota = loanQuota;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getBuzType() {
        return buzType;
    }

    public String getLendRate() {
        return lendRate;
    }

    public void setLendRate(String lendRate) {
        this.lendRate = lendRate;
    }

    public void setBuzType(String buzType) {
        this.buzType = buzType;
    }

    public String getBuzSubType() {
        return buzSubType;
    }

    public void setBuzSubType(String buzSubType) {
        this.buzSubType = buzSubType;
    }

    public String getCardFrontUrl() {
        return cardFrontUrl;
    }

    public void setCardFrontUrl(String cardFrontUrl) {
        this.cardFrontUrl = cardFrontUrl;
    }

    /**
     * A bean built with the no-arg constructor returns "0" until the setter is called. After
     * unparcelling it returns whatever was written, null included.
     */
    public String getIsChanganInsure() {
        return isChanganInsure;
    }

    public void setIsChanganInsure(String isChanganInsure) {
        this.isChanganInsure = isChanganInsure;
    }

    public String getCardFrontUrlOrig() {
        return cardFrontUrlOrig;
    }

    public void setCardFrontUrlOrig(String cardFrontUrlOrig) {
        this.cardFrontUrlOrig = cardFrontUrlOrig;
    }

    public String getCardFrontSize() {
        return cardFrontSize;
    }

    public void setCardFrontSize(String cardFrontSize) {
        this.cardFrontSize = cardFrontSize;
    }

    public String getCardBackUrl() {
        return cardBackUrl;
    }

    public void setCardBackUrl(String cardBackUrl) {
        this.cardBackUrl = cardBackUrl;
    }

    public String getCardBackUrlOrig() {
        return cardBackUrlOrig;
    }

    public void setCardBackUrlOrig(String cardBackUrlOrig) {
        this.cardBackUrlOrig = cardBackUrlOrig;
    }

    public String getCardBackSize() {
        return cardBackSize;
    }

    public void setCardBackSize(String cardBackSize) {
        this.cardBackSize = cardBackSize;
    }

    public String getLivingType() {
        return livingType;
    }

    public void setLivingType(String livingType) {
        this.livingType = livingType;
    }

    public String getConfirmRemark() {
        return confirmRemark;
    }

    public void setConfirmRemark(String confirmRemark) {
        this.confirmRemark = confirmRemark;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * A primitive int, so an id that was never set reads as 0 rather than null.
     */
    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public String getApplyBuzType() {
        return applyBuzType;
    }

    public void setApplyBuzType(String applyBuzType) {
        this.applyBuzType = applyBuzType;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getInstallment() {
        return installment;
    }

    public void setInstallment(String installment) {
        this.installment = installment;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getLoanPurposes() {
        return loanPurposes;
    }

    public void setLoanPurposes(String loanPurposes) {
        this.loanPurposes = loanPurposes;
    }

    public String getLoanPurposesOther() {
        return loanPurposesOther;
    }

    public void setLoanPurposesOther(String loanPurposesOther) {
        this.loanPurposesOther = loanPurposesOther;
    }

    public String getZxfCommissionRate() {
        return zxfCommissionRate;
    }

    public void setZxfCommissionRate(String zxfCommissionRate) {
        this.zxfCommissionRate = zxfCommissionRate;
    }

    public String getLoanPurposesType() {
        return loanPurposesType;
    }

    public void setLoanPurposesType(String loanPurposesType) {
        this.loanPurposesType = loanPurposesType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardExpireDateShow() {
        return cardExpireDateShow;
    }

    public void setCardExpireDateShow(String cardExpireDateShow) {
        this.cardExpireDateShow = cardExpireDateShow;
    }

    public String getCardExpireDate() {
        return cardExpireDate;
    }

    public void setCardExpireDate(String cardExpireDate) {
        this.cardExpireDate = cardExpireDate;
    }

    public String getCardAddr() {
        return cardAddr;
    }

    public void setCardAddr(String cardAddr) {
        this.cardAddr = cardAddr;
    }

    public String getCardAddrStr() {
        return cardAddrStr;
    }

    public void setCardAddrStr(String cardAddrStr) {
        this.cardAddrStr = cardAddrStr;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPhoneServicePwd() {
        return phoneServicePwd;
    }

    public void setPhoneServicePwd(String phoneServicePwd) {
        this.phoneServicePwd = phoneServicePwd;
    }

    public String getHousingCategory() {
        return housingCategory;
    }

    public void setHousingCategory(String housingCategory) {
        this.housingCategory = housingCategory;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIm1() {
        return im1;
    }

    public void setIm1(String im1) {
        this.im1 = im1;
    }

    public String getMoveToDateStr() {
        return moveToDateStr;
    }

    public void setMoveToDateStr(String moveToDateStr) {
        this.moveToDateStr = moveToDateStr;
    }

    public String getSettledFromStr() {
        return settledFromStr;
    }

    public void setSettledFromStr(String settledFromStr) {
        this.settledFromStr = settledFromStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns "0%" in place of any value that AppUtils.isBlank accepts, and otherwise returns the
     * stored string unchanged. For example, a stored "45%" that isBlank rejects comes back as
     * "45%". The field itself is never rewritten by this method.
     */
    public String getCompleteness() {
        return AppUtils.isBlank(completeness) ? "0%" : completeness;
    }

    /**
     * Stores the value exactly as given; the "0%" fallback exists only in the getter.
     */
    public void setCompleteness(String completeness) {
        this.completeness = completeness;
    }

    public String getCardFrontSuccess() {
        return cardFrontSuccess;
    }

    public void setCardFrontSuccess(String cardFrontSuccess) {
        this.cardFrontSuccess = cardFrontSuccess;
    }

    public String getCardBackSuccess() {
        return cardBackSuccess;
    }

    public void setCardBackSuccess(String cardBackSuccess) {
        this.cardBackSuccess = cardBackSuccess;
    }

    /**
     * An int here, while BaseRelativeBean holds its versionCode as a String.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getDependant() {
        return dependant;
    }

    public void setDependant(String dependant) {
        this.dependant = dependant;
    }

    /**
     * The only long field in the bean; it is parcelled with writeLong between prodType and
     * versionCode.
     */
    public long getCustomerId() {
        return customerId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    /**
     * Creates and stores an empty PathMapEntity on the first call, so the result is never null and
     * changes made through it stay on this bean. After setPathMap(null), the next call simply
     * creates a new empty map.
     */
    public PathMapEntity getPathMap() {
        if(null == pathMap){
            pathMap = new PathMapEntity();
        }
        return pathMap;
    }

    /**
     * Stores the reference as passed, so later edits to that object show through getPathMap.
     */
    public void setPathMap(PathMapEntity pathMap) {
        this.pathMap = pathMap;
    }

    /**
     * Returns the stored list itself, which may be null; there is no empty default as there is for
     * pathMap.
     */
    public List<ImageBaseBean> getMedia() {
        return media;
    }

    public void setMedia(List<ImageBaseBean> media) {
        this.media = media;
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-arg one, so this constructor keeps
     * new BasePersonalBean() available. It leaves every field at its default except
     * isChanganInsure, which starts as "0".
     */
    public BasePersonalBean() {
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }
    public String getAmountliability() {
        return amountliability;
    }

    public void setAmountliability(String amountliability) {
        this.amountliability = amountliability;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }


    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes loanId as an int, then 56 strings ending with prodType, then customerId, versionCode,
     * roleType and media, then four more strings. Adding or moving a value needs the same change
     * at the same position in the Parcel constructor. Otherwise every later read is misaligned,
     * for example a string would be read where customerId's long was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, because the constructor's first read is readInt.
        dest.writeInt(loanId);

        // Any of these strings may be null; writeString and readString carry null through
        // unchanged.
        dest.writeString(userId);
        dest.writeString(loanQuota);
        dest.writeString(loanPeriod);
        // On the wire, lendRate and zxfCommissionRate come right after loanPeriod, and the
        // constructor reads them at the same spot.
        dest.writeString(lendRate);
        dest.writeString(zxfCommissionRate);
        dest.writeString(buzType);
        dest.writeString(buzSubType);
        dest.writeString(cardFrontUrl);
        // Writes the current value, which is "0" unless it was changed. The constructor assigns
        // whatever is read, so a written null replaces the "0" default on the receiving side.
        dest.writeString(isChanganInsure);
        dest.writeString(cardFrontUrlOrig);
        dest.writeString(cardFrontSize);
        dest.writeString(cardBackUrl);
        dest.writeString(cardBackUrlOrig);
        dest.writeString(cardBackSize);
        dest.writeString(livingType);
        dest.writeString(confirmRemark);
        dest.writeString(age);


        // industry is declared with the loan fields but is written near the end, after media.
        dest.writeString(applyBuzType);
        dest.writeString(loanMoney);
        dest.writeString(installment);
        dest.writeString(loanType);
        dest.writeString(job);
        dest.writeString(loanPurposes);
        dest.writeString(loanPurposesOther);
        dest.writeString(loanPurposesType);
        dest.writeString(cardName);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(cardNo);
        dest.writeString(cardExpireDateShow);
        dest.writeString(cardExpireDate);
        dest.writeString(cardAddr);
        dest.writeString(cardAddrStr);
        dest.writeString(education);
        dest.writeString(maritalStatus);
        dest.writeString(children);
        dest.writeString(address);
        dest.writeString(addressStr);
        dest.writeString(mobileNo);
        dest.writeString(phoneServicePwd);
        dest.writeString(housingCategory);
        dest.writeString(rent);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(im1);
        dest.writeString(moveToDateStr);
        dest.writeString(settledFromStr);
        dest.writeString(id);
        dest.writeString(action);
        // dependant is declared next to age but travels here, between action and remark.
        dest.writeString(dependant);
        dest.writeString(remark);
        // The raw field is written rather than getCompleteness(), so no "0%" substitute enters the
        // parcel.
        dest.writeString(completeness);
        dest.writeString(cardFrontSuccess);
        dest.writeString(cardBackSuccess);
        dest.writeString(orgId);
        dest.writeString(prodType);
        // customerId is the only long; the constructor must read it with readLong at the matching
        // position.
        dest.writeLong(customerId);
        dest.writeInt(versionCode);
        // versionCode and roleType are ints, written in this order.
        dest.writeInt(roleType);
        // Writes each ImageBaseBean through its own writeToParcel, or a null marker when media is
        // null.
        dest.writeTypedList(media);
        // These four strings follow the list, so the constructor must finish createTypedArrayList
        // before reading them.
        dest.writeString(industry);
        dest.writeString(amountliability);
        dest.writeString(monthIncome);
        // The last value written; nothing is read past it.
        dest.writeString(repayingSource);
    }

    /**
     * Used by CREATOR to rebuild a bean from a parcel. Values are consumed strictly in the order
     * of these reads. Field initializers run first, so isChanganInsure begins as "0" and is then
     * replaced by the value read. pathMap is not read here, so it comes back null
     * and getPathMap hands out a fresh empty map.
     */
    protected BasePersonalBean(Parcel in) {
        loanId = in.readInt();

        userId = in.readString();
        loanQuota = in.readString();
        loanPeriod = in.readString();
        lendRate = in.readString();
        zxfCommissionRate = in.readString();
        buzType = in.readString();
        buzSubType = in.readString();
        cardFrontUrl = in.readString();
        isChanganInsure = in.readString();
        cardFrontUrlOrig = in.readString();
        cardFrontSize = in.readString();
        cardBackUrl = in.readString();
        cardBackUrlOrig = in.readString();
        cardBackSize = in.readString();
        livingType = in.readString();
        confirmRemark = in.readString();
        age = in.readString();

        applyBuzType = in.readString();
        loanMoney = in.readString();
        installment = in.readString();
        loanType = in.readString();
        job = in.readString();
        loanPurposes = in.readString();
        loanPurposesOther = in.readString();
        loanPurposesType = in.readString();
        cardName = in.readString();
        sex = in.readString();
        birthday = in.readString();
        cardNo = in.readString();
        cardExpireDateShow = in.readString();
        cardExpireDate = in.readString();
        cardAddr = in.readString();
        cardAddrStr = in.readString();
        education = in.readString();
        maritalStatus = in.readString();
        children = in.readString();
        address = in.readString();
        addressStr = in.readString();
        mobileNo = in.readString();
        phoneServicePwd = in.readString();
        housingCategory = in.readString();
        rent = in.readString();
        phone = in.readString();
        email = in.readString();
        im1 = in.readString();
        moveToDateStr = in.readString();
        settledFromStr = in.readString();
        id = in.readString();
        action = in.readString();
        dependant = in.readString();
        remark = in.readString();
        completeness = in.readString();
        cardFrontSuccess = in.readString();
        cardBackSuccess = in.readString();
        orgId = in.readString();
        prodType = in.readString();
        // The one readLong. Reading this value as an int would shift every value after it.
        customerId = in.readLong();
        versionCode = in.readInt();
        roleType = in.readInt();
        // Rebuilds each element with ImageBaseBean.CREATOR, and yields null when a null list was
        // written.
        media = in.createTypedArrayList(ImageBaseBean.CREATOR);
        industry = in.readString();
        amountliability = in.readString();
        monthIncome = in.readString();
        // The last read, matching the final writeString in writeToParcel.
        repayingSource = in.readString();
    }

    /**
     * Android looks up this static field to unparcel the bean. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<BasePersonalBean> CREATOR = new Creator<BasePersonalBean>() {
        @Override
        public BasePersonalBean createFromParcel(Parcel in) {
            return new BasePersonalBean(in);
        }

        @Override
        public BasePersonalBean[] newArray(int size) {
            return new BasePersonalBean[size];
        }
    };

    /**
     * Serializable but not Parcelable, so Java serialization carries it along with the outer bean
     * while parcels do not.
     */
    public static class PathMapEntity implements Serializable{
        /**
         * Gson maps the JSON key "201_12" to this field. Renaming the Java field keeps that
         * mapping, but changing the annotation value changes which key is read.
         */
        @SerializedName("201_12")
        private List<ImageBaseBean> _$201_12;  //身份证正面
        @SerializedName("201_13")
        private List<ImageBaseBean> _$201_13;  //身份证背面
        @SerializedName("203_12")
        private List<ImageBaseBean> _$203_12;    //手持身份证
        /**
         * This list has no label here; like the other three, it is filled only from JSON or
         * through its setter.
         */
        @SerializedName("203_13")
        private List<ImageBaseBean> _$203_13;

        public static PathMapEntity StringFromData(String data){
            Gson gson = new Gson();
            return gson.fromJson(data,PathMapEntity.class);
        }

        /**
         * Like the other three getters, it creates and stores an empty ArrayList when the field is
         * null. The result is therefore never null, and items added to it stay in this entity.
         */
        public List<ImageBaseBean> get_$201_12() {
            if(null == _$201_12){
                _$201_12 = new ArrayList<>();
            }
            return _$201_12;
        }

        /**
         * Stores the list as given; passing null only means the next getter call creates a new
         * empty list.
         */
        public void set_$201_12(List<ImageBaseBean> _$201_12) {
            this._$201_12 = _$201_12;
        }

        public List<ImageBaseBean> get_$201_13() {
            if(null == _$201_13){
                _$201_13 = new ArrayList<>();
            }
            return _$201_13;
        }

        public void set_$201_13(List<ImageBaseBean> _$201_13) {
            this._$201_13 = _$201_13;
        }

        public List<ImageBaseBean> get_$203_12() {
            if(null == _$203_12){
                _$203_12 = new ArrayList<>();
            }
            return _$203_12;
        }

        public void set_$203_12(List<ImageBaseBean> _$203_12) {
            this._$203_12 = _$203_12;
        }

        public List<ImageBaseBean> get_$203_13() {
            if(null == _$203_13){
                _$203_13 = new ArrayList<>();
            }
            return _$203_13;
        }

        public void set_$203_13(List<ImageBaseBean> _$203_13) {
            this._$203_13 = _$203_13;
        }
    }
}
