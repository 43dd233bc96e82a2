// Stand-in for the app's backend and its map service, run on loopback for the app's runs and tests (not the real server).
package ie.welvitec.stubs;

/*
 * StandInBackend serves, on one loopback port, the REST calls the app makes to its backend
 * (BuildConfig.DOMAIN), the captcha site-key URL, and the map service's places and geocoding calls
 * under the prefix /maps/. Paths and query keys match case-insensitively. Data comes from
 * seed.json on the classpath (stubs/seed.json); everything the app creates is kept in memory.
 *
 * Envelope R<T>: {"Success", "UserMessage", "DeveloperMessage", "StackTrace", "ReloadRestaurant",
 * "Code", "Data": T}. A refusal is HTTP 200 with Success false and a UserMessage; a session cookie
 * this server does not know is HTTP 401. Calls without a session cookie act for a guest user (id 0).
 * The session is the Cookie header "WelviTecSession=<token>" that /Account/VerifySmsCode gives.
 *
 * App and account (AccountRestServiceRx)
 *   GET  /App/AppConfig                       -> R<AppConfigDTO {DisplaySearchBar, BrandLogoUrl,
 *        FacebookTokens, GoogleAnalyticsTokens, AppTermsAndConditionsUrl, AppPrivacyPolicyUrl,
 *        WelvitecTermsAndConditionsUrl, DeliveryEnabled, PickupEnabled,
 *        DisplayDeliveryRestaurantListScreen, DisplayPickupRestaurantListScreen,
 *        GoogleMapsApiKeyAndroid, DisplayUserRestaurantRatings, OrderStatusEnabled, LoyaltyEnabled}>
 *   GET  /App/BrandLogo.png ?h, w             -> a PNG made at start, scaled to w x h when given
 *   GET  /r/hcaptchasitekey                   -> R<{SiteKey}>  (BuildConfig.CAPTCHA_SITE_KEY_URL)
 *   POST /Account/SendSmsCode ?phoneNumber, captchaToken; body ""        -> R<null>
 *   POST /Account/VerifySmsCode ?phoneNumber, code; body ""              -> R<{Cookie,
 *        UserAccountDetails {UserId, PhoneNumber}}>
 * Address form and saved delivery locations (AddressRestService)
 *   GET  /Address/DeliveryAddressForm ?whiteLabelId, countryCode, language (ignored; labels in English)
 *        -> R<{CountryCode, Elements [{Name (Street, Building, Town, State, ZipCode), Label, Rules
 *        [{Type (Required, InputLength, Pattern, Predefined), MinLength, MaxLength, Pattern, Values,
 *        ErrorMessage}]}]}> from the seed's addressForms; a country without a form is refused
 *   GET  /Address/DeliveryLocations ?language (ignored) -> R<{SkipToDeliveryRestaurantsScreen,
 *        SkipToPickupRestaurantsScreen, DeliveryLocations: [Location]}> (DeliveryLocationDeserialiser)
 *        Location = {DeliveryLocationId, AddressFields {field: value}, Coordinates {Latitude,
 *        Longitude}, CountryCode, DeliveryInstructions, SingleLineDisplay, TwoLinesDisplay [2],
 *        IsCustomAddress, IsDisplayed, AutoSelectThisLocation}
 *   POST /Address/DeliveryLocation body {AddressFields, Coordinates?, CountryCode?,
 *        DeliveryInstructions?}                                           -> R<Location>
 *   POST /Address/UpdateDeliveryLocation body {DeliveryLocationId, and the keys above} -> R<Location>
 * Restaurants (RestaurantRestServiceRx, OrderRestServiceRx.getCurrentMenuVersionGuid)
 *   GET  /Restaurant/CuisineTypes             -> R<[{Id, Name}]>
 *   GET  /Restaurant/DeliveryRestaurantSummaries ?DeliveryLocationId, Coordinates.Latitude,
 *        Coordinates.Longitude -> R<[{VirtualRestaurantId, PhysicalRestaurantId, Name, MenuId,
 *        MenuUrl, VersionGuid, HasConcessionStore, IsUserOutsideDeliveryZone, SkipToThisRestaurant,
 *        CuisineTypes [{Id, Name}], Distance (km)}]>, nearest first; SkipToThisRestaurant marks the
 *        only restaurant whose delivery zone holds the point
 *   GET  /Restaurant/PickupPhysicalRestaurantSummariesFromCoordinates ?Coordinates.Latitude,
 *        Coordinates.Longitude, skip, count -> R<[the same keys less IsUserOutsideDeliveryZone]>
 *   GET  /Restaurant/DeliveryRestaurantDetails/{VirtualRestaurantId} ?DeliveryLocationId
 *        -> R<{VirtualRestaurantId, PhysicalRestaurantId, Name, MenuId, MenuUrl, VersionGuid,
 *        ShouldDisplayTax, TaxType, DeliveryFee, OnlineOrderingFee}>
 *   GET  /Restaurant/PickupRestaurantDetails/{PhysicalRestaurantId} -> R<the same less DeliveryFee>
 *   GET  /Restaurant/MenuFromMenuId/{menuId} ?versionguid -> R<Menu>
 *   GET  /Restaurant/Menu/{menuId}            -> Menu, bare (the MenuUrl the summaries carry)
 *        Menu = {Id, VersionGuid, IsoCurrency, ConcessionStores [{Id, Name, StoreDescription,
 *        ImageUrl}], MenuSections [{Id, Name, Description, DisplayOrder, Deleted, Available,
 *        HiddenFromUsers, SectionAvailability {AvailabilityMode (0), AvailableTimes (JSON text
 *        [{DayOfWeek 0-6, StartTime "00:00:00", Period "23:59:59"}]: all week, whole day)},
 *        ConcessionStoreId, SectionItems [{Id, Name, Description, Price, DisplayOrder, Deleted,
 *        Alcohol, Available, Ratio, LayoutType, ImageUrl, PriceCanIncrease, TaxValue, ActualPrice,
 *        ItemOptions [{Id, Name, MasterOptionSet, DisplayOrder, MinSelectCount, MaxSelectCount,
 *        Deleted, MinPrice, OptionElements [{Id, Name, Price, Available, DisplayOrder, Deleted,
 *        Ratio, ImageUrl, NextOptionSet, TaxValue, LayoutType}]}]}]}]}; every key always present
 *        (null where there is no value; Available true unless the seed says false); VersionGuid is
 *        a hash of the menu, the same guid the summaries, details and the call below give
 *   GET  /restaurant/GetCurrentMenuVersionGuidForPhysicalRestaurantId ?physicalRestaurantId
 *        -> R<{MenuId, VersionGuid}>
 *   GET  /restaurant/DeliverySlots/{PhysicalRestaurantId} ?deliveryType -> R<[{StartTime, EndTime}]>
 * Orders and loyalty (OrderRestServiceRx)
 *   POST /Order/Order body {VirtualRestaurantId, PhysicalRestaurantId, DeliveryType (0 delivery,
 *        1 collection), DeliveryLocationId, TipAmount, OrderItems [{MenuItemId,
 *        MenuItemOptionSetItemIds}]} -> R<{OrderId, VoucherBasketItems [{Name, Price}]}>
 *   GET  /Order/Order ?orderId                -> R<PreviousOrder {PreviousOrderItemVms [{Name, Price,
 *        MenuItemId (0: voucher line), PriceIncludingExtras, PreviousOrderItemOptionVms
 *        [{MenuItemOptionId, Name, Price}], IsAvailable, ConcessionStore}], OrderId, IsoCurrency,
 *        DeliveryType, RestaurantName, TipAmount, DeliveryAmount, TotalAmount, TsUpdate, UserRating,
 *        PaymentAccountDescription, DeliveryLocationAddressString, Coordinates, DeliveryLocationId,
 *        VirtualRestaurantId, PhysicalRestaurantId, IsHiddenFromRecentOrdersList, TimeOrder (ms),
 *        OrderState (RedirectOrderStates: 0 created, awaiting payment; 1 placed, submitted (success);
 *        4 cancelled (cancel)), OnlineOrderingFee, TotalTax,
 *        PaymentAccountType (1 cash, 4 Google Pay), ReceiptCode, ChefNote, CustomerName,
 *        RestaurantPhoneNumber}>
 *   GET  /Order/Orders ?count, skip, deliveryType -> R<[PreviousOrder]> placed orders, newest first
 *   POST /Order/SubmitOrder body {paymentAccountId, orderId, ChefNote}  (paymentAccountId 1: cash)
 *   POST /Order/SubmitOrderPayButton body {stripePaymentMethodId, orderId, ChefNote}
 *        -> R<{OrderId, DeliveryTimeEstimateMinutes, DisplayTipControl, DisplayRateAppControl,
 *        CancelOrderPeriodSeconds, RestaurantName, DeliveryType, RedirectUri, OrderPlacedMessage,
 *        PickupCode, RestaurantAddress}>
 *   POST /Order/CancelOrder ?OrderId; body ""  -> R<null>, only within CancelOrderPeriodSeconds
 *   POST /Order/RateOrder ?OrderId, rating; body "" -> R<null>; the rating is the order's UserRating
 *   POST /Order/ApplyVoucherCodeToOrder ?OrderId, voucherCode, paymentAccountId; body ""
 *        -> R<[{Name, Price (negative)}]>
 *   GET  /order/fulfillmentstatus ?orderId    -> R<{StatusId, StatusName, Description, ImageUrl,
 *        StatusPosition, TotalStatuses, EstimatedCompletionDescription, IsError}>; one status step
 *        per statusStepSeconds (seed) since submit
 *   GET  /orderhistory/orders ?count, skip    -> R<[{OrderId, FulfillmentStatus, DeliveryType,
 *        PickupLocationAddressString, DeliveryLocationAddressString, OrderHistoryItems
 *        [{MenuItemOptionId, Name}], TotalAmount, IsoCurrency, PaymentAccountDescription,
 *        IsHiddenFromRecentOrdersList, TsOrderPlaced ("/Date(ms)/"), RestaurantName}]>, newest first
 *   GET  /marketing/GetUserStatusOnLoyaltyCampaign ?appId (fd<whiteLabelId>), storeIds
 *        -> R<[{CampaignId, Type, Voucher {AutoApplies, Code, ExpireDate, StartDate} or null,
 *        Description, RequiredConditions [{CurrentValue, Description, RequiredValue, Type}],
 *        Rewards [{Type, Value, Description, Modifiers []}]}]>; dates are yyyy-MM-ddTHH:mm:ss
 * Map service, base BuildConfig.MAPS_BASE_URL = <this server>/maps/ (Google's paths and keys)
 *   GET  /maps/maps/api/place/autocomplete/json ?input, location, radius, language, key
 *        -> {predictions [{place_id, description}], status}
 *   GET  /maps/maps/api/place/details/json ?place_id, fields, key
 *        -> {result {name, address_components [{long_name, short_name, types}], geometry
 *        {location {lat, lng}}, formatted_address, place_id} (only the fields asked), status}
 *   GET  /maps/maps/api/geocode/json ?latlng ("lat,lng"), key -> {results [address], status}
 *
 * For runs: start(port) (0: any free port), port(), stop(), lastSmsCode(phoneNumber),
 * setConfigFlag(appConfigKey, value), advanceClock(seconds) (order status, cancel period, slots).
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class StandInBackend {

    private static final String SESSION_COOKIE = "WelviTecSession";
    /**
     * OrderState codes, as the app's model/RedirectOrderStates reads them: 0 AWAITING_PAYMENT (created,
     * not placed yet: neither success nor cancel), 1 SUBMITTED (placed: a success state), 4 CANCELLED
     * (a cancel state). The app's 2 ACCEPTED, 3 COMPLETED and 5 PAYMENT_FAILED are not used here.
     */
    private static final int CREATED = 0, PLACED = 1, CANCELLED = 4;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final JsonObject appConfig;
    private final Map<Integer, JsonObject> menus = new HashMap<>();     // menu id -> Menu DTO
    private final Map<Long, JsonObject[]> menuItems = new HashMap<>();  // item id -> {item, section, menu}
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Location> locations = new LinkedHashMap<>();
    private final User guest = new User(0, null);
    private final BufferedImage logo;
    private HttpServer server;
    private ExecutorService executor;
    private long clockOffsetMillis;
    private int nextUserId = 1, nextOrderId = 1001, nextLocationId = 1;

    private static final class User {
        final int id; final String phone; int loyaltyBase;
        User(int id, String phone) { this.id = id; this.phone = phone; }
    }

    private static final class Location {
        final int ownerId; JsonObject json; long changedAt;
        Location(int ownerId) { this.ownerId = ownerId; }
    }

    private static final class Order {
        int id, userId, deliveryType, state = CREATED, paymentType, cancelPeriodSeconds;
        Integer deliveryLocationId, rating;
        JsonObject restaurant;
        JsonArray items = new JsonArray();
        JsonObject coordinates;
        String address, voucherName, voucherCode, paymentDescription, chefNote, receiptCode, pickupCode;
        double subtotal, tax, tip, discount;
        long createdAt, submittedAt;
        boolean loyaltyVoucher;
    }

    private static final class Refused extends RuntimeException {
        final int code;
        Refused(int code, String userMessage) { super(userMessage); this.code = code; }
    }

    private static final class Unauthorized extends RuntimeException { }

    private StandInBackend(JsonObject seed) {
        this.seed = seed;
        this.appConfig = seed.getAsJsonObject("appConfig").deepCopy();
        for (JsonElement r : seed.getAsJsonArray("restaurants")) {
            JsonObject restaurant = r.getAsJsonObject();
            for (JsonElement m : seed.getAsJsonArray("menus")) {
                if (m.getAsJsonObject().get("Id").getAsInt() == restaurant.get("menuId").getAsInt()) {
                    JsonObject menu = buildMenu(m.getAsJsonObject(), restaurant.get("isoCurrency").getAsString());
                    menus.put(menu.get("Id").getAsInt(), menu);
                }
            }
        }
        logo = drawLogo();
    }

    // ---------------------------------------------------------------- for runs

    public static StandInBackend start(int port) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            StandInBackend backend = new StandInBackend(readSeed());
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            backend.server.createContext("/", backend::handle);
            backend.executor = Executors.newFixedThreadPool(4);
            backend.server.setExecutor(backend.executor);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("The stand-in backend could not start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The SMS code last sent to the number (as the app sends it, spaces ignored), or null. */
    public synchronized String lastSmsCode(String phoneNumber) {
        return smsCodes.get(phoneNumber.replaceAll("\\s+", ""));
    }

    /** Sets one app-config member by its JSON key, e.g. ("OrderStatusEnabled", false). */
    public synchronized void setConfigFlag(String key, Object value) {
        appConfig.add(key, gson.toJsonTree(value));
    }

    /** Moves this server's clock forward, as if the time had passed. */
    public synchronized void advanceClock(long seconds) {
        clockOffsetMillis += seconds * 1000;
    }

    public static void main(String[] args) throws InterruptedException {
        StandInBackend backend = start(8089);
        System.out.println("Stand-in backend on http://127.0.0.1:" + backend.port() + "/");
        new CountDownLatch(1).await();
    }

    private static JsonObject readSeed() throws IOException {
        InputStream in = StandInBackend.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed.json not found on the classpath (app/pom.xml adds stubs/seed.json to the test resources)");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        try {
            Object answer;
            synchronized (this) {
                answer = route(exchange);
            }
            if (answer instanceof byte[]) {
                body = (byte[]) answer;
                contentType = "image/png";
            } else if (answer == null) {
                status = 404;
                body = gson.toJson(envelope(false, null, "No such end-point: " + exchange.getRequestMethod() + " "
                        + exchange.getRequestURI().getPath(), 404)).getBytes(StandardCharsets.UTF_8);
            } else {
                body = gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refused e) {
            body = gson.toJson(envelope(false, null, e.getMessage(), e.code)).getBytes(StandardCharsets.UTF_8);
        } catch (Unauthorized e) {
            status = 401;
            body = gson.toJson(envelope(false, null, "Please log in again", 401)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = envelope(false, null, "Something went wrong", 500);
            error.addProperty("DeveloperMessage", String.valueOf(e));
            body = gson.toJson(error).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceAll("/+$", "");
        String call = exchange.getRequestMethod().toUpperCase(Locale.ROOT) + " " + path.toLowerCase(Locale.ROOT);
        String last = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonElement body = readBody(exchange);

        switch (call) {
            case "GET /app/appconfig": return ok(appConfig(base));
            case "GET /app/brandlogo.png": return logoPng(q);
            case "GET /r/hcaptchasitekey": return ok(obj("SiteKey", seed.get("captchaSiteKey")));
            case "POST /account/sendsmscode": return sendSmsCode(q);
            case "POST /account/verifysmscode": return verifySmsCode(q);
            case "GET /address/deliveryaddressform": return ok(addressForm(q));
            case "GET /address/deliverylocations": return ok(savedLocations(user(exchange)));
            case "POST /address/deliverylocation": return ok(saveLocation(user(exchange), object(body), false));
            case "POST /address/updatedeliverylocation": return ok(saveLocation(user(exchange), object(body), true));
            case "GET /restaurant/cuisinetypes": return ok(seed.getAsJsonArray("cuisineTypes"));
            case "GET /restaurant/deliveryrestaurantsummaries": return ok(deliverySummaries(q, base));
            case "GET /restaurant/pickupphysicalrestaurantsummariesfromcoordinates": return ok(pickupSummaries(q, base));
            case "GET /restaurant/getcurrentmenuversionguidforphysicalrestaurantid": return ok(menuVersion(q));
            case "POST /order/order": return ok(createOrder(user(exchange), object(body)));
            case "GET /order/order": return ok(previousOrder(order(user(exchange), q.get("orderid"))));
            case "GET /order/orders": return ok(orderList(user(exchange), q));
            case "POST /order/submitorder": return ok(submit(user(exchange), object(body), false));
            case "POST /order/submitorderpaybutton": return ok(submit(user(exchange), object(body), true));
            case "POST /order/cancelorder": return ok(cancel(order(user(exchange), q.get("orderid"))));
            case "POST /order/rateorder": return ok(rate(order(user(exchange), q.get("orderid")), q.get("rating")));
            case "POST /order/applyvouchercodetoorder": return ok(applyVoucher(user(exchange), q));
            case "GET /order/fulfillmentstatus": return ok(status(placed(order(user(exchange), q.get("orderid")))));
            case "GET /orderhistory/orders": return ok(history(user(exchange), q));
            case "GET /marketing/getuserstatusonloyaltycampaign": return ok(loyalty(user(exchange), q));
            case "GET /maps/maps/api/place/autocomplete/json": return autocomplete(q);
            case "GET /maps/maps/api/place/details/json": return placeDetails(q);
            case "GET /maps/maps/api/geocode/json": return geocode(q);
            default: break;
        }
        if (call.startsWith("GET /restaurant/deliveryrestaurantdetails/"))
            return ok(details(restaurantBy("virtualRestaurantId", last), base, true));
        if (call.startsWith("GET /restaurant/pickuprestaurantdetails/"))
            return ok(details(restaurantBy("physicalRestaurantId", last), base, false));
        if (call.startsWith("GET /restaurant/menufrommenuid/"))
            return ok(menu(last));
        if (call.startsWith("GET /restaurant/menu/"))
            return menus.get(parseInt(last, "menu id"));
        if (call.startsWith("GET /restaurant/deliveryslots/"))
            return ok(slots(restaurantBy("physicalRestaurantId", last), parseInt(q.get("deliverytype"), "deliveryType")));
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key).toLowerCase(Locale.ROOT), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        InputStream in = exchange.getRequestBody();
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) bytes.write(buffer, 0, n);
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
    }

    private static JsonObject object(JsonElement body) {
        if (!body.isJsonObject()) throw new Refused(400, "The request needs a JSON object body");
        return body.getAsJsonObject();
    }

    private JsonObject envelope(boolean success, JsonElement data, String userMessage, int code) {
        JsonObject envelope = obj("Success", success, "UserMessage", userMessage, "DeveloperMessage", userMessage,
                "StackTrace", null, "ReloadRestaurant", false, "Code", code);
        envelope.add("Data", data == null ? JsonNull.INSTANCE : data);
        return envelope;
    }

    private JsonObject ok(JsonElement data) {
        return envelope(true, data, null, 0);
    }

    /** A JSON object from key, value pairs; values are JSON elements, strings, numbers, booleans or null. */
    private JsonObject obj(Object... pairs) {
        return put(new JsonObject(), pairs);
    }

    /** Adds the key-value pairs to o, as obj does; returns o. */
    private JsonObject put(JsonObject o, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private static int parseInt(String text, String what) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw new Refused(400, "Invalid " + what + ": " + text);
        }
    }

    private static double parseDouble(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new Refused(400, "Invalid number: " + text);
        }
    }

    private long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    private String isoTime(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
                .truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---------------------------------------------------------------- app and account

    private JsonObject appConfig(String base) {
        JsonObject config = appConfig.deepCopy();
        for (String key : config.keySet()) {
            String value = config.get(key).isJsonPrimitive() ? config.get(key).getAsString() : "";
            if (value.startsWith("/")) config.addProperty(key, base + value.substring(1));
        }
        return config;
    }

    private BufferedImage drawLogo() {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xD8, 0x3A, 0x2E));
        g.fillOval(8, 8, 240, 240);
        g.setColor(Color.WHITE);
        g.fillPolygon(new int[]{56, 84, 108, 128, 148, 172, 200, 168, 128, 88},
                new int[]{80, 80, 150, 100, 150, 80, 80, 184, 130, 184}, 10);
        g.dispose();
        return image;
    }

    private byte[] logoPng(Map<String, String> q) throws IOException {
        int w = (int) Math.min(1024, Math.max(0, parseDouble(q.get("w"))));
        int h = (int) Math.min(1024, Math.max(0, parseDouble(q.get("h"))));
        BufferedImage image = logo;
        if (w > 0 && h > 0) {
            image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(logo, 0, 0, w, h, null);
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private JsonObject sendSmsCode(Map<String, String> q) {
        String phone = q.getOrDefault("phonenumber", "").replaceAll("\\s+", "");
        if (!phone.matches("\\+[0-9]{8,15}")) throw new Refused(400, "Please enter a valid phone number");
        smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return ok(null);
    }

    private JsonObject verifySmsCode(Map<String, String> q) {
        String phone = q.getOrDefault("phonenumber", "").replaceAll("\\s+", "");
        String code = smsCodes.get(phone);
        if (code == null) throw new Refused(400, "Please ask for a new code");
        if (!code.equals(q.getOrDefault("code", "").trim())) throw new Refused(400, "The code is not right, please try again");
        smsCodes.remove(phone);
        User user = usersByPhone.computeIfAbsent(phone, p -> new User(nextUserId++, p));
        byte[] token = new byte[16];
        random.nextBytes(token);
        String session = new java.math.BigInteger(1, token).toString(16);
        sessions.put(session, user);
        return ok(obj("Cookie", SESSION_COOKIE + "=" + session,
                "UserAccountDetails", obj("UserId", user.id, "PhoneNumber", user.phone)));
    }

    /** The user of the session cookie; the guest without one; 401 for a cookie this server did not give. */
    private User user(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies == null) return guest;
        for (String header : cookies) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) {
                    User user = sessions.get(kv[1]);
                    if (user == null) throw new Unauthorized();
                    return user;
                }
            }
        }
        return guest;
    }

    // ---------------------------------------------------------------- address form and saved delivery locations

    /** The seed's form of the country; rule keys the seed leaves out are null. Labels are English. */
    private JsonObject addressForm(Map<String, String> q) {
        if (!seed.get("whiteLabelId").getAsString().equals(q.getOrDefault("whitelabelid", "").trim()))
            throw new Refused(400, "Unknown app: " + q.get("whitelabelid"));
        String country = q.getOrDefault("countrycode", "").trim().toUpperCase(Locale.ROOT);
        JsonElement form = seed.getAsJsonObject("addressForms").get(country);
        if (country.isEmpty() || form == null)
            throw new Refused(404, "Delivery addresses in this country are not supported");
        JsonArray elements = form.getAsJsonArray().deepCopy();
        for (JsonElement e : elements) {
            JsonObject element = e.getAsJsonObject();
            defaults(element, "Rules", new JsonArray());
            for (JsonElement rule : element.getAsJsonArray("Rules"))
                defaults(rule.getAsJsonObject(), "MinLength", null, "MaxLength", null, "Pattern", null,
                        "Values", null, "ErrorMessage", null);
        }
        return obj("CountryCode", country, "Elements", elements);
    }

    private JsonObject savedLocations(User user) {
        JsonArray list = new JsonArray();
        Location newest = locations.values().stream().filter(l -> l.ownerId == user.id)
                .max(Comparator.comparingLong(l -> l.changedAt)).orElse(null);
        for (Location location : locations.values()) {
            if (location.ownerId != user.id) continue;
            JsonObject json = location.json.deepCopy();
            json.addProperty("AutoSelectThisLocation", location == newest);
            list.add(json);
        }
        boolean delivery = flag("DeliveryEnabled"), pickup = flag("PickupEnabled");
        return obj("SkipToDeliveryRestaurantsScreen", delivery && !pickup && list.size() > 0,
                "SkipToPickupRestaurantsScreen", pickup && !delivery, "DeliveryLocations", list);
    }

    private boolean flag(String key) {
        JsonElement e = appConfig.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private JsonObject saveLocation(User user, JsonObject body, boolean update) {
        Location location;
        if (update) {
            JsonElement id = body.get("DeliveryLocationId");
            location = id == null || id.isJsonNull() ? null : locations.get(id.getAsInt());
            if (location == null || location.ownerId != user.id) throw new Refused(404, "This address is not saved any more");
        } else {
            location = new Location(user.id);
            location.json = obj("DeliveryLocationId", nextLocationId);
            locations.put(nextLocationId++, location);
        }
        JsonObject fields = body.has("AddressFields") && body.get("AddressFields").isJsonObject()
                ? body.getAsJsonObject("AddressFields") : new JsonObject();
        List<String> values = fields.keySet().stream().map(k -> fields.get(k))
                .filter(v -> !v.isJsonNull() && !v.getAsString().trim().isEmpty())
                .map(v -> v.getAsString().trim()).collect(Collectors.toList());
        if (values.isEmpty()) throw new Refused(400, "Please fill in the address");
        JsonObject coordinates = body.has("Coordinates") && body.get("Coordinates").isJsonObject()
                ? body.getAsJsonObject("Coordinates") : new JsonObject();
        JsonObject json = location.json;
        json.add("AddressFields", fields);
        json.add("Coordinates", obj("Latitude", parseDouble(str(coordinates, "Latitude")),
                "Longitude", parseDouble(str(coordinates, "Longitude"))));
        json.addProperty("CountryCode", str(body, "CountryCode") == null ? "" : str(body, "CountryCode"));
        json.addProperty("DeliveryInstructions", str(body, "DeliveryInstructions") == null ? "" : str(body, "DeliveryInstructions"));
        json.addProperty("SingleLineDisplay", String.join(", ", values));
        JsonArray twoLines = new JsonArray();
        twoLines.add(values.get(0));
        twoLines.add(String.join(", ", values.subList(1, values.size())));
        json.add("TwoLinesDisplay", twoLines);
        json.addProperty("IsCustomAddress", true);
        json.addProperty("IsDisplayed", true);
        json.addProperty("AutoSelectThisLocation", true);
        location.changedAt = now();
        return json.deepCopy();
    }

    // ---------------------------------------------------------------- restaurants and menus

    private JsonObject buildMenu(JsonObject seedMenu, String isoCurrency) {
        JsonObject menu = seedMenu.deepCopy();
        menu.addProperty("IsoCurrency", isoCurrency);
        defaults(menu, "ConcessionStores", new JsonArray());
        for (JsonElement store : menu.getAsJsonArray("ConcessionStores"))
            defaults(store.getAsJsonObject(), "StoreDescription", null, "ImageUrl", null);
        JsonArray allWeek = new JsonArray();
        for (int day = 0; day < 7; day++) allWeek.add(obj("DayOfWeek", day, "StartTime", "00:00:00", "Period", "23:59:59"));
        int s = 0;
        for (JsonElement se : menu.getAsJsonArray("MenuSections")) {
            JsonObject section = se.getAsJsonObject();
            defaults(section, "Description", null, "DisplayOrder", s++, "Deleted", false, "Available", true,
                    "HiddenFromUsers", false, "ConcessionStoreId", null, "SectionItems", new JsonArray(),
                    "SectionAvailability", obj("AvailabilityMode", 0, "AvailableTimes", gson.toJson(allWeek)));
            int i = 0;
            for (JsonElement ie : section.getAsJsonArray("SectionItems")) {
                JsonObject item = ie.getAsJsonObject();
                defaults(item, "Description", null, "DisplayOrder", i++, "Deleted", false, "Alcohol", false,
                        "Available", true, "Ratio", 1.0, "LayoutType", 0, "ImageUrl", null, "PriceCanIncrease", false,
                        "TaxValue", 0.0, "ActualPrice", item.get("Price"), "ItemOptions", new JsonArray());
                menuItems.put(item.get("Id").getAsLong(), new JsonObject[]{item, section, menu});
                int o = 0;
                for (JsonElement oe : item.getAsJsonArray("ItemOptions")) {
                    JsonObject option = oe.getAsJsonObject();
                    defaults(option, "MasterOptionSet", false, "DisplayOrder", o++, "MinSelectCount", 0,
                            "MaxSelectCount", null, "Deleted", false, "OptionElements", new JsonArray());
                    double minPrice = Double.MAX_VALUE;
                    int e = 0;
                    for (JsonElement ee : option.getAsJsonArray("OptionElements")) {
                        JsonObject element = ee.getAsJsonObject();
                        defaults(element, "Price", 0.0, "Available", true, "DisplayOrder", e++, "Deleted", false,
                                "Ratio", 1.0, "ImageUrl", null, "NextOptionSet", null, "TaxValue", 0.0, "LayoutType", 0);
                        minPrice = Math.min(minPrice, element.get("Price").getAsDouble());
                    }
                    defaults(option, "MinPrice", minPrice == Double.MAX_VALUE ? 0.0 : minPrice);
                }
            }
        }
        menu.remove("VersionGuid");
        menu.addProperty("VersionGuid", UUID.nameUUIDFromBytes(gson.toJson(menu).getBytes(StandardCharsets.UTF_8)).toString());
        return menu;
    }

    private void defaults(JsonObject o, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (!o.has((String) pairs[i])) o.add((String) pairs[i], obj("v", pairs[i + 1]).get("v"));
        }
    }

    private List<JsonObject> restaurants() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement r : seed.getAsJsonArray("restaurants")) list.add(r.getAsJsonObject());
        return list;
    }

    private JsonObject restaurantBy(String key, String id) {
        int wanted = parseInt(id, key);
        for (JsonObject r : restaurants()) if (r.get(key).getAsInt() == wanted) return r;
        throw new Refused(404, "This restaurant is not available");
    }

    private JsonObject restaurantMenu(JsonObject restaurant) {
        return menus.get(restaurant.get("menuId").getAsInt());
    }

    private JsonObject summary(JsonObject r, String base, double distance) {
        JsonArray cuisines = new JsonArray();
        for (JsonElement id : r.getAsJsonArray("cuisineTypes"))
            for (JsonElement c : seed.getAsJsonArray("cuisineTypes"))
                if (c.getAsJsonObject().get("Id").getAsInt() == id.getAsInt()) cuisines.add(c);
        return restaurantKeys(r, base, "HasConcessionStore", restaurantMenu(r).getAsJsonArray("ConcessionStores").size() > 0,
                "SkipToThisRestaurant", false, "CuisineTypes", cuisines, "Distance", round2(distance));
    }

    /** The keys the summaries and the details share, followed by the given key-value pairs. */
    private JsonObject restaurantKeys(JsonObject r, String base, Object... more) {
        JsonObject menu = restaurantMenu(r);
        return put(obj("VirtualRestaurantId", r.get("virtualRestaurantId"), "PhysicalRestaurantId", r.get("physicalRestaurantId"),
                "Name", r.get("name"), "MenuId", menu.get("Id").getAsString(),
                "MenuUrl", base + "Restaurant/Menu/" + menu.get("Id").getAsString(), "VersionGuid", menu.get("VersionGuid")), more);
    }

    /** Refuses (with the code) a delivery or collection order the restaurant does not take. */
    private static void checkTakes(JsonObject r, boolean delivery, int code) {
        if (!r.get(delivery ? "delivery" : "pickup").getAsBoolean())
            throw new Refused(code, r.get("name").getAsString() + " does not take " + (delivery ? "delivery" : "collection") + " orders");
    }

    private double distanceFrom(JsonObject r, double lat, double lng) {
        return km(lat, lng, r.get("latitude").getAsDouble(), r.get("longitude").getAsDouble());
    }

    private JsonArray deliverySummaries(Map<String, String> q, String base) {
        double lat = parseDouble(q.get("coordinates.latitude")), lng = parseDouble(q.get("coordinates.longitude"));
        Location location = q.containsKey("deliverylocationid") ? locations.get(parseInt(q.get("deliverylocationid"), "DeliveryLocationId")) : null;
        if (lat == 0 && lng == 0 && location != null) {
            JsonObject c = location.json.getAsJsonObject("Coordinates");
            lat = c.get("Latitude").getAsDouble();
            lng = c.get("Longitude").getAsDouble();
        }
        final double fLat = lat, fLng = lng;
        List<JsonObject> delivering = restaurants().stream().filter(r -> r.get("delivery").getAsBoolean())
                .sorted(Comparator.comparingDouble(r -> distanceFrom(r, fLat, fLng))).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject r : delivering) {
            double distance = distanceFrom(r, lat, lng);
            JsonObject s = summary(r, base, distance);
            s.addProperty("IsUserOutsideDeliveryZone", distance > r.get("deliveryRadiusKm").getAsDouble());
            list.add(s);
        }
        List<JsonObject> inZone = new ArrayList<>();
        for (JsonElement s : list) if (!s.getAsJsonObject().get("IsUserOutsideDeliveryZone").getAsBoolean()) inZone.add(s.getAsJsonObject());
        if (inZone.size() == 1) inZone.get(0).addProperty("SkipToThisRestaurant", true);
        return list;
    }

    private JsonArray pickupSummaries(Map<String, String> q, String base) {
        double lat = parseDouble(q.get("coordinates.latitude")), lng = parseDouble(q.get("coordinates.longitude"));
        List<JsonObject> pickup = restaurants().stream().filter(r -> r.get("pickup").getAsBoolean())
                .sorted(Comparator.comparingDouble(r -> distanceFrom(r, lat, lng))).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject r : page(pickup, q, 200))
            list.add(summary(r, base, distanceFrom(r, lat, lng)));
        if (pickup.size() == 1 && list.size() == 1) list.get(0).getAsJsonObject().addProperty("SkipToThisRestaurant", true);
        return list;
    }

    private JsonObject details(JsonObject r, String base, boolean delivery) {
        checkTakes(r, delivery, 404);
        JsonObject d = restaurantKeys(r, base, "ShouldDisplayTax", r.get("shouldDisplayTax"), "TaxType", r.get("taxType"),
                "OnlineOrderingFee", r.get("onlineOrderingFee"));
        if (delivery) d.add("DeliveryFee", r.get("deliveryFee"));
        return d;
    }

    private JsonObject menu(String id) {
        JsonObject menu = menus.get(parseInt(id, "menu id"));
        if (menu == null) throw new Refused(404, "This menu is not available");
        return menu;
    }

    private JsonObject menuVersion(Map<String, String> q) {
        JsonObject menu = restaurantMenu(restaurantBy("physicalRestaurantId", q.get("physicalrestaurantid")));
        return obj("MenuId", menu.get("Id").getAsString(), "VersionGuid", menu.get("VersionGuid"));
    }

    private JsonArray slots(JsonObject r, int deliveryType) {
        checkTakes(r, deliveryType == 0, 400);
        LocalTime opens = LocalTime.parse(r.get("opens").getAsString()), closes = LocalTime.parse(r.get("closes").getAsString());
        LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochMilli(now()), ZoneId.systemDefault())
                .plusMinutes(r.get("estimateMinutes").getAsInt()).truncatedTo(ChronoUnit.MINUTES);
        start = start.plusMinutes((15 - start.getMinute() % 15) % 15);
        JsonArray list = new JsonArray();
        for (int i = 0; i < 96 && list.size() < 12; i++) {
            LocalDateTime slot = start.plusMinutes(15L * i);
            LocalTime from = slot.toLocalTime(), to = from.plusMinutes(15);
            if (!from.isBefore(opens) && !to.isAfter(closes) && to.isAfter(from))
                list.add(obj("StartTime", slot.toString() + ":00", "EndTime", slot.plusMinutes(15).toString() + ":00"));
        }
        return list;
    }

    // ---------------------------------------------------------------- orders

    private JsonObject createOrder(User user, JsonObject body) {
        JsonObject r = restaurantBy("physicalRestaurantId", str(body, "PhysicalRestaurantId"));
        if (body.has("VirtualRestaurantId") && !body.get("VirtualRestaurantId").isJsonNull()
                && body.get("VirtualRestaurantId").getAsInt() != r.get("virtualRestaurantId").getAsInt())
            throw new Refused(400, "The restaurant of the basket is not known");
        Order order = new Order();
        order.restaurant = r;
        order.userId = user.id;
        order.deliveryType = body.has("DeliveryType") ? body.get("DeliveryType").getAsInt() : 0;
        checkTakes(r, order.deliveryType == 0, 400);
        if (order.deliveryType == 0) {
            JsonElement id = body.get("DeliveryLocationId");
            Location location = id == null || id.isJsonNull() ? null : locations.get(id.getAsInt());
            if (location == null || location.ownerId != user.id) throw new Refused(400, "Please choose a delivery address");
            order.coordinates = location.json.getAsJsonObject("Coordinates").deepCopy();
            double distance = distanceFrom(r, order.coordinates.get("Latitude").getAsDouble(), order.coordinates.get("Longitude").getAsDouble());
            if (distance > r.get("deliveryRadiusKm").getAsDouble())
                throw new Refused(400, r.get("name").getAsString() + " does not deliver to this address");
            order.deliveryLocationId = id.getAsInt();
            order.address = location.json.get("SingleLineDisplay").getAsString();
        } else {
            order.coordinates = obj("Latitude", r.get("latitude"), "Longitude", r.get("longitude"));
        }
        JsonArray items = body.has("OrderItems") && body.get("OrderItems").isJsonArray() ? body.getAsJsonArray("OrderItems") : new JsonArray();
        if (items.size() == 0) throw new Refused(400, "Your basket is empty");
        for (JsonElement e : items) order.items.add(orderLine(r, e.getAsJsonObject(), order));
        order.tip = body.has("TipAmount") && !body.get("TipAmount").isJsonNull() ? round2(body.get("TipAmount").getAsDouble()) : 0;
        order.subtotal = round2(order.subtotal);
        order.tax = round2(order.tax);
        order.id = nextOrderId++;
        order.createdAt = now();
        orders.put(order.id, order);
        return obj("OrderId", order.id, "VoucherBasketItems", new JsonArray());
    }

    /** Prices one basket line from the menu and checks its options against each option set's limits. */
    private JsonObject orderLine(JsonObject r, JsonObject line, Order order) {
        JsonObject[] found = line.has("MenuItemId") ? menuItems.get(line.get("MenuItemId").getAsLong()) : null;
        if (found == null || found[2] != restaurantMenu(r) || !available(found[0]))
            throw new Refused(400, "An item of your basket is no longer on the menu");
        JsonObject item = found[0];
        double price = (item.get("ActualPrice").isJsonNull() ? item.get("Price") : item.get("ActualPrice")).getAsDouble();
        double lineTotal = price, tax = price * item.get("TaxValue").getAsDouble() / 100;
        Map<JsonObject, Integer> chosen = new HashMap<>();
        JsonArray options = new JsonArray();
        JsonElement ids = line.get("MenuItemOptionSetItemIds");
        for (JsonElement id : ids == null || ids.isJsonNull() ? new JsonArray() : ids.getAsJsonArray()) {
            JsonObject element = null, set = null;
            for (JsonElement o : item.getAsJsonArray("ItemOptions"))
                for (JsonElement el : o.getAsJsonObject().getAsJsonArray("OptionElements"))
                    if (el.getAsJsonObject().get("Id").getAsLong() == id.getAsLong()) {
                        element = el.getAsJsonObject();
                        set = o.getAsJsonObject();
                    }
            if (element == null || !available(element))
                throw new Refused(400, "A choice for " + item.get("Name").getAsString() + " is no longer available");
            chosen.merge(set, 1, Integer::sum);
            double elementPrice = element.get("Price").getAsDouble();
            lineTotal += elementPrice;
            tax += elementPrice * element.get("TaxValue").getAsDouble() / 100;
            options.add(obj("MenuItemOptionId", element.get("Id"), "Name", element.get("Name"), "Price", elementPrice));
        }
        for (JsonElement o : item.getAsJsonArray("ItemOptions")) {
            JsonObject set = o.getAsJsonObject();
            if (set.get("Deleted").getAsBoolean()) continue;
            int count = chosen.getOrDefault(set, 0);
            int min = set.get("MinSelectCount").isJsonNull() ? 0 : set.get("MinSelectCount").getAsInt();
            int max = set.get("MaxSelectCount").isJsonNull() ? Integer.MAX_VALUE : set.get("MaxSelectCount").getAsInt();
            if (count < min || count > max)
                throw new Refused(400, "Please choose " + (min == max ? String.valueOf(min) : min + " to " + max) + " of "
                        + set.get("Name").getAsString() + " for " + item.get("Name").getAsString());
        }
        order.subtotal += lineTotal;
        order.tax += tax;
        JsonObject store = null;
        for (JsonElement s : found[2].getAsJsonArray("ConcessionStores"))
            if (s.getAsJsonObject().get("Id").getAsString().equals(str(found[1], "ConcessionStoreId"))) store = s.getAsJsonObject();
        return obj("Name", item.get("Name"), "Price", price, "MenuItemId", item.get("Id"), "PriceIncludingExtras", round2(lineTotal),
                "PreviousOrderItemOptionVms", options, "IsAvailable", true, "ConcessionStore", store);
    }

    private static boolean available(JsonObject menuEntry) {
        return menuEntry.get("Available").getAsBoolean() && !menuEntry.get("Deleted").getAsBoolean();
    }

    private Order order(User user, String id) {
        Order order = orders.get(parseInt(id, "order id"));
        if (order == null || order.userId != user.id) throw new Refused(404, "This order was not found");
        return order;
    }

    private Order placed(Order order) {
        if (order.state == CREATED) throw new Refused(400, "This order has not been placed");
        return order;
    }

    private double deliveryFee(Order o) {
        return o.deliveryType == 0 ? o.restaurant.get("deliveryFee").getAsDouble() : 0;
    }

    private double total(Order o) {
        double beforeTax = Math.max(0, o.subtotal + deliveryFee(o) + o.restaurant.get("onlineOrderingFee").getAsDouble() - o.discount);
        return round2(beforeTax + (o.restaurant.get("taxType").getAsInt() == 1 ? o.tax : 0) + o.tip);
    }

    private JsonObject previousOrder(Order o) {
        JsonArray items = o.items.deepCopy();
        for (JsonElement item : items) {
            JsonObject[] found = menuItems.get(item.getAsJsonObject().get("MenuItemId").getAsLong());
            item.getAsJsonObject().addProperty("IsAvailable", found != null && available(found[0]));
        }
        if (o.voucherName != null)
            items.add(obj("Name", o.voucherName, "Price", -o.discount, "MenuItemId", 0, "PriceIncludingExtras", -o.discount,
                    "PreviousOrderItemOptionVms", new JsonArray(), "IsAvailable", true, "ConcessionStore", null));
        long time = o.submittedAt > 0 ? o.submittedAt : o.createdAt;
        return obj("PreviousOrderItemVms", items, "OrderId", o.id, "IsoCurrency", o.restaurant.get("isoCurrency"),
                "DeliveryType", o.deliveryType, "RestaurantName", o.restaurant.get("name"), "TipAmount", o.tip,
                "DeliveryAmount", deliveryFee(o), "TotalAmount", total(o), "TsUpdate", isoTime(time), "UserRating", o.rating,
                "PaymentAccountDescription", o.paymentDescription, "DeliveryLocationAddressString", o.address,
                "Coordinates", o.coordinates, "DeliveryLocationId", o.deliveryLocationId,
                "VirtualRestaurantId", o.restaurant.get("virtualRestaurantId"), "PhysicalRestaurantId", o.restaurant.get("physicalRestaurantId"),
                "IsHiddenFromRecentOrdersList", o.state == CANCELLED, "TimeOrder", time, "OrderState", o.state,
                "OnlineOrderingFee", o.restaurant.get("onlineOrderingFee"), "TotalTax", o.tax,
                "PaymentAccountType", o.paymentType, "ReceiptCode", o.receiptCode, "ChefNote", o.chefNote,
                "CustomerName", null, "RestaurantPhoneNumber", o.restaurant.get("phoneNumber"));
    }

    /** The user's placed and cancelled orders, newest first. */
    private List<Order> userOrders(User user) {
        List<Order> list = orders.values().stream().filter(o -> o.userId == user.id && o.state != CREATED)
                .collect(Collectors.toList());
        list.sort(Comparator.comparingLong((Order o) -> o.submittedAt).reversed());
        return list;
    }

    /** The part of the list the query's skip and count ask for (count defaults to defaultCount). */
    private static <T> List<T> page(List<T> list, Map<String, String> q, int defaultCount) {
        int skip = Math.max(0, q.containsKey("skip") ? parseInt(q.get("skip"), "skip") : 0);
        int count = Math.max(0, q.containsKey("count") ? parseInt(q.get("count"), "count") : defaultCount);
        return list.subList(Math.min(skip, list.size()), Math.min(skip + count, list.size()));
    }

    private JsonArray orderList(User user, Map<String, String> q) {
        List<Order> list = userOrders(user);
        String type = q.get("deliverytype");
        if (type != null && !type.isEmpty()) list.removeIf(o -> o.deliveryType != parseInt(type, "deliveryType"));
        JsonArray result = new JsonArray();
        for (Order o : page(list, q, 20)) result.add(previousOrder(o));
        return result;
    }

    private JsonObject submit(User user, JsonObject body, boolean payButton) {
        Order o = order(user, str(body, "orderId"));
        if (o.state != CREATED) throw new Refused(400, "This order has already been placed");
        JsonObject account = null;
        if (payButton) {
            String method = str(body, "stripePaymentMethodId");
            if (method == null || method.trim().isEmpty()) throw new Refused(400, "The payment was not accepted");
            account = seed.getAsJsonObject("payButtonAccount");
        } else {
            for (JsonElement a : seed.getAsJsonArray("paymentAccounts"))
                if (a.getAsJsonObject().get("Id").getAsString().equals(str(body, "paymentAccountId"))) account = a.getAsJsonObject();
            if (account == null) throw new Refused(400, "Please choose a way to pay");
        }
        o.paymentType = account.get("Type").getAsInt();
        o.paymentDescription = account.get("Description").getAsString();
        if (o.loyaltyVoucher) {
            JsonObject voucher = loyaltyVoucher(user);
            if (voucher == null || !voucher.get("Code").getAsString().equals(o.voucherCode))
                throw new Refused(400, "The voucher " + o.voucherCode + " can no longer be used");
            user.loyaltyBase += seed.getAsJsonObject("loyaltyCampaign").get("RequiredValue").getAsInt();
        }
        o.state = PLACED;
        o.submittedAt = now();
        o.chefNote = str(body, "ChefNote");
        o.cancelPeriodSeconds = o.paymentType == 1 ? seed.get("cashCancelPeriodSeconds").getAsInt() : 0;
        o.receiptCode = "R" + o.id + "-" + Integer.toHexString(random.nextInt(0x1000000));
        o.pickupCode = o.deliveryType == 1 ? String.format("%04d", random.nextInt(10000)) : null;
        return obj("OrderId", o.id, "DeliveryTimeEstimateMinutes", o.restaurant.get("estimateMinutes"),
                "DisplayTipControl", false, "DisplayRateAppControl", false, "CancelOrderPeriodSeconds", o.cancelPeriodSeconds,
                "RestaurantName", o.restaurant.get("name"), "DeliveryType", o.deliveryType, "RedirectUri", null,
                "OrderPlacedMessage", "Your order has been placed with " + o.restaurant.get("name").getAsString(),
                "PickupCode", o.pickupCode, "RestaurantAddress", o.restaurant.get("address"));
    }

    private JsonObject cancel(Order o) {
        placed(o);
        if (o.state == CANCELLED) throw new Refused(400, "This order has already been cancelled");
        if (now() - o.submittedAt > o.cancelPeriodSeconds * 1000L)
            throw new Refused(400, "Sorry, the order can no longer be cancelled");
        o.state = CANCELLED;
        return null;
    }

    private JsonObject rate(Order o, String rating) {
        placed(o);
        int value = parseInt(rating, "rating");
        if (value < 0 || value > 5) throw new Refused(400, "Invalid rating: " + rating);
        o.rating = value;
        return null;
    }

    private JsonArray applyVoucher(User user, Map<String, String> q) {
        Order o = order(user, q.get("orderid"));
        if (o.state != CREATED) throw new Refused(400, "This order has already been placed");
        String code = q.getOrDefault("vouchercode", "").trim();
        String type = null, name = null;
        double value = 0;
        for (JsonElement v : seed.getAsJsonArray("vouchers")) {
            JsonObject voucher = v.getAsJsonObject();
            if (voucher.get("Code").getAsString().equalsIgnoreCase(code)) {
                type = voucher.get("Type").getAsString();
                name = voucher.get("Name").getAsString();
                value = voucher.get("Value").getAsDouble();
            }
        }
        JsonObject loyaltyVoucher = loyaltyVoucher(user);
        boolean loyalty = loyaltyVoucher != null && loyaltyVoucher.get("Code").getAsString().equalsIgnoreCase(code);
        if (loyalty) {
            JsonObject campaign = seed.getAsJsonObject("loyaltyCampaign");
            type = campaign.get("RewardType").getAsString();
            name = campaign.get("RewardDescription").getAsString();
            value = campaign.get("RewardValue").getAsDouble();
        }
        if (type == null) throw new Refused(400, "The voucher code " + code + " is not valid");
        o.discount = round2(type.equals("Percentage") ? o.subtotal * value / 100 : Math.min(value, o.subtotal));
        o.voucherName = name;
        o.voucherCode = loyalty ? loyaltyVoucher.get("Code").getAsString() : code.toUpperCase(Locale.ROOT);
        o.loyaltyVoucher = loyalty;
        JsonArray lines = new JsonArray();
        lines.add(obj("Name", name, "Price", -o.discount));
        return lines;
    }

    private JsonObject status(Order o) {
        if (o.state == CANCELLED)
            return obj("StatusId", "Cancelled", "StatusName", "Cancelled", "Description", "This order was cancelled",
                    "ImageUrl", null, "StatusPosition", null, "TotalStatuses", null, "EstimatedCompletionDescription", null, "IsError", true);
        JsonArray statuses = seed.getAsJsonObject("orderStatuses").getAsJsonArray(o.deliveryType == 0 ? "delivery" : "pickup");
        long elapsedSeconds = (now() - o.submittedAt) / 1000;
        int position = (int) Math.min(statuses.size() - 1, elapsedSeconds / seed.get("statusStepSeconds").getAsLong());
        JsonObject s = statuses.get(position).getAsJsonObject();
        long minutesLeft = o.restaurant.get("estimateMinutes").getAsLong() - elapsedSeconds / 60;
        String estimate = position == statuses.size() - 1 ? "Completed"
                : minutesLeft > 0 ? (o.deliveryType == 0 ? "Arriving in about " : "Ready in about ") + minutesLeft + " min"
                : "Any minute now";
        return obj("StatusId", s.get("Id"), "StatusName", s.get("Name"), "Description", s.get("Description"), "ImageUrl", null,
                "StatusPosition", position + 1, "TotalStatuses", statuses.size(), "EstimatedCompletionDescription", estimate, "IsError", false);
    }

    private JsonArray history(User user, Map<String, String> q) {
        JsonArray result = new JsonArray();
        for (Order o : page(userOrders(user), q, 20)) {
            JsonArray items = new JsonArray();
            for (JsonElement item : o.items)
                items.add(obj("MenuItemOptionId", item.getAsJsonObject().get("MenuItemId"), "Name", item.getAsJsonObject().get("Name")));
            result.add(obj("OrderId", o.id, "FulfillmentStatus", status(o), "DeliveryType", o.deliveryType,
                    "PickupLocationAddressString", o.restaurant.get("address"), "DeliveryLocationAddressString", o.address,
                    "OrderHistoryItems", items, "TotalAmount", total(o), "IsoCurrency", o.restaurant.get("isoCurrency"),
                    "PaymentAccountDescription", o.paymentDescription, "IsHiddenFromRecentOrdersList", o.state == CANCELLED,
                    "TsOrderPlaced", "/Date(" + o.submittedAt + ")/", "RestaurantName", o.restaurant.get("name")));
        }
        return result;
    }

    // ---------------------------------------------------------------- loyalty

    /** The user's placed orders at the campaign's stores, oldest first. */
    private List<Order> qualifyingOrders(User user) {
        JsonArray stores = seed.getAsJsonObject("loyaltyCampaign").getAsJsonArray("StoreIds");
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values())
            if (o.userId == user.id && o.state == PLACED && stores.contains(o.restaurant.get("physicalRestaurantId"))) list.add(o);
        list.sort(Comparator.comparingLong(o -> o.submittedAt));
        return list;
    }

    /** The voucher the user has earned and not used yet, or null. */
    private JsonObject loyaltyVoucher(User user) {
        JsonObject campaign = seed.getAsJsonObject("loyaltyCampaign");
        int required = campaign.get("RequiredValue").getAsInt();
        List<Order> qualifying = qualifyingOrders(user);
        if (qualifying.size() - user.loyaltyBase < required) return null;
        long earned = qualifying.get(user.loyaltyBase + required - 1).submittedAt;
        long expires = earned + campaign.get("VoucherValidDays").getAsLong() * 24 * 3600 * 1000;
        if (now() > expires) return null;
        return obj("AutoApplies", false, "Code", "LOYAL-" + user.id + "-" + (user.loyaltyBase / required + 1),
                "ExpireDate", isoTime(expires), "StartDate", isoTime(earned));
    }

    private JsonArray loyalty(User user, Map<String, String> q) {
        JsonObject campaign = seed.getAsJsonObject("loyaltyCampaign");
        JsonArray result = new JsonArray();
        if (!("fd" + seed.get("whiteLabelId").getAsString()).equalsIgnoreCase(q.getOrDefault("appid", "")))
            throw new Refused(400, "Unknown app: " + q.get("appid"));
        String storeIds = q.getOrDefault("storeids", "");
        boolean participates = false;
        for (String id : storeIds.split(","))
            for (JsonElement store : campaign.getAsJsonArray("StoreIds"))
                if (store.getAsString().equals(id.trim())) participates = true;
        if (!participates) return result;
        int required = campaign.get("RequiredValue").getAsInt();
        int current = Math.min(required, qualifyingOrders(user).size() - user.loyaltyBase);
        JsonArray conditions = new JsonArray();
        conditions.add(obj("CurrentValue", current, "Description", campaign.get("ConditionDescription"),
                "RequiredValue", required, "Type", campaign.get("Type")));
        JsonArray rewards = new JsonArray();
        rewards.add(obj("Type", campaign.get("RewardType"), "Value", campaign.get("RewardValue").getAsString(),
                "Description", campaign.get("RewardDescription"), "Modifiers", new JsonArray()));
        result.add(obj("CampaignId", campaign.get("CampaignId"), "Type", campaign.get("Type"), "Voucher", loyaltyVoucher(user),
                "Description", campaign.get("Description"), "RequiredConditions", conditions, "Rewards", rewards));
        return result;
    }

    // ---------------------------------------------------------------- map service

    private JsonObject mapsRefusal(Map<String, String> q, String listKey) {
        if (q.getOrDefault("key", "").equals(str(appConfig, "GoogleMapsApiKeyAndroid"))) return null;
        JsonObject denied = obj("status", "REQUEST_DENIED", "error_message", "The provided API key is invalid.");
        if (listKey != null) denied.add(listKey, new JsonArray());
        return denied;
    }

    private static String formatted(JsonObject a) {
        return str(a, "StreetNumber") + " " + str(a, "Route") + ", " + str(a, "Locality") + ", "
                + str(a, "PostalCode") + ", " + str(a, "Country");
    }

    private JsonObject geoAddress(JsonObject a, String fields) {
        JsonArray components = new JsonArray();
        String[][] parts = {{"StreetNumber", "street_number"}, {"Route", "route"}, {"Locality", "locality"},
                {"PostalCode", "postal_code"}, {"Country", "country"}};
        for (String[] part : parts) {
            JsonArray types = new JsonArray();
            types.add(part[1]);
            if (part[1].equals("locality") || part[1].equals("country")) types.add("political");
            String shortName = part[1].equals("country") ? str(a, "CountryCode") : str(a, part[0]);
            components.add(obj("long_name", str(a, part[0]), "short_name", shortName, "types", types));
        }
        JsonObject all = obj("name", str(a, "StreetNumber") + " " + str(a, "Route"), "address_components", components,
                "geometry", obj("location", obj("lat", a.get("Lat"), "lng", a.get("Lng"))),
                "formatted_address", formatted(a), "place_id", a.get("PlaceId"));
        if (fields == null) return all;
        JsonObject wanted = new JsonObject();
        for (String field : fields.split(",")) if (all.has(field.trim())) wanted.add(field.trim(), all.get(field.trim()));
        return wanted;
    }

    private List<JsonObject> addresses() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonArray("addresses")) list.add(a.getAsJsonObject());
        return list;
    }

    /**
     * The radius and language keys are ignored here, and matches come only from the seed's
     * addresses, by word prefix. Google's autocomplete uses radius to bias its results and
     * language for their text.
     */
    private JsonObject autocomplete(Map<String, String> q) {
        JsonObject refusal = mapsRefusal(q, "predictions");
        if (refusal != null) return refusal;
        String[] words = q.getOrDefault("input", "").toLowerCase(Locale.ROOT).split("[\\s,]+");
        String[] location = q.getOrDefault("location", "0,0").split(",");
        double lat = parseDouble(location[0]), lng = parseDouble(location.length > 1 ? location[1] : "0");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject a : addresses()) {
            List<String> addressWords = java.util.Arrays.asList(formatted(a).toLowerCase(Locale.ROOT).split("[\\s,]+"));
            boolean all = true;
            for (String word : words)
                if (!word.isEmpty() && addressWords.stream().noneMatch(w -> w.startsWith(word))) all = false;
            if (all && words.length > 0 && !words[0].isEmpty()) matches.add(a);
        }
        matches.sort(Comparator.comparingDouble(a -> km(lat, lng, a.get("Lat").getAsDouble(), a.get("Lng").getAsDouble())));
        JsonArray predictions = new JsonArray();
        for (JsonObject a : matches.subList(0, Math.min(5, matches.size())))
            predictions.add(obj("place_id", a.get("PlaceId"), "description", formatted(a)));
        return obj("predictions", predictions, "status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
    }

    private JsonObject placeDetails(Map<String, String> q) {
        JsonObject refusal = mapsRefusal(q, null);
        if (refusal != null) return refusal;
        for (JsonObject a : addresses())
            if (str(a, "PlaceId").equals(q.get("place_id")))
                return obj("result", geoAddress(a, q.getOrDefault("fields", null)), "status", "OK");
        return obj("status", "NOT_FOUND");
    }

    private JsonObject geocode(Map<String, String> q) {
        JsonObject refusal = mapsRefusal(q, "results");
        if (refusal != null) return refusal;
        String[] latLng = q.getOrDefault("latlng", "").split(",");
        if (latLng.length != 2) return obj("results", new JsonArray(), "status", "INVALID_REQUEST");
        double lat = parseDouble(latLng[0]), lng = parseDouble(latLng[1]);
        JsonArray results = new JsonArray();
        // Only the one nearest seed address is given, however far from the point. Google's reverse
        // geocoding can give several results for a point.
        addresses().stream()
                .min(Comparator.comparingDouble(a -> km(lat, lng, a.get("Lat").getAsDouble(), a.get("Lng").getAsDouble())))
                .ifPresent(a -> {
                    JsonObject address = geoAddress(a, null);
                    address.remove("name");
                    results.add(address);
                });
        return obj("results", results, "status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
    }
}
