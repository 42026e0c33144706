/*
 * Drives the login and register screens end to end against the server held in server, typing into
 * fields and tapping views as a user would. Every test starts from LoginActivity through
 * openLogin. The helpers chain: requestCode types a phone, taps the get-code button and polls
 * until the server has recorded an SMS code, which the test then types back; waitForMain polls
 * until a token is stored and then expects MainActivity. Results are checked on the device
 * (AccountManage, toasts, started screens) and in the server's state. UMShareAPI's test account is
 * set through a static call, so it is cleared after every test.
 */
package com.dorronix.manmachine.ui.login;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronix.manmachine.AppTestCase;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.UserBean;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.ui.MainActivity;
import com.dorronix.manmachine.ui.register.RegisterActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {
    /**
     * A phone the tests register from scratch, so it must not already be one of the server's
     * users.
     */
    private static final String NEW_PHONE = "13900000001";
    /**
     * The server's existing user: its password is 123456, and in anEmptyPhoneFieldSendsNothing it
     * is the only user.
     */
    private static final String SEEDED = "13800000000";

    @After
    public void resetUmeng() {
        // Set through a static call in the third-party test, so without this it would carry into
        // the next test.
        UMShareAPI.setTestAccount(null);
    }

    private LoginActivity openLogin() {
        IntentEvenManager.intentLoginActicity(App.getContext(), "", false);
        return launchStarted(LoginActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        // Works for the EditText fields and the buttons alike, as both are TextViews.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets the main looper run, as ButterKnife takes one tap per looper turn. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idleFor(0);
    }

    /** Types the phone, taps the get-code button and returns the code the server sent. */
    private String requestCode(Activity a, int phoneField, int codeButton, String phone) {
        type(a, phoneField, phone);
        click(a, codeButton);
        // Polls rather than waiting a fixed time, because the code reaches the server only after
        // the request has run.
        idleUntil("SMS code", () -> server.lastCode(phone) != null);
        return server.lastCode(phone);
    }

    private void waitForToast(String text) {
        idleUntil("toast " + text, () -> ShadowToast.showedToast(text));
    }

    private void waitForMain() {
        // An empty token means nobody is logged in, as the failure tests assert, so a non-empty
        // one marks a finished login; only then is MainActivity expected to have started.
        idleUntil("main screen", () -> !AccountManage.getToken().isEmpty());
        launchStarted(MainActivity.class);
    }

    @Test
    public void registerThenLogInByPassword() {
        // Saved before registering; the last assertion finds it on the server as the user's
        // subjectid.
        SharedPreferencesUtil.getNewIntance().saveString("categoryid", "11");
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        RegisterActivity register = launchStarted(RegisterActivity.class);
        // RegisterActivity serves both registering and resetting the password; the button label
        // shows the mode, 注册 here and 确定 in the reset test.
        assertEquals("注册", text(register, R.id.btn_register));
        type(register, R.id.et_login_input_code,
                requestCode(register, R.id.et_register_input_phone, R.id.btn_register_code, NEW_PHONE));
        type(register, R.id.et_register_input_password, "secret1");
        click(register, R.id.btn_register);
        waitForMain();
        UserBean row = AccountManage.getUserBean(AccountManage.getUerId());
        assertEquals(NEW_PHONE, row.verifiedMobile);
        assertEquals(4, AccountManage.getStartAppDBVersions());

        AccountManage.doLogout();
        // Logging out is expected to start LoginActivity again.
        LoginActivity again = launchStarted(LoginActivity.class);
        // Switches the screen from code login to password login before the password field is
        // filled.
        click(again, R.id.tv_login_password);
        type(again, R.id.et_login_input_phone, NEW_PHONE);
        type(again, R.id.et_login_input_password, "secret1");
        click(again, R.id.btn_login);
        waitForMain();
        assertEquals(row.id, AccountManage.getUerId());
        // The token the device holds must map, on the server, to the same user registered above.
        assertEquals(row.id, server.state().tokens.get(AccountManage.getToken()).user.id);
        assertEquals("11", server.state().users.get(NEW_PHONE).subjectid);
    }

    @Test
    public void logInBySmsCode() {
        LoginActivity login = openLogin();
        type(login, R.id.et_login_input_code, requestCode(login, R.id.et_login_input_phone, R.id.btn_login_code, SEEDED));
        // The get-code label ends in s only while its countdown runs, so this shows the app took
        // the send as done before logging in.
        idleUntil("the countdown", () -> text(login, R.id.btn_login_code).endsWith("s"));
        click(login, R.id.btn_login);
        waitForMain();
        assertEquals(SEEDED, AccountManage.getPhone());
    }

    @Test
    public void resetThePasswordThenLogInWithTheNewOne() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_modifyPassword);
        RegisterActivity reset = launchStarted(RegisterActivity.class);
        assertEquals("确定", text(reset, R.id.btn_register));
        type(reset, R.id.et_login_input_code,
                requestCode(reset, R.id.et_register_input_phone, R.id.btn_register_code, SEEDED));
        type(reset, R.id.et_register_input_password, "newpass");
        click(reset, R.id.btn_register);
        waitForMain();
        assertEquals("newpass", server.state().users.get(SEEDED).password);
        assertEquals(server.state().users.get(SEEDED).id, AccountManage.getUerId());
    }

    @Test
    public void aWrongCodeOrPasswordLogsNobodyIn() {
        LoginActivity login = openLogin();
        String code = requestCode(login, R.id.et_login_input_phone, R.id.btn_login_code, SEEDED);
        // Picks a code that cannot match: if the server sent 000000 the test types 111111,
        // otherwise 000000.
        type(login, R.id.et_login_input_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        waitForToast("验证码错误或已过期");

        // Same screen, now in password mode; the phone field still holds SEEDED from the code
        // request.
        click(login, R.id.tv_login_password);
        type(login, R.id.et_login_input_password, "wrong");
        click(login, R.id.btn_login);
        waitForToast("手机号或密码错误");
        assertEquals("", AccountManage.getToken());
        // nextStarted gives null, so neither failed attempt started another screen.
        assertNull(nextStarted());
    }

    @Test
    public void anEmptyPhoneFieldSendsNothing() {
        LoginActivity login = openLogin();
        // With the phone field empty the get-code button is disabled; a single digit enables it,
        // so the button does not check the length.
        assertFalse(login.findViewById(R.id.btn_login_code).isEnabled());
        type(login, R.id.et_login_input_phone, "1");
        assertTrue(login.findViewById(R.id.btn_login_code).isEnabled());
        type(login, R.id.et_login_input_phone, "");
        type(login, R.id.et_login_input_code, "123456");
        click(login, R.id.btn_login);
        // Checked without idling: the empty phone is rejected before any request is made.
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));

        click(login, R.id.tv_register);
        RegisterActivity register = launchStarted(RegisterActivity.class);
        // Clears the toast from the login screen, which would otherwise satisfy the check below on
        // its own.
        ShadowToast.reset();
        type(register, R.id.et_login_input_code, "123456");
        type(register, R.id.et_register_input_password, "secret1");
        click(register, R.id.btn_register);
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        // No code was ever requested, and no user was added beyond the seeded one.
        assertTrue(server.state().codes.isEmpty());
        assertEquals(1, server.state().users.size());
    }

    @Test
    public void aPhoneAlreadyRegisteredIsRefused() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        RegisterActivity register = launchStarted(RegisterActivity.class);
        // requestCode returns only once the server holds a code, so a code is sent even for a
        // registered phone; the refusal comes at registering.
        type(register, R.id.et_login_input_code,
                requestCode(register, R.id.et_register_input_phone, R.id.btn_register_code, SEEDED));
        type(register, R.id.et_register_input_password, "other");
        click(register, R.id.btn_register);
        waitForToast("该手机号已注册");
        // The seeded password is unchanged, and the register screen stays open.
        assertEquals("123456", server.state().users.get(SEEDED).password);
        assertEquals("", AccountManage.getToken());
        assertFalse(register.isFinishing());
    }

    @Test
    public void thirdPartyLoginFailsWithoutTheAppAndAsksAnUnboundAccountForAPhone() {
        LoginActivity login = openLogin();
        // Neither app is present, so both taps fail. getLatestDialog must be non-null below, so
        // these taps showed a dialog, and it has to be closed again.
        click(login, R.id.iv_login_wechat);
        click(login, R.id.iv_login_qq);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", AccountManage.getToken());

        // From here a QQ login returns this account, which the server has not bound to a phone.
        UMShareAPI.setTestAccount("qq-unknown");
        click(login, R.id.iv_login_qq);
        waitForToast("请先绑定手机号");
        assertEquals("", AccountManage.getToken());
    }

    @Test
    public void theAgreementLinkOpensTheUserAgreement() {
        click(openLogin(), R.id.tv_login_agreement);
        UserAgreementActivity page = launchStarted(UserAgreementActivity.class);
        assertNotNull(findText(page, "用户协议"));
        // The page must load the server's user agreement path.
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().endsWith("/share/userprotocol"));
    }
}
