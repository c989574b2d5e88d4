/*
 * Stand-in for the company's API server: the paths of LoginApi, FoundationApi and CommunityApi,
 * answered from the seeded tables of BackendServer.
 */
package backend;

import static backend.BackendServer.copy;
import static backend.BackendServer.empty;
import static backend.BackendServer.integer;
import static backend.BackendServer.str;

import backend.BackendServer.Fail;
import backend.BackendServer.Part;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CoreRoutes {

  private CoreRoutes() {
  }

  static void register(BackendServer s) {
    // ---- LoginApi
    s.open("GET", "login/company", r -> {
      String name = r.query.get("companyName");
      JsonArray list = new JsonArray();
      for (JsonObject c : s.rows("companies")) {
        if (empty(name) || str(c, "name").toLowerCase().contains(name.trim().toLowerCase())) {
          list.add(copy(c, "id", "name"));
        }
      }
      return list;
    });
    s.open("GET", "login/nongshang/company/{username}", r -> {
      JsonArray list = new JsonArray();
      for (JsonObject c : s.rows("companies")) {
        for (JsonObject u : s.rows("users")) {
          if (r.params.get("username").equals(str(u, "username")) && integer(u, "companyId", 0) == integer(c, "id", 0)) {
            list.add(copy(c, "id", "name"));
            break;
          }
        }
      }
      return list;
    });
    s.open("POST", "login", r -> {
      String username = str(r.body, "username");
      String password = str(r.body, "password");
      int companyId = integer(r.body, "companyId", 0);
      if (empty(username) || empty(password)) {
        throw new Fail(500, "Please enter the user name and the password");
      }
      boolean known = false;
      for (JsonObject u : s.rows("users")) {
        if (username.equals(str(u, "username")) && (companyId <= 0 || integer(u, "companyId", 0) == companyId)) {
          known = true;
          if (password.equals(str(u, "password"))) {
            return userInfo(s, u, s.newToken(u));
          }
        }
      }
      throw new Fail(500, known ? "Wrong password" : "User does not exist in this company");
    });
    s.route("GET", "token/refresh", r -> {
      s.tokens.remove(r.token);
      JsonObject o = new JsonObject();
      o.addProperty("token", s.newToken(r.user));
      return o;
    });
    s.route("POST", "logout/{registrationId}", r -> {
      s.tokens.remove(r.token);
      return null;
    });
    s.route("PUT", "saas/company/user/password/change", r -> {
      if (!str(r.user, "password").equals(str(r.body, "oldPassword"))) {
        throw new Fail(500, "The old password is wrong");
      }
      if (empty(str(r.body, "newPassword"))) {
        throw new Fail(500, "Please enter the new password");
      }
      r.user.addProperty("password", str(r.body, "newPassword"));
      r.msg = "Password changed";
      return userInfo(s, r.user, r.token);
    });

    // ---- FoundationApi
    s.route("POST", "file/upload", r -> {
      JsonArray urls = new JsonArray();
      for (Part part : BackendServer.multipart(r)) {
        if ("files".equals(part.name) && part.filename != null) {
          urls.add(s.storeFile(r, part));
        }
      }
      if (urls.size() == 0) {
        throw new Fail(500, "No file uploaded");
      }
      JsonObject o = new JsonObject();
      o.add("url", urls);
      return o;
    });
    s.open("GET", "files/{name}", r -> {
      Raw file = s.files.get(r.params.get("name"));
      if (file == null) {
        throw new Fail(404, "No such file");
      }
      return file;
    });
    s.route("GET", "star/list", r -> s.rows("stars"));
    s.route("GET", "user/info", r -> userInfo(s, r.user, r.token));

    // ---- CommunityApi
    s.route("GET", "community/sort/list", r -> communityGroups(s, r, true));
    s.route("GET", "zhengzhi/qm/task/community/all", r -> communityGroups(s, r, false));
    s.route("GET", "community/area/{communityId}", r -> {
      int communityId = community(s, r, r.intParam("communityId"));
      return s.tree(s.rows("areas"), 0, "", "", a -> integer(a, "communityId", 0) == communityId, "id", "name");
    });
    s.route("POST", "community/area/house", r -> {
      int communityId = community(s, r, integer(r.body, "communityId", 0));
      String idPath = str(r.body, "communityAreaIdPath");
      JsonArray list = new JsonArray();
      for (JsonObject h : s.rows("houses")) {
        if (integer(h, "communityId", 0) == communityId
            && (empty(idPath) || s.idPath("areas", integer(h, "areaId", 0)).startsWith(idPath))) {
          list.add(copy(h, "id", "name"));
        }
      }
      return list;
    });
    s.route("GET", "community/house/user/{houseId}", r -> {
      JsonArray list = new JsonArray();
      for (JsonObject o : s.rows("owners")) {
        if (integer(o, "houseId", 0) == r.intParam("houseId")) {
          list.add(copy(o, "id", "name", "phone"));
        }
      }
      return list;
    });
    // Adds an owner to a house ({houseId, name, phone}) or, with an id, changes that owner.
    s.route("POST", "hi/owner/save", r -> {
      int id = integer(r.body, "id", 0);
      JsonObject owner = id > 0 ? s.find("owners", id) : new JsonObject();
      if (owner == null) {
        throw new Fail(500, "No such owner");
      }
      if (id <= 0) {
        JsonObject house = s.find("houses", integer(r.body, "houseId", 0));
        JsonObject c = house == null ? null : s.find("communities", integer(house, "communityId", 0));
        if (c == null || integer(c, "companyId", 0) != r.companyId()) {
          throw new Fail(500, "No such house");
        }
        if (empty(str(r.body, "name"))) {
          throw new Fail(500, "Please enter the owner's name");
        }
        owner.addProperty("houseId", integer(house, "id", 0));
        id = s.insert("owners", owner);
      }
      for (String key : new String[] {"name", "phone"}) {
        if (str(r.body, key) != null) {
          owner.addProperty(key, str(r.body, key));
        }
      }
      r.msg = "Saved";
      return id;
    });
    // isHardbound 0 leaves out the parts that only hardbound (fitted) houses have; 1 and 2 keep all.
    s.route("GET", "hi/region/tree/{type}/{isHardbound}", r -> {
      int type = r.intParam("type");
      int hardbound = r.intParam("isHardbound");
      return s.tree(s.rows("parts"), 0, "", "",
          p -> integer(p, "type", 0) == type && (hardbound != 0 || integer(p, "isHardbound", 0) != 1), "id", "value", "name");
    });
    s.route("GET", "saas/company/replay/template/list/{businessType}", r -> {
      JsonArray list = new JsonArray();
      for (JsonObject t : s.rows("templates")) {
        if (integer(t, "companyId", 0) == r.companyId() && integer(t, "businessType", 0) == r.intParam("businessType")) {
          list.add(str(t, "content"));
        }
      }
      return list;
    });
    s.route("POST", "repair/difficult/list", r -> {
      String type = str(r.body, "type");
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject t : s.rows("troubleshoots")) {
        JsonObject c = s.find("communities", integer(t, "communityId", 0));
        if (c != null && integer(c, "companyId", 0) == r.companyId() && (empty(type) || type.equals(str(t, "type")))) {
          JsonObject row = copy(t, "id", "communityId", "type", "title", "content", "statusStr", "ctDateStr");
          row.addProperty("communityName", str(c, "name"));
          list.add(row);
        }
      }
      return s.page(list, r);
    });
    s.route("GET", "repair/difficult/{id}", r -> {
      JsonObject t = s.find("troubleshoots", r.intParam("id"));
      JsonObject c = t == null ? null : s.find("communities", integer(t, "communityId", 0));
      if (c == null || integer(c, "companyId", 0) != r.companyId()) {
        throw new Fail(500, "No such record");
      }
      JsonObject o = t.deepCopy();
      o.addProperty("communityName", str(c, "name"));
      return o;
    });
  }

  /** The user as UserInfoEntity: profile, company and the login token. */
  static JsonObject userInfo(BackendServer s, JsonObject user, String token) {
    JsonObject o = copy(user, "username", "name", "mobile", "avatar", "sex", "remark", "companyId");
    o.addProperty("userId", integer(user, "id", 0));
    int sex = integer(user, "sex", 0);
    o.addProperty("sexStr", sex == 1 ? "Male" : sex == 2 ? "Female" : "");
    JsonObject company = s.find("companies", integer(user, "companyId", 0));
    o.addProperty("companyName", company == null ? "" : str(company, "name"));
    o.addProperty("token", token);
    return o;
  }

  /** Checks that the community is one of the user's company and returns its id. */
  private static int community(BackendServer s, Req r, int id) {
    JsonObject c = s.find("communities", id);
    if (c == null || integer(c, "companyId", 0) != r.companyId()) {
      throw new Fail(500, "No such community");
    }
    return id;
  }

  /**
   * The company's communities grouped by city as CommunityEntity rows {name, list:[{id, name}]};
   * with mine, only the user's own communities when the user row lists communityIds.
   */
  private static JsonArray communityGroups(BackendServer s, Req r, boolean mine) {
    JsonArray own = mine ? r.user.getAsJsonArray("communityIds") : null;
    Map<String, JsonArray> groups = new LinkedHashMap<>();
    for (JsonObject c : s.rows("communities")) {
      if (integer(c, "companyId", 0) == r.companyId() && (own == null || own.contains(c.get("id")))) {
        groups.computeIfAbsent(str(c, "city"), k -> new JsonArray()).add(copy(c, "id", "name"));
      }
    }
    JsonArray list = new JsonArray();
    for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
      JsonObject group = new JsonObject();
      group.addProperty("name", e.getKey());
      group.add("list", e.getValue());
      list.add(group);
    }
    return list;
  }
}
