/*
 * Unlike the JMessage service, which keeps accounts, conversations and messages on its own
 * servers, this store keeps them in the app's process and at most one JSON file. Only users
 * registered on the same install can therefore log in, look each other up or exchange messages.
 */
package cn.jpush.im.android.api.model;

import android.util.Log;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the JMessage stand-in (no SDK class): the in-process store that plays the JMessage
 * server and the SDK's local data. It keeps the accounts (password, nickname, gender, avatar),
 * the logged-in user, each user's single conversations and the text messages sent. User names
 * are one space for every app key. Once {@link #init(File)} has named a file, every change is
 * written there as JSON and read back at the next start.
 */
public final class LocalStore {
    public static final int OK = 0;
    public static final int NOT_LOGGED_IN = 871300;
    public static final int INVALID_PARAM = 871301;
    public static final int LOGIN_USER_NOT_EXIST = 801003;
    public static final int LOGIN_WRONG_PASSWORD = 801004;
    public static final int USER_EXIST = 898001;
    public static final int USER_NOT_EXIST = 898002;

    private static final String TAG = "LocalStore";

    private static final Map<String, JSONObject> accounts = new HashMap<>();
    /** owner -> (target user name -> target app key), the most recently used target last */
    private static final Map<String, LinkedHashMap<String, String>> conversations = new HashMap<>();
    private static final List<JSONObject> messages = new ArrayList<>();
    private static String me;
    private static File file;

    private LocalStore() {
    }

    /**
     * Keeps the store in {@code storeFile} from now on, reading what an earlier run left there; a
     * missing file (a fresh install) starts an empty store.
     */
    public static synchronized void init(File storeFile) {
        file = storeFile;
        accounts.clear();
        conversations.clear();
        messages.clear();
        me = null;
        if (!file.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONObject root = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
            JSONObject savedAccounts = root.getJSONObject("accounts");
            for (Iterator<String> names = savedAccounts.keys(); names.hasNext(); ) {
                String name = names.next();
                accounts.put(name, savedAccounts.getJSONObject(name));
            }
            JSONObject savedConversations = root.getJSONObject("conversations");
            for (Iterator<String> owners = savedConversations.keys(); owners.hasNext(); ) {
                String owner = owners.next();
                JSONArray targets = savedConversations.getJSONArray(owner);
                LinkedHashMap<String, String> list = new LinkedHashMap<>();
                for (int i = 0; i < targets.length(); i++) {
                    JSONArray target = targets.getJSONArray(i);
                    list.put(target.getString(0), target.getString(1));
                }
                conversations.put(owner, list);
            }
            JSONArray savedMessages = root.getJSONArray("messages");
            for (int i = 0; i < savedMessages.length(); i++) {
                messages.add(savedMessages.getJSONObject(i));
            }
            me = root.optString("me", null);
        } catch (IOException | JSONException e) {
            Log.w(TAG, "unreadable store " + file, e);
        }
    }

    public static synchronized int register(String userName, String password, RegisterOptionalUserInfo info) {
        if (userName == null || password == null) {
            return INVALID_PARAM;
        }
        if (accounts.containsKey(userName)) {
            return USER_EXIST;
        }
        JSONObject account = new JSONObject();
        try {
            account.put("password", password);
            if (info != null) {
                account.put("nickname", info.getNickname());
                account.put("gender", info.getGender() == null ? null : info.getGender().name());
                account.put("avatar", info.getAvatar());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        accounts.put(userName, account);
        save();
        return OK;
    }

    public static synchronized int login(String userName, String password) {
        JSONObject account = accounts.get(userName);
        if (account == null) {
            return LOGIN_USER_NOT_EXIST;
        }
        if (!account.optString("password").equals(password)) {
            return LOGIN_WRONG_PASSWORD;
        }
        me = userName;
        save();
        return OK;
    }

    public static synchronized void logout() {
        me = null;
        save();
    }

    /**
     * The logged-in user's profile, or null when nobody is logged in.
     */
    public static synchronized UserInfo myInfo() {
        return me == null ? null : userInfo(me, "");
    }

    /**
     * The profile of {@code userName} as seen under {@code appKey}, or null when there is no such
     * account.
     */
    public static synchronized UserInfo userInfo(String userName, String appKey) {
        JSONObject account = accounts.get(userName);
        if (account == null) {
            return null;
        }
        String gender = account.optString("gender", null);
        return new UserInfo(userName, appKey == null ? "" : appKey, account.optString("nickname", null),
                gender == null ? null : UserInfo.Gender.valueOf(gender));
    }

    /**
     * Writes one field of {@code info} into the logged-in user's account.
     */
    public static synchronized int updateMyInfo(UserInfo.Field field, UserInfo info) {
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        if (field == null || info == null) {
            return INVALID_PARAM;
        }
        JSONObject account = accounts.get(me);
        try {
            switch (field) {
                case nickname:
                    account.put("nickname", info.getNickname());
                    break;
                case gender:
                    account.put("gender", info.getGender() == null ? null : info.getGender().name());
                    break;
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        save();
        return OK;
    }

    /**
     * Keeps a copy of {@code avatar} as the logged-in user's avatar (beside the store file once
     * there is one), so the caller may delete its file.
     */
    public static synchronized int updateAvatar(File avatar) {
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        if (avatar == null || !avatar.isFile()) {
            return INVALID_PARAM;
        }
        String kept = avatar.getAbsolutePath();
        if (file != null) {
            File copy = new File(file.getParentFile(), "jmessage_avatar_" + me);
            try (InputStream in = new FileInputStream(avatar); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                return INVALID_PARAM;
            }
            kept = copy.getAbsolutePath();
        }
        try {
            accounts.get(me).put("avatar", kept);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        save();
        return OK;
    }

    /**
     * The logged-in user's conversation with {@code userName}, or null when they have none.
     */
    public static synchronized Conversation conversation(String userName) {
        if (me == null || !conversationsOf(me).containsKey(userName)) {
            return null;
        }
        return new Conversation(me, userName, conversationsOf(me).get(userName));
    }

    /**
     * The logged-in user's conversations, the one with the newest message first.
     */
    public static synchronized List<Conversation> conversations() {
        List<Conversation> list = new ArrayList<>();
        if (me == null) {
            return list;
        }
        for (Map.Entry<String, String> target : conversationsOf(me).entrySet()) {
            list.add(0, new Conversation(me, target.getKey(), target.getValue()));
        }
        return list;
    }

    static synchronized Conversation createConversation(String userName, String appKey) {
        if (me == null || userName == null) {
            return null;
        }
        LinkedHashMap<String, String> list = conversationsOf(me);
        if (!list.containsKey(userName)) {
            list.put(userName, appKey == null ? "" : appKey);
            save();
        }
        return new Conversation(me, userName, list.get(userName));
    }

    /**
     * Stores a sent message in the conversations of both users and gives the callback it carries.
     */
    public static synchronized BasicCallback send(Message message) {
        JSONObject record = new JSONObject();
        try {
            record.put("from", message.fromUser);
            record.put("to", message.toUser);
            // Only text content is stored here: a message whose content is not a TextContent
            // throws ClassCastException at this cast. JMessage itself also sends image and voice
            // messages.
            record.put("text", ((TextContent) message.content).getText());
            record.put("time", message.createTime);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        messages.add(record);
        touch(message.fromUser, message.toUser);
        touch(message.toUser, message.fromUser);
        save();
        return message.onSendComplete;
    }

    static synchronized String title(String userName) {
        JSONObject account = accounts.get(userName);
        String nickname = account == null ? null : account.optString("nickname", null);
        return nickname == null || nickname.isEmpty() ? userName : nickname;
    }

    static synchronized List<Message> messages(String owner, String target) {
        List<Message> list = new ArrayList<>();
        for (JSONObject record : messages) {
            String from = record.optString("from");
            String to = record.optString("to");
            if ((from.equals(owner) && to.equals(target)) || (from.equals(target) && to.equals(owner))) {
                list.add(new Message(from, to, new TextContent(record.optString("text")), record.optLong("time"),
                        from.equals(owner) ? MessageDirect.send : MessageDirect.receive));
            }
        }
        return list;
    }

    private static LinkedHashMap<String, String> conversationsOf(String owner) {
        LinkedHashMap<String, String> list = conversations.get(owner);
        if (list == null) {
            list = new LinkedHashMap<>();
            conversations.put(owner, list);
        }
        return list;
    }

    /**
     * Moves {@code target} to the newest place of {@code owner}'s conversations, adding it if
     * needed.
     */
    private static void touch(String owner, String target) {
        LinkedHashMap<String, String> list = conversationsOf(owner);
        String appKey = list.remove(target);
        list.put(target, appKey == null ? "" : appKey);
    }

    private static void save() {
        if (file == null) {
            return;
        }
        try {
            JSONObject root = new JSONObject();
            root.put("me", me);
            JSONObject savedAccounts = new JSONObject();
            for (Map.Entry<String, JSONObject> account : accounts.entrySet()) {
                savedAccounts.put(account.getKey(), account.getValue());
            }
            root.put("accounts", savedAccounts);
            JSONObject savedConversations = new JSONObject();
            for (Map.Entry<String, LinkedHashMap<String, String>> owner : conversations.entrySet()) {
                JSONArray targets = new JSONArray();
                for (Map.Entry<String, String> target : owner.getValue().entrySet()) {
                    targets.put(new JSONArray().put(target.getKey()).put(target.getValue()));
                }
                savedConversations.put(owner.getKey(), targets);
            }
            root.put("conversations", savedConversations);
            root.put("messages", new JSONArray(messages));
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(root.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "cannot write store " + file, e);
        }
    }
}
