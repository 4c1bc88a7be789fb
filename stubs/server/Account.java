/*
 * Part of the server's replacement (see StubServer): the endpoints of the start and the account
 * (update checks, register, login, password, push binding, unread count).
 */
package server;

import com.google.gson.JsonObject;

import server.StubServer.Refusal;
import server.StubServer.User;

final class Account {

    private Account() {
    }

    static void register(final StubServer s) {
        s.on("v1/appVer/checkUpdate.json", req -> {
            String client = req.str("app_version");
            JsonObject version = new JsonObject();
            version.addProperty("versionCode", s.appVersion);
            version.addProperty("upgradeUrl", req.baseUrl + "files/app-" + s.appVersion + ".apk");
            JsonObject data = new JsonObject();
            boolean older = client != null && compare(client, s.appVersion) < 0;
            data.addProperty("needUpdate", older ? "1" : "0");
            data.addProperty("forceUpdate", older && s.forceUpdate ? "1" : "0");
            data.add("currentVersion", version);
            return data;
        });
        s.on("v1/pluginVer/checkH5Update.json", req -> {
            String key = req.need("key");
            int clientH5;
            try {
                clientH5 = Integer.parseInt(key.substring(key.lastIndexOf('-') + 1));
            } catch (NumberFormatException e) {
                throw new Refusal(0, "版本号不正确");
            }
            JsonObject version = new JsonObject();
            version.addProperty("versionCode", String.valueOf(s.h5Version));
            version.addProperty("upgradeUrl", req.baseUrl + "files/h5-" + s.h5Version + ".zip");
            JsonObject data = new JsonObject();
            data.addProperty("needUpdate", clientH5 < s.h5Version ? "1" : "0");
            data.add("currentVersion", version);
            return data;
        });
        s.on("v1/user/sendMsgCode.json", req -> {
            String phone = req.need("phone");
            String scene = req.str("triggerScene");
            boolean known = s.users.containsKey(phone);
            if ("1".equals(scene) && known) {
                throw new Refusal(0, "该手机号已注册");
            }
            if ("3".equals(scene) && !known) {
                throw new Refusal(0, "该手机号未注册");
            }
            s.newCode(phone);
            return null;
        });
        s.on("v1/user/regNextStep.json", req -> {
            checkCode(s, req.need("phone"), req.need("code"));
            return null;
        });
        s.on("v1/user/resetPwdNextStep.json", req -> {
            String phone = req.need("phone");
            if (!s.users.containsKey(phone)) {
                throw new Refusal(0, "该手机号未注册");
            }
            checkCode(s, phone, req.need("phoneCode"));
            return null;
        });
        StubServer.Handler register = req -> {
            String phone = req.need("phone");
            String password = req.need("password");
            checkCode(s, phone, req.str("code"));
            if (s.users.containsKey(phone)) {
                throw new Refusal(0, "该手机号已注册");
            }
            String inviter = req.str("invitationCode");
            if (inviter != null && !inviter.trim().isEmpty() && !s.users.containsKey(inviter.trim())) {
                throw new Refusal(0, "推荐人手机号未注册");
            }
            String type = req.str("userType");
            User u = new User();
            u.phone = phone;
            u.password = password;
            u.userType = "1".equals(type) || "2".equals(type) ? Integer.parseInt(type) : 0;
            u.userName = phone;
            u.source = "0";
            u.inviter = inviter == null || inviter.trim().isEmpty() ? null : inviter.trim();
            synchronized (s.users) {
                if (s.users.containsKey(phone)) {
                    throw new Refusal(0, "该手机号已注册");
                }
                u.uid = s.users.size() + 1;
                s.users.put(phone, u);
            }
            s.smsCodes.remove(phone);
            return userData(s, u, s.newToken(u));
        };
        s.on("v1/user/registerV2.json", register);
        s.on("v1/user/appRegister.json", register);
        s.on("v1/user/restPassword.json", req -> {
            String phone = req.need("phone");
            checkCode(s, phone, req.str("phoneCode"));
            User u = s.users.get(phone);
            if (u == null) {
                throw new Refusal(0, "该手机号未注册");
            }
            u.password = req.need("newPassword");
            s.smsCodes.remove(phone);
            s.sessions.values().removeIf(phone::equals);
            return userData(s, u, s.newToken(u));
        });
        s.on("v1/user/loginV2.json", req -> {
            User u = s.users.get(req.need("loginName"));
            if (u == null) {
                throw new Refusal(0, "用户不存在");
            }
            if (!u.password.equals(req.need("password"))) {
                throw new Refusal(0, "密码错误");
            }
            return userData(s, u, s.newToken(u));
        });
        s.on("v1/user/logout.json", req -> {
            s.user(req);
            s.sessions.remove(req.token);
            return null;
        });
        s.on("v1/user/setUserType.json", req -> {
            User u = s.user(req);
            String type = req.need("id");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new Refusal(0, "身份不正确");
            }
            u.userType = Integer.parseInt(type);
            return null;
        });
        s.on("v1/user/getUserStatus.json", req -> {
            User u = s.user(req);
            JsonObject data = new JsonObject();
            data.addProperty("userSource", u.source);
            return data;
        });
        s.on("v1/userPush/bindClient.json", req -> {
            User u = s.user(req);
            String clientId = req.need("clientId");
            // A login on another device: the older session ends, and its device hears of it.
            if (u.clientId != null && !u.clientId.equals(clientId)) {
                s.sessions.entrySet().removeIf(e -> e.getValue().equals(u.phone) && !e.getKey().equals(req.token));
                s.push(u.clientId, "{\"eventKey\":\"OTHER_DEVICE_LOGIN\"}");
            }
            u.clientId = clientId;
            return null;
        });
        s.on("v1/userPush/unBindClient.json", req -> {
            User u = s.user(req);
            if (req.need("clientId").equals(u.clientId)) {
                u.clientId = null;
            }
            return null;
        });
        s.on("v1/message/getUnreadCnt.json", req -> s.user(req).unread);
    }

    private static void checkCode(StubServer s, String phone, String code) {
        String sent = s.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Refusal(0, "验证码错误");
        }
    }

    private static JsonObject userData(StubServer s, User u, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", u.uid);
        data.addProperty("sessionToken", token);
        data.addProperty("userType", u.userType);
        data.addProperty("userName", u.userName);
        data.addProperty("userPhone", u.phone);
        data.addProperty("unReadCounts", u.unread);
        return data;
    }

    /** Compares dotted version names number by number: "1.0.9" is older than "1.0.10". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
