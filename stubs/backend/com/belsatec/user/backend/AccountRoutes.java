/*
 * Registers fake handlers on Backend for the account-area paths. Each handler takes a request and
 * either returns JSON, returns null, or throws Backend.Answer with code 201 for a refusal or 200
 * for a success message. Fixed data comes from the backend's "account" section. Per-user data
 * lives in an "account" object created on first use inside each user record, and the routes share
 * it. changeMobile moves the whole user record to the new number and rewrites every session that
 * pointed at the old one, but only after sendExcode stored that number. Card codes are checked
 * against every user's redemptions, so each code can be redeemed once in total.
 */
package com.belsatec.user.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Account, settings and information paths: profile, version, feedback, invite, shows, card exchange, notices, reports, OBD track, coupon centre. */
class AccountRoutes {
    static void register(final Backend backend) {
        final JsonObject account = backend.section("account");
        backend.route("users/changeNickname", r -> {
            backend.account(r).addProperty("nickname", r.need("nickname", "请输入昵称"));
            return null;
        });
        backend.route("users/changeAvatar", r -> {
            backend.account(r).addProperty("avatar", backend.upload(r, "headimg", "请选择头像"));
            return null;
        });
        backend.route("users/sendExcode", r -> {
            String mobile = StartRoutes.mobile(r);
            if (backend.data.getAsJsonObject("users").has(mobile)) {
                throw new Backend.Answer(201, "该手机号已注册");
            }
            state(backend, r).addProperty("pending_mobile", mobile);
            return null;
        });
        // 换绑手机: 账号整体迁到新手机号下, 会话随之更新
        backend.route("users/changeMobile", r -> {
            String old = backend.user(r);
            String mobile = r.need("mobile", "请输入手机号");
            JsonElement pending = state(backend, r).get("pending_mobile");
            if (pending == null || !pending.getAsString().equals(mobile)) {
                throw new Backend.Answer(201, "请先获取验证码");
            }
            if (!r.need("code", "请输入验证码").matches("\\d{4,}")) {
                throw new Backend.Answer(201, "验证码错误");
            }
            JsonObject users = backend.data.getAsJsonObject("users");
            JsonObject user = users.remove(old).getAsJsonObject();
            user.addProperty("mobile", mobile);
            state(user).remove("pending_mobile");
            users.add(mobile, user);
            for (Map.Entry<String, String> e : backend.sessions.entrySet()) {
                if (e.getValue().equals(old)) {
                    e.setValue(mobile);
                }
            }
            throw new Backend.Answer(200, "手机号修改成功");
        });
        backend.route("auth/logout", r -> {
            backend.sessions.remove(r.token);
            return null;
        });
        backend.route("version/checkversion", r -> account.get("version"));
        backend.route("version/apk", r -> new JsonPrimitive("apk"));
        backend.route("home/saveOpinions", r -> {
            list(state(backend, r), "opinions").add(entry("content", r.need("content", "请输入反馈内容")));
            return null;
        });
        // 卡券兑换: 卡面金额记入余额(带账单记录), 每张卡只能兑换一次
        backend.route("recharge/getQimianbao", r -> {
            JsonObject user = backend.account(r);
            String code = r.need("code", "请输入兑换码");
            JsonObject card = account.getAsJsonObject("exch_cards").getAsJsonObject(code);
            if (card == null) {
                throw new Backend.Answer(201, "兑换码无效");
            }
            for (JsonElement e : redeemed(backend)) {
                if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                    throw new Backend.Answer(201, "该卡券已兑换");
                }
            }
            double money = card.get("money").getAsDouble();
            OrderRoutes.credit(user, "wallet", money, "卡券兑换 " + card.get("name").getAsString());
            JsonObject record = entry("code", code);
            record.add("name", card.get("name"));
            record.add("money", card.get("money"));
            list(state(user), "exch").add(record);
            return card;
        });
        backend.route("recharge/qmbHistory", r -> list(state(backend, r), "exch"));
        backend.route("share/inviteUser", r -> {
            backend.user(r);
            return account.get("invite_user");
        });
        backend.route("share/inviteInfo", r -> invite(backend, r, account));
        backend.route("share/rebateList", r -> {
            backend.user(r);
            return account.get("rebates");
        });
        // 提现: 从待提现转入提现中
        backend.route("share/transfer", r -> {
            JsonObject invite = invite(backend, r, account);
            double amount;
            try {
                amount = Double.parseDouble(r.need("amount", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new Backend.Answer(201, "提现金额有误");
            }
            double pending = invite.get("pending_amount").getAsDouble();
            if (amount <= 0 || amount > pending) {
                throw new Backend.Answer(201, "超出可提现金额");
            }
            invite.addProperty("pending_amount", Backend.money(pending - amount));
            invite.addProperty("withdrawing_amount", Backend.money(invite.get("withdrawing_amount").getAsDouble() + amount));
            JsonObject record = entry("amount", Backend.money(amount));
            record.addProperty("account", r.need("account", "请输入提现账号"));
            record.addProperty("real_name", r.need("real_name", "请输入真实姓名"));
            record.addProperty("status", "提现中");
            list(state(backend, r), "transfers").add(record);
            throw new Backend.Answer(200, "提现申请已提交");
        });
        backend.route("share/transferList", r -> list(state(backend, r), "transfers"));
        // 晒车: 三张图上传, 第一张作专属海报
        backend.route("share/show", r -> {
            JsonArray images = new JsonArray();
            for (int i = 0; i < 3; i++) {
                images.add(backend.upload(r, "images[" + i + "]", "必须添加3张图片"));
            }
            JsonObject show = entry("url", images.get(0).getAsString());
            show.add("images", images);
            show.addProperty("text", r.get("text"));
            list(state(backend, r), "shows").add(show);
            return show.get("url");
        });
        backend.route("share/myshow", r -> list(state(backend, r), "shows"));
        backend.route("share/shareVip", r -> {
            backend.user(r);
            JsonObject share = new JsonObject();
            share.add("vip_id", Backend.find(backend.section("orders").getAsJsonObject("vip").getAsJsonArray("items"), "id", r.get("vip_id"), "套餐不存在").get("id"));
            share.addProperty("qrcode", qrcode(account.get("vip_share_url").getAsString() + r.get("vip_id")));
            return share;
        });
        backend.route("order/getCarCheckImg", r -> {
            backend.user(r);
            return account.get("check_img");
        });
        backend.route("announcement/list", r -> Backend.without(account.getAsJsonArray("announcements"), "content"));
        backend.route("announcement/detail", r -> Backend.find(account.getAsJsonArray("announcements"), "id", r.get("item_id"), "公告不存在"));
        // 车主报告: 所给订单的车和日期; order_id 为空时是用户自己的车
        backend.route("order/getCarReport", r -> {
            JsonObject user = backend.account(r);
            JsonObject report = account.getAsJsonObject("car_report").deepCopy();
            report.addProperty("order_id", r.has("order_id") ? r.get("order_id") : "");
            if (r.has("order_id")) {
                JsonObject order = Backend.find(OrderRoutes.orders(backend.section("orders"), user), "id", r.get("order_id"), "订单不存在");
                report.add("car_number", order.getAsJsonObject("clean_order").get("plate_number"));
                report.add("check_time", order.get("created_at"));
            } else if (user.getAsJsonArray("user_car").size() > 0) {
                report.add("car_number", user.getAsJsonArray("user_car").get(0).getAsJsonObject().get("car_number"));
                report.addProperty("check_time", Backend.now());
            } else {
                throw new Backend.Answer(201, "请先添加车辆");
            }
            return report;
        });
        backend.route("obd/gps", r -> {
            backend.user(r);
            JsonObject gps = account.getAsJsonObject("obd_gps").deepCopy();
            gps.addProperty("car_number", r.need("car_number", "请先添加车辆"));
            return gps;
        });
        backend.route("obd/getTrip", r -> {
            backend.user(r);
            JsonObject trip = new JsonObject();
            trip.addProperty("car_number", r.need("car_number", "请先添加车辆"));
            trip.add("trips", account.get("obd_trips"));
            return trip;
        });
        // 领券中心: 每页15张, 已领取的标记 is_receive=1
        backend.route("coupon/freeCouponList", r -> {
            String mobile = r.token == null ? null : backend.sessions.get(r.token);
            List<String> mine = mobile == null ? new ArrayList<>() : couponIds(backend, mobile);
            JsonArray all = new JsonArray();
            for (JsonElement e : account.getAsJsonArray("free_coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("coupon_id", coupon.get("id"));
                item.add("coupon_name", coupon.get("coupon_name"));
                item.add("money", coupon.get("money"));
                item.addProperty("is_receive", mine.contains(coupon.get("id").getAsString()) ? 1 : 0);
                all.add(item);
            }
            return Backend.page(all, r, 15);
        });
        backend.route("coupon/receiveCoupon", r -> {
            String mobile = backend.user(r);
            List<String> mine = couponIds(backend, mobile);
            JsonArray coupons = CommerceRoutes.coupons(backend, backend.account(r));
            int count = 0;
            for (JsonElement e : account.getAsJsonArray("free_coupons")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                if (r.has("ids") ? id.equals(r.get("ids")) : !mine.contains(id)) {
                    if (mine.contains(id)) {
                        throw new Backend.Answer(201, "已领取");
                    }
                    coupons.add(e.getAsJsonObject().deepCopy());
                    count++;
                }
            }
            if (count == 0) {
                throw new Backend.Answer(201, r.has("ids") ? "优惠券不存在" : "暂无可领取的优惠券");
            }
            throw new Backend.Answer(200, "成功领取" + count + "张优惠券");
        });
    }

    /** This area's per-user state: users/<mobile>/"account". */
    private static JsonObject state(JsonObject user) {
        return Backend.lazy(user, "account", new JsonObject());
    }

    private static JsonObject state(Backend backend, Backend.Request r) {
        return state(backend.account(r));
    }

    private static JsonArray list(JsonObject state, String key) {
        return Backend.lazy(state, key, new JsonArray());
    }

    private static JsonObject entry(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        o.addProperty("created_at", Backend.now());
        return o;
    }

    private static JsonArray redeemed(Backend backend) {
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonElement> u : backend.data.getAsJsonObject("users").entrySet()) {
            all.addAll(list(state(u.getValue().getAsJsonObject()), "exch"));
        }
        return all;
    }

    private static JsonObject invite(Backend backend, Backend.Request r, JsonObject account) {
        return Backend.lazy(state(backend, r), "invite", account.getAsJsonObject("invite_info").deepCopy());
    }

    /** A data URL of the QR code (PNG) of the text. */
    private static String qrcode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ids of the user's coupons. */
    private static List<String> couponIds(Backend backend, String mobile) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : CommerceRoutes.coupons(backend, backend.account(mobile))) {
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }
}
