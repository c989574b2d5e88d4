/*
 * Lists the offline data packages that belong to the current user and imports a package when its
 * row is tapped. Rows are read locally under the "updateTables" key; if there are none, or the
 * read fails, they are fetched from the server, stamped with the user id, stored and shown. Every
 * list that reaches the adapter first passes through the user-id filter. A tap on a row not yet
 * downloaded asks for storage permission, downloads the package zip, turns each entry's JSON into
 * device, device type, inspection or maintain rows, stores them and marks the row downloaded.
 * Downloaded files are collected and then deleted on a background executor when the view is
 * destroyed.
 */
package top.torrovio.equipment.subfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.OfflineAdapter;
import top.torrovio.equipment.api.EquipmentApi;
import top.torrovio.equipment.databinding.EquipmentDeviceOfflineBinding;
import top.torrovio.equipment.viewmodel.DeviceOfflineViewModel;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.foundation.datasource.db.entity.DeviceType;
import top.torrovio.foundation.datasource.db.entity.Inspection;
import top.torrovio.foundation.datasource.db.entity.Maintain;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.FileDownload;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.utils.FileUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class DeviceOffline extends BaseSupportFragment<EquipmentDeviceOfflineBinding, DeviceOfflineViewModel>
{
    /**
     * Holds the UpdateTable rows shown in the recycler; it starts empty and is replaced as a whole
     * through setNewData.
     */
    private OfflineAdapter mAdapter;

    /**
     * One downloader is shared by every row tap.
     */
    private FileDownload mDownload;

    /**
     * Wraps the recycler so the error layout can be shown when the server request fails; tapping
     * that layout calls loadData again.
     */
    private StatusLayoutManager mLayoutManager;

    /**
     * Every distinct zip downloaded while this view lives; onDestroyView deletes each of them.
     */
    private List<File> downloadFileList = new ArrayList<>();

    public static DeviceOffline newInstance()
    {
        Bundle args = new Bundle();
        DeviceOffline fragment = new DeviceOffline();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.equipment_device_offline;
    }

    @Override
    protected int getVariable()
    {
        return BR.DeviceOfflineVM;
    }

    @Override
    protected DeviceOfflineViewModel getModel()
    {
        // The ViewModel is scoped to this fragment and supplies userId and the offlineData map
        // that is filled during import.
        return ViewModelProviders.of(this).get(DeviceOfflineViewModel.class);
    }

    @Override
    protected void setupUI()
    {
        mAdapter = new OfflineAdapter(new ArrayList<>());
        mBinding.recycleView.setAdapter(mAdapter);
        mBinding.recycleView.setHasFixedSize(true);
        mDownload = new FileDownload();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps that come too fast are ignored, and only the offline_item child reacts.
            if (!NoDoubleClickListener.isFastClick() && R.id.offline_item == view.getId())
            {
                UpdateTable info = (UpdateTable) adapter.getItem(position);
                // status 1: already downloaded
                if (1 == info.getStatus())
                {
                    return;
                }
                // The tapped view is cast to SuperTextView so that the permission and download
                // steps can rewrite its right-hand status text.
                checkStoragePermission(info, (SuperTextView) view);
            }
        });
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.recycleView)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener()
                {
                    @Override
                    public void onErrorChildClick(View view)
                    {
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View view)
                    {
                    }

                    @Override
                    public void onEmptyChildClick(View view)
                    {
                    }
                }).build();
        // Updates that arrive before the enter animation has ended are dropped; a null or empty
        // table shows a toast and leaves the current list unchanged.
        DataRepository.getInstance().getAllAsync().observe(this, updateTables -> {
            if (!mEnterAnimationEnd)
            {
                return;
            }
            if (null == updateTables || 0 == updateTables.size())
            {
                ToastUtil.show(ResourceUtil.getString(R.string.equipment_offline_least));
                return;
            }
            mAdapter.setNewData(filterDataByUserId(updateTables));
        });
    }

    @Override
    protected void loadData()
    {
        // A null result, an empty result and an error all end in the same server request; only a
        // non-empty local list is shown directly.
        DataRepository.getInstance().getObservable("updateTables", null, new DataRepository.Callback<List<UpdateTable>>()
        {
            @Override
            public void onSubscribe(Disposable disposable)
            {
                // The subscription is added to the shared mDisposable container rather than being
                // held on its own.
                mDisposable.add(disposable);
            }

            @Override
            public void onNext(List<UpdateTable> result)
            {
                if (null == result)
                {
                    getFromServer();
                } else if (result.size() > 0)
                {
                    mAdapter.setNewData(filterDataByUserId(result));
                } else
                {
                    getFromServer();
                }
            }

            @Override
            public void onError(Throwable throwable)
            {
                getFromServer();
            }
        });
    }

    private void getFromServer()
    {
        RequestBody requestBody = ParamsBuilder.builder()
                .put("ids", "")
                .buildBody();
        enqueue(this.<EquipmentApi>getApi(EquipmentApi.class)
                .offline(requestBody), new NetWorkDelegate.BaseEnqueueCall<List<UpdateTable>>()
        {
            @Override
            public void onFailure(Throwable t, ResponseBean<List<UpdateTable>> errorResponse)
            {
                ToastUtil.show(errorResponse.getMsg());
                mLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<List<UpdateTable>> response)
            {
                if (ObjectUtils.isNotNull(response))
                {
                    // Each fetched row gets the current user's id before it is stored, so the
                    // filter that follows keeps every one of them; getValue() must not be null
                    // here.
                    List<UpdateTable> data = response.getData();
                    for (UpdateTable i : data)
                    {
                        i.setUserId(mBaseViewModel.userId.getValue().intValue());
                    }
                    // The rows are stored under the same "updateTables" key that loadData reads,
                    // so the next load is served locally.
                    DataRepository.getInstance().insertList("updateTables", data);
                    mAdapter.setNewData(filterDataByUserId(data));
                }
            }
        }, false);
    }

    /**
     * 根据userId，过滤一遍数据
     */
    private List<UpdateTable> filterDataByUserId(List<UpdateTable> dataList)
    {
        // Builds a new list and leaves the input untouched; for example, with userId 7 and rows
        // whose ids are 7, 3 and 7, two rows are returned.
        List<UpdateTable> newDatalist = new ArrayList<>();
        for (UpdateTable i : dataList)
        {
            if (i.getUserId() == mBaseViewModel.userId.getValue().intValue())
            {
                newDatalist.add(i);
            }
        }
        return newDatalist;
    }

    @Override
    protected String getTitle()
    {
        return ResourceUtil.getString(R.string.equipment_offline);
    }


    private void checkStoragePermission(UpdateTable info, SuperTextView superTextView)
    {
        // Asks for the whole storage permission group; the callbacks below decide between
        // downloading, sending the user to settings, or closing the screen.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .interceptor(new PermissionInterceptor(2))
                .request(new OnPermissionCallback()
                {
                    @Override
                    public void onGranted(List<String> permissions, boolean all)
                    {
                        // A partial grant returns without changing the row text or starting a
                        // download.
                        if (!all)
                        {
                            return;
                        }
                        // The loading label is set before the download starts, so it shows at once
                        // after the grant.
                        superTextView.setRightString(ResourceUtil.getString(R.string.equipment_offline_loading_text));
                        downloadFile(info, superTextView);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never)
                    {
                        // When the group was denied with do-not-ask-again, only the system
                        // settings can grant it, so a dialog offers that route; a plain denial
                        // closes the host activity.
                        if (XXPermissions.isDoNotAskAgainPermissions(_mActivity, Permission.Group.STORAGE))
                        {
                            MyDialog myDialog = new MyDialog(_mActivity);
                            myDialog.setContent("没有权限该应用某些功能将不能正常使用，请三思！！！")
                                    .setLeftText("去设置").setRightText("再想想")
                                    .setBottomListener(new MyDialog.OnClickBottomListener()
                                    {
                                        @Override
                                        public void onLeftClick()
                                        {
                                            Intent intent = new Intent();
                                            // Opens the system details page for this app's own
                                            // package, where the permission can be switched on.
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            Uri uri = Uri.fromParts("package", _mActivity.getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onRightClick()
                                        {
                                            // Declining in the dialog also closes the host
                                            // activity.
                                            _mActivity.finish();
                                        }
                                    });
                            myDialog.show();
                        } else
                        {
                            _mActivity.finish();
                            ToastUtil.show("授权失败");
                        }
                    }
                });
    }

    private void downloadFile(UpdateTable info, SuperTextView superTextView)
    {

        // The row's URL is downloaded, and view updates from the callbacks are posted through
        // runOnUiThread.
        mDownload.downLoad(info.getUrl(), new FileDownload.OnDownloadListener()
        {
            @Override
            public void onDownloadSuccess(File file)
            {
                if (null == file)
                {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_download_fail));
                    return;
                }
                // The done label is set before the zip is parsed; if parsing fails, the catch
                // below puts the download label back.
                _mActivity.runOnUiThread(() -> superTextView.setRightString(ResourceUtil.getString(R.string.equipment_offline_download_ok_text)));

                // The contains check stops a file that is downloaded again from being listed twice
                // for deletion.
                if (!downloadFileList.contains(file))
                {
                    downloadFileList.add(file);
                }

                InputStreamReader inputStreamReader = null;
                BufferedReader br = null;
                ZipFile zipFile = null;
                try
                {
                    // 获取 File 对应的 ZipFile
                    zipFile = new ZipFile(file);
                    // 获取 zip 压缩包中的所有内容的实例
                    Enumeration entrys = zipFile.entries();
                    while (entrys.hasMoreElements())
                    {
                        // 遍历压缩包中的内容
                        ZipEntry entry = (ZipEntry) entrys.nextElement();
                        // Each entry gets a fresh reader; since the variables are reassigned, the
                        // finally block can only close the pair that was opened last.
                        inputStreamReader = new InputStreamReader(zipFile.getInputStream(entry));
                        br = new BufferedReader(inputStreamReader);

                        String content;
                        // Each line of an entry is taken as one complete JSON text for the table
                        // named by that entry.
                        while ((content = br.readLine()) != null)
                        {

                            String[] splitFileNames = new String[0];

                            // The entry name is split on a forward slash or on a backslash, and
                            // only names with exactly two parts are imported; for example,
                            // "data/device.json" gives ["data", "device.json"] and table "device",
                            // while a top-level or more deeply nested name is skipped.
                            if (entry.getName().indexOf("/") > 0)
                            {
                                splitFileNames = entry.getName().split("/");
                            } else if (entry.getName().indexOf("\\\\") > 0 || entry.getName().indexOf("\\") > 0)
                            {
                                splitFileNames = entry.getName().split("\\\\");
                            }

                            if (splitFileNames.length == 2)
                            {
                                // A file name without a dot makes substring throw, which like any
                                // other failure here ends the whole import in the catch below.
                                String tableName = splitFileNames[1].substring(0, splitFileNames[1].lastIndexOf("."));
                                // The raw JSON goes into the offlineData map under any table name,
                                // including ones without a matching branch below; the map must not
                                // be null.
                                mBaseViewModel.offlineData.getValue().put(tableName, content);
                                // Only these four table names are turned into entities and stored;
                                // any other name lands only in the map.
                                if ("device".equals(tableName))
                                {
                                    List<DeviceInfo> deviceInfos = jsonToList(content, DeviceInfo.class);
                                    DataRepository.getInstance().insertList("device", deviceInfos);
                                } else if ("devicetype".equals(tableName))
                                {
                                    List<DeviceType> deviceTypes = jsonToList(content, DeviceType.class);
                                    DataRepository.getInstance().insertList("devicetype", deviceTypes);
                                } else if ("inspection".equals(tableName))
                                {
                                    List<Inspection> inspections = jsonToList(content, Inspection.class);
                                    DataRepository.getInstance().insertList("inspection", inspections);
                                } else if ("maintain".equals(tableName))
                                {
                                    List<Maintain> maintains = jsonToList(content, Maintain.class);
                                    DataRepository.getInstance().insertList("maintain", maintains);
                                }
                            }

                        }
                        br.close();
                    }

                    // The row is marked downloaded only after the whole zip is imported, so a
                    // failed import leaves it tappable for another try.
                    info.setStatus(1);
                    info.setIsNeedUpdate(false);

                    // The changed status and update flag are saved, so a later tap on this row
                    // stops at the status check.
                    DataRepository.getInstance().updateTableStatus(info);

                } catch (Exception e)
                {
                    // Any failure, including malformed JSON, shows a toast and restores the
                    // download label so the row can be tapped again; rows already passed to
                    // insertList are not undone here.
                    _mActivity.runOnUiThread(() -> {
                        ToastUtil.show(ResourceUtil.getString(R.string.foundation_offline_download_tips));
                        superTextView.setRightString(ResourceUtil.getString(R.string.equipment_offline_download_text));
                    });
                } finally
                {
                    try
                    {
                        // Closes the last reader and the zip; close errors are ignored so that
                        // they cannot replace the result of the import.
                        if (inputStreamReader != null)
                        {
                            inputStreamReader.close();
                        }
                        if (zipFile != null)
                        {
                            zipFile.close();
                        }
                        if (br != null)
                        {
                            br.close();
                        }
                    } catch (IOException e)
                    {
                        // ignored
                    }
                }
            }

            @Override
            public void onDownloading(int progress)
            {
                // Every progress callback sets the same loading label; the progress value is not
                // shown.
                _mActivity.runOnUiThread(() -> superTextView.setRightString(ResourceUtil.getString(R.string.equipment_offline_loading_text)));
            }

            @Override
            public void onDownloadFailed(Exception e)
            {
                // A failed download leaves the row's status unchanged, resets its label and shows
                // a toast, so the row can be tried again.
                _mActivity.runOnUiThread(() -> {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_offline_download_tips));
                    superTextView.setRightString(ResourceUtil.getString(R.string.equipment_offline_download_text));
                });
            }
        });

    }

    /**
     * The JSON must be an array at its top level, or getAsJsonArray throws; each element is mapped
     * to cls by Gson, so "[{...},{...}]" gives two objects and "[]" gives an empty list.
     */
    public <T> List<T> jsonToList(String json, Class<T> cls)
    {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(json).getAsJsonArray();
        for (final JsonElement elem : array)
        {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The files are deleted on the network IO executor instead of the main thread; the list
        // itself is not cleared.
        DataRepository.getInstance().getExecutors().networkIO().execute(() -> {
            for (File i : downloadFileList)
            {
                FileUtil.recursionDeleteFile(i);
            }
        });
    }
}
