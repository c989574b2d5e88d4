// Stand-in for BGAPhotoPicker's BGAPhotoPickerActivity: picks images from the device's media store, or takes one with the camera.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.R;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

/**
 * A grid of the images in the media store, newest first, with a camera cell first when a camera
 * folder is given. Tapping an image selects or unselects it; "done" returns the selected paths.
 * A photo taken with the camera is returned at once.
 */
public class BGAPhotoPickerActivity extends AppCompatActivity {

    static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    private static final int RC_TAKE_PHOTO = 1;

    private final ArrayList<String> photos = new ArrayList<>();
    private ArrayList<String> selected;
    private int maxChooseCount;
    private File cameraDir;
    private BGAPhotoHelper photoHelper;
    private Button doneButton;
    private BaseAdapter adapter;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** The folder for camera shots; without it the camera cell is not shown. */
        public IntentBuilder cameraFileDir(File dir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, dir);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        public IntentBuilder pauseOnScroll(boolean pause) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pause);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The paths the picker returned, or an empty list. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos == null ? new ArrayList<>() : photos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one all-images grid is built here; the library's picker also lets the user switch
        // to a single media folder from a folder list opened from its title bar.
        setTitle(R.string.bga_pp_all_image);
        maxChooseCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        cameraDir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        selected = given == null ? new ArrayList<>() : new ArrayList<>(given);
        // The media store is queried synchronously here, in onCreate on the main thread, before
        // any view exists. The library's picker loads photos in a background task instead.
        loadPhotos();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        int space = dp(2);
        grid.setHorizontalSpacing(space);
        grid.setVerticalSpacing(space);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        if (getIntent().getBooleanExtra(EXTRA_PAUSE_ON_SCROLL, false)) {
            grid.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int state) {
                    if (state == SCROLL_STATE_IDLE) {
                        Glide.with(BGAPhotoPickerActivity.this).resumeRequests();
                    } else {
                        Glide.with(BGAPhotoPickerActivity.this).pauseRequests();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                }
            });
        }
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> finishWith(selected));
        root.addView(doneButton, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        updateDone();
    }

    /** Image files of the media store, newest first. */
    private void loadPhotos() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    photos.add(path);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private int cameraCells() {
        return cameraDir == null ? 0 : 1;
    }

    private void onCellClick(int position) {
        if (position < cameraCells()) {
            takePhoto();
            return;
        }
        String path = photos.get(position - cameraCells());
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (maxChooseCount == 1) {
            selected.clear();
            selected.add(path);
        } else if (selected.size() >= maxChooseCount) {
            Toast.makeText(this, getString(R.string.bga_pp_toast_photo_picker_max, maxChooseCount), Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void takePhoto() {
        try {
            photoHelper = new BGAPhotoHelper(cameraDir);
            startActivityForResult(photoHelper.getTakePhotoIntent(), RC_TAKE_PHOTO);
        } catch (IOException | ActivityNotFoundException e) {
            if (photoHelper != null) {
                photoHelper.deleteCameraFile();
            }
            Toast.makeText(this, R.string.bga_pp_not_support_take_photo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_TAKE_PHOTO || photoHelper == null) {
            return;
        }
        File shot = photoHelper.getCameraFilePath() == null ? null : new File(photoHelper.getCameraFilePath());
        if (resultCode == Activity.RESULT_OK && shot != null && shot.length() > 0) {
            ArrayList<String> result = new ArrayList<>();
            result.add(shot.getAbsolutePath());
            finishWith(result);
        } else {
            photoHelper.deleteCameraFile();
        }
    }

    private void finishWith(ArrayList<String> result) {
        setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, result));
        finish();
    }

    private void updateDone() {
        doneButton.setText(getString(R.string.bga_pp_confirm_count, selected.size(), maxChooseCount));
        doneButton.setEnabled(!selected.isEmpty());
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cameraCells() + photos.size();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraCells() ? null : photos.get(position - cameraCells());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : dp(110);
            FrameLayout cell = new FrameLayout(BGAPhotoPickerActivity.this);
            cell.setLayoutParams(new ViewGroup.LayoutParams(-1, size));
            if (position < cameraCells()) {
                TextView camera = new TextView(BGAPhotoPickerActivity.this);
                camera.setText(R.string.bga_pp_take_photo);
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(Color.DKGRAY);
                cell.addView(camera, new FrameLayout.LayoutParams(-1, -1));
                return cell;
            }
            String path = photos.get(position - cameraCells());
            ImageView image = new ImageView(BGAPhotoPickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(BGAPhotoPickerActivity.this).load(new File(path)).into(image);
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            int index = selected.indexOf(path);
            if (index >= 0) {
                image.setAlpha(0.6f);
                TextView mark = new TextView(BGAPhotoPickerActivity.this);
                mark.setText(String.valueOf(index + 1));
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0xFF2E7D32);
                cell.addView(mark, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
