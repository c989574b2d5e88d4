/*
 * Loads one complaint by the id held in the fragment arguments and writes its fields straight into
 * the bound views, keeping no copy of the entity. That id is read again on every load and on every
 * handle click, so it must be set through newInstance before the fragment starts. The handle page
 * is started for a result under request code 12110, and onFragmentResult reloads the detail
 * whenever that code comes back, whatever result code the handle page sets.
 */
package top.torrovio.complaintservice.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.complaintservice.BR;
import top.torrovio.complaintservice.R;
import top.torrovio.complaintservice.api.ComplaintApi;
import top.torrovio.complaintservice.databinding.ComplaintserviceDetailPageBinding;
import top.torrovio.complaintservice.entity.ComplaintEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * One complaint: its description, place and contact, and its status. While it is open, the
 * handle button opens the process form, and a handled complaint (result 12110) is loaded again.
 */
public class ComplaintDetailPage extends BaseSupportFragment<ComplaintserviceDetailPageBinding, BaseViewModel> {

    /**
     * The id is stored under the key "id", the same key read by setupUI and loadData; a fragment
     * built without this method would read 0 from getInt.
     */
    public static ComplaintDetailPage newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        ComplaintDetailPage fragment = new ComplaintDetailPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.complaintservice_detail_page;
    }

    @Override
    protected int getVariable() {
        return BR.sdVM;
    }

    @Override
    protected BaseViewModel getModel() {
        // The model is scoped to this fragment, and the plain BaseViewModel is enough because
        // loaded data goes directly into the views.
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.complaintservice_detail);
    }

    @Override
    protected void setupUI() {
        mBinding.handleBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The request code 12110 here must match the check in onFragmentResult, or
                // finishing the handle page will not refresh this page.
                startForResult(ComplaintHandlePage.newInstance(getArguments().getInt("id")), 12110);
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(ComplaintApi.class).detail(getArguments().getInt("id")), new NetWorkDelegate.BaseEnqueueCall<ComplaintEntity>() {
            @Override
            public void onSuccess(ResponseBean<ComplaintEntity> response) {
                ComplaintEntity entity = response.getData();
                // Each load overwrites every text, so a reload after handling shows the new status
                // without clearing the views first.
                mBinding.title.setText(entity.getComplaintDesc());
                // Builds two lines, place then contact, each pair joined by one space; with
                // community "North", house "2-301", contact "Wang" and phone "5550100" it shows
                // "North 2-301" over "Wang 5550100". String concatenation turns a null field into
                // the text "null".
                mBinding.info.setText(entity.getCommunityName() + " " + entity.getHouseName() + "\n" + entity.getLinkman() + " " + entity.getPhone());
                mBinding.status.setText(entity.getStatusStr() + "  " + entity.getCtDateStr());
                // The handle button is shown only while the server marks the complaint as
                // handleable, so the reload that follows handling can hide it again.
                mBinding.handleBtn.setVisibility(entity.isCanHandle() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<ComplaintEntity> response) {
                // On failure the views keep whatever the last successful load wrote, and only the
                // response message is shown.
                ToastUtil.show(response.getMsg());
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the request code is checked, so the page reloads even when the handle page closes
        // without submitting.
        if (requestCode == 12110) {
            loadData();
        }
    }
}
