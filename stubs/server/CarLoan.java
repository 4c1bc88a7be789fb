/*
 * Part of the server's replacement (see StubServer): the car loan (products 201, 203, 99201).
 * The car catalogue and its valuation (che300 pickers, get3rdEstimate), option lists, the audit
 * start time, drafts (borrowerDraft/*: a section each, saved with action "U" and read back with
 * any other action), the draft list, count and deletion, card recognition (an OCR stand-in), the
 * authorisation QR address, picture and video uploads, and the formal application
 * (borrowerRegular/*, checkPlateNo, checkExistStaff, applyLoan). Everything is kept in memory per
 * server; the catalogue and the option lists start empty and are filled through the public
 * methods below.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import server.StubServer.Refusal;
import server.StubServer.Req;
import server.StubServer.User;

public final class CarLoan {

    /** A draft (borrowerDraft) or an application (borrowerRegular): its sections as last saved. */
    public static final class Record {
        public final int id;
        public final String owner;
        public final String prodType;
        public String savedAt;
        public String startTime;
        public boolean applied;
        public final Map<String, JsonObject> sections = new LinkedHashMap<>();

        Record(int id, String owner, String prodType) {
            this.id = id;
            this.owner = owner;
            this.prodType = prodType;
        }
    }

    /** One server's car loan data. */
    public static final class Store {
        final List<JsonObject> brands = new ArrayList<>();
        final List<JsonObject> series = new ArrayList<>();
        final List<JsonObject> models = new ArrayList<>();
        /** Option lists by key (e.g. "20100002"), each of {paramKey, paramValue}. */
        final Map<String, JsonArray> options = new LinkedHashMap<>();
        public final Map<Integer, Record> drafts = new LinkedHashMap<>();
        public final Map<Integer, Record> loans = new LinkedHashMap<>();
        /** The audit start time (epoch seconds) handed to each user (by phone). */
        public final Map<String, String> auditStarts = new LinkedHashMap<>();
        /** Customers locked for seven days: cardNo -> {name, cardNo, plateNo, managerUid, lockedBy, lockedAt, until}. */
        public final Map<String, JsonObject> locks = new LinkedHashMap<>();
        /** Uploaded media not yet in a section (uploadAuditPic, uploadMedia, uploadVideo). */
        public final List<JsonObject> media = new ArrayList<>();
        /** Staff by phone ({staffNum, deptName, deptId}), and the card numbers whose credit authorisation was signed. */
        public final Map<String, JsonObject> staff = new LinkedHashMap<>();
        public final List<String> signedCredit = new ArrayList<>();
        int nextId = 1;
    }

    /** Drafts a user may keep per product. */
    static final int MAX_DRAFTS = 20;

    private CarLoan() {
    }

    public static Store of(StubServer s) {
        return s.part(Store.class, Store::new);
    }

    /** Adds a car model (its brand and series too when new) with its new-car price in 万元; answers the model id. */
    public static String addCarModel(StubServer s, String brand, String initial, String seriesGroup, String seriesName,
                                     String year, String modelName, double price) {
        Store st = of(s);
        synchronized (st) {
            JsonObject b = find(st.brands, "brand_name", brand);
            if (b == null) {
                b = new JsonObject();
                b.addProperty("brand_id", String.valueOf(st.nextId++));
                b.addProperty("brand_name", brand);
                b.addProperty("initial", initial);
                st.brands.add(b);
                st.brands.sort((x, y) -> x.get("initial").getAsString().compareTo(y.get("initial").getAsString()));
            }
            JsonObject se = null;
            for (JsonObject o : st.series) {
                if (o.get("series_name").getAsString().equals(seriesName) && o.get("brand_id").equals(b.get("brand_id"))) {
                    se = o;
                }
            }
            if (se == null) {
                se = new JsonObject();
                se.addProperty("series_id", String.valueOf(st.nextId++));
                se.addProperty("series_name", seriesName);
                se.addProperty("series_group_name", seriesGroup);
                se.add("brand_id", b.get("brand_id"));
                st.series.add(se);
            }
            JsonObject m = new JsonObject();
            m.addProperty("model_id", String.valueOf(st.nextId++));
            m.addProperty("model_name", modelName);
            m.addProperty("model_year", year);
            m.add("series_id", se.get("series_id"));
            m.add("brandId", b.get("brand_id"));
            m.add("seriesId", se.get("series_id"));
            m.addProperty("price", price);
            st.models.add(m);
            return m.get("model_id").getAsString();
        }
    }

    /** Adds an entry to an option list (key such as "20100002" for the 201 loan periods). */
    public static void addOption(StubServer s, String key, String paramKey, String paramValue) {
        Store st = of(s);
        synchronized (st) {
            JsonObject o = new JsonObject();
            o.addProperty("paramKey", paramKey);
            o.addProperty("paramValue", paramValue);
            st.options.computeIfAbsent(key, k -> new JsonArray()).add(o);
        }
    }

    static void register(final StubServer s) {
        final Store st = of(s);
        // Car catalogue (che300 pickers and the vehicle lists) and the valuation.
        s.on("v1/che300/get3rdCarBrand.json", req -> {
            synchronized (st) {
                return copy(st.brands, null, null);
            }
        });
        s.on("v1/che300/get3rdCarSeries.json", req -> {
            synchronized (st) {
                return copy(st.series, "brand_id", req.need("brandId"));
            }
        });
        s.on("v1/che300/get3rdCarModel.json", req -> {
            synchronized (st) {
                JsonArray models = copy(st.models, "series_id", req.need("seriesId"));
                for (JsonElement m : models) {
                    m.getAsJsonObject().remove("price");
                }
                return models;
            }
        });
        s.on("v1/borrowerAudit/queryVehicleBrandList.json", req -> {
            JsonArray out = new JsonArray();
            synchronized (st) {
                for (JsonObject b : st.brands) {
                    JsonObject o = new JsonObject();
                    o.add("brand", b.get("brand_name"));
                    out.add(o);
                }
            }
            return out;
        });
        s.on("v1/borrowerAudit/queryVehicleSeriesList.json", req -> {
            JsonArray out = new JsonArray();
            synchronized (st) {
                JsonObject b = find(st.brands, "brand_name", req.need("key"));
                for (JsonObject se : st.series) {
                    if (b != null && se.get("brand_id").equals(b.get("brand_id"))) {
                        out.add(se.get("series_name"));
                    }
                }
            }
            return out;
        });
        s.on("v1/borrowerAudit/querySpecifiedVehicle.json", req -> {
            String key = req.need("key");
            int perPage = Integer.parseInt(req.need("countPerPage"));
            int page = Integer.parseInt(req.need("curPage"));
            JsonArray found = new JsonArray();
            synchronized (st) {
                for (JsonObject se : st.series) {
                    JsonObject b = find(st.brands, "brand_id", text(se, "brand_id"));
                    if (text(se, "series_name").contains(key) || text(b, "brand_name").contains(key)) {
                        JsonObject o = new JsonObject();
                        o.add("carBrand", b.get("brand_name"));
                        o.add("carSeries", se.get("series_name"));
                        found.add(o);
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * perPage; i >= 0 && i < found.size() && i < page * perPage; i++) {
                out.add(found.get(i));
            }
            return out;
        });
        s.on("v1/che300/get3rdEstimate.json", req -> estimate(st, req));
        s.on("v1/common/getOptions.json", req -> {
            String id = req.str("id");
            String prodType = req.str("prodType");
            JsonObject data = new JsonObject();
            if (id != null) {
                data.add("P" + id, new JsonArray());
            }
            synchronized (st) {
                for (Map.Entry<String, JsonArray> e : st.options.entrySet()) {
                    boolean wanted = id != null ? e.getKey().equals(id) : prodType == null || e.getKey().startsWith(prodType);
                    if (wanted) {
                        data.add("P" + e.getKey(), e.getValue().deepCopy());
                    }
                }
            }
            return data;
        });
        s.on("v1/borrowerAudit/getStartAuditTime.json", req -> {
            // The start of the audit, in epoch seconds as the app compares it (4.5 hours to fill in).
            User u = s.user(req);
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            synchronized (st) {
                st.auditStarts.put(u.phone, now);
            }
            return now;
        });

        s.on("v1/borrowerAudit/cancelEdit.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                st.auditStarts.remove(u.phone);
            }
            return null;
        });

        // Drafts: one endpoint per section; the personal one ("customerInfo") starts a draft.
        for (String section : new String[]{"customerInfo", "houseInfo", "relativeInfo", "vehicleInfo", "companyInfo",
            "enterpriseInfo", "incomeInfo", "creditInfo", "carInfo"}) {
            s.on("borrowerDraft/v1/" + section + ".json", req -> section(s, st, req, section, true));
            s.on("borrowerRegular/v1/" + section + ".json", req -> section(s, st, req, section, false));
        }
        // draftList, deleteOrder and getQRUrl come as GET, which carries no session: with none,
        // the drafts of every user are meant.
        s.on("borrowerDraft/v1/draftList.json", req -> {
            User u = s.sessionUser(req);
            String prodType = req.need("id");
            JsonArray out = new JsonArray();
            synchronized (st) {
                for (Record r : st.drafts.values()) {
                    if ((u == null || r.owner.equals(u.phone)) && r.prodType.equals(prodType)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", r.id);
                        o.addProperty("borrowerName", field(r, "customerInfo", "cardName"));
                        o.addProperty("cardNo", field(r, "customerInfo", "cardNo"));
                        o.addProperty("plateNo", field(r, "vehicleInfo", "carCardPlateNo"));
                        o.addProperty("savaTime", r.savedAt);
                        out.add(o);
                    }
                }
            }
            return out;
        });
        // Whether another draft fits: nothing while the product has room (20 drafts a product),
        // otherwise a note that the box is full.
        s.on("borrowerDraft/v2/countDrafts.json", req -> {
            User u = s.user(req);
            String prodType = req.str("prodType");
            int n = 0;
            synchronized (st) {
                for (Record r : st.drafts.values()) {
                    if (r.owner.equals(u.phone) && (prodType == null || r.prodType.equals(prodType))) {
                        n++;
                    }
                }
            }
            return n < MAX_DRAFTS ? null : "草稿箱已满(" + n + "/" + MAX_DRAFTS + ")";
        });
        s.on("loanList/v1/deleteOrder.json", req -> {
            User u = s.sessionUser(req);
            synchronized (st) {
                Record r = owned(st.drafts, u, req.need("id"));
                st.drafts.remove(r.id);
            }
            return null;
        });
        s.on("borrowerDraft/v1/syncDraft2Redis.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                owned(st.drafts, u, req.need("id"));
            }
            return null;
        });

        // Recognition, QR address, uploads.
        StubServer.Handler recognition = req -> recognise(s, req);
        s.on("borrowerDraft/v2/cardRecognition.json", recognition);
        s.on("borrowerRegular/v1/cardRecognition.json", recognition);
        s.on("v1/borrowerAudit/getQRUrl.json", req -> {
            // The order forms ask by draftId: the customer is the one of the draft's personal section.
            CarLoan.Record d = req.str("cardNo") == null && req.str("draftId") != null ? owned(st.drafts, s.user(req), req.str("draftId")) : null;
            String cardNo = d != null ? field(d, "customerInfo", "cardNo") : req.need("cardNo");
            String name = d != null ? field(d, "customerInfo", "cardName") : req.need("name");
            if (cardNo == null || name == null) {
                throw new Refusal(0, "请先填写个人信息");
            }
            JsonObject data = new JsonObject();
            data.addProperty("agreementUrl", req.baseUrl + "view/credit/agreement.html");
            data.addProperty("sign", Integer.toHexString((name + "|" + cardNo).hashCode()));
            data.addProperty("creditOpenFlag", "0");
            data.addProperty("quckloanUrl", "");
            synchronized (st) {
                data.addProperty("creditSubmitFlag", st.signedCredit.contains(cardNo) ? "1" : "0");
            }
            return data;
        });
        s.on("borrowerDraft/v1/uploadDraftPic.json", req -> upload(s, st, req, false));
        s.on("borrowerRegular/v1/uploadMedia.json", req -> upload(s, st, req, false));
        s.on("v1/borrowerAudit/uploadAuditPic.json", req -> {
            JsonObject data = new JsonObject();
            data.add("draftInfoList", upload(s, st, req, false));
            return data;
        });
        s.on("v1/borrowerAudit/uploadVideo.json", req -> upload(s, st, req, true));
        s.on("v1/borrowerAudit/deleteDirtyData.json", req -> {
            s.user(req);
            String url = req.str("url");
            int removed = 0;
            synchronized (st) {
                for (int i = st.media.size() - 1; i >= 0; i--) {
                    JsonObject m = st.media.get(i);
                    if (url == null ? same(m, req, "draftId") && same(m, req, "type") : url.equals(text(m, "url"))) {
                        st.media.remove(i);
                        removed++;
                    }
                }
            }
            return removed;
        });

        // The formal application.
        StubServer.Handler plate = req -> {
            s.user(req);
            String plateNo = req.str("plateNo") != null ? req.str("plateNo") : req.need("key");
            synchronized (st) {
                for (Record r : st.loans.values()) {
                    if (r.applied && plateNo.equalsIgnoreCase(field(r, "vehicleInfo", "carCardPlateNo"))) {
                        throw new Refusal(0, "该车牌号已有进行中的申请");
                    }
                }
            }
            return null;
        };
        s.on("v1/borrowerAudit/checkPlateNo.json", plate);
        s.on("v1/borrowerAudit/checkPlateNoV2.json", plate);
        s.on("v1/borrowerAudit/checkExistStaff.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                JsonObject staff = st.staff.get(u.phone);
                if (staff == null) {
                    throw new Refusal(0, "您不是在职员工，无法提交申请");
                }
                return staff.deepCopy();
            }
        });
        s.on("borrowerRegular/v2/applyLoan.json", req -> {
            User u = s.user(req);
            synchronized (st) {
                // An order entered as a draft (201, 203) is applied for by its draftId: the draft becomes the application.
                boolean fromDraft = req.str("loanId") == null && req.str("draftId") != null;
                Record r = fromDraft ? owned(st.drafts, u, req.str("draftId"))
                    : req.str("loanId") == null && req.str("draftId") == null ? confirmed(st, u, req) : owned(st.loans, u, req.need("loanId"));
                if (r.applied) {
                    throw new Refusal(0, "该申请已提交");
                }
                // A borrower another manager locked within the seven days: status 2 with the lock's time.
                JsonObject held = req.str("cardNo") == null ? null : st.locks.get(req.str("cardNo"));
                if (held != null && held.get("until").getAsLong() > System.currentTimeMillis() && !u.phone.equals(text(held, "lockedBy"))) {
                    throw new Refusal(2, "该借款人已被其他同行锁单", text(held, "lockedAt"));
                }
                for (String needed : new String[]{"customerInfo", "vehicleInfo"}) {
                    if (!r.sections.containsKey(needed)) {
                        throw new Refusal(0, "customerInfo".equals(needed) ? "请先填写个人信息" : "请先填写车辆信息");
                    }
                }
                r.applied = true;
                if (fromDraft) {
                    st.drafts.remove(r.id);
                    st.loans.put(r.id, r);
                    r.startTime = req.str("startTime");
                } else {
                    u.uncommittedLoans = Math.max(0, u.uncommittedLoans - 1);
                }
                int pending = 0;
                for (Record l : st.loans.values()) {
                    pending += l.owner.equals(u.phone) && l.applied ? 1 : 0;
                }
                JsonObject data = new JsonObject();
                data.addProperty("pendingListNum", String.valueOf(pending));
                return data;
            }
        });
        // A customer (by card number) is locked to a manager for seven days; another manager's
        // lock meanwhile is answered with status 4 and the time the lock was taken.
        s.on("lockloan/v1/lock.json", req -> {
            User u = s.user(req);
            String cardNo = req.need("cardNo");
            long now = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            synchronized (st) {
                JsonObject held = st.locks.get(cardNo);
                if (held != null && held.get("until").getAsLong() > now && !u.phone.equals(text(held, "lockedBy"))) {
                    throw new Refusal(4, "该借款人已被锁单", text(held, "lockedAt"));
                }
                JsonObject lock = new JsonObject();
                lock.addProperty("name", req.need("name"));
                lock.addProperty("cardNo", cardNo);
                lock.addProperty("plateNo", req.str("plateNo"));
                lock.addProperty("managerUid", req.str("managerUid"));
                lock.addProperty("externalCommissionRate", req.str("externalCommissionRate"));
                lock.addProperty("lockedBy", u.phone);
                lock.addProperty("lockedAt", format.format(new Date(now)));
                lock.addProperty("until", now + 7L * 24 * 3600 * 1000);
                st.locks.put(cardNo, lock);
                return text(lock, "lockedAt");
            }
        });
    }

    /** Value = new price x 0.85 per year of age x (1 - 2% per 万 km, at most half off); the range is +-5%. */
    private static JsonObject estimate(Store st, Req req) {
        String cityId = req.need("cityId");
        if (!cityId.matches("\\d+")) {
            throw new Refusal(0, "城市不正确");
        }
        double mile;
        try {
            mile = Double.parseDouble(req.need("mile"));
        } catch (NumberFormatException e) {
            throw new Refusal(0, "行驶里程不正确");
        }
        JsonObject model;
        synchronized (st) {
            model = find(st.models, "model_id", req.need("modelId"));
        }
        if (model == null) {
            throw new Refusal(0, "车型不存在");
        }
        Calendar reg = Calendar.getInstance();
        try {
            reg.setTime(new SimpleDateFormat("yyyy-M", Locale.CHINA).parse(req.need("regDate")));
        } catch (java.text.ParseException e) {
            throw new Refusal(0, "上牌时间不正确");
        }
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - reg.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - reg.get(Calendar.MONTH);
        if (months < 0) {
            throw new Refusal(0, "上牌时间不能晚于当前时间");
        }
        double value = model.get("price").getAsDouble() * Math.pow(0.85, months / 12.0) * Math.max(0.5, 1 - 0.02 * mile);
        JsonObject data = new JsonObject();
        data.addProperty("min", Math.round(value * 0.95 * 100) / 100.0);
        data.addProperty("max", Math.round(value * 1.05 * 100) / 100.0);
        return data;
    }

    /**
     * One section of a draft or an application. Saving ("U") keeps the fields sent, with the
     * pictures of jobReq grouped by prodType_type into pathMap, and answers the record's id; a
     * personal save without an id starts a new record. Any other action answers the section as
     * saved (null when never saved).
     */
    private static Object section(StubServer s, Store st, Req req, String section, boolean draft) {
        User u = s.user(req);
        Map<Integer, Record> records = draft ? st.drafts : st.loans;
        String idText = draft ? (req.str("draftId") != null ? req.str("draftId") : req.str("id")) : req.str("loanId");
        synchronized (st) {
            Record r;
            if ((idText == null || idText.trim().isEmpty()) && "customerInfo".equals(section) && "U".equals(req.str("action"))) {
                String prodType = req.str("prodType") == null ? "201" : req.str("prodType");
                r = new Record(st.nextId++, u.phone, prodType);
                records.put(r.id, r);
                if (!draft) {
                    r.startTime = req.str("startTime") != null ? req.str("startTime") : st.auditStarts.get(u.phone);
                    u.uncommittedLoans++;
                }
            } else {
                r = owned(records, u, idText);
            }
            if (!"U".equals(req.str("action"))) {
                JsonObject saved = r.sections.get(section);
                return saved == null ? null : saved.deepCopy();
            }
            if (r.applied) {
                throw new Refusal(0, "该申请已提交，不能修改");
            }
            JsonObject kept = new JsonObject();
            JsonObject pathMap = new JsonObject();
            for (Map.Entry<String, JsonElement> f : req.data.entrySet()) {
                String key = f.getKey();
                if ("jobReq".equals(key)) {
                    for (JsonElement job : array(f.getValue())) {
                        for (Map.Entry<String, JsonElement> list : job.getAsJsonObject().entrySet()) {
                            for (JsonElement img : array(list.getValue())) {
                                JsonObject o = img.getAsJsonObject();
                                String type = (o.has("prodType") ? text(o, "prodType") : r.prodType) + "_" + text(o, "type");
                                if (!pathMap.has(type)) {
                                    pathMap.add(type, new JsonArray());
                                }
                                pathMap.getAsJsonArray(type).add(o);
                            }
                        }
                    }
                } else if (!"action".equals(key) && !"session_token".equals(key) && !"data".equals(key)) {
                    kept.add(key, f.getValue());
                }
            }
            kept.add("pathMap", pathMap);
            kept.addProperty(draft ? "draftId" : "loanId", r.id);
            if ("customerInfo".equals(section)) {
                kept.addProperty("id", r.id);
            }
            r.sections.put(section, kept);
            r.savedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            return r.id;
        }
    }

    /**
     * OCR stand-in: the upload is read as text lines "name=value" (cardName, cardNo, sex, birthday,
     * age, cardExpireDateShow, carCardPlateNo ...), or, when it is a picture (which the app may have
     * re-encoded), as the QR code printed on it holding such lines; those fields come back with the
     * stored picture's address. A picture without such lines cannot be read.
     */
    private static JsonObject recognise(StubServer s, Req req) {
        // The driving licence comes as GET (Base64 in "img"), which carries no session.
        if (req.str("img") == null) {
            s.user(req);
        }
        // The picture comes as an upload, or Base64 in "img" (the driving licence).
        if (req.files.isEmpty() && req.str("img") == null) {
            throw new Refusal(0, "请上传证件照片");
        }
        byte[] bytes;
        try {
            bytes = req.files.isEmpty() ? java.util.Base64.getMimeDecoder().decode(req.str("img")) : req.files.values().iterator().next();
        } catch (IllegalArgumentException e) {
            throw new Refusal(0, "无法识别，请重新拍摄");
        }
        JsonObject data = new JsonObject();
        for (String line : printed(bytes).split("\r?\n")) {
            int eq = line.indexOf('=');
            if (eq > 0 && line.substring(0, eq).trim().matches("[A-Za-z]+")) {
                data.addProperty(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        if (data.size() == 0) {
            throw new Refusal(0, "无法识别，请重新拍摄");
        }
        String url = s.store(req, bytes);
        data.addProperty("url", url);
        data.addProperty("smallUrl", url);
        data.addProperty("fileSize", String.valueOf(bytes.length));
        return data;
    }

    /** The text of the QR code on the picture, or the bytes as text when they are no picture with one. */
    private static String printed(byte[] bytes) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img != null) {
                int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
                return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(img.getWidth(), img.getHeight(), px)))).getText();
            }
        } catch (IOException | ReaderException e) {
            // no picture, or none with a code
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Stores each uploaded file and answers one media entry per file, with the fields that came along. */
    private static JsonArray upload(StubServer s, Store st, Req req, boolean video) {
        // The video upload (OkGo) names its session "sessionToken".
        String phone = req.str("sessionToken") == null ? null : s.sessions.get(req.str("sessionToken"));
        if (phone == null) {
            s.user(req);
        }
        if (req.files.isEmpty()) {
            throw new Refusal(0, video ? "请上传视频" : "请上传图片");
        }
        JsonArray out = new JsonArray();
        int idx = 0;
        for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
            String url = s.store(req, f.getValue());
            JsonObject m = new JsonObject();
            for (String key : new String[]{"draftId", "loanId", "prodType", "type", "subType"}) {
                if (req.str(key) != null) {
                    m.addProperty(key, req.str(key));
                }
            }
            m.addProperty("idx", idx++);
            m.addProperty("mediaName", f.getKey());
            m.addProperty("url", url);
            m.addProperty("contentUrl", url);
            m.addProperty("sContentUrl", url);
            m.addProperty("contentSize", String.valueOf(f.getValue().length));
            m.addProperty("category", video ? "video" : "image");
            m.addProperty("status", "1");
            synchronized (st) {
                st.media.add(m);
            }
            out.add(m.deepCopy());
        }
        return out;
    }

    private static Record owned(Map<Integer, Record> records, User u, String idText) {
        Record r = null;
        try {
            r = idText == null ? null : records.get(Integer.parseInt(idText.trim()));
        } catch (NumberFormatException e) {
            // no such record
        }
        if (r == null) {
            throw new Refusal(0, "记录不存在");
        }
        if (u != null && !r.owner.equals(u.phone)) {
            throw new Refusal(0, "无权操作该记录");
        }
        return r;
    }

    /**
     * The 203 audit entry applies with neither loanId nor draftId: the customer and car it confirms
     * open a new application (its sections hold the confirmed fields).
     */
    private static Record confirmed(Store st, User u, Req req) {
        Record r = new Record(st.nextId++, u.phone, req.need("prodType"));
        for (String key : new String[]{"cardName", "mobileNo", "cardNo", "loanMoney", "address", "addressStr", "remark",
            "carCardPlateNo", "carCardVin", "carCardVen", "store"}) {
            String section = key.startsWith("carCard") ? "vehicleInfo" : "customerInfo";
            if (req.str(key) != null) {
                r.sections.computeIfAbsent(section, k -> new JsonObject()).addProperty(key, req.str(key));
            }
        }
        r.startTime = st.auditStarts.get(u.phone);
        u.uncommittedLoans++;
        st.loans.put(r.id, r);
        return r;
    }

    private static String field(Record r, String section, String key) {
        JsonObject o = r.sections.get(section);
        return o == null ? null : text(o, key);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean same(JsonObject m, Req req, String key) {
        return req.str(key) == null || req.str(key).equals(text(m, key));
    }

    private static JsonArray array(JsonElement e) {
        if (e.isJsonPrimitive()) {
            e = JsonParser.parseString(e.getAsString());
        }
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (value.equals(text(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static JsonArray copy(List<JsonObject> list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            if (key == null || value.equals(text(o, key))) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }
}
