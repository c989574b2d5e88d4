/*
 * Builds and runs a complaint-process form: setTabStrips inflates a tab strip, a grey band and one
 * row per known property, then updateViewVisible shows only the rows the selected task-out entry
 * lists and discards values picked under the previous tab. Row taps go out through
 * ViewClickCallback with the property id and the selected entry's id. The caller's picker answers
 * come back through the update methods, which write the shown name into the row and the value into
 * mValueMap or mTaskOutMap. getBody reads those two maps plus the remark text to build the submit
 * map, so setTabStrips must run before getBody.
 */
package top.torrovio.base.widget.process;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.commontab.CommonTabLayout;
import top.torrovio.foundation.widget.commontab.CustomTabEntity;
import top.torrovio.foundation.widget.commontab.OnTabSelectListener;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * The complaint's process form: a tab strip with one tab per task-out entry, each tab showing the
 * rows its visible-property list names (handler, handling role, complaint kind, complaint type,
 * repair kind, remark). The pickers are opened by the caller through ViewClickCallback and their
 * answers come back through the update methods; getBody checks the tab's required rows and builds
 * the submit map.
 */
public class ProcessComplaintContainer extends LinearLayout {

    /**
     * Rows whose value is the id of a picked person or role, sent inside taskOut.
     */
    private static final String[] TASK_OUT_PICKERS = {"auditUserId", "auditRoleId"};

    /**
     * The tab strip is 45dp high, the grey band below it 10dp high, and every property row spans
     * the full width at its own height.
     */
    private final LinearLayout.LayoutParams params45dp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPx(45));
    private final LinearLayout.LayoutParams params10dp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(10));
    private final LinearLayout.LayoutParams matchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Row order, top to bottom; property ids outside it get no row.
     */
    private final String[] viewTypeList = {"auditUserId", "auditRoleId", "kind", "complaintTypeId", "repairKindId", "remark"};
    /**
     * Property id to row view, filled by setTabStrips with exactly one entry per viewTypeList id;
     * a property id missing here means the tab's row is skipped everywhere.
     */
    private final HashMap<String, View> mViewMapArray = new HashMap<>();
    /**
     * Values sent at the top level of the body (kind, complaintTypeId, repairKindId).
     */
    private final HashMap<String, Object> mValueMap = new HashMap<>();
    /**
     * Values sent inside taskOut.
     */
    private final HashMap<String, Object> mTaskOutMap = new HashMap<>();
    /**
     * Holds the same entries as the entity's task-out list in tab order, so a tab position indexes
     * it directly; updateViewVisible casts each back to TaskOutListBean.
     */
    private final LinkedList<CustomTabEntity> mCTabList = new LinkedList<>();
    private final Context mContext;
    private ViewClickCallback mCallback;
    private ProcessEntity mEntity;
    /**
     * The id of the selected task-out entry, not its tab position.
     */
    private int mCurrentTabId;
    /**
     * Last complaint-type node picked under the current tab; reset to null on every tab switch and
     * read back through getCurrentBean.
     */
    private ProcessEntity.RepairTypeTreeBean mCurrentBean;

    public ProcessComplaintContainer(Context context) {
        this(context, null);
    }

    public ProcessComplaintContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessComplaintContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Vertical, so the tab strip, band and rows stack in the order they are added.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @SuppressLint("InflateParams")
    public void setTabStrips(ProcessEntity processEntity, ViewClickCallback callback) {
        // Clears the previous form, so calling this again rebuilds every row and drops all earlier
        // row texts.
        removeAllViews();
        mViewMapArray.clear();
        mCTabList.clear();
        mCTabList.addAll(processEntity.getTaskOutList());
        mCallback = callback;
        mEntity = processEntity;

        CommonTabLayout tabLayout = (CommonTabLayout) LayoutInflater.from(mContext).inflate(R.layout.foundation_process_tab_layout, null);
        tabLayout.setTabData(mCTabList);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateViewVisible(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabUnSelect(int position) {

            }
        });
        // The container was just emptied, so index 0 places the tab strip first; the band and rows
        // follow in viewTypeList order.
        addView(tabLayout, 0, params45dp);
        View grayBand = new View(mContext);
        grayBand.setBackgroundColor(ResourceUtil.getColor(R.color.foundation_color_F8F8F8));
        addView(grayBand, params10dp);

        for (String viewType : viewTypeList) {
            View view = getViewByType(viewType);
            addView(view, matchParams);
            mViewMapArray.put(viewType, view);
        }
        // Forces the early return in updateViewVisible to pass even when the first tab has the
        // same id as the tab selected before this rebuild. updateViewVisible(0) needs at least one
        // task-out entry.
        mCurrentTabId = -1;
        updateViewVisible(0);
    }

    @SuppressLint("InflateParams")
    private View getViewByType(String viewType) {
        if ("remark".equals(viewType)) {
            return LayoutInflater.from(mContext).inflate(R.layout.foundation_process_content_edittext, null);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_item_click, null);
        EditText editText = view.findViewById(R.id.select_handler);
        ImageView jump = view.findViewById(R.id.jump);
        ImageView delete = view.findViewById(R.id.delete);
        // The caller can't tell which map a property was stored in, so delete removes it from
        // both, restores the hint and brings back the jump icon.
        delete.setOnClickListener(v -> {
            handleHintText(editText, viewType);
            delete.setVisibility(GONE);
            jump.setVisibility(VISIBLE);
            mTaskOutMap.remove(viewType);
            mValueMap.remove(viewType);
        });
        editText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mCallback != null) {
                    // mCurrentTabId is read at click time, so the id matches the tab shown then.
                    mCallback.clicked(v, viewType, mCurrentTabId);
                }
            }
        });
        // Every picker row starts empty with its own hint; remark rows return earlier and keep
        // their layout's text.
        handleHintText(editText, viewType);
        return view;
    }

    /**
     * Shows the rows of the tab at this position and clears the values picked under another tab.
     */
    private void updateViewVisible(int position) {
        // Reselecting the same tab id returns early, so picked values survive taps on the current
        // tab.
        ProcessEntity.TaskOutListBean tab = (ProcessEntity.TaskOutListBean) mCTabList.get(position);
        if (mCurrentTabId == tab.getId()) {
            return;
        }
        mCurrentTabId = tab.getId();
        // Values of the previous tab are dropped so getBody can't send them under the new tab's
        // id.
        mValueMap.clear();
        mTaskOutMap.clear();
        mCurrentBean = null;
        for (Map.Entry<String, View> entry : mViewMapArray.entrySet()) {
            entry.getValue().setVisibility(GONE);
            EditText editText = getEditText(entry.getKey());
            // Remark rows are skipped here, so remark text survives a tab switch while every
            // picker row goes back to its hint with the jump icon shown.
            if (editText != null && !"remark".equals(entry.getKey())) {
                handleHintText(editText, entry.getKey());
                entry.getValue().findViewById(R.id.delete).setVisibility(GONE);
                entry.getValue().findViewById(R.id.jump).setVisibility(VISIBLE);
            }
        }
        // Rows are shown in the fixed viewTypeList order, not this list's order; i counts this
        // list, so the band is hidden on the row of its first entry even if that row isn't the
        // topmost.
        List<ViewType> viewList = tab.getViewTypeList();
        for (int i = 0; i < viewList.size(); i++) {
            View view = mViewMapArray.get(viewList.get(i).getPropertyId());
            if (view != null) {
                view.setVisibility(VISIBLE);
                // 第一个视图隐藏其灰色分隔
                View grayBand = view.findViewById(R.id.gray_band);
                if (grayBand != null) {
                    grayBand.setVisibility(i == 0 ? GONE : VISIBLE);
                }
            }
        }
    }

    /**
     * 根据不同类型生成默认文本
     */
    private void handleHintText(EditText editText, String propertyId) {
        // Clearing the text matters: getBody treats an empty text as an unfilled required row.
        editText.setText("");
        editText.setHint(ResourceUtil.getString(hintOf(propertyId)));
    }

    /**
     * Also used by getBody as the toast text for an empty required row, e.g. an empty required
     * kind row shows the foundation_select_type string. Remark and any unknown id get
     * foundation_inspection_hint.
     */
    private int hintOf(String propertyId) {
        switch (propertyId) {
            case "auditUserId":
                return R.string.foundation_select_handler;
            case "auditRoleId":
                return R.string.foundation_select_handler_role;
            case "kind":
                return R.string.foundation_select_type;
            case "complaintTypeId":
                return R.string.foundation_select_complaint_type;
            case "repairKindId":
                return R.string.foundation_select_repair_type;
            default:
                return R.string.foundation_inspection_hint;
        }
    }

    /**
     * Null for ids without a row. Remark rows wrap their EditText inside a WordLimitEditText,
     * while picker rows expose select_handler directly.
     */
    private EditText getEditText(String viewType) {
        View view = mViewMapArray.get(viewType);
        if (view == null) {
            return null;
        }
        if ("remark".equals(viewType)) {
            WordLimitEditText wordLimit = view.findViewById(R.id.word_edit);
            return wordLimit.getEditText();
        }
        return view.findViewById(R.id.select_handler);
    }

    /**
     * The submit map of the current tab, or null (with a toast) when a required row is empty.
     */
    public Map<String, Object> getBody() {
        ProcessEntity.TaskOutListBean current = getCurrent();
        // A tab with no rows returns null without a toast.
        if (current == null || ObjectUtils.isEmpty(current.getViewTypeList())) {
            return null;
        }
        List<ViewType> viewList = current.getViewTypeList();
        for (ViewType viewType : viewList) {
            EditText editText = getEditText(viewType.getPropertyId());
            // Only rows with a view are checked; the first empty required row in list order shows
            // its hint as a toast and stops the build.
            if (viewType.isRequired() && editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                ToastUtil.show(ResourceUtil.getString(hintOf(viewType.getPropertyId())));
                return null;
            }
        }
        EditText remarkText = getEditText("remark");
        if (remarkText != null) {
            // Stored whenever the remark row exists, but copied into taskOut below only if the
            // current tab lists remark.
            mTaskOutMap.put("remark", remarkText.getText().toString());
        }
        // The tab's remark, handler and role go inside taskOut; its other rows at the top level.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> taskOut = new HashMap<>();
        // Each listed property is written even if nothing was picked, so an empty optional row is
        // sent as null. Example: rows [auditUserId, kind] with user id 7 and kind 2 give {kind=2,
        // taskOut={auditUserId=7, id, isForward, outId, outName, targetTaskDefId}, taskDefId}.
        for (ViewType viewType : viewList) {
            String propertyId = viewType.getPropertyId();
            if ("remark".equals(propertyId) || isTaskOutPicker(propertyId)) {
                taskOut.put(propertyId, mTaskOutMap.get(propertyId));
            } else {
                params.put(propertyId, mValueMap.get(propertyId));
            }
        }
        taskOut.put("id", mCurrentTabId);
        taskOut.put("isForward", current.isIsForward());
        taskOut.put("outId", current.getOutId());
        taskOut.put("outName", current.getOutName());
        taskOut.put("targetTaskDefId", current.getTargetTaskDefId());
        params.put("taskOut", taskOut);
        params.put("taskDefId", mEntity.getTaskDefId());
        return params;
    }

    /**
     * Linear scan of TASK_OUT_PICKERS; exact, case-sensitive match.
     */
    private static boolean isTaskOutPicker(String propertyId) {
        for (String picker : TASK_OUT_PICKERS) {
            if (picker.equals(propertyId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A picked handler or role (their id, in taskOut) or complaint kind (its int value).
     */
    public void updateAudioEditTextValue(String propertyId, ProcessEntity.TaskOutListBean.AuditListBean bean) {
        // Stores nothing when the row doesn't exist or is the remark row.
        if (setPicked(propertyId, bean.getName())) {
            if (isTaskOutPicker(propertyId)) {
                mTaskOutMap.put(propertyId, bean.getId());
            } else {
                mValueMap.put(propertyId, bean.getValueInt());
            }
        }
    }

    /**
     * A picked complaint type node; it also becomes the current bean the next pick preselects.
     */
    public void updateAreaEditTextValue(String propertyId, TreeNode nodeInfo) {
        // Nodes carrying any other entity type are ignored, leaving the row and maps unchanged.
        if (nodeInfo.getNodeEntity() instanceof ProcessEntity.RepairTypeTreeBean) {
            ProcessEntity.RepairTypeTreeBean bean = (ProcessEntity.RepairTypeTreeBean) nodeInfo.getNodeEntity();
            if (setPicked(propertyId, bean.getTitle())) {
                mValueMap.put(propertyId, bean.getValue());
                mCurrentBean = bean;
            }
        }
    }

    /**
     * The picked kind's int value goes to the top-level map under the given property id.
     */
    public void updateRepairKindEditTextValue(String propertyId, ProcessEntity.RepairKindListBean bean) {
        if (setPicked(propertyId, bean.getName())) {
            mValueMap.put(propertyId, bean.getValueInt());
        }
    }

    /**
     * Shows the picked name in the row and swaps its jump icon for delete; false without a row.
     */
    private boolean setPicked(String propertyId, String name) {
        View item = mViewMapArray.get(propertyId);
        // Remark is excluded because its layout has no select_handler, jump or delete views.
        if (item == null || "remark".equals(propertyId)) {
            return false;
        }
        ((EditText) item.findViewById(R.id.select_handler)).setText(name);
        item.findViewById(R.id.jump).setVisibility(GONE);
        item.findViewById(R.id.delete).setVisibility(VISIBLE);
        return true;
    }

    /**
     * Looks the entry up by id in the entity, not in mCTabList; null when no entry carries
     * mCurrentTabId.
     */
    private ProcessEntity.TaskOutListBean getCurrent() {
        for (ProcessEntity.TaskOutListBean taskOutListBean : mEntity.getTaskOutList()) {
            if (taskOutListBean.getId() == mCurrentTabId) {
                return taskOutListBean;
            }
        }
        return null;
    }

    public ProcessEntity.RepairTypeTreeBean getCurrentBean() {
        return mCurrentBean;
    }

    public interface ViewClickCallback {
        void clicked(View view, String propertyId, int currentTabId);
    }
}
