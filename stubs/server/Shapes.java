// Stands in for the app's server: the paths whose answer the generic table can't shape.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashSet;
import java.util.Set;

import static server.Routes.fail;
import static server.Routes.ok;
import static server.Store.arr;
import static server.Store.empty;
import static server.Store.str;

final class Shapes {
    private Shapes() {
    }

    static JsonObject fn(Routes.Route r, AppServer.Req q) {
        switch (r.kind) {
            case "identity": return Accounts.identity(q);
            case "register": return Accounts.register(q);
            case "login": return Accounts.login(q);
            case "forget": return Accounts.forget(q);
            case "pwd": return Accounts.pwd(q);
            case "smscode": return Accounts.smscode(q);
            case "sethost": return Accounts.sethost(q);
            case "adduser": return Accounts.adduser(q);
            case "infomobile": return Accounts.infomobile(q);
            case "usercancel": return Accounts.usercancel(q);
            case "datainit": return Accounts.datainit(q);
            case "orderclear": return Accounts.orderclear(q);
            case "version": return ok(Accounts.version(q.p("version")));
            case "ordersave": return Money.ordersave(q);
            case "reprice": return Money.reprice(q);
            case "cancel": return Money.cancel(q, q.p(r.opts.get("by")));
            case "checkmerge": return Money.checkmerge(q);
            case "clientfee": return Money.clientfee(q);
            case "statement": return Money.statement(q);
            case "feeinfo": return Money.feeinfo(q);
            case "shopinfo": return Money.shopinfo(q);
            case "accountflow": return Money.accountflow(q);
            case "mutu": return Money.mutu(q);
            case "accounts": return Money.accounts(q);
            case "accountsums": return Money.accountsums(q);
            case "business": return Money.business(q);
            case "datesummary": return ok(Money.unsettled(q, q.p("sguid")));
            case "dosettle": return Money.dosettle(q);
            case "invoicing": return Money.invoicing(q, false);
            case "invoicedetail": return Money.invoicing(q, true);
            case "orderreport": return Money.orderreport(r, q);
            case "checkreport": return Money.checkreport(q);
            case "prostore": return Money.prostore(q);
            case "onway": return Money.onway(r, q);
            case "onwayinfo": return Money.onwayinfo(q, q.p(r.opts.get("by")));
            case "stockdetail": return Money.stockdetail(q);
            case "scan": return Money.scan(q);
            case "history": return Money.history(q);
            case "categories": return categories();
            case "configs": return configs(q);
            case "configall": return configall(q);
            case "configget": return configget(q);
            case "printconfigs": return printconfigs(q);
            case "printsel": return printsel(q);
            case "print": return Print.answer(r, q);
            case "rolecopy": return rolecopy(q);
            case "roleinfo": return Rights.role(q);
            case "userrole": return Rights.user(q);
            case "userrolesave": return Rights.saveUser(q);
            case "remark": return remark(q);
            case "merge": return merge(q);
            case "dictcommon": return dictcommon(q);
            case "values": return values(q);
            case "sync": return Sync.sql(q);
            case "link": return Sync.link(r, q, false);
            case "linkapply": return Sync.link(r, q, true);
            case "readall": return Sync.readall(q);
            case "osspath": return Media.osspath(q);
            case "mediasave": return Media.save(q);
            case "weiqr": return weiqr(q);
            case "wxnotify": return wxnotify();
            case "ocr": return ok(new JsonArray()); // reading a picture's text is outside work: nothing recognised
            case "cloudcan": return cloudcan(q);
            case "payorder": case "paystate": case "wxqrurl": return payorder(q, r.kind);
            default: return fail(1, "未知：" + r.kind);
        }
    }

    /** app/CategoryList: the trades a company registers under (the server's own list). */
    private static JsonObject categories() {
        JsonObject c = new JsonObject();
        c.addProperty("id", 1);
        c.addProperty("name", "通用");
        JsonArray list = new JsonArray();
        list.add(c);
        return ok(list);
    }

    private static JsonObject config(AppServer.Req q, String type) {
        return q.store.find("config", q.cguid(), "configtype", type);
    }

    /** The columns that the pad's lists (config types 21 to 25) can show: the server's own list, key:label. */
    private static final java.util.Map<String, String> LIST_FIELDS = new java.util.HashMap<>();

    static {
        String orders = "orderno:单号,sname:门店,totalquantity:数量,unfinishquantity:未完成数,actamount:金额,state:状态,recedetype:退货";
        LIST_FIELDS.put("21", "mobile:手机,lname:等级,balance:余额,rebate:折扣,curramount:本期金额,currcount:本期次数,"
                + "totalamount:累计金额,totalcount:累计次数,lasttime:最近交易,isbind:绑定");
        LIST_FIELDS.put("22", "itemno:货号,name:商品名称,cprice:成本价,tprice:销售价,quantity:库存数,tamount:库存额,"
                + "suppliername:供应商,createtime:创建时间,updatetime:修改时间,lastselltime:最后销售时间");
        LIST_FIELDS.put("23", orders);
        LIST_FIELDS.put("24", orders);
        LIST_FIELDS.put("25", orders);
    }

    /** The business figures (config types 1 home, 11 sales, 12 in, 13 out, 14 buying): the server's own list, key:label:kind. */
    private static final java.util.Map<String, String> FIGURES = new java.util.HashMap<>();

    static {
        FIGURES.put("11", "sellordercount:销售单数:数量,sellactamount:销售金额:金额,sellpayamount:销售收款:金额,"
                + "sellowing:客户欠款:金额,selltotalcount:销售件数:数量");
        FIGURES.put("14", "buyordercount:进货单数:数量,buyactamount:进货金额:金额,buypayamount:进货付款:金额,"
                + "buyowing:供应商欠款:金额,buytotalcount:进货件数:数量");
        FIGURES.put("12", "inamount:收入:金额");
        FIGURES.put("13", "outamount:支出:金额");
        FIGURES.put("1", "sellactamount:销售金额:金额,sellpayamount:销售收款:金额,sellowing:客户欠款:金额,inamount:收入:金额,outamount:支出:金额");
    }

    /** A type's figures as ConfigsBean (fieldvalue the key of the business data, fieldname the label). */
    private static JsonArray figures(String type) {
        JsonArray list = new JsonArray();
        for (String f : FIGURES.getOrDefault(type, "").split(",")) {
            if (!f.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("fieldvalue", f.split(":")[0]);
                o.addProperty("fieldname", f.split(":")[1]);
                o.addProperty("fieldtype", f.split(":")[2]);
                list.add(o);
            }
        }
        return list;
    }

    /** User/ConfigGet: the kept config of a type, else its figures or columns. */
    private static JsonObject configget(AppServer.Req q) {
        String type = q.p("configtype");
        JsonObject rec = config(q, type);
        return ok(rec != null ? arr(rec, "config") : FIGURES.containsKey(type) ? figures(type) : listFields(type));
    }

    /** A list type's columns as ConfigsBean (fieldname the key, fieldvalue the label); empty for other types. */
    private static JsonArray listFields(String type) {
        JsonArray list = new JsonArray();
        for (String f : LIST_FIELDS.getOrDefault(type, "").split(",")) {
            if (!f.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("fieldname", f.split(":")[0]);
                o.addProperty("fieldvalue", f.split(":")[1]);
                list.add(o);
            }
        }
        return list;
    }

    /** User/ConfigsGet: each asked config type with its kept config as JSON text (a list type's columns while none is kept). */
    private static JsonObject configs(AppServer.Req q) {
        JsonArray list = new JsonArray();
        for (JsonElement type : q.body != null && q.body.isJsonArray() ? q.body.getAsJsonArray() : new JsonArray()) {
            JsonObject o = new JsonObject();
            o.add("configtype", type);
            JsonObject rec = config(q, type.getAsString());
            String t = type.getAsString();
            o.addProperty("configjson", (rec == null ? FIGURES.containsKey(t) ? figures(t) : listFields(t) : arr(rec, "config")).toString());
            list.add(o);
        }
        return ok(list);
    }

    /** User/ConfigAll: what a type can show (the home's figures in groups), else the kept config as one group. */
    private static JsonObject configall(AppServer.Req q) {
        if (LIST_FIELDS.containsKey(q.p("configtype"))) {
            return ok(listFields(q.p("configtype")));
        }
        if ("1".equals(q.p("configtype"))) {
            JsonArray groups = new JsonArray();
            for (String[] g : new String[][]{{"销售", "11"}, {"进货", "14"}, {"资金", "12", "13"}}) {
                JsonObject group = new JsonObject();
                group.addProperty("groupname", g[0]);
                JsonArray items = figures(g[1]);
                items.addAll(g.length > 2 ? figures(g[2]) : new JsonArray());
                group.add("biinfoes", items);
                groups.add(group);
            }
            return ok(groups);
        }
        if (FIGURES.containsKey(q.p("configtype"))) {
            return ok(figures(q.p("configtype")));
        }
        JsonObject rec = config(q, q.p("configtype"));
        JsonArray list = new JsonArray();
        if (rec != null) {
            JsonObject group = new JsonObject();
            group.addProperty("groupname", "");
            group.add("biinfoes", arr(rec, "config"));
            list.add(group);
        }
        return ok(list);
    }

    /**
     * company/GetWeiQRCode and Client/BindQrCode (WeChat, outside work): the code's text is the id asked, the
     * company's or a kept member's; the app has it drawn by Print_v5/GetQrCode (Media.qr).
     */
    private static JsonObject weiqr(AppServer.Req q) {
        String client = q.p("clientguid");
        String id = client != null ? client : q.p("cguid");
        if (empty(id) || client != null && q.store.find("client", q.cguid(), "guid", client) == null) {
            return fail(1, "记录不存在：" + id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", id);
        return ok(o);
    }

    /** LBLabel/CloudCanUpLoad: whether a template of the company is left that LBLabel/CloudUpLoad has not marked uploaded. */
    private static JsonObject cloudcan(AppServer.Req q) {
        return ok(new JsonPrimitive(q.store.all("template", q.cguid()).stream().anyMatch(t -> !Store.yes(t, "cloud"))));
    }

    /** Order/WXNotifyStatus: WeChat is outside work and no one authorises it here, so 1 (not authorised). */
    private static JsonObject wxnotify() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        return ok(o);
    }

    /**
     * Online payment of an order (billing, outside work), its payment request named by the order's id
     * (payguid, see Money.ordersave): Order/PayOrder answers the request, its qrurl the payguid; Order/PayState
     * its state, always 0 (unpaid: nothing is ever paid); order/GetWXQRCodeURL the order's id as the code's text.
     */
    private static JsonObject payorder(AppServer.Req q, String kind) {
        String id = q.p("payguid") != null ? q.p("payguid") : q.p("oguid");
        JsonObject order = q.store.find("order", q.cguid(), "orderid", id);
        if (order == null) {
            return fail(1, "记录不存在：" + id);
        }
        if (!kind.equals("payorder")) {
            return ok(new JsonPrimitive(kind.equals("paystate") ? "0" : id));
        }
        JsonObject o = new JsonObject();
        o.addProperty("amount", String.format(java.util.Locale.ROOT, "%.2f", Store.num(order, "actamount") / 1000));
        o.addProperty("paysource", 0);
        o.add("clientname", order.get("clientname"));
        o.add("orderno", order.get("orderno"));
        o.addProperty("qrurl", id);
        return ok(o);
    }

    /** company/PrintConfigList_V1: the kept print settings and printers. */
    private static JsonObject printconfigs(AppServer.Req q) {
        JsonObject o = new JsonObject();
        JsonArray printers = new JsonArray();
        q.store.all("printer", q.cguid()).forEach(p -> printers.add(p.deepCopy()));
        JsonArray imme = new JsonArray();
        q.store.all("immeset", q.cguid()).forEach(imme::add);
        o.add("immeconfig", imme.size() == 0 ? new JsonObject() : imme.get(0).deepCopy());
        o.add("contenttypeall", new JsonArray());
        o.add("printers", printers);
        return ok(o);
    }

    /** Print_V5/PrinterSelect: the choices are those the printer was asked with; for -1 every paper or command (1 to 7). */
    private static JsonObject printsel(AppServer.Req q) {
        JsonObject b = q.obj();
        JsonObject o = new JsonObject();
        for (String[] f : new String[][]{{"cmds", "printercmd"}, {"papers", "printpaper"}}) {
            JsonArray a = new JsonArray();
            if (b.get(f[1]) != null && b.get(f[1]).getAsInt() >= 0) {
                a.add(b.get(f[1]));
            } else {
                for (int i = 1; i <= 7; i++) {
                    a.add(i);
                }
            }
            o.add(f[0], a);
        }
        o.add("isbigfont", b.get("isbigfont"));
        o.add("iscloud", b.get("iscloud"));
        return ok(o);
    }

    /** company/RoleGroupCopy: a new role with the rights of sourceid, named destname. */
    private static JsonObject rolecopy(AppServer.Req q) {
        JsonObject src = q.store.find("role", q.cguid(), "guid", q.p("sourceid"));
        if (src == null) {
            return fail(1, "记录不存在：" + q.p("sourceid"));
        }
        JsonObject copy = src.deepCopy();
        copy.remove("id");
        copy.remove("guid");
        copy.addProperty("name", q.p("destname"));
        copy.addProperty("issys", false);
        return ok(q.store.keep("role", q.cguid(), "guid", copy).deepCopy());
    }

    /** order/RemarkSave adds a remark to the order's remarks; Order/RemarkDelete takes out the one with that text or image. */
    private static JsonObject remark(AppServer.Req q) {
        JsonObject b = q.obj();
        JsonObject order = q.store.find("order", q.cguid(), "orderid", str(b, "oguid"));
        if (order == null) {
            return fail(1, "记录不存在：" + str(b, "oguid"));
        }
        JsonArray remarks = arr(order, "remarks");
        if (b.has("text") || b.has("image")) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : remarks) {
                String text = str(e.getAsJsonObject(), "remark");
                if (text == null || !text.equals(str(b, "text")) && !text.equals(str(b, "image"))) {
                    kept.add(e);
                }
            }
            remarks = kept;
        } else {
            JsonObject rem = b.deepCopy();
            if (empty(str(rem, "time"))) {
                rem.addProperty("time", Store.now());
            }
            if (empty(str(rem, "name"))) {
                rem.add("name", q.user.get("name"));
            }
            remarks.add(rem);
        }
        order.add("remarks", remarks);
        return ok(null);
    }

    /** Client/CustomerMerge: the source client's orders, payments and the like go to dest; source goes. */
    private static JsonObject merge(AppServer.Req q) {
        JsonObject dest = q.store.find("client", q.cguid(), "guid", q.p("dest"));
        JsonObject source = q.store.find("client", q.cguid(), "guid", q.p("source"));
        if (dest == null || source == null) {
            return fail(1, "记录不存在");
        }
        for (String kind : new String[]{"order", "fee", "birthday", "integral", "pushcfg"}) {
            for (JsonObject r : q.store.all(kind, q.cguid())) {
                if (str(source, "guid").equals(str(r, "clientguid"))) {
                    r.add("clientguid", dest.get("guid"));
                    r.add("clientname", dest.get("name"));
                }
            }
        }
        q.store.remove("client", source);
        return ok(null);
    }

    /** LBLabel/ProAttrValue: the values kept under a label attribute's name. */
    /** Product/ProDictCommon: the common group of a kind (dtype), holding the entries of its groups that are in use. */
    private static JsonObject dictcommon(AppServer.Req q) {
        JsonArray childs = new JsonArray();
        for (JsonObject d : q.store.all("dict", q.cguid())) {
            if (("" + q.p("dtype")).equals(str(d, "dtype")) && !Store.blank(str(d, "pguid")) && !Store.yes(d, "isstop")) {
                childs.add(d);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("guid", "common" + q.p("dtype"));
        group.addProperty("name", "常用");
        group.addProperty("isstop", "False");
        group.addProperty("issys", "False");
        group.add("childs", childs);
        return ok(group);
    }

    private static JsonObject values(AppServer.Req q) {
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject r : q.store.all("lbattr", q.cguid())) {
            String v = str(r, "" + q.p("name"));
            if (!empty(v)) {
                seen.add(v);
            }
        }
        JsonArray list = new JsonArray();
        seen.forEach(list::add);
        return ok(list);
    }
}
