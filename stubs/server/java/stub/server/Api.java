// Stands for the video platform's API endpoints in its stand-in server: answers each path the TV app
// calls from the catalog, in the JSON shapes the app's Network* models read, with every link
// (next, more, showAll, like, follow, statUrl, hls, images, file_url) pointing back at this server.
package stub.server;

import static stub.server.Json.obj;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stub.server.Catalog.Category;
import stub.server.Catalog.Comment;
import stub.server.Catalog.Playlist;
import stub.server.Catalog.User;
import stub.server.Catalog.Video;
import stub.server.StubServer.Answer;
import stub.server.StubServer.Call;

final class Api {
    private static final String V1 = "/api/fa/v1/";
    /** The platform's own address, where its follow and like links point: the app sends the user's session only there. */
    private static final String PLATFORM = "https://www.video-platform.example";
    /** Videos per list page, rows per home page, videos per row, comments per page. */
    private static final int PAGE = 8, ROWS = 3, ROW = 6, COMMENTS = 5;
    private static final List<String> WATCH_FIELDS = List.of("tech", "speed", "watch_time", "drop_frames", "stalled_cnt",
            "completed", "buffer_length", "is_focus_tab", "current_state", "is_auto_quality", "player_resolution",
            "current_player_time", "traffic_source_details");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Catalog catalog;
    private final Accounts accounts;
    private final Path data;
    private final Consumer<String> log;

    Api(Catalog catalog, Accounts accounts, Path data, Consumer<String> log) {
        this.catalog = catalog;
        this.accounts = accounts;
        this.data = data.toAbsolutePath().normalize();
        this.log = log;
    }

    // Lists

    /** Tag 1 is the home page (rows), 28 the live channels, any other a tag of the catalog. */
    Answer tagList(Call c) {
        String tag = c.args.get(0);
        if (tag.equals("1")) return home(c);
        if (tag.equals("28")) {
            return Answer.json(obj("links", obj(), "data", List.of(obj("id", "live", "title", obj("text", "Live now"),
                    "output_type", "live", "more_type", "grid", "live", obj("data", lives(c))))));
        }
        String name = catalog.tags.get(tag);
        if (name == null) return notFound("tag " + tag);
        return videoList(c, "tag-" + tag, "#" + name, catalog.videos(v -> v.tags().contains(name)));
    }

    private Answer home(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row(c, "newest", "Newest videos", catalog.videos, V1 + "video/video/list/tagid/1/type/cat/catid/all"));
        List<Map<String, Object>> lives = lives(c);
        if (!lives.isEmpty()) {
            rows.add(obj("id", "live", "title", obj("text", "Live now"), "output_type", "live", "more_type", "slider",
                    "link", obj("showAll", c.url(V1 + "video/video/list/tagid/28")), "live", obj("data", lives)));
        }
        for (Category cat : catalog.categories) {
            List<Video> videos = catalog.videos(v -> v.category().equals(cat.id()));
            if (!videos.isEmpty()) {
                rows.add(row(c, "cat-" + cat.id(), cat.name(), videos, V1 + "video/video/list/tagid/1/type/cat/catid/" + cat.id()));
            }
        }
        return Answer.json(obj("links", obj("next", c.next(c.page * ROWS < rows.size())), "data", page(rows, c.page, ROWS)));
    }

    private Map<String, Object> row(Call c, String id, String title, List<Video> videos, String showAll) {
        String next = videos.size() > PAGE ? c.url(showAll + "?page=2") : null;
        return obj("id", id, "title", obj("text", title, "caption", videos.size() + " videos"), "output_type", "video",
                "more_type", "slider", "link", obj("showAll", c.url(showAll), "next", next, "more_records", next != null),
                "video", obj("data", videos(c, page(videos, 1, ROW))));
    }

    Answer categoryList(Call c) {
        String id = c.args.get(0);
        if (id.equals("all")) return videoList(c, "newest", "Newest videos", catalog.videos);
        Category cat = catalog.categories.stream().filter(k -> k.id().equals(id)).findFirst().orElse(null);
        return cat == null ? notFound("category " + id) : categoryVideos(c, cat);
    }

    Answer slugList(Call c) {
        Category cat = catalog.category(c.args.get(0));
        return cat == null ? notFound("slug " + c.args.get(0)) : categoryVideos(c, cat);
    }

    private Answer categoryVideos(Call c, Category cat) {
        return videoList(c, "cat-" + cat.id(), cat.name(), catalog.videos(v -> v.category().equals(cat.id())));
    }

    Answer categories(Call c) {
        List<Object> list = new ArrayList<>();
        for (Category cat : catalog.categories) {
            list.add(obj("id", cat.id(), "attributes", obj("name", cat.name(),
                    "link", c.url(V1 + "video/video/list/tagid/1/type/cat/catid/" + cat.id()),
                    "videoCnt", String.valueOf(catalog.videos(v -> v.category().equals(cat.id())).size()),
                    "imgSrc", c.url("/static/img/categories/" + cat.slug() + ".png"), "patternBgColor", cat.color())));
        }
        return Answer.json(obj("data", list));
    }

    Answer homeTabs(Call c) {
        List<Object> tabs = new ArrayList<>();
        for (Category cat : catalog.categories) {
            int count = catalog.videos(v -> v.category().equals(cat.id())).size();
            if (count > 0) tabs.add(obj("text", cat.name(), "type", "category", "count", count));
        }
        return Answer.json(obj("data", tabs));
    }

    /** Videos whose title or description holds every word of the query. */
    Answer search(Call c) {
        String query = c.args.get(0).trim();
        String[] words = query.toLowerCase(Locale.ROOT).split("\\s+");
        return videoList(c, "search", query, catalog.videos(v -> Arrays.stream(words).allMatch(
                w -> (v.title() + " " + v.description()).toLowerCase(Locale.ROOT).contains(w))));
    }

    Answer channelVideos(Call c) {
        User channel = catalog.users.get(c.args.get(0));
        if (channel == null) return notFound("user " + c.args.get(0));
        return videoList(c, "last_videos", channel.name(), catalog.videos(v -> v.channel().equals(channel.username())));
    }

    Answer followingVideos(Call c) {
        List<String> followed = catalog.followed(c.user);
        // A container a page, and links at the platform's address, where the app sends the user's session.
        return videoList(c, "following-" + c.page, "Following", catalog.videos(v -> followed.contains(v.channel())), PLATFORM);
    }

    Answer followed(Call c) {
        List<Object> channels = new ArrayList<>();
        for (String name : catalog.followed(c.user)) channels.add(channel(c, catalog.users.get(name)));
        return Answer.json(obj("links", obj(), "data", List.of(obj("id", "followed", "title", obj("text", "Channels you follow"),
                "output_type", "channel", "more_type", "slider", "channels", obj("data", channels)))));
    }

    private Answer videoList(Call c, String id, String title, List<Video> videos) {
        return videoList(c, id, title, videos, c.base);
    }

    /** One container holding a page of the videos, its links under base: link.showAll the whole list, its link.next and the list's links.next lead on. */
    private Answer videoList(Call c, String id, String title, List<Video> videos, String base) {
        String all = base + c.exchange.getRequestURI().getRawPath();
        String next = c.page * PAGE < videos.size() ? all + "?page=" + (c.page + 1) : null;
        return Answer.json(obj("links", obj("next", next), "data", List.of(obj("id", id, "title", obj("text", title),
                "output_type", "video", "more_type", "grid",
                "link", obj("showAll", all, "next", next, "more_records", next != null),
                "video", obj("data", videos(c, page(videos, c.page, PAGE)))))));
    }

    // A video and its neighbours

    Answer details(Call c) {
        Video video = catalog.video(c.args.get(0));
        if (video == null) return notFound("video " + c.args.get(0));
        String wanted = c.params.get("playlist");
        Playlist playlist = catalog.playlists(p -> p.videos().contains(video.uid()) && (wanted == null || p.id().equals(wanted)))
                .stream().findFirst().orElse(null);
        String poster = poster(c, video);
        return Answer.json(obj("data", obj("title", video.title(), "uid", video.uid(), "description", video.description(),
                "visit_cnt", String.valueOf(video.visits()), "sdate", ago(video.date()), "sdate_real", video.date(),
                "comment_enable", "yes", "comment_cnt", String.valueOf(video.comments().size()),
                "Like", obj("data", like(c, video.uid(), video.likes(), V1 + "video/video/like/videohash/" + video.uid())),
                "Channel", obj("data", channel(c, catalog.users.get(video.channel()))),
                "hls", obj("link", stream(c, video)), "hls_link", stream(c, video), "small_poster", poster, "big_poster", poster,
                "process", "done", "duration", String.valueOf(video.duration()), "can_download", false,
                "playList", playlist == null ? null : obj("data", playlist(c, playlist), "title", playlist.title(),
                        "video", obj("data", videos(c, catalog.videosOf(playlist)))),
                "playerOption", obj("stats", obj("statUrl", c.url(V1 + "video/video/stat/videohash/" + video.uid()))))));
    }

    Answer recommendations(Call c) {
        Video video = catalog.video(c.args.get(0));
        if (video == null) return notFound("video " + c.args.get(0));
        return Answer.json(obj("data", videos(c, page(catalog.related(video), 1, PAGE))));
    }

    Answer comments(Call c) {
        Video video = catalog.video(c.args.get(0));
        if (video == null) return notFound("video " + c.args.get(0));
        List<Object> list = new ArrayList<>();
        for (Comment comment : page(video.comments(), c.page, COMMENTS)) {
            User author = catalog.users.get(comment.user());
            Map<String, Object> like = like(c, comment.id(), comment.likes(), V1 + "video/comment/like/id/" + comment.id());
            list.add(obj("id", comment.id(), "body", comment.body(), "reply_cnt", "0", "isYours", author.username().equals(c.user),
                    "sdate", ago(comment.date()), "sdate_gregorian", comment.date(), "channel", obj("data", channel(c, author)),
                    "like", like, "like_cnt", like.get("cnt"), "isOwnerComment", author.username().equals(video.channel()),
                    "is_pinned", false));
        }
        return Answer.json(obj("links", obj("more", c.next(c.page * COMMENTS < video.comments().size())), "data", list));
    }

    Answer likeVideo(Call c) {
        Video video = catalog.video(c.args.get(0));
        if (video == null) return notFound("video " + c.args.get(0));
        return toggleLike(c, video.uid(), video.likes(), V1 + "video/video/like/videohash/" + video.uid());
    }

    Answer likeComment(Call c) {
        String id = c.args.get(0);
        Comment comment = catalog.videos.stream().flatMap(v -> v.comments().stream())
                .filter(k -> k.id().equals(id)).findFirst().orElse(null);
        if (comment == null) return notFound("comment " + id);
        return toggleLike(c, id, comment.likes(), V1 + "video/comment/like/id/" + id);
    }

    /** Likes or unlikes for the asking user (nobody: nothing changes) and answers the new state. */
    private Answer toggleLike(Call c, String key, long base, String link) {
        if (c.user != null) catalog.toggleLike(c.user, key);
        return Answer.json(obj("data", like(c, key, base, link)));
    }

    Answer watchTime(Call c) throws IOException {
        Video video = catalog.video(c.args.get(0));
        if (video == null) return notFound("video " + c.args.get(0));
        Object event;
        try {
            event = Json.parse(c.body());
        } catch (RuntimeException e) {
            return Answer.json(400, obj("error", e.getMessage()));
        }
        if (!(event instanceof Map<?, ?> map) || !map.keySet().containsAll(WATCH_FIELDS)
                || !(map.get("watch_time") instanceof Number seconds)) {
            return Answer.json(400, obj("error", "a watch-time event needs " + WATCH_FIELDS));
        }
        long total = catalog.recordWatch(video.uid(), seconds.longValue());
        log.accept("watch " + video.uid() + " +" + seconds + "s, " + map.get("current_state") + " at " + map.get("current_player_time")
                + "s" + (Boolean.TRUE.equals(map.get("completed")) ? ", completed" : "") + " by " + (c.user == null ? "-" : c.user) + ", " + total + "s in all");
        return Answer.json(obj());
    }

    // Channels

    Answer follow(Call c) {
        User channel = catalog.users.get(c.args.get(0));
        if (channel == null) return notFound("user " + c.args.get(0));
        if (c.user != null) catalog.toggleFollow(c.user, channel.username());
        return Answer.json(follow(c, channel));
    }

    Answer profile(Call c) {
        User user = catalog.users.get(c.args.get(0));
        if (user == null) return notFound("user " + c.args.get(0));
        List<Video> videos = catalog.videos(v -> v.channel().equals(user.username()));
        boolean self = user.username().equals(c.user);
        return Answer.json(obj("data", obj("id", user.id(), "name", user.name(), "username", user.username(),
                "follower_cnt", String.valueOf(catalog.followers(user)), "follow_cnt", String.valueOf(catalog.following(user.username())),
                "video_cnt", String.valueOf(videos.size()), "pic_s", avatar(c, user), "pic_m", avatar(c, user),
                "cover_src", user.isChannel() ? c.url("/static/img/covers/" + user.username() + ".png") : null,
                "video_visit", String.valueOf(videos.stream().mapToLong(Video::visits).sum()),
                "description", user.description(), "follow", follow(c, user), "start_date", user.since(),
                "mobile_valid", self ? user.mobile() : null, "email", self ? user.email() : null)));
    }

    /** The channel page's rows: the live stream, the playlists and one row each, the latest videos. */
    Answer profileHome(Call c) {
        User channel = catalog.users.get(c.args.get(0));
        if (channel == null) return notFound("user " + c.args.get(0));
        List<Object> rows = new ArrayList<>();
        if (channel.live() != null) {
            rows.add(obj("id", channel.live().get("id"), "title", obj("text", channel.live().get("title")), "output_type", "live",
                    "more_type", "single", "live", obj("data", List.of(live(c, channel)))));
        }
        List<Playlist> playlists = catalog.playlists(p -> p.channel().equals(channel.username()));
        if (!playlists.isEmpty()) {
            List<Object> all = new ArrayList<>();
            for (Playlist p : playlists) all.add(playlist(c, p));
            rows.add(obj("id", "playlists", "title", obj("text", "Playlists"), "output_type", "playlist", "more_type", "slider",
                    "playlist", obj("data", all)));
            for (Playlist p : playlists) {
                rows.add(obj("id", p.id(), "title", obj("text", p.title()), "output_type", "video", "more_type", "slider",
                        "video", obj("data", videos(c, catalog.videosOf(p)))));
            }
        }
        List<Video> latest = catalog.videos(v -> v.channel().equals(channel.username()));
        rows.add(obj("id", "last_videos", "title", obj("text", "Latest videos"), "output_type", "video", "more_type", "slider",
                "link", obj("showAll", c.url(V1 + "user/video/list/username/" + channel.username())),
                "video", obj("data", videos(c, page(latest, 1, ROW)))));
        return Answer.json(obj("links", obj(), "data", rows));
    }

    Answer liveStream(Call c) {
        User channel = catalog.users.get(c.args.get(0));
        if (channel == null || channel.live() == null) return notFound("no live stream for " + c.args.get(0));
        return Answer.json(obj("stream_line", obj("hls", c.url("/live/" + channel.username() + "/index.m3u8"))));
    }

    /** A live window over the test stream's segments, one segment per second of the clock. */
    Answer livePlaylist(Call c) throws IOException {
        User channel = catalog.users.get(c.args.get(0));
        if (channel == null || channel.live() == null) return notFound("no live stream for " + c.args.get(0));
        List<String> segments = segments();
        long first = Accounts.now();
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n")
                .append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n')
                .append("#EXT-X-DISCONTINUITY-SEQUENCE:").append(first / segments.size()).append('\n');
        return Answer.text(200, "application/vnd.apple.mpegurl", repeat(c, m3u8, segments, first, 3).toString());
    }

    /** A video's stream: the test stream's segments repeated over the video's duration. */
    Answer videoPlaylist(Call c) throws IOException {
        Video video = catalog.video(c.args.get(0));
        if (video == null) return notFound("video " + c.args.get(0));
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n")
                .append("#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        return Answer.text(200, "application/vnd.apple.mpegurl",
                repeat(c, m3u8, segments(), 0, Math.max(1, video.duration())).append("#EXT-X-ENDLIST\n").toString());
    }

    /** The test stream's one-second segments. */
    private List<String> segments() throws IOException {
        return Files.readAllLines(data.resolve("hls/index.m3u8")).stream().filter(l -> !l.isBlank() && !l.startsWith("#")).toList();
    }

    /** Appends the segments numbered first to first + count - 1, the test stream's over and over, each return to its start a discontinuity. */
    private StringBuilder repeat(Call c, StringBuilder m3u8, List<String> segments, long first, long count) {
        for (long n = first; n < first + count; n++) {
            if (n > first && n % segments.size() == 0) m3u8.append("#EXT-X-DISCONTINUITY\n");
            m3u8.append("#EXTINF:1.0,\n").append(c.url("/static/hls/" + segments.get((int) (n % segments.size())))).append('\n');
        }
        return m3u8;
    }

    // The app

    Answer about(Call c) {
        return Answer.json(obj("about", catalog.about));
    }

    /** The update block carries file_url only when the catalog's version is newer than the asking one. */
    Answer config(Call c) {
        Map<String, Object> update = catalog.update;
        String version = (String) update.get("version");
        boolean newer = compareVersions(version, c.args.get(1)) > 0;
        return Answer.json(obj(
                "update", obj("version", version, "title", update.get("title"), "changelog", update.get("changelog"),
                        "change_log", update.get("changelog"), "show_type", update.get("show_type"),
                        "force_update", update.get("force_update"), "auto_install", false, "install_notify", true,
                        "file_url", newer ? c.url("/static/" + update.get("file")) : null),
                "appConfig", obj("lang", "fa", "afcn", "tv-stand-in", "loginUrl", c.url("/tv/activate"), "tvEnable", true, "searchEnable", true,
                        "castEnable", false, "glanceEnable", false, "wish", false, "deEnable", false, "rate", false,
                        "metrixEnable", false, "branchEnable", false, "adjustEnable", false),
                "androidtv", obj("v2_movieone", true), "firebase", obj("topic", List.of("androidtv"))));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** A data file; a byte Range (as the update's downloader asks) gets its part with Content-Range. */
    Answer file(Call c) {
        Path file = data.resolve(c.args.get(0)).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) return notFound(c.args.get(0));
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".ts") ? "video/mp2t" : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".json") ? "application/json" : "application/octet-stream";
        try {
            byte[] bytes = Files.readAllBytes(file);
            Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)")
                    .matcher(String.valueOf(c.exchange.getRequestHeaders().getFirst("Range")));
            if (!range.matches()) return new Answer(200, type, bytes, new LinkedHashMap<>());
            int from = Integer.parseInt(range.group(1));
            int to = range.group(2).isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(range.group(2)), bytes.length - 1);
            Answer part = new Answer(206, type, Arrays.copyOfRange(bytes, from, to + 1), new LinkedHashMap<>());
            part.headers().put("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            return part;
        } catch (IOException e) {
            return notFound(c.args.get(0));
        }
    }

    // Login

    Answer verifyCode(Call c) {
        String code = accounts.issueCode();
        return Answer.json(obj("data", obj("code", code, "qrURL", c.url("/tv/activate?code=" + code),
                "text", "Open " + c.url("/tv/activate") + " and enter the code " + code)));
    }

    /** "Not yet" (type error) until the code is confirmed on the website, then the user and a new session. */
    Answer syncVerify(Call c) {
        String code = c.args.get(0);
        Accounts.Session session = accounts.takeSession(code);
        if (session == null) {
            String txt = accounts.isPending(code) ? "Waiting for the code to be confirmed" : "This code has expired";
            return Answer.json(obj("data", obj("attributes", obj("type", "error", "txt", txt))));
        }
        User user = catalog.users.get(session.username());
        return Answer.json(obj("data", obj("attributes", obj("id", Long.valueOf(user.id()), "type", "success",
                "txt", "Signed in as " + user.name(), "ltoken", session.ltoken(), "name", user.name(), "email", user.email(),
                "mobile_number", user.mobile(), "username", user.username(), "display_name", user.name(), "jwt", session.jwt()))));
    }

    /** Sends a login link by SMS: 400 for a malformed number, 403 for one without an account, 406 when asked again too soon. */
    Answer loginStep1(Call c) {
        String phone = c.params.getOrDefault("account", "").replaceAll("[\\s-]", "").replaceFirst("^(\\+98|0098)", "0");
        if (!phone.matches("09\\d{9}")) return loginError(c, 400, "Enter a mobile number such as 09121234567");
        User user = catalog.userByMobile(phone);
        if (user == null) return loginError(c, 403, "No account uses this number");
        if (accounts.smsTooSoon(phone)) return loginError(c, 406, "Wait a minute before asking for another SMS");
        String[] sms = accounts.sendSms(phone, user.username());
        log.accept("SMS to " + phone + ": open " + c.url("/tv/activate?code=" + sms[0]) + " or enter " + sms[1]);
        return Answer.json(obj("data", obj("attributes", obj("code", sms[0], "type", "success",
                "notif_text", "A login link was sent to " + phone.substring(0, 4) + "***" + phone.substring(8),
                "validity", Accounts.now() + Accounts.VALIDITY))));
    }

    Answer loginStep2(Call c) {
        String guid = c.params.getOrDefault("guid", "");
        if (!accounts.confirmSms(guid, c.params.getOrDefault("code", ""))) return loginError(c, 400, "Wrong code");
        return Answer.json(obj("data", obj("attributes", obj("code", guid, "type", "success", "notif_text", "Confirmed",
                "validity", Accounts.now() + Accounts.VALIDITY))));
    }

    private static Answer loginError(Call c, int status, String text) {
        return Answer.json(status, obj("data", obj("attributes", obj("type", "error", "notif_text", text))));
    }

    /**
     * The website's page where a signed-in user confirms the TV's code: code (and username, by
     * default the catalog's first user) as query or form fields; without a code, the form.
     */
    Answer activate(Call c) {
        String code = c.params.get("code");
        String username = c.params.getOrDefault("username", catalog.users.keySet().iterator().next());
        if (code == null) {
            return Answer.text(200, "text/html", "<!doctype html><title>Activate TV</title><form method=post>"
                    + "<input name=code placeholder=Code> <input name=username value=" + username + "> <button>Confirm</button></form>");
        }
        if (!catalog.users.containsKey(username)) return Answer.text(404, "text/plain", "No user " + username + "\n");
        String user = accounts.confirm(code.trim(), username);
        return user == null ? Answer.text(404, "text/plain", "Unknown or expired code " + code + "\n")
                : Answer.text(200, "text/plain", "Code " + code + " confirmed for " + user + "\n");
    }

    // Shapes shared by the answers

    private List<Object> videos(Call c, List<Video> videos) {
        List<Object> list = new ArrayList<>();
        for (Video v : videos) {
            User channel = catalog.users.get(v.channel());
            list.add(obj("title", v.title(), "description", v.description(), "uid", v.uid(), "sender_name", channel.name(),
                    "userid", channel.id(), "username", channel.username(), "profilePhoto", avatar(c, channel),
                    "small_poster", poster(c, v), "big_poster", poster(c, v), "visit_cnt", String.valueOf(v.visits()),
                    "duration", String.valueOf(v.duration()), "sdate", ago(v.date()), "date_exact", v.date(),
                    "isNew", age(v.date()).toDays() < 30, "Channel", obj("data", channel(c, channel)),
                    "official", channel.official() ? "yes" : "no", "process", "done",
                    "hls_link", stream(c, v), "preview_src", stream(c, v)));
        }
        return list;
    }

    private Map<String, Object> channel(Call c, User user) {
        return obj("id", user.id(), "username", user.username(), "displayName", user.name(), "avatar", avatar(c, user),
                "priority_type", user.official() ? "official" : null, "follower_cnt", String.valueOf(catalog.followers(user)),
                "follow", follow(c, user));
    }

    /** Status "login" when nobody asks, else whether the asking user follows the channel now. */
    private Map<String, Object> follow(Call c, User channel) {
        String status = c.user == null ? "login" : catalog.follows(c.user, channel.username()) ? "follow" : "unfollow";
        return obj("data", obj("link", PLATFORM + V1 + "user/follow/toggle/username/" + channel.username(),
                "status", status, "userid", Long.valueOf(channel.id())));
    }

    private Map<String, Object> like(Call c, String key, long base, String link) {
        return obj("link", PLATFORM + link, "cnt", String.valueOf(catalog.likeCount(key, base)),
                "status", catalog.likes(c.user, key) ? "like" : "unlike");
    }

    private Map<String, Object> live(Call c, User channel) {
        Map<String, Object> live = channel.live();
        long online = ((Number) live.get("online")).longValue(), total = ((Number) live.get("total")).longValue();
        return obj("title", live.get("title"), "id", live.get("id"), "thumb_mobile", c.url("/static/img/covers/" + channel.username() + ".png"),
                "username", channel.username(), "channel", obj("data", channel(c, channel)),
                "stat", obj("formatted_total_cnt", total + " views", "total_cnt", total,
                        "formatted_online_cnt", online + " watching", "online_cnt", online));
    }

    private List<Map<String, Object>> lives(Call c) {
        List<Map<String, Object>> lives = new ArrayList<>();
        for (User user : catalog.users.values()) if (user.live() != null) lives.add(live(c, user));
        return lives;
    }

    private Map<String, Object> playlist(Call c, Playlist p) {
        List<Video> videos = catalog.videosOf(p);
        String poster = videos.isEmpty() ? null : poster(c, videos.get(0));
        return obj("id", p.id(), "uid", p.id(), "title", p.title(), "description", p.description(), "big_poster", poster,
                "small_poster", poster, "publish_type", "public", "video", obj("data", videos(c, videos)),
                "last_update", videos.isEmpty() ? null : ago(videos.stream().map(Video::date).max(String::compareTo).get()),
                "cnt", String.valueOf(videos.size()), "isYours", p.channel().equals(c.user));
    }

    private static String stream(Call c, Video video) {
        return c.url("/hls/" + video.uid() + "/index.m3u8");
    }

    private static String avatar(Call c, User user) {
        return c.url("/static/img/avatars/" + user.username() + ".png");
    }

    private static String poster(Call c, Video video) {
        return c.url("/static/img/posters/" + video.uid() + ".png");
    }

    private static Duration age(String date) {
        return Duration.between(LocalDateTime.parse(date, DATE), LocalDateTime.now());
    }

    private static String ago(String date) {
        long days = Math.max(0, age(date).toDays());
        if (days == 0) return "today";
        long[] sizes = {365, 30, 7, 1};
        String[] units = {"year", "month", "week", "day"};
        for (int i = 0; ; i++) {
            if (days >= sizes[i]) {
                long n = days / sizes[i];
                return n + " " + units[i] + (n > 1 ? "s" : "") + " ago";
            }
        }
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static Answer notFound(String what) {
        return Answer.json(404, obj("error", "not found: " + what));
    }
}
