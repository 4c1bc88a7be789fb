/*
 * Downloads a file over HTTP and reports to a Handler by message code. 1001 carries a percentage
 * string while bytes arrive. 998 carries the saved path once the body is written to temp.zip. 997
 * signals a failed request or a failed write. The request runs on the shared async client from
 * HttpUtil, and its callbacks only post messages, so the Handler's owner decides what follows each
 * outcome.
 */
package com.garnera.ddt.callback;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.garnera.ddt.util.FileUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.garnera.ddt.util.LogUtil;

import java.io.FileOutputStream;

public class FileDownloader {
    Context context;
    Handler handler;

    public FileDownloader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void download(final String url) {


        // Every download writes to this same path, and FileOutputStream truncates an existing
        // file, so each download replaces the previous temp.zip.
        final String tempPath = FileUtil.getFilePath("temp.zip");



        AsyncHttpClient client = HttpUtil.getInstance().getClient();

        // The binary handler accepts only these content types; a response with any other type is
        // routed to onFailure instead of onSuccess.
        String[] allowedTypes = new String[] { "image/png", "image/jpeg","application/zip" };
        client.get(url, new BinaryHttpResponseHandler(allowedTypes) {
            @Override
            public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
                LogUtil.logError(""+arg0);
                LogUtil.logError(""+arg3.getMessage());

                Message message = handler.obtainMessage(997);
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, byte[] bytes) {
                // If writing throws, the exception is printed, the stream is closed and 997 is
                // sent to the handler.
                FileOutputStream fout = null;
                try {
                    fout = new FileOutputStream(tempPath);
                    fout.write(bytes);
                    fout.flush();
                    fout.close();
                    // 998 is sent only after flush and close, so the receiver gets the path of a
                    // fully written file in message.obj.
                    Message message = handler.obtainMessage(998);
                    message.obj = tempPath;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fout != null) {
                        try {
                            fout.close();
                        } catch (Exception ignored) {
                        }
                    }
                    handler.sendMessage(handler.obtainMessage(997));
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);

                Message message = handler.obtainMessage(1001);
                // Example: 512 of 2048 bytes gives 0.25 * 100, sent as "25". If totalSize is 0,
                // the double division yields Infinity or NaN, which the int cast turns into
                // Integer.MAX_VALUE or 0.
                message.obj = ""+(int)(bytesWritten*1.0/totalSize*100);
                handler.sendMessage(message);

            }

            @Override
            public void onRetry(int statusCode) {
                super.onRetry(statusCode);

            }

        });
    }
}
