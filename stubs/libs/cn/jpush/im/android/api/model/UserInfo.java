// Stand-in for the JMessage SDK's UserInfo: the account name and its number.
package cn.jpush.im.android.api.model;

public class UserInfo {
    private final long userID;
    private final String userName;

    public UserInfo(long userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }
}
