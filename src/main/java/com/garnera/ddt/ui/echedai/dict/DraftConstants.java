/*
 * Holds the fixed values for the car loan draft screens: integer flags, string media-type and
 * category codes, keys, dialog texts, bean field-name lists that fit the keys argument of
 * DraftImageHelper.calculateCompleteness, and the option labels for pickers. Every member is a
 * public static final constant and the class has no behaviour. DraftImageHelper reads
 * MEDIA_TYPE_12/13/14, CATEGORY_1, LOAN_TYPE_NAMES and LOAN_TYPE_CODES from here.
 */
package com.garnera.ddt.ui.echedai.dict;

/**
 * 车贷模块使用的常量
 */

public class DraftConstants {

    /**
     * FLAG_7_ALT further down holds the same value 7, so a switch cannot list both names as
     * separate cases.
     */
    public static final int FLAG_1 = 1;
    public static final int FLAG_4 = 4;
    public static final int FLAG_5 = 5;
    public static final int FLAG_7 = 7;
    public static final int FLAG_8 = 8;
    public static final int FLAG_11 = 11;
    public static final int FLAG_14 = 14;
    public static final int FLAG_15 = 15;
    public static final int FLAG_16 = 16;
    public static final int FLAG_17 = 17;
    public static final int FLAG_32 = 32;
    public static final int FLAG_33 = 33;
    public static final int FLAG_64 = 64;
    public static final int FLAG_128 = 128;
    public static final int FLAG_256 = 256;
    public static final int FLAG_512 = 512;
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_7_ALT = 7;
    /**
     * 上传文件到服务器的媒体类型
     */
    public static final String MEDIA_TYPE_1 = "1";
    /**
     * Codes are decimal strings, so compare them with equals, not ==. DraftImageHelper names
     * MEDIA_TYPE_12, 13 and 14 as ID card front, ID card back and vehicle licence main page.
     */
    public static final String MEDIA_TYPE_2 = "2";
    public static final String MEDIA_TYPE_3 = "3";
    public static final String MEDIA_TYPE_4 = "4";
    public static final String MEDIA_TYPE_5 = "5";
    public static final String MEDIA_TYPE_6 = "6";
    public static final String MEDIA_TYPE_7 = "7";
    public static final String MEDIA_TYPE_8 = "8";
    public static final String MEDIA_TYPE_9 = "9";
    public static final String MEDIA_TYPE_10 = "10";
    public static final String MEDIA_TYPE_11 = "11";
    public static final String MEDIA_TYPE_12 = "12";
    public static final String MEDIA_TYPE_13 = "13";
    public static final String MEDIA_TYPE_14 = "14";
    public static final String MEDIA_TYPE_15 = "15";
    public static final String MEDIA_TYPE_16 = "16";
    public static final String MEDIA_TYPE_17 = "17";
    public static final String MEDIA_TYPE_18 = "18";
    public static final String MEDIA_TYPE_19 = "19";
    public static final String MEDIA_TYPE_20 = "20";
    public static final String MEDIA_TYPE_21 = "21";
    public static final String MEDIA_TYPE_22 = "22";
    public static final String MEDIA_TYPE_23 = "23";
    public static final String MEDIA_TYPE_24 = "24";
    public static final String MEDIA_TYPE_25 = "25";
    public static final String MEDIA_TYPE_26 = "26";
    public static final String MEDIA_TYPE_27 = "27";
    public static final String MEDIA_TYPE_28 = "28";
    public static final String MEDIA_TYPE_29 = "29";
    public static final String MEDIA_TYPE_30 = "30";
    public static final String MEDIA_TYPE_31 = "31";
    public static final String MEDIA_TYPE_32 = "32";
    public static final String MEDIA_TYPE_33 = "33";
    public static final String MEDIA_TYPE_34 = "34";
    public static final String MEDIA_TYPE_35 = "35";

    /**
     * Same value "22" as MEDIA_TYPE_22, so either constant matches the same code.
     */
    public static final String MEDIA_TYPE_22_ALT = "22";

    /**
     * createImageBean stores CATEGORY_1 as the category of every image it builds. It equals
     * CATEGORY_DEFAULT below.
     */
    public static final String CATEGORY_1 = "1";
    public static final String CATEGORY_2 = "2";
    public static final String CATEGORY_3 = "3";
    public static final String CATEGORY_4 = "4";

    /**
     * 媒体名称前缀
     */
    public static final String MEDIA_PREFIX = "media-";

    public static final String ACTION_UPLOAD_IMAGE = "uploadImage";
    public static final String ACTION_UPLOAD_CAR_PHOTO = "upload_car_photo";
    public static final String KEY_IMAGE_TYPE = "imageType";

    public static final String MSG_FILL_PERSONAL_INFO = "请先填写个人信息！";
    public static final String TITLE_WARM_TIP = "温馨提示";
    public static final String MSG_CONFIRM_ABANDON_EDIT = "确定要放弃此次编辑吗？";
    public static final String MSG_SAVE_SUCCESS = "保存成功！";
    /**
     * DraftImageHelper writes the literal "draftId" rather than this constant, so renaming it here
     * does not change those JSON keys.
     */
    public static final String KEY_DRAFT_ID = "draftId";

    public static final String KEY_LOAN_ID = "loanId";
    public static final String KEY_WHERE_FROM = "WHERE_FROM";
    public static final String BIZ_TYPE_DRAFT = "ECHEDAI_DRAFT";
    public static final String BIZ_TYPE_EXAMINE = "ECHEDAI_EXAMINE";
    public static final String ROLE_CUSTOMER = "customer";


    /**
     * Each array lists bean property names. calculateCompleteness counts a declared field only
     * when its exact name is in the keys it gets and its getter returns something other than null,
     * "" or -1. A misspelt entry is never counted.
     */
    public static final String[] LOAN_FIELD_KEYS = new String[]{"applyBuzType", "loanMoney", "zxfCommissionRate", "installment", "job", "loanPurposes", "cardName", "cardNo", "cardExpireDateShow", "cardAddr", "maritalStatus", "address", "mobileNo"};
    public static final String[] CAR_FIELD_KEYS = new String[]{"carCardPlateNo", "carCardRegDateStr", "carCardPublishDateStr", "carCardVin", "carCardVen", "carSeries", "carCardType", "carPurchaseDateStr", "car1stRegDateStr", "carPurchasePrice"};
    public static final String[] COMPANY_FIELD_KEYS = new String[]{"companyName", "companyAddr", "companyPhone", "workingYears", "companyDepartment", "companyJob"};
    public static final String[] ENTERPRISE_FIELD_KEYS = new String[]{"enterpriseName", "enterpriseAddr", "enterprisePhone", "enterpriseRegDateStr"};
    /**
     * CONTACT_FIELD_KEYS has 11 names. CONTACT_REQUIRED_KEYS below keeps 7 of them, leaving out
     * relativeName, relativePhone, relativeCardNo and relativeKnown.
     */
    public static final String[] CONTACT_FIELD_KEYS = new String[]{"immediateFamilyName", "immediateFamilyRelation", "immediateFamilyPhone", "colleagueName", "colleaguePhone", "relativeName", "relativePhone", "relativeCardNo", "colleagueKnown","immediateKnown","relativeKnown"};

    /**
     * Same value as the "203" prodType literal that buildUploadJson and buildLoanImageBean write.
     * CATEGORY_DEFAULT equals CATEGORY_1.
     */
    public static final String PROD_TYPE_LOAN = "203";
    public static final String CATEGORY_DEFAULT = "1";

    public static final String CODE_Q = "Q";
    public static final String CODE_U = "U";

    /**
     * Holds only the two mortgage-type labels. transformLoanTypeInThread returns index 0 for
     * "20301" and index 1 for "20302", so this order must match those codes.
     */
    public static final String[] LOAN_TYPE_NAMES = new String[]{"工薪贷(按揭类)", "企业贷(按揭类)"};

    /**
     * The order is 20301, 20303, 20302, 20304, which is not sorted. transformLoanType takes index
     * 0 for salaried mortgage, 1 for salaried credit card, 2 for enterprise mortgage and 3 for
     * enterprise credit card, so reordering changes every mapping.
     */
    public static final String[] LOAN_TYPE_CODES = new String[]{"20301", "20303", "20302", "20304"};

    public static final String[] LIVING_EXPENSE_PURPOSES = new String[]{"日常生活消费", "提高生活质量", "购物", "教育支出", "医疗",
            "生意往来", "保险", "其他"};
    public static final String[] EMPLOYMENT_TYPES = new String[]{"企业主", "受薪人士"};
    public static final String[] GENDERS = new String[]{"女", "男"};
    public static final String[] REPAY_METHODS = new String[]{"按揭", "一次性"};

    /**
     * getSelectionIndex returns the position of a matching label: "24期" in LOAN_TERMS gives 2. A
     * label that is not present gives 0, the same as the first entry.
     */
    public static final String[] LOAN_TERMS = new String[]{"12期", "18期", "24期", "36期"};
    public static final String[] EDUCATION_LEVELS = new String[]{"高中以下", "高中", "中专", "大专", "本科", "硕士及以上"};
    public static final String[] MARITAL_STATUSES = new String[]{"未婚", "已婚", "离异", "丧偶"};
    public static final String[] HOUSING_TYPES = new String[]{"自置", "按揭", "租赁", "其他"};
    public static final String[] HOUSE_TYPES = new String[]{"商业按揭房", "无按揭购房", "公积金按揭购房", "自建房", "租用", "亲属住房", "单位住房", "不填此项"};
    public static final String[] JOB_LEVELS = new String[]{"厅局级以上", "处级", "科级", "一般干部", "其他", "总经理级", "部门经理级", "职员"};
    public static final String[] PAY_METHODS = new String[]{"代发","现金"};

    /**
     * Holds the codes 1, 13, 11 and 14 in that order, built from the MEDIA_TYPE constants, so
     * changing a code above changes this array too.
     */
    public static final String[] MEDIA_TYPE_CODES = new String[]{MEDIA_TYPE_1, MEDIA_TYPE_13, MEDIA_TYPE_11, MEDIA_TYPE_14};
    public static final String[] REPAY_OPTIONS = new String[]{"按揭", "非按揭"};

    /**
     * A zero-length array. Given as keys to calculateCompleteness it counts no field, so the
     * percentage comes only from the starting count and size.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[]{};
    public static final String[] CONTACT_REQUIRED_KEYS = new String[]{"immediateFamilyName", "immediateFamilyRelation", "immediateFamilyPhone", "colleagueName", "colleaguePhone","colleagueKnown","immediateKnown"};

}
