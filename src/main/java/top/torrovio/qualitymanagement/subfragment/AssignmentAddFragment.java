/*
 * Shows a form for creating or editing a quality-management assignment, and for finishing or
 * deleting an existing one. setupUI reads the assignment id and status from the arguments, then
 * loadData fetches base data (type, topic and line lists plus any saved values) and decides which
 * inputs are editable and which buttons show. Picker screens report back through onFragmentResult,
 * which updates the shared selection fields; setLayoutVisibilityByAssignment shows only the inputs
 * the chosen type needs and clears the rest. The commit button validates the fields per type and
 * posts them, and a successful save, finish or delete returns RESULT_CODE with needRefresh before
 * going back.
 */
package top.torrovio.qualitymanagement.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.picker.BasePickerDialog;
import top.torrovio.base.widget.picker.TimePickerHelper;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.api.QualityManagementApi;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentAssignmentAddBinding;
import top.torrovio.qualitymanagement.entity.AssignmentBaseDataEntity;
import top.torrovio.qualitymanagement.entity.AssignmentTypeEntity;
import top.torrovio.qualitymanagement.entity.LineEntity;
import top.torrovio.qualitymanagement.entity.SinglePickEntity;
import top.torrovio.qualitymanagement.entity.TopicItemEntity;
import top.torrovio.qualitymanagement.viewmodel.AssignmentAddViewModel;

/**
 * Data-bound fragment; the four small overrides below supply the binding variable id, the view
 * model, the layout and the title for the generic binding and view model types.
 */
public class AssignmentAddFragment extends BaseSupportFragment<QualitymanagementFragmentAssignmentAddBinding, AssignmentAddViewModel> {

    /**
     * Option lists from the base-data response; they stay null until loadData's success callback
     * assigns them, so each picker checks its list before opening.
     */
    private List<AssignmentTypeEntity> mAssignmentTypeList;
    private List<TopicItemEntity> mSubjectList;
    private List<LineEntity> mLineList;

    /**
     * Current selections. mAssignmentId 0 means a new assignment, and the other ids use 0 for
     * nothing selected, which the commit checks rely on.
     */
    private int mAssignmentId = 0;
    private int mAssignmentTypeId = 0;
    private int mLineId = 0;
    private int mSubjectId = 0;
    private int mCommunityId = 0;
    /**
     * Status from the arguments: 1 and 2 choose the editable setups in loadData, and any other
     * value locks the form when editing. The -1 default is overwritten in setupUI.
     */
    private int mAssignmentStatus = -1;
    /**
     * Reused request map; it is cleared at the start of every commit so keys left from an earlier
     * attempt with another type, such as month or lineId, are not sent.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Result code sent back with needRefresh=true after a successful save, finish or delete.
     */
    public static final int RESULT_CODE = 101;

    /**
     * Request codes that onFragmentResult uses to tell the picker results apart.
     */
    public static final int SELECT_TYPE_CODE = 1;
    public static final int SELECT_SUBJECT_CODE = 2;
    public static final int SELECT_COMMUNITY_CODE = 3;
    public static final int SELECT_LINE_CODE = 4;

    /**
     * Both values go into the arguments bundle under "id" and "status"; pass id 0 to create a new
     * assignment.
     */
    public static AssignmentAddFragment newInstance(int id,int status) {
        AssignmentAddFragment fragment = new AssignmentAddFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.AssignmentAddPageVM;
    }

    @Override
    protected AssignmentAddViewModel getModel() {
        return ViewModelProviders.of(this).get(AssignmentAddViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qualitymanagement_fragment_assignment_add;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.qualitymanagement_add_assignment);
    }

    @Override
    protected void setupUI() {
        // Missing arguments give id 0, which means create mode, and status 0.
        mAssignmentId = getArguments() == null ? 0 : getArguments().getInt("id");
        mAssignmentStatus = getArguments() != null ? getArguments().getInt("status") : 0;
        setClickListener();
    }

    private void setClickListener(){
        mBinding.type.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Stops the picker from opening before loadData has filled the list, or when the
                // server sent no types.
                if(CollectionUtil.isEmpty(mAssignmentTypeList)){
                    ToastUtil.show(getString(R.string.qualitymanagement_type_empty));
                    return;
                }

                ArrayList<SinglePickEntity> list = new ArrayList<>();
                for(AssignmentTypeEntity entity : mAssignmentTypeList){
                    // The type code, not a list index, becomes the pick id, so the result can go
                    // straight to setLayoutVisibilityByAssignment.
                    list.add(new SinglePickEntity(entity.getType(),entity.getTypeName()));
                }
                startForResult(SinglePickFragment.newInstance(list),SELECT_TYPE_CODE);
            }
        });

        mBinding.subject.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Subject choices depend on the line: the picker is given mLineId, so a line must
                // be chosen first. mSubjectList is only checked for emptiness here and is not
                // passed on.
                if(CollectionUtil.isEmpty(mSubjectList)){
                    ToastUtil.show(getString(R.string.qualitymanagement_subject_empty));
                    return;
                }
                if (mLineId == 0) {
                    ToastUtil.show(getString(R.string.qualitymanagement_select_line));
                    return;
                }
                startForResult(SubjectPickFragment.newInstance(mLineId),SELECT_SUBJECT_CODE);
            }
        });

        mBinding.line.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if(CollectionUtil.isEmpty(mLineList)){
                    ToastUtil.show(getString(R.string.qualitymanagement_line_empty));
                    return;
                }

                // Line ids become the pick ids, which onFragmentResult compares with mLineId.
                ArrayList<SinglePickEntity> list = new ArrayList<>();
                for(LineEntity entity : mLineList){
                    list.add(new SinglePickEntity(entity.getId(),entity.getLineName()));
                }
                startForResult(SinglePickFragment.newInstance(list),SELECT_LINE_CODE);
            }
        });

        mBinding.selectCommunity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opens the community list as an activity with SELECT_COMMUNITY_CODE; the chosen
                // item is read back from the "my_community" extra in onFragmentResult.
                ARouter.getInstance().build("/community/CommunityMainActivity")
                        .navigation(_mActivity,SELECT_COMMUNITY_CODE);
            }
        });

        mBinding.month.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The picked date is reformatted as yyyy-MM (four-digit year, two-digit month) and
                // kept only as the month view's content, which the commit reads back.
                TimePickerHelper.createDialog(getContext(), 3, "yyyy-MM", "请选择日期", 2, (picker, date, text2) -> {
                    String str = new SimpleDateFormat("yyyy-MM").format(date);
                    mBinding.month.setChooseContent(str);
                    ((BasePickerDialog) picker.dialog()).dismiss();
                }).show();
            }
        });

        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                mRequestMap.clear();
                String assignmentName = mBinding.name.getText().toString();
                if(TextUtils.isEmpty(assignmentName)){
                    ToastUtil.show(getString(R.string.qualitymanagement_edit_assignment_name));
                    return;
                }
                // Type is required for every assignment; 0 means none chosen, for example a new
                // form whose type list came back empty.
                if(mAssignmentTypeId == 0){
                    ToastUtil.show(getString(R.string.qualitymanagement_select_type));
                    return;
                }

                // For a new assignment id goes through as 0, so one save call serves both create
                // and update.
                mRequestMap.put("id",mAssignmentId);
                mRequestMap.put("taskName",assignmentName);
                mRequestMap.put("type",mAssignmentTypeId);

                // Each type adds only its own fields: 1 needs a month, 2 a line and then a
                // subject, 3 and 4 a community; any other type sends just id, name and type.
                // Validation stops at the first missing field with a toast.
                if(mAssignmentTypeId == 1){
                    String date = mBinding.month.getContent();
                    if(TextUtils.isEmpty(date)){
                        ToastUtil.show(getString(R.string.qualitymanagement_select_month));
                        return;
                    }
                    mRequestMap.put("month",date);
                }else if(mAssignmentTypeId == 2){
                    if (mLineId == 0) {
                        ToastUtil.show(getString(R.string.qualitymanagement_select_line));
                        return;
                    }
                    // lineId is added before the subject check; if that check fails nothing is
                    // sent, and the next commit clears the map anyway.
                    mRequestMap.put("lineId",mLineId);
                    if(mSubjectId == 0){
                        ToastUtil.show(getString(R.string.qualitymanagement_select_subject));
                        return;
                    }
                    mRequestMap.put("topicId",mSubjectId);
                }else if(mAssignmentTypeId == 3 || mAssignmentTypeId == 4){
                    if(mCommunityId == 0){
                        ToastUtil.show(getString(R.string.foundation_select_community));
                        return;
                    }
                    mRequestMap.put("communityId",mCommunityId);
                }
                // The whole map becomes the request body, so only the keys put above are sent.
                RequestBody params = ParamsBuilder.builder().put(mRequestMap).buildBody();

                // On success the server message is shown, the caller is told to refresh through
                // RESULT_CODE, and the fragment goes back.
                enqueue(getApi(QualityManagementApi.class).saveAssignment(params),new NetWorkDelegate.BaseEnqueueCall<Object>(){
                    @Override
                    public void onSuccess(ResponseBean<Object> data) {
                        ToastUtil.show(data.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("needRefresh",true);
                        setFragmentResult(RESULT_CODE,bundle);

                        _mActivity.onBackPressedSupport();
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<Object> data) {
                        ToastUtil.show(data.getMsg());
                    }
                });
            }
        });

        mBinding.finishBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Finishing asks for confirmation first; only the right (confirm) button sends the
                // request, using the current mAssignmentId. The button's visibility comes from
                // isShowEnd in loadData.
                MyDialog dialog = new MyDialog(mContext);
                dialog.setContent(ResourceUtil.getString(R.string.qualitymanagement_finish_assignment_ok))
                        .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
                        .setRightText(ResourceUtil.getString(R.string.foundation_confirm))
                        .setBottomListener(new MyDialog.OnClickBottomListener() {
                            // Cancel sends nothing.
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                enqueue(getApi(QualityManagementApi.class).finishAssignment(mAssignmentId), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                                    @Override
                                    public void onSuccess(ResponseBean<Object> data) {
                                        ToastUtil.show(data.getMsg());
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("needRefresh",true);
                                        setFragmentResult(RESULT_CODE,bundle);

                                        _mActivity.onBackPressedSupport();
                                    }

                                    @Override
                                    public void onFailure(Throwable e, ResponseBean<Object> data) {
                                        ToastUtil.show(data.getMsg());
                                    }
                                });
                            }
                        });
                dialog.show();
            }
        });

        mBinding.deleteBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Same confirm flow as finishing, calling deleteAssignment instead; the button
                // shows only when the base data says isShowDelete.
                MyDialog dialog = new MyDialog(mContext);
                dialog.setContent(ResourceUtil.getString(R.string.qualitymanagement_delete_assignment_ok))
                        .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
                        .setRightText(ResourceUtil.getString(R.string.foundation_confirm))
                        .setBottomListener(new MyDialog.OnClickBottomListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                enqueue(getApi(QualityManagementApi.class).deleteAssignment(mAssignmentId), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                                    @Override
                                    public void onSuccess(ResponseBean<Object> data) {
                                        ToastUtil.show(data.getMsg());
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("needRefresh",true);
                                        setFragmentResult(RESULT_CODE,bundle);

                                        _mActivity.onBackPressedSupport();
                                    }

                                    @Override
                                    public void onFailure(Throwable e, ResponseBean<Object> data) {
                                        ToastUtil.show(data.getMsg());
                                    }
                                });
                            }
                        });
                dialog.show();
            }
        });
    }

    @Override
    protected void loadData() {
        // The request carries the assignment id, so for an existing assignment it also returns the
        // saved values; a null data payload leaves the form untouched.
        enqueue(getApi(QualityManagementApi.class).getAssignmentBaseData(mAssignmentId),new NetWorkDelegate.BaseEnqueueCall<AssignmentBaseDataEntity>(){
            @Override
            public void onSuccess(ResponseBean<AssignmentBaseDataEntity> data) {
                AssignmentBaseDataEntity entity = data.getData();
                if(entity != null){
                    mAssignmentTypeList = entity.getTaskTypeList();
                    mSubjectList = entity.getTopicList();
                    mLineList = entity.getLineList();

                    // Delete and finish visibility, and the name, are applied the same way in both
                    // create and edit mode.
                    mBinding.deleteBtn.setVisibility(entity.isShowDelete() ? View.VISIBLE : View.GONE);
                    mBinding.finishBtn.setVisibility(entity.isShowEnd() ? View.VISIBLE : View.GONE);
                    mBinding.name.setText(entity.getTaskName());

                    // Create mode: the first type in the list is preselected, which also sets
                    // mAssignmentTypeId and the visible inputs. Every input gets mode 0 and the
                    // save button shows.
                    if(mAssignmentId == 0){
                        List<AssignmentTypeEntity> list = entity.getTaskTypeList();
                        if(!CollectionUtil.isEmpty(list)){
                            AssignmentTypeEntity typeEntity = list.get(0);
                            setLayoutVisibilityByAssignment(typeEntity.getType());
                            mBinding.type.setChooseContent(typeEntity.getTypeName());
                        }
                        mBinding.name.setEnabled(true);
                        mBinding.month.setMode(0);
                        mBinding.type.setMode(0);
                        mBinding.line.setMode(0);
                        mBinding.subject.setMode(0);
                        mBinding.selectCommunity.setMode(0);

                        mBinding.commitBtn.setVisibility(View.VISIBLE);
                    }else{
                        // Edit mode: isShowSave decides whether saving is allowed. With it, status
                        // 1 keeps every input in mode 0, status 2 keeps name and month in mode 0
                        // but puts type, line, subject and community in mode 1, and any other
                        // status disables the name and sets all to mode 1.
                        if(entity.isShowSave()){
                            mBinding.commitBtn.setVisibility(View.VISIBLE);
                            if (mAssignmentStatus == 1){
                                mBinding.name.setEnabled(true);
                                mBinding.month.setMode(0);
                                mBinding.type.setMode(0);
                                mBinding.line.setMode(0);
                                mBinding.subject.setMode(0);
                                mBinding.selectCommunity.setMode(0);
                            }else if (mAssignmentStatus == 2){
                                mBinding.name.setEnabled(true);
                                mBinding.month.setMode(0);
                                mBinding.type.setMode(1);
                                mBinding.line.setMode(1);
                                mBinding.subject.setMode(1);
                                mBinding.selectCommunity.setMode(1);
                            }else {
                                mBinding.name.setEnabled(false);
                                mBinding.type.setMode(1);
                                mBinding.month.setMode(1);
                                mBinding.line.setMode(1);
                                mBinding.subject.setMode(1);
                                mBinding.selectCommunity.setMode(1);
                            }
                        }else {
                            // Without save permission the form gets the same fully locked setup
                            // and the save button is hidden.
                            mBinding.name.setEnabled(false);
                            mBinding.type.setMode(1);
                            mBinding.month.setMode(1);
                            mBinding.line.setMode(1);
                            mBinding.subject.setMode(1);
                            mBinding.selectCommunity.setMode(1);

                            mBinding.commitBtn.setVisibility(View.GONE);
                        }

                        // This must run before the saved ids are restored below, because it clears
                        // community, line, subject and month for the type; calling it afterwards
                        // would wipe the values just loaded. Example: saved type 2 clears month
                        // and community, then lineId and topicId are restored.
                        setLayoutVisibilityByAssignment(entity.getType());
                        // Names are looked up in the lists from the same response; an id with no
                        // match shows an empty string.
                        mBinding.type.setChooseContent(getTypeNameByType(entity.getType(),entity.getTaskTypeList()));
                        mBinding.month.setChooseContent(entity.getMonth());
                        mCommunityId = entity.getCommunityId();
                        mBinding.selectCommunity.setChooseContent(entity.getCommunityName());
                        mSubjectId = entity.getTopicId();
                        mBinding.subject.setChooseContent(getTopicNameByTopicId(entity.getTopicId(),entity.getTopicList()));
                        mLineId = entity.getLineId();
                        mBinding.line.setChooseContent(getLineNameByLineId(entity.getLineId(),entity.getLineList()));
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<AssignmentBaseDataEntity> data) {
                ToastUtil.show(data.getMsg());
            }
        },false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A picker closed without a result bundle leaves the current selections as they are.
        if(data == null){
            return;
        }
        if(requestCode == SELECT_TYPE_CODE){
            SinglePickEntity entity = data.getParcelable("entity");

            // Goes through setLayoutVisibilityByAssignment so the new type id is stored and the
            // inputs of other types are cleared.
            setLayoutVisibilityByAssignment(entity.getId());
            mBinding.type.setChooseContent(entity.getName());

        }else if(requestCode == SELECT_SUBJECT_CODE){
            SinglePickEntity entity = data.getParcelable("entity");
            mBinding.subject.setChooseContent(entity.getName());
            mSubjectId = entity.getId();
        }else if(requestCode == SELECT_COMMUNITY_CODE){
            // The community screen returns a serializable item; a null item keeps the previous
            // community.
            CommunityEntity.ListBean entity = (CommunityEntity.ListBean)data.getSerializable("my_community");
            if(entity != null){
                mCommunityId = entity.getId();
                mBinding.selectCommunity.setChooseContent(entity.getName());
            }
        }else if(requestCode == SELECT_LINE_CODE){
            SinglePickEntity entity = data.getParcelable("entity");
            if(entity.getId() > 0 && entity.getId() != mLineId){
                mBinding.line.setChooseContent(entity.getName());
                mLineId = entity.getId();
                mSubjectId = 0;
                mBinding.subject.setChooseContent("");
            }
        }
    }

    /**
     * Sets mAssignmentTypeId, shows the inputs for that type and resets the state behind the
     * hidden ones, so a commit cannot send values left over from another type.
     */
    private void setLayoutVisibilityByAssignment(int assignmentTypeId){
        mAssignmentTypeId = assignmentTypeId;
        switch (mAssignmentTypeId){
            // Month only; clearSelectedSubject also clears the line.
            case 1:
                mBinding.month.setVisibility(View.VISIBLE);
                mBinding.subject.setVisibility(View.GONE);
                mBinding.line.setVisibility(View.GONE);
                mBinding.selectCommunity.setVisibility(View.GONE);

                clearSelectedCommunity();
                clearSelectedSubject();
                break;
            // Line and subject; the current line and subject are kept, so choosing type 2 again
            // does not lose them.
            case 2:
                mBinding.month.setVisibility(View.GONE);
                mBinding.subject.setVisibility(View.VISIBLE);
                mBinding.line.setVisibility(View.VISIBLE);
                mBinding.selectCommunity.setVisibility(View.GONE);

                clearSelectedMonth();
                clearSelectedCommunity();
                break;
            // Both types use only the community.
            case 3:
            case 4:
                mBinding.month.setVisibility(View.GONE);
                mBinding.subject.setVisibility(View.GONE);
                mBinding.line.setVisibility(View.GONE);
                mBinding.selectCommunity.setVisibility(View.VISIBLE);

                clearSelectedMonth();
                clearSelectedSubject();
                break;
            // Unknown type codes, including 0, hide every type-specific input and clear all of
            // them.
            default:
                mBinding.month.setVisibility(View.GONE);
                mBinding.subject.setVisibility(View.GONE);
                mBinding.line.setVisibility(View.GONE);
                mBinding.selectCommunity.setVisibility(View.GONE);

                clearSelectedCommunity();
                clearSelectedSubject();
                clearSelectedMonth();
                break;
        }
    }

    /**
     * Line and subject are cleared together because a subject is only valid for its line.
     */
    private void clearSelectedSubject(){
        mLineId = 0;
        mSubjectId = 0;
        mBinding.subject.setChooseContent("");
        mBinding.line.setChooseContent("");
    }

    /**
     * Resets the id that the commit checks for types 3 and 4, along with its label.
     */
    private void clearSelectedCommunity(){
        mCommunityId = 0;
        mBinding.selectCommunity.setChooseContent("");
    }

    /**
     * Month has no id field; the commit reads the view content, so clearing the text is enough.
     */
    private void clearSelectedMonth() {
        mBinding.month.setChooseContent("");
    }

    /**
     * Linear search that returns the first entry whose type matches, or an empty string for a null
     * list or no match; for example type 3 in a list holding only types 1 and 2 gives "".
     */
    private String getTypeNameByType(int type,List<AssignmentTypeEntity> list){
        String typeName = "";
        if(list == null){
            return typeName;
        }
        for(AssignmentTypeEntity entity : list){
            if(entity.getType() == type){
                typeName = entity.getTypeName();
                break;
            }
        }
        return typeName;
    }

    /**
     * Same lookup by topic id, used to label the saved subject.
     */
    private String getTopicNameByTopicId(int topicId,List<TopicItemEntity> list){
        String topicName = "";
        if(list == null){
            return topicName;
        }
        for(TopicItemEntity entity : list){
            if(entity.getTopicId() == topicId){
                topicName = entity.getTopicName();
                break;
            }
        }
        return topicName;
    }

    /**
     * Same lookup by line id, used to label the saved line.
     */
    private String getLineNameByLineId(int lineId,List<LineEntity> list){
        String lineName = "";
        if(list == null){
            return lineName;
        }
        for(LineEntity entity : list){
            if(entity.getId() == lineId){
                lineName = entity.getLineName();
                break;
            }
        }
        return lineName;
    }
}
