package com.dorronix.manmachine.course;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorronix.manmachine.AppTestCase;
import com.dorronix.manmachine.ui.course.CourseInfoActivity;

import org.robolectric.RuntimeEnvironment;


import stubserver.MineApi;

import static org.robolectric.Shadows.shadowOf;

/** What the course and buying tests share. */
abstract class CourseTestCase extends AppTestCase {

    MineApi.Account account() {
        return MineApi.account(server.state(), server.state().users.get("13800000000"));
    }

    /** Taps the course of that title in the list, then runs its page until the course has loaded (its abstract shows). */
    CourseInfoActivity openListed(Activity list, String title) {
        idleUntil(title, () -> findText(list, title) != null);
        View row = findText(list, title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        CourseInfoActivity info = launchStarted(CourseInfoActivity.class);
        idleUntil("the course's page", () -> findText(info, title + "：按章节讲解，配套练习。") != null);
        return info;
    }

    /** Waits for the next started screen and runs it. */
    <T extends Activity> T follow(Class<T> type) {
        idleUntil(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return launchStarted(type);
    }
}
