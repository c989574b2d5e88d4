/*
 * Shows a list of FlowEntity list beans passed in through the arguments, filters it by name as the
 * user types, and returns the tapped item as a fragment result before going back. newInstance
 * copies the caller's bundle. setupUI reads the list stored under "entity" and wires the adapter,
 * click and search listeners, and loadData then fills the adapter with the full list. The list
 * field keeps the unfiltered items, and each search builds a new filtered list from it.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.adapter.ServiceItemAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.workflow.entity.FlowEntity;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityPeopleChooseBinding;

public class ServicePeopleList extends BaseSupportFragment<ZhengzhiqualityPeopleChooseBinding, BaseViewModel> {

    private ServiceItemAdapter mAdapter;
    /**
     * Unfiltered source: the adapter may hold a filtered copy, so each search filters this list
     * rather than the adapter data.
     */
    private List<FlowEntity.TaskOutListBean.ListBean> list;

    @Override
    protected BaseViewModel getModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected int getVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhengzhiquality_people_choose;
    }

    @Override
    protected void setupUI() {
        mAdapter = new ServiceItemAdapter(new ArrayList<>());
        list = (List<FlowEntity.TaskOutListBean.ListBean>) getArguments().getSerializable("entity");
        mBinding.peopleList.setAdapter(mAdapter);
        mBinding.peopleList.setHasFixedSize(true);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            // Reads from the adapter's current data, so the tapped index matches the filtered list
            // on screen.
            bundle.putSerializable("entity", mAdapter.getData().get(i));
            // The receiver gets the item under "entity" with result code 12110.
            setFragmentResult(12110, bundle);
            _mActivity.onBackPressedSupport();
        });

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
                    List<FlowEntity.TaskOutListBean.ListBean> dataList = new ArrayList<>();
                    for (FlowEntity.TaskOutListBean.ListBean listBean : list) {
                        // Case-sensitive substring match on the name: "An" matches "Anna" but not
                        // "anna".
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
        super.loadData();
        mAdapter.setNewData(list);
    }

    public static ServicePeopleList newInstance(Bundle bundle) {
        Bundle bundle1 = new Bundle();
        // Copying the mappings means keys added to the caller's bundle later do not reach this
        // fragment's arguments.
        bundle1.putAll(bundle);
        ServicePeopleList fragment = new ServicePeopleList();
        fragment.setArguments(bundle1);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.foundation_select_handler);
    }
}
