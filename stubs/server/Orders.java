/*
 * Part of the server's replacement (see StubServer): the orders of a manager. The products that
 * can be ordered (getAllProduct), the order list by tab (drafts, submitted), product and date
 * range, with paging (getOrderList), the search by name or phone (searchOrders), deleting a draft
 * (deleteOrder with an orderId; the car loan's draft deletion by id is passed on to CarLoan), an
 * order's details (getOrderInfo, and loanDetailV2 for one opened from a message), the lending
 * rates it may be confirmed at and its confirmation (queryLendingRateRangeForConfirm, confirmLoan),
 * its supplementary data (queryFkConditionMsg, queryAdditionalInfo, addAdditionInfo), its bank
 * accounts (queryBankCode, queryBankInfo, saveBankInfo) with the city list of a province
 * (district/getCityList), and a locked customer's details with the commission change a salesman
 * asks for and the master confirms (applyBALoanDetails, chgCommissionRate, confirmCommissionRate).
 * Orders come into the store through put (the parts' submit endpoints, or tests), locks through
 * lock; products, banks and cities through addProduct, addBank and addCity.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.StubServer.Refusal;
import server.StubServer.Req;
import server.StubServer.User;

public final class Orders {

    /** Order status names by listTag; "1" is a draft, from "3" on the order was submitted. */
    private static final String[] STATES = {"", "待推送", "审核拒绝", "提交预约", "预约成功", "等待打款", "已打款", "关闭订单"};

    /** One server's orders, products, banks and cities. */
    public static final class Store {
        public final Map<String, JsonObject> orders = new LinkedHashMap<>();
        public final List<JsonObject> products = new ArrayList<>();
        public final List<JsonObject> banks = new ArrayList<>();
        public final Map<String, JsonArray> cities = new LinkedHashMap<>();
        /** Customers a master (达人) locked for a salesman, by id, with their commission rates. */
        public final Map<Integer, JsonObject> locks = new LinkedHashMap<>();
        int nextId = 1;
    }

    private Orders() {
    }

    public static Store of(StubServer s) {
        return s.part(Store.class, Store::new);
    }

    /** Adds a product that orders can be made for (productType "2": a dynamic order form). */
    public static void addProduct(StubServer s, String productId, String productName, String productType, String introduction) {
        JsonObject p = new JsonObject();
        p.addProperty("productId", productId);
        p.addProperty("productName", productName);
        p.addProperty("productType", productType);
        p.addProperty("introduction", introduction);
        Store st = of(s);
        synchronized (st) {
            st.products.add(p);
        }
    }

    public static void addBank(StubServer s, String code, String name) {
        Store st = of(s);
        synchronized (st) {
            st.banks.add(pair(code, name));
        }
    }

    /** Adds a region under its parent's code: a province under "", a city under its province, a district under its city. */
    public static void addCity(StubServer s, String provinceCode, String code, String name) {
        Store st = of(s);
        synchronized (st) {
            st.cities.computeIfAbsent(provinceCode, k -> new JsonArray()).add(pair(code, name));
        }
    }

    /**
     * Puts an order of a user into the store, created today, and answers it (its fields may be
     * changed further: createTime yyyy-MM-dd, rates, informationFee, lendRate, deadline ...).
     * listTag "1" makes a draft, "3" a submitted order, "4" one approved and waiting for the
     * manager's confirmation.
     */
    public static JsonObject put(StubServer s, String ownerPhone, String productId, String customerName,
                                 String customerPhone, String amount, String period, String listTag) {
        Store st = of(s);
        JsonObject o = new JsonObject();
        synchronized (st) {
            String type = null;
            for (JsonObject p : st.products) {
                if (p.get("productId").getAsString().equals(productId)) {
                    type = p.get("productType").getAsString();
                    o.add("loanType", p.get("productName"));
                }
            }
            o.addProperty("orderId", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + (1000 + st.nextId++) + "ddt");
            o.addProperty("owner", ownerPhone);
            o.addProperty("productId", productId);
            o.addProperty("productType", type);
            o.addProperty("customerName", customerName);
            o.addProperty("customerPhone", customerPhone);
            o.addProperty("amount", amount);
            o.addProperty("period", period);
            o.addProperty("listTag", listTag);
            o.addProperty("pushType", "0");
            o.addProperty("createTime", day(Calendar.getInstance()));
            o.add("rates", new JsonArray());
            st.orders.put(o.get("orderId").getAsString(), o);
        }
        User u = s.users.get(ownerPhone);
        if (u != null && "1".equals(listTag)) {
            u.uncommittedLoans++;
        }
        return o;
    }

    /**
     * Puts in a customer a master locked for a salesman, at the commission rates (in %) the master
     * gets (external) and the salesman's team keeps (internal); answers its id.
     */
    public static int lock(StubServer s, String masterPhone, String salesmanPhone, String name, String cardNo,
                           String plateNo, String external, String internal) {
        Store st = of(s);
        synchronized (st) {
            int id = st.nextId++;
            JsonObject l = new JsonObject();
            l.addProperty("master", masterPhone);
            l.addProperty("salesman", salesmanPhone);
            l.addProperty("name", name);
            l.addProperty("cardNo", cardNo);
            l.addProperty("plateNo", plateNo);
            l.addProperty("statusStr", "已锁定");
            l.addProperty("salesmanPhone", salesmanPhone);
            l.addProperty("commissionStatus", "2");
            l.addProperty("externalCommissionRate", external);
            l.addProperty("internalCommissionRate", internal);
            st.locks.put(id, l);
            return id;
        }
    }

    static void register(final StubServer s) {
        final Store st = of(s);
        s.on("loanList/v1/getAllProduct.json", req -> {
            // The app asks with a plain GET, without its session.
            JsonArray out = new JsonArray();
            synchronized (st) {
                for (JsonObject p : st.products) {
                    out.add(p.deepCopy());
                }
            }
            return out;
        });
        s.on("loanList/v1/getOrderList.json", req -> {
            User u = s.user(req);
            int pageNo = number(req, "pageNo");
            int pageSize = number(req, "pageSize");
            boolean drafts = "1".equals(req.need("listTag"));
            List<JsonObject> hits = new ArrayList<>();
            int uncommitted = 0;
            synchronized (st) {
                for (JsonObject o : st.orders.values()) {
                    boolean draft = "1".equals(text(o, "listTag"));
                    if (!text(o, "owner").equals(u.phone)) {
                        continue;
                    }
                    uncommitted += draft ? 1 : 0;
                    if (draft == drafts && of(req, o) && inRange(req, o)) {
                        hits.add(0, o);
                    }
                }
                hits.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
                List<JsonObject> page = new ArrayList<>();
                for (int i = (pageNo - 1) * pageSize; i < Math.min(hits.size(), pageNo * pageSize); i++) {
                    page.add(hits.get(i));
                }
                JsonObject data = list(page);
                data.addProperty("unCommitedLoanCount", String.valueOf(uncommitted));
                return data;
            }
        });
        s.on("loanList/v1/searchOrders.json", req -> {
            User u = s.user(req);
            String key = req.need("searchKey");
            // Type "2" looks for the borrower; the others (the warrior, the customer manager) for
            // who made the order.
            boolean borrower = "2".equals(req.str("searchType"));
            List<JsonObject> hits = new ArrayList<>();
            synchronized (st) {
                for (JsonObject o : st.orders.values()) {
                    boolean match = borrower ? key.equals(text(o, "customerName")) || key.equals(text(o, "customerPhone"))
                        : key.equals(u.userName) || key.equals(u.phone);
                    if (text(o, "owner").equals(u.phone) && match && of(req, o) && inRange(req, o)) {
                        hits.add(0, o);
                    }
                }
                return list(hits);
            }
        });
        final StubServer.Handler carLoanDrafts = s.handler("loanList/v1/deleteOrder.json");
        s.on("loanList/v1/deleteOrder.json", req -> {
            if (req.str("orderId") == null && carLoanDrafts != null) {
                return carLoanDrafts.handle(req);
            }
            User u = s.user(req);
            synchronized (st) {
                JsonObject o = owned(st, u, req.need("orderId"));
                if (!"1".equals(text(o, "listTag"))) {
                    throw new Refusal(0, "只能删除草稿");
                }
                st.orders.remove(text(o, "orderId"));
                u.uncommittedLoans = Math.max(0, u.uncommittedLoans - 1);
            }
            return null;
        });
        s.on("loanList/v1/getOrderInfo.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                return detail(owned(st, u, req.need("orderId")));
            }
        });
        s.on("v1/submittedList/loanDetailV2.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                JsonObject o = owned(st, u, req.need("id"));
                JsonObject data = new JsonObject();
                data.add("loanTitleDTO", copy(o, "id", "orderId", "createTime", "createTime"));
                data.getAsJsonObject("loanTitleDTO").addProperty("flowId", STATES[Integer.parseInt(text(o, "listTag"))]);
                data.add("loanUserInfoDTO", copy(o, "customerName", "customerName", "mobilePhone", "customerPhone", "idCard", "idCard"));
                data.add("loanInfoDTO", copy(o, "loanKind", "loanType", "loanPeriod", "period", "applyMoney", "amount", "loanMoney", "loanMoney"));
                data.add("loanCarInfoDTO", copy(o, "vehicleSeries", "vehicleSeries", "vehicleNumber", "vehicleNumber",
                    "carBodyNum", "carBodyNum", "engineNumber", "engineNumber"));
                data.add("repayInfo", repayments(o));
                return data;
            }
        });
        s.on("partner/v1/queryLendingRateRangeForConfirm.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                JsonArray rates = owned(st, u, req.need("key")).getAsJsonArray("rates");
                if (rates.size() == 0) {
                    throw new Refusal(0, "暂无可选利率");
                }
                return rates.deepCopy();
            }
        });
        s.on("v1/borrowerAudit/confirmLoan.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                JsonObject o = owned(st, u, req.need("loanId"));
                if (!"4".equals(text(o, "listTag"))) {
                    throw new Refusal(0, "该单子当前不能确认");
                }
                if ("2".equals(req.str("pushType"))) {
                    String rate = req.need("lendRate");
                    boolean offered = false;
                    for (JsonElement r : o.getAsJsonArray("rates")) {
                        offered |= r.getAsString().equals(rate);
                    }
                    if (!offered) {
                        throw new Refusal(0, "利率不在可选范围内");
                    }
                    o.addProperty("lendRate", rate);
                }
                if (req.str("poundage") != null) {
                    o.addProperty("informationFee", req.str("poundage"));
                }
                o.addProperty("listTag", "5");
                o.addProperty("confirmTime", day(Calendar.getInstance()));
                String contract = "借款合同 " + text(o, "orderId") + "\n借款人: " + text(o, "customerName") + "\n金额: "
                    + text(o, "amount") + "元, " + text(o, "period") + "期";
                o.addProperty("contractUrl", s.store(req, contract.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            }
            return null;
        });
        s.on("lockloan/v1/applyBALoanDetails.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                JsonObject l = locked(st, req.need("id"), u, "master", "salesman").deepCopy();
                String card = text(l, "cardNo");
                if ("M".equals(req.str("mask")) && card.length() > 8) {
                    l.addProperty("cardNo", card.substring(0, 4) + card.substring(4, card.length() - 4).replaceAll(".", "*")
                        + card.substring(card.length() - 4));
                }
                return l;
            }
        });
        s.on("lockloan/v1/chgCommissionRate.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                JsonObject l = locked(st, req.need("id"), u, "salesman", null);
                for (String side : new String[]{"external", "internal"}) {
                    String rate = req.need(side + "CommissionRate");
                    if (!rate.matches("\\d+(\\.\\d+)?") || Double.parseDouble(rate) > 5) {
                        throw new Refusal(0, "佣金比率须在0到5之间");
                    }
                    l.addProperty(side + "CommissionRateUnconfirmed", rate);
                }
                l.addProperty("commissionStatus", "1");
            }
            return null;
        });
        s.on("lockloan/v1/confirmCommissionRate.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                JsonObject l = locked(st, req.need("id"), u, "master", null);
                if (!"1".equals(text(l, "commissionStatus"))) {
                    throw new Refusal(0, "没有待确认的佣金调整");
                }
                for (String side : new String[]{"external", "internal"}) {
                    l.add(side + "CommissionRate", l.remove(side + "CommissionRateUnconfirmed"));
                }
                l.addProperty("commissionStatus", "2");
            }
            return null;
        });
        // Supplementary data of a submitted order: the loan conditions to meet (set by the server's
        // staff as fkCondition), the collateral, contract and condition photos. The app asks for
        // these with plain GETs, without its session: the order's id names the order.
        s.on("borrowerRegular/v1/queryFkConditionMsg.json", req -> {
            synchronized (st) {
                JsonElement condition = owned(st, s.sessionUser(req), req.need("loanId")).get("fkCondition");
                return condition == null ? null : condition.deepCopy();
            }
        });
        s.on("borrowerRegular/v1/queryAdditionalInfo.json", req -> {
            synchronized (st) {
                JsonObject o = owned(st, s.sessionUser(req), req.need("loanId"));
                JsonObject info = o.has("additional") ? o.getAsJsonObject("additional").deepCopy() : new JsonObject();
                info.addProperty("loanId", text(o, "orderId"));
                for (String block : new String[]{"collateralInfoDTO", "contractInfoDTO", "fkConditionInfoDTO"}) {
                    if (!info.has(block)) {
                        info.add(block, new JsonObject());
                    }
                }
                if (!info.getAsJsonObject("fkConditionInfoDTO").has("fkAdditionalMedias")) {
                    info.getAsJsonObject("fkConditionInfoDTO").add("fkAdditionalMedias", new JsonArray());
                }
                return info;
            }
        });
        s.on("borrowerRegular/v1/addAdditionInfo.json", req -> {
            synchronized (st) {
                JsonObject o = owned(st, s.sessionUser(req), req.need("loanId"));
                JsonObject collateral = object(req.data.get("collateralInfoDTO"));
                if (collateral == null || text(collateral, "spareKeyInstruction") == null
                    || text(collateral, "registrationInstruction") == null || size(collateral, "collateralInfoMedias") == 0) {
                    throw new Refusal(0, "请完善押品资料");
                }
                JsonObject fk = object(req.data.get("fkConditionInfoDTO"));
                if (o.has("fkCondition") && (fk == null || size(fk, "fkAdditionalMedias") == 0)) {
                    throw new Refusal(0, "请上传放款条件资料");
                }
                JsonObject info = new JsonObject();
                for (String block : new String[]{"collateralInfoDTO", "contractInfoDTO", "fkConditionInfoDTO"}) {
                    info.add(block, object(req.data.get(block)));
                }
                o.add("additional", info);
                o.addProperty("pushType", "1");
            }
            return null;
        });
        s.on("loanList/v1/queryBankCode.json", req -> {
            s.user(req);
            synchronized (st) {
                return list(st.banks, null);
            }
        });
        s.on("loanList/v1/queryBankInfo.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                JsonElement bank = owned(st, u, req.need("id")).get("bank");
                return bank == null ? null : bank.deepCopy();
            }
        });
        s.on("loanList/v1/saveBankInfo.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                JsonObject o = owned(st, u, req.need("loanId"));
                JsonObject bank = new JsonObject();
                bank.addProperty("loanId", text(o, "orderId"));
                for (String side : new String[]{"collect", "payment"}) {
                    if ("payment".equals(side) && !"0".equals(req.need("paymentInfoStatus"))) {
                        break;
                    }
                    for (String f : new String[]{"BankAccount", "BankAccountName", "BankAddress", "BankBranchName", "BankName", "PhoneNumber"}) {
                        bank.addProperty(side + f, req.need(side + f));
                    }
                    if (list(st.banks, req.str(side + "BankName")).size() == 0) {
                        throw new Refusal(0, "开户行不正确");
                    }
                }
                bank.addProperty("paymentInfoStatus", Integer.parseInt(req.need("paymentInfoStatus")));
                o.add("bank", bank);
            }
            return null;
        });
        // The regions under a code: the provinces under an empty code, then a province's cities, a city's districts.
        s.on("v1/district/getCityList.json", req -> {
            synchronized (st) {
                JsonArray cities = st.cities.get(req.str("code") == null ? "" : req.str("code"));
                if (cities == null) {
                    throw new Refusal(0, "暂无该省的城市");
                }
                return cities.deepCopy();
            }
        });
    }

    /** The detail page: the head, the loan, the repayments once confirmed; the button the order's state calls for. */
    private static JsonObject detail(JsonObject o) {
        String tag = text(o, "listTag");
        JsonObject data = new JsonObject();
        data.addProperty("buttonProperty", "4".equals(tag) ? "1" : "5".equals(tag) || "6".equals(tag)
            ? (o.has("bank") ? "2" : "4") : "3".equals(tag) && "0".equals(text(o, "pushType")) ? "3" : "0");
        data.add("contractUrl", o.get("contractUrl"));
        JsonArray sections = new JsonArray();
        sections.add(section("单子信息", "单子编号", text(o, "orderId"), "申请时间", text(o, "createTime"),
            "当前状态", STATES[Integer.parseInt(tag)]));
        sections.add(section("借款信息", "客户姓名", text(o, "customerName"), "借款类型", text(o, "loanType"),
            "申请金额", text(o, "amount") + "元", "借款期限", text(o, "period") + "期"));
        JsonObject repay = section("还款明细（管理费以平台实收为准）");
        repay.add("extraUnit", repayments(o));
        sections.add(repay);
        data.add("arrayData", sections);
        JsonObject extra = new JsonObject();
        extra.add("userName", o.get("customerName"));
        extra.add("loanQuota", o.get("amount"));
        extra.add("deadlineStr", o.get("deadline"));
        extra.add("loanType", o.get("loanType"));
        extra.add("loanPeriod", o.get("period"));
        extra.add("informationFee", o.get("informationFee"));
        extra.add("lendRate", o.get("lendRate"));
        extra.add("updateTime", o.get("createTime"));
        data.add("extraData", extra);
        return data;
    }

    /** Equal monthly repayments of the amount with the lending rate from the month after confirmation; null before it. */
    private static JsonArray repayments(JsonObject o) {
        if (!o.has("confirmTime")) {
            return null;
        }
        JsonArray rows = new JsonArray();
        int n = Integer.parseInt(text(o, "period"));
        double rate = o.has("lendRate") ? Double.parseDouble(text(o, "lendRate")) : 0;
        double each = Double.parseDouble(text(o, "amount")) * (1 + rate / 100) / n;
        Calendar due = Calendar.getInstance();
        try {
            due.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text(o, "confirmTime")));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 1; i <= n; i++) {
            due.add(Calendar.MONTH, 1);
            JsonObject row = new JsonObject();
            row.addProperty("period", String.valueOf(i));
            row.addProperty("needRepayDate", day(due));
            row.addProperty("needRepayMoney", String.format(Locale.US, "%.2f", each));
            row.addProperty("status", "未还");
            rows.add(row);
        }
        return rows;
    }

    /** The order's fields under other names: pairs of (answer name, order field). */
    private static JsonObject copy(JsonObject o, String... namesAndFields) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < namesAndFields.length; i += 2) {
            out.add(namesAndFields[i], o.get(namesAndFields[i + 1]));
        }
        return out;
    }

    private static JsonObject section(String title, String... labelsAndValues) {
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        JsonArray units = new JsonArray();
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            JsonObject unit = new JsonObject();
            unit.addProperty("label", labelsAndValues[i]);
            unit.addProperty("value", labelsAndValues[i + 1]);
            units.add(unit);
        }
        section.add("units", units);
        return section;
    }

    /** Rows as the order list shows them: a header and three label/value rows. */
    private static JsonObject list(List<JsonObject> orders) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"orderId", "productId", "productType", "listTag", "pushType"}) {
                row.add(key, o.get(key));
            }
            JsonObject header = new JsonObject();
            header.add("customerName", o.get("customerName"));
            header.add("createTime", o.get("createTime"));
            row.add("header", header);
            JsonArray bodys = new JsonArray();
            String[] body = {"申请金额", text(o, "amount") + "元", "借款期限", text(o, "period") + "期",
                "单子状态", STATES[Integer.parseInt(text(o, "listTag"))]};
            for (int i = 0; i < body.length; i += 2) {
                JsonObject b = new JsonObject();
                b.addProperty("bodyName", body[i]);
                b.addProperty("bodyValue", body[i + 1]);
                bodys.add(b);
            }
            row.add("bodys", bodys);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("loanListContents", rows);
        return data;
    }

    /** The pairs, or only those of the code given. */
    private static JsonArray list(List<JsonObject> pairs, String code) {
        JsonArray out = new JsonArray();
        for (JsonObject p : pairs) {
            if (code == null || code.equals(text(p, "code"))) {
                out.add(p.deepCopy());
            }
        }
        return out;
    }

    /** Whether the order is of the product the request names (all when it names none). */
    private static boolean of(Req req, JsonObject o) {
        String id = req.str("productId");
        return id == null || id.isEmpty() || id.equals(text(o, "productId"));
    }

    /** Whether the order was created within the request's startTime..endTime (yyyy-MM-dd, both included). */
    private static boolean inRange(Req req, JsonObject o) {
        String start = req.str("startTime");
        String end = req.str("endTime");
        String created = text(o, "createTime");
        return (start == null || start.isEmpty() || created.compareTo(start) >= 0)
            && (end == null || end.isEmpty() || created.compareTo(end) <= 0);
    }

    /** The order of the id, refused when a user is given and it is not theirs. */
    private static JsonObject owned(Store st, User u, String orderId) {
        JsonObject o = st.orders.get(orderId);
        if (o == null) {
            throw new Refusal(0, "单子不存在");
        }
        if (u != null && !text(o, "owner").equals(u.phone)) {
            throw new Refusal(0, "无权查看该单子");
        }
        return o;
    }

    /** The lock of the id, when the user is its holder in one of the given roles (master, salesman). */
    private static JsonObject locked(Store st, String id, User u, String role, String otherRole) {
        JsonObject l = null;
        try {
            l = st.locks.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            // none
        }
        if (l == null) {
            throw new Refusal(0, "锁单不存在");
        }
        if (!u.phone.equals(text(l, role)) && (otherRole == null || !u.phone.equals(text(l, otherRole)))) {
            throw new Refusal(0, "无权操作该锁单");
        }
        return l;
    }

    private static int number(Req req, String key) {
        try {
            int n = Integer.parseInt(req.need(key));
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refusal(0, "分页参数不正确");
    }

    private static JsonObject object(JsonElement e) {
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    private static int size(JsonObject o, String list) {
        JsonElement e = o.get(list);
        return e == null || !e.isJsonArray() ? 0 : e.getAsJsonArray().size();
    }

    private static JsonObject pair(String code, String name) {
        JsonObject p = new JsonObject();
        p.addProperty("code", code);
        p.addProperty("name", name);
        return p;
    }

    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
