package cn.jpush.im.android.api.model;

/**
 * Stand-in for JMessage's {@code UserInfo}: a user's profile as the stand-in's store keeps it.
 * Changing it changes nothing until it is handed to {@code JMessageClient.updateMyInfo}.
 */
public class UserInfo {
    private final String userName;
    private final String appKey;
    private String nickname;
    private Gender gender;

    UserInfo(String userName, String appKey, String nickname, Gender gender) {
        this.userName = userName;
        this.appKey = appKey;
        this.nickname = nickname;
        this.gender = gender;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The note the logged-in user gave this user; the stand-in keeps none.
     */
    public String getNotename() {
        return null;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public enum Gender {
        male,
        female
    }

    /**
     * The profile field an update writes.
     */
    public enum Field {
        nickname,
        gender
    }
}
