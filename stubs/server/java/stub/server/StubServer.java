// Stands for the video platform's HTTP server (www.video-platform.example) that the TV app talks to:
// serves the app's API paths (/api/fa/v1/..., /api/fa/v2/Live/...) from the catalog in
// stubs/server/data, its images and HLS segments under /static/, each video's stream (as long as the
// video) under /hls/, a live stream under /live/, and the website's code confirmation under
// /tv/activate. Built on the JDK's own HTTP server.
//
// Start: java -cp <classes> stub.server.StubServer [port, 0 = a free one] [data dir] [log file]
// prints its base URL on the first line, then one line per request: method, path, status and the app's
// UserAgent header when it sent one.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** One request as a handler sees it: its path arguments, page, asking user and own base URL. */
    static final class Call {
        final HttpExchange exchange;
        final String base;
        final String user;
        final List<String> args = new ArrayList<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final int page;

        Call(HttpExchange exchange, Matcher matcher, String user) throws IOException {
            this.exchange = exchange;
            this.user = user;
            String host = exchange.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
            for (int i = 1; i <= matcher.groupCount(); i++) args.add(matcher.group(i));
            decode(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) decode(body());
            int p;
            try {
                p = Integer.parseInt(params.getOrDefault("page", "1"));
            } catch (NumberFormatException e) {
                p = 1;
            }
            page = Math.max(1, p);
        }

        private void decode(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        String body() throws IOException {
            return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String url(String path) {
            return base + path;
        }

        /** This list's next page, when there is more. */
        String next(boolean more) {
            return more ? base + exchange.getRequestURI().getRawPath() + "?page=" + (page + 1) : null;
        }
    }

    record Answer(int status, String type, byte[] body, Map<String, String> headers) {
        static Answer json(int status, Object value) {
            return new Answer(status, "application/json; charset=utf-8",
                    Json.write(value).getBytes(StandardCharsets.UTF_8), new LinkedHashMap<>());
        }

        static Answer json(Object value) {
            return json(200, value);
        }

        static Answer text(int status, String type, String text) {
            return new Answer(status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), new LinkedHashMap<>());
        }
    }

    interface Handler {
        Answer handle(Call call) throws IOException;
    }

    private record Route(String method, Pattern path, Handler handler) {}

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Accounts accounts = new Accounts();
    private final Catalog catalog;
    private final List<Route> routes = new ArrayList<>();
    private final PrintStream out;
    private final Path log;

    private StubServer(int port, Path data, Path log, PrintStream out) throws IOException {
        this.log = log;
        this.out = out;
        catalog = new Catalog(data.resolve("catalog.json"));
        Api api = new Api(catalog, accounts, data, this::print);
        String v1 = "/api/fa/v1/";
        route("GET", v1 + "video/video/list/tagid/1/type/cat/catid/([^/]+)", api::categoryList);
        route("GET", v1 + "video/video/list/tagid/51/slug/(.+)", api::slugList);
        route("GET", v1 + "video/video/list/tagid/([^/]+)", api::tagList);
        route("GET", v1 + "video/category/list", api::categories);
        route("GET", v1 + "etc/page/home_tabs", api::homeTabs);
        route("GET", v1 + "video/video/search/text/(.+)", api::search);
        route("GET", v1 + "video/video/show/videohash/([^/]+)", api::details);
        route("GET", v1 + "video/recom/list/videohash/([^/]+)", api::recommendations);
        route("GET", v1 + "video/comment/list/videohash/([^/]+)", api::comments);
        route("GET", v1 + "video/video/like/videohash/([^/]+)", api::likeVideo);
        route("GET", v1 + "video/comment/like/id/([^/]+)", api::likeComment);
        route("POST", v1 + "video/video/stat/videohash/([^/]+)", api::watchTime);
        route("GET", v1 + "user/video/list/username/([^/]+)", api::channelVideos);
        route("GET", v1 + "user/video/followingvideos", api::followingVideos);
        route("GET", v1 + "user/follow/followed", api::followed);
        route("GET", v1 + "user/follow/toggle/username/([^/]+)", api::follow);
        route("GET", v1 + "user/user/information/username/([^/]+)", api::profile);
        route("GET", v1 + "user/user/profilehome/username/([^/]+)", api::profileHome);
        route("GET", v1 + "user/app/about", api::about);
        route("GET", v1 + "user/app/config/devicetype/(android|androidtv)/v/([^/]+)", api::config);
        route("GET", v1 + "user/Authenticate/get_verify_code", api::verifyCode);
        route("GET", v1 + "user/Authenticate/sync_account_verify/code/([^/]+)/ref_type/([^/]+)", api::syncVerify);
        route("POST", v1 + "user/Authenticate/direct_login_step1", api::loginStep1);
        route("POST", v1 + "user/Authenticate/direct_login_step2", api::loginStep2);
        route("GET", "/api/fa/v2/Live/LiveStream/show/username/([^/]+)", api::liveStream);
        route("GET", "/live/([^/]+)/index.m3u8", api::livePlaylist);
        route("GET", "/hls/([^/]+)/index.m3u8", api::videoPlaylist);
        route("GET", "/static/(.+)", api::file);
        route("*", "/tv/activate", api::activate);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts a server on the port (0 = a free one) over the data directory; log may be null. */
    public static StubServer start(int port, Path data, Path log) throws IOException {
        return start(port, data, log, System.out);
    }

    static StubServer start(int port, Path data, Path log, PrintStream out) throws IOException {
        StubServer server = new StubServer(port, data, log, out);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        Path log = args.length > 2 ? Path.of(args[2]) : null;
        System.out.println(start(port, data, log).url());
    }

    /** The base URL, e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Offers the update of the given version (its title too), forced or not, in place of the catalog's. */
    public void offerUpdate(String version, boolean force) {
        catalog.update.put("version", version);
        catalog.update.put("title", version);
        catalog.update.put("force_update", force);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Answer answer;
        try {
            answer = dispatch(exchange, method, path);
        } catch (RuntimeException | IOException e) {
            answer = Answer.json(500, Json.obj("error", String.valueOf(e)));
        }
        answer.headers().forEach(exchange.getResponseHeaders()::add);
        exchange.getResponseHeaders().add("Content-Type", answer.type());
        exchange.sendResponseHeaders(answer.status(), answer.body().length == 0 ? -1 : answer.body().length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(answer.body());
        }
        String raw = exchange.getRequestURI().getRawQuery();
        String user = asker(exchange)[0];
        String agent = exchange.getRequestHeaders().getFirst("UserAgent");
        print(method + " " + exchange.getRequestURI().getRawPath() + (raw == null ? "" : "?" + raw) + " " + answer.status()
                + (user == null ? "" : " as " + user) + (agent == null ? "" : " UserAgent: " + agent));
    }

    private Answer dispatch(HttpExchange exchange, String method, String path) throws IOException {
        for (Route route : routes) {
            Matcher matcher = route.path().matcher(path);
            if (!matcher.matches()) continue;
            if (!route.method().equals("*") && !route.method().equals(method)) {
                return Answer.json(405, Json.obj("error", "method not allowed"));
            }
            String[] asker = asker(exchange);
            Answer answer = route.handler().handle(new Call(exchange, matcher, asker[0]));
            if (asker[1] != null) answer.headers().put("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            return answer;
        }
        return Answer.json(404, Json.obj("error", "not found"));
    }

    /**
     * The user that the app's headers name (Authorization: Bearer jwt, or luser with ltoken), and
     * whether credentials were sent that no longer open a session.
     */
    private String[] asker(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String luser = exchange.getRequestHeaders().getFirst("luser");
        String ltoken = exchange.getRequestHeaders().getFirst("ltoken");
        String user = null;
        boolean sent = false;
        if (auth != null && auth.startsWith("Bearer ")) {
            sent = true;
            user = accounts.userOfJwt(auth.substring(7));
        }
        if (user == null && luser != null && ltoken != null) {
            sent = true;
            user = luser.equals(accounts.userOfLtoken(ltoken)) ? luser : null;
        }
        return new String[] {user, sent && user == null ? "stale" : null};
    }

    private synchronized void print(String line) {
        out.println(line);
        if (log == null) return;
        try {
            Files.writeString(log, line + System.lineSeparator(), StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            out.println("log: " + e);
        }
    }
}
