/*
 * Stand-in for the company's API server: the paths of ComplaintApi (complaint list, detail, add,
 * and the process form with its audit), answered from the tables of seed-complaint.json. A
 * complaint walks the steps of complaintTasks: each step's outcomes name the fields they need and
 * the step they lead to.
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
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class ComplaintRoutes {

  private static final String END = "end";

  private ComplaintRoutes() {
  }

  static void register(BackendServer s) throws IOException {
    s.seed("seed-complaint.json");
    // The list type is the complaint's type (the add form files type 1); newest first.
    s.route("POST", "complaint/list/{type}", r -> {
      int communityId = integer(r.body, "communityId", 0);
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject c : s.rows("complaints")) {
        JsonObject community = s.find("communities", integer(c, "communityId", 0));
        if (community != null && integer(community, "companyId", 0) == r.companyId()
            && r.params.get("type").equals(str(c, "type"))
            && (communityId <= 0 || communityId == integer(c, "communityId", 0))) {
          list.add(view(s, c));
        }
      }
      Collections.reverse(list);
      return s.page(list, r);
    });
    s.route("GET", "complaint/{id}", r -> view(s, complaint(s, r)));
    s.route("POST", "complaint/add", r -> {
      JsonObject community = s.find("communities", integer(r.body, "communityId", 0));
      JsonObject house = s.find("houses", integer(r.body, "houseId", 0));
      if (community == null || integer(community, "companyId", 0) != r.companyId()) {
        throw new Fail(500, "No such community");
      }
      if (house == null || integer(house, "communityId", 0) != integer(community, "id", 0)) {
        throw new Fail(500, "No such house in this community");
      }
      for (String key : new String[] {"linkman", "phone", "complaintDesc"}) {
        if (empty(str(r.body, key))) {
          throw new Fail(500, "Missing " + key);
        }
      }
      JsonObject c = copy(r.body, "communityId", "houseId", "communityUserId", "linkman", "phone", "complaintDesc", "audioPath", "imageList", "type");
      c.addProperty("taskDefId", "dispatch");
      c.addProperty("ctDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
      s.insert("complaints", c);
      r.msg = "Complaint filed";
      return null;
    });
    s.route("GET", "complaint/audit/form/{id}", r -> {
      JsonObject c = complaint(s, r);
      JsonObject task = task(s, str(c, "taskDefId"));
      JsonArray users = new JsonArray();
      for (JsonObject u : s.rows("users")) {
        if (integer(u, "companyId", 0) == r.companyId()) {
          users.add(copy(u, "id", "name"));
        }
      }
      JsonArray outs = new JsonArray();
      for (JsonElement e : task.getAsJsonArray("outs")) {
        JsonObject out = e.getAsJsonObject().deepCopy();
        out.add("auditUserList", users);
        out.add("auditRoleList", s.tables.get("complaintRoles"));
        outs.add(out);
      }
      JsonObject form = new JsonObject();
      form.addProperty("taskDefId", str(task, "taskDefId"));
      form.addProperty("complaintTypeId", integer(c, "complaintTypeId", 0));
      form.add("taskOutList", outs);
      form.add("kindList", s.tables.get("complaintKinds"));
      form.add("repairKindList", s.tables.get("complaintRepairKinds"));
      form.add("complaintTypeTree", typeTree(s, 0));
      return form;
    });
    // Checks the outcome's required fields against the body and moves the complaint on.
    s.route("POST", "complaint/audit/{id}", r -> {
      JsonObject c = complaint(s, r);
      JsonObject task = task(s, str(c, "taskDefId"));
      if (!str(task, "taskDefId").equals(str(r.body, "taskDefId"))) {
        throw new Fail(500, "The complaint has moved on, please reload");
      }
      JsonObject taskOut = r.body.getAsJsonObject("taskOut");
      JsonObject out = null;
      for (JsonElement e : task.getAsJsonArray("outs")) {
        if (integer(e.getAsJsonObject(), "id", 0) == integer(taskOut, "id", -1)) {
          out = e.getAsJsonObject();
        }
      }
      if (out == null) {
        throw new Fail(500, "No such outcome");
      }
      for (JsonElement e : out.getAsJsonArray("visiblePropertyList")) {
        String property = str(e.getAsJsonObject(), "propertyId");
        String value = str(taskOut.has(property) ? taskOut : r.body, property);
        if (e.getAsJsonObject().get("required").getAsBoolean() && empty(value)) {
          throw new Fail(500, "Missing " + property);
        }
      }
      if (taskOut.has("auditUserId") && !taskOut.get("auditUserId").isJsonNull()) {
        JsonObject handler = s.find("users", integer(taskOut, "auditUserId", 0));
        if (handler == null || integer(handler, "companyId", 0) != r.companyId()) {
          throw new Fail(500, "No such handler");
        }
        c.addProperty("handlerId", integer(handler, "id", 0));
      }
      for (String key : new String[] {"kind", "complaintTypeId", "repairKindId"}) {
        if (!empty(str(r.body, key))) {
          c.addProperty(key, integer(r.body, key, 0));
        }
      }
      c.addProperty("remark", str(taskOut, "remark"));
      c.addProperty("outName", str(out, "outName"));
      c.addProperty("taskDefId", str(out, "targetTaskDefId"));
      r.msg = str(out, "outName");
      return null;
    });
  }

  /** The complaint of the path's id, when its community is one of the user's company. */
  private static JsonObject complaint(BackendServer s, Req r) {
    JsonObject c = s.find("complaints", r.intParam("id"));
    JsonObject community = c == null ? null : s.find("communities", integer(c, "communityId", 0));
    if (community == null || integer(community, "companyId", 0) != r.companyId()) {
      throw new Fail(500, "No such complaint");
    }
    return c;
  }

  private static JsonObject task(BackendServer s, String taskDefId) {
    for (JsonObject t : s.rows("complaintTasks")) {
      if (str(t, "taskDefId").equals(taskDefId)) {
        return t;
      }
    }
    throw new Fail(500, "The complaint is closed");
  }

  /** The complaint as ComplaintEntity: names of its place, its step (or last outcome) and handler. */
  private static JsonObject view(BackendServer s, JsonObject c) {
    JsonObject o = copy(c, "id", "linkman", "phone", "complaintDesc", "ctDateStr", "audioPath", "imageList");
    o.addProperty("communityName", str(s.find("communities", integer(c, "communityId", 0)), "name"));
    o.addProperty("houseName", str(s.find("houses", integer(c, "houseId", 0)), "name"));
    boolean open = !END.equals(str(c, "taskDefId"));
    String status = open ? str(task(s, str(c, "taskDefId")), "name") : str(c, "outName");
    JsonObject handler = s.find("users", integer(c, "handlerId", 0));
    o.addProperty("statusStr", handler == null ? status : status + " " + str(handler, "name"));
    o.addProperty("canHandle", open);
    return o;
  }

  /** The complaint types under parentId as RepairTypeTreeBean nodes {value, title, parentId, children}. */
  private static JsonArray typeTree(BackendServer s, int parentId) {
    JsonArray nodes = new JsonArray();
    for (JsonObject t : s.rows("complaintTypes")) {
      if (integer(t, "parentId", 0) == parentId) {
        JsonObject node = new JsonObject();
        node.addProperty("value", str(t, "id"));
        node.addProperty("title", str(t, "name"));
        node.addProperty("parentId", String.valueOf(parentId));
        node.add("children", typeTree(s, integer(t, "id", 0)));
        nodes.add(node);
      }
    }
    return nodes;
  }
}
