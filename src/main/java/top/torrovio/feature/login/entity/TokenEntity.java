package top.torrovio.feature.login.entity;

/**
 * The answer of the token refresh: the new token.
 */
public class TokenEntity {

    private String token;

    public String getToken() {
        return token;
    }
}
