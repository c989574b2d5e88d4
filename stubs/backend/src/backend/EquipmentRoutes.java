/*
 * Equipment routes of the backend stand-in (EquipmentApi): pending inspection and maintenance tasks,
 * offline packages built as zips from the devices of a community, device repairs and the workflow that
 * handles them. Seeded from seed-equipment.json; uploads and repairs change that state.
 */
package backend;

import static backend.BackendServer.copy;
import static backend.BackendServer.empty;
import static backend.BackendServer.integer;
import static backend.BackendServer.str;

import backend.BackendServer.Fail;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class EquipmentRoutes {
  private static final String TIME = "yyyy-MM-dd HH:mm:ss";

  private EquipmentRoutes() {
  }

  static void register(BackendServer s) throws IOException {
    s.seed("seed-equipment.json");

    // Tasks of the type on the company's devices not yet done, with the device's name and place.
    s.route("POST", "equipment/upcoming/{type}", r -> {
      String now = new SimpleDateFormat(TIME).format(new Date());
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject task : s.rows("equipmentTasks")) {
        JsonObject device = device(s, r, integer(task, "deviceId", 0));
        if (device == null || integer(task, "type", 0) != r.intParam("type") || task.has("doneTime")) {
          continue;
        }
        JsonObject row = copy(task, "id", "deviceId", "type", "startDate", "endDate");
        row.addProperty("deviceName", str(device, "name"));
        row.addProperty("location", str(device, "location"));
        row.addProperty("overdue", str(task, "endDate").compareTo(now) < 0);
        list.add(row);
      }
      return s.page(list, r);
    });

    // One package a community of the user's company.
    s.route("POST", "equipment/offline", r -> {
      JsonArray list = new JsonArray();
      for (JsonObject c : s.rows("communities")) {
        if (integer(c, "companyId", 0) == r.companyId()) {
          JsonObject p = new JsonObject();
          p.addProperty("id", integer(c, "id", 0));
          p.addProperty("communityId", integer(c, "id", 0));
          p.addProperty("communityName", str(c, "name"));
          p.addProperty("url", "http://" + r.host + "/api/equipment/offline/package/" + integer(c, "id", 0) + ".zip");
          p.addProperty("status", 0);
          p.addProperty("isNeedUpdate", true);
          list.add(p);
        }
      }
      return list;
    });

    // The package as the app reads it: one folder, a table a file, each a JSON array on one line.
    s.open("GET", "equipment/offline/package/{communityId}.zip", r -> {
      JsonArray devices = new JsonArray();
      JsonArray types = new JsonArray();
      for (JsonObject d : s.rows("equipmentDevices")) {
        if (integer(d, "communityId", 0) == r.intParam("communityId")) {
          devices.add(d);
          types.add(integer(d, "deviceTypeId", 0));
        }
      }
      // The app replaces its whole check and maintenance item tables on each import, so every
      // package carries the items of every device type.
      JsonArray allTypes = new JsonArray();
      for (JsonObject t : s.rows("equipmentDeviceTypes")) {
        allTypes.add(integer(t, "id", 0));
      }
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
        entry(zip, "device", devices);
        entry(zip, "devicetype", ofTypes(s.rows("equipmentDeviceTypes"), "id", types));
        entry(zip, "inspection", ofTypes(s.rows("equipmentInspectionItems"), "deviceTypeId", allTypes));
        entry(zip, "maintain", ofTypes(s.rows("equipmentMaintainItems"), "deviceTypeId", allTypes));
      }
      return new Raw(bytes.toByteArray(), "application/zip");
    });

    // A result recorded offline: kept, and the task of that device and type due then is done.
    s.route("POST", "equipment/offline/upload", r -> {
      int deviceId = integer(r.body, "deviceId", 0);
      if (device(s, r, deviceId) == null) {
        throw new Fail(500, "No such device");
      }
      String time = str(r.body, "dealTime");
      for (JsonObject task : s.rows("equipmentTasks")) {
        if (integer(task, "deviceId", 0) == deviceId && integer(task, "type", 0) == integer(r.body, "type", 0)
            && time != null && time.compareTo(str(task, "startDate")) >= 0 && time.compareTo(str(task, "endDate")) <= 0) {
          task.addProperty("doneTime", time);
        }
      }
      s.insert("equipmentRecords", r.body);
      return null;
    });

    s.route("GET", "equipment/repair/people", r -> {
      JsonArray list = new JsonArray();
      for (JsonObject u : s.rows("users")) {
        if (integer(u, "companyId", 0) == r.companyId()) {
          JsonObject p = new JsonObject();
          p.addProperty("userId", integer(u, "id", 0));
          p.addProperty("userName", str(u, "name"));
          list.add(p);
        }
      }
      return list;
    });

    // dealType 2: handled on the spot; 3: handed to repairUserId and run through the workflow.
    s.route("POST", "equipment/repair", r -> {
      if (device(s, r, integer(r.body, "deviceId", 0)) == null) {
        throw new Fail(500, "No such device");
      }
      int dealType = integer(r.body, "dealType", 0);
      JsonObject repair = copy(r.body, "deviceId", "dealType", "exceptionDescription", "dealResult", "repairUserId", "imgList");
      repair.addProperty("step", dealType == 3 ? "repair" : "end");
      repair.addProperty("createTime", new SimpleDateFormat(TIME).format(new Date()));
      s.insert("equipmentRepairs", repair);
      r.msg = "Repair filed";
      return null;
    });

    s.route("POST", "equipment/repair/list", r -> {
      String type = str(r.body, "type");
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject repair : s.rows("equipmentRepairs")) {
        JsonObject device = device(s, r, integer(repair, "deviceId", 0));
        if (device != null && integer(device, "communityId", 0) == integer(r.body, "communityId", 0)
            && (empty(type) || type.equals(str(repair, "dealType")))) {
          list.add(0, repair(s, repair, device));
        }
      }
      return s.page(list, r);
    });

    s.route("GET", "equipment/repair/{id}", r -> {
      JsonObject repair = s.find("equipmentRepairs", r.intParam("id"));
      JsonObject device = repair == null ? null : device(s, r, integer(repair, "deviceId", 0));
      if (device == null) {
        throw new Fail(500, "No such repair");
      }
      return repair(s, repair, device);
    });

    // The workflow of a repair is its id; its step gives the outcomes, each handing to the company's users.
    s.route("GET", "equipment/workflow/{workflowId}", r -> {
      JsonObject repair = running(s, r.intParam("workflowId"));
      JsonObject step = step(s, str(repair, "step"));
      JsonObject flow = new JsonObject();
      flow.addProperty("taskDefId", str(step, "taskDefId"));
      JsonArray outs = step.getAsJsonArray("taskOutList").deepCopy();
      for (int i = 0; i < outs.size(); i++) {
        JsonArray users = new JsonArray();
        for (JsonObject u : s.rows("users")) {
          if (integer(u, "companyId", 0) == r.companyId()) {
            users.add(copy(u, "id", "name"));
          }
        }
        outs.get(i).getAsJsonObject().add("auditUserList", users);
      }
      flow.add("taskOutList", outs);
      return flow;
    });

    s.route("POST", "equipment/workflow/{workflowId}", r -> {
      JsonObject repair = running(s, r.intParam("workflowId"));
      if (!str(repair, "step").equals(str(r.body, "taskDefId"))) {
        throw new Fail(500, "This step was already handled");
      }
      JsonObject out = r.body.getAsJsonObject("taskOut");
      JsonObject chosen = null;
      for (JsonElement o : step(s, str(repair, "step")).getAsJsonArray("taskOutList")) {
        if (str(o.getAsJsonObject(), "outId").equals(str(out, "outId"))) {
          chosen = o.getAsJsonObject();
        }
      }
      if (chosen == null) {
        throw new Fail(500, "No such outcome");
      }
      if (out.has("auditUserId")) {
        repair.addProperty("repairUserId", integer(out, "auditUserId", 0));
      }
      repair.addProperty("step", str(chosen, "targetTaskDefId"));
      JsonArray history = repair.has("history") ? repair.getAsJsonArray("history") : new JsonArray();
      history.add(out);
      repair.add("history", history);
      r.msg = "Submitted";
      return null;
    });
  }

  /** The device with this deviceId if it stands in a community of the user's company. */
  private static JsonObject device(BackendServer s, Req r, int deviceId) {
    for (JsonObject d : s.rows("equipmentDevices")) {
      JsonObject c = s.find("communities", integer(d, "communityId", 0));
      if (integer(d, "deviceId", 0) == deviceId && c != null && integer(c, "companyId", 0) == r.companyId()) {
        return d;
      }
    }
    return null;
  }

  private static JsonObject repair(BackendServer s, JsonObject repair, JsonObject device) {
    JsonObject o = copy(repair, "id", "exceptionDescription", "createTime");
    boolean ended = "end".equals(str(repair, "step"));
    o.addProperty("workflowId", ended ? 0 : integer(repair, "id", 0));
    o.addProperty("deviceName", str(device, "name"));
    o.addProperty("location", str(device, "location"));
    o.addProperty("statusName", str(step(s, str(repair, "step")), "statusName"));
    JsonObject user = s.find("users", integer(repair, "repairUserId", 0));
    o.addProperty("repairUserName", user == null ? "" : str(user, "name"));
    return o;
  }

  private static JsonObject running(BackendServer s, int workflowId) {
    JsonObject repair = s.find("equipmentRepairs", workflowId);
    if (repair == null || "end".equals(str(repair, "step"))) {
      throw new Fail(500, "No running workflow");
    }
    return repair;
  }

  private static JsonObject step(BackendServer s, String taskDefId) {
    for (JsonObject step : s.rows("equipmentFlowSteps")) {
      if (str(step, "taskDefId").equals(taskDefId)) {
        return step;
      }
    }
    throw new Fail(500, "No such step");
  }

  private static JsonArray ofTypes(List<JsonObject> rows, String key, JsonArray types) {
    JsonArray list = new JsonArray();
    for (JsonObject row : rows) {
      if (types.contains(row.get(key))) {
        list.add(row);
      }
    }
    return list;
  }

  private static void entry(ZipOutputStream zip, String table, JsonArray rows) throws IOException {
    zip.putNextEntry(new ZipEntry("package/" + table + ".json"));
    zip.write(rows.toString().getBytes(StandardCharsets.UTF_8));
    zip.closeEntry();
  }
}
