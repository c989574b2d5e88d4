/*
 * Stand-in for the company's API server, repair service part: the paths of RepairServiceApi (the
 * area, house and owner pickers use CommunityApi's paths, served by CoreRoutes). Repair orders go
 * through the steps "dispatch" (待处理, a handler is chosen or the order rejected) and "handle"
 * (已派工, the handler finishes it) to 待评价, and an evaluation makes them 已评价.
 */
package backend;

import static backend.BackendServer.copy;
import static backend.BackendServer.empty;
import static backend.BackendServer.integer;
import static backend.BackendServer.str;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers the repair routes on a BackendServer after loading seed-repair.json, and changes the
 * order objects that the server's find and rows return. Routes that take an order id look it up
 * through order(), which rejects any order whose community is not in the caller's company. The
 * list route filters that company's orders by the posted fields and adds each match at the front,
 * giving newest-first before paging. The audit form offers outcomes for the order's current step.
 * The audit route only accepts a posted taskDefId equal to that step, then moves the order on and
 * appends a log entry. Replies and remarks go on the latest log entry, and one is made first if
 * the log is empty.
 */
final class RepairRoutes {

  private RepairRoutes() {
  }

  static void register(BackendServer s) throws IOException {
    s.seed("seed-repair.json");
    s.route("POST", "repair/list/{type}", r -> {
      int communityId = integer(r.body, "communityId", 0);
      int houseId = integer(r.body, "houseId", 0);
      int kindId = integer(r.body, "repairKindId", 0);
      String idPath = str(r.body, "idPath");
      String begin = str(r.body, "beginDate");
      String end = str(r.body, "endDate");
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject o : s.rows("repairOrders")) {
        JsonObject house = s.find("houses", integer(o, "houseId", 0));
        String day = str(o, "ctDate").substring(0, 10);
        if (community(s, r, o) != null && (communityId == 0 || communityId == integer(o, "communityId", 0))
            && (houseId == 0 || houseId == integer(o, "houseId", 0)) && (kindId == 0 || kindId == integer(o, "repairKindId", 0))
            && (empty(idPath) || s.idPath("areas", integer(house, "areaId", 0)).startsWith(idPath))
            && (empty(begin) || day.compareTo(begin) >= 0) && (empty(end) || day.compareTo(end) <= 0)) {
          JsonObject row = item(s, o);
          row.addProperty("ctDate", str(o, "ctDate"));
          row.add("imageList", o.get("imageList"));
          row.addProperty("status", str(o, "status"));
          list.add(0, row);
        }
      }
      return s.page(list, r);
    });
    s.route("GET", "repair/init", r -> {
      JsonArray own = r.user.getAsJsonArray("communityIds");
      JsonArray communities = new JsonArray();
      for (JsonObject c : s.rows("communities")) {
        if (integer(c, "companyId", 0) == r.companyId() && (own == null || own.contains(c.get("id")))) {
          communities.add(copy(c, "id", "name"));
        }
      }
      JsonObject o = new JsonObject();
      o.add("communityList", communities);
      o.add("repairKindList", s.tables.get("repairKinds"));
      return o;
    });
    s.route("POST", "repair/save", r -> {
      JsonObject c = s.find("communities", integer(r.body, "communityId", 0));
      JsonObject house = s.find("houses", integer(r.body, "houseId", 0));
      if (c == null || integer(c, "companyId", 0) != r.companyId() || house == null || integer(house, "communityId", 0) != integer(c, "id", 0)) {
        throw new Fail(500, "No such house");
      }
      if (s.find("repairKinds", integer(r.body, "repairKindId", 0)) == null) {
        throw new Fail(500, "Please choose the repair kind");
      }
      for (String key : new String[] {"linkman", "phone", "repairDesc"}) {
        if (empty(str(r.body, key))) {
          throw new Fail(500, "Please fill in " + key);
        }
      }
      JsonObject order = copy(r.body, "communityId", "houseId", "repairKindId", "linkman", "phone", "repairDesc", "audioPath", "communityUserId");
      order.add("imageList", r.body.has("imageList") ? r.body.get("imageList") : new JsonArray());
      order.addProperty("ctDate", now());
      order.addProperty("step", "dispatch");
      order.addProperty("status", "待处理");
      order.add("logs", new JsonArray());
      r.msg = "Submitted";
      return s.insert("repairOrders", order);
    });
    s.route("GET", "repair/detail/{id}", r -> {
      JsonObject o = order(s, r, r.intParam("id"));
      JsonObject d = item(s, o);
      d.addProperty("ctDateStr", str(o, "ctDate"));
      d.addProperty("procId", String.valueOf(integer(o, "id", 0)));
      d.addProperty("operateName", "dispatch".equals(str(o, "step")) ? "派单" : "handle".equals(str(o, "step")) ? "处理" : "");
      d.addProperty("canComment", "待评价".equals(str(o, "status")));
      d.add("processLogList", o.get("logs"));
      return d;
    });
    s.route("POST", "repair/comment/{id}", r -> {
      JsonObject o = order(s, r, r.intParam("id"));
      int score = integer(r.body, "commentScore", 0);
      if (!"待评价".equals(str(o, "status"))) {
        throw new Fail(500, "The order cannot be evaluated now");
      }
      if (score < 1 || score > 5 || empty(str(r.body, "commentContent"))) {
        throw new Fail(500, "Please give stars and a comment");
      }
      o.addProperty("status", "已评价");
      o.addProperty("commentScore", score);
      o.addProperty("commentContent", str(r.body, "commentContent"));
      log(o, r, "Evaluation", score + " stars: " + str(r.body, "commentContent"));
      r.msg = "Thank you";
      return null;
    });
    s.route("POST", "repair/replay/{procId}", r -> {
      note(s, r, "replyList", "msg", str(r.body, "imageList"));
      return null;
    });
    s.route("POST", "repair/remark/{procId}", r -> {
      note(s, r, "remarkList", "content", null);
      return null;
    });
    s.route("GET", "repair/audit/form/{id}", r -> {
      JsonObject o = order(s, r, r.intParam("id"));
      String step = str(o, "step");
      JsonObject form = new JsonObject();
      form.addProperty("taskDefId", step);
      form.addProperty("repairKindId", integer(o, "repairKindId", 0));
      form.addProperty("repairTypeId", integer(o, "repairTypeId", 0));
      form.add("repairTypeTree", s.tree(s.rows("repairTypes"), 0, "", "", t -> true, "value", "title"));
      JsonArray kinds = new JsonArray();
      for (JsonObject k : s.rows("repairKinds")) {
        JsonObject kind = copy(k, "name");
        kind.addProperty("valueInt", integer(k, "id", 0));
        kinds.add(kind);
      }
      form.add("repairKindList", kinds);
      form.add("repairPayTypeList", s.tables.get("repairPayTypes"));
      form.add("roleList", s.tables.get("repairRoles"));
      form.add("repairProblemTypeList", s.tables.get("repairProblemTypes"));
      JsonArray outs = new JsonArray();
      if ("dispatch".equals(step)) {
        JsonObject dispatch = out(1, "flow1", "派单", "handle", "auditUserId", "repairTypeId", "remark");
        JsonArray users = new JsonArray();
        for (JsonObject u : s.rows("users")) {
          if (integer(u, "companyId", 0) == r.companyId()) {
            users.add(copy(u, "id", "name"));
          }
        }
        dispatch.add("auditUserList", users);
        outs.add(dispatch);
        outs.add(out(2, "驳回", "驳回", "", "remark"));
      } else if ("handle".equals(step)) {
        outs.add(out(3, "flow2", "完成", "", "problemType", "problemDutyRole", "problemDutyUser", "remark", "imageList"));
      } else {
        throw new Fail(500, "The order has no open step");
      }
      form.add("taskOutList", outs);
      return form;
    });
    s.route("POST", "repair/audit/{id}", r -> {
      JsonObject o = order(s, r, r.intParam("id"));
      JsonObject task = r.body.getAsJsonObject("taskOut");
      if (task == null || !str(o, "step").equals(str(r.body, "taskDefId"))) {
        throw new Fail(500, "The order has moved on, please reload it");
      }
      String outId = str(task, "outId");
      if ("flow1".equals(outId)) {
        JsonObject handler = s.find("users", integer(task, "auditUserId", 0));
        if (handler == null || integer(handler, "companyId", 0) != r.companyId()) {
          throw new Fail(500, "Please choose the handler");
        }
        o.addProperty("handlerId", integer(handler, "id", 0));
        if (!empty(str(r.body, "repairTypeId"))) {
          o.addProperty("repairTypeValue", str(r.body, "repairTypeId"));
        }
        o.addProperty("step", "handle");
        o.addProperty("status", "已派工");
        log(o, r, "Dispatch", "To " + str(handler, "name") + text(task));
      } else if ("驳回".equals(outId) || "flow2".equals(outId)) {
        boolean done = "flow2".equals(outId);
        if (done) {
          o.add("dutyRoleIds", r.body.get("problemDutyRole"));
          o.add("dutyUserIds", r.body.get("problemDutyUser"));
        }
        o.addProperty("step", "");
        o.addProperty("status", done ? "待评价" : "已驳回");
        log(o, r, done ? "Done" : "Rejected", text(task).trim());
      } else {
        throw new Fail(500, "No such outcome");
      }
      r.msg = "Submitted";
      return null;
    });
    s.route("GET", "repair/user/search", r -> {
      String name = r.query.get("name");
      JsonArray list = new JsonArray();
      for (JsonObject u : s.rows("users")) {
        if (integer(u, "companyId", 0) == r.companyId() && !empty(name) && str(u, "name").toLowerCase().contains(name.trim().toLowerCase())) {
          list.add(copy(u, "id", "name"));
        }
      }
      return list;
    });
  }

  /** The order's community when it is one of the user's company, else null. */
  private static JsonObject community(BackendServer s, Req r, JsonObject order) {
    JsonObject c = s.find("communities", integer(order, "communityId", 0));
    return c != null && integer(c, "companyId", 0) == r.companyId() ? c : null;
  }

  private static JsonObject order(BackendServer s, Req r, int id) {
    JsonObject o = s.find("repairOrders", id);
    if (o == null || community(s, r, o) == null) {
      throw new Fail(500, "No such repair order");
    }
    return o;
  }

  /** The fields the list row and the detail share. */
  private static JsonObject item(BackendServer s, JsonObject o) {
    JsonObject row = copy(o, "id", "linkman", "phone", "repairDesc", "important");
    row.addProperty("communityName", str(s.find("communities", integer(o, "communityId", 0)), "name"));
    row.addProperty("houseName", str(s.find("houses", integer(o, "houseId", 0)), "name"));
    row.addProperty("repairKindName", str(s.find("repairKinds", integer(o, "repairKindId", 0)), "name"));
    for (JsonObject t : s.rows("repairTypes")) {
      if (str(t, "value").equals(str(o, "repairTypeValue"))) {
        row.addProperty("repairTypeName", str(t, "title"));
      }
    }
    return row;
  }

  private static JsonObject out(int id, String outId, String outName, String target, String... properties) {
    JsonObject out = new JsonObject();
    out.addProperty("id", id);
    out.addProperty("outId", outId);
    out.addProperty("outName", outName);
    out.addProperty("isForward", !target.isEmpty());
    out.addProperty("targetTaskDefId", target);
    JsonArray visible = new JsonArray();
    for (String p : properties) {
      JsonObject v = new JsonObject();
      v.addProperty("propertyId", p);
      v.addProperty("required", "auditUserId".equals(p));
      visible.add(v);
    }
    out.add("visiblePropertyList", visible);
    return out;
  }

  private static String text(JsonObject task) {
    return empty(str(task, "remark")) ? "" : " " + str(task, "remark");
  }

  private static void log(JsonObject order, Req r, String taskName, String comment) {
    JsonObject entry = new JsonObject();
    entry.addProperty("taskName", taskName);
    entry.addProperty("auditUserName", str(r.user, "name"));
    entry.addProperty("comment", comment);
    entry.addProperty("auditDateStr", now());
    entry.add("replyList", new JsonArray());
    entry.add("remarkList", new JsonArray());
    order.getAsJsonArray("logs").add(entry);
  }

  /** A reply or remark ({text key} of the body) on the order procId, kept on its latest log entry. */
  private static void note(BackendServer s, Req r, String list, String key, String images) {
    JsonObject o = order(s, r, Integer.parseInt(r.params.get("procId")));
    if (empty(str(r.body, key))) {
      throw new Fail(500, "Please enter the content");
    }
    JsonArray logs = o.getAsJsonArray("logs");
    if (logs.size() == 0) {
      log(o, r, "Reported", str(o, "repairDesc"));
    }
    JsonObject note = new JsonObject();
    note.addProperty("name", str(r.user, "name"));
    note.addProperty("date", now());
    note.addProperty(key, str(r.body, key));
    JsonArray urls = new JsonArray();
    for (String url : empty(images) ? new String[0] : images.split(",")) {
      urls.add(url);
    }
    note.add("imageList", urls);
    JsonElement last = logs.get(logs.size() - 1);
    last.getAsJsonObject().getAsJsonArray(list).add(note);
    r.msg = "Sent";
  }

  private static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
  }
}
