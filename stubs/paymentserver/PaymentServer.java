/*
 * Stand-in for the payment site the zarinpal_payment activity reaches at
 * http://payment-server.example/JERIB4/... (ZARINPAL/index.php, ZARINPAL/verify.php, date.php,
 * insert.php). It is a billing service, so it always answers UNPAID: verify.php gives status
 * "21" (the app's "no payment was made for this transaction"), and nothing here can change that.
 *
 * The app's URLs stay as written; the JVM reaches this server through its standard proxy
 * settings: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT. A proxied request carries the
 * absolute URL; getRequestURI().getPath() gives the path, so plain requests work too.
 *
 * Run: javac -d target/ps stubs/paymentserver/PaymentServer.java
 *      java -cp target/ps paymentserver.PaymentServer 8089
 */
package paymentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class PaymentServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = start(port);
        System.out.println("payment server stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and returns it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", PaymentServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            switch (path) {
                case "/JERIB4/ZARINPAL/index.php":
                    String amount = escape(param(ex.getRequestURI().getRawQuery(), "Amount"));
                    send(ex, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                            + "<title>ZarinPal</title></head><body><h1>Payment</h1><p>Amount: "
                            + amount + "</p></body></html>");
                    break;
                case "/JERIB4/ZARINPAL/verify.php":
                    send(ex, 200, "application/json", "[{\"Status\":\"21\",\"Kod_Tarakonesh\":\"0\"}]");
                    break;
                case "/JERIB4/date.php":
                    send(ex, 200, "text/plain",
                            LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
                    break;
                case "/JERIB4/insert.php":
                    if (method.equals("POST")) send(ex, 200, "text/plain", "OK");
                    else send(ex, 405, "text/plain", "POST only");
                    break;
                default:
                    send(ex, 404, "text/plain", "Not found");
            }
        }
    }

    private static String param(String query, String name) {
        if (query == null) return "";
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
