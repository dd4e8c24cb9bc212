/*
 * Stand-in for the Memore app's backend (stubs/): the real server can't be had here, so this
 * small HTTP server answers the APIService endpoints from in-memory state and stubs/server/catalogue.json.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    interface Api {
        Object call(Req q) throws Exception;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        int id;
        String phone, password, nickName, headPic = "", sex = "", birthDay = "", school = "", education = "", profession = "";
        String[] third = new String[3];
        double fund;
    }

    static class Addr {
        int id, userId, provinceId, cityId, regionId;
        boolean isDefault;
        String consignee, phoneNo, postCode, province, city, district, shipAddress;
    }

    static class CartLine {
        int id, userId, commodityId, count;
    }

    /** type 1 experience order, 2 goods order; status as utils/StatusUtils; data holds what the detail screens show. */
    static class Order {
        int id, userId, type, status;
        String no, createdTime;
        double total, discount, freight;
        JSONObject data = new JSONObject(true);
    }

    /** type: 0 system, 1 comment, 3 order, 5 service (the message screen's tabs). */
    static class Msg {
        int id, userId, type;
        String content, createdTime;
        boolean read;
    }

    /** A review (kind "experience"/"goods") or a comment (kind "article"/"topic"); parent 0 = top level. */
    static class Post {
        int id, userId, targetId, parent;
        String kind, content, createdTime;
        List<String> pictures = new ArrayList<>();
    }

    class Req {
        final Map<String, String> form;
        final String token;
        byte[] image;

        Req(Map<String, String> form, String token) {
            this.form = form;
            this.token = token;
        }

        String str(String name) {
            return form.get(name);
        }

        int num(String name) {
            String v = form.get(name);
            if (v == null || v.trim().isEmpty()) return 0;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(0, "参数错误");
            }
        }

        User user() {
            Integer id = token == null ? null : tokens.get(token);
            if (id == null || !users.containsKey(id)) throw new Fail(401, "请先登录");
            return users.get(id);
        }

        User userOrNull() {
            Integer id = token == null ? null : tokens.get(token);
            return id == null ? null : users.get(id);
        }
    }

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final String[] THIRD_NAMES = {"QQ", "WX", "Sina"};

    private final HttpServer server;
    final JSONObject catalogue;
    final Map<String, Api> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /**
     * Accounts, tokens, codes, addresses, images, carts, messages, marks, posts and orders live
     * only in these fields and are never written to disk, so each start begins with no users and
     * every id counter at 1.
     */
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    final Map<String, String> validCodes = new HashMap<>();
    final Map<Integer, Addr> addresses = new LinkedHashMap<>();
    final Map<Integer, byte[]> images = new HashMap<>();
    final Map<Integer, List<CartLine>> carts = new HashMap<>();
    final List<Msg> messages = new ArrayList<>();
    final Map<String, Set<Integer>> marks = new HashMap<>();
    final List<Post> posts = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> failing = new HashSet<>();
    int nextUserId = 1, nextAddressId = 1, nextImageId = 1, nextCartId = 1, nextMessageId = 1, nextPostId = 1, nextOrderId = 1;

    private Backend(int port) throws IOException {
        String path = System.getProperty("memore.catalogue", "stubs/server/catalogue.json");
        catalogue = JSON.parseObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), Feature.OrderedField);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        routes();
    }

    public static Backend start(int port) {
        try {
            Backend b = new Backend(port);
            b.server.start();
            log("listening on http://127.0.0.1:" + b.port());
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        log("stopped");
    }

    /** test hook: the versionCode that getVersion serves (the catalogue's is 37, the app's own), and whether it is a forced update */
    public synchronized void setVersion(int versionCode, boolean forced) {
        catalogue.getJSONObject("version").put("versionCode", String.valueOf(versionCode));
        catalogue.getJSONObject("version").put("isForcedUpdate", String.valueOf(forced));
    }

    public synchronized String smsCode(String phone, int codeType) {
        return sentCodes.get(phone + "#" + codeType);
    }

    /** test hook: the prepaid fund of the user signed in with that token (the app has no call that tops it up) */
    public synchronized void setFund(String token, double fund) {
        users.get(tokens.get(token)).fund = fund;
    }

    /** test hook: an order of the user signed in with that token (type 1 experience, 2 goods), built from a catalogue item as the create-order endpoints store it; returns its number */
    public synchronized String addOrder(String token, int type, int status, int itemId, int count) {
        return Orders.add(this, users.get(tokens.get(token)), type, status, itemId, count).no;
    }

    /** test hooks for the service's side of an order, which the app has no call for */
    public synchronized void shipOrder(String orderNo, String company, String trackNo) {
        Orders.ship(this, orderNo, company, trackNo);
    }

    public synchronized void issueTicket(String orderNo) {
        Orders.issueTicket(this, orderNo);
    }

    public synchronized void addPreparation(String orderNo, String title) {
        Orders.addPreparation(this, orderNo, title);
    }

    public synchronized void approveRefund(String orderNo) {
        Orders.approveRefund(this, orderNo);
    }

    /** test hook: the experiences that the recommend tab's header shows (the catalogue's are 1, 3, 2) */
    public synchronized void setRecommended(int... experienceIds) {
        catalogue.getJSONObject("recommend").put("experiences", JSON.toJSON(experienceIds));
    }

    /** test hook: the next request to that path fails on the service's side (returnCode 0, 服务繁忙) */
    public synchronized void failNext(String path) {
        failing.add(path.toLowerCase(Locale.ROOT));
    }

    /** test view of an order's state: its status, or null once deleted */
    public synchronized Integer orderStatus(String orderNo) {
        Order o = orders.get(orderNo);
        return o == null ? null : o.status;
    }

    /** test hook: a message to the user signed in with that token, as the service writes one when its state changes */
    public synchronized void message(String token, int type, String content) {
        message(tokens.get(token), type, content);
    }

    /** test hook: a top-level review (kind experience/goods) by the user of that token, as a reviewed order writes it */
    public synchronized void review(String token, String kind, int targetId, String content) {
        Post p = new Post();
        p.id = nextPostId++;
        p.userId = tokens.get(token);
        p.kind = kind;
        p.targetId = targetId;
        p.content = content;
        p.createdTime = now();
        posts.add(p);
    }

    /** a new order of the user (type 1 experience, 2 goods), numbered as the create-order endpoints number it */
    Order newOrder(User u, int type) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.userId = u.id;
        o.type = type;
        o.createdTime = now();
        o.no = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + String.format(Locale.ROOT, "%04d", o.id);
        return o;
    }

    /** writes a message to a user, as the service does when its state changes */
    void message(int userId, int type, String content) {
        Msg m = new Msg();
        m.id = nextMessageId++;
        m.userId = userId;
        m.type = type;
        m.content = content;
        m.createdTime = now();
        messages.add(m);
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    private static void log(String s) {
        System.out.println("[backend] " + s);
    }

    private void routes() {
        routes.put("/api/home/getversion", q -> {
            JSONObject v = catalogue.getJSONObject("version");
            JSONObject r = new JSONObject(true);
            r.put("versionSize", v.getString("versionSize"));
            r.put("versionCode", v.getString("versionCode"));
            // The link points back at this loopback server, but handle serves GET only for
            // /upload/N.jpg, so fetching the APK here gets a 404.
            r.put("downloadUrl", "http://127.0.0.1:" + port() + "/memore.apk");
            r.put("isForcedUpdate", v.getString("isForcedUpdate"));
            return r;
        });
        routes.put("/api/district/getprovinces", q -> ok("获取成功", areaList(catalogue.getJSONArray("areas"))));
        routes.put("/api/district/getcitys", q -> {
            JSONObject p = find(catalogue.getJSONArray("areas"), q.num("provinceId"));
            if (p == null) throw new Fail(0, "省份不存在");
            return ok("获取成功", areaList(p.getJSONArray("cities")));
        });
        routes.put("/api/district/getpositions", q -> {
            JSONObject c = null;
            for (Object p : catalogue.getJSONArray("areas")) {
                if (c == null) c = find(((JSONObject) p).getJSONArray("cities"), q.num("cityId"));
            }
            if (c == null) throw new Fail(0, "城市不存在");
            return ok("获取成功", areaList(c.getJSONArray("districts")));
        });
        routes.put("/api/district/getaddress", q -> {
            JSONArray list = new JSONArray();
            for (Addr a : userAddresses(q.user().id)) list.add(addressJson(a));
            return ok("获取成功", list);
        });
        routes.put("/api/district/getdefaultaddress", q -> {
            List<Addr> list = userAddresses(q.user().id);
            if (list.isEmpty()) throw new Fail(0, "暂无收货地址");
            Addr chosen = list.get(0);
            for (Addr a : list) if (a.isDefault) chosen = a;
            JSONArray arr = new JSONArray();
            arr.add(addressJson(chosen));
            return ok("获取成功", arr);
        });
        routes.put("/api/district/setdefaultaddress", q -> {
            User u = q.user();
            Addr target = ownAddress(u, q.num("id"));
            for (Addr a : userAddresses(u.id)) a.isDefault = a == target;
            return ok("设置成功", "");
        });
        routes.put("/api/district/deladdress", q -> {
            User u = q.user();
            List<Integer> ids;
            try {
                ids = JSON.parseArray(q.str("ids"), Integer.class);
            } catch (RuntimeException e) {
                ids = null;
            }
            if (ids == null || ids.isEmpty()) throw new Fail(0, "参数错误");
            for (Integer id : ids) ownAddress(u, id == null ? 0 : id);
            boolean hadDefault = false;
            for (Integer id : ids) {
                Addr removed = addresses.remove(id);
                if (removed != null && removed.isDefault) hadDefault = true;
            }
            List<Addr> rest = userAddresses(u.id);
            if (hadDefault && !rest.isEmpty()) rest.get(0).isDefault = true;
            return ok("删除成功", "");
        });
        routes.put("/api/district/addaddress", this::saveAddress);

        // account
        routes.put("/api/account/getsmscode", q -> {
            String phone = q.str("phoneNo");
            int type = q.num("codeType");
            checkPhone(phone);
            if (type < 1 || type > 4) throw new Fail(0, "验证码类型错误");
            User owner = byPhone(phone);
            if (type == 1 && owner != null) throw new Fail(0, "该手机号已注册");
            if ((type == 2 || type == 4) && owner == null) throw new Fail(0, "该手机号未注册");
            if (type == 3 && owner != null && owner != q.userOrNull()) throw new Fail(0, "该手机号已被其他账号绑定");
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            sentCodes.put(phone + "#" + type, code);
            validCodes.put(phone + "#" + type, code);
            // No SMS goes out in this stub: the six-digit code is only logged and kept, tests read
            // it through smsCode, and useCode accepts it once.
            log("SMS code for " + phone + " (type " + type + "): " + code);
            return ok("验证码已发送", "");
        });
        routes.put("/api/account/validateregister", q -> {
            String phone = q.str("UserName"), password = q.str("Password");
            checkPhone(phone);
            if (byPhone(phone) != null) throw new Fail(0, "该手机号已注册");
            checkPassword(password);
            useCode(phone, 1, q.str("validateCode"));
            User u = newUser();
            u.phone = phone;
            u.password = password;
            u.nickName = "用户" + phone.substring(phone.length() - 4);
            log("registered user " + u.id + " (" + phone + ")");
            return ok("注册成功", userJson(u, signIn(u)));
        });
        routes.put("/api/account/login", q -> {
            User u = byPhone(q.str("UserName"));
            if (u == null) throw new Fail(0, "用户不存在");
            if (u.password == null || !u.password.equals(q.str("password"))) throw new Fail(0, "密码错误");
            return ok("登录成功", userJson(u, signIn(u)));
        });
        routes.put("/api/account/loginbycode", q -> {
            String phone = q.str("phoneNo");
            User u = byPhone(phone);
            if (u == null) throw new Fail(0, "用户不存在");
            useCode(phone, 4, q.str("code"));
            return ok("登录成功", userJson(u, signIn(u)));
        });
        routes.put("/api/account/thirdlogin", q -> {
            int type = thirdType(q.num("thirdType"));
            // Any non-empty key is taken as the account's identity as it stands; nothing here
            // checks it with QQ, WeChat or Weibo.
            String key = thirdKey(q.str("thirdKey"));
            User u = byThird(type, key);
            if (u == null) {
                u = newUser();
                u.third[type] = key;
                u.nickName = "用户" + (10000 + u.id);
                log("created user " + u.id + " from " + THIRD_NAMES[type] + " sign-in");
            }
            return ok("登录成功", userJson(u, signIn(u)));
        });
        routes.put("/api/account/resetpassword", q -> {
            String phone = q.str("userName"), password = q.str("newPsw");
            User u = byPhone(phone);
            if (u == null) throw new Fail(0, "用户不存在");
            checkPassword(password);
            useCode(phone, 2, q.str("validateCode"));
            u.password = password;
            return ok("密码重置成功", "");
        });
        routes.put("/api/account/changepassword", q -> {
            User u = q.user();
            if (u.password == null || !u.password.equals(q.str("oldPsw"))) throw new Fail(0, "原密码错误");
            checkPassword(q.str("newPsw"));
            u.password = q.str("newPsw");
            return ok("修改成功", "");
        });
        routes.put("/api/account/bindphone", q -> {
            User u = q.user();
            String phone = q.str("phone");
            checkPhone(phone);
            User owner = byPhone(phone);
            if (owner != null && owner != u) throw new Fail(0, "该手机号已被其他账号绑定");
            useCode(phone, 3, q.str("validateCode"));
            u.phone = phone;
            return ok("绑定成功", userJson(u, q.token));
        });
        routes.put("/api/account/thirdstatus", q -> ok("获取成功", thirdStatus(q.user())));
        routes.put("/api/account/bindthird", q -> {
            User u = q.user();
            int type = thirdType(q.num("thirdType"));
            String key = thirdKey(q.str("thirdKey"));
            User owner = byThird(type, key);
            if (owner != null && owner != u) throw new Fail(0, "该账号已绑定其他用户");
            u.third[type] = key;
            return ok("绑定成功", thirdStatus(u));
        });
        routes.put("/api/account/getuserinfo", q -> ok("获取成功", userJson(q.user(), q.token)));
        routes.put("/api/account/edituserinfo", q -> {
            User u = q.user();
            String nick = q.str("NickName");
            if (nick != null && nick.trim().isEmpty()) throw new Fail(0, "昵称不能为空");
            if (nick != null) u.nickName = nick.trim();
            if (q.str("HeadPic") != null) u.headPic = q.str("HeadPic");
            if (q.str("Sex") != null) u.sex = q.str("Sex");
            if (q.str("BirthDay") != null) u.birthDay = q.str("BirthDay");
            if (q.str("School") != null) u.school = q.str("School");
            if (q.str("Education") != null) u.education = q.str("Education");
            if (q.str("Profession") != null) u.profession = q.str("Profession");
            return ok("修改成功", userJson(u, q.token));
        });
        routes.put("/api/basicinfo/uploadpic", q -> {
            q.user();
            if (q.image == null || q.image.length == 0) throw new Fail(0, "请选择图片");
            int n = nextImageId++;
            images.put(n, q.image);
            // Pictures are kept only in the images map, and only this process serves them at this
            // URL, so the link stops working once it stops.
            return ok("上传成功", "http://127.0.0.1:" + port() + "/upload/" + n + ".jpg");
        });

        Home.routes(this);
        Messages.routes(this);
        Content.routes(this);
        Orders.routes(this);
        Store.routes(this);
        Experiences.routes(this);
    }

    // ---- helpers

    List<CartLine> cart(int userId) {
        return carts.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Per-user id sets; kinds: follow (designers), likeExperience, likeGoods, likeArticle. */
    Set<Integer> marks(String kind, int userId) {
        return marks.computeIfAbsent(kind + "#" + userId, k -> new LinkedHashSet<>());
    }

    boolean marked(String kind, User u, int id) {
        return u != null && marks(kind, u.id).contains(id);
    }

    int markCount(String kind, int id) {
        int n = 0;
        for (Map.Entry<String, Set<Integer>> e : marks.entrySet()) {
            if (e.getKey().startsWith(kind + "#") && e.getValue().contains(id)) n++;
        }
        return n;
    }

    int postCount(String kind, int targetId) {
        int n = 0;
        for (Post p : posts) if (p.kind.equals(kind) && p.targetId == targetId) n++;
        return n;
    }

    static JSONObject ok(String msg, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("returnCode", 1);
        r.put("returnMsg", msg);
        r.put("returnData", data instanceof String ? data : JSON.toJSONString(data));
        return r;
    }

    private static JSONArray areaList(JSONArray src) {
        JSONArray out = new JSONArray();
        for (Object o : src) {
            JSONObject a = new JSONObject(true);
            a.put("id", ((JSONObject) o).getIntValue("id"));
            a.put("name", ((JSONObject) o).getString("name"));
            out.add(a);
        }
        return out;
    }

    static JSONObject find(JSONArray list, int id) {
        return find(list, "id", id);
    }

    static JSONObject find(JSONArray list, String key, int id) {
        if (list != null) for (Object o : list) if (((JSONObject) o).getIntValue(key) == id) return (JSONObject) o;
        return null;
    }

    /** the page (from 1) of a list, count to a page */
    static <T> List<T> page(List<T> all, int pageIndex, int count) {
        int from = Math.max(pageIndex, 1) * count - count;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + count));
    }

    /** A catalogue entity by its "Id", e.g. item("goods", 3); null if there is none. */
    JSONObject item(String list, int id) {
        return find(catalogue.getJSONArray(list), "Id", id);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static void checkPhone(String phone) {
        if (phone == null || !MOBILE.matcher(phone).matches()) throw new Fail(0, "手机号码不正确");
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 18) throw new Fail(0, "密码需为6-18位");
    }

    private void useCode(String phone, int type, String code) {
        String key = phone + "#" + type;
        if (code == null || !code.equals(validCodes.get(key))) throw new Fail(0, "验证码错误");
        validCodes.remove(key);
    }

    private User newUser() {
        User u = new User();
        u.id = nextUserId++;
        users.put(u.id, u);
        return u;
    }

    private String signIn(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    private User byThird(int type, String key) {
        for (User u : users.values()) if (key.equals(u.third[type])) return u;
        return null;
    }

    private static int thirdType(int type) {
        if (type < 0 || type > 2) throw new Fail(0, "不支持的第三方平台");
        return type;
    }

    private static String thirdKey(String key) {
        if (key == null || key.trim().isEmpty()) throw new Fail(0, "授权信息无效");
        return key.trim();
    }

    private static JSONObject userJson(User u, String token) {
        JSONObject j = new JSONObject(true);
        j.put("Id", u.id);
        j.put("Token", token == null ? "" : token);
        j.put("NickName", u.nickName);
        j.put("HeadPic", u.headPic);
        j.put("PhoneNo", u.phone == null ? "" : u.phone);
        j.put("Sex", u.sex);
        j.put("BirthDay", u.birthDay);
        j.put("School", u.school);
        j.put("Education", u.education);
        j.put("Profession", u.profession);
        return j;
    }

    private static JSONObject thirdStatus(User u) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < THIRD_NAMES.length; i++) j.put(THIRD_NAMES[i], u.third[i] != null);
        return j;
    }

    private List<Addr> userAddresses(int userId) {
        List<Addr> list = new ArrayList<>();
        for (Addr a : addresses.values()) if (a.userId == userId) list.add(a);
        return list;
    }

    private Addr ownAddress(User u, int id) {
        Addr a = addresses.get(id);
        if (a == null || a.userId != u.id) throw new Fail(0, "地址不存在");
        return a;
    }

    static JSONObject addressJson(Addr a) {
        JSONObject j = new JSONObject(true);
        j.put("Id", a.id);
        j.put("IsDefault", a.isDefault);
        j.put("Consignee", a.consignee);
        j.put("PhoneNo", a.phoneNo);
        j.put("PostCode", a.postCode);
        j.put("Province", a.province);
        j.put("City", a.city);
        j.put("District", a.district);
        j.put("ShipAddress", a.shipAddress);
        j.put("ProvinceModelId", a.provinceId);
        j.put("CityModelId", a.cityId);
        j.put("RegionId", a.regionId);
        return j;
    }

    private Object saveAddress(Req q) {
        User u = q.user();
        int id = q.num("id");
        Addr a = id != 0 ? ownAddress(u, id) : new Addr();
        String consignee = q.str("Consignee"), phone = q.str("PhoneNo"), postCode = q.str("PostCode"), detail = q.str("ShipAddress");
        if (consignee == null || consignee.trim().isEmpty()) throw new Fail(0, "收货人不能为空");
        if (phone == null || !MOBILE.matcher(phone).matches()) throw new Fail(0, "手机号码不正确");
        if (postCode != null && !postCode.isEmpty() && !postCode.matches("\\d{6}")) throw new Fail(0, "邮编格式不正确");
        JSONObject p = find(catalogue.getJSONArray("areas"), q.num("ProvinceModelId"));
        JSONObject c = p == null ? null : find(p.getJSONArray("cities"), q.num("CityModelId"));
        JSONObject d = c == null ? null : find(c.getJSONArray("districts"), q.num("RegionId"));
        if (d == null) throw new Fail(0, "请选择收货区域");
        if (detail == null || detail.trim().isEmpty()) throw new Fail(0, "详细地址不能为空");
        a.consignee = consignee.trim();
        a.phoneNo = phone;
        a.postCode = postCode == null ? "" : postCode;
        a.province = orElse(q.str("Province"), p.getString("name"));
        a.city = orElse(q.str("City"), c.getString("name"));
        a.district = orElse(q.str("District"), d.getString("name"));
        a.shipAddress = detail.trim();
        a.provinceId = p.getIntValue("id");
        a.cityId = c.getIntValue("id");
        a.regionId = d.getIntValue("id");
        if (a.id == 0) {
            a.id = nextAddressId++;
            a.userId = u.id;
            a.isDefault = userAddresses(u.id).isEmpty();
            addresses.put(a.id, a);
        }
        return ok("保存成功", addressJson(a));
    }

    private static String orElse(String s, String dflt) {
        return s == null || s.trim().isEmpty() ? dflt : s.trim();
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String key = path.toLowerCase(Locale.ROOT);
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] img = null;
                Matcher m = Pattern.compile("/upload/(\\d+)\\.jpg").matcher(key);
                if (m.matches()) {
                    synchronized (this) {
                        img = images.get(Integer.parseInt(m.group(1)));
                    }
                }
                if (img == null) {
                    send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/jpeg", img);
                }
                return;
            }
            Api api = routes.get(key);
            if (api == null || !"POST".equals(ex.getRequestMethod())) {
                log(ex.getRequestMethod() + " " + path + " -> 404");
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String token = ex.getRequestHeaders().getFirst("BodeAuth");
            Req q;
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                q = new Req(new HashMap<String, String>(), token);
                q.image = multipartPart(body, type, "image");
            } else {
                q = new Req(parseForm(new String(body, StandardCharsets.UTF_8)), token);
            }
            Object reply;
            synchronized (this) {
                try {
                    // A path queued by failNext fails once, before its route runs, so that request
                    // changes no state.
                    if (failing.remove(key)) throw new Fail(0, "服务繁忙，请稍后再试");
                    reply = api.call(q);
                } catch (Fail f) {
                    JSONObject r = new JSONObject(true);
                    r.put("returnCode", f.code);
                    r.put("returnMsg", f.getMessage());
                    r.put("returnData", "");
                    reply = r;
                }
            }
            JSONObject r = (JSONObject) reply;
            log("POST " + path + " -> " + (r.containsKey("returnCode") ? r.get("returnCode") + " " + r.get("returnMsg") : "ok"));
            send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            f.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return f;
    }

    private static byte[] multipartPart(byte[] body, String contentType, String name) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return null;
        String delim = "--" + bm.group(1);
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;
            int headEnd = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + delim, start);
            if (headEnd < 0 || next < 0) break;
            Matcher nm = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(s.substring(start, headEnd));
            if (nm.find() && nm.group(1).equals(name)) {
                return s.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            }
            pos = next + 2;
        }
        return null;
    }
}
