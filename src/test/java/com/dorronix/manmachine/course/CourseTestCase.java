package com.dorronix.manmachine.course;

import android.app.Activity;
import android.os.Looper;

import com.dorronix.manmachine.AppTestCase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.MineApi;

import static org.robolectric.Shadows.shadowOf;

/** What the course and buying tests share. */
abstract class CourseTestCase extends AppTestCase {

    /**
     * ButterKnife lets one click through per frame through a static gate that a posted task reopens; a test that ends
     * right after a click drops that task with its looper and leaves the gate shut for every later test. Reopen it.
     */
    @Before
    public void openTheClickGate() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs what the last click posted (the gate's reopening), before the launched screens are destroyed. */
    @After
    public void runWhatIsPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    MineApi.Account account() {
        return MineApi.account(server.state(), server.state().users.get("13800000000"));
    }

    /** Waits for the next started screen and runs it. */
    <T extends Activity> T follow(Class<T> type) {
        idleUntil(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return launchStarted(type);
    }
}
