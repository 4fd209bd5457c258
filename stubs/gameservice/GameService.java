/*
 * Stand-in for the game's server at api.game-service.example, which isn't had here: a loopback HTTP
 * server for the SDK's init and verifyIdcard calls, reached through http.proxyHost and http.proxyPort.
 */
package gameservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.util.*;

public final class GameService {
    final HttpServer server;

    /** The init switches, and each known person's ID card by name. */
    public GameService(int realName, int antiAddiction, int holiday, int realNameUseApi, Map<String, String> people) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/api/index/init", exchange -> reply(exchange, "\"real_name\":" + realName
                + ",\"anti_addiction\":" + antiAddiction + ",\"holiday\":" + holiday + ",\"real_name_use_api\":" + realNameUseApi));
        server.createContext("/api/index/verifyIdcard", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
                String[] field = pair.split("=", 2);
                form.put(field[0], URLDecoder.decode(field[1], "UTF-8"));
            }
            boolean valid = form.get("id_card").equals(people.get(form.get("real_name")));
            reply(exchange, "\"valid\":" + (valid ? 1 : 0));
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, String data) throws IOException {
        byte[] body = ("{\"code\":0,\"data\":{" + data + "}}").getBytes("UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
