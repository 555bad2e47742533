/*
 * Stands in for the app's media API server (https://media-host.example/rest-api/remake/), which
 * can't be had here. It serves every route the app calls from the catalogue file
 * stubs/media-api/catalogue.json (or the path in the system property "mediaapi.catalogue"),
 * computing each answer (paging, search, genre filter, details) from that data. It listens on
 * the loopback address only. URL values stored as paths ("/img/m101-thumb.jpg") are written out
 * as absolute URLs on the server's own address, where they are answered with 404.
 */
package mediaapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class MediaApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String PREFIX = "/rest-api/remake/";
    /** The keys of a list item (the app's Movie); the internal premiere/videos2/season are dropped. */
    private static final String[] MOVIE_KEYS = {"videos_id", "type", "title", "description", "director",
            "release", "runtime", "video_quality", "genre", "rating", "thumbnail_url", "poster_url"};

    private final HttpServer http;
    private final JsonObject config;
    private final JsonArray genres;
    private final List<JsonObject> titles = new ArrayList<>();
    private final int pageSize;

    private MediaApiServer(HttpServer http, JsonObject catalogue) {
        this.http = http;
        absolutizeUrls(catalogue, "http://127.0.0.1:" + http.getAddress().getPort());
        this.config = catalogue.getAsJsonObject("config");
        this.genres = catalogue.getAsJsonArray("genres");
        this.pageSize = catalogue.get("page_size").getAsInt();
        for (JsonElement t : catalogue.getAsJsonArray("titles")) titles.add(t.getAsJsonObject());
        http.createContext("/", this::handle);
    }

    /** Starts serving on the loopback address; port 0 picks a free port. */
    public static MediaApiServer start(int port) {
        try {
            String path = System.getProperty("mediaapi.catalogue", "stubs/media-api/catalogue.json");
            JsonObject catalogue = JsonParser.parseString(
                    new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            MediaApiServer server = new MediaApiServer(http, catalogue);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL the app's Retrofit should use, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        MediaApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            JsonElement body = path.startsWith(PREFIX)
                    ? route(path.substring(PREFIX.length()), query(ex.getRequestURI().getRawQuery())) : null;
            byte[] bytes = GSON.toJson(body != null ? body : notFound()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    /** The answer of one route, or null for 404. */
    private JsonElement route(String name, Map<String, String> q) {
        int page = pageNumber(q.get("page"));
        switch (name) {
            case "config_sollera":
                return config;
            case "home_content_for_android":
                return home();
            case "all_genre":
                return genres;
            case "movies":
                return page(filter(t -> isType(t, "movie")), page);
            case "tvseries":
                return page(filter(t -> isType(t, "tvseries")), page);
            case "movies_premiere":
                return page(filter(t -> isType(t, "movie") && isPremiere(t)), page);
            case "tvseries_premiere":
                return page(filter(t -> isType(t, "tvseries") && isPremiere(t)), page);
            case "content_by_genre_id": {
                JsonObject genre = genreById(q.get("id"));
                if (genre == null) return new JsonArray();
                String genreName = genre.get("name").getAsString();
                return page(filter(t -> namesGenre(t, genreName)), page);
            }
            case "search": {
                String type = q.getOrDefault("type", "");
                Predicate<JsonObject> found = titleContains(q.get("q"));
                JsonObject result = new JsonObject();
                result.add("movie", type.equals("movie") ? page(filter(found.and(t -> isType(t, "movie"))), page) : new JsonArray());
                result.add("tvseries", type.equals("tvseries") ? page(filter(found.and(t -> isType(t, "tvseries"))), page) : new JsonArray());
                return result;
            }
            case "search_general": {
                JsonObject result = new JsonObject();
                result.add("movie_serie", page(filter(titleContains(q.get("q"))), page));
                return result;
            }
            case "single_details":
                return details(q.get("type"), q.get("id"));
            default:
                return null;
        }
    }

    private JsonObject home() {
        List<JsonObject> movies = filter(t -> isType(t, "movie"));
        List<JsonObject> series = filter(t -> isType(t, "tvseries"));
        JsonObject home = new JsonObject();
        home.add("all_genre", genres);
        home.add("premiere_movies", items(filter(t -> isType(t, "movie") && isPremiere(t))));
        home.add("premiere_tvseries", items(filter(t -> isType(t, "tvseries") && isPremiere(t))));
        movies.sort((a, b) -> b.get("release").getAsString().compareTo(a.get("release").getAsString()));
        series.sort((a, b) -> b.get("release").getAsString().compareTo(a.get("release").getAsString()));
        home.add("latest_movies", items(movies));
        home.add("latest_tvseries", items(series));
        JsonArray rows = new JsonArray();
        for (JsonElement g : genres) {
            JsonObject row = g.getAsJsonObject().deepCopy();
            String genreName = row.get("name").getAsString();
            row.add("videos", items(filter(t -> namesGenre(t, genreName))));
            rows.add(row);
        }
        home.add("features_genre_and_movie", rows);
        return home;
    }

    private JsonObject details(String type, String id) {
        for (JsonObject t : titles) {
            if (!t.get("videos_id").getAsString().equals(id)) continue;
            if (type != null && !type.isEmpty() && !isType(t, type)) continue;
            JsonObject d = new JsonObject();
            for (String key : new String[] {"videos_id", "type", "title", "thumbnail_url", "poster_url"}) d.add(key, t.get(key));
            d.add("videos2", t.has("videos2") ? t.get("videos2") : new JsonArray());
            d.add("season", t.has("season") ? t.get("season") : new JsonArray());
            return d;
        }
        return null;
    }

    private List<JsonObject> filter(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : titles) if (test.test(t)) out.add(t);
        return out;
    }

    private JsonArray page(List<JsonObject> list, int page) {
        long from = (long) (page - 1) * pageSize;
        if (from >= list.size()) return new JsonArray();
        return items(list.subList((int) from, (int) Math.min(list.size(), from + pageSize)));
    }

    private static JsonArray items(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject t : list) {
            JsonObject item = new JsonObject();
            for (String key : MOVIE_KEYS) item.add(key, t.get(key));
            out.add(item);
        }
        return out;
    }

    private JsonObject genreById(String id) {
        for (JsonElement g : genres) {
            if (g.getAsJsonObject().get("genre_id").getAsString().equals(id)) return g.getAsJsonObject();
        }
        return null;
    }

    private static boolean isType(JsonObject t, String type) {
        return t.get("type").getAsString().equals(type);
    }

    private static boolean isPremiere(JsonObject t) {
        return t.has("premiere") && t.get("premiere").getAsBoolean();
    }

    /** True when the title's genre text ("Action, Drama") names the genre, ignoring case. */
    private static boolean namesGenre(JsonObject t, String genreName) {
        for (String part : t.get("genre").getAsString().split(",")) {
            if (part.trim().equalsIgnoreCase(genreName)) return true;
        }
        return false;
    }

    private static Predicate<JsonObject> titleContains(String q) {
        String needle = q == null ? "" : q.toLowerCase(Locale.ROOT);
        return t -> t.get("title").getAsString().toLowerCase(Locale.ROOT).contains(needle);
    }

    private static int pageNumber(String value) {
        try {
            int page = Integer.parseInt(value);
            return page >= 1 ? page : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                q.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                // A malformed pair is ignored.
            }
        }
        return q;
    }

    private static JsonObject notFound() {
        JsonObject error = new JsonObject();
        error.addProperty("error", "not found");
        return error;
    }

    /** Rewrites every "...url..." value that is a path ("/img/x.jpg") into origin + path. */
    private static void absolutizeUrls(JsonElement e, String origin) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) absolutizeUrls(x, origin);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (entry.getKey().contains("url") && v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                    entry.setValue(new JsonPrimitive(origin + v.getAsString()));
                } else {
                    absolutizeUrls(v, origin);
                }
            }
        }
    }
}
