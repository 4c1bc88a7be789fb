/*
 * Translates a loan application form between what the user sees and what gets submitted. It turns
 * Chinese display labels into field keys and selected option text into submission codes. It also
 * maps collected material names to photo captions, type numbers and grade strings, and records
 * statistics maps in Hawk storage. All members are static and the class holds no fields. The keys
 * returned by toFieldKey, such as job, sex, installment and houseStatus, are the same field names
 * that convertFormValue checks. Only reportHawkState touches shared storage, and it is
 * synchronized on the class.
 */
package com.garnera.ddt.ui.cheyidai.codes;

import com.orhanobut.hawk.Hawk;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.service.GeTuiPushService;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.DebugLog;

import java.util.Map;

/**
 * 表单数据与提交格式之间的转换
 */
public class FormValueConverter {
    /**
     * 表单数据转化为通道方字段格式
     *
     * @param fieldName          字段名
     * @param value              字段原值
     * @param areaSelectDataSets 地址选择信息保存集
     * @return 转换后的提交值，未匹配的选项返回空串
     */
    public static String convertFormValue(String fieldName, String value, Map<String, String> areaSelectDataSets) {
        // The empty string is the fallback. Every option switch below whose default does nothing
        // returns "" when the option is not matched.
        String result = "";

        // A null value returns null before any field name is checked. So even an address or date
        // field gives null here, without a map lookup or date parsing.
        if (value == null) {
            result = null;
        } else if ("companyPaymentMethod".equals(fieldName)) {
            // 支付方式： 1-现金 2-代发  3- 代发+现金
            switch (value) {
                // For example, "代发" gives "2", while an unlisted option such as "支票" falls to the
                // empty default and leaves "".
                case "代发":
                    result = "2";
                    break;
                case "现金":
                    result = "1";
                    break;
                case "代发+现金":
                    result = "3";
                    break;
                default:
            }
        } else if ("infoType".equals(fieldName)) {
            // Maps the supplementary-info label to a single letter A to E. The infoTypeValue
            // branch below is the reverse mapping, so the two switches must be changed together.
            switch (value) {
                case "工作信息":
                    result = "A";
                    break;
                case "企业信息":
                    result = "B";
                    break;
                case "信用信息":
                    result = "C";
                    break;
                case "房产信息":
                    result = "D";
                    break;
                case "不补充":
                    result = "E";
                    break;

                default:
            }
        } else if ("infoTypeValue".equals(fieldName)) {
            // Turns the letter back into its label, for example "C" gives "信用信息". An unknown
            // letter leaves "".
            switch (value) {
                case "A":
                    result = "工作信息";
                    break;
                case "B":
                    result = "企业信息";
                    break;
                case "C":
                    result = "信用信息";
                    break;
                case "D":
                    result = "房产信息";
                    break;
                case "E":
                    result = "不补充";
                    break;
                default:
            }
        } else if ("loanPurposesType".equals(fieldName)) {//1-日常生活消费 2-提高生活质量 3-购物 4-教育支出 5-医疗 6-生意往来 7-保险  8-其他
            // Unlike the other switches, the default here assigns "8". So "其他" and any unlisted or
            // empty text all submit "8", whereas getPurposeCode returns 0 for unmatched input.
            switch (value) {
                case "日常生活消费":
                    result = "1";
                    break;
                case "提高生活质量":
                    result = "2";
                    break;
                case "购物":
                    result = "3";
                    break;
                case "教育支出":
                    result = "4";
                    break;
                case "医疗":
                    result = "5";
                    break;
                case "生意往来":
                    result = "6";
                    break;
                case "保险":
                    result = "7";
                    break;
                default:
                    result = "8";
            }
        } else if ("livingType".equals(fieldName)) {
            // Codes 1 to 7 follow the order of the comment above. An unlisted living type leaves
            // "".
            switch (value) {
                // 居住类型  1：商业按揭房  2：无按揭购房  3：公积金按揭购房  4：自建房  5：租用  6：亲属住房  7：单位住房
                case "商业按揭房":
                    result = "1";
                    break;
                case "无按揭购房":
                    result = "2";
                    break;
                case "公积金按揭购房":
                    result = "3";
                    break;
                case "自建房":
                    result = "4";
                    break;
                case "租用":
                    result = "5";
                    break;
                case "亲属住房":
                    result = "6";
                    break;
                case "单位住房":
                    result = "7";
                    break;
                default:
            }
        } else if ("maritalStatus".equals(fieldName)) {
            // 婚姻状况  1：未婚  2：已婚  3：离异  4：丧偶
            switch (value) {
                // Marital status codes 1 to 4. Anything else, including an empty string, leaves
                // "".
                case "未婚":
                    result = "1";
                    break;
                case "已婚":
                    result = "2";
                    break;
                case "离异":
                    result = "3";
                    break;
                case "丧偶":
                    result = "4";
                    break;
                default:
            }
        } else if ("hasHouse".equals(fieldName) || "relativeKnown".equals(fieldName)) {
            // Shared by hasHouse and relativeKnown. "是" gives "0", any other non-empty text gives
            // "1", and empty text gives "", so "否" submits "1".
            result = !AppUtils.isEmpty(value) ? ("是".equals(value) ? "0" : "1") : "";
        } else if ("job".equals(fieldName)) {
            // 0:企业股东
            // 1:受薪人士
            // 2:自雇人士
            switch (value) {
                // Occupation codes start at 0, not 1, unlike most other fields here.
                case "企业股东":
                    result = "0";
                    break;
                case "受薪人士":
                    result = "1";
                    break;
                case "自雇人士":
                    result = "2";
                    break;
                default:
            }
        } else if ("sex".equals(fieldName)) {
            //性别：女 1，其他 2
            result = !AppUtils.isEmpty(value) ? ("女".equals(value) ? "1" : "2") : "";
        } else if ("carOwnership".equals(fieldName)) {
            //1-个人名下 2-其他
            result = !AppUtils.isEmpty(value) ? ("个人名下".equals(value) ? "1" : "2") : "";
        } else if ("houseStatus".equals(fieldName)) {
            result = "";
            // "按揭" gives "0" and "非按揭" gives "1". Any other text keeps the "" assigned just above.
            switch (value) {
                case "按揭":
                    result = "0";
                    break;
                case "非按揭":
                    result = "1";
                    break;
                default:

            }
        } else if ("education".equals(fieldName)) {
            // Education codes rise with level, from "高中以下" as "0" to "硕士及以上" as "5".
            switch (value) {
                case "高中以下":
                    result = "0";
                    break;
                case "高中":
                    result = "1";
                    break;
                case "中专":
                    result = "2";
                    break;
                case "大专":
                    result = "3";
                    break;
                case "本科":
                    result = "4";
                    break;
                case "硕士及以上":
                    result = "5";
                    break;
                default:
            }
        } else if ("installment".equals(fieldName)) {
            // Removes every "期" character, so "12期" gives "12". Text without that character passes
            // through unchanged.
            result = value.replace("期", "");
        } else if ("companyJob".equals(fieldName)) {
            // These codes do not follow the listed order. For example "厅局级以上" is "1" and "职员" is
            // "8", so check each case when adding one.
            switch (value) {
                case "科级":
                    result = "3";
                    break;
                case "处级":
                    result = "2";
                    break;
                case "部门经理级":
                    result = "7";
                    break;
                case "总经理级":
                    result = "6";
                    break;
                case "一般干部":
                    result = "4";
                    break;
                case "其他":
                    result = "5";
                    break;
                case "厅局级以上":
                    result = "1";
                    break;
                case "职员":
                    result = "8";
                    break;
                default:
            }
        } else if (
                "cardAddr".equals(fieldName)
                        || "houseAddr".equals(fieldName)
                        || "address".equals(fieldName)
                        || "companyAddr".equals(fieldName)
                        || "enterpriseAddr".equals(fieldName)) {
            // 地址字段提交的是所选地区的编码
            result = areaSelectDataSets.get(fieldName + "code");
        } else if ("companyJoinDate".equals(fieldName)) {
            //时间戳由毫秒转为秒
            result = DateUtil.parseDate(value).getTime() / 1000 + "";
        } else {
            // Fields not handled above, such as loanMoney, are submitted with the raw value
            // unchanged.
            result = value;
        }
        // The result can be null, either from a null value or from an address field whose "code"
        // key is absent from the map.
        return result;
    }

    /**
     * 将显示的中文字段名转换为提交用的字段名
     *
     * @param chineseName 中文名称
     * @return 英文代号，未匹配时为原名加 nosubmit
     */
    public static String toFieldKey(String chineseName) {
        // The empty string marks "no match". The final return replaces it with the nosubmit form.
        String key = "";
        // A string switch on a null chineseName throws NullPointerException, so callers must pass
        // a non-null label.
        switch (chineseName) {
            // Labels must match exactly, including trailing spaces. Several sections reuse the
            // same visible label and are told apart only by how many spaces follow it.
            case "申请金额":
                key = "loanMoney";
                break;
            case "申请期数":
                key = "installment";
                break;
            case "还款方式":
                key = "loanType";
                break;
            case "职业身份":
                key = "job";
                break;
            case "借款用途":
                key = "loanPurposes";
                break;
            case "是否投保履约险":
                key = "isChanganInsure";
                break;
            case "姓名":
                key = "cardName";
                break;
            case "性别":
                key = "sex";
                break;
            case "年龄":
                key = "age";
                break;
            case "出生日期":
                key = "birthday";
                break;
            case "证件号码":
                key = "cardNo";
                break;
            case "身份证有效截止日期":
                key = "cardExpireDateShow";
                break;
            case "户籍地址":
                key = "cardAddr";
                break;
            case "婚姻状况":
                key = "maritalStatus";
                break;
            case "住宅地址":
                key = "address";
                break;
            case "移动电话":
                key = "mobileNo";
                break;
            case "手机号服务密码":
                key = "phoneServicePwd";
                break;
            case "住宅电话":
                key = "phone";
                break;
            case "邮箱地址":
                key = "email";
                break;
            case "微信/QQ":
                key = "im1";
                break;
            case "学历":
                key = "education";
                break;
            case "来本地时间":
                key = "moveToDateStr";
                break;
            case "起始居住时间":
                key = "settledFromStr";
                break;
            case "居住类别":
                key = "livingType";
                break;
            case "本人名下是否有本地商品房":
                key = "hasHouse";
                break;
            case "房产地址":
                key = "houseAddr";
                break;
            case "当前房产状态":
                key = "houseStatus";
                break;
            case "车牌号码":
                key = "carCardPlateNo";
                break;
            case "品牌型号":
                key = "carCardBrand";
                break;
            case "注册日期":
                key = "carCardRegDateStr";
                break;
            case "发证日期":
                key = "carCardPublishDateStr";
                break;
            case "车辆识别代码":
                key = "carCardVin";
                break;
            case "发动机号码":
                key = "carCardVen";
                break;
            case "车辆类型":
                key = "carCardType";
                break;
            case "车辆品牌":
                key = "carBrand";
                break;
            case "车系":
                key = "carSeries";
                break;
            case "车辆归属":
                key = "carOwnership";
                break;
            case "购车时间":
                key = "carPurchaseDateStr";
                break;
            case "初次登记时间":
                key = "car1stRegDateStr";
                break;
            case "购买价格":
                key = "carPurchasePrice";
                break;
            case "1年内抵押/质押和过户次数":
                key = "carTimes";
                break;
            case "商业保险单号":
                key = "carInsurancePolicyNo";
                break;
            // "单位名称" with no trailing space is the employer's company name. The one-space and
            // two-space versions below map to the enterprise and co-borrower fields.
            case "单位名称":
                key = "companyName";
                break;
            case "单位地址":
                key = "companyAddr";
                break;
            case "单位电话":
                key = "companyPhone";
                break;
            case "职位":
                key = "companyJob";
                break;
            case "部门":
                key = "companyDepartment";
                break;
            case "起始服务时间":
                key = "companyJoinDate";
                break;
            case "每月收入":
                key = "companySalary";
                break;
            case "每月发薪日":
                key = "companyPayDate";
                break;
            case "支付方式":
                key = "companyPaymentMethod";
                break;
            // A single trailing space selects the enterprise section. For example "单位名称 " gives
            // enterpriseName, not companyName.
            case "单位名称 ":
                key = "enterpriseName";
                break;
            case "单位地址 ":
                key = "enterpriseAddr";
                break;
            case "单位电话 ":
                key = "enterprisePhone";
                break;
            case "注册日期 ":
                key = "enterpriseRegDateStr";
                break;
            case "月营业额":
                key = "enterpriseMonthlyTurnover";
                break;
            case "收入来源":
                key = "freelanceSource";
                break;
            case "每月收入 ":
                key = "freelanceSalary";
                break;
            // "姓名 " with one space is the relative's name, and "姓名  " with two spaces is the
            // co-borrower's name. Plain "姓名" is the applicant's cardName.
            case "姓名 ":
                key = "relativeName";
                break;
            case "联系电话":
                key = "relativePhone";
                break;
            case "工作单位":
                key = "relativeWorkUnit";
                break;
            case "是否知晓贷款":
                key = "relativeKnown";
                break;
            case "姓名  ":
                key = "coBorrowerName";
                break;
            case "住宅电话  ":
                key = "coBorrowerPhone";
                break;
            case "单位电话  ":
                key = "coBorrowerWorkPhone";
                break;
            case "与申请人关系":
                key = "coBorrowerRelation";
                break;
            case "身份证号":
                key = "coBorrowerCardNo";
                break;
            case "住宅地址  ":
                key = "coBorrowerAddr";
                break;
            case "单位名称  ":
                key = "coBorrowerWorkUnit";
                break;
            case "职位  ":
                key = "coBorrowerJob";
                break;
            case "补充资料":
                key = "infoType";
                break;
            default:
        }

        // Unknown labels are not dropped but tagged, so "备注" becomes "备注nosubmit". This lets the
        // result be recognised as a field not to submit.
        return "".equals(key) ? chineseName + "nosubmit" : key;
    }

    /**
     * 资料采集用的照片名称
     *
     * @param materialName 资料名称
     * @return 照片名称
     */
    public static String getPhotoName(String materialName) {
        // Without a match the base stays empty, so the method returns just "照片".
        String base = "";
        switch (materialName) {
            // Keys are a material name followed by an index digit. The same base names without the
            // digit are the ones getMaterialType accepts.
            case "房产资料1":
                base = "房产证和近1个月物业名下的水费单/电费单/燃气费单";
                break;
            case "房产资料2":
                base = "近一个月内的房产查档证明";
                break;
            case "房产资料3":
                base = "抵押贷款合同和最近3个月的抵押还款流水";
                break;
            case "房产资料4":
                base = "房屋购房合同和最近3个月的抵押还款流水";
                break;
            case "行驶证副页1":
                base = "行驶证副页";
                break;
            case "车辆登记证1":
                base = "车辆登记证";
                break;
            case "交强险保单合同1":
                base = "交强险保单合同";
                break;
            case "商业险保单合同1":
                base = "商业险保单合同";
                break;
            case "社保/公积金1":
                base = "近6个月社保明细";
                break;
            case "社保/公积金2":
                base = "近6个月公积金明细";
                break;
            case "央行征信报告1":
                base = "近15个自然日内详版央行征信报告";
                break;
            case "企业资料1":
                base = "法人代表身份证";
                break;
            case "企业资料2":
                base = "有效期内的营业执照";
                break;
            case "企业资料3":
                base = "股东会决议、申明书";
                break;
            // The spaced spellings "央行征信报告 1" and "央行征信报告  1" are separate keys from "央行征信报告1".
            // All three, and "收入证明2", give the same caption.
            case "央行征信报告 1":
                base = "近15个自然日内详版央行征信报告";
                break;
            case "收入证明1":
                base = "个人近6个月银行流水";
                break;
            case "收入证明2":
                base = "近15个自然日内详版央行征信报告";
                break;
            case "央行征信报告  1":
                base = "近15个自然日内详版央行征信报告";
                break;
            default:
                break;
        }

        // For example "行驶证副页1" gives "行驶证副页照片".
        return base + "照片";
    }

    /**
     * 资料采集用的大类型
     *
     * @param materialName 资料名称
     * @return 资料类型
     */
    public static int getMaterialType(String materialName) {

        // Types run from 1 to 11, and 0 means the name was not recognised.
        int type;
        switch (materialName) {
            case "房产资料":
                type = 1;
                break;
            case "车辆登记证":
                type = 2;
                break;
            case "交强险保单合同":
                type = 3;
                break;
            case "商业险保单合同":
                type = 4;
                break;
            case "工作证明":
                type = 5;
                break;
            // Three spellings with zero, one or two trailing spaces all map to type 6. These match
            // the spaced credit report names used in getPhotoName.
            case "央行征信报告":
            case "央行征信报告 ":
            case "央行征信报告  ":
                type = 6;
                break;
            case "企业资料":
                type = 7;
                break;
            case "收入证明":
                type = 8;
                break;
            case "车辆照片":
                type = 9;
                break;
            case "车辆视频":
                type = 10;
                break;
            case "行驶证副页":
                type = 11;
                break;
            default:
                type = 0;
                break;
        }
        return type;
    }

    /**
     * 资料采集用的大类型下的小类型
     *
     * @param materialName 资料名称
     * @return 资料级别
     */
    public static String getMaterialGrade(String materialName) {
        // "-1" is returned for any name not listed, for example "工作证明2".
        String grade = "-1";
        switch (materialName) {

            // For the listed names the grade is the trailing digit plus one, so "房产资料0" gives "1"
            // and "房产资料3" gives "4". Only 房产资料 reaches grade 4.
            case "房产资料0":
            case "工作证明0":
            case "企业资料0":
            case "收入证明0":
                grade = "1";
                break;
            case "房产资料1":
            case "工作证明1":
            case "企业资料1":
            case "收入证明1":
                grade = "2";
                break;
            case "房产资料2":
            case "企业资料2":
                grade = "3";
                break;
            case "房产资料3":
                grade = "4";
                break;
            default:
                break;
        }
        return grade;
    }

    /**
     * 统计用
     *
     * @param event hawk的event_id
     * @param state 上报map
     */
    public static synchronized void reportHawkState(String event, Map<String, String> state) {
        // The static synchronized method locks the class, so two reports cannot interleave their
        // delete and put steps. The previous entry for this event id is removed first.
        Hawk.delete(event);
        //用户未登录的状态不用统计
        if (!AppUtils.isEmpty(AppUtils.getLoginInfo().getToken())) {
            // A user_id is added only when the login token is non-empty and the user center data
            // is present. Otherwise the map is stored as given.
            UserCenterBean loginBean = AppUtils.getUserCenterBean();
            if (loginBean != null && loginBean.getData() != null) {
                // This writes into the caller's map, so the caller's own copy also gains the
                // user_id entry. Appending "" turns the uid into a string.
                state.put("user_id", loginBean.getData().getUid() + "");
            }
        }

        // The boolean from Hawk.put is only logged, never returned to the caller.
        boolean hawkResult = Hawk.put(event, state);
        // The log uses GeTuiPushService's tag, so these entries appear alongside that service's
        // logs.
        DebugLog.e(GeTuiPushService.TAG, "hawk state: " + hawkResult);
    }

    /**
     * 借款用途对应的代码，未匹配时为 0
     */
    public static int getPurposeCode(String purpose) {
        // The codes 1 to 8 match the loanPurposesType branch of convertFormValue. Here "其他" is
        // listed on its own, and unmatched text gives 0 instead of 8.
        int result;
        switch (purpose) {
            case "日常生活消费":
                result = 1;
                break;
            case "提高生活质量":
                result = 2;
                break;
            case "购物":
                result = 3;
                break;
            case "教育支出":
                result = 4;
                break;
            case "医疗":
                result = 5;
                break;
            case "生意往来":
                result = 6;
                break;
            case "保险":
                result = 7;
                break;
            case "其他":
                result = 8;
                break;
            default:
                result = 0;
        }

        // A null purpose throws NullPointerException at the switch, before this line is reached.
        return result;
    }
}
