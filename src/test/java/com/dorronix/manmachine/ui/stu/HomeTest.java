/*
 * Drives the student home tab and the screens reached from it against the server: banners and
 * recommendations, weekly reports and their ebook, the share red envelope and the update offer.
 * Most tests go through openMain, which logs in and starts MainActivity. launchMain alone is used
 * where preferences must be set between login and start, or where the app starts a second time.
 * Whether a share works is set through ShareAction's static setShareSucceeds, which is switched
 * back off after every test, and server-side effects are read from the server's account record.
 */
package com.dorronix.manmachine.ui.stu;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.banner.CustomBanner;
import com.dorronix.manmachine.AppTestCase;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.ui.MainActivity;
import com.dorronix.manmachine.ui.course.CourseInfoActivity;
import com.dorronix.manmachine.ui.redenvelope.ShareRedEnvelopeActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MineApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    private MainActivity openMain() {
        logIn();
        return launchMain();
    }

    private MainActivity launchMain() {
        IntentEvenManager.intentMainActicity(RuntimeEnvironment.getApplication());
        return launchStarted(MainActivity.class);
    }

    @Test
    public void theHomeTabShowsTheBannersAndRecommendationsOfTheChosenCategory() {
        logIn();
        // Set after logging in and before MainActivity starts, so the home tab loads this category
        // and shows its name as the title.
        SharedPreferencesUtil.getNewIntance().saveString("categoryid", "2");
        SharedPreferencesUtil.getNewIntance().saveString("categoryname", "执业药师");
        MainActivity main = launchMain();
        CustomBanner<?> banner = main.findViewById(R.id.stu_carouselView);
        RecyclerView recommended = main.findViewById(R.id.rl_test_recommended);
        // Both lists fill only after the server answers, so the test waits for rows in each.
        idleUntil("banners and recommendations", () -> banner.getChildCount() > 0 && recommended.getChildCount() > 0);

        assertEquals(4, banner.getChildCount());
        assertEquals("执业药师", ((TextView) main.findViewById(R.id.rl_title_bg).findViewById(R.id.tv_title)).getText().toString());
        ImageView bell = main.findViewById(R.id.iv_stu_message);
        // The bell's drawable resource id shows that it uses the red-dot icon.
        assertEquals(R.mipmap.htbj_home_icon_up_message_red, shadowOf(bell.getDrawable()).getCreatedFromResId());
        // The adapter count is checked rather than the child count, so rows not yet laid out still
        // count.
        assertEquals(3, recommended.getAdapter().getItemCount());
        assertNotNull(findText(recommended, "执业医师基础精讲（免费）"));
        // The year may be any four digits, so the check does not depend on the current date.
        assertTrue(((TextView) main.findViewById(R.id.tv_stu_examtime)).getText().toString().matches("距离\\d{4}年执业医师资格考试"));
        banner.getChildAt(0).performClick();
        Intent course = nextStarted();
        assertEquals(CourseInfoActivity.class.getName(), course.getComponent().getClassName());
        // The first banner links to course 201 and passes the id as a String extra.
        assertEquals("201", course.getStringExtra("course_id"));
    }

    @Test
    public void aWeeklyReportOpensWithItsContentAndItsEbook() {
        MainActivity main = openMain();
        main.findViewById(R.id.rl_learn_week_summary).performClick();
        WeeklyListActivity list = launchStarted(WeeklyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_msg_list);
        idleUntil("weekly reports", () -> rows.getChildCount() == 2);
        assertNotNull(findText(rows, "第9周学习周报"));

        rows.getChildAt(0).performClick();
        WeeklyNewspaperActivity report = launchStarted(WeeklyNewspaperActivity.class);
        // The report's text arrives after its request, so the test waits for a name in it before
        // reading other fields.
        idleUntil("report", () -> findText(report, "小医") != null);
        assertEquals("学习时长12小时", ((TextView) report.findViewById(R.id.tv_stu_long)).getText().toString());
        assertEquals(0xFF6494F0, report.getWindow().getStatusBarColor());

        findText(report, "呼吸系统").performClick();
        // A one-slot array, because the lambda can assign to an element but not to a local
        // variable; each poll takes the next started intent and keeps it.
        Intent[] started = new Intent[1];
        idleUntil("ebook", () -> (started[0] = nextStarted()) != null);
        // Launched with the captured intent, so the ebook gets the extras the report put in it.
        EbookActivity ebook = launch(EbookActivity.class, started[0]);
        ((ViewPager) ebook.findViewById(R.id.vp_imgshow)).setCurrentItem(1);
        // Page index 1 is shown as 2/3, as the counter starts at one.
        assertEquals("2/3", ((TextView) ebook.findViewById(R.id.tv_page)).getText().toString());
        assertNotNull(findText(ebook, "呼吸系统"));
    }

    @After
    public void resetShare() {
        // The switch is static, so it is set back to failing for the next test.
        ShareAction.setShareSucceeds(false);
    }

    private static void shareToWeChat(ShareRedEnvelopeActivity red) {
        red.findViewById(R.id.ll_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        // Half a second of looper time lets the share and any reward request run.
        idleFor(500);
    }

    @Test
    public void theRedEnvelopeRewardIsGivenOnceForASuccessfulShare() {
        MainActivity main = openMain();
        View redButton = main.findViewById(R.id.iv_share_red);
        // The red-envelope button stays hidden until the server's answer shows it.
        idleUntil("red envelope", () -> redButton.getVisibility() == View.VISIBLE);
        redButton.performClick();
        ShareRedEnvelopeActivity red = launchStarted(ShareRedEnvelopeActivity.class);
        assertEquals("10", ((TextView) red.findViewById(R.id.tv_share_content)).getText().toString());
        assertEquals("元优惠券", ((TextView) red.findViewById(R.id.tv_share_unit)).getText().toString());
        MineApi.Account account = MineApi.account(server.state(), server.state().users.get("13800000000"));
        // Counted first, so the reward is checked as one coupon more rather than as a fixed total.
        int coupons = account.coupons.size();

        red.findViewById(R.id.iv_red_img).performClick();
        WebActivity web = launchStarted(WebActivity.class);
        assertEquals("分享红包", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(server.baseUrl() + "/activity/red?type=app", shadowOf((WebView) web.findViewById(R.id.aboutus)).getLastLoadedUrl());

        shareToWeChat(red);  // no WeChat on this phone: no share, no reward
        assertEquals(coupons, account.coupons.size());

        ShareAction.setShareSucceeds(true);
        shareToWeChat(red);
        // Waits until the latest dialog holds tv_num, the reward amount.
        idleUntil("reward", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_num) != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("10", ((TextView) reward.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(coupons + 1, account.coupons.size());

        reward.dismiss();
        shareToWeChat(red);
        idleRealTime(1500);                                    // the refusal
        assertEquals(coupons + 1, account.coupons.size());
        // shareToWeChat shows the share sheet, so the latest dialog holds tv_num only if a second
        // reward dialog came after it.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_num) == null);
    }

    /** Waits for the update dialog offering that button; it comes 3 s after the version answer. */
    private static Dialog updateDialog(String button) {
        // Each poll first advances the looper a second, so the 3 s delay passes within about three
        // polls. The dialog must also hold the button text, as another dialog may be the latest
        // before the update dialog appears.
        idleUntil("update dialog", () -> {
            idleFor(1000);
            return ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdate() {
        // Raised on the server before MainActivity starts, so its version check already sees a
        // newer version.
        server.state().data.getAsJsonObject("appVersion").getAsJsonObject("android").addProperty("version", "2");
        MainActivity main = openMain();
        Dialog offer = updateDialog("更新");
        assertNotNull(findText(offer.getWindow().getDecorView(), "发现新版本"));
        assertTrue("an optional update can be put off", shadowOf(offer).isCancelable());

        findText(offer.getWindow().getDecorView(), "更新").performClick();
        Intent update = nextStarted();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        // The update button hands the download to an outside viewer, using the server's apk
        // address.
        assertEquals(server.baseUrl() + "/download/app.apk", update.getDataString());

        // a forced update, on the next start, can't be sent away
        controller(main).pause().stop().destroy();
        server.state().data.getAsJsonObject("appVersion").getAsJsonObject("android").addProperty("isforce", true);
        launchMain();
        // The forced dialog labels its button 去更新 and cannot be cancelled.
        assertFalse(shadowOf(updateDialog("去更新")).isCancelable());
    }
}
