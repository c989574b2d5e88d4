/*
 * Wraps a sortable nine-photo grid in a LinearLayout so it can act as one field of a workflow form
 * through the BaseWorkflow contract. init creates the inner grid with editing, sorting, a plus
 * tile and delete icons enabled. Its delegate forwards plus-tile taps to the registered
 * WorkflowClick along with the current image paths. verification, getParams, setData and clear all
 * read or write the inner grid's data list. mRequire decides whether an empty grid fails
 * validation, and mFlowType supplies the property id the list is submitted under. setFlowType must
 * be called before getParams runs on a non-empty grid, because getParams dereferences mFlowType.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.workflow.BaseWorkflow;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.foundation.workflow.WorkflowClick;

public class BGAFlowSortableNinePhotoLayout extends LinearLayout implements BaseWorkflow {

    private BGASortableNinePhotoLayout mBgaSortableNinePhotoLayout;

    private boolean mRequire;
    private FlowType mFlowType;
    private WorkflowClick mWorkflowClick;

    public BGAFlowSortableNinePhotoLayout(Context context) {
        super(context);
        init();
    }

    public BGAFlowSortableNinePhotoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBgaSortableNinePhotoLayout = new BGASortableNinePhotoLayout(getContext());
        mBgaSortableNinePhotoLayout.setDeleteDrawableOverlapQuarter(true);
        mBgaSortableNinePhotoLayout.setEditable(true);
        mBgaSortableNinePhotoLayout.setPlusEnable(true);
        mBgaSortableNinePhotoLayout.setSortable(true);
        mBgaSortableNinePhotoLayout.setPlusDrawableResId(R.drawable.foundation_add_picture_frame);
        addView(mBgaSortableNinePhotoLayout);
        mBgaSortableNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // With no listener registered, tapping the plus tile does nothing.
                if (mWorkflowClick != null) {
                    // Starts as a zero-length array, so the listener gets an empty array rather
                    // than null when no images are chosen.
                    String[] imagePaths = new String[0];
                    if (!ObjectUtils.isEmpty(sortableNinePhotoLayout.getData())) {
                        imagePaths = new String[sortableNinePhotoLayout.getData().size()];
                        imagePaths = sortableNinePhotoLayout.getData().toArray(imagePaths);
                    }
                    mWorkflowClick.onWorkflowClick(BGAFlowSortableNinePhotoLayout.this, mFlowType, imagePaths);
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Deletion is handled locally by removing the item; the workflow listener is not
                // told.
                sortableNinePhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
    }

    @Override
    public String verification() {

        // A field that is not required passes in any state, including with no images.
        if (!mRequire) {
            return null;
        }

        if (ObjectUtils.isEmpty(mBgaSortableNinePhotoLayout.getData())) {
            // A non-null return is the error message to show; null means the field is valid.
            return ResourceUtil.getString(R.string.foundation_select_image);
        }
        return null;
    }

    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> params = new HashMap<>();

        if (ObjectUtils.isEmpty(mBgaSortableNinePhotoLayout.getData())) {
            // With no images the map stays empty, so this field submits no key at all.
            return params;
        }

        List<String> data = mBgaSortableNinePhotoLayout.getData();
        params.put(mFlowType.getPropertyId(), data);
        return params;
    }

    @Override
    public void setData(String... value) {

        // Null or empty input is ignored. Otherwise the paths are passed to addMoreData, so they
        // join the images already shown.
        if (ObjectUtils.isEmpty(value)) {
            return;
        }

        ArrayList<String> models = new ArrayList<>();
        Collections.addAll(models, value);
        mBgaSortableNinePhotoLayout.addMoreData(models);
    }

    @Override
    public void clear() {
        // Empties the grid by handing it null data; the required flag, flow type and listener are
        // kept.
        mBgaSortableNinePhotoLayout.setData(null);
    }

    @Override
    public void isRequire(boolean require) {
        // Only stored here; it takes effect at the next verification call.
        mRequire = require;
    }

    @Override
    public void setFlowType(FlowType flowType) {
        mFlowType = flowType;
    }

    @Override
    public FlowType getFlowType() {
        return mFlowType;
    }

    @Override
    public void setWorkflowClick(WorkflowClick workflowClick) {
        mWorkflowClick = workflowClick;
    }
}
