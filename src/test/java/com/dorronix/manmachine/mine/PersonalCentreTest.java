/*
 * Robolectric tests for the personal centre: the mine tab's figures and QR code, editing the
 * nickname and phone, changing the password, managing addresses, sending feedback and logging out.
 * Each test logs in, drives screens by clicking and typing into views, and then checks both the UI
 * and the stub server's stored user or account. The user is looked up by the id that AccountManage
 * holds. The address test keeps its list activity in a controller field, so it can resume the
 * activity to reload the list and destroy it after the test.
 */
package com.dorronix.manmachine.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorronix.manmachine.AppTestCase;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.ui.MainActivity;
import com.dorronix.manmachine.ui.login.LoginActivity;
import com.dorronix.manmachine.ui.mine.MyTwoBarCodesActivity;
import com.dorronix.manmachine.ui.mine.SettingAtivity;
import com.dorronix.manmachine.ui.mine.UserFeedbackActivity;
import com.dorronix.manmachine.ui.mine.personnal.AddressActivity;
import com.dorronix.manmachine.ui.mine.personnal.AddressDetailsActivity;
import com.dorronix.manmachine.ui.mine.personnal.ChangeInformationActivity;
import com.dorronix.manmachine.ui.mine.personnal.ChangePassWordActivity;
import com.dorronix.manmachine.ui.mine.personnal.PersonalInformationActicity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import stubserver.MineApi;
import stubserver.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PersonalCentreTest extends AppTestCase {

    private State.User user() {
        // Reads the current user from the server state by the stored id, so assertions see the
        // changes the screens made.
        return server.state().userById(AccountManage.getUerId());
    }

    /**
     * Logs in, opens MainActivity, switches to the mine tab, and waits until the phone field shows
     * the expected value as the sign that the centre has loaded.
     */
    private MainActivity openMine() {
        logIn();
        IntentEvenManager.intentMainActicity(RuntimeEnvironment.getApplication());
        MainActivity main = launchStarted(MainActivity.class);
        click(main, R.id.tv_main_tab_mine);
        idleUntil("the centre", () -> "400-000-0000".contentEquals(text(main, R.id.tv_mine_phone)));
        return main;
    }

    /**
     * Returns an empty string when the view is absent, so polled conditions don't throw. Callers
     * call toString before equality checks because TextView text is a CharSequence.
     */
    private static CharSequence text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without idling the looper; the click that follows does the idling.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void idleUntilToast(String toast) {
        idleUntil("toast " + toast, () -> ShadowToast.showedToast(toast));
    }

    /** Clicks the right or left button of the MyAlertDialog shown last. */
    private static void confirmDialog(int button) {
        // Unlike click, this does not idle the main looper, so callers that need the posted work
        // done wait with idleUntil.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void theCentreShowsTheServersFigures() {
        // The figures come from the seeded server account. The invite code is 100000 plus the user
        // id, so user 7 shows 100007. The QR image is awaited until the ImageView holds a
        // BitmapDrawable.
        MainActivity main = openMine();
        assertEquals("测试用户", text(main, R.id.tv_mine_personal_name).toString());
        assertEquals("100", text(main, R.id.tv_mine_wallet).toString());
        assertEquals("3", text(main, R.id.tv_mine_Coupons).toString());
        click(main, R.id.iv_mine_personal_code);
        MyTwoBarCodesActivity codes = launchStarted(MyTwoBarCodesActivity.class);
        ImageView code = codes.findViewById(R.id.iv_two_code);
        idleUntil("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        assertEquals("邀请码：" + (100000 + user().id), text(codes, R.id.tv_two_code_invite).toString());
    }

    @Test
    public void changeTheNicknameAndSeeItBack() {
        MainActivity main = openMine();
        click(main, R.id.rl_mine_personal);
        PersonalInformationActicity personal = launchStarted(PersonalInformationActicity.class);
        click(personal, R.id.rl_personal_name);
        ChangeInformationActivity change = launchStarted(ChangeInformationActivity.class);
        type(change, R.id.et_change_personal_name, "新昵称");
        click(change, R.id.btnn_change_personal_submit);
        // Submitting the nickname finishes the change screen, and reopening the personal screen
        // shows the new name.
        idleUntil("saved", change::isFinishing);
        click(main, R.id.rl_mine_personal);
        assertEquals("新昵称", text(launchStarted(PersonalInformationActicity.class), R.id.tv_personal_name).toString());
    }

    @Test
    public void changeThePhoneOnlyWithTheRightSmsCode() {
        logIn();
        IntentEvenManager.intentChangeInformationActivity(RuntimeEnvironment.getApplication(), 1);
        ChangeInformationActivity change = launchStarted(ChangeInformationActivity.class);
        type(change, R.id.et_change_personal_phone, "13911112222");
        click(change, R.id.btn_change_personal_code);
        idleUntilToast("发送成功");
        String code = server.lastCode("13911112222");
        // Types a code that is sure to differ from the issued one: 111111 if the server sent
        // 000000, otherwise 000000.
        type(change, R.id.et_change_personal_code, code.equals("000000") ? "111111" : "000000");
        click(change, R.id.btnn_change_personal_submit);
        idleUntilToast("验证码错误或已过期");
        // The wrong code leaves the stored phone unchanged. A newly issued code is then typed,
        // accepted, and the screen finishes.
        assertEquals("13800000000", user().phone);
        server.state().issueCode("13911112222");
        type(change, R.id.et_change_personal_code, server.lastCode("13911112222"));
        click(change, R.id.btnn_change_personal_submit);
        idleUntil("changed", change::isFinishing);
        assertEquals("13911112222", user().phone);
    }

    @Test
    public void theNewPasswordMustBeTypedTwiceAfterTheRightOldOneAndThenLogsIn() {
        logIn();
        IntentEvenManager.intentChangePassWordActivity(RuntimeEnvironment.getApplication());
        ChangePassWordActivity change = launchStarted(ChangePassWordActivity.class);
        type(change, R.id.et_change_password_original_password, "000000");
        type(change, R.id.et_change_password_new_password, "654321");
        type(change, R.id.et_change_password_affirm_password, "654322");
        // The confirmation differs from the new password. The toast is asserted right after the
        // click with no wait, so this check runs without a server reply.
        click(change, R.id.btn_change_password_submit);
        assertTrue(ShadowToast.showedToast("两次输入的新密码不一致"));
        type(change, R.id.et_change_password_affirm_password, "654321");
        click(change, R.id.btn_change_password_submit);
        // The old password 000000 is wrong, so the server refuses and the stored password stays
        // 123456.
        idleUntilToast("原密码错误");
        assertEquals("123456", user().password);
        type(change, R.id.et_change_password_original_password, "123456");
        click(change, R.id.btn_change_password_submit);
        idleUntilToast("修改成功");

        // Logs in again with the new password through the password form. Success finishes
        // LoginActivity and starts MainActivity.
        IntentEvenManager.intentLoginActicity(RuntimeEnvironment.getApplication(), "", false);
        LoginActivity login = launchStarted(LoginActivity.class);
        click(login, R.id.tv_login_password);
        type(login, R.id.et_login_input_phone, "13800000000");
        type(login, R.id.et_login_input_password, "654321");
        click(login, R.id.btn_login);
        idleUntil("main", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void addTwoAddressesEachWithAllFieldsMakeTheSecondDefaultAndDeleteTheFirst() {
        logIn();
        IntentEvenManager.intentAddressActivity(RuntimeEnvironment.getApplication());
        // Builds the list activity from the intent just started and keeps its controller.
        // addAddress and the edit step can then pause and resume it to reload the list, and
        // destroyList can tear it down.
        listController = Robolectric.buildActivity(AddressActivity.class, nextStarted()).setup();
        AddressActivity list = listController.get();
        RecyclerView rows = list.findViewById(R.id.address_mRecyclerView);
        addAddress(list, "张三", "东城区一号");
        addAddress(list, "李四", "东城区二号");
        List<MineApi.Address> saved = MineApi.account(server.state(), user()).addresses;
        assertEquals(2, saved.size());

        idleUntil("two rows", () -> rows.getChildCount() == 2);
        // Opens the second address for editing and toggles it to default.
        rows.getChildAt(1).findViewById(R.id.rl_address_compile).performClick();
        AddressDetailsActivity edit = launchStarted(AddressDetailsActivity.class);
        click(edit, R.id.rl_address_details_toggle_button);
        click(edit, R.id.btnn_address_details_submit);
        idleUntil("edited", edit::isFinishing);
        // Resuming reloads the list. The default address now sorts first with its default label,
        // and the other row hides the label. The stored user address becomes the region text
        // followed by the detail line.
        listController.pause().resume();
        idleUntil("the default first", () -> findText(rows.getChildAt(0), "李四") != null);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_address_default).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_address_default).getVisibility());
        assertEquals("北京市北京市东城区东城区二号", AccountManage.getUserBean(AccountManage.getUerId()).address);

        // Deletes the non-default row after confirming with the right button, leaving only the
        // second address on the server.
        rows.getChildAt(1).findViewById(R.id.rl_address_del).performClick();
        confirmDialog(R.id.tvDialogRight);
        idleUntil("one left", () -> saved.size() == 1 && rows.getChildCount() == 1);
        assertEquals("李四", saved.get(0).name);
    }

    private ActivityController<AddressActivity> listController;

    @After
    public void destroyList() {
        // Only the address test builds the controller, so other tests skip the teardown.
        if (listController != null) listController.pause().stop().destroy();
    }

    private void addAddress(AddressActivity list, String name, String detail) {
        // The first submit has no region and must be refused with a toast. The test then opens the
        // region picker, waits until a new dialog replaces the previous latest one, and accepts
        // its default choice, which fills the region field. Only then does submit finish the
        // screen, and resuming the list reloads it.
        click(list, R.id.btn_address_add);
        AddressDetailsActivity add = launchStarted(AddressDetailsActivity.class);
        type(add, R.id.et_address_details_name, name);
        type(add, R.id.et_change_personal_phone, "13900000000");
        type(add, R.id.ed_address_details_location_tetail, detail);
        click(add, R.id.btnn_address_details_submit);
        assertTrue(ShadowToast.showedToast("请选择所在地区"));
        Dialog before = ShadowDialog.getLatestDialog();
        click(add, R.id.tv_address_details_select);
        idleUntil("the picker", () -> ShadowDialog.getLatestDialog() != before);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市北京市东城区", text(add, R.id.tv_address_details_location).toString());
        click(add, R.id.btnn_address_details_submit);
        idleUntil("added", add::isFinishing);
        listController.pause().resume();
    }

    @Test
    public void sendFeedbackWithAnImage() {
        logIn();
        IntentEvenManager.intentUserFeedbackActivity(RuntimeEnvironment.getApplication());
        UserFeedbackActivity feedback = launchStarted(UserFeedbackActivity.class);
        // Chooses the problem type that the server stores as 2, then types the content and contact
        // details.
        click(feedback, R.id.tv_function_problem);
        type(feedback, R.id.et_feedback_input_content, "题目解析看不清");
        type(feedback, R.id.et_feedback_contact_information, "13900000000");
        click(feedback, R.id.rl_feedback_photo);
        // Answers the image picker's request with a content URI whose stream is registered as
        // three bytes. The server must receive exactly those bytes.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        click(feedback, R.id.btn_feedback_submit);
        idleUntil("sent", feedback::isFinishing);
        Map<String, Object> sent = MineApi.account(server.state(), user()).feedbacks.get(0);
        assertEquals("2", sent.get("type"));
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) sent.get("image"));
    }

    @Test
    public void logOutFromSettingsClearsTheStoredUser() {
        MainActivity main = openMine();
        click(main, R.id.rl_mine_setting);
        SettingAtivity setting = launchStarted(SettingAtivity.class);
        click(setting, R.id.rl_setting_log_out);
        // Here the left button confirms the logout. The cleared id and token and the start of
        // LoginActivity are checked right after the click, with no wait.
        confirmDialog(R.id.tvDialogLeft);
        assertEquals(0, AccountManage.getUerId());
        assertEquals("", AccountManage.getToken());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
