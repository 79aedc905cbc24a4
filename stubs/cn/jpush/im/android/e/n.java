package cn.jpush.im.android.e;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the JMessage SDK's internal helper {@code cn.jpush.im.android.e.n} (kept under the
 * name the upload code imports; the SDK is not served): {@link #b(byte[])} gives the MD5 of the
 * bytes as upper-case hex (callers lower-case it).
 */
public class n {

    public static String b(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte d : digest) {
                hex.append(String.format("%02X", d & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
