/*
 * Part of the server's replacement (see StubServer): a manager's customers. The base record
 * (createCustomer, queryCustomerInfo, editCustomer, delCustomer), the list grouped by the first
 * letter of the name's pinyin (getAllCustomer), search, the detail sections the customer forms
 * save (customerInformation, customerVehicle, customerCredit, customerCompany, customerEnterprise,
 * customerHouse, customerRelative, customerMedia) read back whole by customerDetails. The forms'
 * option lists (getOptions), picture uploads (uploadDraftPic) and card recognition are CarLoan's.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StubServer.Refusal;
import server.StubServer.Req;
import server.StubServer.User;

public final class Customers {

    /** Not kept as section fields: the parameters every request of the app carries, and mediaList (kept as media). */
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList("platform", "app_version", "os_version",
        "phone_model", "service_provider", "network_type", "session_token", "imei", "timeStamp", "width", "height",
        "sign", "clientIp", "mediaList"));
    /** The detail sections by the endpoint that saves each. */
    private static final String[][] SECTIONS = {{"customerInformation", "customerInfo"},
        {"customerVehicle", "customerVehicle"}, {"customerCredit", "customerCredit"},
        {"customerCompany", "customerCompany"}, {"customerEnterprise", "customerEnterprise"},
        {"customerHouse", "customerHouse"}, {"customerRelative", "customerRelative"}};
    /** The media type of the car photos: they are the customer's carMedia, not the vehicle's. */
    private static final String CAR_PHOTO = "9";

    /** One server's customers by id, each with its owner's phone. */
    static final class Store {
        final Map<Long, JsonObject> customers = new LinkedHashMap<>();
        long lastId;
    }

    private Customers() {
    }

    static Store of(StubServer s) {
        return s.part(Store.class, Store::new);
    }

    /** Adds a customer of the user with that phone, as createCustomer does, and answers its id. */
    public static long add(StubServer s, String owner, String name, String phoneNo, String labelName) {
        Store st = of(s);
        synchronized (st) {
            JsonObject c = new JsonObject();
            c.addProperty("customerId", ++st.lastId);
            c.addProperty("owner", owner);
            c.addProperty("name", name);
            c.addProperty("firstLetter", firstLetter(name));
            c.addProperty("phoneNo", phoneNo);
            c.addProperty("labelName", labelName);
            st.customers.put(st.lastId, c);
            return st.lastId;
        }
    }

    /** The stored customer (base fields, owner, and the sections saved so far), or null. */
    public static JsonObject find(StubServer s, long id) {
        synchronized (of(s)) {
            JsonObject c = of(s).customers.get(id);
            return c == null ? null : c.deepCopy();
        }
    }

    static void register(final StubServer s) {
        final Store st = of(s);
        s.on("v1/custManage/createCustomer.json", req -> {
            User u = s.user(req);
            JsonObject c = new JsonObject();
            synchronized (st) {
                c.addProperty("customerId", ++st.lastId);
                c.addProperty("owner", u.phone);
                base(req, c);
                st.customers.put(st.lastId, c);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", c.get("customerId").getAsLong());
            return data;
        });
        s.on("v1/custManage/queryCustomerInfo.json", req -> {
            synchronized (st) {
                JsonObject c = owned(s, st, req, "id");
                JsonObject data = new JsonObject();
                for (String k : new String[]{"name", "phoneNo", "labelType", "labelName", "channel", "comments", "picUrlList"}) {
                    if (c.has(k)) {
                        data.add(k, c.get(k).deepCopy());
                    }
                }
                return data;
            }
        });
        s.on("v1/custManage/editCustomer.json", req -> {
            synchronized (st) {
                base(req, owned(s, st, req, "id"));
            }
            return null;
        });
        s.on("v1/custManage/delCustomer.json", req -> {
            synchronized (st) {
                st.customers.remove(owned(s, st, req, "id").get("customerId").getAsLong());
            }
            return null;
        });
        s.on("v1/custManage/getAllCustomer.json", req -> list(st, s.user(req), null));
        s.on("v1/custManage/searchCustomer.json", req -> list(st, s.user(req), req.need("key").trim().toLowerCase()));
        s.on("v1/custManage/customerDetails.json", req -> {
            synchronized (st) {
                JsonObject c = owned(s, st, req, "customerId");
                JsonObject data = new JsonObject();
                for (String[] section : SECTIONS) {
                    if (c.has(section[1])) {
                        data.add(section[1], c.get(section[1]).deepCopy());
                    }
                }
                data.add("carMedia", c.has("carMedia") ? c.get("carMedia").deepCopy() : new JsonArray());
                return data;
            }
        });
        for (final String[] section : SECTIONS) {
            s.on("v1/custManage/" + section[0] + ".json", req -> {
                synchronized (st) {
                    JsonObject c = owned(s, st, req, "customerId");
                    JsonObject saved = new JsonObject();
                    for (Map.Entry<String, JsonElement> f : req.data.entrySet()) {
                        // A field left empty is not stored (the app reads rent back as a number).
                        boolean blank = f.getValue().isJsonPrimitive() && f.getValue().getAsString().trim().isEmpty();
                        if (!COMMON.contains(f.getKey()) && !blank) {
                            saved.add(f.getKey(), f.getValue());
                            // Dates come as moveToDate, carCardRegDate ... and are read as ...Str.
                            if (f.getKey().endsWith("Date") || f.getKey().equals("settledFrom")) {
                                saved.add(f.getKey() + "Str", f.getValue());
                            }
                        }
                    }
                    saved.addProperty("customerId", c.get("customerId").getAsLong());
                    JsonArray media = new JsonArray(), cars = new JsonArray();
                    for (JsonElement m : media(req)) {
                        boolean car = section[0].equals("customerVehicle") && CAR_PHOTO.equals(str(m.getAsJsonObject(), "type"));
                        (car ? cars : media).add(m);
                    }
                    if (section[0].equals("customerVehicle")) {
                        c.add("carMedia", cars);
                    }
                    if (media.size() > 0 || req.data.has("mediaList")) {
                        saved.add("media", media);
                    }
                    c.add(section[1], saved);
                }
                return null;
            });
        }
        s.on("v1/custManage/customerMedia.json", req -> {
            synchronized (st) {
                owned(s, st, req, "customerId").add("carMedia", media(req));
            }
            return null;
        });
    }

    /** The base fields of createCustomer and editCustomer; a field not sent is kept. */
    private static void base(Req req, JsonObject c) {
        String name = req.need("name").trim();
        c.addProperty("name", name);
        c.addProperty("firstLetter", firstLetter(name));
        for (String k : new String[]{"phoneNo", "labelType", "labelName", "channel", "comments", "picUrlList"}) {
            if (req.data.has(k)) {
                c.add(k, req.data.get(k));
            }
        }
    }

    /** The customer the key names, if the session's user owns it. */
    private static JsonObject owned(StubServer s, Store st, Req req, String key) {
        User u = s.user(req);
        JsonObject c;
        try {
            c = st.customers.get(Long.parseLong(req.need(key).trim()));
        } catch (NumberFormatException e) {
            c = null;
        }
        if (c == null || !u.phone.equals(str(c, "owner"))) {
            throw new Refusal(0, "客户不存在");
        }
        return c;
    }

    /** The user's customers (those whose name or phone holds the key, if any) by letter, then name. */
    private static JsonArray list(Store st, User u, String key) {
        List<JsonObject> hits = new ArrayList<>();
        synchronized (st) {
            for (JsonObject c : st.customers.values()) {
                String phone = str(c, "phoneNo");
                if (u.phone.equals(str(c, "owner")) && (key == null || str(c, "name").toLowerCase().contains(key)
                    || phone != null && phone.contains(key))) {
                    JsonObject row = new JsonObject();
                    row.add("customerId", c.get("customerId"));
                    row.addProperty("name", str(c, "name"));
                    row.addProperty("phone", phone);
                    row.addProperty("firstLetter", str(c, "firstLetter"));
                    hits.add(row);
                }
            }
        }
        hits.sort((a, b) -> {
            String x = str(a, "firstLetter"), y = str(b, "firstLetter");
            int byLetter = x.equals(y) ? 0 : "#".equals(x) ? 1 : "#".equals(y) ? -1 : x.compareTo(y);
            return byLetter != 0 ? byLetter : str(a, "name").compareTo(str(b, "name"));
        });
        JsonArray out = new JsonArray();
        hits.forEach(out::add);
        return out;
    }

    /** "A".."Z" from the pinyin (or the letter) the name starts with; "#" for anything else. */
    static String firstLetter(String name) {
        char c = name.isEmpty() ? '#' : name.charAt(0);
        String[] pinyin = c < 128 ? null : PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            c = pinyin[0].charAt(0);
        }
        c = Character.toUpperCase(c);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** The pictures of mediaList ([{"media":[...]}, ...]) in one list, each with the path the app shows. */
    private static JsonArray media(Req req) {
        JsonArray all = new JsonArray();
        JsonElement groups = req.data.get("mediaList");
        if (groups != null && groups.isJsonArray()) {
            for (JsonElement g : groups.getAsJsonArray()) {
                JsonElement media = g.isJsonObject() ? g.getAsJsonObject().get("media") : null;
                if (media != null && media.isJsonArray()) {
                    for (JsonElement m : media.getAsJsonArray()) {
                        JsonObject image = m.getAsJsonObject().deepCopy();
                        if (!image.has("path") && image.has("contentUrl")) {
                            image.add("path", image.get("contentUrl"));
                        }
                        all.add(image);
                    }
                }
            }
        }
        return all;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
