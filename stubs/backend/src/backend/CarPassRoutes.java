/*
 * Stand-in for the company's API server: the paths of CarPassApi (car pass records), answered from
 * the carPasses table of seed-carpass.json. A pass waits for the property (statusId 0), which
 * approves (1) or rejects (2) it; an approved pass waits for the guard, who releases (3) or rejects
 * (2) it. A reject needs a reason.
 */
package backend;

import static backend.BackendServer.empty;
import static backend.BackendServer.integer;
import static backend.BackendServer.str;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class CarPassRoutes {

  private static final String[] STATUS_NAMES = {"Pending review", "Approved", "Rejected", "Released"};

  private CarPassRoutes() {
  }

  static void register(BackendServer s) throws IOException {
    s.seed("seed-carpass.json");
    s.route("POST", "bd/pass/page", r -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject pass : s.rows("carPasses")) {
        if (integer(pass, "companyId", 0) == r.companyId()) {
          list.add(0, answer(pass));
        }
      }
      return s.page(list, r);
    });
    s.route("GET", "bd/pass/{id}", r -> answer(pass(s, r, r.intParam("id"))));
    s.route("POST", "bd/pass/update", r -> review(pass(s, r, integer(r.body, "id", 0)), r, 0, 1));
    s.route("POST", "bd/pass/guardUpdate", r -> review(pass(s, r, integer(r.body, "id", 0)), r, 1, 3));
  }

  private static JsonObject pass(BackendServer s, Req r, int id) {
    JsonObject pass = s.find("carPasses", id);
    if (pass == null || integer(pass, "companyId", 0) != r.companyId()) {
      throw new Fail(500, "No such pass");
    }
    return pass;
  }

  /** The row with its status name and which review (property or guard) it waits for. */
  private static JsonObject answer(JsonObject pass) {
    JsonObject o = pass.deepCopy();
    int status = integer(pass, "statusId", 0);
    o.addProperty("statusName", STATUS_NAMES[status]);
    o.addProperty("showWuye", status == 0);
    o.addProperty("showGuard", status == 1);
    return o;
  }

  /** Moves a pass waiting in state from to approved (3 for the guard, 1 for the property) or rejected (2). */
  private static Object review(JsonObject pass, Req r, int from, int approved) {
    if (integer(pass, "statusId", 0) != from) {
      throw new Fail(500, "This pass is not waiting for this review");
    }
    int status = integer(r.body, "statusId", -1);
    if (status == 2) {
      if (empty(str(r.body, "rejectReason"))) {
        throw new Fail(500, "Please enter the reason");
      }
      pass.addProperty("rejectReason", str(r.body, "rejectReason"));
      pass.add("rejectImage", r.body.has("rejectImage") ? r.body.get("rejectImage") : new JsonArray());
    } else if (status != approved) {
      throw new Fail(500, "Unknown status");
    }
    pass.addProperty("statusId", status);
    r.msg = status == 2 ? "Rejected" : "Done";
    return null;
  }
}
