/* Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.android): not served; the tree holds a partial copy, these are the classes it lacks. */
package com.taobao.android.patch.dex.hot;

import java.io.File;
import java.io.IOException;

import dalvik.system.DexClassLoader;

/** Opens a patch dex in a class loader of its own, optimised into optimizeDir. */
public class HotDexLoader {

    public final boolean supported;
    private final File optimizeDir;
    private DexClassLoader loader;

    public HotDexLoader(File optimizeDir) {
        this.optimizeDir = optimizeDir;
        this.supported = optimizeDir != null;
    }

    public void load(File patchFile) throws IOException, ClassNotFoundException, NoSuchMethodException {
        if (patchFile == null || !patchFile.isFile()) {
            throw new IOException("patch file missing: " + patchFile);
        }
        if (!optimizeDir.exists() && !optimizeDir.mkdirs()) {
            throw new IOException("cannot create " + optimizeDir);
        }
        loader = new DexClassLoader(patchFile.getAbsolutePath(), optimizeDir.getAbsolutePath(), null,
                HotDexLoader.class.getClassLoader());
    }

}
