// Part of the server's stand-in: printing (Print_V5/...). The app's server draws a printer's bytes, a renderer that is not
// rebuilt; this answers plainly, in the shape ToolPrint reads: plain printer text of what was asked, no picture, and for a
// label preview one plain white picture of the label's size.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Routes.ok;
import static server.Store.arr;
import static server.Store.empty;
import static server.Store.num;
import static server.Store.str;

/**
 * Each answer is a PrintBack list: one entry per printer that the request names (every printer of
 * the company when it names none), with its printconnect, printercmd and printpaper as the company
 * saved them, and printdata a JSON array of Base64 strings, one a copy: the text (GBK, lines ended
 * by CR LF) of an order (number, client, lines, total), a label (its template's text fields filled
 * from the goods, one a label), a fee list, a day's summary, a shop's name or a test page (the
 * printer's name). A label preview (Print_V5/LBPrint with printsource 3) gets instead an
 * LBPrintBack: the template's size and one white PNG of the label (8 dots a mm) per colour and size.
 */
final class Print {
    private static final Charset TEXT = Charset.forName("GBK");
    private static final Pattern FIELD = Pattern.compile("\\{([^}]*)}");
    /** The goods fields that a label's text names, for every label type: the row's colour and size, the goods' and its label attributes'. */
    private static final String VARS = "itemno,name,colorname,sizename,rprice,tprice,gbcode,sunit,remark,fabric,ingredients,filler,execstandard,qualitygrade,safecategory,safecode";

    private Print() {
    }

    /** The route's doc= names what is printed: order, test, label, fee, summary or shop; vars answers LBTemplateInfo, the fields a label's text can name. */
    static JsonObject answer(Routes.Route r, AppServer.Req q) {
        String doc = r.fields.get("doc");
        if (doc.equals("vars")) {
            JsonObject info = new JsonObject();
            info.addProperty("varjson", VARS);
            return ok(info);
        }
        boolean preview = doc.equals("label") && "3".equals(q.p("printsource"));
        JsonArray back = new JsonArray();
        for (JsonObject p : printers(q, preview)) {
            JsonObject set = p.has("printerset") ? p.getAsJsonObject("printerset") : new JsonObject();
            JsonObject e = new JsonObject();
            e.add("printconnect", p.get("printconnect"));
            e.addProperty("printercmd", (int) num(set, "printercmd"));
            e.addProperty("printpaper", (int) num(set, "printpaper"));
            JsonArray copies = new JsonArray();
            for (String text : preview ? new ArrayList<String>() : texts(doc, p, q)) {
                copies.add(Base64.getEncoder().encodeToString(text.getBytes(TEXT)));
            }
            e.addProperty("printdata", preview ? preview(q).toString() : copies.toString());
            back.add(e);
        }
        return ok(back);
    }

    /** The printers the request names, else all the company's; a preview, which prints nothing, gets one entry anyway. */
    private static List<JsonObject> printers(AppServer.Req q, boolean preview) {
        JsonArray named = arr(q.obj(), "printers");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : q.store.all("printer", q.cguid())) {
            if (named.size() == 0 || named.contains(new JsonPrimitive(str(p, "id")))) {
                list.add(p);
            }
        }
        if (preview && list.isEmpty()) {
            list.add(new JsonObject());
        }
        return list;
    }

    /** The copies' texts. */
    private static List<String> texts(String doc, JsonObject printer, AppServer.Req q) {
        List<String> copies = new ArrayList<>();
        StringBuilder t = new StringBuilder();
        switch (doc) {
            case "order":
                JsonObject order = q.obj().has("orderinfo") ? q.obj().getAsJsonObject("orderinfo")
                        : q.store.find("order", q.cguid(), "orderid", q.p("oguid"));
                if (order == null) {
                    return copies;
                }
                line(t, "单号: " + str(order, "orderno"));
                line(t, "客户: " + str(order, "clientname"));
                for (JsonElement d : arr(order, "details")) {
                    JsonObject det = d.getAsJsonObject();
                    line(t, str(det, "itemno") + " " + str(det, "name") + " x" + str(det, "quantity") + " " + money(num(det, "amount")));
                }
                line(t, "合计: " + money(num(order, "actamount")));
                break;
            case "test":
                JsonObject info = printer.has("printerinfo") ? printer.getAsJsonObject("printerinfo") : null;
                line(t, "打印测试: " + str(info, "printername"));
                break;
            case "label":
                JsonObject tpl = template(q);
                for (JsonObject goods : products(q)) {
                    for (JsonElement c : arr(goods, "colorsizes")) {
                        JsonObject row = c.getAsJsonObject();
                        String label = label(tpl, row, goods, q);
                        for (int i = 0; i < num(row, "count"); i++) {
                            copies.add(label);
                        }
                    }
                }
                return copies;
            case "fee":
                Routes.Route fees = new Routes.Route("list", "fee");
                for (JsonObject f : Routes.filter(fees, q, q.store.all("fee", q.cguid()))) {
                    line(t, str(f, "feedate") + " " + str(f, "clientname") + " " + str(f, "fname") + " " + money(num(f, "amount")));
                }
                break;
            case "summary":
                JsonObject day = q.store.find("settle", q.cguid(), "guid", q.p("dguid"));
                day = day == null ? Money.unsettled(q, q.p("sguid")) : day;
                line(t, "销售: " + money(num(day, "sellamount")) + " 欠款: " + money(num(day, "customerowing")));
                break;
            default:
                JsonObject shop = q.store.find("shop", q.cguid(), "guid", empty(q.p("sguid")) ? str(q.user, "sguid") : q.p("sguid"));
                line(t, str(shop == null ? q.store.find("company", q.cguid(), "cguid", q.cguid()) : shop, shop == null ? "cname" : "name"));
        }
        copies.add(t.toString());
        return copies;
    }

    private static void line(StringBuilder t, String s) {
        t.append(s).append("\r\n");
    }

    /** An amount the app keeps in thousandths, as money. */
    private static String money(double thousandths) {
        return String.format("%.2f", thousandths / 1000);
    }

    /** The template the request names, else the company's default one; null when there is none. */
    private static JsonObject template(AppServer.Req q) {
        JsonObject tpl = q.store.find("template", q.cguid(), "tguid", q.p("tguid"));
        if (tpl == null) {
            for (JsonObject t : q.store.all("template", q.cguid())) {
                tpl = Store.yes(t, "isdefault") ? t : tpl;
            }
        }
        return tpl;
    }

    /** LBPrintMulti's products, else the one goods of LBPrint. */
    private static List<JsonObject> products(AppServer.Req q) {
        List<JsonObject> list = new ArrayList<>();
        arr(q.obj(), "products").forEach(p -> list.add(p.getAsJsonObject()));
        if (list.isEmpty()) {
            list.add(q.obj());
        }
        return list;
    }

    /** One label's text: the template's text and code fields, each {field} filled from the row, the request, the goods' label attributes or the goods; without a template, the goods' number and name. */
    private static String label(JsonObject tpl, JsonObject row, JsonObject goods, AppServer.Req q) {
        JsonObject[] from = {row, goods, q.store.find("lbattr", q.cguid(), "pguid", str(goods, "pguid")),
                q.store.find("goods", q.cguid(), "guid", str(goods, "pguid"))};
        StringBuilder t = new StringBuilder();
        if (tpl == null) {
            line(t, str(goods, "itemno") + " " + str(goods, "name"));
        }
        for (JsonElement e : tpl == null ? new JsonArray() : arr(tpl, "contentjsonModel")) {
            JsonObject m = e.getAsJsonObject();
            if (num(m, "type") == 1 || num(m, "type") == 2) {
                Matcher f = FIELD.matcher("" + str(m, "contentvalue"));
                StringBuffer s = new StringBuffer();
                while (f.find()) {
                    String v = null;
                    for (int i = 0; i < from.length && v == null; i++) {
                        v = str(from[i], f.group(1));
                    }
                    v = v != null && f.group(1).endsWith("price") && v.matches("-?[0-9.]+") ? money(Double.parseDouble(v)) : v;
                    f.appendReplacement(s, Matcher.quoteReplacement(v == null ? "" : v));
                }
                line(t, f.appendTail(s).toString());
            }
        }
        return t.toString();
    }

    /** The preview's LBPrintBack: the label's size (the template's, else the app's own 40 by 40 mm) and one picture per colour and size. */
    private static JsonObject preview(AppServer.Req q) {
        JsonObject tpl = template(q);
        JsonObject back = new JsonObject();
        for (String f : new String[]{"width", "height", "space", "thickness"}) {
            back.addProperty(f, tpl == null ? (f.startsWith("w") || f.startsWith("h") ? 40 : 0) : (int) num(tpl, f));
        }
        BufferedImage img = new BufferedImage(Math.max(1, back.get("width").getAsInt() * 8), Math.max(1, back.get("height").getAsInt() * 8), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonArray infos = new JsonArray();
        for (JsonElement c : arr(q.obj(), "colorsizes")) {
            JsonObject info = new JsonObject();
            info.addProperty("bmpbase64", Base64.getEncoder().encodeToString(png.toByteArray()));
            info.add("count", c.getAsJsonObject().get("count"));
            infos.add(info);
        }
        back.add("printinfos", infos);
        return back;
    }
}
