/*
 * Wraps one NativeNui speech-recognition engine. init copies the model assets, builds a JSON
 * configuration from the NLS credentials and initializes the engine. If initialization returns 0,
 * it then applies the runtime parameters. startDialog begins push-to-talk recognition once
 * RECORD_AUDIO is granted, stop ends the dialog, and destroy releases the engine. Recognition
 * results reach the caller only through the INativeNuiCallback given to init.
 */
package top.torrovio.zhengzhiquality.voice;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.NativeNui;
import com.hjq.permissions.XXPermissions;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.zhengzhiquality.entity.NLS;

public class STT {

    NativeNui nui_instance = new NativeNui();

    /**
     * Stays -1 until init reaches the engine. After that it holds the engine's return code, where
     * 0 means success. A failed asset copy returns -1 without changing it.
     */
    private int inited = -1;

    public int init(INativeNuiCallback callback, Context context, NLS nls) {
        // Each init call gets a new timestamped directory under the app cache, so debug output
        // from separate runs does not mix.
        String debugPath = context.getCacheDir().getAbsolutePath() + "/nui_debug_" + System.currentTimeMillis() + "/";
        Log.e("TAG", debugPath);
        createDir(debugPath);
        String asset_path = CommonUtils.getModelPath(context);
        // If the asset copy fails, init returns -1 before the engine is touched.
        boolean isok = CommonUtils.copyAssetsData(context);
        if (!isok) {
            return -1;
        }
        // Logging is verbose. The returned code decides whether runtime parameters are applied.
        int ret = nui_instance.initialize(callback, genInitParams(asset_path, debugPath, nls), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        if (ret == 0) {
            Log.e("TAG", "SUCCESS");
            // Requests intermediate results, so partial text can arrive through the callback
            // during recognition.
            nui_instance.setParams(genParams());
        }
        inited = ret;

        return ret;
    }

    public int getInited() {
        return inited;
    }

    public void setInited(int inited) {
        this.inited = inited;
    }

    public void stop() {
        nui_instance.stopDialog();
    }

    public void startDialog(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // Push-to-talk mode: the caller ends the utterance with stop().
            Constants.VadMode mode = Constants.VadMode.TYPE_P2T;
            nui_instance.startDialog(mode, genDialogParams());
        } else {
            // Without the permission, only a request is made, and its result callback is empty.
            // startDialog has to be called again after the user grants it.
            XXPermissions.with(activity).permission(permission.RECORD_AUDIO)

                    .interceptor(new PermissionInterceptor(7))

                    .request((permissions, all) -> {

                    });
        }
    }

    public void destroy() {
        nui_instance.release();
    }

    private String genDialogParams() {
        String params = "";
        try {
            JSONObject dialog_param = new JSONObject();
            // Serializes an empty JSON object, so no dialog options are passed.
            params = dialog_param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    private String genParams() {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();
            nls_config.put("enable_intermediate_result", true);
            JSONObject parameters = new JSONObject();
            parameters.put("nls_config", nls_config);
            // A JSONException is only logged, which leaves the empty string as the parameters.
            parameters.put("service_type", 0);
            params = parameters.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private String genInitParams(String workpath, String debugpath, NLS nls) {

        String str = "";
        try {
            JSONObject object = new JSONObject();
            object.put("app_key", nls.getAppKey());
            object.put("token", nls.getToken());
            object.put("url", nls.getUrl());
            object.put("device_id", android.os.Build.SERIAL);
            object.put("workspace", workpath);
            object.put("debug_path", debugpath);
            // Declares the audio as 16000 Hz in opus format. The sample rate and service mode are
            // sent as strings, not numbers.
            object.put("sample_rate", "16000");
            object.put("format", "opus");
            object.put("service_mode", "4");
            // If any put fails, the exception is logged and an empty string is returned instead of
            // the configuration.
            str = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    // Returns 1 if the directory already exists, 0 if it was created, -1 on failure.
    public static int createDir(String destDirName) {
        // exists() is also true when a plain file has that name, which returns 1 as well.
        File dir = new File(destDirName);
        if (dir.exists()) {
            return 1;
        }
        if (!destDirName.endsWith(File.separator)) {
            destDirName = destDirName + File.separator;
        }
        // mkdirs creates any missing parent directories too. init ignores the result.
        if (dir.mkdirs()) {
            return 0;
        }
        return -1;
    }


}
