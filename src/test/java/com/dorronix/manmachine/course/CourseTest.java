/*
 * Runs the course screens under Robolectric against the stub server: the free and advanced course
 * lists, a course's page with its timetable, and the recorded, live and replay player screens that
 * a timetable row starts. Each test logs in, opens a page through openCourse or from a list, and
 * taps a lesson row. It then checks either the intent the app started, with its player parameters,
 * or a toast shown with nothing started. The app's count of open players, read through playing(),
 * and the lessons the server recorded as seen show what a play left behind. playAndClose runs a
 * player and closes it so that this count can fall back to 0.
 */
package com.dorronix.manmachine.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.baijiahulian.video.MainActivity;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.ui.course.AdvancedCourseActivity;
import com.dorronix.manmachine.ui.course.CourseInfoActivity;
import com.dorronix.manmachine.ui.course.FreeCourseActivity;
import com.ixtavan.playbackui.activity.PBRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import static org.junit.Assert.*;

/** Job 8: course lists, a course's page and its timetable, and the three player screens. */
public class CourseTest extends CourseTestCase {

    /** Opens a course page with the extras the course lists put. */
    private CourseInfoActivity openCourse(String type, String id, int classType, String shown) {
        // The extras as the course lists put them. classType is 0 for the recorded courses here
        // and -1 for the live one.
        Intent intent = new Intent().putExtra("course_type", type).putExtra("course_id", id).putExtra("classType", classType);
        CourseInfoActivity info = launch(CourseInfoActivity.class, intent);
        // Waits for the given text, so the course has loaded before its timetable tab is tapped.
        idleUntil("course " + id, () -> findText(info, shown) != null);
        info.findViewById(R.id.ll_timetable).performClick();
        return info;
    }

    /** Taps the timetable row holding this title. */
    private static void tapLesson(Activity info, String title) {
        // Timetable rows fill in later, so the test waits for the title. The click then goes to
        // the title's parent view, the row.
        idleUntil(title, () -> findText(info, title) != null);
        ((View) findText(info, title).getParent()).performClick();
    }

    private static Intent awaitStarted(Class<?> type) {
        // A one-slot array lets the lambda keep the intent it polled, since a lambda cannot assign
        // a local variable.
        Intent[] started = new Intent[1];
        idleUntil(type.getSimpleName(), () -> (started[0] = nextStarted()) != null);
        // Fails if the screen that was started is of another class.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Runs the player screen and closes it by its back button (the live stand-in has none), as the user does. */
    private static void playAndClose(Class<? extends Activity> player, Intent intent, int back) {
        // Built from the started intent, the way the system would start the player.
        org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(player, intent).setup();
        if (back != 0) c.get().findViewById(back).performClick();
        else c.get().finish();
        // Pause, stop and destroy follow, so the player goes through its whole teardown before the
        // count is checked.
        c.pause().stop().destroy();
    }

    private static int playing() {
        // The app-wide number of player screens that are open.
        return App.Companion.getApp().getCurrentPlayActivityNumber();
    }

    private Set<String> seen() {
        // Lesson ids the server recorded as seen for the account.
        return account().seen;
    }

    @Test
    public void openACourseAndItsTimetable() {
        logIn();
        FreeCourseActivity free = launch(FreeCourseActivity.class, new Intent());
        idleUntil("free courses", () -> findText(free, "执业医师基础精讲（免费）") != null);
        assertNotNull(findText(free, "免费"));
        ((RecyclerView) free.findViewById(R.id.rv_free_data)).getChildAt(0).performClick();

        CourseInfoActivity info = launchStarted(CourseInfoActivity.class);
        idleUntil("abstract", () -> findText(info, "执业医师基础精讲（免费）：按章节讲解，配套练习。") != null);
        assertNotNull(findText(info, "1/2"));
        info.findViewById(R.id.ll_timetable).performClick();
        idleUntil("timetable", () -> findText(info, "第一章 生理学") != null);
        assertNotNull(findText(info, "1.2 血液"));
        assertNotNull(findText(info, "第二章 生物化学导论"));

        // a second course opened over this one (from a message, say) has its own page and timetable,
        // which a rotation keeps
        controller(info).pause().stop();
        CourseInfoActivity second = openCourse("normal", "102", 0, "内科学系统班");
        idleUntil("second timetable", () -> findText(second, "第一章 呼吸系统") != null);
        assertNull(findText(second, "第一章 生理学"));
        // recreate() rebuilds the second page as a rotation would, and its timetable must come
        // back for the same course.
        Activity turned = controller(second).recreate().get();
        idleUntil("turned timetable", () -> findText(turned, "第一章 呼吸系统") != null);
        // Back on the first page, it still shows its own timetable and not the second course's.
        controller(info).restart().resume();
        assertNotNull(findText(info, "1.2 血液"));
        assertNull(findText(info, "第一章 呼吸系统"));
    }

    @Test
    public void playARecordedLessonAndThenASecondOne() {
        logIn();
        CourseInfoActivity info = openCourse("normal", "101", 0, "执业医师基础精讲（免费）");
        tapLesson(info, "1.1 细胞的基本功能");
        Intent first = awaitStarted(MainActivity.class);
        // The recorded player gets the lesson's video id in the vod_play_param bundle.
        assertEquals(40001L, first.getBundleExtra("vod_play_param").getLong("video_id"));
        assertEquals(1, playing());

        // while one player is open, another lesson starts nothing
        tapLesson(info, "1.2 血液");
        idleFor(500);
        // While the count is 1, tapping another lesson started nothing.
        assertNull(nextStarted());

        playAndClose(MainActivity.class, first, R.id.tv_vod_back);
        // Closing the player brings the count back to 0, which lets the next lesson start.
        assertEquals(0, playing());
        tapLesson(info, "1.2 血液");
        Intent second = awaitStarted(MainActivity.class);
        assertEquals("1.2 血液", second.getBundleExtra("vod_play_param").getString("lesson_name"));
        assertTrue(seen().contains("1001") && seen().contains("1002"));
    }

    @Test
    public void aLiveClassAndAReplayOpenTheirScreensOnceTheCourseIsBought() {
        logIn();
        // 49 gold coins buy the live course, through the app's own calls
        String sn = RetrofitUtils.getApiService().getGenerating("course", "103", "外科学直播冲刺", "49.00", "49.00", false, "", "", "")
                .blockingFirst().data.sn;
        // A 200 code means the coin payment went through, so the course page opened next sees the
        // course as bought.
        assertEquals("200", RetrofitUtils.getApiService().getsubmitpay("coin", sn).blockingFirst().code);
        CourseInfoActivity info = openCourse("normal", "103", -1, "外科学直播冲刺");

        tapLesson(info, "普外科直播");
        Intent live = awaitStarted(LiveRoomActivity.class);
        // The live screen gets the room id in live_play_param.
        assertEquals(52002L, live.getBundleExtra("live_play_param").getLong("room_id"));
        playAndClose(LiveRoomActivity.class, live, 0);
        assertEquals(0, playing());

        tapLesson(info, "外科总论直播");
        Intent replay = awaitStarted(PBRoomActivity.class);
        // The replay screen gets its room token in play_replay_param.
        assertEquals("room-token-1201", replay.getBundleExtra("play_replay_param").getString("room_token"));
        playAndClose(PBRoomActivity.class, replay, R.id.tv_pb_room_back);
        assertEquals(0, playing());

        tapLesson(info, "骨科直播");
        idleFor(500);
        // A live lesson that has not begun shows a toast and starts no screen.
        assertTrue(ShadowToast.showedToast("直播还未开始，敬请期待"));
        assertNull(nextStarted());
    }

    @Test
    public void aLessonOfAnUnboughtCourseAsksToBuyAndSendsNothing() {
        logIn();
        AdvancedCourseActivity advanced = launch(AdvancedCourseActivity.class, new Intent());
        CourseInfoActivity info = openListed(advanced, "内科学系统班");
        info.findViewById(R.id.ll_timetable).performClick();

        tapLesson(info, "1.1 慢性阻塞性肺疾病");
        idleFor(500);
        // An unbought course only asks the user to buy it first.
        assertTrue(ShadowToast.showedToast("请先购买课程"));
        assertNull(nextStarted());
        // The unbought lesson's id is not recorded as seen.
        assertFalse(seen().contains("1101"));
    }
}
