/*
 * Uploads a file in fixed 512 KiB chunks through a form-based protocol. upload first posts the key
 * and token to get an upload token, a signing key and a per-chunk status array. uploadChunks then
 * reads the file once from start to end, skipping chunks the server reports as present and posting
 * each pending one with signed parameters. postAndReport then posts signed completion parameters
 * and hands the outcome to the ResultCallback. Every request goes through executePost, which puts
 * the HTTP status into the returned JSON under strings[3]; file, chunkCount, uploadToken and
 * uploadKey are set by upload and must be in place before the later steps run.
 */
package com.f.a.upload;

import cn.jpush.im.android.e.n;

import com.storage.api.upload.callback.ProgressListener;
import com.storage.api.upload.callback.ResultCallback;
import com.storage.api.upload.entity.ProgressEntity;
import com.storage.api.upload.util.UploadUtils;
import com.loopj.android.http.AsyncHttpClient;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChunkedUploader {
    public static final int SMALL_FILE_LIMIT = 100 * 1024; // 100k
    public static final int CHUNK_SIZE = 512 * 1024; // 512k
    /**
     * MIME type given to every chunk body in postChunk.
     */
    public static final String BINARY_MIME_TYPE;

    /**
     * Table filled by decode in the static block; its entries serve as JSON keys, form field
     * names, header names and the default base URL.
     */
    static final String[] strings;
    private String appKey;
    private String uploadToken;
    private String uploadKey;
    private int chunkCount;
    private File file;
    /**
     * Default server prefix; buildUrl appends the app key to it for every request, and setBaseUrl
     * replaces it.
     */
    private String baseUrl = strings[16];

    /**
     * Milliseconds since the epoch, 60 seconds after construction; it goes into the signed
     * parameters of each chunk and of the final report, so it stays fixed per instance unless
     * setExpireTime changes it.
     */
    private long expireTime = Calendar.getInstance().getTimeInMillis() + 60 * 1000;
    private ProgressListener progressListener = null;
    private ResultCallback resultCallback = null;
    /**
     * Shared by all instances; each constructor call reapplies the timeouts and redirect setting,
     * and executePost and httpGetJson use its underlying HttpClient.
     */
    private static AsyncHttpClient httpClient;

    static {
        BINARY_MIME_TYPE = decode("");
        strings = new String[]{
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
        };
        httpClient = new AsyncHttpClient();
    }

    /**
     * 解码字符串
     */
    private static String decode(String s) {
        // Each char is XORed with one of five masks picked by its index modulo 5, e.g. index 7
        // gives 7 % 5 = 2 and mask 66; an empty input yields an empty string.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 73;
                    break;
                case 1:
                    mask = 90;
                    break;
                case 2:
                    mask = 66;
                    break;
                case 3:
                    mask = 112;
                    break;
                default:
                    mask = 45;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // Interned so equal decoded values share one instance.
        return new String(chars).intern();
    }

    public ChunkedUploader(String appKey) {
        this.appKey = appKey;
        // This changes the static client, so every instance sees the timeouts from
        // UploadDispatcher.
        httpClient.setConnectTimeout(UploadDispatcher.CONNECT_TIMEOUT_MS);
        httpClient.setResponseTimeout(UploadDispatcher.READ_TIMEOUT_MS);
        // With redirects off, a 302 reaches executePost, which returns the redirect header for
        // postAndReport to follow by hand.
        httpClient.setEnableRedirects(false);
    }

    /**
     * 上传表单，上传前准备信息
     */
    private JSONObject postForm(String key, String token) throws Exception {
        // Sends the caller's key and token URL-encoded under strings[8] and strings[7]; the reply
        // carries the upload token, signing key and chunk status array that upload reads.
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        NameValuePair nameValuePair1 = new BasicNameValuePair(strings[8], key);
        NameValuePair nameValuePair2 = new BasicNameValuePair(strings[7], token);
        nameValuePairs.add(nameValuePair1);
        nameValuePairs.add(nameValuePair2);

        return executePost(new UrlEncodedFormEntity(nameValuePairs), buildUrl(appKey));
    }

    /**
     * 上传数据块
     *
     * @param queries 表单
     * @param chunk   数据块
     */
    private JSONObject postChunk(HashMap<String, Object> queries, byte[] chunk,
                                 long offset, long totalSize) throws Exception {
        // The same query map is both encoded and signed with uploadKey, so upload must have set
        // uploadKey first; the multipart body holds the chunk bytes, the encoded parameters and
        // the signature.
        String encodedParams = UploadUtils.encodeParams(queries);
        String signature = UploadUtils.signParams(queries, uploadKey);

        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        ByteArrayBody byteArrayBody = new ByteArrayBody(chunk, BINARY_MIME_TYPE, strings[6]);

        multipartEntity.addPart(strings[9], byteArrayBody);
        multipartEntity.addPart(strings[8], new StringBody(encodedParams));
        multipartEntity.addPart(strings[7], new StringBody(signature));

        // When a listener exists the entity is wrapped so progress is reported starting at offset
        // out of totalSize bytes.
        if (this.progressListener != null) {
            return executePost(
                    new ProgressEntity(multipartEntity, this.progressListener, offset, totalSize), buildUrl(appKey));
        } else {
            return executePost(multipartEntity, buildUrl(appKey));
        }
    }

    /**
     * The returned object always holds the HTTP status under strings[3], so callers can branch on
     * it whichever of the three result shapes comes back.
     */
    private JSONObject executePost(HttpEntity entity, String uriPath) throws Exception {
        JSONObject jsonObj = new JSONObject();
        HttpClient httpClient = ChunkedUploader.httpClient.getHttpClient();
        HttpPost httpPost = new HttpPost(uriPath);
        httpPost.setEntity(entity);
        // Runs synchronously, so the calling thread blocks until the response arrives.
        HttpResponse httpResp = httpClient.execute(httpPost);
        int statusCode = httpResp.getStatusLine().getStatusCode();

        // 跳转请求
        if (statusCode == 302) {
            // Only the status and the first value of header strings[12] are returned; the body is
            // not parsed.
            jsonObj.put(strings[3], statusCode);
            String value = httpResp.getHeaders(strings[12])[0].getValue();
            jsonObj.put(strings[12], value);

            return jsonObj;
        }

        HttpEntity resp = httpResp.getEntity();
        String respStr = EntityUtils.toString(resp);
        // The body is parsed before the status is checked, so any non-302 reply whose body is not
        // a JSON object throws.
        JSONObject respJson = new JSONObject(respStr);

        // 请求失败
        if (statusCode != 200 && statusCode != 201) {
            // The error code is copied only when present; upload and postAndReport treat the
            // presence of strings[0] as failure.
            if (respJson.has(strings[0])) {
                int errorCode = respJson.getInt(strings[0]);
                jsonObj.put(strings[0], errorCode);
            }

            jsonObj.put(strings[3], statusCode);
            // The header strings[11] and the body string strings[10] are expected on every error
            // reply; if either is absent the call throws instead of returning.
            String requestId = httpResp.getHeaders(strings[11])[0].getValue();
            jsonObj.put(strings[11], requestId);
            String error = respJson.getString(strings[10]);
            jsonObj.put(strings[10], error);

            return jsonObj;
        }

        // On success the full parsed body is returned with the status added.
        respJson.put(strings[3], statusCode);

        return respJson;
    }

    /**
     * 组装URL地址
     */
    private String buildUrl(String url) {
        // The app key is appended directly with no separator, e.g. base B and key K give BK.
        return baseUrl + url + "";
    }

    /**
     * 上传数据块
     */
    private boolean uploadChunks(TreeSet<Integer> chunkNums) throws Exception {
        // chunkNums holds zero-based chunk indexes in ascending order; the file is only read
        // forward, so this ordering is what lets skipped chunks be passed over by plain reads.
        RandomAccessFile randomRead = null;

        try {
            byte[] localByteArray = new byte[ChunkedUploader.CHUNK_SIZE];
            randomRead = new RandomAccessFile(file, "");
            HashMap<String, Object> queryMap = new HashMap<String, Object>();
            // Token and expiry stay the same for every chunk; chunk number and digest are
            // overwritten on each pass.
            queryMap.put(strings[5], uploadToken);
            queryMap.put(strings[2], expireTime);

            int chunkNumLocate = 0;
            // Progress starts as if the already uploaded chunks came first: with 5 chunks and 2
            // pending, offsets are 3 and 4 times CHUNK_SIZE, whatever the chunk numbers are.
            int byteOffset = chunkCount - chunkNums.size();

            Iterator<Integer> iterator = chunkNums.iterator();

            while (iterator.hasNext()) {
                int availableChunk = iterator.next();
                // Number of chunks to skip since the last read, e.g. pending {1, 3}: chunk 0 is
                // skipped, 1 is sent, chunkNumLocate becomes 2, then chunk 2 is skipped and 3 is
                // sent.
                int size = availableChunk - chunkNumLocate;

                for (int i = 0; i < size; i++) {
                    // These reads only move the file pointer; the next read overwrites the bytes.
                    randomRead.read(localByteArray, 0, ChunkedUploader.CHUNK_SIZE);
                }

                chunkNumLocate = availableChunk + 1;
                int len = randomRead.read(localByteArray, 0, ChunkedUploader.CHUNK_SIZE);

                // End of file came before a pending chunk; the exception leaves through the
                // finally block, which closes the file.
                if (len == -1) {
                    throw new IndexOutOfBoundsException(strings[15]);
                }

                // 计算块编号
                queryMap.put(strings[13], availableChunk);

                JSONObject uploadResult;
                int rtnCode;

                // 最后一块
                if (availableChunk == chunkCount - 1) {
                    // The final chunk may be shorter than CHUNK_SIZE, so only its len bytes are
                    // copied, hashed and sent.
                    byte[] lastChunkData = new byte[len];
                    System.arraycopy(localByteArray, 0, lastChunkData, 0, len);
                    String chunkMd5 = n.b(lastChunkData).toLowerCase();
                    queryMap.put(strings[14], chunkMd5);
                    uploadResult = postChunk(queryMap, lastChunkData, byteOffset++ * ChunkedUploader.CHUNK_SIZE, this.file.length());
                } else {
                    // Non-final chunks are hashed and sent as the full CHUNK_SIZE buffer.
                    String chunkMd5 = n.b(localByteArray).toLowerCase();
                    queryMap.put(strings[14], chunkMd5);
                    uploadResult = postChunk(queryMap, localByteArray, byteOffset++ * ChunkedUploader.CHUNK_SIZE, this.file.length());
                }

                rtnCode = uploadResult.getInt(strings[3]);

                // The first status of 400 or more reports failure through the callback and stops,
                // so later chunks and the final report are skipped.
                if (rtnCode >= 400) {
                    resultCallback.result(false, rtnCode, uploadResult.toString());
                    return false;
                }
            }
            return true;
        } finally {
            // Runs on success, on the failure return and on exceptions.
            if (randomRead != null) randomRead.close();
        }
    }

    /**
     * 分片上传结束后，上报上传结果
     */
    private void postAndReport(String encodedParams, String signature) throws Exception {
        // Posts the completion parameters built by upload and, unless an exception occurs, calls
        // resultCallback exactly once.
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        NameValuePair nameValuePair1 = new BasicNameValuePair(strings[8], encodedParams);
        NameValuePair nameValuePair2 = new BasicNameValuePair(strings[7], signature);
        nameValuePairs.add(nameValuePair1);
        nameValuePairs.add(nameValuePair2);

        JSONObject jsonObject = executePost(new UrlEncodedFormEntity(nameValuePairs), buildUrl(appKey));
        int rtnCode = jsonObject.getInt(strings[3]);
        ResultCallback progressCallback;
        boolean result = true;

        // A redirect target is fetched with GET, and success then requires status 200 from that
        // request.
        if (rtnCode == 302) {
            String redirectUrl = jsonObject.getString(strings[12]);
            jsonObject = httpGetJson(redirectUrl);
            rtnCode = jsonObject.getInt(strings[3]);
            progressCallback = this.resultCallback;
            if (rtnCode != 200) {
                result = false;
            }
        } else {
            // Without a redirect, success means the reply carries no strings[0] error code.
            if (!jsonObject.has(strings[0])) {
                progressCallback = this.resultCallback;
            } else {
                result = false;
                progressCallback = this.resultCallback;
            }
        }

        String info = jsonObject.toString();
        progressCallback.result(result, rtnCode, info);
    }

    /**
     * Unlike executePost, any status is accepted but the body must parse as JSON; the status and
     * the requested URL are added under strings[3] and strings[12].
     */
    private JSONObject httpGetJson(String url) throws Exception {
        HttpClient httpClient = ChunkedUploader.httpClient.getHttpClient();
        HttpGet httpGet = new HttpGet(url);
        HttpResponse httpResp = httpClient.execute(httpGet);
        int statusCode = httpResp.getStatusLine().getStatusCode();
        HttpEntity entity = httpResp.getEntity();
        String response = EntityUtils.toString(entity);
        JSONObject jsonObject = new JSONObject(response);
        jsonObject.put(strings[3], statusCode);
        jsonObject.put(strings[12], url);

        return jsonObject;
    }

    public int getChunkSize() {
        return ChunkedUploader.CHUNK_SIZE;
    }

    private String getAppKey() {
        return appKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Runs every step in order on the calling thread; server-side failures go to resultCallback,
     * while I/O and JSON errors propagate as exceptions.
     */
    public void upload(String key, String token, File file,
                       ProgressListener progressListener, ResultCallback resultCallback) throws Exception {
        this.file = file;
        this.progressListener = progressListener;
        this.resultCallback = resultCallback;
        // Used by uploadChunks to spot the final chunk and to set the starting progress offset.
        this.chunkCount = UploadUtils.countChunks(file, CHUNK_SIZE);
        // 上传表单，上传前准备信息
        JSONObject resultJson = postForm(key, token);

        if (resultJson.has(strings[0])) {
            // The error path of executePost always sets strings[3], so this status is present.
            int statusCode = resultJson.getInt(strings[3]);
            resultCallback.result(false, statusCode, resultJson.toString());

            return;
        }

        this.uploadToken = resultJson.optString(strings[5]);
        this.uploadKey = resultJson.optString(strings[4]);

        // Index i is chunk number i and a value of 0 marks it as missing, e.g. [1, 0, 1, 0] yields
        // {1, 3}.
        JSONArray unloadedChunks = resultJson.getJSONArray(strings[1]);
        TreeSet<Integer> notUploadedChunkNums = new TreeSet<Integer>();

        for (int i = 0; i < unloadedChunks.length(); i++) {
            if ((unloadedChunks.getInt(i)) == 0) {
                notUploadedChunkNums.add(i);
            }
        }

        // 上传数据块
        if (notUploadedChunkNums.size() != 0 && !uploadChunks(notUploadedChunkNums)) {
            // With nothing missing the upload goes straight to the completion report; a failed
            // chunk has already called the callback, so returning is enough.
            return;
        }

        // Signed with the uploadKey from the prepare reply and carrying the same expiry as the
        // chunks.
        HashMap<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put(strings[2], expireTime);
        queryMap.put(strings[5], uploadToken);
        String encodedParams = UploadUtils.encodeParams(queryMap);
        String signature = UploadUtils.signParams(queryMap, uploadKey);

        // 上传结束后，上报上传结果
        postAndReport(encodedParams, signature);
    }
}
