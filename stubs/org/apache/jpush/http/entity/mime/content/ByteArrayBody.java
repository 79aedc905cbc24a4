package org.apache.jpush.http.entity.mime.content;

/**
 * Stand-in for httpmime's {@code ByteArrayBody} as the JMessage SDK bundles it under
 * {@code org.apache.jpush} (the SDK is not served): httpmime 4.5's body does the work.
 */
@SuppressWarnings("deprecation")
public class ByteArrayBody extends org.apache.http.entity.mime.content.ByteArrayBody {

    public ByteArrayBody(byte[] data, String mimeType, String filename) {
        super(data, mimeType, filename);
    }
}
