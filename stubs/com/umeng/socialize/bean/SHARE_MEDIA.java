/* Stand-in for UMeng share (com.umeng.socialize): not served; sharing is not rebuilt, this lets the app run. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
