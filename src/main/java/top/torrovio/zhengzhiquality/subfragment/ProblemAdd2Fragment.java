/*
 * Builds a screen for entering one or more quality problem records for a task, each row holding a
 * check item, a handler, text, photos, a video and a highlight flag. loadData fetches base data
 * and any saved draft rows into problemEntities, which the adapter shows. Adapter callbacks store
 * the row in mPosition before starting a picker, the camera, the video helper, a child fragment or
 * a voice session, and the matching result handler later writes into that row. Photos go through
 * uploadFiles, where camera shots are rotated and watermarked first. saveProblem sends every row
 * either as a draft or, after per-row checks, as a submission, and then leaves the screen.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.jmessage.support.google.gson.reflect.TypeToken;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.video.SingleVideoHelper;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.TakePictureHelper;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.BottomChooseView;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.workflow.entity.FlowEntity;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.adpater.ProblemAddAdapter2;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityAddNewBinding;
import top.torrovio.zhengzhiquality.entity.NLS;
import top.torrovio.zhengzhiquality.entity.ProblemBaseDataEntity;
import top.torrovio.zhengzhiquality.entity.ProblemCheckEntity;
import top.torrovio.zhengzhiquality.entity.ZProblemEntity;
import top.torrovio.zhengzhiquality.entity.ZProblemServerEntity;
import top.torrovio.zhengzhiquality.voice.STT;

public class ProblemAdd2Fragment extends BaseSupportFragment<ZhengzhiqualityAddNewBinding, BaseViewModel> {

    /**
     * Request code passed to startForResult for SelectCheckFragment; onFragmentResult matches it
     * to fill in the row's check item.
     */
    public static final int SELECT_CHECK_CODE = 10001;
    public static final int RESULT_CODE = 4993;
    /**
     * Sample rate in Hz, used both by the AudioRecord and by the frame size below.
     */
    public static final int SAMPLE_RATE = 16000;
    /**
     * Bytes in one 20 ms frame: 20 ms × 2 bytes per sample × 1 channel × 16000 samples/s ÷ 1000 =
     * 640 bytes. The recorder buffer is four of these, 2560 bytes or 80 ms.
     */
    static final int WAVE_FRAM_SIZE = 20 * 2 * 1 * SAMPLE_RATE / 1000; // 20ms audio for  16k/16bit/mono
    /**
     * Rows being edited. The same list instance is handed to the adapter in setupUI, so changes
     * made here appear after a notify call. The field stays null until setupUI runs.
     */
    ArrayList<ZProblemEntity> problemEntities;
    /**
     * Photo grid of the row whose picker was opened last. Upload results append their URLs to it,
     * so onPhotoChoose must set it before any upload finishes.
     */
    private BGASortableNinePhotoLayout mNinePhotoLayout;
    /**
     * Request code for the album picker, matched in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1001;
    /**
     * 语音
     */
    STT stt;
    /**
     * Speech service settings taken from the base data; while this is null, initSTT refuses to
     * start voice input.
     */
    private NLS nls;
    /**
     * Row index stored by the last adapter callback. Every asynchronous result (check item,
     * handler, video, photos, speech text) is written to this row. It starts at -1 until a
     * callback sets it.
     */
    private int mPosition = -1;
    /**
     * Recorder for the current voice session. A new one is created on each press, and the speech
     * engine's audio state callbacks drive it.
     */
    private AudioRecord mAudioRecorder;
    private ProblemAddAdapter2 problemAddAdapter2;
    private SingleVideoHelper mSingleVideoHelper;
    private CustomLayoutManger customLayoutManger;
    private TakePictureHelper takePictureHelper;
    /**
     * Read from the arguments in setupUI and sent with both the base data request and the save
     * request.
     */
    private int taskId = 0;
    /**
     * Public and never assigned in this class, so the caller sets it before loadData runs. It goes
     * into the base data request, the check item picker and every save.
     */
    public int mCommunityId = 0;
    /**
     * Text drawn on camera photos; when it is empty, addTextWatermark draws 未知地点 instead.
     */
    public String mAssignmentName = "";

    /**
     * Candidate handlers, replaced by the base data response and passed to ServicePeopleList.
     */
    List<FlowEntity.TaskOutListBean.ListBean> dealUserList = new ArrayList<>();


    /**
     * Stores taskId in the arguments so it survives re-creation; setupUI reads it back before
     * loadData needs it.
     */
    public static ProblemAdd2Fragment newInstance(int taskId) {
        Bundle bundle = new Bundle();
        bundle.putInt("taskId", taskId);
        ProblemAdd2Fragment problemListFragment = new ProblemAdd2Fragment();
        problemListFragment.setArguments(bundle);
        return problemListFragment;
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
        return R.layout.zhengzhiquality_add_new;
    }

    @Override
    protected String getTitle() {
        return "问题";
    }

    @Override
    protected void setupUI() {
        takePictureHelper = new TakePictureHelper();
        mFixStatusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                // With no rows there is nothing to keep, so the screen closes at once.
                if (problemEntities.size() == 0) {
                    _mActivity.onBackPressedSupport();
                    return;
                }
                // For a single row, k counts reasons to offer a draft save.
                if (problemEntities.size() == 1) {
                    ZProblemEntity entity = problemEntities.get(0);
                    // k starts at 1 and drops to 0 once a check item is chosen. It then gains one
                    // for each of these: a missing handler (only when handlers are shown), a
                    // missing video, an empty image list, or a set highlight. The screen closes
                    // silently only when k ends at 0. For example, a row with a check item but no
                    // video gives k = 1, so the dialog appears.
                    int k = 1;
                    if (entity.getCheckedId() > 0) {
                        k = 0;
                    }
                    if (problemAddAdapter2.isShowCheckPeople()) {
                        if (entity.getCheckedPeopleId() <= 0) {
                            k++;
                        }
                    }
                    if (entity.getVideoUrl() == null || entity.getVideoUrl().length() <= 0) {
                        k++;
                    }
                    if (!(entity.getImages().size() > 0)) {
                        k++;
                    }
                    if (entity.isHighlight()) {
                        k++;
                    }
                    if (k == 0) {
                        _mActivity.onBackPressedSupport();
                        return;
                    }
                }
                // Reached with several rows, or with one row whose k is above 0. The right button
                // saves a draft and leaves after the response; the left button leaves without
                // saving.
                ViewUtil.showDialogTip(mContext, "是否保存草稿", new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        saveProblem(true);
                    }

                    @Override
                    public void onLeftClick() {
                        _mActivity.onBackPressedSupport();
                    }
                });
            }

            @Override
            public void onRightClick() {

            }
        });
        taskId = getArguments().getInt("taskId");
        mSingleVideoHelper = new SingleVideoHelper(this);
        mSingleVideoHelper.setCallback(new SingleVideoHelper.Callback() {
            @Override
            public void onSingleVideoHelperSuccess(String path) {
                // The video goes to the row that was current when pick or capture was started.
                problemEntities.get(mPosition).setVideoUrl(path);
                problemAddAdapter2.notifyItemChanged(mPosition);
            }

            @Override
            public void onSingleVideoHelperFail(String reason) {
                ToastUtil.show(reason);
            }
        });
        problemEntities = new ArrayList<>();
        problemAddAdapter2 = new ProblemAddAdapter2(problemEntities);
        problemAddAdapter2.setClickCallback(new ProblemAddAdapter2.ClickCallback() {
            @Override
            public void onCheckPeopleClick(int position) {
                // Stores the row and opens the handler list with dealUserList; the choice comes
                // back to onFragmentResult under request code 12110.
                mPosition = position;
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", (Serializable) dealUserList);
                startForResult(ServicePeopleList.newInstance(bundle), 12110);
            }

            @Override
            public void onCheckClick(int position) {
                // The check item picker is filtered by taskId and mCommunityId; its result comes
                // back under SELECT_CHECK_CODE.
                mPosition = position;
                startForResult(SelectCheckFragment.newInstance(taskId, mCommunityId), SELECT_CHECK_CODE);
            }

            @Override
            public void onInputTextChange(int position, String text) {
                // The text is stored without a notify call, so the row is not rebound while the
                // user types.
                mPosition = position;
                problemEntities.get(position).setContent(text);
            }

            @Override
            public void onVideoChanged(int position, String url) {
                mPosition = position;
                problemEntities.get(position).setVideoUrl(url);
                problemAddAdapter2.notifyItemChanged(position);
            }

            @Override
            public void onVideoChoose(int position, String type) {
                mPosition = position;
                // Only the exact string pick opens the gallery; any other value records a new
                // video.
                if (type.equals("pick")) {
                    mSingleVideoHelper.pick();
                } else {
                    mSingleVideoHelper.capture();
                }
            }

            @Override
            public void onPhotoChoose(int position, BGASortableNinePhotoLayout sortableNinePhotoLayout) {
                mPosition = position;
                // The grid is kept so that the upload result can append to it.
                mNinePhotoLayout = sortableNinePhotoLayout;
                LogUtil.e("lgp onPhotoChoose entitySize = " + problemEntities.get(mPosition).getImages() + ", mNinePhotoLayout = " + mNinePhotoLayout.getItemCount() + ", position = " + position);
                BottomChooseView bottomChooseView = new BottomChooseView(mContext);
                bottomChooseView.init(Arrays.asList("相机", "从相册选择"));
                // Both choices first need storage and camera permission; if either is refused,
                // nothing opens.
                bottomChooseView.setClickCall(index -> XXPermissions.with(_mActivity).permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA)
                        .interceptor(new PermissionInterceptor(7))
                        .request((permissions, allGranted) -> {
                            if (!allGranted) {
                                return;
                            }
                            // Index 1 is the album option. Its picker limit is the space left in
                            // the grid: a maximum of 9 with 4 photos shown allows 5 more.
                            if (index == 1) {
                                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                        .maxChooseCount(mNinePhotoLayout.getMaxItemCount() - mNinePhotoLayout.getItemCount()) // 图片选择张数的最大值
                                        .selectedPhotos(null) // 当前已选中的图片路径集合
                                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                                        .build();
                                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                            } else {
                                // The camera is launched from the activity with request code 9527,
                                // which onFragmentResult handles.
                                Intent cameraPicIntent = takePictureHelper.getCameraIntent();
                                _mActivity.startActivityForResult(cameraPicIntent, 9527);
                            }

                        }));
                bottomChooseView.show();
            }

            @Override
            public void onPhotoDel(int position, int photoPosition) {
                ArrayList<String> images = problemEntities.get(position).getImages();
                LogUtil.e("lgp onPhotoDel entitySize = " + images.size() + ", mNinePhotoLayout = " + mNinePhotoLayout.getItemCount() + ", p2 = " + photoPosition + ", position = " + position);
                // The index is checked because photoPosition may be past the row's image list; then
                // nothing is removed.
                if (images.size() > photoPosition) {
                    images.remove(photoPosition);
                }
            }

            @Override
            public void onHighlightChange(int position, boolean check) {
                // The highlight flag is stored without a notify call; the back button's k check
                // reads it.
                problemEntities.get(position).setHighlight(check);
            }

            @Override
            public void onItemDel(int position) {
                // Deletion is refused while only one row remains, so this path never empties the
                // list.
                if (problemEntities.size() <= 1) {
                    ToastUtil.show("至少保留一条记录");
                    return;
                }
                problemEntities.remove(position);
                problemAddAdapter2.notifyItemRemoved(position);
            }

            @Override
            public void onVoiceRecord(int position, int action) {
                mPosition = position;
                // Action 1 starts a session on press and action 0 stops it on release; other
                // values do nothing.
                if (action == 1) {
                    // Any nonzero code, including -1 when no speech settings were loaded, aborts
                    // before the recorder is touched.
                    int ret = initSTT();
                    if (ret != 0) {
                        ToastUtil.show("初始化失败");
                        return;
                    }
                    customLayoutManger.setScrollEnable(false);
                    mBinding.recordView.setDes("松开停止");
                    mBinding.recordView.setVisibility(View.VISIBLE);
                    // The recorder is created before startDialog because the engine's audio
                    // callbacks read and drive mAudioRecorder.
                    mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, WAVE_FRAM_SIZE * 4);

                    stt.startDialog(_mActivity);
                } else if (action == 0) {
                    // Ends the session, hides the indicator and turns list scrolling back on.
                    stt.stop();
                    mBinding.recordView.setVisibility(View.GONE);
                    customLayoutManger.setScrollEnable(true);
                }
            }
        });
        // This is the same layout manager object that onVoiceRecord locks and unlocks during
        // recording.
        customLayoutManger = new CustomLayoutManger(mContext);
        mBinding.recyclerview.setLayoutManager(customLayoutManger);
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setItemViewCacheSize(10);
        mBinding.recyclerview.setAdapter(problemAddAdapter2);
        // Submits as a final save. The button stays hidden until loadData gets a response.
        mBinding.save.setOnClickListener(view -> {
            saveProblem(false);
        });
    }

    /**
     * Returns 0 when speech is ready, or -1 when no speech settings arrived. The first call builds
     * STT and returns its init code; later calls return getInited from the existing instance.
     */
    private int initSTT() {
        if (nls == null) {
            return -1;
        }
        if (stt == null) {
            stt = new STT();
            return stt.init(new INativeNuiCallback() {
                @Override
                public void onNuiEventCallback(Constants.NuiEvent nuiEvent, int i, int i1, KwsResult kwsResult, AsrResult asrResult) {
                    // Only final results are used, and partial ones are ignored. The
                    // payload.result text from the JSON is appended to the current row's content
                    // on the UI thread, and then that row is redrawn.
                    if (nuiEvent == Constants.NuiEvent.EVENT_ASR_RESULT) {
                        String result = asrResult.asrResult;
                        _mActivity.runOnUiThread(() -> {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String recognized = jsonObject.getJSONObject("payload").getString("result");
                                String content = problemEntities.get(mPosition).getContent();
                                problemEntities.get(mPosition).setContent(content + recognized);
                                problemAddAdapter2.notifyItemChanged(mPosition);
                            } catch (Exception e) {
                                // A malformed result or a missing payload field ends here with a
                                // toast instead of an exception.
                                ToastUtil.show("识别错误！");
                            }
                        });

                    } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                        // 中间结果不处理
                    } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
                        ToastUtil.show("识别错误！");
                    }
                }

                // Feeds the engine PCM data from the recorder. It returns -1 when the recorder is
                // not initialized; otherwise it returns what read returns, which is the byte count
                // or a negative error code.
                @Override
                public int onNuiNeedAudioData(byte[] buffer, int len) {
                    if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
                        return -1;
                    }
                    return mAudioRecorder.read(buffer, 0, len);
                }

                // The engine's audio state drives the recorder: open starts recording, close
                // releases it and pause stops it.
                @Override
                public void onNuiAudioStateChanged(Constants.AudioState audioState) {
                    if (mAudioRecorder == null) {
                        return;
                    }

                    if (audioState == Constants.AudioState.STATE_OPEN) {
                        mAudioRecorder.startRecording();
                    } else if (audioState == Constants.AudioState.STATE_CLOSE) {
                        mAudioRecorder.release();
                    } else if (audioState == Constants.AudioState.STATE_PAUSE) {
                        mAudioRecorder.stop();
                    }
                }

                @Override
                public void onNuiAudioRMSChanged(float vol) {
                    // Maps the level to an index of 1 + vol/160: -160 gives 0, -40 gives 0.75 and
                    // 0 gives 1.
                    mBinding.recordView.setIndex(1 - vol / -160.0f);
                }

                @Override
                public void onNuiVprEventCallback(Constants.NuiVprEvent nuiVprEvent) {
                }

            }, _mActivity, nls);
        }
        return stt.getInited();
    }

    // 添加底部的新增按钮
    private void addFooter() {
        // The footer holds an add button below the rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.zhengzhiquality_add_new_item_footer, null, false);
        view.findViewById(R.id.add).setOnClickListener(view1 -> {
            // Each tap appends an empty row; the insert position is the last index of the data
            // list.
            problemEntities.add(new ZProblemEntity());
            problemAddAdapter2.notifyItemInserted(problemEntities.size() - 1);
        });
        problemAddAdapter2.addFooterView(view);
    }


    /**
     * Requests base data for taskId and mCommunityId. Every outcome adds the footer and ends with
     * at least one row, and the save button is made visible on failure and on success.
     */
    @Override
    protected void loadData() {
        super.loadData();
        enqueue(getApi(QualityManagementApi.class).getProblemBase2Data(taskId, mCommunityId), new NetWorkDelegate.BaseEnqueueCall<ProblemBaseDataEntity>() {
            // On a network failure, the screen falls back to one blank row and hides the handler
            // column.
            @Override
            public void onFailure(Throwable throwable, ResponseBean<ProblemBaseDataEntity> response) {
                mBinding.save.setVisibility(View.VISIBLE);
                addFooter();
                problemEntities.add(new ZProblemEntity());
                problemAddAdapter2.setShowCheckPeople(false);
                problemAddAdapter2.notifyDataSetChanged();
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<ProblemBaseDataEntity> response) {
                addFooter();
                if (response.isSuccess()) {
                    // The handler list and speech settings come only from a successful response;
                    // otherwise nls stays null and voice input stays off.
                    dealUserList = response.getData().getDealUserList();
                    nls = response.getData().getNls();
                    problemAddAdapter2.setShowCheckPeople(response.getData().isCheckUser());

                    // Saved rows from the server become the starting rows, field by field. isPass
                    // maps to the highlight flag, the standard to the check item, and the deal
                    // user to the handler.
                    List<ZProblemServerEntity> tempList = response.getData().getTempList();
                    // With no saved rows, one blank row is added so there is always something to
                    // edit.
                    if (tempList.size() <= 0) {
                        problemEntities.add(new ZProblemEntity());
                    } else {
                        for (ZProblemServerEntity serverEntity : tempList) {
                            ZProblemEntity entity = new ZProblemEntity();
                            entity.setImages(serverEntity.getPicUrls());
                            entity.setContent(serverEntity.getContent());
                            entity.setHighlight(serverEntity.isPass());
                            entity.setVideoUrl(serverEntity.getVideoUrl());
                            entity.setCheckedId(serverEntity.getStandardId());
                            entity.setCheckedName(serverEntity.getStandardName());
                            entity.setCheckedPeople(serverEntity.getDealUserName());
                            entity.setCheckedPeopleId(serverEntity.getDealUserId());
                            problemEntities.add(entity);
                        }
                    }
                } else {
                    problemEntities.add(new ZProblemEntity());
                    problemAddAdapter2.setShowCheckPeople(false);
                    ToastUtil.show(response.getMsg());
                }
                // The save button becomes visible only once the rows are filled in.
                mBinding.save.setVisibility(View.VISIBLE);
                problemAddAdapter2.notifyDataSetChanged();
            }
        }, false);
    }


    /**
     * Builds one request covering all rows. type is 1 for a draft and 2 for a submission, sent
     * together with communityId and taskId.
     */
    private void saveProblem(boolean draft) {
        List<ZProblemEntity> entityList = problemAddAdapter2.getData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("communityId", mCommunityId);
        map.put("taskId", taskId);
        map.put("type", draft ? 1 : 2);
        List<HashMap<String, Object>> dataList = new ArrayList<>();
        for (int i = 0; i < entityList.size(); i++) {
            ZProblemEntity entity = entityList.get(i);
            // Submissions are checked row by row and stop at the first problem, naming the row
            // from 1. For example, a third row with no check item shows 请选择第3条数据的检查项目 and nothing
            // is sent. The handler check applies only when handlers are shown. Drafts skip all
            // checks.
            if (!draft) {
                if (entity.getCheckedId() <= 0) {
                    ToastUtil.show("请选择第" + (i + 1) + "条数据的检查项目");
                    return;
                }
                if (problemAddAdapter2.isShowCheckPeople() && entity.getCheckedPeopleId() <= 0) {
                    ToastUtil.show("请选择第" + (i + 1) + "条数据的处理人");
                    return;
                }
                if (entity.getContent().length() <= 0) {
                    ToastUtil.show("请填写第" + (i + 1) + "条数据的问题");
                    return;
                }
            }
            // Each row becomes a map with the key names the save endpoint receives, including its
            // image URL list and video URL.
            HashMap<String, Object> data = new HashMap<>();
            data.put("content", entity.getContent());
            data.put("dealUserId", entity.getCheckedPeopleId());
            data.put("imgsURL", entity.getImages());
            data.put("isPass", entity.isHighlight());
            data.put("standardId", entity.getCheckedId());
            data.put("videoURL", entity.getVideoUrl());
            dataList.add(data);
        }
        map.put("dataList", dataList);
        RequestBody body = ParamsBuilder.builder().put(map).buildBody();
        enqueue(getApi(QualityManagementApi.class).saveRecord(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            // A failed draft save still closes the screen after the toast; a failed submission
            // stays open so the user can retry.
            @Override
            public void onFailure(Throwable throwable, ResponseBean<Object> response) {
                ToastUtil.show(response.getMsg());
                if (draft) {
                    _mActivity.onBackPressedSupport();
                }
            }

            @Override
            public void onSuccess(ResponseBean<Object> response) {
                // On success the local draft key is removed and the rows are cleared. A submission
                // then reports needRefresh under code 111 to the caller and closes.
                if (response.isSuccess()) {
                    PreferencesManager.removeKey("pzgl_local");
                    problemEntities.clear();
                    if (!draft) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("needRefresh", true);
                        setFragmentResult(111, bundle);
                        _mActivity.onBackPressedSupport();
                    }
                } else {
                    ToastUtil.show(response.getMsg());
                }
                // A draft closes after any answer, successful or not. A rejected submission stays
                // open and shows the message.
                if (draft) {
                    _mActivity.onBackPressedSupport();
                }
            }
        });
    }

    /**
     * Handles results from child fragments and from the camera; every branch writes to the row in
     * mPosition.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == SELECT_CHECK_CODE) {
                // The check picker returns a TreeNode whose node entity is a ProblemCheckEntity;
                // its id and name become the row's check item.
                TreeNode treeNode = (TreeNode) data.getSerializable("entity");
                ProblemCheckEntity entity = (ProblemCheckEntity) treeNode.getNodeEntity();
                ZProblemEntity zProblemEntity = problemEntities.get(mPosition);
                zProblemEntity.setCheckedId(entity.getId());
                zProblemEntity.setCheckedName(entity.getName());
                problemAddAdapter2.notifyItemChanged(mPosition);
            }
        }
        // The camera case does not need data because the photo path comes from takePictureHelper.
        // The photo is uploaded through the rotate-and-watermark step.
        if (requestCode == 9527 && resultCode == Activity.RESULT_OK) {
            String path = takePictureHelper.getLocalPath();
            ArrayList<String> pathStr = new ArrayList<>();
            pathStr.add(path);
            uploadFiles(pathStr, true);
            return;
        }
        if (data != null) {
            if (requestCode == 12110) {
                FlowEntity.TaskOutListBean.ListBean bean = (FlowEntity.TaskOutListBean.ListBean) data.getSerializable("entity");
                // A null handler leaves the row unchanged.
                if (bean != null) {
                    ZProblemEntity zProblemEntity = problemEntities.get(mPosition);
                    zProblemEntity.setCheckedPeopleId(bean.getId());
                    zProblemEntity.setCheckedPeople(bean.getName());
                    problemAddAdapter2.notifyItemChanged(mPosition);
                }
            }
        }
    }


    /**
     * The video helper sees every activity result first, including those with null data. Only then
     * is a photo picker result handled, and those photos upload without a watermark.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSingleVideoHelper != null) {
            mSingleVideoHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (data == null) {
            return;
        }
        if (requestCode == RC_CHOOSE_PHOTO) {
            uploadFiles(BGAPhotoPickerActivity.getSelectedPhotos(data), false);
        }
    }

    /**
     * Prepares files inside the observable, uploads them through ObservableUtils.createUpLoadFile,
     * and appends the returned URLs to the row in mPosition and to its photo grid. When logo is
     * true (the camera path), each image is rotated and watermarked; when false, the files are
     * sent as picked.
     */
    private void uploadFiles(ArrayList<String> pathStr, boolean logo) {
        enqueue(Observable.create((ObservableOnSubscribe<ArrayList<File>>) emitter -> {
            ArrayList<File> files = new ArrayList<>();
            if (logo) {
                for (String url : pathStr) {
                    Bitmap src = null;
                    int degree = 0;
                    try {
                        // The EXIF orientation is read so the saved image is upright. The
                        // rotate-90, 180 and 270 tags become those angles, and any other value
                        // leaves degree at 0.
                        ExifInterface exifInterface = new ExifInterface(url);
                        int result = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        switch (result) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                degree = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                degree = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                degree = 270;
                                break;
                        }
                        src = BitmapFactory.decodeFile(url);
                        if (degree != 0) {
                            Matrix m = new Matrix();
                            m.postRotate(degree);
                            // The rotated copy replaces src, and the unrotated bitmap is recycled
                            // to free its memory.
                            Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
                            if (!src.isRecycled()) {
                                src.recycle();
                            }
                            src = bitmap;
                        }
                    } catch (Exception ignored) {
                    }
                    // If reading EXIF or decoding threw, src may be null or unrotated here, and
                    // addTextWatermark returns null for a null src. The watermark is white, 36 dp
                    // converted to pixels, and shows the assignment name.
                    src = addTextWatermark(src, DisplayUtil.dpToPx(36), Color.parseColor("#FFFFFF"), mAssignmentName);
                    // Prepared images go into the app's private files folder under zhengzhiquality
                    // and keep the source file name, so a later image with the same name
                    // overwrites the earlier one.
                    File compressedFileDir = new File(mContext.getFilesDir(), "zhengzhiquality");
                    if (!compressedFileDir.exists()) {
                        compressedFileDir.mkdirs();
                    }
                    File mFile = new File(compressedFileDir, new File(url).getName());

                    // Saved as JPEG at quality 80. If src is null the compress call throws, the
                    // catch prints the stack trace, and that image is left out of the upload.
                    try (FileOutputStream fos = new FileOutputStream(mFile)) {
                        src.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                        fos.flush();
                        fos.close();
                        if (!src.isRecycled()) {
                            src.recycle();
                        }
                        files.add(new File(mFile.getPath()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Picked photos are wrapped as they are, with no rotation, watermark or copy.
                for (String url : pathStr) {
                    files.add(new File(url));
                }
            }
            emitter.onNext(files);
        }).flatMap(files -> ObservableUtils.createUpLoadFile(files, mContext)), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> response) {
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<FileUrlEntity> response) {
                // Nothing changes unless the response carries a non-empty URL list.
                if (response.getData() != null && response.getData().getUrl() != null) {
                    if (response.getData().getUrl().size() > 0) {
                        ArrayList<String> urls = new ArrayList<>(response.getData().getUrl());
                        ZProblemEntity entity = problemEntities.get(mPosition);
                        ArrayList<String> images = entity.getImages();
                        // The row's image list is extended in place and set back, and the same
                        // URLs go to the grid so that the list and the grid match.
                        images.addAll(urls);
                        entity.setImages(images);
                        mNinePhotoLayout.addMoreData(urls);
                        LogUtil.e("lgp upload success entitySize = " + images.size() + ", mNinePhotoLayout = " + mNinePhotoLayout.getItemCount() + ", position = " + mPosition);
                    }
                }
            }
        });
    }

    /**
     * Returns a mutable copy of src with two lines of text near the bottom left, and recycles src,
     * so callers must not use src afterwards; a null src gives null. Both lines start textSize
     * pixels from the left edge. The address baseline sits 4×textSize above the bottom, and the
     * current time (yyyy-MM-dd HH:mm) sits 2×textSize above it. For example, textSize 108 on a
     * 4000 px tall image puts them at y 3568 and 3784.
     */
    public Bitmap addTextWatermark(Bitmap src, int textSize, int textColor, String address) {
        if (src == null) {
            return null;
        }
        if (TextUtils.isEmpty(address)) {
            address = "未知地点";
        }
        String addressFinal = address;
        Bitmap ret = src.copy(src.getConfig(), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(ret);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        canvas.drawText(addressFinal, textSize,
                ret.getHeight() - textSize * 4, paint);
        canvas.drawText(DateTimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm"), textSize,
                ret.getHeight() - textSize * 2, paint);

        if (!src.isRecycled()) {
            src.recycle();
        }
        return ret;
    }

    /**
     * Reads rows stored as JSON under pzgl_local and returns a list that is never empty. A missing
     * value or an empty array gives one blank row, and a value that fails to parse is deleted and
     * also gives one blank row.
     */
    private ArrayList<ZProblemEntity> loadLocalData() {
        String str = PreferencesManager.getString("pzgl_local");
        if (str != null) {
            try {
                Type type = new TypeToken<ArrayList<ZProblemEntity>>() {
                }.getType();
                ArrayList<ZProblemEntity> entities = new Gson().fromJson(str, type);
                if (entities.size() > 0) {
                    return entities;
                } else {
                    entities.add(new ZProblemEntity());
                    return entities;
                }
            } catch (Exception e) {
                PreferencesManager.removeKey("pzgl_local");
                ArrayList<ZProblemEntity> entities = new ArrayList<>();
                entities.add(new ZProblemEntity());
                return entities;
            }
        } else {
            ArrayList<ZProblemEntity> entities = new ArrayList<>();
            entities.add(new ZProblemEntity());
            return entities;
        }
    }

    /**
     * Clears each row's handler id and name before writing all rows as JSON under pzgl_local, so
     * stored drafts never keep a handler. This also changes the live rows.
     */
    private void saveLocalData() {
        for (int i = 0; i < problemEntities.size(); i++) {
            problemEntities.get(i).setCheckedPeopleId(0);
            problemEntities.get(i).setCheckedPeople(null);
        }
        PreferencesManager.putObject("pzgl_local", new Gson().toJson(problemEntities));
    }

    /**
     * Frees the speech engine only if a voice session ever created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (stt != null) {
            stt.destroy();
        }
    }

    @Override
    public int getInterceptKeyBoard(MotionEvent ev) {
        return 2;
    }
}
