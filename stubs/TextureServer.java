/*
 * Stand-in for the web hosts that the programs load their images from (textures.example,
 * images.example, media.example, assets.example and the like), which can't be reached.
 * It is a small HTTP server on 127.0.0.1 that answers GET with the file of that name from
 * stubs/textures/ (blank placeholder images), and 404 for a name it doesn't hold.
 * The programs reach it as their HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 *
 * Run: java stubs/TextureServer.java [port]   (port 8642 if none is given)
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class TextureServer
{
  static final Path FOLDER = Paths.get("stubs", "textures");

  public static HttpServer start(int port) throws IOException
  {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange ->
    {
      // a proxied request names the whole URL; the file is its last path segment
      String path = exchange.getRequestURI().getPath();
      Path file = FOLDER.resolve(path.substring(path.lastIndexOf('/') + 1));
      boolean found = exchange.getRequestMethod().equals("GET") && !path.endsWith("/")
          && Files.isRegularFile(file);
      byte[] body = found ? Files.readAllBytes(file) : new byte[0];
      exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
      try (OutputStream out = exchange.getResponseBody())
      {
        out.write(body);
      }
      System.out.println((found ? "200 " : "404 ") + exchange.getRequestURI());
    });
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException
  {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
    start(port);
    System.out.println("texture stand-in on 127.0.0.1:" + port + ", serving " + FOLDER.toAbsolutePath());
  }
}
