// Stands in for the app's server: accounts (issued codes, registration, sign-in, passwords, clearing data).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.UUID;

import static server.Routes.fail;
import static server.Routes.ok;
import static server.Store.day;
import static server.Store.empty;
import static server.Store.num;
import static server.Store.str;
import static server.Store.yes;

final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Routes.Route USER = new Routes.Route("save", "user");

    static {
        USER.opts.put("key", "mobile");
        USER.opts.put("nest", "user");
    }

    private Accounts() {
    }

    /** The user registered under mobile, in any company. */
    static JsonObject user(Store store, String mobile) {
        for (JsonObject u : store.all("user", null)) {
            if (!empty(mobile) && mobile.equals(str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** app/GetIdentityCode: a code for the mobile, shown on the server's console. */
    static JsonObject identity(AppServer.Req q) {
        String mobile = q.p("mobile");
        return empty(mobile) ? fail(1, "手机号不能为空") : issue(q, mobile);
    }

    /** A code for the signed-in user's mobile (company/GetCompanySmsCode, CanceliCode). */
    static JsonObject smscode(AppServer.Req q) {
        return issue(q, str(q.user, "mobile"));
    }

    private static JsonObject issue(AppServer.Req q, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        q.store.codes.put(mobile, code);
        System.out.println("code for " + mobile + ": " + code);
        return ok(new JsonPrimitive(mobile));
    }

    /** True when code is the one last issued for mobile; it is then used up. */
    private static boolean taken(AppServer.Req q, String mobile, String code) {
        if (empty(code) || !code.equals(q.store.codes.get(mobile))) {
            return false;
        }
        q.store.codes.remove(mobile);
        return true;
    }

    /** app/CreateCompany: the company, its first shop with its accounts, its user and settings, with the code issued for the mobile. */
    static JsonObject register(AppServer.Req q) {
        JsonObject b = q.obj();
        String mobile = str(b, "mobile");
        if (user(q.store, mobile) != null) {
            return fail(1, "该手机号已注册");
        }
        if (empty(mobile) || empty(str(b, "pwd"))) {
            return fail(1, "手机号和密码不能为空");
        }
        if (!taken(q, mobile, str(b, "icode"))) {
            return fail(1, "验证码不正确");
        }
        String cguid = UUID.randomUUID().toString();
        JsonObject company = new JsonObject();
        company.addProperty("name", str(b, "cname"));
        company.addProperty("mobile", mobile);
        company.add("cid", b.get("cid"));
        q.store.keep("company", cguid, "cguid", company);
        JsonObject shop = new JsonObject();
        shop.addProperty("name", str(b, "cname"));
        shop.addProperty("mobile", mobile);
        shop = q.store.keep("shop", cguid, "guid", shop);
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("pwd", str(b, "pwd"));
        user.addProperty("name", mobile);
        user.add("sguid", shop.get("guid"));
        user.add("sname", shop.get("name"));
        q.store.keep("user", cguid, "mobile", user);
        String[] accounts = {"现金", "银行卡", "支付宝", "微信"};
        for (int i = 0; i < accounts.length; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("name", accounts[i]);
            a.addProperty("accounttype", i + 1);
            a.add("sguid", shop.get("guid"));
            a.add("sname", shop.get("name"));
            a.addProperty("orderno", i + 1);
            a.addProperty("initamount", 0);
            q.store.keep("account", cguid, "guid", a);
        }
        for (String c : DEFAULT_CONFIGS) {
            String[] f = c.split(";", -1);
            JsonObject cfg = new JsonObject();
            cfg.addProperty("configid", Integer.parseInt(f[0]));
            cfg.addProperty("name", f[1]);
            cfg.addProperty("type", Integer.parseInt(f[2]));
            cfg.addProperty("value", f[3]);
            if (!f[4].isEmpty()) {
                cfg.addProperty("configvalue", f[4]);
            }
            q.store.keep("compcfg", cguid, "guid", cfg);
        }
        return ok(null);
    }

    /**
     * A new company's settings (configid;name;type 1 input, 2 choice, 3 switch, 4 the pad's own row for 15 and 16;value;choices),
     * each at the app's own default; a choice with no choices (4, 5) is picked on another screen.
     */
    private static final String[] DEFAULT_CONFIGS = {
            "1;销售模式;2;批发;批发,零售", "3;商品维护级别;2;显示全部;搜索后显示,显示全部", "4;默认客户;2;;", "5;默认供应商;2;;",
            "9;默认调用价格;2;;最小,最大,输入值", "12;金额小数位;2;2;0,1,2,3", "13;扫描模式;2;;货号,标签码", "15;退货预警天数;4;0;",
            "16;常用商品;4;;", "17;包装数;1;1;", "22;打印模式;2;无颜色;无颜色,颜色,尺码", "25;加减数量提示音;3;0;", "26;显示历史价格;3;0;",
            "27;积分;1;0;", "29;补货;3;0;", "30;显示门店;3;0;", "31;商品单位;1;件;", "32;包装单位;1;手;", "36;颜色名称;1;均色;", "37;尺码名称;1;均码;",
    };

    /** app/login_v5: admits a registered mobile with its password. */
    static JsonObject login(AppServer.Req q) {
        JsonObject b = q.obj();
        JsonObject user = user(q.store, str(b, "username"));
        if (user == null) {
            return fail(1, "该手机号未注册");
        }
        if (yes(user, "isstop")) {
            return fail(1, "该账号已停用");
        }
        if (!String.valueOf(str(b, "pwd")).equals(str(user, "pwd"))) {
            return fail(7, "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        q.store.sessions.put(token, str(user, "mobile"));
        return ok(session(q, user, token, str(b, "version")));
    }

    /** company/sethost: the signed-in user's session again. */
    static JsonObject sethost(AppServer.Req q) {
        return ok(session(q, q.user, q.token, ""));
    }

    /** What LoginResponse reads; every host is this server's address. */
    private static JsonObject session(AppServer.Req q, JsonObject user, String token, String version) {
        String cguid = str(user, "cguid");
        JsonObject company = q.store.find("company", cguid, "cguid", cguid);
        JsonObject shop = q.store.find("shop", cguid, "guid", str(user, "sguid"));
        JsonObject r = new JsonObject();
        r.addProperty("mobile", str(user, "mobile"));
        r.addProperty("mac", token);
        r.addProperty("cguid", cguid);
        r.addProperty("cname", str(company, "name"));
        r.addProperty("uname", str(user, "name"));
        r.addProperty("sguid", str(user, "sguid"));
        r.addProperty("sname", shop == null ? str(user, "sname") : str(shop, "name"));
        for (String host : new String[]{"apihost", "pichost", "orderhost", "snaphost"}) {
            r.addProperty(host, q.base);
        }
        r.addProperty("synctime", Store.now());
        r.addProperty("keyboardtype", (int) num(user, "keyboardtype"));
        r.addProperty("showstorenumber", yes(user, "showstorenumber"));
        int unread = 0;
        for (JsonObject n : q.store.all("notify", cguid)) {
            unread += yes(n, "isread") ? 0 : 1;
        }
        r.addProperty("notifycount", unread);
        r.add("services", new JsonArray());
        r.add("versioninfo", version(version));
        return r;
    }

    /** App/VersionVertify and the login's versioninfo: the version the app runs is the last one. */
    static JsonObject version(String version) {
        JsonObject v = new JsonObject();
        v.addProperty("type", 0);
        v.addProperty("lsversion", 0);
        v.addProperty("lastver", version == null ? "" : version);
        v.addProperty("url", "");
        return v;
    }

    /** app/ForgetPwd: a new password with the code issued for the mobile. */
    static JsonObject forget(AppServer.Req q) {
        JsonObject b = q.obj();
        JsonObject user = user(q.store, str(b, "mobile"));
        if (user == null) {
            return fail(1, "该手机号未注册");
        }
        if (empty(str(b, "pwd"))) {
            return fail(1, "密码不能为空");
        }
        if (!taken(q, str(b, "mobile"), str(b, "code"))) {
            return fail(1, "验证码不正确");
        }
        user.addProperty("pwd", str(b, "pwd"));
        return ok(null);
    }

    /** LoginService/PwdChange: a user of the company, with the old password. */
    static JsonObject pwd(AppServer.Req q) {
        JsonObject b = q.obj();
        JsonObject user = user(q.store, str(b, "mobile"));
        if (user == null || !q.cguid().equals(str(user, "cguid"))) {
            return fail(1, "该手机号未注册");
        }
        if (!String.valueOf(str(b, "oldpwd")).equals(str(user, "pwd"))) {
            return fail(1, "原密码不正确");
        }
        if (empty(str(b, "newpwd"))) {
            return fail(1, "密码不能为空");
        }
        user.addProperty("pwd", str(b, "newpwd"));
        return ok(null);
    }

    /** LoginService/adduser and shop/UserUpDate: a user of the company, whose mobile no other company holds; a new one with the code issued for its mobile. */
    static JsonObject adduser(AppServer.Req q) {
        JsonObject b = q.obj();
        JsonObject u = b.get("user") != null && b.get("user").isJsonObject() ? b.getAsJsonObject("user") : b;
        JsonObject other = user(q.store, str(u, "mobile"));
        if (empty(str(u, "mobile"))) {
            return fail(1, "手机号不能为空");
        }
        if (other != null && !q.cguid().equals(str(other, "cguid"))) {
            return fail(1, "该手机号已注册");
        }
        if (other == null && !taken(q, str(u, "mobile"), str(u, "icode"))) {
            return fail(1, "验证码不正确");
        }
        return ok(Routes.out(USER, q, Routes.keep(USER, q, b)));
    }

    /** company/InfoMobile: the company that a mobile belongs to. */
    static JsonObject infomobile(AppServer.Req q) {
        JsonObject user = user(q.store, q.p("mobile"));
        if (user == null) {
            return fail(1, "该手机号未注册");
        }
        String cguid = str(user, "cguid");
        JsonObject r = new JsonObject();
        r.addProperty("cguid", cguid);
        r.addProperty("cname", str(q.store.find("company", cguid, "cguid", cguid), "name"));
        r.addProperty("mobile", str(user, "mobile"));
        r.addProperty("apihost", q.base);
        return ok(r);
    }

    /** LoginService/UserCancel: removes the signed-in user, with the code issued for its mobile. */
    static JsonObject usercancel(AppServer.Req q) {
        if (!taken(q, str(q.user, "mobile"), q.p("icode"))) {
            return fail(1, "验证码不正确");
        }
        q.store.remove("user", q.user);
        q.store.sessions.remove(q.token);
        return ok(null);
    }

    /** company/DataInit: clears the kinds the app names, with the code issued for the user's mobile. */
    static JsonObject datainit(AppServer.Req q) {
        JsonObject b = q.obj();
        if (!taken(q, str(q.user, "mobile"), str(b, "code"))) {
            return fail(1, "验证码不正确");
        }
        String cguid = q.cguid();
        for (JsonObject r : q.store.all("client", cguid)) {
            String type = str(r, "clienttype");
            if (yes(b, "clearcustomer") && "1".equals(type) || yes(b, "clearsupplier") && "2".equals(type)) {
                q.store.remove("client", r);
            }
        }
        String[][] kinds = {{"clearproduct", "goods"}, {"clearfee", "fee"}, {"cleardict", "dict"}};
        for (String[] k : kinds) {
            if (yes(b, k[0])) {
                q.store.kind(k[1]).removeIf(r -> cguid.equals(str(r, "cguid")));
            }
        }
        return ok(null);
    }

    /** company/DataOrderClear: removes the orders up to cleardate and their payments. */
    static JsonObject orderclear(AppServer.Req q) {
        if (!taken(q, str(q.user, "mobile"), q.p("icode"))) {
            return fail(1, "验证码不正确");
        }
        String last = day(q.p("cleardate"));
        for (JsonObject o : q.store.all("order", q.cguid())) {
            if (day(str(o, "orderdate")).compareTo(last) <= 0) {
                q.store.remove("order", o);
                q.store.kind("fee").removeIf(f -> str(o, "orderid").equals(str(f, "oguid")));
            }
        }
        return ok(null);
    }
}
