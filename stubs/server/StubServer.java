/*
 * Replacement of the app's HTTP JSON server (the real one cannot be had). It listens on
 * 127.0.0.1, holds its data in memory and does the work of each endpoint the app's jobs call.
 * Answers have the shape the app's beans read: {"status":1,"message":...,"data":...} on success,
 * another status with a message on a refusal. Start it with
 *   mvn -q compile exec:java -Dexec.mainClass=server.StubServer -Dexec.args=8080
 * and point the app at it with -Dddt.baseUrl=http://127.0.0.1:8080 (see README; ApiUrls keeps its paths).
 * Outside services it would call are stand-ins here: an SMS code is written to the log and kept
 * for the check.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public class StubServer {

    /** A refusal: answered with its status and message. */
    public static class Refusal extends RuntimeException {
        final int status;
        /** Data answered along with the refusal (e.g. when a lock is held since), or null. */
        JsonElement data;

        public Refusal(int status, String message) {
            super(message);
            this.status = status;
        }

        public Refusal(int status, String message, Object data) {
            this(status, message);
            this.data = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        }
    }

    /** One request as the app sends it: the fields of "data", the session token and uploads. */
    public static class Req {
        public final JsonObject data;
        public final String token;
        public final Map<String, byte[]> files;
        public final String baseUrl;

        Req(JsonObject data, String token, Map<String, byte[]> files, String baseUrl) {
            this.data = data;
            this.token = token;
            this.files = files;
            this.baseUrl = baseUrl;
        }

        public String str(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) {
                throw new Refusal(0, "缺少参数: " + key);
            }
            return v;
        }
    }

    /** An answer with another status than 1 (e.g. 6666) that still carries data. */
    public static class Reply {
        final int status;
        final String message;
        final Object data;

        public Reply(int status, String message, Object data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }
    }

    public interface Handler {
        Object handle(Req req);
    }

    /** A registered user. */
    public static class User {
        public int uid;
        public String phone;
        public String password;
        public int userType;
        public String userName;
        public String clientId;
        /** Where the account came from: "0" registered in the app. */
        public String source;
        public int unread;
        /** The recommender's phone given at registration, or null. */
        public String inviter;
        /** The commission shown on the home page, and the orders saved but not yet submitted. */
        public String performance = "0";
        public int uncommittedLoans;
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Map<Class<?>, Object> parts = new ConcurrentHashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Messages "pushed" to a push client id, oldest first, for a run to hand to that install's push stand-in. */
    public final Map<String, List<String>> pushes = new ConcurrentHashMap<>();
    /** News items (see Home), oldest first; add them with addNews. */
    public final List<JsonObject> news = Collections.synchronizedList(new ArrayList<>());
    /** Home page content: header banners, middle banners, dynamic products (MainPageBean's names). */
    public final List<JsonObject> banners = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> middleBanners = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> products = Collections.synchronizedList(new ArrayList<>());
    /** Red envelopes (RedPacketListBean's names: envelopeId, title, status, canReceiveNum, startTime, endTime ...). */
    public final List<JsonObject> redEnvelopes = Collections.synchronizedList(new ArrayList<>());
    /** The fixed product tiles of the home page by their answer name: eCarLoan, orgProduct, cydLoan. */
    public final Map<String, JsonObject> productTiles = new ConcurrentHashMap<>();
    /** Settings: the current app version and H5 bundle version, and whether the app update is forced. */
    public volatile String appVersion = System.getProperty("ddt.server.appVersion", "1.0.0");
    public volatile int h5Version = Integer.getInteger("ddt.server.h5Version", 0);
    public boolean forceUpdate = Boolean.getBoolean("ddt.server.forceUpdate");
    private ServerSocket socket;
    private Thread acceptor;
    private final Random random = new Random();

    public StubServer() {
        Account.register(this);
        Mine.register(this);
        OrderForms.register(this);
        Customers.register(this);
        CarLoan.register(this);
        Home.register(this);
        Dynamic.register(this);
        Borrower.register(this);
        Orders.register(this);
    }

    /** Makes a new app version current; the update check answers its file's address. */
    public void publishApp(String version, byte[] apk) {
        uploads.put("app-" + version + ".apk", apk);
        appVersion = version;
    }

    /** Makes a new H5 bundle (a zip) current; the H5 update check answers its file's address. */
    public void publishH5(int version, byte[] zip) {
        uploads.put("h5-" + version + ".zip", zip);
        h5Version = version;
    }

    /** Adds a news item of a category (1 industry, 2 product, 3 borrower news) and answers it with its newsId. */
    public JsonObject addNews(String title, int type, String pic) {
        return Home.add(this, title, type, pic);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The endpoint registered for a path so far, or null: a part may pass on the calls it does not serve. */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    /** The store a part of the server keeps its data in (one a store class), made on first use. */
    public <T> T part(Class<T> type, Supplier<T> make) {
        return type.cast(parts.computeIfAbsent(type, k -> make.get()));
    }

    /** The user whose session token came with the request; refused without one. */
    public User user(Req req) {
        User u = sessionUser(req);
        if (u == null) {
            throw new Refusal(-1, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The user whose session token came with the request, or null. */
    public User sessionUser(Req req) {
        String phone = req.token == null ? null : sessions.get(req.token);
        return phone == null ? null : users.get(phone);
    }

    public String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms stand-in] code for " + phone + ": " + code);
        return code;
    }

    /** Pushes a message to a push client id: written to the log and kept in pushes. */
    public void push(String clientId, String message) {
        pushes.computeIfAbsent(clientId, k -> Collections.synchronizedList(new ArrayList<>())).add(message);
        System.out.println("[push stand-in] to " + clientId + ": " + message);
    }

    public String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.phone);
        return token;
    }

    /**
     * Listens on 127.0.0.1 (port 0: a free one) and answers the port. A plain socket server: the
     * app sends its GET data as raw JSON in the query ({, ", }), which a strict URI parser refuses.
     */
    public int start(int port) throws IOException {
        socket = new ServerSocket();
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        final ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-call");
            t.setDaemon(true);
            return t;
        });
        acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    final Socket call = socket.accept();
                    pool.execute(() -> serve(call));
                } catch (IOException closed) {
                    break;
                }
            }
            pool.shutdown();
        }, "stub-server");
        acceptor.setDaemon(true);
        acceptor.start();
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    /** One request per connection: read it, answer it, close. */
    private void serve(Socket call) {
        try (Socket c = call) {
            c.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(c.getInputStream());
            String[] line = readLine(in).split(" ");
            if (line.length < 2) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                int colon = h.indexOf(':');
                if (colon > 0) {
                    headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
                }
            }
            byte[] body = readBody(in, headers);
            int q = line[1].indexOf('?');
            String path = q < 0 ? line[1] : line[1].substring(0, q);
            String query = q < 0 ? null : line[1].substring(q + 1);
            String base = "http://127.0.0.1:" + socket.getLocalPort() + "/";
            int code = 200;
            String type = "application/json; charset=utf-8";
            byte[] out;
            try {
                if (path.startsWith("/files/")) {
                    out = uploads.get(path.substring("/files/".length()));
                    if (out == null) {
                        throw new Refusal(404, "not found");
                    }
                    type = path.endsWith(".zip") ? "application/zip" : "application/octet-stream";
                } else {
                    out = answer(path, parse(query, headers.get("content-type"), body, base));
                }
            } catch (Refusal r) {
                code = 404;
                out = new byte[0];
            }
            OutputStream os = c.getOutputStream();
            os.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + out.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
            os.write(out);
            os.flush();
        } catch (IOException e) {
            System.out.println("[stub server] " + e);
        }
    }

    /** Runs the endpoint whose path the request path ends with; 404 (a Refusal) for none. */
    private byte[] answer(String path, Req req) {
        Handler h = null;
        for (Map.Entry<String, Handler> e : handlers.entrySet()) {
            if (path.endsWith("/" + e.getKey())) {
                h = e.getValue();
            }
        }
        if (h == null) {
            throw new Refusal(404, "no such endpoint: " + path);
        }
        JsonObject answer = new JsonObject();
        try {
            answer.addProperty("status", 1);
            answer.addProperty("message", "成功");
            Object data = h.handle(req);
            if (data instanceof Reply) {
                answer.addProperty("status", ((Reply) data).status);
                answer.addProperty("message", ((Reply) data).message);
                data = ((Reply) data).data;
            }
            if (data != null) {
                answer.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            }
        } catch (Refusal r) {
            answer = new JsonObject();
            answer.addProperty("status", r.status);
            answer.addProperty("message", r.getMessage());
            if (r.data != null) {
                answer.add("data", r.data);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = new JsonObject();
            answer.addProperty("status", 0);
            answer.addProperty("message", "服务器错误: " + e);
        }
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** The body by Content-Length or in chunks; none otherwise. */
    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; ) {
                copy(in, body, n);
                readLine(in);
            }
            while (!readLine(in).isEmpty()) {
                // trailers
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Long.parseLong(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream out, long n) throws IOException {
        byte[] b = new byte[8192];
        while (n > 0) {
            int read = in.read(b, 0, (int) Math.min(b.length, n));
            if (read < 0) {
                throw new IOException("body ended early");
            }
            out.write(b, 0, read);
            n -= read;
        }
    }

    /** GET with the JSON in a data parameter, a JSON POST body, a form or a multipart upload. */
    private Req parse(String query, String ct, byte[] body, String base) throws IOException {
        JsonObject all = new JsonObject();
        Map<String, byte[]> files = new LinkedHashMap<>();
        if (query != null) {
            form(query, all);
        }
        if (ct != null && ct.startsWith("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).trim(), all, files);
        } else if (ct != null && ct.contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), all);
        } else if (body.length > 0) {
            JsonElement e = parseJson(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    all.add(f.getKey(), f.getValue());
                }
            }
        }
        JsonObject data = unwrap(all.get("data"));
        if (data == null) {
            data = all;
        }
        String token = all.has("session_token") && !all.get("session_token").isJsonNull()
            ? all.get("session_token").getAsString() : null;
        if (token == null && data.has("session_token")) {
            token = data.get("session_token").getAsString();
        }
        for (Map.Entry<String, JsonElement> f : all.entrySet()) {
            if (!data.has(f.getKey()) && !"data".equals(f.getKey())) {
                data.add(f.getKey(), f.getValue());
            }
        }
        return new Req(data, token, files, base);
    }

    /** "data" may be an object, the text of one, or a "data" nested inside either. */
    private static JsonObject unwrap(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            e = parseJson(e.getAsString());
        }
        if (!e.isJsonObject()) {
            return null;
        }
        JsonObject o = e.getAsJsonObject();
        JsonObject inner = o.size() == 1 ? unwrap(o.get("data")) : null;
        return inner != null ? inner : o;
    }

    private static JsonElement parseJson(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void form(String text, JsonObject into) throws IOException {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = URLDecoder.decode(pair.substring(0, eq), "UTF-8");
                String raw = pair.substring(eq + 1);
                String value;
                try {
                    value = URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8");
                } catch (IllegalArgumentException e) {
                    value = raw;
                }
                into.addProperty(key, value);
            }
        }
    }

    private static void multipart(byte[] body, String boundary, JsonObject fields, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(sep))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                fields.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Stores an upload and answers the address the app later shows. */
    public String store(Req req, byte[] bytes) {
        String id = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        uploads.put(id, bytes);
        return req.baseUrl + "files/" + id;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("ddt.server.port", 8080);
        StubServer server = new StubServer();
        int bound = server.start(port);
        System.out.println("stub server on http://127.0.0.1:" + bound + " (app: -Dddt.baseUrl=http://127.0.0.1:" + bound + ")");
        server.acceptor.join();
    }
}
