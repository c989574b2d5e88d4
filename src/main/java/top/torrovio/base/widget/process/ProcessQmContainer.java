/*
 * Builds a vertical form for sending a process task to one of several outcomes: a tab strip with
 * one tab per task-out entry, a gray divider, then one row per supported property. setTabStrips
 * must run first; it inflates every row once and shows only the rows the selected tab lists,
 * clearing entered values whenever the tab id changes. Picker rows pass clicks to a
 * ViewClickCallback with the current tab id, and the caller writes picks back through the update
 * methods, which set the text and store ids in one of two maps. getBody checks required fields and
 * either returns null after a toast or builds the submit body.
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

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jaaksi.pickerview.picker.TimePicker;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.widget.picker.BasePickerDialog;
import top.torrovio.base.widget.video.SingleVideoPickLayout;
import top.torrovio.base.widget.video.callback.SingleVideoPickCallback;
import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.commontab.CommonTabLayout;
import top.torrovio.foundation.widget.commontab.CustomTabEntity;
import top.torrovio.foundation.widget.commontab.OnTabSelectListener;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.selector.ItemSelector;

/**
 * Acts as the delegate of the photo grid and the video picker, so their events reach this view and
 * are forwarded to the caller's callback along with the current tab id.
 */
public class ProcessQmContainer extends LinearLayout implements BGASortableNinePhotoLayout.Delegate, SingleVideoPickCallback {

    /**
     * Layout used by addView for each property row; getViewByType reassigns it per row type, so it
     * holds the size of the row just built.
     */
    private LinearLayout.LayoutParams matchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Height of the tab strip row at the top of the form.
     */
    private LinearLayout.LayoutParams params45dp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPx(45));
    /**
     * Fixed height given to each single-line picker row.
     */
    private LinearLayout.LayoutParams params50dp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(50));
    /**
     * Height of the gray divider placed between the tab strip and the first row.
     */
    private LinearLayout.LayoutParams params10dp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(10));

    /**
     * Maps a property id such as "remark" to its inflated row; only types that getViewByType
     * builds a view for are stored.
     */
    private HashMap<String, View> mViewMapArray = new HashMap<>();
    /**
     * Values that filterByTab places at the top level of the body, for ids outside the task-out
     * group, such as questionType.
     */
    private HashMap<String, Object> mValueMap = new HashMap<>();
    /**
     * Values that filterByTab nests under "taskOut", keyed by property id; a deleted pick is
     * stored as null rather than removed.
     */
    private HashMap<String, Object> mTaskOutMap = new HashMap<>();
    private ViewClickCallback mCallback;
    private CommonTabLayout mTabLayout;
    /**
     * Holds the same task-out entries as mCTabList, typed for reading view lists and ids; both are
     * filled in the same order, so a tab position indexes both.
     */
    private LinkedList<TabEntity> mTabList = new LinkedList<>();
    private LinkedList<CustomTabEntity> mCTabList = new LinkedList<>();
    /**
     * Id of the selected task-out entry, not its position; updateViewVisible, getBody and
     * getCurrent all match entries by this id.
     */
    private int mCurrentTabId;
    /**
     * Out id of the selected tab; getBody uses it to let some outcomes skip the required-image
     * check.
     */
    private String mCurrentOutId;
    private Context mContext;
    private TimePicker mTimePicker;
    private BGASortableNinePhotoLayout mPhotoLayout;
    /**
     * Photo grid built by getViewByType; getBody reads its images and addMoreData appends to it.
     */
    private BGASortableNinePhotoLayout photoLayout;
    /**
     * Video row built by getViewByType; its URL is read in getBody and set through
     * setSingleVideoUrl.
     */
    private SingleVideoPickLayout singleVideoPickLayout;
    private ProcessEntity mEntity;
    /**
     * Last tree node picked through updateAreaEditTextValue; tab switches do not clear it, and
     * getBody copies its value into the auditRoleUserId entry.
     */
    private ProcessEntity.RepairTypeTreeBean mUserRoleBean;
    /**
     * Last list passed to updateRoleUserEditTextValue, returned by getAuditRoleList.
     */
    private List<ProcessEntity.TaskOutListBean.AuditListBean> auditRoleList;
    /**
     * Property ids this container can render, in the order their rows are stacked.
     */
    LinkedList<String> viewTypeList;

    private ItemSelector selector;

    public ProcessQmContainer(Context context) {
        this(context, null);
    }

    public ProcessQmContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Rows are stacked top to bottom and centered horizontally, and the list of supported row
     * types is ready before any tabs are set.
     */
    public ProcessQmContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        initViewTypeList();
    }

    /**
     * Resets the list to the eight supported property ids; moving an entry changes where its row
     * appears in the form.
     */
    private void initViewTypeList() {
        if (viewTypeList == null) {
            viewTypeList = new LinkedList<>();
        }

        viewTypeList.clear();
        viewTypeList.add("auditUserId");
        viewTypeList.add("auditRoleId");
        viewTypeList.add("auditRoleUserId");
        viewTypeList.add("auditOrgId");
        viewTypeList.add("questionType");
        viewTypeList.add("remark");
        viewTypeList.add("videoUrl");
        viewTypeList.add("imageList");
    }

    @SuppressLint("InflateParams")
    public void setTabStrips(ProcessEntity processEntity, ViewClickCallback callback) {
        // 每次重新设置tab的时候需要先清空一下数据
        removeAllViews();
        mViewMapArray.clear();
        mTabList.clear();
        mCTabList.clear();

        mTabList.addAll(processEntity.getTaskOutList());
        mCTabList.addAll(processEntity.getTaskOutList());
        mCallback = callback;
        mEntity = processEntity;

        // Inflated without a parent; the layout params come from the addView call below, which
        // inserts the strip at index 0 so it sits above every row.
        View root = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_tab_layout, null);
        mTabLayout = root.findViewById(R.id.common_tab);

        mTabLayout.setTabData(mCTabList);
        // Positions in the strip match positions in both tab lists, so the selected entry's id and
        // out id can be read straight from mCTabList.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 切换视图
                updateViewVisible(position);
                // Set after updateViewVisible, which compares the new tab's id with the previous
                // one to decide whether to reset the form.
                mCurrentTabId = mCTabList.get(position).getId();
                mCurrentOutId = mCTabList.get(position).getOutId();
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabUnSelect(int position) {

            }
        });



        addView(this.mTabLayout, 0, this.params45dp);
        // 添加分割控件
        View grayBand = getGrayBand();
        addView(grayBand, this.params10dp);


        // Builds every supported row once for all tabs; switching tabs only toggles visibility, so
        // typed text and picked media in shown rows stay in these views.
        for (String viewType : viewTypeList) {
            View view = getViewByType(viewType);
            if (view != null) {
                // matchParams was just set by getViewByType for this row type, so each row gets
                // its own size.
                addView(view, this.matchParams);

                mViewMapArray.put(viewType, view);
            }
        }

        // 初始设置要显示的页面
        // An id that differs from the first tab's, so the setup below always runs.
        mCurrentTabId = mTabList.get(0).getId() - 1;
        // Clears both value maps, hides every row and shows only the rows that the first tab
        // lists.
        updateViewVisible(0);
        // 默认选中第0个tab
        mCurrentTabId = mTabList.get(0).getId();
        mCurrentOutId = mCTabList.get(0).getOutId();

        // 为选择类的视图添加点击回调
        if (callback != null) {
            // Only picker rows get click handlers; without a callback there is nowhere to send the
            // click, so none are attached.
            addClickListener("auditUserId");
            addClickListener("auditRoleId");
            addClickListener("auditOrgId");
            addClickListener("auditRoleUserId");
            addClickListener("questionType");
        }
    }

    /**
     * Inflates the row for one property id and sets matchParams to that row's size as a side
     * effect; ids it does not know return null and get no row.
     */
    private View getViewByType(String viewType) {
        View view;
        if (
                "auditUserId".equals(viewType)
                        || "auditRoleId".equals(viewType)
                        || "auditOrgId".equals(viewType)
                        || "questionType".equals(viewType)
                        || "auditRoleUserId".equals(viewType)
        ) {
            // Picker rows share the fixed 50dp layout.
            matchParams = params50dp;
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_item_click, null);
            EditText editText = view.findViewById(R.id.select_handler);
            ImageView jump = view.findViewById(R.id.jump);
            ImageView delete = view.findViewById(R.id.delete);
            // Clearing a pick restores the hint, swaps the delete icon back to the jump arrow, and
            // drops the value from both maps, so filterByTab then sends null for this id.
            delete.setOnClickListener(viewV -> {
                handleHintText(editText, viewType);
                delete.setVisibility(GONE);
                jump.setVisibility(VISIBLE);
                mTaskOutMap.put(viewType, null);
                mValueMap.remove(viewType);
            });
            handleHintText(editText, viewType);
        } else if ("remark".equals(viewType)) {
            matchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_content_edittext, null);
        } else if ("videoUrl".equals(viewType)) {
            matchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(106));
            view = LayoutInflater.from(mContext).inflate(top.torrovio.base.R.layout.base_process_single_video_picker, null);
            // Kept so getBody can read the chosen video and the callbacks can hand this layout to
            // the caller.
            this.singleVideoPickLayout = view.findViewById(top.torrovio.base.R.id.single_video_pick_layout);
            singleVideoPickLayout.setCallback(this);
        } else if ("imageList".equals(viewType)) {
            matchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_photo_picker, null);
            this.photoLayout = view.findViewById(R.id.add_photos);
            // Grid events go to the delegate methods below, which forward them with the current
            // tab id.
            photoLayout.setDelegate(this);
        } else {
            view = null;
        }

        return view;
    }

    /**
     * 切换视图的可见性
     *
     * @param position 需要显示的视图
     */
    private void updateViewVisible(int position) {
        // position indexes mTabList, which follows the same order as the strip's tabs.
        TabEntity tabEntity = mTabList.get(position);
        // This compares ids, not positions: when the requested tab already has the current id,
        // nothing is cleared or shown again. setTabStrips first sets mCurrentTabId to a different
        // id, so its initial call always runs this setup.
        if (mCurrentTabId == tabEntity.getId()) {
            return;
        }

        List<ViewType> viewList = tabEntity.getViewTypeList();
        // 每次切换时将所有的值清空
        mValueMap.clear();
        mTaskOutMap.clear();
        // 先设置所有的视图为消失的
        for (Map.Entry<String, View> entry : mViewMapArray.entrySet()) {
            View view = entry.getValue();
            view.setVisibility(GONE);
            // 选择类的输入框需要重置为默认文本; auditRoleUserId keeps its pick in mUserRoleBean, so
            // its text stays.
            if (!entry.getKey().equals("remark") && !entry.getKey().equals("auditRoleUserId")) {
                EditText editText = getEditText(entry.getKey());
                if (editText != null) {
                    handleHintText(editText, entry.getKey());
                }
            }
        }

        // A tab's view list may name ids with no row, which are skipped; rows are shown in the
        // container's fixed order, not the list's.
        for (int i = 0; i < viewList.size(); i++) {
            String propertyId = viewList.get(i).getPropertyId();
            View view = mViewMapArray.get(propertyId);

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

    private View getGrayBand() {
        View view = new View(mContext);
        view.setBackgroundColor(ResourceUtil.getColor(R.color.foundation_color_F8F8F8));
        return view;
    }

    /**
     * Attaches a click handler to a picker row so the caller can open its chooser; it does nothing
     * if there is no callback or no row for the id.
     */
    public void addClickListener(String propertyId) {
        View view = mViewMapArray.get(propertyId);
        if (mCallback != null && null != view) {
            if ("auditUserId".equals(propertyId)
                    || "auditRoleId".equals(propertyId)
                    || "auditRoleUserId".equals(propertyId)
                    || "questionType".equals(propertyId)
                    || "auditOrgId".equals(propertyId)
            ) {
                EditText text = view.findViewById(R.id.select_handler);    // 添加选择处理人的点击事件
                if (text != null) {
                    text.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // Sends the property id and tab id so the caller knows which field to
                            // fill and can answer through one of the update methods.
                            mCallback.clicked(v, propertyId, mCurrentTabId);
                        }
                    });
                }
            }

            // Points the image row's grid delegate back at this container.
            if ("imageList".equals(propertyId)) {
                mPhotoLayout = view.findViewById(R.id.add_photos);
                mPhotoLayout.setDelegate(this);
            }

        }
    }

    /**
     * 根据不同类型生成默认文本
     */
    private void handleHintText(EditText editText, String propertyId) {
        editText.setText("");
        if ("auditUserId".equals(propertyId)) {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_handler));
        } else if ("auditRoleId".equals(propertyId)) {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_handler_role));
        } else if ("questionType".equals(propertyId)) {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_question_type));
        } else if ("auditRoleUserId".equals(propertyId)) {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_user_role_id));
        } else if ("auditOrgId".equals(propertyId)) {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_org));
        }
    }

    /**
     * Finds the text field behind a row: the inner EditText of the word-limited remark box, or the
     * select_handler field of a picker row; null for any other id or a missing row.
     */
    private EditText getEditText(String viewType) {
        EditText editText = null;
        View view = mViewMapArray.get(viewType);
        if (view == null) {
            return null;
        }

        if (viewType.equals("remark")) {
            WordLimitEditText wordLimit = view.findViewById(R.id.word_edit);
            editText = wordLimit.getEditText();
        } else if (viewType.equals("auditUserId")
                || viewType.equals("auditRoleId")
                || viewType.equals("questionType")
                || viewType.equals("auditRoleUserId")
                || viewType.equals("auditOrgId")
        ) {
            editText = view.findViewById(R.id.select_handler);
        }

        return editText;
    }

    /**
     * Returns the map itself, so later picks and tab switches change what the caller holds.
     */
    public HashMap<String, Object> getValueMap() {
        return mValueMap;
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        if (mCallback != null) {
            mCallback.onClickAddNinePhotoItem(sortableNinePhotoLayout, view, position, models, mCurrentTabId);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        if (mCallback != null) {
            mCallback.onClickDeleteNinePhotoItem(sortableNinePhotoLayout, view, position, model, models, mCurrentTabId);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        if (mCallback != null) {
            mCallback.onClickNinePhotoItem(sortableNinePhotoLayout, view, position, model, models, mCurrentTabId);
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        if (mCallback != null) {
            mCallback.onNinePhotoItemExchanged(sortableNinePhotoLayout, fromPosition, toPosition, models, mCurrentTabId);
        }
    }

    /**
     * Appends picked image paths to the grid; ignored when no image row was built.
     */
    public void addMoreData(ArrayList<String> models) {
        if (photoLayout != null) {
            photoLayout.addMoreData(models);
        }
    }

    /**
     * Finds the current tab's view list by id and returns null when the tab is missing or lists no
     * properties.
     */
    public Map<String, Object> getBody() {
        List<ViewType> viewList = null;
        for (TabEntity tabEntity : mTabList) {
            if (mCurrentTabId == tabEntity.getId()) {
                viewList = tabEntity.getViewTypeList();
                break;
            }
        }


        if (!ObjectUtils.isEmpty(viewList)) {

            List<String> propertyIdList = new ArrayList<>();
            for (ViewType viewType : viewList) {
                propertyIdList.add(viewType.getPropertyId());
            }

            // 如果 auditUserId 和 auditRoleId 都存在的话, 则必须且只能选择其中一个.
            if (propertyIdList.contains("auditUserId") && propertyIdList.contains("auditRoleId")) {
                EditText editText_audit_user_id = getEditText("auditUserId");
                EditText editText_audit_role_id = getEditText("auditRoleId");
                if (editText_audit_user_id != null && editText_audit_role_id != null) {
                    if (!TextUtils.isEmpty(editText_audit_user_id.getText().toString()) && !TextUtils.isEmpty(editText_audit_role_id.getText().toString())) {
                        ToastUtil.show(ResourceUtil.getString(R.string.foundation_service_only_selected_one_2));
                        return null;
                    } else if (TextUtils.isEmpty(editText_audit_user_id.getText().toString()) && TextUtils.isEmpty(editText_audit_role_id.getText().toString())) {
                        ToastUtil.show(ResourceUtil.getString(R.string.foundation_service_selected_one_2));
                        return null;
                    }
                }
            }

            // Checks required fields in the tab's list order and stops at the first empty one with
            // a toast matching its hint.
            for (ViewType viewType : viewList) {
                String propertyId = viewType.getPropertyId();
                if (viewType.isRequired()) {
                    if (propertyId.equals("auditUserId")) {
                        EditText editText = getEditText(propertyId);
                        if (editText != null && TextUtils.isEmpty(editText.getText().toString())){
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_handler));
                            return null;
                        }
                    }

                    if (propertyId.equals("auditRoleId")) {
                        EditText editText = getEditText(propertyId);
                        if (editText != null && TextUtils.isEmpty(editText.getText().toString())){
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_handler_role));
                            return null;
                        }
                    }

                    if (propertyId.equals("auditRoleUserId")) {
                        EditText editText = getEditText(propertyId);
                        if (editText != null && TextUtils.isEmpty(editText.getText().toString())){
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_user_role_id));
                            return null;
                        }
                    }

                    if (propertyId.equals("questionType")) {
                        EditText editText = getEditText(propertyId);
                        if (editText != null && TextUtils.isEmpty(editText.getText().toString())){
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_question_type));
                            return null;
                        }
                    }

                    if (propertyId.equals("auditOrgId")) {
                        EditText editText = getEditText(propertyId);
                        if (editText != null && TextUtils.isEmpty(editText.getText().toString())){
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_org));
                            return null;
                        }
                    }

                    if (propertyId.equals("remark")) {
                        EditText editText = getEditText("remark");
                        if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_inspection_hint));
                            return null;
                        }
                    }

                    if (propertyId.equals("videoUrl")) {
                        if (this.singleVideoPickLayout != null && TextUtils.isEmpty(this.singleVideoPickLayout.getVideoUrl())) {
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_video));
                            return null;
                        }
                    }

                    // An empty grid fails only when the out id is neither "flow3" nor "flow9"; for
                    // those two outcomes images stay optional even when required.
                    if (propertyId.equals("imageList")) {
                        boolean isList = this.photoLayout != null && CollectionUtil.isEmpty(this.photoLayout.getData());
                        boolean isFlow = mCurrentOutId.equals("flow3") || mCurrentOutId.equals("flow9");
                        if (isList && !isFlow) {
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_image));
                            return null;
                        }
                    }
                }
            }

            // Copies the current inputs into the task-out map after validation; these come from
            // the views directly rather than from pick callbacks.
            EditText remarkText = getEditText("remark");
            if (null != remarkText) {
                mTaskOutMap.put("remark", remarkText.getText().toString());
            }

            if (null != singleVideoPickLayout && !TextUtils.isEmpty(singleVideoPickLayout.getVideoUrl())) {
                mTaskOutMap.put("videoUrl", singleVideoPickLayout.getVideoUrl());
            }

            // Overwrites any auditRoleUserId value stored earlier with the value of the last
            // picked tree node.
            if (null != mUserRoleBean) {
                mTaskOutMap.put("auditRoleUserId", mUserRoleBean.getValue());
            }

            if (null != photoLayout && !CollectionUtil.isEmpty(photoLayout.getData())) {
                mTaskOutMap.put("imageList", photoLayout.getData());
            }

            // Only ids listed by the current tab reach the body, so values for hidden rows are
            // left out.
            return filterByTab(viewList);
        } else {
            return null;
        }
    }

    /**
     * 根据tab类型进行过滤
     */
    private Map<String, Object> filterByTab(List<ViewType> viewList) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> taskOut = new HashMap<>();
        for (ViewType viewType : viewList) {
            String propertyId = viewType.getPropertyId();
            if ("auditOrgId".equals(propertyId)
                    || "auditRoleId".equals(propertyId)
                    || "auditUserId".equals(propertyId)
                    || "auditRoleUserId".equals(propertyId)
                    || "imageList".equals(propertyId)
                    || "videoUrl".equals(propertyId)
                    || "remark".equals(propertyId)) {
                taskOut.put(propertyId, mTaskOutMap.get(propertyId));
            } else {
                params.put(propertyId, mValueMap.get(propertyId));
            }
        }
        // 添加一个转出类型的id
        taskOut.put("id", mCurrentTabId);

        // 添加转出时的数据
        ProcessEntity.TaskOutListBean beanById = getCurrent();
        if (beanById != null) {
            // 添加提交时的标记
            taskOut.put("isForward", beanById.isIsForward());
            taskOut.put("outId", beanById.getOutId());
            taskOut.put("outName", beanById.getOutName());
            taskOut.put("targetTaskDefId", beanById.getTargetTaskDefId());
        }
        params.put("taskOut", taskOut);
        params.put("taskDefId", mEntity.getTaskDefId());
        return params;
    }

    /**
     * Joins the chosen names with commas and drops the trailing comma, so names A and B give
     * "A,B," and then "A,B". An empty list, or a first name that is empty so the first comma sits
     * at index 0, restores the hint instead. The id list is stored either way.
     */
    public void updateRoleUserEditTextValue(String propertyId, List<ProcessEntity.TaskOutListBean.AuditListBean> auditRoleList) {
        EditText editText = getEditText(propertyId);
        if (editText != null) {
            StringBuilder stringBuilder = new StringBuilder();
            List<Integer> idList = new ArrayList<>();
            for (ProcessEntity.TaskOutListBean.AuditListBean bean : auditRoleList) {
                stringBuilder.append(bean.getName());
                stringBuilder.append(',');
                idList.add(bean.getId());
            }
            if (stringBuilder.length() > 0 && stringBuilder.indexOf(",") > 0) {
                editText.setText(stringBuilder.substring(0, stringBuilder.lastIndexOf(",")));
            } else {
                handleHintText(editText, propertyId);
            }
            mValueMap.put(propertyId, idList);
        }

        this.auditRoleList = auditRoleList;
    }

    /**
     * Same name join as above, except any comma in the text is enough to keep it, so the hint
     * returns only for an empty list.
     */
    public void updateRoleEditTextValue(String propertyId, List<ProcessEntity.RoleListBean> roleList) {
        EditText editText = getEditText(propertyId);
        if (editText != null) {
            StringBuilder stringBuilder = new StringBuilder();
            List<Integer> idList = new ArrayList<>();
            for (ProcessEntity.RoleListBean bean : roleList) {
                stringBuilder.append(bean.getName());
                stringBuilder.append(',');
                idList.add(bean.getId());
            }
            if (stringBuilder.lastIndexOf(",") >= 0) {
                editText.setText(stringBuilder.substring(0, stringBuilder.lastIndexOf(",")));
            } else {
                handleHintText(editText, propertyId);
            }
            mValueMap.put(propertyId, idList);
        }
    }

    /**
     * @param propertyId 属性id
     */
    public void updateAreaEditTextValue(String propertyId, TreeNode nodeInfo) {
        if (nodeInfo.getNodeEntity() == null) {
            return;
        }
        EditText editText = getEditText(propertyId);
        if (nodeInfo.getNodeEntity() instanceof ProcessEntity.RepairTypeTreeBean) {
            ProcessEntity.RepairTypeTreeBean bean = (ProcessEntity.RepairTypeTreeBean) nodeInfo.getNodeEntity();
            if (editText != null) {
                editText.setText(bean.getTitle());
            }

            mUserRoleBean = bean;
            mTaskOutMap.put(propertyId, bean.getValue());
        }
    }

    /**
     * Shows the chosen name and swaps the jump arrow for the delete icon. A questionType pick
     * stores its int value in mValueMap, sent at the top level; every other id stores the bean id
     * in mTaskOutMap, sent under taskOut.
     */
    public void updateAudioEditTextValue(String propertyId, ProcessEntity.TaskOutListBean.AuditListBean bean) {
        View item = mViewMapArray.get(propertyId);
        if (item != null) {
            EditText editText = item.findViewById(R.id.select_handler);
            ImageView jump = item.findViewById(R.id.jump);
            ImageView delete = item.findViewById(R.id.delete);
            if (editText != null) {
                editText.setText(bean.getName());
                if (propertyId.equals("questionType")) {
                    mValueMap.put(propertyId, bean.getValueInt());
                } else {
                    mTaskOutMap.put(propertyId, bean.getId());
                }
                jump.setVisibility(GONE);
                delete.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Ignored when the form has no video row.
     */
    public void setSingleVideoUrl(String videoUrl) {
        if (singleVideoPickLayout != null) {
            singleVideoPickLayout.setVideoUrl(videoUrl);
        }
    }

    /**
     * Looks up the selected outcome in the entity by id; null when no entry matches.
     */
    private ProcessEntity.TaskOutListBean getCurrent() {
        for (ProcessEntity.TaskOutListBean taskOutListBean : mEntity.getTaskOutList()) {
            if (taskOutListBean.getId() == mCurrentTabId) {
                return taskOutListBean;
            }
        }
        return null;
    }

    private void dismissDialog(TimePicker timePicker) {
        ((BasePickerDialog) timePicker.dialog()).dismiss();
    }

    @Override
    public void onVideoDelete() {
        if (mCallback != null) {
            mCallback.onVideoDelete();
        }
    }

    @Override
    public void onVideoCapture() {
        if (mCallback != null) {
            mCallback.onVideoCapture(singleVideoPickLayout);
        }
    }

    @Override
    public void onVideoPick() {
        if (mCallback != null) {
            mCallback.onVideoPick(singleVideoPickLayout);
        }
    }

    /**
     * Returns the last list given to updateRoleUserEditTextValue, or null before any call.
     */
    public List<ProcessEntity.TaskOutListBean.AuditListBean> getAuditRoleList() {
        return auditRoleList;
    }

    /**
     * Implemented by the screen that hosts the form; it opens choosers and media pickers for the
     * row that raised the event, and most methods carry the current tab id.
     */
    public interface ViewClickCallback {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models, int currentTabId);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models, int currentTabId);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models, int currentTabId);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models, int currentTabId);

        void clicked(View view, String propertyId, int currentTabId);

        void onVideoCapture(SingleVideoPickLayout singleVideoPickLayout);

        void onVideoPick(SingleVideoPickLayout singleVideoPickLayout);

        void onVideoDelete();
    }
}
