package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.lastSeen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.ui.activity.user.LoginActivity;
import com.garlanix.jzgoto.phone.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.ACCOUNTS.put("13800138000", "2468");
        AppContext.personalInfo = null;
        activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    private void type(String phone, String code, boolean agreed) {
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(code);
        ((CheckBox) activity.findViewById(R.id.cb_xy)).setChecked(agreed);
    }

    @Test
    public void loginWithTheTextedCodeSignsTheUserIn() throws Exception {
        type("13800138000", "", true);
        TextView getCode = activity.findViewById(R.id.tv_login_get_auto_code);
        click(getCode);
        waitFor(() -> "验证码已发送".equals(getCode.getText().toString()));
        assertTrue(getCode.isEnabled());

        type("13800138000", "2468", true);
        click(activity.findViewById(R.id.btn_login_do));
        waitFor(activity::isFinishing);

        assertEquals("cookie-13800138000", lastSeen("Userinfo.ashx").get("MobileCookie"));
        assertEquals("13800138000", AppContext.personalInfo.getMobile());
        assertEquals("u13800138000", lastSeen("getInformation").get("customId"));
        assertEquals("车友8000", AppContext.personalInfo.getNickName());
        assertEquals("13800138000", AppPreferences.getPersonalInfo(activity).getMobile());
    }

    @Test
    public void loginWithAWrongCodeShowsTheServersMessage() throws Exception {
        type("13800138000", "1111", true);
        click(activity.findViewById(R.id.btn_login_do));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(AppContext.personalInfo);
        assertFalse(activity.isFinishing());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void emptyPhoneOrCodeOrNoAgreementSendsNothing() {
        int before = AccountRoutes.SEEN.size();
        type("", "", true);
        click(activity.findViewById(R.id.tv_login_get_auto_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type("13800138000", "", true);
        click(activity.findViewById(R.id.btn_login_do));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        type("13800138000", "2468", false);
        click(activity.findViewById(R.id.btn_login_do));
        assertEquals("请您阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());

        assertEquals(before, AccountRoutes.SEEN.size());
        assertNull(AppContext.personalInfo);
    }
}
