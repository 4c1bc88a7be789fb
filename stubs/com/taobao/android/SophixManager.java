/* Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.android): not served; the tree holds a partial copy, these are the classes it lacks. */
package com.taobao.android;

import com.taobao.android.aidl.IPatchStatusCallback;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    /** The app's own status listener; null until one is set. */
    public IPatchStatusCallback mPatchLoadStatusStub;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

}
