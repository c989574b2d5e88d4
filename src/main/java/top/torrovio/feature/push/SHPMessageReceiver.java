/*
 * Receives JPush callbacks. Most of them only log what arrives, while a tapped notification goes
 * either to the splash route or straight to PushManager.jump, depending on whether any app
 * activity is alive.
 */
package top.torrovio.feature.push;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.LogUtil;

public class SHPMessageReceiver extends JPushMessageReceiver {

    /**
     * 透传消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.d("jpush",customMessage.message);
    }

    /**
     * 通知消息(广播)
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtil.d("jpush",notificationMessage.notificationContent);
    }

    /**
     * 通知栏点击(广播)
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);

        LogUtil.e("jpush",notificationMessage.toString());
        // appIsRunning is only logged; the branch below decides from BaseSupportActivity's
        // activity list instead.
        LogUtil.e("jpush", String.valueOf(AppUtil.appIsRunning(context)));
        // With no live activities, the raw extras string is passed to the splash route as
        // notificationExtras rather than routed here; otherwise jump launches the target directly.
        if (BaseSupportActivity.getActivities().size() == 0) {
            ARouter.getInstance().build("/app/SplashActivity").withString("notificationExtras", notificationMessage.notificationExtras).navigation();
        } else {
            PushManager.getInstance().jump(context, notificationMessage.notificationExtras);
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Only logs the alias from the result; this class sets no alias and acts on none.
        LogUtil.d("jpush","onAliasOperatorResult = " + jPushMessage.getAlias());
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        LogUtil.d("jpush","onRegister id = " + s);
    }
}
