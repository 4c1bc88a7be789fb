/*
 * Part of the server's replacement (see StubServer): the endpoints of the "mine" part (the user's
 * page and profile, avatar, password and phone change, real-name and institution authentication,
 * the business cities, messages, repayment reminders, colleagues, commission records and
 * withdrawal, feedback). What is kept beside the accounts is in this file's Store, one per server.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import server.StubServer.Refusal;
import server.StubServer.Req;
import server.StubServer.User;

public final class Mine {

    /** What the server keeps of a user beside the account (Account's User). */
    public static class Profile {
        public String iconPath;
        /** SubUserTypeEnum: 0 none, 1 master, 2 warrior, 3 salesman, 4 team manager. */
        public int subUserType;
        /** Real-name authentication: "1" passed, "0" not yet. */
        public String cardState = "0";
        public String cardName;
        public String cardNo;
        public String workCity;
        /** Institution authentication: "1" passed, "0" not yet. */
        public String empStatus = "0";
        public String empNo;
        /** The uid of the master (for a warrior), or null. */
        public String managerId;
        /** The commission plan the master set (SetCommissionPlanV2's data), or null. */
        public JsonObject plan;
        /** The old phone was confirmed by its SMS code (first step of a phone change). */
        boolean oldPhoneChecked;
        /** The repayment reminder (RepaymentReminderJson's data), or null. */
        JsonObject reminder;
        /** The bank account of the last withdrawal (AccountHistoryBean's data), or null. */
        JsonObject account;
    }

    /** One server's data of this part; every change holds its lock. */
    public static class Store {
        final Map<Integer, Profile> profiles = new ConcurrentHashMap<>();
        /** The cities the business works in (cityList). */
        public final List<String> cities = new ArrayList<>();
        /** The institution's staff register by employee number: name, company, role. */
        public final Map<String, String[]> staff = new ConcurrentHashMap<>();
        final List<JsonObject> messages = new ArrayList<>();
        /** Colleague requests: id, from, to (uids), type 1 waiting, 2 agreed. */
        final List<JsonObject> relations = new ArrayList<>();
        /** Colleagues, one entry each way: id, owner, friendId (uids), nickName, phone (the owner's notes). */
        final List<JsonObject> friends = new ArrayList<>();
        /** Commission records: orderId (the record's id), owner, loanId, pair (the linked record), the fields the app lists. */
        final List<JsonObject> funds = new ArrayList<>();
        public final List<JsonObject> feedback = new ArrayList<>();
        int ids;
    }

    /** tradeType of a commission record: 1 withdrawal, 2 red packet, 3 consulting fee, 4 one-time, 5 stock commission. */
    private static final String[] FUND_TYPES = {"", "提现", "红包", "咨询费", "一次性提成", "存量提成"};
    /** The detail page's tables by tradeType: 3 zxf, 4 yjtc, 5 cltc. */
    private static final String[] TABLES = {"", "", "", "zxf", "yjtc", "cltc"};
    /** operateStatus of a commission record. */
    private static final String[] STATES = {"", "待收款", "已收款", "已提现", "待支付", "已支付"};

    private Mine() {
    }

    public static Store store(StubServer s) {
        return s.part(Store.class, Store::new);
    }

    /** The profile of the user with this phone. */
    public static Profile profile(StubServer s, String phone) {
        return profile(s, s.users.get(phone));
    }

    static Profile profile(StubServer s, User u) {
        return store(s).profiles.computeIfAbsent(u.uid, k -> new Profile());
    }

    /** Sends a message to the user (source 1 plain, 2 repayment SMS template, 3 overdue notice, with paramList). */
    public static int addMessage(StubServer s, String phone, String title, String content, String source, JsonObject paramList) {
        Store st = store(s);
        User u = s.users.get(phone);
        JsonObject m = new JsonObject();
        synchronized (st) {
            m.addProperty("id", ++st.ids);
            m.addProperty("owner", u.uid);
            m.addProperty("title", title);
            m.addProperty("content", content);
            m.addProperty("createDate", now());
            m.addProperty("icon", "1".equals(source) ? "1" : "2");
            m.addProperty("status", "1");
            m.addProperty("sign", "系统消息");
            m.addProperty("source", source);
            m.add("paramList", paramList);
            st.messages.add(m);
            unread(st, u);
        }
        return m.get("id").getAsInt();
    }

    /**
     * Books a commission of a loan (tradeType 3 consulting fee, 4 one-time, 5 stock commission):
     * from the company (payer null) it is income received at once; from a payer (the master) it
     * is the payer's expense to pay and the payee's income to receive, linked. Answers the payee's
     * record id.
     */
    public static String addCommission(StubServer s, String payer, String payee, String loanId, int tradeType, String amount) {
        Store st = store(s);
        synchronized (st) {
            JsonObject in = record(st, s.users.get(payee), loanId, tradeType, 1, payer == null ? 2 : 1, amount);
            if (payer != null) {
                JsonObject out = record(st, s.users.get(payer), loanId, tradeType, 2, 4, amount);
                in.add("pair", out.get("orderId"));
                out.add("pair", in.get("orderId"));
            }
            return in.get("orderId").getAsString();
        }
    }

    static void register(final StubServer s) {
        s.on("v1/user/getUserHomePageInfo.json", req -> {
            User u = s.user(req);
            Profile p = profile(s, u);
            JsonObject data = new JsonObject();
            data.addProperty("uid", u.uid);
            data.addProperty("sessionToken", req.token);
            data.addProperty("userType", u.userType);
            data.addProperty("userName", p.cardName != null ? p.cardName : u.userName);
            data.addProperty("userPhone", u.phone);
            data.addProperty("iconPath", p.iconPath);
            data.addProperty("cardState", p.cardState);
            data.addProperty("empStatus", p.empStatus);
            data.addProperty("empNo", p.empNo);
            data.addProperty("unReadCounts", u.unread);
            data.addProperty("subUserType", p.subUserType);
            data.addProperty("managerId", p.managerId);
            int team = 0;
            for (Profile other : store(s).profiles.values()) {
                team += String.valueOf(u.uid).equals(other.managerId) ? 1 : 0;
            }
            data.addProperty("salemanNum", team);
            return data;
        });
        s.on("partner/v1/queryMyCommissionPlan.json", req -> {
            Profile p = profile(s, s.user(req));
            return p.plan == null ? new JsonObject() : p.plan;
        });
        s.on("v1/user/uploadAvatar.json", req -> {
            User u = s.user(req);
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(req.need("avatar"));
            } catch (IllegalArgumentException e) {
                throw new Refusal(0, "图片格式不正确");
            }
            profile(s, u).iconPath = s.store(req, image);
            return null;
        });
        // The password change: the old password first, then the old and the new one.
        s.on("v1/user/updatePasswordNextStep.json", req -> {
            checkPassword(s.user(req), req.need("password"));
            return null;
        });
        s.on("v1/user/updatePassword.json", req -> {
            User u = s.user(req);
            checkPassword(u, req.need("password"));
            String next = req.need("newPassword");
            if (next.length() < 6 || next.length() > 16) {
                throw new Refusal(0, "密码长度应为6-16位");
            }
            u.password = next;
            return null;
        });
        // The phone change: the old phone's code, then the new phone's code.
        s.on("v1/user/sendPhoneCode.json", req -> {
            User u = s.user(req);
            if (!u.phone.equals(req.need("phone"))) {
                throw new Refusal(0, "手机号与当前账号不一致");
            }
            s.newCode(u.phone);
            return null;
        });
        s.on("v1/user/updateUserPhoneNextStep.json", req -> {
            User u = s.user(req);
            checkCode(s, u.phone, req.need("phoneCode"));
            s.smsCodes.remove(u.phone);
            profile(s, u).oldPhoneChecked = true;
            return null;
        });
        s.on("v1/user/sendNewPhoneCode.json", req -> {
            s.user(req);
            String phone = req.need("phone");
            if (s.users.containsKey(phone)) {
                throw new Refusal(0, "该手机号已注册");
            }
            s.newCode(phone);
            return null;
        });
        s.on("v1/user/updateUserPhone.json", req -> {
            User u = s.user(req);
            Profile p = profile(s, u);
            if (!p.oldPhoneChecked) {
                throw new Refusal(0, "请先验证原手机号");
            }
            String phone = req.need("phone");
            checkCode(s, phone, req.need("phoneCode"));
            synchronized (s.users) {
                if (s.users.putIfAbsent(phone, u) != null) {
                    throw new Refusal(0, "该手机号已注册");
                }
                s.users.remove(u.phone);
                for (Map.Entry<String, String> e : s.sessions.entrySet()) {
                    if (e.getValue().equals(u.phone)) {
                        e.setValue(phone);
                    }
                }
                u.phone = phone;
            }
            s.smsCodes.remove(phone);
            p.oldPhoneChecked = false;
            return null;
        });
        // Real-name (key 1) and institution (key 2) authentication.
        s.on("v1/user/authCardNo.json", req -> {
            User u = s.user(req);
            Profile p = profile(s, u);
            String name = req.need("cardName");
            String cardNo = req.need("cardNo").toUpperCase();
            if (!cardNo.matches("\\d{17}[\\dX]")) {
                throw new Refusal(0, "身份证号码不正确");
            }
            String city = req.str("workCity");
            if ("2".equals(req.str("userType")) && (city == null || !store(s).cities.contains(city))) {
                throw new Refusal(0, "请选择展业城市");
            }
            synchronized (store(s)) {
                if ("1".equals(p.cardState)) {
                    throw new Refusal(0, "已完成实名认证");
                }
                for (Profile other : store(s).profiles.values()) {
                    if (cardNo.equals(other.cardNo)) {
                        throw new Refusal(0, "该身份证号已被认证");
                    }
                }
                p.cardName = name;
                p.cardNo = cardNo;
                p.workCity = city;
                p.cardState = "1";
            }
            return null;
        });
        s.on("v1/user/authEmpNo.json", req -> {
            Profile p = profile(s, s.user(req));
            if (!"1".equals(p.cardState)) {
                throw new Refusal(1018, "请先完成实名认证");
            }
            String empNo = req.need("key");
            String[] staff = store(s).staff.get(empNo);
            if (staff == null) {
                throw new Refusal(0, "员工编号不存在");
            }
            if (!staff[0].equals(p.cardName)) {
                throw new Refusal(0, "员工姓名与实名认证信息不一致");
            }
            p.empNo = empNo;
            p.empStatus = "1";
            return null;
        });
        s.on("v1/user/authResult.json", req -> {
            Profile p = profile(s, s.user(req));
            boolean card = "1".equals(req.need("key"));
            if (!"1".equals(card ? p.cardState : p.empStatus)) {
                throw new Refusal(0, "尚未认证");
            }
            String[] staff = card ? null : store(s).staff.get(p.empNo);
            JsonObject data = new JsonObject();
            data.addProperty("value1", card ? p.cardName : p.empNo);
            data.addProperty("value2", card ? p.cardNo : staff[1]);
            data.addProperty("value3", card ? p.workCity : staff[2]);
            return data;
        });
        s.on("v1/area/getCityList.json", req -> {
            JsonArray list = new JsonArray();
            synchronized (store(s)) {
                for (String city : store(s).cities) {
                    JsonObject c = new JsonObject();
                    c.addProperty("name", city);
                    list.add(c);
                }
            }
            return list;
        });
        registerMessages(s);
        registerColleagues(s);
        registerFunds(s);
        s.on("v1/user/feedback.json", req -> {
            User u = s.user(req);
            String text = req.need("context");
            if (text.length() > 300) {
                throw new Refusal(0, "反馈内容不能超过300字");
            }
            JsonObject f = new JsonObject();
            f.addProperty("uid", u.uid);
            f.addProperty("context", text);
            f.addProperty("source", req.str("source"));
            f.addProperty("sourceV", req.str("sourceV"));
            f.addProperty("createDate", now());
            synchronized (store(s)) {
                store(s).feedback.add(f);
            }
            return null;
        });
    }

    /** Messages (ten a page, newest first) and the repayment reminder. */
    private static void registerMessages(final StubServer s) {
        final Store st = store(s);
        s.on("v1/message/getAllMessage.json", req -> {
            User u = s.user(req);
            int page = Math.max(1, number(req, "pageNo", 1));
            JsonArray list = new JsonArray();
            synchronized (st) {
                List<JsonObject> own = own(st.messages, u);
                for (int i = own.size() - 1 - (page - 1) * 10, n = 0; i >= 0 && n < 10; i--, n++) {
                    JsonObject m = own.get(i), item = new JsonObject();
                    for (String k : new String[]{"id", "title", "content", "createDate", "icon", "status"}) {
                        item.add(k, m.get(k));
                    }
                    list.add(item);
                }
            }
            return list;
        });
        s.on("v1/message/deleteMsg.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                st.messages.remove(find(st.messages, u, "id", req.need("id"), "消息不存在"));
                unread(st, u);
            }
            return null;
        });
        s.on("v1/message/setRead.json", req -> {
            User u = s.user(req);
            int marked = 0;
            synchronized (st) {
                for (JsonObject m : own(st.messages, u)) {
                    if ("1".equals(m.get("status").getAsString())) {
                        m.addProperty("status", "2");
                        marked++;
                    }
                }
                unread(st, u);
            }
            return marked;
        });
        s.on("v1/message/readMsg.json", req -> {
            User u = s.user(req);
            JsonObject data = new JsonObject();
            synchronized (st) {
                JsonObject m = find(st.messages, u, "id", req.need("id"), "消息不存在");
                m.addProperty("status", "2");
                unread(st, u);
                for (String k : new String[]{"title", "content", "sign", "source", "paramList"}) {
                    data.add(k, m.get(k));
                }
                data.add("create_date", m.get("createDate"));
            }
            return data;
        });
        s.on("v1/repaymeRemind/queryRepaymRemind.json", req -> profile(s, s.user(req)).reminder);
        s.on("v1/repaymeRemind/setRepaymRemind.json", req -> {
            Profile p = profile(s, s.user(req));
            int ahead = number(req, "aheadRemindDays", -1);
            String time = req.need("remindTime");
            if (ahead < 1 || ahead > 7) {
                throw new Refusal(0, "提前提醒天数应为1-7天");
            }
            if (!time.matches("([01]?\\d|2[0-3]):[0-5]\\d")) {
                throw new Refusal(0, "提醒时间不正确");
            }
            JsonObject r = new JsonObject();
            synchronized (st) {
                r.addProperty("id", p.reminder != null ? p.reminder.get("id").getAsInt() : ++st.ids);
            }
            r.addProperty("aheadRemindDays", ahead);
            r.addProperty("remindTime", time);
            r.addProperty("overdue", Math.max(0, number(req, "overdue", 0)));
            p.reminder = r;
            return null;
        });
        s.on("v1/repaymeRemind/delRepaymRemind.json", req -> {
            Profile p = profile(s, s.user(req));
            if (p.reminder == null || !p.reminder.get("id").getAsString().equals(req.need("id"))) {
                throw new Refusal(0, "还款提醒不存在");
            }
            p.reminder = null;
            return null;
        });
    }

    /** Colleagues: find a peer, invite, the peer's requests and confirmation, the list by letter, notes, the share link. */
    private static void registerColleagues(final StubServer s) {
        final Store st = store(s);
        s.on("lockloan/v1/findFriends.json", req -> {
            User u = s.user(req);
            User peer = s.users.get(req.need("phone"));
            if (peer == null) {
                throw new Refusal(0, "未找到该用户");
            }
            if (peer == u) {
                throw new Refusal(0, "不能添加自己为同行");
            }
            JsonObject data = new JsonObject();
            data.addProperty("icon", profile(s, peer).iconPath);
            data.addProperty("nickName", name(s, peer));
            data.addProperty("phone", peer.phone);
            data.addProperty("friendId", peer.uid);
            return data;
        });
        s.on("lockloan/v1/inviteCooperation.json", req -> {
            User u = s.user(req);
            if (!"1".equals(profile(s, u).empStatus)) {
                throw new Refusal(0, "请先完成机构认证");
            }
            int peer = number(req, "friendId", -1);
            if (peer == u.uid || byUid(s, peer) == null) {
                throw new Refusal(0, "未找到该用户");
            }
            synchronized (st) {
                for (JsonObject f : own(st.friends, u)) {
                    if (f.get("friendId").getAsInt() == peer) {
                        throw new Refusal(0, "对方已是您的同行");
                    }
                }
                for (JsonObject r : st.relations) {
                    if (r.get("from").getAsInt() == u.uid && r.get("to").getAsInt() == peer && r.get("type").getAsInt() == 1) {
                        throw new Refusal(0, "已发送申请，请等待对方确认");
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("id", ++st.ids);
                r.addProperty("from", u.uid);
                r.addProperty("to", peer);
                r.addProperty("type", 1);
                st.relations.add(r);
            }
            return null;
        });
        s.on("lockloan/v1/getRelationRecord.json", req -> {
            User u = s.user(req);
            int page = Math.max(1, number(req, "pageNo", 1)), size = Math.max(1, number(req, "pageSize", 10));
            JsonArray list = new JsonArray();
            synchronized (st) {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject r : st.relations) {
                    if (r.get("to").getAsInt() == u.uid) {
                        mine.add(0, r);
                    }
                }
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                    User from = byUid(s, mine.get(i).get("from").getAsInt());
                    JsonObject item = new JsonObject();
                    item.add("id", mine.get(i).get("id"));
                    item.addProperty("friendName", name(s, from));
                    item.addProperty("avatar", profile(s, from).iconPath);
                    item.add("type", mine.get(i).get("type"));
                    list.add(item);
                }
            }
            return list;
        });
        s.on("lockloan/v1/confirmRelationRecord.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                JsonObject r = null;
                for (JsonObject each : st.relations) {
                    if (each.get("id").getAsString().equals(req.need("id")) && each.get("to").getAsInt() == u.uid) {
                        r = each;
                    }
                }
                if (r == null || r.get("type").getAsInt() != 1) {
                    throw new Refusal(0, r == null ? "申请不存在" : "已同意该申请");
                }
                r.addProperty("type", 2);
                User from = byUid(s, r.get("from").getAsInt());
                befriend(st, u, from);
                befriend(st, from, u);
            }
            return null;
        });
        s.on("lockloan/v1/queryMyFriends.json", req -> {
            User u = s.user(req);
            Map<String, JsonArray> byLetter = new TreeMap<>((a, b) -> a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
            synchronized (st) {
                for (JsonObject f : own(st.friends, u)) {
                    User peer = byUid(s, f.get("friendId").getAsInt());
                    JsonObject item = new JsonObject();
                    item.add("id", f.get("id"));
                    item.add("friendId", f.get("friendId"));
                    item.addProperty("icon", profile(s, peer).iconPath);
                    item.addProperty("nickName", f.has("nickName") ? f.get("nickName").getAsString() : name(s, peer));
                    item.addProperty("phone", f.has("phone") ? f.get("phone").getAsString() : peer.phone);
                    byLetter.computeIfAbsent(letter(item.get("nickName").getAsString()), k -> new JsonArray()).add(item);
                }
            }
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
            return data;
        });
        s.on("lockloan/v1/updateMyFriends.json", req -> {
            User u = s.user(req);
            String nick = req.str("nickName"), phone = req.str("phone");
            if (nick == null && phone == null) {
                throw new Refusal(0, "请输入要修改的内容");
            }
            if (phone != null && !phone.matches("1\\d{10}")) {
                throw new Refusal(0, "手机号码不正确");
            }
            synchronized (st) {
                JsonObject f = find(st.friends, u, "id", req.need("id"), "同行不存在");
                if (nick != null) {
                    f.addProperty("nickName", nick);
                }
                if (phone != null) {
                    f.addProperty("phone", phone);
                }
            }
            return null;
        });
        s.on("v1/user/getShareLink.json", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("shareUrl", req.baseUrl + "view/user/invitation.html?inviter=" + s.user(req).uid);
            return data;
        });
    }

    /**
     * Commission records (tradeType the kind, operateType 1 income or 2 expense, operateStatus
     * 1 to receive, 2 received, 4 to pay, 5 paid, 3 withdrawn), a record's details with receipt
     * and payment, the bank account and withdrawal.
     */
    private static void registerFunds(final StubServer s) {
        final Store st = store(s);
        s.on("withdraw/v1/fundrecords.json", req -> {
            User u = s.user(req);
            String month = req.str("operateTime"), way = req.str("operateType"), kind = req.str("tradeType");
            int page = Math.max(1, number(req, "pageNo", 1)), size = Math.max(1, number(req, "pageSize", 10));
            JsonArray records = new JsonArray();
            synchronized (st) {
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject r : own(st.funds, u)) {
                    boolean inMonth = month == null || r.get("createDateStr").getAsString().startsWith(monthOf(month));
                    boolean ofKind = kind == null || kind.equals(r.get("tradeType").getAsString());
                    if (inMonth && ofKind && (way == null || way.equals(r.get("operateType").getAsString()))) {
                        shown.add(0, r);
                    }
                }
                for (int i = (page - 1) * size; i < Math.min(shown.size(), page * size); i++) {
                    records.add(listed(shown.get(i)));
                }
                JsonObject data = new JsonObject();
                data.add("records", records);
                data.addProperty("total", balance(st, u).toPlainString());
                return data;
            }
        });
        s.on("withdraw/v1/fundrecordDetails.json", req -> {
            User u = s.user(req);
            JsonObject data = new JsonObject();
            synchronized (st) {
                JsonObject record = find(st.funds, u, "orderId", req.need("orderId"), "记录不存在");
                JsonArray bill = new JsonArray();
                bill.add(row("单号", record.get("loanId").getAsString()));
                bill.add(row("类型", FUND_TYPES[record.get("tradeType").getAsInt()]));
                JsonObject rows = new JsonObject();
                rows.add("rows", bill);
                data.add("bill", rows);
                // One table per commission kind with this loan's records of the same direction.
                for (JsonObject r : own(st.funds, u)) {
                    int kind = r.get("tradeType").getAsInt();
                    if (kind < 3 || !r.get("loanId").equals(record.get("loanId")) || !r.get("operateType").equals(record.get("operateType"))) {
                        continue;
                    }
                    if (!data.has(TABLES[kind])) {
                        JsonObject table = new JsonObject();
                        table.addProperty("title", FUND_TYPES[kind]);
                        table.add("rows", new JsonArray());
                        data.add(TABLES[kind], table);
                    }
                    int state = r.get("operateStatus").getAsInt();
                    JsonObject item = new JsonObject();
                    item.add("orderId", r.get("orderId"));
                    item.add("amount", r.get("operatAmount"));
                    item.add("applyTime", r.get("createDateStr"));
                    item.addProperty("bonusStatus", STATES[state]);
                    item.addProperty("source", FUND_TYPES[kind]);
                    item.addProperty("option", state == 1 || state == 4);
                    data.getAsJsonObject(TABLES[kind]).getAsJsonArray("rows").add(item);
                }
            }
            return data;
        });
        // A receipt is taken offline (the balances stay); a payment moves the money between the balances.
        s.on("withdraw/v1/applyForReceipt.json", req -> settle(s, req, 1, 2, 5, true));
        s.on("withdraw/v1/applyForDefrayal.json", req -> settle(s, req, 4, 5, 2, false));
        s.on("withdraw/v1/accountInfo.json", req -> profile(s, s.user(req)).account);
        s.on("withdraw/v1/apply.json", req -> {
            User u = s.user(req);
            BigDecimal money;
            try {
                money = new BigDecimal(req.need("money")).setScale(2, BigDecimal.ROUND_HALF_UP);
            } catch (NumberFormatException e) {
                throw new Refusal(0, "金额不正确");
            }
            if (!req.need("bankCard").matches("\\d{16,19}")) {
                throw new Refusal(0, "银行卡号不正确");
            }
            JsonObject account = new JsonObject();
            for (String k : new String[]{"bankCode", "name", "bankCard", "mobileNo", "bankName"}) {
                account.addProperty(k, "bankCode".equals(k) ? req.str(k) : req.need(k));
            }
            synchronized (st) {
                if (money.signum() <= 0 || money.compareTo(balance(st, u)) > 0) {
                    throw new Refusal(0, "提现金额超出可提现金额");
                }
                record(st, u, "", 1, 2, 3, money.toPlainString())
                    .addProperty("remarks", "提现至" + account.get("bankName").getAsString());
            }
            profile(s, u).account = account;
            return null;
        });
    }

    /** A new record of the user's (see registerFunds for the fields). */
    private static JsonObject record(Store st, User u, String loanId, int tradeType, int operateType, int state, String amount) {
        JsonObject r = new JsonObject();
        r.addProperty("orderId", "F" + (++st.ids));
        r.addProperty("owner", u.uid);
        r.addProperty("loanId", loanId);
        r.addProperty("tradeType", tradeType);
        r.addProperty("operateType", operateType);
        r.addProperty("operateStatus", state);
        r.addProperty("operatAmount", new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        r.addProperty("createDateStr", now());
        r.addProperty("remarks", FUND_TYPES[tradeType] + " " + loanId);
        st.funds.add(r);
        return r;
    }

    /** Settles the user's picked records in state from: they go to state to, their linked records to pairTo. */
    private static Object settle(StubServer s, Req req, int from, int to, int pairTo, boolean offline) {
        User u = s.user(req);
        Store st = store(s);
        JsonElement ids = req.data.get("orderId");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Refusal(0, "请选择款项");
        }
        synchronized (st) {
            List<JsonObject> picked = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject r = find(st.funds, u, "orderId", id.getAsString(), "记录不存在");
                if (r.get("operateStatus").getAsInt() != from) {
                    throw new Refusal(0, "该款项不可操作");
                }
                picked.add(r);
                sum = sum.add(new BigDecimal(r.get("operatAmount").getAsString()));
            }
            if (!offline && sum.compareTo(balance(st, u)) > 0) {
                throw new Refusal(0, "余额不足");
            }
            for (JsonObject r : picked) {
                r.addProperty("operateStatus", to);
                r.addProperty("offline", offline);
                for (JsonObject pair : st.funds) {
                    if (r.has("pair") && pair.get("orderId").equals(r.get("pair"))) {
                        pair.addProperty("operateStatus", pairTo);
                        pair.addProperty("offline", offline);
                    }
                }
            }
        }
        return null;
    }

    /** Income received in the app less payments made in it and withdrawals. */
    private static BigDecimal balance(Store st, User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : own(st.funds, u)) {
            int state = r.get("operateStatus").getAsInt();
            if (r.has("offline") && r.get("offline").getAsBoolean()) {
                continue;
            }
            BigDecimal amount = new BigDecimal(r.get("operatAmount").getAsString());
            sum = state == 2 ? sum.add(amount) : state == 5 || state == 3 ? sum.subtract(amount) : sum;
        }
        return sum.setScale(2);
    }

    private static JsonObject listed(JsonObject r) {
        JsonObject item = new JsonObject();
        for (String k : new String[]{"orderId", "remarks", "tradeType", "operateType", "operateStatus", "createDateStr", "operatAmount"}) {
            item.add(k, r.get(k));
        }
        item.addProperty("tradeTypeStr", FUND_TYPES[r.get("tradeType").getAsInt()]);
        item.addProperty("operateStatusStr", STATES[r.get("operateStatus").getAsInt()]);
        return item;
    }

    private static JsonObject row(String label, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("labelName", label);
        row.addProperty("content", content);
        return row;
    }

    /** "2026-3-1" to "2026-03", the prefix of the records' dates. */
    private static String monthOf(String date) {
        String[] p = date.split("-");
        return p.length < 2 ? date : p[0] + "-" + (p[1].length() == 1 ? "0" + p[1] : p[1]);
    }

    private static void befriend(Store st, User owner, User peer) {
        for (JsonObject f : own(st.friends, owner)) {
            if (f.get("friendId").getAsInt() == peer.uid) {
                return;
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", ++st.ids);
        f.addProperty("owner", owner.uid);
        f.addProperty("friendId", peer.uid);
        st.friends.add(f);
    }

    /** The upper-case first letter of the name's pinyin, "#" for other characters. */
    private static String letter(String name) {
        if (name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        char first = Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** The real name once authenticated, else the account's name. */
    private static String name(StubServer s, User u) {
        String real = profile(s, u).cardName;
        return real != null ? real : u.userName;
    }

    private static User byUid(StubServer s, int uid) {
        for (User u : s.users.values()) {
            if (u.uid == uid) {
                return u;
            }
        }
        return null;
    }

    private static List<JsonObject> own(List<JsonObject> all, User u) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject o : all) {
            if (o.get("owner").getAsInt() == u.uid) {
                own.add(o);
            }
        }
        return own;
    }

    private static JsonObject find(List<JsonObject> all, User u, String key, String value, String missing) {
        for (JsonObject o : own(all, u)) {
            if (o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        throw new Refusal(0, missing);
    }

    private static void unread(Store st, User u) {
        int n = 0;
        for (JsonObject m : own(st.messages, u)) {
            n += "1".equals(m.get("status").getAsString()) ? 1 : 0;
        }
        u.unread = n;
    }

    private static int number(Req req, String key, int otherwise) {
        try {
            return Integer.parseInt(req.str(key).trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static void checkPassword(User u, String password) {
        if (!u.password.equals(password)) {
            throw new Refusal(0, "原密码错误");
        }
    }

    private static void checkCode(StubServer s, String phone, String code) {
        String sent = s.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Refusal(0, "验证码错误");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
