package com.belsatec.user.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/** Start and sign-in paths: cached lists, home index, SMS code, login, invite. */
class StartRoutes {
    static void register(final Backend backend) {
        final JsonObject start = backend.section("start");
        backend.route("Shop/getProvinceAndCity", r -> start.get("province_city"));
        backend.route("home/getPlates", r -> start.get("plates"));
        backend.route("home/getCities", r -> start.get("cities"));
        // 首页: 所给城市(否则离 lat/lng 最近的城市)及其天气, 公告 id 新的在前
        backend.route("home/index", r -> {
            JsonObject home = start.getAsJsonObject("home_index").deepCopy();
            JsonObject city = null;
            for (JsonElement e : start.getAsJsonArray("cities")) {
                if (city == null || distance(e.getAsJsonObject(), r) < distance(city, r)) {
                    city = e.getAsJsonObject();
                }
            }
            home.add("city", city.get("city_name"));
            home.add("now_weather", city.get("now_weather"));
            JsonArray notices = backend.section("account").getAsJsonArray("announcements");
            JsonArray ids = new JsonArray();
            for (int i = notices.size() - 1; i >= 0; i--) {
                ids.add(Backend.object("id", notices.get(i).getAsJsonObject().get("id")));
            }
            home.add("announcement", ids);
            return home;
        });
        backend.route("auth/sendCodeSMS", r -> {
            mobile(r);
            return null;
        });
        // sign-in stand-in: any code of 4 or more digits; the first login creates the account
        backend.route("auth/login", r -> {
            String mobile = mobile(r);
            if (!r.has("code") || !r.get("code").matches("\\d{4,}")) {
                throw new Backend.Answer(201, "验证码错误");
            }
            boolean first = !backend.data.getAsJsonObject("users").has(mobile);
            String token = UUID.randomUUID().toString();
            backend.sessions.put(token, mobile);
            JsonObject result = new JsonObject();
            result.addProperty("token", token);
            result.addProperty("isFirst", first ? "5" : "0");
            result.add("userInfo", backend.account(mobile));
            return result;
        });
        backend.route("users/invite", r -> {
            backend.account(r).addProperty("invite", r.need("invite", "请输入邀请码"));
            return null;
        });
    }

    /** -1 for the city sent, else the city's distance (in degrees) from lat/lng. */
    private static double distance(JsonObject city, Backend.Request r) {
        if (city.get("city_name").getAsString().equals(r.get("city"))) {
            return -1;
        }
        double lat = r.has("lat") ? Double.parseDouble(r.get("lat")) : 0;
        double lng = r.has("lng") ? Double.parseDouble(r.get("lng")) : 0;
        return Math.hypot(city.get("lat").getAsDouble() - lat, city.get("lng").getAsDouble() - lng);
    }

    static String mobile(Backend.Request r) {
        if (!r.has("mobile") || !r.get("mobile").matches("1[3-9]\\d{9}")) {
            throw new Backend.Answer(201, "手机号格式错误");
        }
        return r.get("mobile");
    }
}
