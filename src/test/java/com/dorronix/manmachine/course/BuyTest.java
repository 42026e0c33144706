/*
 * Drives the buying screens under Robolectric against the stub server. A course page leads to the
 * confirm page, where a coupon and an address are chosen, and then to the payment page, which pays
 * by Alipay, WeChat or gold coins and opens the paid page when the payment goes through. Each test
 * logs in first, then checks both the screens and the account the stub server keeps: its orders,
 * coins and bought items. Screens a test must come back to are built through open(), which records
 * their controllers so closeAndReset can tear them down. closeAndReset also clears the Alipay
 * result status, so a status set by one test does not reach the next.
 */
package com.dorronix.manmachine.course;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.GeneratingBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.ui.course.AdvancedCourseActivity;
import com.dorronix.manmachine.ui.course.CourseInfoActivity;
import com.dorronix.manmachine.ui.course.buy.ConfirmOrderActivity;
import com.dorronix.manmachine.ui.course.buy.CouponListActivity;
import com.dorronix.manmachine.ui.course.buy.PaySucceedActivity;
import com.dorronix.manmachine.ui.course.buy.PaymentActivity;
import com.dorronix.manmachine.sdk.global.GlobalApplication;
import com.dorronix.manmachine.ui.mine.GoldCoinChargeActivity;
import com.dorronix.manmachine.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.MineApi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: confirm an order (coupon, address), pay it (Alipay, WeChat, gold coins), the paid page. */
public class BuyTest extends CourseTestCase {
    /**
     * Controllers built by open(), in launch order. closeAndReset walks them backwards, so the
     * newest screen is destroyed before the screen it was started from.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeAndReset() {
        // Clears any Alipay result status a test set before paying.
        PayTask.setNextResultStatus(null);
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** Like launch(), but keeps the controller so that the test can return to the screen (onRestart). */
    private <T extends android.app.Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume before it is returned, so its
        // views can be tapped at once.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    /** Chooses coupon number i on the coupon page the confirm page opened, then returns to the confirm page. */
    private void chooseCoupon(ActivityController<ConfirmOrderActivity> confirm, int i) {
        // The tap only starts an intent; the coupon list is then built from that started intent.
        confirm.get().findViewById(R.id.ll_coupons).performClick();
        CouponListActivity coupons = launchStarted(CouponListActivity.class);
        // Gives the list time to fill its rows before a row is read.
        idleFor(100);
        ((ExpandableListView) coupons.findViewById(R.id.elvList)).getChildAt(i).findViewById(R.id.frameLayout).performClick();
        // Choosing a coupon must close the list before the test returns to the confirm page.
        assertTrue(coupons.isFinishing());
        // Walks the confirm page through pause, stop, restart and resume, as a return from the
        // coupon page would, so that its restart reload runs.
        confirm.pause().stop().restart().resume();
    }

    /** The intent ConfirmOrderActivity builds for an order made through the app's own call. */
    private Intent paymentFor(String type, String id, String pay) {
        // Makes the order with the app's own API, blocking on the first answer, so the payment
        // page starts from an order that exists on the server.
        GeneratingBean order = RetrofitUtils.getApiService().getGenerating(type, id, "", pay, pay, false, "", "", "").blockingFirst().data;
        // The payid extra is the order id; the paid page is later checked against it.
        return new Intent().putExtra("sn", order.sn).putExtra("tvPayNum", pay).putExtra("payid", order.orderid);
    }

    private void payByAlipay(Intent intent) {
        PaymentActivity pay = launch(PaymentActivity.class, intent);
        // Waits for the balance line showing the account's 100 coins, so the tap does not come
        // before the page has loaded.
        idleUntil("gold balance", () -> findText(pay, "（剩余100金币）") != null);
        pay.findViewById(R.id.immediatePayment).performClick();
    }

    /**
     * The newest popup window the application has shown, or null if none has been shown yet; the
     * address picker is read through it.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void confirmAnOrderWithACouponAndAnAddress() {
        logIn();
        AdvancedCourseActivity advanced = launch(AdvancedCourseActivity.class, new Intent());
        advanced.findViewById(R.id.ll_package).performClick();
        // Opens the package course from the advanced list; its timetable must list a course of the
        // package before the buy button is used.
        CourseInfoActivity info = openListed(advanced, "执业医师全程班（套餐）");
        info.findViewById(R.id.ll_timetable).performClick();
        idleUntil("the package's courses", () -> findText(info, "内科学系统班") != null);
        info.findViewById(R.id.buy).performClick();

        // The buy tap only started an intent; open() builds the confirm page from it and keeps the
        // controller for the restart in chooseCoupon.
        ActivityController<ConfirmOrderActivity> confirm = open(ConfirmOrderActivity.class, nextStarted());
        ConfirmOrderActivity page = confirm.get();
        // Two usable coupons showing is the sign that the order's data has arrived.
        idleUntil("order", () -> findText(page, "2张可用") != null);
        // the course comes with a gift, so it needs an address
        page.findViewById(R.id.tv_pay_for).performClick();
        idleFor(500);
        assertTrue(ShadowToast.showedToast("请先添加收货地址"));

        // two addresses are added meanwhile; returning from the coupon page reloads them
        RetrofitUtils.getApiService().addAddress("张三", "北京市海淀区", "中关村大街1号", "13900000000", 1).blockingFirst();
        RetrofitUtils.getApiService().addAddress("李四", "上海市浦东新区", "世纪大道2号", "13700000000", 0).blockingFirst();
        // Coupon 1 takes 44.85 off and leaves 254.15 to pay, so the price before the coupon is
        // 299.00 (254.15 + 44.85).
        chooseCoupon(confirm, 1);
        assertNotNull(findText(page, "-¥ 44.85"));
        assertNotNull(findText(page, "254.15"));
        // the reloaded list closes a picker opened before it came: tap again, as a user would
        idleUntil("addresses", () -> {
            // Opens the picker by tapping the address row whenever none is showing, and repeats
            // until the picker lists both addresses.
            if (popup() == null || !popup().isShowing()) page.findViewById(R.id.ll_order_add).performClick();
            return ((RecyclerView) popup().getContentView().findViewById(R.id.locationList)).getChildCount() == 2;
        });
        RecyclerView addresses = popup().getContentView().findViewById(R.id.locationList);
        // Child 1 is the second address, 李四's; the next line checks that the page took it.
        addresses.getChildAt(1).findViewById(R.id.addressItem).performClick();
        assertNotNull(findText(page, "收货地址：上海市浦东新区世纪大道2号"));

        page.findViewById(R.id.tv_pay_for).performClick();
        // The pay tap starts the payment page, and follow() runs it.
        PaymentActivity pay = follow(PaymentActivity.class);
        assertEquals("254.15", pay.getIntent().getStringExtra("tvPayNum"));
        // The server's record of the order matches what the payment page got: the same number,
        // still created, 254.15 to pay, the chosen coupon and the chosen address.
        MineApi.Order order = account().orders.get(0);
        assertEquals(order.sn, pay.getIntent().getStringExtra("sn"));
        assertEquals("created", order.status);
        assertEquals(254.15, order.pay, 1e-9);
        assertTrue(order.coupon.code.startsWith("COURSE85"));
        assertEquals("李四", order.address.name);
    }

    @Test
    public void payingByAlipayStaysUnpaid() {
        logIn();
        // No result status is set before paying, and the test expects Alipay's answer to end in
        // the failure toast.
        payByAlipay(paymentFor("course", "103", "49.00"));
        idleUntil("alipay answer", () -> ShadowToast.showedToast("支付失败"));
        // A failed payment starts no screen.
        assertNull(nextStarted());
        assertEquals("created", account().orders.get(0).status);
        // No payment report reached the server for the order either.
        assertNull(account().orders.get(0).lastReport);
    }

    @Test
    public void alipaySucceedsWhenTheTestSaysSoAndThePaidPageFollows() {
        logIn();
        // The status the next Alipay answer carries; with it, the test expects the paid page.
        PayTask.setNextResultStatus("9000");
        Intent intent = paymentFor("course", "103", "49.00");
        payByAlipay(intent);
        PaySucceedActivity done = follow(PaySucceedActivity.class);
        // The paid page gets the order id from the payment page. The defaults 0 and -1 differ, so
        // a missing extra on either side fails the check.
        assertEquals(intent.getIntExtra("payid", 0), done.getIntent().getIntExtra("payid", -1));
        assertEquals("paid", account().orders.get(0).status);
        // The bought course is recorded on the account under type:id.
        assertTrue(account().bought.contains("course:103"));
        done.findViewById(R.id.iv_return_whiter).performClick();
        assertTrue(done.isFinishing());
    }

    /** Taps 立即支付 and waits until WXPayUtils has handed the request to WeChat's SDK. */
    private static void payByWeChat(PaymentActivity pay) {
        // Keeps the flag object held before the tap. The wait ends when GlobalApplication holds a
        // different object, which the test takes as the sign that the request has gone out.
        AtomicBoolean before = GlobalApplication.getInstance().isCoinRecharging;
        pay.findViewById(R.id.immediatePayment).performClick();
        idleUntil("the request to WeChat", () -> GlobalApplication.getInstance().isCoinRecharging != before);
    }

    /** Plays WeChat, which isn't on this phone: its pay answer, sent with the SDK's own channel to WXPayEntryActivity. */
    private void weChatAnswers(int errCode) {
        // The answer WeChat would send back, carrying only the error code the test chose.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addressed to this app's WXPayEntryActivity, the screen that takes WeChat's pay answers.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = new Bundle();
        // Writes the response's fields into the bundle that the channel carries.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Sends from a context that reports WeChat's package name, so the message arrives as if
        // WeChat sent it; send must return true.
        assertTrue(MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        // The entry screen handles the answer and finishes itself straight away.
        assertTrue(launchStarted(WXPayEntryActivity.class).isFinishing());
    }

    @Test
    public void weChatPayStaysUnpaidOnACancelAndOpensThePaidPageOnSuccess() {
        logIn();
        Intent intent = paymentFor("course", "103", "49.00");
        PaymentActivity pay = launch(PaymentActivity.class, intent);
        idleUntil("gold balance", () -> findText(pay, "（剩余100金币）") != null);
        ((CheckBox) pay.findViewById(R.id.changeWxpay)).setChecked(true);

        payByWeChat(pay);
        // Code -2 plays the cancel from the test's name.
        weChatAnswers(-2);
        idleUntil("the cancel", () -> ShadowToast.showedToast("支付失败"));
        assertNull(nextStarted());
        assertEquals("created", account().orders.get(0).status);

        // The same payment page pays again after the cancel; this time code 0 is expected to lead
        // to the paid page.
        payByWeChat(pay);
        weChatAnswers(0);
        PaySucceedActivity done = follow(PaySucceedActivity.class);
        assertEquals(intent.getIntExtra("payid", 0), done.getIntent().getIntExtra("payid", -1));
        assertEquals("paid", account().orders.get(0).status);
        // The app also reported the WeChat success to the server.
        assertEquals("success wxpay", account().orders.get(0).lastReport);
    }

    @Test
    public void goldCoinsAreRefusedForAShortBalance() {
        logIn();
        // the page offers no coins when the balance is short of the price
        account().coins = 10;
        PaymentActivity shortPage = launch(PaymentActivity.class, paymentFor("course", "103", "49.00"));
        idleUntil("balance", () -> findText(shortPage, "（剩余10金币，不足以支付）") != null);
        assertEquals(View.GONE, shortPage.findViewById(R.id.changeGoldpay).getVisibility());
        assertEquals(View.VISIBLE, shortPage.findViewById(R.id.tv_topup).getVisibility());

        // offered while 100 coins cover 49, but spent elsewhere before the tap: the server refuses
        account().coins = 100;
        PaymentActivity pay = launch(PaymentActivity.class, paymentFor("course", "103", "49.00"));
        idleUntil("balance", () -> findText(pay, "（剩余100金币）") != null);
        // The balance drops after the page has loaded, so the page still offers coins and only the
        // server can refuse.
        account().coins = 10;
        ((CheckBox) pay.findViewById(R.id.changeGoldpay)).setChecked(true);
        pay.findViewById(R.id.immediatePayment).performClick();
        idleUntil("refusal", () -> ShadowToast.showedToast("金币余额不足"));
        assertNull(nextStarted());
        assertEquals("created", account().orders.get(1).status);
        // The refused payment took no coins; the balance is still 10.
        assertEquals(10, account().coins, 1e-9);
    }

    @Test
    public void aCouponCoveringThePricePaysAtOnceAndOpensThePaidPage() {
        logIn();
        ActivityController<ConfirmOrderActivity> confirm = open(ConfirmOrderActivity.class,
                new Intent().putExtra("confirm_goodsid", "502").putExtra("confrim_type", "paper"));
        idleUntil("order", () -> findText(confirm.get(), "2张可用") != null);
        // Coupon 0 covers the whole price, so the amount left to pay reads 0.
        chooseCoupon(confirm, 0);
        assertEquals("0", ((TextView) confirm.get().findViewById(R.id.tv_pay_num)).getText().toString());
        // With nothing to pay, the pay tap goes straight to the paid page and no payment page
        // opens.
        confirm.get().findViewById(R.id.tv_pay_for).performClick();
        PaySucceedActivity done = follow(PaySucceedActivity.class);
        assertEquals("paid", account().orders.get(0).status);
        // The coins are untouched at 100.
        assertEquals(100, account().coins, 1e-9);
        done.findViewById(R.id.myIndent).performClick();
        idleFor(100);
        // The paid page's order link closes the confirm page behind it too.
        assertTrue(confirm.get().isFinishing());
    }

    @Test
    public void aCoinTopUpFromThePaymentPageDoesNotPayTheOrder() {
        logIn();
        account().coins = 10;
        PaymentActivity pay = launch(PaymentActivity.class, paymentFor("course", "103", "49.00"));
        idleUntil("balance", () -> findText(pay, "（剩余10金币，不足以支付）") != null);
        pay.findViewById(R.id.tv_topup).performClick();
        GoldCoinChargeActivity charge = follow(GoldCoinChargeActivity.class);
        charge.findViewById(R.id.brn_user_gold_coin_charge).performClick();
        // Set just before Alipay is chosen in the charge dialog, so that the top-up payment is the
        // one that succeeds.
        PayTask.setNextResultStatus("9000");
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_user_gold_coin_Alipay).performClick();
        idleUntil("top-up", () -> account().coins > 10);
        idleRealTime(1000);                                    // any other answer
        // The top-up did not pay the open order: it is still created and no screen was started.
        assertEquals("created", account().orders.get(0).status);
        assertNull(nextStarted());
    }
}
