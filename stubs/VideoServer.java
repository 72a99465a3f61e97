/*
 * Stand-in for the app's video API, which can't be had here: a small HTTP server on the JDK alone.
 * It answers the calls of Webservice.VideoAPI from a plain data file, counts each view reported to
 * it for as long as it runs, and serves every image that the data names from placeholder.png.
 * Run: java stubs/VideoServer.java PORT stubs/videos.txt
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoServer {

    // Data lines: video|id|title|url|thumbnail|description|type|category|album id|featured (yes/no)
    //             album|id|name|image
    static List<String[]> videos = new ArrayList<>(), albums = new ArrayList<>();
    static Map<String, Integer> views = new HashMap<>();
    static byte[] image;

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args[1]);
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split("\\|");
            if (f[0].equals("video")) videos.add(f);
            if (f[0].equals("album")) albums.add(f);
        }
        image = Files.readAllBytes(data.resolveSibling("placeholder.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", VideoServer::handle);
        server.start();
        System.out.println("Video API on http://localhost:" + args[0] + "/");
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), id = "";
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("id=")) id = URLDecoder.decode(pair.substring(3), "UTF-8");
        }
        // Images are named relative to the server, so that the app fetches them from here.
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        List<String> items = new ArrayList<>();
        String json = null;
        for (String[] v : videos) {
            if (path.equals("/videos") || path.equals("/featured") && v[9].equals("yes")
                    || path.equals("/album_videos") && v[8].equals(id)) {
                items.add(object("id", v[1], "video_title", v[2], "video_url", v[3], "thumbnail_img", host + v[4],
                        "video_descripation", v[5], "view", "" + views.getOrDefault(v[1], 0),
                        "video_type", v[6], "category_name", v[7]));
            }
            if (path.equals("/view") && v[1].equals(id)) {
                views.merge(id, 1, Integer::sum);
                json = object("id", id, "view", "" + views.get(id));
            }
        }
        for (String[] a : albums) {
            if (path.equals("/albums")) items.add(object("id", a[1], "album_name", a[2], "album_image", host + a[3]));
        }
        if (path.matches("/(videos|featured|album_videos|albums)")) json = "{\"result\":[" + String.join(",", items) + "]}";
        byte[] body = path.startsWith("/img/") ? image : json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", path.startsWith("/img/") ? "image/png" : "application/json");
        ex.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    static String object(String... keysAndValues) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            b.append(i == 0 ? "" : ",").append(quote(keysAndValues[i])).append(':').append(quote(keysAndValues[i + 1]));
        }
        return b.append('}').toString();
    }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
