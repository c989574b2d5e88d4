/*
 * Sends each OkHttp logging line to LogUtil.printJson, with an empty string as the second
 * argument.
 */
package top.torrovio.foundation.datasource.network.interceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import top.torrovio.foundation.utils.LogUtil;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtil.printJson(message, "");
    }
}
