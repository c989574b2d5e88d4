/*
 * Lists upcoming inspections for one community, grouped by area, and returns the house the user
 * picks to the fragment that opened this page. setupUI reads the community id from the arguments,
 * and loadData fetches the grouped list for it and fills SearchAdapter. The status layout switches
 * between loading, empty, error and content views, and tapping the empty or error view retries the
 * request.
 */
package top.torrovio.undertakeinspection.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.LinkedList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.undertakeinspection.BR;
import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.adapter.SearchAdapter;
import top.torrovio.undertakeinspection.api.UndertakeInspectionApi;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionSearchBinding;
import top.torrovio.undertakeinspection.entity.SearchEntity;
import top.torrovio.undertakeinspection.viewmodel.SearchViewModel;

/**
 * 群组查验查询
 */
public class GroupSearchFragment extends
    BaseSupportFragment<UndertakeinspectionSearchBinding, SearchViewModel> {

  /**
   * Result code sent with the chosen house's bundle; the opener compares against this value to
   * recognise the reply.
   */
  public static final int RESULT_CODE = 1001;
  private SearchAdapter mSearchAdapter;
  private int mCommunityId;
  private StatusLayoutManager mStatusLayoutManager;

  public static GroupSearchFragment newInstance(int communityId) {
    Bundle bundle = new Bundle();
    bundle.putInt("communityId", communityId);
    GroupSearchFragment fragment = new GroupSearchFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.undertakeinspection_search;
  }

  @Override
  protected int getVariable() {
    return BR.SearchFragmentVM;
  }

  @Override
  protected SearchViewModel getModel() {
    return ViewModelProviders.of(this).get(SearchViewModel.class);
  }

  @Override
  protected void setupUI() {

    mSearchAdapter = new SearchAdapter(new LinkedList<>());
    // Picking a house returns its id and isPublicArea to the previous fragment under RESULT_CODE,
    // then closes this page through back navigation.
    mSearchAdapter.setOnClick(entity -> {
      int id = entity.getId();
      Bundle bundle = new Bundle();
      bundle.putInt("id", id);
      bundle.putBoolean("isPublicArea", entity.isPublicArea());
      setFragmentResult(RESULT_CODE, bundle);
      _mActivity.onBackPressedSupport();
    });
    mBinding.recyclerView.setAdapter(mSearchAdapter);

    // Without arguments the community id keeps its default of 0, and that value is sent with the
    // request.
    if (getArguments() != null) {
      mCommunityId = getArguments().getInt("communityId");
    }

    // Retry taps switch to loading before requesting again, because loadData does not change the
    // layout before its call.
    mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recyclerView)
        .setOnStatusChildClickListener(new OnStatusChildClickListener() {
          @Override
          public void onEmptyChildClick(View view) {
            mStatusLayoutManager.showLoadingLayout();
            loadData();
          }

          @Override
          public void onErrorChildClick(View view) {
            mStatusLayoutManager.showLoadingLayout();
            loadData();
          }

          @Override
          public void onCustomerChildClick(View view) {

          }
        })
        .build();
    // The page starts in the loading view, and only loadData's callbacks move it to content, empty
    // or error.
    mStatusLayoutManager.showLoadingLayout();
  }

  @Override
  protected void loadData() {

    enqueue(getApi(UndertakeInspectionApi.class).getUpcoming(mCommunityId),
        new NetWorkDelegate.BaseEnqueueCall<LinkedList<SearchEntity>>() {
          @Override
          public void onFailure(Throwable t,
              ResponseBean<LinkedList<SearchEntity>> responseBean) {
            mStatusLayoutManager.showErrorLayout();
          }

          @Override
          public void onSuccess(
              ResponseBean<LinkedList<SearchEntity>> responseBean) {

            LinkedList<SearchEntity> data = responseBean.getData();
            if (!ObjectUtils.isEmpty(data)) {
              // Each SearchEntity carries an area name and its houses, and the list goes to the
              // adapter as received.
              mSearchAdapter.setNewData(data);
              mStatusLayoutManager.showSuccessLayout();
            } else {
              // Null or empty data shows the empty view and leaves the adapter's previous items in
              // place.
              mStatusLayoutManager.showEmptyLayout();
            }
          }
        }, false);
  }

  @Override
  protected String getTitle() {
    return getString(R.string.undertakeinspection_upconming);
  }
}
