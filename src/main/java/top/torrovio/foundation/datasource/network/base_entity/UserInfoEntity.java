/*
 * Filled only by Gson from JSON. There are no setters, so a field missing from the answer stays
 * null or 0, and username, sex, companyId and companyName are parsed but returned by no method
 * here.
 */
package top.torrovio.foundation.datasource.network.base_entity;

/**
 * The logged-in user as login and user/info answer it; token is only in the login answer.
 */
public class UserInfoEntity {

    private String token;
    /**
     * 0 when the answer lacks it; AccountServiceImpl.setUserInfoEntity stores it as the account's
     * id.
     */
    private int userId;
    private String username;
    private String name;
    private String mobile;
    private String avatar;
    private int sex;
    private String sexStr;
    private String remark;
    private int companyId;
    private String companyName;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSexStr() {
        return sexStr;
    }

    public String getRemark() {
        return remark;
    }
}
