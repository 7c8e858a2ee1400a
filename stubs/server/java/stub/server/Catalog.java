// Stands for the video platform's database in its stand-in server: the catalog read from
// stubs/server/data/catalog.json (users and channels, categories, tags, playlists, videos with
// their comments) and what the users change while it runs (follows, likes, watch time).
package stub.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

final class Catalog {
    record User(String id, String username, String name, String email, String mobile, String description,
                boolean official, long followers, String since, Map<String, Object> live) {
        boolean isChannel() {
            return since != null;
        }
    }

    record Category(String id, String slug, String name, String color) {}

    record Playlist(String id, String channel, String title, String description, List<String> videos) {}

    record Comment(String id, String user, String body, String date, long likes) {}

    record Video(String uid, String title, String description, String channel, String category, List<String> tags,
                 String date, long duration, long visits, long likes, List<Comment> comments) {}

    final String about;
    final Map<String, Object> update;
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Category> categories = new ArrayList<>();
    final Map<String, String> tags = new LinkedHashMap<>();
    final List<Playlist> playlists = new ArrayList<>();
    /** Newest first. */
    final List<Video> videos = new ArrayList<>();

    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Long> watchSeconds = new HashMap<>();

    @SuppressWarnings("unchecked")
    Catalog(Path file) throws IOException {
        Map<String, Object> data = (Map<String, Object>) Json.parse(Files.readString(file));
        about = (String) data.get("about");
        update = (Map<String, Object>) data.get("update");
        for (Map<String, Object> u : maps(data.get("users"))) {
            users.put(str(u, "username"), new User(str(u, "id"), str(u, "username"), str(u, "name"), str(u, "email"),
                    str(u, "mobile"), str(u, "description"), Boolean.TRUE.equals(u.get("official")), num(u, "followers"),
                    str(u, "since"), (Map<String, Object>) u.get("live")));
            follows.put(str(u, "username"), new HashSet<>((List<String>) u.get("follows")));
        }
        for (Map<String, Object> c : maps(data.get("categories"))) {
            categories.add(new Category(str(c, "id"), str(c, "slug"), str(c, "name"), str(c, "color")));
        }
        for (Map<String, Object> t : maps(data.get("tags"))) tags.put(str(t, "id"), str(t, "name"));
        for (Map<String, Object> p : maps(data.get("playlists"))) {
            playlists.add(new Playlist(str(p, "id"), str(p, "channel"), str(p, "title"), str(p, "description"),
                    (List<String>) p.get("videos")));
        }
        for (Map<String, Object> v : maps(data.get("videos"))) {
            List<Comment> comments = new ArrayList<>();
            for (Map<String, Object> c : maps(v.get("comments"))) {
                comments.add(new Comment(str(c, "id"), str(c, "user"), str(c, "body"), str(c, "date"), num(c, "likes")));
            }
            videos.add(new Video(str(v, "uid"), str(v, "title"), str(v, "description"), str(v, "channel"),
                    str(v, "category"), (List<String>) v.get("tags"), str(v, "date"), num(v, "duration"),
                    num(v, "visits"), num(v, "likes"), comments));
        }
        videos.sort(Comparator.comparing(Video::date).reversed());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object list) {
        return list == null ? List.of() : (List<Map<String, Object>>) list;
    }

    private static String str(Map<String, Object> map, String name) {
        Object value = map.get(name);
        return value == null ? null : value.toString();
    }

    private static long num(Map<String, Object> map, String name) {
        Object value = map.get(name);
        return value == null ? 0 : ((Number) value).longValue();
    }

    Video video(String uid) {
        return videos.stream().filter(v -> v.uid().equals(uid)).findFirst().orElse(null);
    }

    List<Video> videos(Predicate<Video> filter) {
        return videos.stream().filter(filter).toList();
    }

    Category category(String idOrSlug) {
        return categories.stream()
                .filter(c -> c.id().equals(idOrSlug) || c.slug().equalsIgnoreCase(idOrSlug) || c.name().equalsIgnoreCase(idOrSlug))
                .findFirst().orElse(null);
    }

    List<Playlist> playlists(Predicate<Playlist> filter) {
        return playlists.stream().filter(filter).toList();
    }

    List<Video> videosOf(Playlist playlist) {
        return playlist.videos().stream().map(this::video).filter(Objects::nonNull).toList();
    }

    /** Other videos sharing a tag with this one, those sharing more tags first. */
    List<Video> related(Video video) {
        return videos.stream()
                .filter(v -> v != video && v.tags().stream().anyMatch(video.tags()::contains))
                .sorted(Comparator.comparingLong((Video v) -> v.tags().stream().filter(video.tags()::contains).count()).reversed())
                .toList();
    }

    User userByMobile(String mobile) {
        return users.values().stream().filter(u -> mobile.equals(u.mobile())).findFirst().orElse(null);
    }

    synchronized boolean follows(String user, String channel) {
        return user != null && follows.get(user).contains(channel);
    }

    synchronized List<String> followed(String user) {
        return user == null ? List.of() : List.copyOf(follows.get(user));
    }

    synchronized long followers(User channel) {
        return channel.followers() + follows.values().stream().filter(s -> s.contains(channel.username())).count();
    }

    synchronized long following(String user) {
        return follows.get(user).size();
    }

    /** Follows or unfollows the channel for the user; answers whether the user follows it now. */
    synchronized boolean toggleFollow(String user, String channel) {
        Set<String> set = follows.get(user);
        if (!set.remove(channel)) set.add(channel);
        return set.contains(channel);
    }

    synchronized boolean likes(String user, String key) {
        return user != null && likes.getOrDefault(key, Set.of()).contains(user);
    }

    synchronized long likeCount(String key, long base) {
        return base + likes.getOrDefault(key, Set.of()).size();
    }

    synchronized void toggleLike(String user, String key) {
        Set<String> set = likes.computeIfAbsent(key, k -> new HashSet<>());
        if (!set.remove(user)) set.add(user);
    }

    synchronized long recordWatch(String uid, long seconds) {
        return watchSeconds.merge(uid, seconds, Long::sum);
    }
}
