/*
 * Shows one workflow step fetched by id, lets the user fill in the selected outcome, and submits
 * it. loadData fills the status layout and the workflow view from the server, and it records the
 * task definition id that the confirm button later sends. Clicks inside the workflow view record
 * which field is being edited in mCurrentBaseWorkflow. The audit-user result and the photo result
 * write back into that field. A successful commit returns RESULT_CODE to the caller and pops this
 * fragment.
 */
package top.torrovio.equipment.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;
import top.torrovio.equipment.api.EquipmentApi;
import top.torrovio.equipment.databinding.EquipmentWorkflowBinding;
import top.torrovio.equipment.viewmodel.WorkflowViewModel;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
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
import top.torrovio.undertakeinspection.subfragment.ServicePeopleList;

public class WorkflowFragment extends BaseSupportFragment<EquipmentWorkflowBinding, WorkflowViewModel> {

  /**
   * Stays 0 when the fragment was created without arguments, and 0 is then sent to both
   * getWorkFlow and commitFlow.
   */
  private int mWorkflowId = 0;
  private StatusLayoutManager mStatusLayoutManager;
  /**
   * Request code checked in onActivityResult to recognise the photo picker's reply.
   */
  private static final int RC_CHOOSE_PHOTO = 11;
  public static final int RESULT_CODE = 12;
  /**
   * Set on every workflow click before the picker or people list opens, so both result handlers
   * fill the field that was tapped; it is null until the first click.
   */
  private BaseWorkflow mCurrentBaseWorkflow;
  /**
   * Null until loadData succeeds with data, and the commit body sends whatever value it holds at
   * click time.
   */
  private String mTaskDefId;

  /**
   * Stores the id under "workflowId", the same key setupUI reads back.
   */
  public static WorkflowFragment newInstance(int workflowId) {
    Bundle args = new Bundle();
    args.putInt("workflowId", workflowId);
    WorkflowFragment fragment = new WorkflowFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.equipment_workflow;
  }

  @Override
  protected int getVariable() {
    return BR.WorkflowFragmentVM;
  }

  @Override
  protected WorkflowViewModel getModel() {
    return ViewModelProviders.of(this).get(WorkflowViewModel.class);
  }

  @Override
  protected void setupUI() {
    if (getArguments() != null) {
      mWorkflowId = getArguments().getInt("workflowId");
    }

    (mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.container)
        .setOnStatusChildClickListener(new OnStatusChildClickListener() {

          // The empty and error layouts both retry the same way: show loading again, then refetch.
          @Override
          public void onEmptyChildClick(View view) {
            mStatusLayoutManager.showLoadingLayout();
            loadData();
          }

          @Override
          public void onErrorChildClick(View view) {
            mStatusLayoutManager.showLoadingLayout();
            loadData();
          }

          @Override
          public void onCustomerChildClick(View view) {

          }
        }).build()).showLoadingLayout();

    // NoDoubleClickListener guards against repeated taps, which could submit the same outcome
    // twice.
    mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // A null map means the workflow view gave nothing to send, so no request is made.
        HashMap<String, Object> taskObj = mBinding.workflow.isEmpty();
        if (null == taskObj) {
          return;
        }
        // Copies the selected outcome's fields into the form map, then sends that map as "taskOut"
        // next to "taskDefId".
        FlowEntity.TaskOutListBean taskOutListBean = mBinding.workflow.getTaskOutListBean();
        ParamsBuilder.Builder params = ParamsBuilder.builder();
        params.put("taskDefId", mTaskDefId);
        taskObj.put("id", taskOutListBean.getId());
        taskObj.put("isForward", taskOutListBean.isForward());
        taskObj.put("outId", taskOutListBean.getOutId());
        taskObj.put("outName", taskOutListBean.getOutName());
        taskObj.put("targetTaskDefId", taskOutListBean.getTargetTaskDefId());
        params.put("taskOut", taskObj);
        enqueue(getApi(EquipmentApi.class).commitFlow(params.buildBody(), mWorkflowId), new NetWorkDelegate.BaseEnqueueCall<BaseRefreshBean<Void>>() {

          @Override
          public void onFailure(Throwable t, ResponseBean<BaseRefreshBean<Void>> errResponse) {
            ToastUtil.show(errResponse.getMsg());
          }

          @Override
          public void onSuccess(ResponseBean<BaseRefreshBean<Void>> successResponse) {
            ToastUtil.show(successResponse.getMsg());
            // The result is set before popping so that the previous fragment receives RESULT_CODE
            // with no data.
            setFragmentResult(RESULT_CODE, null);
            _mActivity.onBackPressedSupport();
            LogUtil.e("commit");
          }
        });
      }
    });
  }

  @Override
  protected void loadData() {
    enqueue(getApi(EquipmentApi.class).getWorkFlow(mWorkflowId), new NetWorkDelegate.BaseEnqueueCall<FlowEntity>() {

      @Override
      public void onFailure(Throwable t, ResponseBean<FlowEntity> errResponse) {
        mStatusLayoutManager.showErrorLayout();
      }

      @Override
      public void onSuccess(ResponseBean<FlowEntity> successResponse) {
        // Null data shows the empty layout, whose retry click calls loadData again.
        if (successResponse.getData() != null) {
          for (FlowEntity.TaskOutListBean taskOutListBean : successResponse.getData().getTaskOutList()) {
            // Outcomes whose outId equals the reject string resource have their property list
            // replaced by a fixed two-entry list, "remark" with true and "imageList" with false,
            // whatever the server sent.
            if (taskOutListBean.getOutId().equals(ResourceUtil.getString(top.torrovio.foundation.R.string.foundation_reject))) {
              List<FlowEntity.TaskOutListBean.VisiblePropertyListBean> visiblePropertyList = new ArrayList<>();
              visiblePropertyList.add(new FlowEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark"));
              visiblePropertyList.add(new FlowEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList"));
              taskOutListBean.setVisiblePropertyList(visiblePropertyList);
            }
          }
          mStatusLayoutManager.showSuccessLayout();
          // Saved here because the confirm button needs it and the response is not kept anywhere
          // else.
          mTaskDefId = successResponse.getData().getTaskDefId();
          List<CustomTabEntity> mTabEntities = new LinkedList<>();
          mTabEntities.addAll(successResponse.getData().getTaskOutList());
          // Audit-user fields open the people list under request code 12110; image fields open the
          // photo picker with the already selected paths.
          mBinding.workflow.setWorkflowClick((baseWorkflow, flowType, selected) -> {
            mCurrentBaseWorkflow = baseWorkflow;
            if (flowType == FlowType.AUDIT_USER_ID) {
              Bundle bundle = new Bundle();
              bundle.putSerializable("entity", (Serializable) mBinding.workflow.getTaskOutListBean().getAuditUserList());
              startForResult(ServicePeopleList.newInstance(bundle), 12110);
            } else if (flowType == FlowType.IMAGE_LIST) {
              // The selected paths only cap the picker: with 3 photos already chosen,
              // maxChooseCount becomes 9 - 3 = 6.
              choicePhotoWrapper(selected);
            }
          });
          mBinding.workflow.init(mTabEntities);
        } else {
          mStatusLayoutManager.showEmptyLayout();
        }
      }
    }, false);
  }

  private void choicePhotoWrapper(String... selected) {
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    XXPermissions.with(this)
        .permission(perms)
        .interceptor(new PermissionInterceptor(2))
        .request(new OnPermissionCallback() {
          @Override
          public void onGranted(List<String> permissions, boolean all) {
            // If either permission is denied, the picker does not open.
            if (!all) {
              return;
            }
            // Photos taken with the camera are saved in the ".SmartPlus" folder under the root of
            // external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(9 - selected.length)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
          }
        });
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Only results from request 12110 that carry a non-null "entity" update the field.
    if (data != null) {
      if (requestCode == 12110) {
        FlowEntity.TaskOutListBean.ListBean bean = (FlowEntity.TaskOutListBean.ListBean) data.getSerializable("entity");
        if (bean != null) {
          // The id is passed as text, for example id 42 becomes "42", and the name is passed with
          // it.
          mCurrentBaseWorkflow.setData(bean.getName(), String.valueOf(bean.getId()));
        }
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker delivers null data, so nothing is uploaded.
    if (data == null) {
      return;
    }
    if (requestCode == RC_CHOOSE_PHOTO) {
      ArrayList<String> selectedPhotoPaths = BGAPhotoPickerActivity.getSelectedPhotos(data);
      ArrayList<File> fileList = new ArrayList<>();
      for (String path : selectedPhotoPaths) {
        fileList.add(new File(path));
      }
      // Every selected file goes up in one upload call, and only the URLs returned by the server
      // reach the field, not the local paths.
      enqueue(ObservableUtils.createUpLoadFile(fileList, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
        @Override
        public void onFailure(Throwable t, ResponseBean<FileUrlEntity> errResponse) {
          ToastUtil.show(errResponse.getMsg());
        }

        @Override
        public void onSuccess(ResponseBean<FileUrlEntity> successResponse) {
          // A null or empty URL list leaves the field unchanged, and no message is shown.
          if (successResponse.getData() != null && !ObjectUtils.isEmpty(successResponse.getData().getUrl())) {

            LinkedList<String> url = successResponse.getData().getUrl();
            String[] stringArr = url.toArray(new String[url.size()]);
            mCurrentBaseWorkflow.setData(stringArr);
          }
        }
      });
    }
  }

  @Override
  protected String getTitle() {
    return getString(R.string.equipment_process);
  }
}
