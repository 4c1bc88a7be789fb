/* Stand-in for ShareSDK (cn.sharesdk): not served; sharing is not rebuilt, this lets the app run. */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
