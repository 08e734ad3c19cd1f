// Stand-in for the bank's server, login only: a fresh session id for its own user id and password.
package bank;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.UUID;

import com.sun.net.httpserver.HttpServer;

public class BankServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("BankServer on 127.0.0.1:" + args[0]);
    }

    public static HttpServer start(int port, String userId, String password) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Charset charset = Charset.forName(type.substring(type.indexOf("charset=") + 8));
            String request = new String(exchange.getRequestBody().readAllBytes(), charset);
            // Every request at any path is answered as a login, whatever its TransCode, and the
            // credentials are matched as literal text in the decoded request.
            boolean own = request.contains("<UserId>" + userId + "</UserId><Password>" + password + "</Password>");
            String reply = "<?xml version=\"1.0\" encoding=\"" + charset.name() + "\"?><Root><Head>"
                    + (own ? "<RetCode>0</RetCode><RetMsg>登录成功</RetMsg></Head><Body><SessionId>" + UUID.randomUUID() + "</SessionId>"
                            : "<RetCode>1</RetCode><RetMsg>用户名或密码错误</RetMsg></Head><Body>")
                    + "</Body></Root>";
            byte[] bytes = reply.getBytes(charset);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
