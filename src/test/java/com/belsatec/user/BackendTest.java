package com.belsatec.user;

import android.os.Looper;

import com.belsatec.user.backend.Backend;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh backend stand-in; helpers to wait for the app's answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected Backend backend;

    @Before
    public void startBackend() {
        Backend.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        Backend.reset();
        backend = Backend.start(null);
        AppConfigs.HEADER = "";
    }

    /** A signed-in user, as after LoginActivity: the session in the backend, userInfo and u_token stored. */
    protected String signIn(String mobile) {
        com.google.gson.JsonObject users = backend.data.getAsJsonObject("users");
        if (!users.has(mobile)) {
            com.google.gson.JsonObject user = backend.data.getAsJsonObject("user_template").deepCopy();
            user.addProperty("mobile", mobile);
            users.add(mobile, user);
        }
        AppConfigs.HEADER = "token-" + mobile;
        backend.sessions.put(AppConfigs.HEADER, mobile);
        com.belsatec.user.model.NetUserInfoModel info = new com.belsatec.user.model.NetUserInfoModel();
        info.setMobile(mobile);
        info.setNickname(users.getAsJsonObject(mobile).get("nickname").getAsString());
        com.belsatec.user.utils.SpUtils sp = com.belsatec.user.utils.SpUtils.getmSpUtils(RuntimeEnvironment.getApplication());
        sp.putObjectByInput("userInfo", info);
        sp.put("u_token", AppConfigs.HEADER);
        return mobile;
    }

    /** Idles the main looper until the condition holds (network answers arrive on it). */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    protected static void assertToast(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
