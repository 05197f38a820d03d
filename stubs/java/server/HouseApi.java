/*
 * Serves the house routes from a JSON catalogue read once in the constructor, which registers one
 * handler per route on the StubServer. The list handler builds one predicate per filter that was
 * sent, keeps the houses that pass all of them, then sorts and pages them. The map handler calls
 * the list handler with a single page as large as the catalogue and groups what it returns.
 * Favourites, their record ids and booked viewings are held in maps keyed by uid, and the shared
 * record counter is advanced only inside synchronized methods.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend's house calls (stand-in): the house list filtered, sorted and paged over the
 * catalogue of stubs/server/seed-house.json, the same houses counted by area or community for the
 * map, and search suggestions drawn from it.
 */
final class HouseApi {

    /** Tags of the hybrid filter's "tese" flags, in the order of its feature list after "any". */
    private static final String[] FEATURES = {"近地铁", "独立卫生间", "拎包入住", "免中介费"};
    /** Metres per minute of each commute mode: 1 bus, 2 riding, 3 walking, 4 driving. */
    private static final double[] SPEED = {0, 300, 250, 80, 500};
    private static final String[] MODE = {"", "公交", "骑行", "步行", "驾车"};

    private final List<JsonObject> houses = new ArrayList<>();
    /** Area names by id, from the location filter's areas (the entries of type 1). */
    private final Map<Integer, String> areaNames = new java.util.HashMap<>();
    /** Each user's favourites (uid to house ids, the latest first; read while a toggle may change them) and the record ids they got. */
    private final Map<String, List<Integer>> favourites = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Integer> records = new java.util.concurrent.ConcurrentHashMap<>();
    private int nextRecord = 1;
    /** Each user's viewing appointments, the latest first. */
    private final Map<String, List<JsonObject>> viewings = new java.util.concurrent.ConcurrentHashMap<>();

    HouseApi(StubServer server) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed-house.json"))).getAsJsonObject();
        seed.getAsJsonArray("houses").forEach(h -> houses.add(h.getAsJsonObject()));
        server.route("v6/fangjian/getFangJianList", call -> call.answer(200, 1, "", list(call.params)));
        seed.getAsJsonObject("endpoints").getAsJsonObject("v6/area/getAreas").getAsJsonArray("reqdata").forEach(group ->
                group.getAsJsonObject().getAsJsonArray("data").forEach(a -> {
                    if (a.getAsJsonObject().get("type").getAsInt() == 1)
                        areaNames.put(a.getAsJsonObject().get("id").getAsInt(), text(a.getAsJsonObject(), "name"));
                }));
        server.route("v6/fangjian/getFangJianMap", call -> call.answer(200, 1, "", map(call.params)));
        server.route("v6/home/getjingxuan", call -> call.answer(200, 1, "", featured(call.params)));
        server.route("v6/yuyue/addyuyue", call -> {
            String error = book(call.params);
            call.answer(200, error == null ? 1 : 0, error == null ? "预约成功" : error, null);
        });
        server.route("v6/xiaoqu/getxiaoquInfo", call -> {
            JsonObject community = community(number(call.params.get("xiaoqu_id")));
            call.answer(200, community == null ? 0 : 1, community == null ? "小区不存在" : "", community);
        });
        server.route("v6/fangjian/getFangJianInfo", call -> {
            JsonObject info = info(call.params);
            call.answer(200, info == null ? 0 : 1, info == null ? "房源不存在" : "", info);
        });
        server.route("v6/fangjian/setshoucang", call -> call.answer(200, 1, toggle(call.params), null));
        server.route("v6/Shoucang/getShoucang", call -> call.answer(200, 1, "", collected(call.params)));
        server.route("v6/shoucang/delshoucang", call -> call.answer(200, 1, "", delete(call.params)));
        server.route("v6/search/getsuggestion", call -> call.answer(200, 1, "", suggestions(call.params.getOrDefault("txt", ""))));
    }

    private JsonObject list(Map<String, String> p) {
        List<Predicate<JsonObject>> rules = new ArrayList<>();
        int type = number(p.get("fangshi"));
        if (type > 0) rules.add(h -> h.get("type").getAsInt() == type);
        int rooms = number(p.get("room_no"));
        // the last option of each manner ("5+" for a shared flat, "3+" for a whole flat) is a lower bound
        boolean atLeast = rooms >= 5 || (type == 2 && rooms >= 3);
        if (rooms > 0) rules.add(h -> atLeast ? h.get("fangjianshu").getAsInt() >= rooms : h.get("fangjianshu").getAsInt() == rooms);
        String text = p.getOrDefault("searchtxt", "");
        if (!text.isEmpty()) rules.add(h -> (text(h, "biaoti") + text(h, "xiaoqu_name") + text(h, "dizhi") + h.get("biaoqian")).contains(text));
        int area = number(p.get("areaid"));
        if (area > 0) rules.add(h -> h.get("areaid").getAsInt() == area);
        int community = number(p.get("xiaoqu_id"));
        if (community > 0) rules.add(h -> h.get("xiaoqu_id").getAsInt() == community);
        double min = decimal(p.get("minzujin")), max = decimal(p.get("maxzujin"));
        if (min > 0) rules.add(h -> decimal(text(h, "zujin")) >= min);
        if (max > 0) rules.add(h -> decimal(text(h, "zujin")) <= max);
        String[] flags = p.getOrDefault("tese", "").split(",");
        for (int i = 0; i < flags.length && i < FEATURES.length; i++) {
            String tag = FEATURES[i];
            if (flags[i].equals("1")) rules.add(h -> h.get("biaoqian").toString().contains(tag));
        }
        int state = number(p.get("zhuangtai"));
        if (state == 1) rules.add(h -> h.get("status").getAsInt() == 0 && text(h, "yushou").isEmpty());
        if (state == 2) rules.add(h -> !text(h, "yushou").isEmpty());
        double lat = decimal(p.get("lat")), lng = decimal(p.get("lng"));
        boolean near = lat != 0 && lng != 0;
        // around the user 3 km, around a chosen station 1.5 km
        double radius = "1".equals(p.get("fujin")) ? 3000 : 1500;
        if (near && community == 0) rules.add(h -> distance(h, lat, lng) <= radius);
        double workLat = decimal(p.get("tongqin_lat")), workLng = decimal(p.get("tongqin_lng"));
        int mode = Math.max(0, Math.min(4, number(p.get("tongqin_type"))));
        int minutes = number(p.get("tongqin_time"));
        boolean commute = workLat != 0 && workLng != 0 && mode > 0;
        if (commute && minutes > 0) rules.add(h -> distance(h, workLat, workLng) / SPEED[mode] <= minutes);

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : houses) {
            if (rules.stream().allMatch(r -> r.test(h))) {
                JsonObject copy = h.deepCopy();
                if (near) copy.addProperty("juliInfo", "距离" + Math.round(distance(h, lat, lng)) + "米");
                if (commute) copy.addProperty("tongqin_juliInfo",
                        MODE[mode] + "约" + Math.max(1, Math.round(distance(h, workLat, workLng) / SPEED[mode])) + "分钟");
                found.add(copy);
            }
        }
        Comparator<JsonObject> order = null;
        switch (number(p.get("px"))) {
            case 1: order = Comparator.comparingDouble(h -> decimal(text(h, "zujin"))); break;
            case 2: order = Comparator.<JsonObject>comparingDouble(h -> decimal(text(h, "zujin"))).reversed(); break;
            case 3: order = Comparator.comparingDouble(h -> decimal(text(h, "mianji"))); break;
            case 4: order = Comparator.<JsonObject>comparingDouble(h -> decimal(text(h, "mianji"))).reversed(); break;
            default: if (near) order = Comparator.comparingDouble(h -> distance(h, lat, lng));
        }
        if (order != null) found.sort(order);
        return StubServer.page(found, Math.max(1, number(p.get("page"))), number(p.get("row")) > 0 ? number(p.get("row")) : 10);
    }

    /**
     * The houses the list's filters keep, counted by area (type 1) or by community (type 2): each at
     * the centre of its houses, with their number and the lowest rent. The label is at the centre of
     * all of them (of the whole catalogue when none is kept).
     */
    private JsonObject map(Map<String, String> p) {
        Map<String, String> all = new java.util.HashMap<>(p);
        all.put("page", "1");
        all.put("row", String.valueOf(Math.max(1, houses.size())));
        boolean byArea = number(p.get("type")) != 2;
        Map<Integer, List<JsonObject>> groups = new java.util.LinkedHashMap<>();
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : list(all).getAsJsonArray("list")) {
            JsonObject h = e.getAsJsonObject();
            kept.add(h);
            groups.computeIfAbsent(h.get(byArea ? "areaid" : "xiaoqu_id").getAsInt(), k -> new ArrayList<>()).add(h);
        }
        JsonArray items = new JsonArray();
        groups.forEach((id, group) -> {
            JsonObject first = group.get(0), item = new JsonObject();
            item.add("areaid", first.get("areaid"));
            if (!byArea) item.add("xiaoqu_id", first.get("xiaoqu_id"));
            item.addProperty("name", byArea ? areaNames.getOrDefault(id, "") : text(first, "xiaoqu_name"));
            item.addProperty("lat", group.stream().mapToDouble(h -> h.get("lat").getAsDouble()).average().orElse(0));
            item.addProperty("lng", group.stream().mapToDouble(h -> h.get("lng").getAsDouble()).average().orElse(0));
            item.addProperty("num", group.size());
            item.addProperty("zujin", String.valueOf((int) group.stream().mapToDouble(h -> decimal(text(h, "zujin"))).min().orElse(0)));
            items.add(item);
        });
        List<JsonObject> centred = kept.isEmpty() ? houses : kept;
        JsonObject label = new JsonObject();
        label.addProperty("txt", kept.size() + "套");
        label.addProperty("lat", centred.stream().mapToDouble(h -> h.get("lat").getAsDouble()).average().orElse(0));
        label.addProperty("lng", centred.stream().mapToDouble(h -> h.get("lng").getAsDouble()).average().orElse(0));
        JsonObject result = new JsonObject();
        result.add("lable", label);
        result.add("list", items);
        return result;
    }

    /** A featured list: 1 houses by a subway line (ditieNum), 2 whole flats of two rooms or more, 3 specials. */
    private JsonObject featured(Map<String, String> p) {
        String line = p.getOrDefault("ditieNum", "");
        Predicate<JsonObject> rule;
        switch (number(p.get("type"))) {
            case 1: rule = h -> !text(h, "ditie").isEmpty() && (line.isEmpty() || "null".equals(line) || text(h, "ditie").equals(line)); break;
            case 2: rule = h -> h.get("type").getAsInt() == 2 && h.get("fangjianshu").getAsInt() >= 2; break;
            case 3: rule = h -> h.has("tejia_lx") && !h.get("tejia_lx").isJsonNull() && h.get("tejia_lx").getAsInt() != 0; break;
            default: rule = h -> false;
        }
        List<JsonObject> found = new ArrayList<>();
        houses.stream().filter(rule).forEach(found::add);
        return StubServer.page(found, Math.max(1, number(p.get("page"))), number(p.get("row")) > 0 ? number(p.get("row")) : 10);
    }

    /** Books a viewing of an existing house for the user; a name, phone and time are required. */
    private synchronized String book(Map<String, String> p) {
        JsonObject h = house(number(p.get("fangjian_id")));
        if (h == null) return "房源不存在";
        for (String key : new String[]{"xingming", "shouji", "shijian"}) {
            if (p.getOrDefault(key, "").isBlank()) return "请填写完整的预约信息";
        }
        JsonObject viewing = new JsonObject();
        viewing.addProperty("id", nextRecord++);
        viewing.addProperty("fangjian_id", h.get("id").getAsInt());
        viewing.addProperty("biaoti", text(h, "biaoti"));
        viewing.addProperty("xingming", p.get("xingming"));
        viewing.addProperty("shouji", p.get("shouji"));
        viewing.addProperty("xingbie", number(p.get("xingbie")));
        viewing.addProperty("shijian", p.get("shijian"));
        viewing.addProperty("xuqiu", p.getOrDefault("xuqiu", ""));
        viewings.computeIfAbsent(p.getOrDefault("uid", ""), k -> new ArrayList<>()).add(0, viewing);
        return null;
    }

    /** The user's booked viewings as rows of the appointment list: not viewed yet, so not open to signing or rating. */
    List<JsonObject> viewings(String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : viewings.getOrDefault(uid, List.of())) {
            JsonObject h = house(v.get("fangjian_id").getAsInt());
            JsonObject row = new JsonObject();
            row.add("id", v.get("id"));
            row.add("fangjianId", h.get("id"));
            row.addProperty("fangjianBianhao", text(h, "bianhao"));
            row.addProperty("daiBiaoTu", text(h, "daibiaotu"));
            row.addProperty("title", text(h, "biaoti"));
            row.addProperty("zuJin", text(h, "zujin"));
            row.addProperty("louCeng", h.get("louceng").getAsInt() + "/" + h.get("lougao").getAsInt() + "层");
            row.addProperty("mianJi", text(h, "mianji") + "㎡");
            row.addProperty("chaoXiang", text(h, "chaoxiang"));
            row.addProperty("mobile", "13900000000");
            row.add("yuekanTime", v.get("shijian"));
            row.addProperty("status", 0);
            row.addProperty("statusInfo", "待看房");
            row.addProperty("is_qianyue", 0);
            row.addProperty("yuyue_review", 0);
            row.add("lat", h.get("lat"));
            row.add("lng", h.get("lng"));
            rows.add(row);
        }
        return rows;
    }

    /** A community as its houses in the catalogue describe it, with those houses. */
    private JsonObject community(int id) {
        JsonArray list = new JsonArray();
        houses.stream().filter(h -> h.get("xiaoqu_id").getAsInt() == id).forEach(list::add);
        if (list.isEmpty()) return null;
        JsonObject first = list.get(0).getAsJsonObject();
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.add("lat", first.get("lat"));
        c.add("lng", first.get("lng"));
        c.addProperty("name", text(first, "xiaoqu_name"));
        c.addProperty("address", text(first, "dizhi"));
        c.addProperty("shangquan", text(first, "dizhi").replaceAll("区.*", "区"));
        c.addProperty("lvhualv", "35%");
        c.addProperty("jungong", "2015年");
        c.add("sheshi", new JsonArray());
        JsonArray peitao = new JsonArray();
        JsonArray metro = new JsonArray();
        metro.add("交通");
        metro.add(first.get("biaoqian").toString().contains("近地铁") ? "地铁站步行10分钟内" : "公交站步行5分钟内");
        peitao.add(metro);
        c.add("peitao", peitao);
        JsonArray pic = new JsonArray();
        for (JsonElement h : list) {
            JsonObject picture = new JsonObject();
            picture.addProperty("url", text(h.getAsJsonObject(), "daibiaotu"));
            pic.add(picture);
        }
        c.add("pic", pic);
        c.add("list", list);
        return c;
    }

    /**
     * A house's detail from the catalogue: its page on the site, its flat's rooms, its community's
     * other houses as recommendations, and whether the asking user keeps it among the favourites.
     */
    private JsonObject info(Map<String, String> p) {
        JsonObject h = house(number(p.get("id")));
        if (h == null) return null;
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "fangyuan_id", "bianhao", "chaoxiang", "mianji", "zujin", "daibiaotu", "status",
                "tejia_lx", "biaoti", "louceng", "lougao", "house_type", "dizhi", "xiaoqu_id", "lat", "lng", "biaoqian"}) {
            d.add(key, h.get(key));
        }
        d.addProperty("yushou", text(h, "yushou").isEmpty() ? 0 : 1);
        d.addProperty("room_type", h.get("house_type").getAsInt() == 1 ? 1 : 0);
        d.addProperty("xiaoquname", text(h, "xiaoqu_name"));
        d.addProperty("miaoshu", text(h, "biaoti") + "，" + text(h, "dizhi"));
        // the house's page on the site, which the site stand-in serves; the poster's QR code and the share link name it
        d.addProperty("url", "{base}fangjian/" + h.get("id").getAsInt() + ".html");
        d.addProperty("isshoucang", favourites.getOrDefault(p.getOrDefault("uid", ""), List.of()).contains(h.get("id").getAsInt()) ? 1 : 0);
        JsonObject keeper = new JsonObject();
        keeper.addProperty("xingming", "王管家");
        keeper.addProperty("mobile", "13900000000");
        d.add("guanjia", keeper);
        JsonArray pictures = new JsonArray();
        JsonObject picture = new JsonObject();
        picture.addProperty("url", text(h, "daibiaotu"));
        pictures.add(picture);
        d.add("fangjianpic", pictures);
        JsonArray rooms = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonObject o : houses) {
            if (o.get("fangyuan_id").getAsInt() == h.get("fangyuan_id").getAsInt()) {
                JsonObject room = new JsonObject();
                for (String key : new String[]{"id", "bianhao", "status", "fangjianhao", "zujin", "mianji"}) room.add(key, o.get(key));
                rooms.add(room);
            } else if (o.get("xiaoqu_id").getAsInt() == h.get("xiaoqu_id").getAsInt()) {
                others.add(o);
            }
        }
        d.add("list", rooms);
        d.add("tuijians", others);
        // paying monthly costs 200 a month more than paying by the quarter
        JsonArray pay = new JsonArray();
        int rent = number(text(h, "zujin"));
        for (int months : new int[]{1, 3}) {
            JsonObject option = new JsonObject();
            option.addProperty("name", months == 1 ? "押一付一" : "押一付三");
            option.addProperty("val", months);
            option.addProperty("zujin", String.valueOf(months == 1 ? rent + 200 : rent));
            option.addProperty("yajin", String.valueOf(months == 1 ? rent + 200 : rent));
            option.addProperty("fuwu", "100");
            pay.add(option);
        }
        d.add("zhifu", pay);
        return d;
    }

    private JsonObject house(int id) {
        return houses.stream().filter(h -> h.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    /** Adds the house to the user's favourites, or takes it out if it is there. */
    private synchronized String toggle(Map<String, String> p) {
        List<Integer> ids = favourites.computeIfAbsent(p.getOrDefault("uid", ""), k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        Integer id = number(p.get("fangjian_id"));
        if (ids.remove(id)) return "已取消收藏";
        ids.add(0, id);
        records.put(p.getOrDefault("uid", "") + "/" + id, nextRecord++);
        return "收藏成功";
    }

    private JsonObject collected(Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        List<JsonObject> rows = new ArrayList<>();
        for (Integer id : favourites.getOrDefault(uid, List.of())) {
            JsonObject h = house(id);
            if (h == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", records.get(uid + "/" + id));
            row.addProperty("images", text(h, "daibiaotu"));
            row.addProperty("title", text(h, "biaoti"));
            row.addProperty("louCeng", h.get("louceng").getAsInt() + "/" + h.get("lougao").getAsInt() + "层");
            row.addProperty("mianJi", text(h, "mianji") + "㎡");
            row.addProperty("chaoXiang", text(h, "chaoxiang"));
            row.addProperty("zuJin", text(h, "zujin"));
            row.addProperty("guanjiaMobile", "13900000000");
            row.addProperty("fangJianID", id);
            row.add("status", h.get("status"));
            rows.add(row);
        }
        return StubServer.page(rows, Math.max(1, number(p.get("page"))), number(p.get("row")) > 0 ? number(p.get("row")) : 10);
    }

    /** Deletes the favourite records whose ids are listed, comma separated. */
    private synchronized JsonElement delete(Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        List<String> gone = List.of(p.getOrDefault("id", "").split(","));
        favourites.getOrDefault(uid, new ArrayList<>()).removeIf(id -> gone.contains(String.valueOf(records.get(uid + "/" + id))));
        return new JsonObject();
    }

    /** Communities and houses whose name holds the text: a community (type 1) or the text itself (type -1). */
    private JsonArray suggestions(String text) {
        JsonArray result = new JsonArray();
        if (text.isEmpty()) return result;
        List<Integer> seen = new ArrayList<>();
        for (JsonObject h : houses) {
            int id = h.get("xiaoqu_id").getAsInt();
            if (text(h, "xiaoqu_name").contains(text) && !seen.contains(id)) {
                seen.add(id);
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.addProperty("type", 1);
                s.addProperty("typename", "小区");
                s.addProperty("value", text(h, "xiaoqu_name"));
                s.addProperty("label", text(h, "xiaoqu_name"));
                s.add("lat", h.get("lat"));
                s.add("lng", h.get("lng"));
                result.add(s);
            }
        }
        JsonObject free = new JsonObject();
        free.addProperty("type", -1);
        free.addProperty("typename", "关键词");
        free.addProperty("label", text);
        free.addProperty("value", text);
        result.add(free);
        return result;
    }

    /** Haversine distance in metres. */
    static double distance(JsonObject h, double lat, double lng) {
        double dLat = Math.toRadians(h.get("lat").getAsDouble() - lat), dLng = Math.toRadians(h.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(h.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int number(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double decimal(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
