// Part of the stand-in for the app's REST server (stubs/server): the HTTP server, the endpoint registry and the session rule.
package fosserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Serves POST /api/fos/{v}/{Name} with a JSON object body on 127.0.0.1. Login and ForgotPassword
 * need no session; every other endpoint needs a "Token" and "LoginId" of a logged-in user.
 */
public class FosServer
{
    public interface Handler
    {
        JsonObject call(JsonObject req, State.User user) throws Exception;
    }

    private static final String PREFIX = "/api/fos/";
    private static final Set<String> OPEN = Set.of("Login", "ForgotPassword");

    public final State state;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;
    /** Prints one line per call when true (main sets it). */
    public boolean verbose;

    public FosServer(State state)
    {
        this.state = state;
        Account.register(this);
        Retailers.register(this);
        Orders.register(this);
        Reports.register(this);
    }

    public void handle(String name, Handler h)
    {
        handlers.put(name, h);
    }

    /** Starts a server over freshly seeded state on 127.0.0.1:port (0 = a free port). */
    public static FosServer start(int port)
    {
        FosServer s = new FosServer(State.load());
        s.listen(port);
        return s;
    }

    public void listen(int port)
    {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::exchange);
        http.start();
    }

    public int port()
    {
        return http.getAddress().getPort();
    }

    public void stop()
    {
        http.stop(0);
    }

    /** Answers one request body as the endpoint name would; used by exchange and usable from tests. */
    public JsonObject call(String name, JsonObject req)
    {
        JsonObject reply;
        Handler h = handlers.get(name);
        if (h == null) return Json.fail("Unknown endpoint " + name);
        synchronized (state) {
            State.User user = null;
            if (!OPEN.contains(name)) {
                user = state.session(Json.str(req, "Token"), Json.str(req, "LoginId"));
                if (user == null) {
                    reply = new JsonObject();
                    reply.addProperty("ResponseMsg", "relogin");
                    reply.addProperty("ErrorMsg", "Session expired, please login again");
                    return reply;
                }
            }
            try {
                reply = h.call(req, user);
            } catch (Exception e) {
                reply = Json.fail(e.getMessage() == null ? e.toString() : e.getMessage());
            }
        }
        if (!reply.has("ResponseMsg")) reply.addProperty("ResponseMsg", "true");
        if (!reply.has("ErrorMsg")) reply.addProperty("ErrorMsg", "");
        return reply;
    }

    private void exchange(HttpExchange ex) throws IOException
    {
        try {
            String path = ex.getRequestURI().getPath();
            int code = 200;
            JsonObject reply;
            if (!path.startsWith(PREFIX) || path.indexOf('/', PREFIX.length()) < 0) {
                code = 404;
                reply = Json.fail("Not found " + path);
            } else {
                String name = path.substring(path.lastIndexOf('/') + 1);
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject req;
                try {
                    JsonElement e = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                    req = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    req = null;
                }
                reply = req == null ? Json.fail("Bad JSON body") : call(name, req);
                if (verbose) System.out.println(name + " -> " + Json.str(reply, "ResponseMsg") + " " + Json.str(reply, "ErrorMsg"));
            }
            byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    public static void main(String[] args)
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        FosServer s = new FosServer(State.load());
        s.verbose = true;
        s.listen(port);
        System.out.println("fosserver listening on http://127.0.0.1:" + s.port() + "/api/fos/1.0/");
    }
}
