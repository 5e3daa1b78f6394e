/*
 * Stand-in for the fest's server (www.festapp.example/app/...), which can't be had here.
 * It answers dashapp.php and fetch_checkin_details.php from stubs/festdata.json, for the uid
 * asked (case-insensitive), as {"result":[...]}; an unknown uid gets an empty result.
 * It listens on 127.0.0.1:80; stubs/hosts points www.festapp.example at it.
 */
package festserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FestServer {

    public static HttpServer start() throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/festdata.json")), StandardCharsets.UTF_8));
        JSONArray participants = data.getJSONArray("participants");
        JSONArray checkins = data.getJSONArray("checkins");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/app/dashapp.php", exchange -> answer(exchange, participants));
        server.createContext("/app/fetch_checkin_details.php", exchange -> answer(exchange, checkins));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, JSONArray rows) throws IOException {
        String uid = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("uid=")) uid = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
        }
        byte[] body;
        try {
            JSONArray result = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getString("uid").equalsIgnoreCase(uid)) result.put(rows.getJSONObject(i));
            }
            body = new JSONObject().put("result", result).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
