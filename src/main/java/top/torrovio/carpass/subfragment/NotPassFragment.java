/*
 * Shows a form for rejecting a car pass entry: the user types a reason and attaches photos, and
 * the commit button sends both with the entry id to the guard check endpoint. Photos move through
 * two activity round trips. The add tile opens the picker once permissions are granted, the picked
 * files are uploaded, and the returned URLs are appended to the nine-photo layout. Tapping a photo
 * opens a preview whose result replaces the layout's list. The id comes from the arguments set by
 * newInstance and is read in setupUI; on success the page hands back a refresh flag and closes.
 */
package top.torrovio.carpass.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.carpass.BR;
import top.torrovio.carpass.R;
import top.torrovio.carpass.api.CarPassApi;
import top.torrovio.carpass.databinding.CarpassNotPassFragmentBinding;
import top.torrovio.carpass.viewmodel.CarPassViewModel;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class NotPassFragment extends BaseSupportFragment<CarpassNotPassFragmentBinding, CarPassViewModel> implements BGASortableNinePhotoLayout.Delegate {
	/**
	 * Stays -1 until setupUI finds arguments; while it is -1 the commit click returns without
	 * doing anything.
	 */
	private int mId = -1;
	/**
	 * onActivityResult uses these request codes to tell a picker result from a preview result.
	 */
	private static final int RC_CHOOSE_PHOTO = 11;
	private static final int RC_PHOTO_PREVIEW = 21;

	/**
	 * The id goes into the arguments bundle rather than a field so it survives the fragment being
	 * recreated; setupUI copies it into mId.
	 */
	public static NotPassFragment newInstance(int param) {
		Bundle args = new Bundle();
		args.putInt("id", param);
		NotPassFragment fragment = new NotPassFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getVariable() {
		return BR.CarPassDetailVM;
	}

	@Override
	protected CarPassViewModel getModel() {
		// The provider is scoped to this fragment, so the view model lives as long as this page
		// and not as long as the activity.
		return new ViewModelProvider(this).get(CarPassViewModel.class);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.carpass_not_pass_fragment;
	}

	@Override
	protected void setupUI() {
		if (getArguments() != null) {
			mId = getArguments().getInt("id");
		}
		// The same string is shown as a toast when the reason is empty, so the hint and the error
		// message match.
		mBinding.reason.setHint(R.string.carpass_not_pass_reason);
		mBinding.addPhotos.setDelegate(this);
		mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if (mId == -1) {
					return;
				}
				String editText = mBinding.reason.getEditText().getText().toString();

				if (TextUtils.isEmpty(editText)) {
					ToastUtil.show(getString(R.string.carpass_not_pass_reason));
					return;
				}

				// rejectImage is the layout's current list: server URLs appended by the upload
				// callback below, or the list returned by the preview. Nothing is uploaded at
				// commit time.
				RequestBody requestBody = ParamsBuilder.builder().put("id", mId)
						.put("statusId", 2)
						.put("rejectReason", editText)
						.put("rejectImage", mBinding.addPhotos.getData())
						.buildBody();
				enqueue(getApi(CarPassApi.class).guardCheck(requestBody), new NetWorkDelegate.BaseEnqueueCall<Object>() {
					@Override
					public void onFailure(Throwable t, ResponseBean<Object> body) {
						ToastUtil.show(body.getMsg());
					}

					@Override
					public void onSuccess(ResponseBean<Object> body) {
						ToastUtil.show(body.getMsg());
						Bundle bundle = new Bundle();
						bundle.putBoolean("needRefresh", true);
						// The result is set before the back press so the previous page receives
						// needRefresh=true when this one is popped.
						setFragmentResult(12110, bundle);
						_mActivity.onBackPressedSupport();

						// Stores the home fragment's class name, under a key of the same text,
						// through the shared constant service after navigation back has been
						// triggered.
						ServiceFactory.getInstance().getConstantService().with("top.torrovio.carpass.CarPassHomeFragment").setValue("top.torrovio.carpass.CarPassHomeFragment");
					}
				}, true);
			}
		});
	}

	@Override
	protected String getTitle() {
		return ResourceUtil.getString(R.string.carpass_not_pass);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or preview can return no intent, and both branches below read extras
		// from it, so they are skipped in that case.
		if (data == null) {
			return;
		}
		if (requestCode == RC_CHOOSE_PHOTO) {
			ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
			ArrayList<File> files = new ArrayList<>();
			for (String path : selectedPhotos) {
				files.add(new File(path));
			}

			enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
				@Override
				public void onFailure(Throwable t, ResponseBean<FileUrlEntity> body) {
					ToastUtil.show(body.getMsg());
				}

				@Override
				public void onSuccess(ResponseBean<FileUrlEntity> body) {
					// Only a non-empty URL list is appended, so a response without data still
					// shows its message but leaves the photos as they were.
					if (body.getData() != null && body.getData().getUrl() != null && body.getData().getUrl().size() > 0) {
						ArrayList<String> photos = new ArrayList<>(body.getData().getUrl());
						mBinding.addPhotos.addMoreData(photos);
					}
					ToastUtil.show(body.getMsg());
				}
			});
		} else if (requestCode == RC_PHOTO_PREVIEW) {
			// The preview returns the full kept list, so this replaces the list instead of
			// appending; photos deselected in the preview drop out of the form.
			mBinding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
		}
	}

	@Override
	public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i
			, ArrayList<String> arrayList) {
		// Adding always goes through the permission request first; the picker only opens from its
		// callback.
		choicePhotoWrapper();
	}

	@Override
	public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i
			, String s, ArrayList<String> arrayList) {
		// Removing by position drops that URL from what the next commit sends.
		mBinding.addPhotos.removeItem(i);
	}

	@Override
	public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i
			, String s, ArrayList<String> arrayList) {
		// The tapped list is passed both as the photos to show and as the selected set, so every
		// photo starts selected. The preview's result then equals the layout's list unless the
		// user deselects some.
		startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
				.previewPhotos(arrayList)
				.selectedPhotos(arrayList)
				.maxChooseCount(mBinding.addPhotos.getMaxItemCount())
				.currentPosition(i)
				.isFromTakePhoto(false)
				.build(), RC_PHOTO_PREVIEW);
	}

	private void choicePhotoWrapper() {
		XXPermissions.with(this)
				.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
				.interceptor(new PermissionInterceptor(1))
				.request((permissions, all) -> {
					// If either permission is refused, nothing opens and the user has to tap the
					// add tile again.
					if (!all) {
						return;
					}
					// Photos taken with the camera are written to this folder under the external
					// storage root.
					File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
					// maxChooseCount is the number of free slots. For example, a layout limited to
					// 9 that already holds 3 lets the picker choose 6.
					startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
							.cameraFileDir(takePhotoDir)
							.maxChooseCount(mBinding.addPhotos.getMaxItemCount() - mBinding.addPhotos.getItemCount())
							.selectedPhotos(null)
							.pauseOnScroll(false)
							.build(), RC_CHOOSE_PHOTO);

				});
	}

	@Override
	public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1
			, ArrayList<String> arrayList) {

	}
}
