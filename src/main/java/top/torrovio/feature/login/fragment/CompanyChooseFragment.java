/*
 * Lists companies for the user to pick. When a user name was passed in the arguments, it loads
 * that user's companies through getRzajmCompany; otherwise it loads the general list through
 * getCompany. A StatusLayoutManager around the recycler view first shows loading, then an error,
 * empty or success view; tapping the error view reruns loadData. A picked item is either sent back
 * to the caller as a fragment result (rzajm flavor) or opened as a new LoginFragment that replaces
 * this one. loadData uses the user name, adapter and status manager assigned in setupUI, so it
 * depends on setupUI having run first.
 */
package top.torrovio.feature.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureLoginCompanyChooseBinding;
import top.torrovio.feature.login.adapter.CompanyAdapter;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.entity.CompanyEntity;
import top.torrovio.feature.login.viewmodel.CompanyChooseModel;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * 企业选择
 */

public class CompanyChooseFragment extends BaseSupportFragment<FeatureLoginCompanyChooseBinding, CompanyChooseModel> {
  /**
   * Starts empty and is filled only by setNewData on a successful, non-empty response.
   */
  private CompanyAdapter mCompanyAdapter;
  private StatusLayoutManager mStatusLayoutManager;
  /**
   * When null or empty, loadData takes the general getCompany path instead of the per-user one.
   */
  private String mUserName;

  public static CompanyChooseFragment newInstance() {
    // Passing null stores a null "name", so this instance loads the general company list.
    return newInstance(null);
  }

  public static CompanyChooseFragment newInstance(String name) {
    Bundle args = new Bundle();
    args.putString("name", name);
    CompanyChooseFragment fragment = new CompanyChooseFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getVariable() {
    return BR.companyChooseModel;
  }

  @Override
  protected CompanyChooseModel getModel() {
    return new ViewModelProvider(this).get(CompanyChooseModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.feature_login_company_choose;
  }

  @Override
  protected String getCollapsingTitle() {
    return ResourceUtil.getString(R.string.feature_login_company);
  }

  @Override
  protected void setupUI() {
    mUserName = ResourceUtil.getBundleString(getArguments(), "name");
    String flavor = NetWorkManager.getInstance().getFlavor();
    // The argument is true in every flavor except rzajm.
    mCollapsingAppBar.setBackGone(!("rzajm".equals(flavor)));

    mCompanyAdapter = new CompanyAdapter(new LinkedList<>());
    mBinding.recyclerView.setAdapter(mCompanyAdapter);
    mCompanyAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Clicks for which isFastClick() returns true are dropped.
      if (!NoDoubleClickListener.isFastClick()) {
        CompanyEntity entity = mCompanyAdapter.getData().get(position);
        /* In the rzajm flavor the chosen company is returned directly */
        if ("rzajm".equals(flavor)) {
          Bundle bundle = new Bundle();
          bundle.putString("name", entity.getName());
          bundle.putInt("id", entity.getId());
          // 80001 equals LoginFragment.LOGIN_COMPANY_CODE, and the keys "name" and "id" are the
          // ones LoginFragment.onFragmentResult reads. Changing either side alone breaks the
          // hand-off.
          setFragmentResult(80001, bundle);
          // Going back returns to the fragment that started this one for a result, which then
          // receives the bundle.
          _mActivity.onBackPressedSupport();
          return;
        }
        // In the other flavors this screen is reached through startWithPop from LoginFragment. The
        // choice is therefore passed as arguments to a fresh LoginFragment that replaces this one.
        startWithPop(LoginFragment.newInstance(entity.getId(), entity.getName()));
      }
    });

    // Only the error view reacts to taps, by reloading. The empty and custom callbacks do nothing.
    mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recyclerView)
        .setDefaultEmptyClickViewVisible(false)
        .setOnStatusChildClickListener(new OnStatusChildClickListener() {
          @Override
          public void onErrorChildClick(View view) {
            loadData();
          }

          @Override
          public void onCustomerChildClick(View view) {

          }

          @Override
          public void onEmptyChildClick(View view) {

          }
        }).build();
    // Loading stays visible until one of the callbacks below switches the layout.
    mStatusLayoutManager.showLoadingLayout();

  }

  @Override
  protected void loadData() {
    super.loadData();
    // A non-empty user name selects the per-user endpoint. The return at 345 keeps the general
    // request from also running.
    if (!TextUtils.isEmpty(mUserName)) {
      enqueue(getApi(LoginApi.class).getRzajmCompany(mUserName), new NetWorkDelegate.BaseEnqueueCall<LinkedList<CompanyEntity>>() {
        @Override
        public void onFailure(Throwable e, ResponseBean<LinkedList<CompanyEntity>> responseBody) {
          mStatusLayoutManager.showErrorLayout();
        }

        @Override
        public void onSuccess(ResponseBean<LinkedList<CompanyEntity>> responseBody) {
          /*Determine if the list is null*/
          if (responseBody.getData() == null || ObjectUtils.isEmpty(responseBody.getData())) {
            // A null list and an empty list both show the empty view. The adapter is not touched,
            // so it keeps whatever it held.
            mStatusLayoutManager.showEmptyLayout();
          } else {
            mStatusLayoutManager.showSuccessLayout();
            // setNewData replaces the adapter contents with the returned list.
            mCompanyAdapter.setNewData(responseBody.getData());
          }
        }
      }, false);
      return;
    }
    // With no user name, the general company list is requested.
    enqueue(getApi(LoginApi.class).getCompany(""), new NetWorkDelegate.BaseEnqueueCall<LinkedList<CompanyEntity>>() {
      @Override
      public void onFailure(Throwable e, ResponseBean<LinkedList<CompanyEntity>> responseBody) {
        mStatusLayoutManager.showErrorLayout();
      }

      @Override
      public void onSuccess(ResponseBean<LinkedList<CompanyEntity>> responseBody) {
        /*Show the empty layout when the list is null or empty*/
        if (responseBody.getData() == null || ObjectUtils.isEmpty(responseBody.getData())) {
          // Same rule as the per-user branch: null or empty shows the empty view and leaves the
          // adapter unchanged.
          mStatusLayoutManager.showEmptyLayout();
        } else {
          mStatusLayoutManager.showSuccessLayout();
          mCompanyAdapter.setNewData(responseBody.getData());
        }
      }
    }, false);
  }

  @Override
  public boolean onBackPressedSupport() {
    // Returning false leaves the back press unhandled by this fragment.
    return false;
  }
}
