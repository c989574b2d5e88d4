/*
 * Downloads a URL with OkHttp into a file and reports progress, success or failure to a listener.
 * The shorter overloads work out the file name, the folder or both, and default to the app's
 * internal files directory taken from BaseContentProvider's context. The main overload queues the
 * call asynchronously, and OkHttp runs the callback on one of its background threads, so listener
 * methods are not called on the main thread.
 */
package top.torrovio.foundation.datasource.network.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import top.torrovio.foundation.utils.BaseContentProvider;

public class FileDownload {
    /**
     * Holds only the most recent call. Each download replaces it, so cancel affects the last
     * download started.
     */
    Call call = null;

    public void downLoad(final String url, final OnDownloadListener listener) {
        // The name is whatever follows the last slash. For example, a/b/c.apk gives c.apk, and a
        // URL with no slash is used whole as the name.
        String filename = url;
        int sep = url.lastIndexOf("/");
        if (-1 != sep) {
            filename = url.substring(sep + 1);
        }
        downLoad(url, "" + BaseContentProvider.context.getFilesDir().getAbsolutePath(), filename, listener);
    }

    public void downLoad(final String url, String fileName, final OnDownloadListener listener) {
        downLoad(url, "" + BaseContentProvider.context.getFilesDir().getAbsolutePath(), fileName, listener);
    }

    public void downLoad(final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // Each download builds a new client with a 5 s connect timeout, so no settings are shared
        // between downloads.
        call = new OkHttpClient.Builder().connectTimeout(5000, TimeUnit.MILLISECONDS).build().newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;

                try {
                    // On an HTTP error status, the response is closed and the failure carries the
                    // status code, for example HTTP 404.
                    if (!response.isSuccessful()) {
                        response.close();
                        listener.onDownloadFailed(new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (null == response.body()) {
                        listener.onDownloadFailed(new Exception("null == response.body()"));
                        return;
                    }

                    File file = new File(saveDir);
                    // The directory is created when missing. A failed mkdirs ends the download
                    // before any file is opened.
                    if (!file.exists() && !file.mkdirs()) {
                        response.close();
                        listener.onDownloadFailed(new Exception(" dir.mkdirs() failed"));
                        return;
                    }

                    //取文件名
                    File saveFile = new File(file, fileName);
                    is = response.body().byteStream();
                    try (FileOutputStream fileOutputStream = new FileOutputStream(saveFile)) {
                        long total = response.body().contentLength();
                        long sum = 0;
                        long lastIndex = System.currentTimeMillis();

                        while ((len = is.read(buf)) != -1) {
                            //写入文件
                            fileOutputStream.write(buf, 0, len);
                            sum += len;
                            // Progress is reported at most once per 500 ms. Chunks read sooner are
                            // written but not reported.
                            if (System.currentTimeMillis() - lastIndex < 500) {
                                continue;
                            }
                            // The percentage is bytes read over the Content-Length. For example,
                            // 512000 of 1024000 gives 50.
                            int progress = (int) (sum * 1.0f / total * 100);
                            lastIndex = System.currentTimeMillis();
                            //下载中
                            listener.onDownloading(progress);
                        }
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        is.close();
                        // A final report after the loop covers bytes read since the last throttled
                        // report.
                        listener.onDownloading((int) (sum * 1.0f / total * 100));
                        //下载完成
                        listener.onDownloadSuccess(saveFile);
                    }
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    try {
                        if (null != is) {
                            is.close();
                        }
                    } catch (Exception e) {
                        listener.onDownloadFailed(e);
                    }
                }
            }
        });
    }


    /**
     * Does nothing when no download has been started.
     */
    public void cancel() {
        if (null != call) {
            call.cancel();
        }
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * 下载进度
         *
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception exception);
    }
}
