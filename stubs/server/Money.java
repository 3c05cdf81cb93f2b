// Stands in for the app's server: orders and payments, and the stock, balances and reports computed from them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Routes.fail;
import static server.Routes.ok;
import static server.Store.arr;
import static server.Store.day;
import static server.Store.empty;
import static server.Store.num;
import static server.Store.str;
import static server.Store.whole;
import static server.Store.yes;

/**
 * Kept payments are fee records, one per account: aguid, amount, feetype 2 (in) or 1 (out), as the app reads them, with
 * inamount or outamount. An order's pays become such records; a cancelled order or fee counts
 * no more. Order types: 1 sale, 2 purchase, 3 stock check, 4 transfer out, 5 transfer in, 6 sale
 * order, 7 purchase order.
 */
final class Money {
    /** How an order type moves stock. */
    private static final Map<String, Integer> STOCK = new HashMap<>();
    /** The invoicing report's column for an order type. */
    private static final Map<String, String> COLUMN = new HashMap<>();
    private static final Routes.Route ORDERS = new Routes.Route("list", "order");
    private static final Routes.Route GOODS = new Routes.Route("get", "goods");

    static {
        String[] stock = {"1", "-1", "2", "1", "3", "1", "4", "-1", "5", "1"};
        for (int i = 0; i < stock.length; i += 2) {
            STOCK.put(stock[i], Integer.parseInt(stock[i + 1]));
        }
        String[] column = {"1", "xs", "2", "cg", "3", "pd", "4", "dc", "5", "dr"};
        for (int i = 0; i < column.length; i += 2) {
            COLUMN.put(column[i], column[i + 1]);
        }
        ORDERS.opts.put("key", "orderid");
    }

    private Money() {
    }

    /** After a generic save: a held stock check is named by who counted it; a fee gets its account (by name if need be), in or out amount and dates. */
    static void kept(String kind, JsonObject rec, AppServer.Req q) {
        if (kind.equals("orderup") && "3".equals(str(rec, "ordertype")) && empty(str(rec, "customername"))) {
            rec.add("customername", q.user.get("name"));
        }
        if (!kind.equals("fee")) {
            return;
        }
        if (empty(str(rec, "aguid")) && !empty(str(rec, "aname"))) {
            for (JsonObject a : q.store.all("account", q.cguid())) {
                if (str(rec, "aname").equals(str(a, "name"))) {
                    rec.add("aguid", a.get("guid"));
                }
            }
        }
        boolean out = "1".equals(str(rec, "feetype"));
        if (!out) {
            rec.addProperty("feetype", 2);
        }
        rec.addProperty("inamount", whole(out ? 0 : num(rec, "amount")));
        rec.addProperty("outamount", whole(out ? num(rec, "amount") : 0));
        if (empty(str(rec, "opttime"))) {
            rec.addProperty("opttime", Store.now());
        }
        if (empty(str(rec, "feedate"))) {
            rec.addProperty("feedate", day(Store.now()));
        }
    }

    private static JsonObject fee(AppServer.Req q, JsonObject row, boolean in) {
        row.addProperty("feetype", in ? 2 : 1);
        row.remove("guid");
        row.remove("id");
        JsonObject rec = q.store.keep("fee", q.cguid(), "guid", row);
        kept("fee", rec, q);
        return rec;
    }

    /** Goods, accounts and clients go out with their stock or balance, sales with their gain. */
    static void decorate(String kind, JsonObject o, AppServer.Req q) {
        if (kind.equals("goods")) {
            double n = stock(q, o).get("");
            o.addProperty("quantity", whole(n));
            o.addProperty("camount", whole(n * num(o, "cprice")));
            o.addProperty("tamount", whole(n * num(o, "tprice")));
            // The app sets no units on goods: they are the company's (configs 31 and 32).
            for (String[] u : new String[][]{{"sunit", "31", "件"}, {"bunit", "32", "手"}}) {
                if (empty(str(o, u[0]))) {
                    String unit = u[2];
                    for (JsonObject cfg : q.store.all("compcfg", q.cguid())) {
                        unit = u[1].equals(str(cfg, "configid")) && !empty(str(cfg, "value")) ? str(cfg, "value") : unit;
                    }
                    o.addProperty(u[0], unit);
                }
            }
            // Goods given no colour or size have the app's default one (all-zero guid).
            for (String[] d : new String[][]{{"colors", "均色"}, {"sizes", "均码"}}) {
                if (arr(o, d[0]).size() == 0) {
                    JsonObject one = new JsonObject();
                    one.addProperty("guid", "00000000-0000-0000-0000-000000000000");
                    one.addProperty("dguid", "00000000-0000-0000-0000-000000000000");
                    one.addProperty("name", d[1]);
                    one.addProperty("isstop", "False");
                    JsonArray list = new JsonArray();
                    list.add(one);
                    o.add(d[0], list);
                }
            }
            // Its colours, sizes and properties are kept as the app sent them (guid, name); they go out stopped or not as their dictionary entry is.
            for (String l : new String[]{"colors", "sizes", "propertys"}) {
                for (JsonElement e : arr(o, l)) {
                    if (e.getAsJsonObject().get("isstop") == null) {
                        JsonObject dict = q.store.find("dict", q.cguid(), "guid", str(e.getAsJsonObject(), "guid"));
                        e.getAsJsonObject().addProperty("isstop", dict != null && Store.yes(dict, "isstop"));
                    }
                }
            }
        } else if (kind.equals("account")) {
            double[] f = flows(q, str(o, "guid"), null, null);
            o.addProperty("balanceamount", whole(num(o, "initamount") + f[0] - f[2]));
            o.add("amount", o.get("balanceamount"));
        } else if (kind.equals("order") && "1".equals(str(o, "ordertype"))) {
            // A sale's gain: its lines' amount less their cost at the goods' cost price.
            double gain = 0;
            for (JsonElement d : arr(o, "details")) {
                gain += num(d.getAsJsonObject(), "amount") - cost(q, d.getAsJsonObject());
            }
            o.addProperty("gainamount", whole(gain));
        } else if (kind.equals("client")) {
            Map<String, Double> balances = balances(q, o);
            for (JsonElement s : arr(o, "shops")) {
                s.getAsJsonObject().addProperty("balance", whole(balances.get(String.valueOf(str(s.getAsJsonObject(), "sguid")))));
                s.getAsJsonObject().add("shopbalance", s.getAsJsonObject().get("balance"));
                s.getAsJsonObject().addProperty("integral", whole(points(q, str(o, "guid"), "" + str(s.getAsJsonObject(), "sguid"))));
            }
            o.addProperty("balance", whole(balances.get(null)));
            o.addProperty("integral", whole(points(q, str(o, "guid"), null)));
            JsonObject level = q.store.find("level", q.cguid(), "guid", str(o, "lguid"));
            if (level != null) {
                o.add("lname", level.get("name"));
            }
        }
        if (kind.equals("order")) {
            // Returned goods are the lines' negative quantities, which the order lists show apart (退).
            double back = 0;
            for (JsonElement d : arr(o, "details")) {
                for (JsonElement c : arr(d.getAsJsonObject(), "colorsizes")) {
                    back += Math.min(0, num(c.getAsJsonObject(), "quantity"));
                }
            }
            o.addProperty("existsreturn", back != 0);
            o.addProperty("returnquantity", whole(back));
        }
        if ((kind.equals("order") || kind.equals("orderup")) && ("4".equals(str(o, "ordertype")) || "5".equals(str(o, "ordertype")))) {
            // A transfer's shops by name: out of its shop to its client shop, or into its shop from its client shop.
            boolean out = "4".equals(str(o, "ordertype"));
            o.addProperty("fromname", shopname(q, str(o, out ? "sguid" : "clientguid")));
            o.addProperty("toname", shopname(q, str(o, out ? "clientguid" : "sguid")));
        }
    }

    /** What an order line's goods cost: its quantity at the goods' cost price (none for goods not kept). */
    private static double cost(AppServer.Req q, JsonObject det) {
        JsonObject goods = q.store.find("goods", q.cguid(), "guid", str(det, "pguid"));
        return num(det, "quantity") * (goods == null ? 0 : num(goods, "cprice"));
    }

    private static String shopname(AppServer.Req q, String sguid) {
        JsonObject shop = q.store.find("shop", q.cguid(), "guid", sguid);
        return shop == null ? null : str(shop, "name");
    }

    /** Order/AllocationList_OnWay: the transfers out that no transfer in has received yet, and their count. */
    static JsonObject onway(Routes.Route r, AppServer.Req q) {
        List<JsonObject> recs = new ArrayList<>();
        List<JsonObject> orders = live(q);
        for (JsonObject o : orders) {
            if ("4".equals(str(o, "ordertype")) && orders.stream().noneMatch(x -> str(o, "orderid").equals(str(x, "fromguid")))) {
                recs.add(Routes.out(ORDERS, q, o));
            }
        }
        JsonObject reply = Routes.page(r, q, recs);
        JsonObject info = new JsonObject();
        info.addProperty("onwaycount", recs.size());
        reply.getAsJsonObject("data").add("onwayinfo", info);
        return reply;
    }

    /** Order/AllocationOnWayInfo: a transfer out as the shop it went to takes it in (type 5, that shop's, from the shop it left). */
    static JsonObject onwayinfo(AppServer.Req q, String id) {
        JsonObject order = q.store.find("order", q.cguid(), "orderid", id);
        if (order == null) {
            return fail(1, "记录不存在：" + id);
        }
        JsonObject o = Routes.out(ORDERS, q, order);
        o.addProperty("ordertype", 5);
        o.add("sguid", order.get("clientguid"));
        o.addProperty("sname", shopname(q, str(order, "clientguid")));
        o.add("clientguid", order.get("sguid"));
        o.addProperty("clientname", shopname(q, str(order, "sguid")));
        return ok(o);
    }

    /** The company's orders that are not cancelled. */
    private static List<JsonObject> live(AppServer.Req q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : q.store.all("order", q.cguid())) {
            if (!yes(o, "iscancel")) {
                list.add(o);
            }
        }
        return list;
    }

    private static List<JsonObject> fees(AppServer.Req q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : q.store.all("fee", q.cguid())) {
            if (!yes(f, "iscancelorder")) {
                list.add(f);
            }
        }
        return list;
    }

    /** In, in count, out, out count of the fees of an account (any when null), on a day and shop when given. */
    private static double[] flows(AppServer.Req q, String aguid, String day, String sguid) {
        double[] f = new double[4];
        for (JsonObject fee : fees(q)) {
            if ((aguid == null || aguid.equals(str(fee, "aguid"))) && (empty(day) || day(day).equals(day(str(fee, "feedate"))))
                    && (empty(sguid) || empty(str(fee, "sguid")) || sguid.equals(str(fee, "sguid")))) {
                boolean in = "2".equals(str(fee, "feetype"));
                f[in ? 0 : 2] += num(fee, "amount");
                f[in ? 1 : 3]++;
            }
        }
        return f;
    }

    /** Stock of goods by "colorguid|sizeguid", and in all under "": the stores it was given, moved by the orders (a stock check by its gain or loss). */
    private static Map<String, Double> stock(AppServer.Req q, JsonObject goods) {
        return stock(q, goods, null);
    }

    /** The same, of one shop when sguid is given (what has no shop counts in every shop). */
    private static Map<String, Double> stock(AppServer.Req q, JsonObject goods, String sguid) {
        Map<String, Double> m = new LinkedHashMap<>();
        m.put("", 0.0);
        for (JsonElement s : arr(goods, "stores")) {
            if (empty(sguid) || empty(str(s.getAsJsonObject(), "sguid")) || sguid.equals(str(s.getAsJsonObject(), "sguid"))) {
                add(m, s.getAsJsonObject(), 1, "quantity");
            }
        }
        for (JsonObject order : live(q)) {
            if (!empty(sguid) && !empty(str(order, "sguid")) && !sguid.equals(str(order, "sguid"))) {
                continue;
            }
            Integer sign = STOCK.get(str(order, "ordertype"));
            String n = "3".equals(str(order, "ordertype")) ? "breakqty" : "quantity";
            for (JsonElement d : sign == null ? new JsonArray() : arr(order, "details")) {
                JsonObject detail = d.getAsJsonObject();
                if (!str(goods, "guid").equals(str(detail, "pguid"))) {
                    continue;
                }
                JsonArray sizes = arr(detail, "colorsizes");
                if (sizes.size() == 0) {
                    m.merge("", sign * num(detail, n), Double::sum);
                }
                for (JsonElement c : sizes) {
                    add(m, c.getAsJsonObject(), sign, n);
                }
            }
        }
        return m;
    }

    private static void add(Map<String, Double> m, JsonObject c, int sign, String n) {
        m.merge(str(c, "colorguid") + "|" + str(c, "sizeguid"), sign * num(c, n), Double::sum);
        m.merge("", sign * num(c, n), Double::sum);
    }

    /** order/OrderSave_V2: keeps the order with its number and dates, its pays as fees; the held order it came from (upid) goes. */
    static JsonObject ordersave(AppServer.Req q) {
        JsonObject o = q.obj().deepCopy();
        if (empty(str(o, "orderid"))) {
            o.addProperty("orderid", UUID.randomUUID().toString());
        }
        String id = str(o, "orderid");
        JsonObject old = q.store.find("order", q.cguid(), "orderid", id);
        o.addProperty("oguid", id);
        if (empty(str(o, "orderno")) && old == null) {
            o.addProperty("orderno", day(Store.now()).replace("-", "") + String.format("%04d", q.store.all("order", q.cguid()).size() + 1));
        }
        if (empty(str(o, "orderdate")) && old == null) {
            o.addProperty("orderdate", day(Store.now()));
        }
        if (old == null) {
            o.addProperty("ordertime", Store.now());
        }
        JsonObject rec = q.store.keep("order", q.cguid(), "orderid", o);
        JsonObject up = q.store.find("orderup", q.cguid(), "id", str(o, "upid"));
        if (up != null) {
            q.store.remove("orderup", up);
        }
        if ("3".equals(str(rec, "ordertype"))) {
            checked(q, rec);
        }
        q.store.kind("fee").removeIf(f -> id.equals(str(f, "oguid")));
        q.store.kind("integral").removeIf(p -> id.equals(str(p, "oguid")));
        earn(q, rec);
        String type = str(rec, "ordertype");
        boolean in = "1".equals(type) || "6".equals(type);
        if (in || "2".equals(type) || "7".equals(type)) {
            for (JsonElement p : arr(rec, "pays")) {
                JsonObject pay = p.getAsJsonObject();
                if (num(pay, "amount") == 0) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String f : new String[]{"oguid", "orderno", "clientguid", "clientname", "sguid", "sname"}) {
                    row.add(f, rec.get(f));
                }
                row.add("feedate", rec.get("orderdate"));
                row.add("aguid", pay.get("aguid"));
                row.addProperty("aname", empty(str(pay, "name")) ? str(pay, "accountname") : str(pay, "name"));
                row.add("amount", pay.get("amount"));
                row.addProperty("fname", in ? "销售收款" : "采购付款");
                fee(q, row, in);
            }
        }
        JsonObject back = rec.deepCopy();
        // An order paid online (paysource 10) waits on its payment request, named by the order's id (Shapes.payorder).
        if ("10".equals(str(rec, "paysource"))) {
            back.addProperty("payguid", id);
        }
        return ok(back);
    }

    /**
     * A member's sale, while points are on (config 27 not 0), earns one point per whole yuan of its amount (the app
     * holds no rule of its own; its edit of a sale takes back the same), kept as the order's increasingintegral and as
     * her points record under the order's number; the points it spent (consumptionintegral) are a negative record.
     */
    private static void earn(AppServer.Req q, JsonObject order) {
        if (!"1".equals(str(order, "ordertype")) || q.store.find("client", q.cguid(), "guid", str(order, "clientguid")) == null) {
            return;
        }
        JsonObject on = q.store.find("compcfg", q.cguid(), "configid", "27");
        long earned = on == null || num(on, "value") == 0 ? 0 : (long) (num(order, "actamount") / 1000);
        order.addProperty("increasingintegral", earned);
        long spent = (long) num(order, "consumptionintegral");
        for (long n : new long[]{earned, -spent}) {
            if (n != 0) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"clientguid", "clientname", "sguid", "sname"}) {
                    row.add(f, order.get(f));
                }
                row.add("oguid", order.get("orderid"));
                row.add("remark", order.get("orderno"));
                row.addProperty("increasingintegral", n);
                row.addProperty(n > 0 ? "increasingamount" : "consumptionamount", whole(num(order, n > 0 ? "actamount" : "consumptionamount")));
                row.addProperty("consumptionintegral", n > 0 ? 0 : spent);
                row.addProperty("createtime", Store.now());
                q.store.keep("integral", q.cguid(), "guid", row);
            }
        }
    }

    /** A member's points: the sum of her points records; of a shop when sguid is given (a record of no shop counts in each). */
    private static double points(AppServer.Req q, String clientguid, String sguid) {
        double n = 0;
        for (JsonObject p : q.store.all("integral", q.cguid())) {
            if (("" + clientguid).equals(str(p, "clientguid")) && (sguid == null || empty(str(p, "sguid")) || sguid.equals(str(p, "sguid")))) {
                n += num(p, "increasingintegral");
            }
        }
        return n;
    }

    /**
     * A stock check's lines get the stock they found in its shop (originstore, the check itself not counted)
     * and their gain or loss: breakqty, and breakamount at the line's price.
     */
    private static void checked(AppServer.Req q, JsonObject check) {
        for (JsonElement d : arr(check, "details")) {
            d.getAsJsonObject().addProperty("breakqty", 0);
            for (JsonElement c : arr(d.getAsJsonObject(), "colorsizes")) {
                c.getAsJsonObject().addProperty("breakqty", 0);
            }
        }
        for (JsonElement d : arr(check, "details")) {
            JsonObject det = d.getAsJsonObject();
            JsonObject goods = q.store.find("goods", q.cguid(), "guid", str(det, "pguid"));
            Map<String, Double> stock = goods == null ? new HashMap<>() : stock(q, goods, str(check, "sguid"));
            List<JsonElement> sizes = new ArrayList<>();
            arr(det, "colorsizes").forEach(sizes::add);
            if (sizes.isEmpty()) {
                sizes.add(det);
            }
            double qty = 0;
            double amount = 0;
            for (JsonElement c : sizes) {
                JsonObject cs = c.getAsJsonObject();
                Double was = stock.get(cs == det ? "" : str(cs, "colorguid") + "|" + str(cs, "sizeguid"));
                double n = num(cs, "quantity") - (was == null ? 0 : was);
                cs.addProperty("originstore", whole(was == null ? 0 : was));
                cs.addProperty("breakqty", whole(n));
                cs.addProperty("breakamount", whole(n * num(cs, "price")));
                qty += n;
                amount += n * num(cs, "price");
            }
            det.addProperty("breakqty", whole(qty));
            det.addProperty("breakamount", whole(amount));
        }
    }

    /**
     * order/checkMerge: the picked held stock checks become one held check of the type sent, a goods counted in
     * more than one added up by colour and size; the picked ones go.
     */
    static JsonObject checkmerge(AppServer.Req q) {
        JsonObject merged = null;
        for (JsonElement id : arr(q.obj(), "ids")) {
            JsonObject up = q.store.find("orderup", q.cguid(), "id", id.getAsString());
            if (up == null || !"3".equals(str(up, "ordertype"))) {
                continue;
            }
            q.store.remove("orderup", up);
            if (merged == null) {
                merged = up.deepCopy();
                merged.remove("id");
                merged.remove("guid");
                merged.add("details", new JsonArray());
                merged.addProperty("totalquantity", 0);
                merged.addProperty("totalamount", 0);
                merged.addProperty("actamount", 0);
            }
            for (JsonElement d : arr(up, "details")) {
                join(arr(merged, "details"), d.getAsJsonObject(), "pguid");
            }
            for (String f : new String[]{"totalquantity", "totalamount", "actamount"}) {
                merged.addProperty(f, whole(num(merged, f) + num(up, f)));
            }
        }
        if (merged == null) {
            return fail(1, "合并盘点需要选择单据");
        }
        merged.add("checktype", q.obj().get("checktype"));
        merged.addProperty("uptime", Store.now());
        q.store.keep("orderup", q.cguid(), "id", merged);
        return ok(null);
    }

    /** Adds a check's line (by goods) or colour and size (by colorguid and sizeguid) to a list: a copy, or its counts to the same one's. */
    private static void join(JsonArray list, JsonObject one, String... by) {
        for (JsonElement e : list) {
            JsonObject same = e.getAsJsonObject();
            boolean match = true;
            for (String f : by) {
                match &= ("" + str(one, f)).equals(str(same, f));
            }
            if (match) {
                same.addProperty("quantity", whole(num(same, "quantity") + num(one, "quantity")));
                same.addProperty("amount", whole(num(same, "amount") + num(one, "amount")));
                for (JsonElement c : by.length == 1 ? arr(one, "colorsizes") : new JsonArray()) {
                    join(arr(same, "colorsizes"), c.getAsJsonObject(), "colorguid", "sizeguid");
                }
                return;
            }
        }
        list.add(one.deepCopy());
    }

    /** order/OrderPriceUpDate: the order as sent, each line at its goods' kept price for the order's level, where there is one. */
    static JsonObject reprice(AppServer.Req q) {
        JsonObject o = q.obj().deepCopy();
        for (JsonElement d : arr(o, "details")) {
            JsonObject det = d.getAsJsonObject();
            Double level = null;
            for (JsonElement c : arr(q.store.find("goods", q.cguid(), "guid", str(det, "pguid")), "customerprices")) {
                if (!empty(str(o, "lguid")) && str(o, "lguid").equals(str(c.getAsJsonObject(), "guid"))) {
                    level = num(c.getAsJsonObject(), "tprice");
                }
            }
            double amount = 0;
            for (JsonElement c : arr(det, "colorsizes")) {
                JsonObject cs = c.getAsJsonObject();
                if (level != null) {
                    cs.addProperty("price", whole(level));
                }
                cs.addProperty("amount", whole(num(cs, "price") * num(cs, "quantity")));
                amount += num(cs, "amount");
            }
            det.addProperty("amount", whole(amount));
        }
        return ok(o);
    }

    /** order/OrderCancel_V1: the order and its payments count no more, nor the points it earned or spent. */
    static JsonObject cancel(AppServer.Req q, String id) {
        JsonObject order = q.store.find("order", q.cguid(), "orderid", id);
        if (order == null) {
            return fail(1, "记录不存在：" + id);
        }
        order.addProperty("iscancel", true);
        order.addProperty("canceltime", Store.now());
        // The app reads a cancelled sale, purchase or stock check by its type + 10 (11, 12, 13).
        int type = (int) num(order, "ordertype");
        if (type >= 1 && type <= 3) {
            order.addProperty("ordertype", type + 10);
        }
        for (JsonObject f : q.store.all("fee", q.cguid())) {
            if (str(order, "orderid").equals(str(f, "oguid"))) {
                f.addProperty("iscancelorder", true);
            }
        }
        q.store.kind("integral").removeIf(p -> str(order, "orderid").equals(str(p, "oguid")));
        return ok(null);
    }

    /** Finance/ClientFee_V2: a client's payment, one fee per account it went to; answers the first id. */
    static JsonObject clientfee(AppServer.Req q) {
        JsonObject b = q.obj().deepCopy();
        JsonArray infos = arr(b, "feeinfoes");
        b.remove("feeinfoes");
        if (empty(str(b, "bguid"))) {
            b.addProperty("bguid", UUID.randomUUID().toString());
        }
        if (infos.size() == 0) {
            infos.add(new JsonObject());
        }
        JsonElement first = null;
        for (JsonElement info : infos) {
            JsonObject row = b.deepCopy();
            Store.merge(row, info.getAsJsonObject(), "guid");
            row.addProperty("fname", "2".equals(str(b, "clienttype")) ? "供应商打款" : "会员回款");
            JsonObject rec = fee(q, row, !"2".equals(str(b, "clienttype")));
            first = first == null ? rec.get("id") : first;
        }
        return ok(first);
    }

    /**
     * client/ClientFeeInfoList_V6: the statement of the asked clients in the dates: their orders (销售出库, 采购入库) and
     * payments apart from orders (named by their oguid, as ClientFeeInfo_V1 finds them), with what the orders came to
     * (orderamount), what was paid (amount) and their balance now (balanceamount, calcbalanceamount).
     */
    static JsonObject statement(AppServer.Req q) {
        Routes.Route route = new Routes.Route("list", "fee");
        route.opts.put("wrap", "details");
        List<JsonObject> rows = new ArrayList<>();
        double sold = 0;
        double paid = 0;
        for (JsonObject order : Routes.filter(ORDERS, q, live(q))) {
            if (!"1".equals(str(order, "ordertype")) && !"2".equals(str(order, "ordertype"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String[] f : new String[][]{{"oguid", "orderid"}, {"orderno", "orderno"}, {"feedate", "orderdate"}, {"opttime", "ordertime"},
                    {"clientname", "clientname"}, {"sname", "sname"}, {"orderamount", "actamount"}, {"payamount", "payamount"}}) {
                row.add(f[0], order.get(f[1]));
            }
            row.addProperty("fname", "2".equals(str(order, "ordertype")) ? "采购入库" : "销售出库");
            rows.add(row);
            sold += num(order, "actamount");
        }
        for (JsonObject f : Routes.filter(route, q, fees(q))) {
            paid += num(f, "amount");
            if (empty(str(f, "oguid"))) {
                JsonObject row = f.deepCopy();
                row.add("oguid", f.get("guid"));
                rows.add(row);
            }
        }
        rows.sort(java.util.Comparator.comparing(r -> "" + str(r, "feedate")));
        JsonObject reply = Routes.page(route, q, rows);
        JsonObject summary = reply.getAsJsonObject("data").getAsJsonObject("summary");
        summary.addProperty("amount", whole(paid));
        double balance = 0;
        for (JsonElement guid : arr(q.obj(), "clientguids")) {
            JsonObject c = q.store.find("client", q.cguid(), "guid", guid.getAsString());
            balance += c == null ? 0 : num(Routes.out(new Routes.Route("get", "client"), q, c), "balance");
        }
        summary.addProperty("orderamount", whole(sold));
        summary.addProperty("balanceamount", whole(balance));
        summary.add("calcbalanceamount", summary.get("balanceamount"));
        return reply;
    }

    /**
     * As the app counts a client's balance: the opening amounts, less what orders left owing, plus what was paid apart (and a
     * top-up's gift); in all (key null) and in each shop where she has any of these, in her shops list or not.
     */
    private static Map<String, Double> balances(AppServer.Req q, JsonObject c) {
        Map<String, Double> shops = new HashMap<>();
        shops.put(null, num(c, "initamount"));
        for (JsonElement s : arr(c, "shops")) {
            add(shops, str(s.getAsJsonObject(), "sguid"), num(s.getAsJsonObject(), "initamount"));
        }
        for (JsonObject order : live(q)) {
            if (str(c, "guid").equals(str(order, "clientguid"))) {
                add(shops, str(order, "sguid"), -num(order, "owing"));
            }
        }
        for (JsonObject f : fees(q)) {
            if (str(c, "guid").equals(str(f, "clientguid")) && empty(str(f, "oguid"))) {
                add(shops, str(f, "sguid"), num(f, "amount") + num(f, "gift"));
            }
        }
        return shops;
    }

    private static void add(Map<String, Double> shops, String sguid, double amount) {
        shops.merge(null, amount, Double::sum);
        shops.merge(String.valueOf(sguid), amount, Double::sum);
    }

    /** client/ClientShopInfo_V1: a client's balance, and the asked shop's (sguid) balance and points. */
    static JsonObject shopinfo(AppServer.Req q) {
        JsonObject client = q.store.find("client", q.cguid(), "guid", q.p("clientguid"));
        JsonObject o = new JsonObject();
        if (client != null) {
            String sguid = String.valueOf(q.p("sguid"));
            Map<String, Double> balances = balances(q, client);
            o.addProperty("balance", whole(balances.get(null)));
            o.addProperty("shopbalance", whole(balances.getOrDefault(sguid, 0d)));
            o.addProperty("integral", whole(points(q, q.p("clientguid"), sguid)));
        }
        return ok(o);
    }

    /**
     * client/ClientFeeInfo_V1: a payment apart from orders, with its client's balance before and after it (in all and in its
     * shop: the balance now less what came later) and its account in the remark, as the detail screen reads them.
     */
    static JsonObject feeinfo(AppServer.Req q) {
        JsonObject fee = q.store.find("fee", q.cguid(), "guid", q.p("oguid"));
        if (fee == null) {
            return fail(1, "记录不存在：" + q.p("oguid"));
        }
        JsonObject o = fee.deepCopy();
        JsonObject client = q.store.find("client", q.cguid(), "guid", str(fee, "clientguid"));
        Map<String, Double> balances = client == null ? new HashMap<>() : balances(q, client);
        String sguid = String.valueOf(str(fee, "sguid"));
        double[] after = {balances.getOrDefault(null, 0d), balances.getOrDefault(sguid, 0d)};
        List<JsonObject> later = new ArrayList<>(live(q));
        later.addAll(fees(q));
        for (JsonObject x : later) {
            boolean order = x.has("orderid");
            if (String.valueOf(str(fee, "clientguid")).equals(str(x, "clientguid")) && num(x, "id") > num(fee, "id") && (order || empty(str(x, "oguid")))) {
                // An order takes off what it left owing; a payment apart adds what it paid.
                double d = order ? -num(x, "owing") : num(x, "amount") + num(x, "gift");
                after[0] -= d;
                after[1] -= sguid.equals(str(x, "sguid")) ? d : 0;
            }
        }
        double own = yes(fee, "iscancelorder") ? 0 : num(fee, "amount") + num(fee, "gift");
        o.addProperty("balanceamount", whole(after[0]));
        o.addProperty("curramount", whole(after[0] - own));
        o.addProperty("balanceshopamount", whole(after[1]));
        o.addProperty("currshopamount", whole(after[1] - own));
        JsonObject account = q.store.find("account", q.cguid(), "guid", str(fee, "aguid"));
        JsonObject memo = new JsonObject();
        memo.add("aguid", fee.get("aguid"));
        memo.addProperty("aname", account == null ? str(fee, "aname") : str(account, "name"));
        memo.addProperty("remark", empty(str(fee, "remark")) ? "" : str(fee, "remark"));
        o.addProperty("remark", memo.toString());
        return ok(o);
    }

    /** Finance/AccountFlow_V1: the fees of the asked accounts (aguids; any when none), with their opening amounts (initamount). */
    static JsonObject accountflow(AppServer.Req q) {
        Routes.Route route = new Routes.Route("list", "fee");
        route.opts.put("wrap", "fees");
        JsonObject reply = Routes.page(route, q, Routes.filter(route, q, q.store.all("fee", q.cguid())));
        java.util.Set<String> asked = new java.util.HashSet<>();
        arr(q.obj(), "aguids").forEach(e -> asked.add(e.getAsString()));
        double init = 0;
        for (JsonObject a : q.store.all("account", q.cguid())) {
            init += asked.isEmpty() || asked.contains(str(a, "guid")) ? num(a, "initamount") : 0;
        }
        reply.getAsJsonObject("data").getAsJsonObject("summary").addProperty("initamount", whole(init));
        return reply;
    }

    /** Finance/AccountMutu: a transfer, out of one account and into another. */
    static JsonObject mutu(AppServer.Req q) {
        JsonObject b = q.obj();
        for (String side : new String[]{"from", "to"}) {
            JsonObject row = new JsonObject();
            row.add("aguid", b.get(side + "guid"));
            row.add("aname", b.get(side + "name"));
            for (String f : new String[]{"amount", "feedate", "remark"}) {
                row.add(f, b.get(f));
            }
            row.addProperty("fname", "账户互转");
            fee(q, row, side.equals("to"));
        }
        return ok(null);
    }

    /** Finance/AccountList: the accounts with their balances, by shop. */
    static JsonObject accounts(AppServer.Req q) {
        Routes.Route route = new Routes.Route("get", "account");
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject a : q.store.all("account", q.cguid())) {
            JsonObject shop = shops.computeIfAbsent("" + str(a, "sguid"), k -> new JsonObject());
            shop.add("guid", a.get("sguid"));
            shop.add("name", a.get("sname"));
            JsonArray list = arr(shop, "accounts");
            list.add(Routes.out(route, q, a));
            shop.add("accounts", list);
        }
        JsonArray list = new JsonArray();
        shops.values().forEach(list::add);
        return ok(list);
    }

    /** DateSettle/ShopBusinessDetailList: each account's in and out on a day. */
    static JsonObject accountsums(AppServer.Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject a : q.store.all("account", q.cguid())) {
            if (!empty(q.p("sguid")) && !q.p("sguid").equals(str(a, "sguid"))) {
                continue;
            }
            double[] f = flows(q, str(a, "guid"), q.p("bsdate"), null);
            JsonObject o = new JsonObject();
            o.add("aguid", a.get("guid"));
            o.add("aname", a.get("name"));
            o.add("accounttype", a.get("accounttype"));
            String[] names = {"inamount", "incount", "outamount", "outcount"};
            for (int i = 0; i < 4; i++) {
                o.addProperty(names[i], whole(f[i]));
            }
            list.add(o);
        }
        return ok(list);
    }

    /** Adds prefix+ordercount, totalamount, actamount, payamount, owing and totalcount (quantity) of orders to o. */
    private static void sums(JsonObject o, String prefix, List<JsonObject> orders) {
        String[] fields = {"totalamount", "actamount", "payamount", "owing"};
        double[] s = new double[fields.length + 1];
        for (JsonObject order : orders) {
            for (int i = 0; i < fields.length; i++) {
                s[i] += num(order, fields[i]);
            }
            s[fields.length] += num(order, "totalquantity");
        }
        o.addProperty(prefix + "ordercount", orders.size());
        for (int i = 0; i < fields.length; i++) {
            o.addProperty(prefix + fields[i], whole(s[i]));
        }
        o.addProperty(prefix + "totalcount", whole(s[fields.length]));
    }

    /** The live orders of a type, in a shop when given, that pass test. */
    private static List<JsonObject> orders(AppServer.Req q, String type, String sguid, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : live(q)) {
            if (type.equals(str(o, "ordertype")) && (empty(sguid) || empty(str(o, "sguid")) || sguid.equals(str(o, "sguid"))) && test.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    /** DateSettle/BusinessInfo: a day's sales, purchases and money in and out. */
    static JsonObject business(AppServer.Req q) {
        String day = day(q.p("bsdate"));
        String sguid = Store.blank(q.p("sguid")) ? null : q.p("sguid"); // the all-zero guid: all shops
        JsonObject o = new JsonObject();
        o.addProperty("bsdate", day);
        o.addProperty("sguid", q.p("sguid"));
        sums(o, "sell", orders(q, "1", sguid, x -> day.equals(day(str(x, "orderdate")))));
        sums(o, "buy", orders(q, "2", sguid, x -> day.equals(day(str(x, "orderdate")))));
        double[] f = flows(q, null, day, sguid);
        o.addProperty("inamount", whole(f[0]));
        o.addProperty("outamount", whole(f[2]));
        return ok(o);
    }

    /** What a shop took since its last settlement (DateSettle/DateSettleInfo). */
    static JsonObject unsettled(AppServer.Req q, String sguid) {
        String since = "";
        for (JsonObject s : q.store.all("settle", q.cguid())) {
            if (empty(sguid) || sguid.equals(str(s, "sguid"))) {
                since = str(s, "opttime").compareTo(since) > 0 ? str(s, "opttime") : since;
            }
        }
        String from = since;
        List<JsonObject> sales = orders(q, "1", sguid, x -> ("" + str(x, "ordertime")).compareTo(from) > 0);
        JsonObject o = new JsonObject();
        o.addProperty("guid", UUID.randomUUID().toString()); // the open settlement, which DoSettle closes under this guid
        sums(o, "sell", sales);
        for (String f : new String[]{"increasingintegral", "consumptionintegral", "consumptionamount"}) {
            o.addProperty(f, whole(sales.stream().mapToDouble(x -> num(x, f)).sum()));
        }
        o.add("sellamount", o.get("sellactamount"));
        o.add("customerowing", o.get("sellowing"));
        double in = 0;
        double out = 0;
        double repay = 0;
        Map<String, JsonObject> accounts = new LinkedHashMap<>();
        for (JsonObject f : fees(q)) {
            if (("" + str(f, "opttime")).compareTo(from) <= 0 || !empty(sguid) && !empty(str(f, "sguid")) && !sguid.equals(str(f, "sguid"))) {
                continue;
            }
            boolean isIn = "2".equals(str(f, "feetype"));
            in += isIn ? num(f, "amount") : 0;
            out += isIn ? 0 : num(f, "amount");
            repay += isIn && empty(str(f, "oguid")) && !empty(str(f, "clientguid")) ? num(f, "amount") : 0;
            JsonObject a = accounts.computeIfAbsent("" + str(f, "aguid"), k -> new JsonObject());
            a.add("aguid", f.get("aguid"));
            a.add("aname", f.get("aname"));
            a.addProperty("inamount", whole(num(a, "inamount") + (isIn ? num(f, "amount") : 0)));
            a.addProperty("outamount", whole(num(a, "outamount") + (isIn ? 0 : num(f, "amount"))));
        }
        o.addProperty("inamount", whole(in));
        o.addProperty("outamount", whole(out));
        o.addProperty("customerrepay", whole(repay));
        JsonArray details = new JsonArray();
        accounts.values().forEach(details::add);
        o.add("details", details);
        return o;
    }

    /** DateSettle/DoSettle: keeps the user's shop's settlement, closing what it took so far. */
    static JsonObject dosettle(AppServer.Req q) {
        String sguid = str(q.user, "sguid");
        JsonObject s = unsettled(q, sguid);
        Store.merge(s, q.obj(), "guid");
        s.addProperty("sguid", sguid);
        s.addProperty("opttime", Store.now());
        s.addProperty("username", str(q.user, "name"));
        q.store.keep("settle", q.cguid(), "guid", s);
        return ok(null);
    }

    /**
     * report_v1/Invoicing_V2: per goods, the quantities of the filtered orders in the column of
     * their type (sale returns in ty, a stock check's gain or loss in pd) and the stock;
     * InvoiceDetail_V2: the same per colour and size of one goods.
     */
    static JsonObject invoicing(AppServer.Req q, boolean detail) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject order : Routes.filter(ORDERS, q, live(q))) {
            String col = COLUMN.get(str(order, "ordertype"));
            for (JsonElement d : col == null ? new JsonArray() : arr(order, "details")) {
                JsonObject det = d.getAsJsonObject();
                String n = col.equals("pd") ? "breakqty" : "quantity";
                if (!detail) {
                    JsonObject row = rows.computeIfAbsent(str(det, "pguid"), k -> new JsonObject());
                    for (String f : new String[]{"pguid", "itemno", "name"}) {
                        row.add(f, det.get(f));
                    }
                    count(row, col, num(det, n));
                } else if (q.p("pguid").equals(str(det, "pguid"))) {
                    for (JsonElement c : arr(det, "colorsizes")) {
                        JsonObject cs = c.getAsJsonObject();
                        JsonObject row = rows.computeIfAbsent(str(cs, "colorname") + "|" + str(cs, "sizename"), k -> new JsonObject());
                        row.add("colorname", cs.get("colorname"));
                        row.add("sizename", cs.get("sizename"));
                        count(row, col, num(cs, n));
                    }
                }
            }
        }
        for (JsonObject row : rows.values()) {
            JsonObject goods = detail ? null : q.store.find("goods", q.cguid(), "guid", str(row, "pguid"));
            if (goods != null) {
                row.addProperty("kc", whole(stock(q, goods).get("")));
            }
        }
        Routes.Route route = new Routes.Route("list", "order");
        route.opts.put("wrap", "details");
        return Routes.page(route, q, new ArrayList<>(rows.values()));
    }

    /**
     * report_v1/orderreport_v2 and AllocationReport: by goods (grouptype 1), the filtered orders'
     * quantity and amount, with their cost at the goods' cost price and, for sales, the gain; other
     * groupings list the orders. A row leads on to the list of its orders (next).
     */
    static JsonObject orderreport(Routes.Route r, AppServer.Req q) {
        List<JsonObject> orders = Routes.filter(ORDERS, q, live(q));
        if (!"1".equals(q.p("grouptype"))) {
            return next(Routes.page(r, q, orders));
        }
        boolean sale = "1".equals(q.p("ordertype"));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject order : orders) {
            for (JsonElement d : arr(order, "details")) {
                JsonObject det = d.getAsJsonObject();
                JsonObject row = rows.computeIfAbsent(str(det, "pguid"), k -> new JsonObject());
                for (String f : new String[]{"pguid", "itemno", "name", "picurl"}) {
                    row.add(f, det.get(f));
                }
                row.add("guid", det.get("pguid"));
                double cost = cost(q, det);
                row.addProperty("quantity", whole(num(row, "quantity") + num(det, "quantity")));
                row.addProperty("amount", whole(num(row, "amount") + num(det, "amount")));
                row.addProperty("camount", whole(num(row, "camount") + cost));
                if (sale) {
                    row.addProperty("gainamount", whole(num(row, "gainamount") + num(det, "amount") - cost));
                }
            }
        }
        Routes.Route route = new Routes.Route("list", "order");
        route.opts.put("wrap", "details");
        route.opts.put("heads", "itemno:货号,name:品名,quantity:数量,amount:金额,camount:成本" + (sale ? ",gainamount:毛利" : ""));
        JsonObject reply = Routes.page(route, q, new ArrayList<>(rows.values()));
        JsonObject sum = reply.getAsJsonObject("data").getAsJsonObject("summary");
        sum.addProperty("totalquantity", whole(num(sum, "quantity")));
        sum.addProperty("totalamount", whole(num(sum, "amount")));
        sum.addProperty("totalcamount", whole(num(sum, "camount")));
        sum.addProperty("totalorder", orders.size());
        sum.addProperty("totalproduct", rows.size());
        return next(reply);
    }

    /** A report's rows open no other grouping here, only the list of their orders. */
    private static JsonObject next(JsonObject reply) {
        JsonObject next = new JsonObject();
        next.addProperty("isorderlist", true);
        next.add("groups", new JsonArray());
        reply.getAsJsonObject("data").add("next", next);
        return reply;
    }

    /**
     * report_v1/checkreport_V1: the filtered stock checks by goods, then colour and size with the
     * checks behind them; in all the goods, gain or loss and its amount.
     */
    static JsonObject checkreport(AppServer.Req q) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject order : Routes.filter(ORDERS, q, live(q))) {
            for (JsonElement d : "3".equals(str(order, "ordertype")) ? arr(order, "details") : new JsonArray()) {
                JsonObject det = d.getAsJsonObject();
                JsonObject row = rows.computeIfAbsent(str(det, "pguid"), k -> new JsonObject());
                row.add("pguid", det.get("pguid"));
                row.add("itemno", det.get("itemno"));
                row.add("pname", det.get("name"));
                JsonArray sizes = arr(row, "colorsizes");
                for (JsonElement c : arr(det, "colorsizes")) {
                    JsonObject cs = c.getAsJsonObject();
                    JsonObject size = null;
                    for (JsonElement e : sizes) {
                        String name = str(e.getAsJsonObject(), "colorname") + "|" + str(e.getAsJsonObject(), "sizename");
                        size = name.equals(str(cs, "colorname") + "|" + str(cs, "sizename")) ? e.getAsJsonObject() : size;
                    }
                    if (size == null) {
                        size = new JsonObject();
                        size.add("colorname", cs.get("colorname"));
                        size.add("sizename", cs.get("sizename"));
                        sizes.add(size);
                    }
                    JsonObject one = new JsonObject();
                    one.add("orderno", order.get("orderno"));
                    for (String f : new String[]{"originstore", "quantity", "breakqty", "breakamount"}) {
                        one.add(f, cs.get(f));
                        size.addProperty(f, whole(num(size, f) + num(cs, f)));
                    }
                    JsonArray list = arr(size, "orders");
                    list.add(one);
                    size.add("orders", list);
                }
                row.add("colorsizes", sizes);
                row.addProperty("breakqty", whole(num(row, "breakqty") + num(det, "breakqty")));
                row.addProperty("breakamount", whole(num(row, "breakamount") + num(det, "breakamount")));
            }
        }
        List<JsonObject> list = new ArrayList<>(rows.values());
        String by = q.p("orderfield");
        if (!empty(by)) {
            java.util.Comparator<JsonObject> c = java.util.Comparator.comparingDouble(o -> num(o, by));
            list.sort("desc".equalsIgnoreCase(q.p("sort")) ? c.reversed() : c);
        }
        Routes.Route route = new Routes.Route("list", "order");
        route.opts.put("wrap", "details");
        JsonObject reply = Routes.page(route, q, list);
        JsonObject sum = reply.getAsJsonObject("data").getAsJsonObject("summary");
        sum.addProperty("totalquantity", whole(num(sum, "breakqty")));
        sum.addProperty("totalamount", whole(num(sum, "breakamount")));
        return reply;
    }

    private static void count(JsonObject row, String col, double n) {
        String c = col.equals("xs") && n < 0 ? "ty" : col;
        row.addProperty(c, whole(num(row, c) + (c.equals("ty") ? -n : n)));
    }

    /** Product/ProStoreInfo_v2: a goods' stock by colour and size, in the shop asked. */
    static JsonObject prostore(AppServer.Req q) {
        JsonObject goods = q.store.find("goods", q.cguid(), "guid", q.p("pguid"));
        if (goods == null) {
            return fail(1, "记录不存在：" + q.p("pguid"));
        }
        JsonArray stores = new JsonArray();
        for (Map.Entry<String, Double> e : stock(q, goods, q.p("sguid")).entrySet()) {
            String[] cs = e.getKey().split("\\|", -1);
            if (cs.length == 2) {
                JsonObject s = new JsonObject();
                s.addProperty("colorguid", cs[0]);
                s.addProperty("sizeguid", cs[1]);
                s.addProperty("quantity", whole(e.getValue()));
                stores.add(s);
            }
        }
        JsonObject o = new JsonObject();
        o.add("stores", stores);
        o.add("prices", new JsonArray());
        return ok(o);
    }

    /** Product/ProStore_AdvanceDetail_V5: a goods' stock by shop, colour and size. */
    static JsonObject stockdetail(AppServer.Req q) {
        JsonObject goods = q.store.find("goods", q.cguid(), "guid", q.p("pguid"));
        JsonArray rows = new JsonArray();
        if (goods == null) {
            return ok(rows);
        }
        JsonObject g = Routes.out(GOODS, q, goods);
        for (JsonObject shop : q.store.all("shop", q.cguid())) {
            Map<String, Double> stock = stock(q, goods, str(shop, "guid"));
            for (JsonElement c : arr(g, "colors")) {
                for (JsonElement z : arr(g, "sizes")) {
                    JsonObject r = new JsonObject();
                    r.add("sname", shop.get("name"));
                    r.add("colorname", c.getAsJsonObject().get("name"));
                    r.add("sizename", z.getAsJsonObject().get("name"));
                    Double n = stock.get(dict(c) + "|" + dict(z));
                    r.addProperty("quantity", whole(n == null ? 0 : n));
                    rows.add(r);
                }
            }
        }
        return ok(rows);
    }

    private static String dict(JsonElement e) {
        JsonObject d = e.getAsJsonObject();
        return empty(str(d, "dguid")) ? str(d, "guid") : str(d, "dguid");
    }

    /** LBLabel/ScanCodeOrder and ScanCodeSize: the goods whose code, item number or barcode was scanned. */
    static JsonObject scan(AppServer.Req q) {
        String code = q.p("code");
        for (JsonObject g : q.store.all("goods", q.cguid())) {
            JsonObject hit = null;
            for (JsonElement c : arr(g, "codes")) {
                hit = code != null && code.equals(str(c.getAsJsonObject(), "code")) ? c.getAsJsonObject() : hit;
            }
            if (hit == null && (empty(code) || !code.equals(str(g, "itemno")) && !code.equals(str(g, "gbcode")))) {
                continue;
            }
            JsonObject o = Routes.out(GOODS, q, g);
            o.add("pguid", g.get("guid"));
            o.addProperty("code", code);
            o.addProperty("scannum", 1);
            JsonArray sizes = new JsonArray();
            if (hit != null) {
                JsonObject cs = new JsonObject();
                cs.add("colorguid", hit.get("colorguid"));
                cs.add("colorname", hit.get("colorname"));
                cs.add("sizeguid", hit.get("sizeguid"));
                cs.add("sizename", hit.get("sizegname"));
                Store.merge(o, cs, "guid");
                cs.addProperty("quantity", 1);
                sizes.add(cs);
            }
            o.add("colorsizes", sizes);
            return ok(o);
        }
        return fail(1, "条码不存在：" + code);
    }

    /**
     * Order/DetailHistory: a client's earlier orders of a goods, newest first;
     * Order/ColorSizeHistory: the colours and sizes of a goods in one order.
     */
    static JsonObject history(AppServer.Req q) {
        String pguid = q.p("pguid");
        String oguid = q.query.get("oguid");
        String client = q.p("clientguid");
        JsonArray list = new JsonArray();
        List<JsonObject> orders = live(q);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (oguid != null ? !oguid.equals(str(order, "orderid")) : !("" + client).equals(str(order, "clientguid"))) {
                continue;
            }
            for (JsonElement d : arr(order, "details")) {
                JsonObject det = d.getAsJsonObject();
                if (!("" + pguid).equals(str(det, "pguid"))) {
                    continue;
                }
                if (oguid != null) {
                    list.addAll(arr(det, "colorsizes"));
                } else {
                    JsonObject h = new JsonObject();
                    for (String f : new String[]{"orderid", "orderno", "orderdate"}) {
                        h.add(f.equals("orderid") ? "oguid" : f, order.get(f));
                    }
                    h.add("quantity", det.get("quantity"));
                    h.add("amount", det.get("amount"));
                    h.add("data", arr(det, "colorsizes"));
                    list.add(h);
                }
            }
        }
        return ok(list);
    }
}
