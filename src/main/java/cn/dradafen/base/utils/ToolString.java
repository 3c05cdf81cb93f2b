/*
 * Gathers company settings, print flags, amount rounding and display helpers behind one lazily
 * created shared instance. Each setting read goes through config(id), which lists the
 * CompanyConfigs rows of the application's DaoSession and picks a row by its config id. value,
 * intValue, option and on then turn that row into text, a number, an option position or a flag.
 * The decimal setting, the default customer and supplier, and the print settings are kept in
 * fields after their first read, so init() (or nulling the field) is needed after they change, or
 * stale values come back. All amount formatting ends in format or formatYuan, which round half up
 * to newScale() places; readType and read apply this to JSON report fields held in thousandths.
 */
package cn.dradafen.base.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.CompanyConfigs;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerDao;
import cn.dradafen.base.modle.CustomerDefaultSave;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.UserPrintImmeSet;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.label.R;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Text, number and setting helpers. Amounts reach it in yuan (or in thousandths for formatLong
 * and formatYuan) and are rounded half up to the company's decimal setting (newScale). Company
 * settings are the CompanyConfigs rows of the local database; print settings are the immeconfig
 * of the stored PrintConfigList.
 */
public class ToolString {

    /**
     * The single shared instance, created by the first getInstance call; its cached fields are
     * therefore shared by every caller.
     */
    private static ToolString mInstance;

    // CompanyConfigs ids. 3, 4, 12, 15 and 16 are those the settings screens name; the others are
    // the ids this build gives the remaining settings.
    private static final int CON_PAYTYPE = 1;
    private static final int CON_COMMODITY = 3;
    private static final int CON_CUSTOMER = 4;
    private static final int CON_SUPPLIER = 5;
    private static final int CON_PRICEDEFAULT = 9;
    private static final int CON_SCALE = 12;
    private static final int CON_SAOMIAO = 13;
    private static final int CON_REBACK = 15;
    private static final int CON_GOODDEFAULT = 16;
    private static final int CON_PACKCOUNT = 17;
    private static final int CON_PRINTMODE = 22;
    private static final int CON_ADDRECEDE = 25;
    private static final int CON_HISTORYPRICE = 26;
    private static final int CON_INTEGRAL = 27;
    private static final int CON_BU = 29;
    private static final int CON_SHOWSHOP = 30;
    private static final int CON_PRODUCTUNIT = 31;
    private static final int CON_PACKAGEUNIT = 32;
    private static final int CON_COLORNAME = 36;
    private static final int CON_SIZENAME = 37;

    /**
     * Cached default customer, default supplier and decimal setting; the settings screens set
     * them to null when the setting changes, and init() clears them all.
     */
    public Customer customer;
    public Customer supplier;
    public Integer scale;
    /**
     * Immediate-print settings, loaded by print() on first use; null until then and again after
     * init().
     */
    private UserPrintImmeSet printSet;

    /**
     * Private so that instances come only from getInstance.
     */
    private ToolString() {
    }

    public static ToolString getInstance() {
        // Created on the first call; every later call returns the same object.
        if (mInstance == null) {
            mInstance = new ToolString();
        }
        return mInstance;
    }

    /**
     * Drops every cached setting, so the next read takes them from the database again.
     */
    public void init() {
        customer = null;
        supplier = null;
        scale = null;
        printSet = null;
    }

    // ---------------------------------------------------------------- settings

    private CompanyConfigs config(int id) {
        DaoSession session = MyApplication.getInstance().getDaoSession();
        // Without a DaoSession there are no rows to read, so null is returned and each getter
        // falls back to its own default.
        if (session == null) {
            return null;
        }
        try {
            // Every call lists the whole table and scans it for the first row with a matching
            // configid, so with duplicate ids the first listed row wins. A failing query is
            // printed and treated as a missing row.
            List<CompanyConfigs> list = session.getCompanyConfigsDao().queryBuilder().list();
            for (CompanyConfigs c : list) {
                if (c.getConfigid() == id) {
                    return c;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String value(int id) {
        CompanyConfigs c = config(id);
        // Null both when the row is missing and when its value is null.
        return c == null ? null : c.getValue();
    }

    private int intValue(int id, int def) {
        String v = value(id);
        try {
            // The value is trimmed before parsing; a missing or non-numeric value gives def, so
            // "abc" under config 17 gives a pack count of 1.
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Position of the chosen value among the row's comma-separated options, or -1.
     */
    private int option(int id) {
        CompanyConfigs c = config(id);
        if (c == null || c.getValue() == null || c.getConfigvalue() == null) {
            return -1;
        }
        // configvalue holds the choices and value holds the chosen one, both compared trimmed:
        // with configvalue "0,1,2,3" and value " 2" the result is 2, while a value not among the
        // choices gives -1.
        String[] options = c.getConfigvalue().split(",");
        for (int i = 0; i < options.length; i++) {
            if (options[i].trim().equals(c.getValue().trim())) {
                return i;
            }
        }
        return -1;
    }

    private boolean on(int id) {
        String v = value(id);
        // Only the text "1" after trimming counts as on; "true", "2" or a missing row are all off.
        return v != null && v.trim().equals("1");
    }

    /**
     * Decimal places of amounts (0 to 3), the option chosen under config 12; 2 when unset.
     */
    public int newScale() {
        if (scale == null) {
            int i = option(CON_SCALE);
            // The option position is the number of places: position 3 gives 3, while a missing row
            // (-1) or a position beyond 3 gives 2. The result stays cached until scale is nulled
            // or init() runs.
            scale = i < 0 || i > 3 ? 2 : i;
        }
        return scale;
    }

    /**
     * Zero at the current scale, e.g. "0.00" with 2 places and "0" with none.
     */
    public String doudefalt() {
        return format(0d).toPlainString();
    }

    public String getPayType() {
        String v = value(CON_PAYTYPE);
        // A missing or blank value gives "批发"; any other value is returned trimmed.
        return isEmpty(v) ? "批发" : v.trim();
    }

    public int getCommodity() {
        // The option position of config 3, or -1 when it is unset or matches no choice.
        return option(CON_COMMODITY);
    }

    public Customer getDefaultCustomer() {
        if (customer == null) {
            // A null result is not cached in a way that sticks, so the lookup runs again on the
            // next call.
            customer = defaultClient(CON_CUSTOMER, 1);
        }
        return customer;
    }

    public Customer getDefaultSupplier() {
        if (supplier == null) {
            supplier = defaultClient(CON_SUPPLIER, 2);
        }
        return supplier;
    }

    private Customer defaultClient(int id, int clienttype) {
        // The setting holds a CustomerDefaultSave as JSON; a missing or blank client guid means
        // there is no default.
        CustomerDefaultSave save = ToolGson.getInstance().jsonToBean(value(id), CustomerDefaultSave.class);
        if (save == null || isEmpty(save.getClientguid())) {
            return null;
        }
        try {
            // Looks up a stored client with the saved guid and the given type (1 for the customer
            // default, 2 for the supplier default). A missing session or failing query ends in the
            // catch.
            List<Customer> list = MyApplication.getInstance().getDaoSession().getCustomerDao().queryBuilder()
                    .where(CustomerDao.Properties.guid.eq(save.getClientguid()),
                            CustomerDao.Properties.clienttype.eq(clienttype)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When no stored client matches, a default is still returned, built from the guid and name
        // saved in the setting.
        Customer c = new Customer();
        c.setGuid(save.getClientguid());
        c.setName(save.getClientname());
        c.setClienttype(clienttype);
        return c;
    }

    /**
     * The common product of config 16; null when it is empty or cleared ("清空").
     */
    public GoodDefaultSave getGoodDefaultSave() {
        String v = value(CON_GOODDEFAULT);
        // isEmpty is checked before equals, so a missing value never reaches equals. The result is
        // parsed again on each call rather than cached.
        if (isEmpty(v) || v.equals("清空")) {
            return null;
        }
        return ToolGson.getInstance().jsonToBean(v, GoodDefaultSave.class);
    }

    public String pricedeafault() {
        // The raw value, null when the row is missing.
        return value(CON_PRICEDEFAULT);
    }

    public String valueSaomiao() {
        String v = value(CON_SAOMIAO);
        // Null becomes "", so callers can compare the result without a null check.
        return v == null ? "" : v;
    }

    public String valueprintmode() {
        String v = value(CON_PRINTMODE);
        return v == null ? "" : v;
    }

    /**
     * Days after a sale within which a return needs no warning (config 15).
     */
    public int getRebackNum() {
        // A missing or non-numeric value gives 0.
        return intValue(CON_REBACK, 0);
    }

    public int getPackcount() {
        return intValue(CON_PACKCOUNT, 1);
    }

    /**
     * Points setting as a whole-number string; "0" when unset.
     */
    public String getIntegralget() {
        // Parsed and rebuilt, so " 50 " gives "50" and "abc" gives "0".
        return intValue(CON_INTEGRAL, 0) + "";
    }

    public int printAddRecede() {
        // Each of these three flags is 1 only when its config value is "1", and 0 otherwise.
        return on(CON_ADDRECEDE) ? 1 : 0;
    }

    public int printPrice() {
        return on(CON_HISTORYPRICE) ? 1 : 0;
    }

    public int getBu() {
        return on(CON_BU) ? 1 : 0;
    }

    public boolean ShowShop() {
        return on(CON_SHOWSHOP);
    }

    public String getProductUnit() {
        String v = value(CON_PRODUCTUNIT);
        // Blank or missing gives null rather than "".
        return isEmpty(v) ? null : v;
    }

    public String getPackageUnit() {
        String v = value(CON_PACKAGEUNIT);
        return isEmpty(v) ? null : v;
    }

    public String getColorNameShow() {
        String v = value(CON_COLORNAME);
        // A missing or blank value falls back to "均色" here and to "均码" in getSizeNameShow.
        return isEmpty(v) ? "均色" : v;
    }

    public String getSizeNameShow() {
        String v = value(CON_SIZENAME);
        return isEmpty(v) ? "均码" : v;
    }

    /**
     * The signed-in user's rights (a JSON list of names) from the synced Users table; null when the
     * local database doesn't hold them yet.
     */
    public String rolestring() {
        // Raw SQL on the application's SQLiteDatabase, with the saved sp_user_name bound as the
        // mobile parameter. Only the first matching row is read, try-with-resources closes the
        // cursor, and any failure gives null.
        SQLiteDatabase db = MyApplication.getInstance().getDb();
        if (db == null) {
            return null;
        }
        try (Cursor c = db.rawQuery("SELECT rolestr FROM Users WHERE mobile = ?", new String[]{ToolFile.getString("sp_user_name")})) {
            return c.moveToFirst() ? c.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- print settings

    /**
     * Reloads the immediate-print settings from the stored PrintConfigList.
     */
    public void print() {
        // The key is the user name followed by "PrintConfigList", so each user has separate print
        // settings. When there is no stored list or it has no immeconfig, a new UserPrintImmeSet
        // with that class's own defaults is used. Call this after saving print settings to refresh
        // the cache.
        String json = ToolFile.getString(ToolFile.getString("sp_user_name") + "PrintConfigList", "");
        PrintConfigList list = ToolGson.getInstance().jsonToBean(json, PrintConfigList.class);
        printSet = list == null || list.getImmeconfig() == null ? new UserPrintImmeSet() : list.getImmeconfig();
    }

    private UserPrintImmeSet printSet() {
        if (printSet == null) {
            print();
        }
        return printSet;
    }

    /**
     * Each of these print getters returns one field of the cached immeconfig, loading it first
     * when needed.
     */
    public int printorder() {
        return printSet().getSaleorder();
    }

    public int printsticker() {
        return printSet().getOrdersticker();
    }

    public int printReserverOrder() {
        return printSet().getReserveorder();
    }

    public int printcustomer() {
        return printSet().getCustfee();
    }

    public int printSupplier() {
        return printSet().getSuppfee();
    }

    public int printBalance() {
        return printSet().getDatesettle();
    }

    // ---------------------------------------------------------------- numbers

    public BigDecimal format(double d) {
        // Going through Double.toString avoids the binary expansion of the double. new
        // BigDecimal(2.675) is just under 2.675 and would round to 2.67, while "2.675" rounds half
        // up to 2.68.
        return new BigDecimal(Double.toString(d)).setScale(newScale(), BigDecimal.ROUND_HALF_UP);
    }

    public BigDecimal format(String s) {
        // Unparsable text counts as 0 through number(), so format("abc") gives 0.00 with 2 places.
        return format(number(s));
    }

    public String formatString(double d) {
        return format(d).toPlainString();
    }

    public String owing(double d) {
        // Same result as formatString; owingAll below is the same again.
        return formatString(d);
    }

    public String owingAll(double d) {
        return formatString(d);
    }

    /**
     * Rounds an amount in thousandths to the decimal setting: with 2 places 12345 gives 12350.
     */
    public long formatLong(long amount) {
        return formatYuan(amount).longValue();
    }

    public BigDecimal formatYuan(double thousandths) {
        // unit is 10 to the power (3 − scale): 1000 for 0 places and 1 for 3 places. The
        // thousandths are divided, rounded half up to a whole number and multiplied back, so the
        // result stays in thousandths. With 0 places, 1500 gives 2000 and −1500 gives −2000,
        // because half up rounds away from zero.
        BigDecimal unit = BigDecimal.TEN.pow(3 - newScale());
        return new BigDecimal(Double.toString(thousandths)).divide(unit, 0, BigDecimal.ROUND_HALF_UP).multiply(unit);
    }

    /**
     * Order types 1 and 4 carry selling prices; other types carry cost prices, shown as "***"
     * without the cost-price permission.
     */
    public String getCPriceFromPermosstion2Show(int ordertype, boolean costprice, double d) {
        return ordertype == 1 || ordertype == 4 || costprice ? formatString(d) : "***";
    }

    /**
     * Member (type 1) amounts are shown; supplier amounts need the cost-price permission.
     */
    public String getCPriceFromPermosstionOwing(int clienttype, boolean costprice, double d) {
        return clienttype == 1 || costprice ? formatString(d) : "***";
    }

    public String getCPriceFromPermosstionOwingShow(int type, boolean costprice, double d) {
        // Applies the same rule as getCPriceFromPermosstion2Show, with the order type passed as
        // type.
        return getCPriceFromPermosstion2Show(type, costprice, d);
    }

    public String getCPriceFromPermosstionStock(boolean costprice, double d) {
        // For stock figures only the permission decides, whatever the order or client type;
        // getCPriceFromPermosstionStockall below does the same.
        return costprice ? formatString(d) : "***";
    }

    public String getCPriceFromPermosstionStockall(boolean costprice, double d) {
        return getCPriceFromPermosstionStock(costprice, d);
    }

    /**
     * Groups the whole part of a number by len digits: ("-1234567.5", 3) gives "-1,234,567.5".
     */
    public String insertComma(String s, int len) {
        if (s == null || s.length() == 0) {
            return "";
        }
        // A leading minus and any fraction stay outside the grouped part; only the digits between
        // them are grouped.
        int start = s.startsWith("-") ? 1 : 0;
        int point = s.indexOf('.');
        int end = point == -1 ? s.length() : point;
        StringBuilder sb = new StringBuilder(s.substring(start, end));
        // Commas are inserted from the right end towards the left, so positions not yet used stay
        // valid. Stopping at i > 0 prevents a leading comma: "123456" with len 3 gives "123,456".
        // len must be at least 1 for the loop to advance.
        for (int i = sb.length() - len; i > 0; i -= len) {
            sb.insert(i, ',');
        }
        return s.substring(0, start) + sb + s.substring(end);
    }

    public double number(String s) {
        try {
            // Null throws inside the try and gives 0, as does any unparsable text. Exponent forms
            // such as "1e3" parse to 1000.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- checks

    public boolean isEmpty(String s) {
        // Text made only of whitespace counts as empty.
        return s == null || s.trim().length() == 0;
    }

    public boolean isMobileNO(String s) {
        // The whole string must be 11 digits starting with 1; it is not trimmed, so surrounding
        // spaces fail the check.
        return s != null && s.matches("1\\d{10}");
    }

    public boolean isNumber(String s) {
        // Digits only, with no sign or point; "" fails because at least one digit is required.
        return s != null && s.matches("\\d+");
    }

    public boolean isrealNumber(String s) {
        // Trimmed first, then an optional minus and an optional fraction with at least one digit:
        // "-0.25" passes, while "1.", ".5" and "1e3" fail, even though number() accepts the last
        // of these.
        return s != null && s.trim().matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * A keyword that can be an item number: letters, digits, '-' and '_' only.
     */
    public boolean isItemNo(String s) {
        // An empty string fails, since at least one character is required.
        return s != null && s.matches("[A-Za-z0-9_\\-]+");
    }

    public String uuid() {
        // A random type-4 UUID in its 36-character form with hyphens.
        return UUID.randomUUID().toString();
    }

    // ---------------------------------------------------------------- times

    private String time(String s, int len) {
        if (s == null) {
            return "";
        }
        // Every "T" is replaced, so an ISO text like yyyy-MM-ddTHH:mm:ss.fff becomes yyyy-MM-dd
        // HH:mm:ss when cut at 19. Shorter text is returned whole, and null gives "".
        s = s.replace("T", " ");
        return s.length() > len ? s.substring(0, len) : s;
    }

    /** yyyy-MM-dd HH:mm:ss */
    public String geTime(String s) {
        return time(s, 19);
    }

    /** yyyy-MM-dd HH:mm */
    public String geTime2(String s) {
        return time(s, 16);
    }

    /** yyyy-MM-dd */
    public String geTime3(String s) {
        return time(s, 10);
    }

    public int geTimeYear(String s) {
        try {
            // The first four characters are parsed; null input (which becomes "") or a non-digit
            // start gives 0.
            return Integer.parseInt(time(s, 4));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- names

    public String getTypeName(int accounttype) {
        // Types 2 to 5 have their own labels; 1 and every other value fall to the cash label "现金".
        switch (accounttype) {
            case 2:
                return "银行卡";
            case 3:
                return "支付宝";
            case 4:
                return "微信";
            case 5:
                return "其他";
            default:
                return "现金";
        }
    }

    public String getTypeName2(int feetype) {
        // 2 is income, 1 is expense, and any other value gives "".
        return feetype == 2 ? "收入" : feetype == 1 ? "支出" : "";
    }

    public String getState(int state) {
        // State 2 and unknown states give "".
        switch (state) {
            case 1:
                return "已完成";
            case 3:
                return "未完成";
            case 4:
                return "中止";
            default:
                return "";
        }
    }

    public String getReturnstate(int returnstate) {
        // 1 means returns only and 2 means without returns; every other value, 0 included, means
        // with returns.
        return returnstate == 1 ? "仅退货" : returnstate == 2 ? "不含退货" : "含退货";
    }

    public String getallcationName(int ordertype) {
        // 14 and 152 are the cancelled outgoing and incoming transfers and 5 is incoming; every
        // other type gets the plain outgoing-transfer label.
        switch (ordertype) {
            case 14:
                return "调拨单调出(撤销)";
            case 5:
                return "调拨单调入";
            case 152:
                return "调拨单调入(撤销)";
            default:
                return "调拨单调出";
        }
    }

    /**
     * Label of a report grouping; the transfer order types name their shops.
     */
    public String getname(int ordertype, int grouptype) {
        // Transfer types 4, 5, 14 and 152 label groups 3 and 4 as the outgoing and incoming shop.
        // For other types, group 3 means member for type 1 and supplier otherwise. Group 1 and any
        // unlisted group fall to the product label.
        boolean allocation = ordertype == 4 || ordertype == 5 || ordertype == 14 || ordertype == 152;
        switch (grouptype) {
            case 2:
                return "日期";
            case 3:
                return allocation ? "调出门店" : ordertype == 1 ? "会员" : "供应商";
            case 4:
                return allocation ? "调入门店" : "门店";
            case 5:
                return "开单员";
            case 6:
                return "业务员";
            case 9:
                return "产品供应商";
            case 10:
                return "明细扩展";
            case 11:
                return "颜色";
            case 12:
                return "尺码";
            case 13:
                return "颜色尺码";
            case 14:
                return "单据列表";
            default:
                return "产品";
        }
    }

    public String geticonString(int grouptype) {
        // Returns an icon name as text; every group other than 1, 2 and 14 gets "iconqita".
        switch (grouptype) {
            case 1:
                return "iconshangpin";
            case 2:
                return "icondjrq";
            case 14:
                return "icondjlb";
            default:
                return "iconqita";
        }
    }

    public String getFriendbusinessname(int friendbusiness) {
        return "企业" + friendbusiness;
    }

    /**
     * Settings key of the custom list fields of a type for a user.
     */
    public String getKey(int type, String phone) {
        // For example, getKey(3, "abc") gives "abcconfigsget3".
        return phone + "configsget" + type;
    }

    // ---------------------------------------------------------------- lists

    public int index(List<ConfigsBean> list, String fieldname) {
        // Returns the first entry with an equal field name. A null list or name gives -1, and
        // entries whose field name is null never match.
        if (list == null || fieldname == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (fieldname.equals(list.get(i).getFieldname())) {
                return i;
            }
        }
        return -1;
    }

    public ArrayList<String> getArrayString(ArrayList<SearchItemBean> list) {
        if (list == null) {
            return null;
        }
        // Keeps the list order and any null guids; a null list gives null and an empty list gives
        // an empty one.
        ArrayList<String> guids = new ArrayList<>();
        for (SearchItemBean bean : list) {
            guids.add(bean.getGuid());
        }
        return guids;
    }

    public ArrayList<String> getArrayStringSupplier(ArrayList<SearchItemBean> list) {
        // Supplier picks use the same guid as any other pick.
        return getArrayString(list);
    }

    /**
     * Product guids: the item's pguid, or its guid when it has none.
     */
    public ArrayList<String> getArrayStringPguid(ArrayList<SearchItemBean> list) {
        if (list == null) {
            return null;
        }
        ArrayList<String> guids = new ArrayList<>();
        for (SearchItemBean bean : list) {
            // A blank pguid (including whitespace) falls back to the guid.
            guids.add(isEmpty(bean.getPguid()) ? bean.getGuid() : bean.getPguid());
        }
        return guids;
    }

    public ArrayList<String> getArrayUsersBeanString(ArrayList<UsersBean> list) {
        if (list == null) {
            return null;
        }
        ArrayList<String> guids = new ArrayList<>();
        for (UsersBean bean : list) {
            // Collects each user's sguid, in list order.
            guids.add(bean.getSguid());
        }
        return guids;
    }

    public String setSourceBeanUsersBean(ArrayList<UsersBean> list) {
        // Joins the names with commas and no leading separator. Unlike the guid helpers, list must
        // not be null here.
        StringBuilder sb = new StringBuilder();
        for (UsersBean bean : list) {
            sb.append(sb.length() == 0 ? "" : ",").append(bean.getName());
        }
        return sb.toString();
    }

    /**
     * Shows the names of the chosen items, or "全部" when none is chosen.
     */
    public void setSource(TextView tv, ArrayList<SearchItemBean> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (SearchItemBean bean : list) {
                sb.append(sb.length() == 0 ? "" : ",").append(bean.getName());
            }
        }
        // A null or empty list shows "全部".
        tv.setText(sb.length() == 0 ? "全部" : sb.toString());
    }

    /**
     * The chosen items as dictionary entries, to preselect them in the picker.
     */
    public ArrayList<PicDictSave> getType(ArrayList<SearchItemBean> list) {
        // Returns an empty list rather than null when nothing is chosen.
        ArrayList<PicDictSave> types = new ArrayList<>();
        if (list != null) {
            for (SearchItemBean bean : list) {
                PicDictSave save = new PicDictSave();
                save.setGuid(bean.getGuid());
                save.setPguid(bean.getPguid());
                save.setName(bean.getName());
                types.add(save);
            }
        }
        return types;
    }

    // ---------------------------------------------------------------- json fields

    /**
     * The value of the top-level field name of a JSON object, as text; "" when absent or null.
     */
    public String readString(String name, StringReader json) {
        // Streams the object and looks only at its top-level names; nested values are passed over
        // with skipValue. Input that is not a JSON object, or malformed input, ends in the catch
        // and gives "".
        JsonReader reader = new JsonReader(json);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                // An object, array or null under the name is skipped and the scan goes on, so a
                // later scalar under the same name can still match.
                if (reader.nextName().equals(name) && reader.peek() != JsonToken.NULL
                        && reader.peek() != JsonToken.BEGIN_OBJECT && reader.peek() != JsonToken.BEGIN_ARRAY) {
                    // Numbers come back as their JSON text, so 12 gives "12"; booleans are turned
                    // into "true" or "false".
                    return reader.peek() == JsonToken.BOOLEAN ? reader.nextBoolean() + "" : reader.nextString();
                }
                reader.skipValue();
            }
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String readOtherString(String name, StringReader json) {
        // Same lookup as readString.
        return readString(name, json);
    }

    /**
     * The business figure a config names: its field read from json, amounts ("金额", thousandths)
     * formatted and grouped.
     */
    public String read(ConfigsBean config, String json) {
        // Null json is read as an empty object, so the field comes back as "". costprice is passed
        // as true, so cost fields are never hidden on this path.
        String text = readString(config.getFieldvalue(), new StringReader(json == null ? "{}" : json));
        return readType(text, true, config.getFieldtype());
    }

    /**
     * Formats a report cell by its type: cost columns ("成本") are hidden without the cost-price
     * permission, amounts ("金额", thousandths) are formatted and grouped.
     */
    public String readType(String text, boolean costprice, String fieldtype) {
        // A null type leaves the text unchanged.
        if (fieldtype == null) {
            return text;
        }
        // The cost check runs first, so a cost amount column without the permission is hidden
        // rather than formatted.
        if (fieldtype.contains("成本") && !costprice) {
            return "***";
        }
        if (fieldtype.contains("金额") && isrealNumber(text)) {
            // With 2 places, "1234567" becomes 1234.567, then "1234.57", then "1,234.57".
            // Non-numeric text is returned as it is.
            return insertComma(formatString(number(text) / 1000d), 3);
        }
        return text;
    }

    // ---------------------------------------------------------------- views and actions

    public void selectHd(TextView tv) {
        // Selected look with white text; unselectHd restores the black text on the light
        // background.
        tv.setBackgroundResource(R.drawable.bg_1577ff_line_9e);
        tv.setTextColor(Color.WHITE);
    }

    public void selectHd2(TextView tv) {
        tv.setBackgroundResource(R.drawable.shape_select_1577ff);
        tv.setTextColor(Color.WHITE);
    }

    public void unselectHd(TextView tv) {
        tv.setBackgroundResource(R.drawable.bg_e8f0f0_3);
        tv.setTextColor(Color.BLACK);
    }

    /**
     * text with every occurrence of red coloured red.
     */
    public SpannableString StringInterceptionChangeRed(String text, String red) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // An empty red would match at every position without moving forward, so such text, or a
        // red of only spaces, is returned without colour.
        if (text == null || isEmpty(red)) {
            return span;
        }
        // Each search resumes after the end of the previous match, so overlapping matches are not
        // coloured: "aaa" with "aa" colours only the first two characters. Matching is
        // case-sensitive, and the exclusive span does not extend to text typed at its edges.
        for (int i = text.indexOf(red); i != -1; i = text.indexOf(red, i + red.length())) {
            span.setSpan(new ForegroundColorSpan(Color.RED), i, i + red.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public void CopyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clip with a plain-text clip labelled "text".
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public String getUTF8XMLString(String s) {
        try {
            // Percent-encodes the text as form data in UTF-8: a space becomes "+" and "&" becomes
            // "%26". Null is encoded as "".
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * Opens the dialler with the number.
     */
    public void call(Activity activity, String phone) {
        // ACTION_DIAL only fills in the dialler, so the user still has to press call and no
        // permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Calls the number; the caller holds CALL_PHONE.
     */
    public void call2(Activity activity, String phone) {
        // Without CALL_PHONE granted, startActivity throws a SecurityException.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    /**
     * Asks with title first, then calls the number.
     */
    public void call2(final BaseActivity activity, String title, final String phone) {
        // Cancel only dismisses the dialog. Confirm dismisses it and then places the call through
        // the two-argument call2, so no call is made until the user confirms with "立即联系".
        DialogShowCancle dialog = new DialogShowCancle(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText(title, "立即联系", "取消");
        dialog.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle d) {
                d.dismiss();
            }
        });
        dialog.setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle d) {
                d.dismiss();
                call2((Activity) activity, phone);
            }
        }).show();
    }
}
