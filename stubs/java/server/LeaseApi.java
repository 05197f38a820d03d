package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the backend's lease processes: each user's online signings, sublets, room changes,
 * renewals and move outs, kept in memory per user (the
 * uid parameter the app adds to every call) and per room (fangjian_id). The rooms and the tenant
 * come from seed-lease.json.
 */
final class LeaseApi {

    /** One user's lease state. */
    static final class Tenant {
        /** fangjian_id -> the sublet page made for that room. */
        final Map<Integer, JsonObject> sublets = new ConcurrentHashMap<>();
        /** fangjian_id -> the room change applied for that room (its RenewalIndex). */
        final Map<Integer, JsonObject> changes = new ConcurrentHashMap<>();
        /** fangjian_id -> the renewal applied for that room (its RenewalIndex). */
        final Map<Integer, JsonObject> renewals = new ConcurrentHashMap<>();
        /** fangjian_id -> the move out applied for that room: its step (bushu) and what was sent. */
        final Map<Integer, JsonObject> rentOuts = new ConcurrentHashMap<>();
        /** qianyue_id -> a signing record: the reservation it signs and what each step sent. */
        final Map<Integer, JsonObject> signs = new ConcurrentHashMap<>();
        /** reservation id -> the user's rating of that viewing: its rating and content. */
        final Map<Integer, JsonObject> reviews = new ConcurrentHashMap<>();
    }

    private final JsonObject seed;
    private final Map<String, Tenant> tenants = new ConcurrentHashMap<>();
    /** The users' money and pay orders, which pay a renewal. */
    private final BillApi bills;
    /** The viewings that a user booked through the house pages, listed before the seed's appointments. */
    java.util.function.Function<String, List<JsonObject>> bookedViewings = uid -> List.of();

    LeaseApi(StubServer server, Path seedFile, BillApi bills) throws IOException {
        this.bills = bills;
        seed = JsonParser.parseString(Files.readString(seedFile.toAbsolutePath().getParent().resolve("seed-lease.json"))).getAsJsonObject();
        server.route("v6/zhuanzu/status", this::subletStatus);
        server.route("v6/zhuanzu/info", this::subletInfo);
        server.route("v6/zhuanzu/add", this::subletAdd);
        server.route("v6/zhuanzu/lists", this::subletList);
        server.route("v6/huanzu/getHuanzuRoomList", call -> call.answer(200, 1, "", seed.get("changeRooms")));
        server.route("v6/huanzu/info", this::changeInfo);
        server.route("v6/huanzu/shenQing", this::changeApply);
        server.route("v6/huanzu/cancelShenqing", this::changeCancel);
        server.route("v6/Yuyue/getYuYue", this::reservations);
        server.route("v6/Yuyue/addYuYueReview", this::reservationReview);
        server.route("v6_1/qianyue/getZuzhuInfo", this::signRentInfo);
        server.route("v6_1/qianyue/doZuzhuInfo", this::signRentDo);
        server.route("v6_1/qianyue/getUserInfo", this::signUserInfo);
        server.route("v6_1/qianyue/doUserInfo", this::signUserDo);
        server.route("v6_1/qianyue/dialogYhq", this::signCoupon);
        server.route("v1/PictureRecognition/recognition", this::recognize);
        for (String kind : new String[]{"qianyue", "xuzu"}) {
            server.route("v6_1/" + kind + "/checkContract", this::signContract);
            server.route("v6_1/" + kind + "/getZizhiInfo", this::qualificationInfo);
            server.route("v6_1/" + kind + "/doZizhiInfo", this::qualificationDo);
        }
        server.route("v6_1/tuizu/getInfo", this::rentOutInfo);
        server.route("v6_1/tuizu/addShenqing", this::rentOutApply);
        server.route("v6_1/tuizu/cancelShenQing", this::rentOutCancel);
        server.route("v6_1/tuizu/getYuanYins", call -> call.answer(200, 1, "", seed.get("rentOutReasons")));
        server.route("v6_1/tuizu/jiaoGeQueRen", this::rentOutDelivered);
        server.route("v6_1/tuizu/jieSuanQueRenV2", this::rentOutSettle);
        server.route("v6_1/xuzu/getXuzuInfo", this::renewalInfo);
        server.route("v6_1/xuzu/getXuzuStatus", this::renewalStatus);
        server.route("v6_1/xuzu/doXuzuShenqing", this::renewalApply);
        server.route("v6_1/xuzu/doPayNew", this::signPay);
        server.route("v6_1/qianyue/doPayNew", this::signPay);
        server.route("v6_1/qianyue/payReturn", this::signPayReturn);
        server.route("v6/huanzu/getYuanyins", call -> call.answer(200, 1, "", seed.get("changeCancelReasons")));
    }

    private Tenant tenant(StubServer.Call call) {
        return tenants.computeIfAbsent(String.valueOf(call.params.get("uid")), u -> new Tenant());
    }

    private static int intParam(StubServer.Call call, String key) {
        try {
            return Integer.parseInt(call.params.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The seed's room, or null when the user rents no such room. */
    private JsonObject room(int fangjianId) {
        JsonObject rooms = seed.getAsJsonObject("rooms");
        return rooms.has(String.valueOf(fangjianId)) ? rooms.getAsJsonObject(String.valueOf(fangjianId)) : null;
    }

    private boolean noRoom(StubServer.Call call, int fangjianId) throws IOException {
        if (room(fangjianId) != null) return false;
        call.answer(200, 0, "没有找到该房间", null);
        return true;
    }

    // ---- sublet ----

    private static String subletUrl(int fangjianId) {
        return "{base}zhuanzu/page.php?fangjian_id=" + fangjianId;
    }

    /** Status 1 with the page's address once a page was made for the room, else 0 with the notice. */
    private void subletStatus(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        boolean made = tenant(call).sublets.containsKey(id);
        JsonObject index = new JsonObject();
        index.addProperty("status", made ? 1 : 0);
        index.addProperty("url", made ? subletUrl(id) : "{base}zhuanzu/notice.php?app=1");
        call.answer(200, 1, "", index);
    }

    /** The room's sublet as last saved; the contact is the tenant. */
    private void subletInfo(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        JsonObject saved = tenant(call).sublets.get(id);
        JsonObject tenant = seed.getAsJsonObject("tenant");
        JsonObject info = new JsonObject();
        info.addProperty("realname", tenant.get("realname").getAsString());
        info.addProperty("mobile", tenant.get("mobile").getAsString());
        info.addProperty("ruzhu_date", saved == null ? "" : saved.get("ruzhu_date").getAsString());
        info.addProperty("beizhu", saved == null ? "" : saved.get("beizhu").getAsString());
        call.answer(200, 1, "", info);
    }

    /** yulan=1 only previews the page; yulan=0 saves it (a new one, or the room's page again). */
    private void subletAdd(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        String date = call.params.getOrDefault("ruzhu_date", "").trim();
        String remark = call.params.getOrDefault("beizhu", "").trim();
        if (date.isEmpty() || remark.isEmpty()) {
            call.answer(200, 0, date.isEmpty() ? "请选择入住日期" : "请填写推荐理由", null);
            return;
        }
        JsonObject index = new JsonObject();
        if ("1".equals(call.params.get("yulan"))) {
            index.addProperty("status", tenant(call).sublets.containsKey(id) ? 1 : 0);
            index.addProperty("url", subletUrl(id) + "&preview=1&ruzhu_date=" + date);
        } else {
            JsonObject room = room(id);
            JsonObject sublet = new JsonObject();
            sublet.addProperty("shengcheng_date", LocalDate.now().toString());
            sublet.addProperty("fangjian_id", id);
            sublet.addProperty("picture", room.get("picture").getAsString());
            sublet.addProperty("title", room.get("title").getAsString());
            sublet.addProperty("ruzhu_date", date);
            sublet.addProperty("zujin", room.get("zujin").getAsString());
            sublet.addProperty("url", subletUrl(id));
            sublet.addProperty("share_title", "转租：" + room.get("title").getAsString());
            sublet.addProperty("beizhu", remark);
            tenant(call).sublets.put(id, sublet);
            index.addProperty("status", 1);
            index.addProperty("url", subletUrl(id));
        }
        call.answer(200, 1, "", index);
    }

    /** The user's sublet pages, newest room first, row per page. */
    private void subletList(StubServer.Call call) throws IOException {
        List<JsonObject> all = new ArrayList<>(tenant(call).sublets.values());
        all.sort((a, b) -> b.get("fangjian_id").getAsInt() - a.get("fangjian_id").getAsInt());
        call.answer(200, 1, "", StubServer.page(all, Math.max(1, intParam(call, "page")), Math.max(1, intParam(call, "row"))));
    }

    // ---- room change ----

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A time the app sends as whole seconds, shown as date and time. */
    private static String seconds(String value) {
        try {
            return LocalDateTime.ofEpochSecond(Long.parseLong(value.trim()), 0, ZoneOffset.ofHours(8)).format(TIME);
        } catch (NumberFormatException | NullPointerException e) {
            return LocalDateTime.now().format(TIME);
        }
    }

    /**
     * The room's change: status 0 with none. A change the tenant applied for (1, waiting) is taken
     * up by the keeper when the app next asks (2, in hand); a cancelled one answers 6.
     */
    private void changeInfo(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        JsonObject change = tenant(call).changes.get(id);
        if (change == null) {
            change = changeIndex(room(id), 0, "", "");
        } else if (change.get("status").getAsInt() == 1) {
            change.addProperty("status", 2);
            change.addProperty("status_name", "管家处理中");
            change.addProperty("title", "管家正在为您办理换租");
        }
        call.answer(200, 1, "", change);
    }

    private JsonObject changeIndex(JsonObject room, int status, String applied, String viewing) {
        JsonObject index = new JsonObject();
        index.addProperty("status", status);
        index.addProperty("status_name", status == 1 ? "待处理" : "");
        index.addProperty("qianyue_id", 0);
        index.addProperty("guanjia_id", room.get("guanjia_id").getAsString());
        index.addProperty("guanjia_name", room.get("guanjia").getAsString());
        index.addProperty("guanjia_mobile", room.get("guanjia_mobile").getAsString());
        index.addProperty("xingming", room.get("guanjia").getAsString());
        index.addProperty("mobile", room.get("guanjia_mobile").getAsString());
        index.addProperty("touxiang", "");
        index.addProperty("title", status == 1 ? "换租申请已提交" : "");
        index.addProperty("tips1", status == 1 ? "管家会尽快与您联系，请保持电话畅通" : "");
        index.addProperty("shenqingTime", applied);
        index.addProperty("yuyueTime", viewing);
        return index;
    }

    /** Applies for a change to one of the rooms the tenant viewed; one open change per room. */
    private void changeApply(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        JsonObject open = tenant(call).changes.get(id);
        if (open != null && open.get("status").getAsInt() != 6) {
            call.answer(200, 0, "您已提交过换租申请", null);
            return;
        }
        int viewing = intParam(call, "yuyue_id");
        JsonObject viewed = null;
        for (var r : seed.getAsJsonArray("changeRooms")) {
            if (r.getAsJsonObject().get("id").getAsInt() == viewing) viewed = r.getAsJsonObject();
        }
        if (viewed == null) {
            call.answer(200, 0, "请选择已看过的房间", null);
            return;
        }
        JsonObject change = changeIndex(room(id), 1, seconds(call.params.get("shijian")), call.params.getOrDefault("yuyue_time", ""));
        change.addProperty("add_time", viewed.get("yuyuefangjian").getAsString());
        tenant(call).changes.put(id, change);
        call.answer(200, 1, "", change);
    }

    /** Cancels the room's open change with a reason from the list. */
    private void changeCancel(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        JsonObject change = tenant(call).changes.get(id);
        if (change == null || change.get("status").getAsInt() == 6) {
            call.answer(200, 0, "没有可取消的换租申请", null);
            return;
        }
        int type = intParam(call, "type");
        boolean known = false;
        for (var r : seed.getAsJsonArray("changeCancelReasons")) known |= r.getAsJsonObject().get("type").getAsInt() == type;
        if (!known) {
            call.answer(200, 0, "请选择取消原因", null);
            return;
        }
        change.addProperty("status", 6);
        change.addProperty("status_name", "已取消");
        change.addProperty("cancel_type", type);
        change.addProperty("cancel_reason", call.params.getOrDefault("neirong", ""));
        change.addProperty("cancel_time", seconds(call.params.get("shijian")));
        call.answer(200, 1, "", null);
    }

    // ---- online signing ----

    private JsonObject reservation(int id) {
        for (var r : seed.getAsJsonArray("reservations")) {
            if (r.getAsJsonObject().get("id").getAsInt() == id) return r.getAsJsonObject();
        }
        return null;
    }

    /** The signing record made from the reservation, or null. */
    private JsonObject signOf(Tenant tenant, int reservationId) {
        for (JsonObject sign : tenant.signs.values()) {
            if (sign.get("yuyue_id").getAsInt() == reservationId) return sign;
        }
        return null;
    }

    private static JsonObject pair(String name, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("name", name);
        pair.addProperty("val", value);
        return pair;
    }

    /** The user's viewing appointments; one whose signing was paid can no longer be signed online. */
    private void reservations(StubServer.Call call) throws IOException {
        JsonArray list = new JsonArray();
        bookedViewings.apply(call.params.get("uid")).forEach(list::add);
        for (var r : seed.getAsJsonArray("reservations")) {
            JsonObject reservation = r.getAsJsonObject().deepCopy();
            JsonObject sign = signOf(tenant(call), reservation.get("id").getAsInt());
            if (sign != null && sign.get("status").getAsInt() == 20) {
                reservation.addProperty("is_qianyue", 0);
                reservation.addProperty("statusInfo", "已签约");
            }
            if (tenant(call).reviews.containsKey(reservation.get("id").getAsInt())) {
                reservation.addProperty("yuyue_review", 2);
                reservation.addProperty("statusInfo", "已评价");
            }
            list.add(reservation);
        }
        call.answer(200, 1, "", list);
    }

    /** Rates a viewing that is open to rating (yuyue_review 1), once, with 1 to 5 stars. */
    private void reservationReview(StubServer.Call call) throws IOException {
        int id = intParam(call, "yyid"), rating = intParam(call, "rating");
        JsonObject r = reservation(id);
        Tenant tenant = tenant(call);
        if (r == null || r.get("yuyue_review").getAsInt() != 1 || tenant.reviews.containsKey(id)) {
            call.answer(200, 0, r == null ? "预约不存在" : "该预约不能评价", null);
            return;
        }
        if (rating < 1 || rating > 5) {
            call.answer(200, 0, "请选择评分", null);
            return;
        }
        JsonObject review = new JsonObject();
        review.addProperty("rating", rating);
        review.addProperty("content", call.params.getOrDefault("content", ""));
        tenant.reviews.put(id, review);
        call.answer(200, 1, "评价成功", null);
    }

    /** The lease terms of the reserved room: term, payment, first payment and charges. */
    private void signRentInfo(StubServer.Call call) throws IOException {
        JsonObject r = reservation(intParam(call, "yuyue_id"));
        if (r == null) {
            call.answer(200, 0, "预约不存在", null);
            return;
        }
        BigDecimal rent = new BigDecimal(r.get("zuJin").getAsString());
        BigDecimal deposit = new BigDecimal(r.get("yajin").getAsString());
        LocalDate start = LocalDate.parse(r.get("start").getAsString());
        int months = r.get("months").getAsInt();
        JsonObject info = new JsonObject();
        for (String key : new String[]{"daiBiaoTu", "title", "zuJin", "louCeng", "mianJi", "chaoXiang"}) info.add(key, r.get(key));
        info.addProperty("ruzhu_renshu", "1");
        info.addProperty("qianyue", 0);
        info.addProperty("feeTotal", rent.add(deposit).toPlainString());
        JsonArray term = new JsonArray();
        term.add(pair("起租日", start.toString()));
        term.add(pair("到期日", start.plusMonths(months).minusDays(1).toString()));
        term.add(pair("租期", months + "个月"));
        info.add("zuqiInfo", term);
        JsonArray payway = new JsonArray();
        payway.add(pair("付款方式", "押一付一"));
        info.add("paywayInfo", payway);
        JsonArray cost = new JsonArray();
        cost.add(pair("首月租金", rent.toPlainString()));
        cost.add(pair("押金", deposit.toPlainString()));
        info.add("costInfo", cost);
        info.add("shoufeiShuoming", seed.get("chargeNotes"));
        call.answer(200, 1, "", info);
    }

    /** Starts (or resumes) the signing of the reservation: its record and qianyue_id. */
    private void signRentDo(StubServer.Call call) throws IOException {
        int reservationId = intParam(call, "yuyue_id");
        JsonObject r = reservation(reservationId);
        if (r == null) {
            call.answer(200, 0, "预约不存在", null);
            return;
        }
        Tenant tenant = tenant(call);
        JsonObject sign = signOf(tenant, reservationId);
        if (sign != null && sign.get("status").getAsInt() == 20) {
            call.answer(200, 0, "该房间已签约", null);
            return;
        }
        if (sign == null) {
            sign = new JsonObject();
            sign.addProperty("qianyue_id", signIds.incrementAndGet());
            sign.addProperty("yuyue_id", reservationId);
            sign.addProperty("fangjian_bianhao", r.get("fangjianBianhao").getAsString());
            sign.addProperty("status", 1);
            tenant.signs.put(sign.get("qianyue_id").getAsInt(), sign);
        }
        call.answer(200, 1, "", signInfo(sign));
    }

    /** The user's own signing record, or null after answering that there is none. */
    private JsonObject sign(StubServer.Call call) throws IOException {
        JsonObject sign = tenant(call).signs.get(intParam(call, "qianyue_id"));
        if (sign == null) call.answer(200, 0, "签约记录不存在", null);
        return sign;
    }

    /** The signer, the ID card photos and the bank card as last sent. */
    private void signUserInfo(StubServer.Call call) throws IOException {
        JsonObject sign = sign(call);
        if (sign == null) return;
        JsonObject info = new JsonObject();
        info.add("qianyue_id", sign.get("qianyue_id"));
        info.add("yuyue_id", sign.get("yuyue_id"));
        info.add("fangjian_bianhao", sign.get("fangjian_bianhao"));
        JsonObject user = sign.has("user") ? sign.getAsJsonObject("user") : new JsonObject();
        info.add("qyr_name", user.get("qyr_name"));
        info.add("qyr_ID", user.get("qyr_ID"));
        if (user.has("zhengmian")) {
            JsonObject pictures = new JsonObject();
            for (String key : new String[]{"zhengmian", "fanmian", "shouchi"}) pictures.add(key, user.get(key));
            info.add("qyr_pic", pictures);
        }
        info.add("hunyin", user.get("hunyin"));
        JsonArray banks = new JsonArray();
        for (String bank : new String[]{"中国工商银行", "中国建设银行", "招商银行"}) banks.add(bank);
        info.add("bankList", banks);
        JsonObject bank = new JsonObject();
        for (String key : new String[]{"bankName", "bankCard", "bankMobile", "bankPic"}) bank.add(key, user.get(key));
        info.add("bankInfo", bank);
        call.answer(200, 1, "", info);
    }

    /** Checks and keeps the signer: a name, an 18-character ID number and the three ID photos. */
    private void signUserDo(StubServer.Call call) throws IOException {
        JsonObject sign = sign(call);
        if (sign == null) return;
        String name = call.params.getOrDefault("qyr_name", "").trim();
        String id = call.params.getOrDefault("qyr_ID", "").trim();
        String error = name.isEmpty() ? "请填写签约人姓名"
                : !id.matches("[1-9]\\d{16}[0-9Xx]") ? "身份证号码格式不正确"
                : blank(call, "zhengmian") || blank(call, "fanmian") || blank(call, "shouchi") ? "请上传身份证照片" : null;
        if (error != null) {
            call.answer(200, 0, error, null);
            return;
        }
        JsonObject user = new JsonObject();
        for (String key : new String[]{"qyr_name", "qyr_ID", "zhengmian", "fanmian", "shouchi", "bankName", "bankCard", "bankMobile", "bankPic"}) {
            user.addProperty(key, call.params.getOrDefault(key, "").trim());
        }
        user.addProperty("hunyin", intParam(call, "hunyin"));
        sign.add("user", user);
        sign.addProperty("status", Math.max(2, sign.get("status").getAsInt()));
        call.answer(200, 1, "", signInfo(sign));
    }

    private static final String[] QUALIFICATION_TEXTS = {"zaizhi_company", "zaizhi_address", "zaizhi_zhiwei", "zaixiao_school",
            "zaixiao_year", "zaixiao_zhuanye", "biye_school", "biye_year", "biye_zhuanye", "other_come", "hzr_name", "hzr_mobile",
            "hzr_ID", "hzr_zhiye", "jjlxr_guanxi", "jjlxr_name", "jjlxr_mobile"};

    /** The option text of a 1-based choice, or "" for none. */
    private String option(String list, int choice) {
        JsonArray options = seed.getAsJsonObject("qualificationOptions").getAsJsonArray(list);
        return choice >= 1 && choice <= options.size() ? options.get(choice - 1).getAsString() : "";
    }

    /** The qualification as last sent, choices as their option text. */
    private void qualificationInfo(StubServer.Call call) throws IOException {
        JsonObject sign = sign(call);
        if (sign == null) return;
        JsonObject info = sign.has("qualification") ? sign.getAsJsonObject("qualification").deepCopy() : new JsonObject();
        for (String key : QUALIFICATION_TEXTS) if (!info.has(key)) info.addProperty(key, "");
        for (String key : new String[]{"zhiye_type", "zaizhi_shouru", "other_shouru", "hzr_edu"}) if (!info.has(key)) info.addProperty(key, "");
        if (!info.has("ruzhu_renshu")) info.addProperty("ruzhu_renshu", 1);
        info.add("qianyue_id", sign.get("qianyue_id"));
        info.add("yuyue_id", sign.get("yuyue_id"));
        info.add("fangjian_bianhao", sign.get("fangjian_bianhao"));
        info.add("tjr_name", JsonNull.INSTANCE);
        info.add("tjr_mobile", JsonNull.INSTANCE);
        call.answer(200, 1, "", info);
    }

    /** Checks the emergency contact and the fields of the chosen status, then keeps them. */
    private void qualificationDo(StubServer.Call call) throws IOException {
        JsonObject sign = sign(call);
        if (sign == null) return;
        int type = intParam(call, "zhiye_type");
        String error = blank(call, "jjlxr_name") ? "请填写紧急联系人姓名"
                : !call.params.getOrDefault("jjlxr_mobile", "").trim().matches("1\\d{10}") ? "紧急联系人电话格式不正确"
                : option("zhiye_type", type).isEmpty() ? "请选择当前状态"
                : type == 1 && blank(call, "zaizhi_company") ? "请填写单位名称"
                : type == 2 && blank(call, "zaixiao_school") ? "请填写学校名称"
                : type == 3 && blank(call, "biye_school") ? "请填写学校名称" : null;
        if (error != null) {
            call.answer(200, 0, error, null);
            return;
        }
        JsonObject qualification = new JsonObject();
        for (String key : QUALIFICATION_TEXTS) qualification.addProperty(key, call.params.getOrDefault(key, "").trim());
        qualification.addProperty("zhiye_type", option("zhiye_type", type));
        qualification.addProperty("zaizhi_shouru", option("shouru", intParam(call, "zaizhi_shouru")));
        qualification.addProperty("other_shouru", option("shouru", intParam(call, "other_shouru")));
        qualification.addProperty("hzr_edu", option("edu", intParam(call, "hzr_edu")));
        qualification.addProperty("ruzhu_renshu", Math.max(1, intParam(call, "ruzhu_renshu")));
        sign.add("qualification", qualification);
        sign.addProperty("status", Math.max(3, sign.get("status").getAsInt()));
        call.answer(200, 1, "", signInfo(sign));
    }

    /**
     * The ID card text recognition, an outside OCR service that is not rebuilt here: it takes the
     * picture and answers in that service's own envelope ({code, time, msg, path, data}), but it
     * reads no text from it, so the app's camera screen keeps asking for a clearer shot.
     */
    private void recognize(StubServer.Call call) throws IOException {
        JsonObject envelope = new JsonObject();
        byte[] picture = call.files.get("file");
        envelope.addProperty("code", picture == null || picture.length == 0 ? 0 : 1);
        envelope.addProperty("time", System.currentTimeMillis() / 1000);
        envelope.addProperty("msg", picture == null || picture.length == 0 ? "no file" : "");
        envelope.addProperty("path", call.path);
        JsonObject data = new JsonObject();
        data.addProperty("str", "");
        data.addProperty("type", intParam(call, "type"));
        envelope.add("data", data);
        call.json(200, envelope);
    }

    /** The coupon of the seed with the given code, or null. */
    private JsonObject coupon(String code) {
        for (var c : seed.getAsJsonArray("signCoupons")) {
            if (c.getAsJsonObject().get("val").getAsString().equals(code)) return c.getAsJsonObject();
        }
        return null;
    }

    /**
     * The contract to confirm: the room, the signer, the term and the first payment (first month's
     * rent and, for a new lease, the deposit; a renewal keeps its deposit), less the chosen coupon.
     */
    private void signContract(StubServer.Call call) throws IOException {
        JsonObject sign = sign(call);
        if (sign == null) return;
        if (!sign.has("qualification")) {
            call.answer(200, 0, "请先填写准入资格", null);
            return;
        }
        JsonObject room = new JsonObject();
        BigDecimal rent;
        BigDecimal deposit;
        String start;
        int months;
        if (sign.has("fangjian_id")) {
            JsonObject rented = room(sign.get("fangjian_id").getAsInt());
            room.add("daiBiaoTu", rented.get("picture"));
            room.add("title", rented.get("title"));
            room.add("zuJin", rented.get("zujin"));
            room.addProperty("louCeng", "");
            room.addProperty("mianJi", "");
            room.addProperty("chaoXiang", "");
            rent = new BigDecimal(rented.get("zujin").getAsString());
            deposit = BigDecimal.ZERO;
            start = LocalDate.parse(rented.get("lease_end").getAsString()).plusDays(1).toString();
            months = 12;
        } else {
            JsonObject r = reservation(sign.get("yuyue_id").getAsInt());
            for (String key : new String[]{"daiBiaoTu", "title", "zuJin", "louCeng", "mianJi", "chaoXiang"}) room.add(key, r.get(key));
            rent = new BigDecimal(r.get("zuJin").getAsString());
            deposit = new BigDecimal(r.get("yajin").getAsString());
            start = r.get("start").getAsString();
            months = r.get("months").getAsInt();
        }
        JsonObject user = sign.has("user") ? sign.getAsJsonObject("user") : null;
        JsonObject coupon = sign.has("coupon") ? coupon(sign.get("coupon").getAsString()) : null;
        BigDecimal total = total(rent.add(deposit), coupon);
        JsonObject contract = new JsonObject();
        contract.add("fangjian", room);
        contract.addProperty("is_hetong", sign.has("is_hetong") ? sign.get("is_hetong").getAsInt() : 0);
        contract.addProperty("fee_s_total", total.toPlainString());
        contract.add("qianyue_id", sign.get("qianyue_id"));
        contract.add("yuyue_id", sign.get("yuyue_id"));
        contract.add("fangjian_bianhao", sign.get("fangjian_bianhao"));
        contract.addProperty("youhuiquan_bianma", coupon == null ? "" : coupon.get("val").getAsString());
        contract.addProperty("youhuiquan_name", coupon == null ? "" : coupon.get("name").getAsString());
        JsonArray signer = new JsonArray();
        signer.add(pair("签约人", user == null ? seed.getAsJsonObject("tenant").get("realname").getAsString() : user.get("qyr_name").getAsString()));
        if (user != null) signer.add(pair("身份证号", user.get("qyr_ID").getAsString()));
        contract.add("qyr", signer);
        JsonArray term = new JsonArray();
        term.add(pair("起租日", start));
        term.add(pair("到期日", LocalDate.parse(start).plusMonths(months).minusDays(1).toString()));
        contract.add("hetong", term);
        JsonArray detail = new JsonArray();
        detail.add(pair("首月租金", rent.toPlainString()));
        if (coupon != null) detail.add(pair("优惠券", "-" + coupon.get("amount").getAsString()));
        contract.add("mingxi", detail);
        JsonArray deposits = new JsonArray();
        if (deposit.signum() > 0) deposits.add(pair("押金", deposit.toPlainString()));
        contract.add("yajin_old", deposits);
        JsonArray coupons = new JsonArray();
        for (var c : seed.getAsJsonArray("signCoupons")) coupons.add(pair(c.getAsJsonObject().get("name").getAsString(), c.getAsJsonObject().get("val").getAsString()));
        contract.add("youhuiquan_dialog", coupons);
        contract.add("dingjin", new JsonArray());
        call.answer(200, 1, "", contract);
    }

    /** Chooses (or, with an empty code, drops) the signing's coupon. */
    private void signCoupon(StubServer.Call call) throws IOException {
        JsonObject sign = sign(call);
        if (sign == null) return;
        String code = call.params.getOrDefault("yhq_bianhao", "").trim();
        if (code.isEmpty()) {
            sign.remove("coupon");
        } else if (coupon(code) == null) {
            call.answer(200, 0, "优惠券不可用", null);
            return;
        } else {
            sign.addProperty("coupon", code);
        }
        call.answer(200, 1, "", null);
    }

    private static boolean blank(StubServer.Call call, String key) {
        return call.params.getOrDefault(key, "").isBlank();
    }

    private static JsonObject signInfo(JsonObject sign) {
        JsonObject info = new JsonObject();
        info.add("qianyue_id", sign.get("qianyue_id"));
        info.add("status", sign.get("status"));
        return info;
    }

    // ---- move out ----

    private JsonObject cost(String name, String paid, String used, String note) {
        JsonObject cost = new JsonObject();
        cost.add("tuizu_id", JsonNull.INSTANCE);
        cost.addProperty("name", name);
        cost.addProperty("yijiao", paid);
        cost.addProperty("yiyong", used);
        cost.addProperty("status", "");
        cost.addProperty("miaoshu", note);
        return cost;
    }

    /**
     * The keeper's card for a move out step: the day of the application under "addTime" and the
     * move out day the tenant chose (sent as "shijian") under "shenqingTime", as the app reads them.
     */
    private JsonObject rentOutKeeper(JsonObject room, JsonObject rentOut, String title, String tips) {
        JsonObject keeper = changeIndex(room, rentOut.get("bushu").getAsInt(), rentOut.get("shijian").getAsString(), "");
        keeper.addProperty("title", title);
        keeper.addProperty("tips1", tips);
        keeper.addProperty("tips2", "");
        keeper.addProperty("tel", room.get("guanjia_mobile").getAsString());
        keeper.addProperty("addTime", rentOut.get("shenqing").getAsString());
        return keeper;
    }

    /**
     * The room's move out. 1: apply. A sent application (2) is confirmed by the keeper when the
     * app next asks (3: the handover list). A confirmed handover (4) is settled by the keeper when
     * the app next asks (5): the deposit less the handover charges is refunded, or owed when
     * negative.
     */
    private void rentOutInfo(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        JsonObject room = room(id);
        JsonObject rentOut = tenant(call).rentOuts.get(id);
        if (rentOut != null && rentOut.get("bushu").getAsInt() == 2) rentOut.addProperty("bushu", 3);
        else if (rentOut != null && rentOut.get("bushu").getAsInt() == 4) rentOut.addProperty("bushu", 5);
        int step = rentOut == null ? 1 : rentOut.get("bushu").getAsInt();
        JsonObject info = new JsonObject();
        info.addProperty("status", step == 6 ? 1 : 0);
        info.addProperty("bushu", Math.min(step, 5));
        info.add("guanjia", rentOut == null ? changeIndex(room, 0, "", "")
                : rentOutKeeper(room, rentOut, step <= 3 ? "管家已确认退租" : "管家正在确认交割", step <= 3 ? "请与管家完成房屋交割" : "确认后即可结算"));
        info.add("jiaoge", step >= 3 ? room.get("handover") : new JsonArray());
        info.addProperty("withdraw_notice", "");
        BigDecimal deposit = new BigDecimal(room.get("zujin").getAsString());
        BigDecimal charges = BigDecimal.ZERO;
        JsonArray other = new JsonArray();
        for (var h : room.getAsJsonArray("handover")) {
            JsonObject item = h.getAsJsonObject();
            BigDecimal money = new BigDecimal(item.get("money").getAsString());
            charges = charges.add(money);
            other.add(cost(item.get("name").getAsString(), "0", money.toPlainString(), item.get("describe").getAsString()));
        }
        JsonObject fee = new JsonObject();
        JsonArray detail = new JsonArray();
        detail.add(cost("押金", deposit.toPlainString(), charges.min(deposit).toPlainString(), null));
        fee.add("mingxi", detail);
        fee.add("zongji", cost("合计", deposit.toPlainString(), charges.toPlainString(), null));
        fee.add("other", other);
        BigDecimal refund = deposit.subtract(charges);
        fee.add("yingtui", cost(refund.signum() < 0 ? "应补金额" : "应退金额", "0", refund.toPlainString(),
                refund.signum() > 0 ? "结算后退至您的银行卡" : refund.signum() < 0 ? "请支付应补金额" : "押金已全部抵扣"));
        info.add("feiyong", fee);
        call.answer(200, 1, "", info);
    }

    private void rentOutApply(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        if (tenant(call).rentOuts.containsKey(id)) {
            call.answer(200, 0, "您已提交过退租申请", null);
            return;
        }
        String error = blank(call, "shijian") ? "请选择预计搬离时间" : blank(call, "type") ? "请选择退租原因" : null;
        if (error != null) {
            call.answer(200, 0, error, null);
            return;
        }
        JsonObject rentOut = new JsonObject();
        rentOut.addProperty("bushu", 2);
        rentOut.addProperty("shenqing", LocalDate.now().toString());
        for (String key : new String[]{"shijian", "type", "title", "neirong", "tupian"}) rentOut.addProperty(key, call.params.getOrDefault(key, ""));
        tenant(call).rentOuts.put(id, rentOut);
        call.answer(200, 1, "", rentOutKeeper(room(id), rentOut, "退租申请已提交", "等待管家确认"));
    }

    /** Only an application the keeper has not confirmed yet can be cancelled. */
    private void rentOutCancel(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        JsonObject rentOut = tenant(call).rentOuts.get(id);
        if (rentOut == null || rentOut.get("bushu").getAsInt() != 2) {
            call.answer(200, 0, "当前无法取消退租申请", null);
            return;
        }
        tenant(call).rentOuts.remove(id);
        call.answer(200, 1, "", null);
    }

    private void rentOutDelivered(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        JsonObject rentOut = tenant(call).rentOuts.get(id);
        if (rentOut == null || rentOut.get("bushu").getAsInt() != 3) {
            call.answer(200, 0, "当前无法确认交割", null);
            return;
        }
        rentOut.addProperty("bushu", 4);
        call.answer(200, 1, "", rentOutKeeper(room(id), rentOut, "已确认交割", "等待管家确认交割"));
    }

    /** Settles a move out the keeper has settled: a refund needs the bank account it goes to. */
    private void rentOutSettle(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        JsonObject rentOut = tenant(call).rentOuts.get(id);
        if (rentOut == null || rentOut.get("bushu").getAsInt() != 5) {
            call.answer(200, 0, "当前无法结算", null);
            return;
        }
        BigDecimal money = new BigDecimal(call.params.getOrDefault("money", "0").trim().isEmpty() ? "0" : call.params.get("money").trim());
        if (money.signum() > 0 && blank(call, "bank_id") && blank(call, "zhanghuming")) {
            call.answer(200, 0, "请填写收款账户", null);
            return;
        }
        rentOut.addProperty("bushu", 6);
        rentOut.addProperty("settled", money.toPlainString());
        call.answer(200, 1, "", rentOutKeeper(room(id), rentOut, "退租已完成", ""));
    }

    // ---- renewal ----

    private final AtomicInteger signIds = new AtomicInteger(500);

    /** The renewal terms: the room at its rent, from the day after the lease ends. */
    private void renewalInfo(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        JsonObject room = room(id);
        JsonObject info = new JsonObject();
        info.addProperty("picture", room.get("picture").getAsString());
        info.addProperty("title", room.get("title").getAsString());
        info.addProperty("zujin", room.get("zujin").getAsString());
        info.addProperty("fuwufei", room.get("fuwufei").getAsString());
        info.addProperty("ruzhu_startdate", LocalDate.parse(room.get("lease_end").getAsString()).plusDays(1).toString());
        call.answer(200, 1, "", info);
    }

    private JsonObject renewalIndex(JsonObject room, int status) {
        JsonObject index = changeIndex(room, status, "", "");
        index.addProperty("guanjia_touxiang", "");
        index.addProperty("payment_id", 0);
        index.addProperty("title", status == 1 ? "续租申请已提交" : status == 3 ? "续租未通过" : "");
        index.addProperty("tips1", status == 1 ? "管家会尽快确认您的续租申请" : status == 3 ? "管家未能确认您的续租" : "");
        index.addProperty("tips2", status == 1 ? "确认后即可填写续租资料" : status == 3 ? "您可以重新发起续租" : "");
        return index;
    }

    /**
     * 0 before any renewal. An applied renewal (1) is confirmed by the keeper when the app next
     * asks: it gets a signing record and goes on to the qualification step (2). replay=1 starts a
     * refused one (3) again.
     */
    private void renewalStatus(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        Map<Integer, JsonObject> renewals = tenant(call).renewals;
        JsonObject renewal = renewals.get(id);
        if (renewal != null && renewal.get("status").getAsInt() == 3 && "1".equals(call.params.get("replay"))) {
            renewals.remove(id);
            renewal = null;
        }
        if (renewal == null) {
            call.answer(200, 1, "", renewalIndex(room(id), 0));
            return;
        }
        if (renewal.get("status").getAsInt() == 1) {
            JsonObject sign = new JsonObject();
            sign.addProperty("qianyue_id", signIds.incrementAndGet());
            sign.addProperty("yuyue_id", 0);
            sign.addProperty("fangjian_bianhao", room(id).get("bianhao").getAsString());
            sign.addProperty("fangjian_id", id);
            sign.addProperty("status", 2);
            tenant(call).signs.put(sign.get("qianyue_id").getAsInt(), sign);
            renewal.addProperty("status", 2);
            renewal.add("qianyue_id", sign.get("qianyue_id"));
            renewal.addProperty("title", "管家已确认续租");
        }
        call.answer(200, 1, "", renewal);
    }

    private void renewalApply(StubServer.Call call) throws IOException {
        int id = intParam(call, "fangjian_id");
        if (noRoom(call, id)) return;
        JsonObject open = tenant(call).renewals.get(id);
        if (open != null) {
            call.answer(200, 0, "您已提交过续租申请", null);
            return;
        }
        JsonObject renewal = renewalIndex(room(id), 1);
        tenant(call).renewals.put(id, renewal);
        call.answer(200, 1, "", renewal);
    }

    /** The first payment less the coupon, never below zero. */
    private static BigDecimal total(BigDecimal payment, JsonObject coupon) {
        return payment.subtract(coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.get("amount").getAsString())).max(BigDecimal.ZERO);
    }

    /**
     * The pay order of a signing or renewal with its qualification sent, for its contract's total
     * (the first month's rent, for a new lease with the deposit, less the chosen coupon), made and
     * paid through the user's money; paying it marks the signing paid (20).
     */
    private void signPay(StubServer.Call call) throws IOException {
        JsonObject sign = sign(call);
        if (sign == null) return;
        if (!sign.has("qualification") || sign.get("status").getAsInt() == 20) {
            call.answer(200, 0, "没有待支付的签约", null);
            return;
        }
        JsonObject coupon = sign.has("coupon") ? coupon(sign.get("coupon").getAsString()) : null;
        JsonObject r = sign.has("fangjian_id") ? null : reservation(sign.get("yuyue_id").getAsInt());
        BigDecimal payment = r == null ? new BigDecimal(room(sign.get("fangjian_id").getAsInt()).get("zujin").getAsString())
                : new BigDecimal(r.get("zuJin").getAsString()).add(new BigDecimal(r.get("yajin").getAsString()));
        call.params.put("money", total(payment, coupon).toPlainString());
        call.params.put("payType", call.params.getOrDefault("pay_way", "0"));
        bills.createOrder(call, sign);
    }

    /** The user's leases made by paid online signings: one on each signed reservation's room. */
    JsonArray signedLeases(String uid) {
        JsonArray leases = new JsonArray();
        Tenant tenant = uid == null ? null : tenants.get(uid);
        if (tenant == null) return leases;
        for (JsonObject sign : tenant.signs.values()) {
            if (sign.has("fangjian_id") || sign.get("status").getAsInt() != 20) continue;
            JsonObject r = reservation(sign.get("yuyue_id").getAsInt());
            JsonObject lease = new JsonObject();
            lease.add("fangjian_id", r.get("fangjianId"));
            lease.addProperty("hetong_id", 6000 + sign.get("qianyue_id").getAsInt());
            lease.addProperty("xiaoquname", r.get("title").getAsString().split(" ")[0]);
            lease.add("biaoti", r.get("title"));
            lease.add("daibiaotu", r.get("daiBiaoTu"));
            lease.add("bianhao", r.get("fangjianBianhao"));
            lease.add("fangjianhao", r.get("fangjianBianhao"));
            lease.add("zujin", r.get("zuJin"));
            lease.addProperty("status", 1);
            lease.addProperty("xuzu", 0);
            JsonObject keeper = new JsonObject();
            keeper.addProperty("touxiang", "");
            keeper.addProperty("xingming", "管家");
            keeper.add("mobile", r.get("mobile"));
            keeper.add("tel", r.get("mobile"));
            keeper.addProperty("miaoshu", "");
            lease.add("guanjia", keeper);
            leases.add(lease);
        }
        return leases;
    }

    /**
     * A signing's pay order (orderId): the signing with the order's state (10 pending, 20 paid, 30
     * failed) and the order's rows; fail=1 fails a pending order.
     */
    private void signPayReturn(StubServer.Call call) throws IOException {
        BillApi.Account a = bills.account(call.params.get("uid"));
        synchronized (a) {
            JsonObject order = a.orders.get(call.params.getOrDefault("orderId", ""));
            if (order == null || !order.has("sign")) {
                call.answer(200, 0, "订单不存在", null);
                return;
            }
            if ("1".equals(call.params.get("fail")) && order.get("status").getAsString().equals("10")) order.addProperty("status", "30");
            JsonObject info = signInfo(order.getAsJsonObject("sign"));
            info.addProperty("status", order.get("status").getAsInt());
            JsonArray rows = new JsonArray();
            rows.add(pair("订单号", order.get("orderNum").getAsString()));
            rows.add(pair("支付金额", "¥" + new BigDecimal(order.get("money").getAsString()).add(new BigDecimal(order.get("modou_dikou").getAsString())).toPlainString()));
            info.add("order", rows);
            call.answer(200, 1, "", info);
        }
    }
}
