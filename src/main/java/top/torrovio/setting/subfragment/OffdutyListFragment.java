/*
 * Shows a paged list of off-duty history records for one id, loaded through the refresh base class
 * with the current page number in the request body. The id and name come in through newInstance
 * and are read in setupUI, before the toolbar title uses the name and the data source uses the id.
 * Tapping a record that carries the cancel flag asks for confirmation and posts a cancel request.
 * A successful cancel, a matching result from the add screen, or becoming visible again after data
 * was initialised each reload the list through onRefresh.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.DialogUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.adapter.OffdutyListAdapter;
import top.torrovio.setting.api.SettingApi;
import top.torrovio.setting.databinding.SettingOffdutyListBinding;
import top.torrovio.setting.entity.OffdutyHistoryEntity;
import top.torrovio.setting.viewmodel.OffdutyListViewModel;

public class OffdutyListFragment extends SmartRefreshCommonFragment<SettingOffdutyListBinding, OffdutyListViewModel, OffdutyHistoryEntity, OffdutyListAdapter> {

  /**
   * Passed both to the history list query and to OffdutySettingFragment; it stays 0 until setupUI
   * reads the arguments, or when the "id" key is absent.
   */
  private int mId;
  private String mName;

  /**
   * The "id" and "name" keys written here must match the keys read in setupUI.
   */
  public static OffdutyListFragment newInstance(int id, String name) {
    Bundle bundle = new Bundle();
    bundle.putString("name", name);
    bundle.putInt("id", id);
    OffdutyListFragment fragment = new OffdutyListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.setting_offduty_list;
  }

  @Override
  protected int getVariable() {
    return BR.OffdutyListFragmentVM;
  }

  @Override
  protected OffdutyListViewModel getModel() {
    return ViewModelProviders.of(this).get(OffdutyListViewModel.class);
  }

  @Override
  protected OffdutyListAdapter initAdapter() {
    return new OffdutyListAdapter(new LinkedList<>());
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayout() {
    return mBinding.smartLayout;
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return mBinding.recyclerView;
  }

  @Override
  public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
    return new StatusLayoutManager.Builder(mBinding.smartLayout);
  }

  @Override
  protected Observable<ResponseBean<BaseRefreshBean<OffdutyHistoryEntity>>> getDataSource() {
    // Only the page number goes in the body; mPage is inherited, so each call builds a fresh
    // request for whatever page the base class is on.
    RequestBody body = ParamsBuilder.builder().put("page", mPage).buildBody();
    return getApi(SettingApi.class).getOffdutyHistoryList(mId, body);
  }

  @Override
  protected void setupUI() {
    super.setupUI();
    // Without arguments both fields keep their defaults (0 and null), and the title below is then
    // formatted with "null".
    if (null != getArguments()) {
      mId = getArguments().getInt("id", 0);
      mName = getArguments().getString("name", "");
    }

    mFixStatusBarToolbar.setTitle(String.format(getString(R.string.setting_offduty_tip), mName));
    mFixStatusBarToolbar.setRightImg(R.drawable.foundation_add_bigger_white, new FixStatusBarToolbar.FixStatusBarToolbarClick() {
      @Override
      public void onBackClick() {
        _mActivity.onBackPressedSupport();
      }

      @Override
      public void onRightClick() {
        // Request code 0x01 pairs with the check in onFragmentResult, so only this screen's result
        // can trigger a reload.
        startForResult(OffdutySettingFragment.newInstance(mId), 0x01);
      }
    });

    mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
      OffdutyHistoryEntity offdutyHistoryEntity = mBaseQuickAdapter.getData().get(position);
      // Taps on records without the cancel flag do nothing.
      if (offdutyHistoryEntity.isShowCancelBtn()) {
        DialogUtils.showDialog(mContext, getString(R.string.setting_cancel_offduty), new MyDialog.OnClickBottomListener() {
              @Override
              public void onRightClick() {
                enqueue(getApi(SettingApi.class).cancelOffduty(offdutyHistoryEntity.getRecordId()), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
                  @Override
                  public void onFailure(Throwable e, ResponseBean<Integer> bean) {
                    ToastUtil.show(bean.getMsg());
                  }

                  @Override
                  public void onSuccess(ResponseBean<Integer> bean) {
                    ToastUtil.show(bean.getMsg());
                    // Reloads the list so the cancelled record no longer shows its old state.
                    onRefresh();
                  }
                });
              }

              @Override
              public void onLeftClick() {
              }
            }
        );
      }
    });
  }

  @Override
  protected String getTitle() {
    return getString(R.string.setting_name);
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
    super.onFragmentResult(requestCode, resultCode, bundle);
    // Both request and result codes must be 0x01; any other result from the add screen leaves the
    // list unchanged.
    if (requestCode == 0x01 && resultCode == 0x01) {
      onRefresh();
    }
  }

  @Override
  protected void loadData() {
    onRefresh();
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Reloads on return to this screen only once the inherited mDataInit flag is set.
    if (mDataInit) {
      onRefresh();
    }
  }

}
