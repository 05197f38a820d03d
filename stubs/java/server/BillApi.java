package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the backend's bill and payment calls: each user's month bills, bill coupons and the
 * pay orders made for bills and top-ups, kept in memory and keyed by the uid parameter that the app
 * adds to every call. A user starts from the "bills" of seed-bill.json; the Modou rule is its
 * "account"'s. The balance and Modou that pay, and the coupons offered on a bill, are the user's
 * wallet's (WalletApi), whose ledgers record each payment and top-up and whose coupons a paid bill
 * marks used. An order paid by balance or Modou, or one costing nothing, is paid
 * at once; an Alipay or WeChat order stays pending until the payment provider reports it through
 * v6_1/chongzhi/wxNotify (the notification WeChat Pay's server sends to the backend; only a test
 * sends it here), and fails when the app reports a failed payment. A paid order marks its bill paid,
 * or adds a top-up to the balance.
 */
final class BillApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] PAY_NAMES = {"", "支付宝支付", "微信支付", "余额支付"};
    /** The pay types as the wallet's ledger names them. */
    private static final String[] LEDGER_NAMES = {"", "支付宝", "微信", "余额"};

    /** One user's bills and orders; the user's money and coupons are their wallet's. */
    static final class Account {
        final List<JsonObject> bills = new ArrayList<>();
        final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
        WalletApi.Wallet wallet;
        int modouRule;
    }

    private final JsonObject seed;
    private final WalletApi wallets;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final AtomicInteger orderCount = new AtomicInteger();

    BillApi(StubServer server, Path seedFile, WalletApi wallets) throws IOException {
        this.wallets = wallets;
        seed = JsonParser.parseString(Files.readString(seedFile.toAbsolutePath().getParent().resolve("seed-bill.json"))).getAsJsonObject();
        server.route("v6_1/Bill/getBill", this::bills);
        server.route("v6_1/Bill/cancelPayBill", this::cancelBill);
        server.route("v6_1/Bill/payBillNew", this::billOrder);
        server.route("v6_1/Bill/getBillYhqNum", this::couponCount);
        server.route("v6_1/Bill/getBillYhq", this::coupons);
        server.route("v6_1/Bill/getXjqType", call -> call.answer(200, 1, "", seed.get("cashCouponTypes")));
        server.route("v6_2/money/getPayType", this::payTypes);
        server.route("v6_1/chongzhi/createOrderV2", call -> createOrder(call, null));
        server.route("v6_1/chongzhi/payReturn", this::payReturn);
        server.route("v6_1/chongzhi/wxOrder", this::wxOrder);
        server.route("v6_1/qianyue/wxOrder", this::wxOrder);
        server.route("v6_1/chongzhi/wxNotify", this::wxNotify);
    }

    synchronized Account account(String uid) {
        return accounts.computeIfAbsent(String.valueOf(uid), u -> {
            Account a = new Account();
            seed.getAsJsonArray("bills").forEach(b -> a.bills.add(b.deepCopy().getAsJsonObject()));
            a.wallet = wallets.wallet(u);
            a.modouRule = seed.getAsJsonObject("account").get("modou_rule").getAsInt();
            return a;
        });
    }

    private Account account(StubServer.Call call) {
        return account(call.params.get("uid"));
    }

    private static JsonObject bill(Account a, String billId) {
        for (JsonObject b : a.bills) {
            if (b.get("billId").getAsString().equals(billId)) return b;
        }
        return null;
    }

    /** The bills of one lease (hetong_id), or the one asked for by billId; each with the balance. */
    private void bills(StubServer.Call call) throws IOException {
        Account a = account(call);
        String lease = call.params.getOrDefault("hetong_id", "");
        String billId = call.params.getOrDefault("billId", "");
        JsonArray list = new JsonArray();
        synchronized (a) {
            for (JsonObject b : a.bills) {
                if (!lease.isEmpty() && !b.get("hetong_id").getAsString().equals(lease)) continue;
                if (!billId.isEmpty() && !b.get("billId").getAsString().equals(billId)) continue;
                JsonObject shown = b.deepCopy();
                shown.addProperty("yue", a.wallet.balance.toPlainString());
                if (!shown.has("money")) shown.addProperty("money", total(b).toPlainString());
                for (String zero : new String[]{"yhq_dikou", "modou_dikou", "pay_money", "qiankuan"}) {
                    if (!shown.has(zero)) shown.addProperty(zero, "0.00");
                }
                if (!shown.has("payTypeList")) shown.add("payTypeList", new JsonArray());
                list.add(shown);
            }
        }
        call.answer(200, 1, "", list);
    }

    private static BigDecimal total(JsonObject bill) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement item : bill.getAsJsonArray("list")) {
            total = total.add(new BigDecimal(item.getAsJsonObject().get("money").getAsString()));
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /** Cancels a bill's pending order: the bill is unpaid again and its order failed. */
    private void cancelBill(StubServer.Call call) throws IOException {
        Account a = account(call);
        synchronized (a) {
            JsonObject b = bill(a, call.params.getOrDefault("billId", ""));
            if (b == null || b.get("pay_status").getAsInt() != 1) {
                call.answer(200, 0, "账单没有待支付的订单", null);
                return;
            }
            b.addProperty("pay_status", 0);
            a.orders.values().stream()
                    .filter(o -> b.get("billId").getAsString().equals(o.get("billId").getAsString()) && o.get("status").getAsString().equals("10"))
                    .forEach(o -> o.addProperty("status", "30"));
            call.answer(200, 1, "", null);
        }
    }

    /**
     * The bill's pre-order: its items' total, less a negative balance, the company deduction, the
     * bill coupons chosen per item type (youhui_mingxi: {typeId: {youhuiquan_bianhao}}) and the cash
     * coupons (daijinCode: [{type, bianhao}]), never below zero.
     */
    private void billOrder(StubServer.Call call) throws IOException {
        Account a = account(call);
        synchronized (a) {
            JsonObject b = bill(a, call.params.getOrDefault("billId", ""));
            if (b == null || b.get("pay_status").getAsInt() == 2) {
                call.answer(200, 0, "账单不存在或已支付", null);
                return;
            }
            BigDecimal total = total(b);
            if (a.wallet.balance.signum() < 0) total = total.add(a.wallet.balance);
            if (b.has("billDeductAmount")) total = total.subtract(new BigDecimal(b.get("billDeductAmount").getAsString())).max(BigDecimal.ZERO);
            BigDecimal off = BigDecimal.ZERO;
            List<String> used = new ArrayList<>();
            JsonObject perType = JsonParser.parseString(call.params.getOrDefault("youhui_mingxi", "{}")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : perType.entrySet()) {
                JsonObject coupon = coupon(a, e.getValue().getAsJsonObject().get("youhuiquan_bianhao").getAsString(), e.getKey());
                if (coupon == null) {
                    call.answer(200, 0, "优惠券不可用", null);
                    return;
                }
                for (JsonElement item : b.getAsJsonArray("list")) {
                    JsonObject i = item.getAsJsonObject();
                    if (!i.get("typeId").getAsString().equals(e.getKey())) continue;
                    BigDecimal money = new BigDecimal(i.get("money").getAsString());
                    BigDecimal face = new BigDecimal(coupon.get("mianzhi_jine").getAsString());
                    BigDecimal cut = coupon.get("mianzhi_leixing").getAsInt() == 0 ? face
                            : money.multiply(BigDecimal.TEN.subtract(face)).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
                    off = off.add(cut.min(money));
                }
                used.add(coupon.get("bianhao").getAsString());
            }
            for (JsonElement e : JsonParser.parseString(call.params.getOrDefault("daijinCode", "[]")).getAsJsonArray()) {
                JsonObject chosen = e.getAsJsonObject();
                JsonObject coupon = coupon(a, chosen.get("bianhao").getAsString(), null);
                if (coupon == null) {
                    call.answer(200, 0, "代金券不可用", null);
                    return;
                }
                off = off.add(new BigDecimal(coupon.get("mianzhi_jine").getAsString()));
                used.add(coupon.get("bianhao").getAsString());
            }
            off = off.min(total);
            BigDecimal pay = total.subtract(off).setScale(2, RoundingMode.HALF_UP);
            JsonArray usedCoupons = new JsonArray();
            used.forEach(usedCoupons::add);
            b.add("coupons_chosen", usedCoupons);
            b.addProperty("yhq_dikou", off.setScale(2, RoundingMode.HALF_UP).toPlainString());
            b.addProperty("pay_money", pay.toPlainString());
            b.addProperty("pay_status", 1);
            JsonObject order = new JsonObject();
            order.addProperty("yue", a.wallet.balance.toPlainString());
            order.add("billId", b.get("billId"));
            order.addProperty("pay_money", pay.toPlainString());
            order.add("is_hhr", null);
            call.answer(200, 1, "", order);
        }
    }

    /** An unused coupon of the user by its number, of the given item type unless null. */
    private static JsonObject coupon(Account a, String number, String typeId) {
        for (JsonObject c : a.wallet.coupons) {
            if (c.get("bianhao").getAsString().equals(number) && !c.has("used_at")
                    && (typeId == null || c.get("type_id").getAsString().equals(typeId))) return c;
        }
        return null;
    }

    /** How many unused coupons the user has per item type. */
    private void couponCount(StubServer.Call call) throws IOException {
        Account a = account(call);
        JsonObject counts = new JsonObject();
        synchronized (a) {
            for (JsonObject c : a.wallet.coupons) {
                if (c.has("used_at")) continue;
                String type = c.get("type_id").getAsString();
                counts.addProperty(type, (counts.has(type) ? counts.get(type).getAsInt() : 0) + 1);
            }
        }
        call.answer(200, 1, "", counts);
    }

    /** The user's unused coupons of one item type. */
    private void coupons(StubServer.Call call) throws IOException {
        Account a = account(call);
        String type = call.params.getOrDefault("type_id", "");
        JsonArray list = new JsonArray();
        synchronized (a) {
            for (JsonObject c : a.wallet.coupons) {
                if (c.has("used_at") || !c.get("type_id").getAsString().equals(type)) continue;
                JsonObject shown = c.deepCopy();
                shown.addProperty("used", false);
                list.add(shown);
            }
        }
        call.answer(200, 1, "", list);
    }

    /** Alipay, WeChat, the balance and, while the user has any, Modou. */
    private void payTypes(StubServer.Call call) throws IOException {
        Account a = account(call);
        JsonArray types = new JsonArray();
        for (int type : new int[]{1, 2, 3, 99}) {
            if (type == 99 && a.wallet.modouCount <= 0) continue;
            JsonObject t = new JsonObject();
            t.addProperty("type", type);
            t.addProperty("modou", String.valueOf(a.wallet.modouCount));
            t.addProperty("balance", a.wallet.balance.toPlainString());
            types.add(t);
        }
        call.answer(200, 1, "", types);
    }

    /**
     * A pay order for a bill (huankuan 1, billId), a top-up (huankuan 0) or, given its record, a
     * renewal's signing. Modou (use_dou 1) pays what it covers at modou_rule Modou a yuan; the
     * balance (payType 3) pays the rest at once, or the order is refused when it falls short.
     */
    void createOrder(StubServer.Call call, JsonObject sign) throws IOException {
        Account a = account(call);
        synchronized (a) {
            BigDecimal money;
            try {
                money = new BigDecimal(call.params.getOrDefault("money", "")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                call.answer(200, 0, "金额不正确", null);
                return;
            }
            int payType = Integer.parseInt(call.params.getOrDefault("payType", "0"));
            String billId = call.params.getOrDefault("billId", "");
            boolean forBill = "1".equals(call.params.get("huankuan")) && !billId.isEmpty();
            JsonObject b = forBill ? bill(a, billId) : null;
            if (forBill && (b == null || b.get("pay_status").getAsInt() == 2)) {
                call.answer(200, 0, "账单不存在或已支付", null);
                return;
            }
            if (!forBill && money.signum() <= 0) {
                call.answer(200, 0, "充值金额须大于0", null);
                return;
            }
            BigDecimal modouPay = BigDecimal.ZERO;
            if ("1".equals(call.params.get("use_dou"))) {
                modouPay = BigDecimal.valueOf(a.wallet.modouCount).divide(BigDecimal.valueOf(a.modouRule), 0, RoundingMode.HALF_EVEN).min(money);
            }
            BigDecimal rest = money.subtract(modouPay);
            if (payType == 3 && a.wallet.balance.compareTo(rest) < 0) {
                call.answer(200, 0, "余额不足", null);
                return;
            }
            // a renewal's signing names its room; a new lease's signing names its viewing appointment
            String title = forBill ? "账单支付" : sign == null ? "余额充值" : sign.has("fangjian_id") ? "续租支付" : "签约支付";
            String number = "PO" + System.currentTimeMillis() + orderCount.incrementAndGet();
            JsonObject order = new JsonObject();
            order.addProperty("orderNum", number);
            order.addProperty("money", rest.toPlainString());
            order.addProperty("modou_dikou", modouPay.setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.addProperty("payType", payType);
            order.addProperty("billId", b == null ? "" : b.get("billId").getAsString());
            order.addProperty("status", "10");
            if (sign != null) order.add("sign", sign);
            order.addProperty("title", title);
            a.orders.put(number, order);
            if (payType == 3 || rest.signum() == 0) paid(a, order);
            JsonObject payOrder = new JsonObject();
            payOrder.addProperty("uid", call.params.get("uid"));
            payOrder.addProperty("money", rest.toPlainString());
            payOrder.addProperty("payType", payType);
            payOrder.addProperty("orderNum", number);
            payOrder.addProperty("pay_status", order.get("status").getAsString().equals("20") ? 1 : 0);
            payOrder.addProperty("title", title);
            payOrder.addProperty("body", forBill ? b.get("month").getAsString() : title);
            payOrder.addProperty("rsaStr", "out_trade_no=" + number + "&total_amount=" + rest.toPlainString());
            payOrder.addProperty("rsaResult", "out_trade_no=" + number + "&total_amount=" + rest.toPlainString());
            payOrder.add("is_hhr", null);
            payOrder.addProperty("channel_name", payType < PAY_NAMES.length ? PAY_NAMES[payType] : "");
            payOrder.add("sign", null);
            call.answer(200, 1, "", payOrder);
        }
    }

    /**
     * Completes an order: the Modou and balance used leave the wallet's ledgers, a top-up enters
     * them, a bill or a signing (status 20) is marked paid.
     */
    private static void paid(Account a, JsonObject order) {
        BigDecimal rest = new BigDecimal(order.get("money").getAsString());
        BigDecimal modouPay = new BigDecimal(order.get("modou_dikou").getAsString());
        int payType = order.get("payType").getAsInt();
        String billId = order.get("billId").getAsString();
        JsonObject b = billId.isEmpty() ? null : bill(a, billId);
        String about = b != null ? b.get("month").getAsString() : order.get("title").getAsString();
        String room = b != null && b.has("fangjian_bianhao") ? b.get("fangjian_bianhao").getAsString() : null;
        LocalDateTime at = LocalDateTime.now();
        synchronized (a.wallet) {
            int modou = modouPay.multiply(BigDecimal.valueOf(a.modouRule)).intValue();
            String ledgerName = payType < LEDGER_NAMES.length ? LEDGER_NAMES[payType] : "";
            if (modou > 0) WalletApi.modou(a.wallet, about, String.valueOf(modou), "expend", at);
            if (payType == 3 && rest.signum() > 0) WalletApi.entry(a.wallet, 2, "4", rest.negate().toPlainString(), about, ledgerName, at, room);
            if (b == null && !order.has("sign")) WalletApi.entry(a.wallet, 1, "9", rest.toPlainString(), about, ledgerName, at, null);
        }
        order.addProperty("status", "20");
        if (order.has("sign")) {
            order.getAsJsonObject("sign").addProperty("status", 20);
            return;
        }
        if (b == null) return;
        String now = at.format(TIME);
        b.addProperty("pay_status", 2);
        b.addProperty("pay_money", rest.toPlainString());
        b.addProperty("modou_dikou", modouPay.setScale(2, RoundingMode.HALF_UP).toPlainString());
        b.addProperty("pay_time", now);
        String payName = payType < PAY_NAMES.length ? PAY_NAMES[payType] : "";
        b.addProperty("pay_type", payName);
        JsonArray payTypes = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("name", payName);
        row.addProperty("val", "¥ " + rest.toPlainString());
        payTypes.add(row);
        b.add("payTypeList", payTypes);
        if (b.has("coupons_chosen")) {
            b.getAsJsonArray("coupons_chosen").forEach(n -> {
                JsonObject c = coupon(a, n.getAsString(), null);
                if (c != null) c.addProperty("used_at", now);
            });
        }
    }

    /** An order's state: "10" pending, "20" paid, "30" failed; fail=1 fails a pending order. */
    private void payReturn(StubServer.Call call) throws IOException {
        Account a = account(call);
        synchronized (a) {
            JsonObject order = a.orders.get(call.params.getOrDefault("orderId", ""));
            if (order == null) {
                call.answer(200, 0, "订单不存在", null);
                return;
            }
            if ("1".equals(call.params.get("fail")) && order.get("status").getAsString().equals("10")) {
                order.addProperty("status", "30");
                String billId = order.get("billId").getAsString();
                if (!billId.isEmpty()) bill(a, billId).addProperty("pay_status", 1);
            }
            JsonObject result = new JsonObject();
            result.add("price", order.get("money"));
            result.addProperty("yue", a.wallet.balance.toPlainString());
            result.add("status", order.get("status"));
            call.answer(200, 1, "", result);
        }
    }

    /** The WeChat prepay of a pending order (out_trade_no), which the app hands to WeChat. */
    private void wxOrder(StubServer.Call call) throws IOException {
        Account a = account(call);
        JsonObject order = a.orders.get(call.params.getOrDefault("out_trade_no", ""));
        if (order == null || !order.get("status").getAsString().equals("10")) {
            call.answer(200, 0, "订单不存在或已支付", null);
            return;
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("appid", "wx-stand-in");
        payment.addProperty("mch_id", "stand-in");
        payment.addProperty("nonce_str", Integer.toHexString(order.get("orderNum").getAsString().hashCode()));
        payment.addProperty("sign", "");
        payment.addProperty("result_code", "SUCCESS");
        order.addProperty("prepay_id", "wx" + order.get("orderNum").getAsString());
        payment.add("prepay_id", order.get("prepay_id"));
        payment.addProperty("trade_type", "APP");
        payment.addProperty("timeStamp", (int) (System.currentTimeMillis() / 1000));
        call.answer(200, 1, "", payment);
    }

    /**
     * WeChat Pay's report that an order handed to WeChat (out_trade_no, or else the user's latest
     * one still pending) was paid (result_code SUCCESS) or not.
     */
    private void wxNotify(StubServer.Call call) throws IOException {
        Account a = account(call);
        synchronized (a) {
            JsonObject order = a.orders.get(call.params.getOrDefault("out_trade_no", ""));
            if (order == null && !call.params.containsKey("out_trade_no")) {
                order = a.orders.values().stream()
                        .filter(o -> o.has("prepay_id") && o.get("status").getAsString().equals("10"))
                        .max(java.util.Comparator.comparing(o -> o.get("orderNum").getAsString())).orElse(null);
            }
            if (order == null || !order.has("prepay_id") || !order.get("status").getAsString().equals("10")) {
                call.answer(200, 0, "订单不存在或已处理", null);
                return;
            }
            if ("SUCCESS".equals(call.params.get("result_code"))) {
                paid(a, order);
            } else {
                order.addProperty("status", "30");
            }
            call.answer(200, 1, "", null);
        }
    }
}
