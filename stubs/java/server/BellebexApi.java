/*
 * Reads the seed once, when the object is built: each user gets an opening ledger entry, and the
 * seeded orders are replayed without taking points or stock. Each path is then routed through a
 * handler that holds this object's lock. A balance is never stored; it is always the sum of a
 * user's ledger entries, so sign-ins, shares and exchanges change it only by adding entries.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the community and points-mall part of the backend (the community tab and the points
 * mall). Its catalogue (activities, partner offers, memorabilia, goods with their stock, mall
 * categories and points ranges, ads, users with their opening points, earlier exchanges) is the
 * "bellebex" part of stubs/server/seed-bellebex.json; the state lives in memory and is keyed by the
 * caller's uid: each user's points ledger, daily sign-ins, shared activities, exchange orders and
 * their ratings, and the goods' stock. Both leaderboards are computed from that state.
 */
final class BellebexApi {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int SIGN_POINTS = 5;
    private static final int SHARE_POINTS = 10;
    private static final String[] STATUS_NAMES = {"待支付", "待发货", "已发货", "已完成", "已取消"};

    private final JsonObject data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> ledgers = new HashMap<>();
    private final Map<String, LocalDate> lastSign = new HashMap<>();
    private final Map<String, Integer> signDays = new HashMap<>();
    private final Set<String> shared = new HashSet<>();
    private final Map<Integer, Integer> stock = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextOrderId = 1;

    BellebexApi(StubServer server, Path seedFile) throws IOException {
        Path file = seedFile.toAbsolutePath().resolveSibling("seed-bellebex.json");
        data = JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("bellebex");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            String uid = user.get("uid").getAsString();
            users.put(uid, user);
            addPoints(uid, "开户赠送积分", user.get("points").getAsInt(), data.get("opened").getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            stock.put(goods.get("id").getAsInt(), goods.get("stock").getAsInt());
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject seeded = e.getAsJsonObject();
            JsonObject order = newOrder(seeded.get("uid").getAsString(), item(seeded.get("goodsId").getAsInt()),
                    seeded.get("date").getAsString());
            order.addProperty("status", seeded.has("status") ? seeded.get("status").getAsInt() : 3);
        }

        on(server, "v6_1/Bellebex/lists", call -> page(call, list("activities")));
        on(server, "v6_1/Bellebex/hezuofuli", call -> page(call, list("welfare")));
        on(server, "v6_1/Moevent/lists", call -> page(call, list("memorabilia")));
        on(server, "v6/Userjifen/shareActivitiesGiveJifen", this::share);
        on(server, "v6/jifenShop/getShouye.php", this::mallMain);
        on(server, "v5/addUserSign.php", this::sign);
        on(server, "v5/jifenShop/getList.php", this::goodsList);
        on(server, "v5/jifenShop/getMyJifenMingxi.php", call -> {
            if (!loggedIn(call)) return;
            List<JsonObject> ledger = new ArrayList<>(ledgers.get(uid(call)));
            ledger.sort(Comparator.comparing((JsonObject entry) -> entry.get("addtime").getAsString()).reversed());
            page(call, ledger);
        });
        on(server, "v5/jifenShop/getJifenbang.php", this::scoreBoard);
        on(server, "v5/jifenShop/getDuihuanbang.php", this::exchangeBoard);
        on(server, "v5/jifenShop/addJifenOrder.php", this::addOrder);
        on(server, "v6_1/Duihuanjilu/getMyJilu", call -> {
            if (!loggedIn(call)) return;
            int type = intParam(call, "type", 2);
            List<JsonObject> mine = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i);
                if (order.get("uid").getAsString().equals(uid(call)) && order.get("type").getAsInt() == type) {
                    mine.add(history(order));
                }
            }
            page(call, mine);
        });
        on(server, "v6_1/Duihuanjilu/getMyJiluInfo", call -> {
            JsonObject order = ownOrder(call, "id");
            if (order != null) call.answer(200, 1, "", detail(order));
        });
        on(server, "v5/jifenShop/addDuihuanPingjia.php", this::rate);
    }

    /** Calls may come on several threads; the state is changed by one call at a time. */
    private void on(StubServer server, String path, StubServer.Handler handler) {
        server.route(path, call -> {
            synchronized (this) {
                handler.handle(call);
            }
        });
    }

    // ---- lists ----

    private List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        data.getAsJsonArray(name).forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    /** One page (page from 1, row items) in the app's page envelope {page, count, total, pageTotal, list}. */
    private static JsonObject pageOf(StubServer.Call call, List<JsonObject> items) {
        int page = Math.max(1, intParam(call, "page", 1));
        int row = Math.max(1, intParam(call, "row", 10));
        return StubServer.page(items, page, row);
    }

    private static void page(StubServer.Call call, List<JsonObject> items) throws IOException {
        call.answer(200, 1, "", pageOf(call, items));
    }

    // ---- points ----

    private int balance(String uid) {
        int sum = 0;
        for (JsonObject entry : ledgers.getOrDefault(uid, List.of())) sum += entry.get("points").getAsInt();
        return sum;
    }

    private void addPoints(String uid, String what, int points, String time) {
        JsonObject entry = new JsonObject();
        entry.addProperty("neirong", what);
        entry.addProperty("jifen", (points > 0 ? "+" : "") + points);
        entry.addProperty("type", points > 0 ? 1 : 2);
        entry.addProperty("addtime", time);
        entry.addProperty("points", points);
        ledgers.computeIfAbsent(uid, u -> new ArrayList<>()).add(entry);
    }

    private JsonObject signState(String uid) {
        boolean today = uid != null && LocalDate.now().equals(lastSign.get(uid));
        int days = uid == null ? 0 : signDays.getOrDefault(uid, 0);
        JsonObject top = new JsonObject();
        top.addProperty("issign", today ? 1 : 0);
        top.addProperty("jifen", String.valueOf(uid == null ? 0 : balance(uid)));
        top.addProperty("signDays", String.valueOf(days));
        top.addProperty("tip", today ? "已连续签到" + days + "天" : "每日签到可得" + SIGN_POINTS + "积分");
        return top;
    }

    private void sign(StubServer.Call call) throws IOException {
        if (!loggedIn(call)) return;
        String uid = uid(call);
        LocalDate today = LocalDate.now();
        if (today.equals(lastSign.get(uid))) {
            call.answer(200, 0, "今天已经签到过了", null);
            return;
        }
        boolean streak = today.minusDays(1).equals(lastSign.get(uid));
        signDays.put(uid, streak ? signDays.getOrDefault(uid, 0) + 1 : 1);
        lastSign.put(uid, today);
        addPoints(uid, "每日签到", SIGN_POINTS, LocalDateTime.now().format(MINUTE));
        call.answer(200, 1, "签到成功，获得" + SIGN_POINTS + "积分", signState(uid));
    }

    private void share(StubServer.Call call) throws IOException {
        if (!loggedIn(call)) return;
        String activity = call.params.getOrDefault("haiwanid", "");
        if (!shared.add(uid(call) + "/" + activity)) {
            call.answer(200, 0, "该活动已分享过", null);
            return;
        }
        addPoints(uid(call), "分享活动", SHARE_POINTS, LocalDateTime.now().format(MINUTE));
        call.answer(200, 1, "分享成功，获得" + SHARE_POINTS + "积分", null);
    }

    private void scoreBoard(StubServer.Call call) throws IOException {
        List<String> ranked = new ArrayList<>(users.keySet());
        ranked.sort(Comparator.comparingInt((String uid) -> balance(uid)).reversed());
        JsonArray board = new JsonArray();
        for (int i = 0; i < Math.min(10, ranked.size()); i++) board.add(rankEntry(ranked.get(i), i + 1));
        String me = uid(call);
        if (me != null && users.containsKey(me)) {
            board.add(rankEntry(me, ranked.indexOf(me) + 1));
        } else {
            JsonObject guest = new JsonObject();
            guest.addProperty("num", "-");
            guest.addProperty("nickname", "未登录");
            guest.addProperty("jifen", "0");
            guest.addProperty("touxiang", "");
            board.add(guest);
        }
        call.answer(200, 1, "", board);
    }

    private JsonObject rankEntry(String uid, int rank) {
        JsonObject user = users.get(uid);
        JsonObject entry = new JsonObject();
        entry.addProperty("num", String.valueOf(rank));
        entry.addProperty("nickname", user.get("nickname").getAsString());
        entry.addProperty("jifen", String.valueOf(balance(uid)));
        entry.addProperty("touxiang", user.get("touxiang").getAsString());
        return entry;
    }

    // ---- goods ----

    /** A goods item, or an activity that takes part in exchanges, by its id. */
    private JsonObject item(int id) {
        for (String name : new String[]{"goods", "activities"}) {
            for (JsonElement e : data.getAsJsonArray(name)) {
                JsonObject item = e.getAsJsonObject();
                String key = item.has("id") ? "id" : "haiwanid";
                if (item.get(key).getAsString().equals(String.valueOf(id))) return item;
            }
        }
        return null;
    }

    private int exchanged(int goodsId) {
        int count = 0;
        for (JsonObject order : orders) if (order.get("goodsId").getAsInt() == goodsId && order.get("status").getAsInt() != 4) count++;
        return count;
    }

    private JsonObject mallGoods(JsonObject goods) {
        int id = goods.get("id").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("num", String.valueOf(id));
        out.addProperty("url", goods.get("url").getAsString());
        out.addProperty("title", goods.get("title").getAsString());
        out.addProperty("jifen", goods.get("jifen").getAsString());
        out.addProperty("money", goods.get("money").getAsString());
        out.addProperty("duihuanStr", "已兑换" + exchanged(id) + "件，剩余" + stock.get(id) + "件");
        out.addProperty("images", goods.get("images").getAsString());
        return out;
    }

    private List<JsonObject> goodsBy(Comparator<JsonObject> order, Predicate<JsonObject> filter) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject item : list("goods")) if (filter.test(item)) goods.add(item);
        goods.sort(order);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : goods) out.add(mallGoods(item));
        return out;
    }

    private final Comparator<JsonObject> newest = Comparator.comparingInt((JsonObject g) -> g.get("id").getAsInt()).reversed();
    private final Comparator<JsonObject> mostExchanged =
            Comparator.comparingInt((JsonObject g) -> exchanged(g.get("id").getAsInt())).reversed();

    private void mallMain(StubServer.Call call) throws IOException {
        JsonObject main = new JsonObject();
        JsonArray news = new JsonArray();
        for (int i = orders.size() - 1; i >= 0 && news.size() < 5; i--) {
            JsonObject order = orders.get(i);
            if (order.get("type").getAsInt() != 2) continue;
            JsonObject line = new JsonObject();
            line.addProperty("nickname", users.get(order.get("uid").getAsString()).get("nickname").getAsString());
            line.addProperty("title", "兑换了" + order.get("title").getAsString());
            news.add(line);
        }
        main.add("dongtai", news);
        main.add("xinshangxian", array(goodsBy(newest, g -> true), 4));
        main.add("douzaidui", array(goodsBy(mostExchanged, g -> true), 4));
        main.add("lunbotu", data.get("ads"));
        main.add("top", signState(users.containsKey(uid(call)) ? uid(call) : null));
        call.answer(200, 1, "", main);
    }

    private void goodsList(StubServer.Call call) throws IOException {
        String cateId = call.params.getOrDefault("cateId", "");
        JsonObject range = null;
        for (JsonElement e : data.getAsJsonArray("ranges")) {
            if (e.getAsJsonObject().get("val").getAsString().equals(call.params.getOrDefault("ranId", ""))) range = e.getAsJsonObject();
        }
        JsonObject chosen = range;
        List<JsonObject> goods = goodsBy(newest, g -> {
            int points = g.get("jifen").getAsInt();
            return (cateId.isEmpty() || g.get("cateId").getAsString().equals(cateId))
                    && (chosen == null || points >= chosen.get("min").getAsInt()
                    && (chosen.get("max").getAsInt() < 0 || points <= chosen.get("max").getAsInt()));
        });
        JsonObject page = pageOf(call, goods);
        page.add("fenlei", nameValues(data.getAsJsonArray("categories")));
        page.add("jifen_ran", nameValues(data.getAsJsonArray("ranges")));
        call.answer(200, 1, "", page);
    }

    private void exchangeBoard(StubServer.Call call) throws IOException {
        List<JsonObject> board = goodsBy(mostExchanged, g -> exchanged(g.get("id").getAsInt()) > 0);
        for (int i = 0; i < board.size(); i++) board.get(i).addProperty("num", String.valueOf(i + 1));
        call.answer(200, 1, "", array(board, 10));
    }

    // ---- orders ----

    private JsonObject newOrder(String uid, JsonObject item, String date) {
        boolean goods = item.has("id");
        JsonObject order = new JsonObject();
        order.addProperty("id", nextOrderId++);
        order.addProperty("uid", uid);
        order.addProperty("goodsId", item.get(goods ? "id" : "haiwanid").getAsInt());
        order.addProperty("type", goods ? 2 : 1);
        order.addProperty("title", item.get("title").getAsString());
        order.addProperty("jifen", item.get("jifen").getAsString());
        order.addProperty("money", goods ? item.get("money").getAsString() : item.get("price").getAsString());
        order.addProperty("images", item.get(goods ? "images" : "daiBiaoTu").getAsString());
        order.addProperty("date", date);
        order.addProperty("status", 1);
        order.addProperty("pingjiaStatus", 0);
        orders.add(order);
        return order;
    }

    /**
     * The goods page hands over the number of the goods (or activity) to exchange: the points are
     * taken and the stock lowered at once; an order with money to pay waits for its payment.
     */
    private void addOrder(StubServer.Call call) throws IOException {
        if (!loggedIn(call)) return;
        String uid = uid(call);
        JsonObject item = item(intParam(call, "orderNum", -1));
        if (item == null) {
            call.answer(200, 0, "商品不存在", null);
            return;
        }
        int points = item.get("jifen").getAsInt();
        Integer left = item.has("id") ? stock.get(item.get("id").getAsInt()) : null;
        if (left != null && left <= 0) {
            call.answer(200, 0, "该商品已兑完", null);
            return;
        }
        if (balance(uid) < points) {
            call.answer(200, 0, "积分不足，当前积分" + balance(uid), null);
            return;
        }
        String now = LocalDateTime.now().format(MINUTE);
        JsonObject order = newOrder(uid, item, now);
        if (left != null) stock.put(item.get("id").getAsInt(), left - 1);
        if (points > 0) addPoints(uid, "兑换" + item.get("title").getAsString(), -points, now);
        boolean toPay = Double.parseDouble(order.get("money").getAsString()) > 0;
        order.addProperty("status", toPay ? 0 : 1);
        JsonObject pay = new JsonObject();
        pay.addProperty("uid", uid);
        pay.addProperty("money", order.get("money").getAsString());
        pay.addProperty("payType", intParam(call, "payType", 1));
        pay.addProperty("orderNum", "JF" + order.get("id").getAsInt());
        pay.addProperty("pay_status", toPay ? 0 : 1);
        pay.addProperty("title", order.get("title").getAsString());
        pay.addProperty("body", order.get("title").getAsString());
        pay.addProperty("rsaStr", "");
        pay.addProperty("rsaResult", "out_trade_no=JF" + order.get("id").getAsInt() + "&total_amount=" + order.get("money").getAsString());
        pay.add("is_hhr", null);
        pay.addProperty("channel_name", "jifen");
        pay.add("sign", null);
        call.answer(200, 1, toPay ? "订单已生成，请完成支付" : "兑换成功", pay);
    }

    private JsonObject ownOrder(StubServer.Call call, String idKey) throws IOException {
        if (!loggedIn(call)) return null;
        int id = intParam(call, idKey, -1);
        for (JsonObject order : orders) {
            if (order.get("id").getAsInt() == id && order.get("uid").getAsString().equals(uid(call))) return order;
        }
        call.answer(200, 0, "订单不存在", null);
        return null;
    }

    private static JsonObject history(JsonObject order) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "title", "status", "jifen", "money", "images", "date"}) out.add(key, order.get(key));
        out.addProperty("statusName", STATUS_NAMES[order.get("status").getAsInt()]);
        return out;
    }

    private JsonObject detail(JsonObject order) {
        JsonObject user = users.get(order.get("uid").getAsString());
        JsonObject out = history(order);
        out.remove("id");
        out.addProperty("orderId", order.get("id").getAsInt());
        out.add("pingjiaStatus", order.get("pingjiaStatus"));
        out.addProperty("touxiang", user.get("touxiang").getAsString());
        out.addProperty("name", user.get("nickname").getAsString());
        out.addProperty("score", order.has("score") ? order.get("score").getAsInt() : 0);
        out.addProperty("neirong", order.has("neirong") ? order.get("neirong").getAsString() : "");
        if (order.has("ratedAt")) out.add("date", order.get("ratedAt"));
        JsonArray info = new JsonArray();
        info.add(nameValue("订单编号", "JF" + order.get("id").getAsInt()));
        info.add(nameValue("兑换时间", order.get("date").getAsString()));
        info.add(nameValue("消耗积分", order.get("jifen").getAsString()));
        info.add(nameValue("支付金额", order.get("money").getAsString() + "元"));
        out.add("info", info);
        return out;
    }

    private void rate(StubServer.Call call) throws IOException {
        JsonObject order = ownOrder(call, "orderId");
        if (order == null) return;
        int score = intParam(call, "score", 0);
        String content = call.params.getOrDefault("neirong", "").trim();
        int status = order.get("status").getAsInt();
        if (order.get("pingjiaStatus").getAsInt() == 1) {
            call.answer(200, 0, "该订单已评价", null);
        } else if (status == 0 || status == 4) {
            call.answer(200, 0, "订单未完成，不能评价", null);
        } else if (score < 1 || score > 5) {
            call.answer(200, 0, "评分须在1到5之间", null);
        } else if (content.isEmpty()) {
            call.answer(200, 0, "请填写评价内容", null);
        } else {
            order.addProperty("pingjiaStatus", 1);
            order.addProperty("score", score);
            order.addProperty("neirong", content);
            order.addProperty("ratedAt", LocalDateTime.now().format(MINUTE));
            order.addProperty("status", 3);
            call.answer(200, 1, "评价成功", null);
        }
    }

    // ---- helpers ----

    private static String uid(StubServer.Call call) {
        String uid = call.params.get("uid");
        return uid == null || uid.isEmpty() ? null : uid;
    }

    /** Answers "please log in" and gives false when the call has no known user. */
    private boolean loggedIn(StubServer.Call call) throws IOException {
        if (uid(call) != null && users.containsKey(uid(call))) return true;
        call.answer(200, 0, "请先登录", null);
        return false;
    }

    private static int intParam(StubServer.Call call, String key, int fallback) {
        try {
            return Integer.parseInt(call.params.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray array(List<JsonObject> items, int max) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(max, items.size()); i++) out.add(items.get(i));
        return out;
    }

    private static JsonObject nameValue(String name, String value) {
        JsonObject out = new JsonObject();
        out.addProperty("name", name);
        out.addProperty("val", value);
        return out;
    }

    private static JsonArray nameValues(JsonArray source) {
        JsonArray out = new JsonArray();
        source.forEach(e -> out.add(nameValue(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject().get("val").getAsString())));
        return out;
    }
}
