/*
 * Stand-in for the company's API server: a small HTTP server on loopback (JDK com.sun.net.httpserver
 * plus Gson) that answers the app's Retrofit paths under /api/ from in-memory state seeded from
 * seed.json. Answers are the envelope {"code","msg","data"} with HTTP status 200; code 200 is
 * success, 400 a page past the end, 401 a missing or unknown token, anything else a failure whose
 * msg the app shows. Routes live in a table of method + path pattern -> handler; each area adds its
 * own in a register(BackendServer) method (see CoreRoutes).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

  /** Answers one request; the return value becomes the envelope's data (a Raw is sent as is). */
  public interface Handler {
    Object handle(Req r) throws Exception;
  }

  /** Thrown by a handler to answer with this code and msg and no data. */
  public static class Fail extends RuntimeException {
    final int code;

    public Fail(int code, String msg) {
      super(msg);
      this.code = code;
    }
  }

  /** Bytes sent back without the envelope (served files). */
  public static class Raw {
    final byte[] bytes;
    final String type;

    Raw(byte[] bytes, String type) {
      this.bytes = bytes;
      this.type = type;
    }
  }

  /** One multipart part: a text field when filename is null, else a file. */
  public static class Part {
    public String name;
    public String filename;
    public byte[] data;
  }

  /** The request as handlers see it. */
  public static class Req {
    public String method;
    public String path;
    public String token;
    public String host;
    public String contentType;
    public byte[] raw;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> query = new HashMap<>();
    public JsonObject body = new JsonObject();
    /** The logged-in user's row (users table); null on open routes. */
    public JsonObject user;
    /** msg of a successful answer. */
    public String msg = "success";

    public int intParam(String name) {
      return Integer.parseInt(params.get(name));
    }

    public int companyId() {
      return integer(user, "companyId", 0);
    }
  }

  private static class Route {
    String method;
    Pattern pattern;
    List<String> names = new ArrayList<>();
    boolean open;
    Handler handler;
  }

  public static final int PAGE_SIZE = 10;
  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  /** Seeded tables by name (companies, users, communities, ...); each row a JSON object. */
  final Map<String, JsonArray> tables = new HashMap<>();
  /** Login token -> user id. */
  final Map<String, Integer> tokens = new HashMap<>();
  final Map<String, Raw> files = new HashMap<>();
  private final List<Route> routes = new ArrayList<>();
  private HttpServer server;

  BackendServer() throws IOException {
    seed("seed.json");
    CoreRoutes.register(this);
    SettingRoutes.register(this);
    CarPassRoutes.register(this);
    InspectionRoutes.register(this);
    RepairRoutes.register(this);
    ComplaintRoutes.register(this);
    HouseKeepingRoutes.register(this);
    EquipmentRoutes.register(this);
    NeighborRoutes.register(this);
    MessageRoutes.register(this);
    EPatrolRoutes.register(this);
    QualityRoutes.register(this);
    ZhengzhiQualityRoutes.register(this);
  }

  /** Adds the tables of one seed file beside this class (each area may bring its own). */
  public void seed(String name) throws IOException {
    InputStream in = BackendServer.class.getResourceAsStream(name);
    if (in == null) {
      throw new IOException(name + " not found on the class path (backend/" + name + ")");
    }
    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
        tables.put(e.getKey(), e.getValue().getAsJsonArray());
      }
    }
  }

  /** Starts a server on 127.0.0.1:port (0 picks a free port). */
  public static BackendServer start(int port) throws IOException {
    BackendServer s = new BackendServer();
    s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    s.server.createContext("/api/", s::serve);
    s.server.start();
    return s;
  }

  public String getBaseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println(s.getBaseUrl());
  }

  // ---------------------------------------------------------------- route table

  /** Adds a route that needs the login token. Pattern like "community/area/{communityId}". */
  public BackendServer route(String method, String pattern, Handler handler) {
    return add(method, pattern, handler, false);
  }

  /** Adds a route that answers without a token. */
  public BackendServer open(String method, String pattern, Handler handler) {
    return add(method, pattern, handler, true);
  }

  private BackendServer add(String method, String pattern, Handler handler, boolean open) {
    Route route = new Route();
    route.method = method;
    route.open = open;
    route.handler = handler;
    StringBuilder regex = new StringBuilder();
    Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
    int last = 0;
    while (m.find()) {
      regex.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
      route.names.add(m.group(1));
      last = m.end();
    }
    regex.append(Pattern.quote(pattern.substring(last)));
    route.pattern = Pattern.compile(regex.toString());
    routes.add(route);
    return this;
  }

  private void serve(HttpExchange ex) throws IOException {
    int code = 200;
    String msg;
    Object data = null;
    Req r = new Req();
    try {
      r.method = ex.getRequestMethod();
      r.path = ex.getRequestURI().getPath().substring("/api/".length());
      r.token = ex.getRequestHeaders().getFirst("Authorization");
      r.host = ex.getRequestHeaders().getFirst("Host");
      r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
      r.raw = readAll(ex.getRequestBody());
      String rawQuery = ex.getRequestURI().getRawQuery();
      if (rawQuery != null) {
        for (String pair : rawQuery.split("&")) {
          int eq = pair.indexOf('=');
          r.query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
              eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
      }
      if (r.contentType != null && r.contentType.contains("json") && r.raw.length > 0) {
        r.body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)).getAsJsonObject();
      }
      Route route = match(r);
      if (route == null) {
        throw new Fail(404, "No such path: " + r.method + " " + r.path);
      }
      if (!route.open) {
        Integer userId = r.token == null ? null : tokens.get(r.token);
        r.user = userId == null ? null : find("users", userId);
        if (r.user == null) {
          throw new Fail(401, "Not logged in or login expired, please log in again");
        }
      }
      data = route.handler.handle(r);
      msg = r.msg;
      if (data instanceof Raw) {
        Raw raw = (Raw) data;
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(200, raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
          out.write(raw.bytes);
        }
        return;
      }
    } catch (Fail f) {
      code = f.code;
      msg = f.getMessage();
      data = null;
    } catch (Exception e) {
      code = 500;
      msg = "Server error: " + e;
      data = null;
    }
    JsonObject envelope = new JsonObject();
    envelope.addProperty("code", code);
    envelope.addProperty("msg", msg);
    envelope.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
    byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  private Route match(Req r) {
    for (Route route : routes) {
      Matcher m = route.pattern.matcher(r.path);
      if (route.method.equals(r.method) && m.matches()) {
        for (int i = 0; i < route.names.size(); i++) {
          r.params.put(route.names.get(i), m.group(i + 1));
        }
        return route;
      }
    }
    return null;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) {
      out.write(buf, 0, n);
    }
    return out.toByteArray();
  }

  // ---------------------------------------------------------------- state helpers

  /** The rows of a table (a new list over the stored objects; empty when the seed has none). */
  public List<JsonObject> rows(String table) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : tables.computeIfAbsent(table, k -> new JsonArray())) {
      list.add(e.getAsJsonObject());
    }
    return list;
  }

  /** The row of a table with this "id", or null. */
  public JsonObject find(String table, int id) {
    for (JsonObject row : rows(table)) {
      if (integer(row, "id", 0) == id) {
        return row;
      }
    }
    return null;
  }

  /** Stores a row under the next free "id" and returns that id. */
  public int insert(String table, JsonObject row) {
    int id = 0;
    for (JsonObject r : rows(table)) {
      id = Math.max(id, integer(r, "id", 0));
    }
    row.addProperty("id", ++id);
    tables.get(table).add(row);
    return id;
  }

  /** A new login token for the user. */
  public String newToken(JsonObject user) {
    String token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(token, integer(user, "id", 0));
    return token;
  }

  /**
   * Page r.body.page (1-based, default 1) of the rows as {list, hasNext}; a first page with no rows
   * is an empty list, a page past the end fails with 400.
   */
  public JsonObject page(List<? extends JsonElement> rows, Req r) {
    int page = Math.max(1, integer(r.body, "page", 1));
    int from = (page - 1) * PAGE_SIZE;
    if (page > 1 && from >= rows.size()) {
      throw new Fail(400, "No data");
    }
    JsonArray list = new JsonArray();
    for (JsonElement row : rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()))) {
      list.add(row);
    }
    JsonObject o = new JsonObject();
    o.add("list", list);
    o.addProperty("hasNext", from + PAGE_SIZE < rows.size());
    return o;
  }

  /**
   * The rows of a table with "parentId" == parentId and passing the filter, as a tree: each node
   * the given keys plus fullName (names joined by "/"), idPath (ids each followed by "/") and
   * children.
   */
  public JsonArray tree(List<JsonObject> rows, int parentId, String fullName, String idPath, Predicate<JsonObject> filter, String... keys) {
    JsonArray nodes = new JsonArray();
    for (JsonObject row : rows) {
      if (integer(row, "parentId", 0) != parentId || !filter.test(row)) {
        continue;
      }
      JsonObject node = copy(row, keys);
      String full = fullName.isEmpty() ? str(row, "name") : fullName + "/" + str(row, "name");
      String path = idPath + integer(row, "id", 0) + "/";
      node.addProperty("fullName", full);
      node.addProperty("idPath", path);
      node.add("children", tree(rows, integer(row, "id", 0), full, path, filter, keys));
      nodes.add(node);
    }
    return nodes;
  }

  /** The idPath of a row of a parentId tree, as tree() gives it. */
  public String idPath(String table, int id) {
    JsonObject row = find(table, id);
    if (row == null) {
      return "";
    }
    return idPath(table, integer(row, "parentId", 0)) + id + "/";
  }

  /** The multipart parts of a multipart/form-data request. */
  public static List<Part> multipart(Req r) {
    List<Part> parts = new ArrayList<>();
    Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType == null ? "" : r.contentType);
    if (!b.find()) {
      return parts;
    }
    byte[] delim = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
    byte[] body = new byte[r.raw.length + 2];
    body[0] = '\r';
    body[1] = '\n';
    System.arraycopy(r.raw, 0, body, 2, r.raw.length);
    int pos = indexOf(body, delim, 0);
    while (pos >= 0) {
      int start = pos + delim.length + 2;
      int next = indexOf(body, delim, start);
      int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      if (next < 0 || headersEnd < 0 || headersEnd > next) {
        break;
      }
      String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
      Part part = new Part();
      part.name = attribute(headers, "name");
      part.filename = attribute(headers, "filename");
      part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
      parts.add(part);
      pos = next;
    }
    return parts;
  }

  private static String attribute(String headers, String key) {
    Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
    return m.find() ? m.group(1) : null;
  }

  private static int indexOf(byte[] data, byte[] target, int from) {
    outer:
    for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
      for (int j = 0; j < target.length; j++) {
        if (data[i + j] != target[j]) {
          continue outer;
        }
      }
      return i;
    }
    return -1;
  }

  /** Stores an uploaded file and returns its URL, on the host the client used. */
  public String storeFile(Req r, Part part) {
    String name = (files.size() + 1) + "_" + (part.filename == null ? "file" : part.filename.replaceAll("[^\\w.-]", "_"));
    String type = URLConnection.guessContentTypeFromName(name);
    files.put(name, new Raw(part.data, type == null ? "application/octet-stream" : type));
    String host = r.host != null ? r.host : "127.0.0.1:" + server.getAddress().getPort();
    return "http://" + host + "/api/files/" + name;
  }

  // ---------------------------------------------------------------- JSON helpers

  public static JsonObject copy(JsonObject src, String... keys) {
    JsonObject o = new JsonObject();
    for (String key : keys) {
      if (src.has(key)) {
        o.add(key, src.get(key));
      }
    }
    return o;
  }

  public static String str(JsonObject o, String key) {
    return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
  }

  public static int integer(JsonObject o, String key, int def) {
    try {
      String s = str(o, key);
      return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
    } catch (NumberFormatException e) {
      return def;
    }
  }

  public static boolean empty(String s) {
    return s == null || s.trim().isEmpty();
  }
}
