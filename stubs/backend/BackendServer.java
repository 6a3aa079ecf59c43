// Stand-in for the app's backend hosts: an HTTP server on 127.0.0.1 serving every endpoint the app
// calls under the same paths; lists come from the JSON files beside it ("{base}" = this server),
// images are computed from the request. ApiHost (cyriza.backend = baseUrl()) points the app at it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final Gson GSON = new Gson();
    private static final Pattern PART_NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    /** Each request's URI as it arrived, in order: what the app sent. */
    public final List<URI> received = new CopyOnWriteArrayList<>();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on an ephemeral port of 127.0.0.1. */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** http://127.0.0.1:PORT, with no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        received.add(ex.getRequestURI());
        try {
            String path = ex.getRequestURI().getPath();
            String route = ex.getRequestMethod() + " " + path;
            switch (route) {
                case "GET /api/image/ads-config/dalle3/": data(ex, "ads-config.json"); break;
                case "GET /api/image/sample-prompts/dalle3/": data(ex, "sample-prompts.json"); break;
                case "GET /api/image/image-model/dalle3/TTI/": data(ex, "models.json"); break;
                case "GET /api/image/image-styles/dalle3/": data(ex, "styles.json"); break;
                case "GET /api/image/category": data(ex, "categories.json"); break;
                case "POST /api/image/image-generator-public/": textToImage(ex); break;
                case "POST /api/image/image-generator-public/image-to-image/": faceSwap(ex); break;
                case "GET /process_image": imageWorker(ex); break;
                case "POST /1/upload": upload(ex); break;
                default:
                    if (ex.getRequestMethod().equals("GET") && path.startsWith("/images/art/")) {
                        String name = path.substring(12).replaceAll("\\.png$", "").replace('-', ' ');
                        send(ex, 200, "image/png", png(render(name, name, "1:1")));
                    } else if (ex.getRequestMethod().equals("GET") && images.containsKey(path)) {
                        send(ex, 200, "image/png", images.get(path));
                    } else {
                        json(ex, 404, Collections.singletonMap("detail", "Not found."));
                    }
            }
        } catch (RuntimeException e) {
            json(ex, 500, Collections.singletonMap("detail", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void data(HttpExchange ex, String file) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(file)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl());
            send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** JSON body: prompt (required), image_style, aspect_ratio such as "9:16". */
    private void textToImage(HttpExchange ex) throws IOException {
        JsonObject req = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        String prompt = text(req, "prompt");
        if (prompt.trim().isEmpty()) {
            output(ex, 400, "A prompt is required.");
            return;
        }
        output(ex, 200, store(render(prompt, text(req, "image_style"), text(req, "aspect_ratio"))));
    }

    /** Multipart: face_image (file) and the target as the file image or the text image_url. */
    private void faceSwap(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = parts(ex);
        BufferedImage face = parts.containsKey("face_image") ? ImageIO.read(new ByteArrayInputStream(parts.get("face_image"))) : null;
        BufferedImage target = parts.containsKey("image") ? ImageIO.read(new ByteArrayInputStream(parts.get("image")))
                : parts.containsKey("image_url") ? fetch(new String(parts.get("image_url"), StandardCharsets.UTF_8)) : null;
        if (face == null || target == null) {
            output(ex, 400, "A face image and a target image are required.");
            return;
        }
        BufferedImage out = copy(target);
        int w = out.getWidth(), h = out.getHeight(), faceWidth = w / 3, faceHeight = faceWidth * face.getHeight() / face.getWidth();
        Graphics2D g = out.createGraphics();
        g.setClip(new Ellipse2D.Double((w - faceWidth) / 2.0, h * 0.4 - faceHeight / 2.0, faceWidth, faceHeight));
        g.drawImage(face, (w - faceWidth) / 2, (int) (h * 0.4 - faceHeight / 2.0), faceWidth, faceHeight, null);
        g.dispose();
        output(ex, 200, store(out));
    }

    /** Query image_url and prompt: answers image_path (relative to the host) and message. */
    private void imageWorker(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        BufferedImage source = query.containsKey("image_url") ? fetch(query.get("image_url")) : null;
        if (source == null) {
            json(ex, 400, Collections.singletonMap("message", "image_url must name a readable image."));
            return;
        }
        String prompt = query.getOrDefault("prompt", "");
        BufferedImage out = copy(source);
        Graphics2D g = out.createGraphics();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.35f));
        g.drawImage(render(prompt, prompt, out.getWidth() + ":" + out.getHeight()), 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        String url = store(out);
        Map<String, Object> answer = new HashMap<>();
        answer.put("image_path", url.substring(baseUrl().length() + 1));
        answer.put("message", "Image processed with prompt: " + prompt);
        answer.put("output", Collections.singletonList(url));
        json(ex, 200, answer);
    }

    /** Multipart with the file part image: stores it and answers data.url. */
    private void upload(HttpExchange ex) throws IOException {
        byte[] bytes = parts(ex).get("image");
        if (bytes == null || ImageIO.read(new ByteArrayInputStream(bytes)) == null) {
            json(ex, 400, Collections.singletonMap("error", Collections.singletonMap("message", "An image file is required.")));
            return;
        }
        String path = "/images/" + counter.incrementAndGet() + ".png";
        images.put(path, bytes);
        Map<String, Object> answer = new HashMap<>();
        answer.put("data", Collections.singletonMap("url", baseUrl() + path));
        answer.put("success", true);
        answer.put("output", Collections.singletonList(baseUrl() + path));
        json(ex, 200, answer);
    }

    /** A picture of the prompt: a gradient from the style's colour to the prompt's, a disc per word. */
    static BufferedImage render(String prompt, String style, String aspectRatio) {
        int w = 512, h = 512;
        String[] ratio = aspectRatio.split(":");
        try {
            double aspect = Double.parseDouble(ratio[0]) / Double.parseDouble(ratio[1]);
            if (aspect > 1) h = (int) Math.max(1, 512 / aspect); else w = (int) Math.max(1, 512 * aspect);
        } catch (RuntimeException e) {
            // no usable ratio: square
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, colour(style.toLowerCase()), w, h, colour(prompt.toLowerCase())));
        g.fillRect(0, 0, w, h);
        for (String word : prompt.toLowerCase().split("[^\\p{L}\\p{N}]+")) {
            if (word.isEmpty()) continue;
            int hash = word.hashCode(), size = Math.min(w, h) / 8 + Math.floorMod(hash >> 8, Math.min(w, h) / 4 + 1);
            g.setColor(colour(word));
            g.fillOval(Math.floorMod(hash, w) - size / 2, Math.floorMod(hash >> 12, h) - size / 2, size, size);
        }
        g.dispose();
        return img;
    }

    private static Color colour(String s) {
        return Color.getHSBColor(Math.floorMod(s.hashCode(), 360) / 360f, 0.65f, 0.9f);
    }

    private static BufferedImage copy(BufferedImage source) {
        BufferedImage out = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(source, 0, 0, null);
        g.dispose();
        return out;
    }

    private static BufferedImage fetch(String url) {
        try {
            return ImageIO.read(new URL(url));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private String store(BufferedImage img) throws IOException {
        String path = "/images/" + counter.incrementAndGet() + ".png";
        images.put(path, png(img));
        return baseUrl() + path;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The named parts of a multipart/form-data body; a part without a file name is a text field. */
    private static Map<String, byte[]> parts(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int boundaryAt = type.indexOf("boundary=");
        if (boundaryAt < 0) return parts;
        String boundary = "--" + type.substring(boundaryAt + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            Matcher name = PART_NAME.matcher(part.substring(0, end));
            if (!name.find()) continue;
            String value = part.substring(end + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static void output(HttpExchange ex, int status, String text) throws IOException {
        json(ex, status, Collections.singletonMap("output", Collections.singletonList(text)));
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
