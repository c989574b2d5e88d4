/*
 * Stand-in for the company's API server: the paths of EPatrolApi (patrol plans), answered from the
 * tables of seed-patrol.json. A plan walks its route's locations in order, once per round, up to
 * eachTimes rounds a day; a round after the first may start intervalMinutes after the last one
 * ended. Seeded dates are given as days from today (dayOffset), so the plans are always current.
 */
package backend;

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

final class EPatrolRoutes {

  private static final String[] PLAN_STATUS = {"Not started", "In progress", "Completed", "Overdue"};
  private static final long DAY = 24 * 60 * 60 * 1000L;
  private static final long MINUTE = 60 * 1000L;

  private EPatrolRoutes() {
  }

  static void register(BackendServer s) throws IOException {
    s.seed("seed-patrol.json");
    long now = System.currentTimeMillis();
    for (JsonObject plan : s.rows("patrolPlans")) {
      plan.addProperty("planDate", day(now + integer(plan, "dayOffset", 0) * DAY));
      plan.addProperty("nextRoundAt", now + integer(plan, "waitMinutes", 0) * MINUTE);
    }
    for (JsonObject record : s.rows("patrolRecords")) {
      record.addProperty("recordTime", day(now + integer(record, "dayOffset", 0) * DAY) + " " + str(record, "time"));
    }

    s.route("POST", "patrol/plan/list", r -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject plan : plans(s, r)) {
        if (str(plan, "planDate").equals(str(r.body, "planDate"))) {
          list.add(item(s, plan, integer(plan, "round", 1)));
        }
      }
      return s.page(list, r);
    });
    // Every round of the plans in the date range that has records, newest first.
    s.route("POST", "patrol/plan/history/list", r -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject plan : plans(s, r)) {
        String date = str(plan, "planDate");
        if (date.compareTo(str(r.body, "planDateBegin")) >= 0 && date.compareTo(str(r.body, "planDateEnd")) <= 0) {
          for (int round = 1; round <= integer(plan, "round", 1); round++) {
            if (!records(s, plan, round).isEmpty()) {
              list.add(0, item(s, plan, round));
            }
          }
        }
      }
      list.sort((a, b) -> str(b, "planDate").compareTo(str(a, "planDate")));
      return s.page(list, r);
    });
    s.route("POST", "patrol/record/detail", r -> s.page(route(s, plan(s, r), integer(r.body, "round", 1)), r));
    s.route("POST", "patrol/record/page", r -> s.page(route(s, plan(s, r), integer(r.body, "round", 1)), r));
    // One location's records: of one plan, or (planId 0) of every plan within the record dates.
    s.route("POST", "patrol/record/list", r -> {
      int planId = integer(r.body, "planId", 0);
      if (planId > 0) {
        plan(s, r);
      }
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject record : s.rows("patrolRecords")) {
        String date = str(record, "recordTime").substring(0, 10);
        if (integer(record, "locationId", 0) == integer(r.body, "locationId", 0)
            && (planId > 0 ? integer(record, "planId", 0) == planId
            : date.compareTo(str(r.body, "recordTimeBegin")) >= 0 && date.compareTo(str(r.body, "recordTimeEnd")) <= 0)) {
          list.add(0, recordRow(s, record));
        }
      }
      return s.page(list, r);
    });
    s.route("POST", "patrol/record/qrCode", r -> {
      JsonObject plan = plan(s, r);
      JsonObject scanned = null;
      for (JsonObject location : s.rows("patrolLocations")) {
        if (location.get("code").getAsString().equals(str(r.body, "code"))) {
          scanned = location;
        }
      }
      if (scanned == null) {
        throw new Fail(500, "Unknown checkpoint code");
      }
      JsonObject next = nextLocation(s, plan);
      JsonObject o = new JsonObject();
      o.addProperty("locationId", integer(scanned, "id", 0));
      o.addProperty("locationName", str(scanned, "name"));
      o.addProperty("correctLocationId", integer(next, "id", 0));
      o.addProperty("correctLocationName", str(next, "name"));
      o.addProperty("locationCorrect", integer(next, "id", 0) == integer(scanned, "id", 0));
      long wait = plan.get("nextRoundAt").getAsLong() - System.currentTimeMillis();
      o.addProperty("timeEnough", wait <= 0);
      o.addProperty("remainingTime", (wait + MINUTE - 1) / MINUTE + " min");
      JsonObject last = null;
      for (JsonObject record : s.rows("patrolRecords")) {
        if (integer(record, "locationId", 0) == integer(scanned, "id", 0)) {
          last = record;
        }
      }
      o.addProperty("hasLastRecord", last != null);
      o.add("lastRecord", last == null ? null : recordRow(s, last));
      return o;
    });
    s.route("POST", "patrol/record/add", r -> {
      JsonObject plan = plan(s, r);
      JsonObject next = nextLocation(s, plan);
      int status = integer(r.body, "statusId", -1);
      JsonArray urls = r.body.has("urlList") ? r.body.getAsJsonArray("urlList") : new JsonArray();
      if (integer(next, "id", 0) != integer(r.body, "locationId", 0) || plan.get("nextRoundAt").getAsLong() > System.currentTimeMillis()) {
        throw new Fail(500, "This checkpoint is not due now");
      }
      if (status != 0 && status != 1 || status == 1 && empty(str(r.body, "remark")) || urls.size() == 0) {
        throw new Fail(500, "Please give the status, a remark when abnormal, and a photo");
      }
      int round = integer(plan, "round", 1);
      JsonObject record = new JsonObject();
      record.addProperty("planId", integer(plan, "id", 0));
      record.addProperty("round", round);
      record.addProperty("locationId", integer(next, "id", 0));
      record.addProperty("statusId", status);
      record.addProperty("remark", str(r.body, "remark"));
      record.add("urlList", urls);
      record.addProperty("recordTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
      record.addProperty("userName", str(r.user, "name"));
      s.insert("patrolRecords", record);
      JsonObject after = nextLocation(s, plan);
      JsonObject o = new JsonObject();
      if (after == null) {
        if (round < Integer.parseInt(str(plan, "eachTimes"))) {
          plan.addProperty("round", round + 1);
          plan.addProperty("nextRoundAt", System.currentTimeMillis() + integer(plan, "intervalMinutes", 0) * MINUTE);
        } else {
          plan.addProperty("done", true);
        }
      } else {
        o.addProperty("nextLocationName", str(after, "name"));
      }
      o.addProperty("planStatus", after == null ? 2 : 1);
      o.addProperty("round", integer(plan, "round", 1));
      r.msg = "Recorded";
      return o;
    });
  }

  private static String day(long millis) {
    return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
  }

  private static JsonObject routeOf(BackendServer s, JsonObject plan) {
    return s.find("patrolRoutes", integer(plan, "routeId", 0));
  }

  private static List<JsonObject> locations(BackendServer s, JsonObject plan) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement id : routeOf(s, plan).getAsJsonArray("locationIds")) {
      list.add(s.find("patrolLocations", id.getAsInt()));
    }
    return list;
  }

  /** The plans of the user's company, of body.communityId when it is not 0. */
  private static List<JsonObject> plans(BackendServer s, Req r) {
    int communityId = integer(r.body, "communityId", 0);
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject plan : s.rows("patrolPlans")) {
      int planCommunity = integer(routeOf(s, plan), "communityId", 0);
      JsonObject c = s.find("communities", planCommunity);
      if (integer(c, "companyId", 0) == r.companyId() && (communityId == 0 || communityId == planCommunity)) {
        list.add(plan);
      }
    }
    return list;
  }

  /** The plan of body.planId, when it is one of the user's company. */
  private static JsonObject plan(BackendServer s, Req r) {
    for (JsonObject plan : plans(s, r)) {
      if (integer(plan, "id", 0) == integer(r.body, "planId", 0)) {
        return plan;
      }
    }
    throw new Fail(500, "No such plan");
  }

  private static List<JsonObject> records(BackendServer s, JsonObject plan, int round) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject record : s.rows("patrolRecords")) {
      if (integer(record, "planId", 0) == integer(plan, "id", 0) && integer(record, "round", 0) == round) {
        list.add(record);
      }
    }
    return list;
  }

  /** The first location of the route without a record in the plan's current round; null when none is left. */
  private static JsonObject nextLocation(BackendServer s, JsonObject plan) {
    if (plan.has("done")) {
      return null;
    }
    List<JsonObject> done = records(s, plan, integer(plan, "round", 1));
    for (JsonObject location : locations(s, plan)) {
      if (done.stream().noneMatch(rec -> integer(rec, "locationId", 0) == integer(location, "id", 0))) {
        return location;
      }
    }
    return null;
  }

  /** One round of a plan as a list row: its status, and whether any of its checks was abnormal. */
  private static JsonObject item(BackendServer s, JsonObject plan, int round) {
    List<JsonObject> records = records(s, plan, round);
    int status;
    if (records.size() == locations(s, plan).size()) {
      status = 2;
    } else if (str(plan, "planDate").compareTo(day(System.currentTimeMillis())) < 0) {
      status = 3;
    } else {
      status = records.isEmpty() ? 0 : 1;
    }
    boolean abnormal = records.stream().anyMatch(rec -> integer(rec, "statusId", 0) == 1);
    JsonObject o = new JsonObject();
    o.addProperty("planId", integer(plan, "id", 0));
    o.addProperty("routeName", str(routeOf(s, plan), "name"));
    o.addProperty("planDate", str(plan, "planDate"));
    o.addProperty("eachTimes", str(plan, "eachTimes"));
    o.addProperty("round", round);
    o.addProperty("statusId", status);
    o.addProperty("statusName", PLAN_STATUS[status]);
    o.addProperty("recordStatus", abnormal ? 1 : 0);
    o.addProperty("recordStatusName", abnormal ? "Abnormal" : "Normal");
    return o;
  }

  /** The route's locations in order, each with its record of the round when there is one. */
  private static List<JsonObject> route(BackendServer s, JsonObject plan, int round) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject location : locations(s, plan)) {
      JsonObject row = null;
      for (JsonObject record : records(s, plan, round)) {
        if (integer(record, "locationId", 0) == integer(location, "id", 0)) {
          row = recordRow(s, record);
        }
      }
      if (row == null) {
        row = new JsonObject();
        row.addProperty("locationId", integer(location, "id", 0));
        row.addProperty("locationName", str(location, "name"));
        row.addProperty("recordId", 0);
      }
      list.add(row);
    }
    return list;
  }

  private static JsonObject recordRow(BackendServer s, JsonObject record) {
    JsonObject o = new JsonObject();
    o.addProperty("locationId", integer(record, "locationId", 0));
    o.addProperty("locationName", str(s.find("patrolLocations", integer(record, "locationId", 0)), "name"));
    o.addProperty("recordId", integer(record, "id", 0));
    o.addProperty("statusId", integer(record, "statusId", 0));
    o.addProperty("recordStatusName", integer(record, "statusId", 0) == 1 ? "Abnormal" : "Normal");
    o.addProperty("recordRemark", str(record, "remark"));
    o.addProperty("recordTime", str(record, "recordTime"));
    o.addProperty("recordUserName", str(record, "userName"));
    o.add("recordUrlList", record.get("urlList"));
    return o;
  }
}
