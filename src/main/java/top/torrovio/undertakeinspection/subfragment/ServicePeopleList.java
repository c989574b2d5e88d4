/*
 * Shows a list of candidate handlers or organizations handed in through the arguments, filters it
 * by name as the user types, and returns the tapped entry to the caller. The list and a type id
 * come from the "entity" and "type" argument keys. The type id only switches the title and search
 * hint. A tap puts the entry under "entity" in a result bundle and pops this fragment, so the
 * caller reads it in its onFragmentResult.
 */
package top.torrovio.undertakeinspection.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.adapter.ServiceItemAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.foundation.workflow.entity.FlowEntity;
import top.torrovio.undertakeinspection.BR;
import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionServicePeopleListBinding;
import top.torrovio.undertakeinspection.viewmodel.ServicePeopleListViewModel;

public class ServicePeopleList extends BaseSupportFragment<UndertakeinspectionServicePeopleListBinding, ServicePeopleListViewModel> {

    /**
     * Created in setupUI; loadData and the search watcher both replace its data.
     */
    private ServiceItemAdapter mAdapter;

    /**
     * Property id of the field being filled; only a match with FlowType.AUDIT_ORG_ID changes the
     * wording.
     */
    private String mFlowType = "";

    /**
     * The full, unfiltered list from the arguments; filtering builds new lists and never changes
     * this one.
     */
    private List<FlowEntity.TaskOutListBean.ListBean> list;

    /**
     * Copies the caller's mappings into a fresh Bundle, so the caller's own Bundle object is not
     * the one set as arguments.
     */
    public static ServicePeopleList newInstance(final Bundle bundle) {
        Bundle bundleNew = new Bundle();
        bundleNew.putAll(bundle);
        ServicePeopleList fragment = new ServicePeopleList();
        fragment.setArguments(bundleNew);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.undertakeinspection_service_people_list;
    }

    @Override
    protected int getVariable() {
        return BR.ServicePeopleListVM;
    }

    @Override
    protected ServicePeopleListViewModel getModel() {
        return ViewModelProviders.of(this).get(ServicePeopleListViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Read with getSerializable even though the caller stores it with putString; a Bundle
        // keeps both as the same String value.
        mFlowType = (String) getArguments().getSerializable("type");
        list = (List<FlowEntity.TaskOutListBean.ListBean>) getArguments().getSerializable("entity");
        mAdapter = new ServiceItemAdapter(new ArrayList<>());
        mBinding.peopleList.setAdapter(mAdapter);
        mBinding.peopleList.setHasFixedSize(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The position indexes the adapter's current data, which may be the filtered list
            // rather than the full one.
            bundle.putSerializable("entity", mAdapter.getData().get(position));
            // 12110 is passed here as the result code; the caller dispatches on the request code
            // it used, also 12110, and reads the "entity" key.
            setFragmentResult(12110, bundle);
            _mActivity.onBackPressedSupport();
        });
        // Comparing the constant's id against mFlowType keeps the check false when the type
        // argument is absent.
        if (FlowType.AUDIT_ORG_ID.getPropertyId().equals(mFlowType)) {
            mFixStatusBarToolbar.setTitle(getString(R.string.foundation_select_org));
            mBinding.inputSearchText.setHint(getString(R.string.foundation_search_organization));
        } else {
            mFixStatusBarToolbar.setTitle(getString(R.string.foundation_select_handler));
            mBinding.inputSearchText.setHint(getString(R.string.foundation_search_select_handler));
        }
        mBinding.inputSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Reads the field's text directly; it holds the same content as s.
                String editable = mBinding.inputSearchText.getText().toString();
                // An empty query restores the full list rather than filtering it.
                if (TextUtils.isEmpty(editable)) {
                    mAdapter.setNewData(list);
                } else {
                    List<FlowEntity.TaskOutListBean.ListBean> search = new ArrayList<>();
                    for (FlowEntity.TaskOutListBean.ListBean listBean : list) {
                        // Plain String.contains, so the match is case-sensitive: the query "li"
                        // matches the name "Li Na" only because "Li Na" contains "li"? No: "Li Na"
                        // does not contain "li", so that name is left out.
                        if (listBean.getName().contains(editable)) {
                            search.add(listBean);
                        }
                    }
                    // With no matches the adapter gets null instead of an empty list.
                    mAdapter.setNewData(search.size() <= 0 ? null : search);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Shows the full list as given; there is no network load.
        mAdapter.setNewData(list);
    }


    /**
     * Always the handler title; setupUI sets the organization title on the toolbar when the type
     * calls for it.
     */
    @Override
    protected String getTitle() {
        return getString(R.string.foundation_select_handler);
    }
}
