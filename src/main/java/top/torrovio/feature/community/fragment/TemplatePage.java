/*
 * Fetches a list of strings for the type saved in the arguments and hands back the one the user
 * taps. newInstance stores the type, and loadData reads it back to build the template request. The
 * success callback fills mAdapter, so setupUI must have created that adapter before any response
 * is handled. A tap turns the chosen string into an Intent extra and ends the host activity with
 * that result.
 */
package top.torrovio.feature.community.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.community.api.CommunityApi;
import top.torrovio.feature.community.viewmodel.CommunityViewModel;
import top.torrovio.feature.databinding.FeatureListBinding;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * Lists the company's reply templates of a business type and returns the tapped text under
 * "content" with RESULT_CODE to the calling activity.
 */
public class TemplatePage extends BaseSupportFragment<FeatureListBinding, CommunityViewModel> {

    /**
     * This is passed to setResult as the result code, so the caller checks for 111 when the
     * activity returns, not a request code.
     */
    public static final int RESULT_CODE = 111;

    /**
     * Created in setupUI and then shared by the click listener and the success callback; it is
     * null before setupUI runs.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    /**
     * Build the page through this method, because loadData calls getArguments without a null check
     * and reads "type" with getInt, which gives 0 when the key is absent.
     */
    public static TemplatePage newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TemplatePage fragment = new TemplatePage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_list;
    }

    @Override
    protected int getVariable() {
        return BR.communityViewModel;
    }

    @Override
    protected CommunityViewModel getModel() {
        return ViewModelProviders.of(this).get(CommunityViewModel.class);
    }

    @Override
    protected String getTitle() {
        return "选择模板";
    }

    @Override
    protected void setupUI() {
        // The list starts empty and stays so until onSuccess. Each row shows its whole string in
        // feature_item_name of feature_text_item.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.feature_text_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.feature_item_name, item);
            }
        };
        mBinding.recyclerView.setAdapter(mAdapter);
        // position indexes the adapter's current data, which is the list most recently passed to
        // setNewData.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent data = new Intent();
            data.putExtra("content", mAdapter.getData().get(position));
            // The result has to be set before finish for the caller to receive the "content"
            // extra. Finishing closes the whole host activity, not just this page.
            _mActivity.setResult(RESULT_CODE, data);
            _mActivity.finish();
        });
    }

    @Override
    protected void loadData() {
        // On failure only a toast with the response message appears. On success setNewData
        // replaces the whole data set, so loading again swaps the list rather than appending to
        // it.
        enqueue(getApi(CommunityApi.class).template(getArguments().getInt("type")), new NetWorkDelegate.BaseEnqueueCall<List<String>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<String>> responseBody) {
                ToastUtil.show(responseBody.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<String>> responseBody) {
                mAdapter.setNewData(responseBody.getData());
            }
        });
    }
}
