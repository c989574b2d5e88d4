/*
 * Shows a list of audit entries passed in through the arguments and returns the one the user taps.
 * setupUI reads the list stored under "entity", and loadData fills the adapter with it. When the
 * type is "auditOrgId", a search box filters the list by name each time its text changes. A tap
 * puts the chosen entry and the type into a bundle, sends it as fragment result 1213 and closes
 * the page. The type is stored only by getTitle, so the visibility check in setupUI depends on
 * getTitle having run first.
 */
package top.torrovio.qualitymanagement.subfragment;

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
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.adpater.ServiceItemAdapter;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentServicePeopleListBinding;
import top.torrovio.qualitymanagement.viewmodel.ServicePeopleViewModel;

public class ServicePeopleListFragment extends BaseSupportFragment<QualitymanagementFragmentServicePeopleListBinding, ServicePeopleViewModel> {

    private ServiceItemAdapter mAdapter;
    private List<ProcessEntity.TaskOutListBean.AuditListBean> list;
    private String type;

    /**
     * Copies the caller's bundle into a new one, so the caller's own bundle is not set as the
     * arguments. The bundle must hold "entity" and "type".
     */
    public static ServicePeopleListFragment newInstance(Bundle bundle) {
        Bundle b = new Bundle();
        b.putAll(bundle);
        ServicePeopleListFragment fragment = new ServicePeopleListFragment();
        fragment.setArguments(b);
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
        return R.layout.qualitymanagement_fragment_service_people_list;
    }

    @Override
    protected void setupUI() {
        // Unchecked cast: the arguments must carry a Serializable list under "entity". This list
        // stays unfiltered, and every search starts from it.
        list = (List<ProcessEntity.TaskOutListBean.AuditListBean>) this.getArguments().getSerializable("entity");
        // The adapter starts empty, and loadData or the search fills it.
        mAdapter = new ServiceItemAdapter(new ArrayList<>());
        mBinding.peopleList.setAdapter(mAdapter);
        mBinding.peopleList.setHasFixedSize(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", mAdapter.getData().get(position));
            bundle.putString("type", type);
            // The caller checks result code 1213, together with its own request code, before it
            // reads "entity" and "type".
            setFragmentResult(1213, bundle);
            _mActivity.onBackPressedSupport();
        });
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
                String content = mBinding.inputSearchText.getText().toString();
                // Clearing the box restores the full list.
                if (TextUtils.isEmpty(content)) {
                    mAdapter.setNewData(list);
                } else {
                    List<ProcessEntity.TaskOutListBean.AuditListBean> item = new ArrayList<>();
                    for (ProcessEntity.TaskOutListBean.AuditListBean i : list) {
                        // Case-sensitive substring match on the name, so "ain" matches "Main
                        // Office" but "AIN" does not.
                        if (i.getName().contains(content)) {
                            item.add(i);
                        }
                    }
                    // A search with no matches passes null to the adapter instead of an empty
                    // list.
                    mAdapter.setNewData(item.size() <= 0 ? null : item);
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
        // Besides choosing the title, this sets the type field that setupUI and the click result
        // read. This is the only place type is taken from the arguments.
        type = this.getArguments().getString("type");
        if ("auditUserId".equals(type)) {
            return ResourceUtil.getString(R.string.foundation_select_handler);
        } else if ("auditOrgId".equals(type)) {
            return ResourceUtil.getString(R.string.foundation_select_org);
        } else if ("problemType".equals(type)) {
            return ResourceUtil.getString(R.string.foundation_select_problem);
        }
        return ResourceUtil.getString(R.string.qualitymanagement_select);
    }

}
