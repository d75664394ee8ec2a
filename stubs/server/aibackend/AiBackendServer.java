/*
 * Stand-in for the app's AI backend (the server behind APIService, data/remote), which can't be
 * had here. It listens on 127.0.0.1 and computes every answer from the request:
 *  - POST v1/chat/completions (OpenAI style, "stream": true): an answer built from the last user
 *    message, the model key and the length of the conversation, sent as server-sent events, one
 *    part per word, then "data: [DONE]"; an empty prompt gets HTTP 400.
 *  - POST text-to-image (multipart prompt, token): a PNG drawn from the prompt (its colours come
 *    from the prompt's hash), answered {"code":0,"url":...}; an empty prompt gets code 400.
 *  - POST enhance-image (multipart image, token): the uploaded picture enlarged twice, answered the
 *    same way; an upload that is no picture gets code 400.
 *  - GET images/<n>.png: the pictures made above.
 * AiBackendServer.start() starts it on a free port (url(), stop()); main starts it and prints its
 * url. AppPreferences.aiEndpoint points the app at that url.
 */
package aibackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;
import okio.Okio;

public final class AiBackendServer {
    private static final Pattern FIELD_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger imageCount = new AtomicInteger();

    private AiBackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/chat/completions", this::chat);
        server.createContext("/text-to-image", this::textToImage);
        server.createContext("/enhance-image", this::enhanceImage);
        server.createContext("/images/", this::image);
        server.start();
    }

    public static AiBackendServer start() throws IOException {
        return new AiBackendServer(0);
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AiBackendServer backend = args.length > 0 ? new AiBackendServer(Integer.parseInt(args[0])) : start();
        System.out.println("AI backend stand-in: " + backend.url());
    }

    private void chat(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String model = request.has("model") ? request.get("model").getAsString() : "";
        JsonArray messages = request.getAsJsonArray("messages");
        String prompt = "";
        for (JsonElement message : messages) {
            if ("user".equals(message.getAsJsonObject().get("role").getAsString())) {
                prompt = message.getAsJsonObject().get("content").getAsString().trim();
            }
        }
        if (prompt.isEmpty()) {
            send(exchange, 400, "application/json", gson.toJson(Map.of("error", Map.of("message", "The prompt is empty."))).getBytes(StandardCharsets.UTF_8));
            return;
        }
        int earlier = messages.size() - 1;
        String answer = model + " read your message \"" + prompt + "\": " + prompt.split("\\s+").length + " words, "
                + prompt.length() + " characters, "
                + (earlier == 0 ? "the first message of this chat." : "after " + earlier + " earlier messages of this chat.");
        // Streams even when "stream" is false or absent, unlike OpenAI's API, which then sends one
        // JSON reply.
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            for (String part : answer.split("(?<= )")) {
                // OpenAI's chunks also carry id, model, index and finish_reason; these carry only
                // choices[].delta.content.
                String chunk = gson.toJson(Map.of("choices", List.of(Map.of("delta", Map.of("content", part)))));
                out.write(("data: " + chunk + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void textToImage(HttpExchange exchange) throws IOException {
        byte[] field = formFields(exchange).get("prompt");
        String prompt = field == null ? "" : new String(field, StandardCharsets.UTF_8).trim();
        if (prompt.isEmpty()) {
            sendImageResult(exchange, 400, "");
            return;
        }
        int hash = prompt.hashCode();
        BufferedImage picture = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(hash & 0xFFFFFF));
        g.fillRect(0, 0, 256, 256);
        g.setColor(new Color(~hash & 0xFFFFFF));
        g.fillOval(64, 64, 128, 128);
        g.dispose();
        sendImageResult(exchange, 0, store(picture));
    }

    private void enhanceImage(HttpExchange exchange) throws IOException {
        byte[] upload = formFields(exchange).get("image");
        BufferedImage source = upload == null ? null : ImageIO.read(new ByteArrayInputStream(upload));
        if (source == null) {
            sendImageResult(exchange, 400, "");
            return;
        }
        BufferedImage larger = new BufferedImage(source.getWidth() * 2, source.getHeight() * 2, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = larger.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(source, 0, 0, larger.getWidth(), larger.getHeight(), null);
        g.dispose();
        sendImageResult(exchange, 0, store(larger));
    }

    private void image(HttpExchange exchange) throws IOException {
        byte[] png = images.get(exchange.getRequestURI().getPath().substring("/images/".length()));
        if (png == null) {
            send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/png", png);
        }
    }

    /** Keeps the picture as a PNG and returns its url. */
    private String store(BufferedImage picture) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        String name = imageCount.incrementAndGet() + ".png";
        images.put(name, png.toByteArray());
        return url() + "images/" + name;
    }

    private Map<String, byte[]> formFields(HttpExchange exchange) throws IOException {
        Map<String, byte[]> fields = new HashMap<>();
        MediaType type = MediaType.get(exchange.getRequestHeaders().getFirst("Content-Type"));
        try (MultipartReader reader = new MultipartReader(ResponseBody.create(Okio.buffer(Okio.source(exchange.getRequestBody())), type, -1))) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                Matcher name = FIELD_NAME.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                if (name.find()) {
                    fields.put(name.group(1), part.body().readByteArray());
                }
            }
        }
        return fields;
    }

    private void sendImageResult(HttpExchange exchange, int code, String url) throws IOException {
        send(exchange, 200, "application/json", gson.toJson(Map.of("code", code, "url", url)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
