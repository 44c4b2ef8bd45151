// Stand-in for the account half of the app's user service, which can't be had here: SMS codes
// (printed to stdout instead of sent), registration and login by code/password/WeChat, one-time
// step tokens, password reset, phone change, account log-off, profile, identity switching,
// uploads, feedback and crash logs. Paths and field names as the app's callers send them.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.Store.*;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.*;

import static backend.Store.map;

final class UserService {
    static final long CODE_TTL = 5 * 60_000L;
    static final String[] SMS_TYPES = {"", "register", "login", "forgot password", "log off", "change mobile", "change password"};

    static void register(BackendServer s) {
        // SMS
        s.on("ucSms/sendSecVerifyCode", false, UserService::sendCode);
        s.on("ucSms/checkSmsVerifyCode", false, c -> {
            String phone = phone(c, "phone");
            int type = smsType(c);
            consume(c.st, phone, c.need("smsCode"), type);
            return c.st.newTicket("sms" + type, phone);
        });

        // register / login / logout
        s.on("ucUserAuth/codeLogin", false, c -> {
            String phone = phone(c, "phone");
            User u = c.st.byPhone(phone);
            if (u == null) throw new ApiError(101001, "This phone number is not registered");
            consume(c.st, phone, smsCode(c), 2);
            return login(c.st, u);
        });
        s.on("ucUserAuth/codeSign", false, c -> {
            String phone = phone(c, "phone");
            if (c.st.byPhone(phone) != null) throw new ApiError(101002, "This phone number is already registered");
            consume(c.st, phone, smsCode(c), 1);
            return login(c.st, c.st.createUser(phone));
        });
        s.on("ucUserAuth/passwordLogin", false, c -> {
            User u = c.st.byPhone(phone(c, "phone"));
            if (u == null) throw new ApiError(101001, "This phone number is not registered");
            String pw = c.need("password");
            if (u.passwordHash == null) throw new ApiError(0, "No password is set for this account; log in with an SMS code");
            if (!u.passwordHash.equals(Store.hash(u.userId, pw))) throw new ApiError(0, "Wrong phone number or password");
            return login(c.st, u);
        });
        s.on("ucUserAuth/logOut", false, c -> { if (c.token != null) c.st.sessions.remove(c.token); return null; });
        s.on("ucUserAuth/theFirstTimeSetPassword", true, c -> {
            User u = c.user;
            if (!u.phone.equals(phone(c, "phone"))) throw new ApiError(0, "The phone number does not match this account");
            if (u.passwordHash != null) throw new ApiError(0, "A password is already set; use change password instead");
            u.passwordHash = Store.hash(u.userId, password(c, "password"));
            return null;
        });
        s.on("ucUserAuth/forgetPassWord", false, c -> {
            String phone = phone(c, "phone");
            String pw = password(c, "newPassWord");
            ticket(c.st, c.need("token"), phone, "sms3", "sms6");
            User u = c.st.byPhone(phone);
            if (u == null) throw new ApiError(101001, "This phone number is not registered");
            u.passwordHash = Store.hash(u.userId, pw);
            c.st.dropSessions(u.userId);           // every device logs in again with the new password
            return null;
        });

        // WeChat
        s.on("ucUserAuth/wxLogin", false, c -> {
            Map<String, Object> wx = wechat(c, c.need("code"));
            User u = c.st.byUnion((String) wx.get("unionid"));
            if (u == null) throw new ApiError(101010, "This WeChat account is not bound to a phone number yet", wx);
            wx.putAll(login(c.st, u));
            return wx;
        });
        s.on("ucUserAuth/checkoutPhoneBindWx", false, c -> {
            String phone = phone(c, "phone");
            consume(c.st, phone, smsCode(c));
            User u = c.st.byPhone(phone);
            if (u != null && u.unionId != null) throw new ApiError(0, "This phone number is already bound to another WeChat account");
            return c.st.newTicket("wxphone", phone);
        });
        s.on("ucUserAuth/checkoutPhoneRegistered", false, c -> {
            String phone = phone(c, "phone");
            ticket(c.st, c.need("token"), phone, "wxphone");
            String bind = c.st.newTicket("wxbind", phone);
            if (c.st.byPhone(phone) != null) throw new ApiError(101011, "This phone number already has an account; WeChat will be bound to it", bind);
            return bind;
        });
        s.on("ucUserAuth/bindWeChat", false, c -> {
            String phone = phone(c, "phone");
            ticket(c.st, c.need("token"), phone, "wxbind");
            User u = c.st.byPhone(phone);
            if (u == null) u = c.st.createUser(phone);
            String union = c.str("unionId");
            if (union != null && !union.isBlank())
                bindWx(c.st, u, union, c.str("openId"), c.str("wxNickname"), c.str("wxAvatar"));
            return login(c.st, u);
        });
        s.on("ucUserAuth/bindWeChatInternal", true, c -> {
            if (!c.user.phone.equals(phone(c, "phone"))) throw new ApiError(0, "The phone number does not match this account");
            Map<String, Object> wx = wechat(c, c.need("code"));
            bindWx(c.st, c.user, (String) wx.get("unionid"), (String) wx.get("openid"), (String) wx.get("nickname"), (String) wx.get("headimgurl"));
            return c.user.unionId;
        });
        s.on("ucUserAuth/isBindWeChat", true, c -> {
            if (c.user.unionId == null) throw new ApiError(101005, "WeChat is not bound");
            return map("nickname", c.user.wxNickname, "headimgurl", c.user.wxAvatar);
        });
        s.on("ucUserAuth/unBindWx", true, c -> {
            if (c.user.unionId == null) throw new ApiError(101005, "WeChat is not bound");
            c.user.unionId = c.user.openId = c.user.wxNickname = c.user.wxAvatar = null;
            return null;
        });

        // phone change and account log-off
        s.on("ucUserAuth/settingNewPhone", true, c -> {
            String phone = phone(c, "phone");
            if (phone.equals(c.user.phone)) throw new ApiError(0, "This is already your phone number");
            if (c.st.byPhone(phone) != null) throw new ApiError(101002, "This phone number is already registered");
            consume(c.st, phone, smsCode(c), 5);
            c.user.phone = phone;
            c.st.dropSessions(c.user.userId);      // log in again with the new number
            return null;
        });
        s.on("ucUser/checkBeforeLogout", true, c -> { logoffBlocker(c.st, c.user); return null; });
        s.on("ucUser/checkLogoutAccount", true, c -> {
            String phone = phone(c, "phone");
            if (!phone.equals(c.user.phone)) throw new ApiError(0, "The phone number does not match this account");
            consume(c.st, phone, smsCode(c), 4);
            return c.st.newTicket("logoff", phone);
        });
        s.on("ucUser/logoutAccount", false, c -> {
            String token = c.need("token");
            Ticket t = c.st.tickets.get(token);
            User u = t == null ? null : c.st.byPhone(t.phone);
            if (u == null) throw new ApiError(0, "The log-off token is invalid or has expired; verify the SMS code again");
            logoffBlocker(c.st, u);
            ticket(c.st, token, u.phone, "logoff");
            for (Team team : c.st.teams.values()) {
                if (!team.members.containsKey(u.userId)) continue;
                if (team.ownerId.equals(u.userId)) TeamService.dissolve(c.st, team);
                else c.st.orgNotice(team, Store.name(u) + " left the team");
                team.members.remove(u.userId);
            }
            c.st.dropSessions(u.userId);
            c.st.users.remove(u.userId);
            return null;
        });

        // profile and identity
        s.on("ucUser/updateMyMessage", true, c -> {
            String nick = c.str("nickname"), avatar = c.str("avatar");
            if ((nick == null || nick.isBlank()) && (avatar == null || avatar.isBlank())) throw new ApiError(0, "Nothing to update");
            if (nick != null && !nick.isBlank()) {
                if (nick.trim().length() > 30) throw new ApiError(0, "The nickname is too long (30 characters at most)");
                c.user.nickname = nick.trim();
            }
            if (avatar != null && !avatar.isBlank())
                c.user.avatar = avatar.startsWith("http") ? avatar : c.base() + avatar.replaceFirst("^/+", "");
            return c.st.userEntity(c.user);
        });
        s.on("ucUser/clearUserAvatar", true, c -> { c.user.avatar = null; return null; });
        s.on("ucIdentity/userCurrentTeamMessage", true, c -> c.st.userEntity(c.user));
        s.on("ucUser/selectMyMessage", true, c -> {
            String userId = c.str("userId");
            if (userId != null && !userId.isBlank() && !userId.equals(c.user.userId)) throw new ApiError(0, "userId does not match the logged-in user");
            List<Object> teams = new ArrayList<>();
            for (Team t : c.st.teams.values()) if (t.members.containsKey(c.user.userId)) teams.add(c.st.teamEntity(t));
            return map("avatar", c.user.avatar, "nickname", c.user.nickname, "account", c.user.phone,
                    "displayName", Store.name(c.user), "ucUserTeamEntityList", teams);
        });
        s.on("ucIdentity/atPresentIdentity", true, c -> {
            String type = c.need("identityType");
            if (type.equals("1")) c.user.teamId = "";
            else if (type.equals("2")) c.user.teamId = TeamService.memberTeam(c, c.need("teamId")).teamId;
            else throw new ApiError(0, "identityType must be 1 (personal) or 2 (team)");
            return c.st.userEntity(c.user);
        });
        s.on("identity/appBindingTeamState", true, c -> {
            long teams = c.st.teams.values().stream().filter(t -> t.isDel == 0 && t.members.containsKey(c.user.userId)).count();
            return map("userId", c.user.userId, "teamId", c.user.teamId, "identityType", c.user.teamId.isEmpty() ? "1" : "2", "teamCount", teams);
        });
        s.on("auth/appRefreshToken", true, c -> {
            String appId = c.need("appId");
            Map<String, Object> app = TeamService.app(appId);
            if (app != null && Integer.valueOf(2).equals(app.get("isPersonal")) && c.user.teamId.isEmpty())
                throw new ApiError(0, "This app is only available under a team identity");
            return map("token", c.st.newSession(c.user.userId, appId), "userId", c.user.userId);
        });

        // uploads, feedback, crash logs
        s.on("ucAttachment/uploadFile", true, c -> {
            if (c.file == null || c.file.length == 0) throw new ApiError(0, "file is required");
            if (c.file.length > 20 << 20) throw new ApiError(0, "The file is too large (20 MB at most)");
            try {
                String name = c.server.saveFile(c.file, c.fileName);
                return map("filePath", "files/" + name, "fileUrl", c.base() + "files/" + name, "fileName", c.fileName,
                        "fileType", c.str("fileType"), "module", c.str("module"), "moduleSub", c.str("moduleSub"));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
        s.on("ucFeedback/createFeedback", true, c -> {
            if (c.body.keySet().stream().allMatch(k -> k.equals("appId"))) throw new ApiError(0, "The feedback is empty");
            Map<String, Object> fb = map("feedbackId", c.st.nextId(), "userId", c.user.userId, "createTime", Store.time(System.currentTimeMillis()));
            c.body.entrySet().forEach(e -> fb.put(e.getKey(), BackendServer.GSON.fromJson(e.getValue(), Object.class)));
            c.st.feedback.add(fb);
            System.out.println("Feedback from " + c.user.phone + ": " + c.body);
            return null;
        });
        s.on("appException/uploadCrashLog", false, c -> {
            String content = c.need("content");
            c.st.crashLogs.add(map("appVersion", c.str("appVersion"), "systemVersion", c.str("systemVersion"), "brand", c.str("brand"),
                    "content", content, "userId", c.user == null ? null : c.user.userId, "createTime", Store.time(System.currentTimeMillis())));
            System.out.println("Crash log (" + c.str("appVersion") + ", " + c.str("brand") + "): " + content.lines().findFirst().orElse(""));
            return null;
        });
    }

    // ---- helpers ----

    static Object sendCode(Call c) {
        String phone = phone(c, "phone");
        int type = smsType(c);
        User u = c.st.byPhone(phone);
        if (type == 1 && u != null) throw new ApiError(101002, "This phone number is already registered");
        if (type != 1 && type != 5 && u == null) throw new ApiError(101001, "This phone number is not registered");
        String code = String.format("%06d", Store.RNG.nextInt(1_000_000));
        c.st.sms.put(phone + "|" + type, new Sms(code));
        System.out.println("SMS to " + phone + " (type " + type + ", " + SMS_TYPES[type] + "): " + code);
        return null;
    }

    static int smsType(Call c) {
        int type = c.num("smsType", 0);
        if (type < 1 || type > 6) throw new ApiError(0, "smsType must be 1 to 6");
        return type;
    }

    static String smsCode(Call c) { return c.str("smsCode") != null ? c.need("smsCode") : c.need("code"); }

    static String phone(Call c, String key) {
        String p = c.need(key).replaceAll("[\\s-]", "");
        if (!p.matches("\\+?\\d{5,15}")) throw new ApiError(0, "Invalid phone number");
        return p;
    }

    static String password(Call c, String key) {
        String pw = c.need(key);
        if (pw.length() < 6 || pw.length() > 32) throw new ApiError(0, "The password must be 6 to 32 characters");
        return pw;
    }

    /** Spends the SMS code sent to phone for one of types (any type when none given); returns the type. */
    static int consume(Store st, String phone, String code, int... types) {
        if (types.length == 0) types = new int[]{1, 2, 3, 4, 5, 6};
        String problem = "Wrong verification code";
        for (int t : types) {
            Sms s = st.sms.get(phone + "|" + t);
            if (s == null || !s.code.equals(code.trim())) continue;
            if (s.used) { problem = "This verification code has already been used"; continue; }
            if (System.currentTimeMillis() - s.issued > CODE_TTL) { problem = "The verification code has expired"; continue; }
            s.used = true;
            return t;
        }
        throw new ApiError(0, problem);
    }

    /** Spends a one-time step token issued for phone with one of the purposes. */
    static void ticket(Store st, String token, String phone, String... purposes) {
        Ticket t = st.tickets.get(token);
        if (t == null || !t.phone.equals(phone) || !Arrays.asList(purposes).contains(t.purpose) || t.expires < System.currentTimeMillis())
            throw new ApiError(0, "The verification token is invalid or has expired; verify the SMS code again");
        st.tickets.remove(token);
    }

    static Map<String, Object> login(Store st, User u) {
        return map("token", st.newSession(u.userId, "103"), "userId", u.userId);
    }

    /** WechatAuthEntity for a WeChat auth code; the identity is derived from the code. */
    static Map<String, Object> wechat(Call c, String code) {
        // No request goes to WeChat here: the trimmed code itself becomes the identity, so a given
        // code always yields the same unionid ("wx-" plus the code) and can be sent any number of
        // times, unlike a real WeChat OAuth code, which can be exchanged only once.
        String id = code.trim();
        return map("unionid", "wx-" + id, "openid", "wx-open-" + id, "nickname", "WeChat " + (id.length() > 8 ? id.substring(0, 8) : id),
                "headimgurl", c.base() + "icons/wx-" + BackendServer.enc(id) + ".png", "token", "", "userId", "");
    }

    static void bindWx(Store st, User u, String unionId, String openId, String nick, String avatar) {
        User other = st.byUnion(unionId);
        if (other != null && other != u) throw new ApiError(0, "This WeChat account is already bound to another phone number");
        if (u.unionId != null && !u.unionId.equals(unionId)) throw new ApiError(0, "This account is already bound to another WeChat account; unbind it first");
        u.unionId = unionId; u.openId = openId; u.wxNickname = nick; u.wxAvatar = avatar;
    }

    static void logoffBlocker(Store st, User u) {
        for (Team t : st.teams.values())
            if (t.isDel == 0 && t.ownerId.equals(u.userId) && t.members.size() > 1)
                throw new ApiError(0, "You are the super admin of team \"" + t.name + "\", which still has members; the account can't be closed");
    }
}
