package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.LocalStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.util.List;

/**
 * Stand-in for the JMessage Android SDK's {@code JMessageClient} (the SDK and its chat server are
 * not served). It is a small in-process replacement over {@link LocalStore}: accounts register
 * and log in with their password, user info is kept, and single conversations hold the text
 * messages sent. Callbacks come on the main thread. {@link #init(Context)} keeps the store in the
 * app's files directory so it outlives the process; without it the store lives in memory only.
 */
public class JMessageClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        LocalStore.init(new File(context.getFilesDir(), "jmessage_store.json"));
    }

    /**
     * Makes a new account; an existing user name is refused with 898001.
     */
    public static void register(String userName, String password, RegisterOptionalUserInfo userInfo,
                                BasicCallback callback) {
        answer(callback, LocalStore.register(userName, password, userInfo));
    }

    /**
     * Logs in; an unknown user answers 801003 and a wrong password 801004.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        answer(callback, LocalStore.login(userName, password));
    }

    public static void logout() {
        LocalStore.logout();
    }

    /**
     * The logged-in user's profile, or null when nobody is logged in.
     */
    public static UserInfo getMyInfo() {
        return LocalStore.myInfo();
    }

    /**
     * Writes the given field of {@code userInfo} into the logged-in user's profile.
     */
    public static void updateMyInfo(UserInfo.Field field, UserInfo userInfo, BasicCallback callback) {
        answer(callback, LocalStore.updateMyInfo(field, userInfo));
    }

    /**
     * Keeps a copy of the file as the logged-in user's avatar; a missing file answers 871301.
     */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        answer(callback, LocalStore.updateAvatar(avatar));
    }

    /**
     * Looks a user up; an unknown user answers 898002 with no user info.
     */
    public static void getUserInfo(String userName, String appKey, GetUserInfoCallback callback) {
        UserInfo info = LocalStore.userInfo(userName, appKey);
        int code = info == null ? LocalStore.USER_NOT_EXIST : LocalStore.OK;
        MAIN.post(() -> callback.gotResult(code, describe(code), info));
    }

    /**
     * The logged-in user's conversation with {@code userName}, or null when there is none yet.
     */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return LocalStore.conversation(userName);
    }

    /**
     * The logged-in user's conversations, the one with the newest message first.
     */
    public static List<Conversation> getConversationList() {
        return LocalStore.conversations();
    }

    /**
     * Stores the message in both users' conversations and answers its send-complete callback.
     */
    public static void sendMessage(Message message) {
        answer(LocalStore.send(message), LocalStore.OK);
    }

    private static void answer(BasicCallback callback, int code) {
        if (callback != null) {
            MAIN.post(() -> callback.gotResult(code, describe(code)));
        }
    }

    private static String describe(int code) {
        switch (code) {
            case LocalStore.OK:
                return "Success";
            case LocalStore.NOT_LOGGED_IN:
                return "Have not logged in";
            case LocalStore.INVALID_PARAM:
                return "Invalid parameters";
            case LocalStore.LOGIN_USER_NOT_EXIST:
            case LocalStore.USER_NOT_EXIST:
                return "User not exist";
            case LocalStore.LOGIN_WRONG_PASSWORD:
                return "Invalid password";
            case LocalStore.USER_EXIST:
                return "User exist";
            default:
                return "Error " + code;
        }
    }
}
