/*
 * Stand-in for the company's API server: the paths of HouseKeepingApi (keeping orders by status,
 * and one order), answered from the keepingOrders table of seed-housekeeping.json.
 */
package backend;

import static backend.BackendServer.copy;
import static backend.BackendServer.empty;
import static backend.BackendServer.integer;
import static backend.BackendServer.str;

import backend.BackendServer.Fail;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class HouseKeepingRoutes {

  private HouseKeepingRoutes() {
  }

  static void register(BackendServer s) throws IOException {
    s.seed("seed-housekeeping.json");
    // Status 1 pending, 2 finished; body filters: communityId (> 0) and the service type.
    s.route("POST", "housekeeping/list/{status}", r -> {
      int communityId = integer(r.body, "communityId", 0);
      String type = str(r.body, "type");
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject o : s.rows("keepingOrders")) {
        JsonObject c = s.find("communities", integer(o, "communityId", 0));
        if (c != null && integer(c, "companyId", 0) == r.companyId()
            && integer(o, "status", 0) == r.intParam("status")
            && (communityId <= 0 || communityId == integer(o, "communityId", 0))
            && (empty(type) || type.equals(str(o, "serviceType")))) {
          list.add(view(s, o));
        }
      }
      return s.page(list, r);
    });
    s.route("GET", "housekeeping/{id}", r -> {
      JsonObject o = s.find("keepingOrders", r.intParam("id"));
      JsonObject c = o == null ? null : s.find("communities", integer(o, "communityId", 0));
      if (c == null || integer(c, "companyId", 0) != r.companyId()) {
        throw new Fail(500, "No such order");
      }
      return view(s, o);
    });
  }

  /** The order as KeepingEntity, with the names of its service, community and house. */
  private static JsonObject view(BackendServer s, JsonObject o) {
    JsonObject v = copy(o, "id", "linkman", "phone", "content", "appointDateStr");
    v.addProperty("serviceName", str(s.find("keepingServices", integer(o, "serviceType", 0)), "name"));
    v.addProperty("communityName", str(s.find("communities", integer(o, "communityId", 0)), "name"));
    v.addProperty("houseName", str(s.find("houses", integer(o, "houseId", 0)), "name"));
    v.addProperty("statusStr", integer(o, "status", 0) == 2 ? "Finished" : "Pending");
    return v;
  }
}
