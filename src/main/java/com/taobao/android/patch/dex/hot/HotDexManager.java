/*
 * Adapts a HotDexLoader to the DexPatcher contract: the constructor builds the loader over the
 * given optimize directory, loadPatch passes each patch file to it, and the manager keeps a status
 * that starts as NOT_PATCH.
 */
package com.taobao.android.patch.dex.hot;

import com.taobao.android.patch.dex.DexPatchStatus;
import com.taobao.android.patch.dex.DexPatcher;
import com.taobao.android.util.LogTool;

import java.io.File;
import java.io.IOException;

public class HotDexManager implements DexPatcher {
    private HotDexLoader dexLoader;
    private DexPatchStatus patchStatus = DexPatchStatus.NOT_PATCH;

    public HotDexManager(File optimizeDir) {
        if (dexLoader == null) {
            dexLoader = new HotDexLoader(optimizeDir);
        }
    }

    @Override
    public DexPatchStatus getPatchStatus() {
        return patchStatus;
    }

    public void setPatchStatus(DexPatchStatus patchStatus) {
        this.patchStatus = patchStatus;
    }

    @Override
    public void loadPatch(File patchFile) throws IOException, ClassNotFoundException, NoSuchMethodException {
        // If load throws, the exception leaves before the next line runs, so the status keeps its
        // previous value.
        dexLoader.load(patchFile);
        setPatchStatus(DexPatchStatus.PATCHED);
    }

    @Override
    public void reset() {

    }

    public boolean isSupportThisDevice() {
        LogTool.logDebug("HotDexManager", "mSupportThisDevice", dexLoader.supported);
        // The answer is the loader's supported flag, which is logged at debug level first.
        return dexLoader.supported;
    }
}
