package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The older Java version's online signing, step one (v3/qianyue): the rent information of a
 * reservation, read and saved per reservation ("yuyue_id"). The reservations start from the
 * "qianyue" map of seed-old.json; saving sets the move-in date and head count and gives the
 * reservation a signing id.
 */
final class OldApi {
    private final Map<String, JsonObject> reservations = new ConcurrentHashMap<>();

    OldApi(StubServer server, Path seedDir) throws IOException {
        Path seed = seedDir.resolve("seed-old.json");
        if (Files.exists(seed)) {
            JsonObject qianyue = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("qianyue");
            qianyue.entrySet().forEach(e -> reservations.put(e.getKey(), e.getValue().getAsJsonObject()));
        }
        server.route("v3/qianyue/getIndex2.php", call -> {
            JsonObject reservation = reservations.get(call.params.getOrDefault("yuyue_id", ""));
            if (reservation == null) {
                call.answer(200, 0, "预约不存在", null);
            } else {
                call.answer(200, 1, "", reservation);
            }
        });
        server.route("v3/qianyue/addIndex2.php", call -> {
            String id = call.params.getOrDefault("yuyue_id", "");
            JsonObject reservation = reservations.get(id);
            if (reservation == null) {
                call.answer(200, 0, "预约不存在", null);
                return;
            }
            synchronized (reservation) {
                reservation.addProperty("ruzhu_startdate", call.params.get("ruzhu_startdate"));
                reservation.addProperty("ruzhu_renshu", Integer.parseInt(call.params.getOrDefault("ruzhu_renshu", "1")));
                if (!reservation.has("qianyue_id")) reservation.addProperty("qianyue_id", "QY" + id);
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("qianyue_id", reservation.get("qianyue_id").getAsString());
            call.answer(200, 1, "", saved);
        });
    }
}
