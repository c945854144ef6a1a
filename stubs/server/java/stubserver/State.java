package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The stub server's state, kept in memory and seeded from seed.json: users, regions, mailing ways,
 * addresses, letters with their replies, phone-number requests and payment orders. Fields are
 * public so that tests running the server in the same JVM can read them.
 */
public class State {
    public static class User {
        public String id, phone, password, nickname, name = "", address = "", postal = "", portrait = "";
        public String token, payPassword = "", hint = "", way = "";
        public int gender, inform = 1, voice = 1, shake = 1, draws;
        public BigDecimal balance = BigDecimal.ZERO;
        public final List<JSONObject> moneyLog = new ArrayList<>(); // {way, time, money}
    }

    public static class Address {
        public String id, name, phone, areaId, area, street, postal;
        public User owner;
        public int type, isDefault; // type 1 own, 2 a friend's
    }

    public static class Letter {
        public String id, content, wayId, toPhone, addressId, number, time, reason = "";
        public String senderDel, receiverDel; // deletion time per side, null while kept
        public User sender, receiver;       // receiver null while drifting or bounced
        public int status;                  // 1 drifting, 3 posted, 4 signed for, 5 bounced, 6 has a reply
        public boolean unlocked, bounceDel; // unlocked: the receiver entered the number
        public final List<Reply> replies = new ArrayList<>();
    }

    public static class Reply {
        public String id, content, number, time, reason = "";
        public Letter letter;
        public User author;
        public int bounce;                  // 0 posted, 2 bounced (own fault), 3 bounced (the other side deleted the letter)
        public boolean unlocked, bounceDel; // unlocked: the other side entered the number
    }

    public static class Notice { // a request for a pen friend's phone number
        public String id, time;
        public User from, to;
        public int consent;                 // 0 pending, 1 agreed, 2 refused
    }

    public static class Order {
        public String no, way;
        public User user;
        public int type;                    // 2 Alipay, 3 WeChat
        public BigDecimal amount;
        public boolean paid;
        Supplier<JSONObject> action;

        /** The payload handed to the payment SDK: an order string (Alipay) or a request object (WeChat). */
        public Object payload() {
            if (type == 2) return "out_trade_no=" + no + "&total_amount=" + money(amount) + "&subject=" + way;
            JSONObject o = new JSONObject(true);
            o.put("appid", "stubserver");
            o.put("partnerid", "stubserver");
            o.put("prepayid", no);
            o.put("package", "Sign=WXPay");
            o.put("noncestr", no);
            o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.put("sign", Integer.toHexString((no + amount).hashCode()));
            return o;
        }
    }

    public final JSONObject seed;
    public final List<User> users = new ArrayList<>();
    public final Map<String, JSONObject> regions = new LinkedHashMap<>(); // id -> {id, name, pid, zip, merger}
    public final List<JSONObject> ways = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Letter> letters = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, String> codes = new HashMap<>();    // phone/type -> code
    public final Map<String, String> verified = new HashMap<>(); // phone -> password, between appRegister and preserve
    public final Set<String> bought = new HashSet<>();           // userId/friendId: phone number bought with look
    public final List<JSONObject> feedback = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    public State(String seedFile) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        addRegions(seed.getJSONArray("regions"), "", "");
        for (Object w : seed.getJSONArray("ways")) ways.add((JSONObject) w);
        for (Object o : seed.getJSONArray("users")) {
            JSONObject j = (JSONObject) o;
            User u = addUser(j.getString("phone"), j.getString("password"), j.getString("nickname"));
            u.name = j.getString("name");
            u.gender = j.getIntValue("gender");
            u.balance = new BigDecimal(j.getString("balance"));
            u.payPassword = j.getString("payPassword");
            for (Object a : j.getJSONArray("addresses")) {
                JSONObject aj = (JSONObject) a;
                addAddress(u, aj.getIntValue("type"), aj.getString("name"), aj.getString("phone"), aj.getString("area"),
                        aj.getString("street"), "", aj.getIntValue("default"));
            }
        }
        // seed letters: "to" names one of the sender's friend addresses by phone (none: drifting); replies alternate receiver, sender
        for (Object o : seed.getJSONArray("letters")) {
            JSONObject j = (JSONObject) o;
            User from = user(j.getString("from"));
            Address to = null;
            for (Address a : addresses) if (a.owner == from && a.type == 2 && a.phone.equals(j.getString("to"))) to = a;
            Letter l = send(from, j.getString("way"), to, j.getString("content"));
            if (l.receiver == null) continue;
            l.unlocked = true; // seeded exchanges are already read
            l.status = 4;
            JSONArray replies = j.getJSONArray("replies");
            for (int i = 0; replies != null && i < replies.size(); i++) {
                reply(l, i % 2 == 0 ? l.receiver : l.sender, replies.getString(i)).unlocked = true;
            }
        }
    }

    private void addRegions(JSONArray list, String pid, String parentName) {
        for (Object o : list) {
            JSONObject j = (JSONObject) o;
            JSONObject r = new JSONObject();
            r.put("id", j.getString("id"));
            r.put("name", j.getString("name"));
            r.put("pid", pid);
            r.put("zip", j.getString("zip"));
            r.put("merger", parentName + j.getString("name"));
            regions.put(r.getString("id"), r);
            if (j.containsKey("children")) addRegions(j.getJSONArray("children"), r.getString("id"), r.getString("merger"));
        }
    }

    public String id() {
        return String.valueOf(++seq);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    public static String money(BigDecimal m) {
        return m.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** A seed text, with %s filled from args. */
    public String text(String key, Object... args) {
        return String.format(seed.getJSONObject("texts").getString(key), args);
    }

    public BigDecimal price(String key) {
        return new BigDecimal(seed.getString(key));
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    // ---- users, codes, money

    public synchronized User user(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public synchronized User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public User byToken(String token) {
        for (User u : users) if (token != null && token.equals(u.token)) return u;
        return null;
    }

    public User addUser(String phone, String password, String nickname) {
        User u = new User();
        u.id = id();
        u.phone = phone;
        u.password = password;
        u.nickname = nickname;
        for (JSONObject w : ways) if (w.getIntValue("type") == 1) u.way = w.getString("id");
        users.add(u);
        return u;
    }

    public String newToken(User u) {
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        return u.token;
    }

    public String newCode(String phone, int type) {
        String code = digits(6);
        codes.put(phone + "/" + type, code);
        System.out.println("code " + phone + " type " + type + ": " + code);
        return code;
    }

    /** The last code sent to phone for type, not yet used; null if none. */
    public synchronized String lastCode(String phone, int type) {
        return codes.get(phone + "/" + type);
    }

    /** Checks and uses up a code; false when it is wrong. */
    public boolean useCode(String phone, int type, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone + "/" + type))) return false;
        codes.remove(phone + "/" + type);
        return true;
    }

    public void log(User u, String way, BigDecimal amount) {
        JSONObject j = new JSONObject(true);
        j.put("way", way);
        j.put("time", now());
        j.put("money", (amount.signum() > 0 ? "+" : "") + money(amount));
        u.moneyLog.add(j);
    }

    public Order order(User u, int type, BigDecimal amount, String way, Supplier<JSONObject> action) {
        Order o = new Order();
        o.no = "SO" + id();
        o.user = u;
        o.type = type;
        o.amount = amount;
        o.way = way;
        o.action = action;
        orders.put(o.no, o);
        System.out.println("order " + o.no + " " + money(amount) + " (" + way + ") for " + u.phone + ", unpaid");
        return o;
    }

    /** Settles an Alipay/WeChat order as the payment provider's notice would; false if unknown, paid or failed. */
    public synchronized boolean pay(String no) {
        Order o = orders.get(no);
        if (o == null || o.paid) return false;
        o.paid = true;
        try {
            o.action.get();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public synchronized Order lastOrder() {
        Order last = null;
        for (Order o : orders.values()) last = o;
        return last;
    }

    // ---- addresses

    public Address addAddress(User u, int type, String name, String phone, String areaId, String street, String postal, int isDefault) {
        Address a = new Address();
        a.id = id();
        a.owner = u;
        a.type = type;
        addresses.add(a);
        setAddress(a, name, phone, areaId, street, postal, isDefault);
        return a;
    }

    public void setAddress(Address a, String name, String phone, String areaId, String street, String postal, int isDefault) {
        JSONObject r = regions.get(areaId);
        a.name = name;
        a.phone = phone;
        a.areaId = areaId;
        a.area = r == null ? a.area : r.getString("merger");
        a.street = street;
        a.postal = postal.isEmpty() && r != null ? r.getString("zip") : postal;
        if (a.type == 1 && (isDefault == 1 || defaultAddress(a.owner) == null)) {
            for (Address o : addresses) if (o.owner == a.owner) o.isDefault = 0;
            a.isDefault = 1;
        } else {
            a.isDefault = 0;
        }
    }

    private Address defaultAddress(User u) {
        for (Address a : addresses) if (a.owner == u && a.type == 1 && a.isDefault == 1) return a;
        return null;
    }

    public boolean hasAddress(User u) {
        for (Address a : addresses) if (a.owner == u && a.type == 1) return true;
        return false;
    }

    // ---- letters

    public Letter letter(String id) {
        for (Letter l : letters) if (l.id.equals(id)) return l;
        return null;
    }

    public Reply reply(String id) {
        for (Letter l : letters) for (Reply r : l.replies) if (r.id.equals(id)) return r;
        return null;
    }

    /** Sends a letter: to the user whose phone the friend address names, or drifting into the pool when there is none. Earns the sender a draw. */
    public Letter send(User sender, String wayId, Address to, String content) {
        Letter l = new Letter();
        l.id = id();
        l.sender = sender;
        l.wayId = wayId;
        l.addressId = to == null ? null : to.id;
        l.content = content;
        l.number = digits(6);
        l.time = now();
        letters.add(l);
        sender.draws++;
        deliver(l);
        return l;
    }

    /** Bounces the letter (banned word, unknown addressee), drifts it, or posts it to the addressee (as the address now reads). */
    public void deliver(Letter l) {
        for (Address a : addresses) {
            if (a.id.equals(l.addressId)) {
                l.toPhone = a.phone;
            }
        }
        String reason = banned(l.content);
        User to = l.toPhone == null ? null : user(l.toPhone);
        if (reason == null && l.toPhone != null && to == null) reason = "收件人未注册，无法投递";
        l.reason = reason == null ? "" : reason;
        l.status = reason != null ? 5 : to == null ? 1 : 3;
        if (to != null && reason == null) post(l, to);
    }

    private void post(Letter l, User to) {
        l.receiver = to;
        l.status = 3;
        l.time = now();
        System.out.println("letter " + l.id + " posted to " + to.phone + ", number: " + l.number);
    }

    private String banned(String content) {
        for (Object w : seed.getJSONArray("banned")) if (content.contains((String) w)) return "含有违禁词:" + w;
        return null;
    }

    /** The oldest drifting letter u may draw, or null. */
    public Letter pool(User u) {
        for (Letter l : letters) if (l.status == 1 && l.sender != u) return l;
        return null;
    }

    public Letter draw(User u) {
        Letter l = pool(u);
        if (l != null) post(l, u);
        return l;
    }

    public User other(Letter l, User u) {
        return l.sender == u ? l.receiver : l.sender;
    }

    public boolean deletedBy(Letter l, User u) {
        return (l.sender == u ? l.senderDel : l.receiverDel) != null;
    }

    /** Replies u to letter l: bounced when the other side deleted the letter or on a banned word, else posted. */
    public Reply reply(Letter l, User u, String content) {
        Reply r = new Reply();
        r.id = id();
        r.letter = l;
        r.author = u;
        r.content = content;
        r.number = digits(6);
        r.time = now();
        l.replies.add(r);
        bounceOrPost(r);
        return r;
    }

    public void bounceOrPost(Reply r) {
        String reason = banned(r.content);
        r.bounce = deletedBy(r.letter, other(r.letter, r.author)) ? 3 : reason != null ? 2 : 0;
        r.reason = r.bounce == 3 ? "对方已删除该信件" : reason == null ? "" : reason;
        if (r.bounce != 0) return;
        r.time = now();
        if (r.author == r.letter.receiver) r.letter.status = 6;
        System.out.println("reply " + r.id + " posted to " + other(r.letter, r.author).phone + ", number: " + r.number);
    }

    // ---- pen friends

    public static class Link {
        public User other;
        public int count, last; // letters and replies exchanged; newest item's id, for ordering
        public String time = "";

        void add(String id, String time) {
            count++;
            if (Integer.parseInt(id) > last) {
                last = Integer.parseInt(id);
                this.time = time;
            }
        }
    }

    /** u's pen friends: the other side of every delivered letter u has kept, with the letters and replies exchanged. */
    public List<Link> penFriends(User u) {
        Map<User, Link> links = new LinkedHashMap<>();
        for (Letter l : letters) {
            if (l.receiver == null || (l.sender != u && l.receiver != u) || deletedBy(l, u) || l.sender == l.receiver) continue;
            Link k = links.get(other(l, u));
            if (k == null) links.put(other(l, u), k = new Link());
            k.other = other(l, u);
            k.add(l.id, l.time);
            for (Reply r : l.replies) if (r.bounce == 0) k.add(r.id, r.time);
        }
        List<Link> list = new ArrayList<>(links.values());
        list.sort((a, b) -> b.last - a.last);
        return list;
    }

    public Link link(User u, User other) {
        for (Link k : penFriends(u)) if (k.other == other) return k;
        return null;
    }

    public Notice request(User from, User to) { // the live (pending or agreed) phone-number request
        for (Notice n : notices) if (n.from == from && n.to == to && n.consent != 2) return n;
        return null;
    }

    /** Whether u may see other's phone number: an agreed request or a bought look. */
    public boolean knowsPhone(User u, User other) {
        Notice n = request(u, other);
        return (n != null && n.consent == 1) || bought.contains(u.id + "/" + other.id);
    }
}
