/*
 * Stand-in for the company's API server: the paths of SettingApi (the user's own profile, a
 * person's off-duty records), answered from the seeded tables of BackendServer.
 */
package backend;

import static backend.BackendServer.empty;
import static backend.BackendServer.integer;
import static backend.BackendServer.str;

import backend.BackendServer.Fail;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class SettingRoutes {

  private SettingRoutes() {
  }

  static void register(BackendServer s) throws IOException {
    s.seed("seed-setting.json");
    // One field a call: avatar, realName, mobile and remark when not empty, sex when 1 or 2.
    s.route("PUT", "saas/company/user/info", r -> {
      String[][] fields = {{"avatar", "avatar"}, {"realName", "name"}, {"mobile", "mobile"}, {"remark", "remark"}};
      for (String[] f : fields) {
        if (!empty(str(r.body, f[0]))) {
          r.user.addProperty(f[1], str(r.body, f[0]).trim());
        }
      }
      int sex = integer(r.body, "sex", -1);
      if (sex == 1 || sex == 2) {
        r.user.addProperty("sex", sex);
      }
      r.msg = "Saved";
      return CoreRoutes.userInfo(s, r.user, r.token);
    });
    // Newest first; a record not yet over and not cancelled may be cancelled.
    s.route("POST", "saas/company/user/offduty/list/{id}", r -> {
      int userId = colleague(s, r, r.intParam("id"));
      String now = now();
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject o : s.rows("settingOffduty")) {
        if (integer(o, "userId", 0) != userId) {
          continue;
        }
        boolean cancelled = o.get("cancelled").getAsBoolean();
        JsonObject row = new JsonObject();
        row.addProperty("recordId", integer(o, "id", 0));
        row.addProperty("startTime", str(o, "startTime"));
        row.addProperty("endTime", str(o, "endTime"));
        row.addProperty("statusStr", cancelled ? "Cancelled" : now.compareTo(str(o, "endTime")) >= 0 ? "Over"
            : now.compareTo(str(o, "startTime")) < 0 ? "Not started" : "Off duty");
        row.addProperty("showCancelBtn", !cancelled && now.compareTo(str(o, "endTime")) < 0);
        list.add(row);
      }
      list.sort((a, b) -> str(b, "startTime").compareTo(str(a, "startTime")));
      return s.page(list, r);
    });
    s.route("POST", "saas/company/user/offduty/save", r -> {
      int userId = colleague(s, r, integer(r.body, "userId", 0));
      String start = str(r.body, "startTime");
      String end = str(r.body, "endTime");
      if (empty(start) || empty(end) || start.compareTo(end) >= 0) {
        throw new Fail(500, "The end must come after the start");
      }
      JsonObject o = new JsonObject();
      o.addProperty("userId", userId);
      o.addProperty("startTime", start);
      o.addProperty("endTime", end);
      o.addProperty("cancelled", false);
      r.msg = "Saved";
      return s.insert("settingOffduty", o);
    });
    s.route("PUT", "saas/company/user/offduty/cancel/{recordId}", r -> {
      JsonObject o = s.find("settingOffduty", r.intParam("recordId"));
      if (o == null || colleague(s, r, integer(o, "userId", 0)) < 0 || o.get("cancelled").getAsBoolean()
          || now().compareTo(str(o, "endTime")) >= 0) {
        throw new Fail(500, "This record can no longer be cancelled");
      }
      o.addProperty("cancelled", true);
      r.msg = "Cancelled";
      return integer(o, "id", 0);
    });
  }

  /** Checks that the user is of the caller's company and returns the id. */
  private static int colleague(BackendServer s, BackendServer.Req r, int userId) {
    JsonObject user = s.find("users", userId);
    if (user == null || integer(user, "companyId", 0) != r.companyId()) {
      throw new Fail(500, "No such person");
    }
    return userId;
  }

  private static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
  }
}
