/*
 * Lists audit entries passed in the arguments under "entity", optionally filters them by name, and
 * returns the tapped entry with the "type" argument as a fragment result with code 1213 before
 * going back. The "type" argument chooses the title, and only "auditOrgId" shows the search bar.
 * getTitle is the only method that assigns the type field, so setupUI's visibility check and the
 * click result use whatever value getTitle stored before them. loadData shows the full list, and
 * each search filters the unfiltered list field into a new list.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.adpater.ServiceItemAdapter;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentServicePeopleListBinding;
import top.torrovio.zhengzhiquality.viewmodel.ServicePeopleViewModel;

public class ServicePeopleListFragment extends BaseSupportFragment<ZhengzhiqualityFragmentServicePeopleListBinding, ServicePeopleViewModel> {
  private ServiceItemAdapter mAdapter;
  private List<ProcessEntity.TaskOutListBean.AuditListBean> list;
  private String type;

  public static ServicePeopleListFragment newInstance(Bundle bundle) {
    Bundle bundle1 = new Bundle();
    bundle1.putAll(bundle);
    ServicePeopleListFragment fragment = new ServicePeopleListFragment();
    fragment.setArguments(bundle1);
    return fragment;
  }

  @Override
  protected int getVariable() {
    return BR.spVM;
  }

  @Override
  protected ServicePeopleViewModel getModel() {
    return new ViewModelProvider(this).get(ServicePeopleViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.zhengzhiquality_fragment_service_people_list;
  }

  @Override
  protected void setupUI() {
    // Unchecked cast of the Serializable the caller stored under "entity".
    list = (List<ProcessEntity.TaskOutListBean.AuditListBean>) getArguments().getSerializable("entity");
    mAdapter = new ServiceItemAdapter(new ArrayList<>());
    mBinding.peopleList.setAdapter(mAdapter);
    mBinding.peopleList.setHasFixedSize(true);
    mAdapter.setOnItemClickListener((adapter, view, i) -> {
      Bundle bundle = new Bundle();
      bundle.putSerializable("entity", mAdapter.getData().get(i));
      // Returns the type with the entry, which lets one receiver handle picks made for several
      // types.
      bundle.putString("type", type);
      setFragmentResult(1213, bundle);
      _mActivity.onBackPressedSupport();
    });

    // The type field is null here unless getTitle has already run, and a null type hides the
    // search layout.
    if ("auditOrgId".equals(type)) {
      mBinding.searchLayout.setVisibility(View.VISIBLE);
    } else {
      mBinding.searchLayout.setVisibility(View.GONE);
    }

    mBinding.inputSearchText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        String searchKey = mBinding.inputSearchText.getText().toString();
        if (TextUtils.isEmpty(searchKey)) {
          mAdapter.setNewData(list);
        } else {
          List<ProcessEntity.TaskOutListBean.AuditListBean> dataList = new ArrayList<>();
          for (ProcessEntity.TaskOutListBean.AuditListBean listBean : list) {
            // Case-sensitive substring match: the key "Dept" matches "Dept A" but not "dept a".
            if (listBean.getName().contains(searchKey)) {
              dataList.add(listBean);
            }
          }
          // When nothing matches, the adapter gets null instead of an empty list.
          mAdapter.setNewData(dataList.size() > 0 ? dataList : null);
        }
      }
    });

  }

  @Override
  protected void loadData() {
    mAdapter.setNewData(list);
  }

  @Override
  protected String getTitle() {
    // Side effect: stores the type that setupUI and the click handler read.
    type = getArguments().getString("type");
    if ("auditUserId".equals(type)) {
      return ResourceUtil.getString(R.string.foundation_select_handler);
    } else if ("auditOrgId".equals(type)) {
      return ResourceUtil.getString(R.string.foundation_select_org);
    } else if ("problemType".equals(type)) {
      return ResourceUtil.getString(R.string.foundation_select_problem);
    }
    // Any other or missing type, including null, gets the generic title.
    return ResourceUtil.getString(R.string.qualitymanagement_select);
  }
}
