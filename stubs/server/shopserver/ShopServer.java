// Stand-in for the shop's server, for tests and local runs: the contract's endpoints, computed from catalogue.json.
package shopserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final int PAGE_SIZE = 10;
    private static final int WALLET = 50, CASH = 48, ONLINE = 49, CREDIT = 113;

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject catalogue;
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> markets = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> groups = new LinkedHashMap<>();
    private final Set<Integer> favouriteProducts = new HashSet<>();
    private final Set<Integer> favouriteMarkets = new HashSet<>();
    private final List<Address> addresses = new ArrayList<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private long credit;
    private int nextAddressId = 1, nextOrderId = 1, nextLineId = 1;

    private record Reply(int status, String type, byte[] body) {}
    private record Answer(String message, JsonObject results) {}
    private record Selection(int id, double count) {}
    private record Totals(long price, long discount, long tax, long payable) {}

    private static final class Address { int id; String text; boolean isDefault; }

    private static final class Line { int id, productId, rate; double count; long totalPrice; }

    private static final class Order {
        int id, paymentType, addressId; long payable, deliveryCost;
        String status = "unpaid", date, description, deliveryTime;
        final List<Line> lines = new ArrayList<>();
    }

    @SuppressWarnings("serial")
    private static final class Refusal extends RuntimeException { Refusal(String message) { super(message); } }

    @SuppressWarnings("serial")
    private static final class NotFound extends RuntimeException {}

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.url());
    }

    private ShopServer(int port) throws IOException {
        catalogue = loadCatalogue();
        index("groups", groups);
        index("markets", markets);
        index("products", products);
        JsonObject start = catalogue.getAsJsonObject("start");
        credit = start.get("credit").getAsLong();
        for (JsonElement text : start.getAsJsonArray("addresses")) addAddress(text.getAsString());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private static JsonObject loadCatalogue() throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream("/shopserver/catalogue.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/server/shopserver/catalogue.json"));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void index(String key, Map<Integer, JsonObject> into) {
        for (JsonElement e : catalogue.getAsJsonArray(key)) into.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            reply = route(exchange.getRequestMethod(), path.isEmpty() ? new String[0] : path.split("/"),
                    query(exchange.getRequestURI().getRawQuery()), body);
        } catch (NotFound e) {
            String what = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            reply = json(404, envelope(0, "Not found: " + what, new JsonObject()));
        } catch (RuntimeException e) {
            reply = json(500, envelope(0, "Server error: " + e, new JsonObject()));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private synchronized Reply route(String method, String[] segments, Map<String, String> query, String body) {
        StringBuilder shape = new StringBuilder(method);
        int id = 0;
        for (String s : segments) {
            if (s.matches("\\d{1,9}")) {
                id = Integer.parseInt(s);
                s = "#";
            }
            shape.append(' ').append(s);
        }
        String key = shape.toString();
        if (key.matches("GET images [\\w-]+\\.png")) return new Reply(200, "image/png", image(segments[1].replace(".png", "")));
        if (key.equals("GET bank #")) return bankPage(id);
        try {
            Answer a = switch (key) {
                case "GET products" -> productList(intParam(query, "group_id"));
                case "GET products #" -> new Answer("OK", obj("product", product(known(products, id, "product"))));
                case "POST products # favorite" -> toggle(favouriteProducts, known(products, id, "product"), "Product");
                case "POST markets # favorite" -> toggle(favouriteMarkets, known(markets, id, "market"), "Market");
                case "POST cart" -> cart(selections(parse(body)));
                case "GET addresses" -> addressList(intParam(query, "page"), "OK");
                case "POST addresses" -> newAddress(parse(body));
                case "GET app menu" -> new Answer("OK", obj("credit", credit));
                case "POST wallet charge" -> chargeWallet(parse(body));
                case "POST orders" -> createOrder(parse(body));
                case "POST orders # pay" -> pay(orders.get(known(orders, id, "order")), parse(body));
                case "GET orders #" -> new Answer("OK", obj("order", orderJson(orders.get(known(orders, id, "order")))));
                case "GET orders" -> orderList();
                case "POST orders # rate" -> rate(orders.get(known(orders, id, "order")), parse(body));
                default -> throw new NotFound();
            };
            return json(200, envelope(1, a.message(), a.results()));
        } catch (Refusal r) {
            return json(200, envelope(0, r.getMessage(), new JsonObject()));
        }
    }

    private Answer productList(int groupId) {
        JsonArray groupArray = new JsonArray();
        for (int g : groups.keySet()) groupArray.add(group(g));
        JsonArray productArray = new JsonArray();
        for (Map.Entry<Integer, JsonObject> e : products.entrySet()) {
            if (groupId == 0 || e.getValue().get("group").getAsInt() == groupId) productArray.add(product(e.getKey()));
        }
        return new Answer(productArray.size() + " products", obj("groups", groupArray, "products", productArray));
    }

    private Answer toggle(Set<Integer> favourites, int id, String what) {
        boolean on = !favourites.remove(id);
        if (on) favourites.add(id);
        return new Answer(what + (on ? " added to favourites" : " removed from favourites"), obj("status", on ? 1 : 0));
    }

    private Answer cart(List<Selection> selections) {
        Totals t = totals(selections);
        JsonObject cart = obj("total_price", whole(t.price()), "total_discount", whole(t.discount()), "total_tax", whole(t.tax()),
                "payable", whole(t.payable()), "date", LocalDate.now().format(DAY),
                "market", selections.isEmpty() ? null : market(products.get(selections.get(0).id()).get("market").getAsInt()));
        JsonArray items = new JsonArray();
        for (Selection s : selections) items.add(obj("product", product(s.id()), "count", number(s.count())));
        return new Answer(selections.isEmpty() ? "The basket is empty" : items.size() + " items", obj("cart", cart, "items", items));
    }

    private Answer addressList(int page, String message) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, addresses.size()); i++) {
            Address a = addresses.get(i);
            list.add(obj("id", a.id, "address", a.text, "is_default", a.isDefault ? 1 : 0, "delivery_cost", deliveryCost(a.text)));
        }
        return new Answer(message, obj("address", list));
    }

    private Answer newAddress(JsonElement body) {
        String text = text(field(body, "address")).trim();
        if (text.isEmpty()) throw new Refusal("Please enter an address");
        addAddress(text);
        return addressList((addresses.size() - 1) / PAGE_SIZE + 1, "Address saved");
    }

    private void addAddress(String text) {
        Address a = new Address();
        a.id = nextAddressId++;
        a.text = text;
        a.isDefault = addresses.isEmpty();
        addresses.add(a);
    }

    private int deliveryCost(String address) {
        for (JsonElement zone : catalogue.getAsJsonArray("delivery_zones")) {
            JsonObject z = zone.getAsJsonObject();
            if (address.toLowerCase().contains(z.get("keyword").getAsString().toLowerCase())) return z.get("cost").getAsInt();
        }
        return -1;
    }

    private Answer chargeWallet(JsonElement body) {
        long amount = asLong(field(body, "amount"), "amount");
        if (amount <= 0) throw new Refusal("The amount must be more than zero");
        credit += amount;
        return new Answer("Wallet charged with " + amount, obj("credit", credit));
    }

    private Answer createOrder(JsonElement body) {
        if (!body.isJsonObject()) throw new Refusal("Expected an order object");
        List<Selection> selections = selections(field(body, "items") == null ? new JsonArray() : field(body, "items"));
        if (selections.isEmpty()) throw new Refusal("The basket is empty");
        int addressId = field(body, "address_id") == null ? 0 : (int) asLong(field(body, "address_id"), "address_id");
        Address address = addresses.stream().filter(a -> a.id == addressId).findFirst().orElse(null);
        if (addressId != 0 && address == null) throw new Refusal("No address with id " + addressId);
        Order o = new Order();
        o.id = nextOrderId++;
        o.addressId = addressId;
        o.deliveryCost = address == null ? 0 : deliveryCost(address.text);
        o.payable = totals(selections).payable() + Math.max(o.deliveryCost, 0);
        o.paymentType = field(body, "payment_type") == null ? 0 : (int) asLong(field(body, "payment_type"), "payment_type");
        o.description = text(field(body, "description"));
        o.deliveryTime = text(field(body, "delivery_time"));
        o.date = LocalDate.now().format(DAY);
        for (Selection s : selections) {
            Line line = new Line();
            line.id = nextLineId++;
            line.productId = s.id();
            line.count = s.count();
            line.totalPrice = Math.round(discounted(products.get(s.id())) * s.count());
            o.lines.add(line);
        }
        orders.put(o.id, o);
        return new Answer("Order " + o.id + " registered", obj("order", orderJson(o)));
    }

    private Answer pay(Order o, JsonElement body) {
        int type = (int) asLong(field(body, "type"), "type");
        if (!o.status.equals("unpaid")) throw new Refusal("Order " + o.id + " is already " + o.status);
        String message, bank = null;
        switch (type) {
            case WALLET -> {
                if (credit < o.payable) {
                    throw new Refusal("Not enough credit in the wallet: " + whole(o.payable - credit) + " more is needed");
                }
                credit -= o.payable;
                o.status = "paid";
                message = "Paid " + whole(o.payable) + " from the wallet";
            }
            case CASH, CREDIT -> {
                o.status = "accepted";
                message = type == CASH ? "Order accepted, to be paid in cash on delivery" : "Order accepted, to be paid on credit";
            }
            case ONLINE -> {
                bank = url() + "bank/" + o.id;
                message = "Continue at the bank page";
            }
            default -> throw new Refusal("Unknown payment type " + type);
        }
        o.paymentType = type;
        JsonObject results = obj("order_id", o.id, "status", o.status);
        if (bank != null) results.addProperty("url", bank);
        return new Answer(message, results);
    }

    private Answer orderList() {
        JsonArray list = new JsonArray();
        List<Order> newestFirst = new ArrayList<>(orders.values());
        Collections.reverse(newestFirst);
        for (Order o : newestFirst) list.add(orderJson(o));
        return new Answer(list.size() + " orders", obj("orders", list));
    }

    private Answer rate(Order o, JsonElement body) {
        if (!body.isJsonArray()) throw new Refusal("Expected a list of order lines");
        for (JsonElement e : body.getAsJsonArray()) {
            if (field(e, "id") == null || field(e, "rate") == null) continue;
            int lineId = (int) asLong(field(e, "id"), "id");
            int rate = (int) Math.max(0, Math.min(5, Math.round(asDouble(field(e, "rate"), "rate"))));
            o.lines.stream().filter(l -> l.id == lineId).forEach(l -> l.rate = rate);
        }
        return new Answer("Thank you for rating", obj("order", orderJson(o)));
    }

    private Totals totals(List<Selection> selections) {
        double price = 0, discount = 0, tax = 0;
        double percent = catalogue.getAsJsonObject("tax").get("percent").getAsDouble();
        for (Selection s : selections) {
            JsonObject p = products.get(s.id());
            long sale = salePrice(p), withDiscount = discounted(p);
            price += sale * s.count();
            discount += (sale - withDiscount) * s.count();
            if (p.get("tax_included").getAsInt() == 0) tax += withDiscount * s.count() * percent / 100;
        }
        long tp = Math.round(price), td = Math.round(discount), tt = Math.round(tax);
        return new Totals(tp, td, tt, tp - td + tt);
    }

    private List<Selection> selections(JsonElement body) {
        if (!body.isJsonArray()) throw new Refusal("Expected a list of products");
        List<Selection> list = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            if (field(e, "id") == null || field(e, "count") == null) continue;
            int id = (int) asLong(field(e, "id"), "id");
            double count = asDouble(field(e, "count"), "count");
            if (products.containsKey(id) && count > 0 && Double.isFinite(count)) list.add(new Selection(id, count));
        }
        return list;
    }

    private JsonObject product(int id) {
        JsonObject src = products.get(id);
        JsonObject p = src.deepCopy();
        p.addProperty("cover", imageUrl(src.get("cover")));
        JsonArray pictures = new JsonArray();
        for (JsonElement e : src.getAsJsonArray("images")) {
            JsonObject picture = e.getAsJsonObject().deepCopy();
            picture.addProperty("path", imageUrl(picture.get("path")));
            pictures.add(picture);
        }
        p.add("images", pictures);
        p.add("market", market(src.get("market").getAsInt()));
        p.add("group", group(src.get("group").getAsInt()));
        int percent = src.getAsJsonObject("full_price").get("discount_percent").getAsInt();
        p.add("full_price", obj("sale_price", whole(salePrice(src)), "sale_price_with_discount", whole(discounted(src)),
                "discount_percent", String.valueOf(percent)));
        p.addProperty("is_offer", percent > 0 ? 1 : 0);
        p.addProperty("is_bookmarked", favouriteProducts.contains(id) ? 1 : 0);
        LocalDate expires = LocalDate.parse(src.get("expire_date").getAsString(), DAY);
        p.addProperty("remain_days", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), expires)));
        boolean inStock = src.get("existing_number").getAsInt() > 0;
        p.add("status", obj("id", inStock ? 1 : 2, "title", inStock ? "available" : "out of stock"));
        JsonArray chosen = new JsonArray();
        for (JsonElement e : src.getAsJsonArray("side_features")) {
            JsonObject feature = e.getAsJsonObject();
            JsonArray values = feature.getAsJsonArray("feature_values");
            if (values.size() > 0) {
                chosen.add(obj("feature_title", feature.get("feature_title"), "value", values.get(0).getAsJsonObject().get("value")));
            }
        }
        p.add("product_side_features", chosen);
        return p;
    }

    private JsonObject market(int id) {
        JsonObject m = markets.get(id).deepCopy();
        m.addProperty("cover", imageUrl(m.get("cover")));
        m.addProperty("icon", imageUrl(m.get("icon")));
        m.addProperty("is_favorite", favouriteMarkets.contains(id) ? 1 : 0);
        return m;
    }

    private JsonObject group(int id) {
        JsonObject g = groups.get(id).deepCopy();
        g.addProperty("icon", imageUrl(g.get("icon")));
        return g;
    }

    private JsonObject orderJson(Order o) {
        JsonArray items = new JsonArray();
        for (Line l : o.lines) {
            items.add(obj("id", l.id, "product", product(l.productId), "count", number(l.count),
                    "total_price", whole(l.totalPrice), "rate", l.rate));
        }
        return obj("id", o.id, "status", o.status, "payable", whole(o.payable), "delivery_cost", o.deliveryCost,
                "payment_type", o.paymentType, "date", o.date, "address_id", o.addressId, "description", o.description,
                "delivery_time", o.deliveryTime, "items", items);
    }

    private Reply bankPage(int id) {
        Order o = orders.get(id);
        String html = o == null ? "<!DOCTYPE html><html><body><h1>No such order</h1></body></html>"
                : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Bank</title></head><body>"
                + "<h1>Bank payment (stand-in)</h1><p>Order: " + o.id + "</p><p>Amount: " + whole(o.payable) + "</p>"
                + "<p>Status: " + o.status + "</p></body></html>";
        return new Reply(o == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private byte[] image(String name) {
        return images.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((n.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
            for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    private static int known(Map<Integer, ?> map, int id, String what) {
        if (!map.containsKey(id)) throw new Refusal("No " + what + " with id " + id);
        return id;
    }

    private static long salePrice(JsonObject product) {
        return product.getAsJsonObject("full_price").get("sale_price").getAsLong();
    }

    private static long discounted(JsonObject product) {
        int percent = product.getAsJsonObject("full_price").get("discount_percent").getAsInt();
        return Math.round(salePrice(product) * (100 - percent) / 100.0);
    }

    private String imageUrl(JsonElement name) {
        boolean none = name == null || name.isJsonNull() || name.getAsString().isEmpty();
        return none ? null : url() + "images/" + name.getAsString() + ".png";
    }

    private static String whole(long amount) { return Long.toString(amount); }

    private static JsonPrimitive number(double value) {
        return value == Math.rint(value) ? new JsonPrimitive((long) value) : new JsonPrimitive(value);
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static JsonElement parse(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e == null ? JsonNull.INSTANCE : e;
        } catch (JsonParseException e) {
            throw new Refusal("Bad JSON in the request: " + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
        }
    }

    private static JsonElement field(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return null;
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v;
    }

    private static String text(JsonElement e) {
        return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double asDouble(JsonElement e, String name) {
        try {
            return e.getAsDouble();
        } catch (RuntimeException x) {
            throw new Refusal("'" + name + "' must be a number");
        }
    }

    private static long asLong(JsonElement e, String name) {
        if (e == null) throw new Refusal("'" + name + "' is missing");
        double d = asDouble(e, name);
        if (d != Math.rint(d)) throw new Refusal("'" + name + "' must be a whole number");
        return (long) d;
    }

    private static int intParam(Map<String, String> query, String name) {
        String v = query.getOrDefault(name, "").trim();
        if (v.isEmpty()) return 0;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Refusal("'" + name + "' must be a whole number");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject envelope(int success, String message, JsonObject results) {
        return obj("success", success, "user_message", message, "results", results);
    }

    private static Reply json(int status, JsonObject body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
