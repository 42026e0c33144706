/*
 * Runs the mock-exam screens under Robolectric against the stub server. It covers the exam tab's
 * three paper lists, a paper's sittings, and a sitting's exam with its answer card, timer and
 * submit dialog. It also covers the summary, report, result and analysis pages that follow. Tests
 * log in, reach a sitting through openSittings and sit, answer through choose and page, and then
 * read the report the server stored through lastReport. Some tests swap in hooks: a TestScheduler
 * as the computation scheduler, or a share that succeeds. resetHooks puts both back after each
 * test.
 */
package com.dorronix.manmachine.imitate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorronix.manmachine.AppTestCase;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.ui.MainActivity;
import com.dorronix.manmachine.ui.answer.AnswerCardActivity;
import com.dorronix.manmachine.ui.answer.QuitTestActivity;
import com.dorronix.manmachine.ui.answer.TestResultActivity;
import com.dorronix.manmachine.ui.answer.TestingActivity;
import com.dorronix.manmachine.ui.course.buy.ConfirmOrderActivity;
import com.dorronix.manmachine.ui.imitate.TestAnalysisActivity;
import com.dorronix.manmachine.ui.imitate.TestClassRomListActivity;
import com.dorronix.manmachine.ui.imitate.TestReportActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import stubserver.MineApi;
import stubserver.PracticeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MockExamTest extends AppTestCase {

    @After
    public void resetHooks() {
        // Undoes the computation scheduler swap made by the timer test.
        RxJavaPlugins.reset();
        // Turns the share result back off after the unlocking test turned it on.
        ShareAction.setShareSucceeds(false);
    }

    private MainActivity examTab() {
        // The exam lists live inside MainActivity. The wait for paper (二) makes sure the mock list
        // has loaded before any row is used.
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tv_main_tab_exam).performClick();
        idleUntil("mock papers", () -> findText(main, "临床执业医师模考卷（二）") != null);
        return main;
    }

    private static void assertOpensSittings(int paperId) {
        // Checks the intent a paper row started without running it.
        Intent intent = nextStarted();
        assertEquals(TestClassRomListActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing paper_id fail the check.
        assertEquals(paperId, intent.getIntExtra("paper_id", -1));
    }

    /** Paper 501's sittings, opened with the intent ImitatePaperFragment.onItemClick builds. */
    private TestClassRomListActivity openSittings() {
        // Paper 501 and its title, the extras a tap on its row would carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestClassRomListActivity.class)
                .putExtra("paper_id", 501).putExtra("chapter", "临床执业医师模考卷（一）");
        TestClassRomListActivity list = launch(TestClassRomListActivity.class, intent);
        idleUntil("sittings", () -> findText(list, "模考卷（一）第二单元") != null);
        return list;
    }

    private static View row(Activity a, String title) {
        // Climbs from the text up to the view held directly by the RecyclerView, so that buttons
        // inside the row can be found.
        View v = findText(a, title);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Enters a sitting and reads the rules away: 第二单元 = 5012 (B, A, B), 第一单元 = 5011 (C, A, ABD, an essay with a stem image). */
    private TestingActivity sit(TestClassRomListActivity list, String sitting) {
        // Each sitting row has its own button for entering that sitting.
        row(list, sitting).findViewById(R.id.btn_go_room).performClick();
        TestingActivity exam = launchStarted(TestingActivity.class);
        idleUntil("questions", () -> findText(exam, "第1题") != null);
        // Dismisses the cover and the rules popup it opens, so the test begins at question 1.
        exam.findViewById(R.id.iv_cover).performClick();
        popup().getContentView().findViewById(R.id.tv_known).performClick();
        return exam;
    }

    private static View page(Activity a, int n) {
        // Lets the pager settle after a page change before its children are searched.
        idleFor(100);
        ViewGroup pager = a.findViewById(R.id.view_pager);
        // Searches the pager's children by their question label, since the children are only the
        // pages the pager currently holds.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (findText(pager.getChildAt(i), "第" + n + "题") != null) return pager.getChildAt(i);
        // Fails when question n's page is not among the children the pager holds.
        throw new AssertionError("no page " + n);
    }

    private static void choose(Activity exam, int n, String letter) {
        View option = findText(page(exam, n), letter);
        while (((View) option.getParent()).getId() != R.id.linear_options) option = (View) option.getParent();
        option.performClick();
    }

    private static void clickCell(Activity a, String number) {
        idleFor(100);
        View cell = findText(a, number);
        while (!(cell.getParent() instanceof GridView)) cell = (View) cell.getParent();
        GridView grid = (GridView) cell.getParent();
        // Grid items respond to performItemClick and not to view clicks. The adapter position is
        // the first visible position plus the cell's index among the children; for example, child
        // 3 with first visible 0 gives position 3.
        grid.performItemClick(cell, grid.getFirstVisiblePosition() + grid.indexOfChild(cell), 0);
    }

    private PracticeApi.Report lastReport() {
        List<PracticeApi.Report> reports = PracticeApi.of(server.state().users.get("13800000000")).reports;
        // Returns the report at index 0, or null when the user has none, as after an exam that was
        // quit.
        return reports.isEmpty() ? null : reports.get(0);
    }

    @Test
    public void anExamSubmittedWithTwoRightAndOneWrongGivesTheServersScoreAndTheAnalysis() {
        logIn();
        TestClassRomListActivity list = openSittings();
        TestingActivity exam = sit(list, "模考卷（一）第二单元");

        // Answers B, A and A against the right answers B, A and B, so two are right and one is
        // wrong.
        choose(exam, 1, "B");
        exam.findViewById(R.id.iv_next).performClick();
        choose(exam, 2, "A");
        exam.findViewById(R.id.iv_next).performClick();
        choose(exam, 3, "A");
        exam.findViewById(R.id.iv_submit).performClick();
        // Submitting finishes the exam screen.
        idleUntil("submitted", exam::isFinishing);

        PracticeApi.Report report = lastReport();
        assertEquals(5012, report.sitting);
        // The server scores the two right answers as 4 and counts one error.
        assertEquals(4, report.score);
        assertEquals(1, report.errors);
        // the summary's quit button closes it, and the sittings list reloads: a report now opens from the row
        ActivityController<QuitTestActivity> summary = Robolectric.buildActivity(QuitTestActivity.class, nextStarted()).setup();
        assertNotNull(findText(summary.get(), "已答：3题"));
        summary.get().findViewById(R.id.btn_quit).performClick();
        assertTrue(summary.get().isFinishing());
        summary.pause().stop().destroy();
        // After the summary closes, the list reloads and now shows one sitting taken.
        idleUntil("tested once", () -> findText(list, "已考1次") != null);
        row(list, "模考卷（一）第二单元").findViewById(R.id.btn_test_report).performClick();
        TestReportActivity reports = launchStarted(TestReportActivity.class);
        idleUntil("reports", () -> findText(reports, "得分：4") != null);
        assertNotNull(findText(reports, "错题：1道"));

        row(reports, "模考卷（一）第二单元").performClick();
        TestResultActivity result = launchStarted(TestResultActivity.class);
        idleUntil("result", () -> findText(result, "4分") != null);
        // 2 right out of 3 is 66.7%, shown as 67%.
        assertNotNull(findText(result, "67%"));
        assertNotNull(findText(result, "1题"));

        // Cell 1 of the result grid opens the analysis.
        clickCell(result, "1");
        TestAnalysisActivity analysis = launchStarted(TestAnalysisActivity.class);
        // Holds the right answer and then the user's answer for each question; only question 3
        // differs.
        String[][] rightAndMine = {{"B", "B"}, {"A", "A"}, {"B", "A"}};
        for (int n = 1; n <= 3; n++) {
            View p = page(analysis, n);
            assertEquals(rightAndMine[n - 1][0], ((TextView) p.findViewById(R.id.tv_correct_answer)).getText().toString());
            assertEquals(rightAndMine[n - 1][1], ((TextView) p.findViewById(R.id.tv_mine_answer)).getText().toString());
            // Moves on to the next question before that page is searched.
            analysis.findViewById(R.id.iv_next).performClick();
        }
    }

    @Test
    public void quittingAnExamMidwayRecordsNothing() {
        logIn();
        TestingActivity exam = sit(openSittings(), "模考卷（一）第二单元");
        choose(exam, 1, "B");

        exam.findViewById(R.id.ivBack).performClick();

        assertTrue(exam.isFinishing());
        // Leaving by the back button finishes the exam, and the server stores no report.
        assertEquals(null, lastReport());
    }

    @Test
    public void theTimerEndingTheExamSubmitsItAsItStands() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer now runs on this clock, which moves only when the test
        // advances it. It is set before the exam opens so that the countdown uses it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        logIn();
        TestingActivity exam = sit(openSittings(), "模考卷（一）第二单元");
        choose(exam, 1, "B");

        clock.advanceTimeBy(19, TimeUnit.MINUTES);
        idleFor(100);
        // 19 minutes in, one minute is left, so the countdown lasts 20 minutes, and the exam is
        // still open.
        assertEquals("00:01:00", ((TextView) exam.findViewById(R.id.tv_remainder_time)).getText().toString());
        assertTrue(!exam.isFinishing());
        // The last minute ends the exam, which then submits on its own.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        idleUntil("submitted at time-out", exam::isFinishing);

        PracticeApi.Report report = lastReport();
        // Only question 1 was answered, correctly, and it scores 2, half the 4 that two right
        // answers gave in the first test.
        assertEquals(2, report.score);
        // Holds one status per question. The answered first question differs from the two left
        // unanswered.
        assertEquals("[1, 3, 3]", report.status.values().toString());
        // A time-out also leads to the summary.
        assertEquals(QuitTestActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unansweredQuestionsAreListedBeforeSubmittingAndAnEssayCountsOnceSeen() {
        logIn();
        TestingActivity exam = sit(openSittings(), "模考卷（一）第一单元");
        choose(exam, 1, "C");

        // the answer card jumps to question 4, the essay, which counts as answered once shown
        exam.findViewById(R.id.iv_answer_card).performClick();
        // The answer card is run from the intent the exam started.
        Intent toCard = nextStarted();
        AnswerCardActivity card = launch(AnswerCardActivity.class, toCard);
        // Cell 4 picks the essay.
        clickCell(card, "4");
        // Hands the card's result back to the exam by hand, as the system would on return, so the
        // exam moves to question 4.
        shadowOf(exam).receiveResult(toCard, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        View essay = page(exam, 4);
        // The essay page shows its stem image but no analysis image while the exam runs.
        assertEquals(1, ((ViewGroup) essay.findViewById(R.id.linear_title_image)).getChildCount());
        assertEquals(0, ((ViewGroup) essay.findViewById(R.id.linear_analysis_image)).getChildCount());

        exam.findViewById(R.id.iv_submit).performClick();
        View dialog = popup().getContentView();
        // Questions 2 and 3 are listed as unanswered; question 4, the essay, counts as answered
        // because it was shown.
        assertEquals("2,3", ((TextView) dialog.findViewById(R.id.tv_unanswered_indexes)).getText().toString());
        // Nothing is stored while the dialog is open.
        assertEquals(null, lastReport());
        // Choosing to continue submits the exam with those gaps.
        dialog.findViewById(R.id.btn_continu).performClick();
        idleUntil("submitted", exam::isFinishing);

        PracticeApi.Report report = lastReport();
        // Holds one status per question id, 1013 to 1016, in question order.
        assertEquals("{1013=1, 1014=3, 1015=3, 1016=1}", report.status.toString());
        assertEquals(12, report.score);
        assertEquals(0, report.errors);
    }

    @Test
    public void eachOfTheThreePaperListsOpensAPapersSittings() {
        logIn();
        // bought earlier: the 2025 secret package, whose paper A is out
        MineApi.account(server.state(), server.state().users.get("13800000000")).bought.add("paper:601");
        MainActivity main = examTab();
        row(main, "临床执业医师模考卷（一）").findViewById(R.id.linear_root).performClick();
        assertOpensSittings(501);

        main.findViewById(R.id.linear_year).performClick();
        idleUntil("past papers", () -> findText(main, "2023年临床执业医师真题") != null);
        row(main, "2023年临床执业医师真题").findViewById(R.id.linear_root).performClick();
        assertOpensSittings(511);

        main.findViewById(R.id.linear_secret).performClick();
        idleUntil("secret papers", () -> findText(main, "密押卷A") != null);
        // Secret papers are tiles and not RecyclerView rows, so the test climbs to the
        // rl_secret_guess_body tile and clicks it.
        View tile = findText(main, "密押卷A");
        while (tile.getId() != R.id.rl_secret_guess_body) tile = (View) tile.getParent();
        tile.performClick();
        // Unlike the other two lists, this one is run, to check that the secret paper's sittings
        // load.
        TestClassRomListActivity sittings = launchStarted(TestClassRomListActivity.class);
        idleUntil("secret sittings", () -> findText(sittings, "密押卷A第一单元") != null);
    }

    @Test
    public void aReloadThatBringsNoPapersEmptiesTheList() {
        logIn();
        MainActivity main = examTab();
        // The mock list is the RecyclerView that holds paper (一)'s row.
        RecyclerView list = (RecyclerView) row(main, "临床执业医师模考卷（一）").getParent();
        // Walks up from the list to the nearest ancestor holding the refresh layout, which is the
        // tab page holding the empty view.
        View parent = (View) list.getParent();
        while (parent.findViewById(R.id.srf_refresh) == null) parent = (View) parent.getParent();
        View page = parent;
        // The stub server answers later mockExamList calls with null, a reload that brings no
        // papers.
        server.on("exam/mockExamList", r -> null);
        ((SmartRefreshLayout) page.findViewById(R.id.srf_refresh)).autoRefresh();
        idleUntil("the empty view", () -> page.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // The old rows are gone, not just hidden behind the empty view.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aLockedPaperIsBoughtOrUnlockedBySharing() {
        logIn();
        MainActivity main = examTab();
        View locked = row(main, "临床执业医师模考卷（二）");
        // A locked paper shows its lock and its price.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.linear_locked).getVisibility());
        assertNotNull(findText(locked, "¥19.90"));

        locked.findViewById(R.id.linear_root).performClick();
        // Tapping a locked paper opens the confirm page for it, priced at 19.90.
        ConfirmOrderActivity order = launchStarted(ConfirmOrderActivity.class);
        idleUntil("order", () -> findText(order, "临床执业医师模考卷（二）") != null);
        assertNotNull(findText(order, "19.90"));

        // a presale cover leads to buying the package
        main.findViewById(R.id.linear_secret).performClick();
        // Waits until the presale cover view exists at all, since findViewById returns null until
        // then.
        idleUntil("presale covers", () -> main.findViewById(R.id.iv_secret_guess_pager_presell_pic) != null);
        main.findViewById(R.id.iv_secret_guess_pager_presell_pic).performClick();
        Intent buy = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        // The cover sends package 601 with the paper type.
        assertEquals("601", buy.getStringExtra("confirm_goodsid"));
        assertEquals("paper", buy.getStringExtra("confrim_type"));

        // the tip offers sharing instead, which unlocks the paper
        ShareAction.setShareSucceeds(true);
        findText(locked, "分享给好友即可免费解锁").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        // Looks the row up again rather than reusing locked, and waits for its unlock mark.
        idleUntil("unlocked", () -> row(main, "临床执业医师模考卷（二）").findViewById(R.id.linear_unlock).getVisibility() == View.VISIBLE);
        row(main, "临床执业医师模考卷（二）").findViewById(R.id.linear_root).performClick();
        // The unlocked paper now opens its own sittings, for paper 502.
        assertOpensSittings(502);
    }
}
