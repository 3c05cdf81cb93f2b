// Stands in for the app's server: the table of ApiService's paths, each with its action and kind of record.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Store.arr;
import static server.Store.blank;
import static server.Store.day;
import static server.Store.empty;
import static server.Store.num;
import static server.Store.str;

/**
 * A line of the table: path, action, kind, then options and fields. Actions: save (keep the
 * body), get, list (filtered by the query and body values that the records carry, key, bdate and
 * edate, paged by pageindex and pagesize, with totals), del, set (change a kept record), put and
 * one (the company's single record of a kind), sort, has, ok (nothing to keep), out (an outside
 * service: refused, nothing paid, sent or stored) and fn (shaped in code, the kind names it).
 * Options: key= the record's key field (default guid); by= the query or body value that names
 * the record (@ the signed-in company or user); from= the body list of keys (. the body itself);
 * ret=key|id what a save returns (default the record); nest= the field of the body that holds the
 * record, and under which it goes back; field= the record's field that a get returns (an empty
 * list when there is none); new: a get of what was never kept answers an empty record, where
 * others refuse; wrap= the field that holds a list's page, next to its summary (sum= names it);
 * null: a get of nothing answers null data; letters groups a list by initial; heads= a report's columns (field:title,…); excl= the field that a set clears on the other records.
 * Other name=value pairs are set on a saved or changed record, or filter a list or get ($x: the
 * value x that the app sent, @now: the time; an empty value drops the app's filter of that name).
 */
final class Routes {
    static final String OUTSIDE = "替身服务器不接外部服务：未支付，未发送，未存储";
    private static final String[] TABLE = {
            "AddService/List list addservice",
            "app/CategoryList fn categories",
            "app/CreateCompany fn register",
            "app/ForgetPwd fn forget",
            "app/GetIdentityCode fn identity",
            "app/login_v5 fn login",
            "App/VersionVertify fn version",
            "box/getinfo get box key=mac by=mac new null",
            "box/setwifi save box key=mac",
            "Client/BatchDelete_V1 del client from=clients",
            "Client/BindQrCode fn weiqr",
            "client/BirhtdayDelete del birthday by=id",
            "client/BirthdayList list birthday",
            "client/BirthdayPerson list birthday",
            "client/BirthdaySave save birthday",
            "client/BlackAdd set client from=. isblack=true",
            "client/BlackRemove set client from=. isblack=false",
            "client/clearhistoryprice ok",
            "client/ClientFeeDictSelect list feedict",
            "client/ClientFeeInfo_V1 fn feeinfo",
            "client/ClientFeeInfoList_detail_V3 out",
            "client/ClientFeeInfoList_V6 fn statement",
            "Client/ClientInfo get client by=guid",
            "Client/ClientInitAmountSet set client by=clientguid",
            "Client/ClientList_Advance_V3 list client wrap=details letters",
            "client/ClientSave save client",
            "client/ClientShopInfo_V1 fn shopinfo",
            "client/ClientShopList get client by=clientguid field=shops",
            "Client/CustomerMerge fn merge",
            "Client/DefaultClientList list client",
            "client/Deposit_V1 save fee ret=id feetype=2 fname=会员充值",
            "client/Deposit_V2 save fee feetype=2 fname=会员充值",
            "Client/DepositSuccess out",
            "Client/DespositPayOnLine out",
            "client/duelist list client wrap=details balance=",
            "client/GetClientInfoFromCard out",
            "Client/GetDefaultLevel get level isdefault=true null",
            "client/GetPDFConfig one pdf",
            "client/IntegralList list integral wrap=integrals",
            "client/IntegralSave save integral createtime=@now",
            "Client/LevelDelete del level by=guid",
            "Client/LevelList list level",
            "Client/LevelSave save level",
            "Client/LevelSave_V1 save level",
            "Client/LevelSort sort level from=guids",
            "Client/PushConfigGet get pushcfg key=clientguid by=clientguid new null",
            "Client/PushConfigReBind out",
            "Client/PushConfigSave save pushcfg key=clientguid",
            "Client/PushConfigUnBind del pushcfg key=clientguid by=clientguid",
            "client/SetPDFConfig put pdf",
            "client/shopbalance list client",
            "client/Start_V1 set client by=guid isstop=false",
            "client/Stop_V1 set client by=guid isstop=true",
            "Client/StatementDetailCancel set fee by=detailguid iscancelorder=true",
            "Client/SupplierProAdd set goods by=pguid supplierguid=$clientguid",
            "Client/SupplierProRemove set goods from=. supplierguid=",
            "company/ChangeMobile set company key=cguid by=@ mobile=$mobile",
            "company/CompanyConfigList_V4 list compcfg",
            "company/CompanyConfigSave save compcfg key=configid",
            "company/CompanyInfo get company key=cguid by=@",
            "company/CompanySave set company key=cguid by=@",
            "company/CompanySimpleInfo get company key=cguid by=@",
            "company/DataInit fn datainit",
            "company/DataOrderClear fn orderclear",
            "company/GetCompanySmsCode fn smscode",
            "Company/GetSyncProList get sync key=otherguid by=otherguid new",
            "company/GetWeiQRCode fn weiqr",
            "company/ImmePrintSet put immeset",
            "company/InfoMobile fn infomobile",
            "company/PrintConfigDelete del printer by=id",
            "company/PrintConfigInfo get printer by=id",
            "company/PrintConfigList_V1 fn printconfigs",
            "company/Printconfigsave save printer key=id ret=id",
            "company/RoleGroupCopy fn rolecopy",
            "company/RoleGroupDelete del role by=id",
            "company/RoleGroupInfo fn roleinfo",
            "company/RoleGroupList list role",
            "company/RoleGroupSaveRole save role key=id",
            "company/sethost fn sethost",
            "company/SyncProApply fn linkapply applystate=1 synctype=2",
            "company/SyncProDelete del sync key=otherguid by=otherguid",
            "company/SyncProEdit fn linkapply",
            "company/SyncProInfo get sync by=id",
            "company/SyncProList list sync",
            "company/SyncProManual ok",
            "company/SyncProPass fn link applystate=3",
            "company/SyncProRefuse fn link applystate=2",
            "company/SyncProSet fn link",
            "company/UserPrintSet_V1 put userprinter",
            "company/UserRoleInfo fn userrole",
            "company/UserRoleSave fn userrolesave",
            "DateSettle/AccountFeeList list fee",
            "DateSettle/BusIndexDetail one busindex",
            "DateSettle/BusinessInfo fn business",
            "DateSettle/DateClientFeeList list fee",
            "DateSettle/DateClientOwing list order wrap=orderlists sum=summaryinfo",
            "DateSettle/DateFeeList list fee",
            "DateSettle/DateOrderList_V1 list order wrap=orderlists sum=summaryinfo",
            "DateSettle/DateSettleInfo fn datesummary",
            "DateSettle/DateSettleList list settle",
            "DateSettle/DateSummaryInfo get settle by=guid",
            "DateSettle/DoSettle fn dosettle",
            "DateSettle/InIntegralOrderList list order",
            "DateSettle/OutIntegralOrderList list order",
            "DateSettle/SBDetailAccountList_V1 list fee",
            "DateSettle/ShopBusinessDetailList fn accountsums",
            "ExceptionLog/Save save exlog",
            "Finance/AccountDelete del account by=id",
            "Finance/AccountFee save fee",
            "Finance/AccountFlow list fee wrap=fees aguid=$guid guid=",
            "Finance/AccountFlow_V1 fn accountflow",
            "Finance/AccountInfo get account by=id",
            "Finance/AccountInit set account by=id initamount=$initamount",
            "Finance/AccountList fn accounts",
            "Finance/AccountMutu fn mutu",
            "Finance/AccountSave_v1 save account",
            "Finance/ClientFee_V2 fn clientfee",
            "Finance/ClientFeeCancel set fee by=id iscancelorder=true",
            "Finance/FeeDictDelete del feedict by=id",
            "Finance/FeeDictList list feedict",
            "Finance/FeeDictSave save feedict",
            "Finance/FeeInfo get fee by=id",
            "Finance/FeeList list fee wrap=fees aguid=$guid guid=",
            "Finance/FeeStart set feedict by=guid isstop=false",
            "Finance/FeeStop set feedict by=guid isstop=true",
            "Home/ReTest ok",
            "LBLabel/CloudCanUpLoad fn cloudcan",
            "LBLabel/CloudUpLoad set template key=tguid by=tguid cloud=true",
            "LBLabel/CodeInfoList get goods by=pguid field=codes",
            "LBLabel/CodeSave set goods by=guid",
            "LBLabel/GetLBIcon list lbicon",
            "LBLabel/ImageToTemplate out",
            "LBLabel/LBCateDelete del lbcate key=cateid by=cateid",
            "LBLabel/LBCateList list lbcate",
            "LBLabel/LBCateSave save lbcate key=cateid",
            "LBLabel/LBPrintLog list printlog",
            "LBLabel/ProAttrInfo get lbattr key=pguid by=pguid new",
            "LBLabel/ProAttrSave save lbattr key=pguid ret=id",
            "LBLabel/ProAttrValue fn values",
            "LBLabel/ProSizeInfo get goods by=pguid field=sizes",
            "LBLabel/ProStandardList list standard",
            "LBLabel/ScanCodeOrder fn scan",
            "LBLabel/ScanCodeSize fn scan",
            "LBLabel/Template_1_ColorSize get lbattr key=pguid by=pguid new",
            "LBLabel/Template_1_v1 get goods by=pguid",
            "LBLabel/Template_CommList list template key=tguid from=.",
            "LBLabel/TemplateDelete del template by=id",
            "LBLabel/TemplateFontList list font",
            "LBLabel/TemplateInfo_tguid get template key=tguid by=tguid",
            "LBLabel/TemplateInfo_V1 get template by=id",
            "LBLabel/TemplateInit ok",
            "LBLabel/TemplateListType list template typeid=",
            "LBLabel/TemplateOCR fn ocr",
            "LBLabel/TemplateSave_V1 save template key=tguid ret=id catid=$cateid",
            "LBLabel/UsedList list template",
            "LBLabel/UsedSave set template key=tguid by=ctguid ret=key used=true",
            "LBLabel/UserDefaultGet get template isdefault=true",
            "LBLabel/UserDefaultSet set template by=templateid isdefault=true excl=isdefault",
            "LBTemplate/UsedList list template",
            "LoginService/adduser fn adduser",
            "LoginService/CanceliCode fn smscode",
            "LoginService/DeleteUser del user key=mobile by=mobile",
            "LoginService/GetUserWXInfo get user key=mobile by=mobile new",
            "LoginService/LBTemplateInfo fn print doc=vars",
            "LoginService/LBTemplateList list lbtype",
            "LoginService/NotifyRead set notify by=id isread=true",
            "LoginService/NotifyReadAll fn readall",
            "LoginService/PayServiceInfo out",
            "LoginService/ProServiceList list service",
            "LoginService/PushList list notify",
            "LoginService/PwdChange fn pwd",
            "LoginService/ShareSave_V1 save share ret=key",
            "LoginService/UpDateGTClientID set user key=mobile by=mobile clientid=$clientid",
            "LoginService/UpDateUserKeyBoard set user key=mobile by=mobile keyboardtype=$keyboardtype",
            "LoginService/UpDateUserShowStoreNumber set user key=mobile by=mobile showstorenumber=$showstorenumber",
            "LoginService/UpDateUserWXInfo_v1 set user key=mobile by=@",
            "LoginService/UserCancel fn usercancel",
            "LoginService/YearFree out",
            "LSOrder/CacheDelete ok",
            "LSOrder/ExistsCache has order key=orderid by=oguid",
            "LSOrder/order get order key=orderid by=oguid",
            "LSOrder/orderCguid get order key=orderid by=oguid",
            "LSSet/SyncDataDB out",
            "LSSet/SyncDataSQL fn sync",
            "LSSet/UpLoadSQLiteDB out",
            "manage/PushQYWX out",
            "mediainfo3/GetOssPath fn osspath",
            "MediaInfo3/Save fn mediasave",
            "MediaInfo3/SaveMulti fn mediasave",
            "oauth2/access_token out",
            "order/AllocationInCancel fn cancel by=orderid",
            "Order/AllocationList_OnWay fn onway wrap=allocationinfos",
            "Order/AllocationList_Up list orderup wrap=allocationinfos ordertype=4",
            "Order/AllocationOnWayInfo fn onwayinfo by=id",
            "Order/AllocationRemarkSave set order key=orderid by=orderid",
            "order/checkMerge fn checkmerge",
            "Order/ColorSizeHistory fn history",
            "Order/DetailHistory fn history",
            "order/GetWXQRCodeURL fn wxqrurl",
            "order/ImportCreate_V4 save import key=importguid begintime=@now",
            "order/ImportDelete_V4 del import key=importguid by=importguid",
            "Order/ImportList_V2 list import",
            "order/LastImportSet_V2 get import null",
            "order/OrderCancel_V1 fn cancel by=oguid",
            "order/OrderCodeExport out",
            "order/ordereditlock ok",
            "order/ordereditunlock ok",
            "order/OrderInfo_V1 get order key=orderid by=oguid",
            "order/OrderOverState_v1 get order key=orderid by=oguid",
            "order/OrderPriceUpDate fn reprice",
            "order/orderprintlist list printlog",
            "order/OrderSave_Pic fn ordersave",
            "order/OrderSave_V2 fn ordersave",
            "Order/PayOrder fn payorder",
            "Order/PayState fn paystate",
            "Order/PayStateUpDate ok",
            "order/promodifyinfo list promodify",
            "Order/RemarkDelete fn remark",
            "order/RemarkSave fn remark",
            "order/ReserveInfo get order key=orderid by=oguid",
            "order/ReserveUpInfo get orderup by=id",
            "order/Stocktaking ok",
            "Order/WXNotifyStatus fn wxnotify",
            "OrderSR/ChangeCheckType set order key=orderid by=originguid checktype=$checktype",
            "OrderSR/Finish set order key=orderid by=originguid isover=true",
            "OrderSR/RemarkSave fn remark",
            "OrderUp/Cancel del orderup by=id",
            "orderup/delete del orderup by=id",
            "OrderUp/Info get orderup by=id",
            "OrderUp/List list orderup isauto=",
            "OrderUp/save_v1 save orderup key=id customername=$clientname uptime=@now",
            "pay/payorderinfo out",
            "pay/PayOrderList list payorder",
            "Pay/PaySuccess out",
            "Pay/UnifiedOrder out",
            "Photo/ConfigInfo_V1 one photocfg",
            "Photo/ConfigSave_V1 put photocfg",
            "photo/ProGroupSave set goods by=pguid groupinfos=$groupguids",
            "Print_V5/clearorder ok",
            "Print_V5/ClientFee fn print doc=fee",
            "Print_V5/ClientFeeDetail fn print doc=fee",
            "Print_V5/ClientFeeList fn print doc=fee",
            "Print_V5/DateSummaryInfo fn print doc=summary",
            "Print_V5/LBPrint fn print doc=label",
            "Print_V5/LBPrintMulti fn print doc=label",
            "Print_V5/OrderPrint fn print doc=order",
            "Print_V5/OrderTemp fn print doc=order",
            "Print_V5/PrinterSelect fn printsel",
            "Print_V5/PrintOtherSelect fn printsel",
            "Print_V5/QRCodePrint fn print doc=shop",
            "Print_V5/QRCodeWrite fn print doc=shop",
            "Print_V5/ReserveTemp fn print doc=order",
            "Print_V5/Test fn print doc=test",
            "Product/AddInit_V2 get goods by=sourceguid",
            "Product/ClearHistoryPrice ok",
            "Product/CodeGet_V2 get goods by=guid",
            "Product/CodeSave_V2 set goods by=guid",
            "Product/ColorGet_V2 get goods by=guid field=colors",
            "Product/ColorSave_V2 save goods colors=$dictvalues",
            "Product/CustomerPriceGet_V2 get goods by=guid field=customerprices",
            "Product/CustomerPriceSave_V2 set goods by=guid customerprices=$levelprices",
            "Product/DictOrder sort dict from=guids",
            "Product/dictunitadd save dict dtype=4 name=$name",
            "Product/DictUnitDelete del dict by=guid",
            "Product/GBDelete del gb by=id",
            "Product/GBList list gb",
            "product/GBSave save gb ret=id",
            "Product/ImageListGet_V2 get goods by=guid field=proimages",
            "Product/ImageListSave_V2 set goods by=guid proimages=$images",
            "Product/Info_V2 get goods by=guid",
            "Product/LabelGet_V2 get lbattr key=pguid by=guid new",
            "Product/LabelSave_V2 save lbattr key=pguid nest=lbpro pguid=$guid",
            "Product/LBProList list goods",
            "product/PicUpLoad set goods by=guid",
            "Product/ProDictCommon fn dictcommon",
            "Product/ProDictDelete del dict by=guid",
            "Product/ProDictOrderSave ok",
            "Product/ProDictSave save dict",
            "Product/ProdictStart set dict by=guid isstop=False",
            "Product/ProdictStop set dict by=guid isstop=True",
            "Product/ProductDelete del goods by=guid",
            "Product/ProductInfo get goods by=guid",
            "Product/productsave_v2 save goods ret=key",
            "Product/ProductStart set goods by=guid isstop=false",
            "Product/ProductStop set goods by=guid isstop=true",
            "product/ProductStoreList list goods wrap=products",
            "product/ProductSupplierInfo get goods by=guid",
            "product/producttop list goods",
            "Product/PropertyGet_V2 get goods by=guid field=propertys",
            "Product/PropertySave_V2 save goods propertys=$dictvalues",
            "Product/ProStore_AdvanceDetail_V5 fn stockdetail",
            "Product/ProStoreAutoCheck ok",
            "Product/ProStoreAutoCheck_V1 ok",
            "Product/ProStoreInfo_v2 fn prostore",
            "Product/Save_V2 save goods ret=key",
            "product/SetPicurl ok",
            "product/SetProImage set goods by=guid",
            "Product/SizeGet_V2 get goods by=guid field=sizes",
            "Product/SizeSave_V2 save goods sizes=$dictvalues",
            "Product/SKUGet_V2 get goods by=guid",
            "Product/StoreGet_V2 get goods by=guid",
            "Product/StoreSave_V2 set goods by=guid",
            "Product/SupplierPriceGet_V2 get goods by=guid field=supplierprices",
            "Product/SupplierPriceSave_V2 set goods by=guid supplierprices=$levelprices",
            "Product/UpDateColorSize ok",
            "report_v1/AllocationList list order wrap=allocationinfos",
            "report_v1/AllocationReport fn orderreport wrap=details heads=orderno:单号,orderdate:日期,sname:门店,totalquantity:数量",
            "report_v1/checkreport_V1 fn checkreport",
            "report_v1/InvoiceDetail_V2 fn invoicedetail",
            "report_v1/Invoicing_V2 fn invoicing",
            "report_v1/orderlist list order wrap=details",
            "report_v1/orderreport_v2 fn orderreport wrap=details heads=orderno:单号,orderdate:日期,clientname:往来单位,totalquantity:数量,actamount:金额",
            "report_v1/reservelist list order",
            "report_v1/reservereport list order wrap=details",
            "share/GetProductImage_V1 get goods by=pguid field=proimages",
            "shop/PrintConfigSave_v3 put shopprint",
            "shop/QRCodeConfigSave set shop by=sguid",
            "shop/SetWorkTime set user key=mobile from=mobiles worktime=$worktime",
            "shop/shopdelete del shop by=guid",
            "shop/shopinfo get shop by=guid nest=shop",
            "shop/shoplist list shop",
            "shop/ShopListAll list shop",
            "shop/ShopPrintConfigInfo one shopprint",
            "shop/ShopSave save shop nest=shop",
            "shop/ShopStart set shop by=guid isstop=false",
            "shop/ShopStop set shop by=guid isstop=true",
            "shop/TitleLogoSave out",
            "shop/UserChangeName set user key=mobile by=@ name=$name",
            "shop/UserInfo get user key=mobile by=mobile nest=user",
            "shop/UserList list user",
            "shop/UserUpDate fn adduser",
            "User/ConfigAll fn configall",
            "User/ConfigGet fn configget",
            "User/ConfigSave save config key=configtype",
            "User/ConfigsGet fn configs",
            "userinfo out",
    };
    private static final Set<String> OPTIONS = new HashSet<>(Arrays.asList(
            "key", "by", "from", "ret", "nest", "field", "new", "wrap", "sum", "letters", "excl", "heads", "null"));
    /** Query and body values that are not filters by field. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "pageindex", "pagesize", "key", "bdate", "edate", "orderfield", "sort", "cguid"));
    /** List filters whose record field is not the name without its plural s. */
    private static final Map<String, String> PLURALS = new HashMap<>();
    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        PLURALS.put("shops", "sguid");
        PLURALS.put("shopguids", "sguid");
        PLURALS.put("levels", "lguid");
        PLURALS.put("clients", "clientguid");
        // A goods' colours, sizes and properties: lists of entries, matched by their dictionary guid.
        for (String l : new String[]{"colors", "sizes", "propertys"}) {
            PLURALS.put(l, l);
        }
        for (String line : TABLE) {
            String[] t = line.split(" ");
            Route r = new Route(t[1], t.length > 2 ? t[2] : "");
            for (int i = 3; i < t.length; i++) {
                int eq = t[i].indexOf('=');
                String name = eq < 0 ? t[i] : t[i].substring(0, eq);
                (OPTIONS.contains(name) ? r.opts : r.fields).put(name, eq < 0 ? "" : t[i].substring(eq + 1));
            }
            ROUTES.put(t[0].toLowerCase(), r);
        }
    }

    private Routes() {
    }

    static final class Route {
        final String action;
        final String kind;
        final Map<String, String> opts = new HashMap<>();
        final Map<String, String> fields = new LinkedHashMap<>();

        Route(String action, String kind) {
            this.action = action;
            this.kind = kind;
        }

        String key() {
            return opts.containsKey("key") ? opts.get("key") : "guid";
        }
    }

    /** The envelope for a path; null when ApiService names no such path. */
    static JsonObject answer(String path, AppServer.Req q) {
        Route r = ROUTES.get(path.toLowerCase());
        if (r == null) {
            return null;
        }
        if (q.user == null && !r.action.equals("out") && !path.toLowerCase().startsWith("app/")) {
            return fail(1011, "Authorization已过期，请重新登录");
        }
        switch (r.action) {
            case "ok":
                return ok(null);
            case "out":
                return fail(1, OUTSIDE);
            case "fn":
                return Shapes.fn(r, q);
            case "save":
                return save(r, q);
            case "get":
                return get(r, q);
            case "has":
                return ok(new JsonPrimitive(q.store.find(r.kind, q.cguid(), r.key(), value(r, q)) != null));
            case "list":
                return list(r, q);
            case "del":
                return del(r, q);
            case "set":
                return set(r, q);
            case "sort":
                return sort(r, q);
            default:
                return put(r, q);
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject save(Route r, AppServer.Req q) {
        if (q.body != null && q.body.isJsonArray()) {
            for (JsonElement e : q.body.getAsJsonArray()) {
                keep(r, q, e.getAsJsonObject());
            }
            return ok(null);
        }
        return ok(reply(r, q, keep(r, q, q.obj())));
    }

    /** Keeps one body: its nested record with the rest of the body, and the route's fields. */
    static JsonObject keep(Route r, AppServer.Req q, JsonObject body) {
        JsonObject b = body.deepCopy();
        String nest = r.opts.get("nest");
        if (nest != null && b.get(nest) != null && b.get(nest).isJsonObject()) {
            JsonObject inner = b.getAsJsonObject(nest);
            b.remove(nest);
            Store.merge(b, inner, r.key());
        }
        assign(r, q, b);
        JsonObject rec = q.store.keep(r.kind, q.cguid(), r.key(), b);
        Money.kept(r.kind, rec, q);
        return rec;
    }

    /** What a save or set answers: the key, the id or the record. */
    private static JsonElement reply(Route r, AppServer.Req q, JsonObject rec) {
        String ret = r.opts.get("ret");
        if ("key".equals(ret) || "id".equals(ret)) {
            return rec.get("key".equals(ret) ? r.key() : "id");
        }
        return out(r, q, rec);
    }

    /** A record as it goes out: a copy, with the sums that belong to it, nested where the route says. */
    static JsonObject out(Route r, AppServer.Req q, JsonObject rec) {
        JsonObject o = rec.deepCopy();
        Money.decorate(r.kind, o, q);
        String nest = r.opts.get("nest");
        if (nest != null) {
            o.add(nest, o.deepCopy());
        }
        return o;
    }

    /** The value that names the record: the by= value the app sent, or the signed-in company or user. */
    static String value(Route r, AppServer.Req q) {
        String by = r.opts.get("by");
        if ("@".equals(by)) {
            return r.kind.equals("company") ? q.cguid() : str(q.user, "mobile");
        }
        return by == null ? null : q.p(by);
    }

    private static JsonObject get(Route r, AppServer.Req q) {
        JsonObject rec = null;
        String v = value(r, q);
        if (!r.opts.containsKey("by")) {
            List<JsonObject> found = filter(r, q, q.store.all(r.kind, q.cguid()));
            rec = found.isEmpty() ? null : found.get(found.size() - 1);
        } else if (!blank(v)) {
            rec = q.store.find(r.kind, q.cguid(), r.key(), v);
            if (rec == null && !r.opts.containsKey("new") && !r.opts.containsKey("field")) {
                return fail(1, "记录不存在：" + v);
            }
        }
        String field = r.opts.get("field");
        if (field != null) {
            JsonElement f = rec == null ? null : out(r, q, rec).get(field);
            return ok(f == null || f.isJsonNull() ? new JsonArray() : f);
        }
        return ok(rec == null ? (r.opts.containsKey("null") ? null : new JsonObject()) : out(r, q, rec));
    }

    private static JsonObject list(Route r, AppServer.Req q) {
        List<JsonObject> recs = new ArrayList<>();
        for (JsonObject rec : q.store.all(r.kind, q.cguid())) {
            recs.add(out(r, q, rec));
        }
        recs = filter(r, q, recs);
        String by = q.p("orderfield");
        if (!empty(by)) {
            Comparator<JsonObject> c = Comparator.comparing(o -> str(o, by) == null ? "" : str(o, by));
            if (recs.stream().allMatch(o -> str(o, by) != null && str(o, by).matches("-?[0-9.]+"))) {
                c = Comparator.comparingDouble(o -> num(o, by));
            }
            recs.sort("desc".equalsIgnoreCase(q.p("sort")) ? c.reversed() : c);
        }
        return page(r, q, recs);
    }

    /** A page of recs with totalcount; with wrap= also their summary, and letters where asked. */
    static JsonObject page(Route r, AppServer.Req q, List<JsonObject> recs) {
        int index = Math.max(1, (int) parse(q.p("pageindex")));
        int size = (int) parse(q.p("pagesize"));
        JsonArray page = new JsonArray();
        for (int i = size > 0 ? (index - 1) * size : 0; i < recs.size() && (size <= 0 || i < index * size); i++) {
            page.add(recs.get(i));
        }
        JsonElement data = page;
        String wrap = r.opts.get("wrap");
        if (wrap != null) {
            JsonObject o = new JsonObject();
            o.add(wrap, page);
            o.add(r.opts.containsKey("sum") ? r.opts.get("sum") : "summary", summary(recs));
            if (r.opts.containsKey("letters")) {
                o.add("letters", letters(recs));
            }
            if (r.opts.containsKey("heads")) {
                o.add("heads", heads(r.opts.get("heads")));
            }
            data = o;
        }
        JsonObject reply = ok(data);
        reply.addProperty("totalcount", recs.size());
        return reply;
    }

    /** A report's columns (titlename, fieldname) from field:title pairs. */
    private static JsonArray heads(String pairs) {
        JsonArray heads = new JsonArray();
        for (String p : pairs.split(",")) {
            JsonObject h = new JsonObject();
            h.addProperty("fieldname", p.split(":")[0]);
            h.addProperty("titlename", p.split(":")[1]);
            heads.add(h);
        }
        return heads;
    }

    private static double parse(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** totalcount (and count) of the records, and the sum of each of their number fields but ids, positions and types. */
    static JsonObject summary(List<JsonObject> recs) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject rec : recs) {
            for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
                String k = e.getKey();
                boolean label = k.equals("id") || k.startsWith("pos") || k.endsWith("type");
                if (!label && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                    sums.merge(e.getKey(), e.getValue().getAsDouble(), Double::sum);
                }
            }
        }
        JsonObject s = new JsonObject();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            s.addProperty(e.getKey(), Store.whole(e.getValue()));
        }
        s.addProperty("totalcount", recs.size());
        s.addProperty("count", recs.size());
        return s;
    }

    private static JsonArray letters(List<JsonObject> recs) {
        Map<String, JsonArray> groups = new java.util.TreeMap<>();
        for (JsonObject rec : recs) {
            String name = (empty(str(rec, "shortspell")) ? "" + str(rec, "name") : str(rec, "shortspell")).toUpperCase();
            String letter = empty(str(rec, "firstletter")) ? (name.matches("[A-Z].*") ? name.substring(0, 1) : "#") : str(rec, "firstletter");
            groups.computeIfAbsent(letter, k -> new JsonArray()).add(rec);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("letter", g.getKey());
            o.add("details", g.getValue());
            list.add(o);
        }
        return list;
    }

    /**
     * The records that match what the app asked: each value it sent (query or body) under the
     * name of a field that the records carry, each list it sent (clientguids: clientguid; entries by guid, against a
     * record's list of entries: any one in common), the
     * route's fields, key (in any text field), the bdate to edate days, and the from= keys.
     */
    static List<JsonObject> filter(Route r, AppServer.Req q, List<JsonObject> recs) {
        Map<String, String> want = new HashMap<>();
        Map<String, Set<String>> within = new HashMap<>();
        Map<String, JsonElement> sent = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : q.obj().entrySet()) {
            sent.put(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : q.query.entrySet()) {
            sent.put(e.getKey(), new JsonPrimitive(e.getValue()));
        }
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            String name = e.getKey();
            if (e.getValue().isJsonPrimitive() && !NOT_FILTERS.contains(name)) {
                want.put(name, e.getValue().getAsString());
            } else if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0) {
                Set<String> set = texts(e.getValue().getAsJsonArray());
                if (!set.isEmpty()) {
                    within.put(PLURALS.containsKey(name) ? PLURALS.get(name) : name.replaceAll("s$", ""), set);
                }
            }
        }
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            String v = e.getValue().startsWith("$") ? q.p(e.getValue().substring(1)) : e.getValue();
            want.put(e.getKey(), v == null ? "" : v);
        }
        Set<String> fields = new HashSet<>();
        for (JsonObject rec : recs) {
            fields.addAll(rec.keySet());
        }
        String from = r.opts.get("from");
        Set<String> keys = from == null ? null : texts(keys(from, q));
        String key = q.p("key");
        String bdate = day(q.p("bdate"));
        String edate = day(q.p("edate"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rec : recs) {
            boolean match = keys == null || keys.contains(str(rec, r.key()));
            for (Map.Entry<String, String> w : want.entrySet()) {
                String v = w.getValue();
                boolean none = empty(v) || v.equals("0") || v.equals("-1") || v.equalsIgnoreCase("false");
                match &= none || !fields.contains(w.getKey()) || v.equals(str(rec, w.getKey()));
            }
            for (Map.Entry<String, Set<String>> w : within.entrySet()) {
                JsonElement f = rec.get(w.getKey());
                match &= !fields.contains(w.getKey()) || (f != null && f.isJsonArray() ? !java.util.Collections.disjoint(w.getValue(), texts(f.getAsJsonArray()))
                        : w.getValue().contains(str(rec, w.getKey())));
            }
            if (!empty(key)) {
                boolean hit = false;
                for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
                    hit |= e.getValue().isJsonPrimitive() && e.getValue().getAsString().toLowerCase().contains(key.toLowerCase());
                }
                match &= hit;
            }
            // The stop state asked (stopstate, or state of records that can be stopped: 0 in use, 1 stopped, 2 all) and a
            // price range in thousandths, on the cost price for pricetype 0 else the sale price.
            String stop = empty(q.p("stopstate")) ? q.p("state") : q.p("stopstate");
            match &= !fields.contains("isstop") || !"0".equals(stop) && !"1".equals(stop) || "1".equals(stop) == "true".equalsIgnoreCase(str(rec, "isstop"));
            double price = num(rec, "0".equals(q.p("pricetype")) ? "cprice" : "tprice");
            match &= (empty(q.p("minprice")) || price >= parse(q.p("minprice"))) && (empty(q.p("maxprice")) || price <= parse(q.p("maxprice")));
            String date = day(date(rec));
            match &= date.isEmpty() || (bdate.isEmpty() || date.compareTo(bdate) >= 0) && (edate.isEmpty() || date.compareTo(edate) <= 0);
            if (match) {
                found.add(rec);
            }
        }
        return found;
    }

    /** The date a record is listed under. */
    static String date(JsonObject rec) {
        for (String f : new String[]{"orderdate", "feedate", "createtime", "opttime", "begintime", "uptime"}) {
            if (!empty(str(rec, f))) {
                return str(rec, f);
            }
        }
        return null;
    }

    private static Set<String> texts(JsonArray a) {
        Set<String> set = new HashSet<>();
        for (JsonElement e : a) {
            if (e.isJsonPrimitive()) {
                set.add(e.getAsString());
            } else if (e.isJsonObject()) {
                // An entry (of a goods' colours, sizes or properties) by its dictionary guid.
                String guid = empty(str(e.getAsJsonObject(), "dguid")) ? str(e.getAsJsonObject(), "guid") : str(e.getAsJsonObject(), "dguid");
                if (guid != null) {
                    set.add(guid);
                }
            }
        }
        return set;
    }

    /** The keys a del, set or sort names: the from= list, or the one by= value. */
    private static JsonArray keys(String from, AppServer.Req q) {
        if (from == null) {
            return new JsonArray();
        }
        if (from.equals(".")) {
            return q.body != null && q.body.isJsonArray() ? q.body.getAsJsonArray() : new JsonArray();
        }
        return arr(q.obj(), from);
    }

    private static List<JsonObject> named(Route r, AppServer.Req q) {
        List<JsonObject> recs = new ArrayList<>();
        JsonArray keys = r.opts.containsKey("from") ? keys(r.opts.get("from"), q) : new JsonArray();
        if (!r.opts.containsKey("from")) {
            keys.add(value(r, q) == null ? "" : value(r, q));
        }
        for (JsonElement k : keys) {
            JsonObject rec = q.store.find(r.kind, q.cguid(), r.key(), k.getAsString());
            if (rec != null) {
                recs.add(rec);
            }
        }
        return recs;
    }

    private static JsonObject del(Route r, AppServer.Req q) {
        JsonObject last = null;
        for (JsonObject rec : named(r, q)) {
            q.store.remove(r.kind, rec);
            last = rec;
        }
        return ok(last == null ? null : out(r, q, last));
    }

    private static JsonObject set(Route r, AppServer.Req q) {
        List<JsonObject> recs = named(r, q);
        if (recs.isEmpty() && !r.opts.containsKey("from")) {
            return fail(1, "记录不存在：" + value(r, q));
        }
        String excl = r.opts.get("excl");
        if (excl != null) {
            for (JsonObject other : q.store.all(r.kind, q.cguid())) {
                other.addProperty(excl, false);
            }
        }
        for (JsonObject rec : recs) {
            Store.merge(rec, q.obj(), r.key());
            assign(r, q, rec);
        }
        return ok(recs.isEmpty() ? null : reply(r, q, recs.get(recs.size() - 1)));
    }

    /** Puts the named records last, in the order given, numbered from 1. */
    private static JsonObject sort(Route r, AppServer.Req q) {
        JsonArray done = new JsonArray();
        List<JsonObject> recs = named(r, q);
        for (int i = 0; i < recs.size(); i++) {
            JsonObject rec = recs.get(i);
            rec.addProperty("orderno", i + 1);
            q.store.remove(r.kind, rec);
            q.store.kind(r.kind).add(rec);
            done.add(out(r, q, rec));
        }
        return ok(done);
    }

    /** put keeps the company's one record of a kind; one answers it. */
    private static JsonObject put(Route r, AppServer.Req q) {
        List<JsonObject> recs = q.store.all(r.kind, q.cguid());
        JsonObject rec = recs.isEmpty() ? null : recs.get(0);
        if (r.action.equals("one")) {
            return ok(rec == null ? new JsonObject() : out(r, q, rec));
        }
        JsonObject b = q.obj().deepCopy();
        if (rec != null) {
            b.add("guid", rec.get("guid"));
        }
        assign(r, q, b);
        return ok(out(r, q, q.store.keep(r.kind, q.cguid(), "guid", b)));
    }

    /** Sets the route's fields on target. */
    static void assign(Route r, AppServer.Req q, JsonObject target) {
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            String v = e.getValue();
            JsonElement val;
            if (v.startsWith("$")) {
                val = q.el(v.substring(1));
            } else if (v.equals("@now")) {
                val = new JsonPrimitive(Store.now());
            } else if (v.equals("true") || v.equals("false")) {
                val = new JsonPrimitive(Boolean.parseBoolean(v));
            } else {
                val = v.matches("-?[0-9]+") ? new JsonPrimitive(Long.parseLong(v)) : new JsonPrimitive(v);
            }
            if (val != null) {
                target.add(e.getKey(), val.deepCopy());
            }
        }
    }
}
