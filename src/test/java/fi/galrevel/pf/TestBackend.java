/*
 * Starts the local back end on a free port and points the app's back-end URL property at it. stop
 * clears that property and shuts the server down.
 */
package fi.galrevel.pf;

import app.api.BackendUrl;

import fi.galrevel.pf.server.BackendServer;

import java.io.File;
import java.io.IOException;

/**
 * The back-end stand-in serving a test's data folder on a free port, with the app's API setting
 * pointed at it until the test stops it.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static BackendServer start(File dataFolder) throws IOException {
        // Port 0 lets the system choose a free port; getUrl then reports the address actually
        // used.
        BackendServer server = BackendServer.start(dataFolder, 0);
        System.setProperty(BackendUrl.SERVER_PROPERTY, server.getUrl());
        return server;
    }

    public static void stop(BackendServer server) {
        // Cleared before the server is closed, so nothing reads a URL for a server that is already
        // gone.
        System.clearProperty(BackendUrl.SERVER_PROPERTY);
        server.close();
    }
}
