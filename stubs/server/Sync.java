// Part of the server's stand-in: LSSet/SyncDataSQL, the statements that bring the app's local database up to date;
// and the goods-sync links between companies (company/SyncPro*), with the messages that they leave.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static server.Routes.fail;
import static server.Routes.ok;
import static server.Store.arr;
import static server.Store.blank;
import static server.Store.empty;
import static server.Store.num;
import static server.Store.str;

/**
 * Each kept record of a kind that has a local table is a row there; goods also fill the tables of
 * their colours, sizes, properties and SKUs. A line: kind (or the goods' list), table, then its
 * columns, key first: column[=field[|field]][:i an INTEGER, :b 'True'/'False'], else TEXT.
 */
final class Sync {
    private static final String[][] TABLES = {
            {"goods", "products", "guid", "itemno", "name", "shortspell", "itemnum", "cprice:i", "tprice:i",
                    "packagecount:i", "sunit", "bunit", "clevel", "slevel", "picurl"},
            {"client", "Customer", "guid", "name", "mobile", "shortspell", "clienttype:i", "lguid", "balance:i", "rebate:i"},
            {"shop", "Shop", "guid", "name", "isstop:b"},
            {"account", "Pay", "guid", "sguid", "name", "accountname=name", "accounttype:i"},
            {"dict", "ProDicts", "guid", "pguid", "dtype:i", "name", "shortspell", "isstop:b", "issys:b", "orderno:i", "picurl"},
            {"compcfg", "CompanyConfigs", "configid:i", "name", "type:i", "value", "configvalue"},
            {"user", "Users", "mobile", "rolestr"},
    };
    /** A goods record's lists: rows under the goods' guid. ProSKUs has no DAO; the app reads it by SQL. */
    private static final String[][] LISTS = {
            {"colors", "ProColors", "pguid", "dguid=dguid|guid", "name", "picurl"},
            {"sizes", "ProSizes", "pguid", "dguid=dguid|guid", "name"},
            {"propertys", "ProProperties", "pguid", "dguid=dguid|guid", "name"},
            {"skus", "ProSKUs", "pguid", "colorguid", "sizeguid", "cprice:i", "tprice:i"},
    };

    private Sync() {
    }

    /** A record's statements, and when they were first answered as they are (only deletes once it is gone). */
    static final class Row {
        final List<String> delete = new ArrayList<>();
        final List<String> insert = new ArrayList<>();
        String time;
    }

    /** LSSet/SyncDataSQL: the tables where missing, then the rows changed or gone since lastsynctime (all when none). */
    static JsonObject sql(AppServer.Req q) {
        String since = q.p("lastsynctime");
        String now = Store.now();
        Map<String, Row> known = q.store.synced.computeIfAbsent(q.cguid(), k -> new LinkedHashMap<>());
        Map<String, Row> rows = new LinkedHashMap<>();
        for (String[] t : TABLES) {
            for (JsonObject rec : q.store.all(t[0], q.cguid())) {
                JsonObject o = rec.deepCopy();
                Money.decorate(t[0], o, q);
                if (t[0].equals("user")) {
                    o.addProperty("rolestr", Rights.rolestr(q, str(o, "mobile")));
                }
                List<String> v = values(t, o);
                Row row = new Row();
                row.delete.add(delete(t, v.get(0)));
                row.insert.add(insert(t, v));
                for (String[] l : t[0].equals("goods") ? LISTS : new String[0][]) {
                    row.delete.add(delete(l, v.get(0)));
                    for (JsonElement e : arr(o, l[0])) {
                        JsonObject c = e.getAsJsonObject().deepCopy();
                        c.add("pguid", o.get("guid"));
                        row.insert.add(insert(l, values(l, c)));
                    }
                }
                rows.put(t[1] + v.get(0), row);
            }
        }
        for (Map.Entry<String, Row> e : rows.entrySet()) {
            Row old = known.get(e.getKey());
            e.getValue().time = old != null && old.insert.equals(e.getValue().insert) ? old.time : now;
            known.put(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, Row> e : known.entrySet()) {
            if (!rows.containsKey(e.getKey()) && !e.getValue().insert.isEmpty()) {
                e.getValue().insert.clear();
                e.getValue().time = now;
            }
        }
        JsonArray list = new JsonArray();
        for (String[][] tables : new String[][][]{TABLES, LISTS}) {
            for (String[] t : tables) {
                list.add(create(t));
            }
        }
        for (Row row : known.values()) {
            if (empty(since) ? !row.insert.isEmpty() : row.time.compareTo(since) >= 0) {
                row.delete.forEach(list::add);
                row.insert.forEach(list::add);
            }
        }
        return ok(list);
    }

    private static String column(String spec) {
        return "\"" + spec.split("[=:]")[0] + "\"";
    }

    private static String create(String[] t) {
        StringBuilder sb = new StringBuilder();
        for (int i = 2; i < t.length; i++) {
            sb.append(i == 2 ? "" : ",").append(column(t[i])).append(t[i].endsWith(":i") ? " INTEGER" : " TEXT");
        }
        return "CREATE TABLE IF NOT EXISTS \"" + t[1] + "\" (" + sb + ")";
    }

    private static String delete(String[] t, String key) {
        return "DELETE FROM \"" + t[1] + "\" WHERE " + column(t[2]) + " = " + key;
    }

    private static String insert(String[] t, List<String> values) {
        StringBuilder cols = new StringBuilder();
        for (int i = 2; i < t.length; i++) {
            cols.append(i == 2 ? "" : ",").append(column(t[i]));
        }
        return "INSERT OR REPLACE INTO \"" + t[1] + "\" (" + cols + ") VALUES (" + String.join(",", values) + ")";
    }

    /** The columns' values as SQL literals, quotes doubled. */
    private static List<String> values(String[] t, JsonObject o) {
        List<String> list = new ArrayList<>();
        for (int i = 2; i < t.length; i++) {
            String[] spec = t[i].split(":");
            String[] name = spec[0].split("=");
            JsonElement e = null;
            for (String f : name[name.length - 1].split("\\|")) {
                e = e == null && o.get(f) != null && !o.get(f).isJsonNull() ? o.get(f) : e;
            }
            String s = e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            String type = spec.length > 1 ? spec[1] : "";
            if (type.equals("b")) {
                list.add("true".equalsIgnoreCase(s) ? "'True'" : "'False'");
            } else if (s == null) {
                list.add("NULL");
            } else if (type.equals("i")) {
                list.add(s.matches("-?[0-9]+(\\.[0-9]+)?") ? String.valueOf(Store.whole(Double.parseDouble(s))) : "0");
            } else {
                list.add("'" + s.replace("'", "''") + "'");
            }
        }
        return list;
    }

    /** What a message tells of a link's state (applystate 1 asked, 2 refused, 3 passed). */
    private static final String[] STATES = {"", "申请关联商品同步", "已拒绝商品同步申请", "已通过商品同步申请"};

    /**
     * company/SyncProApply and SyncProEdit (apply: the price settings sent are kept as extendinfo), SyncProPass,
     * SyncProRefuse and SyncProSet: a link that both companies keep, each under the other's guid, name and mobile, the
     * applicant's upstream (synctype 2), the other's downstream (1). A change reaches both; a change of its state is a
     * message to the other company.
     */
    static JsonObject link(Routes.Route r, AppServer.Req q, boolean apply) {
        String other = q.p("otherguid");
        if (blank(other) || !apply && q.store.find("sync", q.cguid(), "otherguid", other) == null) {
            return fail(1, "记录不存在：" + other);
        }
        JsonObject b = q.obj().deepCopy();
        b.remove("id");
        b.addProperty("otherguid", other);
        Routes.assign(r, q, b);
        if (apply) {
            b.addProperty("extendinfo", q.obj().toString());
        }
        JsonObject mine = q.store.keep("sync", q.cguid(), "otherguid", b);
        JsonObject company = q.store.find("company", q.cguid(), "cguid", q.cguid());
        b.addProperty("otherguid", q.cguid());
        b.addProperty("othername", str(company, "name"));
        b.addProperty("othermobile", str(q.user, "mobile"));
        b.addProperty("synctype", 3 - (int) num(mine, "synctype"));
        JsonObject theirs = q.store.find("sync", other, "otherguid", q.cguid());
        String was = str(theirs, "applystate");
        theirs = q.store.keep("sync", other, "otherguid", b);
        int state = (int) num(theirs, "applystate");
        if (!Objects.equals(was, str(theirs, "applystate")) && state > 0 && state < STATES.length) {
            JsonObject n = new JsonObject();
            n.addProperty("title", "商品同步");
            n.addProperty("content", str(b, "othername") + "(" + str(b, "othermobile") + ")" + STATES[state]);
            n.addProperty("isread", false);
            n.addProperty("createtime", Store.now());
            n.addProperty("updatetime", Store.now());
            n = q.store.keep("notify", other, "guid", n);
            n.add("nguid", n.get("guid"));
        }
        return ok(mine.deepCopy());
    }

    /** LoginService/NotifyReadAll: every message of the company read. */
    static JsonObject readall(AppServer.Req q) {
        for (JsonObject n : q.store.all("notify", q.cguid())) {
            n.addProperty("isread", true);
        }
        return ok(null);
    }
}
