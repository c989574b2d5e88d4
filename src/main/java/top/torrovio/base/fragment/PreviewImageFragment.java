/*
 * Image page for a photo preview pager. On long press it requests storage and camera permissions
 * and then shows a bottom menu with a single download option. Choosing that option downloads the
 * image through Glide on an IO thread and copies the cached file to a new PNG named by the current
 * time in milliseconds. Back on the main thread it inserts the image into the media store,
 * broadcasts a scan and shows a toast. Subscriptions are collected in a CompositeDisposable that
 * is disposed in onDestroy.
 */
package top.torrovio.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import top.torrovio.base.GlideApp;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.utils.FileUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.BottomChooseView;

/**
 * 图片预览Fragment, 长按可下载图片
 */
public class PreviewImageFragment extends BasePhotoFragment {

  /**
   * Filled from getBeanViewInfo in onViewCreated; its URL is read when the menu item is chosen.
   */
  private IThumbViewInfo mIThumbViewInfo;
  /**
   * Created on the first granted long press and reused afterwards, so its click callback keeps the
   * context captured on that first press.
   */
  private BottomChooseView mBottomChooseView;
  private CompositeDisposable mDisposable = new CompositeDisposable();

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mIThumbViewInfo = getBeanViewInfo();
    // The menu opens only when the storage permission is granted. Returning false leaves the
    // long-click unconsumed.
    imageView.setOnLongClickListener(v -> {
      LogUtil.e("SmoothImageView", "onLongClick");
      Context context = getContext();
      if (context != null) {
        XXPermissions.with(context)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .permission(Permission.CAMERA)
            .interceptor(new PermissionInterceptor(1))
            .request(new OnPermissionCallback() {
              @Override
              public void onGranted(List<String> permissions, boolean all) {
                // The all flag is not consulted, so a storage grant alone is enough even if the
                // camera permission is refused.
                if (!permissions.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
                  return;
                }
                //弹出选择
                if (null == mBottomChooseView) {
                  mBottomChooseView = new BottomChooseView(context);
                  mBottomChooseView.init(Arrays.asList("下载图片"));
                  mBottomChooseView.setClickCall(p -> downImage(context, mIThumbViewInfo.getUrl()));
                }

                mBottomChooseView.show();
              }
            });
      }
      return false;
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mDisposable.dispose();
  }

  private void downImage(Context context, String url) {
    // An exception thrown by the Glide download or by createFile, which sit outside the try, is
    // still delivered to onError by Observable.create. The blocking submit().get() runs on
    // Schedulers.io because of subscribeOn.
    Observable.create((ObservableOnSubscribe<File>) emitter -> {
      //通过Glide获取图片保存到本地的路径
      File resource = GlideApp.with(context)
          .downloadOnly()
          .load(url)
          .submit()
          .get();
      //复制到新文件
      File newFile = FileUtil.createFile(System.currentTimeMillis() + ".png");
      try (FileOutputStream output = new FileOutputStream(newFile);
           FileInputStream input = new FileInputStream(resource)) {
        // Copies in chunks of 1024 bytes. read returns -1 at end of stream, and only the n bytes
        // actually read are written.
        byte[] buffer = new byte[1024];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
          output.write(buffer, 0, n);
        }
        // Only one value is emitted and onComplete is never signalled, so the observer finishes at
        // either onNext or onError.
        emitter.onNext(newFile);
      } catch (Exception e) {
        emitter.onError(e);
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<File>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Adding the subscription lets onDestroy dispose of it, which stops these callbacks
            // once the fragment is destroyed.
            mDisposable.add(d);
          }

          @Override
          public void onNext(File file) {
            // Saves a decoded bitmap to the media store under the file's name, then broadcasts a
            // scan request for the copied file's URI.
            MediaStore.Images.Media.insertImage(
                context.getContentResolver(),
                BitmapFactory.decodeFile(file.getAbsolutePath()),
                file.getName(),
                null
            );
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
            ToastUtil.show("下载成功!");
          }

          @Override
          public void onError(Throwable e) {
            ToastUtil.show("下载失败!");
          }

          @Override
          public void onComplete() {

          }
        });
  }
}
