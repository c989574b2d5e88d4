package top.torrovio.zhengzhiquality.entity;

/**
 * The speech service a task's voice input uses: its app key, token and address.
 */
public class NLS {

    private String appKey;
    private String token;
    private String url;

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
