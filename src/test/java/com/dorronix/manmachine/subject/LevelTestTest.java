/*
 * Walks a visitor through the exam choice, the level test, its diagnosis and its study plan. It
 * checks both the server's marking and the texts each screen shows. The helpers tap by visible
 * text, climbing to the nearest ancestor that has a click listener, and idle briefly after each
 * click so the next screen or popup exists. Submissions are read from the server state, and marked
 * assumes a single submitter. Further tests cover the answer card and unanswered questions, an
 * empty paper, server refusals, and banner carousels of two and three pages.
 */
package com.dorronix.manmachine.subject;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorronix.manmachine.AppTestCase;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.ui.MainActivity;
import com.dorronix.manmachine.ui.answer.AblitiyTestActivity;
import com.dorronix.manmachine.ui.answer.AnswerCardActivity;
import com.dorronix.manmachine.ui.login.LoginActivity;
import com.dorronix.manmachine.ui.subject.ExaminationChooseActivity_copy;
import com.dorronix.manmachine.ui.subject.LearningDiagnosisActivity;
import com.dorronix.manmachine.ui.subject.LearningTherapyActivity;
import com.dorronix.manmachine.ui.subject.MedicalChooseActivity;
import com.dorronix.manmachine.ui.subject.MoldTestActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StartApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: choose the exam, take the level test, read its diagnosis and study plan. */
public class LevelTestTest extends AppTestCase {

    /** Waits for a shown text and clicks the view that handles clicks on it. */
    private static void tap(Activity activity, String text) {
        idleUntil(text, () -> findText(activity, text) != null);
        // The shown text may sit inside the clickable view, so the loop below walks up through the
        // parents until one has a click listener.
        View v = findText(activity, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idleFor(100);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleFor(100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View popup() {
        // Returns the content of the newest PopupWindow the application has shown, whichever
        // activity showed it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The level test of the given paper, as the level-test choice opens it. */
    private AblitiyTestActivity openTest(int paperId) {
        // Opens the test directly with paper_id instead of going through the choice screens.
        AblitiyTestActivity test = launch(AblitiyTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AblitiyTestActivity.class).putExtra("paper_id", paperId));
        // The total-count text filling in marks the paper as loaded; for an empty paper it becomes
        // "0", which still passes the wait.
        idleUntil("the questions", () -> !text(test, R.id.tv_total_test_num).isEmpty());
        return test;
    }

    /** Whether each answer of the (only) visitor's submission was right, as the server marked them. */
    private List<Boolean> marked(String paperId) {
        // Takes the first user's submissions, so the result is only meaningful when exactly one
        // visitor has submitted. The returned list follows the right map's own iteration order.
        Map<String, StartApi.Submission> mine = StartApi.submissions(server.state()).values().iterator().next();
        return new ArrayList<>(mine.get(paperId).right.values());
    }

    /**
     * Picks the exam, region and subject, saving category 11, then takes the mild level test of
     * three questions, answering right, right, wrong. It checks progress, the timer, the server's
     * marking and the diagnosis texts. A visitor's plan button must lead to login, and the same
     * button must open the plan after logging in.
     */
    @Test
    public void aVisitorChoosesTheExamTakesTheLevelTestAndReadsTheDiagnosisAndPlanTheServerComputed() {
        IntentEvenManager.intentExaminationChooseActivity(RuntimeEnvironment.getApplication());
        ExaminationChooseActivity_copy choose = launchStarted(ExaminationChooseActivity_copy.class);
        tap(choose, "执业医师");

        MedicalChooseActivity medical = launchStarted(MedicalChooseActivity.class);
        tap(medical, "北京");
        tap(medical, "临床执业医师");
        assertEquals("11", SharedPreferencesUtil.getNewIntance().readString("categoryid"));

        MoldTestActivity mold = launchStarted(MoldTestActivity.class);
        // The mild card shows its question count only once the level tests have loaded.
        idleUntil("level tests", () -> text(mold, R.id.tv_mild_questions).equals("3题"));
        click(mold, R.id.ll_mild_diagnosis);

        AblitiyTestActivity test = launchStarted(AblitiyTestActivity.class);
        click(test, R.id.iv_cover);
        popup().findViewById(R.id.tv_known).performClick();
        tap(test, "慢性咳嗽");                       // A: right
        click(test, R.id.iv_next);
        tap(test, "≥140/90mmHg");                    // B: right
        click(test, R.id.iv_next);
        tap(test, "吸烟");                            // A: wrong (C)
        assertEquals("3/3", text(test, R.id.tv_current_no));
        // With the third of three questions answered, the progress bar reads 100.
        assertEquals(100, ((ProgressBar) test.findViewById(R.id.progressBar)).getProgress());
        // The timer text must end in 09:5 followed by a digit, e.g. 09:58, so the countdown has
        // started.
        idleUntil("the timer", () -> text(test, R.id.tv_remainder_time).matches(".*09:5\\d"));
        click(test, R.id.iv_submit);
        idleUntil("the submit", test::isFinishing);
        // Two right and one wrong is what the diagnosis below reports as one wrong answer.
        assertEquals(Arrays.asList(true, true, false), marked("901"));

        LearningDiagnosisActivity diagnosis = launchStarted(LearningDiagnosisActivity.class);
        idleUntil("the diagnosis", () -> !text(diagnosis, R.id.textView1).isEmpty());
        assertEquals("本次测试共答错1道题", text(diagnosis, R.id.textView1));
        assertEquals("擅长：呼吸系统疾病、循环系统疾病", text(diagnosis, R.id.textView2));
        assertEquals("薄弱：消化系统疾病", text(diagnosis, R.id.textView3));
        assertNotNull(findText(diagnosis, "消化系统疾病"));   // the weak-point label
        // 67% fits two right answers of three: 2/3 ≈ 0.667, rounded.
        assertTrue(text(diagnosis, R.id.tv_dearning_diagnnosis_acquire_knowledge).contains("67%"));

        click(diagnosis, R.id.btn_learning_diagnosis_1);   // a visitor logs in first
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isLearningTharepy", false));

        // After logIn, the same button must open the plan instead of the login screen.
        logIn();
        click(diagnosis, R.id.btn_learning_diagnosis_1);
        LearningTherapyActivity plan = launchStarted(LearningTherapyActivity.class);
        // The plan loads asynchronously; its ending names the recommended course.
        idleUntil("the plan", () -> text(plan, R.id.tv_learning_therapy_suggest).endsWith("并发症，推荐课程：消化系统专题课"));
        click(plan, R.id.tv_learning_diagnosis_close);
        launchStarted(MainActivity.class);
    }

    /**
     * On paper 902 the answer card jumps to question 4, and the multiple choice is answered AB
     * with C toggled on and off. Submitting must list 1,2,3 as unanswered without sending
     * anything. Continuing must submit them as wrong and open the diagnosis.
     */
    @Test
    public void theAnswerCardJumpsToAQuestionAndUnansweredOnesAreListedThenSubmittedAsWrong() {
        AblitiyTestActivity test = openTest(902);   // singles 1101-1103, then the multiple choice 1104 (AB)
        click(test, R.id.iv_answer_card);
        AnswerCardActivity card = launchStarted(AnswerCardActivity.class);
        idleUntil("the card", () -> findText(card, "4") != null);
        View cell = findText(card, "4");
        AdapterView<?> grid = (AdapterView<?>) cell.getParent();
        // The cell is clicked as a grid item, so the grid's item-click handling runs as it would
        // on a tap.
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        // The card's result code and intent are handed back to the test screen by hand.
        shadowOf(test).receiveResult(new Intent(test, AnswerCardActivity.class), shadowOf(card).getResultCode(),
                shadowOf(card).getResultIntent());
        assertEquals("4/4", text(test, R.id.tv_current_no));

        tap(test, "心脏负荷过重");   // B
        tap(test, "原发性心肌损害"); // then A: "AB"
        tap(test, "感染");
        tap(test, "感染");           // C on and off again
        click(test, R.id.iv_submit);
        // Submitting with unanswered questions only opens the popup, listing them by their 1-based
        // numbers, so no submission exists yet.
        assertEquals("1,2,3", ((TextView) popup().findViewById(R.id.tv_unanswered_indexes)).getText().toString());
        assertTrue(StartApi.submissions(server.state()).isEmpty());

        popup().findViewById(R.id.btn_continu).performClick();
        idleUntil("the submit", test::isFinishing);
        // Questions 1101 to 1103 come back wrong, and 1104 right with AB once C was removed.
        assertEquals(Arrays.asList(false, false, false, true), marked("902"));
        assertEquals(LearningDiagnosisActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A paper with no questions is added to the server data. Submitting it must fail with a toast,
     * keep the test open, start no activity and store no submission.
     */
    @Test
    public void anEmptyAnswerSetIsRefusedAndTheTestStaysOpen() {
        // The paper is added before the test opens, so the app loads it from the server.
        server.state().data.getAsJsonArray("levelTests").add(new JsonParser().parse(
                "{\"id\":999,\"subjectid\":11,\"testtype\":\"空卷\",\"examlen\":10,\"questions\":[]}"));
        AblitiyTestActivity test = openTest(999);
        assertEquals("0", text(test, R.id.tv_total_test_num));

        click(test, R.id.iv_submit);
        idleUntil("the refusal", () -> "提交答案失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(test.isFinishing());
        assertNull(nextStarted());
        assertTrue(StartApi.submissions(server.state()).isEmpty());
    }

    /**
     * The server refuses a diagnosis for a test with no record and a plan for subject 4. Each
     * refusal must show its message as a toast and leave the result texts empty, with the
     * diagnosis result view hidden.
     */
    @Test
    public void aDiagnosisOrPlanTheServerRefusesShowsItsMessageAndNoResult() {
        IntentEvenManager.intentLearningDiagnosisActivity(RuntimeEnvironment.getApplication(), "2345678901", "901");
        LearningDiagnosisActivity diagnosis = launchStarted(LearningDiagnosisActivity.class);
        idleUntil("the refusal", () -> "没有找到这次测试的答题记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, diagnosis.findViewById(R.id.view_dearning_diagnnosis_result).getVisibility());
        assertEquals("", text(diagnosis, R.id.textView1));

        SharedPreferencesUtil.getNewIntance().saveString("categoryid", "4");   // a subject without a plan
        IntentEvenManager.intentLearningTherapyActivity(RuntimeEnvironment.getApplication(), "2345678901");
        LearningTherapyActivity plan = launchStarted(LearningTherapyActivity.class);
        idleUntil("the refusal", () -> "该科目暂无学习方案".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(plan, R.id.tv_learning_therapy_suggest));
    }

    /**
     * With two banners, the carousel must turn to the second dot. Choosing the subject saved as
     * category 4 must then hide all three level-test cards.
     */
    @Test
    public void theTwoBannerCarouselTurnsAndASubjectWithoutLevelTestsShowsNoTestCards() {
        IntentEvenManager.intentExaminationChooseActivity(RuntimeEnvironment.getApplication());
        ExaminationChooseActivity_copy choose = launchStarted(ExaminationChooseActivity_copy.class);
        idleUntil("subjects", () -> findText(choose, "初级会计") != null);
        // The second dot is enabled only once the carousel has turned to the second banner, so
        // this waits for that turn.
        idleUntil("the carousel to turn", () -> {
            View second = ((ViewGroup) choose.findViewById(R.id.pointsView)).getChildAt(1);
            return second != null && second.isEnabled();
        });

        tap(choose, "初级会计");
        assertEquals("4", SharedPreferencesUtil.getNewIntance().readString("categoryid"));
        MoldTestActivity mold = launchStarted(MoldTestActivity.class);
        idleUntil("no level tests", () -> mold.findViewById(R.id.ll_mild_diagnosis).getVisibility() == View.GONE);
        assertEquals(View.GONE, mold.findViewById(R.id.ll_moderate_diagnosis).getVisibility());
        assertEquals(View.GONE, mold.findViewById(R.id.ll_depth_diagnosis).getVisibility());
    }

    /**
     * A third banner copied from the second makes three pages. Jumping to page 2 and back to 1
     * without animation must leave page 1 current with its dot enabled.
     */
    @Test
    public void aThreeBannerCarouselTurnsBackToAPageWhoseViewANeighbourHeld() {
        JsonArray banners = server.state().array("banners");
        // deepCopy makes the added banner a separate JSON element from the one it copies.
        banners.add(banners.get(1).deepCopy());
        IntentEvenManager.intentExaminationChooseActivity(RuntimeEnvironment.getApplication());
        ExaminationChooseActivity_copy choose = launchStarted(ExaminationChooseActivity_copy.class);
        idleUntil("three dots", () -> ((ViewGroup) choose.findViewById(R.id.pointsView)).getChildCount() == 3);
        ViewPager carousel = choose.findViewById(R.id.carouselView);
        carousel.setCurrentItem(2, false);
        carousel.setCurrentItem(1, false);
        assertEquals(1, carousel.getCurrentItem());
        assertTrue(((ViewGroup) choose.findViewById(R.id.pointsView)).getChildAt(1).isEnabled());
    }
}
