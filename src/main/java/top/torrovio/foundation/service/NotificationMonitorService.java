/*
 * Listens for posted status-bar notifications and shows the title and text of each one in a toast.
 * The text comes from a string resource formatted with those two values. Removed notifications are
 * only passed on to the superclass.
 */
package top.torrovio.foundation.service;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.hjq.toast.Toaster;

import top.torrovio.foundation.R;

public final class NotificationMonitorService extends NotificationListenerService
{

    @Override
    public void onNotificationPosted(StatusBarNotification sbn)
    {
        super.onNotificationPosted(sbn);
        // Notification.extras exists only from API 19, so older devices return before reading it.
        if (Build.VERSION.SDK_INT < 19)
        {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        // A notification can carry no extras bundle, and then no toast is shown.
        if (extras == null)
        {
            return;
        }
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // Title and text are the two format arguments, in that order. Either one may be null when
        // the notification lacks that field.
        Toaster.show(String.format(getString(R.string.foundation_demo_notification_listener_toast), title, text));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn)
    {
        super.onNotificationRemoved(sbn);
    }

}
