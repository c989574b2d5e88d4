/*
 * A vertical view that shows a strip of tabs, one per task outcome, above a scrollable list of
 * form field views. The field views are built from the visible properties of the selected outcome.
 * `init` must run first because it creates the tab strip and `mFlowLayout`, and each tab selection
 * rebuilds the fields through `updateUI`. Fields are ordered by the ranks in `getSort`, and each
 * field is followed by a gray spacer. `isEmpty` validates every field and collects their
 * parameters. `updateConstraint` keeps the handler and department fields mutually exclusive when
 * they occupy the first two field slots.
 */
package top.torrovio.foundation.workflow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.BGAFlowSortableNinePhotoLayout;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.NavigatorItem;
import top.torrovio.foundation.widget.NestedScrollView;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.commontab.CommonTabLayout;
import top.torrovio.foundation.widget.commontab.CustomTabEntity;
import top.torrovio.foundation.widget.commontab.OnTabSelectListener;
import top.torrovio.foundation.workflow.entity.FlowEntity;

public class Workflow extends LinearLayout {

    /**
     * Layout params for the tab strip: wrap-content width and a height of 45dp.
     */
    private LinearLayout.LayoutParams params45dp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            DisplayUtil.dpToPx(45));
    private CommonTabLayout mTabLayout;
    private LinearLayout mFlowLayout;
    /**
     * The outcome of the selected tab. `init` sets it to the first entry, each tab selection
     * replaces it, and `getTaskOutListBean` returns it.
     */
    private FlowEntity.TaskOutListBean mTaskOutListBean;
    private WorkflowClick mWorkflowClick;
    /**
     * 区域的条件
     */
    private String[] mRegionParams;

    public Workflow(Context context) {
        super(context);
    }

    public Workflow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the merged parameters of every field, or shows a toast and returns null when
     * validation fails. It requires `init` to have run.
     */
    public HashMap<String, Object> isEmpty() {
        int childCount = mFlowLayout.getChildCount();
        HashMap<String, Object> map = new HashMap<>();
        if (childCount > 2) {
            // Children alternate field, spacer, field, spacer, so indexes 0 and 2 are the first
            // two fields. The sort ranks handler (0) before department (1), so when both are
            // present they land in these two slots.
            View childOne = mFlowLayout.getChildAt(0);
            View childThree = mFlowLayout.getChildAt(2);
            BaseWorkflow viewOne = (BaseWorkflow) childOne;
            BaseWorkflow threeOne = (BaseWorkflow) childThree;
            // handler and department: at least one of them must be selected
            if (threeOne.getFlowType().getPropertyId().equals(FlowType.AUDIT_ORG_ID.getPropertyId())
                    && viewOne.getFlowType().getPropertyId().equals(FlowType.AUDIT_USER_ID.getPropertyId())
                    && threeOne.getParams().size() <= 0 && viewOne.getParams().size() <= 0) {
                // Both fields are present and both have empty parameters, so the check fails
                // before any per-field verification runs.
                ToastUtil.show(ResourceUtil.getString(R.string.foundation_service_selected_one));
                return null;
            }
        }
        // Spacers fail the `instanceof` check and are skipped. The first non-empty verification
        // message stops the loop. When two fields share a key, `putAll` lets the later field
        // overwrite the earlier one.
        for (int index = 0; index < childCount; index++) {
            View child = mFlowLayout.getChildAt(index);
            if (child instanceof BaseWorkflow) {
                BaseWorkflow baseWorkflow = ((BaseWorkflow) child);
                String verification = baseWorkflow.verification();
                if (!TextUtils.isEmpty(verification)) {
                    ToastUtil.show(verification);
                    return null;
                }
                map.putAll(baseWorkflow.getParams());
            }
        }
        return map;
    }

    /**
     * Called with the type of the field the user just chose. If the other field of the
     * handler/department pair already has a selection, that selection is cleared. For example,
     * choosing a department while a handler is selected clears the handler.
     */
    public void updateConstraint(FlowType flowType) {
        if (mFlowLayout.getChildCount() > 2) {
            View childOne = mFlowLayout.getChildAt(0);
            View childThree = mFlowLayout.getChildAt(2);
            BaseWorkflow viewOne = (BaseWorkflow) childOne;
            BaseWorkflow threeOne = (BaseWorkflow) childThree;
            if (threeOne.getFlowType().getPropertyId().equals(FlowType.AUDIT_ORG_ID.getPropertyId())
                    && viewOne.getFlowType().getPropertyId().equals(FlowType.AUDIT_USER_ID.getPropertyId())) {
                // `message` stays empty unless a selection was actually cleared, so the dialog
                // appears only in that case.
                String message = "";

                if (flowType.getPropertyId().equals(FlowType.AUDIT_ORG_ID.getPropertyId())) {
                    if (viewOne.getParams().size() > 0) {
                        viewOne.clear();
                        message = ResourceUtil.getString(R.string.foundation_service_only_selected_one);
                    }
                }

                if (flowType.getPropertyId().equals(FlowType.AUDIT_USER_ID.getPropertyId())) {
                    if (threeOne.getParams().size() > 0) {
                        threeOne.clear();
                        message = ResourceUtil.getString(R.string.foundation_service_only_selected_one);
                    }
                }

                if (message.length() > 0) {
                    MyDialog myDialog = new MyDialog(getContext());
                    myDialog.setContent(message);
                    myDialog.setSingleBtn(true);
                    myDialog.show();
                }
            }
        }
    }

    /**
     * Precondition: `tabEntity` is non-empty and holds `TaskOutListBean` entries, since element 0
     * and later the selected element are cast to that type.
     */
    public void init(final List<CustomTabEntity> tabEntity) {
        this.setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mTaskOutListBean = (FlowEntity.TaskOutListBean) tabEntity.get(0);
        // The layout is inflated without a parent, and only the tab view found inside it is kept.
        mTabLayout = LayoutInflater.from(getContext()).inflate(R.layout.foundation_process_tab_layout, null)
                .findViewById(R.id.common_tab);
        mTabLayout.setTabData(tabEntity);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab switch swaps the current outcome and rebuilds every field from scratch, so
                // any input in the previous fields is discarded.
                mTaskOutListBean = (FlowEntity.TaskOutListBean) tabEntity.get(position);
                updateUI(mTaskOutListBean.getVisiblePropertyList());
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabUnSelect(int position) {

            }
        });
        // The resulting child order of this view is the tab strip at index 0, a 10dp gray band,
        // then the scroll view that holds `mFlowLayout`.
        this.addView(mTabLayout, 0, params45dp);
        this.addView(grayBand(10));
        List<FlowEntity.TaskOutListBean.VisiblePropertyListBean> data = mTaskOutListBean.getVisiblePropertyList();
        NestedScrollView scrollView = new NestedScrollView(getContext());
        // `mFlowLayout` must exist before `updateUI` at the end of this method, because `updateUI`
        // empties it and fills it.
        mFlowLayout = new LinearLayout(getContext());
        mFlowLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFlowLayout.setOrientation(LinearLayout.VERTICAL);
        mFlowLayout.setBackgroundColor(ResourceUtil.getColor(R.color.foundation_color_F8F8F8));
        updateUI(data);
        scrollView.addView(mFlowLayout);
        this.addView(scrollView);
    }

    /**
     * Sorts the caller's list in place and then builds one field view plus one spacer for each
     * entry.
     */
    private void updateUI(List<FlowEntity.TaskOutListBean.VisiblePropertyListBean> data) {
        mFlowLayout.removeAllViews();
        HashMap<FlowType, Integer> sortMap = getSort();
        // Ranks come from `getSort`, and ids unknown to `getType` map to `AUDIT_USER_ID`, so they
        // rank 0. For example, remark (3) sorts after region (2). `Collections.sort` is stable, so
        // entries with equal ranks keep their input order.
        Collections.sort(data, (o1, o2) -> {
            Integer i1 = sortMap.get(FlowType.getType(o1.getPropertyId()));
            Integer i2 = sortMap.get(FlowType.getType(o2.getPropertyId()));
            if (i1 == null) {
                i1 = 0;
            }
            if (i2 == null) {
                i2 = 0;
            }
            if (i1 > i2) {
                return 1;
            }
            if (i1.intValue() == i2.intValue()) {
                return 0;
            }
            return -1;
        });
        for (FlowEntity.TaskOutListBean.VisiblePropertyListBean visiblePropertyListBean : data) {
            String propertyId = visiblePropertyListBean.getPropertyId();
            boolean isRequired = visiblePropertyListBean.isIsRequired();
            FlowType flowType = FlowType.getType(propertyId);
            BaseWorkflow baseWorkflow = null;
            // Height in dp of the spacer after this field: 1 by default, and 10 after the 50dp
            // selector rows.
            int grayBandHeight = 1;
            if (flowType == FlowType.REMARK) {
                // Remark becomes a word-limited text box 170dp tall.
                baseWorkflow = new WordLimitEditText(getContext());
                ((View) baseWorkflow).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(170)));
            } else if (flowType == FlowType.AUDIT_USER_ID) {
                baseWorkflow = new NavigatorItem(getContext());
                ((EditText) baseWorkflow).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(50)));
                ((EditText) baseWorkflow).setHint(ResourceUtil.getString(R.string.foundation_select_handler));
                grayBandHeight = 10;
            } else if (flowType == FlowType.IMAGE_LIST) {
                // Images become a white photo grid that wraps its content, with 12dp padding on
                // every side.
                baseWorkflow = new BGAFlowSortableNinePhotoLayout(getContext());
                ((View) baseWorkflow).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                int dp = DisplayUtil.dpToPx(12);
                ((View) baseWorkflow).setPadding(dp, dp, dp, dp);
                ((View) baseWorkflow).setBackgroundColor(Color.WHITE);
            } else if (flowType == FlowType.REGION_ID) {
                baseWorkflow = new NavigatorItem(getContext());
                ((EditText) baseWorkflow).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(50)));
                ((EditText) baseWorkflow).setHint(ResourceUtil.getString(R.string.foundation_select_type));
                // The region field receives `mRegionParams` as it stands when the field is built.
                baseWorkflow.setData(mRegionParams);
                grayBandHeight = 10;
            } else if (flowType == FlowType.AUDIT_ORG_ID) {
                baseWorkflow = new NavigatorItem(getContext());
                ((EditText) baseWorkflow).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(50)));
                ((EditText) baseWorkflow).setHint(ResourceUtil.getString(R.string.foundation_select_org));
                grayBandHeight = 10;
            }
            // Each field is configured and then appended followed by its spacer. This produces the
            // field/spacer alternation that `isEmpty` and `updateConstraint` index into.
            if (baseWorkflow != null) {
                baseWorkflow.isRequire(isRequired);
                baseWorkflow.setFlowType(flowType);
                // The click handler is copied into each field when the field is built, so
                // `setWorkflowClick` only affects fields created after it is called.
                baseWorkflow.setWorkflowClick(mWorkflowClick);
                mFlowLayout.addView((View) baseWorkflow);
                mFlowLayout.addView(grayBand(grayBandHeight));
            }
        }


    }

    public void setWorkflowClick(WorkflowClick workflowClick) {
        mWorkflowClick = workflowClick;
    }

    public FlowEntity.TaskOutListBean getTaskOutListBean() {
        return mTaskOutListBean;
    }

    public String[] getRegionParams() {
        return mRegionParams;
    }

    public void setRegionParams(String[] regionParams) {
        mRegionParams = regionParams;
    }

    /**
     * A full-width strip with the same `F8F8F8` background as `mFlowLayout`, whose height is given
     * in dp.
     */
    private View grayBand(int height) {
        View pagerGroup = new View(getContext());
        pagerGroup.setBackgroundColor(ResourceUtil.getColor(R.color.foundation_color_F8F8F8));
        pagerGroup.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(height)));
        return pagerGroup;
    }


    /**
     * Builds a new map on every call. A lower rank shows earlier: handler, department, region,
     * remark, then images.
     */
    public HashMap<FlowType, Integer> getSort() {
        HashMap<FlowType, Integer> map = new HashMap<>();
        map.put(FlowType.AUDIT_USER_ID, 0);
        map.put(FlowType.AUDIT_ORG_ID, 1);
        map.put(FlowType.REGION_ID, 2);
        map.put(FlowType.REMARK, 3);
        map.put(FlowType.IMAGE_LIST, 4);
        return map;
    }
}
