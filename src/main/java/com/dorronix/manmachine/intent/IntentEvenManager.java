/*
 * Starts app screens from any Context. Each method builds an explicit Intent for one activity
 * class, or delegates to an overload that does, adds that screen's extras under fixed string keys,
 * sets FLAG_ACTIVITY_NEW_TASK and calls startActivity on the given context. The flag lets callers
 * pass a non-Activity context, as AccountManage.doLogout does with the application context.
 * setFlags replaces any flags already on the intent rather than adding to them. A receiving
 * activity must read its extras under the same keys and types used here.
 */
package com.dorronix.manmachine.intent;

import android.content.Context;
import android.content.Intent;

import com.dorronix.manmachine.model.bean.AddressBean;
import com.dorronix.manmachine.ui.MainActivity;
import com.dorronix.manmachine.ui.course.buy.PaymentActivity;
import com.dorronix.manmachine.ui.login.LoginActivity;
import com.dorronix.manmachine.ui.login.UserAgreementActivity;
import com.dorronix.manmachine.ui.mine.BuyCourseActivity;
import com.dorronix.manmachine.ui.mine.GoldCoinChargeActivity;
import com.dorronix.manmachine.ui.mine.GoldCoinRecordActivity;
import com.dorronix.manmachine.ui.mine.MessageSettingActivity;
import com.dorronix.manmachine.ui.mine.MineCollectActivity;
import com.dorronix.manmachine.ui.mine.MineCollectSectionActivity;
import com.dorronix.manmachine.ui.mine.MineCouponActivity;
import com.dorronix.manmachine.ui.mine.MineOrderFormActivity;
import com.dorronix.manmachine.ui.mine.MyTwoBarCodesActivity;
import com.dorronix.manmachine.ui.mine.OrderFormDetailsActivity;
import com.dorronix.manmachine.ui.mine.SettingAtivity;
import com.dorronix.manmachine.ui.mine.UserFeedbackActivity;
import com.dorronix.manmachine.ui.mine.personnal.AddressActivity;
import com.dorronix.manmachine.ui.mine.personnal.AddressDetailsActivity;
import com.dorronix.manmachine.ui.mine.personnal.ChangeInformationActivity;
import com.dorronix.manmachine.ui.mine.personnal.ChangePassWordActivity;
import com.dorronix.manmachine.ui.mine.personnal.PersonalInformationActicity;
import com.dorronix.manmachine.ui.register.RegisterActivity;
import com.dorronix.manmachine.ui.subject.ExaminationChooseActivity_copy;
import com.dorronix.manmachine.ui.subject.LearningDiagnosisActivity;
import com.dorronix.manmachine.ui.subject.LearningTherapyActivity;

public class IntentEvenManager {


    //习题选择页
    public static void intentExaminationChooseActivity(Context context) {
        Intent intent = new Intent(context, ExaminationChooseActivity_copy.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //学情诊断
    public static void intentLearningDiagnosisActivity(Context context, String visitorCode, String paperId) {
        // The key is "paperid" in lower case while the parameter is paperId, so the receiver must
        // read "paperid".
        Intent intent = new Intent(context, LearningDiagnosisActivity.class);
        intent.putExtra("visitorCode", visitorCode);
        intent.putExtra("paperid", paperId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //学习辅导针对性练习
    public static void intentLearningTherapyActivity(Context context, String visitorCode) {
        // Passes only visitorCode, under the same key that the diagnosis, register and login
        // screens use.
        Intent intent = new Intent(context, LearningTherapyActivity.class);
        intent.putExtra("visitorCode", visitorCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //用户协议
    public static void intentUserAgreementActivity(Context context) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * NEW_TASK alone does not clear the existing back stack, so activities already open stay
     * beneath the main screen.
     */
    public static void intentMainActicity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * intent_state is stored as an int and isLearningTharepy as a boolean, so the receiver needs
     * getIntExtra and getBooleanExtra with its own defaults for a missing key.
     */
    public static void intentRegisterActicity(Context context, int intent_state, boolean isLearningTharepy, String visitorCode) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("isLearningTharepy", isLearningTharepy);
        intent.putExtra("visitorCode", visitorCode);
        intent.putExtra("intent_state", intent_state);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the same isLearningTharepy and visitorCode keys as the register screen. Logout calls
     * this with an empty code and false.
     */
    public static void intentLoginActicity(Context context,String visitorCode,boolean isLearningTharepy) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isLearningTharepy", isLearningTharepy);
        intent.putExtra("visitorCode", visitorCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //个人信息
    public static void intentPersonalInformationActicity(Context context) {
        Intent intent = new Intent(context, PersonalInformationActicity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //课程订单
    public static void intentBuyCourseActivity(Context context) {
        Intent intent = new Intent(context, BuyCourseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //我的订单
    public static void intentMineOrderFormActivity(Context context) {
        // Takes no extras, unlike the order detail screen further down, which needs an order id.
        Intent intent = new Intent(context, MineOrderFormActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //充值中心
    public static void intentGoldRechargeActivity(Context context) {
        Intent intent = new Intent(context, GoldCoinChargeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //我的收藏
    public static void intentMineCollectActivity(Context context) {
        Intent intent = new Intent(context, MineCollectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //我的优惠券
    public static void intentMineCouponActivity(Context context) {
        Intent intent = new Intent(context, MineCouponActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //我要反馈
    public static void intentUserFeedbackActivity(Context context) {
        Intent intent = new Intent(context, UserFeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    //更改信息
    public static void intentChangeInformationActivity(Context context, int change_code) {
        // change_code is stored as an int, so the receiving screen must read it with getIntExtra.
        Intent intent = new Intent(context, ChangeInformationActivity.class);
        intent.putExtra("change_code", change_code);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void intentChangePassWordActivity(Context context) {
        Intent intent = new Intent(context, ChangePassWordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
//管理地址
    public static void intentAddressActivity(Context context) {
        // The address list takes no extras; adding and editing go through the two overloads below.
        Intent intent = new Intent(context, AddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
     //添加地址
    public static void intentAddressDetailsActivity(Context context) {
        // Add case: delegates with a null bean, so the detail screen finds a null addressBean
        // extra.
        intentAddressDetailsActivity(context,null);
    }
    //地址信息修改
    public static void intentAddressDetailsActivity(Context context, AddressBean bean) {
        Intent intent = new Intent(context, AddressDetailsActivity.class);
        // putExtra accepts only types a Bundle can store, so AddressBean's type decides which
        // overload is chosen here.
        intent.putExtra("addressBean",bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * This screen and the next three take no extras and differ only in the activity class.
     */
    public static void intentGoldCoinRecordActivity(Context context) {
        Intent intent = new Intent(context, GoldCoinRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void intentSettingAtivity(Context context) {
        Intent intent = new Intent(context, SettingAtivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void intentMessageSettingActivity(Context context) {
        Intent intent = new Intent(context, MessageSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void intentMyTwoBarCodesActivity(Context context) {
        Intent intent = new Intent(context, MyTwoBarCodesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void intentOrderFormDetailsActivity(Context context,int orderFormDetailsId) {
        Intent intent = new Intent(context, OrderFormDetailsActivity.class);
        // The id goes in under "order_form_id", not the parameter's name, and is stored as an int.
        intent.putExtra("order_form_id",orderFormDetailsId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * sn and tvPayNum go in as strings and payid as an int, each under its parameter's name.
     */
    public static void intentPaymentActivity(Context context,String sn ,String tvPayNum,int payid) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("sn",sn);
        intent.putExtra("tvPayNum",tvPayNum);
        intent.putExtra("payid",payid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The parameter is typed Context, so any context works here. title and chapterid are string
     * extras.
     */
    public static void intentMineCollectSectionActivity(Context activity, String title,String chapterid) {
        Intent intent = new Intent(activity, MineCollectSectionActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("chapterid",chapterid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
