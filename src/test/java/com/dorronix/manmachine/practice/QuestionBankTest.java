/*
 * Drives the question-bank screens end to end against the test server's practice state. Each test
 * logs in, launches activities and clicks views, then checks two things: what is rendered (text
 * and drawables) and what the server recorded (answers, progress, favourites and unlocks). The
 * @Before hook binds practice to the logged-in user's server record, so every assertion on
 * practice reads what the app sent during that test. The helpers find a question page by its
 * numbered title rather than by pager child index. Pager children are only the pages built so far,
 * and their order need not match question order. The @After hook turns simulated share success off
 * again so it cannot carry into other tests.
 */
package com.dorronix.manmachine.practice;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorronix.manmachine.AppTestCase;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.ui.actual.SysPracticeHomeActivity;
import com.dorronix.manmachine.ui.chapter.ChapterListActivity;
import com.dorronix.manmachine.ui.chapter.PartSelectActivity;
import com.dorronix.manmachine.ui.chapter.PracticeActivity;
import com.dorronix.manmachine.ui.chapter.PracticeAnswerCardActivity;
import com.dorronix.manmachine.ui.chapter.SeeBigImageActivity;
import com.dorronix.manmachine.ui.chapter.WrongPracticeActivity;
import com.dorronix.manmachine.ui.course.buy.ConfirmOrderActivity;
import com.dorronix.manmachine.ui.huge.HugePapersActivity;
import com.dorronix.manmachine.ui.imitate.DoTestActivity;
import com.dorronix.manmachine.ui.rerror.ReErrorListActivity;
import com.dorronix.manmachine.ui.rerror.ReErrorPartListActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.PracticeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the question bank, chapter practice, system practice and the wrong-question retry. */
public class QuestionBankTest extends AppTestCase {

    /**
     * Server-side practice record of the logged-in user, assigned anew before each test. Tests
     * read it directly instead of going back through the app's screens.
     */
    private PracticeApi.Practice practice;

    @Before
    public void logInFirst() {
        logIn();
        // Binds practice to that account's server state, so submitted answers can be checked
        // without reading them back through the UI.
        practice = PracticeApi.of(server.state().users.get("13800000000"));
    }

    @After
    public void resetShare() {
        // Share success is a static switch, so it is reset after every test. Only
        // sharingUnlocksALockedChapter turns it on, and
        // aLockedChapterLeadsToBuyingAndAFailedShareKeepsItLocked relies on it being off.
        ShareAction.setShareSucceeds(false);
    }

    /**
     * Walks from the exam home through the chapter and part lists into a part, answering the
     * single choice right and the multiple choice wrong. It then checks the recorded answers, the
     * part's progress of 2, the right and wrong counters and the answer-card colours. Finally it
     * checks that tapping the third card cell moves the pager to index 2.
     */
    @Test
    public void practiseAPartMarksRecordsAndShowsTheAnswersOnTheCard() {
        HugePapersActivity huge = launch(HugePapersActivity.class, new Intent());
        // The click only requests the next screen; the following launchStarted call is what builds
        // it for the test.
        huge.findViewById(R.id.linear_chapter_test).performClick();
        ChapterListActivity chapters = launchStarted(ChapterListActivity.class);
        // Chapters arrive asynchronously, so rows are only clicked after a known chapter title is
        // shown.
        idleUntil("chapters", () -> findText(chapters, "呼吸系统") != null);
        ListView list = chapters.findViewById(R.id.lv_list);
        // The row's linear_main child is clicked rather than the list row itself.
        list.getChildAt(0).findViewById(R.id.linear_main).performClick();
        PartSelectActivity parts = launchStarted(PartSelectActivity.class);
        idleUntil("parts", () -> findText(parts, "慢性阻塞性肺疾病") != null);
        ((RecyclerView) parts.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        PracticeActivity screen = launchStarted(PracticeActivity.class);
        ViewPager pager = pagerOf(screen);
        // The adapter count of 4 is one more than the three answer-card cells checked further
        // down.
        assertEquals(4, pager.getAdapter().getCount());

        // A single choice is marked as soon as an option is tapped, with no submit click, unlike
        // the multiple choice below.
        options(page(pager, 0)).getChildAt(1).performClick();       // B: right
        pager.setCurrentItem(1);
        ViewGroup multi = page(pager, 1);
        // A multiple choice is only sent on btn_submit, so choosing A alone and submitting records
        // the answer string "A".
        options(multi).getChildAt(0).performClick();                // A alone: wrong
        multi.findViewById(R.id.btn_submit).performClick();
        // Answers reach the server asynchronously; waiting for two entries keeps the assertions
        // from racing the uploads.
        idleUntil("answers recorded", () -> practice.answers.size() == 2);

        assertTrue(practice.answers.get(1001).right);
        assertEquals("A", practice.answers.get(1002).answer);
        assertFalse(practice.answers.get(1002).right);
        // Progress is keyed by the part id as a string and reads 2 after two answered questions.
        assertEquals(Integer.valueOf(2), practice.progress.get("211"));
        assertEquals("1", text(screen, R.id.tv_right_num));
        assertEquals("1", text(screen, R.id.tv_wrong_num));

        screen.findViewById(R.id.tv_current_progress).performClick();
        PracticeAnswerCardActivity card = launchStarted(PracticeAnswerCardActivity.class);
        // Expected cells in order: orange for the right first answer, blue for the wrong second,
        // gray for the unanswered third.
        assertCard(card, R.drawable.shape_circle_orange_fill, R.drawable.shape_circle_blue_fill, R.drawable.shape_circle_gray_fill);
        // The request is taken before the card cell is clicked, because receiveResult needs the
        // intent the practice screen started the card with.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        ((RecyclerView) card.findViewById(R.id.rv_answers)).getChildAt(2).findViewById(R.id.tv_answer).performClick();
        // The card's result code and intent are handed back to the practice screen by hand. The
        // pager then moves to the third cell's index, 2.
        shadowOf(screen).receiveResult(request, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * Starring the first question of part 211 must switch the icon to the collected drawable and
     * store 1001 as a favourite. The favourites endpoint must then return exactly that question,
     * with is_favorite set to 1.
     */
    @Test
    public void aFavouriteQuestionIsInTheFavouritesCall() {
        PracticeActivity screen = openPart(211, 0);
        // Called only to wait for the questions, so the collect button acts on a loaded question.
        pagerOf(screen);
        screen.findViewById(R.id.iv_collect).performClick();
        // The icon change is the sign the favourite call came back; getCreatedFromResId tells
        // which resource the drawable was built from.
        idleUntil("favourite", () -> R.mipmap.img_collected
                == shadowOf(((ImageView) screen.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());

        assertTrue(practice.favourites.contains(1001));
        // Queries the favourites endpoint directly through the app's API service to see what the
        // server now returns.
        List<TestBean> favourites = RetrofitUtils.getApiService().getCollectedTests("211").blockingFirst().data.getQuestions();
        assertEquals(1, favourites.size());
        assertEquals(1001, favourites.get(0).getId());
        assertEquals(1, favourites.get(0).getIs_favorite());
    }

    /**
     * After one answer, the answer card's redo button and its confirmation must clear the server's
     * answers and progress for part 211. They must also reset the wrong counter to 0, return the
     * pager to the first page and hide that page's analysis again.
     */
    @Test
    public void resettingAPartFromTheAnswerCardForgetsItsAnswers() {
        PracticeActivity screen = openPart(211, 0);
        ViewPager pager = pagerOf(screen);
        options(page(pager, 0)).getChildAt(0).performClick();
        idleUntil("answer recorded", () -> practice.answers.size() == 1);

        screen.findViewById(R.id.tv_current_progress).performClick();
        PracticeAnswerCardActivity card = launchStarted(PracticeAnswerCardActivity.class);
        card.findViewById(R.id.tv_re_do).performClick();
        // The confirmation sits in a PopupWindow, not a dialog, so it is fetched as the
        // application's latest popup.
        latestPopup().getContentView().findViewById(R.id.tv_re_sure).performClick();
        // The card finishing marks the reset as done before the server state is checked.
        idleUntil("reset", card::isFinishing);

        assertTrue(practice.answers.isEmpty());
        assertNull(practice.progress.get("211"));
        assertEquals("0", text(screen, R.id.tv_wrong_num));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, page(pager, 0).findViewById(R.id.linear_analysis).getVisibility());
    }

    /**
     * With share success on, tapping a locked chapter's share tip and choosing ll_wx in the share
     * dialog must hide the tip and record chapter:23 as unlocked. The third chapter row must then
     * open its part list.
     */
    @Test
    public void sharingUnlocksALockedChapter() {
        ShareAction.setShareSucceeds(true);
        ChapterListActivity chapters = launch(ChapterListActivity.class, new Intent());
        idleUntil("chapters", () -> findText(chapters, "消化系统") != null);
        View tip = findText(chapters, "分享给好友即可免费解锁本章");
        tip.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        // Waiting for the tip to hide gives the unlock call time to reach the server before
        // practice.unlocked is checked.
        idleUntil("unlocked", () -> tip.getVisibility() == View.GONE);

        assertTrue(practice.unlocked.contains("chapter:23"));
        ((ListView) chapters.findViewById(R.id.lv_list)).getChildAt(2).findViewById(R.id.linear_main).performClick();
        PartSelectActivity parts = launchStarted(PartSelectActivity.class);
        // A part title of the unlocked chapter appearing shows that the row now opens its parts,
        // not the purchase screen that the locked-chapter test expects.
        idleUntil("parts", () -> findText(parts, "消化性溃疡") != null);
    }

    /**
     * System practice: the home lists chapters with a done count of 0/6, and the first chapter
     * opens seven pages. One answer sets chapter 21's progress to 1, after which the home's count
     * reads 1/6.
     */
    @Test
    public void systemPracticeOpensAChapter() {
        HugePapersActivity huge = launch(HugePapersActivity.class, new Intent());
        huge.findViewById(R.id.linear_system_test).performClick();
        SysPracticeHomeActivity home = launchStarted(SysPracticeHomeActivity.class);
        // The 0/6 count shows the chapter list has loaded with nothing done yet.
        idleUntil("chapters", () -> findText(home, "0/6") != null);
        ((RecyclerView) home.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.linear_main).performClick();
        PracticeActivity screen = launchStarted(PracticeActivity.class);
        ViewPager pager = pagerOf(screen);

        assertEquals(7, pager.getAdapter().getCount());
        options(page(pager, 0)).getChildAt(1).performClick();
        // the answer and the home's reload, which its event starts on the main looper, go out side by side;
        // as on a phone, the answer is sent first: the looper waits until the server has it
        long end = System.currentTimeMillis() + 15000;
        // Polls on the test thread with parkNanos instead of idling the main looper, so the queued
        // home reload stays pending until the answer is stored. It fails after 15000 ms and parks
        // 10 ms (10_000_000 ns) between checks.
        while (practice.progress.get("21") == null) {
            assertTrue("timed out waiting for the answer", System.currentTimeMillis() < end);
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000);
        }
        assertEquals(Integer.valueOf(1), practice.progress.get("21"));
        // Only now is the looper let run, so the reload sees progress 1 and the count becomes 1/6.
        idleUntil("done count", () -> findText(home, "1/6") != null);
    }

    /**
     * Answering 1007 wrong in part 221, then opening the wrong-question view from the summary
     * page, must show a one-question practice. Its first title image must open SeeBigImageActivity
     * with a URL on the test server, and that image must load.
     */
    @Test
    public void theWrongQuestionsOfAPartOpenWithTheirImagesLarge() {
        PracticeActivity screen = openPart(221, 0);
        ViewPager pager = pagerOf(screen);
        options(page(pager, 0)).getChildAt(1).performClick();       // 1007: B, wrong
        pager.setCurrentItem(2);
        // The short idle lets the pager build the page at index 2 before findView scans its
        // children for linear_see_wrong.
        idleFor(100);
        findView(pager, R.id.linear_see_wrong).performClick();
        WrongPracticeActivity wrong = launchStarted(WrongPracticeActivity.class);

        ViewPager wrongPager = pagerOf(wrong);
        assertEquals(1, wrongPager.getAdapter().getCount());
        ViewGroup images = page(wrongPager, 0).findViewById(R.id.linear_title_image);
        images.getChildAt(0).performClick();
        // The image click only starts an activity, so its intent is read and launched by hand to
        // check the extra and the loaded image.
        Intent big = nextStarted();
        assertEquals(SeeBigImageActivity.class.getName(), big.getComponent().getClassName());
        // The extra key is used exactly as the app writes it; the URL must begin with the server's
        // base URL.
        assertTrue(big.getStringExtra("imge_url").startsWith(server.baseUrl()));
        SeeBigImageActivity image = launch(SeeBigImageActivity.class, big);
        idleUntil("image", () -> ((ImageView) image.findViewById(R.id.iv_image)).getDrawable() != null);
    }

    /**
     * Two wrong answers posted straight through the API seed the wrong-question list. The retry
     * path through the chapter and section lists must then open a two-question test with 1002
     * still at number 2. Answering 1002 with A, B and D must be recorded as right and lower the
     * first error chapter's count to 1.
     */
    @Test
    public void theWrongQuestionsComeBackInTheRetry() {
        // Arguments in order: part, question, whether right, the question's number in the part,
        // and the letters chosen. blockingFirst makes each post finish before any screen opens.
        RetrofitUtils.getApiService().subAnswerOneByone("211", "1002", false, 2, "A").blockingFirst();
        RetrofitUtils.getApiService().subAnswerOneByone("211", "1003", false, 3, "B").blockingFirst();
        HugePapersActivity huge = launch(HugePapersActivity.class, new Intent());
        huge.findViewById(R.id.linear_worng_retry).performClick();
        ReErrorListActivity errors = launchStarted(ReErrorListActivity.class);
        idleUntil("chapters", () -> findText(errors, "呼吸系统") != null);
        ((RecyclerView) errors.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        ReErrorPartListActivity sections = launchStarted(ReErrorPartListActivity.class);
        idleUntil("sections", () -> findText(sections, "慢性阻塞性肺疾病") != null);
        ((RecyclerView) sections.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        DoTestActivity retry = launchStarted(DoTestActivity.class);
        ViewPager pager = pagerOf(retry);

        assertEquals(2, pager.getAdapter().getCount());
        ViewGroup question = page(pager, 1);                        // 1002 keeps its number in the part
        // Indices 0, 1 and 3 are options A, B and D, the combination
        // singleAndMultipleChoiceAreMarkedOptionByOption records as right for 1002.
        for (int i : new int[]{0, 1, 3}) options(question).getChildAt(i).performClick();
        question.findViewById(R.id.btn_submit).performClick();
        idleUntil("answer recorded", () -> practice.answers.get(1002).right);
        // The page titled "3. " is 1003, still present although the retry holds only two
        // questions.
        assertNotNull(page(pager, 2));
        // With 1002 now right, only 1003 stays wrong, so the first error chapter reports 1.
        assertEquals(1, RetrofitUtils.getApiService().getErrorChapters(1, "11", "111").blockingFirst().data.get(0).getNumber());
    }

    // ---- the rules ----

    @Test
    public void singleAndMultipleChoiceAreMarkedOptionByOption() {
        // Tapping A on a single choice whose key is B marks A with the wrong image, gives B the
        // orange fill and disables B. Tapping D, A and B on the multiple choice and submitting
        // records "ABD" as right.
        PracticeActivity screen = openPart(211, 0);
        ViewPager pager = pagerOf(screen);
        ViewGroup single = options(page(pager, 0));
        single.getChildAt(0).performClick();                        // A, the right one is B
        assertEquals(R.mipmap.img_answer_wrong, background(single.getChildAt(0)));
        assertEquals(R.drawable.shape_circle_orange_fill, background(single.getChildAt(1)));
        assertFalse(single.getChildAt(1).isEnabled());              // answered: no second try
        pager.setCurrentItem(1);
        ViewGroup multi = page(pager, 1);
        for (int i : new int[]{3, 0, 1}) options(multi).getChildAt(i).performClick();   // D, A, B = ABD
        multi.findViewById(R.id.btn_submit).performClick();
        idleUntil("answers recorded", () -> practice.answers.size() == 2);

        assertFalse(practice.answers.get(1001).right);
        assertEquals("A", practice.answers.get(1001).answer);
        assertTrue(practice.answers.get(1002).right);
        assertEquals("ABD", practice.answers.get(1002).answer);
        // After submit, D carries the correct image, so the multiple choice is also marked option
        // by option.
        assertEquals(R.mipmap.img_answer_correct, background(options(multi).getChildAt(3)));
        assertEquals("1", text(screen, R.id.tv_right_num));
        assertEquals("1", text(screen, R.id.tv_wrong_num));
    }

    /**
     * Seeded answers make the part list show 2 as current: 1001 right and 1002 wrong with AC.
     * Reopening the part must land on pager index 2, with counts of 1 and 1 and card colours
     * orange, blue and gray.
     */
    @Test
    public void aPartReopensAtItsProgressWithItsAnswers() {
        RetrofitUtils.getApiService().subAnswerOneByone("211", "1001", true, 1, "B").blockingFirst();
        RetrofitUtils.getApiService().subAnswerOneByone("211", "1002", false, 2, "AC").blockingFirst();
        // The part list is opened directly, so the chapter_id extra that the chapter list would
        // send is supplied by hand.
        PartSelectActivity parts = launch(PartSelectActivity.class, new Intent().putExtra("chapter_id", "21"));
        idleUntil("parts", () -> findText(parts, "慢性阻塞性肺疾病") != null);
        assertEquals("2", text(((RecyclerView) parts.findViewById(R.id.rv_list)).getChildAt(0), R.id.tv_current));
        ((RecyclerView) parts.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        PracticeActivity screen = launchStarted(PracticeActivity.class);
        ViewPager pager = pagerOf(screen);

        assertEquals(2, pager.getCurrentItem());
        assertEquals("1", text(screen, R.id.tv_right_num));
        assertEquals("1", text(screen, R.id.tv_wrong_num));
        screen.findViewById(R.id.tv_current_progress).performClick();
        assertCard(launchStarted(PracticeAnswerCardActivity.class),
                R.drawable.shape_circle_orange_fill, R.drawable.shape_circle_blue_fill, R.drawable.shape_circle_gray_fill);
    }

    /**
     * Answering 1007 in part 221 and then answering 1008 in the undone list opened from the
     * summary page must raise the right count to 2. The second page's analysis must show even
     * though 1008 was answered in another activity.
     */
    @Test
    public void questionsLeftUndoneAndAnsweredLaterCountInThePractice() {
        PracticeActivity screen = openPart(221, 0);
        ViewPager pager = pagerOf(screen);
        options(page(pager, 0)).getChildAt(0).performClick();       // 1007: A, right
        pager.setCurrentItem(2);
        idleFor(100);
        findView(pager, R.id.linear_un_do).performClick();
        // The undone list holds only 1008, yet it is looked up as page 1, because page matches the
        // title "2. " — the number 1008 keeps in the part.
        ViewPager undone = pagerOf(launchStarted(DoTestActivity.class));
        assertEquals(1, undone.getAdapter().getCount());
        options(page(undone, 1)).getChildAt(2).performClick();      // 1008: C, right
        // Waits on both conditions, since the server record alone does not show that the practice
        // screen's counter has caught up.
        idleUntil("answer recorded", () -> practice.answers.containsKey(1008) && "2".equals(text(screen, R.id.tv_right_num)));

        // findView returns the tv_do_right_num view itself, and text then finds it again by the
        // same id, since a view's findViewById matches itself.
        assertEquals("2", text(findView(pager, R.id.tv_do_right_num), R.id.tv_do_right_num));
        assertEquals(View.VISIBLE, page(pager, 1).findViewById(R.id.linear_analysis).getVisibility());
    }

    /**
     * Clicking the second part row of chapter 22, a part with no paper, must show the toast and
     * start no activity.
     */
    @Test
    public void anEmptyPartDoesNotOpen() {
        PartSelectActivity parts = launch(PartSelectActivity.class, new Intent().putExtra("chapter_id", "22"));
        idleUntil("parts", () -> findText(parts, "原发性高血压") != null);
        ((RecyclerView) parts.findViewById(R.id.rv_list)).getChildAt(1).performClick();

        assertEquals("暂未出卷", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /**
     * The third chapter row shows a lock and opens ConfirmOrderActivity for goods 23. A share
     * through ll_qq then fails, shows the failure toast and leaves chapter:23 locked. Section 231
     * still loads with code 400.
     */
    @Test
    public void aLockedChapterLeadsToBuyingAndAFailedShareKeepsItLocked() {
        ChapterListActivity chapters = launch(ChapterListActivity.class, new Intent());
        idleUntil("chapters", () -> findText(chapters, "消化系统") != null);
        View row = ((ListView) chapters.findViewById(R.id.lv_list)).getChildAt(2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_lock).getVisibility());
        row.findViewById(R.id.linear_main).performClick();
        Intent buy = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("23", buy.getStringExtra("confirm_goodsid"));

        findText(chapters, "分享给好友即可免费解锁本章").performClick();
        // Share success is off here, as resetShare leaves it, so this share fails.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(practice.unlocked.contains("chapter:23"));
        assertEquals("400", RetrofitUtils.getApiService().loadTestsBeans("231", "section").blockingFirst().code);
    }

    // ---- helpers ----

    /** Opens practice on a part with the extras PartSelectActivity sends. */
    private PracticeActivity openPart(int sectionId, int done) {
        // test_paperid carries the part id; the done argument is sent as done_num, and every
        // caller passes 0.
        Intent intent = new Intent().putExtra("test_name", "part").putExtra("test_paperid", sectionId)
                .putExtra("test_type", "section").putExtra("done_num", done);
        return launch(PracticeActivity.class, intent);
    }

    private static ViewPager pagerOf(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The adapter being set marks the questions as loaded; some callers use pagerOf only for
        // this wait.
        idleUntil("questions", () -> pager.getAdapter() != null);
        return pager;
    }

    /** The built page of the pager that holds question number n (0-based). */
    private static ViewGroup page(ViewPager pager, int n) {
        // The idle lets the pager build pages after a setCurrentItem before its children are
        // scanned.
        idleFor(100);
        // Matches the title prefix of question number n + 1; for example, n = 1 looks for "2. ".
        // The question's own number decides, not the child index, so retry and undone lists are
        // found under the numbers their questions hold in the part.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && title.getText().toString().startsWith((n + 1) + ". ")) return (ViewGroup) pager.getChildAt(i);
        }
        // Reached when no built child has that title, such as a page too far from the current item
        // to be built.
        throw new AssertionError("no page " + n);
    }

    private static View findView(ViewPager pager, int id) {
        // Returns the first match over all built pages, so the id should occur on only one of
        // them, as the summary page's entries do.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no view " + id);
    }

    private static ViewGroup options(View page) {
        return page.findViewById(R.id.linear_options);
    }

    private static int background(View option) {
        // Compares the resource that the option's checkbox background was created from, so tests
        // check drawable ids rather than pixels.
        return shadowOf(option.findViewById(R.id.checkbox).getBackground()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static PopupWindow latestPopup() {
        // Popups are tracked on the application's shadow, so this returns the newest PopupWindow
        // whichever activity showed it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void assertCard(PracticeAnswerCardActivity card, int... fills) {
        RecyclerView cells = card.findViewById(R.id.rv_answers);
        idleFor(100);
        // The cell count is checked before the colours, so a missing or extra cell fails first;
        // fills gives the expected background per cell in order.
        assertEquals(fills.length, cells.getChildCount());
        for (int i = 0; i < fills.length; i++) {
            assertEquals("cell " + i, fills[i], shadowOf(cells.getChildAt(i).findViewById(R.id.tv_answer).getBackground()).getCreatedFromResId());
        }
    }
}
