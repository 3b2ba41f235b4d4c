package com.belsatec.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belsatec.user.backend.Backend;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh backend stand-in; helpers to drive the screens and wait for the app's answers. */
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
        AppConfigs.HEADER = "token-" + mobile;
        backend.sessions.put(AppConfigs.HEADER, mobile);
        com.belsatec.user.model.NetUserInfoModel info = new com.belsatec.user.model.NetUserInfoModel();
        info.setMobile(mobile);
        info.setNickname(user(mobile).get("nickname").getAsString());
        com.belsatec.user.utils.SpUtils sp = com.belsatec.user.utils.SpUtils.getmSpUtils(RuntimeEnvironment.getApplication());
        sp.putObjectByInput("userInfo", info);
        sp.put("u_token", AppConfigs.HEADER);
        return mobile;
    }

    /** The user's state in the backend stand-in. */
    protected JsonObject user(String mobile) {
        return backend.account(mobile);
    }

    /** Idles the main looper until the condition holds, for up to 15 s (network answers arrive on it). */
    protected static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets half a second of the app's clock pass; false, to be used inside a waitFor condition. */
    static boolean idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return false;
    }

    /** The latest toast shows the text (or will, once the answer it waits for has come). */
    protected static void assertToast(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The screen the activity starts next (once the answer it waits for has come), which must be the given one. */
    static Intent next(Activity a, Class<?> screen) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks v; ButterKnife's click debouncing is re-armed first (its re-arm post is lost between tests). */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** The confirm button of the latest dialog. */
    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_ok));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** Row pos of a list, laid out. */
    static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static <T extends View> List<T> find(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            find(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    /** Sets the pickers of the latest picker dialog to the values and confirms. */
    static void pick(int... values) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> pickers = find(dialog, NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < values.length; i++) {
            pickers.get(i).setValue(values[i]);
        }
        for (TextView button : find(dialog, TextView.class, new ArrayList<>())) {
            if ("确认".equals(button.getText().toString())) {
                click(button);
            }
        }
    }

    /** The bytes served at the URL. */
    static byte[] fetch(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Answers the image picker the activity started with a small PNG, and returns its file. */
    static File pickImage(Activity a) throws IOException {
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }
}
