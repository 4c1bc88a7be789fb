/*
 * Holds one cached loan application draft as plain string fields: identifiers, one JSON payload
 * per section, one progress value per section, and image details for two identity card sides and a
 * vehicle card. The DAO in this package reads and writes it through greenDAO. It looks rows up by
 * draft_id, examine_type and user_id, and it stores each section as a JSON string that it
 * serializes itself. No field is parsed or checked here; each getter returns exactly what the last
 * constructor or setter call stored, null included.
 */
package com.garnera.ddt.capabilities.db;

/**
 * All thirty fields are Strings, so numbers, flags and times stay in text form and any conversion
 * happens in callers.
 */
public class ECheDaiCacheBean {

    /**
     * Lookup key for queryByDraftId, updateByDraftId and the per-section write methods. A blank
     * bean returned on a miss leaves it null, and updateByDraftId uses that null to skip its
     * delete.
     */
    private String draft_id;
    /**
     * insert overwrites this with the logged-in uid, and queryByType matches on it. A row saved
     * without a login keeps whatever value the bean held and is not found by that lookup.
     */
    private String user_id;// 草稿所对应的用户id
    /**
     * deleteByType and updateByExamineType treat all rows sharing this value as one slot and
     * remove them together.
     */
    private String examine_type;// 草稿类型,为examine_temp标识是临时草稿
    private String loanId;
    private String loanJob;

    private String startAuditTime;

    //personal
    private String personal_data_entity;

    // id card
    private String cardFrontUrl;
    /**
     * The four cardFront* strings and the four cardBack* strings below form matching groups.
     * Nothing here ties their values together, so callers must keep each group's members
     * consistent.
     */
    private String cardFrontRemoteUrl;
    private String cardFrontSize;
    private String cardFrontUrlOk;

    private String cardBackUrl;
    private String cardBackRemoteUrl;
    private String cardBackSize;
    /**
     * The back group's suffix is UrlOK, while the front group uses UrlOk, so the accessor names
     * differ in case as well.
     */
    private String cardBackUrlOK;

    /**
     * This field and the other *_data_entity fields each hold one section serialized to JSON by
     * the DAO's insert...DataEntityJson methods. The matching query method returns null when the
     * string is null or empty, and otherwise parses it.
     */
    private String contacts_data_entity;
    private String credit_data_entity;
    private String enterprise_data_entity;

    /**
     * The six progress values are only stored and returned; no format or range is enforced here.
     */
    private String personalProgress;
    private String vehicleProgress;
    /**
     * Its accessors keep this exact spelling: getProfressioanalProgress and
     * setProfressioanalProgress.
     */
    private String profressioanalProgress;
    private String enterpriseProgress;
    private String creditProgress;
    private String contactsProgress;

    /**
     * Holds the BaseCompanyBean JSON written by insertProfessionalInfoDataEntityJson, so the
     * professional section is read back as that type.
     */
    private String professional_data_entity;
    /**
     * Holds the BaseVehicleBean JSON written by insertVehicleInfoDataEntityJson.
     */
    private String vehicle_data_entity;

    // car card
    private String vehicleUrl;
    /**
     * The vehicle card group has the same four-string shape as the card groups, but its size field
     * is named carCardSize.
     */
    private String vehicleRemoteUrl;
    private String carCardSize;
    private String vehicleUrlOK;

    /**
     * Assigns all thirty arguments to the fields of the same name. Every parameter is a String, so
     * two swapped arguments compile without error and land in the wrong fields; callers must pass
     * them in exactly this order.
     */
    public ECheDaiCacheBean(String draft_id, String user_id, String examine_type, String loanId, String loanJob,
                            String startAuditTime, String personal_data_entity, String cardFrontUrl,
                            String cardFrontRemoteUrl, String cardFrontSize, String cardFrontUrlOk, String cardBackUrl,
                            String cardBackRemoteUrl, String cardBackSize, String cardBackUrlOK,
                            String contacts_data_entity, String credit_data_entity, String enterprise_data_entity,
                            String personalProgress, String vehicleProgress, String profressioanalProgress,
                            String enterpriseProgress, String creditProgress, String contactsProgress,
                            String professional_data_entity, String vehicle_data_entity, String vehicleUrl,
                            String vehicleRemoteUrl, String carCardSize, String vehicleUrlOK) {
        this.draft_id = draft_id;
        this.user_id = user_id;
        this.examine_type = examine_type;
        this.loanId = loanId;
        this.loanJob = loanJob;

        this.startAuditTime = startAuditTime;
        this.personal_data_entity = personal_data_entity;
        this.cardFrontUrl = cardFrontUrl;
        this.cardFrontRemoteUrl = cardFrontRemoteUrl;
        this.cardFrontSize = cardFrontSize;
        this.cardFrontUrlOk = cardFrontUrlOk;

        this.cardBackUrl = cardBackUrl;
        this.cardBackRemoteUrl = cardBackRemoteUrl;
        this.cardBackSize = cardBackSize;
        this.cardBackUrlOK = cardBackUrlOK;

        this.contacts_data_entity = contacts_data_entity;
        this.credit_data_entity = credit_data_entity;
        this.enterprise_data_entity = enterprise_data_entity;

        this.personalProgress = personalProgress;
        this.vehicleProgress = vehicleProgress;
        this.profressioanalProgress = profressioanalProgress;
        this.enterpriseProgress = enterpriseProgress;
        this.creditProgress = creditProgress;
        this.contactsProgress = contactsProgress;

        this.professional_data_entity = professional_data_entity;
        this.vehicle_data_entity = vehicle_data_entity;
        this.vehicleUrl = vehicleUrl;
        this.vehicleRemoteUrl = vehicleRemoteUrl;
        this.carCardSize = carCardSize;
        this.vehicleUrlOK = vehicleUrlOK;
    }

    /**
     * Leaves every field null. queryByType and queryByDraftId return such a bean on a miss, and
     * getNewECheDaiCacheBeanFromDrift starts from one when its JSON copy fails.
     */
    public ECheDaiCacheBean() {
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

    /**
     * updateByDraftId deletes the looked-up bean only when this is non-null, so a null here means
     * the lookup found no row.
     */
    public String getDraft_id() {
        return draft_id;
    }

    /**
     * The section write methods call this before saving, because a blank bean from a missed lookup
     * has no draft id yet.
     */
    public void setDraft_id(String draft_id) {
        this.draft_id = draft_id;
    }

    public String getContacts_data_entity() {
        return contacts_data_entity;
    }

    public void setContacts_data_entity(String contacts_data_entity) {
        this.contacts_data_entity = contacts_data_entity;
    }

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
     * queryPersonalInfoData parses this with Gson into BasePersonalBean unless it is null or
     * empty.
     */
    public String getPersonal_data_entity() {
        return personal_data_entity;
    }

    public void setPersonal_data_entity(String personal_data_entity) {
        this.personal_data_entity = personal_data_entity;
    }

    public String getProfessional_data_entity() {
        return professional_data_entity;
    }

    public void setProfessional_data_entity(String professional_data_entity) {
        this.professional_data_entity = professional_data_entity;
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

    public String getCardFrontSize() {
        return cardFrontSize;
    }

    public void setCardFrontSize(String cardFrontSize) {
        this.cardFrontSize = cardFrontSize;
    }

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

    public String getProfressioanalProgress() {
        return profressioanalProgress;
    }

    public void setProfressioanalProgress(String profressioanalProgress) {
        this.profressioanalProgress = profressioanalProgress;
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

    public String getContactsProgress() {
        return contactsProgress;
    }

    public void setContactsProgress(String contactsProgress) {
        this.contactsProgress = contactsProgress;
    }

    /**
     * Kept as text; any time format is chosen by the code that sets it.
     */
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

    public String getVehicleUrlOK() {
        return vehicleUrlOK;
    }

    public void setVehicleUrlOK(String vehicleUrlOK) {
        this.vehicleUrlOK = vehicleUrlOK;
    }

    /**
     * loanId and loanJob are only stored and returned; no DAO method in this package filters on
     * them.
     */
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
}
