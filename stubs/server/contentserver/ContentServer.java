/*
 * Stand-in for the app's content server, which cannot be had here. It answers the routes the app
 * calls (validation, ad ids, both catalogs, slider, channel images) on the loopback address from
 * the plain files in stubs/server/data/. The catalog and slider answers are encrypted at request
 * time the way Utils.decrypt reads them: AES/CBC/PKCS5Padding with key = IV = the UTF-8 bytes of
 * the first 16 chars of the app's key, then standard Base64.
 *
 * Run from the project root: java stubs/server/contentserver/ContentServer.java
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ContentServer {
    public static final int PORT = 18089;
    static final String KEY = "3r3wegw/32$@#$@#";
    static final Path DATA = Paths.get("stubs", "server", "data");

    private final HttpServer server;
    private volatile boolean valid = true;

    private ContentServer(HttpServer server) {
        this.server = server;
    }

    public static ContentServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer cs = new ContentServer(http);
        http.createContext("/", cs::handle);
        http.start();
        return cs;
    }

    public void stop() {
        server.stop(0);
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            switch (path) {
                case "/validation":
                    send(ex, 200, "application/json", ("{\"is_valid\": " + valid + "}").getBytes(StandardCharsets.UTF_8));
                    return;
                case "/appinfo":
                    send(ex, 200, "application/json", Files.readAllBytes(DATA.resolve("appinfo.json")));
                    return;
                case "/categories":
                case "/channels":
                case "/categories2":
                case "/channels2":
                case "/slider":
                    String json = new String(Files.readAllBytes(DATA.resolve(path.substring(1) + ".json")), StandardCharsets.UTF_8);
                    send(ex, 200, "application/json", encrypt(json).getBytes(StandardCharsets.UTF_8));
                    return;
                default:
                    if (path.startsWith("/images/") && path.length() > "/images/".length()) {
                        send(ex, 200, "image/png", Files.readAllBytes(DATA.resolve("placeholder.png")));
                    } else {
                        ex.sendResponseHeaders(404, -1);
                    }
            }
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    static String encrypt(String plain) throws Exception {
        byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        start(PORT);
        System.out.println("ContentServer listening on http://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }
}
