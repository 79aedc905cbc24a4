package cn.jpush.im.android.api.options;

import cn.jpush.im.android.api.model.UserInfo;

/**
 * Stand-in for JMessage's {@code RegisterOptionalUserInfo}: the profile given along with a new
 * account. The getters are read by the stand-in's store.
 */
public class RegisterOptionalUserInfo {
    private String nickname;
    private UserInfo.Gender gender;
    private String avatar;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(UserInfo.Gender gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public UserInfo.Gender getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }
}
