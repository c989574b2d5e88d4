/*
 * Shows the roles passed in the arguments as a tappable list and returns the ones the user ticked.
 * Each tap flips a role's isSelected flag in place and redraws that row. The confirm button
 * refuses an empty selection; otherwise it hands the selected roles back, along with the type
 * string received in the arguments, as result 12110, then closes the page.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceRoleListBinding;
import top.torrovio.repairservice.viewmodel.ServiceRoleListViewModel;

public class ServiceRoleList extends BaseSupportFragment<RepairserviceRoleListBinding, ServiceRoleListViewModel> {
    /**
     * Roles taken from the entity argument; the adapter later shows this same list, so selection
     * flags are changed on these beans.
     */
    private List<ProcessEntity.RoleListBean> mRoleListBeans;
    private RoleAdapter mRoleAdapter;

    public static ServiceRoleList newInstance(Bundle agrs) {
        Bundle args = new Bundle();
        args.putAll(agrs);
        ServiceRoleList fragment = new ServiceRoleList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_role_list;
    }

    @Override
    protected int getVariable() {
        return BR.ServiceRoleListVM;
    }

    @Override
    protected ServiceRoleListViewModel getModel() {
        return ViewModelProviders.of(this).get(ServiceRoleListViewModel.class);
    }

    @Override
    protected void setupUI() {
        // The unchecked cast assumes the caller stored a List of RoleListBean under entity.
        mRoleListBeans = getArguments() == null ? new ArrayList<>() : (List<ProcessEntity.RoleListBean>) getArguments().getSerializable("entity");
        // The type argument is not used by this page; it is only passed back so the caller can
        // tell which request the result answers.
        String type = getArguments().getString("type");
        // Starts empty; loadData supplies the real rows.
        mRoleAdapter = new RoleAdapter(Collections.emptyList());
        mBinding.recycleView.setAdapter(mRoleAdapter);
        mBinding.recycleView.setHasFixedSize(true);
        mRoleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows arrive with whatever isSelected value the beans already carry, so roles chosen
            // earlier appear ticked.
            ProcessEntity.RoleListBean roleListBean = mRoleAdapter.getItem(position);
            roleListBean.setSelected(!roleListBean.isSelected());
            mRoleAdapter.notifyItemChanged(position);
        });
        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // At least one role must be ticked before the page returns anything.
                if (mRoleAdapter.getSelected().size() == 0) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_un_select_tips));
                    return;
                }
                Bundle bundle = new Bundle();
                // The cast is valid because getSelected always builds an ArrayList.
                bundle.putSerializable("entity", (Serializable) mRoleAdapter.getSelected());
                bundle.putString("type", type);
                setFragmentResult(12110, bundle);
                _mActivity.onBackPressedSupport();
            }
        });
    }

    @Override
    protected void loadData() {
        // With no roles, the adapter keeps its empty list and the page shows nothing to pick.
        if (!CollectionUtil.isEmpty(mRoleListBeans)) {
            mRoleAdapter.setNewData(mRoleListBeans);
        }
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_select_role);
    }

    class RoleAdapter extends BaseQuickAdapter<ProcessEntity.RoleListBean, BaseViewHolder> {

        public RoleAdapter(List<ProcessEntity.RoleListBean> data) {
            // Each row uses the shared title-with-divider layout, with its selector icon showing
            // the state.
            super(R.layout.foundation_item_title_divider, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProcessEntity.RoleListBean item) {
            // The selector icon is set visible, then the icon and the title colour follow
            // isSelected.
            helper.setText(R.id.title, item.getName()).setGone(R.id.selector, true);
            if (item.isSelected()) {
                helper.setImageResource(R.id.selector, R.drawable.foundation_selected);
                helper.setTextColor(R.id.title, ResourceUtil.getColor(R.color.mainColor));
            } else {
                helper.setImageResource(R.id.selector, R.drawable.foundation_unselected);
                helper.setTextColor(R.id.title, ResourceUtil.getColor(R.color.foundation_color_282828));
            }
        }

        /**
         * Builds a new list each call by scanning rows in display order; for example, with rows
         * one and three ticked it returns [one, three].
         */
        public List<ProcessEntity.RoleListBean> getSelected() {
            List<ProcessEntity.RoleListBean> selected = new ArrayList<>();
            for (ProcessEntity.RoleListBean item : mData) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
            return selected;
        }
    }

}
