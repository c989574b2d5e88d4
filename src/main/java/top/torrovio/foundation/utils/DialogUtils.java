/*
 * Helpers that show AlertDialog and MyDialog dialogs: a base-URL switcher, a tappable item list
 * and a two-button prompt.
 */
package top.torrovio.foundation.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.widget.MyDialog;

public class DialogUtils {

    public static void showBaseUrlConfig(Context context) {
        final EditText editText = new EditText(context);
        // The edit box is prefilled with the override URL if one is set, otherwise with the
        // network manager's current base URL.
        if (!TextUtils.isEmpty(BaseUrlInterceptor.BASE_URL)) {
            editText.setText(BaseUrlInterceptor.BASE_URL);
        } else {
            editText.setText(NetWorkManager.getInstance().getBaseURL());
        }
        // The confirm button writes the text unchecked into the static BASE_URL, and an empty
        // entry clears the override. The dialog has no cancel button, so closing it any other way
        // leaves the URL as it was.
        new AlertDialog.Builder(context).setTitle("新的服务器").setView(editText)
                .setPositiveButton("切换", (di, i) -> BaseUrlInterceptor.BASE_URL = editText.getText().toString())
                .create().show();
    }

    public static void showList(Context context, String title, int drawable, String[] items, DialogInterface.OnClickListener d) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setItems(items, d);
        // A resource id of 0 or less means no icon. The overload without drawable passes -1 for
        // this case.
        if (drawable > 0) {
            builder.setIcon(drawable);
        }
        builder.create().show();
    }

    public static void showList(Context context, String title, String[] items, DialogInterface.OnClickListener d) {
        showList(context, title, -1, items, d);
    }

    public static void showDialog(Context context, String title, String cancelStr, String confirmStr, MyDialog.OnClickBottomListener onClickBottomListener) {
        new MyDialog(context)
                .setContent(title)
                .setLeftText(cancelStr)
                .setRightText(confirmStr)
                .setBottomListener(onClickBottomListener)
                .show();

    }

    public static void showDialog(Context context, String confirmStr, MyDialog.OnClickBottomListener onClickBottomListener) {
        // Supplies a fixed Chinese title and cancel label, so callers give only the confirm text
        // and listener.
        showDialog(context, "提示", "取消", confirmStr, onClickBottomListener);
    }
}
