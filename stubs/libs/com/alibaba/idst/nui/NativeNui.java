// Stand-in for the Alibaba NUI SDK's NativeNui: a speech recogniser with no engine, which recognises nothing.
package com.alibaba.idst.nui;

/**
 * Opens and closes the audio as the real recogniser does, reading the caller's audio while a
 * dialog runs, but has no engine: each dialog ends with EVENT_ASR_ERROR and no text.
 */
public class NativeNui {

    public static final int SUCCESS = 0;
    public static final int ERROR_NOT_INITIALIZED = 240001;
    public static final int ERROR_NO_ENGINE = 240002;

    private INativeNuiCallback callback;
    private String params = "";
    private boolean inDialog;

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        if (callback == null) {
            return ERROR_NOT_INITIALIZED;
        }
        this.callback = callback;
        return SUCCESS;
    }

    public int setParams(String params) {
        if (callback == null) {
            return ERROR_NOT_INITIALIZED;
        }
        this.params = params;
        return SUCCESS;
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        if (callback == null) {
            return ERROR_NOT_INITIALIZED;
        }
        inDialog = true;
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        return SUCCESS;
    }

    /** Ends the dialog: the audio pauses and, as nothing was recognised, an error is reported. */
    public int stopDialog() {
        if (!inDialog) {
            return ERROR_NOT_INITIALIZED;
        }
        inDialog = false;
        byte[] buffer = new byte[640];
        callback.onNuiNeedAudioData(buffer, buffer.length);
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, ERROR_NO_ENGINE, 0, null,
                new AsrResult("{\"header\":{\"status\":" + ERROR_NO_ENGINE + ",\"status_text\":\"no speech engine\"}}"));
        return SUCCESS;
    }

    public int release() {
        if (callback == null) {
            return ERROR_NOT_INITIALIZED;
        }
        if (inDialog) {
            inDialog = false;
            callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
        }
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        callback = null;
        return SUCCESS;
    }
}
