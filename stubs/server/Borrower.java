/*
 * Part of the server's replacement (see StubServer): the borrower side (home page with the loan
 * limits and the latest applications as notices, applying for a loan, completing the application),
 * the business card of a loan manager, masters and warriors (the master of a user is Mine's
 * Profile.managerId; business cards are Home's), the red packets (StubServer.redEnvelopes: the
 * square, details, grabbing one), the gold spot and the discovery page. Loan limits, packets and
 * gold accounts are put in with the public methods below.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StubServer.Refusal;
import server.StubServer.User;

public final class Borrower {

    /** A borrower's loan application and, once completed, its details. */
    public static final class Application {
        public int collectId;
        public String phone;
        public String loanMoney;
        public String loanPeriods;
        /** perfectInfo's fields by their request names (name, carPlateNo, carBrand ...), or empty. */
        public final Map<String, String> info = new LinkedHashMap<>();
    }

    private static final class Store {
        /** Loan limits: amount in 10 000 yuan, periods in months. */
        String quotaStart = "1", quotaEnd = "50", periodStart = "1", periodEnd = "36";
        String defaultMoney = "10", defaultPeriod = "12";
        final List<Application> applications = new ArrayList<>();
        /** Gold accounts of the managers' customers (see goldAccount). */
        final List<JsonObject> gold = new ArrayList<>();
        /** The commission catalogue (YcxtcCommissionInitBean's names), one entry per rate and period. */
        JsonArray rates = new JsonArray();
        /** Banners of the gold spot page: key (image), url. */
        final List<JsonObject> goldBanners = new ArrayList<>();
    }

    /** Sets the commission catalogue: commissionRate, loanPeriod, prodType, repaymentType, rtnPointLimit each. */
    public static void rates(StubServer s, JsonArray init) {
        Store st = store(s);
        synchronized (st) {
            st.rates = init.deepCopy();
        }
    }

    /** Adds a banner to the gold spot page. */
    public static void goldBanner(StubServer s, String image, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("key", image);
        b.addProperty("url", url);
        Store st = store(s);
        synchronized (st) {
            st.goldBanners.add(b);
        }
    }

    private Borrower() {
    }

    private static Store store(StubServer s) {
        return s.part(Store.class, Store::new);
    }

    /** Sets the loan limits the borrower's home page offers. */
    public static void limits(StubServer s, String quotaStart, String quotaEnd, String periodStart, String periodEnd) {
        Store st = store(s);
        synchronized (st) {
            st.quotaStart = quotaStart;
            st.quotaEnd = quotaEnd;
            st.periodStart = periodStart;
            st.periodEnd = periodEnd;
        }
    }

    /** The applications made so far, oldest first. */
    public static List<Application> applications(StubServer s) {
        Store st = store(s);
        synchronized (st) {
            return new ArrayList<>(st.applications);
        }
    }

    /** A borrower's application, as applyLoan makes it; refused outside the loan limits. */
    public static Application apply(StubServer s, User u, String money, String periods) {
        Store st = store(s);
        synchronized (st) {
            if (!within(money, st.quotaStart, st.quotaEnd)) {
                throw new Refusal(0, "借款金额不在额度范围内");
            }
            if (!within(periods, st.periodStart, st.periodEnd)) {
                throw new Refusal(0, "借款期数不在期限范围内");
            }
            Application a = new Application();
            a.collectId = st.applications.size() + 1;
            a.phone = u.phone;
            a.loanMoney = money;
            a.loanPeriods = periods;
            st.applications.add(a);
            return a;
        }
    }

    /** A customer of the manager who got (opened true) or has not yet got a gold account. */
    public static void goldAccount(StubServer s, User manager, String userName, String userMobile, boolean opened,
                                   String bargainMoney, String totalBalance, String bargainDayNum) {
        JsonObject a = new JsonObject();
        a.addProperty("manager", manager.phone);
        a.addProperty("opened", opened);
        a.addProperty("userName", userName);
        a.addProperty("userMobile", userMobile);
        a.addProperty("bargainMoney", bargainMoney);
        a.addProperty("totalBalance", totalBalance);
        a.addProperty("bargainDayNum", bargainDayNum);
        Store st = store(s);
        synchronized (st) {
            st.gold.add(a);
        }
    }

    /**
     * Puts a red packet on the square (StubServer.redEnvelopes, which the workbench counts): count
     * packets sharing money, one per user, open from start to end (epoch ms). Answers the packet;
     * its "grabs" hold phone, userName, userIcon, money, receiveTime.
     */
    public static JsonObject packet(StubServer s, String title, int count, String money, long start, long end, String rules) {
        JsonObject p = new JsonObject();
        synchronized (s.redEnvelopes) {
            p.addProperty("envelopeId", s.redEnvelopes.size() + 1);
            p.addProperty("title", title);
            p.addProperty("typeName", "现金红包");
            p.addProperty("maxCount", count);
            p.addProperty("canReceiveNum", count);
            p.addProperty("money", money);
            p.addProperty("startTime", time(start));
            p.addProperty("endTime", time(end));
            p.addProperty("comment1", "每人限领1个");
            p.addProperty("comment2", rules);
            p.add("grabs", new JsonArray());
            s.redEnvelopes.add(p);
        }
        return p;
    }

    static void register(final StubServer s) {
        s.on("customer/v1/customerMainPage.json", req -> {
            Store st = store(s);
            synchronized (st) {
                JsonObject params = new JsonObject();
                params.addProperty("quotaStart", st.quotaStart);
                params.addProperty("quotaEnd", st.quotaEnd);
                params.addProperty("quota", st.quotaStart + "-" + st.quotaEnd + "万");
                params.addProperty("periodStart", st.periodStart);
                params.addProperty("periodEnd", st.periodEnd);
                params.addProperty("period", st.periodStart + "-" + st.periodEnd + "个月");
                params.addProperty("defaultMoney", st.defaultMoney);
                params.addProperty("defaultPeriod", st.defaultPeriod);
                JsonArray notices = new JsonArray();
                for (int i = st.applications.size() - 1; i >= 0 && notices.size() < 10; i--) {
                    Application a = st.applications.get(i);
                    notices.add("用户" + a.phone.substring(0, 3) + "****" + a.phone.substring(7) + "成功申请借款" + a.loanMoney + "万元");
                }
                JsonObject data = new JsonObject();
                data.add("loanParams", params);
                data.add("rollingList", notices);
                return data;
            }
        });
        s.on("customer/v1/applyLoan.json", req -> {
            User u = s.user(req);
            Store st = store(s);
            synchronized (st) {
                Application a = apply(s, u, req.need("loanMoney"), req.need("loanPeriods"));
                JsonObject data = new JsonObject();
                data.addProperty("collectId", a.collectId);
                return data;
            }
        });
        s.on("customer/v1/perfectInfo.json", req -> {
            User u = s.user(req);
            Store st = store(s);
            synchronized (st) {
                Application a = null;
                for (Application x : st.applications) {
                    if (String.valueOf(x.collectId).equals(req.str("collectId")) && x.phone.equals(u.phone)) {
                        a = x;
                    }
                }
                if (a == null) {
                    throw new Refusal(0, "借款申请不存在");
                }
                for (String key : new String[] {"name", "carPlateNo", "carBrand", "carSeries", "carRegDate", "travelMileage", "loanCity", "loanCityCode"}) {
                    a.info.put(key, req.need(key));
                }
                return null;
            }
        });
        s.on("customer/v1/discovery.json", req -> {
            Store st = store(s);
            JsonObject data = new JsonObject();
            JsonArray banner = new JsonArray();
            synchronized (s.banners) {
                for (JsonObject b : s.banners) {
                    JsonObject item = new JsonObject();
                    item.add("key", b.get("key"));
                    banner.add(item);
                }
            }
            data.add("banner", banner);
            BigDecimal amount = BigDecimal.ZERO;
            int count;
            synchronized (st) {
                for (Application a : st.applications) {
                    amount = amount.add(new BigDecimal(a.loanMoney));
                }
                count = st.applications.size();
            }
            int managers = 0;
            for (User u : s.users.values()) {
                managers += u.userType == 2 ? 1 : 0;
            }
            JsonObject figures = new JsonObject();
            figures.addProperty("loansAmt", amount.toPlainString() + "万");
            figures.addProperty("loansCnt", String.valueOf(count));
            figures.addProperty("managerNum", String.valueOf(managers));
            data.add("realTimeData", figures);
            for (String tile : new String[] {"carELoan", "eCarLoan", "cydLoan"}) {
                if (s.productTiles.containsKey(tile)) {
                    data.add(tile, s.productTiles.get(tile).deepCopy());
                }
            }
            JsonArray news = new JsonArray();
            synchronized (s.news) {
                for (int i = s.news.size() - 1; i >= 0; i--) {
                    JsonObject n = new JsonObject();
                    n.add("newsId", s.news.get(i).get("newsId"));
                    n.add("title", s.news.get(i).get("title"));
                    n.add("count", s.news.get(i).get("quantity"));
                    news.add(n);
                }
            }
            data.add("news", news);
            return data;
        });
        s.on("gold/v1/goldBanner.json", req -> {
            User u = s.user(req);
            Store st = store(s);
            synchronized (st) {
                JsonArray banner = new JsonArray();
                for (JsonObject b : st.goldBanners) {
                    banner.add(b.deepCopy());
                }
                JsonObject data = new JsonObject();
                data.add("banner", banner);
                data.addProperty("shareUrl", req.baseUrl + "view/gold/openAccount.html?ref=" + u.uid);
                return data;
            }
        });
        s.on("gold/v1/goldAccountData.json", req -> {
            User u = s.user(req);
            Store st = store(s);
            synchronized (st) {
                JsonArray yes = new JsonArray(), not = new JsonArray();
                for (JsonObject a : st.gold) {
                    if (u.phone.equals(a.get("manager").getAsString())) {
                        JsonObject item = a.deepCopy();
                        item.remove("manager");
                        item.remove("opened");
                        (a.get("opened").getAsBoolean() ? yes : not).add(item);
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("yesOpenCount", yes.size());
                data.addProperty("notOpenCount", not.size());
                data.add("yesOpen", yes);
                data.add("notOpen", not);
                return data;
            }
        });
        s.on("v1/user/queryMyCManager.json", req -> {
            User u = s.user(req);
            List<JsonObject> all = warriors(s, u, null);
            String page = req.str("page");
            if (page == null) {
                return all;
            }
            int size = Integer.parseInt(req.need("pageSize"));
            int from = Math.max(0, (Integer.parseInt(page) - 1) * size);
            return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
        });
        s.on("v1/user/queryMySaleManByPhone.json", req -> warriors(s, s.user(req), req.need("key")));
        s.on("v1/user/queryMySaleManByName.json", req -> warriors(s, s.user(req), req.need("key")));
        s.on("v1/user/querySaleManagerByPhone.json", req -> {
            User u = s.user(req);
            User master = s.users.get(req.need("key"));
            if (master == null || master.userType != 2 || master.phone.equals(u.phone)) {
                throw new Refusal(0, "未找到该纳鑫达人");
            }
            JsonObject data = new JsonObject();
            data.addProperty("uid", master.uid);
            data.addProperty("name", master.userName);
            data.addProperty("phone", master.phone);
            data.addProperty("icon", Mine.profile(s, master.phone).iconPath);
            return data;
        });
        s.on("v1/user/addSaleManager.json", req -> {
            User u = s.user(req);
            User master = s.users.get(req.need("key"));
            if (master == null || master.userType != 2) {
                throw new Refusal(0, "该手机号不是信贷经理");
            }
            if (master.phone.equals(u.phone)) {
                throw new Refusal(0, "不能添加自己为达人");
            }
            Mine.Profile p = Mine.profile(s, u.phone);
            if (String.valueOf(master.uid).equals(p.managerId)) {
                throw new Refusal(0, "已是您的达人");
            }
            p.managerId = String.valueOf(master.uid);
            return master.uid;
        });
        s.on("partner/v1/terminate.json", req -> {
            User u = s.user(req);
            User warrior = byUid(s, req.need("id"));
            Mine.Profile p = Mine.profile(s, warrior.phone);
            if (!String.valueOf(u.uid).equals(p.managerId)) {
                throw new Refusal(0, "未与该用户合作");
            }
            p.managerId = null;
            p.plan = null;
            return null;
        });
        s.on("partner/v1/querySetCommissionPlan.json", req -> {
            User w = warriorOf(s, s.user(req), req.need("id"));
            return planForm(store(s), Mine.profile(s, w.phone).plan);
        });
        s.on("partner/v1/queryBatchSetCommissionPlan.json", req -> {
            s.user(req);
            return planForm(store(s), null);
        });
        s.on("partner/v1/setCommissionPlan.json", req -> {
            User w = warriorOf(s, s.user(req), req.need("uid"));
            Mine.profile(s, w.phone).plan = plan(store(s), req);
            return null;
        });
        s.on("partner/v1/batchSetCommissionPlan.json", req -> {
            User u = s.user(req);
            List<User> to = new ArrayList<>();
            if ("1".equals(req.str("isAll"))) {
                for (JsonObject w : warriors(s, u, null)) {
                    to.add(byUid(s, w.get("uid").getAsString()));
                }
            } else if (req.data.has("uids") && req.data.get("uids").isJsonArray()) {
                for (JsonElement id : req.data.getAsJsonArray("uids")) {
                    to.add(warriorOf(s, u, id.getAsString()));
                }
            }
            if (to.isEmpty()) {
                throw new Refusal(0, "请选择战士");
            }
            JsonObject plan = plan(store(s), req);
            for (User w : to) {
                Mine.profile(s, w.phone).plan = plan.deepCopy();
            }
            return null;
        });
        s.on("redEnvelope/v1/redEnvelopeSquare.json", req -> {
            User u = s.user(req);
            int pageNo = Integer.parseInt(req.need("pageNo"));
            int pageSize = Integer.parseInt(req.need("pageSize"));
            JsonArray page = new JsonArray();
            synchronized (s.redEnvelopes) {
                for (int i = s.redEnvelopes.size() - 1 - (pageNo - 1) * pageSize; i >= 0 && page.size() < pageSize; i--) {
                    JsonObject p = s.redEnvelopes.get(i);
                    int status = status(p);
                    JsonObject item = p.deepCopy();
                    item.remove("grabs");
                    item.addProperty("status", status);
                    item.addProperty("statusStr", status == 1 ? "未开始" : status == 2 ? "进行中" : "已结束");
                    item.addProperty("canReceiveNum", status == 3 ? 0 : canReceive(p, u));
                    page.add(item);
                }
            }
            return page;
        });
        s.on("redEnvelope/v1/redEnvelopeDetails.json", req -> {
            User u = s.user(req);
            synchronized (s.redEnvelopes) {
                return detail(packet(s, req.need("redEnvelopeId")), u, null);
            }
        });
        s.on("redEnvelope/v1/grapRedEnvelope.json", req -> {
            User u = s.user(req);
            synchronized (s.redEnvelopes) {
                JsonObject p = packet(s, req.need("redEnvelopeId"));
                int status = status(p);
                if (status == 1) {
                    throw new Refusal(0, "红包暂未开放");
                }
                if (status == 3) {
                    throw new Refusal(0, "红包已抢完");
                }
                if (canReceive(p, u) == 0) {
                    throw new Refusal(0, "您已领取过该红包");
                }
                if (!String.valueOf(grabbed(p, u) + 1).equals(req.need("index"))) {
                    throw new Refusal(0, "请刷新后再领取");
                }
                JsonArray grabs = grabs(p);
                int left = p.get("canReceiveNum").getAsInt();
                BigDecimal rest = money(p);
                for (JsonElement g : grabs) {
                    rest = rest.subtract(g.getAsJsonObject().get("money").getAsBigDecimal());
                }
                BigDecimal share = left == 1 ? rest : rest.divide(BigDecimal.valueOf(left), 2, RoundingMode.DOWN);
                JsonObject grab = new JsonObject();
                grab.addProperty("phone", u.phone);
                grab.addProperty("userName", u.userName);
                grab.addProperty("userIcon", Mine.profile(s, u.phone).iconPath);
                grab.addProperty("money", share.toPlainString());
                grab.addProperty("receiveTime", time(System.currentTimeMillis()));
                grabs.add(grab);
                p.addProperty("canReceiveNum", left - 1);
                return detail(p, u, share.toPlainString());
            }
        });
    }

    /** The warrior of that uid, refused unless the user is the warrior's master. */
    private static User warriorOf(StubServer s, User master, String uid) {
        User w = byUid(s, uid);
        if (!String.valueOf(master.uid).equals(Mine.profile(s, w.phone).managerId)) {
            throw new Refusal(0, "未与该用户合作");
        }
        return w;
    }

    /** The form to set a plan: the catalogue's rates and limits, with the current plan's choices. */
    private static JsonObject planForm(Store st, JsonObject plan) {
        JsonObject form = new JsonObject();
        JsonArray rates = new JsonArray();
        synchronized (st) {
            for (JsonElement r : st.rates) {
                if (!rates.contains(r.getAsJsonObject().get("commissionRate"))) {
                    rates.add(r.getAsJsonObject().get("commissionRate"));
                }
            }
            form.add("ycxtcCommissionInit", st.rates.deepCopy());
        }
        form.add("lendingRateRangeForDisplay", rates);
        form.add("lendingRateRangeForSelected", plan == null ? new JsonArray() : plan.get("lendingRateRange"));
        form.addProperty("zxfCommissionRate", plan == null ? "0" : plan.get("zxfCommissionRate").getAsString());
        form.add("ycxtcCommission", plan == null ? new JsonArray() : plan.get("ycxtcCommission"));
        form.add("cltcCommission", plan == null ? new JsonArray() : plan.get("cltcCommission"));
        return form;
    }

    /** A plan as sent, checked against the catalogue's limits, as the warrior will read it. */
    private static JsonObject plan(Store st, StubServer.Req req) {
        JsonObject plan = new JsonObject();
        // Sent in hundredths of a percent (150 = 1.5%), read back as a fraction like the other rates.
        try {
            plan.addProperty("zxfCommissionRate", new BigDecimal(req.need("zxfCommissionRate"))
                .divide(BigDecimal.valueOf(10000)).stripTrailingZeros().toPlainString());
        } catch (NumberFormatException e) {
            throw new Refusal(0, "请输入咨询费支付比率");
        }
        plan.add("lendingRateRange", req.data.has("lendingRateRange") ? req.data.get("lendingRateRange") : new JsonArray());
        plan.add("ycxtcCommission", req.data.has("ycxtcCommission") ? req.data.get("ycxtcCommission") : new JsonArray());
        plan.add("cltcCommission", req.data.has("cltcCommission") ? req.data.get("cltcCommission") : new JsonArray());
        if (plan.getAsJsonArray("lendingRateRange").size() == 0) {
            throw new Refusal(0, "最少选择一个借款利率");
        }
        for (JsonElement e : plan.getAsJsonArray("ycxtcCommission")) {
            JsonObject y = e.getAsJsonObject();
            if (Double.parseDouble(y.get("rtnPointFilled").getAsString()) > Double.parseDouble(y.get("rtnPointLimit").getAsString())) {
                throw new Refusal(0, "一次性返还点数不能超过" + y.get("rtnPointLimit").getAsString());
            }
        }
        plan.addProperty("isVisible", "0");
        for (String shown : new String[] {"zxfCommissionRateIsVisble", "ycxtcCommissionIsVisble", "cltcCommissionIsVisble"}) {
            plan.addProperty(shown, "0");
        }
        return plan;
    }

    /** The user's warriors (users whose master the user is), those whose phone or name holds key. */
    private static List<JsonObject> warriors(StubServer s, User master, String key) {
        List<User> found = new ArrayList<>();
        for (User w : s.users.values()) {
            Mine.Profile p = Mine.profile(s, w.phone);
            if (String.valueOf(master.uid).equals(p.managerId)
                && (key == null || w.phone.contains(key) || w.userName != null && w.userName.contains(key))) {
                found.add(w);
            }
        }
        found.sort((a, b) -> Integer.compare(a.uid, b.uid));
        List<JsonObject> list = new ArrayList<>();
        for (User w : found) {
            Mine.Profile p = Mine.profile(s, w.phone);
            JsonObject item = new JsonObject();
            item.addProperty("uid", String.valueOf(w.uid));
            item.addProperty("name", w.userName);
            item.addProperty("phone", w.phone);
            item.addProperty("guaranteeLoginName", w.phone);
            item.addProperty("icon", p.iconPath);
            item.addProperty("isNewApply", "0");
            item.addProperty("set", p.plan != null);
            item.addProperty("commissionDesc", p.plan == null ? "未设置提成" : "已设置提成");
            list.add(item);
        }
        return list;
    }

    private static boolean within(String value, String low, String high) {
        try {
            double v = Double.parseDouble(value);
            return v >= Double.parseDouble(low) && v <= Double.parseDouble(high);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static User byUid(StubServer s, String uid) {
        for (User u : s.users.values()) {
            if (String.valueOf(u.uid).equals(uid)) {
                return u;
            }
        }
        throw new Refusal(0, "用户不存在");
    }

    private static JsonObject packet(StubServer s, String id) {
        for (JsonObject p : s.redEnvelopes) {
            if (p.get("envelopeId").getAsString().equals(id)) {
                return p;
            }
        }
        throw new Refusal(0, "红包不存在");
    }

    private static JsonArray grabs(JsonObject p) {
        if (!p.has("grabs")) {
            p.add("grabs", new JsonArray());
        }
        return p.getAsJsonArray("grabs");
    }

    private static BigDecimal money(JsonObject p) {
        return p.has("money") ? p.get("money").getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** 1 not yet open, 2 open, 3 ended (time over or none left). */
    private static int status(JsonObject p) {
        String now = time(System.currentTimeMillis());
        String start = p.has("startTime") ? p.get("startTime").getAsString() : "";
        String end = p.has("endTime") ? p.get("endTime").getAsString() : "9999";
        return now.compareTo(start) < 0 ? 1 : now.compareTo(end) > 0 || p.get("canReceiveNum").getAsInt() <= 0 ? 3 : 2;
    }

    private static int grabbed(JsonObject p, User u) {
        int n = 0;
        for (JsonElement g : grabs(p)) {
            n += u.phone.equals(g.getAsJsonObject().get("phone").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** Packets left for the user: one per user while any are left. */
    private static int canReceive(JsonObject p, User u) {
        return grabbed(p, u) > 0 ? 0 : Math.max(0, p.get("canReceiveNum").getAsInt());
    }

    /** A packet as the user sees it: 1 can grab, 2 grabbed (with the money got), 3 ended. */
    private static JsonObject detail(JsonObject p, User u, String got) {
        BigDecimal had = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonElement e : grabs(p)) {
            JsonObject g = e.getAsJsonObject();
            if (u.phone.equals(g.get("phone").getAsString())) {
                had = had.add(g.get("money").getAsBigDecimal());
            }
            JsonObject row = g.deepCopy();
            row.remove("phone");
            list.add(row);
        }
        int mine = grabbed(p, u);
        int status = status(p);
        JsonObject data = new JsonObject();
        data.add("envelopeId", p.get("envelopeId"));
        data.add("typeName", p.get("typeName"));
        data.add("pic", p.get("pic"));
        data.add("title", p.get("title"));
        data.addProperty("detailStatus", status == 2 && canReceive(p, u) > 0 ? 1 : mine > 0 && status != 3 ? 2 : 3);
        data.addProperty("maxCount", p.has("maxCount") ? p.get("maxCount").getAsInt() : p.get("canReceiveNum").getAsInt() + list.size());
        data.addProperty("money", money(p).toPlainString());
        data.addProperty("userHadReceiveMoney", got != null ? got : mine > 0 ? had.toPlainString() : "");
        data.addProperty("userCanReceiveCount", "1");
        data.addProperty("userHadReceiveCount", String.valueOf(mine));
        data.addProperty("index", mine + 1);
        data.add("receiveDetails", list);
        return data;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
