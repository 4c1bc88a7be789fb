/*
 * Collects shared literals used across the app: request codes, preference and intent keys,
 * broadcast actions, event names, input regexes, product and status codes, and image-picker
 * settings. Each value is a literal or a concatenation of literals. ImageGridAdapter reads
 * ADD_MORE_IMAGE_MARKER and the picker codes from here. ACTION_SELECT, ACTION_CAPTURE and
 * ACTION_CROP are distinct powers of two, and ACTION_SINGLE shares the value 1 with ACTION_SELECT.
 * The request codes 997, 998, 999, 1001 and 6666 are all different from one another.
 */
package com.garnera.ddt.constants;

/**
 * Feature: 定义App常量
 */
public class AppConstants {

    /**
     * 请求选择城市/地址代码
     */
    public final static int ZIP_CODE_REQUEST_CODE = 1001;

    /**
     * 邮编key
     */
    public final static String ZIP_CODE_KEY = "zipCode";

    public final static String IS_INIT_KEY = "isInit";

    /**
     * ddt包路径
     */
    public final static String DDT_PATH = "/ddt";

    /**
     * 图片路径
     */
    public final static String IMAGE_PATH = "/image";

    /**
     * 更新app路径
     */
    public final static String UPDATE_APPLICATION_PATH = "/updateApplication";

    /**
     * 返回码 成功
     */
    public final static int SUCCESS_CODE = 1;

    /**
     * This user-facing prompt is shown when the network is unavailable.
     */
    public final static String NETWORK_CHECK_MESSAGE = "请检查网络连接状态！";

    /**
     * 返回正文数据key
     */
    public final static String DATA_KEY = "data";

    /**
     * 无效令牌
     */
    public final static int LOGIN_EXPIRED_CODE = 6001;

    /**
     * 推送请求码
     */
    public final static int PUSH_REQUEST_CODE = 6666;

    /**
     * 令牌key
     */
    public final static String SESSION_TOKEN_KEY = "session_token";

    /**
     * json类型key
     */
    public final static String TYPE_KEY = "type";

    /**
     * 第一次启动key
     */
    public final static String FIRST_LAUNCH_KEY = "first_launch";

    /**
     * 查询房源当前城市key
     */
    public final static String CURRENT_CITY_KEY = "current_city";

    /**
     * 版本名称key
     */
    public final static String VERSION_NAME_KEY = "ver_name";

    /**
     * 开放Id key
     */
    public final static String ID_KEY = "id";

    /**
     * 用户id key
     */
    public final static String UID_KEY = "uid";

    /**
     * friends可变布局
     */
    public final static String FRIENDS_LAYOUT_KEY = "friends_layout";

    /**
     * 右图标可视化
     */
    public final static String RIGHT_VISIBLE_KEY = "right_visiable";

    /**
     * 分享数名片
     */
    public final static String SHARE_CARD_KEY = "share_card";

    /**
     * 广播运维页面跳转状态码
     */
    public final static String GO_HOME_RECEIVER_ACTION = "com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_HOME";
    /**
     * This shares the OtherActivity prefix with GO_HOME_RECEIVER_ACTION, so only the suffix tells
     * the three actions apart.
     */
    public final static String GO_URL_RECEIVER_ACTION = "com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_URL";
    public final static String EXIT_RECEIVER_ACTION = "com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_EXIT";

    /**
     * ImageGridAdapter compares each path with equals against this value, and a matching entry is
     * drawn as the add button instead of being loaded.
     */
    public final static String ADD_MORE_IMAGE_MARKER = "addMoreImage";

    /**
     * 数据流缓冲区长度
     */
    public final static int BUFFER_SIZE = 1024;

    /**
     * 产品列表代码
     */
    public final static String PRODUCT_NAME_ONE = "鑫抵贷";

    /**
     * Each product code follows its display name. The codes 201 and 203 have the same text as
     * STATUS_201 and STATUS_203, so a bare string does not say which kind of code it is.
     */
    public final static String PRODUCT_CODE_201 = "201";

    public final static String PRODUCT_NAME_TWO = "鑫信贷";

    public final static String PRODUCT_CODE_203 = "203";

    public final static String PRODUCT_NAME_THREE = "车·车易贷";

    public final static String PRODUCT_CODE_99201 = "99201";

    /**
     * Event names are plain strings, and they match only by exact value.
     */
    public final static String OTHER_DEVICE_LOGIN_EVENT = "OTHER_DEVICE_LOGIN";                     //其它设备登录事件
    public final static String DEVICE_LOGIN_SUCCESS_EVENT = "DEVICE_LOGIN_SUCCESS";                 //用户登录事件
    public final static String EXAMINE_GO_DRAFT_EVENT = "CHEYIDAI_EXAMINE_GODRAFT";                 //审核跳转草稿的事件
    public final static String ORDER_REFRESH_EVENT = "FRAGMENT_ORDER_REFRESH";                      //订单刷新事件
    public final static String ORDER_COMMISSION_DETAIL_EVENT = "FRAGMENT_ORDER_DETAIL_COMMISSION";  //订单更新费率事件
    /**
     * Accepts exactly 11 digits: a three-digit prefix from the allowed set, then eight more. For
     * example, "13812345678" passes, but "15412345678" fails because 15 excludes 4, and any number
     * starting with 12 fails.
     */
    public final static String PHONE_REGEX = "^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|" +
            "(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$";                    //正则__手机号
    /**
     * The pattern has no anchors. With String.matches, the whole input must be 1 to 10 characters
     * in the range U+4E00 to U+9FA5, but a find would match any such run inside longer text.
     */
    public final static String CHINESE_NAME_REGEX = "[\\u4E00-\\u9FA5]{1,10}";                      //正则__中文

    /**
     * The "+" means an empty string fails.
     */
    public final static String CHINESE_ALNUM_REGEX = "^[\\u4e00-\\u9fa5a-zA-Z0-9]+$";               //正则_中文及字母数字
    public final static String ALNUM_REGEX = "^[a-zA-Z0-9]+$";                                      //正则_字母数字
    public final static String CHINESE_ALNUM_DASH_REGEX = "^[\\u4e00-\\u9fa5a-zA-Z0-9-]+$";        //正则_中文及字母数字及横线
    /**
     * Anchored, and the character class contains no space, so any input with a space fails. It
     * allows full-width Chinese punctuation alongside ASCII punctuation.
     */
    public final static String EXTENDED_TEXT_REGEX =
            "^[\\u4e00-\\u9fa5a-zA-Z0-9-_，。！、……《》（）【】：；“‘”’？￥,\\.\\?:;'\"\\(\\)@]+$";     //正则_扩展文本
    /**
     * This allows ten integer digits and two decimals. A double can hold this value only
     * approximately.
     */
    public final static double MAX_AMOUNT = 9999999999.99D;                                         //最大数值

    public static final String APP_PACKAGE_NAME = "com.garnera.nxhd";

    //地区
    public final static String SERVICE_URL_KEY = "serviceUrl";
    public final static String SERVER_DOMAIN_SUFFIX = ".nxhd.m.corp.example";
    //统一提示文案
    public static final String ERROR_MESSAGE = "请求失败，请稍后再试";
    public static final String APP_CODE = "109545";
    /**
     * This is a bare host with no scheme or path, and withBaseUrlSetting does not rewrite it.
     */
    public static final String API_HOST = "japi.app.example";
    public static final String PLATFORM_NAME = "android";


    //年月日最大值最小值
    public static final int MAX_YEAR = 2100;
    public static final int MIN_YEAR = 1900;

    //Status
    public final static String STATUS_201 = "201"; //待提交
    public final static String STATUS_202 = "202"; //资料审核中
    public final static String STATUS_203 = "203"; //面访审核中
    public final static String STATUS_204 = "204"; //贷款终审
    public final static String STATUS_206 = "206"; //放款需求
    public final static String STATUS_207 = "207"; //放款

    public final static String PRODUCT_TYPE_LIST_KEY = "PRODUCT_TYPE_LIST";
    //产品类型
    public final static String PRODUCT_TYPE_KEY = "PRODUCT_TYPE";

    public final static String RECOMMEND_LIST_KEY = "recommendList";

    //多图选择相关
    //	最大可选数
    public final static int ACTION_SINGLE = 1;
    //	最大可选数标识码
    public final static int MAX_IMAGE_REQUEST_CODE = 999;
    //	选择图片
    public final static int ACTION_SELECT = 1;
    //	拍照
    public final static int ACTION_CAPTURE = 2;
    //	裁剪
    public final static int ACTION_CROP = 4;

    //	访问相册继续请求码
    public final static int GALLERY_REQUEST_CODE = 998;
    //  访问相机请求码
    public final static int CAMERA_REQUEST_CODE = 997;

    // 运行模式
    public static boolean DEBUG_MODE = false;
    /**
     * Like DEBUG_MODE above, this is a non-final static, so any code can reassign it and every
     * reader sees the change.
     */
    public static String XF_MODE_KEY = "XF_MODE";
}
