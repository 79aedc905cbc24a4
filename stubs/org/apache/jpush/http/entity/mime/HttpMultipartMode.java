package org.apache.jpush.http.entity.mime;

/**
 * Stand-in for httpmime's {@code HttpMultipartMode} as the JMessage SDK bundles it under
 * {@code org.apache.jpush} (the SDK is not served); {@link MultipartEntity} hands it on to
 * httpmime 4.5's own mode of the same name.
 */
public enum HttpMultipartMode {
    BROWSER_COMPATIBLE
}
