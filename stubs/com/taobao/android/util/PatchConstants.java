/* Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.android): not served; the tree holds a partial copy, these are the classes it lacks. */
package com.taobao.android.util;

public class PatchConstants {

    /** The patch mode reported with every status. */
    public static int mode = 0;
}
