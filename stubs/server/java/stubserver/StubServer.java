/*
 * A stand-in for the app's backend server, for local runs and tests. It answers every endpoint the
 * app calls (see the project's API notes) from an in-memory State seeded from stubs/server/seed.json
 * (or the file named by the system property stubserver.seed). Having no SMS gateway, post office or
 * payment provider, it prints SMS codes, letter numbers and orders on stdout; State.pay(orderNo)
 * settles an Alipay/WeChat order as the provider's notice would.
 *
 * Run: java -cp <classes>:<fastjson> stubserver.StubServer <port> [bind address, default loopback]
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.State.Address;
import stubserver.State.Letter;
import stubserver.State.Link;
import stubserver.State.Notice;
import stubserver.State.Reply;
import stubserver.State.User;

public class StubServer {
    public final State st;
    private final HttpServer http;
    private final Map<String, Handler> api = new HashMap<>();
    private static final int PAGE = 10;
    private static final String[] SEND_HINT = {"", "信件漂流中，等待有缘人抽取", "", "信件已投寄，等待对方签收", "对方已签收", "信件被退回:", "对方给你回信了"};

    interface Handler {
        JSONObject handle(Req r);
    }

    /** A refusal: answered as status 0 with the message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static class Req {
        final Map<String, String> f = new HashMap<>();
        User u;
        String base, fileName;
        byte[] file;

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v;
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private StubServer(State st, InetSocketAddress at) throws IOException {
        this.st = st;
        routes();
        http = HttpServer.create(at, 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return start(port, InetAddress.getLoopbackAddress());
    }

    static StubServer start(int port, InetAddress bind) throws IOException {
        return new StubServer(new State(System.getProperty("stubserver.seed", "stubs/server/seed.json")), new InetSocketAddress(bind, port));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The last unused SMS code sent to phone for type (0 register, 2 password, 4 phone), or null. */
    public String lastCode(String phone, int type) {
        return st.lastCode(phone, type);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(args[0]), args.length > 1 ? InetAddress.getByName(args[1]) : InetAddress.getLoopbackAddress());
        System.out.println("stub server listening on " + s.http.getAddress());
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        byte[] out;
        int code = 200;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (st) {
                if (path.startsWith("/uploads/") && st.uploads.containsKey(path.substring(9))) {
                    out = st.uploads.get(path.substring(9));
                    type = URLConnection.guessContentTypeFromName(path);
                    type = type == null ? "application/octet-stream" : type;
                } else if (path.equals("/index/personal/protocol") || path.startsWith("/invite/")) {
                    boolean invite = path.startsWith("/invite/");
                    User u = invite ? st.userById(path.substring(8)) : null;
                    String text = invite ? st.text("invite", u == null ? "朋友" : u.nickname) : st.text("protocol");
                    out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                            + "<title>" + (invite ? "邀请" : "用户协议") + "</title></head><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8);
                    type = "text/html;charset=utf-8";
                } else if (api.containsKey(path)) {
                    out = json(call(path, request(ex, body)));
                } else {
                    code = 404;
                    out = json(reply(0, "没有这个接口: " + path, null));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = json(reply(0, "服务器出错: " + e, null));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject call(String path, Req r) {
        if (path.matches("/api/(personal|send|addressee|bounce)/.*") && !path.matches("/api/personal/(indexress|postcode|editpwdpost)") && r.u == null) return reply(2, "请先登录", null);
        try {
            return api.get(path).handle(r);
        } catch (Fail f) {
            return reply(0, f.getMessage(), null);
        }
    }

    private Req request(HttpExchange ex, byte[] body) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ctype.startsWith("multipart/form-data")) {
            multipart(body, ctype, r);
        } else {
            form(ex.getRequestURI().getRawQuery(), r);
            form(new String(body, StandardCharsets.UTF_8), r);
        }
        String token = r.s("token").isEmpty() ? ex.getRequestHeaders().getFirst("token") : r.s("token");
        r.u = st.byToken(token);
        return r;
    }

    private static void form(String s, Req r) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) r.f.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String ctype, Req r) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + ctype.replaceAll(".*boundary=\"?([^\";]+).*", "$1")))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = utf8(part.substring(0, h)), value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null && "portrait".equals(name)) {
                r.file = value.getBytes(StandardCharsets.ISO_8859_1);
                r.fileName = file;
            } else if (name != null) {
                r.f.put(name, utf8(value));
            }
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static byte[] json(JSONObject o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
    }

    // ---- replies and views

    static JSONObject reply(int status, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    static JSONObject ok(String msg, Object data) {
        return reply(1, msg, data);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject hint(String hint) {
        return obj("hint", hint);
    }

    private static JSONArray page(List<JSONObject> rows, Req r) {
        int p = Math.max(1, r.i("p"));
        return new JSONArray(new ArrayList<Object>(rows.subList(Math.min(rows.size(), (p - 1) * PAGE), Math.min(rows.size(), p * PAGE))));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject userJson(User u) {
        JSONObject way = way(u.way);
        JSONObject j = obj("token", u.token, "hint", u.hint, "nickname", u.nickname, "phone", u.phone, "portrait", u.portrait,
                "acquiescent", way == null ? "" : way.getString("manner"), "is_address", st.hasAddress(u) ? 1 : 0,
                "payment", u.payPassword.isEmpty() ? "" : md5(u.payPassword));
        u.hint = ""; // shown once
        return j;
    }

    private JSONObject way(String id) {
        for (JSONObject w : st.ways) if (w.getString("id").equals(id)) return w;
        return null;
    }

    private JSONArray ways() {
        JSONArray a = new JSONArray();
        for (JSONObject w : st.ways) a.add(w.clone());
        return a;
    }

    /** The newest posted reply by author that the viewer has unlocked, or null. */
    private static Reply lastRead(Letter l, User author) {
        for (int i = l.replies.size() - 1; i >= 0; i--) {
            Reply r = l.replies.get(i);
            if (r.author == author && author != null && r.bounce == 0 && r.unlocked) return r;
        }
        return null;
    }

    /** A send-box row: never masked; type 3 (view only) until the letter has a receiver. */
    private JSONObject sendRow(Letter l) {
        User o = l.receiver;
        Reply last = lastRead(l, o);
        return obj("id", l.id, "content", l.content, "huifucontent", last == null ? "" : last.content, "type", o == null ? 3 : 1,
                "hint", SEND_HINT[l.status] + (l.status == 5 ? l.reason : ""), "nickname", o == null ? "" : o.nickname,
                "portrait", o == null ? "" : o.portrait, "address_time", l.time, "status", "" + l.status, "number", l.number);
    }

    /** A receive-box row: masked (type 1) until the number is entered; the content travels along for the
     *  letter screen, the row shows huifucontent instead. Type 3 once the sender deleted the letter. */
    private JSONObject recRow(Letter l) {
        boolean masked = !l.unlocked;
        int type = masked ? 1 : l.senderDel != null ? 3 : 0;
        Reply last = lastRead(l, l.sender);
        return obj("id", l.id, "content", l.content,
                "huifucontent", masked ? "信件已送达，输入信上的令牌号查看" : last == null ? "" : last.content, "type", type,
                "hint", masked ? "请输入信上的令牌号查看内容" : type == 3 ? "对方已删除此信，仅可查看" : "",
                "nickname", l.sender.nickname, "portrait", l.sender.portrait, "address_time", l.time, "status", "" + l.status,
                "number", masked ? "" : l.number);
    }

    /** A thread item as the viewer sees it: type 1 mine / 2 the other side's; reply 2 = masked until its number is entered. */
    private JSONObject threadRow(Reply r, User u) {
        boolean mine = r.author == u, masked = !mine && !r.unlocked;
        String hint = r.bounce != 0 ? "已退回:" + r.reason : masked ? "输入令牌号查看回信" : mine && !r.unlocked ? "等待对方输入令牌号" : "";
        return obj("id", r.id, "content", r.content, "huifucontent", "", "type", mine ? 1 : 2, "reply", masked ? 2 : 1, "hint", hint,
                "nickname", r.author.nickname, "portrait", r.author.portrait, "address_time", r.time, "status", "" + r.letter.status,
                "number", masked ? "" : r.number);
    }

    private static String maskPhone(String p) {
        return p.length() < 7 ? p : p.substring(0, 3) + "****" + p.substring(7);
    }

    // ---- rules shared by handlers

    private static String phone(String p) {
        if (!p.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return p;
    }

    private static void passwords(Req r) {
        if (r.s("pwd").length() < 6) throw new Fail("密码至少6位");
        if (!r.s("pwd").equals(r.s("pwds"))) throw new Fail("两次输入的密码不一致");
    }

    private void code(String phone, int type, String code) {
        if (!st.useCode(phone, type, code)) throw new Fail("验证码错误");
    }

    private static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s.trim());
            if (a.signum() > 0 && a.scale() <= 2) return a;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("请输入正确的金额");
    }

    /** Pays price by type (1 balance, 2 Alipay, 3 WeChat) then runs done; Alipay/WeChat only make an order that runs done once paid. */
    private JSONObject charge(User u, int type, BigDecimal price, String way, Supplier<JSONObject> done) {
        if (price.signum() == 0 || type == 1) {
            if (u.balance.compareTo(price) < 0) throw new Fail("余额不足");
            if (price.signum() > 0) {
                u.balance = u.balance.subtract(price);
                st.log(u, way, price.negate());
            }
            return done.get();
        }
        if (type != 2 && type != 3) throw new Fail("请选择支付方式");
        return ok("订单已生成，请完成支付", st.order(u, type, price, way, done).payload());
    }

    private Address address(User u, String id, int type) {
        for (Address a : st.addresses) if (a.id.equals(id) && a.owner == u && (type == 0 || a.type == type)) return a;
        throw new Fail("地址不存在");
    }

    private Address saveAddress(Req r, Address a, int type) {
        String name = r.s("add_name"), street = r.s("add_address");
        if (name.trim().isEmpty()) throw new Fail("请输入收件人姓名");
        phone(r.s("add_phone"));
        JSONObject county = st.regions.get(r.s("area_id"));
        if (county == null || county.getString("zip") == null) throw new Fail("请选择所在地区");
        if (street.trim().isEmpty()) throw new Fail("请输入详细地址");
        if (a == null) return st.addAddress(r.u, type, name, r.s("add_phone"), r.s("area_id"), street, r.s("postal"), r.i("is_default"));
        st.setAddress(a, name, r.s("add_phone"), r.s("area_id"), street, r.s("postal"), r.i("is_default"));
        return a;
    }

    private List<JSONObject> addressRows(User u, int type) {
        List<JSONObject> rows = new ArrayList<>();
        for (Address a : st.addresses) {
            if (a.owner == u && a.type == type) rows.add(obj("id", a.id, "add_name", a.name, "add_phone", a.phone, "area", a.area,
                    "add_address", a.street, "postal", a.postal, "is_default", a.isDefault));
        }
        return rows;
    }

    private Letter letterOf(User u, String id) {
        Letter l = st.letter(id);
        if (l == null || (l.sender != u && l.receiver != u)) throw new Fail("信件不存在");
        return l;
    }

    private JSONObject wayFor(String id, String content) {
        JSONObject w = way(id);
        if (w == null) throw new Fail("请选择邮寄方式");
        if (content.trim().isEmpty()) throw new Fail("请输入内容");
        if (content.length() > w.getIntValue("number")) throw new Fail("信件内容字数太多啦");
        return w;
    }

    private static BigDecimal price(JSONObject way) {
        return way.getIntValue("type") == 1 ? BigDecimal.ZERO : new BigDecimal(way.getString("money"));
    }

    private User friend(User u, String id) {
        User o = st.userById(id);
        Link k = o == null ? null : st.link(u, o);
        if (k == null) throw new Fail("笔友不存在");
        return o;
    }

    private boolean reached(User u, User o) {
        return st.link(u, o).count >= st.seed.getIntValue("threshold");
    }

    private void noPool(User u) {
        if (st.pool(u) == null) throw new Fail("暂无漂流中的信件，请稍后再试");
    }

    private void on(String path, Handler h) {
        api.put(path, h);
    }

    // ---- endpoints

    private void routes() {
        // sign-up, sign-in, account
        on("/api/index/code", r -> {
            String phone = phone(r.s("phone"));
            int type = r.i("type");
            boolean known = st.user(phone) != null;
            if (type != 0 && type != 2 && type != 4) throw new Fail("验证码类型有误");
            if (type != 2 && known) throw new Fail("该手机号已注册");
            if (type == 2 && !known) throw new Fail("该手机号未注册");
            st.newCode(phone, type);
            return ok("验证码已发送", null);
        });
        on("/api/index/appRegister", r -> {
            String phone = phone(r.s("phone"));
            if (st.user(phone) != null) throw new Fail("该手机号已注册");
            passwords(r);
            code(phone, 0, r.s("code"));
            st.verified.put(phone, r.s("pwd"));
            return ok("验证成功，请完善资料", null);
        });
        on("/api/index/preserve", r -> {
            String phone = r.s("phone");
            passwords(r);
            if (!r.s("pwd").equals(st.verified.get(phone)) || st.user(phone) != null) throw new Fail("请先验证手机号");
            if (r.s("nickname").trim().isEmpty()) throw new Fail("请输入昵称");
            st.verified.remove(phone);
            User u = st.addUser(phone, r.s("pwd"), r.s("nickname"));
            u.name = r.s("name");
            u.gender = r.i("gender");
            u.portrait = r.s("portrait");
            u.address = r.s("address");
            u.postal = r.s("postal");
            u.hint = st.text("welcome", u.nickname);
            if (!u.address.isEmpty()) st.addAddress(u, 1, u.name.isEmpty() ? u.nickname : u.name, phone, "", "", u.postal, 1).area = u.address;
            st.newToken(u);
            return ok("注册成功", userJson(u));
        });
        on("/api/index/appLogin", r -> {
            User u = st.user(r.s("phone"));
            if (u == null || !u.password.equals(r.s("pwd"))) throw new Fail("手机号或密码错误");
            st.newToken(u);
            return ok("登录成功", userJson(u));
        });
        on("/api/index/upload", r -> {
            if (r.file == null || r.file.length == 0) throw new Fail("请选择图片");
            Matcher ext = Pattern.compile("\\.[A-Za-z0-9]{1,5}$").matcher(r.fileName);
            String name = st.id() + (ext.find() ? ext.group() : "");
            st.uploads.put(name, r.file);
            return ok("上传成功", r.base + "/uploads/" + name);
        });
        on("/api/personal/userinfo", r -> ok("获取成功", userJson(r.u)));
        on("/api/personal/modification", r -> {
            if (r.i("status") == 1) {
                String n = r.s("nickname").trim();
                if (n.isEmpty() || n.length() > 16) throw new Fail("昵称须为1-16个字");
                r.u.nickname = n;
            } else if (r.i("status") == 2 && !r.s("portrait").isEmpty()) {
                r.u.portrait = r.s("portrait");
            } else {
                throw new Fail("修改内容有误");
            }
            return ok("修改成功", null);
        });
        on("/api/personal/editpwdpost", r -> {
            User u = r.u != null ? r.u : st.user(r.s("phone")); // signed out: the forgot-password screen
            if (u == null || !r.s("phone").equals(u.phone)) throw new Fail("手机号与当前账号不符");
            passwords(r);
            code(u.phone, 2, r.s("code"));
            u.password = r.s("pwd");
            return ok("密码修改成功", null);
        });
        on("/api/personal/phonePost", r -> {
            String phone = phone(r.s("phone"));
            if (st.user(phone) != null) throw new Fail("该手机号已被使用");
            code(phone, 4, r.s("code"));
            r.u.phone = phone;
            return ok("手机号修改成功", null);
        });
        on("/api/personal/editPayment", r -> {
            if (r.s("pwd").isEmpty()) throw new Fail("请输入支付密码");
            if (!r.s("pwd").equals(r.s("pwds"))) throw new Fail("两次输入的密码不一致");
            r.u.payPassword = r.s("pwd");
            return ok("支付密码设置成功", null);
        });
        on("/api/personal/advice", r -> {
            if (r.s("content").trim().isEmpty()) throw new Fail("请输入反馈内容");
            st.feedback.add(obj("phone", r.u.phone, "content", r.s("content"), "time", State.now()));
            return ok("感谢您的反馈", null);
        });

        // settings, mailing ways, invite
        on("/api/personal/set", r -> ok("获取成功", obj("inform", r.u.inform, "voice", r.u.voice, "shake", r.u.shake)));
        on("/api/personal/setting", r -> {
            int t = r.i("type"), n = r.i("number");
            if (t < 1 || t > 3 || n < 1 || n > 2) throw new Fail("设置有误");
            if (t == 1) r.u.inform = n;
            if (t == 2) r.u.voice = n;
            if (t == 3) r.u.shake = n;
            return ok(n == 1 ? "已开启" : "已关闭", null);
        });
        on("/api/personal/manner", r -> ok("获取成功", ways()));
        on("/api/send/manner", r -> ok("获取成功", ways()));
        on("/api/personal/defaul", r -> {
            JSONObject w = way(r.s("id"));
            if (w == null) throw new Fail("邮寄方式不存在");
            r.u.way = w.getString("id");
            return ok("默认邮寄方式已设为" + w.getString("manner"), null);
        });
        on("/api/personal/invite", r -> ok("邀请链接已复制", obj("url", r.base + "/invite/" + r.u.id)));

        // regions and addresses
        on("/api/personal/indexress", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject g : st.regions.values()) if (g.getString("pid").equals(r.s("pid"))) a.add(obj("id", g.getString("id"), "name", g.getString("name")));
            return ok("获取成功", a);
        });
        on("/api/personal/postcode", r -> {
            JSONObject g = st.regions.get(r.s("id"));
            if (g == null || g.getString("zip") == null) throw new Fail("请选择县区");
            return ok("获取成功", obj("zip_code", g.getString("zip")));
        });
        on("/api/personal/address", r -> ok("获取成功", page(addressRows(r.u, 1), r)));
        on("/api/personal/getSendAddressList", r -> ok("获取成功", page(addressRows(r.u, 2), r)));
        on("/api/personal/defaAddress", r -> {
            Address a = address(r.u, r.s("id"), 1);
            st.setAddress(a, a.name, a.phone, a.areaId, a.street, a.postal, 1);
            return ok("已设为默认地址", null);
        });
        on("/api/personal/del", r -> {
            st.addresses.remove(address(r.u, r.s("addreid"), 0));
            return ok("删除成功", null);
        });
        on("/api/personal/editaddress", r -> {
            Address a = address(r.u, r.s("id"), 0);
            return ok("获取成功", obj("add_name", a.name, "add_phone", a.phone, "add_address", a.street, "is_default", a.isDefault,
                    "merger_name", a.area, "zip_code", a.postal, "area_id", a.areaId));
        });
        on("/api/personal/insertAddress", r -> {
            saveAddress(r, null, r.i("type") == 2 ? 2 : 1);
            return ok("添加成功", null);
        });
        on("/api/personal/insertAddressPost", r -> {
            saveAddress(r, address(r.u, r.s("id"), 0), 0);
            return ok("修改成功", null);
        });

        // wallet
        on("/api/personal/money", r -> ok("获取成功", obj("balance", State.money(r.u.balance))));
        on("/api/personal/record", r -> {
            List<JSONObject> rows = new ArrayList<>(r.u.moneyLog);
            Collections.reverse(rows);
            return ok("获取成功", page(rows, r));
        });
        on("/api/personal/add_balance", r -> { // type 1 Alipay / 2 WeChat here
            BigDecimal a = amount(r.s("amount"));
            if (r.i("type") != 1 && r.i("type") != 2) throw new Fail("请选择支付方式");
            User u = r.u;
            return charge(u, r.i("type") + 1, a, "余额充值", () -> {
                u.balance = u.balance.add(a);
                st.log(u, "余额充值", a);
                return ok("充值成功", null);
            });
        });

        // pen friends
        on("/api/personal/mobile", r -> ok("获取成功", obj("hint", st.text("mobile", st.seed.getString("lookPrice")), "money", st.seed.getString("lookPrice"))));
        on("/api/personal/friendship", r -> {
            List<JSONObject> rows = new ArrayList<>();
            int th = st.seed.getIntValue("threshold");
            for (Link k : st.penFriends(r.u)) {
                User o = k.other;
                if ((k.count >= th) != (r.i("status") == 1)) continue;
                boolean acquired = st.request(r.u, o) != null || st.bought.contains(r.u.id + "/" + o.id);
                rows.add(obj("id", o.id, "nickname", o.nickname, "phone", st.knowsPhone(r.u, o) ? o.phone : maskPhone(o.phone),
                        "type", k.count >= th ? "已达标" : "还差" + (th - k.count) + "次达标", "collection", k.count,
                        "address_time", k.time, "hasAcquired", acquired ? 1 : 0, "gender", o.gender, "portrait", o.portrait));
            }
            return ok("获取成功", page(rows, r));
        });
        on("/api/personal/reach", r -> {
            User o = friend(r.u, r.s("mailid"));
            if (!reached(r.u, o)) throw new Fail("通信次数未达标，无法申请");
            if (st.request(r.u, o) != null) throw new Fail("已申请过,请勿重复申请");
            Notice n = new Notice();
            n.id = st.id();
            n.from = r.u;
            n.to = o;
            n.time = State.now();
            st.notices.add(n);
            return ok("申请已发送，等待对方同意", null);
        });
        on("/api/personal/look", r -> {
            User u = r.u, o = friend(u, r.s("mailid"));
            if (reached(u, o)) throw new Fail("已达标，请直接申请获取手机号");
            if (st.bought.contains(u.id + "/" + o.id)) throw new Fail("已获取过该笔友的手机号");
            return charge(u, r.i("type"), st.price("lookPrice"), "查看笔友手机号", () -> {
                st.bought.add(u.id + "/" + o.id);
                return ok("支付成功，" + o.nickname + "的手机号: " + o.phone, null);
            });
        });
        on("/api/personal/inform", r -> {
            List<JSONObject> rows = new ArrayList<>();
            boolean received = r.i("type") == 1;
            for (int i = st.notices.size() - 1; i >= 0; i--) {
                Notice n = st.notices.get(i);
                if ((received ? n.to : n.from) != r.u) continue;
                User o = received ? n.from : n.to;
                String content = received ? "申请获取您的手机号码" : n.consent == 1 ? n.to.phone : n.consent == 2 ? "对方拒绝了您的申请" : "等待对方同意";
                rows.add(obj("id", n.id, "nickname", o.nickname, "content", content, "portrait", o.portrait, "is_consent", n.consent));
            }
            return ok("获取成功", page(rows, r));
        });
        on("/api/personal/agree", r -> {
            for (Notice n : st.notices) {
                if (!n.id.equals(r.s("mailid")) || n.to != r.u || n.consent != 0) continue;
                if (r.i("type") != 1 && r.i("type") != 2) throw new Fail("操作有误");
                n.consent = r.i("type");
                return ok(n.consent == 1 ? "已同意，对方可查看您的手机号" : "已拒绝", null);
            }
            throw new Fail("申请不存在或已处理");
        });
        on("/api/personal/retrieve", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (int i = st.letters.size() - 1; i >= 0; i--) {
                Letter l = st.letters.get(i);
                if ((l.sender != r.u && l.receiver != r.u) || !st.deletedBy(l, r.u)) continue;
                if (!r.s("number").isEmpty() && !l.number.equals(r.s("number"))) continue;
                boolean seen = l.sender == r.u || l.unlocked;
                rows.add(obj("id", l.id, "number", seen ? l.number : "", "content", seen ? l.content : "",
                        "del_time", l.sender == r.u ? l.senderDel : l.receiverDel, "status", "" + l.status));
            }
            return ok("获取成功", page(rows, r));
        });
        on("/api/personal/penfriend", r -> {
            User u = r.u;
            Letter l = letterOf(u, r.s("mailid"));
            if (!st.deletedBy(l, u)) throw new Fail("该信件未被删除");
            return charge(u, r.i("type"), st.price("retrievePrice"), "找回笔友", () -> {
                if (l.sender == u) l.senderDel = null;
                else l.receiverDel = null;
                return ok("找回成功", null);
            });
        });

        // letters
        on("/api/send/send", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (int i = st.letters.size() - 1; i >= 0; i--) {
                Letter l = st.letters.get(i);
                if (l.sender == r.u && l.senderDel == null && l.number.contains(r.s("number"))) rows.add(sendRow(l));
            }
            return ok("获取成功", page(rows, r));
        });
        on("/api/addressee/addressee", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (int i = st.letters.size() - 1; i >= 0; i--) {
                Letter l = st.letters.get(i);
                if (l.receiver == r.u && l.receiverDel == null && l.number.contains(r.s("number"))) rows.add(recRow(l));
            }
            return ok("获取成功", page(rows, r));
        });
        on("/api/send/del", r -> {
            Letter l = st.letter(r.s("mailid"));
            if (l == null || l.sender != r.u || l.senderDel != null) throw new Fail("信件不存在");
            l.senderDel = State.now();
            return ok("删除成功", null);
        });
        on("/api/addressee/del", r -> {
            Letter l = st.letter(r.s("mailid"));
            if (l == null || l.receiver != r.u || l.receiverDel != null) throw new Fail("信件不存在");
            l.receiverDel = State.now();
            return ok("删除成功", null);
        });
        on("/api/addressee/notify", r -> {
            noPool(r.u);
            if (r.u.draws == 0) return ok("免费抽信次数已用完", hint(st.text("renew", st.seed.getString("drawPrice"))));
            r.u.draws--;
            st.draw(r.u);
            return ok("抽信成功", hint(""));
        });
        on("/api/addressee/renew", r -> {
            User u = r.u;
            noPool(u);
            return charge(u, r.i("type"), st.price("drawPrice"), "付费抽信", () -> {
                if (st.draw(u) == null) throw new Fail("暂无漂流中的信件，请稍后再试");
                return ok("抽信成功", hint(""));
            });
        });
        on("/api/send/addSend", r -> {
            User u = r.u;
            String content = r.s("content");
            JSONObject w = wayFor(r.s("mailing"), content);
            if (!st.hasAddress(u)) throw new Fail("请先添加邮寄地址");
            Address to = r.s("receive_address_id").isEmpty() ? null : address(u, r.s("receive_address_id"), 2);
            if (to != null && to.phone.equals(u.phone)) throw new Fail("不能给自己寄信");
            return charge(u, r.i("type"), price(w), "邮寄信件(" + w.getString("manner") + ")", () -> {
                Letter l = st.send(u, w.getString("id"), to, content);
                return ok("邮寄成功", hint(l.status == 5 ? "信件被退回:" + l.reason + "\n请到退信箱修改后重新投寄"
                        : l.status == 1 ? "恭喜您邮寄成功\n邮件漂流中，获得抽信一次" : "恭喜您邮寄成功\n信件已投寄给" + to.name + "，获得抽信一次"));
            });
        });
        on("/api/send/replyPost", r -> {
            User u = r.u;
            String content = r.s("content");
            Letter l = letterOf(u, r.s("mailid"));
            JSONObject w = wayFor(r.s("mailling_type"), content);
            if (l.receiver == null || l.status == 5) throw new Fail("该信件无法回复");
            if (l.receiver == u && (!l.unlocked || l.senderDel != null)) throw new Fail(l.unlocked ? "对方已删除此信，无法回信" : "请先输入令牌号查看信件");
            return charge(u, r.i("type"), price(w), "回信(" + w.getString("manner") + ")", () -> {
                Reply rp = st.reply(l, u, content);
                return ok(rp.bounce == 0 ? "回信成功" : "回信被退回:" + rp.reason, null);
            });
        });
        on("/api/send/addre", r -> {
            Letter l = letterOf(r.u, r.s("mailid"));
            JSONArray a = new JSONArray();
            for (Reply rp : l.replies) if (rp.bounce == 0) a.add(threadRow(rp, r.u));
            return ok("获取成功", a);
        });
        on("/api/send/number", r -> {
            if (r.i("type") == 1) {
                Letter l = st.letter(r.s("mailid"));
                if (l == null || l.receiver != r.u) throw new Fail("信件不存在");
                if (!l.number.equals(r.s("number"))) throw new Fail("令牌号不正确");
                l.unlocked = true;
                if (l.status == 3) l.status = 4;
                Link k = st.link(r.u, l.sender);
                int n = k == null ? 0 : k.count;
                return ok("验证成功", hint(n >= st.seed.getIntValue("threshold") ? st.text("reached", n) : ""));
            }
            Reply rp = st.reply(r.s("mailid"));
            if (rp == null || rp.bounce != 0 || rp.author == r.u || st.other(rp.letter, rp.author) != r.u) throw new Fail("回信不存在");
            if (!rp.number.equals(r.s("number"))) throw new Fail("令牌号不正确");
            rp.unlocked = true;
            return ok("验证成功", hint(""));
        });
        on("/api/bounce/bounce", r -> {
            List<Object[]> items = new ArrayList<>(); // {id, row}
            for (Letter l : st.letters) {
                if (l.sender == r.u && l.status == 5 && !l.bounceDel) items.add(new Object[]{Integer.parseInt(l.id),
                        obj("id", l.id, "content", l.content, "huifucontent", "", "type", "1", "reason", l.reason, "address_time", l.time, "status", "5")});
                for (Reply rp : l.replies) if (rp.author == r.u && rp.bounce != 0 && !rp.bounceDel) items.add(new Object[]{Integer.parseInt(rp.id),
                        obj("id", rp.id, "content", l.content, "huifucontent", rp.content, "type", "" + rp.bounce, "reason", rp.reason, "address_time", rp.time, "status", "5")});
            }
            items.sort((a, b) -> (Integer) b[0] - (Integer) a[0]);
            List<JSONObject> rows = new ArrayList<>();
            for (Object[] i : items) rows.add((JSONObject) i[1]);
            return ok("获取成功", page(rows, r));
        });
        on("/api/bounce/del", r -> {
            Letter l = st.letter(r.s("mailid"));
            Reply rp = st.reply(r.s("mailid"));
            if (l != null && l.sender == r.u && l.status == 5 && !l.bounceDel) l.bounceDel = true;
            else if (rp != null && rp.author == r.u && rp.bounce != 0 && !rp.bounceDel) rp.bounceDel = true;
            else throw new Fail("退信不存在");
            return ok("删除成功", null);
        });
        on("/api/bounce/look", r -> {
            Reply rp = st.reply(r.s("mailid"));
            if (rp == null || rp.author != r.u || rp.bounce == 0) throw new Fail("退信不存在");
            JSONArray a = new JSONArray();
            for (Reply x : rp.letter.replies) {
                if (x.bounce == 0 || x == rp) a.add(threadRow(x, r.u));
                if (x == rp) break;
            }
            return ok("获取成功", a);
        });
        on("/api/bounce/editBouncePost", r -> {
            String content = r.s("content");
            if (r.s("type").equals("1")) {
                Letter l = st.letter(r.s("mailid"));
                if (l == null || l.sender != r.u || l.status != 5 || l.bounceDel) throw new Fail("退信不存在");
                wayFor(l.wayId, content);
                String was = l.content;
                l.content = content;
                st.deliver(l);
                if (l.status == 5) {
                    l.content = was;
                    throw new Fail("信件仍被退回:" + l.reason);
                }
                return ok(l.status == 1 ? "修改成功，信件已重新漂流" : "修改成功，信件已重新投寄", null);
            }
            Reply rp = st.reply(r.s("mailid"));
            if (rp == null || rp.author != r.u || rp.bounce == 0 || rp.bounceDel) throw new Fail("退信不存在");
            if (rp.bounce == 3) throw new Fail(rp.reason + "(对方原因)");
            if (content.trim().isEmpty()) throw new Fail("请输入内容");
            String was = rp.content;
            rp.content = content;
            st.bounceOrPost(rp);
            if (rp.bounce != 0) {
                rp.content = was;
                throw new Fail("回信仍被退回:" + rp.reason);
            }
            return ok("修改成功，回信已重新投寄", null);
        });

        // texts the app caches
        on("/api/addressee/dabiao", r -> ok("获取成功", st.text("dabiao", st.seed.getString("threshold"))));
        on("/api/send/deltishi", r -> ok("获取成功", hint(st.text("send_del"))));
        on("/api/addressee/deltishi", r -> ok("获取成功", hint(st.text("rec_del"))));
        on("/api/personal/statement", r -> ok("获取成功", hint(st.text("statement", st.seed.getString("retrievePrice")))));
    }
}
