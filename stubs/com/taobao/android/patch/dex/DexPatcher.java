/* Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.android): not served; the tree holds a partial copy, these are the classes it lacks. */
package com.taobao.android.patch.dex;

import java.io.File;
import java.io.IOException;

public interface DexPatcher {

    DexPatchStatus getPatchStatus();

    void loadPatch(File patchFile) throws IOException, ClassNotFoundException, NoSuchMethodException;

    void reset();
}
