/*
 * Shows a list passed in through the arguments, narrows it as the user types, and returns the
 * tapped entry to the page that started it. setupUI reads the list and wires the adapter and
 * search box, then loadData shows the full list; the text watcher replaces the adapter's data on
 * each edit. The tap handler sends result code 12110 with the entry and the caller's "type"
 * string, then closes the page.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.adapter.ServiceItemAdapter;
import top.torrovio.repairservice.databinding.RepairservicePeopleListBinding;
import top.torrovio.repairservice.viewmodel.ServicePeopleViewModel;

/**
 * Picks one handler, role, organisation, audit type or problem type from the list "entity",
 * filtered by the typed name, and answers it under "entity" with the form field's "type".
 */
public class ServicePeopleList extends BaseSupportFragment<RepairservicePeopleListBinding, ServicePeopleViewModel> {

    private ServiceItemAdapter mAdapter;
    /**
     * The complete list from the arguments; filtering never changes it, so clearing the search
     * brings every entry back.
     */
    private List<ProcessEntity.TaskOutListBean.AuditListBean> list;

    public static ServicePeopleList newInstance(Bundle bundle) {
        Bundle args = new Bundle();
        args.putAll(bundle);
        ServicePeopleList fragment = new ServicePeopleList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_people_list;
    }

    @Override
    protected int getVariable() {
        return BR.spVM;
    }

    @Override
    protected ServicePeopleViewModel getModel() {
        return ViewModelProviders.of(this).get(ServicePeopleViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_select_handler);
    }

    @Override
    protected void setupUI() {
        list = (List<ProcessEntity.TaskOutListBean.AuditListBean>) ResourceUtil.getBundleSerializable(getArguments(), "entity");
        mAdapter = new ServiceItemAdapter(new ArrayList<>());
        mBinding.peopleList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The entry is read from the adapter's current data, so the position refers to the
            // filtered list on screen, not to the full list.
            bundle.putSerializable("entity", mAdapter.getData().get(position));
            // The "type" argument is echoed back unchanged so the caller can tell which form field
            // the pick belongs to.
            bundle.putString("type", ResourceUtil.getBundleString(getArguments(), "type"));
            setFragmentResult(12110, bundle);
            _mActivity.onBackPressedSupport();
        });
        mBinding.inputSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString();
                List<ProcessEntity.TaskOutListBean.AuditListBean> shown = new ArrayList<>();
                for (ProcessEntity.TaskOutListBean.AuditListBean bean : list) {
                    // An empty key keeps every entry; otherwise String.contains matches anywhere
                    // in the name and is case-sensitive, e.g. key "bc" keeps "abcd" but not
                    // "ABCD".
                    if (TextUtils.isEmpty(key) || bean.getName().contains(key)) {
                        shown.add(bean);
                    }
                }
                mAdapter.setNewData(shown);
            }
        });
    }

    @Override
    protected void loadData() {
        // Runs after setupUI, so the adapter already exists; it shows the unfiltered list.
        mAdapter.setNewData(list);
    }
}
