/*
 * Binds editable rows of a problem-entry form: checker and subject pickers, problem text, voice
 * record button, video, photos, highlight switch and delete. Most user actions are forwarded to
 * one ClickCallback with the row's adapter position read when the event fires. Apart from photo
 * deletion, the adapter does not write to the entity; the host is expected to apply each change.
 * The host sets the callback with setClickCallback and chooses whether the checker field shows
 * with setShowCheckPeople.
 */
package top.torrovio.zhengzhiquality.adpater;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.widget.video.SingleVideoPickLayout;
import top.torrovio.base.widget.video.callback.SingleVideoPickCallback;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.entity.ZProblemEntity;

public class ProblemAddAdapter2 extends BaseQuickAdapter<ZProblemEntity, BaseViewHolder> {
    public ProblemAddAdapter2(List<ZProblemEntity> data) {
        super(R.layout.zhengzhiquality_problem_add_item, data);
    }

    /**
     * Every method gets getAdapterPosition at event time, not the position at bind time, so
     * positions follow rows that have moved.
     */
    public interface ClickCallback {
        void onCheckPeopleClick(int itemPosition);

        void onCheckClick(int itemPosition);

        void onVoiceRecord(int itemPosition, int recordState);

        void onVideoChoose(int itemPosition, String videoChooseType);

        void onVideoChanged(int itemPosition, String videoUrl);

        void onPhotoDel(int itemPosition, int pos);

        void onPhotoChoose(int itemPosition, BGASortableNinePhotoLayout bgaSortableNinePhotoLayout);

        void onItemDel(int itemPosition);

        void onInputTextChange(int itemPosition, String text);

        void onHighlightChange(int itemPosition, boolean checked);
    }

    /**
     * When null, every event below is dropped. The touch listener still calls performClick.
     */
    private ClickCallback mClickCallback;
    /**
     * Read on every bind, so a change shows on rows as they are bound again.
     */
    private boolean showCheckPeople = false;

    @Override
    protected void convert(BaseViewHolder helper, ZProblemEntity item) {
        // Listeners here are set on every bind, which replaces those from the view's previous row.
        View fsv = helper.getView(R.id.stt);
        // A press reports record state 1 and a release or cancel reports 0, while moves are ignored.
        // Returning true consumes the whole gesture, so performClick is called here for every
        // event.
        fsv.setOnTouchListener((v, event) -> {
            Log.e("TAG", "setOnTouchListener" + event.getAction());
            if (mClickCallback != null) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mClickCallback.onVoiceRecord(helper.getAdapterPosition(), 1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mClickCallback.onVoiceRecord(helper.getAdapterPosition(), 0);
                        break;
                }
            }
            v.performClick();
            return true;
        });

        EditText checkPeople = helper.getView(R.id.check_people);

        // The text is set in both branches so a recycled view never shows the checker of another
        // row.
        if (showCheckPeople) {
            if (null != item.getCheckedPeople() && item.getCheckedPeople().length() > 0) {
                checkPeople.setText(item.getCheckedPeople());
            } else {
                checkPeople.setText("");
            }
            checkPeople.setVisibility(View.VISIBLE);
            checkPeople.setOnClickListener(v -> {
                if (mClickCallback != null) {
                    mClickCallback.onCheckPeopleClick(helper.getAdapterPosition());
                }
            });
        } else {
            checkPeople.setVisibility(View.GONE);
        }

        EditText checkSubject = helper.getView(R.id.check_subject);
        // A null or empty name clears the field.
        if (null != item.getCheckedName() && item.getCheckedName().length() > 0) {
            checkSubject.setText(item.getCheckedName());
        } else {
            checkSubject.setText("");
        }
        checkSubject.setOnClickListener(v -> {
            if (mClickCallback != null) {
                mClickCallback.onCheckClick(helper.getAdapterPosition());
            }
        });

        EditText inputProblem = helper.getView(R.id.input_problem);
        // The watcher from the previous bind is kept in the view's tag and removed before setText.
        // Otherwise setText would report this item's content as a user edit, and watchers would
        // pile up on recycled views.
        Object oldInputWatcher = inputProblem.getTag(R.id.input_problem);
        if (oldInputWatcher instanceof TextWatcher) {
            inputProblem.removeTextChangedListener((TextWatcher) oldInputWatcher);
        }
        inputProblem.setText(item.getContent());
        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is reported on every change, not only the changed part.
                String text = s.toString();
                if (mClickCallback != null) {
                    mClickCallback.onInputTextChange(helper.getAdapterPosition(), text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        inputProblem.addTextChangedListener(inputWatcher);
        inputProblem.setTag(R.id.input_problem, inputWatcher);

        SingleVideoPickLayout singleVideoPickView = helper.getView(R.id.single_video_pick_view);
        // Delete reports onVideoChanged with a null URL. Capture and pick report onVideoChoose
        // with "capture" or "pick".
        singleVideoPickView.setVideoUrl(item.getVideoUrl());
        singleVideoPickView.setCallback(
                new SingleVideoPickCallback() {
                    @Override
                    public void onVideoDelete() {
                        if (mClickCallback != null) {
                            mClickCallback.onVideoChanged(helper.getAdapterPosition(), null);
                        }
                    }

                    @Override
                    public void onVideoCapture() {
                        if (mClickCallback != null) {
                            mClickCallback.onVideoChoose(helper.getAdapterPosition(), "capture");
                        }
                    }

                    @Override
                    public void onVideoPick() {
                        if (mClickCallback != null) {
                            mClickCallback.onVideoChoose(helper.getAdapterPosition(), "pick");
                        }
                    }
                }
        );


        // Tapping the add cell hands the layout itself to the host through onPhotoChoose.
        BGASortableNinePhotoLayout addPhotos = helper.getView(R.id.add_photos);
        addPhotos.setData(item.getImages());
        addPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                if (mClickCallback != null) {
                    mClickCallback.onPhotoChoose(helper.getAdapterPosition(), sortableNinePhotoLayout);
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                if (mClickCallback != null) {
                    LogUtil.e("lgp adapter entitySize1 = " + item.getImages().size() + ", mNinePhotoLayout = " + sortableNinePhotoLayout.getItemCount() + ", position = " + helper.getAdapterPosition());
                    // Removes the same index from the entity's image list and from the layout, and
                    // only when a callback is set.
                    item.getImages().remove(position);
                    sortableNinePhotoLayout.removeItem(position);
                    LogUtil.e("lgp adapter entitySize2 = " + item.getImages().size() + ", mNinePhotoLayout = " + sortableNinePhotoLayout.getItemCount() + ", position = " + helper.getAdapterPosition());
                }
            }

            // Taps on a photo and drag exchanges are not handled here.
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });

        SwitchCompat outSourcingSwitch = helper.getView(R.id.out_sourcing_switch);
        outSourcingSwitch.setChecked(item.isHighlight());
        // Only forwards the new state; the entity's highlight value is not changed here.
        outSourcingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mClickCallback != null) {
                mClickCallback.onHighlightChange(helper.getAdapterPosition(), isChecked);
            }
        });

        // Only reports the position; the row is not removed here.
        helper.getView(R.id.delete).setOnClickListener(v -> {
            if (mClickCallback != null) {
                mClickCallback.onItemDel(helper.getAdapterPosition());
            }
        });
    }

    public boolean isShowCheckPeople() {
        return showCheckPeople;
    }

    public void setShowCheckPeople(boolean showCheckPeople) {
        this.showCheckPeople = showCheckPeople;
    }

    public ClickCallback getClickCallback() {
        return mClickCallback;
    }

    /**
     * Passing null stops all forwarding.
     */
    public void setClickCallback(ClickCallback clickCallback) {
        this.mClickCallback = clickCallback;
    }

}
