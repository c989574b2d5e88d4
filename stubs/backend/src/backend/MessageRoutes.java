/*
 * Stand-in for the company's API server: the paths of MessageApi (the user's messages, system
 * notices, the company's notices with their comments, replies and likes), answered from the
 * seeded tables of BackendServer.
 */
package backend;

import static backend.BackendServer.empty;
import static backend.BackendServer.integer;
import static backend.BackendServer.str;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class MessageRoutes {

  private MessageRoutes() {
  }

  static void register(BackendServer s) throws IOException {
    s.seed("seed-message.json");
    s.route("POST", "message/list", r -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject o : own(s, r, "messageMessages")) {
        JsonObject row = o.deepCopy();
        row.add("msgId", row.remove("id"));
        list.add(row);
      }
      return s.page(list, r);
    });
    s.route("PUT", "message/read/{msgId}", r -> {
      ownRow(s, r, "messageMessages", r.intParam("msgId")).addProperty("readStatus", true);
      return null;
    });
    s.route("POST", "notice/list", r -> s.page(own(s, r, "messageNotices"), r));
    s.route("PUT", "notice/read/{id}", r -> {
      ownRow(s, r, "messageNotices", r.intParam("id")).addProperty("isRead", true);
      return null;
    });
    // Each read counts a view.
    s.route("GET", "notice/{noticeId}", r -> {
      JsonObject b = bulletin(s, r, r.intParam("noticeId"));
      b.addProperty("viewNum", integer(b, "viewNum", 0) + 1);
      JsonObject o = BackendServer.copy(b, "title", "content", "viewNum", "allowComment");
      o.addProperty("commentNum", comments(s, integer(b, "id", 0), 0).size());
      return o;
    });
    s.route("POST", "notice/comment/list", r -> {
      int noticeId = integer(bulletin(s, r, integer(r.body, "id", 0)), "id", 0);
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject c : comments(s, noticeId, 0)) {
        list.add(comment(s, r, c));
      }
      return s.page(list, r);
    });
    s.route("GET", "notice/comment/{commentId}", r -> {
      JsonObject c = live(s, r, r.intParam("commentId"));
      JsonObject b = s.find("messageBulletins", integer(c, "noticeId", 0));
      JsonObject o = comment(s, r, c);
      o.addProperty("noticeId", integer(b, "id", 0));
      o.addProperty("summary", str(b, "title"));
      o.addProperty("allowComment", b.get("allowComment").getAsBoolean());
      o.addProperty("deleted", false);
      JsonArray praises = new JsonArray();
      for (int userId : praisers(c)) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        p.addProperty("avatar", str(s.find("users", userId), "avatar"));
        praises.add(p);
      }
      o.add("praiseList", praises);
      JsonArray replies = new JsonArray();
      for (JsonObject reply : comments(s, integer(c, "noticeId", 0), integer(c, "id", 0))) {
        replies.add(comment(s, r, reply));
      }
      o.add("list", replies);
      return o;
    });
    s.route("POST", "notice/comment", r -> {
      JsonObject b = bulletin(s, r, integer(r.body, "noticeId", 0));
      r.msg = "Published";
      return comment(s, r, insert(s, r, b, 0, 0));
    });
    // The reply joins the thread of the comment it answers.
    s.route("POST", "notice/comment/reply", r -> {
      JsonObject target = live(s, r, integer(r.body, "replyCommentId", 0));
      JsonObject b = bulletin(s, r, integer(target, "noticeId", 0));
      int base = integer(target, "baseCommentId", 0) > 0 ? integer(target, "baseCommentId", 0) : integer(target, "id", 0);
      r.msg = "Replied";
      return comment(s, r, insert(s, r, b, integer(target, "id", 0), base));
    });
    s.route("DELETE", "notice/comment/{commentId}", r -> {
      JsonObject c = live(s, r, r.intParam("commentId"));
      if (integer(c, "userId", 0) != integer(r.user, "id", 0)) {
        throw new Fail(500, "Only your own comments can be deleted");
      }
      c.addProperty("deleted", true);
      r.msg = "Deleted";
      return null;
    });
    s.route("PUT", "notice/comment/praise/{commentId}", r -> {
      JsonArray ids = live(s, r, r.intParam("commentId")).getAsJsonArray("praiseUserIds");
      JsonPrimitive me = new JsonPrimitive(integer(r.user, "id", 0));
      if (!ids.remove(me)) {
        ids.add(me);
      }
      r.msg = ids.contains(me) ? "Liked" : "Like taken back";
      return null;
    });
  }

  /** The user's rows of a table, newest first. */
  private static List<JsonObject> own(BackendServer s, Req r, String table) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject o : s.rows(table)) {
      if (integer(o, "userId", 0) == integer(r.user, "id", 0)) {
        list.add(o);
      }
    }
    list.sort((a, b) -> str(b, "ctDateStr").compareTo(str(a, "ctDateStr")));
    return list;
  }

  private static JsonObject ownRow(BackendServer s, Req r, String table, int id) {
    JsonObject o = s.find(table, id);
    if (o == null || integer(o, "userId", 0) != integer(r.user, "id", 0)) {
      throw new Fail(500, "No such message");
    }
    return o;
  }

  private static JsonObject bulletin(BackendServer s, Req r, int id) {
    JsonObject b = s.find("messageBulletins", id);
    if (b == null || integer(b, "companyId", 0) != r.companyId()) {
      throw new Fail(500, "No such notice");
    }
    return b;
  }

  /** A comment not deleted, of a notice of the user's company. */
  private static JsonObject live(BackendServer s, Req r, int id) {
    JsonObject c = s.find("messageComments", id);
    if (c == null || c.get("deleted").getAsBoolean()) {
      throw new Fail(500, "This comment was deleted");
    }
    bulletin(s, r, integer(c, "noticeId", 0));
    return c;
  }

  /** The notice's comments not deleted in thread base (0: the top level), newest first. */
  private static List<JsonObject> comments(BackendServer s, int noticeId, int base) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject c : s.rows("messageComments")) {
      if (integer(c, "noticeId", 0) == noticeId && integer(c, "baseCommentId", 0) == base && !c.get("deleted").getAsBoolean()) {
        list.add(0, c);
      }
    }
    return list;
  }

  private static List<Integer> praisers(JsonObject c) {
    List<Integer> ids = new ArrayList<>();
    c.getAsJsonArray("praiseUserIds").forEach(e -> ids.add(e.getAsInt()));
    return ids;
  }

  private static JsonObject insert(BackendServer s, Req r, JsonObject bulletin, int replyTo, int base) {
    if (!bulletin.get("allowComment").getAsBoolean()) {
      throw new Fail(500, "This notice takes no comments");
    }
    if (empty(str(r.body, "content"))) {
      throw new Fail(500, "Please enter the content");
    }
    JsonObject c = new JsonObject();
    c.addProperty("noticeId", integer(bulletin, "id", 0));
    c.addProperty("userId", integer(r.user, "id", 0));
    c.addProperty("content", str(r.body, "content").trim());
    c.addProperty("ctDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
    c.addProperty("replyCommentId", replyTo);
    c.addProperty("baseCommentId", base);
    c.addProperty("deleted", false);
    c.add("praiseUserIds", new JsonArray());
    s.insert("messageComments", c);
    return c;
  }

  /** A comment as the app shows it: author, the author answered in a thread, counts, own flags. */
  private static JsonObject comment(BackendServer s, Req r, JsonObject c) {
    JsonObject author = s.find("users", integer(c, "userId", 0));
    JsonObject o = new JsonObject();
    o.addProperty("commentId", integer(c, "id", 0));
    o.addProperty("userId", integer(c, "userId", 0));
    o.addProperty("nickname", str(author, "name"));
    o.addProperty("avatar", str(author, "avatar"));
    o.addProperty("commentContent", str(c, "content"));
    o.addProperty("ctDateStr", str(c, "ctDateStr"));
    int replyTo = integer(c, "replyCommentId", 0);
    if (replyTo > 0 && replyTo != integer(c, "baseCommentId", 0)) {
      o.addProperty("replyNickname", str(s.find("users", integer(s.find("messageComments", replyTo), "userId", 0)), "name"));
    }
    o.addProperty("replyNum", comments(s, integer(c, "noticeId", 0), integer(c, "id", 0)).size());
    List<Integer> praisers = praisers(c);
    o.addProperty("praiseNum", praisers.size());
    o.addProperty("myPraise", praisers.contains(integer(r.user, "id", 0)));
    o.addProperty("myComment", integer(c, "userId", 0) == integer(r.user, "id", 0));
    return o;
  }
}
