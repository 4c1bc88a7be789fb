/*
 * Holds one locally cached loan-application draft as flat strings. These are identity fields; for
 * each of the two ID-card images and the vehicle image, a local path, remote address, size and
 * saved flag; a progress value per section; and each section's form serialized to JSON.
 * CheYiDaiCacheDaoOpe reads, replaces and deletes these rows by draft_id, and its findById builds
 * a blank instance carrying only draft_id when none is stored. Every value, sizes and saved flags
 * included, is a String, so callers do any comparison or conversion themselves.
 */
package com.garnera.ddt.capabilities.db;

/**按照车一贷进度缓存
 *  personal_data_entity：车一贷  个人/融资人信息
 *  cardFrontUrl：身份证正面路径
 *  cardBackUrl：身份证反面路径
 */
public class CheYiDaiCacheBean {
    /*
    * 主键为ID*/
    private String draft_id;

    /**
     * These identity values are plain strings set by callers; nothing in this class validates
     * them.
     */
    private String user_id;
    private String examine_type;

    private String loanId;
    private String loanJob;

    /**
     * Stored as a string; no time format is applied or checked here.
     */
    private String startAuditTime;

    /**
     * Each image is tracked by four strings that belong together: local path, remote address, size
     * and saved flag. Changing the path without the other three leaves them out of step.
     */
    private String cardFrontUrl;//身份证正面    文件路径
    private String cardFrontRemoteUrl;//身份证正面   远去地址
    private String cardFrontSize;//身份证正面  文件大小
    private String cardFrontUrlOk;//是否上传并保存
    private String cardBackUrl;//身份证反面     文件路径
    private String cardBackRemoteUrl; //身份证反面     远去地址
    private String cardBackSize;//身份证反面   文件大小
    private String cardBackUrlOK;//是否上传并保存

    /**
     * Progress values are opaque strings whose format is decided by callers; this class only
     * stores them.
     */
    private String personalProgress;//个人资料进度
    private String houseProgress;//房产资料 进度
    private String vehicleProgress;//有车单车 进度
    private String companyProgress;//企业资料进度
    private String enterpriseProgress;//营业点申请进度
    private String creditProgress;//信用卡进度
    private String relativeProgress;//联系人资料 进度

    /**
     * Each *_data_entity holds a whole section form as JSON text.
     * CheYiDaiCacheDaoOpe.insertDraftPersonalInfoDataEntityJson fills personal_data_entity with
     * GsonUtil.toJson of a BasePersonalBean, so reading it back needs GsonUtil.fromJson with a
     * matching class.
     */
    private String personal_data_entity;//个人资料单object=》json
    private String house_data_entity;//房产资料object=》json
    private String relative_data_entity;//联系人资料object=》json
    private String credit_data_entity;//信用卡object=》json
    private String enterprise_data_entity;//营业点申请object=》json
    private String company_data_entity;//企业资料object=》json
    private String vehicle_data_entity;//有车单车object=》json

    /**
     * The vehicle image follows the same four-string pattern as the card images, with its size
     * held in carCardSize.
     */
    private String vehicleUrl;//车辆证件照    文件路径
    private String vehicleRemoteUrl;//车辆证件照    远去地址
    private String carCardSize;//车辆证件照  文件大小
    private String vehicleUrlOK;//车辆证件照是否上传并保存


    /**
     * Assigns all 32 fields positionally in the order they are declared. Every parameter is a
     * String, so two swapped arguments still compile; call sites must follow this exact order.
     */
    public CheYiDaiCacheBean(String draft_id, String user_id, String examine_type,
                             String loanId, String loanJob, String startAuditTime,
                             String cardFrontUrl, String cardFrontRemoteUrl, String cardFrontSize,
                             String cardFrontUrlOk, String cardBackUrl, String cardBackRemoteUrl,
                             String cardBackSize, String cardBackUrlOK, String personalProgress,
                             String houseProgress, String vehicleProgress, String companyProgress,
                             String enterpriseProgress, String creditProgress, String relativeProgress,
                             String personal_data_entity, String house_data_entity, String relative_data_entity,
                             String credit_data_entity, String enterprise_data_entity, String company_data_entity,
                             String vehicle_data_entity, String vehicleUrl, String vehicleRemoteUrl,
                             String carCardSize, String vehicleUrlOK) {
        this.draft_id = draft_id;
        this.user_id = user_id;
        this.examine_type = examine_type;
        this.loanId = loanId;
        this.loanJob = loanJob;
        this.startAuditTime = startAuditTime;
        this.cardFrontUrl = cardFrontUrl;
        this.cardFrontRemoteUrl = cardFrontRemoteUrl;
        this.cardFrontSize = cardFrontSize;
        this.cardFrontUrlOk = cardFrontUrlOk;
        this.cardBackUrl = cardBackUrl;
        this.cardBackRemoteUrl = cardBackRemoteUrl;
        this.cardBackSize = cardBackSize;
        this.cardBackUrlOK = cardBackUrlOK;
        this.personalProgress = personalProgress;
        this.houseProgress = houseProgress;
        this.vehicleProgress = vehicleProgress;
        this.companyProgress = companyProgress;
        this.enterpriseProgress = enterpriseProgress;
        this.creditProgress = creditProgress;
        this.relativeProgress = relativeProgress;
        this.personal_data_entity = personal_data_entity;
        this.house_data_entity = house_data_entity;
        this.relative_data_entity = relative_data_entity;
        this.credit_data_entity = credit_data_entity;
        this.enterprise_data_entity = enterprise_data_entity;
        this.company_data_entity = company_data_entity;
        this.vehicle_data_entity = vehicle_data_entity;
        this.vehicleUrl = vehicleUrl;
        this.vehicleRemoteUrl = vehicleRemoteUrl;
        this.carCardSize = carCardSize;
        this.vehicleUrlOK = vehicleUrlOK;
    }

    /**
     * Leaves every field null; CheYiDaiCacheDaoOpe returns such an instance when a draft is not
     * found, so getters on a new draft return null.
     */
    public CheYiDaiCacheBean() {
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getExamine_type() {
        return examine_type;
    }

    public void setExamine_type(String examine_type) {
        this.examine_type = examine_type;
    }

    public String getDraft_id() {
        return draft_id;
    }

    public void setDraft_id(String draft_id) {
        this.draft_id = draft_id;
    }

    /**
     * Reads the same field as getRelative_data_entity further down. Both accessor pairs share
     * relative_data_entity, so a value set through one is seen through the other.
     */
    public String getrelative_data_entity() {
        return relative_data_entity;
    }

    public void setrelative_data_entity(String relative_data_entity) {
        this.relative_data_entity = relative_data_entity;
    }

    /**
     * Returns the stored JSON text, not a parsed object; it is null when never set.
     */
    public String getCredit_data_entity() {
        return credit_data_entity;
    }

    public void setCredit_data_entity(String credit_data_entity) {
        this.credit_data_entity = credit_data_entity;
    }

    public String getEnterprise_data_entity() {
        return enterprise_data_entity;
    }

    public void setEnterprise_data_entity(String enterprise_data_entity) {
        this.enterprise_data_entity = enterprise_data_entity;
    }

    public String getCardFrontUrl() {
        return cardFrontUrl;
    }

    public void setCardFrontUrl(String cardFrontUrl) {
        this.cardFrontUrl = cardFrontUrl;
    }

    public String getCardBackUrl() {
        return cardBackUrl;
    }

    public void setCardBackUrl(String cardBackUrl) {
        this.cardBackUrl = cardBackUrl;
    }

    /**
     * Returns the JSON written by insertDraftPersonalInfoDataEntityJson, or null if no personal
     * form has been saved for this draft.
     */
    public String getPersonal_data_entity() {
        return personal_data_entity;
    }

    public void setPersonal_data_entity(String personal_data_entity) {
        this.personal_data_entity = personal_data_entity;
    }

    /**
     * Shares company_data_entity with getCompany_data_entity, so both names return the same value.
     */
    public String getcompany_data_entity() {
        return company_data_entity;
    }

    public void setcompany_data_entity(String company_data_entity) {
        this.company_data_entity = company_data_entity;
    }

    public String getVehicle_data_entity() {
        return vehicle_data_entity;
    }

    public void setVehicle_data_entity(String vehicle_data_entity) {
        this.vehicle_data_entity = vehicle_data_entity;
    }

    public String getCardFrontRemoteUrl() {
        return cardFrontRemoteUrl;
    }

    public void setCardFrontRemoteUrl(String cardFrontRemoteUrl) {
        this.cardFrontRemoteUrl = cardFrontRemoteUrl;
    }

    /**
     * Sizes are kept as text; a caller needing a number must parse it and handle null.
     */
    public String getCardFrontSize() {
        return cardFrontSize;
    }

    public void setCardFrontSize(String cardFrontSize) {
        this.cardFrontSize = cardFrontSize;
    }

    /**
     * The saved flags are strings, so a check must compare text, and null means the flag was never
     * set.
     */
    public String getCardFrontUrlOk() {
        return cardFrontUrlOk;
    }

    public void setCardFrontUrlOk(String cardFrontUrlOk) {
        this.cardFrontUrlOk = cardFrontUrlOk;
    }

    public String getCardBackRemoteUrl() {
        return cardBackRemoteUrl;
    }

    public void setCardBackRemoteUrl(String cardBackRemoteUrl) {
        this.cardBackRemoteUrl = cardBackRemoteUrl;
    }

    public String getCardBackSize() {
        return cardBackSize;
    }

    public void setCardBackSize(String cardBackSize) {
        this.cardBackSize = cardBackSize;
    }

    /**
     * Note the upper-case OK here, unlike getCardFrontUrlOk; both are separate fields.
     */
    public String getCardBackUrlOK() {
        return cardBackUrlOK;
    }

    public void setCardBackUrlOK(String cardBackUrlOK) {
        this.cardBackUrlOK = cardBackUrlOK;
    }

    public String getPersonalProgress() {
        return personalProgress;
    }

    public void setPersonalProgress(String personalProgress) {
        this.personalProgress = personalProgress;
    }

    public String getVehicleProgress() {
        return vehicleProgress;
    }

    public void setVehicleProgress(String vehicleProgress) {
        this.vehicleProgress = vehicleProgress;
    }

    /**
     * Shares companyProgress with getCompanyProgress, so both names return the same value.
     */
    public String getcompanyProgress() {
        return companyProgress;
    }

    public void setcompanyProgress(String companyProgress) {
        this.companyProgress = companyProgress;
    }

    public String getEnterpriseProgress() {
        return enterpriseProgress;
    }

    public void setEnterpriseProgress(String enterpriseProgress) {
        this.enterpriseProgress = enterpriseProgress;
    }

    public String getCreditProgress() {
        return creditProgress;
    }

    public void setCreditProgress(String creditProgress) {
        this.creditProgress = creditProgress;
    }

    /**
     * Shares relativeProgress with getRelativeProgress, so both names return the same value.
     */
    public String getrelativeProgress() {
        return relativeProgress;
    }

    public void setrelativeProgress(String relativeProgress) {
        this.relativeProgress = relativeProgress;
    }

    public String getStartAuditTime() {
        return startAuditTime;
    }

    public void setStartAuditTime(String startAuditTime) {
        this.startAuditTime = startAuditTime;
    }

    public String getVehicleUrl() {
        return vehicleUrl;
    }

    public void setVehicleUrl(String vehicleUrl) {
        this.vehicleUrl = vehicleUrl;
    }

    public String getVehicleRemoteUrl() {
        return vehicleRemoteUrl;
    }

    public void setVehicleRemoteUrl(String vehicleRemoteUrl) {
        this.vehicleRemoteUrl = vehicleRemoteUrl;
    }

    public String getCarCardSize() {
        return carCardSize;
    }

    public void setCarCardSize(String carCardSize) {
        this.carCardSize = carCardSize;
    }

    /**
     * Same text-flag rule as the card saved flags: compare strings, and treat null as never set.
     */
    public String getVehicleUrlOK() {
        return vehicleUrlOK;
    }

    public void setVehicleUrlOK(String vehicleUrlOK) {
        this.vehicleUrlOK = vehicleUrlOK;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getLoanJob() {
        return loanJob;
    }

    public void setLoanJob(String loanJob) {
        this.loanJob = loanJob;
    }

    public String getHouseProgress() {
        return houseProgress;
    }

    public void setHouseProgress(String houseProgress) {
        this.houseProgress = houseProgress;
    }

    /**
     * Second accessor for companyProgress; a value set through setcompanyProgress is returned here
     * too.
     */
    public String getCompanyProgress() {
        return companyProgress;
    }

    public void setCompanyProgress(String companyProgress) {
        this.companyProgress = companyProgress;
    }

    /**
     * Second accessor for relativeProgress; setrelativeProgress writes the same field.
     */
    public String getRelativeProgress() {
        return relativeProgress;
    }

    public void setRelativeProgress(String relativeProgress) {
        this.relativeProgress = relativeProgress;
    }

    public String getHouse_data_entity() {
        return house_data_entity;
    }

    public void setHouse_data_entity(String house_data_entity) {
        this.house_data_entity = house_data_entity;
    }

    /**
     * Second accessor for relative_data_entity; setrelative_data_entity writes the same field.
     */
    public String getRelative_data_entity() {
        return relative_data_entity;
    }

    public void setRelative_data_entity(String relative_data_entity) {
        this.relative_data_entity = relative_data_entity;
    }

    /**
     * Second accessor for company_data_entity; setcompany_data_entity writes the same field.
     */
    public String getCompany_data_entity() {
        return company_data_entity;
    }

    public void setCompany_data_entity(String company_data_entity) {
        this.company_data_entity = company_data_entity;
    }
}
