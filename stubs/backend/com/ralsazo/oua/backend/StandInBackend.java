// Stand-in (stubs/backend, test class path): a plain HTTP server on 127.0.0.1 standing in for the app's REST API and
// AppSync endpoint; it answers only from data the run gives and records every request.
package com.ralsazo.oua.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in backend: an HTTP server on 127.0.0.1 and a free port.
 * <ul>
 * <li>REST: a request to {@link #baseUrl()} + "users/mobileLogin" has the route {@code "POST /users/mobileLogin"}
 * (method, space, path after the host; the query string is ignored).</li>
 * <li>GraphQL: a POST to {@link #graphqlUrl()} has as route the root field name of its operation, e.g.
 * {@code "getAllOrdersByUserId"}. Its answer body is the whole GraphQL answer, e.g.
 * {@code {"data":{"getAllOrdersByUserId":{"__typename":"OrderList", ...}}}} or {@code {"data":null,"errors":[...]}};
 * objects need their "__typename" as AppSync sends it, since the generated classes require it.</li>
 * <li>A route with no answer gets 404 {@code {"responseMessage":"no data for <route>"}}; nothing is built in.</li>
 * </ul>
 * Typical use: {@code StandInBackend backend = StandInBackend.get(); backend.reset();
 * backend.answer("POST /users/mobileLogin", 200, "{...}"); ... backend.last("POST /users/mobileLogin").body}.
 */
public final class StandInBackend {

    /** Path of the GraphQL endpoint on the server. */
    public static final String GRAPHQL_PATH = "/graphql";

    private static StandInBackend shared;

    private final HttpServer server;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastAnswered;

    private StandInBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The server of this run: started on first use, and then (by {@link #reset()}) sets the system properties oua.base.url (to
     * {@link #baseUrl()}) and oua.appsync.url (to {@link #graphqlUrl()}). The app reads them once, when
     * AppConstants loads and when ClientFactory builds its client, so call this before the app starts
     * (e.g. in {@code @BeforeClass}, or in a test Application before the app's onCreate). One server per
     * class loader: Robolectric tests sharing a sandbox share it; {@link #reset()} between tests.
     */
    public static synchronized StandInBackend get() {
        if (shared == null) {
            try {
                shared = new StandInBackend();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in backend did not start", e);
            }
            shared.reset();
        }
        return shared;
    }

    /** Base of the REST API, e.g. "http://127.0.0.1:40123/" (ends with "/", as AppConstants.BASE_URL does). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** URL of the GraphQL endpoint, e.g. "http://127.0.0.1:40123/graphql". */
    public String graphqlUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + GRAPHQL_PATH;
    }

    /** Forgets all answers and recorded requests, and points oua.base.url and oua.appsync.url at this server. */
    public synchronized void reset() {
        answers.clear();
        requests.clear();
        // Another class loader's server (a test with its own Robolectric sandbox) may have taken them.
        System.setProperty("oua.base.url", baseUrl());
        System.setProperty("oua.appsync.url", graphqlUrl());
    }

    /**
     * Sets the answer of a route: {@code "METHOD /path"} for REST, the root field name for GraphQL.
     * Replaces an earlier answer of the same route.
     */
    public StandInBackend answer(String route, int status, String jsonBody) {
        answers.put(route, new Answer(status, jsonBody));
        return this;
    }

    /** {@link #answer(String, int, String)} with status 200. */
    public StandInBackend answer(String route, String jsonBody) {
        return answer(route, 200, jsonBody);
    }

    /**
     * Loads answers from a JSON data file: {@code {"<route>": {"status": 200, "body": <JSON>}, ...}}
     * (status may be left out: 200).
     */
    public StandInBackend load(String jsonFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(jsonFile), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                JsonObject answer = entry.getValue().getAsJsonObject();
                int status = answer.has("status") ? answer.get("status").getAsInt() : 200;
                answer(entry.getKey(), status, new Gson().toJson(answer.get("body")));
            }
        }
        return this;
    }

    /** Every request received since the start or the last reset, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The latest request of a route, or null when none came. */
    public synchronized Request last(String route) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).route.equals(route)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** Stops the server. */
    public void stop() {
        server.stop(0);
    }

    /** True when no request is being answered and the last answer went out at least this long ago. */
    public boolean quiet(long millis) {
        return open.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    private void handle(HttpExchange exchange) throws IOException {
        open.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastAnswered = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String route = method + " " + path;
        JsonObject variables = null;
        if (GRAPHQL_PATH.equals(path) && "POST".equals(method)) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            route = rootField(request.get("query").getAsString());
            JsonElement vars = request.get("variables");
            variables = vars != null && vars.isJsonObject() ? vars.getAsJsonObject() : new JsonObject();
        }
        synchronized (this) {
            requests.add(new Request(method, path, exchange.getRequestHeaders(), body, route, variables));
        }
        Answer answer = answers.get(route);
        if (answer == null) {
            JsonObject missing = new JsonObject();
            missing.addProperty("responseMessage", "no data for " + route);
            answer = new Answer(404, missing.toString());
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The (unaliased) name of the first field in the operation's selection set. */
    static String rootField(String document) {
        int depth = 0;
        int i = 0;
        for (; i < document.length(); i++) {
            char c = document.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == '{' && depth == 0) {
                break;
            }
        }
        String rest = document.substring(i + 1).trim();
        String name = rest.split("[^_A-Za-z0-9]", 2)[0];
        String after = rest.substring(name.length()).trim();
        if (after.startsWith(":")) {
            after = after.substring(1).trim();
            name = after.split("[^_A-Za-z0-9]", 2)[0];
        }
        return name;
    }

    private static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A request as received. */
    public static final class Request {
        /** HTTP method, e.g. "POST". */
        public final String method;
        /** Path without the query string, e.g. "/users/mobileLogin" or "/graphql". */
        public final String path;
        /** Request headers (names as the server normalises them; use {@link #header(String)}). */
        public final Map<String, List<String>> headers;
        /** Raw request body ("" when none). */
        public final String body;
        /** The route it was answered by: "METHOD /path", or the GraphQL root field name. */
        public final String route;
        /** GraphQL variables, or null for a REST request. */
        public final JsonObject variables;

        Request(String method, String path, Map<String, List<String>> headers, String body, String route,
                JsonObject variables) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.route = route;
            this.variables = variables;
        }

        /** First value of a header, matched without regard to case; null when absent. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return route + " " + body;
        }
    }
}
