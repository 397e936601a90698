// Stand-in for the app's back-end server (the API hosts and the static data and file hosts), which
// cannot be had here: an HTTP server on 127.0.0.1 answering what app.api's interfaces ask for,
// computed on each request from a data folder.
package fi.galrevel.pf.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Serves, from the data folder given at start:
 * <ul>
 * <li>{@code /api/safety-notice/json}, {@code /api/support-material/json},
 * {@code /api/notification-of-shortage-documents/json}: a quoted JSON string with the absolute
 * URL of the matching data file on this server, built from the request's Host;</li>
 * <li>{@code /data/safety-notices.json}, {@code /data/support-materials.json},
 * {@code /data/shortage-notifications.json}: the files {@code safety-notices.xml},
 * {@code support-materials.xml} and {@code shortage-notifications.xml} turned into the JSON that
 * an XML-to-JSON conversion gives (attributes as {@code @name}, text beside attributes as
 * {@code #text}, CDATA as {@code #cdata-section}); an element named like its parent without the
 * trailing "s" is always in an array, so lists stay arrays with one entry or none; the text of a
 * {@code URL} or {@code Language} element without a scheme is a file of this server and becomes
 * its absolute URL;</li>
 * <li>the database under {@code /api/v1/}, from {@code documents.json} (an array of the app's
 * documents, each with a {@code changed} time such as {@code 2026-12-01T10:00:00Z}),
 * {@code deleted-documents.json} (an array of {@code {"documentId", "type", "deleted"}}),
 * {@code manufacturers.json} and {@code subsection-headings.json} (arrays); a missing file is an
 * empty array. The dates in the paths are milliseconds since the epoch. {@code spcdelta} and
 * {@code spcdeltacount} count documents of type {@code spc} changed after the date,
 * {@code nospcdelta} and {@code nospcdeltacount} those of any other type; {@code deletedspc} and
 * {@code deletednospc} give the ids deleted after it; {@code realm/{version}} gives the URL of
 * {@code /data/database-{version}.json}, every document as one array, the same format as a delta;
 * {@code storageendpoint} gives this server's own root, where the images are, with no trailing
 * slash (the app joins it to an image's uri with one);</li>
 * <li>any other path: the file at that path under the folder's {@code files/}, with its exact
 * Content-Length and no compression.</li>
 * </ul>
 * Everything else, and a data file missing from the folder, is 404. Any Authorization header is
 * accepted.
 */
public final class BackendServer implements Closeable {

    private static final String[][] NOTICE_FILES = {
            {"safety-notice", "safety-notices"},
            {"support-material", "support-materials"},
            {"notification-of-shortage-documents", "shortage-notifications"},
    };

    private final File dataFolder;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private BackendServer(File dataFolder, int port) throws IOException {
        this.dataFolder = dataFolder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /**
     * Starts serving dataFolder on 127.0.0.1; port 0 takes a free port.
     */
    public static BackendServer start(File dataFolder, int port) throws IOException {
        return new BackendServer(dataFolder, port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The value for the app's {@code pf.server} setting, e.g. {@code http://127.0.0.1:8080}.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            for (String[] notice : NOTICE_FILES) {
                if (path.equals("/api/" + notice[0] + "/json")) {
                    String url = origin(exchange) + "/data/" + notice[1] + ".json";
                    sendJson(exchange, new JsonPrimitive(url));
                    return;
                }
                if (path.equals("/data/" + notice[1] + ".json")) {
                    File xml = new File(dataFolder, notice[1] + ".xml");
                    if (!xml.isFile()) {
                        notFound(exchange);
                        return;
                    }
                    sendJson(exchange, xmlToJson(xml, origin(exchange)));
                    return;
                }
            }
            if (path.startsWith("/api/v1/") || path.startsWith("/data/database-")) {
                JsonElement answer = database(path, origin(exchange));
                if (answer != null) {
                    sendJson(exchange, answer);
                    return;
                }
            }
            if (!path.startsWith("/api/") && !path.startsWith("/data/")) {
                sendFile(exchange, path);
                return;
            }
            notFound(exchange);
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * The answer of a database path, or null for a path that is none.
     */
    private JsonElement database(String path, String origin) throws IOException {
        String[] parts = path.replaceFirst("^/api/v1/", "").split("/");
        String name = parts[0];
        if (path.startsWith("/data/database-")) {
            return read("documents.json");
        }
        if (parts.length == 1) {
            switch (name) {
                case "manufacturer":
                    return read("manufacturers.json");
                case "subsectionHeading":
                    return read("subsection-headings.json");
                case "storageendpoint":
                    JsonObject endpoint = new JsonObject();
                    endpoint.addProperty("endpoint", origin);
                    return endpoint;
                default:
                    return null;
            }
        }
        if (parts.length != 2) {
            return null;
        }
        if (name.equals("realm")) {
            JsonObject uri = new JsonObject();
            uri.addProperty("uri", origin + "/data/database-" + Integer.parseInt(parts[1]) + ".json");
            return uri;
        }
        long since = Long.parseLong(parts[1]);
        boolean spc = name.startsWith("spc") || name.equals("deletedspc");
        if (name.equals("deletedspc") || name.equals("deletednospc")) {
            JsonArray ids = new JsonArray();
            for (JsonElement deleted : read("deleted-documents.json")) {
                if (matches(deleted.getAsJsonObject(), spc, "deleted", since)) {
                    ids.add(deleted.getAsJsonObject().get("documentId"));
                }
            }
            return ids;
        }
        if (!name.matches("(no)?spcdelta(count)?")) {
            return null;
        }
        JsonArray changed = new JsonArray();
        for (JsonElement document : read("documents.json")) {
            if (matches(document.getAsJsonObject(), spc, "changed", since)) {
                changed.add(document);
            }
        }
        return name.endsWith("count") ? new JsonPrimitive(changed.size()) : changed;
    }

    /**
     * Whether the entry is of the asked kind (spc, or any other type) and its date is after since.
     */
    private static boolean matches(JsonObject entry, boolean spc, String dateKey, long since) {
        boolean isSpc = entry.has("type") && "spc".equals(entry.get("type").getAsString());
        return isSpc == spc && Instant.parse(entry.get(dateKey).getAsString()).toEpochMilli() > since;
    }

    private JsonArray read(String name) throws IOException {
        File file = new File(dataFolder, name);
        if (!file.isFile()) {
            return new JsonArray();
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonArray();
    }

    /**
     * Scheme, host and port the client used, so the links it gets back lead to this same server.
     */
    private String origin(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + getPort());
    }

    private void sendFile(HttpExchange exchange, String path) throws IOException {
        File root = new File(dataFolder, "files").getCanonicalFile();
        File file = new File(root, path).getCanonicalFile();
        if (!file.isFile() || !file.toPath().startsWith(root.toPath())) {
            notFound(exchange);
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    private void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8",
                new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // -1 tells HttpServer there is no body; 0 would make it chunked.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static JsonObject xmlToJson(File xml, String origin) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setCoalescing(false);
        Element root = factory.newDocumentBuilder().parse(xml).getDocumentElement();
        JsonObject json = new JsonObject();
        json.add(root.getTagName(), convert(root, origin));
        return json;
    }

    private static JsonElement convert(Element element, String origin) {
        JsonObject object = new JsonObject();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            object.addProperty("@" + attribute.getName(), attribute.getValue());
        }
        Map<String, List<Element>> children = new LinkedHashMap<>();
        StringBuilder text = new StringBuilder();
        StringBuilder cdata = null;
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                children.computeIfAbsent(node.getNodeName(), k -> new ArrayList<>()).add((Element) node);
            } else if (node.getNodeType() == Node.CDATA_SECTION_NODE) {
                cdata = (cdata == null ? new StringBuilder() : cdata).append(node.getNodeValue());
            } else if (node.getNodeType() == Node.TEXT_NODE) {
                text.append(node.getNodeValue());
            }
        }
        String value = text.toString().trim();
        if (!value.isEmpty() && ("URL".equals(element.getTagName()) || "Language".equals(element.getTagName()))
                && !value.contains("://")) {
            value = origin + "/" + value.replaceFirst("^/+", "");
        }
        String itemName = element.getTagName().endsWith("s")
                ? element.getTagName().substring(0, element.getTagName().length() - 1) : null;
        if (children.isEmpty() && cdata == null && object.size() == 0) {
            if (itemName != null && value.isEmpty()) {
                // An empty list wrapper still holds its (empty) list.
                object.add(itemName, new JsonArray());
                return object;
            }
            return new JsonPrimitive(value);
        }
        for (Map.Entry<String, List<Element>> entry : children.entrySet()) {
            if (entry.getValue().size() == 1 && !entry.getKey().equals(itemName)) {
                object.add(entry.getKey(), convert(entry.getValue().get(0), origin));
            } else {
                JsonArray array = new JsonArray();
                for (Element child : entry.getValue()) {
                    array.add(convert(child, origin));
                }
                object.add(entry.getKey(), array);
            }
        }
        if (cdata != null) {
            object.addProperty("#cdata-section", cdata.toString());
        }
        if (!value.isEmpty()) {
            object.addProperty("#text", value);
        }
        return object;
    }

    /**
     * {@code BackendServer <data folder> [port]}: serves the folder on 127.0.0.1 until stopped.
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: BackendServer <data folder> [port]");
            System.exit(2);
        }
        BackendServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + args[0] + " at " + server.getUrl()
                + " (start the app with -Dpf.server=" + server.getUrl() + ")");
    }
}
