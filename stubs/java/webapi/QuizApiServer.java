// Stands in for the app's web API (/api/*.php): a local HTTP server answering the one-liner and
// quiz requests from the sample data in the class-path resource /webapi/data.json.
package webapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the four API paths on 127.0.0.1. Item keys are "1", "2", ... in the order of a table's
 * lines or questions; a part is 20 lines, a test is 10 questions, and "st" names the first key.
 */
public class QuizApiServer {
    public static final int PART_SIZE = 20;
    public static final int TEST_SIZE = 10;

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private QuizApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /**
     * Loads the sample data and starts serving on the given port (0 picks a free one).
     */
    public static QuizApiServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = QuizApiServer.class.getResourceAsStream("/webapi/data.json")) {
            if (in == null) throw new IOException("class-path resource /webapi/data.json not found");
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        QuizApiServer api = new QuizApiServer(http, data);
        http.createContext("/", api::handle);
        http.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Starts the server on the port given as the first argument (0 or none: any free port).
     */
    public static void main(String[] args) throws IOException {
        QuizApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Serving http://127.0.0.1:" + api.port() + "/api/");
    }

    /** An HTTP error status with a short text body. */
    private static class ApiError extends Exception {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            body = gson.toJson(answer(ex.getRequestURI().getPath(), q));
        } catch (ApiError e) {
            status = e.status;
            type = "text/plain; charset=utf-8";
            body = e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, List<String>> answer(String path, Map<String, String> q) throws ApiError {
        switch (path) {
            case "/api/quiz_index_final_one_line.php": {
                JsonArray names = index(data.getAsJsonObject("oneLine").getAsJsonArray(q.get("kk")), q);
                return topics(names, true);
            }
            case "/api/quiz_index_final.php": {
                JsonArray names = index("q".equals(q.get("kk")) ? data.getAsJsonArray("quiz") : null, q);
                return topics(names, false);
            }
            case "/api/one_line_final.php": {
                JsonArray lines = table(q, "lines");
                Map<String, List<String>> out = new LinkedHashMap<>();
                if (q.get("st") == null) {
                    out.put("total", keys(lines.size()));
                    return out;
                }
                int first = first(q, lines.size());
                List<String> test = new ArrayList<>();
                for (int i = first; i < Math.min(first + PART_SIZE, lines.size()); i++) {
                    test.add(lines.get(i).getAsString());
                }
                out.put("test", test);
                return out;
            }
            case "/api/quiz_play_final.php": {
                JsonArray questions = table(q, "questions");
                Map<String, List<String>> out = new LinkedHashMap<>();
                if (q.get("st") == null) {
                    out.put("total", keys(questions.size()));
                    return out;
                }
                int first = first(q, questions.size());
                String[] names = {"que", "op1", "op2", "op3", "op4"};
                for (String name : names) out.put(name, new ArrayList<>());
                // A table keys its answers when its questions carry "ans"; otherwise op1 is right.
                boolean keyed = questions.get(0).getAsJsonObject().has("ans");
                if (keyed) out.put("ans", new ArrayList<>());
                for (int i = first; i < Math.min(first + TEST_SIZE, questions.size()); i++) {
                    JsonObject item = questions.get(i).getAsJsonObject();
                    out.get("que").add(item.get("que").getAsString());
                    JsonArray op = item.getAsJsonArray("op");
                    for (int k = 0; k < 4; k++) out.get(names[k + 1]).add(op.get(k).getAsString());
                    if (keyed) out.get("ans").add(item.get("ans").getAsString());
                }
                return out;
            }
            default:
                throw new ApiError(404, "Not found: " + path);
        }
    }

    /** The index's table names, or 404 when kk names no index. */
    private static JsonArray index(JsonArray names, Map<String, String> q) throws ApiError {
        if (names == null) throw new ApiError(404, "Unknown index kk=" + q.get("kk"));
        return names;
    }

    /**
     * One row per table: table names and categories under "que" and "op1" (names first in the
     * one-liner index, categories first in the quiz index), row texts under "op2".
     */
    private Map<String, List<String>> topics(JsonArray names, boolean namesFirst) {
        List<String> tables = new ArrayList<>();
        List<String> cats = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (JsonElement name : names) {
            JsonObject t = data.getAsJsonObject("tables").getAsJsonObject(name.getAsString());
            tables.add(name.getAsString());
            cats.add(t.get("cat").getAsString());
            texts.add(t.get("text").getAsString());
        }
        Map<String, List<String>> out = new LinkedHashMap<>();
        out.put("que", namesFirst ? tables : cats);
        out.put("op1", namesFirst ? cats : tables);
        out.put("op2", texts);
        return out;
    }

    /** The items (of the given kind) of table tb, checked against cat. */
    private JsonArray table(Map<String, String> q, String kind) throws ApiError {
        String tb = q.get("tb");
        JsonObject t = tb == null ? null : data.getAsJsonObject("tables").getAsJsonObject(tb);
        if (t == null || !t.has(kind)) throw new ApiError(404, "Unknown table tb=" + tb);
        if (!t.get("cat").getAsString().equals(q.get("cat"))) {
            throw new ApiError(400, "Category cat=" + q.get("cat") + " does not match table " + tb);
        }
        return t.getAsJsonArray(kind);
    }

    /** Item keys "1".."n". */
    private static List<String> keys(int n) {
        List<String> keys = new ArrayList<>();
        for (int i = 1; i <= n; i++) keys.add(String.valueOf(i));
        return keys;
    }

    /** Position of the st key, or 404 when the table has no such key. */
    private static int first(Map<String, String> q, int n) throws ApiError {
        int i = keys(n).indexOf(q.get("st"));
        if (i < 0) throw new ApiError(404, "Unknown key st=" + q.get("st"));
        return i;
    }

    /** Decoded query parameters; the first value of a name wins. */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(name, value);
        }
        return q;
    }
}
