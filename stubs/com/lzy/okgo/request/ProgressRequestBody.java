/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): not served by a registry. Counts the bytes written of a
 * request body and reports upload progress to the callback on the main thread.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final AbsCallback<?> callback;

    ProgressRequestBody(RequestBody delegate, AbsCallback<?> callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        final long start = System.currentTimeMillis();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                final long current = written;
                long millis = Math.max(1, System.currentTimeMillis() - start);
                final long speed = current * 1000 / millis;
                final float progress = total > 0 ? current * 1.0f / total : 0f;
                // Posts one callback for every write, with no minimum interval, unlike OkGo, which
                // refreshes upload progress only after a set time has passed or when the body is
                // done.
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.upProgress(current, total, progress, speed);
                    }
                });
            }
        });
        delegate.writeTo(counting);
        counting.flush();
    }
}
