// Stand-in for the earthquake and disaster data servers. It serves each JSON file it is given at
// "/" + the file's name without ".json" (dizhen.json at /dizhen), read anew on every request; a
// file that is missing answers 404.
// Start: java stubs/feed/FeedServer.java PORT FILE... (the app reads -Ddizhen.server=http://localhost:PORT)

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class FeedServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        for (int i = 1; i < args.length; i++) {
            Path file = Path.of(args[i]);
            String path = "/" + file.getFileName().toString().replaceFirst("\\.json$", "");
            server.createContext(path, exchange -> {
                if (!Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] body = Files.readAllBytes(file);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            });
        }
        server.start();
        System.out.println("FeedServer: http://localhost:" + server.getAddress().getPort());
    }
}
