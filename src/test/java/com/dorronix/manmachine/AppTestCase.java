package com.dorronix.manmachine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.LoginBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.sdk.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each test gets a fresh stand-in server, stored as the app's API base URL through the app's own setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startServer() {
        // ButterKnife turns clicks back on through a main-looper post, which a test that ends right after a
        // click leaves unrun; its flag outlives the test.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = StubServer.start();
        SpUtils.setApiServiceBaseUrl(server.baseUrl());
    }

    /** Destroys what the test launched, so that the app's singleton fragments are free for the next test. */
    @After
    public void stopServer() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            if (!launched.get(i).get().isDestroyed()) launched.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    /** Logs the server's seeded user in and keeps the session as the login screen does. */
    protected static void logIn() {
        BaseBean<LoginBean> bean = RetrofitUtils.getApiService()
                .passwordLogin("13800000000", "123456", "test-device", "11").blockingFirst();
        AccountManage.setStartAppDBVersions(4);
        AccountManage.saveToken(bean.data.token);
        AccountManage.saveUserBeanDB(bean.data.user);
        AccountManage.saveUserId(bean.data.user.id);
        AccountManage.saveFirstStartApp();
        SharedPreferencesUtil.getNewIntance().saveString("categoryid", "11");
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for that much real time, so that answers still on their way can arrive. */
    protected static void idleRealTime(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil("the time to pass", () -> System.currentTimeMillis() > end);
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity any context started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        launched.add(controller);
        return controller.setup().get();
    }

    /** The controller that runs a launched screen. */
    protected ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> c : launched) if (c.get() == activity) return c;
        throw new AssertionError(activity + " was not launched");
    }

    protected <T extends Activity> T launchStarted(Class<T> type) {
        Intent intent = nextStarted();
        assertTrue("expected " + type.getSimpleName() + " to be started, got " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return launch(type, intent);
    }

    /** The shown TextView whose text is exactly the given text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }
}
