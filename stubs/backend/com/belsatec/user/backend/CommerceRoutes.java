package com.belsatec.user.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Cars, coupons, points mall, user info and wallet records of the signed-in user. */
class CommerceRoutes {
    static void register(final Backend backend) {
        final JsonObject commerce = backend.section("commerce");
        // 车辆
        backend.route("userCar/index", r -> backend.account(r).get("user_car"));
        backend.route("userCar/add", r -> {
            JsonObject user = backend.account(r);
            JsonArray cars = user.getAsJsonArray("user_car");
            for (JsonElement car : cars) {
                if (car.getAsJsonObject().get("car_number").getAsString().equals(r.get("car_number"))) {
                    throw new Backend.Answer(201, "该车辆已添加");
                }
            }
            JsonObject car = new JsonObject();
            int id = 0;
            for (JsonElement c : cars) {
                id = Math.max(id, c.getAsJsonObject().get("id").getAsInt());
            }
            car.addProperty("id", String.valueOf(id + 1));
            car.addProperty("mobile", user.get("mobile").getAsString());
            fillCar(commerce, car, r);
            cars.add(car);
            return null;
        });
        backend.route("userCar/edit", r -> {
            fillCar(commerce, car(backend.account(r), r.get("id")), r);
            return null;
        });
        backend.route("userCar/destroy", r -> {
            JsonObject user = backend.account(r);
            user.getAsJsonArray("user_car").remove(car(user, r.get("id")));
            return null;
        });
        backend.route("home/getBrands", r -> Backend.object("brands", Backend.without(commerce.getAsJsonArray("brands"), "models")));
        backend.route("home/getCarModels", r -> Backend.find(commerce.getAsJsonArray("brands"), "id", r.get("brand_id"), "品牌不存在").get("models"));
        // 优惠券: 带 status 的是分页对象, 否则是带 usable 的列表
        backend.route("coupon/index", r -> {
            JsonArray list = new JsonArray();
            String type = r.has("type") ? r.get("type") : "all";
            JsonArray projects = r.has("project_id") ? new JsonParser().parse(r.get("project_id")).getAsJsonArray() : new JsonArray();
            for (JsonElement e : coupons(backend, backend.account(r))) {
                JsonObject coupon = e.getAsJsonObject().deepCopy();
                boolean expired = coupon.get("expired").getAsBoolean();
                if (!"all".equals(type) && !type.equals(coupon.get("scene").getAsString())) {
                    continue;
                }
                if (!r.has("status")) {
                    coupon.addProperty("usable", String.valueOf(!expired));
                    list.add(coupon);
                } else if (expired == "1".equals(r.get("status")) && fits(coupon.getAsJsonArray("compliant_project"), projects)) {
                    list.add(coupon);
                }
            }
            return r.has("status") ? Backend.page(list, r, 10) : list;
        });
        backend.route("coupon/getCoupon", r -> {
            JsonObject user = backend.account(r);
            if (user.has("gift_taken")) {
                throw new Backend.Answer(201, "已领取过新人券");
            }
            coupons(backend, user).addAll(commerce.getAsJsonArray("gift_coupons").deepCopy());
            user.addProperty("gift_taken", true);
            user.addProperty("hasCoupons", false);
            return null;
        });
        // 积分商城
        backend.route("home/getIntergalGoods", r -> commerce.get("goods"));
        backend.route("integral/exchangeGoods", r -> {
            JsonObject user = backend.account(r);
            JsonObject goods = Backend.find(commerce.getAsJsonArray("goods"), "id", r.get("goods_id"), "商品不存在");
            int left = user.get("integral").getAsInt() - goods.get("integral").getAsInt();
            if (left < 0) {
                throw new Backend.Answer(201, "积分不足");
            }
            user.addProperty("integral", String.valueOf(left));
            return null;
        });
        backend.route("users/getUserInfo", backend::account);
        // 账单: [startDate, endDate) 内的记录及收支合计
        backend.route("users/getPaymentInfo", r -> {
            JsonArray list = new JsonArray();
            double pay = 0;
            double income = 0;
            for (JsonElement e : backend.account(r).getAsJsonArray("wallet_records")) {
                String day = e.getAsJsonObject().get("created_at").getAsString().substring(0, 10);
                if (day.compareTo(r.get("startDate")) >= 0 && day.compareTo(r.get("endDate")) < 0) {
                    list.add(e);
                    double amount = e.getAsJsonObject().get("amount").getAsDouble();
                    pay -= Math.min(amount, 0);
                    income += Math.max(amount, 0);
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("pay", Backend.money(pay));
            count.addProperty("income", Backend.money(income));
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.add("count", count);
            return result;
        });
    }

    /** The user's coupons, seeded from the defaults on first use. */
    static JsonArray coupons(Backend backend, JsonObject user) {
        return Backend.lazy(user, "coupons", backend.section("commerce").getAsJsonArray("default_coupons").deepCopy());
    }

    /** A coupon limited to some projects fits when one of them is ordered. */
    private static boolean fits(JsonArray compliant, JsonArray projects) {
        if (compliant.size() == 0 || projects.size() == 0) {
            return true;
        }
        for (JsonElement p : projects) {
            if (compliant.contains(p)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject car(JsonObject user, String id) {
        return Backend.find(user.getAsJsonArray("user_car"), "id", id, "车辆不存在");
    }

    private static void fillCar(JsonObject commerce, JsonObject car, Backend.Request r) {
        r.need("car_number", "请输入车牌号");
        for (String key : new String[]{"car_number", "brand_id", "vin_code", "engine_number", "mileage", "area", "key_area"}) {
            car.addProperty(key, r.get(key));
        }
        car.remove("brand");
        for (JsonElement b : commerce.getAsJsonArray("brands")) {
            for (JsonElement m : b.getAsJsonObject().getAsJsonArray("models")) {
                if (m.getAsJsonObject().get("id").getAsString().equals(r.get("brand_id"))) {
                    JsonObject brand = new JsonObject();
                    brand.add("logo", b.getAsJsonObject().get("logo"));
                    brand.add("brand", b.getAsJsonObject().get("name"));
                    brand.add("model", m.getAsJsonObject().get("name"));
                    car.add("brand", brand);
                }
            }
        }
    }
}
