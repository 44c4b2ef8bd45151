// Stand-in for the databases behind the app's user service and scanner/partner service, which
// can't be had here: plain in-memory records (accounts, sessions, SMS codes, teams, notices,
// partners, feedback) held by one BackendServer instance, plus the builders that turn them into
// the JSON shapes the app's entity classes read (Gson default field names).
package backend;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

final class Store {
    static final SecureRandom RNG = new SecureRandom();

    static final class User {
        String userId, phone, passwordHash, nickname, avatar;
        String unionId, openId, wxNickname, wxAvatar;
        String teamId = "";               // current identity: "" = personal
        long created = System.currentTimeMillis();
    }

    static final class Member {
        final String userId; final int role; final long joined = System.currentTimeMillis();
        Member(String userId, int role) { this.userId = userId; this.role = role; }
    }

    static final class Team {
        String teamId, name, logo, ownerId, joinCode;
        int isDel;
        long created = System.currentTimeMillis(), codeExpires;
        final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
    }

    static final class Notice {
        String id, teamId, title, content, creatorId;
        int isTop;
        long created = System.currentTimeMillis();
        final Set<String> readers = new HashSet<>();
    }

    /** An org notice (teamId set) or a system notice (teamId null). */
    static final class Message {
        final String id, teamId, content; final long created = System.currentTimeMillis();
        Message(String id, String teamId, String content) { this.id = id; this.teamId = teamId; this.content = content; }
    }

    static final class Sms {
        final String code; final long issued = System.currentTimeMillis(); boolean used;
        Sms(String code) { this.code = code; }
    }

    /** One-time token handed out by one step and spent by the next (SMS check, log-off, WeChat bind). */
    static final class Ticket {
        final String purpose, phone; final long expires;
        Ticket(String purpose, String phone, long ttlMs) { this.purpose = purpose; this.phone = phone; expires = System.currentTimeMillis() + ttlMs; }
    }

    static final class Session {
        final String userId, appId;
        Session(String userId, String appId) { this.userId = userId; this.appId = appId; }
    }

    static final class WebQr {
        final String token, appId; final long created = System.currentTimeMillis();
        String scannedBy, confirmedBy, webToken;
        WebQr(String token, String appId) { this.token = token; this.appId = appId; }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Notice> notices = new LinkedHashMap<>();
    final List<Message> orgNotices = new ArrayList<>(), sysNotices = new ArrayList<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Ticket> tickets = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, WebQr> webQrs = new HashMap<>();
    final List<Map<String, Object>> partners = new ArrayList<>(), feedback = new ArrayList<>(), crashLogs = new ArrayList<>();
    private long seq = 100000;

    Store() {
        sysNotices.add(new Message(nextId(), null, "Welcome to Lighthouse. Create a team or join one with a team code to start working together."));
        sysNotices.add(new Message(nextId(), null, "Scheduled maintenance: the service may be briefly unavailable on Sunday between 02:00 and 03:00."));
    }

    String nextId() { return String.valueOf(++seq); }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RNG.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String hash(String userId, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((userId + ":" + password).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User byUnion(String unionId) {
        for (User u : users.values()) if (unionId.equals(u.unionId)) return u;
        return null;
    }

    User createUser(String phone) {
        User u = new User();
        u.userId = nextId();
        u.phone = phone;
        users.put(u.userId, u);
        return u;
    }

    String newSession(String userId, String appId) {
        String token = randomHex(16);
        sessions.put(token, new Session(userId, appId));
        return token;
    }

    void dropSessions(String userId) { sessions.values().removeIf(s -> s.userId.equals(userId)); }

    String newTicket(String purpose, String phone) {
        String token = randomHex(16);
        tickets.put(token, new Ticket(purpose, phone, 10 * 60_000L));
        return token;
    }

    void orgNotice(Team t, String content) { orgNotices.add(new Message(nextId(), t.teamId, content)); }

    /** Posts a notice to team t by creatorId, and the team's org notice telling of it. */
    Notice postNotice(Team t, String creatorId, String title, String content) {
        Notice n = new Notice();
        n.id = nextId(); n.teamId = t.teamId; n.creatorId = creatorId; n.title = title; n.content = content;
        notices.put(n.id, n);
        orgNotice(t, "New announcement: " + n.title);
        return n;
    }

    // ---- JSON shapes read by the app ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String name(User u) { return u.nickname != null && !u.nickname.isBlank() ? u.nickname : u.phone; }

    /** UserEntity: the user as seen under the current identity. */
    Map<String, Object> userEntity(User u) {
        Team t = teams.get(u.teamId);
        boolean team = t != null;
        Member m = team ? t.members.get(u.userId) : null;
        return map("userId", u.userId, "teamId", team ? t.teamId : "", "relationId", team ? t.teamId : u.userId,
                "account", u.phone, "phone", u.phone, "avatar", u.avatar, "nickname", u.nickname,
                "teamName", team ? t.name : null, "displayName", team ? t.name : name(u),
                "appRoleNo", m != null ? m.role : null, "identityType", team ? "2" : "1",
                "superAdmin", m != null && m.role == 1, "bindWeChat", u.unionId != null);
    }

    /** TeamEntity. */
    Map<String, Object> teamEntity(Team t) {
        User owner = users.get(t.ownerId);
        return map("teamId", t.teamId, "teamName", t.name, "superAdminName", owner != null ? name(owner) : null,
                "teamLogo", t.logo, "isDel", t.isDel, "memberCount", t.members.size());
    }

    /** TeamMemberEntity. */
    Map<String, Object> memberEntity(Member m) {
        User u = users.get(m.userId);
        return map("userId", u.userId, "nickname", u.nickname, "displayName", name(u), "avatar", u.avatar,
                "account", u.phone, "appRoleNo", m.role, "isSuperAdmin", m.role == 1, "joinTime", time(m.joined));
    }

    /** HomeNoticeEntity for one reader. */
    Map<String, Object> homeNotice(Notice n, String readerId) {
        User c = users.get(n.creatorId);
        return map("announcementId", n.id, "announcementTitle", n.title, "content", n.content,
                "createUserName", c != null ? name(c) : "Former member", "createTime", time(n.created),
                "createTimeStamp", n.created, "isTop", n.isTop, "readStatus", n.readers.contains(readerId) ? 1 : 0);
    }

    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 10;
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, all.size()), to = Math.min(from + pageSize, all.size());
        int pages = (all.size() + pageSize - 1) / pageSize;
        return map("records", new ArrayList<>(all.subList(from, to)), "current", pageNum, "size", pageSize,
                "pages", pages, "total", all.size());
    }
}
