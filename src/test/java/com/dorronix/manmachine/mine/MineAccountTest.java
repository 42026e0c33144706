/*
 * Robolectric tests for the account screens of the mine section: orders, order details with their
 * payment countdown, coupons, coin charging and records, bought courses and favourite questions.
 * Each test seeds the stub server's account state through user() and account(), opens a screen
 * through IntentEvenManager and launchStarted, and then polls the UI with idleUntil until the
 * server's data appears. Tabbed screens are read through page(), rows() and count(), which reach
 * each ViewPager fragment's RecyclerView by index. After UI actions the tests also read the server
 * state back, so assertions cover both what the screen shows and what the server stored.
 */
package com.dorronix.manmachine.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorronix.manmachine.AppTestCase;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.ui.course.CourseInfoActivity;
import com.dorronix.manmachine.ui.imitate.DoTestActivity;
import com.dorronix.manmachine.ui.mine.BuyCourseActivity;
import com.dorronix.manmachine.ui.mine.GoldCoinChargeActivity;
import com.dorronix.manmachine.ui.mine.GoldCoinRecordActivity;
import com.dorronix.manmachine.ui.mine.MineCollectActivity;
import com.dorronix.manmachine.ui.mine.MineCollectSectionActivity;
import com.dorronix.manmachine.ui.mine.MineCouponActivity;
import com.dorronix.manmachine.ui.mine.MineOrderFormActivity;
import com.dorronix.manmachine.ui.mine.OrderFormDetailsActivity;
import com.dorronix.manmachine.ui.mine.adapter.MineViewPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.schedulers.TestScheduler;
import stubserver.MineApi;
import stubserver.PracticeApi;
import stubserver.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MineAccountTest extends AppTestCase {

    @Before
    public void logInFirst() {
        logIn();
    }

    /**
     * Undoes the global overrides a test may set: the next PayTask result status, and the RxJava
     * hooks and plugin error handler installed by the countdown test. Without this reset, a
     * TestScheduler or an error collector would stay in place for later tests in the same process.
     */
    @After
    public void resetPayment() {
        PayTask.setNextResultStatus(null);
        RxJavaHooks.reset();
        RxJavaPlugins.getInstance().reset();
    }

    /**
     * Looks the seeded user up in the stub server state by its phone-number key.
     */
    private State.User user() {
        return server.state().users.get("13800000000");
    }

    /**
     * Returns that user's account record, whose orders, coupons, charges, coins and bought lists
     * the tests change before opening a screen and check afterwards.
     */
    private MineApi.Account account() {
        return MineApi.account(server.state(), user());
    }

    /**
     * Builds an order whose serial is N plus the id, so order 3 gets N3. The goods are fixed and
     * total and pay are both 49. The order is appended to the account so the stub server lists it.
     * Status and finished decide which order tab it lands in, as the counts in the first test
     * show.
     */
    private MineApi.Order order(int id, String status, String finished) {
        MineApi.Order o = new MineApi.Order();
        o.id = id;
        o.sn = "N" + id;
        o.kind = "course";
        o.goodsid = "103";
        o.title = "外科学直播冲刺";
        o.status = status;
        o.finished = finished;
        o.total = o.pay = 49;
        account().orders.add(o);
        return o;
    }

    /**
     * Returns the view of the i-th fragment of the pager with id pager. The adapter is cast to
     * MineViewPagerAdapter, so this only works on screens that use that adapter. getView stays
     * null until that fragment has created its view.
     */
    private static View page(Activity a, int pager, int i) {
        return ((MineViewPagerAdapter) ((ViewPager) a.findViewById(pager)).getAdapter()).getItem(i).getView();
    }

    private static RecyclerView rows(Activity a, int pager, int i) {
        return page(a, pager, i).findViewById(R.id.mRecyclerView);
    }

    /**
     * Returns 0 while the list has no adapter yet, so idleUntil conditions can be polled before
     * the first response arrives instead of throwing.
     */
    private static int count(Activity a, int pager, int i) {
        RecyclerView rv = rows(a, pager, i);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Idles the main looper after the click, so the handlers, dialogs and activity starts that the
     * click posted have run before the next step.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the right button of the most recent dialog; the tests use it to confirm cancel and
     * delete prompts.
     */
    private static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogRight));
    }

    /**
     * Depth-first search that returns true if v or any descendant is a TextView whose text
     * contains part.
     */
    private static boolean shows(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) v).getChildAt(i), part)) return true;
        return false;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Seeds one unpaid order and two paid orders with finished 1 and 2. The expected counts 3, 1,
     * 1, 1 show that tab 0 lists all orders, tab 1 the unpaid one, and tabs 2 and 3 one paid order
     * each. Cancelling the unpaid order moves it into tab 3, which reaches 2 after a refresh.
     */
    @Test
    public void ordersAreListedByStateAndACancelledOneMovesToDoneAndOpensItsDetails() {
        MineApi.Order unpaid = order(1, "created", "0");
        order(2, "paid", "1");
        order(3, "paid", "2");
        IntentEvenManager.intentMineOrderFormActivity(RuntimeEnvironment.getApplication());
        MineOrderFormActivity orders = launchStarted(MineOrderFormActivity.class);
        assertEquals("我的订单", text(orders, R.id.tv_title_name));
        int vp = R.id.vp_order_form;
        idleUntil("four lists", () -> count(orders, vp, 0) == 3 && count(orders, vp, 1) == 1
                && count(orders, vp, 2) == 1 && count(orders, vp, 3) == 1);

        // Keeps a reference to the row view itself, so later steps read the same row after its
        // state text changes.
        View row = rows(orders, vp, 1).getChildAt(0);
        click(row.findViewById(R.id.btn_order_from_cancel));
        confirmDialog();
        idleUntil("cancelled", () -> findText(row, "已关闭") != null);
        // The server copy of the order is checked as well as the row on screen.
        assertEquals("cancelled", unpaid.status);
        // Lets 2100 ms of looper time pass before the pull-to-refresh is triggered.
        idleFor(2100);
        ((SmartRefreshLayout) page(orders, vp, 3).findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        idleUntil("moved to done", () -> count(orders, vp, 3) == 2);

        // The closed order's row still opens its details, whose serial N1 comes from order(1,
        // ...).
        click(row.findViewById(R.id.rl_ordel_form));
        OrderFormDetailsActivity details = launchStarted(OrderFormDetailsActivity.class);
        idleUntil("details", () -> "已关闭".equals(text(details, R.id.tv_order_from_details_state)));
        assertEquals("订单编号：N1", text(details, R.id.tv_order_from_details_number));
        click(details.findViewById(R.id.btn_order_from_details_del));
        confirmDialog();
        idleUntil("deleted", details::isFinishing);
        idleRealTime(1000);                                    // the page's own reload
        // The list's reload after the delete must not show this toast.
        assertFalse(ShadowToast.showedToast("订单不存在"));
        // Two orders remain on the server, and tab 0 drops from 3 to 2 without a manual refresh.
        // Tab 1 needs a refresh before it shows its empty view.
        assertEquals(2, account().orders.size());
        assertEquals(2, count(orders, vp, 0));
        ((SmartRefreshLayout) page(orders, vp, 1).findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        idleUntil("no unpaid order left",
                () -> page(orders, vp, 1).findViewById(R.id.ll_none_data).getVisibility() == View.VISIBLE);
        assertEquals(0, count(orders, vp, 1));
    }

    /** Opens the order's details and runs their countdown's first tick. */
    private OrderFormDetailsActivity unpaidDetails(TestScheduler clock) {
        // Each poll fires the due actions on the test scheduler, so the countdown's first emission
        // runs. The regex accepts 47:00:00 down to 46:59:50. Order 1 was backdated by 3600
        // seconds, so a 48-hour window leaves 47:00:00, with up to ten seconds of slack for time
        // that passed.
        IntentEvenManager.intentOrderFormDetailsActivity(RuntimeEnvironment.getApplication(), 1);
        OrderFormDetailsActivity details = launchStarted(OrderFormDetailsActivity.class);
        idleUntil("the time left to pay", () -> {
            clock.triggerActions();
            return text(details, R.id.tv_order_from_details_residue_time).matches("待付款 剩余(47:00:00|46:59:5\\d)");
        });
        return details;
    }

    @Test
    public void anUnpaidOrdersCountdownStopsWhenItsDetailsCloseOrTheOrderIsCancelled() {
        // Backdates order 1 by 3600; the regex in unpaidDetails reads this as 47 hours left.
        order(1, "created", "0").created -= 3600;
        TestScheduler clock = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        // Routes the computation scheduler to the test clock, so the countdown only ticks when the
        // test advances it. Errors RxJava reports are collected in errors.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });

        OrderFormDetailsActivity details = unpaidDetails(clock);
        // Closes the screen with the back button and then drives the activity to destroyed. The
        // tick advanced next must then find the countdown stopped; any error it reports makes the
        // list unequal to the empty one.
        click(details.findViewById(R.id.tl_title_back));
        controller(details).pause().stop().destroy();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<Throwable>(), errors);

        // Opens a fresh details screen on the same clock. After cancelling, advancing one second
        // must leave the remaining-time text unchanged.
        OrderFormDetailsActivity again = unpaidDetails(clock);
        click(again.findViewById(R.id.btn_order_from_details_cancel));
        confirmDialog();
        idleUntil("cancelled", () -> "已关闭".equals(text(again, R.id.tv_order_from_details_state)));
        String left = text(again, R.id.tv_order_from_details_residue_time);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, text(again, R.id.tv_order_from_details_residue_time));
    }

    @Test
    public void aRefusedOrderActionLeavesTheRowAsItWas() {
        MineApi.Order o = order(1, "created", "0");
        IntentEvenManager.intentMineOrderFormActivity(RuntimeEnvironment.getApplication());
        MineOrderFormActivity orders = launchStarted(MineOrderFormActivity.class);
        idleUntil("the order", () -> count(orders, R.id.vp_order_form, 0) == 1);
        o.status = "paid";   // paid meanwhile on another device
        o.finished = "2";
        // The list still shows the order as unpaid and offers cancel. The server refuses, and the
        // row must not switch to the closed label.
        View row = rows(orders, R.id.vp_order_form, 0).getChildAt(0);
        click(row.findViewById(R.id.btn_order_from_cancel));
        confirmDialog();
        idleUntil("refused", () -> ShadowToast.showedToast("只能取消未付款的订单"));
        assertNull(findText(row, "已关闭"));
        assertEquals("paid", o.status);
    }

    @Test
    public void ordersComeTenAPageAndAnEmptyListShowsNoData() {
        // Tab 0 receives twelve orders as a first page of 10 and, after loading more, 12 in total.
        // Tab 1 has no unpaid orders, so its empty view shows and its count stays 0.
        for (int i = 1; i <= 12; i++) order(i, "paid", "2");
        IntentEvenManager.intentMineOrderFormActivity(RuntimeEnvironment.getApplication());
        MineOrderFormActivity orders = launchStarted(MineOrderFormActivity.class);
        assertEquals("我的订单", text(orders, R.id.tv_title_name));
        int vp = R.id.vp_order_form;
        idleUntil("first page", () -> count(orders, vp, 0) == 10);
        idleFor(2100);
        ((SmartRefreshLayout) page(orders, vp, 0).findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        idleUntil("second page", () -> count(orders, vp, 0) == 12);
        assertEquals(View.VISIBLE, page(orders, vp, 1).findViewById(R.id.ll_none_data).getVisibility());
        assertEquals(0, count(orders, vp, 1));
    }

    @Test
    public void couponsAreListedByState() {
        // Links the first seeded coupon to a paid order. The expected counts are 4 in tab 0 and 2,
        // 1, 1 in tabs 1 to 3, with the named coupons found in tabs 2 and 3.
        account().coupons.get(0).order = order(1, "paid", "2");
        IntentEvenManager.intentMineCouponActivity(RuntimeEnvironment.getApplication());
        MineCouponActivity coupons = launchStarted(MineCouponActivity.class);
        int vp = R.id.vp_coupon;
        idleUntil("four lists", () -> count(coupons, vp, 0) == 4 && count(coupons, vp, 1) == 2
                && count(coupons, vp, 2) == 1 && count(coupons, vp, 3) == 1);
        assertNotNull(findText(rows(coupons, vp, 2), "20元平台优惠券"));
        assertNotNull(findText(rows(coupons, vp, 3), "10元过期优惠券"));
    }

    @Test
    public void aChargeStaysUnpaidUntilThePaymentSucceedsThenCreditsTheCoinsAndARecord() {
        // No status is set on PayTask for the first payment, so the screen reports failure, the
        // charge stays created and the coins stay at 100.
        IntentEvenManager.intentGoldRechargeActivity(RuntimeEnvironment.getApplication());
        GoldCoinChargeActivity charge = launchStarted(GoldCoinChargeActivity.class);
        idleUntil("balance", () -> "100".equals(text(charge, R.id.tv_user_gold_remaining_sum)));
        click(charge.findViewById(R.id.brn_user_gold_coin_charge));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_user_gold_coin_Alipay));
        idleUntil("unpaid", () -> ShadowToast.showedToast("支付失败"));
        assertEquals("created", account().charges.get(0).status);
        assertEquals(100, account().coins, 0);

        // With status 9000, the second charge for the option in row 1 is paid. The balance goes
        // from 100 to 118, so that option is worth 18 coins.
        PayTask.setNextResultStatus("9000");
        click(((RecyclerView) charge.findViewById(R.id.user_gold_coin_charge_recyclerView)).getChildAt(1)
                .findViewById(R.id.btn_item_gold_coin_charge));
        click(charge.findViewById(R.id.brn_user_gold_coin_charge));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_user_gold_coin_Alipay));
        idleUntil("credited", () -> "118".equals(text(charge, R.id.tv_user_gold_remaining_sum)));
        assertEquals("paid", account().charges.get(1).status);

        // The records screen then shows 2 entries in tab 0, the 18-coin charge in tab 1, and one
        // entry in tab 3 whose give field reads 100.
        click(charge.findViewById(R.id.tv_gold_remaining_record));
        GoldCoinRecordActivity records = launchStarted(GoldCoinRecordActivity.class);
        int vp = R.id.vp_record_expense;
        idleUntil("records", () -> count(records, vp, 0) == 2 && count(records, vp, 1) == 1 && count(records, vp, 3) == 1);
        assertNotNull(findText(rows(records, vp, 1), "18金币"));
        assertEquals("赠送：100", ((TextView) page(records, vp, 3).findViewById(R.id.tv_gold_coinRecord_give)).getText().toString());
    }

    @Test
    public void boughtCoursesAreListedAndOpenTheirPage() {
        // Bought items are keyed kind:id. The course lands in tab 0 and the classroom in tab 1,
        // and the course row starts CourseInfoActivity with course_id 102, the part after the
        // colon.
        account().bought.add("course:102");
        account().bought.add("classroom:201");
        IntentEvenManager.intentBuyCourseActivity(RuntimeEnvironment.getApplication());
        BuyCourseActivity bought = launchStarted(BuyCourseActivity.class);
        int vp = R.id.vp_buy_course;
        idleUntil("both lists", () -> count(bought, vp, 0) == 1 && count(bought, vp, 1) == 1);
        assertNotNull(findText(rows(bought, vp, 1), "执业医师全程班（套餐）"));
        click(rows(bought, vp, 0).getChildAt(0).findViewById(R.id.rl_buy_course));
        Intent course = nextStarted();
        assertEquals(CourseInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("102", course.getExtras().getString("course_id"));
    }

    @Test
    public void aFavouriteQuestionOfTheSecondSubjectOpensFromTheFavourites() {
        // Seeds favourites 1001 and 1011. The first subject shows one chapter. Tapping the title
        // opens the subject list, and choosing the named subject replaces the chapters.
        PracticeApi.of(user()).favourites.add(1001);
        PracticeApi.of(user()).favourites.add(1011);
        IntentEvenManager.intentMineCollectActivity(RuntimeEnvironment.getApplication());
        MineCollectActivity collect = launchStarted(MineCollectActivity.class);
        RecyclerView chapters = collect.findViewById(R.id.mRecyclerView);
        idleUntil("first subject", () -> chapters.getChildCount() == 1);
        click(collect.findViewById(R.id.tv_title_name));
        RecyclerView subjects = collect.findViewById(R.id.mRecyclerViewTop);
        idleFor(100);
        click(findText(subjects, "外科学"));
        idleUntil("second subject", () -> shows(chapters, "外科总论"));
        // Follows the path from chapter to section to question. It ends in DoTestActivity, tagged
        // as opened from mine_collection, with the favourite question shown.
        click(chapters.getChildAt(0).findViewById(R.id.rl_collect_chapter));
        MineCollectSectionActivity sections = launchStarted(MineCollectSectionActivity.class);
        RecyclerView list = sections.findViewById(R.id.mRecyclerView);
        idleUntil("sections", () -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.rl_collect_chapter));
        DoTestActivity test = launchStarted(DoTestActivity.class);
        assertEquals("mine_collection", test.getIntent().getStringExtra("from"));
        idleUntil("the question", () -> shows(test.getWindow().getDecorView(), "手术区皮肤消毒常用的是"));
    }
}
