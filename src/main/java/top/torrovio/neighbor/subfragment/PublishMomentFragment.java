/*
 * Builds the screen for composing and publishing a neighbourhood moment, which holds text, up to
 * nine images, a community and an optional topic. setupUI wires the image grid, the community
 * picker and a publish button placed in the toolbar, and then applies any images or community
 * passed as arguments. loadData settles the community, picking it automatically when the list has
 * exactly one entry, and then loads that community's topics through reloadTopic. Publishing is one
 * Rx chain: it reads the chosen topic and copies the image paths, uploads the images or fakes a
 * response when there are none, and then posts the moment. updateUI shows or hides the publish
 * button after text edits and grid changes.
 */
package top.torrovio.neighbor.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.NineGridChooseImage;
import top.torrovio.feature.community.api.CommunityApi;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborPublishMomentBinding;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.PublishMomentViewModel;

public class PublishMomentFragment extends BaseSupportFragment<NeighborPublishMomentBinding, PublishMomentViewModel>
{

    /**
     * App bar height, read once in setupUI and handed to the image grid through setFixH.
     */
    private int mFixH = 0;

    private SuperButton mPublishButton;
    /**
     * Selects the rule in updateUI: in mode 0 text or images show the button, and in any other
     * mode text is required; setupUI sets it to 0.
     */
    private int mMomentMode = 0;
    /**
     * Sent as "topicId" in the publish request; it stays 0 until the topic selector has a
     * selection when publishing starts.
     */
    private int topicId = 0;

    /**
     * Only shown on the community row; it falls back to the "unselect" string when the arguments
     * carry no name.
     */
    private String mCommunityName = "";

    /**
     * A value of 0 or less means no community is chosen, which blocks publishing and makes
     * loadData try to pick one. It is set from the arguments, from the single-entry auto-pick, or
     * from the picker result under request code 1111.
     */
    private int mCommunityId = 0;

    /**
     * Passes only images, so getInt("communityId", 0) later yields 0 and loadData fetches the
     * community list.
     */
    public static PublishMomentFragment newInstance(ArrayList<String> images)
    {
        Bundle args = new Bundle();
        args.putStringArrayList("images", images);
        PublishMomentFragment fragment = new PublishMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Preselects a community, so loadData skips the list request and loads that community's topics
     * directly.
     */
    public static PublishMomentFragment newInstance(final ArrayList<String> images, final int communityId, final String communityName)
    {
        Bundle args = new Bundle();
        args.putInt("communityId", communityId);
        args.putString("communityName", communityName);
        args.putStringArrayList("images", images);
        PublishMomentFragment fragment = new PublishMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.neighbor_publish_moment;
    }

    @Override
    protected int getVariable()
    {
        return BR.PublishMomentFragmentVM;
    }

    @Override
    protected PublishMomentViewModel getModel()
    {
        // The ViewModel is scoped to this fragment, so it lives as long as this screen.
        return ViewModelProviders.of(this).get(PublishMomentViewModel.class);
    }

    @Override
    protected void setupUI()
    {

        setCollapsingAppBar(mBinding.collapsingBar, ResourceUtil.getString(R.string.neighbor_publish_title));

        mBinding.publishChooseImage.init(mBinding.publishWrapper);
        mBinding.publishChooseImage.setImageCount(9);
        // The grid needs the app bar height to lay itself out, so this is read after the
        // collapsing bar is set up above.
        mFixH = mCollapsingAppBar.getAppBarLayoutHeight();
        mBinding.publishChooseImage.setFixH(mFixH);
        mBinding.neighborChooseCommunity.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(final View v)
            {
                // Request code 1111 must match the case in onFragmentResult, which reads the
                // chosen community from the "my_community" extra.
                ARouter.getInstance().build("/community/CommunityMainActivity").navigation(_mActivity, 1111);
            }
        });

        // The button is built in code rather than in the layout and is added to the toolbar
        // further down.
        mPublishButton = getPublishBtn();
        mPublishButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(final View v)
            {
                // This guard runs before any upload, so no images are sent when no community is
                // set.
                if (mCommunityId <= 0)
                {
                    ToastUtil.show("请选择社区");
                    return;
                }
                // Upload the chosen images first, then publish the moment with their URLs
                Observable<ResponseBean<WeChatMomentEntity>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<String>>()
                {
                    @Override
                    public void subscribe(final ObservableEmitter<ArrayList<String>> emitter)
                    {
                        // The topic is read when enqueue subscribes, not when the listener is
                        // created, so the latest selection is used.
                        final TopicEntity.Data selectItem = (TopicEntity.Data) mBinding.neighborTopic.getSelectItem();
                        if (selectItem != null)
                        {
                            topicId = selectItem.getTopicId();
                        }
                        // A new ArrayList is passed, so later changes to the grid's list do not
                        // change the list being uploaded.
                        emitter.onNext(new ArrayList<>(mBinding.publishChooseImage.getData()));
                    }
                })
                    .flatMap((Function<ArrayList<String>, ObservableSource<ResponseBean<FileUrlEntity>>>) imageFile ->
                    {
                        // Empty or null image lists skip the upload.
                        if (!ObjectUtils.isEmpty(imageFile))
                        {
                            return ObservableUtils.createUpLoadFile(ObjectUtils.stringToFiles(imageFile), Constants.FilePathType.IMAGE, _mActivity);
                        }
                        return Observable.create(emitter ->
                        {
                            ResponseBean<FileUrlEntity> bean = new ResponseBean<>();
                            bean.setCode(200);
                            bean.setMsg("未选择图片");
                            emitter.onNext(bean);
                        });
                    })
                    .flatMap((Function<ResponseBean<FileUrlEntity>, Observable<ResponseBean<WeChatMomentEntity>>>) fileUrlEntityResponseBean ->
                    {
                        // Data is present only after a real upload, and its URL list becomes
                        // "imageList".
                        final FileUrlEntity data = fileUrlEntityResponseBean.getData();
                        final ParamsBuilder.Builder builder = getComParamsBuilder();
                        if (data != null)
                        {
                            List<Map<String, Object>> mediaList = new LinkedList<>();
                            LinkedList<String> url = data.getUrl();
                            // showOrder follows the URL list index. For example, URLs u0 and u1
                            // give [{path:u0, showOrder:0}, {path:u1, showOrder:1}].
                            for (int i = 0; i < url.size(); i++)
                            {
                                Map<String, Object> map = new HashMap<>();
                                map.put("path", url.get(i));
                                map.put("showOrder", i);
                                mediaList.add(map);
                            }
                            builder.put("imageList", mediaList);
                        }
                        LogUtil.e("开始发布!");
                        return getApi(NeighborApi.class).publishMoment(builder.buildBody());
                    });

                // enqueue subscribes to the chain, and its outcome, success or failure, goes to
                // mPublishEnqueueCall.
                enqueue(observable, mPublishEnqueueCall);
            }
        });

        mCollapsingAppBar.addToolbarChildView(mPublishButton);

        mBinding.publishChooseImage.setAddClick(() ->
        {
            // Storage and camera access are both requested, because the picker can also take a
            // photo into a folder on external storage.
            String[] permissions = new String[] {Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA};
            XXPermissions.with(mContext)
                    .permission(permissions)
                    .interceptor(new PermissionInterceptor(0))
                    .request(new OnPermissionCallback()
                    {
                        @Override
                        public void onGranted(List<String> permissions, boolean all)
                        {
                            // If only some permissions are granted, nothing opens.
                            if (!all)
                            {
                                return;
                            }
                            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
                            // maxChooseCount is the room left in the grid: with 9 slots and 3
                            // images already present, the picker allows 6 more.
                            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                    .cameraFileDir(takePhotoDir)
                                    .maxChooseCount(mBinding.publishChooseImage.getImageCount() - mBinding.publishChooseImage.getData().size())
                                    .pauseOnScroll(false)
                                    .build();
                            // The picked photos are added to the grid in onActivityResult.
                            startActivityForResult(photoPickerIntent, Constants.KEYS.RC_CHOOSE_PHOTO);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never)
                        {
                            // A denial is left to the library's default handling.
                            OnPermissionCallback.super.onDenied(permissions, never);
                        }
                    });


        });
        // Adding or deleting from the grid changes whether there is anything to publish, so both
        // events recompute the button.
        mBinding.publishChooseImage.setDragCallBack(new NineGridChooseImage.DragCallBack()
        {
            @Override
            public void onDel()
            {
                updateUI();
            }

            @Override
            public void onAdd()
            {
                updateUI();
            }

            @Override
            public void onEnd()
            {

            }

            @Override
            public void onStart()
            {

            }
        });

        if (getArguments() != null)
        {
            // Images passed in are added to the grid before the first updateUI, so the button
            // starts visible when there are any.
            if (getArguments().getStringArrayList("images") != null)
            {
                mBinding.publishChooseImage.addData(getArguments().getStringArrayList("images"));
            }
            mMomentMode = 0;
            // A missing key gives 0, which leaves the community unset for loadData and the publish
            // guard.
            mCommunityId = getArguments().getInt("communityId", 0);
            mCommunityName = getArguments().getString("communityName", ResourceUtil.getString(R.string.foundation_unselect));
            mBinding.neighborChooseCommunity.setRightString(mCommunityName);
        }

        // mAddr takes the current value of the community service's communityName.
        mBaseViewModel.mAddr.setValue(ServiceFactory.getInstance().getCommunityService().communityName().getValue());

        // This sets the first visibility: with no text and no images the button starts hidden.
        updateUI();

        // The watcher is attached last, so the counter and the button react only to user edits
        // from here on.
        mBinding.neighborContent.addTextChangedListener(mTextWatcher);
    }

    /**
     * Handles the final publish response. Success hands back the created moment and closes the
     * screen; failure keeps the screen open.
     */
    private NetWorkDelegate.BaseEnqueueCall<WeChatMomentEntity> mPublishEnqueueCall = new NetWorkDelegate.BaseEnqueueCall<WeChatMomentEntity>()
    {
        @Override
        public void onSuccess(final ResponseBean<WeChatMomentEntity> responseBean)
        {
            Intent intent = new Intent();
            intent.putExtra("entity", responseBean.getData());
            // REQUEST_ADD_CODE hands the created moment back to the calling screen, and then this
            // screen closes.
            setFragmentResult(Constants.KEYS.REQUEST_ADD_CODE, intent.getExtras());
            _mActivity.onBackPressedSupport();
        }

        @Override
        public void onFailure(final Throwable t, final ResponseBean<WeChatMomentEntity> error)
        {
            // The failure is logged and its message is shown, and the form stays as it was so the
            // user can try again.
            LogUtil.e(error.toString());
            ToastUtil.show(error.getMsg());
        }
    };

    @Override
    protected void loadData()
    {
        // Only a list with exactly one entry is auto-picked, and the first ListBean of that entry
        // is used; for any other count the user picks by hand.
        if (mCommunityId <= 0)
        {
            enqueue(getApi(CommunityApi.class).getList(), new NetWorkDelegate.BaseEnqueueCall<LinkedList<CommunityEntity>>()
            {
                @Override
                public void onSuccess(final ResponseBean<LinkedList<CommunityEntity>> responseBean)
                {
                    if (!ObjectUtils.isEmpty(responseBean.getData()) && responseBean.getData().size() == 1)
                    {
                        CommunityEntity.ListBean listBean = responseBean.getData().get(0).getList().get(0);
                        mCommunityId = listBean.getId();
                        mBinding.neighborChooseCommunity.setRightString(listBean.getName());
                        reloadTopic();
                    }
                }

                @Override
                public void onFailure(final Throwable t, final ResponseBean<LinkedList<CommunityEntity>> error)
                {

                }
            }, false);
        }
        else
        {
            reloadTopic();
        }
    }

    /**
     * Replaces the topic selector with the current community's topics; it is called after every
     * change of community.
     */
    private void reloadTopic()
    {
        enqueue(getApi(NeighborApi.class).getTopicList(mCommunityId), new NetWorkDelegate.BaseEnqueueCall<TopicEntity>()
        {
            @Override
            public void onSuccess(final ResponseBean<TopicEntity> responseBean)
            {
                // Assumes the response carries data with a list; the list itself may be empty or
                // null.
                List<TopicEntity.Data> list = responseBean.getData().getList();
                // Topics of a community picked before are dropped, so only this one's can be chosen.
                mBinding.neighborTopic.removeAllViews();
                mBinding.neighborTopicTitle.setVisibility(View.GONE);
                if (!ObjectUtils.isEmpty(list))
                {
                    for (TopicEntity.Data data : list)
                    {
                        // Each title is wrapped in hashes for display, so "food" becomes "#food#".
                        // Every response is a new list, so titles are not wrapped twice.
                        data.setTitle("#" + data.getTitle() + "#");
                    }
                    mBinding.neighborTopic.addItem(responseBean.getData().getList());
                    // The topic header shows only when there is at least one topic; otherwise it
                    // stays hidden from the step above.
                    mBinding.neighborTopicTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(final Throwable t, final ResponseBean<TopicEntity> error)
            {
                LogUtil.e(error.toString());
            }
        }, false);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example from a cancelled picker, is ignored.
        if (data != null)
        {
            switch (requestCode)
            {
                case Constants.KEYS.RC_CHOOSE_PHOTO:
                    ArrayList<String> result = BGAPhotoPickerActivity.getSelectedPhotos(data);
                    // Picked photos are added to the ones already in the grid.
                    mBinding.publishChooseImage.addData(result);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null)
        {
            switch (requestCode)
            {
                // Matches the request code used to open the community picker in setupUI.
                case 1111:
                    CommunityEntity.ListBean serializable = (CommunityEntity.ListBean)data.getSerializable("my_community");
                    if (serializable != null)
                    {
                        // A new community clears and reloads topics, so a topic from the old
                        // community cannot stay selectable.
                        mCommunityId = serializable.getId();
                        String name = serializable.getName();
                        mBinding.neighborChooseCommunity.setRightString(name);
                        reloadTopic();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds the fields common to every publish: communityId, the full content text and topicId.
     * The caller adds "imageList" when images were uploaded.
     */
    private ParamsBuilder.Builder getComParamsBuilder()
    {
        return ParamsBuilder.builder().put("communityId", mCommunityId).put("content", mBinding.neighborContent.getText().toString()).put("topicId", topicId);
    }

    private TextWatcher mTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
        {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
        {
            // Shows the current length against 500; for example, 12 characters show "12/500". The
            // limit itself is not enforced here.
            mBinding.neighborContentTip.setText(String.format(("%d/500"), s.length()));
            // Typing into an empty field, or clearing it, can flip the button's visibility.
            updateUI();
        }

        @Override
        public void afterTextChanged(final Editable s)
        {

        }
    };

    /**
     * Called from setupUI, from text changes and from the grid add/delete callbacks, and it needs
     * mPublishButton to exist already. Mode 0 shows the button when there is text or at least one
     * image, and other modes require text.
     */
    public void updateUI()
    {
        if (mMomentMode == 0)
        {
            if (TextUtils.isEmpty(mBinding.neighborContent.getText()) && ObjectUtils.isEmpty(mBinding.publishChooseImage.getData()))
            {
                mPublishButton.setVisibility(View.GONE);
            }
            else
            {
                mPublishButton.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if (!TextUtils.isEmpty(mBinding.neighborContent.getText()))
            {
                mPublishButton.setVisibility(View.VISIBLE);
            }
            else
            {
                mPublishButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a white, 12sp button with 2-unit corners in the main colour, sized 60x34 dp with a 16
     * dp right margin so it fits the toolbar. Every selector state is the same white, so pressing
     * does not change its look.
     */
    public SuperButton getPublishBtn()
    {
        SuperButton publish = new SuperButton(mContext);
        publish.setTextColor(ResourceUtil.getColor(R.color.mainColor));
        publish.setTextSize(12);
        publish.setText(ResourceUtil.getString(R.string.neighbor_publish));
        publish.setShapeSolidColor(0xFFFFFFFF);
        publish.setShapeSelectorNormalColor(0xFFFFFFFF);
        publish.setShapeSelectorDisableColor(0xFFFFFFFF);
        publish.setShapeSelectorPressedColor(0xFFFFFFFF);
        publish.setShapeCornersRadius(2);
        publish.setShapeUseSelector(true);
        publish.setUseShape();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(60), DisplayUtil.dpToPx(34));
        linearParams.rightMargin = DisplayUtil.dpToPx(16);
        publish.setLayoutParams(linearParams);
        return publish;
    }
}
