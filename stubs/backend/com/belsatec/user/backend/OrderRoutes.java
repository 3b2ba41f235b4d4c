package com.belsatec.user.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shops, services, orders and their payment, VIP packages, wallet recharge. Orders of a user are kept
 * under users/<mobile>/"orders"; the "type" of an order is OnLinePayActivity's (0 recharge, 1 oil card,
 * 2 VIP, 3 service, 4 insurance, 5 violation). Wallet payments debit the user's wallet fields;
 * WeChat and Alipay are billing: the app's SDK stand-ins answer unpaid, so nothing is debited for them.
 */
public class OrderRoutes {
    private static final String[] WALLETS = {"wallet", "beauty", "refuel", "oil"};

    static void register(final Backend backend) {
        final JsonObject section = backend.section("orders");
        backend.route("Shop/getNearby", r -> nearby(section, r));
        backend.route("Shop/getServices", r -> {
            JsonObject shop = Backend.find(section.getAsJsonArray("shops"), "id", r.get("shop_id"), "门店不存在");
            JsonObject out = new JsonObject();
            JsonArray groups = new JsonArray();
            for (JsonElement g : section.getAsJsonObject("services").getAsJsonArray("moreGoods")) {
                if (shop.getAsJsonArray("projects").contains(g.getAsJsonObject().get("id"))) {
                    groups.add(g);
                }
            }
            out.add("moreGoods", groups);
            JsonObject step = new JsonObject();
            JsonArray dates = new JsonArray();
            Calendar c = Calendar.getInstance();
            for (int i = 0; i < 3; i++, c.add(Calendar.DATE, 1)) {
                dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime()));
            }
            step.add("date", dates);
            step.add("time", section.getAsJsonObject("services").get("times"));
            out.add("timeStep", step);
            return out;
        });
        backend.route("order/add", r -> addOrder(backend, section, r));
        backend.route("order/index", r -> {
            String want = "created".equals(r.get("state")) ? "0" : "serving".equals(r.get("state")) ? "1" : "23";
            JsonArray all = orders(section, backend.account(r));
            JsonArray rows = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (o.get("type").getAsInt() == 3 && want.contains(o.get("state").getAsString())) {
                    rows.add(o);
                }
            }
            return Backend.page(rows, r, 10);
        });
        backend.route("order/getPayType", r -> {
            JsonObject o = order(backend, section, r, "orders_id");
            JsonObject user = backend.account(r);
            JsonObject out = new JsonObject();
            JsonArray types = new JsonArray();
            types.add("wepay");
            types.add("alipay");
            if (o.getAsJsonArray("wallet_type").size() > 0) {
                types.add("unipay");
            }
            out.add("pay_type", types);
            out.add("wallet_type", o.getAsJsonArray("wallet_type"));
            JsonObject balances = new JsonObject();
            for (String w : WALLETS) {
                balances.add(field(w), user.get(field(w)));
            }
            out.add("user", balances);
            return out;
        });
        backend.route("order/payment", r -> pay(backend, section, r));
        // 存钥码: 已支付的存钥订单才有
        backend.route("order/getPayResult", r -> {
            JsonObject o = order(backend, section, r, "orders_id");
            if (!o.has("user_savecode") || o.get("user_savecode").isJsonNull()) {
                throw new Backend.Answer(201, "该订单无存钥码");
            }
            JsonObject out = new JsonObject();
            JsonObject code = new JsonObject();
            code.add("savecode", o.get("user_savecode"));
            out.add("save_code", code);
            JsonObject clean = new JsonObject();
            clean.add("orders_sn", o.get("order_sn"));
            out.add("clean_order", clean);
            out.add("available_keybinet", section.getAsJsonObject("cabinets").get(o.getAsJsonObject("clean_order").getAsJsonObject("shop").get("city").getAsString()));
            return out;
        });
        backend.route("order/releaseOrder", r -> {
            JsonObject o = order(backend, section, r, "orders_id");
            if (!"0".equals(o.get("state").getAsString())) {
                throw new Backend.Answer(201, "订单不可取消");
            }
            state(o, "4", "订单已取消");
            return null;
        });
        // 取消已支付订单并退款到原钱包
        backend.route("order/cancelOrder", r -> {
            JsonObject o = order(backend, section, r, "orders_id");
            if (!"1".equals(o.get("state").getAsString()) || o.getAsJsonObject("clean_order").get("receive_status").getAsInt() != 0) {
                throw new Backend.Answer(201, "订单不可取消");
            }
            JsonObject user = backend.account(r);
            if (o.has("paid_from")) {
                credit(user, o.get("paid_from").getAsString(), o.get("pay_amount").getAsDouble(), o.get("desc").getAsString() + " 退款");
            }
            state(o, "4", "订单已取消，已退款");
            return null;
        });
        backend.route("order/assess", r -> {
            JsonObject o = order(backend, section, r, "order_id");
            if (!"2".equals(o.get("state").getAsString())) {
                throw new Backend.Answer(201, "该订单不能评价");
            }
            o.addProperty("score", r.need("score", "请选择评价"));
            o.addProperty("comment", r.get("content"));
            state(o, "3", "已评价");
            return null;
        });
        backend.route("vip/category", r -> section.getAsJsonObject("vip").get("category"));
        backend.route("vip/index", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : section.getAsJsonObject("vip").getAsJsonArray("items")) {
                if (!r.has("category") || r.get("category").equals(e.getAsJsonObject().get("category").getAsString())) {
                    out.add(e);
                }
            }
            return out;
        });
        backend.route("home/getItemInfo", r -> vip(section, r.get("item_id")));
        backend.route("vip/open", r -> {
            JsonObject v = vip(section, r.get("vip_id"));
            return newOrder(backend, backend.user(r), 2, v.get("value").getAsDouble(), "购买套餐" + v.get("name").getAsString(), v.get("id").getAsString());
        });
        backend.route("recharge/index", r -> section.getAsJsonObject("recharge").get("packages"));
        backend.route("recharge/apply", r -> {
            double amount;
            double credit;
            if (r.has("card_id")) {
                JsonObject p = Backend.find(section.getAsJsonObject("recharge").getAsJsonArray("packages"), "id", r.get("card_id"), "充值套餐不存在");
                amount = p.get("value").getAsDouble();
                credit = p.get("discount_quota").getAsDouble();
            } else if (r.has("amount") && r.get("amount").matches("[1-9]\\d*(\\.\\d{1,2})?")) {
                amount = credit = Double.parseDouble(r.get("amount"));
            } else {
                throw new Backend.Answer(201, "充值金额错误");
            }
            return newOrder(backend, backend.user(r), 0, amount, "余额充值" + Backend.money(credit) + "元", Backend.money(credit));
        });
        // 养车卡卡密: 每张只能用一次
        backend.route("recharge/reChargeCard", r -> {
            JsonObject user = backend.account(r);
            JsonObject cards = section.getAsJsonObject("recharge").getAsJsonObject("cards");
            if (!r.has("code") || !cards.has(r.get("code").trim())) {
                throw new Backend.Answer(201, "卡密无效或已使用");
            }
            credit(user, "wallet", cards.remove(r.get("code").trim()).getAsDouble(), "养车卡充值");
            return null;
        });
    }

    /** Creates an unpaid order of the user; other areas create theirs through this too. */
    public static JsonObject newOrder(Backend backend, String mobile, int type, double amount, String desc, String item) {
        JsonObject section = backend.section("orders");
        int id = section.get("seq").getAsInt() + 1;
        section.addProperty("seq", id);
        JsonObject o = new JsonObject();
        o.addProperty("id", "" + id);
        o.addProperty("orders_id", "" + id);
        o.addProperty("type", type);
        o.addProperty("item", item);
        o.addProperty("order_sn", "SN" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
        o.addProperty("orders_sn", o.get("order_sn").getAsString());
        o.addProperty("desc", desc);
        o.addProperty("order_amount", Backend.money(amount));
        o.addProperty("pay_amount", Backend.money(amount));
        o.addProperty("coupon_amount", "0.00");
        o.addProperty("created_at", Backend.now());
        o.addProperty("state", "0");
        JsonArray wallets = new JsonArray();
        for (String w : type == 3 ? new String[]{"wallet", "beauty"} : type == 1 ? new String[]{"wallet", "refuel"} : type == 0 ? new String[0] : new String[]{"wallet"}) {
            wallets.add(w);
        }
        o.add("wallet_type", wallets);
        o.add("flows", new JsonArray());
        state(o, "0", "订单已提交");
        orders(backend.section("orders"), backend.account(mobile)).add(o);
        return o;
    }

    private static JsonElement nearby(JsonObject section, Backend.Request r) {
        double lat = r.has("lat") ? Double.parseDouble(r.get("lat")) : 0;
        double lng = r.has("lng") ? Double.parseDouble(r.get("lng")) : 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : section.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject().deepCopy();
            String keyword = r.get("keyword");
            if (r.has("project_id") && !shop.getAsJsonArray("projects").contains(new JsonPrimitive(r.get("project_id")))
                    || r.has("name") && !shop.get("shop_name").getAsString().contains(r.get("name"))
                    || r.has("keyword") && !(keyword.equals(shop.get("province").getAsString()) || keyword.equals(shop.get("city").getAsString()) || keyword.equals(shop.get("district").getAsString()))) {
                continue;
            }
            // 球面距离(米)
            double p1 = Math.toRadians(lat), p2 = Math.toRadians(shop.get("latitude").getAsDouble());
            double dl = Math.toRadians(shop.get("longitude").getAsDouble() - lng);
            double d = 6371000 * Math.acos(Math.min(1, Math.sin(p1) * Math.sin(p2) + Math.cos(p1) * Math.cos(p2) * Math.cos(dl)));
            shop.addProperty("geo_spacing", "" + Math.round(d));
            found.add(shop);
        }
        found.sort((x, y) -> Long.compare(x.get("geo_spacing").getAsLong(), y.get("geo_spacing").getAsLong()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    private static JsonElement addOrder(Backend backend, JsonObject section, Backend.Request r) {
        String mobile = backend.user(r);
        JsonObject shop = Backend.find(section.getAsJsonArray("shops"), "id", r.get("area_id"), "门店不存在");
        if (!r.has("project_id") || !r.has("car_number") || !r.has("mobile")) {
            throw new Backend.Answer(201, "订单信息不完整");
        }
        List<JsonObject> goods = new ArrayList<>();
        String group = null;
        boolean walletable = false;
        for (JsonElement id : new JsonParser().parse(r.get("project_id")).getAsJsonArray()) {
            for (JsonElement g : section.getAsJsonObject("services").getAsJsonArray("moreGoods")) {
                JsonObject item = Backend.find(g.getAsJsonObject().getAsJsonArray("children"), "project_id", id.getAsString());
                if (item != null && item.get("car_id").getAsString().equals(r.get("type_id"))) {
                    goods.add(item);
                    group = group == null ? g.getAsJsonObject().get("id").getAsString() : group;
                    walletable |= "1".equals(item.get("walletable").getAsString());
                }
            }
        }
        if (goods.isEmpty()) {
            throw new Backend.Answer(201, "请先选择服务项目");
        }
        double total = 0;
        StringBuilder desc = new StringBuilder();
        for (JsonObject g : goods) {
            total += g.get("shop_price").getAsDouble();
            desc.append(desc.length() == 0 ? "" : "+").append(g.get("project_name").getAsString());
        }
        double pay = total;
        if (r.has("coupon_id")) {
            pay = useCoupon(CommerceRoutes.coupons(backend, backend.account(r)), new JsonParser().parse(r.get("coupon_id")).getAsJsonArray().get(0).getAsString(), goods, total);
        }
        JsonObject o = newOrder(backend, mobile, 3, pay, desc.toString(), group);
        o.addProperty("order_amount", Backend.money(total));
        o.addProperty("coupon_amount", Backend.money(total - pay));
        o.add("not_key", r.has("get_type") ? new JsonPrimitive(r.get("get_type")) : shop.get("not_key"));
        if (!walletable) {
            o.add("wallet_type", new JsonArray());
        }
        JsonObject clean = new JsonObject();
        clean.add("id", o.get("id"));
        clean.addProperty("project_id", group);
        clean.addProperty("plate_number", r.get("car_number"));
        clean.addProperty("mobile", r.get("mobile"));
        clean.addProperty("parking_space", r.get("area"));
        clean.addProperty("key_space", r.get("key_area"));
        clean.addProperty("receive_status", 0);
        JsonObject s = new JsonObject();
        s.add("shop_name", shop.get("shop_name"));
        s.add("not_key", shop.get("not_key"));
        s.add("city", shop.get("city"));
        clean.add("shop", s);
        JsonObject p = new JsonObject();
        p.addProperty("walletable", walletable ? "1" : "0");
        clean.add("shop_project", p);
        o.add("clean_order", clean);
        o.addProperty("parking_space", r.get("area"));
        for (String key : new String[]{"date", "time", "remark"}) {
            o.addProperty(key, r.get(key));
        }
        return o;
    }

    /** The price after the user's coupon; the coupon is used up (taken off the user's list). */
    private static double useCoupon(JsonArray coupons, String id, List<JsonObject> goods, double total) {
        JsonObject c = Backend.find(coupons, "id", id);
        if (c == null || c.has("expired") && c.get("expired").getAsBoolean()) {
            throw new Backend.Answer(201, "优惠券不可用");
        }
        if (c.has("quota_money") && c.get("quota_money").getAsDouble() > total) {
            throw new Backend.Answer(201, "订单满" + c.get("quota_money").getAsString() + "可用");
        }
        double money = c.get("money").getAsDouble();
        String type = c.get("type").getAsString();
        double pay = Math.max(0, total - money);
        if ("experience".equals(type) || "offset".equals(type)) {
            // 体验券: 一项适用服务按券额; 免单券: 一项适用服务免单
            pay = total;
            for (JsonObject g : goods) {
                if (c.getAsJsonArray("compliant_project").contains(g.get("project_id"))) {
                    pay = total - g.get("shop_price").getAsDouble() + ("experience".equals(type) ? money : 0);
                    break;
                }
            }
        }
        coupons.remove(c);
        return pay;
    }

    private static JsonElement pay(Backend backend, JsonObject section, Backend.Request r) {
        JsonObject o = order(backend, section, r, "orders_id");
        if (!"0".equals(o.get("state").getAsString())) {
            throw new Backend.Answer(201, "订单已支付或已取消");
        }
        String payType = r.get("pay_type");
        String channel = "unipay".equals(payType) ? r.get("type") : payType;
        if ("wepay".equals(channel)) {
            // 微信支付参数: 由 SDK 完成支付
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-standin");
            wx.addProperty("partnerid", "standin");
            wx.addProperty("prepayid", "prepay" + o.get("id").getAsString());
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            wx.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
            wx.addProperty("sign", "standin");
            return wx;
        }
        if ("alipay".equals(channel)) {
            return new JsonPrimitive("out_trade_no=" + o.get("order_sn").getAsString() + "&total_amount=" + o.get("pay_amount").getAsString());
        }
        if (!"unipay".equals(payType)) {
            throw new Backend.Answer(201, "不支持的支付方式");
        }
        JsonObject user = backend.account(r);
        double amount = o.get("pay_amount").getAsDouble();
        String from = null;
        for (JsonElement w : o.getAsJsonArray("wallet_type")) {
            if (from == null && user.get(field(w.getAsString())).getAsDouble() >= amount) {
                from = w.getAsString();
            }
        }
        if (from == null) {
            throw new Backend.Answer(201, "余额不足");
        }
        if (o.has("coupon_id")) {
            JsonArray coupons = CommerceRoutes.coupons(backend, user);
            coupons.remove(Backend.find(coupons, "id", o.get("coupon_id").getAsString(), "优惠券不可用"));
        }
        credit(user, from, -amount, o.get("desc").getAsString() + " 支付");
        o.addProperty("paid_from", from);
        state(o, "1", "已支付");
        int type = o.get("type").getAsInt();
        if (type == 3 && o.has("not_key") && "0".equals(o.get("not_key").getAsString())) {
            o.addProperty("user_savecode", String.format("%06d", (o.get("id").getAsInt() * 7919) % 1000000));
            o.getAsJsonObject("service_state_fm").addProperty("show_savecode", 1);
        } else if (type == 2) {
            user.addProperty("premium", "1");
            JsonObject vip = new JsonObject();
            vip.add("id", o.get("item"));
            user.add("vip", vip);
        } else if (type == 5) {
            for (JsonElement v : o.getAsJsonArray("violations")) {
                v.getAsJsonObject().addProperty("paid", true);
            }
        }
        JsonObject out = new JsonObject();
        out.add("orders_id", o.get("id"));
        out.addProperty("paid", from);
        return out;
    }

    private static void state(JsonObject o, String state, String desc) {
        o.addProperty("state", state);
        JsonObject fm = new JsonObject();
        fm.addProperty("state_desc", "0".equals(state) ? "待支付" : "1".equals(state) ? "待服务" : desc);
        fm.addProperty("show_savecode", 0);
        fm.addProperty("show_pickcode", 0);
        fm.addProperty("can_cancel", "1".equals(state) ? 1 : 0);
        o.add("service_state_fm", fm);
        JsonObject flow = new JsonObject();
        flow.addProperty("desc", desc);
        flow.addProperty("created_at", Backend.now());
        o.getAsJsonArray("flows").add(flow);
    }

    private static String field(String wallet) {
        return "wallet".equals(wallet) ? "wallet" : "wallet_" + wallet;
    }

    /** Adds to (or, negative, takes from) one wallet, with a bill record; wallet_total is the sum of the four. */
    static void credit(JsonObject user, String wallet, double amount, String desc) {
        user.addProperty(field(wallet), Backend.money(user.get(field(wallet)).getAsDouble() + amount));
        double sum = 0;
        for (String w : WALLETS) {
            sum += user.get(field(w)).getAsDouble();
        }
        user.addProperty("wallet_total", Backend.money(sum));
        if (user.has("wallet_records")) {
            JsonObject record = new JsonObject();
            record.addProperty("desc", desc);
            record.addProperty("amount", String.format(Locale.US, "%+.2f", amount));
            record.addProperty("created_at", Backend.now());
            user.getAsJsonArray("wallet_records").add(record);
        }
    }

    /** The user's orders, seeded from the section's defaults on first use. */
    static JsonArray orders(JsonObject section, JsonObject user) {
        return Backend.lazy(user, "orders", section.getAsJsonArray("defaults").deepCopy());
    }

    private static JsonObject order(Backend backend, JsonObject section, Backend.Request r, String key) {
        return Backend.find(orders(section, backend.account(r)), "id", r.get(key), "订单不存在");
    }

    private static JsonObject vip(JsonObject section, String id) {
        return Backend.find(section.getAsJsonObject("vip").getAsJsonArray("items"), "id", id, "套餐不存在");
    }
}
