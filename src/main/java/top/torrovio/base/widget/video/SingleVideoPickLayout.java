/*
 * A form widget for one video that switches between an add state and a show state. Both inflated
 * groups stay attached as children, setStatus toggles which one is visible, and mStatus records
 * the state so getVideoUrl can answer. Tapping the add group opens a bottom chooser whose choice
 * is reported through SingleVideoPickCallback; the caller does the capture or pick itself and then
 * calls setVideoUrl, which moves the widget to the show state. The delete button moves it back to
 * the add state.
 */
package top.torrovio.base.widget.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import top.torrovio.base.R;
import top.torrovio.base.widget.video.callback.SingleVideoPickCallback;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.BottomChooseView;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class SingleVideoPickLayout extends FrameLayout {

  private static final int STATUS_ADD = 0;
  private static final int STATUS_SHOW = 1;
  private int mStatus = STATUS_ADD;
  private View mAddGroup;
  private View mShowGroup;
  private VideoShowView mShowView;
  private ImageView mDeleteButton;
  private SingleVideoPickCallback mCallback;

  public SingleVideoPickLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SingleVideoPickLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public SingleVideoPickLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // The four-argument FrameLayout constructor needs API level 21 or later.
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Inflated without a parent, so the layouts' own root layout parameters are dropped and
    // addView gives each child FrameLayout's default parameters, which fill the parent in both
    // directions.
    mAddGroup = LayoutInflater.from(context).inflate(R.layout.base_single_video_add, null);
    mShowGroup = LayoutInflater.from(context).inflate(R.layout.base_single_video_show, null);
    mDeleteButton = mShowGroup.findViewById(R.id.delete_button);
    mShowView = mShowGroup.findViewById(R.id.single_video_show_video);
    addView(mAddGroup);
    addView(mShowGroup);
    // Applies the initial add state so the show group is hidden before the first layout.
    setStatus(mStatus);
    setListener();
  }

  private void setListener() {
    mAddGroup.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        BottomChooseView chooseView = new BottomChooseView(getContext());
        chooseView.init(Arrays.asList(ResourceUtil.getString(R.string.foundation_video_recording), ResourceUtil.getString(R.string.foundation_video_album)));
        // Position 0 is the first option, recording; any other position is treated as the album
        // option.
        chooseView.setClickCall(position -> {
          if (position == 0) {
            if (mCallback != null) {
              mCallback.onVideoCapture();
            }
          } else {
            if (mCallback != null) {
              mCallback.onVideoPick();
            }
          }
        });
        chooseView.show();
      }
    });
    mDeleteButton.setOnClickListener(view -> {
      // The state is reset before the callback runs, so the callback already sees getVideoUrl
      // return null; the show view keeps its old URL, but that URL is no longer returned.
      setStatus(STATUS_ADD);
      if (mCallback != null) {
        mCallback.onVideoDelete();
      }
    });
  }

  private void setStatus(int status) {
    mStatus = status;
    if (status == STATUS_ADD) {
      mAddGroup.setVisibility(VISIBLE);
      mShowGroup.setVisibility(GONE);
    } else {
      mAddGroup.setVisibility(GONE);
      mShowGroup.setVisibility(VISIBLE);
    }
  }

  public void setCallback(SingleVideoPickCallback callback) {
    mCallback = callback;
  }

  public void setVideoUrl(String url) {
    // Null or empty input is ignored and does not clear a video already shown; only the delete
    // button returns the widget to the add state.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    setStatus(STATUS_SHOW);
    mShowView.setVideoUrl(url);
  }

  public String getVideoUrl() {
    if (mStatus == STATUS_SHOW) {
      return mShowView.getVideoUrl();
    }
    return null;
  }
}
