package backend;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * One replacement server per test JVM on a free loopback port, with the app's base-URL setting pointed at it.
 * AppTestRunner keeps this package out of Robolectric's sandboxes, so every test sees the same server.
 */
public final class SharedServer {
    private static BackendServer server;

    private SharedServer() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("baarnet.base_url", server.baseUrl());
        }
        return server;
    }
}
