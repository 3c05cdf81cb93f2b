// Stands in for the app's server: what it keeps in memory (records per kind and company, sessions, issued codes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {
    private final Map<String, List<JsonObject>> kinds = new HashMap<>();
    /** Login token to mobile. */
    final Map<String, String> sessions = new HashMap<>();
    /** Mobile to the code last issued for it. */
    final Map<String, String> codes = new HashMap<>();
    /** Per company, each local-table row that LSSet/SyncDataSQL answered (Sync). */
    final Map<String, Map<String, Sync.Row>> synced = new HashMap<>();
    /** Media id to the picture kept under it (Media). */
    final Map<String, Media.Item> media = new HashMap<>();
    private int seq;

    List<JsonObject> kind(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** The company's records of a kind, oldest first; all companies' when cguid is null. */
    List<JsonObject> all(String kind, String cguid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : kind(kind)) {
            if (cguid == null || cguid.equals(str(r, "cguid"))) {
                list.add(r);
            }
        }
        return list;
    }

    /** The company's record whose key field is value, else whose guid or id is (a setting's configid 12 is not the record of id 12). */
    JsonObject find(String kind, String cguid, String key, String value) {
        if (empty(value)) {
            return null;
        }
        for (JsonObject r : all(kind, cguid)) {
            if (value.equals(str(r, key))) {
                return r;
            }
        }
        for (JsonObject r : all(kind, cguid)) {
            if (value.equals(str(r, "guid")) || value.equals(str(r, "id"))) {
                return r;
            }
        }
        return null;
    }

    /** Merges body into the company's record with the same key, or adds it with a new id and guid. */
    JsonObject keep(String kind, String cguid, String key, JsonObject body) {
        JsonObject rec = find(kind, cguid, key, str(body, key));
        if (rec == null) {
            rec = new JsonObject();
            kind(kind).add(rec);
        }
        merge(rec, body, key);
        rec.addProperty("cguid", cguid);
        if (blank(str(rec, "id"))) {
            rec.addProperty("id", ++seq);
        }
        if (blank(str(rec, "guid"))) {
            rec.addProperty("guid", UUID.randomUUID().toString());
        }
        if (blank(str(rec, key))) {
            rec.add(key, rec.get("guid"));
        }
        return rec;
    }

    void remove(String kind, JsonObject rec) {
        kind(kind).removeIf(r -> r == rec);
    }

    /** Copies the fields that body carries; never the company, nor an empty id, guid or key. */
    static void merge(JsonObject rec, JsonObject body, String key) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey();
            boolean id = k.equals("id") || k.equals("guid") || k.equals(key);
            if (!e.getValue().isJsonNull() && !k.equals("cguid") && !(id && blank(str(body, k)))) {
                rec.add(k, e.getValue().deepCopy());
            }
        }
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static double num(JsonObject o, String field) {
        try {
            String s = str(o, field);
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean yes(JsonObject o, String field) {
        return "true".equalsIgnoreCase(str(o, field));
    }

    static JsonArray arr(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Empty, zero or the all-zero guid: an id or key not given. */
    static boolean blank(String s) {
        return empty(s) || s.matches("[0-]+");
    }

    static Number whole(double d) {
        return d == Math.rint(d) ? (Number) (long) d : (Number) d;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The day part (yyyy-MM-dd) of a date or time. */
    static String day(String s) {
        return s == null ? "" : s.substring(0, Math.min(10, s.length()));
    }
}
