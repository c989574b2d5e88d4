/*
 * Stand-in for the company's API server: the paths of qualitymanagement's QualityManagementApi
 * (quality tasks, their problems and the problems' handling), answered from the tables of
 * seed-quality.json. ZhengzhiQualityRoutes serves the same paths under "zhengzhi/" on its own
 * tables through register(s, path, table).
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class QualityRoutes {

  /** Problem steps: waiting for rectification, waiting for review, done, cancelled. */
  static final int RECTIFY = 1;
  static final int REVIEW = 2;
  static final int DONE = 3;
  static final int CANCELLED = 4;
  static final String[] STEP_NAMES = {"", "待整改", "待复核", "已完成", "已撤销"};
  /** The lineId that topics() reads as every line. */
  static final int ALL_LINES = -1;

  private QualityRoutes() {
  }

  static void register(BackendServer s) throws IOException {
    s.seed("seed-quality.json");
    register(s, "", "qm");
  }

  /** The paths of QualityManagementApi under path, on the tables table + "Tasks" and table + "Problems". */
  static void register(BackendServer s, String path, String table) {
    String tasks = table + "Tasks";
    String problems = table + "Problems";

    // ---- tasks
    s.route("GET", path + "qm/task/show/add", r -> showAdd(!s.rows("qmLines").isEmpty()));
    s.route("GET", path + "qm/task/search/task", r -> {
      JsonObject o = new JsonObject();
      o.add("taskType", s.tables.get("qmTaskTypes"));
      o.add("taskStatus", s.tables.get("qmTaskStatuses"));
      return o;
    });
    s.route("POST", path + "qm/task/list", r -> {
      String name = str(r.body, "taskName");
      int status = integer(r.body, "status", 0);
      int type = integer(r.body, "type", 0);
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject t : s.rows(tasks)) {
        if (integer(t, "companyId", 0) == r.companyId()
            && (empty(name) || str(t, "taskName").contains(name.trim()))
            && (status == 0 || integer(t, "status", 0) == status)
            && (type == 0 || integer(t, "type", 0) == type)
            && inRange(str(t, "ctDate"), r.body)) {
          list.add(taskRow(s, t, problems));
        }
      }
      list.sort((a, b) -> integer(b, "id", 0) - integer(a, "id", 0));
      return s.page(list, r);
    });
    s.route("GET", path + "qm/task/insertOrUpdate/{taskId}", r -> {
      int id = r.intParam("taskId");
      JsonObject t = id == 0 ? new JsonObject() : task(s, r, tasks, id);
      int status = integer(t, "status", 0);
      JsonObject o = copy(t, "taskName", "type", "month", "communityId", "topicId", "lineId");
      o.add("taskTypeList", s.tables.get("qmTaskTypes"));
      o.add("lineList", s.tables.get("qmLines"));
      // A new task's base data carries every line's topics; the subject picker loads a line's own.
      o.add("topicList", topics(s, id == 0 ? ALL_LINES : integer(t, "lineId", 0)));
      JsonObject c = s.find("communities", integer(t, "communityId", 0));
      o.addProperty("communityName", c == null ? "" : str(c, "name"));
      o.addProperty("showSave", status != DONE);
      o.addProperty("showEnd", id != 0 && status == 2);
      o.addProperty("showDelete", id != 0 && status == 1);
      return o;
    });
    s.route("POST", path + "qm/task", r -> {
      int id = integer(r.body, "id", 0);
      JsonObject t = id == 0 ? new JsonObject() : task(s, r, tasks, id);
      if (integer(t, "status", 0) == DONE) {
        throw new Fail(500, "任务已完成，不能修改");
      }
      if (empty(str(r.body, "taskName"))) {
        throw new Fail(500, "请输入任务名称");
      }
      if (typeName(s, integer(r.body, "type", 0)) == null) {
        throw new Fail(500, "请选择任务类型");
      }
      for (String key : new String[] {"taskName", "type", "month", "lineId", "topicId", "communityId"}) {
        t.remove(key);
        if (r.body.has(key)) {
          t.add(key, r.body.get(key));
        }
      }
      if (id == 0) {
        t.addProperty("companyId", r.companyId());
        t.addProperty("status", 1);
        t.addProperty("ctDate", LocalDate.now().toString());
        s.insert(tasks, t);
      }
      r.msg = "保存成功";
      return null;
    });
    s.route("GET", path + "qm/task/end/{id}", r -> {
      task(s, r, tasks, r.intParam("id")).addProperty("status", DONE);
      r.msg = "任务已完成";
      return null;
    });
    s.route("GET", path + "qm/task/delete/{id}", r -> {
      JsonObject t = task(s, r, tasks, r.intParam("id"));
      s.tables.get(tasks).remove(t);
      for (JsonObject p : s.rows(problems)) {
        if (integer(p, "taskId", 0) == integer(t, "id", 0)) {
          s.tables.get(problems).remove(p);
        }
      }
      r.msg = "删除成功";
      return null;
    });
    s.route("GET", path + "qm/task/topicList/line/{lineId}", r -> topics(s, r.intParam("lineId")));

    // ---- problems
    s.route("GET", path + "qm/record/showAdd/{taskId}", r -> showAdd(integer(task(s, r, tasks, r.intParam("taskId")), "status", 0) != DONE));
    s.route("GET", path + "qm/record/insert/base/{taskId}", r -> problemBase(s, r, tasks, r.intParam("taskId")));
    s.route("GET", path + "qm/record/record/search/basedata", r -> {
      JsonObject o = new JsonObject();
      o.add("lineList", s.tables.get("qmLines"));
      return o;
    });
    s.route("GET", path + "qm/record/record/topicStandard/{lineId}", r -> checkTree(s, r.intParam("lineId"), 0));
    s.route("POST", path + "qm/record/insert/record", r -> {
      JsonObject t = task(s, r, tasks, integer(r.body, "taskId", 0));
      if (integer(t, "status", 0) == DONE) {
        throw new Fail(500, "任务已完成，不能再提问题");
      }
      int communityId = integer(r.body, "communityId", 0);
      JsonObject c = s.find("communities", communityId);
      if (c == null || integer(c, "companyId", 0) != r.companyId()) {
        throw new Fail(500, "请先选择小区");
      }
      if (!r.body.has("dataList")) {
        addProblem(s, r, problems, t, communityId, r.body);
      } else {
        // A batch: type 1 keeps the rows as the user's draft of this task and community, type 2 raises them.
        List<JsonObject> drafts = s.rows(table + "Drafts");
        for (JsonObject d : drafts) {
          if (integer(d, "taskId", 0) == integer(t, "id", 0) && integer(d, "communityId", 0) == communityId
              && integer(d, "userId", 0) == integer(r.user, "id", 0)) {
            s.tables.get(table + "Drafts").remove(d);
          }
        }
        JsonArray rows = r.body.getAsJsonArray("dataList");
        if (integer(r.body, "type", 2) == 1) {
          JsonObject d = new JsonObject();
          d.addProperty("taskId", integer(t, "id", 0));
          d.addProperty("communityId", communityId);
          d.addProperty("userId", integer(r.user, "id", 0));
          d.add("rows", rows);
          s.insert(table + "Drafts", d);
          r.msg = "草稿已保存";
          return null;
        }
        for (JsonElement row : rows) {
          addProblem(s, r, problems, t, communityId, row.getAsJsonObject());
        }
      }
      if (integer(t, "status", 0) == 1) {
        t.addProperty("status", 2);
      }
      r.msg = "提交成功";
      return null;
    });
    s.route("POST", path + "qm/record/list/{queryTypeId}", r -> {
      int query = r.intParam("queryTypeId");
      int taskId = integer(r.body, "taskId", 0);
      int lineId = integer(r.body, "lineId", 0);
      int communityId = integer(r.body, "communityId", 0);
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject p : s.rows(problems)) {
        JsonObject c = s.find("communities", integer(p, "communityId", 0));
        int step = integer(p, "step", 0);
        boolean waiting = step == RECTIFY || step == REVIEW;
        if (c != null && integer(c, "companyId", 0) == r.companyId() && step != CANCELLED
            && (taskId == 0 || integer(p, "taskId", 0) == taskId)
            && (communityId == 0 || integer(p, "communityId", 0) == communityId)
            && (lineId == 0 || integer(standard(s, p), "lineId", 0) == lineId)
            && inRange(str(p, "ctDate").substring(0, 10), r.body)
            && (query == 1 || query == 2 && waiting
                || query == 3 && waiting && str(p, "deadline").compareTo(LocalDate.now().toString()) < 0)) {
          list.add(problemRow(s, p));
        }
      }
      list.sort((a, b) -> integer(b, "id", 0) - integer(a, "id", 0));
      return s.page(list, r);
    });
    s.route("GET", path + "qm/record/detail/{id}", r -> {
      JsonObject p = problem(s, r, problems, r.intParam("id"));
      JsonObject o = problemRow(s, p);
      for (String key : new String[] {"ctUserId", "score", "punisher", "punishAmount", "outSource", "position", "processLogList"}) {
        if (p.has(key)) {
          o.add(key, p.get(key));
        }
      }
      int step = integer(p, "step", 0);
      o.addProperty("procStatusId", step);
      o.addProperty("showScore", p.has("score"));
      o.addProperty("canCancel", step == RECTIFY && integer(p, "ctUserId", 0) == integer(r.user, "id", 0));
      o.addProperty("showHandleBtn", step == RECTIFY || step == REVIEW);
      return o;
    });
    s.route("GET", path + "qm/record/record/cancel/{id}", r -> {
      JsonObject p = problem(s, r, problems, r.intParam("id"));
      if (integer(p, "step", 0) != RECTIFY) {
        throw new Fail(500, "问题已在处理中，不能撤销");
      }
      p.addProperty("step", CANCELLED);
      log(p, r, "撤销", "");
      r.msg = "撤销成功";
      return null;
    });
    s.route("GET", path + "qm/record/audit/form/{id}", r -> {
      JsonObject p = problem(s, r, problems, r.intParam("id"));
      int step = integer(p, "step", 0);
      JsonArray outs = new JsonArray();
      JsonObject o = new JsonObject();
      if (step == RECTIFY && "zz".equals(table)) {
        // The zhengzhi form also asks the question type and may hand the problem to an area's people.
        outs.add(out(1, "rectified", "整改完成", "auditUserId", "auditUserList", users(s, r), "questionType", "remark", "imageList", "videoUrl"));
        outs.add(out(2, "transfer", "转交", "auditOrgId", "auditOrgList", s.tables.get("qmOrgs"), "auditRoleUserId", "remark"));
        outs.get(1).getAsJsonObject().add("auditRoleUserList", s.tables.get("zzAreas"));
        o.add("questionTypeList", s.tables.get("zzQuestionTypes"));
      } else if (step == RECTIFY) {
        outs.add(out(1, "rectified", "整改完成", "auditUserId", "auditUserList", users(s, r), "remark", "imageList", "videoUrl"));
        outs.add(out(2, "transfer", "转交", "auditOrgId", "auditOrgList", s.tables.get("qmOrgs"), "remark"));
      } else if (step == REVIEW) {
        outs.add(out(3, "pass", "复核通过", null, null, null, "remark", "imageList"));
        outs.add(out(4, "reject", "驳回", null, null, null, "remark"));
      } else {
        throw new Fail(500, "问题已" + STEP_NAMES[step]);
      }
      o.addProperty("taskDefId", step == RECTIFY ? "rectify" : "review");
      o.add("taskOutList", outs);
      return o;
    });
    s.route("POST", path + "qm/record/audit/{id}", r -> {
      JsonObject p = problem(s, r, problems, r.intParam("id"));
      int step = integer(p, "step", 0);
      JsonObject taskOut = r.body.getAsJsonObject("taskOut");
      String outId = str(taskOut, "outId");
      if (!(step == RECTIFY ? "rectify" : "review").equals(str(r.body, "taskDefId")) || outId == null) {
        throw new Fail(500, "问题状态已变化，请刷新");
      }
      String remark = str(taskOut, "remark");
      for (JsonObject q : s.rows("zzQuestionTypes")) {
        if (r.body.has("questionType") && integer(q, "valueInt", 0) == integer(r.body, "questionType", 0)) {
          p.add("questionType", q.get("name"));
        }
      }
      if (!empty(str(taskOut, "auditRoleUserId"))) {
        p.add("areaUser", taskOut.get("auditRoleUserId"));
      }
      if ("rectified".equals(outId)) {
        JsonObject reviewer = s.find("users", integer(taskOut, "auditUserId", 0));
        if (reviewer == null || integer(reviewer, "companyId", 0) != r.companyId()) {
          throw new Fail(500, "请选择复核人");
        }
        p.addProperty("step", REVIEW);
        log(p, r, "整改完成，复核人：" + str(reviewer, "name"), remark, taskOut);
      } else if ("transfer".equals(outId)) {
        JsonObject org = null;
        for (JsonObject o : s.rows("qmOrgs")) {
          if (integer(o, "id", 0) == integer(taskOut, "auditOrgId", 0)) {
            org = o;
          }
        }
        if (org == null) {
          throw new Fail(500, "请选择组织");
        }
        p.addProperty("orgName", str(org, "name"));
        log(p, r, "转交至" + str(org, "name"), remark);
      } else if ("pass".equals(outId) && step == REVIEW) {
        p.addProperty("step", DONE);
        log(p, r, "复核通过", remark, taskOut);
      } else if ("reject".equals(outId) && step == REVIEW) {
        p.addProperty("step", RECTIFY);
        log(p, r, "驳回", remark);
      } else {
        throw new Fail(500, "不支持的操作");
      }
      r.msg = "提交成功";
      return null;
    });
  }

  static JsonObject showAdd(boolean show) {
    JsonObject o = new JsonObject();
    o.addProperty("showAdd", show);
    return o;
  }

  /** A task of the user's company, else a refusal. */
  static JsonObject task(BackendServer s, Req r, String tasks, int id) {
    JsonObject t = s.find(tasks, id);
    if (t == null || integer(t, "companyId", 0) != r.companyId()) {
      throw new Fail(500, "任务不存在");
    }
    return t;
  }

  /** A problem of the user's company, else a refusal. */
  static JsonObject problem(BackendServer s, Req r, String problems, int id) {
    JsonObject p = s.find(problems, id);
    JsonObject c = p == null ? null : s.find("communities", integer(p, "communityId", 0));
    if (c == null || integer(c, "companyId", 0) != r.companyId()) {
      throw new Fail(500, "问题不存在");
    }
    return p;
  }

  /** Whether the yyyy-MM-dd date lies within the body's startDate and endDate (each optional). */
  static boolean inRange(String date, JsonObject body) {
    String from = str(body, "startDate");
    String to = str(body, "endDate");
    return (empty(from) || date.compareTo(from) >= 0) && (empty(to) || date.compareTo(to) <= 0);
  }

  static String typeName(BackendServer s, int type) {
    for (JsonObject t : s.rows("qmTaskTypes")) {
      if (integer(t, "type", 0) == type) {
        return str(t, "typeName");
      }
    }
    return null;
  }

  /** The task as a list row: problem count and the share of its problems that are done. */
  static JsonObject taskRow(BackendServer s, JsonObject t, String problems) {
    int all = 0;
    int done = 0;
    for (JsonObject p : s.rows(problems)) {
      if (integer(p, "taskId", 0) == integer(t, "id", 0) && integer(p, "step", 0) != CANCELLED) {
        all++;
        done += integer(p, "step", 0) == DONE ? 1 : 0;
      }
    }
    int status = integer(t, "status", 0);
    JsonObject o = copy(t, "id", "taskName", "status");
    for (JsonObject st : s.rows("qmTaskStatuses")) {
      if (integer(st, "status", 0) == status) {
        o.add("statusName", st.get("statusName"));
      }
    }
    o.addProperty("problemNum", "问题数：" + all);
    o.addProperty("compRate", "整改率：" + (all == 0 ? 0 : done * 100 / all) + "%");
    o.addProperty("typeName", typeName(s, integer(t, "type", 0)));
    o.addProperty("date", str(t, "ctDate"));
    o.addProperty("canEdit", status != DONE);
    return o;
  }

  /** The subjects of a line (of every line for ALL_LINES) as {topicId, topicName}. */
  static JsonArray topics(BackendServer s, int lineId) {
    JsonArray list = new JsonArray();
    for (JsonObject t : s.rows("qmTopics")) {
      if (lineId == ALL_LINES || integer(t, "lineId", 0) == lineId) {
        JsonObject o = new JsonObject();
        o.add("topicId", t.get("id"));
        o.add("topicName", t.get("name"));
        list.add(o);
      }
    }
    return list;
  }

  /** The check tree of a line, or of one subject: subjects {id, name, children: check items}. */
  static JsonArray checkTree(BackendServer s, int lineId, int topicId) {
    JsonArray list = new JsonArray();
    for (JsonObject t : s.rows("qmTopics")) {
      if (topicId == 0 ? integer(t, "lineId", 0) == lineId : integer(t, "id", 0) == topicId) {
        JsonObject node = new JsonObject();
        node.addProperty("id", -integer(t, "id", 0));
        node.add("name", t.get("name"));
        JsonArray children = new JsonArray();
        for (JsonObject st : s.rows("qmStandards")) {
          if (integer(st, "topicId", 0) == integer(t, "id", 0)) {
            children.add(copy(st, "id", "name"));
          }
        }
        node.add("children", children);
        list.add(node);
      }
    }
    return list;
  }

  /** What the problem screens need of a task: community, checks, score step. */
  static JsonObject problemBase(BackendServer s, Req r, String tasks, int taskId) {
    JsonObject t = task(s, r, tasks, taskId);
    int type = integer(t, "type", 0);
    JsonObject o = new JsonObject();
    o.addProperty("taskType", type);
    o.addProperty("showScore", type == 1 || type == 2);
    o.addProperty("reduceStep", "0.5");
    JsonObject c = s.find("communities", integer(t, "communityId", 0));
    o.addProperty("communityId", c == null ? 0 : integer(c, "id", 0));
    o.addProperty("communityName", c == null ? "" : str(c, "name"));
    o.add("lineList", s.tables.get("qmLines"));
    JsonArray tree = new JsonArray();
    if (type == 2) {
      tree = checkTree(s, 0, integer(t, "topicId", 0));
    } else {
      for (JsonObject line : s.rows("qmLines")) {
        tree.addAll(checkTree(s, integer(line, "id", 0), 0));
      }
    }
    o.add("topicStandards", tree);
    return o;
  }

  static JsonObject standard(BackendServer s, JsonObject p) {
    JsonObject st = s.find("qmStandards", integer(p, "standardId", 0));
    JsonObject topic = st == null ? null : s.find("qmTopics", integer(st, "topicId", 0));
    JsonObject o = new JsonObject();
    o.addProperty("name", st == null ? "" : str(st, "name"));
    o.addProperty("lineId", topic == null ? 0 : integer(topic, "lineId", 0));
    JsonObject line = topic == null ? null : s.find("qmLines", integer(topic, "lineId", 0));
    o.addProperty("lineName", line == null ? "" : str(line, "lineName"));
    return o;
  }

  /** The problem as a list row. */
  static JsonObject problemRow(BackendServer s, JsonObject p) {
    JsonObject o = copy(p, "id", "linkman", "phone", "content", "ctDate", "videoUrl", "picUrls");
    JsonObject st = standard(s, p);
    o.add("standardName", st.get("name"));
    o.add("lineName", st.get("lineName"));
    o.addProperty("communityName", str(s.find("communities", integer(p, "communityId", 0)), "name"));
    o.addProperty("procTaskName", STEP_NAMES[integer(p, "step", 0)]);
    return o;
  }

  /** Raises one problem from the fields the add screens send. */
  static void addProblem(BackendServer s, Req r, String problems, JsonObject t, int communityId, JsonObject f) {
    if (s.find("qmStandards", integer(f, "standardId", 0)) == null) {
      throw new Fail(500, "请选择检查项目");
    }
    if (empty(str(f, "content"))) {
      throw new Fail(500, "请输入问题描述");
    }
    JsonObject p = copy(f, "standardId", "content", "score", "punisher", "punishAmount", "outSource", "position", "dealUserId", "isPass");
    p.addProperty("taskId", integer(t, "id", 0));
    p.addProperty("communityId", communityId);
    p.addProperty("step", RECTIFY);
    p.addProperty("ctUserId", integer(r.user, "id", 0));
    p.add("linkman", r.user.get("name"));
    p.add("phone", r.user.get("mobile"));
    p.addProperty("ctDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
    p.addProperty("deadline", LocalDate.now().plusDays(7).toString());
    if (!empty(str(f, "videoURL"))) {
      p.add("videoUrl", f.get("videoURL"));
    }
    p.add("picUrls", f.has("imgsURL") && f.get("imgsURL").isJsonArray() ? f.get("imgsURL") : new JsonArray());
    p.add("processLogList", new JsonArray());
    log(p, r, "提交问题", str(f, "content"));
    s.insert(problems, p);
  }

  /** The company's users as {id, name}. */
  static JsonArray users(BackendServer s, Req r) {
    JsonArray list = new JsonArray();
    for (JsonObject u : s.rows("users")) {
      if (integer(u, "companyId", 0) == r.companyId()) {
        list.add(copy(u, "id", "name"));
      }
    }
    return list;
  }

  /** One outcome of a handling form: the fields it shows, and the list its picker offers. */
  static JsonObject out(int id, String outId, String outName, String picker, String listName, JsonArray list, String... more) {
    JsonObject o = new JsonObject();
    o.addProperty("id", id);
    o.addProperty("outId", outId);
    o.addProperty("outName", outName);
    JsonArray visible = new JsonArray();
    if (picker != null) {
      visible.add(property(picker, true));
      o.add(listName, list);
    }
    for (String p : more) {
      visible.add(property(p, false));
    }
    o.add("visiblePropertyList", visible);
    return o;
  }

  static JsonObject property(String id, boolean required) {
    JsonObject o = new JsonObject();
    o.addProperty("propertyId", id);
    o.addProperty("required", required);
    return o;
  }

  /** Appends a time line entry by the user; the optional taskOut brings its photos and video. */
  static void log(JsonObject p, Req r, String taskName, String comment, JsonObject... taskOut) {
    JsonObject e = new JsonObject();
    e.addProperty("taskName", taskName);
    e.add("auditUserName", r.user.get("name"));
    e.addProperty("comment", comment == null ? "" : comment);
    e.addProperty("auditDateStr", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
    if (taskOut.length > 0) {
      if (taskOut[0].has("imageList") && taskOut[0].get("imageList").isJsonArray()) {
        e.add("imageList", taskOut[0].get("imageList"));
      }
      if (!empty(str(taskOut[0], "videoUrl"))) {
        e.add("videoUrl", taskOut[0].get("videoUrl"));
      }
    }
    if (!p.has("processLogList")) {
      p.add("processLogList", new JsonArray());
    }
    p.getAsJsonArray("processLogList").add(e);
  }
}
