package shopserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Part of the server stand-in: the SMS gateway. It keeps the code it issues per phone and prints it. */
public class Sms {
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    public synchronized String send(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the code sent to phone. */
    public synchronized void check(String phone, String code) throws ShopServer.ApiError {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new ShopServer.ApiError("验证码错误");
        }
        codes.remove(phone);
    }

    /** The code last sent to phone (for a test's own use). */
    public synchronized String last(String phone) {
        return codes.get(phone);
    }
}
