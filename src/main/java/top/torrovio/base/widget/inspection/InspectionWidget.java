/*
 * Inflates one form row and connects its views to the WidgetDelegate, which the form sets after
 * construction. Part taps, text changes and delete taps go to the delegate and are dropped while
 * none is set; photo and voice callbacks go straight to those views at construction. The form
 * writes the public part fields and mPosition and sets the audio path, and hasData reads them to
 * tell the delete callback whether the row holds input.
 */
package top.torrovio.base.widget.inspection;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperTextView;

import top.torrovio.base.R;
import top.torrovio.foundation.widget.CanScrollContentEditText;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;

/**
 * One row of an inspection record form: the part (picked through the delegate), a description,
 * photos and an optional voice note. mPosition is the row's index in the form, audioIndex the
 * number it was created under, which its recorder callback carries.
 */
public class InspectionWidget {

  /**
   * Public so the form can renumber rows; the delete callback reads its value at tap time.
   */
  public int mPosition;
  public BGASortableNinePhotoLayout mBgaLayout;
  public SuperTextView mPartSelect;
  public String mPartSelectIdPath;
  public int mPartSelectId;
  private final int mAudioIndex;
  private final View mRootView;
  private final WordLimitEditText mLimitEditText;
  private final BetterViewAnimator mVoiceLayout;
  private String mAudioPath;
  private WidgetDelegate mWidgetDelegate;

  public InspectionWidget(Context context, int audioIndex, int position, BetterViewAnimator.RecordCallback recordCallback,
      BGASortableNinePhotoLayout.Delegate photoDelegate) {
    mAudioIndex = audioIndex;
    mPosition = position;
    // Inflated without a parent; the form adds getRootView itself.
    mRootView = LayoutInflater.from(context).inflate(R.layout.base_inspection_widget, null);
    mPartSelect = mRootView.findViewById(R.id.inspection_part);
    mPartSelect.setLeftString(context.getString(R.string.base_inspection_part));
    mPartSelect.setOnClickListener(v -> {
      if (mWidgetDelegate != null) {
        // The widget itself is passed so the delegate can fill mPartSelectId and
        // mPartSelectIdPath.
        mWidgetDelegate.onSuperTextClick(this);
      }
    });
    mLimitEditText = mRootView.findViewById(R.id.inspection_content);
    mLimitEditText.getEditText().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (mWidgetDelegate != null) {
          mWidgetDelegate.afterTextChanged(mLimitEditText.getEditText(), s.toString());
        }
      }
    });
    mBgaLayout = mRootView.findViewById(R.id.inspection_photos);
    mBgaLayout.setDelegate(photoDelegate);
    mVoiceLayout = mRootView.findViewById(R.id.inspection_voice);
    // The voice view gets the record callback here, once per row.
    mVoiceLayout.startRecording(recordCallback);
    mRootView.findViewById(R.id.inspection_delete).setOnClickListener(v -> {
      if (mWidgetDelegate != null) {
        // hasData is checked when the tap happens, not when the row is made.
        mWidgetDelegate.onDelete(mRootView, mPosition, hasData());
      }
    });
  }

  private boolean hasData() {
    // Any one of a part id above 0, some text, a photo or a voice path counts as input; a part id
    // of 0 or less means no part.
    return mPartSelectId > 0 || mLimitEditText.getEditText().length() > 0 || mBgaLayout.getItemCount() > 0 || !TextUtils.isEmpty(mAudioPath);
  }

  public void setWidgetDelegate(WidgetDelegate widgetDelegate) {
    mWidgetDelegate = widgetDelegate;
  }

  public View getRootView() {
    return mRootView;
  }

  public WordLimitEditText getLimitEditText() {
    return mLimitEditText;
  }

  public int getAudioIndex() {
    return mAudioIndex;
  }

  public String getAudioPath() {
    return mAudioPath;
  }

  public void setAudioPath(String audioPath) {
    mAudioPath = audioPath;
  }

  /** What the form does for a row: pick its part, delete it, follow its text. */
  public interface WidgetDelegate {
    void onSuperTextClick(InspectionWidget widget);

    /**
     * itemView is the row's root view.
     */
    void onDelete(View itemView, int position, boolean hasData);

    void afterTextChanged(CanScrollContentEditText editText, String editable);
  }
}
