package com.belsatec.user.backend;

import com.google.gson.JsonObject;

import java.util.UUID;

/** Start and sign-in paths: cached lists, home index, SMS code, login, invite. */
class StartRoutes {
    static void register(final Backend backend) {
        final JsonObject start = backend.section("start");
        backend.route("Shop/getProvinceAndCity", r -> start.get("province_city"));
        backend.route("home/getPlates", r -> start.get("plates"));
        backend.route("home/getCities", r -> start.get("cities"));
        backend.route("home/index", r -> start.get("home_index"));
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

    static String mobile(Backend.Request r) {
        if (!r.has("mobile") || !r.get("mobile").matches("1[3-9]\\d{9}")) {
            throw new Backend.Answer(201, "手机号格式错误");
        }
        return r.get("mobile");
    }
}
