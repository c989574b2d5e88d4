/*
 * Shows a web page under a title in a fixed-size dialog whose confirm button dismisses it and then
 * notifies the callback. The constructor builds the view and sizes the window. init then sets the
 * title and starts loading the URL. Both setters return the dialog so calls can be chained.
 */
package top.torrovio.foundation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ViewUtil;

public class WebDialog extends Dialog {
    WebView mWebView;
    private ClickCallback mCallback;
    private Button confirm;
    private TextView titleTv;

    public WebDialog(Context context) {
        // The default height is 520 dp; the width is set to 310 dp whatever height is passed.
        this(context, DisplayUtil.dpToPx(520));
    }

    public WebDialog(Context context, int height) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.foundation_web_dialog, null);
        mWebView = view.findViewById(R.id.webview);
        // JavaScript is switched on before any page loads, so the URL given to init can run its
        // scripts.
        mWebView.getSettings().setJavaScriptEnabled(true);

        titleTv = view.findViewById(R.id.dialog_title);
        confirm = view.findViewById(R.id.privacy_confirm);

        // dismiss runs before the callback, so the callback runs with the dialog already closing.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.confirm();
            }
        });
        setCanceledOnTouchOutside(false);
        ViewUtil.clipToOutlineView(view.findViewById(R.id.root), 10);
        setContentView(view);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        attributes.width = DisplayUtil.dpToPx(310);
        attributes.height = height;
        getWindow().setAttributes(attributes);
    }

    public WebDialog init(String title, String url) {
        // With no title view in the layout, the title is skipped and the page still loads.
        if (titleTv != null) {
            titleTv.setText(title);
        }
        mWebView.loadUrl(url);
        return this;
    }

    public WebDialog setCallback(ClickCallback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public interface ClickCallback {
        void confirm();
    }
}
