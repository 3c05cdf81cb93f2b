// Part of the server's stand-in: the rights a role or a user holds, in the groups the role screens show.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Routes.fail;
import static server.Routes.ok;
import static server.Store.arr;
import static server.Store.blank;
import static server.Store.str;

/**
 * The server's own list of rights: each group (its value, name) holds rights (value name); the
 * app checks group_right names. The company's first user holds every right but the restricting
 * cannoteditprice until other rights are saved for that user.
 */
final class Rights {
    private static final String[] GROUPS = {
            "customer 会员:view 查看,edit 编辑,stop 停用,level 等级,account 对账,fee 收款,share 分享,image 图片",
            "supply 供应商:view 查看,edit 编辑,stop 停用,level 等级,account 对账,fee 付款,share 分享",
            "product 商品:edit 编辑,stop 停用,image 图片,costprice 成本价,color 颜色,size 尺码,property 属性,"
                    + "propertygroup 属性分组,sku 条码,customerpriceset 客户价,supplierpriceset 供应商价,labelprint 标签打印",
            "sellorder 销售单:view 查看,save 开单,cancel 作废,return 退货,print 打印,printtemp 打印模板,share 分享,cannoteditprice 不能改价",
            "buyorder 进货单:view 查看,save 开单,cancel 作废,return 退货,print 打印,printtemp 打印模板,share 分享,cannoteditprice 不能改价",
            "checkorder 盘点单:view 查看,save 开单,print 打印",
            "allocationorder 调拨单:save 开单,accept 接收,cancel 作废,print 打印",
            "report 报表:sell 销售统计,buy 进货统计,store 库存,check 盘点,allocation 调拨,bussiness 经营数据",
            "finance 财务:accountview 账户查看,accountedit 账户编辑,feeedit 收支编辑",
            "shop 门店:view 查看,edit 编辑,stop 停用,print 打印设置",
            "user 员工:view 查看,edit 编辑,stop 停用,right 权限",
            "sys 系统:config 系统设置,company 公司信息",
    };

    private Rights() {
    }

    /** The groups with every right off, or (all) on but cannoteditprice. */
    static JsonArray groups(boolean all) {
        JsonArray groups = new JsonArray();
        for (String line : GROUPS) {
            String[] head = line.substring(0, line.indexOf(':')).split(" ");
            JsonObject g = new JsonObject();
            g.addProperty("value", head[0]);
            g.addProperty("name", head[1]);
            JsonArray rights = new JsonArray();
            for (String r : line.substring(line.indexOf(':') + 1).split(",")) {
                JsonObject o = new JsonObject();
                o.addProperty("value", r.split(" ")[0]);
                o.addProperty("name", r.split(" ")[1]);
                o.addProperty("right", all && !r.startsWith("cannoteditprice"));
                rights.add(o);
            }
            g.add("rights", rights);
            groups.add(g);
        }
        return groups;
    }

    /** company/RoleGroupInfo: a kept role, or for id 0 a new one with no rights. */
    static JsonObject role(AppServer.Req q) {
        String id = q.p("id");
        JsonObject rec = blank(id) ? null : q.store.find("role", q.cguid(), "guid", id);
        if (rec == null && !blank(id)) {
            return fail(1, "记录不存在：" + id);
        }
        JsonObject o = rec == null ? new JsonObject() : rec.deepCopy();
        if (arr(o, "groups").size() == 0) {
            o.add("groups", groups(false));
        }
        return ok(o);
    }

    /** company/UserRoleInfo: the rights kept for the user (none for a new one, "" mobile). */
    static JsonObject user(AppServer.Req q) {
        return ok(rights(q, q.p("mobile")));
    }

    private static JsonObject rights(AppServer.Req q, String mobile) {
        JsonObject rec = q.store.find("userrole", q.cguid(), "mobile", mobile);
        JsonObject o = rec == null ? new JsonObject() : rec.deepCopy();
        if (rec == null) {
            JsonObject u = Accounts.user(q.store, mobile);
            JsonObject company = q.store.find("company", q.cguid(), "cguid", q.cguid());
            o.addProperty("mobile", mobile);
            o.addProperty("name", u == null ? "" : str(u, "name"));
            o.add("groups", groups(u != null && mobile.equals(str(company, "mobile"))));
        }
        return o;
    }

    /** company/UserRoleSave: keeps the user's rights; answers them as rolestr, the names the app checks. */
    static JsonObject saveUser(AppServer.Req q) {
        JsonObject rec = q.store.keep("userrole", q.cguid(), "mobile", q.obj());
        JsonObject o = new JsonObject();
        o.addProperty("rolestr", names(arr(rec, "groups")));
        return ok(o);
    }

    /** The rights a user of the company holds, as rolestr (the Users table of the app's database). */
    static String rolestr(AppServer.Req q, String mobile) {
        return names(arr(rights(q, mobile), "groups"));
    }

    private static String names(JsonArray groups) {
        JsonArray names = new JsonArray();
        for (JsonElement g : groups) {
            for (JsonElement r : arr(g.getAsJsonObject(), "rights")) {
                if (Store.yes(r.getAsJsonObject(), "right")) {
                    names.add(str(g.getAsJsonObject(), "value") + "_" + str(r.getAsJsonObject(), "value"));
                }
            }
        }
        return names.toString();
    }
}
