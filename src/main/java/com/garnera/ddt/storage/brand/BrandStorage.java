/*
 * Computes and creates the app's folders under the root given by StorageUtil.getRootDir: an
 * Electronicbrand folder with image and update subfolders. initialize creates both subfolders up
 * front. The static getters need no instance and rebuild the path on every call, passing it
 * through StorageUtil.ensureDir and returning that result.
 */
package com.garnera.ddt.storage.brand;

import android.content.Context;

import com.garnera.ddt.capabilities.storage.StorageUtil;
import com.garnera.ddt.navigation.BridgeListener;

import java.io.File;

public class BrandStorage
        implements BridgeListener
{
    private static String brandDirName = "Electronicbrand";
    private static String imageDir = "image";
    private static String headDir = "head";
    private static String updateDir = "update";

    @Override
    public void initialize(Context applicationContext) {
        initDirs(applicationContext);
    }

    @Override
    public void destroy() {
    }

    private void initDirs(Context applicationContext) {
        getImageDir(applicationContext);
        getUpdateDir(applicationContext);
    }


    private static String getBaseDir(Context context) {
        String sdcard = StorageUtil.getRootDir(context);
        // Example: a root of "/sdcard" gives "/sdcard/Electronicbrand/", to which the getters
        // append a subfolder name.
        return sdcard + File.separator + brandDirName + File.separator;
    }


    public static String getImageDir(Context context) {
        return StorageUtil.ensureDir(getBaseDir(context) + imageDir + File.separator);
    }

    /**
     * d becomes one extra path level, e.g. "thumbs" gives <root>/Electronicbrand/image/thumbs/.
     */
    public static String getImageSubDir(Context context, String d){
        return StorageUtil.ensureDir(getBaseDir(context) + imageDir + File.separator + d + File.separator);
    }

    public static String getUpdateDir(Context context) {
        return StorageUtil.ensureDir(getBaseDir(context) + updateDir + File.separator);
    }
}
