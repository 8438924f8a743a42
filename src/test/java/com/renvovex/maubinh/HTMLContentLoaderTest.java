/*
 * Runs HTMLContentLoader's fetches against a small HTTP server that is started on loopback before
 * each test and stopped after it, and tests its two string helpers with no server at all. Only
 * /page has content. An unknown path and a closed port give the failures, and the tests expect
 * them as the plain java.net exceptions.
 */
package com.renvovex.maubinh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

public class HTMLContentLoaderTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the base URL below reads back the one it
        // picked.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            byte[] body = "<html>ok</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void fetchesThePageAndTheServerInformation() throws Throwable {
        assertEquals("<html>ok</html>", HTMLContentLoader.getHtmlContent(base + "/page"));
        assertEquals("<html>ok</html>", HTMLContentLoader.getServerInformation(base + "/page"));
    }

    @Test(expected = FileNotFoundException.class)
    public void aMissingPageFailsWithItsOwnException() throws Throwable {
        // With no context for this path the server answers 404, which must come out as
        // FileNotFoundException.
        HTMLContentLoader.getHtmlContent(base + "/none");
    }

    @Test(expected = ConnectException.class)
    public void anAddressWhereNothingListensFails() throws Throwable {
        int port;
        // A free port is taken and released at once, so nothing listens there and the connect is
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HTMLContentLoader.getServerInformation("http://127.0.0.1:" + port + "/");
    }

    @Test
    public void splitsOnTheSeparatorTakenLiterally() throws Throwable {
        // Read as a regular expression, "|" would split between every character and give a, |, b,
        // |, c.
        assertArrayEquals(new String[]{"a", "b", "c"}, HTMLContentLoader.getComponentFromString("a|b|c", "|"));
    }

    @Test
    public void readsATagValueOrNull() throws Throwable {
        assertEquals("1.2", HTMLContentLoader.getTagValue("<v>1.2</v><w>x</w>", "v"));
        assertNull(HTMLContentLoader.getTagValue("<v>1.2</v>", "w"));
    }
}
