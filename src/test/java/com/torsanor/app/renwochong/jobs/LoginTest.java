package com.torsanor.app.renwochong.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.host.Backend;
import com.torsanor.app.renwochong.host.Host;
import com.torsanor.app.renwochong.ui.activity.LoginActivity;
import com.torsanor.app.renwochong.ui.activity.LoginBySmsActivity;
import com.torsanor.app.renwochong.utils.AppDataUtils;

import gateway.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log-in by SMS code from the main screen, the checks of the SMS screen, WeChat/Alipay, "log in again". */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800000001";

    private final Host host = new Host();
    private Gateway gateway;

    @Before
    public void setUp() {
        gateway = Backend.start();
        AppDataUtils.instance().setPrivacyAgreed(true);
    }

    /** Logged out, the "mine" tab opens the log-in page (LoginService); then "其他手机号登录". */
    private LoginBySmsActivity openSmsLogin() {
        host.start(new Intent(Host.app(), MainActivity.class));
        host.click(R.id.ll_bottomMenu_mine);
        host.top(LoginActivity.class);
        host.click(R.id.bn_other_phone_login);
        return host.top(LoginBySmsActivity.class);
    }

    private void type(int id, String text) {
        ((EditText) host.find(id)).setText(text);
    }

    /** Utils.isFastClick drops a tap on "获取验证码" within a second of the last one, whichever test made it. */
    private void sendCode() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        host.click(R.id.getCode);
    }

    private String awaitToast(String text) {
        host.await(() -> text.equals(Host.latestToast()), 5000);
        return Host.latestToast();
    }

    @Test
    public void logInBySmsCodeStoresTheSessionAndGoesOnToTheMainScreen() {
        openSmsLogin();
        type(R.id.phone_edit, PHONE);
        sendCode();
        assertEquals("发送成功", awaitToast("发送成功"));
        type(R.id.codeEdit, gateway.lastSmsCode(PHONE));
        host.click(R.id.login_checkbox_aggree);
        host.click(R.id.bn_login);

        host.awaitTop(MainActivity.class, 5000);
        assertEquals(Long.valueOf(10001), AppDataUtils.instance().getCusId());
        assertEquals(PHONE, AppDataUtils.instance().getPhone());
        assertFalse(AppDataUtils.instance().getToken().isEmpty());

        // the "mine" tab loads the profile with the stored token
        host.click(R.id.ll_bottomMenu_mine);
        assertTrue(host.await(() -> "张三".equals(((TextView) host.find(R.id.name_tv)).getText().toString()), 5000));
        host.top(MainActivity.class);
    }

    @Test
    public void theSmsScreenChecksWhatTheUserEnters() {
        LoginBySmsActivity sms = openSmsLogin();
        host.click(R.id.bn_login);
        assertEquals("请输入手机号", Host.latestToast());

        type(R.id.phone_edit, "1380000");
        sendCode();
        assertEquals("手机号输入有误", Host.latestToast());

        type(R.id.phone_edit, PHONE);
        host.click(R.id.bn_login);
        assertEquals("请输入验证码", Host.latestToast());

        sendCode();
        assertEquals("发送成功", awaitToast("发送成功"));
        String code = gateway.lastSmsCode(PHONE);
        type(R.id.codeEdit, "000000".equals(code) ? "111111" : "000000");
        host.click(R.id.login_checkbox_aggree);
        host.click(R.id.bn_login);
        assertEquals("登录失败!", awaitToast("登录失败!"));
        assertEquals(sms, host.top());
        assertTrue(AppDataUtils.instance().getToken().isEmpty());
    }

    /** WeChat is not installed and Alipay can't be reached: neither signs in, and the page stays usable. */
    @Test
    public void weChatAndAlipayCantSignInAndTheLogInPageStaysUsable() {
        host.start(new Intent(Host.app(), LoginActivity.class));
        host.click(R.id.iv_wx);
        host.top(LoginActivity.class);

        host.click(R.id.iv_alipay);
        assertEquals("支付宝登录失败", awaitToast("支付宝登录失败"));

        host.click(R.id.bn_other_phone_login);
        host.top(LoginBySmsActivity.class);
        assertTrue(AppDataUtils.instance().getToken().isEmpty());
    }

    /** The home map asks for the orders in charging with the stored token; the stand-in no longer knows it. */
    @Test
    public void anUnknownTokenOpensTheLogInPage() {
        AppDataUtils.instance().setCusId(10001L);
        AppDataUtils.instance().setToken("stale-token");
        host.start(new Intent(Host.app(), MainActivity.class));

        host.awaitTop(LoginActivity.class, 5000);
        assertEquals("请重新登录", Host.latestToast());
        assertTrue(AppDataUtils.instance().getToken().isEmpty());
    }
}
