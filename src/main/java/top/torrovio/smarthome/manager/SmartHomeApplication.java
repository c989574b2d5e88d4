/*
 * Starts the app's shared services once per process and reacts to instant-messaging login-state
 * events. In the push process, onCreate returns at once, so no setup runs there and getInstance
 * stays null. Everywhere else it records the singleton, the privacy URL and the status bar height,
 * then sets up storage, preferences and the crash screen. Third-party SDKs start in initThirdSDK
 * only when the privacy check allows it. The messaging receiver registered there delivers
 * LoginStateChangeEvent to onEventMainThread, which on a user logout sends the user to login and
 * clears the account and messaging session.
 */
package top.torrovio.smarthome.manager;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.hjq.toast.Toaster;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import top.torrovio.base.AppConfig;
import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.crash.CustomActivityOnCrash;
import top.torrovio.base.glide.IZoomImageLoader;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.weblib.WebApp;

public class SmartHomeApplication extends BaseApp {

    /**
     * Set in onCreate only after the push-process check, so it is null before onCreate and in the
     * push process.
     */
    private static SmartHomeApplication instance;
    private static final String PROCESS_NAME = "top.torrovio.smarthome.managerzz";

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.mainColor, android.R.color.white);//全局设置主题颜色
            return new MaterialHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->

        {
            return new ClassicsFooter(context).setDrawableSize(20);

        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The push process needs none of the setup below; returning here also leaves the messaging
        // receiver unregistered in that process.
        if (AppUtil.isJPushProcess(this)) {
            return;
        }

        NetWorkManager.getInstance().setPrivacy("https://h5.app.example/agreement/MANAGE_AGREEMENT");
        instance = this;
        // The platform dimension is looked up by name; a result of 0 means it was not found, so
        // the height is passed on only for a positive id.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            NetWorkManager.getInstance().setStatusBarHeight(statusBarHeight);
        }
        DataRepository.getInstance().init(this);

        PreferencesManager.init(instance);

        CustomActivityOnCrash.install(instance);

        // On Android P and later, each process that uses WebView needs its own data directory, and
        // the suffix must be set before any WebView is created there; the main process, whose name
        // equals the package, keeps the default.
        String processName = AppUtil.getProcessName(this);
        String packageName = AppUtil.getPackageName(this);
        // 根据进程的信息设置是否使用包名目录区分
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (processName != null && packageName != null) {
                if (!processName.equals(packageName)) {
                    WebView.setDataDirectorySuffix(ObjectUtils.getString(processName));
                }
            }
        }

        // With no privacy URL the SDKs start at once; otherwise they start only after the stored
        // flag is true, and the flag defaults to false when it was never written, so on a fresh
        // install nothing below runs.
        if (TextUtils.isEmpty(NetWorkManager.getInstance().getPrivacy())) {
            initThirdSDK();
        }else {
            boolean aBoolean = PreferencesManager.getBoolean("has_show_privacy_new_manager_v2", false);
            LogUtil.e("has_show_privacy_new_manager_v2","aBoolean = "+aBoolean);
            if (aBoolean){
                initThirdSDK();
            }
        }
    }

    /**
     * Empty, so this application adds nothing when the module loop in initThirdSDK calls these
     * hooks on other BaseApp classes.
     */
    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }

    /**
     * ARouter logging and debug mode are switched on before ARouter.init, because they only apply
     * when set before initialisation.
     */
    protected void initThirdSDK() {
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // 初始化路由服务
        ARouter.init(instance);
        // An empty consumer swallows RxJava errors that have no subscriber to receive them,
        // instead of letting them go to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());
        NetWorkManager.getInstance().setBaseURL("https://mapp-api.app.example/api/");
        NetWorkManager.getInstance().setDataAnalysis("https://h5.app.example/data/analysis");
        NetWorkManager.getInstance().setFlavor("zhengzhi");
        // The base URL, analysis URL and flavor are set first so that they are in place when init
        // runs.
        NetWorkManager.getInstance().init(this);
        Toaster.init(this);

        CrashReport.initCrashReport(getApplicationContext());
        // Registering this object routes messaging events to onEventMainThread; onTerminate undoes
        // it.
        JMessageClient.registerEventReceiver(this);
        WebApp.init(this);
        JCoreInterface.setWakeEnable(this, false);
        JPushInterface.setDebugMode(isDebug());
        JPushInterface.init(this);
        JMessageClient.setDebugMode(isDebug());
        JMessageClient.init(this);

        SDKInitializer.initialize(this);
        // Baidu map coordinates are set to BD09LL, latitude and longitude in Baidu's datum.
        SDKInitializer.setCoordType(CoordType.BD09LL);

        ZoomMediaLoader.getInstance().init(new IZoomImageLoader()); //传递用户自定义的ImageLoader具体实现
        // Each listed class name is created with its no-argument constructor, then gets
        // initModuleApp before initModuleData; a class that is not present is skipped, and an
        // empty list does nothing.
        for (String moduleApp : AppConfig.moduleApps) {
            try {
                BaseApp baseApp = (BaseApp) Class.forName(moduleApp).newInstance();
                baseApp.initModuleApp(this);
                baseApp.initModuleData(this);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                // 模块未激活时忽略
            }
        }
    }

    /**
     * Returns null if called before onCreate has run, or at any time in the push process.
     */
    public static SmartHomeApplication getInstance() {
        return instance;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Mirrors the early return in onCreate, since the push process never registered the
        // receiver.
        if (AppUtil.isJPushProcess(this)) {
            return;
        }
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * Only user_logout is acted on; the user id is reset to -1 first, so the account service
     * already treats the user as gone while the dialog is showing.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        final UserInfo myInfo = event.getMyInfo();
        switch (reason) {
            case user_logout:
                ServiceFactory.getInstance().getAccountService().setUserId(-1);
                // With no foreground activity there is nothing to host the dialog. The code goes
                // straight to login, logs out and returns, so the log line below is skipped.
                if (BaseSupportActivity.getTopActivity() == null) {
                    ARouterNavigator.navigationToLogin();
                    logout(myInfo);
                    return;
                }
                // Single-button dialog: only the right button leads to login and logout, and the
                // left handler is empty.
                new MyDialog(BaseSupportActivity.getTopActivity()).setContent(ResourceUtil.getString(R.string.app_logout_tip)).setRightText(ResourceUtil.getString(R.string.app_reload)).setSingleBtn(true).setBottomListener(new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        ARouterNavigator.navigationToLogin();
                        logout(myInfo);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                }).show();
                break;
            default:
                break;
        }

        LogUtil.d("1231123", reason.name());
    }

    /**
     * The account service is always logged out; the messaging user name is saved under
     * "jmessage_name" and messaging logout runs only when the event carried user info.
     */
    private void logout(UserInfo userInfo) {
        ServiceFactory.getInstance().getAccountService().logout();
        if (userInfo != null) {
            PreferencesManager.putObject("jmessage_name", userInfo.getUserName());
            JMessageClient.logout();
            LogUtil.d(userInfo.getUserName() + ", " + userInfo.getUserID());
        }
    }

}
