package com.quareto.chalingjie;

import com.quareto.chalingjie.account.login.LoginActivity;
import com.quareto.chalingjie.main.MainActivity;
import com.quareto.chalingjie.splash.SplashActivity;

import android.widget.EditText;

import com.quareto.chalingjie.account.UserInfo;
import org.junit.Test;
import stubserver.State;
import top.zenriza.library.utils.Token;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

public class AccountJobsTest extends JobTestBase {

    private Class<?> afterSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return shadowOf(getApplication()).getNextStartedActivity().getComponent().getClassName().equals(LoginActivity.class.getName())
                ? LoginActivity.class : MainActivity.class;
    }

    @Test
    public void splashOpensLoginWithoutTokenAndMainWhenSignedIn() {
        assertEquals(LoginActivity.class, afterSplash());
        signIn();
        assertEquals(MainActivity.class, afterSplash());
    }

    @Test
    public void loginOpensMainAndWrongPasswordStays() {
        State.User u = server.st.addUser(newPhone(), "123456", "登录者");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(u.phone);
        ((EditText) a.findViewById(R.id.et_pwd)).setText("654321");
        click(a, R.id.tv_login);
        await(() -> lastToast() != null);
        System.out.println("TOAST " + lastToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_pwd)).setText("123456");
        click(a, R.id.tv_login);
        await(a::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(u.token, Token.get());
        assertEquals("登录者", UserInfo.get().getNickname());
    }
}
