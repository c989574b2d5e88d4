/*
 * Drives a screen for creating a new assignment or editing an existing one, chosen by the id
 * passed to newInstance, where 0 means a new one. setupUI reads the id and status from the
 * arguments and wires the click listeners. loadData then fetches base data that fills the type
 * list, decides which buttons show, and decides which fields stay editable. Picking a type goes
 * through SinglePickFragment and comes back through onFragmentResult, which updates
 * mAssignmentTypeId for the commit handler. Save, finish and delete each call the API, and on
 * success they return a needRefresh result with RESULT_CODE and go back.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.picker.BasePickerDialog;
import top.torrovio.base.widget.picker.TimePickerHelper;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentAssignmentAddBinding;
import top.torrovio.zhengzhiquality.entity.AssignmentBaseDataEntity;
import top.torrovio.zhengzhiquality.entity.AssignmentTypeEntity;
import top.torrovio.zhengzhiquality.entity.LineEntity;
import top.torrovio.zhengzhiquality.entity.SinglePickEntity;
import top.torrovio.zhengzhiquality.entity.TopicItemEntity;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentAddViewModel;

public class AssignmentAddFragment extends BaseSupportFragment<ZhengzhiqualityFragmentAssignmentAddBinding, AssignmentAddViewModel>
{
    /**
     * Result code sent to the opening screen, along with a needRefresh flag, after a save, finish
     * or delete succeeds.
     */
    public final static int RESULT_CODE = 101;
    /**
     * Request code for the type picker; onFragmentResult matches it to know the returned bundle
     * holds the chosen SinglePickEntity.
     */
    public final static int SELECT_TYPE_CODE = 1;

    /**
     * Filled only by a successful loadData; until then it is null, so tapping the type field shows
     * the empty-type toast instead of opening the picker.
     */
    private List<AssignmentTypeEntity> mAssignmentTypeList;
    /**
     * 0 marks a new assignment: loadData then preselects the first type and unlocks every field,
     * and save sends id 0 to the server.
     */
    private int                        mAssignmentId     = 0;
    /**
     * 0 means no type chosen, and the commit handler refuses to save while it stays 0; loadData or
     * the picker result replaces it.
     */
    private int                        mAssignmentTypeId = 0;
    /**
     * The -1 start value is always overwritten in setupUI, which stores 0 when there are no
     * arguments; in edit mode with saving allowed, 1 and 2 select which fields stay editable.
     */
    private int                        mAssignmentStatus = -1;
    /**
     * Kept across commit attempts and cleared at the start of each one, so keys from an earlier
     * attempt never reach a later request body.
     */
    private Map<String, Object>        mRequestMap       = new HashMap<>();

    /**
     * The keys "id" and "status" must match the ones setupUI reads back.
     */
    public static AssignmentAddFragment newInstance(int assignmentId, int assignmentStatus)
    {
        AssignmentAddFragment fragment = new AssignmentAddFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", assignmentId);
        bundle.putInt("status", assignmentStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable()
    {
        return BR.AssignmentAddPageVM;
    }

    @Override
    protected AssignmentAddViewModel getModel()
    {
        return ViewModelProviders.of(this).get(AssignmentAddViewModel.class);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.zhengzhiquality_fragment_assignment_add;
    }

    @Override
    protected String getTitle()
    {
        return getString(R.string.qualitymanagement_add_assignment);
    }

    @Override
    protected void setupUI()
    {
        // Arguments are read here, before loadData runs, because loadData branches on both values.
        mAssignmentId = getArguments() == null ? 0 : getArguments().getInt("id");
        mAssignmentStatus = getArguments() == null ? 0 : getArguments().getInt("status");
        this.setClickListener();
    }

    private void setClickListener()
    {
        mBinding.type.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // The list only exists after loadData succeeds, so an early tap or a failed load
                // ends here.
                if (CollectionUtil.isEmpty(mAssignmentTypeList))
                {
                    ToastUtil.show(getString(R.string.qualitymanagement_type_empty));
                    return;
                }
                // Each type becomes a SinglePickEntity whose id is the numeric type and whose name
                // is the display name; onFragmentResult reads those same two values back.
                ArrayList<SinglePickEntity> pickDataList = new ArrayList<>();
                for (AssignmentTypeEntity entity : mAssignmentTypeList)
                {
                    pickDataList.add(new SinglePickEntity(entity.getType(), entity.getTypeName()));
                }
                startForResult(SinglePickFragment.newInstance(pickDataList), SELECT_TYPE_CODE);
            }
        });
        mBinding.month.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Only year and month are kept: the callback formats the picked Date itself and
                // writes the text straight into the month field, which the commit handler later
                // reads back unchanged.
                TimePickerHelper.createDialog(getContext(), 3, "yyyy-MM", "请选择日期", 2, (picker, date, formattedTime) ->
                {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                    String dateString = simpleDateFormat.format(date);
                    mBinding.month.setChooseContent(dateString);

                    // The picker dialog is dismissed from inside the callback, after the text is
                    // set.
                    BasePickerDialog pickerDialog = (BasePickerDialog) picker.dialog();
                    pickerDialog.dismiss();
                }).show();
            }
        });
        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Checks run in the order name, type, month; a failed month check returns after
                // id, name and type are already in the map, which the clear on the next attempt
                // removes.
                mRequestMap.clear();
                String name = mBinding.name.getText().toString();
                if (TextUtils.isEmpty(name))
                {
                    ToastUtil.show(getString(R.string.qualitymanagement_edit_assignment_name));
                    return;
                }
                // A new assignment passes this check without opening the picker if loadData
                // preselected the first type.
                if (mAssignmentTypeId == 0)
                {
                    ToastUtil.show(getString(R.string.qualitymanagement_select_type));
                    return;
                }
                mRequestMap.put("id", mAssignmentId);
                mRequestMap.put("taskName", name);
                mRequestMap.put("type", mAssignmentTypeId);

                String month = mBinding.month.getContent();
                if (TextUtils.isEmpty(month))
                {
                    ToastUtil.show(getString(R.string.qualitymanagement_select_month));
                    return;
                }
                mRequestMap.put("month", month);
                // The map becomes the JSON request body, holding id, taskName, type and month.
                RequestBody requestBody = ParamsBuilder.builder().put(mRequestMap).buildBody();
                enqueue(getApi(QualityManagementApi.class).saveAssignment(requestBody), new NetWorkDelegate.BaseEnqueueCall<Object>()
                {
                    @Override
                    public void onSuccess(ResponseBean<Object> res)
                    {
                        // The server message is shown, then the needRefresh result is set before
                        // popping back, so the opening screen receives it when this fragment
                        // closes.
                        ToastUtil.show(res.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("needRefresh", true);
                        setFragmentResult(RESULT_CODE, bundle);
                        _mActivity.onBackPressedSupport();
                    }

                    @Override
                    public void onFailure(Throwable t, ResponseBean<Object> res)
                    {
                        // A failed save only shows the server message; the form keeps its input so
                        // the user can try again.
                        ToastUtil.show(res.getMsg());
                    }
                });
            }
        });

        mBinding.finishBtn.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Finishing asks for confirmation first; only the right-hand confirm button calls
                // the API, and the left button's handler is empty.
                MyDialog myDialog = new MyDialog(mContext);
                myDialog.setContent(ResourceUtil.getString(R.string.qualitymanagement_finish_assignment_ok))
                        .setLeftText(ResourceUtil.getString(R.string.foundation_cancel)).setRightText(ResourceUtil.getString(R.string.foundation_confirm))
                        .setBottomListener(new MyDialog.OnClickBottomListener()
                        {
                            @Override
                            public void onRightClick()
                            {
                                // Uses the id given at creation; loadData shows this button only
                                // when the server's showEnd flag is true.
                                enqueue(getApi(QualityManagementApi.class).finishAssignment(mAssignmentId), new NetWorkDelegate.BaseEnqueueCall<Object>()
                                {
                                    @Override
                                    public void onSuccess(ResponseBean<Object> res)
                                    {
                                        ToastUtil.show(res.getMsg());
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("needRefresh", true);
                                        setFragmentResult(RESULT_CODE, bundle);
                                        // Same exit path as a save: needRefresh result, then back.
                                        _mActivity.onBackPressedSupport();
                                    }

                                    @Override
                                    public void onFailure(Throwable t, ResponseBean<Object> res)
                                    {
                                        ToastUtil.show(res.getMsg());
                                    }
                                });
                            }

                            // Cancelling takes no action here.
                            @Override
                            public void onLeftClick()
                            {
                            }
                        });
                myDialog.show();
            }
        });

        mBinding.deleteBtn.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Delete follows the same confirm-then-call pattern as finish, with visibility
                // driven by the server's showDelete flag.
                MyDialog myDialog = new MyDialog(mContext);
                myDialog.setContent(ResourceUtil.getString(R.string.qualitymanagement_delete_assignment_ok))
                        .setLeftText(ResourceUtil.getString(R.string.foundation_cancel)).setRightText(ResourceUtil.getString(R.string.foundation_confirm))
                        .setBottomListener(new MyDialog.OnClickBottomListener()
                        {
                            @Override
                            public void onRightClick()
                            {
                                // Sends the id given at creation.
                                enqueue(getApi(QualityManagementApi.class).deleteAssignment(mAssignmentId), new NetWorkDelegate.BaseEnqueueCall<Object>()
                                {
                                    @Override
                                    public void onSuccess(ResponseBean<Object> res)
                                    {
                                        ToastUtil.show(res.getMsg());
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("needRefresh", true);
                                        setFragmentResult(RESULT_CODE, bundle);
                                        // After a delete, the needRefresh flag lets the opening
                                        // screen reload its list.
                                        _mActivity.onBackPressedSupport();
                                    }

                                    @Override
                                    public void onFailure(Throwable t, ResponseBean<Object> res)
                                    {
                                        ToastUtil.show(res.getMsg());
                                    }
                                });
                            }

                            @Override
                            public void onLeftClick()
                            {
                            }
                        });
                myDialog.show();
            }
        });
    }

    @Override
    protected void loadData()
    {
        // A failed load shows the server message and the layout keeps its defaults. For a new
        // assignment the call is made with id 0.
        enqueue(getApi(QualityManagementApi.class).getAssignmentBaseData(mAssignmentId), new NetWorkDelegate.BaseEnqueueCall<AssignmentBaseDataEntity>()
        {
            @Override
            public void onSuccess(ResponseBean<AssignmentBaseDataEntity> res)
            {
                // Null data returns early, leaving the type list null and the layout in its
                // default state.
                AssignmentBaseDataEntity entity = res.getData();
                if (entity == null)
                {
                    return;
                }
                // Stored for the type picker; it is refreshed on every successful load.
                mAssignmentTypeList = entity.getTaskTypeList();
                // Delete and finish visibility come from server flags in both modes, so a new
                // assignment shows them only if the server says so.
                mBinding.deleteBtn.setVisibility(entity.isShowDelete() ? View.VISIBLE : View.GONE);
                mBinding.finishBtn.setVisibility(entity.isShowEnd() ? View.VISIBLE : View.GONE);

                mBinding.name.setText(entity.getTaskName());

                // New assignment: the first type is preselected, every field is unlocked and save
                // is always offered, whatever the server's showSave flag says.
                if (mAssignmentId == 0)
                {
                    List<AssignmentTypeEntity> typeList = entity.getTaskTypeList();
                    if (!CollectionUtil.isEmpty(typeList))
                    {
                        // Preselecting here sets mAssignmentTypeId too, so the commit check passes
                        // unless the server sent no types.
                        AssignmentTypeEntity typeEntity = typeList.get(0);
                        mBinding.type.setChooseContent(typeEntity.getTypeName());
                        mAssignmentTypeId = typeEntity.getType();
                    }

                    mBinding.name.setEnabled(true);

                    // Mode 0 is the value this code pairs with an enabled name field.
                    mBinding.month.setMode(0);
                    mBinding.type.setMode(0);

                    mBinding.commitBtn.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Editing: showSave decides whether save is offered, and then status picks the
                    // locks, for example status 1 leaves all three fields at mode 0, status 2
                    // switches only the type to mode 1, and any other status locks the name and
                    // sets both pickers to mode 1.
                    if (entity.isShowSave())
                    {
                        mBinding.commitBtn.setVisibility(View.VISIBLE);
                        if (mAssignmentStatus == 1)
                        {
                            mBinding.name.setEnabled(true);
                            mBinding.month.setMode(0);
                            mBinding.type.setMode(0);
                        }
                        else if (mAssignmentStatus == 2)
                        {
                            mBinding.name.setEnabled(true);
                            mBinding.month.setMode(0);
                            mBinding.type.setMode(1);
                        }
                        else
                        {
                            mBinding.name.setEnabled(false);
                            mBinding.type.setMode(1);
                            mBinding.month.setMode(1);
                        }
                    }
                    else
                    {
                        // Without save permission, every field is locked and the commit button
                        // hidden, whatever the status.
                        mBinding.name.setEnabled(false);
                        mBinding.type.setMode(1);
                        mBinding.month.setMode(1);
                        mBinding.commitBtn.setVisibility(View.GONE);
                    }

                    // The stored type comes from the server, so a save without touching the picker
                    // keeps it; the shown name is looked up in the list and is empty when no entry
                    // matches.
                    mAssignmentTypeId = entity.getType();
                    mBinding.type.setChooseContent(getTypeNameByType(entity.getType(), entity.getTaskTypeList()));
                    // The month shown is the server's text, and the commit handler reads it back
                    // unchanged.
                    mBinding.month.setChooseContent(entity.getMonth());
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<AssignmentBaseDataEntity> res)
            {
                ToastUtil.show(res.getMsg());
            }
        }, false);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        // A null bundle, for example when the picker closes without a choice, leaves the current
        // type unchanged.
        if (data == null)
        {
            return;
        }
        if (requestCode == SELECT_TYPE_CODE)
        {
            // The picker returns its choice under the key "entity"; its id becomes the type that
            // the commit sends.
            SinglePickEntity type = data.getParcelable("entity");
            mAssignmentTypeId = type.getId();
            mBinding.type.setChooseContent(type.getName());
        }
    }

    /**
     * Sets the month text to empty, which the commit handler would then reject.
     */
    private void clearSelectedMonth()
    {
        mBinding.month.setChooseContent("");
    }

    /**
     * Linear search that returns the first match's name, or an empty string when the list is null
     * or no entry has the type.
     */
    private String getTypeNameByType(int type, List<AssignmentTypeEntity> list)
    {
        String ret = "";
        if (list == null)
        {
            return ret;
        }
        for (AssignmentTypeEntity entity : list)
        {
            if (entity.getType() == type)
            {
                ret = entity.getTypeName();
                break;
            }
        }
        return ret;
    }

    /**
     * Same lookup pattern for topics, matching on the topic id and returning an empty string when
     * the list is null or nothing matches.
     */
    private String getTopicNameByTopicId(int topicId, List<TopicItemEntity> list)
    {
        String ret = "";
        if (list == null)
        {
            return ret;
        }
        for (TopicItemEntity entity : list)
        {
            if (entity.getTopicId() == topicId)
            {
                ret = entity.getTopicName();
                break;
            }
        }
        return ret;
    }

    /**
     * Same lookup pattern for lines, matching getId against lineId; a null list or no match yields
     * an empty string.
     */
    private String getLineNameByLineId(int lineId, List<LineEntity> list)
    {
        String ret = "";
        if (list == null)
        {
            return ret;
        }
        for (LineEntity entity : list)
        {
            if (entity.getId() == lineId)
            {
                ret = entity.getLineName();
                break;
            }
        }

        return ret;
    }

}
