/*
 * Part of the server's replacement (see StubServer): the dynamic order forms of a product. A product
 * is a list of pages (models) of fields, put in with product(...). The page layout (getDefaultPage)
 * answers the first page, or for an order the first page not yet saved, with the values saved so
 * far; saveData keeps a page's values and answers the next page (status 1) or, after the last one,
 * the confirm page (status 6666); submitData submits the order. Also the product's introduction,
 * picture uploads and the card recognition (an OCR stand-in: it answers the "key=value" lines that
 * came in the uploaded file as the recognised fields, and the picture's key for the card's field),
 * and the regions an address field lists level by level (put in with region(...)). Page answers carry the page as JSON text.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StubServer.Refusal;
import server.StubServer.Reply;
import server.StubServer.User;

public final class Dynamic {

    /** A product: its pages in order, each {modelId, modelName, fields: [...]} in the app's field names. */
    static final class Product {
        String id;
        String name;
        String introduction;
        final List<JsonObject> pages = new ArrayList<>();
    }

    /** An order being filled in: values and codes by field key, the pages saved, whether submitted. */
    public static final class Order {
        public String id;
        public String productId;
        public String phone;
        public final Map<String, String> values = new LinkedHashMap<>();
        public final Map<String, String> codes = new LinkedHashMap<>();
        public final Set<String> savedPages = new HashSet<>();
        public boolean submitted;
    }

    private static final class Store {
        final Map<String, Product> products = new LinkedHashMap<>();
        final Map<String, Order> orders = new LinkedHashMap<>();
        /** The regions under each parent code ("" for the provinces): {code, name}. */
        final Map<String, List<String[]>> regions = new LinkedHashMap<>();
    }

    private Dynamic() {
    }

    private static Store store(StubServer s) {
        return s.part(Store.class, Store::new);
    }

    /** Puts in (or replaces) a product's form: pages as {modelId, modelName, fields}. */
    public static void product(StubServer s, String productId, String name, String introduction, JsonArray pages) {
        Product p = new Product();
        p.id = productId;
        p.name = name;
        p.introduction = introduction;
        for (JsonElement page : pages) {
            p.pages.add(page.getAsJsonObject().deepCopy());
        }
        Store st = store(s);
        synchronized (st) {
            st.products.put(productId, p);
        }
    }

    /** Puts in a region under its parent's code ("" for a province), for the address fields' levels. */
    public static void region(StubServer s, String parent, String code, String name) {
        Store st = store(s);
        synchronized (st) {
            List<String[]> under = st.regions.get(parent);
            if (under == null) {
                st.regions.put(parent, under = new ArrayList<>());
            }
            under.add(new String[] {code, name});
        }
    }

    /** The order of that id, or null. */
    public static Order order(StubServer s, String orderId) {
        Store st = store(s);
        synchronized (st) {
            return st.orders.get(orderId);
        }
    }

    static void register(final StubServer s) {
        s.on("prdLayout/v1/getDefaultPage.json", req -> {
            User u = s.user(req);
            Store st = store(s);
            synchronized (st) {
                Product p = product(st, req.need("productId"));
                String orderId = req.str("orderId");
                Order o = orderId == null || orderId.isEmpty() ? null : own(st, u, orderId);
                int i = 0;
                while (o != null && i < p.pages.size() && o.savedPages.contains(id(p.pages.get(i)))) {
                    i++;
                }
                return new JsonPrimitive(page(p, Math.min(i, p.pages.size() - 1), o).toString());
            }
        });
        s.on("product/v1/saveData.json", req -> {
            User u = s.user(req);
            Store st = store(s);
            synchronized (st) {
                Product p = product(st, req.need("productId"));
                int i = index(p, req.need("modelId"));
                String orderId = req.str("orderId");
                Order o;
                if (orderId == null || orderId.isEmpty()) {
                    o = new Order();
                    o.id = "DO" + (st.orders.size() + 1);
                    o.productId = p.id;
                    o.phone = u.phone;
                } else {
                    o = own(st, u, orderId);
                }
                if (o.submitted) {
                    throw new Refusal(0, "订单已提交，不能修改");
                }
                keep(p, o, req.data.get("list"));
                st.orders.put(o.id, o);
                o.savedPages.add(id(p.pages.get(i)));
                if (i + 1 < p.pages.size()) {
                    return new JsonPrimitive(page(p, i + 1, o).toString());
                }
                return new Reply(6666, "请确认订单信息", new JsonPrimitive(confirm(p, o).toString()));
            }
        });
        s.on("product/v1/submitData.json", req -> {
            User u = s.user(req);
            Store st = store(s);
            synchronized (st) {
                Product p = product(st, req.need("productId"));
                Order o = own(st, u, req.need("orderId"));
                if (o.submitted) {
                    throw new Refusal(0, "订单已提交");
                }
                for (JsonObject page : p.pages) {
                    if (!o.savedPages.contains(id(page))) {
                        throw new Refusal(0, "请先完善" + page.get("modelName").getAsString());
                    }
                }
                keep(p, o, req.data.get("list"));
                o.submitted = true;
                return new Reply(1, "提交成功", null);
            }
        });
        // A field's value from the server (a layout's dataSource dynamicValues url, asked with the
        // productId only): the product's name.
        s.on("prdLayout/v1/productName.json", req -> {
            Store st = store(s);
            synchronized (st) {
                return product(st, req.need("productId")).name;
            }
        });
        // An address field's levels (its dataSource dynamicValues urls, asked with the parent's code).
        s.on("prdLayout/v1/regions.json", req -> {
            Store st = store(s);
            synchronized (st) {
                product(st, req.need("productId"));
                String parent = req.str("code") == null ? "" : req.str("code");
                JsonArray list = new JsonArray();
                for (String[] r : st.regions.containsKey(parent) ? st.regions.get(parent) : new ArrayList<String[]>()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", r[0]);
                    o.addProperty("name", r[1]);
                    o.addProperty("parent", parent);
                    list.add(o);
                }
                return list;
            }
        });
        s.on("product/v1/productIntroduction.json", req -> {
            Store st = store(s);
            synchronized (st) {
                Product p = product(st, req.need("productId"));
                JsonObject data = new JsonObject();
                data.addProperty("productName", p.name);
                data.addProperty("introduction", p.introduction);
                return data;
            }
        });
        s.on("product/v1/uploadPic.json", req -> {
            s.user(req);
            if (req.files.isEmpty()) {
                throw new Refusal(0, "请选择图片");
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
                String address = s.store(req, f.getValue());
                JsonObject v = new JsonObject();
                v.addProperty("defaultKey", address.substring(address.lastIndexOf('/') + 1));
                v.addProperty("defaultValue", address);
                v.addProperty("defaultReferenceValue", address);
                data.add(v);
            }
            return data;
        });
        s.on("product/v1/cardRecognition.json", req -> {
            s.user(req);
            if (req.files.isEmpty()) {
                throw new Refusal(0, "请选择图片");
            }
            byte[] image = req.files.values().iterator().next();
            JsonArray fields = new JsonArray();
            for (String line : new String(image, StandardCharsets.UTF_8).split("\n")) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    JsonObject f = new JsonObject();
                    f.addProperty("fieldKey", line.substring(0, eq).trim());
                    f.addProperty("fieldValue", line.substring(eq + 1).trim());
                    fields.add(f);
                }
            }
            String address = s.store(req, image);
            // The card's own field (the one whose options hold the picture's dictId) gets the picture's key.
            String dictId = req.str("dictId");
            Store st = store(s);
            synchronized (st) {
                Product p = st.products.get(req.str("productId"));
                for (JsonObject page : p == null ? new ArrayList<JsonObject>() : p.pages) {
                    for (JsonElement e : page.getAsJsonArray("fields")) {
                        if (e.getAsJsonObject().has("dataSource") && e.getAsJsonObject().get("dataSource").toString()
                            .contains("\"optionKey\":\"" + dictId + "\"")) {
                            JsonObject f = new JsonObject();
                            f.addProperty("fieldKey", text(e.getAsJsonObject(), "fieldKey"));
                            f.addProperty("fieldValue", address.substring(address.lastIndexOf('/') + 1));
                            fields.add(f);
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("imgUrl", address);
            data.addProperty("origImgUrl", address);
            data.add("fields", fields);
            return new Reply(1, "识别成功", data);
        });
    }

    private static Product product(Store st, String productId) {
        Product p = st.products.get(productId);
        if (p == null || p.pages.isEmpty()) {
            throw new Refusal(0, "产品不存在");
        }
        return p;
    }

    private static Order own(Store st, User u, String orderId) {
        Order o = st.orders.get(orderId);
        if (o == null || !o.phone.equals(u.phone)) {
            throw new Refusal(0, "订单不存在");
        }
        return o;
    }

    private static String id(JsonObject page) {
        return page.get("modelId").getAsString();
    }

    private static int index(Product p, String modelId) {
        for (int i = 0; i < p.pages.size(); i++) {
            if (id(p.pages.get(i)).equals(modelId)) {
                return i;
            }
        }
        throw new Refusal(0, "页面不存在");
    }

    /** Keeps the sent fields' values; a required field sent empty is refused. */
    private static void keep(Product p, Order o, JsonElement list) {
        if (list == null || !list.isJsonArray()) {
            return;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            String key = text(f, "key");
            String value = text(f, "value");
            if ("1".equals(text(f, "required")) && value.trim().isEmpty()) {
                JsonObject field = field(p, key);
                throw new Refusal(0, (field == null ? key : text(field, "fieldName")) + "不能为空");
            }
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            o.values.put(text(f, "key"), text(f, "value"));
            o.codes.put(text(f, "key"), text(f, "code"));
        }
    }

    private static JsonObject field(Product p, String key) {
        for (JsonObject page : p.pages) {
            for (JsonElement f : page.getAsJsonArray("fields")) {
                if (key.equals(text(f.getAsJsonObject(), "fieldKey"))) {
                    return f.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Page i with the order's values, its number and the tabs of the pages up to it. */
    private static JsonObject page(Product p, int i, Order o) {
        JsonObject page = p.pages.get(i).deepCopy();
        page.addProperty("productId", p.id);
        page.addProperty("orderId", o == null ? "" : o.id);
        page.addProperty("flowDefaultOrder", String.valueOf(i + 1));
        if (!page.has("checkRequired")) {
            page.addProperty("checkRequired", "1");
        }
        for (JsonElement f : page.getAsJsonArray("fields")) {
            fill(f.getAsJsonObject(), o);
        }
        page.add("headerInfo", headers(p, i + 1, o));
        return page;
    }

    /** After the last page: each page's title and its submitted fields, read-only, for a check. */
    private static JsonObject confirm(Product p, Order o) {
        JsonArray fields = new JsonArray();
        for (JsonObject page : p.pages) {
            JsonObject title = new JsonObject();
            title.addProperty("fieldName", text(page, "modelName"));
            title.addProperty("editor", "show");
            title.addProperty("editorStyle", "lgGreyItem");
            title.addProperty("visible", "1");
            title.addProperty("fieldNo", fields.size() + 1);
            fields.add(title);
            for (JsonElement e : page.getAsJsonArray("fields")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                if ("1".equals(text(f, "needSubmit"))) {
                    fill(f, o);
                    f.addProperty("readonly", "1");
                    f.addProperty("fieldNo", fields.size() + 1);
                    fields.add(f);
                }
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("productId", p.id);
        page.addProperty("orderId", o.id);
        page.addProperty("modelId", "confirm");
        page.addProperty("modelName", "确认提交");
        page.addProperty("flowDefaultOrder", String.valueOf(p.pages.size() + 1));
        page.add("headerInfo", headers(p, p.pages.size(), o));
        page.add("fields", fields);
        return page;
    }

    private static void fill(JsonObject f, Order o) {
        String key = text(f, "fieldKey");
        if (o != null && o.values.containsKey(key)) {
            f.addProperty("fieldValue", o.values.get(key));
            f.addProperty("fieldCode", o.codes.get(key));
        }
    }

    /** Tabs of the first n pages, each with the share of its submitted fields that have a value. */
    private static JsonArray headers(Product p, int n, Order o) {
        JsonArray headers = new JsonArray();
        for (int j = 0; j < n; j++) {
            JsonObject page = p.pages.get(j);
            int all = 0, filled = 0;
            for (JsonElement e : page.getAsJsonArray("fields")) {
                JsonObject f = e.getAsJsonObject();
                if ("1".equals(text(f, "needSubmit"))) {
                    all++;
                    String v = o == null ? null : o.values.get(text(f, "fieldKey"));
                    filled += v == null || v.isEmpty() ? 0 : 1;
                }
            }
            JsonObject h = new JsonObject();
            h.addProperty("modelId", id(page));
            h.addProperty("modelName", text(page, "modelName"));
            h.addProperty("prop", (all == 0 ? 100 : filled * 100 / all) + "%");
            h.addProperty("flowDefaultOrder", String.valueOf(j + 1));
            headers.add(h);
        }
        return headers;
    }
}
