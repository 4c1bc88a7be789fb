/* Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.android): not served; the tree holds a partial copy, these are the classes it lacks. */
package com.taobao.android.patch.dex;

public enum DexPatchStatus {
    NOT_PATCH,
    PATCHED
}
