/*
 * Builds intents for taking a photo with the camera or picking one from the gallery, and records
 * in localPath where the resulting image lives on disk. getCameraIntent creates a timestamped file
 * path under the app's private files directory and stores it in localPath before the camera runs.
 * It hands that path to the camera app as a FileProvider content URI. generateFile copies a picked
 * image's content URI into the same kind of private folder and sets localPath only after the copy
 * completes. Callers read getLocalPath once the camera or picker result returns, and each new call
 * overwrites the previous path.
 */
package top.torrovio.foundation.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePictureHelper {

    /**
     * Starts empty, so getLocalPath returns "" until a capture intent is built or a picked image
     * is copied.
     */
    private String localPath = "";

    public TakePictureHelper() {
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * 拍照的intent
     *
     * @param fileName 文件夹名字
     * @return intent
     */
    public Intent getCameraIntent(String fileName) {
        Intent intent = null;
        String tokenFilename = "Capture_" + System.currentTimeMillis() + ".jpg";
        File file = new File(BaseContentProvider.context.getFilesDir().getAbsolutePath() + "/" + fileName);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Set before the camera app has written anything, so this names a file that only exists
        // once the capture succeeds.
        localPath = file.getAbsolutePath() + "/" + tokenFilename;
        // The authority is the package name plus ".fileProvider" and must match a FileProvider
        // declared for the app, or getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(BaseContentProvider.context,
                BaseContentProvider.context.getPackageName() + ".fileProvider", new File(file.getAbsolutePath(), tokenFilename));
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;

    }

    public Intent getAlbumIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        String imageType = "image/*";
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageType);
        return intent;
    }

    public Intent getAlbumIntent() {
        return getAlbumIntent(".SmartPlus");
    }

    /**
     * 拍照的intent
     *
     * @return intent
     */
    public Intent getCameraIntent() {
        // Uses the same ".SmartPlus" folder that generateFile writes picked images into.
        return getCameraIntent(".SmartPlus");
    }

    public void generateFile(Intent data) {
        ContentResolver cr = BaseContentProvider.context.getContentResolver();
        String tokenFilename = "Album_" + System.currentTimeMillis() + ".jpg";
        File file = new File(BaseContentProvider.context.getFilesDir().getAbsolutePath() + "/" + ".SmartPlus");
        if (!file.exists()) {
            file.mkdirs();
        }
        File outputImage = new File(file, tokenFilename);
        // data.getData() is the picked item's content URI. Try-with-resources closes both streams
        // even when the copy fails.
        try (InputStream is = cr.openInputStream(data.getData()); OutputStream os = new FileOutputStream(outputImage)) {
            int length;
            byte[] buffer = new byte[8192];
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            os.flush();
            // Updated only after the whole stream has been copied, so a failed copy leaves the
            // previous localPath in place.
            localPath = file.getAbsolutePath() + "/" + tokenFilename;
        } catch (Exception e) {
            // Errors are logged and swallowed; the caller learns of failure only through localPath
            // not changing.
            LogUtil.e(e.toString());
        }
    }

    @SuppressWarnings({"unused"})
    public void addImageToGallery(final ContentResolver cr, File mTempCameraFile) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "1");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "1");
        values.put(MediaStore.Images.Media.DESCRIPTION, "1");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        // insert creates a new MediaStore row and returns its URI, which the file's bytes are then
        // written into.
        Uri url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream os = cr.openOutputStream(url); FileInputStream fis = new FileInputStream(mTempCameraFile)) {
            int len = fis.available();
            byte[] buffer = new byte[len];
            fis.read(buffer);
            os.write(buffer);
            os.flush();
            cr.update(url, values, null, null);
        } catch (Exception ignored) {
        }
    }
}
