package com.dorronix.manmachine.course;

import android.app.Activity;

import com.dorronix.manmachine.AppTestCase;

import org.robolectric.RuntimeEnvironment;


import stubserver.MineApi;

import static org.robolectric.Shadows.shadowOf;

/** What the course and buying tests share. */
abstract class CourseTestCase extends AppTestCase {

    MineApi.Account account() {
        return MineApi.account(server.state(), server.state().users.get("13800000000"));
    }

    /** Waits for the next started screen and runs it. */
    <T extends Activity> T follow(Class<T> type) {
        idleUntil(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return launchStarted(type);
    }
}
