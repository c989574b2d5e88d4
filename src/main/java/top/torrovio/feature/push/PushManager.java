/*
 * Signs the current account in to JMessage chat and turns a tapped push notification's extras into
 * an activity launch. getInstance returns one shared instance. register builds an alias from the
 * account service's user id and registers it, and its callback then calls login whatever the
 * result; credentials go to preferences on success. logout saves the current user name before
 * signing out. jump parses the extras JSON into a string map and picks a target from sysMsgType
 * and businessType, falling back to the main route whenever a value is empty, unknown or cannot be
 * parsed.
 */
package top.torrovio.feature.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jmessage.support.google.gson.Gson;
import cn.jmessage.support.google.gson.reflect.TypeToken;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.util.MD5Util;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class PushManager {

    private static PushManager manager;

    /**
     * The nested holder class is loaded only on the first getInstance call, so the single instance
     * is built lazily, and the JVM's class-initialization locking stops concurrent first calls
     * from building two.
     */
    private static class Holder {
        private static final PushManager manager = new PushManager();
    }

    public static PushManager getInstance() {
        return Holder.manager;
    }

    public void register() {
        // A negative id returns here with nothing registered, while zero and above go on; for
        // example, userId 42 gives the alias manager_alias_42.
        int userId = ServiceFactory.getInstance().getAccountService().getUserId();
        if (userId < 0) {
            return;
        }
        final String userStr =  "manager_alias_" + userId;
        // The password is the MD5 of the same fixed string that login hashes, so the two calls
        // must be changed together or login will not match the registered account.
        JMessageClient.register(userStr, MD5Util.toMD5("JMESSAGE_PASSWORD_PLACEHOLDER"), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // A result code of 0 marks success, and only then are the name and the raw,
                // unhashed string kept in preferences; a non-zero code skips the saving and
                // nothing else.
                if (i == 0) {
                    PreferencesManager.putObject("register_name", "manager_alias_" + userId);
                    PreferencesManager.putObject("register_pwd", "JMESSAGE_PASSWORD_PLACEHOLDER");
                    LogUtil.d("----------注册成功");
                }
                // This runs for every result, not only for success, so login is still tried with
                // the same alias after a failed registration.
                login(userStr);
            }
        });
    }

    /**
     * Signs in with the given name and the same MD5 password as register. On success it stores the
     * raw string under jmessage_pwd, a key separate from register's keys; on failure it only logs,
     * with no retry.
     */
    private void login(String userName) {
        JMessageClient.login(userName, MD5Util.toMD5("JMESSAGE_PASSWORD_PLACEHOLDER"), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    PreferencesManager.putObject("jmessage_pwd", "JMESSAGE_PASSWORD_PLACEHOLDER");
                    LogUtil.d("----------登录成功");
                } else {
                    LogUtil.d("----------登录失败");
                }
            }
        });
    }

    public void logout() {
        // With no current user info there is nothing to sign out, so a toast is shown instead of
        // calling logout.
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            // The name is saved before logout, while the info object is still in hand, so it stays
            // readable from preferences after sign-out.
            PreferencesManager.putObject("jmessage_name", myInfo.getUserName());
            JMessageClient.logout();
        } else {
            ToastUtil.show("极光退出失败");
        }
    }

    /**
     * Routes a notification tap. extras is a JSON object of string keys and values; null or empty
     * skips parsing and goes straight to the main route.
     */
    public void jump(Context context, String extras) {
        if(TextUtils.isEmpty(extras)){
            ARouterNavigator.navigationMain();
            return;
        }
        try {
            // The TypeToken keeps the generic HashMap<String, String> type so Gson builds a string
            // map; malformed JSON throws and ends in the catch below.
            Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            Map<String, String> map = new Gson().fromJson(extras, type);
            String sysMsgType = map.get("sysMsgType");
            // The app's own package name becomes the package of every explicit ComponentName
            // below, so an empty name cannot build a target and the main route is used instead.
            String app = AppUtil.getPackageName(context);
            if (TextUtils.isEmpty(app)){
                ARouterNavigator.navigationMain();
                return;
            }
            if(!TextUtils.isEmpty(sysMsgType)) {
                // A non-numeric value such as "abc" throws NumberFormatException, which the catch
                // turns into the main-route fallback.
                int sysMsgTypeInt = Integer.parseInt(sysMsgType);
                // sysMsgType 1 opens the message MainActivity with page set to 1; any value other
                // than 1 or 2 goes to the main route.
                if (sysMsgTypeInt == 1) {
                    Intent i = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("page",1);
                    i.setComponent(new ComponentName(app, "top.torrovio.message.MainActivity"));
                    i.putExtras(bundle);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                    // context that is not an activity, such as a broadcast receiver's; CLEAR_TOP
                    // finishes any activities stacked above an existing instance of the target.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }else if(sysMsgTypeInt == 2) {
                    //业务通知
                    String businessType = map.get("businessType");
                    String businessId = map.get("businessId");
                    if(!TextUtils.isEmpty(businessType)) {
                        int businessTypeInt = Integer.parseInt(businessType);
                        // -1 stands in when businessId is missing, but only the type 15 branch
                        // reads it; the other branches parse businessId directly, so an empty id
                        // there throws and is caught, ending on the main route.
                        int businessIdInt = -1;
                        if(!TextUtils.isEmpty(businessId)) {
                            businessIdInt = Integer.parseInt(businessId);
                        }
                        // For example, {"sysMsgType":"2","businessType":"15"} opens
                        // RepairServiceActivity with fragment ServiceDetailPage and id -1.
                        if (businessTypeInt == 15) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("fragment","ServiceDetailPage");
                            bundle.putInt("id",businessIdInt);
                            i.setComponent(new ComponentName(app, "top.torrovio.repairservice.RepairServiceActivity"));
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (businessTypeInt == 16) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("fragment","ComplaintDetailPage");
                            // For example,
                            // {"sysMsgType":"2","businessType":"16","businessId":"57"} opens
                            // ComplaintServiceActivity showing ComplaintDetailPage with id 57.
                            bundle.putInt("id",Integer.parseInt(businessId));
                            i.setComponent(new ComponentName(app, "top.torrovio.complaintservice.ComplaintServiceActivity"));
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (businessTypeInt == 17) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            // Types 17, 18 and 30 all pass the fragment name InspectionFragment,
                            // but each opens a different activity class.
                            bundle.putString("fragment","InspectionFragment");
                            bundle.putInt("id",Integer.parseInt(businessId));
                            i.setComponent(new ComponentName(app, "top.torrovio.propertyinspection.PropertyInspectionActivity"));
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (businessTypeInt == 18) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("fragment","InspectionFragment");
                            bundle.putInt("id",Integer.parseInt(businessId));
                            i.setComponent(new ComponentName(app, "top.torrovio.groupinspection.GroupInspectionActivity"));
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (businessTypeInt == 20) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("fragment","DeviceRepairDetailsFragment");
                            bundle.putInt("id",Integer.parseInt(businessId));
                            i.setComponent(new ComponentName(app, "top.torrovio.equipment.EquipmentActivity"));
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (businessTypeInt == 21) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("fragment","KeepingDetailPage");
                            bundle.putInt("id",Integer.parseInt(businessId));
                            i.setComponent(new ComponentName(app, "top.torrovio.housekeeping.HouseKeepingActivity"));
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (businessTypeInt == 22) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("fragment","TroubleShootDetailsFragment");
                            bundle.putInt("id",Integer.parseInt(businessId));
                            i.setComponent(new ComponentName(app, "top.torrovio.feature.community.CommunityMainActivity"));
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (businessTypeInt == 30) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("fragment","InspectionFragment");
                            bundle.putInt("id",Integer.parseInt(businessId));
                            i.setComponent(new ComponentName(app, "top.torrovio.undertakeinspection.UndertakeInspectionActivity"));
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (businessTypeInt == 39) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("id",Integer.parseInt(businessId));
                            bundle.putString("fragment","ProblemDetailFragment");
                            // Types 39 and 43 both pass ProblemDetailFragment, and each targets a
                            // QualityManagementActivity, but in two different packages.
                            i.setComponent(new ComponentName(app, "top.torrovio.qualitymanagement.QualityManagementActivity"));
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (businessTypeInt == 42) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("id",Integer.parseInt(businessId));
                            bundle.putString("fragment","CarPassDetailFragment");
                            i.setComponent(new ComponentName(app, "top.torrovio.carpass.CarPassMainActivity"));
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (businessTypeInt == 43) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("id",Integer.parseInt(businessId));
                            bundle.putString("fragment","ProblemDetailFragment");
                            i.setComponent(new ComponentName(app, "top.torrovio.zhengzhiquality.QualityManagementActivity"));
                            i.putExtras(bundle);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else {
                            // Business types with no branch here, for example 19 or 40, fall back
                            // to the main route.
                            ARouterNavigator.navigationMain();
                        }
                    } else {
                        ARouterNavigator.navigationMain();
                    }
                } else {
                    ARouterNavigator.navigationMain();
                }
            } else {
                ARouterNavigator.navigationMain();
            }
        } catch (Exception e){
            // This catches every Exception, not only number parsing: malformed JSON, a bad number,
            // or ActivityNotFoundException when the package has no such class all log here and
            // then fall back to the main route.
            LogUtil.e("jpush","NumberFormatException = " + e.getMessage());
            ARouterNavigator.navigationMain();
        }
    }
}
