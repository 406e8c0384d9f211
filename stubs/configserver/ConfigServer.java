/*
 * Stand-in for the app's config server: a loopback HTTP server that answers the status request
 * (?version_code=N) from a data file. Below min_version_code the status is "update", with a
 * redirect_url set it is "redirect", else "success"; the ad settings go along with every answer.
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {
    public final HttpServer server;

    /** Listens on this machine at the port and path of url, the app's config_url. */
    public ConfigServer(String url, final Path dataFile) throws IOException {
        URI uri = URI.create(url);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        server.createContext(uri.getPath(), new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }

            public void answer(HttpExchange exchange) throws IOException, JSONException {
                JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
                int versionCode = Integer.parseInt(exchange.getRequestURI().getQuery().replace("version_code=", ""));
                String status = versionCode < data.getInt("min_version_code") ? "update"
                        : data.getString("redirect_url").isEmpty() ? "success" : "redirect";
                byte[] body = new JSONObject()
                        .put("status", status)
                        .put("update_url", data.getString("update_url"))
                        .put("redirect_url", data.getString("redirect_url"))
                        .put("extra_data", data.getJSONObject("extra_data"))
                        .put("settings", data.getJSONObject("settings"))
                        .toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public void stop() { server.stop(0); }
}
