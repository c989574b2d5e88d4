/*
 * Process-wide holder, created once through the Inner holder class, of the app's settings and its
 * single Retrofit client. init builds an OkHttp client and Retrofit on the stored baseURL, and
 * getApiService then turns any Retrofit interface into a live service on that client. flavor,
 * privacy, dataAnalysis and statusBarHeight are only stored and read back here.
 */
package top.torrovio.foundation.datasource.network;

import android.app.Application;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.datasource.network.interceptor.HttpLogger;
import top.torrovio.foundation.service.ServiceFactory;

/**
 * Holds the app's URLs and flavor and the Retrofit client behind every API interface. The setters
 * must run before init, which builds the client on the base URL.
 */
public class NetWorkManager {

    /**
     * Seconds, applied separately to connecting, reading and writing, so one slow call can take
     * longer than 30 seconds in all.
     */
    private static final int TIMEOUT = 30;

    private String baseURL;
    private String dataAnalysis;
    private String flavor;
    private String privacy;
    private int statusBarHeight;

    /**
     * null until init has run.
     */
    private Retrofit retrofit;

    private NetWorkManager() {
    }

    public static NetWorkManager getInstance() {
        return Inner.sInstance;
    }

    /**
     * Requests go through BaseUrlInterceptor (the server setting), then get the login token as
     * the Authorization header, then are logged through HttpLogger.
     */
    public void init(Application application) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(new BaseUrlInterceptor(baseURL))
            .addInterceptor(chain -> {
                // Read on every request, so a login or logout takes effect without rebuilding the
                // client; a null or empty token sends the request without the header.
                String token = ServiceFactory.getInstance().getAccountService().getToken();
                Request request = chain.request();
                if (!TextUtils.isEmpty(token)) {
                    // header() replaces any Authorization a service method set, and sends the
                    // stored token as is, with no scheme prefix.
                    request = request.newBuilder().header("Authorization", token).build();
                }
                return chain.proceed(request);
            })
            .addInterceptor(logging)
            .build();
        // Retrofit rejects a null base URL and one whose path does not end in "/", so setBaseURL
        // must already hold such a URL.
        retrofit = new Retrofit.Builder()
            .baseUrl(baseURL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    /**
     * Calling this before init fails with a NullPointerException; each call makes a new proxy on
     * the same client.
     */
    public <T> T getApiService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getDataAnalysis() {
        return dataAnalysis;
    }

    public void setDataAnalysis(String dataAnalysis) {
        this.dataAnalysis = dataAnalysis;
    }

    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    private static class Inner {
        private static final NetWorkManager sInstance = new NetWorkManager();
    }
}
