/*
 * Checks the message centre, the message list and the message settings screen against the server.
 * openMessageCentre logs in, starts MainActivity, taps its bell and waits until the centre's
 * weekly subtitle is filled, the sign that its data has loaded. The settings test reads the
 * server's account record for the seeded user directly, so each switch tap is checked by what the
 * server saved rather than by the screen.
 */
package com.dorronix.manmachine.ui.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorronix.manmachine.AppTestCase;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.ui.MainActivity;
import com.dorronix.manmachine.ui.course.CourseInfoActivity;
import com.dorronix.manmachine.ui.mine.MessageSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.HomeApi;
import stubserver.MineApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class MessageTest extends AppTestCase {

    private MessageCenterActivity openMessageCentre() {
        logIn();
        IntentEvenManager.intentMainActicity(RuntimeEnvironment.getApplication());
        launchStarted(MainActivity.class).findViewById(R.id.iv_stu_message).performClick();
        MessageCenterActivity centre = launchStarted(MessageCenterActivity.class);
        TextView weekly = centre.findViewById(R.id.tv_stu_subtitle);
        // The subtitle stays empty until the centre's request returns, so a non-empty one means
        // the answer has arrived.
        idleUntil("message centre", () -> weekly.getText().length() > 0);
        return centre;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theMessageCentreListsTheUsersMessagesAndAMessageOpensItsCourse() {
        MessageCenterActivity centre = openMessageCentre();
        assertEquals("招生快报", text(centre, R.id.tv_msg_subtitle));
        assertEquals("第10周学习周报", text(centre, R.id.tv_stu_subtitle));
        centre.findViewById(R.id.rl_stu).performClick();
        // The weekly row passes the report's id, 2, as an int extra; the default 0 would mean the
        // extra was missing.
        assertEquals(2, launchStarted(com.dorronix.manmachine.ui.stu.WeeklyNewspaperActivity.class).getIntent().getIntExtra("weeklyNewId", 0));

        centre.findViewById(R.id.rl_msg).performClick();
        MessageListActivity list = launchStarted(MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_msg_list);
        // getChildCount counts the rows laid out, here one for each of the server's three
        // messages.
        idleUntil("messages", () -> rows.getChildCount() == 3);
        assertNotNull(findText(rows, "本周六 0:00-2:00 系统维护，期间暂停服务。"));

        rows.getChildAt(1).performClick();  // 内科学系统班开课啦, a course message
        Intent course = nextStarted();
        assertEquals(CourseInfoActivity.class.getName(), course.getComponent().getClassName());
        // The course id travels as a String extra, not an int.
        assertEquals("102", course.getStringExtra("course_id"));
        assertEquals("normal", course.getStringExtra("course_type"));
    }

    @Test
    public void withNoMessagesTheListShowsItsEmptyState() {
        // Emptied before the centre opens, so both the centre's summary and the list see no
        // messages.
        HomeApi.messages(server.state()).clear();
        MessageCenterActivity centre = openMessageCentre();
        assertEquals("暂无消息", text(centre, R.id.tv_msg_subtitle));

        centre.findViewById(R.id.rl_msg).performClick();
        MessageListActivity list = launchStarted(MessageListActivity.class);
        View empty = list.findViewById(R.id.ll_empty);
        idleUntil("empty state", () -> empty.getVisibility() == View.VISIBLE);
        // While the empty view shows, the list is hidden, not merely empty.
        assertEquals(View.GONE, list.findViewById(R.id.rv_msg_list).getVisibility());
    }

    private MessageSettingActivity openSettings() {
        IntentEvenManager.intentMessageSettingActivity(RuntimeEnvironment.getApplication());
        MessageSettingActivity settings = launchStarted(MessageSettingActivity.class);
        // The screen shows a dialog while it loads the settings, and the loaded values are in
        // place once that dialog closes; getLatestDialog would be null had no dialog been shown.
        idleUntil("settings", () -> !ShadowDialog.getLatestDialog().isShowing());
        return settings;
    }

    private void toggle(MessageSettingActivity settings, int id) {
        settings.findViewById(id).performClick();
        // Each tap saves the setting behind a dialog, so the next tap waits for it to close and
        // the saves happen in order.
        idleUntil("saved", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theMessageSettingsAreSavedAndReadBack() {
        logIn();
        // The server's record itself, read after each toggle, so the assertions see what the
        // server stored.
        MineApi.Account account = MineApi.account(server.state(), server.state().users.get("13800000000"));
        toggle(openSettings(), R.id.tl_learning_summary);
        assertEquals(1, account.isSys);
        assertEquals(0, account.isWeekly);

        // the screen shows the saved choice: tapping turns the system notices off and the weekly summary on
        MessageSettingActivity again = openSettings();
        toggle(again, R.id.tl_message_setting);
        toggle(again, R.id.tl_learning_summary);
        assertEquals(0, account.isSys);
        assertEquals(1, account.isWeekly);
    }
}
