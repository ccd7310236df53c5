// A plain stand-in for the sign-in service that the library talks to, not the service itself: it
// answers each path of the library's API (service/ApiService.java) with JSON computed from the
// request, keeping the client secrets it issued in memory. JDK only:
//   java stubs/SignInStub.java [port] [appId]      (defaults 8089 and 1, the library's settings)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class SignInStub {

    private static final Set<String> ISSUED_SECRETS = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        int appId = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> answer(exchange, port, appId));
        server.start();
        System.out.println("Sign-in stand-in on http://localhost:" + port + "/");
    }

    private static void answer(HttpExchange exchange, int port, int appId) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/captcha")) {
            send(exchange, "image/png", captcha());
            return;
        }
        String json;
        switch (path) {
            case "/getContextUrl":
                json = "{" + status(0, "", "NONE") + ",\"contextUrlAppIdContextList\":[{\"appId\":" + appId
                        + ",\"appName\":\"App " + appId + "\",\"contextUrl\":\"http://localhost:" + port + "/app/" + appId + "\"}]}";
                break;
            case "/authorizeClient":
            case "/authorizeClientResult":
                String secret = field(request, "clientSecret");
                json = secret != null && ISSUED_SECRETS.remove(secret) ? login() : "{" + status(0, "", "EXIT") + "}";
                break;
            case "/updateEmail":
            case "/saveDigitalId":
                String email = field(request, "email");
                json = email != null && email.contains("@")
                        ? "{" + status(0, email + " adresine doğrulama e-postası gönderildi.", "NONE") + ",\"email\":\"" + email + "\"}"
                        : "{" + status(1, "Geçersiz e-posta adresi: " + email, "NONE") + "}";
                break;
            case "/getLoginType":
                String entryEmail = field(request, "email");
                String msisdn = field(request, "msisdn");
                String captcha = field(request, "captcha");
                boolean showCaptcha = captcha == null || captcha.isEmpty();
                json = "{" + status(0, showCaptcha ? "" : "Giriş türü: " + (entryEmail != null ? "e-posta" : "GSM"), "NONE")
                        + ",\"loginTypeDetail\":\"" + (entryEmail != null ? "EMAIL" : "GSM") + "\""
                        + (entryEmail != null ? ",\"email\":\"" + entryEmail + "\"" : ",\"msisdn\":\"" + msisdn + "\"")
                        + ",\"showCaptcha\":" + showCaptcha + "}";
                break;
            case "/mcResult":
                json = login();
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        send(exchange, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A login: a new token and a new client secret, which a later authorize accepts once.
     */
    private static String login() {
        String secret = UUID.randomUUID().toString();
        ISSUED_SECRETS.add(secret);
        return "{" + status(0, "", "CONTINUE_LOGIN") + ",\"loginToken\":\"" + UUID.randomUUID() + "\",\"clientSecret\":\"" + secret + "\"}";
    }

    private static String status(int code, String message, String flowType) {
        return "\"resultStatus\":{\"resultCode\":" + code + ",\"resultMessage\":\"" + message + "\",\"flowType\":\"" + flowType + "\"}";
    }

    /**
     * The string value of a top-level field of the request's JSON, or null.
     */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] captcha() throws IOException {
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        Random random = new Random();
        for (int x = 8; x < 112; x += 16) {
            g.setColor(new Color(random.nextInt(0x808080)));
            g.fillRect(x, 8 + random.nextInt(8), 10, 16);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("application") ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
