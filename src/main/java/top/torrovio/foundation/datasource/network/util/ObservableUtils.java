/*
 * Helpers that build RxJava sources for countdowns, delays, repeated ticks and multipart file
 * uploads. The upload overloads all end in one method. It builds the multipart body straight away
 * and then posts it through FoundationApi. A successful response can trigger local file deletion.
 * Building the body picks an upload type from the first file's extension when none is given, and
 * compresses images with Luban when a context is present. The timer helpers deliver their
 * callbacks on the Android main thread.
 */
package top.torrovio.foundation.datasource.network.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.api.FoundationApi;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.utils.FileUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.zibin.luban.Luban;

public class ObservableUtils {

    public static Observable<Long> createTimer(final int second) {
        // The values count down. For example, second = 3 emits 3, 2, 1, 0 at 0, 1, 2 and 3 s. No
        // scheduler is set, so interval ticks on RxJava's computation scheduler.
        return Observable.interval(0, 1, TimeUnit.SECONDS) //从0开始计时，每隔1秒
            .take(second + 1) //取 second + 1 次
            .map(new Function<Long, Long>() {
                @Override
                public Long apply(Long aLong) {
                    return second - aLong;
                }
            });
    }

    public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(File file) {
        List<File> files = new LinkedList<>();
        files.add(file);
        // This resolves to the List-and-Context overload with a null context, so no type is given,
        // no compression happens and deletion stays on.
        return createUpLoadFile(files, null);
    }

    public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(File file, Constants.FilePathType type, Context context) {
        List<File> files = new LinkedList<>();
        files.add(file);
        return createUpLoadFile(files, type, context);
    }

    public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(List<File> file, Context context) {
        return createUpLoadFile(file, null, context);
    }

    public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(List<File> file, Constants.FilePathType type, Context context) {
        // isDeleteFile defaults to true for every shorter overload.
        return createUpLoadFile(file, type, context, true);
    }


    public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(List<File> file, Constants.FilePathType type, Context context, boolean isDeleteFile) {
        // 封装File 将文件转换为流
        final FoundationApi foundationApi = NetWorkManager.getInstance().getApiService(FoundationApi.class);

        // The body is built while this method runs, not on subscription. Luban's synchronous
        // compression therefore runs on the calling thread.
        return foundationApi.uploadFile(filesToMultipartBody(type, file, context)).flatMap(new Function<ResponseBean<FileUrlEntity>, ObservableSource<ResponseBean<FileUrlEntity>>>() {
            @Override
            public ObservableSource<ResponseBean<FileUrlEntity>> apply(final ResponseBean<FileUrlEntity> fileUrlEntityResponseBean) {
                // 删除压缩后的文件   只有成功的时候才进行删除, 上传失败是无所谓的
                if (fileUrlEntityResponseBean.getCode() != 200 || !isDeleteFile) {
                    return Observable.just(fileUrlEntityResponseBean);
                }

                // Only files whose path contains the .SmartPlus folder on external storage are
                // deleted, such as compressed copies. The response is emitted unchanged either
                // way.
                String absolutePath = new File(Environment.getExternalStorageDirectory(), ".SmartPlus").getAbsolutePath();
                for (File file1 : file) {
                    if (file1.getAbsolutePath().contains(absolutePath)) {
                        if (file1.exists()) {
                            file1.delete();
                        }
                    }
                }

                return Observable.just(fileUrlEntityResponseBean);
            }
        });
    }


    private static MultipartBody filesToMultipartBody(Constants.FilePathType defaultType, List<File> files, Context context) {
        return filesToMultipartBody(defaultType, files, context, null);
    }

    public static MultipartBody filesToMultipartBody(Constants.FilePathType defaultType, List<File> files, Context context, String param) {
        String filePath;
        // An explicit type wins. Otherwise only the first file's extension decides, and the result
        // applies to every file in the list.
        if (null != defaultType) {
            filePath = defaultType.getFilePathType();
        } else {
            // 未指定上传文件类型，通过后缀判断自动分类
            if (!ObjectUtils.isEmpty(files)) {
                File file = files.get(0);
                String name = file.getName();
                int i = name.lastIndexOf(".");
                if (i != -1) {
                    // The extension is lower-cased with its dot, so Photo.JPG gives .jpg and is
                    // sorted as IMAGE. A name with no dot, or an empty list, gives FILE.
                    String substring = name.substring(i, name.length()).toLowerCase();
                    if (substring.equals(".png") || substring.equals(".jpeg") || substring.equals(".gif") || substring.equals(".psd") || substring.equals(".jpg")) {
                        filePath = Constants.FilePathType.IMAGE.getFilePathType();
                        defaultType = Constants.FilePathType.IMAGE;
                    } else if (substring.equals(".act") || substring.equals(".mp3") || substring.equals(".wav") || substring.equals(".rec") || substring.equals(".m4a")) {
                        filePath = Constants.FilePathType.VOICE.getFilePathType();
                        defaultType = Constants.FilePathType.VOICE;
                    } else if (substring.equals(".mp4")) {
                        filePath = Constants.FilePathType.VIDEO.getFilePathType();
                        defaultType = Constants.FilePathType.VIDEO;
                    } else {
                        filePath = Constants.FilePathType.FILE.getFilePathType();
                        defaultType = Constants.FilePathType.FILE;
                    }
                    LogUtil.e("suffix:" + substring);
                } else {
                    filePath = Constants.FilePathType.FILE.getFilePathType();
                    defaultType = Constants.FilePathType.FILE;
                }
            } else {
                filePath = Constants.FilePathType.FILE.getFilePathType();
                defaultType = Constants.FilePathType.FILE;
            }
        }
        LogUtil.e("filePath:" + filePath);

        // Compression needs both a context and the IMAGE type, whether that type was passed in or
        // detected. Gif paths are excluded by the filter. If an IOException occurs, the original
        // list is uploaded.
        if (context != null && defaultType == Constants.FilePathType.IMAGE) {
            try {
                files = Luban.with(context)
                    .load(files)
                    .filter(s -> !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif"))
                    .get();
                LogUtil.e("filesToMultipartBody 进行压缩");
            } catch (IOException e) {
                e.printStackTrace();
            LogUtil.e("filesToMultipartBody 压缩失败");
            }
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (File file : files) {
            // Only when param is set does a missing file get replaced by writing a bundled
            // drawable to its path as a PNG. Errors while writing are ignored.
            if (!TextUtils.isEmpty(param) && !file.exists()) {
                // 没有找到图片，加载指定图片作为替代。
                Bitmap bitmap = BitmapFactory.decodeResource(BaseContentProvider.context.getResources(), top.torrovio.foundation.R.drawable.foundation_file_not_foundation);
                if (bitmap != null) {
                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file.getAbsolutePath()))) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
                        bos.flush();
                    } catch (Exception e) {
                    }
                }
            }

            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 以时间戳命名上传的文件
            builder.addFormDataPart("files", System.currentTimeMillis() + FileUtil.getSuffix(file), body);
        }

        // The filePath field carries the resolved type's path string. The param field is sent only
        // when it is non-empty.
        builder.addFormDataPart("filePath", filePath);
        if (!TextUtils.isEmpty(param)) {
            builder.addFormDataPart("param", param);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * 延迟发送
     */
    public static void postDelay(long timer, final CallBack callBack) {
        // onComplete runs on the main thread once the delay has passed. The timer's single value
        // and any error are ignored.
        Observable.timer(timer, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(Long aLong) {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onComplete() {
                    callBack.onComplete();
                }
            });

    }

    public static void postInternal(long delayTimer, long internalTimer, int take, final CallBack2 callBack) {
        // The first tick comes after delayTimer, and then one comes every internalTimer. For
        // example, (1000, 500, 3) emits 0, 1, 2 at 1000, 1500 and 2000 ms and then completes. A
        // take of 0 completes at once with no values.
        Observable.interval(delayTimer, internalTimer, TimeUnit.MILLISECONDS)
            .take(take)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(Long aLong) {
                    callBack.onNext(aLong);
                }

                @Override
                public void onError(Throwable throwable) {
                    callBack.onError(throwable);
                }

                @Override
                public void onComplete() {
                    callBack.onComplete();
                }
            });

    }


    public interface CallBack {
        void onComplete();
    }

    public interface CallBack2 {
        void onComplete();

        void onError(Throwable throwable);

        void onNext(Long aLong);
    }
}
