/* Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.android): not served; the tree holds a partial copy, these are the classes it lacks. */
package com.taobao.android.aidl;

/** Told the outcome of a patch load. */
public interface IPatchStatusCallback {

    void onload(int mode, int code, String info, int handlePatchVersion);
}
