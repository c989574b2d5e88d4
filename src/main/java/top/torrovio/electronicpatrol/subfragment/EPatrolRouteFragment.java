/*
 * Shows the checkpoints of one patrol plan round and lets the user check in by scanning a QR code.
 * The list request is keyed by mPlanId, mRound and mPage. Scanning follows a fixed chain. The scan
 * button asks for camera permission and opens the QR screen. onFragmentResult() takes the second
 * '|'-separated field of the scan result and hands it to requestQrCode(). That method posts it
 * with the plan id and, when the server reply passes both the location and the time checks, opens
 * EPatrolCheckFragment for a result. That result carries the new round, which updates the title
 * and reloads the list. Tapping a checkpoint opens EPatrolRecordFragment in single-plan mode.
 */
package top.torrovio.electronicpatrol.subfragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.electronicpatrol.BR;
import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.adapter.EPatrolRouteAdapter;
import top.torrovio.electronicpatrol.api.EPatrolApi;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolRouteFragmentBinding;
import top.torrovio.electronicpatrol.decoration.EPatrolRouteDecoration;
import top.torrovio.electronicpatrol.dialog.EPatrolDialog;
import top.torrovio.electronicpatrol.entity.EPatrolRouteEntity;
import top.torrovio.electronicpatrol.entity.EPatrolScanEntity;
import top.torrovio.electronicpatrol.viewmodel.EPatrolRouteViewModel;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class EPatrolRouteFragment extends SmartRefreshCommonFragment<ElectronicpatrolRouteFragmentBinding, EPatrolRouteViewModel, EPatrolRouteEntity, EPatrolRouteAdapter> {

    private String mLocationName;
    /**
     * Read from the "id" argument, -1 if absent. Both scanning and item taps refuse to act when it
     * is 0 or less.
     */
    private long mPlanId;
    /**
     * The round shown in the title and sent with list requests; it is replaced by the value the
     * check screen returns.
     */
    private int mRound;
    private String mAllTimes;

    /**
     * Request code for the check screen; its result is matched in onFragmentResult().
     */
    private static final int GO_TO_CHECK = 234;

    /**
     * The locationId parameter is stored under "id" and read back as mPlanId. The keys "name",
     * "id", "content" and "allTimes" must match setupUI().
     */
    public static EPatrolRouteFragment newInstance(String locationName, long locationId, int round, String allTimes) {
        Bundle args = new Bundle();

        args.putString("name", locationName);
        args.putLong("id", locationId);
        args.putInt("content", round);
        args.putString("allTimes", allTimes);

        EPatrolRouteFragment fragment = new EPatrolRouteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.electronicpatrol_route_fragment;
    }

    @Override
    protected int getVariable() {
        return BR.EPatrolRouteVm;
    }

    @Override
    protected EPatrolRouteViewModel getModel() {
        return ViewModelProviders.of(this).get(EPatrolRouteViewModel.class);
    }

    @Override
    protected EPatrolRouteAdapter initAdapter() {
        return new EPatrolRouteAdapter(new ArrayList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<EPatrolRouteEntity>>> getDataSource() {

        // Each page is scoped to one plan and one round, so changing mRound changes which records
        // are listed.
        RequestBody requestBody = ParamsBuilder.builder()
                .put("page", mPage)
                .put("planId", mPlanId)
                .put("round", mRound)
                .buildBody();
        return getApi(EPatrolApi.class).patrolRecordList(requestBody);
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mLocationName = bundle.getString("name");
            mPlanId = bundle.getLong("id", -1);
            mRound = bundle.getInt("content", -1);
            mAllTimes = bundle.getString("allTimes");
        }

        // The title always contains a space and a slash, so it is never empty. For example, name
        // Gate, round 2 and allTimes 5 give "Gate 2/5". A missing name or total appears as "null",
        // and a missing round as -1.
        String title = createTitle();
        if (!TextUtils.isEmpty(title)) {
            mFixStatusBarToolbar.setTitle(title);
        }

        //set drawable
        Drawable drawable = getResources().getDrawable(R.drawable.electronicpatrol_scan);

        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so a 16dp square is set first;
            // otherwise the icon would not be sized.
            drawable.setBounds(0, 0, DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16));
            mBinding.scanTv.setCompoundDrawables(drawable, null, null, null);
        }

        mBinding.recycleView.addItemDecoration(new EPatrolRouteDecoration(DisplayUtil.dpToPx(10)));

        //scan listener
        mBinding.scan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The QR screen opens only when every requested permission is granted. Its reply
                // arrives in onFragmentResult() under Constants.KEYS.QR_CODE.
                XXPermissions.with(_mActivity)
                        .permission("android.permission.CAMERA")
                        .interceptor(new PermissionInterceptor(1))
                        .request((permissions, allGranted) -> {
                            if (!allGranted) {
                                return;
                            }
                            ARouter.getInstance().build("/qr/CustomActivity")
                                    .withInt("code_type", 2)
                                    .greenChannel()
                                    .navigation(_mActivity, Constants.KEYS.QR_CODE);
                        });
            }
        });

        //item click listener
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                EPatrolRouteEntity entity = (EPatrolRouteEntity) adapter.getItem(position);
                if (entity == null) {
                    return;
                }

                // Tapping a checkpoint without a valid plan id does nothing. Otherwise type 1 is
                // passed, so the record screen hides its date range and filters by this plan.
                if (mPlanId <= 0) {
                    return;
                }

                start(EPatrolRecordFragment.newInstance(mPlanId, entity.getLocationId(), entity.getLocationName(), 1));
            }
        });
    }

    /**
     * Checks the plan id first and the code second, showing a different toast for each, and only
     * then posts both to the scan endpoint.
     */
    private void requestQrCode(String qrCode) {

        if (mPlanId <= 0) {
            ToastUtil.show(getString(R.string.electronicpatrol_qr_code_error));
            return;
        }

        if (TextUtils.isEmpty(qrCode)) {
            ToastUtil.show(getString(R.string.electronicpatrol_qr_code_empty));
            return;
        }

        RequestBody requestBody = ParamsBuilder.builder()
                .put("planId", mPlanId)
                .put("code", qrCode)
                .buildBody();

        enqueue(getApi(EPatrolApi.class).patrolScan(requestBody), new NetWorkDelegate.BaseEnqueueCall<EPatrolScanEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<EPatrolScanEntity> response) {
                // A failed scan shows the message carried in the response.
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<EPatrolScanEntity> response) {
                EPatrolScanEntity entity = response.getData();
                if (entity == null) {
                    return;
                }

                // The checks run in order: location first, then time. A reply that fails either
                // shows a dialog and stops, and a null data payload stops silently.
                if (!entity.isLocationCorrect()) {
                    showDialog("当前地点不正确", "正确地点：" + entity.getCorrectLocationName());
                    return;
                }

                if (!entity.isTimeEnough()) {
                    // The middle text is the remaining time returned by the server, followed by a
                    // fixed suffix.
                    showDialog("亲~当前地点还未到巡更时间，\n请稍后再试呦~", entity.getRemainingTime() + "（剩余）");
                    return;
                }

                // Started for a result, so the round the check screen reports comes back here
                // under GO_TO_CHECK.
                EPatrolCheckFragment fragment = EPatrolCheckFragment.newInstance(mPlanId, entity);
                startForResult(fragment, GO_TO_CHECK);
            }
        });
    }

    /**
     * Builds and shows a one-off dialog with a top line and a middle line.
     */
    private void showDialog(String topText, String midText) {
        new EPatrolDialog(getCurrentContext())
                .setTopText(topText)
                .setMidText(midText)
                .show();
    }


    private String createTitle() {
        return mLocationName + " " + mRound + "/" + mAllTimes;
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.electronicpatrol_record);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The scan must contain '|', and its second field is sent. "A|123|x" sends "123" and "|B"
        // sends "B". "A|" splits to one element, because split drops trailing empty strings, so it
        // shows the error toast.
        if (requestCode == Constants.KEYS.QR_CODE) {
            if (data != null) {
                String qr;
                qr = data.getString("qrcode");
                if (!TextUtils.isEmpty(qr) && qr.contains("|")) {
                    String[] strArr = qr.split("\\|");
                    if (strArr.length < 2) {
                        ToastUtil.show(getString(R.string.electronicpatrol_qr_code_error));
                        return;
                    }
                    if (TextUtils.isEmpty(strArr[1])) {
                        ToastUtil.show(getString(R.string.electronicpatrol_qr_code_error));
                        return;
                    }
                    // Splitting again gives the same element as strArr[1].
                    requestQrCode(qr.split("\\|")[1]);
                } else {
                    ToastUtil.show(getString(R.string.electronicpatrol_qr_code_error));
                }
            }
        } else if (requestCode == GO_TO_CHECK) {
            // A null result is ignored. Otherwise "content" becomes the new round (0 if the key is
            // absent), and the title and list are rebuilt for that round.
            if (data == null) {
                return;
            }
            mRound = data.getInt("content");
            String title = createTitle();
            if (!TextUtils.isEmpty(title)) {
                mFixStatusBarToolbar.setTitle(title);
            }
            onRefresh();
        }
    }

    @Override
    protected String getClassName() {
        return EPatrolRouteFragment.class.getName();
    }
}
