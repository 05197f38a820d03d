package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend, which cannot be had. It listens on 127.0.0.1 and answers the
 * app's calls in the app's envelope {retsuces, retmsg, reqtype, reqtime, reqdata}. Its data come
 * from one seed file (stubs/server/seed.json), its state lives in memory. It checks no signature
 * and no session.
 *
 * <p>The seed file and every "seed-*.json" beside it are read; the seed's "endpoints" map a path to its answer: {"reqdata": ...} (with optional "retsuces",
 * default 1, and "retmsg", default ""), or {"raw": ...} for a call answered without the envelope.
 * Its "images" map a picture's path (as the app appends it to "upload" or "thumb/dress_W[xH]") to
 * {"color", "width", "height"}; pictures are plain PNGs of one colour, made when asked for, and so
 * is any other image of the site the app asks for (by its file name's ending). The
 * text "{base}" in the seed is replaced, when served, by this server's base URL.
 *
 * <p>Routes are a table path -> handler; every seed endpoint is served as written, the handlers
 * below add what keeps state. Paths match without case and without outer slashes.
 */
public final class StubServer {

    /** The seed file, relative to the project root (the working directory of mvn). */
    public static final String SEED = "stubs/server/seed.json";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Answers one call. */
    interface Handler {
        void handle(Call call) throws IOException;
    }

    /** One request: its path (no leading slash) and its parameters from query and body. */
    final class Call {
        final HttpExchange exchange;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            readForm(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = exchange.getRequestBody().readAllBytes();
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                readForm(new String(body, StandardCharsets.UTF_8));
            } else if (lower.startsWith("multipart/form-data")) {
                readMultipart(body, type.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (lower.startsWith("application/json") && body.length > 0) {
                JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                json.entrySet().forEach(e -> params.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        }

        private void readForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.put(key, value);
            }
        }

        /** Text parts become parameters, parts with a file name become files. */
        private void readMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=")) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        /** Writes the envelope with the given code, message and data. */
        void answer(int status, int retsuces, String retmsg, JsonElement reqdata) throws IOException {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("retsuces", retsuces);
            envelope.addProperty("retmsg", retmsg);
            envelope.addProperty("reqtype", params.getOrDefault("reqtype", ""));
            envelope.addProperty("reqtime", LocalDateTime.now().format(TIME));
            envelope.add("reqdata", reqdata == null ? JsonNull.INSTANCE : reqdata);
            json(status, envelope);
        }

        void json(int status, JsonElement body) throws IOException {
            String text = gson.toJson(body).replace("{base}", baseUrl);
            send(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String contentType, byte[] body) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, JsonObject> answers = new HashMap<>();
    private final JsonObject images;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    /** Push device tokens the app uploaded (v5/addDeviceToken.php), each with its parameters. */
    public final List<Map<String, String>> deviceTokens = Collections.synchronizedList(new ArrayList<>());

    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;

    /** Reads the seed from {@link #SEED}. */
    public StubServer() throws IOException {
        this(Paths.get(SEED));
    }

    public StubServer(Path seedFile) throws IOException {
        images = new JsonObject();
        List<Path> seeds = new ArrayList<>(List.of(seedFile));
        try (var more = Files.newDirectoryStream(seedFile.toAbsolutePath().getParent(), "seed-*.json")) {
            more.forEach(seeds::add);
        }
        for (Path file : seeds) {
            JsonObject seed = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            if (seed.has("images")) seed.getAsJsonObject("images").entrySet().forEach(e -> images.add(e.getKey(), e.getValue()));
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("endpoints").entrySet()) {
                answers.put(key(e.getKey()), e.getValue().getAsJsonObject());
                route(e.getKey(), this::seedAnswer);
            }
        }
        route("v5/addDeviceToken.php", call -> {
            deviceTokens.add(new LinkedHashMap<>(call.params));
            seedAnswer(call);
        });
        route("v6/appupdate/androidx", this::update);
        route("v1/uploadPicture.php", call -> {
            byte[] file = call.files.get("filedata");
            if (file == null || file.length == 0) {
                call.answer(200, 0, "no file", null);
                return;
            }
            String path = "/app/" + (pictures.size() + 1) + ".png";
            pictures.put(path, file);
            JsonObject picture = new JsonObject();
            picture.addProperty("uid", call.params.get("uid"));
            picture.addProperty("picture", baseUrl + "upload" + path);
            call.answer(200, 1, "", picture);
        });
        // each area's stateful calls (stubs/java/server/*Api.java) register here, one line each
        WalletApi wallets = new WalletApi(this, seedFile.toAbsolutePath().getParent().resolve("seed-wallet.json"));
        BillApi bills = new BillApi(this, seedFile, wallets);
        LeaseApi leases = new LeaseApi(this, seedFile, bills);
        ServiceApi service = new ServiceApi(this, seedFile.toAbsolutePath().getParent().resolve("seed-service.json"));
        service.signedLeases = leases::signedLeases;
        new OldApi(this, seedFile.toAbsolutePath().getParent());
        leases.bookedViewings = new HouseApi(this)::viewings;
        new AccountApi(this, wallets, seedFile.toAbsolutePath().getParent().resolve("seed-mine.json")).leases = service::leases;
        new BellebexApi(this, seedFile);
    }

    void route(String path, Handler handler) {
        routes.put(key(path), handler);
    }

    private static String key(String path) {
        return path.replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
    }

    /** Starts listening on 127.0.0.1 (port 0 = any free port) and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** The base URL, "http://127.0.0.1:PORT/", once started. */
    public String baseUrl() {
        return baseUrl;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = null;
        try {
            call = new Call(exchange);
            Handler handler = routes.get(key(call.path));
            if (handler != null) {
                handler.handle(call);
            } else if (call.path.startsWith("upload/")) {
                picture(call, call.path.substring("upload".length()));
            } else if (call.path.startsWith("thumb/") && call.path.indexOf('/', 6) > 0) {
                picture(call, call.path.substring(call.path.indexOf('/', 6)));
            } else if (call.path.startsWith("download/")) {
                call.send(200, "application/vnd.android.package-archive", updatePackage(call.path));
            } else if (call.path.matches("(?i).+\\.(png|jpe?g|gif|webp|bmp|ico)")) {
                // the site's own images (public/images/favicon.ico, the share sheet's thumbnail)
                picture(call, "/" + call.path);
            } else if (call.path.matches("(?i).+\\.(html|php)")) {
                page(call);
            } else {
                call.answer(404, 0, "no such endpoint: " + call.path, null);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            if (call != null && exchange.getResponseCode() == -1) call.answer(500, 0, String.valueOf(e), null);
        } finally {
            exchange.close();
        }
    }

    /** Answers with the path's seed entry, in the envelope unless the entry is "raw". */
    void seedAnswer(Call call) throws IOException {
        JsonObject entry = answers.get(key(call.path));
        if (entry.has("raw")) {
            call.json(200, entry.get("raw"));
            return;
        }
        call.answer(200,
                entry.has("retsuces") ? entry.get("retsuces").getAsInt() : 1,
                entry.has("retmsg") ? entry.get("retmsg").getAsString() : "",
                entry.get("reqdata"));
    }

    /** An update's package as served at download/…: its bytes name it (no real package can be had). */
    private static byte[] updatePackage(String path) {
        return ("package " + path).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The latest version, as the seed's answer names it, with the MD5 of the package served at its
     * "updateurl", which the app checks the downloaded package against.
     */
    private void update(Call call) throws IOException {
        JsonObject update = answers.get(key(call.path)).getAsJsonObject("reqdata").deepCopy();
        String path = update.get("updateurl").getAsString().replace("{base}", "");
        try {
            StringBuilder hash = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(updatePackage(path))) hash.append(String.format("%02x", b));
            update.addProperty("hash", hash.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        call.answer(200, 1, "", update);
    }

    /** One page (page from 1, row items) in the app's page envelope {page, count, total, pageTotal, list}. */
    static JsonObject page(List<? extends JsonElement> all, int page, int row) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = (page - 1) * row; i < Math.min(all.size(), page * row); i++) list.add(all.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("count", list.size());
        result.addProperty("total", all.size());
        result.addProperty("pageTotal", (all.size() + row - 1) / row);
        result.add("list", list);
        return result;
    }

    /**
     * A web page of the app's site in its plainest form: its name, and a button that calls the
     * app back through the "toApp" bridge, as the site's pages do.
     */
    private void page(Call call) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + call.path + "</title></head><body>"
                + "<h1>" + call.path + "</h1><p>" + call.params + "</p>"
                + "<button onclick=\"toApp.goBackToNative()\">返回</button></body></html>";
        call.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A solid PNG: the seed's colour and size for a known picture, grey-blue 200x200 for others. */
    private void picture(Call call, String path) throws IOException {
        JsonObject spec = images.has(path) ? images.getAsJsonObject(path) : new JsonObject();
        byte[] png = pictures.computeIfAbsent(path, p -> solidPng(
                spec.has("width") ? spec.get("width").getAsInt() : 200,
                spec.has("height") ? spec.get("height").getAsInt() : 200,
                Integer.parseInt((spec.has("color") ? spec.get("color").getAsString() : "#90A4AE").substring(1), 16)));
        call.send(200, "image/png", png);
    }

    private static byte[] solidPng(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) out.write(row);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeBytes);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Runs the server by hand: [port [seed file]]; prints the base URL. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Paths.get(args.length > 1 ? args[1] : SEED));
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        // the HTTP dispatcher thread keeps the JVM running until it is killed
    }
}
