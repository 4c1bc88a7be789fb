/* Stand-in for ShareSDK (cn.sharesdk): not served; sharing is not rebuilt, this lets the app run. */
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
