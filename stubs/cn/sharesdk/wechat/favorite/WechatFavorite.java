/* Stand-in for ShareSDK (cn.sharesdk): not served; sharing is not rebuilt, this lets the app run. */
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {

    public static final String NAME = "WechatFavorite";
}
