/*
 * Tests the Retrofit client against the stub server. A plain request returns the seeded
 * examination types, and a request carrying an expired token gets code 10018, which clears the
 * stored login and opens LoginActivity.
 */
package com.dorronix.manmachine.network;

import com.dorronix.manmachine.AppTestCase;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.ExaminationTypeBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.ui.login.LoginActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class NetworkTest extends AppTestCase {

    @Test
    public void requestsGoToTheStoredServer() {
        // blockingFirst waits for the first emission, so the assertions run on the decoded
        // response.
        BaseBean<List<ExaminationTypeBean>> bean = RetrofitUtils.getApiService().getExaminationTypeData().blockingFirst();

        assertEquals("200", bean.code);
        assertEquals("医学类", bean.data.get(0).category);
        assertEquals("执业医师", bean.data.get(0).childlist.get(0).subject);
    }

    @Test
    public void anExpiredTokenLogsTheUserOut() {
        // Seeds a token and a user id that the logout must clear.
        AccountManage.saveToken("expired-token");
        AccountManage.saveUserId(7);

        BaseBean bean = RetrofitUtils.getApiService().myindex("11").blockingFirst();
        idleUntil("logout", () -> AccountManage.getToken().isEmpty());

        assertEquals("10018", bean.code);
        assertEquals(0, AccountManage.getUerId());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
