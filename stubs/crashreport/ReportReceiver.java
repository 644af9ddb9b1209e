// Stand-in for the crash-report server (not part of this project): a small HTTP receiver on this
// machine that stores the body of each POST /report in a new file of its folder.
// Run: java stubs/crashreport/ReportReceiver.java [port] [folder]   (defaults 8765, crash-reports)
package crashreport;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ReportReceiver {
    public static HttpServer start(int port, Path folder) throws IOException {
        Files.createDirectories(folder);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/report", exchange -> {
            int status = 405;
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream body = exchange.getRequestBody()) {
                    Files.write(folder.resolve("report-" + System.nanoTime() + ".txt"), body.readAllBytes());
                }
                status = 204;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path folder = Paths.get(args.length > 1 ? args[1] : "crash-reports");
        start(port, folder);
        System.out.println("Receiving crash reports on http://127.0.0.1:" + port + "/report into " + folder);
    }
}
