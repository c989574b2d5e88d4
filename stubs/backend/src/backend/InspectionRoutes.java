/*
 * Stand-in for the inspection endpoints of the company's API server: GroupInspectionApi (hi/),
 * UndertakeInspectionApi (ui/) and PropertyInspectionApi (pi/), answered from the seeded tables
 * of seed-inspection.json and the core houses, areas, parts and users.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A house's state in a module: 1 not inspected, 2 unfinished (open records), 3 not accepted (all
 * records handled), 4 done (passed). A saved record opens a workflow step on it; handling that
 * step forward closes the record.
 */
final class InspectionRoutes {

  private InspectionRoutes() {
  }

  static void register(BackendServer s) throws IOException {
    s.seed("seed-inspection.json");
    for (String m : new String[] {"hi", "ui", "pi"}) {
      s.route("GET", m + "/list/{type}/{communityId}", r -> {
        JsonArray list = new JsonArray();
        List<JsonObject> records = records(s, r, m);
        for (int i = records.size() - 1; i >= 0; i--) {
          JsonObject rec = records.get(i);
          if ((r.intParam("communityId") == 0 || integer(rec, "communityId", 0) == r.intParam("communityId"))
              && (r.intParam("type") != 2 || integer(rec, "status", 0) == 0)) {
            list.add(record(s, rec));
          }
        }
        return list;
      });
      s.route("GET", m + "/detail/{id}", r -> record(s, own(s, r, m, r.intParam("id"))));
      if (m.equals("pi")) {
        continue;
      }
      s.route("GET", m + "/house/{areaId}/{type}", r -> {
        JsonArray list = new JsonArray();
        for (JsonObject h : s.rows("houses")) {
          JsonObject house = house(s, m, h);
          if (integer(h, "areaId", 0) == r.intParam("areaId") && community(s, r, integer(h, "communityId", 0))
              && (r.intParam("type") == 0 || integer(house, "status", 0) == r.intParam("type"))) {
            list.add(house);
          }
        }
        return list;
      });
      s.route("POST", m + "/house/pass/{houseId}/{isPublicArea}", r -> {
        JsonObject state = state(s, m, houseOf(s, r, r.intParam("houseId")));
        int status = integer(state, "status", 1);
        if (status != 1 && status != 3) {
          throw new Fail(500, status == 4 ? "Already passed" : "Open problems remain on this house");
        }
        state.addProperty("status", 4);
        r.msg = "Passed";
        return r.intParam("houseId");
      });
      s.route("POST", m + "/save", r -> {
        JsonObject h = houseOf(s, r, integer(r.body, "houseId", 0));
        JsonArray rows = r.body.has("hiDetailList") ? r.body.getAsJsonArray("hiDetailList") : new JsonArray();
        if (rows.size() == 0) {
          throw new Fail(500, "Add at least one problem");
        }
        JsonArray details = new JsonArray();
        for (JsonElement e : rows) {
          JsonObject row = e.getAsJsonObject();
          JsonObject part = null;
          for (JsonObject p : s.rows("parts")) {
            if (integer(p, "value", 0) == integer(row, "regionId", 0)) {
              part = p;
            }
          }
          if (part == null || empty(str(row, "content"))) {
            throw new Fail(500, "Each problem needs a part and a description");
          }
          JsonObject detail = copy(row, "regionId", "content", "imgList", "audioPath");
          detail.addProperty("regionName", str(part, "name"));
          details.add(detail);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("module", m);
        rec.addProperty("communityId", integer(h, "communityId", 0));
        rec.addProperty("houseId", integer(h, "id", 0));
        rec.addProperty("isPublicArea", r.body.has("isPublicArea") && r.body.get("isPublicArea").getAsBoolean());
        rec.addProperty("status", 0);
        rec.addProperty("ctDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        rec.add("hiDetailList", details);
        int id = s.insert("inspections", rec);
        rec.addProperty("workflowId", id);
        state(s, m, h).addProperty("status", 2);
        r.msg = "Saved";
        return id;
      });
      s.route("GET", m + "/upcoming/{communityId}", r -> {
        Map<String, JsonArray> areas = new LinkedHashMap<>();
        for (JsonObject h : s.rows("houses")) {
          JsonObject house = house(s, m, h);
          if (integer(h, "communityId", 0) == r.intParam("communityId") && community(s, r, integer(h, "communityId", 0))
              && integer(house, "status", 0) == 2) {
            JsonObject area = s.find("areas", integer(h, "areaId", 0));
            areas.computeIfAbsent(str(area, "name"), k -> new JsonArray()).add(house);
          }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : areas.entrySet()) {
          JsonObject area = new JsonObject();
          area.addProperty("areaName", e.getKey());
          area.add("houseList", e.getValue());
          list.add(area);
        }
        return list;
      });
      s.route("GET", m + "/problem/{houseId}/{isPublicArea}", r -> {
        JsonArray list = new JsonArray();
        for (JsonObject rec : records(s, r, m)) {
          if (integer(rec, "houseId", 0) == r.intParam("houseId")) {
            list.addAll(rec.getAsJsonArray("hiDetailList"));
          }
        }
        return list;
      });
      s.route("GET", m + "/workflow/{workflowId}", r -> {
        JsonObject rec = own(s, r, m, r.intParam("workflowId"));
        if (integer(rec, "status", 0) != 0) {
          throw new Fail(500, "Nothing left to handle");
        }
        JsonArray users = new JsonArray();
        for (JsonObject u : s.rows("users")) {
          if (integer(u, "companyId", 0) == r.companyId()) {
            users.add(copy(u, "id", "name"));
          }
        }
        JsonArray outs = new JsonArray();
        outs.add(out(1, "pass", "Rectified", true, users, s.rows("inspectionOrgs"), "auditUserId", "auditOrgId", "remark", "imageList"));
        outs.add(out(2, "驳回", "Reject", false, users, s.rows("inspectionOrgs")));
        JsonObject flow = new JsonObject();
        flow.addProperty("taskDefId", "rectify");
        flow.add("taskOutList", outs);
        return flow;
      });
      s.route("POST", m + "/workflow/{workflowId}", r -> {
        JsonObject rec = own(s, r, m, r.intParam("workflowId"));
        JsonObject out = r.body.getAsJsonObject("taskOut");
        if (integer(rec, "status", 0) != 0 || !"rectify".equals(str(r.body, "taskDefId")) || out == null) {
          throw new Fail(500, "Nothing left to handle");
        }
        if (!rec.has("handleList")) {
          rec.add("handleList", new JsonArray());
        }
        rec.getAsJsonArray("handleList").add(out);
        if (out.has("isForward") && out.get("isForward").getAsBoolean()) {
          rec.addProperty("status", 1);
          rec.addProperty("workflowId", 0);
          boolean open = false;
          for (JsonObject other : records(s, r, m)) {
            open |= integer(other, "houseId", 0) == integer(rec, "houseId", 0) && integer(other, "status", 0) == 0;
          }
          JsonObject state = state(s, m, s.find("houses", integer(rec, "houseId", 0)));
          if (!open && integer(state, "status", 1) == 2) {
            state.addProperty("status", 3);
          }
        }
        r.msg = "Submitted";
        return integer(rec, "id", 0);
      });
    }
  }

  private static JsonObject out(int id, String outId, String outName, boolean forward, JsonArray users, List<JsonObject> orgs, String... visible) {
    JsonObject o = new JsonObject();
    o.addProperty("id", id);
    o.addProperty("outId", outId);
    o.addProperty("outName", outName);
    o.addProperty("isForward", forward);
    o.addProperty("targetTaskDefId", forward ? "accept" : "rectify");
    JsonArray props = new JsonArray();
    for (String p : visible) {
      JsonObject prop = new JsonObject();
      prop.addProperty("propertyId", p);
      prop.addProperty("isRequired", false);
      props.add(prop);
    }
    o.add("visiblePropertyList", props);
    o.add("auditUserList", users);
    JsonArray orgList = new JsonArray();
    orgs.forEach(orgList::add);
    o.add("auditOrgList", orgList);
    return o;
  }

  /** The records of the module in the user's company, oldest first. */
  private static List<JsonObject> records(BackendServer s, Req r, String m) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject rec : s.rows("inspections")) {
      if (m.equals(str(rec, "module")) && community(s, r, integer(rec, "communityId", 0))) {
        list.add(rec);
      }
    }
    return list;
  }

  private static JsonObject own(BackendServer s, Req r, String m, int id) {
    for (JsonObject rec : records(s, r, m)) {
      if (integer(rec, "id", 0) == id) {
        return rec;
      }
    }
    throw new Fail(500, "No such inspection");
  }

  /** A record as the app lists and shows it. */
  private static JsonObject record(BackendServer s, JsonObject rec) {
    JsonObject o = copy(rec, "id", "ctDateStr", "workflowId", "hiDetailList");
    JsonObject h = s.find("houses", integer(rec, "houseId", 0));
    o.addProperty("title", str(s.find("communities", integer(rec, "communityId", 0)), "name") + " " + str(h, "name"));
    o.addProperty("statusStr", integer(rec, "status", 0) == 0 ? "To handle" : "Handled");
    return o;
  }

  private static boolean community(BackendServer s, Req r, int communityId) {
    JsonObject c = s.find("communities", communityId);
    return c != null && integer(c, "companyId", 0) == r.companyId();
  }

  private static JsonObject houseOf(BackendServer s, Req r, int houseId) {
    JsonObject h = s.find("houses", houseId);
    if (h == null || !community(s, r, integer(h, "communityId", 0))) {
      throw new Fail(500, "No such house");
    }
    return h;
  }

  /** The module's state row of a house, made (not inspected) on first use. */
  private static JsonObject state(BackendServer s, String m, JsonObject h) {
    for (JsonObject st : s.rows("inspectionStates")) {
      if (m.equals(str(st, "module")) && integer(st, "houseId", 0) == integer(h, "id", 0)) {
        return st;
      }
    }
    JsonObject st = new JsonObject();
    st.addProperty("module", m);
    st.addProperty("houseId", integer(h, "id", 0));
    st.addProperty("status", 1);
    s.insert("inspectionStates", st);
    return st;
  }

  /** A house as the room grid shows it. */
  private static JsonObject house(BackendServer s, String m, JsonObject h) {
    JsonObject st = state(s, m, h);
    int status = integer(st, "status", 1);
    JsonObject o = copy(h, "id");
    o.addProperty("areaName", str(h, "name"));
    o.addProperty("status", status);
    o.addProperty("isPublicArea", false);
    o.addProperty("isHardbound", integer(st, "isHardbound", 0));
    o.addProperty("showAdoptBtn", status == 1 || status == 3);
    return o;
  }
}
