package com.belsatec.user.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Cars, coupons, points mall, user info and wallet records of the signed-in user. */
class CommerceRoutes {
    private static final int PAGE_SIZE = 10;

    static void register(final Backend backend) {
        final JsonObject commerce = backend.section("commerce");
        // 车辆
        backend.route("userCar/index", r -> user(backend, r).get("user_car"));
        backend.route("userCar/add", r -> {
            JsonObject user = user(backend, r);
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
            fillCar(commerce, car(user(backend, r), r.get("id")), r);
            return null;
        });
        backend.route("userCar/destroy", r -> {
            JsonObject user = user(backend, r);
            user.getAsJsonArray("user_car").remove(car(user, r.get("id")));
            return null;
        });
        backend.route("home/getBrands", r -> {
            JsonArray brands = new JsonArray();
            for (JsonElement b : commerce.getAsJsonArray("brands")) {
                JsonObject brand = b.getAsJsonObject().deepCopy();
                brand.remove("models");
                brands.add(brand);
            }
            JsonObject result = new JsonObject();
            result.add("brands", brands);
            return result;
        });
        backend.route("home/getCarModels", r -> {
            for (JsonElement b : commerce.getAsJsonArray("brands")) {
                if (b.getAsJsonObject().get("id").getAsString().equals(r.get("brand_id"))) {
                    return b.getAsJsonObject().get("models");
                }
            }
            throw new Backend.Answer(201, "品牌不存在");
        });
        // 优惠券: 带 status 的是分页对象, 否则是带 usable 的列表
        backend.route("coupon/index", r -> {
            JsonArray list = new JsonArray();
            String type = r.has("type") ? r.get("type") : "all";
            JsonArray projects = r.has("project_id") ? new JsonParser().parse(r.get("project_id")).getAsJsonArray() : new JsonArray();
            for (JsonElement e : coupons(backend, r)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                boolean expired = c.get("expired").getAsBoolean();
                if (!"all".equals(type) && !type.equals(c.get("scene").getAsString())) {
                    continue;
                }
                if (!r.has("status")) {
                    c.addProperty("usable", String.valueOf(!expired));
                    list.add(c);
                } else if (expired == "1".equals(r.get("status")) && fits(c.getAsJsonArray("compliant_project"), projects)) {
                    list.add(c);
                }
            }
            if (!r.has("status")) {
                return list;
            }
            int page = r.has("page") ? Integer.parseInt(r.get("page")) : 1;
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
                data.add(list.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });
        backend.route("coupon/getCoupon", r -> {
            JsonObject user = user(backend, r);
            if (user.has("gift_taken")) {
                throw new Backend.Answer(201, "已领取过新人券");
            }
            coupons(backend, r).addAll(commerce.getAsJsonArray("gift_coupons").deepCopy());
            user.addProperty("gift_taken", true);
            user.addProperty("hasCoupons", false);
            return null;
        });
        // 积分商城
        backend.route("home/getIntergalGoods", r -> commerce.get("goods"));
        backend.route("integral/exchangeGoods", r -> {
            JsonObject user = user(backend, r);
            for (JsonElement g : commerce.getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("id").getAsString().equals(r.get("goods_id"))) {
                    int left = user.get("integral").getAsInt() - g.getAsJsonObject().get("integral").getAsInt();
                    if (left < 0) {
                        throw new Backend.Answer(201, "积分不足");
                    }
                    user.addProperty("integral", String.valueOf(left));
                    return null;
                }
            }
            throw new Backend.Answer(201, "商品不存在");
        });
        backend.route("users/getUserInfo", r -> user(backend, r));
        // 账单: [startDate, endDate) 内的记录及收支合计
        backend.route("users/getPaymentInfo", r -> {
            JsonArray list = new JsonArray();
            double pay = 0;
            double income = 0;
            for (JsonElement e : user(backend, r).getAsJsonArray("wallet_records")) {
                String day = e.getAsJsonObject().get("created_at").getAsString().substring(0, 10);
                if (day.compareTo(r.get("startDate")) >= 0 && day.compareTo(r.get("endDate")) < 0) {
                    list.add(e);
                    double amount = e.getAsJsonObject().get("amount").getAsDouble();
                    pay -= Math.min(amount, 0);
                    income += Math.max(amount, 0);
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("pay", String.format("%.2f", pay));
            count.addProperty("income", String.format("%.2f", income));
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.add("count", count);
            return result;
        });
    }

    private static JsonObject user(Backend backend, Backend.Request r) {
        return backend.data.getAsJsonObject("users").getAsJsonObject(backend.user(r));
    }

    /** The user's coupons, seeded from the defaults on first use. */
    static JsonArray coupons(Backend backend, Backend.Request r) {
        JsonObject user = user(backend, r);
        if (!user.has("coupons")) {
            user.add("coupons", backend.section("commerce").getAsJsonArray("default_coupons").deepCopy());
        }
        return user.getAsJsonArray("coupons");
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
        for (JsonElement c : user.getAsJsonArray("user_car")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                return c.getAsJsonObject();
            }
        }
        throw new Backend.Answer(201, "车辆不存在");
    }

    private static void fillCar(JsonObject commerce, JsonObject car, Backend.Request r) {
        if (!r.has("car_number")) {
            throw new Backend.Answer(201, "请输入车牌号");
        }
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
