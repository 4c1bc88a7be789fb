/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): not served by a registry. Result is the body saved to a
 * file in the temp folder, named after the last segment of the url.
 */
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    @Override
    public File convertSuccess(Response response) throws Exception {
        String name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        if (name.length() == 0) {
            name = "download";
        }
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
            response.close();
        }
        return file;
    }
}
