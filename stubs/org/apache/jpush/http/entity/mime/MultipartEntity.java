package org.apache.jpush.http.entity.mime;

/**
 * Stand-in for httpmime's {@code MultipartEntity} as the JMessage SDK bundles it under
 * {@code org.apache.jpush} (the SDK is not served): httpmime 4.5's entity does the work.
 */
@SuppressWarnings("deprecation")
public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {

    public MultipartEntity(HttpMultipartMode mode) {
        super(org.apache.http.entity.mime.HttpMultipartMode.valueOf(mode.name()));
    }
}
