/*
 * Stand-in backend (see Backend.java): the shop. Goods detail, collecting goods, the cart, freight,
 * goods orders made from cart lines (one a line), the pay data of unpaid orders (goods or experience) and the
 * payment service's notification that a charge is paid.
 * Order.total is what is left to pay: goods + freight - discount (the prepaid fund used).
 */
package backend;

import backend.Backend.Addr;
import backend.Backend.CartLine;
import backend.Backend.Fail;
import backend.Backend.Order;
import backend.Backend.User;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class Store {

    /** the shop ships from Beijing: free there and from this amount on, else a flat fee */
    private static final int HOME_PROVINCE = 11;
    private static final double FREE_FROM = 299, FREIGHT = 12;

    private Store() {
    }

    static void routes(Backend b) {
        Map<String, String> pictures = new HashMap<>();
        Map<String, List<String>> charges = new HashMap<>();
        b.routes.put("/api/twover/tasetdetail", q -> {
            User u = q.userOrNull();
            JSONObject g = goods(b, q.num("id"));
            JSONObject c = Home.commodity(b, g, u);
            c.put("Content", g.getString("Content"));
            JSONArray vr = new JSONArray();
            for (Object p : g.getJSONArray("VrPictures")) vr.add(picture(b, pictures, (String) p));
            c.put("VrPictures", vr);
            c.put("comment", topReview(b, g.getIntValue("Id")));
            JSONObject other = new JSONObject(true);
            other.putAll(b.catalogue.getJSONObject("other"));
            other.put("CommodityInfo", g.getString("CommodityInfo"));
            other.put("Note", g.getString("Note"));
            c.put("other", other);
            JSONArray articles = new JSONArray();
            for (JSONObject a : Home.items(b, "articles", g.getJSONArray("ArticleIds"))) articles.add(Home.article(b, a, u));
            c.put("Article", articles);
            JSONObject d = b.item("designers", g.getIntValue("DesignerId"));
            c.put("Desginer", Home.designer(b, d, u, new ArrayList<>()));
            JSONObject r = new JSONObject(true);
            r.put("Commodity", c);
            r.put("IsFocus", b.marked("follow", u, d.getIntValue("Id")));
            return Backend.ok("获取成功", r);
        });
        b.routes.put("/api/store/setlike", q -> {
            User u = q.user();
            if (!b.marks("likeGoods", u.id).add(goods(b, q.num("id")).getIntValue("Id"))) throw new Fail(0, "已收藏");
            return Backend.ok("收藏成功", "");
        });
        b.routes.put("/api/store/dellike", q -> {
            User u = q.user();
            if (!b.marks("likeGoods", u.id).remove(goods(b, q.num("id")).getIntValue("Id"))) throw new Fail(0, "未收藏");
            return Backend.ok("取消收藏成功", "");
        });

        b.routes.put("/api/store/addshoppingcar", q -> {
            User u = q.user();
            int id = goods(b, q.num("id")).getIntValue("Id");
            for (CartLine c : b.cart(u.id)) {
                if (c.commodityId == id) {
                    c.count++;
                    return Backend.ok("已加入购物车", "");
                }
            }
            CartLine c = new CartLine();
            c.id = b.nextCartId++;
            c.userId = u.id;
            c.commodityId = id;
            c.count = 1;
            b.cart(u.id).add(c);
            return Backend.ok("已加入购物车", "");
        });
        b.routes.put("/api/store/getshoppingcarlist", q -> {
            JSONArray list = new JSONArray();
            for (CartLine c : b.cart(q.user().id)) {
                JSONObject g = b.item("goods", c.commodityId);
                JSONObject j = new JSONObject(true);
                j.put("Id", c.id);
                j.put("CommodityId", c.commodityId);
                j.put("Name", g.getString("Name"));
                j.put("Cover", g.getString("Cover"));
                j.put("Price", g.getDoubleValue("Price"));
                j.put("Count", c.count);
                list.add(j);
            }
            return Backend.ok("获取成功", list);
        });
        b.routes.put("/api/store/updateshoppingcarlist", q -> {
            User u = q.user();
            JSONArray models = array(q.str("models"));
            for (Object o : models) {
                if (((JSONObject) o).getIntValue("Count") < 1) throw new Fail(0, "商品数量至少为1");
                line(b, u, ((JSONObject) o).getIntValue("Id"));
            }
            for (Object o : models) line(b, u, ((JSONObject) o).getIntValue("Id")).count = ((JSONObject) o).getIntValue("Count");
            return Backend.ok("修改成功", "");
        });
        b.routes.put("/api/store/delshoppingcar", q -> {
            User u = q.user();
            List<CartLine> lines = lines(b, u, q.str("ids"));
            b.cart(u.id).removeAll(lines);
            return Backend.ok("删除成功", "");
        });
        b.routes.put("/api/store/calcfreight", q -> {
            User u = q.user();
            double price = goodsTotal(b, lines(b, u, q.str("shoppingCarIds")));
            JSONObject r = new JSONObject(true);
            r.put("PayPrice", price);
            r.put("Freight", freight(address(b, u, q.num("addressId")), price));
            return Backend.ok("计算成功", r);
        });
        b.routes.put("/api/store/createordercommodity", q -> {
            User u = q.user();
            Addr a = address(b, u, q.num("addressId"));
            List<CartLine> lines = lines(b, u, q.str("shoppingCarIds"));
            double goods = goodsTotal(b, lines), freight = freight(a, goods), discount;
            try {
                discount = Double.parseDouble(q.str("discount"));
            } catch (RuntimeException e) {
                throw new Fail(0, "参数错误");
            }
            if (discount < 0) throw new Fail(0, "抵扣金额错误");
            if (discount > u.fund + 0.005) throw new Fail(0, "可用金额不足");
            if (discount > goods + freight + 0.005) throw new Fail(0, "可抵扣金额超出订单金额");
            // one order a product line, paid together under the number returned; the freight goes with the first, the deduction is taken in line order
            List<Order> made = new ArrayList<>();
            double left = discount;
            for (CartLine c : lines) {
                JSONObject g = b.item("goods", c.commodityId);
                Order o = b.newOrder(u, 2);
                o.freight = made.isEmpty() ? freight : 0;
                double gross = Math.round((g.getDoubleValue("Price") * c.count + o.freight) * 100) / 100.0;
                o.discount = Math.min(left, gross);
                left -= o.discount;
                o.total = Math.max(0, Math.round((gross - o.discount) * 100) / 100.0);
                o.status = o.total == 0 ? 1 : 0;
                JSONObject j = new JSONObject(true);
                j.put("Id", c.commodityId);
                j.put("Name", g.getString("Name"));
                j.put("Cover", g.getString("Cover"));
                j.put("Price", g.getDoubleValue("Price"));
                j.put("Count", c.count);
                JSONArray list = new JSONArray();
                list.add(j);
                o.data.put("goods", list);
                o.data.put("address", Backend.addressJson(a));
                o.data.put("payNo", "P" + (made.isEmpty() ? o.no : made.get(0).no));
                made.add(o);
                b.orders.put(o.no, o);
                b.message(u.id, 3, o.status == 0
                        ? "您的订单" + o.no + "已提交，请尽快完成支付。"
                        : "您的订单" + o.no + "已用预付金额付清，我们将尽快为您发货。");
            }
            u.fund -= discount;
            b.cart(u.id).removeAll(lines);
            return Backend.ok("下单成功", made.get(0).data.getString("payNo"));
        });
        b.routes.put("/api/pay/createpaydata", q -> {
            User u = q.user();
            String channel = q.str("channel");
            if (!"alipay".equals(channel) && !"wx".equals(channel)) throw new Fail(0, "不支持的支付方式");
            // an order's own number, or the number that createOrder returned for its orders
            String no = q.str("orderNo");
            List<Order> pay = new ArrayList<>();
            for (Order o : b.orders.values()) {
                if (o.userId == u.id && (o.no.equals(no) || no != null && no.equals(o.data.getString("payNo")))) pay.add(o);
            }
            if (pay.isEmpty()) throw new Fail(0, "订单不存在");
            pay.removeIf(x -> x.status != 0);
            if (pay.isEmpty()) throw new Fail(0, "订单状态不可支付");
            Order o = pay.get(0);
            JSONArray names = new JSONArray();
            int count = 0;
            double amount = 0;
            List<String> paid = new ArrayList<>();
            for (Order p : pay) {
                amount += p.total;
                paid.add(p.no);
                if (p.type == 2) {
                    for (Object g : p.data.getJSONArray("goods")) {
                        names.add(((JSONObject) g).getString("Name"));
                        count += ((JSONObject) g).getIntValue("Count");
                    }
                } else {
                    JSONObject e = b.item("experiences", p.data.getIntValue("experienceId"));
                    names.add(e == null ? "" : e.getString("Name"));
                    count += p.data.getIntValue("count");
                }
            }
            amount = Math.round(amount * 100) / 100.0;
            String chargeId = "ch_" + UUID.randomUUID().toString().replace("-", "");
            charges.put(chargeId, paid);
            JSONObject charge = new JSONObject(true);
            charge.put("id", chargeId);
            charge.put("object", "charge");
            charge.put("order_no", no);
            charge.put("channel", channel);
            charge.put("amount", Math.round(amount * 100));
            charge.put("currency", "cny");
            charge.put("subject", String.join(",", names.toJavaList(String.class)));
            charge.put("paid", false);
            charge.put("notify_url", "http://127.0.0.1:" + b.port() + "/api/pay/notify");
            JSONObject r = new JSONObject(true);
            r.put("PingppJson", charge.toJSONString());
            r.put("Id", o.id);
            r.put("Type", o.type);
            r.put("OrderNo", no);
            r.put("Name", names);
            r.put("OrderTime", o.createdTime);
            r.put("Count", count);
            r.put("Amount", amount);
            return Backend.ok("获取成功", r);
        });
        // the payment service's notification of a paid charge: its orders are paid
        b.routes.put("/api/pay/notify", q -> {
            List<String> paid = charges.remove(q.str("id"));
            if (paid == null) throw new Fail(0, "支付不存在");
            for (String no : paid) {
                Order o = b.orders.get(no);
                if (o == null || o.status != 0) continue;
                o.status = 1;
                b.message(o.userId, 3, o.type == 2
                        ? "您的订单" + o.no + "已支付成功，我们将尽快为您发货。"
                        : "您已成功报名" + b.item("experiences", o.data.getIntValue("experienceId")).getString("Name") + "，订单" + o.no + "已支付。");
            }
            return Backend.ok("支付成功", "");
        });
    }

    private static JSONObject goods(Backend b, int id) {
        JSONObject g = b.item("goods", id);
        if (g == null) throw new Fail(0, "商品不存在");
        return g;
    }

    /** the latest top-level review of the goods, shaped as the detail's Evaluate */
    private static JSONObject topReview(Backend b, int goodsId) {
        List<JSONObject> reviews = Experiences.reviews(b, "goods", goodsId);
        return reviews.isEmpty() ? null : reviews.get(0);
    }

    /** the backend's URL of a catalogue picture: drawn once (a product silhouette on transparency) and served like an upload */
    private static String picture(Backend b, Map<String, String> pictures, String path) {
        return pictures.computeIfAbsent(path, p -> {
            BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x30 + (p.hashCode() & 0x7f), 0x80, 0xa0));
            g.fillRoundRect(30, 20, 100, 120, 24, 24);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            int n = b.nextImageId++;
            b.images.put(n, out.toByteArray());
            return "http://127.0.0.1:" + b.port() + "/upload/" + n + ".jpg";
        });
    }

    private static JSONArray array(String json) {
        try {
            JSONArray a = JSON.parseArray(json);
            if (a != null && !a.isEmpty()) return a;
        } catch (RuntimeException e) {
            // falls through
        }
        throw new Fail(0, "参数错误");
    }

    private static CartLine line(Backend b, User u, int id) {
        for (CartLine c : b.cart(u.id)) if (c.id == id) return c;
        throw new Fail(0, "购物车中没有该商品");
    }

    /** the user's cart lines named by a JSON array of line ids */
    private static List<CartLine> lines(Backend b, User u, String ids) {
        List<CartLine> list = new ArrayList<>();
        for (Object id : array(ids)) {
            CartLine c = line(b, u, id instanceof Number ? ((Number) id).intValue() : -1);
            if (!list.contains(c)) list.add(c);
        }
        return list;
    }

    private static double goodsTotal(Backend b, List<CartLine> lines) {
        double total = 0;
        for (CartLine c : lines) total += b.item("goods", c.commodityId).getDoubleValue("Price") * c.count;
        return Math.round(total * 100) / 100.0;
    }

    private static double freight(Addr a, double goods) {
        return a.provinceId == HOME_PROVINCE || goods >= FREE_FROM ? 0 : FREIGHT;
    }

    private static Addr address(Backend b, User u, int id) {
        Addr a = b.addresses.get(id);
        if (a == null || a.userId != u.id) throw new Fail(0, "请选择收货地址");
        return a;
    }
}
