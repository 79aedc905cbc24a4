/*
 * Reads a whole file into memory and sends it with the key and token in one multipart POST through
 * a client that every instance shares, then passes success, status and response body to the result
 * callback. A 302 is followed once by hand with a GET. I/O and HTTP failures are thrown to the
 * caller and never reach the callback.
 */
package com.f.a.upload;

import com.storage.api.upload.callback.ProgressListener;
import com.storage.api.upload.callback.ResultCallback;
import com.storage.api.upload.entity.ProgressEntity;
import com.loopj.android.http.AsyncHttpClient;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * Uploads a file below the small-file limit in one multipart post: the file with the key and
 * token of the upload. It is the one-request counterpart of {@link ChunkedUploader} and uses its
 * base URL, field names and MIME type.
 */
public class SmallFileUploader {
    /**
     * Created and configured once when the class loads, so all uploads share it and its timeouts
     * from UploadDispatcher.
     */
    private static AsyncHttpClient httpClient;

    static {
        httpClient = new AsyncHttpClient();
        httpClient.setConnectTimeout(UploadDispatcher.CONNECT_TIMEOUT_MS);
        httpClient.setResponseTimeout(UploadDispatcher.READ_TIMEOUT_MS);
        // Automatic redirects are off so that the 302 branch below gets the redirect response
        // itself.
        httpClient.setEnableRedirects(false);
    }

    public void upload(String key, String token, String appKey, String filepath,
                       ProgressListener progressListener, ResultCallback resultCallback) throws Exception {
        File file = new File(filepath);
        // The array is sized from the file's length, and readFully either fills it completely or
        // throws.
        byte[] data = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(data);
        } finally {
            in.close();
        }

        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        multipartEntity.addPart(ChunkedUploader.strings[9],
                new ByteArrayBody(data, ChunkedUploader.BINARY_MIME_TYPE, file.getName()));
        multipartEntity.addPart(ChunkedUploader.strings[8], new StringBody(key));
        multipartEntity.addPart(ChunkedUploader.strings[7], new StringBody(token));
        // The plain multipart entity is sent unless a listener is given, in which case it is
        // wrapped in a ProgressEntity that gets the listener and the file's length.
        HttpEntity entity = multipartEntity;
        if (progressListener != null) {
            entity = new ProgressEntity(multipartEntity, progressListener, 0, file.length());
        }

        HttpClient client = httpClient.getHttpClient();
        HttpPost httpPost = new HttpPost(ChunkedUploader.strings[16] + appKey);
        httpPost.setEntity(entity);
        HttpResponse httpResp = client.execute(httpPost);
        int statusCode = httpResp.getStatusLine().getStatusCode();

        // On a redirect the result is read from where the server points
        if (statusCode == 302) {
            String location = httpResp.getHeaders(ChunkedUploader.strings[12])[0].getValue();
            // The redirect's body is consumed first, so its connection is released before the same
            // client runs the GET.
            EntityUtils.consume(httpResp.getEntity());
            httpResp = client.execute(new HttpGet(location));
            statusCode = httpResp.getStatusLine().getStatusCode();
        }

        String info = EntityUtils.toString(httpResp.getEntity());
        // Only 200 and 201 count as success, but any other final status still reaches the
        // callback, with the body as info.
        resultCallback.result(statusCode == 200 || statusCode == 201, statusCode, info);
    }
}
