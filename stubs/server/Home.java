/*
 * Part of the server's replacement (see StubServer): the home page (getHomePageData, read as
 * MainPageBean and HomePageBean), its news strip (refreshHPNews) and the news list by category
 * with paging (newsList, read as NewsListBean). News, banners and products are held in the store.
 * checkProduct lets a manager start an order only for a product the home page offers. The
 * workbench's red packet entry counts the red envelopes going on, started with some left (countRedEnvelopeInUsed).
 * The workbench (Bench, one per server): commission by month and product (myPerformance) and the
 * ranking of managers by it (rankingsV2), punching the clock (signIn, signInDetail), customer
 * labels and the customers by label (Customers' records), customer pictures, business cards,
 * adding a card's owner as a friend, and the insurance page's purchase notes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import server.StubServer.Refusal;
import server.StubServer.User;

public final class Home {

    /** The product code of each fixed home page tile (the answer names of productTiles). */
    private static final String[][] TILE_CODES = {{"orgProduct", "201"}, {"eCarLoan", "203"}, {"cydLoan", "99201"}};

    /** How many of the newest news items the home page's strip gets. */
    private static final int HOME_NEWS = 3;

    /** The most punches a manager may make in a day. */
    private static final int DAILY_PUNCHES = 10;

    /** What the workbench keeps for one server; every change holds its lock. */
    public static final class Bench {
        /** A manager's place in the company by phone: name, role, company, dept, area, mob (RankingV2's filters). */
        final Map<String, JsonObject> staff = new LinkedHashMap<>();
        /** Commissions: owner (phone), month (yyyy-MM), product, money. */
        final List<JsonObject> commissions = new ArrayList<>();
        /** Punches: owner (phone), day (yyyy-MM-dd), time (HH:mm), address, lat, lng. */
        final List<JsonObject> punches = new ArrayList<>();
        /** Customer labels by owner (phone): labelType, labelName. */
        final Map<String, List<JsonObject>> labels = new LinkedHashMap<>();
        /** Business card fields (LoanCardInfoBean's names) by uid, over what the account gives. */
        final Map<Integer, JsonObject> cards = new LinkedHashMap<>();
        /** Friends added from a card: owner (phone) to the uids added. */
        final Map<String, Set<Integer>> friends = new LinkedHashMap<>();
        int lastLabel;
        /** The insurance purchase notes (HTML) the insurance page shows, or null before any are set. */
        String insurance;
    }

    private static final Map<StubServer, Bench> BENCHES = Collections.synchronizedMap(new WeakHashMap<>());

    private Home() {
    }

    static Bench bench(StubServer s) {
        return BENCHES.computeIfAbsent(s, k -> new Bench());
    }

    /** The staff record of the manager with that phone (name, role, company, dept, area, mob), to read or fill. */
    public static JsonObject staff(StubServer s, String phone) {
        Bench b = bench(s);
        synchronized (b) {
            return b.staff.computeIfAbsent(phone, k -> new JsonObject());
        }
    }

    /** The business card fields of the user with that uid (wechat, workYear, sex, companyName ...), to read or fill. */
    public static JsonObject card(StubServer s, int uid) {
        Bench b = bench(s);
        synchronized (b) {
            return b.cards.computeIfAbsent(uid, k -> new JsonObject());
        }
    }

    /** Books a commission of a manager: month yyyy-MM, the product it was earned on, the amount. */
    public static void addCommission(StubServer s, String phone, String month, String product, String money) {
        JsonObject c = new JsonObject();
        c.addProperty("owner", phone);
        c.addProperty("month", month);
        c.addProperty("product", product);
        c.addProperty("money", new java.math.BigDecimal(money));
        Bench b = bench(s);
        synchronized (b) {
            b.commissions.add(c);
        }
    }

    /** Sets the insurance purchase notes (HTML) that getInstructions answers. */
    public static void setInsuranceInstructions(StubServer s, String html) {
        Bench b = bench(s);
        synchronized (b) {
            b.insurance = html;
        }
    }

    /** The uids the user with that phone has added as friends. */
    public static Set<Integer> friends(StubServer s, String phone) {
        Bench b = bench(s);
        synchronized (b) {
            return new HashSet<>(b.friends.getOrDefault(phone, Collections.emptySet()));
        }
    }

    static void register(final StubServer s) {
        registerWorkbench(s);
        s.on("v1/user/getHomePageData.json", req -> {
            // The home page is shown before login too; the commission and the open orders only
            // come with a session.
            User u = s.sessionUser(req);
            JsonObject data = new JsonObject();
            if (u != null) {
                data.addProperty("performance", u.performance);
                data.addProperty("unCommitedLoanCount", String.valueOf(u.uncommittedLoans));
            }
            data.add("news", homeNews(s));
            data.add("banner", sorted(s.banners));
            data.add("middleBanner", sorted(s.middleBanners));
            data.add("products", sorted(s.products));
            for (Map.Entry<String, JsonObject> tile : s.productTiles.entrySet()) {
                data.add(tile.getKey(), tile.getValue().deepCopy());
            }
            return data;
        });
        s.on("news/v1/refreshHPNews.json", req -> {
            JsonObject data = new JsonObject();
            data.add("news", homeNews(s));
            return data;
        });
        s.on("v1/user/checkProduct.json", req -> {
            s.user(req);
            if (!offered(s, req.need("key"))) {
                throw new Refusal(0, "该产品暂未开放");
            }
            return null;
        });
        s.on("redEnvelope/v1/countRedEnvelopeInUsed.json", req -> {
            s.user(req);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            int inUse = 0;
            synchronized (s.redEnvelopes) {
                for (JsonObject e : s.redEnvelopes) {
                    JsonElement left = e.get("canReceiveNum"), start = e.get("startTime"), end = e.get("endTime");
                    if (left != null && left.getAsInt() > 0 && (start == null || start.getAsString().compareTo(now) <= 0)
                        && (end == null || end.getAsString().compareTo(now) >= 0)) {
                        inUse++;
                    }
                }
            }
            return inUse;
        });
        s.on("news/v1/newsList.json", req -> {
            long pageNo = number(req, "pageNo", 1);
            long pageSize = number(req, "pageSize", 10);
            long type = number(req, "type", 0);
            if (pageNo < 1 || pageSize < 1) {
                throw new Refusal(0, "分页参数不正确");
            }
            List<JsonObject> hits = new ArrayList<>();
            synchronized (s.news) {
                for (int i = s.news.size() - 1; i >= 0; i--) {
                    JsonObject n = s.news.get(i);
                    if (type == 0 || n.get("type").getAsLong() == type) {
                        hits.add(n);
                    }
                }
            }
            JsonArray page = new JsonArray();
            for (long i = (pageNo - 1) * pageSize; i < Math.min(hits.size(), pageNo * pageSize); i++) {
                JsonObject n = hits.get((int) i);
                JsonObject item = new JsonObject();
                for (String key : new String[] {"newsId", "title", "pic", "quantity"}) {
                    item.add(key, n.get(key));
                }
                item.addProperty("createDateStr",
                    new SimpleDateFormat("yyyy-MM-dd").format(new Date(n.get("createTime").getAsLong())));
                page.add(item);
            }
            return page;
        });
    }

    /** Whether the home page offers the product: a fixed tile of that code or a listed product of that id. */
    private static boolean offered(StubServer s, String code) {
        for (String[] tile : TILE_CODES) {
            if (tile[1].equals(code) && s.productTiles.containsKey(tile[0])) {
                return true;
            }
        }
        synchronized (s.products) {
            for (JsonObject p : s.products) {
                if (p.has("productId") && code.equals(p.get("productId").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void registerWorkbench(final StubServer s) {
        final Bench b = bench(s);
        s.on("v1/performance/myPerformance.json", req -> {
            User u = s.user(req);
            String month = month(req.need("time"));
            Map<String, java.math.BigDecimal> byProduct = new LinkedHashMap<>();
            synchronized (b) {
                for (JsonObject c : b.commissions) {
                    if (u.phone.equals(c.get("owner").getAsString()) && month.equals(c.get("month").getAsString())) {
                        byProduct.merge(c.get("product").getAsString(), c.get("money").getAsBigDecimal(), java.math.BigDecimal::add);
                    }
                }
            }
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            JsonArray list = new JsonArray();
            for (Map.Entry<String, java.math.BigDecimal> e : byProduct.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("product", e.getKey());
                row.addProperty("money", e.getValue().toPlainString());
                list.add(row);
                total = total.add(e.getValue());
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", total.toPlainString());
            data.add("list", list);
            return data;
        });
        s.on("v1/performance/rankingsV2.json", req -> {
            User u = s.user(req);
            String month = month(req.need("time"));
            String area = req.need("area"), mob = req.need("mob");
            JsonObject me = staff(s, u.phone);
            Map<String, java.math.BigDecimal> totals = new LinkedHashMap<>();
            synchronized (b) {
                for (JsonObject c : b.commissions) {
                    String owner = c.get("owner").getAsString();
                    JsonObject them = b.staff.getOrDefault(owner, new JsonObject());
                    boolean inArea = "0".equals(area) || "1".equals(area) && same(me, them, "area")
                        || "2".equals(area) && same(me, them, "dept");
                    if (month.equals(c.get("month").getAsString()) && inArea && ("0".equals(mob) || same(me, them, "mob"))) {
                        totals.merge(owner, c.get("money").getAsBigDecimal(), java.math.BigDecimal::add);
                    }
                }
            }
            List<String> ranked = new ArrayList<>(totals.keySet());
            ranked.sort((x, y) -> totals.get(y).compareTo(totals.get(x)));
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(10, ranked.size()); i++) {
                User them = s.users.get(ranked.get(i));
                JsonObject row = new JsonObject();
                row.addProperty("rowNum", String.valueOf(i + 1));
                row.addProperty("userName", text(staff(s, ranked.get(i)), "name", them == null ? ranked.get(i) : them.userName));
                row.addProperty("deptName", text(staff(s, ranked.get(i)), "dept", "-"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("myranking", ranked.contains(u.phone) ? String.valueOf(ranked.indexOf(u.phone) + 1) : "未知");
            data.add("list", list);
            return data;
        });
        s.on("v1/user/signInDetail.json", req -> {
            User u = s.user(req);
            JsonObject me = staff(s, u.phone);
            JsonObject data = new JsonObject();
            data.addProperty("name", text(me, "name", u.userName));
            data.addProperty("role", text(me, "role", ""));
            data.addProperty("company", text(me, "company", ""));
            data.addProperty("iconPath", Mine.profile(s, u.phone).iconPath);
            data.add("detail", punchesToday(b, u));
            return data;
        });
        s.on("v1/user/signIn.json", req -> {
            User u = s.user(req);
            String address = req.need("address");
            synchronized (b) {
                if (punchesToday(b, u).size() >= DAILY_PUNCHES) {
                    throw new Refusal(0, "当天签到次数已达上限！");
                }
                Date now = new Date();
                JsonObject p = new JsonObject();
                p.addProperty("owner", u.phone);
                p.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(now));
                p.addProperty("time", new SimpleDateFormat("HH:mm").format(now));
                p.addProperty("address", address);
                p.addProperty("lat", req.str("lat"));
                p.addProperty("lng", req.str("lng"));
                b.punches.add(p);
                return punchesToday(b, u);
            }
        });
        s.on("v1/creditSquare/seeCreditOfficerBusinessCardInfo.json", req -> {
            s.user(req);
            User owner = byUid(s, req.need("id"));
            JsonObject data = new JsonObject();
            data.addProperty("userName", text(staff(s, owner.phone), "name", owner.userName));
            data.addProperty("userPhone", owner.phone);
            data.addProperty("iconPath", Mine.profile(s, owner.phone).iconPath);
            data.addProperty("workCity", Mine.profile(s, owner.phone).workCity);
            synchronized (b) {
                for (Map.Entry<String, JsonElement> f : card(s, owner.uid).entrySet()) {
                    data.add(f.getKey(), f.getValue().deepCopy());
                }
            }
            return data;
        });
        s.on("v1/user/addFriends.json", req -> {
            User u = s.user(req);
            User friend = byUid(s, req.need("userId"));
            if (friend == u) {
                throw new Refusal(0, "不能添加自己为好友");
            }
            synchronized (b) {
                if (!b.friends.computeIfAbsent(u.phone, k -> new HashSet<>()).add(friend.uid)) {
                    throw new Refusal(0, "对方已是您的好友");
                }
            }
            return null;
        });
        s.on("v1/custLabManage/queryAllLabels.json", req -> {
            User u = s.user(req);
            JsonArray out = new JsonArray();
            synchronized (b) {
                for (JsonObject l : labels(b, u)) {
                    JsonObject row = l.deepCopy();
                    row.addProperty("cnt", customersOf(s, u, l.get("labelType").getAsInt()).size());
                    out.add(row);
                }
            }
            return out;
        });
        s.on("v1/custLabManage/createLabel.json", req -> {
            User u = s.user(req);
            String name = req.need("labelName").trim();
            synchronized (b) {
                unique(labels(b, u), name, -1);
                JsonObject l = new JsonObject();
                l.addProperty("labelType", ++b.lastLabel);
                l.addProperty("labelName", name);
                labels(b, u).add(l);
            }
            return null;
        });
        s.on("v1/custLabManage/editLabel.json", req -> {
            User u = s.user(req);
            JsonElement map = req.data.get("newLabelNameMap");
            if (map != null && map.isJsonPrimitive()) {
                map = com.google.gson.JsonParser.parseString(map.getAsString());
            }
            if (map == null || !map.isJsonObject()) {
                throw new Refusal(0, "缺少参数: newLabelNameMap");
            }
            synchronized (b) {
                List<JsonObject> mine = labels(b, u);
                List<JsonObject> renamed = new ArrayList<>();
                for (JsonObject l : mine) {
                    renamed.add(l.deepCopy());
                }
                for (Map.Entry<String, JsonElement> e : map.getAsJsonObject().entrySet()) {
                    JsonObject l = label(renamed, e.getKey());
                    String name = e.getValue().getAsString().trim();
                    if (name.isEmpty()) {
                        throw new Refusal(0, "标签名称不能为空");
                    }
                    l.addProperty("labelName", name);
                }
                for (JsonObject l : renamed) {
                    unique(renamed, l.get("labelName").getAsString(), l.get("labelType").getAsInt());
                }
                mine.clear();
                mine.addAll(renamed);
                for (JsonObject l : mine) {
                    for (JsonObject c : customersOf(s, u, l.get("labelType").getAsInt())) {
                        c.add("labelName", l.get("labelName"));
                    }
                }
            }
            return null;
        });
        s.on("v1/custLabManage/delLabel.json", req -> {
            User u = s.user(req);
            JsonElement types = req.data.get("labelTypes");
            if (types != null && types.isJsonPrimitive()) {
                types = com.google.gson.JsonParser.parseString(types.getAsString());
            }
            if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0) {
                throw new Refusal(0, "请选择要删除的标签");
            }
            synchronized (b) {
                List<JsonObject> gone = new ArrayList<>();
                for (JsonElement t : types.getAsJsonArray()) {
                    JsonObject l = label(labels(b, u), t.getAsString());
                    if (!customersOf(s, u, l.get("labelType").getAsInt()).isEmpty()) {
                        throw new Refusal(0, "标签“" + l.get("labelName").getAsString() + "”下还有客户，不能删除");
                    }
                    gone.add(l);
                }
                labels(b, u).removeAll(gone);
            }
            return null;
        });
        s.on("v1/custLabManage/queryLabelList.json", req -> {
            User u = s.user(req);
            int page = Math.max(1, (int) number(req, "page", 1)), size = Math.max(1, (int) number(req, "pageSize", 10));
            JsonArray list = new JsonArray();
            synchronized (b) {
                List<JsonObject> mine = labels(b, u);
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                    JsonArray contacts = new JsonArray();
                    for (JsonObject c : customersOf(s, u, mine.get(i).get("labelType").getAsInt())) {
                        JsonObject row = new JsonObject();
                        row.add("id", c.get("customerId"));
                        row.add("name", c.get("name"));
                        row.add("phoneNo", c.get("phoneNo"));
                        contacts.add(row);
                    }
                    JsonObject group = new JsonObject();
                    group.add("labelName", mine.get(i).get("labelName"));
                    group.addProperty("cnt", contacts.size());
                    group.add("contacts", contacts);
                    list.add(group);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        // A customer saved with a label of the manager's takes that label's name (the app sends the labelType only).
        for (String saving : new String[] {"v1/custManage/createCustomer.json", "v1/custManage/editCustomer.json"}) {
            final StubServer.Handler saves = s.handler(saving);
            if (saves != null) {
                s.on(saving, req -> {
                    String type = req.str("labelType");
                    if (type != null) {
                        synchronized (b) {
                            for (JsonObject l : labels(b, s.user(req))) {
                                if (l.get("labelType").getAsString().equals(type.trim())) {
                                    req.data.add("labelName", l.get("labelName"));
                                }
                            }
                        }
                    }
                    return saves.handle(req);
                });
            }
        }
        s.on("insurance/v1/getInstructions.json", req -> {
            synchronized (b) {
                if (b.insurance == null) {
                    throw new Refusal(0, "暂无购买说明");
                }
                return b.insurance;
            }
        });
        s.on("v1/custManage/uploadCustomerPic.json", req -> {
            s.user(req);
            byte[] picture;
            try {
                picture = Base64.getMimeDecoder().decode(req.need("picBase64"));
            } catch (IllegalArgumentException e) {
                throw new Refusal(0, "图片格式不正确");
            }
            return s.store(req, picture);
        });
    }

    /** "2026-11", "2026-11-01" or "2026-3" as yyyy-MM; refused otherwise. */
    private static String month(String time) {
        try {
            SimpleDateFormat in = new SimpleDateFormat(time.length() > 7 ? "yyyy-MM-dd" : "yyyy-MM");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM").format(in.parse(time.trim()));
        } catch (ParseException e) {
            throw new Refusal(0, "日期不正确");
        }
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return a.has(key) && b.has(key) && a.get(key).getAsString().equals(b.get(key).getAsString());
    }

    private static String text(JsonObject o, String key, String otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : otherwise;
    }

    private static JsonArray punchesToday(Bench b, User u) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray out = new JsonArray();
        synchronized (b) {
            for (JsonObject p : b.punches) {
                if (u.phone.equals(p.get("owner").getAsString()) && today.equals(p.get("day").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("time", p.get("time"));
                    row.add("address", p.get("address"));
                    out.add(row);
                }
            }
        }
        return out;
    }

    private static User byUid(StubServer s, String uid) {
        for (User u : s.users.values()) {
            if (String.valueOf(u.uid).equals(uid.trim())) {
                return u;
            }
        }
        throw new Refusal(0, "用户不存在");
    }

    private static List<JsonObject> labels(Bench b, User u) {
        return b.labels.computeIfAbsent(u.phone, k -> new ArrayList<>());
    }

    private static JsonObject label(List<JsonObject> labels, String type) {
        for (JsonObject l : labels) {
            if (l.get("labelType").getAsString().equals(type.trim())) {
                return l;
            }
        }
        throw new Refusal(0, "标签不存在");
    }

    /** Refuses a blank label name or one another label (not of type except) already has. */
    private static void unique(List<JsonObject> labels, String name, int except) {
        if (name.isEmpty()) {
            throw new Refusal(0, "标签名称不能为空");
        }
        for (JsonObject l : labels) {
            if (l.get("labelType").getAsInt() != except && name.equals(l.get("labelName").getAsString())) {
                throw new Refusal(0, "标签已存在");
            }
        }
    }

    /** The user's customers (Customers' records, live) that carry the label. */
    private static List<JsonObject> customersOf(StubServer s, User u, int labelType) {
        List<JsonObject> out = new ArrayList<>();
        Customers.Store st = Customers.of(s);
        synchronized (st) {
            for (JsonObject c : st.customers.values()) {
                JsonElement type = c.get("labelType");
                if (u.phone.equals(c.get("owner").getAsString()) && type != null && !type.isJsonNull()
                    && String.valueOf(labelType).equals(type.getAsString())) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** Stores a news item: newsId, title, category type, picture, comment and read counts. */
    static JsonObject add(StubServer s, String title, int type, String pic) {
        if (title == null || title.trim().isEmpty() || (type < 1 || type > 3)) {
            throw new IllegalArgumentException("a news item needs a title and type 1, 2 or 3");
        }
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("type", type);
        n.addProperty("pic", pic);
        n.addProperty("quantity", 0);
        n.addProperty("reads", 0);
        n.addProperty("createTime", System.currentTimeMillis());
        synchronized (s.news) {
            n.addProperty("newsId", String.valueOf(s.news.size() + 1));
            s.news.add(n);
        }
        return n;
    }

    /** The newest news items as NewsEntity reads them: title, count (of reads), newsId. */
    private static JsonArray homeNews(StubServer s) {
        JsonArray out = new JsonArray();
        synchronized (s.news) {
            for (int i = s.news.size() - 1; i >= 0 && out.size() < HOME_NEWS; i--) {
                JsonObject n = s.news.get(i);
                JsonObject item = new JsonObject();
                item.add("newsId", n.get("newsId"));
                item.add("title", n.get("title"));
                item.addProperty("count", n.get("reads").getAsString());
                out.add(item);
            }
        }
        return out;
    }

    /** A copy of a stored list in the order of its "sort" field (items without one last). */
    private static JsonArray sorted(List<JsonObject> list) {
        List<JsonObject> copy;
        synchronized (list) {
            copy = new ArrayList<>(list);
        }
        copy.sort(Comparator.comparingDouble(o -> {
            JsonElement sort = o.get("sort");
            try {
                return sort == null ? Double.MAX_VALUE : sort.getAsDouble();
            } catch (RuntimeException e) {
                return Double.MAX_VALUE;
            }
        }));
        JsonArray out = new JsonArray();
        for (JsonObject o : copy) {
            out.add(o.deepCopy());
        }
        return out;
    }

    private static long number(StubServer.Req req, String key, long absent) {
        String v = req.str(key);
        if (v == null || v.trim().isEmpty()) {
            return absent;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(0, "参数不正确: " + key);
        }
    }
}
