/*
 * Stand-in for the company's API server: the paths of NeighborApi (neighbour moments), answered
 * from the neighborPosts, neighborComments and neighborTopics tables of seed-neighbor.json.
 * A post or comment is written by a user of the app (userId) or by a resident (nickname, manager
 * false); likes are the ids of the users in praisedBy. Deleting a comment marks it deleted;
 * deleting a post removes it, and its comments then name post -1.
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
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class NeighborRoutes {

  private NeighborRoutes() {
  }

  static void register(BackendServer s) throws IOException {
    s.seed("seed-neighbor.json");
    s.route("POST", "neighbor/post/page", r -> {
      int communityId = integer(r.body, "communityId", 0);
      return s.page(posts(s, r, p -> communityId <= 0 || integer(p, "communityId", 0) == communityId), r);
    });
    s.route("POST", "neighbor/post/mine", r -> s.page(posts(s, r, p -> own(r, p)), r));
    s.route("GET", "neighbor/post/{postId}", r -> post(s, r, visiblePost(s, r, r.intParam("postId"))));
    s.route("POST", "neighbor/post", r -> {
      JsonObject c = s.find("communities", integer(r.body, "communityId", 0));
      if (c == null || integer(c, "companyId", 0) != r.companyId()) {
        throw new Fail(500, "Choose a community");
      }
      String content = empty(str(r.body, "content")) ? "" : str(r.body, "content");
      JsonArray images = r.body.has("imageList") ? r.body.getAsJsonArray("imageList") : new JsonArray();
      if (content.length() > 500 || (content.trim().isEmpty() && images.size() == 0)) {
        throw new Fail(500, "Write up to 500 characters or add an image");
      }
      JsonObject p = new JsonObject();
      p.addProperty("userId", integer(r.user, "id", 0));
      p.addProperty("manager", true);
      p.addProperty("communityId", integer(c, "id", 0));
      p.addProperty("topicId", integer(r.body, "topicId", 0));
      p.addProperty("content", content);
      p.add("imageList", images);
      p.addProperty("ctDateStr", now());
      p.add("praisedBy", new JsonArray());
      s.insert("neighborPosts", p);
      return post(s, r, p);
    });
    s.route("DELETE", "neighbor/post/{postId}", r -> {
      JsonObject p = visiblePost(s, r, r.intParam("postId"));
      if (!own(r, p)) {
        throw new Fail(500, "Only the author may delete this moment");
      }
      s.tables.get("neighborPosts").remove(p);
      return null;
    });
    s.route("POST", "neighbor/post/praise/{postId}", r -> {
      toggle(r, visiblePost(s, r, r.intParam("postId")));
      return null;
    });

    s.route("POST", "neighbor/comment/page", r -> {
      int postId = integer(visiblePost(s, r, integer(r.body, "postId", 0)), "id", 0);
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject c : comments(s, c -> integer(c, "postId", 0) == postId && integer(c, "parentId", 0) == 0)) {
        list.add(comment(s, r, c));
      }
      return s.page(list, r);
    });
    s.route("POST", "neighbor/comment", r -> {
      JsonObject p = visiblePost(s, r, integer(r.body, "postId", 0));
      return comment(s, r, newComment(s, r, integer(p, "id", 0), 0, ""));
    });
    s.route("POST", "neighbor/comment/reply", r -> {
      JsonObject target = liveComment(s, integer(r.body, "replyCommentId", 0));
      JsonObject head = integer(target, "parentId", 0) == 0 ? target : liveComment(s, integer(target, "parentId", 0));
      String to = target == head ? "" : author(s, target, "name");
      return comment(s, r, newComment(s, r, integer(head, "postId", 0), integer(head, "id", 0), to));
    });
    s.route("GET", "neighbor/comment/{commentId}", r -> {
      JsonObject c = s.find("neighborComments", r.intParam("commentId"));
      if (c == null) {
        throw new Fail(500, "No such comment");
      }
      JsonObject o = comment(s, r, c);
      JsonArray replies = new JsonArray();
      for (JsonObject reply : comments(s, x -> integer(x, "parentId", 0) == integer(c, "id", 0))) {
        replies.add(comment(s, r, reply));
      }
      o.add("list", replies);
      return o;
    });
    s.route("DELETE", "neighbor/comment/{commentId}", r -> {
      JsonObject c = liveComment(s, r.intParam("commentId"));
      JsonObject p = s.find("neighborPosts", integer(c, "postId", 0));
      if (!own(r, c) && (p == null || !own(r, p))) {
        throw new Fail(500, "Only the author may delete this comment");
      }
      c.addProperty("deleted", true);
      return null;
    });
    s.route("POST", "neighbor/comment/praise/{commentId}", r -> {
      toggle(r, liveComment(s, r.intParam("commentId")));
      return null;
    });
    s.route("POST", "neighbor/comment/mine", r -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject c : comments(s, c -> own(r, c))) {
        JsonObject p = s.find("neighborPosts", integer(c, "postId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("commentId", integer(c, "id", 0));
        o.addProperty("commentContent", str(c, "content"));
        o.addProperty("ctDateStr", str(c, "ctDateStr"));
        o.addProperty("content", p == null ? "" : str(p, "content"));
        list.add(o);
      }
      return s.page(list, r);
    });

    s.route("GET", "neighbor/topic/list/{communityId}", r -> {
      JsonArray list = new JsonArray();
      for (JsonObject t : s.rows("neighborTopics")) {
        if (integer(t, "communityId", 0) == r.intParam("communityId")) {
          JsonObject o = new JsonObject();
          o.addProperty("topicId", integer(t, "id", 0));
          o.addProperty("title", str(t, "title"));
          list.add(o);
        }
      }
      JsonObject o = new JsonObject();
      o.add("list", list);
      return o;
    });
  }

  /** The company's posts passing the filter as the app shows them: pinned first, then newest first. */
  private static List<JsonObject> posts(BackendServer s, Req r, Predicate<JsonObject> filter) {
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject p : s.rows("neighborPosts")) {
      JsonObject c = s.find("communities", integer(p, "communityId", 0));
      if (c != null && integer(c, "companyId", 0) == r.companyId() && filter.test(p)) {
        rows.add(p);
      }
    }
    rows.sort(Comparator.comparing((JsonObject p) -> !p.has("top") || !p.get("top").getAsBoolean())
        .thenComparing(p -> -integer(p, "id", 0)));
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject p : rows) {
      list.add(post(s, r, p));
    }
    return list;
  }

  /** A post of the user's company, or a failure naming it deleted. */
  private static JsonObject visiblePost(BackendServer s, Req r, int id) {
    JsonObject p = s.find("neighborPosts", id);
    JsonObject c = p == null ? null : s.find("communities", integer(p, "communityId", 0));
    if (c == null || integer(c, "companyId", 0) != r.companyId()) {
      throw new Fail(500, "This moment has been deleted");
    }
    return p;
  }

  /** A post as WeChatMomentEntity. */
  private static JsonObject post(BackendServer s, Req r, JsonObject p) {
    JsonObject o = new JsonObject();
    o.addProperty("postId", integer(p, "id", 0));
    o.addProperty("top", p.has("top") && p.get("top").getAsBoolean());
    JsonArray images = new JsonArray();
    for (JsonElement e : p.has("imageList") ? p.getAsJsonArray("imageList") : new JsonArray()) {
      JsonObject image = new JsonObject();
      image.addProperty("path", str(e.getAsJsonObject(), "path"));
      images.add(image);
    }
    o.add("imageList", images);
    o.addProperty("avatar", author(s, p, "avatar"));
    o.addProperty("nickname", author(s, p, "name"));
    o.addProperty("ctDateStr", str(p, "ctDateStr"));
    JsonObject community = s.find("communities", integer(p, "communityId", 0));
    o.addProperty("communityName", community == null ? "" : str(community, "name"));
    JsonObject topic = s.find("neighborTopics", integer(p, "topicId", 0));
    o.addProperty("topicTitle", topic == null ? "" : str(topic, "title"));
    o.addProperty("content", str(p, "content"));
    o.addProperty("myPost", own(r, p) ? 1 : 0);
    o.addProperty("commentNum", comments(s, c -> integer(c, "postId", 0) == integer(p, "id", 0) && integer(c, "parentId", 0) == 0).size());
    o.addProperty("manager", p.has("manager") && p.get("manager").getAsBoolean());
    o.addProperty("myPraise", p.getAsJsonArray("praisedBy").contains(me(r)));
    o.addProperty("praiseNum", p.getAsJsonArray("praisedBy").size());
    return o;
  }

  /** The comments (not deleted) passing the filter, newest first. */
  private static List<JsonObject> comments(BackendServer s, Predicate<JsonObject> filter) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject c : s.rows("neighborComments")) {
      if (!c.has("deleted") || !c.get("deleted").getAsBoolean()) {
        if (filter.test(c)) {
          list.add(0, c);
        }
      }
    }
    return list;
  }

  private static JsonObject liveComment(BackendServer s, int id) {
    JsonObject c = s.find("neighborComments", id);
    if (c == null || (c.has("deleted") && c.get("deleted").getAsBoolean())) {
      throw new Fail(500, "This comment has been deleted");
    }
    return c;
  }

  private static JsonObject newComment(BackendServer s, Req r, int postId, int parentId, String replyNickname) {
    String content = str(r.body, "content");
    if (empty(content)) {
      throw new Fail(500, "Write something first");
    }
    JsonObject c = new JsonObject();
    c.addProperty("postId", postId);
    c.addProperty("parentId", parentId);
    c.addProperty("replyNickname", replyNickname);
    c.addProperty("userId", integer(r.user, "id", 0));
    c.addProperty("manager", true);
    c.addProperty("content", content);
    c.addProperty("ctDateStr", now());
    c.add("praisedBy", new JsonArray());
    s.insert("neighborComments", c);
    return c;
  }

  /** A comment as CommentEntityWrapper (without list); postId -1 once its post is deleted. */
  private static JsonObject comment(BackendServer s, Req r, JsonObject c) {
    JsonObject o = new JsonObject();
    o.addProperty("commentId", integer(c, "id", 0));
    o.addProperty("avatar", author(s, c, "avatar"));
    o.addProperty("nickname", author(s, c, "name"));
    o.addProperty("replyNickname", str(c, "replyNickname"));
    o.addProperty("ctDateStr", str(c, "ctDateStr"));
    o.addProperty("commentContent", str(c, "content"));
    o.addProperty("manager", c.has("manager") && c.get("manager").getAsBoolean());
    o.addProperty("myComment", own(r, c) ? 1 : 0);
    o.addProperty("myPraise", c.getAsJsonArray("praisedBy").contains(me(r)));
    o.addProperty("praiseNum", c.getAsJsonArray("praisedBy").size());
    o.addProperty("replyNum", comments(s, x -> integer(x, "parentId", 0) == integer(c, "id", 0)).size());
    o.addProperty("deleted", c.has("deleted") && c.get("deleted").getAsBoolean());
    JsonObject p = s.find("neighborPosts", integer(c, "postId", 0));
    o.addProperty("postId", p == null ? -1 : integer(p, "id", 0));
    o.addProperty("content", p == null ? "" : str(p, "content"));
    return o;
  }

  /** The writer's name or avatar: the user's, or the resident's stored on the row. */
  private static String author(BackendServer s, JsonObject row, String key) {
    JsonObject user = s.find("users", integer(row, "userId", 0));
    String value = user != null ? str(user, key) : str(row, key);
    return value == null ? "" : value;
  }

  private static boolean own(Req r, JsonObject row) {
    return integer(row, "userId", 0) == integer(r.user, "id", 0);
  }

  private static void toggle(Req r, JsonObject row) {
    JsonArray praisedBy = row.getAsJsonArray("praisedBy");
    if (!praisedBy.remove(me(r))) {
      praisedBy.add(me(r));
    }
  }

  private static JsonPrimitive me(Req r) {
    return new JsonPrimitive(integer(r.user, "id", 0));
  }

  private static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
  }
}
