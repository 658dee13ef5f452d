// Stand-in for the cash-reward SDK's REST API (com.zenrovel.sdk.cashbutton, Envelope), over HTTP
// on 127.0.0.1. It keeps its own state: one app (appID/secret for Basic auth), the users and their
// tokens (Bearer), cash, coins, the three boxes, offerwall ads and their journeys, the external
// offerwalls, cash history, inventory, news, notices, popups and reward inquiries, and answers
// each call from it. Errors come back as {code, message} with the HTTP status: 401
// err_invalid_token, 403 forbidden, 503 inspection (with its "inspection" window), 400/404 for
// the rest.
package example.reward;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardApiServer {

    /** A user of the app, as the server keeps it. */
    public static class User {
        public final String userID;
        public String provider = "guest";
        public String phone = "";
        public boolean phoneVerified = false;
        public String email = "";
        public boolean ageVerified = false;
        public String birthDate = "";
        public String nickname = "";
        public String gender = "X";
        public String recoveryCode;
        public String groupName = "bronze_1";
        public int cash = 0;
        public int coin = 0;
        public boolean cashBoxAvailable = true;
        public boolean cashBoxFirst = true;
        public boolean popPopBoxAvailable = true;
        public boolean attendanceBoxAvailable = true;
        public final List<JSONObject> history = new ArrayList<>();
        public final Map<String, Integer> journeys = new HashMap<>();
        public final List<String> rewardedNews = new ArrayList<>();
        public final List<JSONObject> contacts = new ArrayList<>();

        User(String userID) {
            this.userID = userID;
            this.recoveryCode = java.util.UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        }
    }

    public final String appID;
    public final String appSecret;
    public final JSONObject settings = new JSONObject();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    /** offerwall ads: advertiseID, title, reward, category, productID, packageName, actionName, landingUrl */
    public final List<JSONObject> offerwalls = new ArrayList<>();
    public final JSONArray offerwallTabs = new JSONArray();
    /** external offerwalls the offerwall tab offers a button for (none: useExternal false) */
    public final JSONArray externalOfferwalls = new JSONArray();
    /** inventory items by store id: storeID, name, itemType, status, imageUrl, voucher.usage, owner */
    public final List<JSONObject> inventory = new ArrayList<>();
    public final List<JSONObject> news = new ArrayList<>();
    public final List<JSONObject> notices = new ArrayList<>();
    public final List<JSONObject> popups = new ArrayList<>();
    /** phone verifications: verificationID -> {phone, code, purpose} */
    public final Map<String, JSONObject> verifications = new HashMap<>();
    /** Every request seen: "METHOD path". */
    public final List<String> requests = new ArrayList<>();
    /** Set to answer every call with 503 inspection. */
    public JSONObject inspection;
    /** Set to answer every call with 403. */
    public boolean forbidden;
    /** The code sent to phones (the server "sends" it to nobody). */
    public String verificationCode = "123456";
    public int boxReward = 10;
    public int newsPageSize = 10;

    private HttpServer server;
    private int sequence = 0;

    public RewardApiServer(String appID, String appSecret) {
        this.appID = appID;
        this.appSecret = appSecret;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private synchronized String nextID(String prefix) {
        return prefix + (++sequence);
    }

    public synchronized User addUser(String provider) {
        User user = new User(nextID("u"));
        user.provider = provider;
        users.put(user.userID, user);
        return user;
    }

    public synchronized String tokenFor(User user) {
        String token = nextID("t") + "-" + user.userID;
        tokens.put(token, user.userID);
        return token;
    }

    public synchronized JSONObject addOfferwall(String title, int reward, String category, String productID, String packageName) throws JSONException {
        JSONObject ad = new JSONObject()
            .put("advertiseID", nextID("ad")).put("title", title).put("reward", reward).put("category", category)
            .put("productID", productID).put("packageName", packageName).put("actionName", "설치 후 실행")
            .put("landingUrl", "https://store.example/" + packageName);
        offerwalls.add(ad);
        return ad;
    }

    public synchronized JSONObject addInventoryItem(User owner, String name, int status) throws JSONException {
        JSONObject item = new JSONObject().put("storeID", nextID("s")).put("name", name).put("itemType", 1)
            .put("status", status).put("imageUrl", "").put("owner", owner.userID)
            .put("expireDateTime", "2099-12-31T23:59:59.000Z").put("voucher", new JSONObject().put("usage", "전국 편의점"));
        inventory.add(item);
        return item;
    }

    public synchronized JSONObject addNews(String title, int reward) throws JSONException {
        JSONObject item = new JSONObject().put("newsID", nextID("n")).put("title", title).put("author", "뉴스")
            .put("pubDate", "2026-01-01T09:00:00.000Z").put("image", "").put("reward", reward)
            .put("url", "https://news.example/" + sequence);
        news.add(item);
        return item;
    }

    public synchronized JSONObject addNotice(String noticeID, String title, String content) throws JSONException {
        JSONObject notice = new JSONObject().put("noticeID", noticeID).put("title", title).put("content", content);
        notices.add(notice);
        return notice;
    }

    /** Adds cash with a history row (historyType 1 accumulate, 2 use). */
    public synchronized void addCash(User user, int cash, String subject) throws JSONException {
        user.cash += cash;
        user.history.add(0, new JSONObject().put("historyType", cash >= 0 ? 1 : 2).put("historyRelationType", cash >= 0 ? 1 : 2)
            .put("subject", subject).put("description", subject).put("cash", cash)
            .put("createDateTime", java.time.OffsetDateTime.now().toString()));
    }

    //region ## HTTP ##
    private static final class Failure extends RuntimeException {
        final int status;
        final JSONObject body;

        Failure(int status, String code, String message) {
            super(code);
            this.status = status;
            this.body = new JSONObject();
            try {
                body.put("code", code).put("message", message);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().trim();
            Map<String, String> args = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int at = pair.indexOf('=');
                    if (at > 0) args.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
                }
            }
            JSONObject body = new JSONObject();
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!text.isEmpty()) body = new JSONObject(text);
            }
            for (java.util.Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                String key = keys.next();
                args.put(key, String.valueOf(body.get(key)));
            }
            synchronized (this) {
                requests.add(method + " " + path);
                answer = route(method, path, args, exchange.getRequestHeaders().getFirst("Authorization")).toString();
            }
        } catch (Failure failure) {
            status = failure.status;
            answer = failure.body.toString();
        } catch (RuntimeException | JSONException e) {
            status = 400;
            answer = "{\"code\":\"invalidparameter\",\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void checkBasic(String authorization) {
        String expected = "Basic " + Base64.getEncoder().encodeToString((appID + ":" + appSecret).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(authorization)) throw new Failure(401, "unauthorized", "잘못된 앱 인증입니다.");
    }

    private User bearer(String authorization) {
        String token = authorization != null && authorization.toLowerCase().startsWith("bearer ") ? authorization.substring(7).trim() : "";
        String userID = tokens.get(token);
        if (userID == null || !users.containsKey(userID)) throw new Failure(401, "err_invalid_token", "로그인이 만료되었습니다.");
        return users.get(userID);
    }

    private static String arg(Map<String, String> args, String key) {
        String value = args.get(key);
        if (value == null) throw new Failure(400, "invalidparameter", "missing " + key);
        return value;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("result", "ok");
    }
    //endregion

    private Object route(String method, String path, Map<String, String> args, String authorization) throws JSONException {
        if (forbidden) throw new Failure(403, "forbidden", "서비스가 불가한 지역입니다.");
        if (inspection != null) {
            Failure failure = new Failure(503, "inspection", inspection.optString("message", ""));
            failure.body.put("inspection", inspection);
            throw failure;
        }
        switch (method + " " + path) {
            //region account
            case "PUT /user/login": {
                checkBasic(authorization);
                User user;
                if ("recovery".equals(args.get("provider"))) {
                    String code = arg(args, "recoveryCode");
                    user = users.values().stream().filter(u -> u.recoveryCode.equals(code) && !u.provider.equals("guest")).findFirst()
                        .orElseThrow(() -> new Failure(400, "err_not_exists_user", "복구 코드가 맞지 않습니다."));
                } else {
                    user = addUser("guest");
                }
                return new JSONObject().put("accessToken", tokenFor(user)).put("tokenType", "bearer");
            }
            case "GET /user/token":
                return new JSONObject().put("userID", bearer(authorization).userID);
            case "GET /user/me": {
                User user = bearer(authorization);
                return new JSONObject().put("userID", user.userID).put("provider", user.provider).put("providerUserID", user.userID)
                    .put("email", user.email).put("emailVerified", !user.email.isEmpty()).put("phone", user.phone)
                    .put("phoneVerified", user.phoneVerified).put("ageVerified", user.ageVerified).put("state", 1)
                    .put("userGroupName", user.groupName)
                    .put("appUser", new JSONObject().put("appID", appID).put("nickname", user.nickname).put("gender", user.gender)
                        .put("birthDate", user.birthDate).put("state", 1).put("inviteCode", "I" + user.userID))
                    .put("terms", new JSONObject().put("collectPersonalData", new JSONObject().put("type", 1).put("agree", true).put("content", "")));
            }
            case "PUT /user/me": {
                User user = bearer(authorization);
                if (args.containsKey("birthYear")) user.birthDate = args.get("birthYear");
                if (args.containsKey("email")) user.email = args.get("email");
                if (args.containsKey("gender")) user.gender = args.get("gender");
                if (args.containsKey("nickname")) user.nickname = args.get("nickname");
                return ok();
            }
            case "GET /user/nickname": {
                String nickname = arg(args, "nickname");
                if (users.values().stream().anyMatch(u -> u.nickname.equals(nickname))) throw new Failure(400, "err_duplicate_nickname", "이미 사용 중인 닉네임입니다.");
                return ok();
            }
            case "POST /user/age": {
                User user = bearer(authorization);
                String birthDate = arg(args, "birthDate");
                int year = Integer.parseInt(birthDate.substring(0, 4));
                if (java.time.Year.now().getValue() - year < 14) throw new Failure(400, "err_age_limit", "만 14세 이상만 이용할 수 있습니다.");
                user.ageVerified = true;
                user.birthDate = birthDate.substring(0, 4);
                return ok();
            }
            case "POST /user/link": {
                User user = bearer(authorization);
                JSONObject verification = verifications.get(arg(args, "verificationID"));
                if (verification == null || !verification.optBoolean("verified")) throw new Failure(400, "err_not_verified", "휴대폰 인증을 먼저 해 주세요.");
                user.provider = "recovery";
                user.phone = verification.optString("phone");
                user.phoneVerified = true;
                user.nickname = args.getOrDefault("nickname", "");
                user.gender = args.getOrDefault("gender", "X");
                user.birthDate = args.getOrDefault("birthYear", "");
                user.email = args.getOrDefault("email", "");
                return new JSONObject().put("accessToken", tokenFor(user)).put("tokenType", "bearer");
            }
            case "POST /user/recovery": {
                String phone = arg(args, "phone");
                User user = users.values().stream().filter(u -> u.phone.equals(phone) && !u.provider.equals("guest")).findFirst()
                    .orElseThrow(() -> new Failure(400, "err_not_exists_user", "가입된 계정이 없습니다."));
                return new JSONObject().put("email", user.email).put("recoveryCode", user.email.isEmpty() ? user.recoveryCode : "");
            }
            case "PUT /user/logout":
                tokens.values().remove(bearer(authorization).userID);
                return ok();
            case "PUT /user/withdraw": {
                User user = bearer(authorization);
                users.remove(user.userID);
                tokens.values().removeIf(id -> id.equals(user.userID));
                return ok();
            }
            case "POST /user/userTerms":
                bearer(authorization);
                return ok();
            //endregion
            //region phone
            case "POST /phone/verification": {
                String phone = arg(args, "phone");
                if (!phone.matches("01[0-9]{8,9}")) throw new Failure(400, "invalidparameter", "휴대폰 번호를 확인해 주세요.");
                String id = nextID("v");
                verifications.put(id, new JSONObject().put("phone", phone).put("code", verificationCode).put("purpose", args.getOrDefault("purpose", "default")));
                return new JSONObject().put("verificationID", id);
            }
            case "PUT /phone/verification": {
                JSONObject verification = verifications.get(arg(args, "verificationID"));
                if (verification == null || !verification.optString("code").equals(arg(args, "code"))) throw new Failure(400, "err_invalid_code", "인증번호가 맞지 않습니다.");
                verification.put("verified", true);
                String phone = verification.optString("phone");
                boolean inUse = users.values().stream().anyMatch(u -> u.phone.equals(phone) && !u.provider.equals("guest"));
                if (authorization != null && authorization.toLowerCase().startsWith("bearer ")) {
                    User user = bearer(authorization);
                    if (!user.provider.equals("guest")) {
                        user.phone = phone;
                        user.phoneVerified = true;
                    }
                }
                return new JSONObject().put("isInUse", inUse);
            }
            //endregion
            //region app
            case "GET /app/settings":
                checkBasic(authorization);
                return settings;
            case "POST /log/event":
            case "POST /log/crash":
                return ok();
            //endregion
            //region cash
            case "GET /cash/balance":
                return new JSONObject().put("balance", bearer(authorization).cash);
            case "GET /cash/button":
                return new JSONObject().put("coin", bearer(authorization).coin);
            case "POST /cash/button": {
                User user = bearer(authorization);
                if (user.coin <= 0) throw new Failure(400, "err_empty_coin", "코인이 없습니다.");
                user.coin -= 1;
                addCash(user, 1, "캐시버튼");
                return new JSONObject().put("coin", user.coin);
            }
            case "GET /cash/history": {
                User user = bearer(authorization);
                String day = String.format("%04d-%02d-%02d", Integer.parseInt(arg(args, "year")), Integer.parseInt(arg(args, "month")), Integer.parseInt(arg(args, "date")));
                List<JSONObject> rows = new ArrayList<>();
                int button = 0;
                for (JSONObject row : user.history) {
                    if (row.optString("createDateTime").startsWith(day)) {
                        rows.add(row);
                        if ("캐시버튼".equals(row.optString("subject"))) button += row.optInt("cash");
                    }
                }
                int page = Integer.parseInt(args.getOrDefault("page", "1"));
                int count = Integer.parseInt(args.getOrDefault("count", "20"));
                JSONArray history = new JSONArray();
                for (int i = (page - 1) * count; i < Math.min(rows.size(), page * count); i++) history.put(rows.get(i));
                return new JSONObject().put("button", button).put("totalCount", rows.size()).put("history", history);
            }
            //endregion
            //region boxes
            case "GET /cashbox/user": {
                User user = bearer(authorization);
                return new JSONObject().put("isAvailable", user.cashBoxAvailable).put("isFirst", user.cashBoxFirst).put("showInterstitial", false);
            }
            case "POST /cashbox/use": {
                User user = bearer(authorization);
                if (!user.cashBoxAvailable) throw new Failure(400, "err_not_available", "캐시박스를 열 수 없습니다.");
                user.cashBoxAvailable = false;
                user.cashBoxFirst = false;
                addCash(user, boxReward, "캐시박스");
                return new JSONObject().put("rewardText", boxReward + "캐시");
            }
            case "GET /poppopbox/user": {
                User user = bearer(authorization);
                return new JSONObject().put("isAvailable", user.popPopBoxAvailable).put("isFirst", false).put("showInterstitial", false)
                    .put("needAgeVerification", !user.ageVerified);
            }
            case "POST /poppopbox/use": {
                User user = bearer(authorization);
                if (!user.popPopBoxAvailable) throw new Failure(400, "err_not_available", "뽁뽁이를 열 수 없습니다.");
                user.popPopBoxAvailable = false;
                addCash(user, boxReward, "뽁뽁이");
                return new JSONObject().put("rewardText", boxReward + "캐시");
            }
            case "GET /attendanceBox/user": {
                User user = bearer(authorization);
                return new JSONObject().put("isAvailable", user.attendanceBoxAvailable).put("isFirst", false).put("showInterstitial", false);
            }
            case "POST /attendanceBox/use": {
                User user = bearer(authorization);
                if (!user.attendanceBoxAvailable) throw new Failure(400, "err_not_available", "오늘은 이미 출석했습니다.");
                user.attendanceBoxAvailable = false;
                addCash(user, boxReward, "출석박스");
                return new JSONObject().put("rewardText", boxReward + "캐시");
            }
            //endregion
            //region offerwall
            case "GET /advertising/offerwall/tabs":
                checkBasic(authorization);
                return offerwallTabs;
            case "GET /advertising/external": {
                bearer(authorization);
                JSONObject answer = new JSONObject().put("useExternal", externalOfferwalls.length() > 0);
                return externalOfferwalls.length() > 0 ? answer.put("dataString", externalOfferwalls.toString()) : answer;
            }
            case "GET /advertising/offerwalls": {
                User user = bearer(authorization);
                JSONArray list = new JSONArray();
                for (JSONObject ad : offerwalls) {
                    list.put(new JSONObject(ad.toString()).put("iconUrl", "").put("journeyState", user.journeys.getOrDefault(ad.optString("advertiseID"), 0)));
                }
                return new JSONObject().put("offerwalls", list);
            }
            case "POST /advertising/offerwall/impression": {
                User user = bearer(authorization);
                JSONObject ad = offerwall(arg(args, "advertiseID"));
                int journey = user.journeys.getOrDefault(ad.optString("advertiseID"), 0);
                int contactState = -1;
                for (JSONObject contact : user.contacts) {
                    if (contact.optString("advertiseID").equals(ad.optString("advertiseID"))) contactState = contact.optInt("state");
                }
                JSONObject answer = new JSONObject(ad.toString()).put("impressionID", nextID("i")).put("displayTitle", "")
                    .put("iconUrl", "").put("actionGuide", ad.optString("actionName")).put("userGuide", "참여 후 보상이 적립됩니다.")
                    .put("journeyState", journey).put("contactState", contactState);
                if (ad.has("clickDateTime")) answer.put("clickDateTime", ad.optString("clickDateTime"));
                return answer;
            }
            case "POST /advertising/offerwall/click": {
                User user = bearer(authorization);
                JSONObject ad = offerwall(arg(args, "advertiseID"));
                arg(args, "impressionID");
                int journey = user.journeys.getOrDefault(ad.optString("advertiseID"), 0);
                if (journey == 3) throw new Failure(400, "err_fail_click_already", "이미 참여한 광고입니다.");
                user.journeys.put(ad.optString("advertiseID"), 1);
                ad.put("clickDateTime", java.time.OffsetDateTime.now().toString());
                return new JSONObject().put("landingUrl", ad.optString("landingUrl")).put("clickID", nextID("c"));
            }
            case "POST /advertising/offerwall/conversion": {
                User user = bearer(authorization);
                JSONObject ad = offerwall(arg(args, "advertiseID"));
                if (user.journeys.getOrDefault(ad.optString("advertiseID"), 0) != 1) throw new Failure(400, "err_fail_click_not_exists", "참여 기록이 없습니다.");
                user.journeys.put(ad.optString("advertiseID"), 3);
                addCash(user, ad.optInt("reward"), ad.optString("title"));
                return ok();
            }
            case "POST /advertising/offerwall/close": {
                User user = bearer(authorization);
                user.journeys.put(offerwall(arg(args, "advertiseID")).optString("advertiseID"), 4);
                return ok();
            }
            //endregion
            //region inventory
            case "GET /inventory/items": {
                User user = bearer(authorization);
                JSONArray items = new JSONArray();
                for (JSONObject item : inventory) if (item.optString("owner").equals(user.userID)) items.put(item);
                return new JSONObject().put("items", items);
            }
            case "GET /inventory/item":
                return inventoryItem(bearer(authorization), arg(args, "storeID"));
            case "PUT /inventory/item/use": {
                JSONObject item = inventoryItem(bearer(authorization), arg(args, "storeID"));
                if (item.optInt("status") >= 3) throw new Failure(400, "err_used_item", "이미 사용한 상품입니다.");
                item.put("status", 3);
                return ok();
            }
            case "GET /inventory/item/ticket":
                bearer(authorization);
                return new JSONObject().put("ticketCount", 0).put("needAgeVerification", false);
            case "GET /inventory/item/ticket/count":
                bearer(authorization);
                return new JSONObject().put("cashTicketCount", 0);
            //endregion
            //region news
            case "GET /news/contents": {
                User user = bearer(authorization);
                int page = Integer.parseInt(args.getOrDefault("page", "1"));
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * newsPageSize; i < Math.min(news.size(), page * newsPageSize); i++) items.put(news.get(i));
                return new JSONObject().put("page", page).put("hasMore", page * newsPageSize < news.size()).put("newsItems", items);
            }
            case "GET /news/content": {
                bearer(authorization);
                return newsItem(arg(args, "newsID"));
            }
            case "POST /news/reward": {
                User user = bearer(authorization);
                JSONObject item = newsItem(arg(args, "newsID"));
                if (user.rewardedNews.contains(item.optString("newsID"))) throw new Failure(400, "err_already_rewarded", "이미 적립된 뉴스입니다.");
                user.rewardedNews.add(item.optString("newsID"));
                addCash(user, item.optInt("reward"), "뉴스");
                return item;
            }
            //endregion
            //region support
            case "GET /support/notices": {
                checkBasic(authorization);
                return new JSONObject().put("notices", new JSONArray(notices));
            }
            case "GET /support/notice": {
                checkBasic(authorization);
                String id = arg(args, "noticeID");
                return notices.stream().filter(n -> n.optString("noticeID").equals(id)).findFirst()
                    .orElseThrow(() -> new Failure(404, "err_not_exists", "공지가 없습니다."));
            }
            case "GET /support/popups":
                checkBasic(authorization);
                return new JSONObject().put("popups", new JSONArray(popups));
            case "GET /support/contact/rewards":
                return new JSONObject().put("contacts", new JSONArray(bearer(authorization).contacts));
            case "POST /support/contact/reward": {
                User user = bearer(authorization);
                JSONObject contact = new JSONObject().put("contactID", nextID("q")).put("advertiseID", arg(args, "advertiseID"))
                    .put("title", arg(args, "title")).put("contents", arg(args, "contents")).put("state", 0);
                user.contacts.add(contact);
                return contact;
            }
            //endregion
            //region mission
            case "GET /mission/user/popup":
                bearer(authorization);
                return new JSONObject().put("missionID", args.getOrDefault("missionID", "")).put("hasPopup", false).put("isComplete", false).put("reward", 0);
            case "POST /mission/action":
                bearer(authorization);
                return new JSONObject().put("missionID", args.getOrDefault("missionID", "")).put("isComplete", true);
            //endregion
            default:
                throw new Failure(404, "err_not_found", method + " " + path);
        }
    }

    private JSONObject offerwall(String advertiseID) {
        return offerwalls.stream().filter(ad -> ad.optString("advertiseID").equals(advertiseID)).findFirst()
            .orElseThrow(() -> new Failure(400, "err_fail_click_not_exists", "없는 광고입니다."));
    }

    private JSONObject inventoryItem(User user, String storeID) {
        return inventory.stream().filter(i -> i.optString("storeID").equals(storeID) && i.optString("owner").equals(user.userID)).findFirst()
            .orElseThrow(() -> new Failure(404, "err_not_exists", "없는 상품입니다."));
    }

    private JSONObject newsItem(String newsID) {
        return news.stream().filter(n -> n.optString("newsID").equals(newsID)).findFirst()
            .orElseThrow(() -> new Failure(404, "err_not_exists", "없는 뉴스입니다."));
    }
}
