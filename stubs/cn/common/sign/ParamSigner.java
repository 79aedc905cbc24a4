package cn.common.sign;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the in-house signer {@code cn.common.sign.ParamSigner} (no library exists for it).
 * {@link #sign(String)} gives the HMAC-SHA256 of the UTF-8 content, keyed with the UTF-8 bytes of
 * {@link #APP_SECRET}, as 64 lower-case hex digits. The server stand-in checks a signature by
 * computing the same over the same content.
 */
public final class ParamSigner {
    /** The fixed secret shared with the server stand-in. */
    public static final String APP_SECRET = "stand-in-app-secret";

    public static String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
