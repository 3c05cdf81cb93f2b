// Part of the server's stand-in: the pictures the app stores (mediainfo3/...), kept in memory, and the QR pictures it asks for.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static server.Routes.ok;
import static server.Store.str;

/**
 * A picture goes up in two steps: mediainfo3/GetOssPath hands out a media id (mid) and the address
 * (filepath) on this server to PUT its bytes to; a GET of that same address, mediainfo3/get/mid,
 * serves them back. MediaInfo3/Save and SaveMulti keep the files of a multipart upload at once.
 */
final class Media {
    static final String GET = "mediainfo3/get/";
    static final String QR = "Print_v5/GetQrCode";
    static final String MINI = "Photo/MiniQRCode";

    private Media() {
    }

    /** One kept file: its content type and bytes (null until they are put). */
    static final class Item {
        String type;
        byte[] bytes;
    }

    /** mediainfo3/GetOssPath: for each file asked for, a new mid and the address to put it to. */
    static JsonObject osspath(AppServer.Req q) {
        JsonArray back = new JsonArray();
        for (JsonElement e : asked(q)) {
            String mid = keep(q.store, str(e.getAsJsonObject(), "contenttype"), null);
            JsonObject b = new JsonObject();
            b.addProperty("mid", mid);
            b.addProperty("filepath", q.base + GET + mid);
            back.add(b);
        }
        return ok(back);
    }

    /** MediaInfo3/Save and SaveMulti: keeps each file of the upload (parts) and answers where it is. */
    static JsonObject save(AppServer.Req q) {
        JsonArray back = new JsonArray();
        for (JsonElement e : asked(q)) {
            String type = str(e.getAsJsonObject(), "contenttype");
            JsonObject b = new JsonObject();
            b.addProperty("fileurl", q.base + GET + keep(q.store, type, Base64.getDecoder().decode(str(e.getAsJsonObject(), "data"))));
            b.addProperty("minetype", type);
            back.add(b);
        }
        return ok(back);
    }

    /** The request's list of files (none when its body is not a list). */
    private static JsonArray asked(AppServer.Req q) {
        return q.body != null && q.body.isJsonArray() ? q.body.getAsJsonArray() : new JsonArray();
    }

    private static String keep(Store store, String type, byte[] bytes) {
        Item item = new Item();
        item.type = type;
        item.bytes = bytes;
        String mid = String.valueOf(store.media.size() + 1);
        store.media.put(mid, item);
        return mid;
    }

    /** A PUT of a handed-out mid keeps the bytes; a GET serves what was kept. Else 404. */
    static void serve(HttpExchange ex, Store store, String mid) throws IOException {
        Item item = store.media.get(mid);
        boolean put = ex.getRequestMethod().equals("PUT");
        if (item == null || !put && item.bytes == null) {
            ex.sendResponseHeaders(404, -1);
        } else if (put) {
            item.bytes = AppServer.bytes(ex);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            item.type = type != null ? type : item.type;
            ex.sendResponseHeaders(200, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", item.type);
            ex.sendResponseHeaders(200, item.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(item.bytes);
            }
        }
    }

    /** Print_v5/GetQrCode: the QR code of content drawn by zxing, width by height, as a PNG (404 for no content). */
    static void qr(HttpExchange ex, Map<String, String> query) throws IOException {
        String content = query.get("content");
        if (content == null || content.isEmpty()) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, Integer.parseInt(query.getOrDefault("width", "300")),
                    Integer.parseInt(query.getOrDefault("height", "300")), Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** Photo/MiniQRCode (WeChat, outside work): sends the app on to the QR code of the signed-in company's id. */
    static void mini(HttpExchange ex, AppServer.Req q) throws IOException {
        if (q.user == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Location", q.base + "Print_v5/GetQrCode?width=300&height=300&content=" + URLEncoder.encode(q.cguid(), "UTF-8"));
        ex.sendResponseHeaders(302, -1);
    }

    /** The files of a multipart body, each {contenttype, data (Base64)}; other parts are left out. */
    static JsonArray parts(String type, byte[] raw) {
        JsonArray files = new JsonArray();
        String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) {
                continue;
            }
            Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(part.substring(0, head));
            JsonObject f = new JsonObject();
            f.addProperty("contenttype", t.find() ? t.group(1) : "application/octet-stream");
            f.addProperty("data", Base64.getEncoder().encodeToString(
                    part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1)));
            files.add(f);
        }
        return files;
    }
}
