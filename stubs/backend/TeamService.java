// Stand-in for the team/content half of the app's user service and for its scanner/partner
// service, which can't be had here: teams and their invite codes/QR links, members, identities,
// announcements with read tracking, org and system notices, the mini-app list, product terms,
// app versions, web-login QR confirmation and partner invites (ysmPartner/addPartnerV2).
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.Store.*;

import java.util.*;
import java.util.stream.Collectors;

import static backend.Store.map;

final class TeamService {
    /** qrCodeType values this server puts in the QR codes it makes (the app's values are not in the tree). */
    static final int QR_JOIN_TEAM = 1, QR_WEB_LOGIN = 2;
    static final long CODE_DAYS = 7, WEB_QR_TTL = 5 * 60_000L;
    static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    static final String LATEST_VERSION = "2.0.0", MIN_VERSION = "1.0.0";   // defaults of BackendServer.latestVersion/minVersion

    /** Mini-app list: isPersonal 2 = team-only, 1 = also for the personal identity; isShow 0 = hidden. */
    static final List<Map<String, Object>> APPS = List.of(
            map("appId", "115", "appName", "Scan Station", "type", 2, "isPersonal", 2, "sort", 1, "isShow", 1),
            map("appId", "120", "appName", "Field Notes", "type", 2, "isPersonal", 1, "sort", 2, "isShow", 1),
            map("appId", "121", "appName", "Inventory (beta)", "type", 2, "isPersonal", 2, "sort", 3, "isShow", 0));

    /** Products and their current terms version. */
    static final List<Map<String, Object>> PRODUCTS = List.of(
            map("productId", "1", "productType", 1, "productName", "Lighthouse HD", "termVersion", 3),
            map("productId", "2", "productType", 2, "productName", "Lighthouse Web", "termVersion", 1),
            map("productId", "5", "productType", 3, "productName", "Lighthouse HD for Android", "termVersion", 1));

    static void register(BackendServer s) {
        // teams
        s.on("ucTeam/createTeam", true, c -> {
            String name = c.need("teamName");
            if (name.length() > 30) throw new ApiError(0, "The team name is too long (30 characters at most)");
            Team t = new Team();
            t.teamId = c.st.nextId(); t.name = name; t.logo = c.str("teamLogo"); t.ownerId = c.user.userId;
            t.members.put(c.user.userId, new Member(c.user.userId, 1));
            c.st.teams.put(t.teamId, t);
            c.user.teamId = t.teamId;            // the creator now acts for the new team
            c.st.orgNotice(t, Store.name(c.user) + " created the team " + name);
            return c.st.teamEntity(t);
        });
        s.on("ucTeam/createTeamQRCode", true, c -> {
            Team t = adminTeam(c, c.str("teamId"));
            if (t.joinCode == null || t.codeExpires < System.currentTimeMillis()) newCode(c.st, t);
            return teamCode(c, t);
        });
        s.on("ucTeam/refreshTeamQRCode", true, c -> {
            Team t = adminTeam(c, c.str("teamId"));
            newCode(c.st, t);
            return teamCode(c, t);
        });
        s.on("ucUserTeam/shareInvitationJoinTeam", true, c -> {
            Team t = adminTeam(c, c.str("teamId"));
            if (t.joinCode == null || t.codeExpires < System.currentTimeMillis()) newCode(c.st, t);
            return map("title", "Join " + t.name + " on Lighthouse", "content", Store.name(c.user) + " invites you to join " + t.name
                    + ". Team code: " + t.joinCode, "url", inviteLink(c, t), "teamLogo", t.logo, "teamName", t.name);
        });
        s.on("ucTeam/selectTeamNameByCode", true, c -> {
            Team t = byCode(c.st, c.str("code"));
            if (t.members.containsKey(c.user.userId)) throw new ApiError(102005, "You are already a member of this team");
            return map("teamId", t.teamId, "teamName", t.name, "phone", c.user.phone, "teamLogo", t.logo,
                    "superAdminName", c.st.teamEntity(t).get("superAdminName"));
        });
        s.on("ucUserTeam/joinTeam", true, c -> {
            Team t = byCode(c.st, c.str("code"));
            if (t.members.containsKey(c.user.userId)) throw new ApiError(102005, "You are already a member of this team");
            t.members.put(c.user.userId, new Member(c.user.userId, 3));
            c.user.teamId = t.teamId;            // joined and switched to the team
            c.st.orgNotice(t, Store.name(c.user) + " joined the team");
            return c.st.teamEntity(t);
        });
        s.on("ucTeam/dropOutTeam", true, c -> {
            Team t = c.st.teams.get(c.need("teamId"));
            if (t == null || !t.members.containsKey(c.user.userId)) throw new ApiError(0, "You are not a member of this team");
            if (t.isDel == 1) throw new ApiError(102006, "This team has been dissolved");
            if (t.ownerId.equals(c.user.userId)) dissolve(c.st, t);   // the super admin leaving dissolves the team
            else {
                t.members.remove(c.user.userId);
                c.st.orgNotice(t, Store.name(c.user) + " left the team");
            }
            if (c.user.teamId.equals(t.teamId)) c.user.teamId = "";
            return null;
        });
        s.on("ucTeam/byTeamId", true, c -> {
            Team t = c.st.teams.get(c.need("teamId"));
            if (t == null) throw new ApiError(0, "Team not found");
            if (t.isDel == 1 && !"true".equals(c.str("searchDelete"))) throw new ApiError(102006, "This team has been dissolved");
            return c.st.teamEntity(t);
        });
        s.on("ucAppUserRole/selectMyTeamMember", true, c -> {
            String teamId = c.str("teamId");
            Team t = memberTeam(c, teamId == null || teamId.isBlank() ? c.user.teamId : teamId);
            String key = Optional.ofNullable(c.str("keyword")).orElse("").trim().toLowerCase();
            List<Object> rows = t.members.values().stream()
                    .filter(m -> key.isEmpty() || Store.name(c.st.users.get(m.userId)).toLowerCase().contains(key) || c.st.users.get(m.userId).phone.contains(key))
                    .sorted(Comparator.comparingInt((Member m) -> m.role).thenComparingLong(m -> m.joined))
                    .map(c.st::memberEntity).collect(Collectors.toList());
            return Store.page(rows, c.num("pageNum", 1), c.num("pageSize", 20));
        });

        // announcements of the current team
        s.on("ucannouncement/getAnnouncementPage", true, c -> {
            String key = Optional.ofNullable(c.str("searchKey")).orElse("").trim().toLowerCase();
            List<Object> rows = c.st.notices.values().stream()
                    .filter(n -> n.teamId.equals(c.user.teamId))
                    .filter(n -> key.isEmpty() || n.title.toLowerCase().contains(key) || n.content.toLowerCase().contains(key))
                    .sorted(Comparator.comparingInt((Notice n) -> -n.isTop).thenComparingLong(n -> -n.created))
                    .map(n -> c.st.homeNotice(n, c.user.userId)).collect(Collectors.toList());
            return Store.page(rows, c.num("pageNum", 1), c.num("pageSize", 20));
        });
        s.on("ucannouncement/createAnnouncement", true, c -> {
            Team t = adminTeam(c, null);
            Notice n = c.st.postNotice(t, c.user.userId,
                    text(c, c.str("announcementTitle") != null ? "announcementTitle" : "title", 50), text(c, "content", 2000));
            n.isTop = c.num("isTop", 0) == 1 ? 1 : 0;
            n.readers.add(c.user.userId);
            return c.st.homeNotice(n, c.user.userId);
        });
        s.on("ucannouncement/editAnnouncement", true, c -> {
            Notice n = notice(c, true);
            if (c.str("announcementTitle") != null) n.title = text(c, "announcementTitle", 50);
            if (c.str("content") != null) n.content = text(c, "content", 2000);
            if (c.str("isTop") != null) n.isTop = c.num("isTop", 0) == 1 ? 1 : 0;
            return c.st.homeNotice(n, c.user.userId);
        });
        s.on("ucannouncement/deleteAnnouncement", true, c -> { c.st.notices.remove(notice(c, true).id); return null; });
        s.on("ucannouncement/getAnnouncementDetail", true, c -> {
            Notice n = notice(c, false);
            n.readers.add(c.user.userId);
            Team t = c.st.teams.get(n.teamId);
            long read = t.members.keySet().stream().filter(n.readers::contains).count();
            Map<String, Object> m = c.st.homeNotice(n, c.user.userId);
            m.put("read", (int) read);
            m.put("unread", t.members.size() - (int) read);
            return m;
        });
        s.on("ucannouncementread/getAnnouncementMembers", true, c -> {
            Notice n = notice(c, false);
            int status = c.num("status", 1);
            if (status != 1 && status != 2) throw new ApiError(0, "status must be 1 (read) or 2 (unread)");
            return c.st.teams.get(n.teamId).members.keySet().stream()
                    .filter(id -> n.readers.contains(id) == (status == 1)).map(c.st.users::get)
                    .map(u -> map("userId", u.userId, "avatar", u.avatar, "nickname", Store.name(u))).collect(Collectors.toList());
        });

        // notices
        s.on("orgnotice/getOrgNoticeListPage", true, c -> {
            List<Message> list = new ArrayList<>();
            for (Message m : c.st.orgNotices) if (m.teamId.equals(c.user.teamId)) list.add(0, m);   // newest first
            return Store.page(list.stream().map(TeamService::message).map(m -> { m.put("orgNoticeId", m.remove("id")); return m; })
                    .collect(Collectors.toList()), c.num("pageNum", 1), c.num("pageSize", 20));
        });
        s.on("systemnotice/getSystemNoticeList", false, c -> {
            String id = c.str("sysNoticeId");
            List<Object> list = new ArrayList<>();
            for (Message m : c.st.sysNotices)
                if (id == null || id.isBlank() || id.equals(m.id)) {
                    Map<String, Object> row = message(m);
                    row.put("sysNoticeId", row.remove("id"));
                    list.add(0, row);
                }
            return list;
        });

        // mini apps, products, versions
        s.on("application/getApplicationList", false, c -> {
            int type = c.num("type", 0);
            return APPS.stream().filter(a -> type == 0 || a.get("type").equals(type)).map(a -> {
                Map<String, Object> m = new LinkedHashMap<>(a);
                m.put("icon", c.base() + "icons/" + a.get("appId") + ".png");
                m.put("url", c.base() + "applets/" + a.get("appId"));
                return m;
            }).collect(Collectors.toList());
        });
        s.on("productterm/getNowProductTerm", false, c -> {
            String id = c.need("productId");
            Map<String, Object> p = PRODUCTS.stream().filter(x -> x.get("productId").equals(id)).findFirst()
                    .orElseThrow(() -> new ApiError(0, "Unknown product " + id));
            return map("productId", id, "termVersion", p.get("termVersion"));
        });
        s.on("product/getProductListPage", false, c -> {
            int type = c.num("productType", 0);
            List<Object> rows = PRODUCTS.stream().filter(p -> type == 0 || p.get("productType").equals(type))
                    .map(p -> map("productId", p.get("productId"), "productType", p.get("productType"), "productName", p.get("productName")))
                    .collect(Collectors.toList());
            return Store.page(rows, c.num("pageNum", 1), c.num("pageSize", 10));
        });
        s.on("appversion/getLatestVersion", false, c -> {
            String have = c.need("detailVersionCode"), latest = c.server.latestVersion;
            if (compareVersions(have, latest) >= 0) throw new ApiError(199997, "Already the latest version");
            return map("versionName", latest, "appUrl", c.base() + "files/lighthouse-hd-" + latest + ".apk",
                    "remark", "Version " + latest + ": team announcements, faster scanning and bug fixes.",
                    "updateType", compareVersions(have, c.server.minVersion) < 0 ? 1 : 2);
        });

        // web login by QR
        s.on("ucUserAuth/appScan", true, c -> {
            WebQr q = webQr(c);
            q.scannedBy = c.user.userId;
            return map("appId", q.appId);
        });
        s.on("ucUserAuth/scanLogin", true, c -> {
            WebQr q = webQr(c);
            if (q.scannedBy != null && !q.scannedBy.equals(c.user.userId)) throw new ApiError(102004, "This QR code was scanned by another account");
            q.scannedBy = q.confirmedBy = c.user.userId;
            q.webToken = c.st.newSession(c.user.userId, q.appId);
            System.out.println("Web login confirmed for " + c.user.phone + " (QR " + q.token + ")");
            return null;
        });

        // scanner service: partner invites
        s.on("ysmPartner/addPartnerV2", true, c -> {
            Team t = c.st.teams.get(c.need("relationId"));
            if (t == null) throw new ApiError(0, "Team not found");
            if (t.isDel == 1) throw new ApiError(102006, "This team has been dissolved");
            com.google.gson.JsonElement list = c.body.get("ysmPartnerDtoList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) throw new ApiError(0, "ysmPartnerDtoList is required");
            int added = 0;
            for (com.google.gson.JsonElement e : list.getAsJsonArray()) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                String partner = o.has("partnerRelationId") && !o.get("partnerRelationId").isJsonNull() ? o.get("partnerRelationId").getAsString() : c.user.userId;
                int type = o.has("partnerType") ? o.get("partnerType").getAsInt() : 1;
                Team pt = c.st.teams.get(partner);
                if (!partner.equals(c.user.userId) && (pt == null || pt.isDel == 1 || !pt.members.containsKey(c.user.userId)))
                    throw new ApiError(0, "You can only join as yourself or as a team you belong to");
                if (partner.equals(t.teamId)) throw new ApiError(0, "A team can't be its own partner");
                boolean dup = c.st.partners.stream().anyMatch(p -> p.get("relationId").equals(t.teamId) && p.get("partnerRelationId").equals(partner));
                if (dup) continue;
                c.st.partners.add(map("relationId", t.teamId, "partnerRelationId", partner, "partnerType", type,
                        "createdBy", c.user.userId, "createTime", Store.time(System.currentTimeMillis())));
                c.st.orgNotice(t, (pt != null ? pt.name : Store.name(c.user)) + " joined as a partner");
                added++;
            }
            return map("added", added);
        });
    }

    // ---- helpers ----

    static Team memberTeam(Call c, String teamId) {
        Team t = teamId == null ? null : c.st.teams.get(teamId);
        if (t == null) throw new ApiError(0, teamId == null || teamId.isEmpty() ? "Switch to a team identity first" : "Team not found");
        if (!t.members.containsKey(c.user.userId)) throw new ApiError(0, "You are not a member of this team");
        if (t.isDel == 1) throw new ApiError(102006, "This team has been dissolved");
        return t;
    }

    /** The given team (or the current one when blank), which the caller must administer (appRoleNo 1 or 2). */
    static Team adminTeam(Call c, String teamId) {
        Team t = memberTeam(c, teamId == null || teamId.isBlank() ? c.user.teamId : teamId);
        if (t.members.get(c.user.userId).role > 2) throw new ApiError(0, "Only team admins can do this");
        return t;
    }

    static Notice notice(Call c, boolean admin) {
        Notice n = c.st.notices.get(c.need("announcementId"));
        if (n == null) throw new ApiError(0, "Announcement not found");
        if (admin) adminTeam(c, n.teamId); else memberTeam(c, n.teamId);
        return n;
    }

    static String text(Call c, String key, int max) {
        String v = c.need(key);
        if (v.length() > max) throw new ApiError(0, key + " is too long (" + max + " characters at most)");
        return v;
    }

    static void newCode(Store st, Team t) {
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(CODE_CHARS.charAt(Store.RNG.nextInt(CODE_CHARS.length())));
            code = b.toString();
        } while (byCodeOrNull(st, code) != null);
        t.joinCode = code;
        t.codeExpires = System.currentTimeMillis() + CODE_DAYS * 86_400_000L;
    }

    static Team byCodeOrNull(Store st, String code) {
        for (Team t : st.teams.values()) if (t.joinCode != null && t.joinCode.equalsIgnoreCase(code)) return t;
        return null;
    }

    static Team byCode(Store st, String code) {
        Team t = code == null || code.isBlank() ? null : byCodeOrNull(st, code.trim());
        if (t == null) throw new ApiError(102004, "The team code is invalid");
        if (t.isDel == 1) throw new ApiError(102006, "This team has been dissolved");
        if (t.codeExpires < System.currentTimeMillis()) throw new ApiError(102004, "The team code has expired");
        return t;
    }

    static String inviteLink(Call c, Team t) {
        return c.base() + "invite?qrCodeType=" + QR_JOIN_TEAM + "&teamCode=" + t.joinCode + "&relationId=" + t.teamId;
    }

    /** TeamCodeEntity: url is a QR image of the invite link. */
    static Map<String, Object> teamCode(Call c, Team t) {
        String link = inviteLink(c, t);
        return map("joinCode", t.joinCode, "url", c.base() + "qr?text=" + BackendServer.enc(link),
                "effectiveTime", Store.time(t.codeExpires), "inviteUrl", link, "teamId", t.teamId);
    }

    static void dissolve(Store st, Team t) {
        t.isDel = 1;
        st.orgNotice(t, "The team " + t.name + " was dissolved");
        for (User u : st.users.values()) if (u.teamId.equals(t.teamId)) u.teamId = "";
    }

    static WebQr webQr(Call c) {
        WebQr q = c.st.webQrs.get(c.need("token"));
        if (q == null || System.currentTimeMillis() - q.created > WEB_QR_TTL) throw new ApiError(102004, "The QR code is invalid or has expired");
        if (q.confirmedBy != null) throw new ApiError(102005, "This QR code has already been used");
        return q;
    }

    static Map<String, Object> message(Message m) {
        return map("id", m.id, "createTime", Store.time(m.created), "content", m.content);
    }

    static Map<String, Object> app(String appId) {
        return APPS.stream().filter(a -> a.get("appId").equals(appId)).findFirst().orElse(null);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    static String appletPage(String appId) {
        Map<String, Object> a = app(appId);
        if (a == null) return null;
        return "<!doctype html><meta name=viewport content=\"width=device-width\"><title>" + BackendServer.html((String) a.get("appName"))
                + "</title><h1>" + BackendServer.html((String) a.get("appName")) + "</h1><p>Mini app " + appId + " served by the local backend.</p>"
                + "<p id=token></p><script>if (window.android) document.getElementById('token').textContent = 'Signed in: ' + (window.android.getH5Token() ? 'yes' : 'no');</script>";
    }

    static String invitePage(Store st, Map<String, String> q) {
        Team t = byCodeOrNull(st, q.getOrDefault("teamCode", ""));
        String body = t == null || t.isDel == 1 || t.codeExpires < System.currentTimeMillis()
                ? "<p>This invitation is no longer valid.</p>"
                : "<h1>Join " + BackendServer.html(t.name) + "</h1><p>Open Lighthouse and enter the team code <b>" + t.joinCode
                + "</b> (valid until " + Store.time(t.codeExpires) + ").</p>";
        return "<!doctype html><meta name=viewport content=\"width=device-width\"><title>Team invitation</title>" + body;
    }
}
