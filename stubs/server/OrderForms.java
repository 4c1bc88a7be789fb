/*
 * Part of the server's replacement (see StubServer): the order forms of products 201, 203 and
 * 99201. A whole draft read back at once (draftInfo: the sections CarLoan's borrowerDraft
 * endpoints saved, under the names CommonOrderInfoBean reads), the service stores a manager can
 * hand an order to (qVirtualChannelManager: the departments of the staff in CarLoan's store) and
 * the repayment methods per installment count of a product (getRepaymentMethodList, filled
 * through addRepaymentMethod).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import server.StubServer.Refusal;
import server.StubServer.User;

public final class OrderForms {

    /** The draft sections (CarLoan's names) by the names of CommonOrderInfoBean.DataBean. */
    private static final String[][] SECTIONS = {{"customerInfo", "customerInfo"}, {"vehicleInfo", "customerVehicle"},
        {"creditInfo", "customerCredit"}, {"houseInfo", "customerHouse"}, {"companyInfo", "customerCompany"},
        {"enterpriseInfo", "customerEnterprise"}, {"relativeInfo", "customerRelative"}};

    /** Repayment methods per product: installment count -> methods joined by "#". */
    private static final Map<StubServer, Map<String, Map<String, String>>> REPAYMENTS = new WeakHashMap<>();

    private OrderForms() {
    }

    /** Offers a product's installment count (e.g. "12") with its repayment methods (e.g. "等额本息#先息后本"). */
    public static synchronized void addRepaymentMethod(StubServer s, String prodType, String installment, String methods) {
        REPAYMENTS.computeIfAbsent(s, k -> new LinkedHashMap<>()).computeIfAbsent(prodType, k -> new LinkedHashMap<>())
            .put(installment, methods);
    }

    static void register(final StubServer s) {
        final CarLoan.Store st = CarLoan.of(s);
        s.on("borrowerDraft/v1/draftInfo.json", req -> {
            User u = s.user(req);
            String id = req.need("id");
            synchronized (st) {
                CarLoan.Record r = null;
                try {
                    r = st.drafts.get(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    // no such draft
                }
                if (r == null || !r.owner.equals(u.phone)) {
                    throw new Refusal(0, "草稿不存在");
                }
                JsonObject data = new JsonObject();
                for (String[] sec : SECTIONS) {
                    JsonObject saved = r.sections.get(sec[0]);
                    if (saved != null) {
                        data.add(sec[1], saved.deepCopy());
                    }
                }
                JsonArray carMedia = new JsonArray();
                for (JsonObject m : st.media) {
                    if (id.equals(m.has("draftId") ? m.get("draftId").getAsString() : null) && m.has("subType")) {
                        carMedia.add(m.deepCopy());
                    }
                }
                data.add("carMedia", carMedia);
                data.addProperty("startAudioTime", r.startTime != null ? r.startTime : st.auditStarts.get(u.phone));
                return data;
            }
        });
        s.on("v1/user/qVirtualChannelManager.json", req -> {
            s.user(req);
            Map<String, String> depts = new LinkedHashMap<>();
            synchronized (st) {
                for (JsonObject staff : st.staff.values()) {
                    if (staff.has("deptId")) {
                        depts.put(staff.get("deptId").getAsString(), staff.has("deptName") ? staff.get("deptName").getAsString() : "");
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> d : depts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("deptId", d.getKey());
                o.addProperty("deptName", d.getValue());
                out.add(o);
            }
            return out;
        });
        s.on("v1/common/getRepaymentMethodList.json", req -> {
            String prodType = req.need("key");
            JsonObject data = new JsonObject();
            synchronized (OrderForms.class) {
                Map<String, String> methods = REPAYMENTS.containsKey(s) ? REPAYMENTS.get(s).get(prodType) : null;
                if (methods != null) {
                    for (Map.Entry<String, String> m : methods.entrySet()) {
                        data.addProperty(m.getKey(), m.getValue());
                    }
                }
            }
            return data;
        });
    }
}
