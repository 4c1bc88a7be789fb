/*
 * Collects shared constants for the draft loan forms: string flags, option-label arrays read by
 * position, small int limits, ordered field-key arrays for each form section, prefixes, draft and
 * upload markers, and media tags. No member runs logic; each is a public static final value read
 * by other code. Because the arrays are ordered, an index means something only for the array it
 * came from.
 */
package com.garnera.ddt.ui.cheyidai.codes;

public class DraftFormConstants {
    /**
     * Nine flags, one per form section, and all nine values differ, so none is mistaken for
     * another when used as a key.
     */
    public static final String PERSONAL_CACHE_FLAG = "personal_cache_flag";
    public static final String RELATIVES_CACHE_FLAG = "relativies_cache_flag";

    public static final String HOUSE_CACHE_FLAG = "house_cache_flag";
    public static final String CREDIT_CACHE_FLAG = "credit_cache_flag";
    public static final String COMPANY_CACHE_FLAG = "company_cache_flag";
    public static final String ENTERPRISE_CACHE_FLAG = "enterprise_cache_flag";
    public static final String INCOME_CACHE_FLAG = "income_cache_flag";
    public static final String VEHICLE_CACHE_FLAG = "vehicle_cache_flag";
    public static final String CAR_PHOTO_CACHE_FLAG = "carphoto_cache_flag";



    /**********************************  字典转换规则  ***********************************/

    public static final String[] INSTALLMENT_TERMS = new String[]{"1期", "3期", "6期", "12期", "18期"};
    /**
     * Label arrays are read by index, so inserting or reordering entries shifts the label that
     * each later index maps to.
     */
    public static final String[] OCCUPATION_TYPES = new String[]{"企业股东", "受薪人士", "自雇人士"};
    public static final String[] GENDERS = new String[]{"女", "男"};
    public static final String[] REPAYMENT_METHODS = new String[]{"先息后本", "等额等息"};
    public static final String[] MARITAL_STATUSES = new String[]{"未婚", "已婚", "离异", "丧偶"};
    /**
     * EDUCATION_LEVELS, HOUSING_TYPES and MORTGAGE_OPTIONS end with the same entry, found at index
     * 6, 7 and 2 respectively.
     */
    public static final String[] EDUCATION_LEVELS = new String[]{"高中以下", "高中", "中专", "大专", "本科", "硕士及以上", "不填此项"};
    public static final String[] HOUSING_TYPES = new String[]{"商业按揭房", "无按揭购房", "公积金按揭购房", "自建房", "租用", "亲属住房", "单位住房", "不填此项"};
    public static final String[] CONSUMPTION_PURPOSES = new String[]{"日常生活消费", "提高生活质量", "购物", "教育支出", "医疗", "生意往来", "保险", "其他"};
    /**
     * YES_NO_A and YES_NO_B hold equal entries in the same order; NO_YES holds the same two
     * entries reversed, so index 0 picks opposite entries.
     */
    public static final String[] YES_NO_A = new String[]{"是", "否"};
    public static final String[] NO_YES = new String[]{"否", "是"};
    public static final String[] YES_NO_B = new String[]{"是", "否"};
    public static final String[] MORTGAGE_OPTIONS = new String[]{"按揭", "非按揭","不填此项"};
    public static final String[] POSITION_LEVELS = new String[]{"厅局级以上", "处级", "科级", "一般干部", "其他", "总经理级", "部门经理级", "职员"};
    public static final String[] PAYMENT_METHODS = new String[]{"代发", "现金", "代发+现金"};
    /**
     * Index i holds the text of day i + 1: index 0 is "1" and index 30 is "31".
     */
    public static final String[] DAYS_OF_MONTH = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
    public static final String[] PROPERTY_OWNERSHIP_TYPES = new String[]{"个人名下", "企业名下"};
    public static final String[] INFO_CATEGORIES = new String[]{"工作信息", "企业信息", "征信报告", "房产信息"};

    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_NINE = 9;
    /**
     * TEXT_LIMIT_18 and INPUT_LIMIT_18 are separate constants that both equal 18, so changing one
     * leaves the other at 18.
     */
    public static final int TEXT_LIMIT_18 = 18;
    public static final int VALUE_TWENTY_FIVE = 25;
    public static final int INPUT_LIMIT_18 = 18;


    /**********************************  各表单字段集中存储  ***********************************/

    // personal
    public static final String[] LOAN_FIELD_KEYS = new String[]{
            "loanMoney", "installment", "zxfCommissionRate", "loanPurposes",
            "cardName", "cardNo", "cardExpireDateShow", "cardAddr", "maritalStatus",
            "address", "mobileNo", "job", "education", "livingType", "settledFromStr", "dependant"
    };
    /**
     * Holds the same 16 keys in the same order as LOAN_FIELD_KEYS, but as a separate array
     * instance.
     */
    public static final String[] LOAN_FORM_FIELD_KEYS = new String[]{
            "loanMoney", "installment", "zxfCommissionRate", "loanPurposes",
            "cardName", "cardNo", "cardExpireDateShow", "cardAddr", "maritalStatus",
            "address", "mobileNo", "job", "education", "livingType", "settledFromStr", "dependant"
    };

    public static final String[] RELATIVE_FIELD_KEYS = new String[]{
            "relativeKnown", "relativeName", "relativePhone", "relativeRelationship", "relativeCardNo"
    };

    /**
     * ENTERPRISE_FIELD_KEYS has the same six roles with the enterprise prefix, but its date key
     * comes before its job key, and the date key ends in RegDateStr, not JoinDateStr.
     */
    public static final String[] COMPANY_FIELD_KEYS = new String[]{
            "companyName", "companyAddr", "companyPhone",
            "companyJob", "companyJoinDateStr", "companyType"
    };

    /**
     * A zero-length array, so a loop over it runs no iterations.
     */
    public static final String[] EMPTY_FIELD_KEYS = new String[]{};

    // enterprise
    public static final String[] ENTERPRISE_FIELD_KEYS = new String[]{
            "enterpriseName", "enterpriseAddr", "enterprisePhone", "enterpriseRegDateStr", "enterpriseJob", "enterpriseType"
    };

    // credit
    public static final String[] INFO_TYPE_KEYS = new String[]{
            "infoType"
    };

    // vehicle
    public static final String[] VEHICLE_FIELD_KEYS = new String[]{
            "carCardPlateNo", "carCardRegDateStr", "carCardPublishDateStr", "carCardVin", "carCardVen", "carSeries",
            "carCardType", "carPurchaseDateStr", "car1stRegDateStr", "carPurchasePrice", "carOwnership", "carTimes",
            "carProperties", "carColor", "carNature", "carRegModel", "carApprovedPassenger", "carDrivingPosition", "carFuel"
    };

    /**
     * The path-map JSON keys in the bean classes, such as "201_9", also begin with this text.
     */
    public static final String PREFIX_201 = "201";
    public static final String PREFIX_Q = "Q";
    public static final String PREFIX_U = "U";

    // 草稿草稿与正式草稿
    public static final String KEY_EXAMINE_TEMP = "examine_temp";
    public static final String KEY_EXAMINE_DRAFT = "examine_draft";
    // 表单提交标识
    public static final String KEY_UPLOAD_TYPE = "upload_type";
    public static final String UPLOAD_TYPE_DRAFT = "draft";
    public static final String UPLOAD_TYPE_REGULAR = "regular";

    // MEDIA
    public static final String MEDIA_PREFIX = "media-";
    /**
     * Each numbered tag is written out in full as MEDIA_PREFIX followed by its number, for example
     * "media-" plus 4 for MEDIA_4, so changing MEDIA_PREFIX does not update these values.
     */
    public static final String MEDIA_1 = "media-1";
    public static final String MEDIA_2 = "media-2";
    public static final String MEDIA_3 = "media-3";
    public static final String MEDIA_4 = "media-4";
    public static final String MEDIA_5 = "media-5";
    public static final String MEDIA_6 = "media-6";
    public static final String MEDIA_7 = "media-7";
    public static final String MEDIA_8 = "media-8";
    public static final String MEDIA_11 = "media-11";


    // product info
    public static final String PRODUCT_CODE = "20100002";
}
