/*
 * Connects the app's own user to the JMessage IM service and opens chats. loginJMessage derives an
 * IM account from the app user id and falls back to registerJMessage on one specific status. On
 * success it posts a login event and pushes avatar, nickname and gender through updateUserInfo.
 * openChat needs a logged-in IM user; it looks up the peer, makes sure a single conversation
 * exists and starts ChatActivity. The two static app keys decide which key a peer lookup uses.
 */
package com.selvarel.api.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.selvarel.aaa.jmessage.activity.ChatActivity;
import com.selvarel.aaa.jmessage.utils.Event;
import com.selvarel.aaa.jmessage.utils.EventType;
import com.selvarel.aaa.jmessage.utils.ImageUtil;
import com.selvarel.aaa.jmessage.utils.ToastUtil;
import com.selvarel.aaa.ui.activity.login.LoginActivity;

import java.io.File;
import java.io.IOException;

import org.xutils.common.util.MD5;

public class JMessageHelper {
    /**
     * openChat uses this key for peers whose name contains "KF". appKey below is used for every
     * other peer.
     */
    public static String customerServiceAppKey = "YOUR_JMESSAGE_CS_APP_KEY";
    public static String appKey = "YOUR_JMESSAGE_APP_KEY";

    /**
     * The username is "MKSS_" plus the app user id, and the password is that username followed by
     * its MD5 string, so the same id always gives the same credentials. For id 42 the name is
     * "MKSS_42" and the password is "MKSS_42" + md5("MKSS_42"). The result arrives asynchronously
     * in gotResult.
     */
    public static void loginJMessage(String userId, String nickname, String avatar, int gender) {
        JMessageClient.login("MKSS_" + userId, "MKSS_" + userId + MD5.md5("MKSS_" + userId), new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                // Status 801003 leads to registration, and a successful registration calls
                // loginJMessage again. Any other non-zero status is dropped without notice.
                if (status == 801003) {
                    registerJMessage(userId, nickname, avatar, gender);
                } else if (status == 0) {
                    // Profile sync runs only after status 0, because updateUserInfo does nothing
                    // while getMyInfo returns null.
                    EventBus.getDefault().post(new Event(EventType.JMESSAGE_LOGIN_SUCCESS));
                    updateUserInfo(avatar, nickname, gender);
                }
            }
        });
    }

    /**
     * Registers with the same derived credentials as loginJMessage and carries nickname, avatar
     * and gender as optional profile data. Gender 2 maps to female and every other value, 0
     * included, maps to male. A failed registration ends the chain silently.
     */
    public static void registerJMessage(String userId, String nickname, String avatar, int gender) {
        RegisterOptionalUserInfo userInfo = new RegisterOptionalUserInfo();
        userInfo.setNickname(nickname);
        if (gender == 2) {
            userInfo.setGender(UserInfo.Gender.female);
        } else {
            userInfo.setGender(UserInfo.Gender.male);
        }
        userInfo.setAvatar(avatar);
        JMessageClient.register("MKSS_" + userId, "MKSS_" + userId + MD5.md5("MKSS_" + userId), userInfo, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {
                    loginJMessage(userId, nickname, avatar, gender);
                }
            }
        });
    }

    /**
     * Returns at once when no IM user is logged in. Otherwise the avatar is fetched and uploaded
     * on a new thread while nickname and gender are updated on the calling thread. The two parts
     * finish in no fixed order, and their results are ignored.
     */
    public static void updateUserInfo(final String avatar, String nickname, int gender) {
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo == null) {
            return;
        }
        // 修改用户头像
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null or empty avatar skips only the upload; nickname and gender are still
                    // sent.
                    if (TextUtils.isEmpty(avatar)) {
                        return;
                    }
                    Bitmap bitmap = ImageUtil.returnBitMap(avatar);
                    String fileName = System.currentTimeMillis() + "_" + Thread.currentThread().getId() + ".png";
                    if (bitmap == null) {
                        return;
                    }
                    final File uploadFile = ImageUtil.saveFile(bitmap, fileName);
                    if (uploadFile == null) {
                        return;
                    }
                    JMessageClient.updateUserAvatar(uploadFile, new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {
                            // The temporary file is deleted whether or not the upload succeeded.
                            uploadFile.delete();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Uses the same gender mapping as registerJMessage: 2 is female, anything else is male.
        myInfo.setNickname(nickname);
        if (gender == 2) {
            myInfo.setGender(UserInfo.Gender.female);
        } else {
            myInfo.setGender(UserInfo.Gender.male);
        }
        // Nickname and gender go out as two separate field updates of the same UserInfo object, so
        // one can succeed while the other fails.
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {

            }
        });
        JMessageClient.updateMyInfo(UserInfo.Field.gender, myInfo, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {

            }
        });


    }

    /**
     * Without a logged-in IM user, it shows a toast and opens LoginActivity instead of a chat.
     */
    public static void openChat(final Context context, String userName) {
        if (JMessageClient.getMyInfo() == null) {
            ToastUtil.shortToast("登录失效，请重新登录");
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        String targetAppKey = appKey;
        // A null or empty name stays on appKey. A name such as "KF01", with "KF" anywhere in it,
        // is looked up under customerServiceAppKey.
        if (!TextUtils.isEmpty(userName) && userName.contains("KF")) {
            targetAppKey = JMessageHelper.customerServiceAppKey;
        }
        JMessageClient.getUserInfo("MKSS_" + userName, targetAppKey, new GetUserInfoCallback() {
            @Override
            public void gotResult(int status, String desc, UserInfo userInfo) {
                // Only status 0 opens the chat; any failure has no visible effect.
                if (status == 0) {
                    Intent intents = new Intent();
                    intents.setClass(context, ChatActivity.class);
                    intents.putExtra("targetId", userInfo.getUserName());
                    intents.putExtra("targetAppKey", userInfo.getAppKey());
                    // The title falls back from note name to nickname to the bare username, taking
                    // the first non-empty one.
                    String notename = userInfo.getNotename();
                    if (TextUtils.isEmpty(notename)) {
                        notename = userInfo.getNickname();
                        if (TextUtils.isEmpty(notename)) {
                            notename = userInfo.getUserName();
                        }
                    }
                    intents.putExtra("conv_title", notename);
                    //如果会话为空，使用EventBus通知会话列表添加新会话
                    Conversation conversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                    // A missing conversation is created and announced on EventBus before the chat
                    // starts, so the conversation list can show it.
                    if (conversation == null) {
                        conversation = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                        EventBus.getDefault().post(new Event.Builder()
                                .setType(EventType.createConversation)
                                .setConversation(conversation)
                                .build());
                    }
                    context.startActivity(intents);
                }
            }
        });
    }
}
