/*
 * Launches the splash as the launcher would and checks where each start leads. A first start
 * reports the device and opens the exam choice. A returning user without a token goes to login. A
 * logged-in user reaches the main screen, whose tabs switch fragments. Each case sets the stored
 * state through AccountManage, SharedPreferencesUtil or logIn before the splash runs.
 */
package com.dorronix.manmachine.ui;

import android.content.Intent;

import com.dorronix.manmachine.AppTestCase;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.ui.imitate.ImitateFragment;
import com.dorronix.manmachine.ui.stu.StuFragment;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.ui.login.LoginActivity;
import com.dorronix.manmachine.ui.splash.SplashActivity;
import com.dorronix.manmachine.ui.subject.ExaminationChooseActivity_copy;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    private SplashActivity launchSplash() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = launch(SplashActivity.class, intent);
        // Idles 3000 ms so the splash has done its work and started the next screen before the
        // test looks.
        idleFor(3000);
        return splash;
    }

    @Test
    public void aFirstStartReportsTheDeviceAndOpensTheExamChoice() {
        SplashActivity splash = launchSplash();
        assertTrue(splash.isFinishing());

        ExaminationChooseActivity_copy choose = launchStarted(ExaminationChooseActivity_copy.class);
        idleUntil("subjects", () -> findText(choose, "执业药师") != null);

        assertNotNull(findText(choose, "医学类"));
        assertNotNull(findText(choose, "初级会计"));
        // The device is reported once to the server.
        assertEquals(1, server.state().devices.size());
        assertTrue(AccountManage.isFirstStartApp());
    }

    @Test
    public void aReturningUserWithoutTokenIsSentToLogin() {
        // Marks the app as started before and saves category 11, so the missing token is what
        // sends the user to login.
        AccountManage.saveFirstStartApp();
        SharedPreferencesUtil.getNewIntance().saveString("categoryid", "11");

        launchSplash();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aUserWithTokenAndDbVersion4GoesToTheMainScreen() {
        logIn();

        launchSplash();
        MainActivity main = launchStarted(MainActivity.class);

        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_stu") instanceof StuFragment);
        // The exam tab is opened before the mine tab, so both fragments exist by tag and the mine
        // fragment is the visible one.
        main.findViewById(R.id.tv_main_tab_exam).performClick();
        main.findViewById(R.id.tv_main_tab_mine).performClick();
        idleFor(100);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_exam") instanceof ImitateFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_mine").isVisible());
    }
}
