/*
 * Lets the user pick a community and assigns the task whose id came in through the arguments to
 * it. Tapping the community row opens a routed picker for a result. onFragmentResult stores the
 * chosen id in mCommunityId, and the commit button reads that field. A successful save sets result
 * code 111 with a needRefresh flag and pops back, which lets TaskListFragment reload its list.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityTaskAddBinding;

public class TaskAssignmentAdd extends BaseSupportFragment<ZhengzhiqualityTaskAddBinding, BaseViewModel> {

    /**
     * Stays -1 until the picker returns a community. The commit guard rejects any value <= 0, so
     * an id of 0 is also treated as no choice.
     */
    private int mCommunityId = -1;
    private int taskId = -1;

    /**
     * Puts the id under "taskId", the key setupUI reads back. A fragment built with the bare
     * constructor has no arguments, so getArguments() in setupUI would be null.
     */
    public static TaskAssignmentAdd newInstance(int id) {
        Bundle arguments = new Bundle();
        arguments.putInt("taskId", id);
        TaskAssignmentAdd fragment = new TaskAssignmentAdd();
        fragment.setArguments(arguments);
        return fragment;
    }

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
        return R.layout.zhengzhiquality_task_add;
    }

    @Override
    protected void setupUI() {
        taskId = getArguments().getInt("taskId");
        // Request code 90 is matched in onFragmentResult. That method expects the picker's result
        // code and the chosen item under "my_community".
        mBinding.community.setOnClickListener(v -> ARouter
                .getInstance()
                .build("/community/CommunityMainActivity")
                .withString("fragment", "ZhengzhiQualityCommunityChoose")
                .withBoolean("all_community", false)
                .navigation(_mActivity, 90));

        mBinding.commitBtn.setOnClickListener(v -> {
            // Stops the request before any network call when no community has been picked yet.
            if (mCommunityId <= 0) {
                ToastUtil.show("请选择社区");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("communityId", mCommunityId);
            map.put("taskId", taskId);

            // The map holds exactly two keys, the picked community and the task from the
            // arguments.
            RequestBody body = ParamsBuilder.builder().put(map).buildBody();
            enqueue(getApi(QualityManagementApi.class).saveCommunityTaskList(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                @Override
                public void onSuccess(ResponseBean<Object> t) {

                    if (t.isSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("needRefresh", true);
                        // TaskListFragment checks its own request code and this needRefresh flag,
                        // not the result code.
                        setFragmentResult(111, bundle);
                        // The result bundle is set before popping, so the list fragment receives
                        // it as this fragment closes.
                        _mActivity.onBackPressedSupport();
                    } else {
                        ToastUtil.show(t.getMsg());
                    }

                }

                @Override
                public void onFailure(Throwable e, ResponseBean<Object> t) {
                    ToastUtil.show(t.getMsg());
                }
            });
        });

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A picker that closes without returning data leaves the current selection as it is.
        if (null == data) {
            return;
        }
        // Both codes must match, so results from any other request are ignored here.
        if (CommunityFragment.RESULT_CODE == resultCode && 90 == requestCode) {
            CommunityEntity.ListBean bean = (CommunityEntity.ListBean) data.getSerializable("my_community");
            // A missing "my_community" entry keeps the previous id and label.
            if (null != bean) {
                mCommunityId = bean.getId();
                mBinding.community.setChooseContent(bean.getName());
            }
        }
    }

    @Override
    protected String getTitle() {
        return "新增";
    }

}
