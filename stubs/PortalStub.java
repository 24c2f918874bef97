// Stand-in for the app's PHP web API (portal.example and tag-service.example), which can't be had
// here. It answers only the endpoints that the app's code calls, computing each answer from the
// data file (setting stub.data, default stubs/data.json) and from what was posted to it, which it
// keeps in memory. HTTPS on 127.0.0.1:443 with the key pair that build/resources.sh makes
// (setting stub.keystore); the tests point the app's host names here with a hosts file.
// Run: java -cp <gson jar> stubs/PortalStub.java

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PortalStub {
    /** The data file: products, sites, inspectors, forms, inspections, registrations, images. */
    static class Data {
        List<Map<String, String>> products, inspectors, forms, inspections, registrations;
        List<String> sites;
        Map<String, String> images;
    }

    static final Gson GSON = new Gson();
    static Data data;

    public static void main(String[] args) throws Exception {
        try (Reader reader = new FileReader(System.getProperty("stub.data", "stubs/data.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        }
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/tls/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", PortalStub::handle);
        server.start();
        System.out.println("stub: listening on https://127.0.0.1:443");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        System.out.println("stub: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            if (path.startsWith("/service/Angul/images/")) {
                image(exchange, name);
                return;
            }
            Object answer = answer(path.startsWith("/service/Angul/api/") || name.equals("UserAccess_product_details.php") ? name : "", q);
            if (answer == null) {
                send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
            } else {
                String body = answer instanceof String ? (String) answer : GSON.toJson(answer);
                send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static synchronized Object answer(String endpoint, Map<String, String> q) {
        switch (endpoint) {
            case "get_category.php":
                return distinct(data.products, p -> true, "product_category");
            case "get_sub_category.php":
                return distinct(data.products, p -> p.get("product_category").equals(q.get("f1")), "sub_category");
            case "get_product_name.php":
                return distinct(data.products, p -> p.get("product_category").equals(q.get("f1"))
                        && p.get("sub_category").equals(q.get("f2")), "product_brand_name");
            case "get_system_uid.php":
                return distinct(data.products, p -> p.get("product_category").equals(q.get("f1"))
                        && p.get("sub_category").equals(q.get("f2"))
                        && p.get("product_brand_name").equals(q.get("f3")), "system_uid");
            case "Get_product_details.php":
                return where(data.products, "system_uid", q.get("f3"));
            case "GetSiteNameDetails.php":
                return data.sites.stream().map(s -> Map.of("site_name", s)).collect(Collectors.toList());
            case "updateppe_registration.php":
                return register(q);
            case "get_form_no.php":
                return data.forms.stream().filter(f -> f.get("product_category").equals(q.get("f1"))
                                && f.get("sub_category").equals(q.get("f2"))
                                && f.get("form_name").equals(q.get("f3"))
                                && f.get("product_name").equals(q.get("f4")))
                        .map(f -> Map.of("inspe_form_number", f.get("inspe_form_number")))
                        .collect(Collectors.toList());
            case "GetInspectorProfile.php":
                return where(data.inspectors, "insp_id", q.get("f1"));
            case "UpdateProfile.php":
                List<Map<String, String>> inspector = where(data.inspectors, "insp_id", q.get("f2"));
                inspector.forEach(i -> i.put("password", q.get("f1")));
                return Map.of("success", inspector.isEmpty() ? 0 : 1);
            case "GetInspectionDataSerial.php":
                return where(data.inspections, "ser_no", q.get("f1"));
            case "dateTesting.php":
                return where(data.products, "ser_no", q.get("f1")).stream()
                        .map(p -> Map.of("Inspection_Status", p.get("Inspection_Status"),
                                "Product_Status", p.get("Product_Status"), "Statusd", p.get("Statusd")))
                        .collect(Collectors.toList());
            case "UserAccess_product_details.php":
                List<Map<String, String>> rows = productRows(q.get("pid"));
                return rows.isEmpty() ? "" : rows;
            default:
                return null;
        }
    }

    /** f1..f8: tag id, serial, activation date, system uid, site, user id, lat, lng. */
    static Map<String, Object> register(Map<String, String> q) {
        String tagId = q.get("f1");
        if (!where(data.registrations, "tag_id", tagId).isEmpty()) {
            return Map.of("success", 0, "message", "Tag Id " + tagId + " is already registered");
        }
        String[] keys = {"tag_id", "ser_no", "activation_date", "system_uid", "site_name", "user_id", "lat", "lng"};
        Map<String, String> registration = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            registration.put(keys[i], q.getOrDefault("f" + (i + 1), ""));
        }
        data.registrations.add(registration);
        return Map.of("success", 1, "message", "Tag Id " + tagId + " registered");
    }

    /** The registrations of a serial joined with its product and its last (first listed) inspection date. */
    static List<Map<String, String>> productRows(String serial) {
        String[] keys = {"tag_id", "ser_no", "product_category", "sub_category", "product_brand_name", "product_name",
                "certification", "product_description", "product_code", "product_shelf_life", "product_usage_life",
                "product_inspe_frequency", "product_image", "site_name", "certification_image", "activation_date",
                "insp_dated"};
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> registration : where(data.registrations, "ser_no", serial)) {
            Map<String, String> source = new HashMap<>();
            where(data.products, "ser_no", serial).forEach(source::putAll);
            where(data.inspections, "ser_no", serial).forEach(i -> source.putIfAbsent("insp_dated", i.get("insp_dated")));
            source.putAll(registration);
            Map<String, String> row = new LinkedHashMap<>();
            for (String key : keys) {
                row.put(key, source.getOrDefault(key, ""));
            }
            for (int i = 1; i <= 30; i++) {
                row.put("specification" + i, source.getOrDefault("specification" + i, ""));
            }
            for (int i = 1; i <= 10; i++) {
                row.put("other" + i, source.getOrDefault("other" + i, ""));
            }
            rows.add(row);
        }
        return rows;
    }

    /** The records whose key holds that value; products get every specification, "" where none. */
    static List<Map<String, String>> where(List<Map<String, String>> records, String key, String value) {
        List<Map<String, String>> found = records.stream().filter(r -> value != null && value.equals(r.get(key)))
                .collect(Collectors.toList());
        if (records == data.products) {
            found.forEach(p -> {
                for (int i = 1; i <= 30; i++) {
                    p.putIfAbsent("specification" + i, "");
                }
            });
        }
        return found;
    }

    static List<Map<String, String>> distinct(List<Map<String, String>> records,
                                              Predicate<Map<String, String>> filter, String key) {
        // A record without that key (a brand with no uid yet) adds no value.
        Set<String> values = records.stream().filter(filter).map(r -> r.get(key)).filter(v -> v != null)
                .collect(Collectors.toCollection(LinkedHashSet::new));
        return values.stream().map(v -> Map.of(key, v)).collect(Collectors.toList());
    }

    static void image(HttpExchange exchange, String name) throws IOException {
        String colour = data.images.get(name);
        if (colour == null) {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(colour));
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
