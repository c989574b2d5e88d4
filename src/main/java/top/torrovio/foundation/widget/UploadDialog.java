/*
 * Shows a fixed-size progress dialog that the user cannot dismiss. The window is transparent and
 * untitled, and the 120 dp content box sits centred in it. Taps outside and key presses are
 * ignored. Callers drive the RoundProgressBar through getBar().
 */
package top.torrovio.foundation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;

public class UploadDialog extends Dialog {
    private Context mContext;
    private RoundProgressBar bar;

    public UploadDialog(@NonNull Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public UploadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The Dialog API needs the no-title feature requested before setContentView, so this call
        // must stay ahead of the content being set below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.foundation_upload_dialog, null);
        // The content is a 120 dp square. The window spans the full width, so the centre gravity
        // keeps the box in the middle of that width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtil.dpToPx(120), DisplayUtil.dpToPx(120));
        params.gravity = Gravity.CENTER;
        setContentView(view, params);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        setCanceledOnTouchOutside(false);

        mContext = getContext();
        bar = view.findViewById(R.id.bar);
    }

    public RoundProgressBar getBar() {
        return bar;
    }

    /**
     * Returning true consumes every key, Back included. With outside touches also off, only code
     * calling dismiss() closes the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
