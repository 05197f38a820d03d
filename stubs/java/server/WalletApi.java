package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the backend's wallet calls: each user's balance ledger, withdrawals, coupons and
 * Modou ledger, kept in memory and keyed by the uid parameter that the app adds to every call. They
 * are the user's one money: bills, signings and top-ups (BillApi) are paid from and into them. The
 * coupons are the user's one coupon store, from the "coupons" of seed-wallet.json: BillApi offers
 * the unused ones on a bill and marks those a paid bill used ("used_at"), and the coupon list shows
 * them unused (status 0) or used (status 1). A
 * user starts with a small ledger of their own, or, where seed-mine.json gives the user's balance
 * ("yue") or Modou ("modou"), with one starting entry of it; a withdrawal takes its money off the
 * balance at once, is pending when made and done when the list is next asked for.
 */
final class WalletApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Balance categories; index 0 asks for every category. */
    private static final String[] CATEGORIES = {"全部", "充值", "账单", "提现"};

    /** One user's wallet. */
    static final class Wallet {
        final List<JsonObject> ledger = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        /** The user's coupons, as seed-wallet.json gives them; a used one has "used_at". */
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> modou = new ArrayList<>();
        /** The user's contracts by number, and the addresses their contracts were mailed to. */
        final Map<String, JsonObject> contracts = new ConcurrentHashMap<>();
        final List<String> mailed = new ArrayList<>();
        /** Credit profile: real name checked, education and job given (1 each when done). */
        boolean realName = true;
        int education;
        int job;
        /** The education and job given for the credit profile, by field. */
        final JsonObject educationInfo = new JsonObject();
        final JsonObject jobInfo = new JsonObject();
        /** The student certificate applied for, null before any. */
        JsonObject student;
        BigDecimal balance = BigDecimal.ZERO;
        int modouCount;
    }

    final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    /** The seed users by uid, whose "yue" and "modou" start their wallets (the account stand-in's). */
    final Map<String, JsonObject> starts = new ConcurrentHashMap<>();
    /** The temp tokens that the account stand-in handed out: token -> uid. */
    Map<String, String> tempTokens = Map.of();
    /** The coupons each user starts with (seed-wallet.json). */
    private final JsonArray startCoupons;

    WalletApi(StubServer server, Path seed) throws IOException {
        startCoupons = JsonParser.parseString(Files.readString(seed)).getAsJsonObject().getAsJsonArray("coupons");
        server.route("v6/money/mingxi", this::balanceDetail);
        server.route("v6_1/Tixian/getTixianList", this::withdrawList);
        server.route("v6/youhuiquan/lists", this::coupons);
        server.route("v6_1/money/modouMingxi", this::modouDetail);
        server.route("v6/hetong/myHetong", this::contract);
        server.route("v6/Hetong/addHezuren", this::addCotenant);
        server.route("v5/getMyHeTongFile.php", this::mailContract);
        server.route("v5.1/xinyong/getUserCredit.php", this::credit);
        server.route("v5.1/xinyong/getXueli.php", this::education);
        server.route("v5.1/xinyong/addXueli.php", call -> saveProfile(call, true, "school", "type", "xueli", "ruxiaoTime", "biyeTime"));
        server.route("v5.1/xinyong/getJob.php", this::job);
        server.route("v5.1/xinyong/addJob.php", call -> saveProfile(call, false, "company", "jobTime", "jobName", "hangye", "xinzi"));
        server.route("v6/Studentverify/getStudentVerifyStatus", this::studentStatus);
        server.route("v6/Studentverify/sendStudentVerifyGongdan", this::studentApply);
        server.route("v6_1/Tixian/getTixian", this::withdrawTips);
        server.route("v6_1/Tixian/addTixian", this::withdraw);
        server.route("v6_1/Tixian/listAddTixian", this::withdraw);
    }

    synchronized Wallet wallet(String uid) {
        return wallets.computeIfAbsent(String.valueOf(uid), u -> {
            Wallet w = new Wallet();
            LocalDateTime start = LocalDateTime.now().minusMonths(1).withDayOfMonth(5);
            JsonObject given = starts.getOrDefault(u, new JsonObject());
            if (given.has("yue")) {
                entry(w, 1, "9", given.get("yue").getAsString(), "期初余额", "", start, null);
            } else {
                entry(w, 1, "9", "500.00", "余额充值", "支付宝", start, null);
                entry(w, 2, "4", "-120.50", "2月电费", "余额", start.plusDays(3), "A101");
                entry(w, 1, "9", "200.00", "余额充值", "微信", start.plusMonths(1), null);
                w.withdrawals.add(withdrawal(1, "100.00", 1, "招商银行", "1", "6225880000001234", "示例支行", "租客",
                        110100, "北京市", start.plusDays(10)));
                entry(w, 3, "10", "-100.00", "提现", "银行卡", start.plusDays(10), null);
                // a failed withdrawal gave its money back; it can be sent again with mended details
                JsonObject failed = withdrawal(2, "50.00", 2, "工商银行", "2", "6222000000005678", "示例支行", "租客",
                        310100, "上海市", start.plusDays(20));
                failed.addProperty("resultReason", "银行卡号有误");
                w.withdrawals.add(0, failed);
            }
            startCoupons.forEach(c -> w.coupons.add(c.deepCopy().getAsJsonObject()));
            if (given.has("modou")) {
                modou(w, "期初魔豆", given.get("modou").getAsString(), "income", start);
            } else {
                modou(w, "签到奖励", "20", "income", start);
                modou(w, "邀请好友", "30", "income", start.plusDays(2));
                modou(w, "账单抵扣", "10", "expend", start.plusMonths(1));
            }
            return w;
        });
    }

    static void entry(Wallet w, int cat, String type, String money, String about, String payName,
                      LocalDateTime at, String room) {
        JsonObject e = new JsonObject();
        e.addProperty("cat", cat);
        e.addProperty("type", type);
        e.addProperty("week", at.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.CHINA));
        e.addProperty("date", at.format(DAY).substring(5));
        e.addProperty("month", String.valueOf(at.getMonthValue()));
        e.addProperty("money", money);
        e.addProperty("about", about);
        e.addProperty("payName", payName);
        e.addProperty("createTime", at.format(TIME));
        e.addProperty("fangjianNum", room);
        e.addProperty("orderNum", "NO" + at.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        w.ledger.add(0, e);
        w.balance = w.balance.add(new BigDecimal(money));
    }

    static void modou(Wallet w, String name, String amount, String flow, LocalDateTime at) {
        JsonObject m = new JsonObject();
        m.addProperty("payName", name);
        m.addProperty("addDate", at.format(TIME));
        m.addProperty("modou", amount);
        m.addProperty("month", at.getYear() + "年" + at.getMonthValue() + "月");
        m.addProperty("fund_flow", flow);
        m.addProperty("modou_png", "");
        m.addProperty("isHeader", false);
        w.modou.add(0, m);
        w.modouCount += "expend".equals(flow) ? -Integer.parseInt(amount) : Integer.parseInt(amount);
    }

    /** A page of the given rows: page and row are 1-based page number and page size. */
    static JsonObject page(List<JsonObject> rows, Map<String, String> params) {
        int page = Math.max(1, parse(params.get("page"), 1));
        int row = Math.max(1, parse(params.get("row"), 10));
        return StubServer.page(rows, page, row);
    }

    static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private void balanceDetail(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        int cat = parse(call.params.get("catid"), 0);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (w) {
            for (JsonObject e : w.ledger) if (cat == 0 || e.get("cat").getAsInt() == cat) rows.add(e);
        }
        JsonObject page = page(rows, call.params);
        JsonArray cats = new JsonArray();
        for (String c : CATEGORIES) cats.add(c);
        page.add("orderCate", cats);
        call.answer(200, 1, "", page);
    }

    private void withdrawList(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        JsonObject page;
        synchronized (w) {
            page = page(w.withdrawals, call.params).deepCopy();
            // asked once, a pending withdrawal is paid out
            for (JsonObject t : w.withdrawals) if (t.get("status").getAsInt() == 0) t.addProperty("status", 1);
        }
        call.answer(200, 1, "", page);
    }

    /**
     * The user's coupons of one status (0 unused, 1 used), as the list's rows: its name under its
     * kind, its value (yuan off for mianzhi_leixing 0, a discount for 1) and its last day.
     */
    private void coupons(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        int status = parse(call.params.get("status"), 0);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < w.coupons.size(); i++) {
            JsonObject c = w.coupons.get(i);
            if ((c.has("used_at") ? 1 : 0) != status) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", i + 1);
            row.add("content", c.get("name"));
            row.add("activetime", c.get("enddate"));
            row.add("mianzhi_leixing", c.get("mianzhi_leixing"));
            row.add("price", c.get("mianzhi_jine"));
            row.add("type", c.get("type_id"));
            row.add("typename", c.get("typename"));
            rows.add(row);
        }
        call.answer(200, 1, "", page(rows, call.params));
    }

    private void modouDetail(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        // the filter is a JSON object of field -> wanted value; an empty value asks for all
        String text = call.params.getOrDefault("filter", "");
        JsonObject filter = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : w.modou) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
                String wanted = f.getValue().getAsString();
                if (!wanted.isEmpty() && !(m.has(f.getKey()) && wanted.equals(m.get(f.getKey()).getAsString()))) keep = false;
            }
            if (keep) rows.add(m);
        }
        call.answer(200, 1, "", page(rows, call.params));
    }

    private static JsonObject nameValue(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("val", value);
        return o;
    }

    /** The contract of the user's lease; the lease's numbers name it. */
    private void contract(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        String number = "HT" + call.params.getOrDefault("hetong_id", "0");
        JsonObject c = w.contracts.computeIfAbsent(number, n -> {
            JsonObject o = new JsonObject();
            o.addProperty("hetongBianhao", n);
            o.addProperty("hetongDate", LocalDateTime.now().withDayOfMonth(1).format(DAY) + " 至 "
                    + LocalDateTime.now().withDayOfMonth(1).plusYears(1).minusDays(1).format(DAY));
            o.addProperty("zujin", "2500.00元/月");
            o.addProperty("yajin", "2500.00元");
            o.addProperty("guanlifei", "100.00元/月");
            o.addProperty("wuyefei", "50.00元/月");
            o.addProperty("nuanqifei", "0.00元");
            o.addProperty("dianfei", "1.00元/度");
            o.addProperty("payType", "押一付三");
            o.addProperty("billDate", "每月1日");
            o.addProperty("huankuanDate", "每月5日");
            o.addProperty("address", "示例小区 " + call.params.getOrDefault("fangjian_id", "") + " 室");
            JsonArray tenant = new JsonArray();
            tenant.add(nameValue("承租人", "租客" + call.params.get("uid")));
            tenant.add(nameValue("手机号", "13800000000"));
            o.add("zuZhuRen", tenant);
            o.add("heZuRen", new JsonArray());
            return o;
        });
        call.answer(200, 1, "", c);
    }

    /** Adds a co-tenant to the contract, checked as the backend would. */
    private void addCotenant(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        JsonObject c = w.contracts.get(call.params.getOrDefault("hetong_bianhao", ""));
        if (c == null) {
            call.answer(200, 0, "合同不存在", null);
            return;
        }
        JsonObject p = JsonParser.parseString(call.params.getOrDefault("hzr_data", "{}")).getAsJsonObject();
        String name = p.has("hzr_name") ? p.get("hzr_name").getAsString().trim() : "";
        String mobile = p.has("hzr_mobile") ? p.get("hzr_mobile").getAsString().trim() : "";
        String id = p.has("hzr_ID") ? p.get("hzr_ID").getAsString().trim() : "";
        if (name.isEmpty()) {
            call.answer(200, 0, "请填写合租人姓名", null);
        } else if (!mobile.matches("1\\d{10}")) {
            call.answer(200, 0, "手机号格式不正确", null);
        } else if (!id.matches("\\d{17}[\\dXx]")) {
            call.answer(200, 0, "身份证号格式不正确", null);
        } else {
            JsonArray people = new JsonArray();
            people.add(nameValue("合租人", name));
            people.add(nameValue("手机号", mobile));
            people.add(nameValue("身份证号", id));
            people.add(nameValue("学历", p.has("hzr_edu_content") ? p.get("hzr_edu_content").getAsString() : ""));
            people.add(nameValue("职业", p.has("hzr_zhiye") ? p.get("hzr_zhiye").getAsString() : ""));
            c.add("heZuRen", people);
            call.answer(200, 1, "", null);
        }
    }

    /** Mails the contract: only a well-formed address is taken. */
    private void mailContract(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        String email = call.params.getOrDefault("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            call.answer(200, 0, "邮箱格式不正确", null);
            return;
        }
        synchronized (w) {
            w.mailed.add(email);
        }
        call.answer(200, 1, "", null);
    }

    private static JsonObject creditPart(String title, String content, int score, int max) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", content);
        JsonArray qa = new JsonArray();
        qa.add(nameValue("得分", score + "/" + max));
        o.add("list", qa);
        return o;
    }

    /**
     * The credit score, summed from its five parts: keeping the lease (paid bills), the renting
     * record (ledger entries), credit history, outside credit and the completed profile.
     */
    private void credit(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        int lvyue, zuzhu, xinyong, waibu, shenfen;
        synchronized (w) {
            lvyue = Math.min(200, 120 + 20 * (int) w.ledger.stream().filter(e -> e.get("cat").getAsInt() == 2).count());
            zuzhu = Math.min(100, 60 + 10 * w.ledger.size());
            xinyong = w.withdrawals.isEmpty() ? 200 : 220;
            waibu = 150;
            shenfen = (w.realName ? 40 : 0) + 30 * w.education + 30 * w.job;
        }
        JsonObject c = new JsonObject();
        c.addProperty("score", String.valueOf(lvyue + zuzhu + xinyong + waibu + shenfen));
        c.addProperty("lvyueScore", String.valueOf(lvyue));
        c.add("lvyue", creditPart("履约程度", "按时缴纳账单", lvyue, 200));
        c.addProperty("zuzhuScore", String.valueOf(zuzhu));
        c.add("zuzhu", creditPart("租住行为", "租住期间的记录", zuzhu, 100));
        c.addProperty("xinyongScore", String.valueOf(xinyong));
        c.add("xinyong", creditPart("信用历史", "资金往来的记录", xinyong, 300));
        c.addProperty("waibuScore", String.valueOf(waibu));
        c.add("waibu", creditPart("外部信用", "外部信用的记录", waibu, 300));
        c.addProperty("shenfenScore", String.valueOf(shenfen));
        c.add("shenfen", creditPart("完善资料", "实名、学历与职业", shenfen, 100));
        c.addProperty("status", 1);
        c.addProperty("is_authenticated", w.realName ? 1 : 0);
        c.addProperty("xueli", w.education);
        c.addProperty("job", w.job);
        c.addProperty("zmAuthorize", 0);
        JsonArray info = new JsonArray();
        info.add(nameValue("姓名", "租客" + call.params.get("uid")));
        c.add("shimingInfo", info);
        call.answer(200, 1, "", c);
    }

    /** The student certificate's review state: -1 before any application, 0 while it waits. */
    private void studentStatus(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        JsonObject cert = w.student;
        if (cert == null) {
            cert = new JsonObject();
            cert.addProperty("review_status", -1);
        }
        call.answer(200, 1, "", cert);
    }

    /** A complete application waits for review; it can't be sent again while it waits or once passed. */
    private void studentApply(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        synchronized (w) {
            if (w.student != null && w.student.get("review_status").getAsInt() != 2) {
                call.answer(200, 0, "认证申请已提交", null);
                return;
            }
            for (String field : new String[]{"name", "id_card", "school_name", "education", "graduation_time"}) {
                if (call.params.getOrDefault(field, "").trim().isEmpty()) {
                    call.answer(200, 0, "资料不完整", null);
                    return;
                }
            }
            JsonObject cert = new JsonObject();
            cert.addProperty("name", call.params.get("name"));
            cert.addProperty("id_card", call.params.get("id_card"));
            cert.addProperty("school_name", call.params.get("school_name"));
            cert.addProperty("education", parse(call.params.get("education"), 0));
            cert.addProperty("graduation_time", call.params.get("graduation_time"));
            cert.addProperty("cert_imgs", call.params.getOrDefault("cert_imgs", ""));
            cert.addProperty("review_status", 0);
            cert.addProperty("review_memo", "");
            w.student = cert;
        }
        call.answer(200, 1, "", null);
    }

    private static final String[][] BANKS = {{"1", "招商银行"}, {"2", "工商银行"}, {"3", "建设银行"}};
    private static final Object[][] AREAS = {{11, "北京", new Object[][]{{110100, "北京市"}}},
            {31, "上海", new Object[][]{{310100, "上海市"}}}};

    private static JsonObject withdrawal(int id, String money, int status, String bank, String bankNameId, String card,
                                         String branch, String payee, int cityId, String city, LocalDateTime at) {
        JsonObject t = new JsonObject();
        t.addProperty("withdrawId", id);
        t.addProperty("money", money);
        t.addProperty("status", status);
        t.addProperty("bankName", bank);
        t.addProperty("bankNameId", bankNameId);
        t.addProperty("bankId", card);
        t.addProperty("bankAddress", branch);
        t.addProperty("payee", payee);
        t.addProperty("cityId", cityId);
        t.addProperty("cityName", city);
        t.addProperty("orderId", "TX" + at.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        t.addProperty("addTime", at.format(TIME));
        t.addProperty("image", "");
        return t;
    }

    /** Banks and areas to pick from, and what the user may withdraw: their balance. */
    private void withdrawTips(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        JsonObject tips = new JsonObject();
        tips.addProperty("tixianJine", w.balance.setScale(2).toPlainString());
        tips.addProperty("defaultCity", "北京市");
        JsonArray banks = new JsonArray();
        for (String[] b : BANKS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(b[0]));
            o.addProperty("name", b[1]);
            banks.add(o);
        }
        tips.add("bankList", banks);
        JsonArray areas = new JsonArray();
        for (Object[] a : AREAS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) a[0]);
            o.addProperty("name", (String) a[1]);
            JsonArray cities = new JsonArray();
            for (Object[] c : (Object[][]) a[2]) {
                JsonObject city = new JsonObject();
                city.addProperty("id", (Integer) c[0]);
                city.addProperty("name", (String) c[1]);
                cities.add(city);
            }
            o.add("children", cities);
            areas.add(o);
        }
        tips.add("areaList", areas);
        call.answer(200, 1, "", tips);
    }

    /**
     * A withdrawal (or a failed one sent again): it needs the temp token of an identity check and
     * at most the balance, which it takes off at once; it is pending until the list is next asked.
     */
    private void withdraw(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        if (!String.valueOf(call.params.get("uid")).equals(tempTokens.get(call.params.getOrDefault("temp_token", "")))) {
            call.answer(200, -10, "请先验证身份", null);
            return;
        }
        BigDecimal money;
        try {
            money = new BigDecimal(call.params.getOrDefault("money", "").trim()).setScale(2, java.math.RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            call.answer(200, 0, "提现金额不正确", null);
            return;
        }
        JsonArray rows = new JsonArray();
        synchronized (w) {
            if (money.signum() <= 0 || money.compareTo(w.balance) > 0) {
                call.answer(200, 0, "提现金额超出可提现金额", null);
                return;
            }
            String bankName = "";
            for (String[] b : BANKS) if (b[0].equals(call.params.get("bank_id"))) bankName = b[1];
            String city = call.params.getOrDefault("city", call.params.getOrDefault("cityName", ""));
            LocalDateTime now = LocalDateTime.now();
            w.withdrawals.removeIf(t -> String.valueOf(t.get("withdrawId").getAsInt()).equals(call.params.get("withdrawId")));
            JsonObject t = withdrawal(w.withdrawals.size() + 1, money.toPlainString(), 0, bankName,
                    call.params.getOrDefault("bank_id", ""), call.params.getOrDefault("id_num", ""),
                    call.params.getOrDefault("kaihuhang", ""), call.params.getOrDefault("zhanghuming", ""),
                    parse(call.params.get("cityId"), 0), city, now);
            w.withdrawals.add(0, t);
            entry(w, 3, "10", money.negate().toPlainString(), "提现", "银行卡", now, null);
            rows.add(nameValue("提现金额", money.toPlainString() + "元"));
            rows.add(nameValue("到账银行", bankName + " " + t.get("bankId").getAsString()));
            rows.add(nameValue("申请时间", now.format(TIME)));
        }
        call.answer(200, 1, "", rows);
    }

    private static JsonArray options(String... nameValues) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < nameValues.length; i += 2) list.add(nameValue(nameValues[i], nameValues[i + 1]));
        return list;
    }

    /** The education given so far, with the choices the form offers. */
    private void education(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        JsonObject e = w.educationInfo.deepCopy();
        for (String f : new String[]{"school", "type", "xueli", "ruxiaoTime", "biyeTime"}) if (!e.has(f)) e.addProperty(f, "");
        e.add("xueli_sl", options("大专", "4", "本科", "5", "硕士", "6", "博士", "7"));
        e.add("school_type", options("在读", "1", "已毕业", "2"));
        JsonObject dates = new JsonObject();
        JsonArray years = new JsonArray();
        for (int y = LocalDateTime.now().getYear() + 4; y >= 2000; y--) years.add(nameValue(y + "年", String.valueOf(y)));
        JsonArray months = new JsonArray();
        for (int m = 1; m <= 12; m++) months.add(nameValue(m + "月", String.format("%02d", m)));
        dates.add("year", years);
        dates.add("month", months);
        e.add("ruxiao_biye_time", dates);
        call.answer(200, 1, "", e);
    }

    /** The job given so far, with the choices the form offers. */
    private void job(StubServer.Call call) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        JsonObject j = w.jobInfo.deepCopy();
        for (String f : new String[]{"company", "jobTime", "jobName", "hangye", "xinzi"}) if (!j.has(f)) j.addProperty(f, "");
        j.add("hangye_sj", options("互联网", "1", "金融", "2", "教育", "3"));
        j.add("xinzi_sj", options("5000以下", "1", "5000-10000", "2", "10000以上", "3"));
        call.answer(200, 1, "", j);
    }

    /** Keeps a complete education or job; it then counts towards the credit profile. */
    private void saveProfile(StubServer.Call call, boolean education, String... fields) throws IOException {
        Wallet w = wallet(call.params.get("uid"));
        JsonObject saved = new JsonObject();
        for (String f : fields) {
            String value = call.params.getOrDefault(f, "").trim();
            if (value.isEmpty()) {
                call.answer(200, 0, "资料不完整", null);
                return;
            }
            saved.addProperty(f, value);
        }
        synchronized (w) {
            JsonObject target = education ? w.educationInfo : w.jobInfo;
            saved.entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
            if (education) w.education = 1;
            else w.job = 1;
        }
        call.answer(200, 1, "", null);
    }
}
