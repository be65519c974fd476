/*
 * Stand-in for the app's backend server (https://payments.example:1443/hydra/), which can't be had.
 * A small HTTPS server on this machine that answers every path the app's tasks call from its own
 * state (stubs/data/hydra.json at start, then what the requests change). Reached through a hosts
 * file (stubs/hosts) and a trust store made at build time; see the README.
 */
package hydra;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    public static final int PORT = 1443;
    private static StubServer running;

    /** One endpoint under /hydra/; it reads the call's parameters and fills its reply. */
    public interface Endpoint {
        void handle(Call call) throws Exception;
    }

    private final String dataFile;
    private State state;
    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final HttpsServer server;

    private StubServer(String dataFile) throws Exception {
        this.dataFile = dataFile;
        reset();
        AccountApi.register(this);
        BillApi.register(this);
        PayApi.register(this);
        CardApi.register(this);
        AutopayApi.register(this);
        MessageApi.register(this);
        CarApi.register(this);
        serveFiles(Paths.get(dataFile).toAbsolutePath().getParent());
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/hydra/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        log("listening on https://127.0.0.1:" + PORT + "/hydra/");
    }

    /** Starts the server once per JVM, with the data file's state; later calls return it. */
    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            running = new StubServer(System.getProperty("hydra.data", "stubs/data/hydra.json"));
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start();
    }

    /** Its state, as the requests have changed it. */
    public synchronized State state() {
        return state;
    }

    /** Goes back to the data file's state: no tokens, no codes, no changes. */
    public synchronized void reset() throws Exception {
        state = State.load(dataFile);
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Serves a file's bytes under /hydra/{path} (images the replies link to). */
    public void serveFile(String path, byte[] data) {
        files.put(path, data);
    }

    /** Serves the files beside the data file (banner images under banner/...) at their relative paths. */
    private void serveFiles(Path dir) throws IOException {
        try (Stream<Path> paths = Files.walk(dir)) {
            for (Path path : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                if (!path.toString().endsWith(".json")) {
                    serveFile(dir.relativize(path).toString().replace('\\', '/'), Files.readAllBytes(path));
                }
            }
        }
    }

    static void log(String line) {
        System.out.println("[hydra] " + line);
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("hydra.keystore.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("hydra.keystore", "target/hydra-server.jks"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/hydra/".length());
        byte[] file = files.get(path);
        if (file != null) {
            log(path + " -> file");
            send(exchange, 200, "application/octet-stream", file);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        JSONObject reply = new JSONObject();
        Endpoint endpoint = endpoints.get(path);
        State state = state();
        try {
            if (endpoint == null) {
                throw new ApiError("0404", "no such service: " + path);
            }
            synchronized (state) {
                endpoint.handle(new Call(state, params, reply));
            }
            reply.put("returnCode", "0000");
            reply.put("returnMsg", "成功");
        } catch (ApiError e) {
            reply = new JSONObject();
            putQuietly(reply, "returnCode", e.code);
            putQuietly(reply, "returnMsg", e.getMessage());
        } catch (Exception e) {
            reply = new JSONObject();
            putQuietly(reply, "returnCode", "9999");
            putQuietly(reply, "returnMsg", "系统错误: " + e);
        }
        log(path + " " + params.keySet() + " -> " + reply.optString("returnCode"));
        send(exchange, endpoint == null ? 404 : 200, "application/json;charset=utf-8",
                reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void putQuietly(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
            // a string value can always be put
        }
    }

    /** The app escapes only % and + in its form values, so a plain URL decode reads them back. */
    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readFile(String path) throws IOException {
        return Files.readAllBytes(Paths.get(path));
    }
}
