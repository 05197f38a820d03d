/*
 * Each route handler reads the uid parameter to find the user in the seed's users object.
 * Room-scoped handlers go through room(), which also needs fangjian_id to match one of that user's
 * seeded leases; when either is missing, room() answers the error itself and the handler just
 * returns. Repairs, complaints, ratings and lock passwords are written straight into the parsed
 * seed objects, so later calls see them. A single nextId counter numbers both repairs and
 * complaints. Lists come back newest first, because ofRoom and page walk their arrays backwards
 * before StubServer.page slices them.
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
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the backend's tenant-service calls (the service tab): each user's leases and
 * reminders, repairs with their progress, cleaning plans and their ratings, complaints, door-lock
 * passwords, electricity meters and Wi-Fi. The starting data are the "users" of
 * stubs/server/seed-service.json; everything the app sends is kept in memory, per user (the uid
 * parameter) and room (fangjian_id, which must be one of the user's leases).
 */
final class ServiceApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final JsonObject seed;
    private final JsonObject users;
    private int nextId = 1000;
    /** The leases that the user's paid online signings made (LeaseApi's). */
    java.util.function.Function<String, JsonArray> signedLeases = uid -> new JsonArray();

    ServiceApi(StubServer server, Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        users = seed.getAsJsonObject("users");
        server.route("v6/fuwu/index", this::index);
        server.route("v6/Fuwu/getBillAndXuzuNotice", call -> {
            JsonObject user = user(call);
            call.answer(200, 1, "", user == null ? new JsonArray() : user.getAsJsonArray("reminds"));
        });
        server.route("v6/Baoxiu/addBaoXiu", this::addRepair);
        server.route("v6/Baoxiu/getBaoXiuList", this::repairList);
        server.route("v6/Baoxiu/getBaoXiuInfo", this::repairInfo);
        server.route("v6/Baoxiu/addBaoXiuHuiFang", this::rateRepair);
        server.route("v6/Baojie/getBaoJiePlans", this::cleanPlans);
        server.route("v6/Baojie/addBaoJieHuiFang", this::rateClean);
        server.route("v6/Tousu/addTouSu", this::addComplaint);
        server.route("v6/Tousu/getTouSuList", call -> {
            JsonObject user = user(call);
            page(call, user == null ? new JsonArray() : user.getAsJsonArray("complaints"));
        });
        server.route("v6/Wifi/getWifiPassword", this::wifi);
        server.route("v6_1/Mensuo/getLockStatus", this::lockStatus);
        server.route("v6_1/Mensuo/getLockPassword", this::lockPassword);
        server.route("v6_1/Mensuo/editLockPassword", this::editLockPassword);
        server.route("v6/Dianbiao/getMyDianfei", this::fees);
        server.route("v6/Dianbiao/getMyDianfeiInfo", this::feeInfo);
    }

    /** The user's leases: the seed's and those its paid signings made (none for an unknown user). */
    JsonArray leases(String uid) {
        JsonObject user = user(uid);
        JsonArray leases = user == null ? new JsonArray() : user.getAsJsonArray("leases").deepCopy();
        leases.addAll(signedLeases.apply(uid));
        return leases;
    }

    /** The service tab's index: the user's leases, banners, tips and the student certificate's rule. */
    private void index(StubServer.Call call) throws IOException {
        JsonObject index = new JsonObject();
        index.add("gongyu", leases(call.params.get("uid")));
        index.add("lunbo", seed.getAsJsonArray("lunbo"));
        index.add("user_lunbo", new JsonArray());
        index.add("hezuofuli", new JsonArray());
        index.add("fuwuTips", seed.getAsJsonObject("fuwuTips"));
        index.add("student_verify", seed.getAsJsonObject("student_verify"));
        call.answer(200, 1, "", index);
    }

    private void addRepair(StubServer.Call call) throws IOException {
        JsonObject room = room(call);
        if (room == null) return;
        String title = call.params.getOrDefault("biaoti", "").trim();
        String content = call.params.getOrDefault("neirong", "").trim();
        if (title.isEmpty() || content.isEmpty()) {
            call.answer(200, 0, "请填写报修项目和备注信息", null);
            return;
        }
        JsonObject repair = new JsonObject();
        repair.addProperty("id", ++nextId);
        repair.addProperty("uid", Integer.parseInt(call.params.get("uid")));
        repair.addProperty("fangjian_id", room.get("fangjian_id").getAsInt());
        repair.addProperty("biaoti", title);
        repair.addProperty("neirong", content);
        repair.addProperty("addtime", LocalDateTime.now().format(TIME));
        repair.add("tupian", pictures(call.params.get("tupian")));
        repair.add("steps", new JsonArray());
        setRepairStatus(repair, 0, "报修已提交", content, repair.get("tupian").getAsJsonArray());
        user(call).getAsJsonArray("repairs").add(repair);
        call.answer(200, 1, "报修成功", null);
    }

    /**
     * The room's repairs, newest first. Asking moves a submitted repair on once the tenant has seen
     * it pending: the repairman has been and the repair waits for the tenant's rating.
     */
    private void repairList(StubServer.Call call) throws IOException {
        JsonObject room = room(call);
        if (room == null) return;
        for (JsonElement element : ofRoom(user(call).getAsJsonArray("repairs"), room)) {
            JsonObject repair = element.getAsJsonObject();
            if (repair.get("status").getAsInt() != 0) continue;
            if (repair.has("seen")) {
                setRepairStatus(repair, 1, "维修完成", "维修师傅已上门完成维修，请您评价", new JsonArray());
            } else {
                repair.addProperty("seen", true);
            }
        }
        call.answer(200, 1, "", page(ofRoom(user(call).getAsJsonArray("repairs"), room),
                Math.max(1, intParam(call, "page", 1)), Math.max(1, intParam(call, "row", 10))));
    }

    /** A repair's progress, newest step first. */
    private void repairInfo(StubServer.Call call) throws IOException {
        JsonObject repair = repair(call);
        if (repair == null) return;
        JsonArray steps = new JsonArray();
        JsonArray all = repair.getAsJsonArray("steps");
        for (int i = all.size() - 1; i >= 0; i--) steps.add(all.get(i));
        call.answer(200, 1, "", steps);
    }

    private void rateRepair(StubServer.Call call) throws IOException {
        JsonObject repair = repair(call);
        if (repair == null) return;
        if (repair.get("status").getAsInt() != 1) {
            call.answer(200, 0, "该维修暂不可评价", null);
            return;
        }
        Integer score = score(call);
        if (score == null) return;
        repair.addProperty("fen", score);
        setRepairStatus(repair, 2, "已评价", score + "分 " + call.params.getOrDefault("neirong", ""),
                pictures(call.params.get("tupian")));
        call.answer(200, 1, "评价成功", null);
    }

    private void cleanPlans(StubServer.Call call) throws IOException {
        JsonObject room = room(call);
        if (room == null) return;
        JsonArray plans = ofRoom(user(call).getAsJsonArray("cleanPlans"), room);
        int row = Math.max(1, intParam(call, "row", 100));
        JsonArray shown = new JsonArray();
        for (int i = 0; i < plans.size() && i < row; i++) shown.add(plans.get(i));
        call.answer(200, 1, "", shown);
    }

    /** Only a week that has been cleaned and not rated yet (status 1) takes a rating. */
    private void rateClean(StubServer.Call call) throws IOException {
        JsonObject room = room(call);
        if (room == null) return;
        JsonObject plan = byId(ofRoom(user(call).getAsJsonArray("cleanPlans"), room), call);
        if (plan == null) {
            call.answer(200, 0, "保洁计划不存在", null);
            return;
        }
        if (plan.get("status").getAsInt() != 1) {
            call.answer(200, 0, "该周保洁不可评价", null);
            return;
        }
        Integer score = score(call);
        if (score == null) return;
        plan.addProperty("status", 2);
        plan.addProperty("status_zh", "已评价");
        plan.addProperty("fen", score);
        plan.addProperty("neirong", call.params.getOrDefault("neirong", ""));
        call.answer(200, 1, "评价成功", null);
    }

    /** The type must be one of the seed's leaf types (a type without children). */
    private void addComplaint(StubServer.Call call) throws IOException {
        JsonObject user = user(call);
        if (user == null) {
            call.answer(200, 0, "请先登录", null);
            return;
        }
        JsonObject type = complaintType(seed.getAsJsonObject("endpoints").getAsJsonObject("v6/Tousu/getTouSuType").getAsJsonArray("reqdata"), call.params.getOrDefault("fenlei", ""));
        if (type == null) {
            call.answer(200, 0, "请选择投诉分类后再提交！", null);
            return;
        }
        String content = call.params.getOrDefault("neirong", "").trim();
        if (content.isEmpty()) {
            call.answer(200, 0, "请完善投诉内容后再提交！", null);
            return;
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", ++nextId);
        complaint.addProperty("uid", Integer.parseInt(call.params.get("uid")));
        complaint.addProperty("fenlei", type.get("id").getAsInt());
        complaint.addProperty("fenlei_zh", type.get("text").getAsString());
        complaint.addProperty("neirong", content);
        complaint.addProperty("tupian", call.params.getOrDefault("tupian", ""));
        complaint.addProperty("addtime", LocalDateTime.now().format(TIME));
        complaint.addProperty("status", 0);
        complaint.addProperty("status_zh", "待处理");
        user.getAsJsonArray("complaints").add(complaint);
        call.answer(200, 1, "投诉成功", null);
    }

    private void wifi(StubServer.Call call) throws IOException {
        JsonObject room = room(call);
        if (room == null) return;
        JsonObject password = new JsonObject();
        password.addProperty("password", room.getAsJsonObject("wifi").get("password").getAsString());
        password.addProperty("invalid_time", "");
        password.addProperty("type", 0);
        call.answer(200, 1, "", password);
    }

    private void lockStatus(StubServer.Call call) throws IOException {
        JsonObject room = room(call);
        if (room == null) return;
        JsonObject lock = room.getAsJsonObject("lock");
        JsonObject status = new JsonObject();
        status.add("gongyuStatus", lock.get("gongyuStatus"));
        status.add("fangjianStatus", lock.get("fangjianStatus"));
        call.answer(200, 1, "", status);
    }

    /** Type 1 is the room's lock, 2 the flat's front door; a temporary password lasts a day. */
    private void lockPassword(StubServer.Call call) throws IOException {
        JsonObject room = room(call);
        if (room == null || !hasToken(call)) return;
        String type = call.params.getOrDefault("type", "");
        JsonObject passwords = room.getAsJsonObject("lock").getAsJsonObject("passwords");
        if (!passwords.has(type)) {
            call.answer(200, 0, "请选择门锁类型", null);
            return;
        }
        JsonObject password = new JsonObject();
        password.addProperty("password", passwords.get(type).getAsString());
        password.addProperty("invalid_time", LocalDateTime.now().plusDays(1).format(TIME));
        password.addProperty("type", Integer.parseInt(type));
        call.answer(200, 1, "", password);
    }

    private void editLockPassword(StubServer.Call call) throws IOException {
        JsonObject room = room(call);
        if (room == null || !hasToken(call)) return;
        String type = call.params.getOrDefault("type", "");
        JsonObject lock = room.getAsJsonObject("lock");
        if (!lock.getAsJsonObject("passwords").has(type)) {
            call.answer(200, 0, "请选择门锁类型", null);
            return;
        }
        if (lock.get("1".equals(type) ? "fangjianStatus" : "gongyuStatus").getAsInt() != 1) {
            call.answer(200, 0, "该门锁离线，不可修改", null);
            return;
        }
        String password = call.params.getOrDefault("lockPassword", "");
        if (!password.matches("\\d{6}")) {
            call.answer(200, 0, "密码须为6位数字", null);
            return;
        }
        lock.getAsJsonObject("passwords").addProperty(type, password);
        call.answer(200, 1, "密码修改成功", null);
    }

    /** The meter's days, newest first, each day's fee at the meter's price per kWh. */
    private void fees(StubServer.Call call) throws IOException {
        JsonObject room = room(call);
        if (room == null) return;
        JsonObject meter = room.getAsJsonObject("meter");
        JsonArray days = meter.getAsJsonArray("days");
        JsonArray fees = new JsonArray();
        for (int i = days.size() - 1; i >= 0; i--) {
            JsonObject day = days.get(i).getAsJsonObject();
            double kwh = day.get("room").getAsDouble() + publicShare(meter, day);
            LocalDate date = LocalDate.parse(day.get("date").getAsString(), DAY);
            JsonObject fee = new JsonObject();
            fee.addProperty("id", i + 1);
            fee.addProperty("date", day.get("date").getAsString());
            fee.addProperty("week", WEEK[date.getDayOfWeek().getValue() - 1]);
            fee.addProperty("money", money(kwh * price(meter)));
            fee.addProperty("dushu", kwh(kwh));
            fee.addProperty("houseId", room.get("fangjian_id").getAsInt());
            fee.addProperty("stime", (int) date.atStartOfDay().toEpochSecond(java.time.ZoneOffset.ofHours(8)));
            fee.addProperty("etime", (int) date.plusDays(1).atStartOfDay().toEpochSecond(java.time.ZoneOffset.ofHours(8)) - 1);
            fees.add(fee);
        }
        int page = Math.max(1, intParam(call, "page", 1));
        int row = Math.max(1, intParam(call, "row", 10));
        JsonObject answer = page(fees, page, row);
        JsonObject near = new JsonObject();
        JsonObject last = days.get(days.size() - 1).getAsJsonObject();
        near.addProperty("money", fees.size() == 0 ? "0.00" : fees.get(0).getAsJsonObject().get("money").getAsString());
        near.addProperty("fangjianDushu", kwh(last.get("roomReading").getAsDouble()));
        near.addProperty("gonggongDushu", kwh(last.get("publicReading").getAsDouble()));
        near.addProperty("elecStatus", meter.get("online").getAsInt());
        answer.add("near", near);
        call.answer(200, 1, "", answer);
    }

    private void feeInfo(StubServer.Call call) throws IOException {
        JsonObject room = room(call);
        if (room == null) return;
        JsonObject meter = room.getAsJsonObject("meter");
        JsonArray days = meter.getAsJsonArray("days");
        int id = intParam(call, "id", 0);
        if (id < 1 || id > days.size()) {
            call.answer(200, 0, "电费记录不存在", null);
            return;
        }
        JsonObject day = days.get(id - 1).getAsJsonObject();
        double own = day.get("room").getAsDouble();
        double share = publicShare(meter, day);
        JsonObject info = new JsonObject();
        info.addProperty("date", day.get("date").getAsString());
        info.addProperty("totalMoney", money((own + share) * price(meter)));
        info.addProperty("gonggongDushu", kwh(day.get("publicReading").getAsDouble()));
        info.addProperty("gonggongString", meter.get("publicMeter").getAsString());
        info.addProperty("gonggongMyDianliang", kwh(share));
        info.addProperty("gonggongMyMoney", money(share * price(meter)));
        info.addProperty("fangjianDushu", kwh(day.get("roomReading").getAsDouble()));
        info.addProperty("fangjianDianliang", kwh(own));
        info.addProperty("fangjianMoney", money(own * price(meter)));
        call.answer(200, 1, "", info);
    }

    // --- helpers ---

    private JsonObject user(StubServer.Call call) {
        return user(call.params.get("uid"));
    }

    private JsonObject user(String uid) {
        return uid == null || !users.has(uid) ? null : users.getAsJsonObject(uid);
    }

    /** The user's lease of fangjian_id; answers the error itself and returns null without one. */
    private JsonObject room(StubServer.Call call) throws IOException {
        JsonObject user = user(call);
        if (user == null) {
            call.answer(200, 0, "请先登录", null);
            return null;
        }
        String id = call.params.getOrDefault("fangjian_id", "");
        for (JsonElement lease : user.getAsJsonArray("leases")) {
            if (lease.getAsJsonObject().get("fangjian_id").getAsString().equals(id)) {
                JsonObject room = user.getAsJsonObject("rooms").getAsJsonObject(id);
                room.add("fangjian_id", lease.getAsJsonObject().get("fangjian_id"));
                return room;
            }
        }
        call.answer(200, 0, "未找到该房间的租约", null);
        return null;
    }

    private JsonObject repair(StubServer.Call call) throws IOException {
        JsonObject room = room(call);
        if (room == null) return null;
        JsonObject repair = byId(ofRoom(user(call).getAsJsonArray("repairs"), room), call);
        if (repair == null) call.answer(200, 0, "报修记录不存在", null);
        return repair;
    }

    private static void setRepairStatus(JsonObject repair, int status, String title, String content, JsonArray images) {
        String[] names = {"待处理", "待评价", "已完成"};
        repair.addProperty("status", status);
        repair.addProperty("status_zh", names[status]);
        JsonObject step = new JsonObject();
        step.addProperty("title", title);
        step.addProperty("date", LocalDateTime.now().format(TIME));
        step.addProperty("content", content);
        step.addProperty("status", status);
        step.add("images", images);
        repair.getAsJsonArray("steps").add(step);
    }

    /** The entries of one room, newest first. */
    private static JsonArray ofRoom(JsonArray all, JsonObject room) {
        JsonArray mine = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject entry = all.get(i).getAsJsonObject();
            if (entry.get("fangjian_id").getAsInt() == room.get("fangjian_id").getAsInt()) mine.add(entry);
        }
        return mine;
    }

    private static JsonObject byId(JsonArray entries, StubServer.Call call) {
        String id = call.params.getOrDefault("id", "");
        for (JsonElement entry : entries) {
            if (entry.getAsJsonObject().get("id").getAsString().equals(id)) return entry.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject complaintType(JsonArray types, String id) {
        for (JsonElement element : types) {
            JsonObject type = element.getAsJsonObject();
            JsonArray children = type.has("children") && type.get("children").isJsonArray()
                    ? type.getAsJsonArray("children") : new JsonArray();
            if (children.size() == 0 && type.get("id").getAsString().equals(id)) return type;
            JsonObject found = complaintType(children, id);
            if (found != null) return found;
        }
        return null;
    }

    /** A score of 1 to 5, else the error is answered and null returned. */
    private static Integer score(StubServer.Call call) throws IOException {
        int score = intParam(call, "fen", 0);
        if (score < 1 || score > 5) {
            call.answer(200, 0, "请选择评分", null);
            return null;
        }
        return score;
    }

    /** An expired or missing temporary token answers -10, which makes the app ask for a new one. */
    private static boolean hasToken(StubServer.Call call) throws IOException {
        if (call.params.getOrDefault("temp_token", "").isEmpty()) {
            call.answer(200, -10, "身份验证已失效，请重新验证", null);
            return false;
        }
        return true;
    }

    /** Newest first, paged by the page and row parameters (row 10 unless given). */
    private static void page(StubServer.Call call, JsonArray all) throws IOException {
        JsonArray newest = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
        call.answer(200, 1, "", page(newest, Math.max(1, intParam(call, "page", 1)), Math.max(1, intParam(call, "row", 10))));
    }

    private static JsonObject page(JsonArray items, int page, int row) {
        return StubServer.page(items.asList(), page, row);
    }

    private static JsonArray pictures(String joined) {
        JsonArray pictures = new JsonArray();
        if (joined == null) return pictures;
        List<String> parts = new ArrayList<>(List.of(joined.split(",")));
        parts.removeIf(String::isEmpty);
        parts.forEach(pictures::add);
        return pictures;
    }

    private static double publicShare(JsonObject meter, JsonObject day) {
        return day.get("public").getAsDouble() / meter.get("tenants").getAsInt();
    }

    private static double price(JsonObject meter) {
        return meter.get("price").getAsDouble();
    }

    private static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    private static String kwh(double kwh) {
        return String.format(Locale.ROOT, "%.1f", kwh);
    }

    private static int intParam(StubServer.Call call, String name, int fallback) {
        try {
            return Integer.parseInt(call.params.getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
