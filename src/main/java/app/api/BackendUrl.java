/*
 * Resolves the back-end address to use: either the default as given, or the same path on the
 * server named by a system property.
 */
package app.api;

import java.net.URI;

/**
 * The back-end addresses in the code are the defaults. The system property {@code pf.server}
 * (e.g. {@code http://127.0.0.1:8080}) points all of them at another server: the path of each
 * default is kept and its scheme, host and port are replaced. It is read whenever a client is
 * built, so a server started later is still found.
 */
public final class BackendUrl {
    public static final String SERVER_PROPERTY = "pf.server";

    private BackendUrl() {
    }

    public static String of(String defaultUrl) {
        String server = System.getProperty(SERVER_PROPERTY, "");
        if (server.isEmpty()) {
            return defaultUrl;
        }
        // Only the raw path is kept, still percent-encoded. The default's query and fragment are
        // not carried over, and an opaque default with no path contributes nothing.
        String path = URI.create(defaultUrl).getRawPath();
        // Trailing slashes are stripped from the server first. A server value ending in "//" with
        // the path "/v1/docs" gives the server followed by a single "/v1/docs".
        return server.replaceAll("/+$", "") + (path == null ? "" : path);
    }
}
