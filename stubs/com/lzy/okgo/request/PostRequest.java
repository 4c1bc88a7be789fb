/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): not served by a registry. POST: a form of the text
 * params, or a multipart form when a file param is given.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest params(String key, File file) {
        fileParams.put(key, file);
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : urlParams.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return multipart.build();
    }

    @Override
    protected Request buildRequest(RequestBody body) {
        return new Request.Builder().url(url).tag(tag).post(body).build();
    }
}
