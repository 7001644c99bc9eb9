// Stand-in for the public-address lookup service that the device-info dialog asks (it cannot be had
// here): an HTTP server on 127.0.0.1 that answers each request with the address it came from, as
// JSON {"ip": "..."}. README's start command and the tests start it and point the app's
// "device_info_url" setting at it. Run alone: java lookup.AddressLookupServer [port].
package lookup;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class AddressLookupServer {
    private final HttpServer server;

    public AddressLookupServer(int port) throws IOException {
        // Binds loopback only, so the echoed address is always a loopback one, never a public
        // address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("{\"ip\": \"" + exchange.getRemoteAddress().getAddress().getHostAddress() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to give the "device_info_url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/json";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new AddressLookupServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765).url());
    }
}
