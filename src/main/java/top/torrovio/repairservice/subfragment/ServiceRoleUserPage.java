/*
 * Edits the list of users passed in the arguments, showing one row per user with a delete button.
 * The add button opens RoleSearchList, and each user it returns is appended unless a row with the
 * same id is already present. The confirm button returns the whole current list, with the type
 * string from the arguments, as result 12110. Unlike the role list, it returns even when the list
 * is empty.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceRoleUserPageBinding;
import top.torrovio.repairservice.viewmodel.ServiceRoleUserPageViewModel;

public class ServiceRoleUserPage extends BaseSupportFragment<RepairserviceRoleUserPageBinding, ServiceRoleUserPageViewModel> {
    /**
     * Initial users from the entity argument; the adapter takes them over in loadData, and after
     * that the adapter's data is the list being edited.
     */
    private List<ProcessEntity.TaskOutListBean.AuditListBean> mListBeans;
    private RoleUserAdapter mUserAdapter;
    /**
     * Not used here; it is only returned with the result so the caller can tell which list was
     * edited.
     */
    private String type;

    public static ServiceRoleUserPage newInstance(Bundle agrs) {
        Bundle args = new Bundle();
        args.putAll(agrs);
        ServiceRoleUserPage fragment = new ServiceRoleUserPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_role_user_page;
    }

    @Override
    protected int getVariable() {
        return BR.ServiceRoleUserPageVM;
    }

    @Override
    protected ServiceRoleUserPageViewModel getModel() {
        return ViewModelProviders.of(this).get(ServiceRoleUserPageViewModel.class);
    }

    @Override
    protected void setupUI() {
        mListBeans = (List<ProcessEntity.TaskOutListBean.AuditListBean>) ResourceUtil.getBundleSerializable(getArguments(), "entity");
        type = getArguments().getString("type");
        mUserAdapter = new RoleUserAdapter(Collections.emptyList());
        mBinding.recycleView.setAdapter(mUserAdapter);
        mBinding.recycleView.setHasFixedSize(true);
        // Only the delete child is registered in the row binding, so this listener sees delete
        // taps alone.
        mUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Fast repeated taps are dropped, so a double tap cannot delete two rows.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            if (view.getId() == R.id.delete) {
                adapter.remove(position);
            }
        });
        mBinding.add.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A user picked in the search page comes back through onFragmentResult with
                // request code 12110.
                startForResult(RoleSearchList.newInstance(), 12110);
            }
        });
        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                // Sends the adapter's current rows, including any deletions and additions made on
                // this page.
                bundle.putSerializable("entity", (Serializable) mUserAdapter.getData());
                bundle.putString("type", type);
                setFragmentResult(12110, bundle);
                _mActivity.onBackPressedSupport();
            }
        });

    }

    @Override
    protected void loadData() {
        mUserAdapter.setNewData(mListBeans);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_select_user);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 12110 && data != null) {
            // The search result holds a single user under entity, not a list.
            ProcessEntity.TaskOutListBean.AuditListBean auditListBean = (ProcessEntity.TaskOutListBean.AuditListBean) data.getSerializable("entity");
            for (ProcessEntity.TaskOutListBean.AuditListBean userEntity : mUserAdapter.getData()) {
                // A user whose id matches an existing row is ignored, so adding the same person
                // twice leaves one row.
                if (userEntity.getId() == auditListBean.getId()) {
                    return;
                }
            }
            mUserAdapter.addData(auditListBean);
        }
    }

    class RoleUserAdapter extends BaseQuickAdapter<ProcessEntity.TaskOutListBean.AuditListBean, BaseViewHolder> {

        public RoleUserAdapter(List<ProcessEntity.TaskOutListBean.AuditListBean> data) {
            super(R.layout.foundation_role_user_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProcessEntity.TaskOutListBean.AuditListBean item) {
            helper.setText(R.id.name, item.getName());
            // Registers the delete button for item-child clicks, which is what feeds the listener
            // in setupUI.
            helper.addOnClickListener(R.id.delete);
        }
    }
}
