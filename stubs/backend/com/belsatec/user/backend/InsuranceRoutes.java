package com.belsatec.user.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Car insurance quotes, oil cards and recharges, violation query and payment; help questions. */
class InsuranceRoutes {
    static void register(final Backend backend) {
        final JsonObject section = backend.section("insurance");
        backend.route("home/getQuestion", r -> section.get("questions"));
        backend.route("home/oilPackage", r -> section.get("oil_package"));
        backend.route("insurance/getKits", r -> section.get("kits"));
        backend.route("insurance/insure", r -> {
            JsonObject user = backend.account(r);
            JsonObject kit = Backend.find(section.getAsJsonArray("kits"), "id", r.get("kitId"), "请选择车险套餐");
            if (!r.has("card_id") || !r.get("card_id").matches("\\d{17}[\\dXx]")) {
                throw new Backend.Answer(201, "身份证号格式错误");
            }
            // 证件照: 本次上传的文件, 或资料里已有的
            for (String image : new String[]{"car_face_img", "car_reverse_img"}) {
                if (r.has(image)) {
                    user.addProperty(image, backend.upload(r, image, "请上传行驶证照片"));
                } else if (user.get(image).getAsString().isEmpty()) {
                    throw new Backend.Answer(201, "请上传行驶证照片");
                }
            }
            user.addProperty("card_id", r.get("card_id"));
            String carNumber = r.get("carId");
            for (JsonElement car : user.getAsJsonArray("user_car")) {
                if (car.getAsJsonObject().get("id").getAsString().equals(r.get("carId"))) {
                    carNumber = car.getAsJsonObject().get("car_number").getAsString();
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", nextId(state(backend, r)));
            record.addProperty("car_number", carNumber);
            record.addProperty("created_at", now());
            record.add("kit", kit);
            list(backend, r, "records").add(record);
            return null;
        });
        backend.route("insurance/records", r -> Backend.object("data", Backend.without(list(backend, r, "records"), "kit")));
        backend.route("insurance/insureResult", r -> {
            JsonObject record = Backend.find(list(backend, r, "records"), "id", r.get("id"), "报价不存在");
            JsonObject result = new JsonObject();
            result.addProperty("id", r.get("id"));
            result.add("items", record.getAsJsonObject("kit").get("items"));
            JsonArray quotas = new JsonArray();
            for (JsonElement brand : section.getAsJsonArray("brands")) {
                JsonObject quota = brand.getAsJsonObject().deepCopy();
                quota.addProperty("brand_amount", premium(record, brand.getAsJsonObject(), null).toPlainString());
                quotas.add(quota);
            }
            result.add("quotas", quotas);
            return result;
        });
        backend.route("insurance/insureDetail", r -> quote(section, Backend.find(list(backend, r, "records"), "id", r.get("id"), "报价不存在"), r.get("brand_id")));
        backend.route("insurance/createdOrder", r -> {
            JsonObject detail = quote(section, Backend.find(list(backend, r, "records"), "id", r.get("id"), "报价不存在"), r.get("brand_id"));
            String name = r.need("realName", "请输入真实的姓名");
            return Backend.object("order", order(backend, r, 4, detail.get("brand_name").getAsString() + "车险 " + name,
                    new BigDecimal(detail.get("brand_amount").getAsString())));
        });

        backend.route("oil/listCard", r -> list(backend, r, "oil_cards"));
        backend.route("oil/addCard", r -> {
            JsonArray cards = list(backend, r, "oil_cards");
            String number = r.get("game_userid");
            // 中石化卡19位以100011开头, 中石油卡16位以9开头
            if (number == null || !number.matches("0".equals(r.get("chargeType")) ? "100011\\d{13}" : "9\\d{15}")) {
                throw new Backend.Answer(201, "油卡号格式错误");
            }
            for (JsonElement card : cards) {
                if (card.getAsJsonObject().get("game_userid").getAsString().equals(number)) {
                    throw new Backend.Answer(201, "该油卡已添加");
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", nextId(state(backend, r)));
            for (String key : new String[]{"game_userid", "gasCardName", "gasCardTel", "chargeType"}) {
                card.addProperty(key, r.get(key));
            }
            cards.add(card);
            return null;
        });
        backend.route("oil/delCard", r -> {
            JsonArray cards = list(backend, r, "oil_cards");
            cards.remove(Backend.find(cards, "id", r.get("id"), "油卡不存在"));
            return null;
        });
        backend.route("oil/addOrder", r -> {
            JsonObject card = Backend.find(list(backend, r, "oil_cards"), "id", r.get("card_id"), "请选择油卡");
            if (!r.has("money") || !r.get("money").matches("[1-9]\\d*")) {
                throw new Backend.Answer(201, "充值金额错误");
            }
            String desc = ("1".equals(r.get("type")) ? "油卡分期充值 " : "油卡直充 ") + r.get("money") + "元 " + card.get("game_userid").getAsString();
            JsonObject order = order(backend, r, 1, desc, new BigDecimal(r.get("money")));
            // 记录即订单本身, 支付后状态随之变化
            list(backend, r, "oil_charges").add(order);
            return order;
        });
        backend.route("oil/getCharge", r -> {
            JsonArray charges = new JsonArray();
            JsonArray all = list(backend, r, "oil_charges");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject charge = all.get(i).getAsJsonObject().deepCopy();
                charge.addProperty("status", "0".equals(charge.get("state").getAsString()) ? "待支付" : "已支付");
                charges.add(charge);
            }
            return charges;
        });

        backend.route("violation/query", r -> {
            backend.user(r);
            JsonArray list = new JsonArray();
            int fen = 0;
            BigDecimal money = BigDecimal.ZERO;
            for (JsonElement e : violations(section, r)) {
                JsonObject violation = e.getAsJsonObject();
                if (violation.get("area").getAsString().startsWith(String.valueOf(r.get("city")))) {
                    list.add(violation);
                    fen += violation.get("fen").getAsInt();
                    money = money.add(violation.get("money").getAsBigDecimal());
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", String.valueOf(list.size()));
            result.addProperty("fen", String.valueOf(fen));
            result.addProperty("money", money.toPlainString());
            result.add("list", list);
            return result;
        });
        backend.route("violation/createOrder", r -> {
            backend.user(r);
            JsonArray list = violations(section, r);
            if (list.size() == 0) {
                throw new Backend.Answer(201, "该车辆暂无待缴违章");
            }
            BigDecimal money = BigDecimal.ZERO;
            for (JsonElement v : list) {
                money = money.add(v.getAsJsonObject().get("money").getAsBigDecimal());
            }
            JsonObject order = order(backend, r, 5, "违章代缴 " + r.get("car_number") + " " + list.size() + "条", money);
            // 支付后这些违章标为已缴
            order.add("violations", list);
            return order;
        });
    }

    /** 报价单: 套餐各险种按保险公司费率计费. */
    private static JsonObject quote(JsonObject section, JsonObject record, String brandId) {
        JsonObject brand = Backend.find(section.getAsJsonArray("brands"), "brand_id", brandId, "报价不存在");
        JsonObject result = brand.deepCopy();
        JsonArray quotas = new JsonArray();
        result.addProperty("id", record.get("id").getAsString());
        result.addProperty("brand_amount", premium(record, brand, quotas).toPlainString());
        result.addProperty("car_number", record.get("car_number").getAsString());
        result.addProperty("commere_times", "0");
        result.addProperty("force_times", "0");
        result.addProperty("discount", brand.get("rate").getAsString());
        result.addProperty("start_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)));
        result.add("quotas", quotas);
        return result;
    }

    private static BigDecimal premium(JsonObject record, JsonObject brand, JsonArray quotas) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : record.getAsJsonObject("kit").getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            BigDecimal amount = item.get("amount").getAsBigDecimal().multiply(brand.get("rate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
            total = total.add(amount);
            if (quotas != null) {
                JsonObject quota = new JsonObject();
                quota.addProperty("p", item.get("p").getAsString());
                quota.addProperty("deductible", item.get("deductible").getAsString());
                quota.addProperty("amount", amount.toPlainString());
                quota.add("item", item);
                quotas.add(quota);
            }
        }
        return total;
    }

    /** 待支付订单(OnLinePayActivity 的 type), 券额(coupon_id)从应付中扣除; 券在订单支付时用掉. */
    private static JsonObject order(Backend backend, Backend.Request r, int type, String desc, BigDecimal amount) {
        if (r.has("coupon_id")) {
            JsonObject coupon = Backend.find(CommerceRoutes.coupons(backend, backend.account(r)), "id", r.get("coupon_id"), "优惠券不可用");
            if (coupon.get("expired").getAsBoolean() || amount.compareTo(coupon.get("quota_money").getAsBigDecimal()) < 0) {
                throw new Backend.Answer(201, "优惠券不可用");
            }
            amount = amount.subtract(coupon.get("money").getAsBigDecimal()).max(BigDecimal.ZERO);
        }
        JsonObject order = OrderRoutes.newOrder(backend, backend.user(r), type, amount.doubleValue(), desc, null);
        if (r.has("coupon_id")) {
            order.addProperty("coupon_id", r.get("coupon_id"));
        }
        return order;
    }

    /** 该车未缴的违章. */
    private static JsonArray violations(JsonObject section, Backend.Request r) {
        JsonObject all = section.getAsJsonObject("violations");
        String car = String.valueOf(r.get("car_number")).toUpperCase();
        JsonArray unpaid = new JsonArray();
        for (JsonElement v : all.has(car) ? all.getAsJsonArray(car) : new JsonArray()) {
            if (!v.getAsJsonObject().has("paid")) {
                unpaid.add(v);
            }
        }
        return unpaid;
    }

    /** The signed-in user's state of this area, created on first use. */
    private static JsonObject state(Backend backend, Backend.Request r) {
        JsonObject seed = new JsonObject();
        seed.addProperty("seq", 1000);
        return Backend.lazy(backend.account(r), "insurance", seed);
    }

    private static JsonArray list(Backend backend, Backend.Request r, String key) {
        return Backend.lazy(state(backend, r), key, new JsonArray());
    }

    private static String nextId(JsonObject state) {
        int id = state.get("seq").getAsInt() + 1;
        state.addProperty("seq", id);
        return String.valueOf(id);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
