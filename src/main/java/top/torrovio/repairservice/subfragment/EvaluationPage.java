/*
 * Lets the user rate an item with stars and a text comment, then submits both for the item id
 * passed in at creation. loadData fetches the list of star levels, and the name label always shows
 * the entry whose integer value equals the current rating, both on load and on every star change.
 * On a successful submit, the page sets a fragment result for its parent, pops itself and then
 * pushes a value through the constant service keyed to the repair service home page.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.api.FoundationApi;
import top.torrovio.foundation.datasource.network.base_entity.StarEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.api.RepairServiceApi;
import top.torrovio.repairservice.databinding.RepairserviceEvaluationPageBinding;
import top.torrovio.repairservice.viewmodel.EvaluationViewModel;

public class EvaluationPage extends BaseSupportFragment<RepairserviceEvaluationPageBinding, EvaluationViewModel>
{

    /**
     * Item id read back from the "id" argument in setupUI and sent as the first argument of the
     * comment request.
     */
    private int mId;
    /**
     * Starts empty so the star callback can loop over it before the star list arrives; the whole
     * list is then replaced by the response data.
     */
    private List<StarEntity> mStarEntities = new ArrayList<>();

    /**
     * Packs the id under the "id" key, which setupUI reads back.
     */
    public static EvaluationPage newInstance(int id)
    {
        Bundle args = new Bundle();
        args.putInt("id", id);

        EvaluationPage fragment = new EvaluationPage();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.repairservice_evaluation_page;
    }

    @Override
    protected int getVariable()
    {
        return BR.EvaluationPageVM;
    }

    @Override
    protected EvaluationViewModel getModel()
    {
        return ViewModelProviders.of(this).get(EvaluationViewModel.class);
    }

    /**
     * 数据从这里开始.
     */
    @Override
    protected void loadData()
    {
        // The star callback only fires on a change, so after the list arrives the current rating
        // is matched once here to fill the label; a null response leaves the list empty and the
        // label unset.
        enqueue(getApi(FoundationApi.class).starList(), (NetWorkDelegate.BaseSuccessCall<List<StarEntity>>) bean -> {
            if (ObjectUtils.isNotNull(bean))
            {
                mStarEntities = bean.getData();

                for (StarEntity entity : mStarEntities)
                {
                    // 按当前星级显示对应名称
                    if (entity.getValueInt() == mBinding.starView.getRating())
                    {
                        mBinding.name.setText(entity.getName());
                        break;
                    }
                }
            }
        }, false);
    }

    @Override
    protected void setupUI()
    {
        mId = getArguments().getInt("id");

        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // An empty comment shows a toast and sends nothing, so the request always carries
                // some text.
                if (TextUtils.isEmpty(mBinding.suggestions.getValue()))
                {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_evaluation_des));

                    return;
                }

                // The score is the current rating, which cannot be 0 because setupUI calls
                // canZeroStar(false); e.g. 4 stars and "ok" give commentContent "ok" and
                // commentScore 4.
                enqueue(getApi(RepairServiceApi.class).comment(mId, ParamsBuilder.builder().put("commentContent", mBinding.suggestions.getValue()).put("commentScore", mBinding.starView.getRating()).buildBody()), new NetWorkDelegate.BaseEnqueueCall<Object>()
                {
                    // The result is set before the page pops itself, so the parent has it when it
                    // becomes visible again.
                    @Override
                    public void onSuccess(ResponseBean<Object> t)
                    {
                        // 设置其父fragment接收回调
                        setFragmentResult(12110, null);
                        // POP back
                        _mActivity.onBackPressedSupport();
                        // 通知 RepairServiceHome
                        ServiceFactory.getInstance().getConstantService().with("top.torrovio.repairservice.RepairServiceHome").setValue("top.torrovio.repairservice.RepairServiceHome");
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Object> t)
                    {
                        // 接口错误信息显示
                        ToastUtil.show(t.getMsg());
                    }
                });
            }
        });

        // 设置提示语
        mBinding.suggestions.setHint(R.string.foundation_evaluation_tips);
        // 不能0星
        mBinding.starView.canZeroStar(false);
        // 设置星星发生改变时回调
        mBinding.starView.setCallback(star -> {
            // 动态设置名称
            for (StarEntity entity : mStarEntities)
            {
                // Matching is on the integer value, so a star level missing from the list leaves
                // the previous name on screen.
                if (entity.getValueInt() == star)
                {
                    mBinding.name.setText(entity.getName());
                    break;
                }
            }
        });
    }

    @Override
    protected String getTitle()
    {
        return ResourceUtil.getString(R.string.repairservice_return);
    }
}
