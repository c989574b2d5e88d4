/*
 * Stand-in for the company's API server: the paths of zhengzhiquality's QualityManagementApi, that
 * is qualitymanagement's paths under "zhengzhi/" on the zz tables of seed-quality.json, plus a
 * task's community dispatches and the batch problem form's base data and drafts.
 */
package backend;

import static backend.BackendServer.copy;
import static backend.BackendServer.integer;
import static backend.BackendServer.str;

import backend.BackendServer.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ZhengzhiQualityRoutes {

  private ZhengzhiQualityRoutes() {
  }

  static void register(BackendServer s) {
    s.route("GET", "zhengzhi/qm/record/insert/base/{taskId}/{communityId}", r -> {
      JsonObject o = QualityRoutes.problemBase(s, r, "zzTasks", r.intParam("taskId"));
      int taskId = r.intParam("taskId");
      int communityId = r.intParam("communityId");
      JsonObject c = s.find("communities", communityId);
      o.addProperty("communityId", communityId);
      o.addProperty("communityName", c == null ? "" : str(c, "name"));
      o.add("dealUserList", QualityRoutes.users(s, r));
      o.addProperty("checkUser", true);
      for (JsonObject n : s.rows("zzNls")) {
        if (integer(n, "companyId", 0) == r.companyId()) {
          o.add("nls", copy(n, "appKey", "token", "url"));
        }
      }
      JsonArray temp = new JsonArray();
      for (JsonObject d : s.rows("zzDrafts")) {
        if (integer(d, "taskId", 0) == taskId && integer(d, "communityId", 0) == communityId
            && integer(d, "userId", 0) == integer(r.user, "id", 0)) {
          for (JsonElement e : d.getAsJsonArray("rows")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject t = copy(row, "content", "standardId", "dealUserId");
            t.add("picUrls", row.has("imgsURL") && row.get("imgsURL").isJsonArray() ? row.get("imgsURL") : new JsonArray());
            t.add("videoUrl", row.get("videoURL"));
            t.add("pass", row.get("isPass"));
            JsonObject st = s.find("qmStandards", integer(row, "standardId", 0));
            t.addProperty("standardName", st == null ? "" : str(st, "name"));
            JsonObject u = s.find("users", integer(row, "dealUserId", 0));
            t.addProperty("dealUserName", u == null ? "" : str(u, "name"));
            temp.add(t);
          }
        }
      }
      o.add("tempList", temp);
      return o;
    });
    s.route("POST", "zhengzhi/qm/task/community/list", r -> {
      int taskId = integer(r.body, "taskId", 0);
      int communityId = integer(r.body, "communityId", 0);
      int status = integer(r.body, "status", 0);
      QualityRoutes.task(s, r, "zzTasks", taskId);
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject d : s.rows("zzDispatches")) {
        if (integer(d, "taskId", 0) != taskId || communityId != 0 && integer(d, "communityId", 0) != communityId
            || !QualityRoutes.inRange(str(d, "ctDate"), r.body)) {
          continue;
        }
        int all = 0;
        int done = 0;
        for (JsonObject p : s.rows("zzProblems")) {
          if (integer(p, "taskId", 0) == taskId && integer(p, "communityId", 0) == integer(d, "communityId", 0)
              && integer(p, "step", 0) != QualityRoutes.CANCELLED) {
            all++;
            done += integer(p, "step", 0) == QualityRoutes.DONE ? 1 : 0;
          }
        }
        // A dispatch without problems has not started; it is done once all its problems are.
        int state = all == 0 ? 1 : done == all ? 3 : 2;
        if (status == 0 || status == state) {
          JsonObject row = copy(d, "id", "communityId");
          row.addProperty("taskName", str(s.find("communities", integer(d, "communityId", 0)), "name"));
          row.addProperty("problemNum", "问题数：" + all);
          row.addProperty("compRate", "整改率：" + (all == 0 ? 0 : done * 100 / all) + "%");
          list.add(row);
        }
      }
      return s.page(list, r);
    });
    s.route("POST", "zhengzhi/qm/task/community/save", r -> {
      int taskId = integer(QualityRoutes.task(s, r, "zzTasks", integer(r.body, "taskId", 0)), "id", 0);
      int communityId = integer(r.body, "communityId", 0);
      JsonObject c = s.find("communities", communityId);
      if (c == null || integer(c, "companyId", 0) != r.companyId()) {
        throw new Fail(500, "请选择社区");
      }
      for (JsonObject d : s.rows("zzDispatches")) {
        if (integer(d, "taskId", 0) == taskId && integer(d, "communityId", 0) == communityId) {
          throw new Fail(500, "该社区已派发");
        }
      }
      JsonObject d = new JsonObject();
      d.addProperty("taskId", taskId);
      d.addProperty("communityId", communityId);
      d.addProperty("ctDate", java.time.LocalDate.now().toString());
      s.insert("zzDispatches", d);
      r.msg = "派发成功";
      return null;
    });
    s.route("POST", "zhengzhi/qm/task/community/delete/{id}", r -> {
      JsonObject d = s.find("zzDispatches", r.intParam("id"));
      if (d == null) {
        throw new Fail(500, "派发不存在");
      }
      QualityRoutes.task(s, r, "zzTasks", integer(d, "taskId", 0));
      s.tables.get("zzDispatches").remove(d);
      r.msg = "删除成功";
      return null;
    });
    QualityRoutes.register(s, "zhengzhi/", "zz");
  }
}
