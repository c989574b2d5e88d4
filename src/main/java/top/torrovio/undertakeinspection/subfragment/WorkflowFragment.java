/*
 * Loads one workflow step by id, lets the user pick an outcome and fill its fields, and submits
 * the result. loadData fetches the step. Any reject outcome that has no visible fields gets a
 * remark field and an image field. The outcomes then go to the workflow widget in the layout. The
 * widget's click callback records the row that needs input in mCurrentBaseWorkflow, then opens
 * ServicePeopleList for a handler or organization, or the photo picker for images.
 * onFragmentResult and onActivityResult write the picked person or the uploaded image URLs back
 * into that same row. The submit button sends the step's task definition id, kept from loading,
 * together with the chosen outcome and the entered values, then closes with RESULT_CODE.
 */
package top.torrovio.undertakeinspection.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.hjq.permissions.XXPermissions;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.commontab.CustomTabEntity;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.foundation.workflow.BaseWorkflow;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.foundation.workflow.entity.FlowEntity;
import top.torrovio.undertakeinspection.BR;
import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.api.UndertakeInspectionApi;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionWorkflowBinding;
import top.torrovio.undertakeinspection.viewmodel.WorkflowViewModel;

public class WorkflowFragment extends BaseSupportFragment<UndertakeinspectionWorkflowBinding, WorkflowViewModel>
{
    /**
     * The id is stored under "workflowId", which setupUI reads back; it is used as the path value
     * both when fetching and when committing.
     */
    public static WorkflowFragment newInstance(int workflowId)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("workflowId", workflowId);
        WorkflowFragment fragment = new WorkflowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switches the container between the loading, error, empty and success layouts; tapping in the
     * empty or error layout reloads.
     */
    private StatusLayoutManager mStatusLayoutManager;

    /**
     * The widget row that last asked for input. Both result callbacks write into it, so it has to
     * be set by a widget click before they run.
     */
    private BaseWorkflow mCurrentBaseWorkflow;

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int mWorkflowId = 0;

    /**
     * Set only by a successful load with data, and sent as "taskDefId" on commit.
     */
    private String mTaskDefId;

    /**
     * Given to the caller with a null bundle after a successful commit.
     */
    public static final int RESULT_CODE = 12;

    @Override
    protected int getLayoutId()
    {
        return R.layout.undertakeinspection_workflow;
    }

    @Override
    protected int getVariable()
    {
        return BR.WorkflowFragmentVM;
    }

    @Override
    protected WorkflowViewModel getModel()
    {
        return ViewModelProviders.of(this).get(WorkflowViewModel.class);
    }

    @Override
    protected void setupUI()
    {
        if (getArguments() != null)
        {
            mWorkflowId = getArguments().getInt("workflowId");
        }
        (mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.container).setOnStatusChildClickListener(new OnStatusChildClickListener()
        {
            // Retries from the empty layout: shows the loading layout again and repeats the whole
            // fetch.
            @Override
            public void onEmptyChildClick(View view)
            {
                mStatusLayoutManager.showLoadingLayout();
                loadData();
            }

            // Same retry from the error layout that onFailure shows.
            @Override
            public void onErrorChildClick(View view)
            {
                mStatusLayoutManager.showLoadingLayout();
                loadData();
            }

            @Override
            public void onCustomerChildClick(View view)
            {

            }
        }).build()).showLoadingLayout();

        // NoDoubleClickListener drops rapid repeat taps, so a quick double tap does not send the
        // commit twice.
        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View view)
            {
                // Gives back the entered values as a map, or null, in which case nothing is sent.
                HashMap<String, Object> workflowMap = mBinding.workflow.isEmpty();

                if (workflowMap == null)
                {
                    return;
                }

                FlowEntity.TaskOutListBean taskOutListBean = mBinding.workflow.getTaskOutListBean();

                ParamsBuilder.Builder builder = ParamsBuilder.builder();
                builder.put("taskDefId", mTaskDefId);

                // These outcome keys are put after the entered values, so a form entry with the
                // same name (for example "id") is overwritten by the outcome's value.
                workflowMap.put("id", taskOutListBean.getId());
                workflowMap.put("isForward", taskOutListBean.isForward());
                workflowMap.put("outId", taskOutListBean.getOutId());
                workflowMap.put("outName", taskOutListBean.getOutName());
                workflowMap.put("targetTaskDefId", taskOutListBean.getTargetTaskDefId());

                // Resulting body: {taskDefId, taskOut: {entered values…, id, isForward, outId,
                // outName, targetTaskDefId}}.
                builder.put("taskOut", workflowMap);

                RequestBody body = builder.buildBody();

                // The workflow id goes in the path, and the body carries the step and the outcome.
                enqueue(getApi(UndertakeInspectionApi.class).commitFlow(body, mWorkflowId), new NetWorkDelegate.BaseEnqueueCall<Integer>()
                {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<Integer> bean)
                    {
                        // On failure only the server message is shown; the page stays open so the
                        // user can try again.
                        ToastUtil.show(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Integer> bean)
                    {
                        ToastUtil.show(bean.getMsg());
                        // Sets the result before popping, so the caller receives RESULT_CODE as
                        // this fragment closes.
                        WorkflowFragment.this.setFragmentResult(RESULT_CODE, null);
                        _mActivity.onBackPressedSupport();
                        LogUtil.e("commit");
                    }
                });
            }
        });
    }

    @Override
    protected void loadData()
    {
        // The flatMap rewrites the response before either callback sees it, and then passes on the
        // same bean.
        enqueue(getApi(UndertakeInspectionApi.class).getWorkFlow(mWorkflowId).flatMap(bean ->
        {
            if (bean.getData() != null)
            {
                for (FlowEntity.TaskOutListBean taskOutListBean : bean.getData().getTaskOutList())
                {
                    // An outcome matches only when its outId equals the localized reject string
                    // and it has no visible properties (null or empty). Example: such an outcome
                    // with an empty list becomes [remark (true), imageList (false)], while a
                    // reject outcome that already lists fields is left as it is.
                    if (taskOutListBean.getOutId().equals(ResourceUtil.getString(top.torrovio.foundation.R.string.foundation_reject)) && (taskOutListBean.getVisiblePropertyList() == null || taskOutListBean.getVisiblePropertyList().size() == 0))
                    {
                        List<FlowEntity.TaskOutListBean.VisiblePropertyListBean> visiblePropertyListBeans = new ArrayList<>();
                        visiblePropertyListBeans.add(new FlowEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark"));
                        visiblePropertyListBeans.add(new FlowEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList"));
                        taskOutListBean.setVisiblePropertyList(visiblePropertyListBeans);
                    }
                }
            }
            // Re-emits the bean, now modified, as a single-item stream.
            return Observable.just(bean);
        }), new NetWorkDelegate.BaseEnqueueCall<FlowEntity>()
        {
            @Override
            public void onFailure(Throwable e, ResponseBean<FlowEntity> bean)
            {
                // The error layout's retry calls loadData again.
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<FlowEntity> bean)
            {
                if (bean.getData() != null)
                {
                    mStatusLayoutManager.showSuccessLayout();
                    // Kept for the commit body, since the submit handler has no other source for
                    // it.
                    mTaskDefId = bean.getData().getTaskDefId();
                    // The outcomes are copied into a list of CustomTabEntity, so each
                    // TaskOutListBean is also a CustomTabEntity.
                    List<CustomTabEntity> selections = new LinkedList<>();
                    selections.addAll(bean.getData().getTaskOutList());
                    // The listener is set before init so it is in place before the widget builds
                    // its rows. It records the row first, because both result callbacks write into
                    // mCurrentBaseWorkflow. Flow types other than these three do nothing here.
                    mBinding.workflow.setWorkflowClick((workflow, type, selected) ->
                    {
                        mCurrentBaseWorkflow = workflow;
                        if (type == FlowType.AUDIT_USER_ID)
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type.getPropertyId());
                            // The candidate list comes from the outcome currently selected in the
                            // widget, not from the step as a whole.
                            bundle.putSerializable("entity", (Serializable) mBinding.workflow.getTaskOutListBean().getAuditUserList());
                            // Both picker branches use request code 12110, and onFragmentResult
                            // matches on it.
                            startForResult(ServicePeopleList.newInstance(bundle), 12110);
                        }
                        else if (type == FlowType.AUDIT_ORG_ID)
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type.getPropertyId());
                            bundle.putSerializable("entity", (Serializable) mBinding.workflow.getTaskOutListBean().getAuditOrgList());
                            startForResult(ServicePeopleList.newInstance(bundle), 12110);
                        }
                        else if (type == FlowType.IMAGE_LIST)
                        {
                            choicePhotoWrapper(selected);
                        }
                    });
                    // Builds the widget from the outcomes, after the click listener is already
                    // set.
                    mBinding.workflow.init(selections);
                }
                else
                {
                    // A response with no data shows the empty layout, whose tap retries.
                    mStatusLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 11;

    /**
     * 拍照或从相册选择照片
     */
    private void choicePhotoWrapper(String... selected)
    {
        // Storage and camera are both requested; if any one is denied, the callback returns and
        // the picker does not open.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        XXPermissions.with(this).permission(perms).interceptor(new PermissionInterceptor(4)).request((permissions, all) ->
        {
            if (!all)
            {
                return;
            }

            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");

            // The selection limit is 9 minus the images the row already holds: with 3 selected, up
            // to 6 more can be picked. selectedPhotos(null) opens the picker with nothing
            // pre-marked.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(9 - selected.length)
                    .selectedPhotos(null)
                    .pauseOnScroll(false).build(), RC_CHOOSE_PHOTO);

        });
    }

    /**
     * Handles the choice coming back from ServicePeopleList. A null bundle, or a bundle without an
     * entity, changes nothing.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null)
        {
            return;
        }
        if (requestCode == 12110)
        {
            FlowEntity.TaskOutListBean.ListBean auditBean = (FlowEntity.TaskOutListBean.ListBean) data.getSerializable("entity");
            if (auditBean != null)
            {
                // Stores the name for display and the id as a string: an entry with id 42 gives
                // "42".
                mCurrentBaseWorkflow.setData(auditBean.getName(), String.valueOf(auditBean.getId()));
                // Re-evaluates the widget's constraints for the flow type of the row that was just
                // filled.
                mBinding.workflow.updateConstraint(mCurrentBaseWorkflow.getFlowType());
            }
        }
    }

    /**
     * Returns early when the picker gives back no data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null)
        {
            return;
        }

        if (requestCode == RC_CHOOSE_PHOTO)
        {
            // Each chosen path becomes a File, and all of them are sent in one upload.
            ArrayList<String> selectedImages = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> fileList = new ArrayList<>();
            for (String path : selectedImages)
            {
                fileList.add(new File(path));
            }
            enqueue(ObservableUtils.createUpLoadFile(fileList, this.mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>()
            {
                @Override
                public void onFailure(Throwable e, ResponseBean<FileUrlEntity> bean)
                {
                    ToastUtil.show(bean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> bean)
                {
                    // Only a non-empty list of URLs updates the row; an empty or missing result
                    // leaves the row unchanged without a message.
                    if (bean.getData() != null && !ObjectUtils.isEmpty(bean.getData().getUrl()))
                    {
                        LinkedList<String> linkedList = bean.getData().getUrl();
                        // The row's setData takes varargs strings, so the list is turned into an
                        // array of its exact size.
                        String[] urls = linkedList.toArray(new String[linkedList.size()]);
                        mCurrentBaseWorkflow.setData(urls);
                    }
                }
            });
        }
    }

    /**
     * The toolbar title is always the generic operate string, whatever the step.
     */
    @Override
    protected String getTitle()
    {
        return getString(R.string.foundation_operate);
    }
}
