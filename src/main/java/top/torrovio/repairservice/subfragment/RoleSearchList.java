/*
 * Lets the user pick a person by typing a name. Each change to the input, trimmed, calls search:
 * an empty name clears the list locally, any other sends searchUser and shows the returned list in
 * the adapter. Tapping a row sends that row back under "entity" with result code 12110 and closes
 * the page; the back and cancel views close it without a result.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.adapter.ServiceItemAdapter;
import top.torrovio.repairservice.api.RepairServiceApi;
import top.torrovio.repairservice.databinding.RepairserviceRoleSearchListBinding;
import top.torrovio.repairservice.viewmodel.RoleSearchListViewModel;

/**
 * Searches the company's users by name and answers the tapped one under "entity".
 */
public class RoleSearchList extends BaseSupportFragment<RepairserviceRoleSearchListBinding, RoleSearchListViewModel> {

    /**
     * Created in setupUI; search runs only from the text watcher registered there, so the adapter
     * is set before any search.
     */
    private ServiceItemAdapter mAdapter;

    public static RoleSearchList newInstance() {
        RoleSearchList fragment = new RoleSearchList();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_role_search_list;
    }

    @Override
    protected int getVariable() {
        return BR.RoleSearchListVM;
    }

    @Override
    protected RoleSearchListViewModel getModel() {
        return ViewModelProviders.of(this).get(RoleSearchListViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Starts empty; nothing shows until the user types.
        mAdapter = new ServiceItemAdapter(new ArrayList<>());
        mBinding.recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The row is read from the adapter's current data at tap time, so the latest search
            // result is what gets returned.
            bundle.putSerializable("entity", mAdapter.getData().get(position));
            // The caller has to match 12110 to tell this answer from its other results.
            setFragmentResult(12110, bundle);
            _mActivity.onBackPressedSupport();
        });
        // One listener serves both back and cancel, so both just close the page with no result.
        NoDoubleClickListener back = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                _mActivity.onBackPressedSupport();
            }
        };
        mBinding.back.setOnClickListener(back);
        mBinding.cancel.setOnClickListener(back);
        mBinding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each typed or deleted character can start a new
                // request; surrounding spaces are trimmed first.
                search(editable.toString().trim());
            }
        });
    }

    private void search(String name) {
        // An empty or all-space input clears the list without calling the server.
        if (TextUtils.isEmpty(name)) {
            mAdapter.setNewData(new ArrayList<>());
            return;
        }
        enqueue(getApi(RepairServiceApi.class).searchUser(name), new NetWorkDelegate.BaseEnqueueCall<List<ProcessEntity.TaskOutListBean.AuditListBean>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<ProcessEntity.TaskOutListBean.AuditListBean>> response) {
                // On failure the toast shows and the list keeps its previous rows.
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<ProcessEntity.TaskOutListBean.AuditListBean>> response) {
                // Replaces the whole list with the server's matches for this name.
                mAdapter.setNewData(response.getData());
            }
        }, false);
    }
}
