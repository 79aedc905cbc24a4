package org.apache.jpush.http.entity.mime.content;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in for httpmime's {@code StringBody} as the JMessage SDK bundles it under
 * {@code org.apache.jpush} (the SDK is not served): httpmime 4.5's body does the work.
 */
@SuppressWarnings("deprecation")
public class StringBody extends org.apache.http.entity.mime.content.StringBody {

    public StringBody(String text) throws UnsupportedEncodingException {
        super(text);
    }
}
