// Stand-in for BGAPhotoPicker's BGAPhotoPickerUtil: shows a short toast from a string resource.
package cn.bingoogolapple.photopicker.util;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public class BGAPhotoPickerUtil {

    private static Context sApp;

    /** The running application, for callers that hand in no context. */
    static Context app() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return sApp;
    }

    public static void show(int resId) {
        Toast.makeText(app(), resId, Toast.LENGTH_SHORT).show();
    }
}
