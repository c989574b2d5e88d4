package top.torrovio.foundation.datasource.network.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's server setting. While BASE_URL is set, each request goes to its scheme, host, port
 * and base path instead of the client's own base URL; the path relative to that base is kept.
 */
public class BaseUrlInterceptor implements Interceptor {

    /**
     * null or empty: requests keep the client's base URL.
     */
    public static String BASE_URL;

    private final String basePath;

    /**
     * @param baseUrl the base URL the requests are built on
     */
    public BaseUrlInterceptor(String baseUrl) {
        HttpUrl url = HttpUrl.parse(baseUrl);
        this.basePath = url == null ? "/" : url.encodedPath();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = TextUtils.isEmpty(BASE_URL) ? null : HttpUrl.parse(BASE_URL.trim());
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl old = request.url();
        String path = old.encodedPath();
        path = path.startsWith(basePath) ? path.substring(basePath.length()) : path.substring(1);
        String targetPath = target.encodedPath();
        if (!targetPath.endsWith("/")) {
            targetPath += "/";
        }
        HttpUrl url = old.newBuilder()
            .scheme(target.scheme())
            .host(target.host())
            .port(target.port())
            .encodedPath(targetPath + path)
            .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
