/*
 * Drives the account screens end to end under Robolectric against the server started by
 * JobTestBase. Each test builds activities, types into fields and clicks. It then checks both what
 * the app shows, such as toasts, started screens and finishing, and what the server's user records
 * now hold. The private helpers chain together: follow waits for the app to ask for a screen and
 * builds it from that intent, toastAfter and getCode wrap a click with the wait for its toast, and
 * logsIn and changePwd replay whole flows. Started intents are consumed from the application's
 * queue, so a helper that reads it also removes earlier intents.
 */
package com.quareto.chalingjie;

import com.quareto.chalingjie.account.changephone.ChangePhoneActivity;
import com.quareto.chalingjie.account.changepwd.ChangePwdActivity;
import com.quareto.chalingjie.account.login.LoginActivity;
import com.quareto.chalingjie.account.register1.Register1Activity;
import com.quareto.chalingjie.account.register2.Register2Activity;
import com.quareto.chalingjie.letters.backbox.BackBoxFragment;
import com.quareto.chalingjie.letters.recbox.RecBoxFragment;
import com.quareto.chalingjie.letters.sendbox.SendBoxFragment;
import com.quareto.chalingjie.main.MainActivity;
import com.quareto.chalingjie.mine.MineFragment;
import com.quareto.chalingjie.mine.setting.SettingActivity;
import com.quareto.chalingjie.mine.setting.accountsecure.AccountSecureActivity;
import com.quareto.chalingjie.mine.userinfo.UserInfoActivity;
import com.quareto.chalingjie.splash.SplashActivity;
import com.quareto.chalingjie.webview.WebviewActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.quareto.chalingjie.account.UserInfo;
import org.junit.Test;
import stubserver.State;
import top.zenriza.library.utils.Library;
import top.zenriza.library.utils.Token;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

public class AccountJobsTest extends JobTestBase {

    /**
     * Builds the splash screen, advances the main looper's clock by four seconds so anything it
     * posted in that time runs, and reports which screen it started; any class other than
     * LoginActivity counts as MainActivity.
     */
    private Class<?> afterSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return shadowOf(getApplication()).getNextStartedActivity().getComponent().getClassName().equals(LoginActivity.class.getName())
                ? LoginActivity.class : MainActivity.class;
    }

    /** The intent that started c (skipping other starts before it), or null. */
    private static Intent started(Class<?> c) {
        // Drains the application's started-intent queue in order until a match: intents for other
        // classes, or with no component, are dropped for good, and an emptied queue gives null.
        for (Intent i; (i = shadowOf(getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) return i;
        }
        return null;
    }

    /** Waits for the app to start c and starts it. */
    private static <T extends Activity> T follow(Class<T> c) {
        // A one-element array lets the lambda pass the matched intent out, since lambdas can only
        // read effectively final locals.
        Intent[] i = {null};
        await(() -> (i[0] = started(c)) != null);
        // Building from the captured intent gives the activity the extras the app put into it.
        return Robolectric.buildActivity(c, i[0]).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Runs action and returns the text of the toast it brings. */
    private static String toastAfter(Runnable action) {
        // The toast shown before the action is kept by identity, so waiting for a different object
        // catches a new toast even when its text repeats the last one.
        Toast before = ShadowToast.getLatestToast();
        action.run();
        await(() -> ShadowToast.getLatestToast() != before);
        return lastToast();
    }

    /** Signs in on the login screen; true when it opened the main screen. */
    private static boolean logsIn(String phone, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pwd, pwd);
        String toast = toastAfter(() -> click(a, R.id.tv_login));
        // The expected text follows the outcome: a finishing screen must have shown the success
        // toast, otherwise the failure toast, so any other toast fails the test instead of
        // returning false.
        assertEquals(a.isFinishing() ? "登录成功" : "手机号或密码错误", toast);
        // started also consumes any intents queued before MainActivity's.
        return a.isFinishing() && started(MainActivity.class) != null;
    }

    /** Asks for a code of type for the phone typed in a, and types it in. */
    private static void getCode(Activity a, String phone, int type) {
        type(a, R.id.et_phone, phone);
        assertEquals("验证码已发送", toastAfter(() -> click(a, R.id.tv_getCode)));
        // The code is read back from the server by phone and type; callers pass 0 on the register
        // screen, 2 on change password and 4 on change phone.
        type(a, R.id.et_code, server.lastCode(phone, type));
    }

    private static void changePwd(ChangePwdActivity a, String phone, String pwd) {
        getCode(a, phone, 2);
        type(a, R.id.et_pwd, pwd);
        type(a, R.id.et_pwd2, pwd);
        click(a, R.id.tv_submit);
        // Only finishing is awaited here; callers check the stored password on the server record
        // afterwards.
        await(a::isFinishing);
    }

    @Test
    public void splashOpensLoginWithoutTokenAndMainWhenSignedIn() {
        // No token is stored yet, so the splash must route to login; after signIn the same splash
        // must route to the main screen.
        assertEquals(LoginActivity.class, afterSplash());
        assertFalse(Library.isShowHttpDebugNotification()); // not a debug build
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
        // Any toast will do here because Robolectric clears toasts between tests, so the first one
        // in this test is the reply to this login.
        await(() -> lastToast() != null);
        assertEquals("手机号或密码错误", lastToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_pwd)).setText("123456");
        click(a, R.id.tv_login);
        await(a::isFinishing);
        // Reads the login activity's own started queue rather than the application's.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The app must keep the exact token the server issued and cache the profile with the
        // nickname passed to addUser.
        assertEquals(u.token, Token.get());
        assertEquals("登录者", UserInfo.get().getNickname());
    }

    @Test
    public void registerInTwoStepsSignsInOnMainAndClosesStepOne() {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(l, R.id.tv_register);
        Register1Activity r1 = follow(Register1Activity.class);
        String phone = newPhone();
        getCode(r1, phone, 0);
        type(r1, R.id.et_pwd, "abc123");
        type(r1, R.id.et_pwd2, "abc123");
        // Everything is filled in except the agreement box, so the refusal can only come from that
        // box.
        assertEquals("请同意协议", toastAfter(() -> click(r1, R.id.tv_next)));
        ((CheckBox) r1.findViewById(R.id.chk_agree)).setChecked(true);
        click(r1, R.id.tv_next);
        // Same wait as follow, but the intent is kept because step one's result at the end must be
        // replayed with it.
        Intent[] toR2 = {null};
        await(() -> (toR2[0] = started(Register2Activity.class)) != null);
        Register2Activity r2 = Robolectric.buildActivity(Register2Activity.class, toR2[0]).setup().get();

        // The picked image is served from a content URI whose stream is registered with the shadow
        // resolver, so the app reads exactly these bytes.
        Uri head = Uri.parse("content://com.quareto.test/head.png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        shadowOf(r2.getContentResolver()).registerInputStream(head, new ByteArrayInputStream(png));
        click(r2, R.id.iv_head);
        // Answers the pick request that the head click started with that URI, as a picker
        // returning RESULT_OK would.
        shadowOf(r2).receiveResult(shadowOf(r2).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(head));
        View iv = r2.findViewById(R.id.iv_head);
        // Waits until Glide has attached its target to the head view, so the picked image has been
        // handed to Glide before the form goes on.
        await(() -> iv.getTag(R.id.glide_custom_view_target_tag) != null);
        type(r2, R.id.et_nickname, "新人");
        type(r2, R.id.et_realname, "张三");
        click(r2, R.id.rb_nv);
        click(r2, R.id.et_address);
        // The address picker is a chain of dialogs; each round waits until the next level's name
        // is shown in the latest dialog before clicking it, because a level can appear only after
        // a reply.
        for (String place : new String[]{"浙江省", "杭州市", "西湖区"}) {
            await(() -> latestDialog() != null && findText(latestDialog().getWindow().getDecorView(), place) != null);
            clickInDialog(place);
        }
        EditText postCode = r2.findViewById(R.id.et_postCode);
        // The postal code is never typed; the app fills it after the district is chosen, and the
        // test waits for that.
        await(() -> "310013".contentEquals(postCode.getText()));
        assertEquals("浙江省杭州市西湖区", ((EditText) r2.findViewById(R.id.et_address)).getText().toString());
        click(r2, R.id.tv_submit);
        await(r2::isFinishing);

        State.User u = server.st.user(phone);
        // All stored fields are joined into one string so a mismatch shows every value at once;
        // gender 0 is what the rb_nv choice stores.
        assertEquals("abc123|张三|0|浙江省杭州市西湖区|310013", u.password + "|" + u.name + "|" + u.gender + "|" + u.address + "|" + u.postal);
        // The portrait URL must lie under the server's /uploads/ path; the rest of it is the key
        // of the stored upload, whose bytes must equal the registered ones.
        assertArrayEquals(png, server.st.uploads.get(u.portrait.substring((server.url() + "/uploads/").length())));
        assertEquals(u.token, Token.get());
        assertEquals("新人", UserInfo.get().getNickname());
        assertTrue(started(MainActivity.class) != null);
        // Replays step two's result into step one with the intent that started step two, so the
        // request matches; step one must then close itself.
        shadowOf(r1).receiveResult(toR2[0], shadowOf(r2).getResultCode(), null);
        assertTrue(r1.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheServersProtocolPage() throws Exception {
        Register1Activity r1 = Robolectric.buildActivity(Register1Activity.class).setup().get();
        click(r1, R.id.tv_agree);
        WebviewActivity w = follow(WebviewActivity.class);
        assertEquals("用户协议", ((TextView) w.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) w.findViewById(R.id.wv_view)).getLastLoadedUrl();
        assertEquals(server.url() + "/index/personal/protocol", url);
        // Fetches the loaded URL directly over HTTP, outside the app, to check that the server
        // answers with HTML that contains its protocol text.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(c.getContentType().startsWith("text/html"));
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(server.st.text("protocol")));
        }
    }

    @Test
    public void changePasswordFromLoginAndFromAccountSecurity() {
        State.User u = server.st.addUser(newPhone(), "123456", "忘记者");
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(l, R.id.tv_forget);
        changePwd(follow(ChangePwdActivity.class), u.phone, "abcdef");
        // u is the server's own record, so the change shows on it directly without another
        // request.
        assertEquals("abcdef", u.password);
        // The old password must now fail and the new one succeed, each through the full login
        // screen.
        assertFalse(logsIn(u.phone, "123456"));
        assertTrue(logsIn(u.phone, "abcdef"));

        // The second path runs while signed in and reaches the same screen through settings and
        // account security.
        State.User v = signIn();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.tv_account_security);
        click(follow(AccountSecureActivity.class), R.id.tv_change_pwd);
        changePwd(follow(ChangePwdActivity.class), v.phone, "fedcba");
        assertEquals("fedcba", v.password);
    }

    @Test
    public void changePhoneFromProfile() {
        State.User u = signIn();
        ActivityController<UserInfoActivity> c = Robolectric.buildActivity(UserInfoActivity.class).setup();
        TextView shown = c.get().findViewById(R.id.tv_phone);
        // The profile is fetched before it is shown, so the test waits for the current phone to
        // appear first.
        await(() -> u.phone.contentEquals(shown.getText()));
        click(c.get(), R.id.ll_phone);
        ChangePhoneActivity a = follow(ChangePhoneActivity.class);
        String phone = newPhone();
        getCode(a, phone, 4);
        click(a, R.id.tv_submit);
        await(a::isFinishing);
        assertEquals(phone, u.phone);
        // Pausing and resuming the profile must reload it and show the new phone.
        c.pause().resume();
        await(() -> phone.contentEquals(shown.getText()));
        // The password stays 123456 across the phone change, so the new number logs in with it.
        assertTrue(logsIn(phone, "123456"));
    }

    @Test
    public void signOutFromSettingsAndWhenTheServerForgetsTheToken() {
        signIn();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.tv_exit);
        // The exit button only opens a confirm dialog; the sign-out happens on its button.
        clickInDialog("退出");
        assertEquals("", Token.get());
        assertTrue(s.isFinishing());
        assertTrue(started(LoginActivity.class) != null);

        State.User u = signIn();
        // Clearing the token on the server record makes the stored token unknown to the server;
        // opening settings must then sign out by itself, clear the token to an empty string and
        // return to login.
        u.token = null;
        SettingActivity s2 = Robolectric.buildActivity(SettingActivity.class).setup().get();
        await(s2::isFinishing);
        assertEquals("", Token.get());
        assertTrue(started(LoginActivity.class) != null);
    }

    @Test
    public void mainTabsSwitchPagesStoresServerTextsAndShowsHintOnce() {
        State.User u = server.st.addUser(newPhone(), "123456", "主页");
        // A pending hint on the user must be shown once by the main screen and then cleared.
        u.hint = "欢迎";
        assertTrue(logsIn(u.phone, "123456"));
        String[] keys = {"dabiao", "send_del", "rec_del", "statement"};
        // The cached texts are removed first, so each wait below can only pass on values written
        // by this MainActivity.
        for (String k : keys) SPUtils.getInstance().remove(k);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The expected texts are the server's texts for each key, two of them filled with values
        // from the server's seed.
        String[] texts = {server.st.text("dabiao", server.st.seed.getString("threshold")), server.st.text("send_del"),
                server.st.text("rec_del"), server.st.text("statement", server.st.seed.getString("retrievePrice"))};
        for (int i = 0; i < keys.length; i++) {
            // A copy of i is needed because the lambda may only capture an effectively final
            // variable.
            int k = i;
            await(() -> texts[k].equals(SPUtils.getInstance().getString(keys[k])));
        }
        // Exactly one hint dialog must have been shown, and the cached hint is emptied after it.
        assertEquals(1, hintDialogs());
        assertEquals("", UserInfo.get().getHint());
        // Pausing and resuming must not show the hint again: the count stays at one.
        c.pause().resume();
        assertEquals(1, hintDialogs());

        ViewGroup tab = c.get().findViewById(R.id.tab);
        ViewPager pager = c.get().findViewById(R.id.mViewPager);
        Class<?>[] pages = {SendBoxFragment.class, RecBoxFragment.class, BackBoxFragment.class, MineFragment.class};
        // Walks the tabs from 3 down to 0, checking after each click that the pager moved to that
        // index.
        for (int i = 3; i >= 0; i--) {
            tab.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            List<Object> visible = new ArrayList<>();
            for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
                // Only the four page classes are considered; the selected page must be the only
                // one that reports itself visible to the user.
                if (f.getUserVisibleHint() && Arrays.asList(pages).contains(f.getClass())) visible.add(f.getClass());
            }
            assertEquals(Collections.singletonList(pages[i]), visible);
        }
    }

    private static long hintDialogs() {
        // Hint dialogs are recognised by containing a tv_opt view; every dialog shown since the
        // test began is counted.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_opt) != null).count();
    }

    @Test
    public void registerRefusesWrongCodeUnequalPasswordsAndNoNickname() {
        Register1Activity r1 = Robolectric.buildActivity(Register1Activity.class).setup().get();
        String phone = newPhone();
        getCode(r1, phone, 0);
        String code = server.lastCode(phone, 0);
        // Picks a code that surely differs from the real one: 000000, unless the real code is
        // 000000, in which case 111111.
        type(r1, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(r1, R.id.et_pwd, "123456");
        type(r1, R.id.et_pwd2, "123456");
        ((CheckBox) r1.findViewById(R.id.chk_agree)).setChecked(true);
        assertEquals("验证码错误", toastAfter(() -> click(r1, R.id.tv_next)));
        type(r1, R.id.et_code, code);
        // The code is now right and only the second password differs, so the refusal below can
        // only come from the mismatch.
        type(r1, R.id.et_pwd2, "1234567");
        assertEquals("两次输入的密码不一致", toastAfter(() -> click(r1, R.id.tv_next)));
        // Neither refusal may have started step two.
        assertNull(started(Register2Activity.class));
        type(r1, R.id.et_pwd2, "123456");
        click(r1, R.id.tv_next);
        Register2Activity r2 = follow(Register2Activity.class);
        assertEquals("请输入昵称", toastAfter(() -> click(r2, R.id.tv_submit)));
        assertFalse(r2.isFinishing());
        // A refused step two must leave no user on the server for this phone.
        assertNull(server.st.user(phone));
    }

    @Test
    public void codesAndPasswordChangeRefusedForWrongPhoneOrCode() {
        Register1Activity r1 = Robolectric.buildActivity(Register1Activity.class).setup().get();
        // This number must already be registered on the server, so the register screen refuses to
        // send it a code.
        type(r1, R.id.et_phone, "13800000001");
        assertEquals("该手机号已注册", toastAfter(() -> click(r1, R.id.tv_getCode)));

        ChangePwdActivity p = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        type(p, R.id.et_phone, newPhone());
        // newPhone gives a number never registered, so the change-password screen refuses to send
        // a code.
        assertEquals("该手机号未注册", toastAfter(() -> click(p, R.id.tv_getCode)));
        State.User u = server.st.addUser(newPhone(), "123456", "改密者");
        getCode(p, u.phone, 2);
        // Same wrong-code choice as in the register test, here for the change-password code of
        // type 2.
        type(p, R.id.et_code, server.lastCode(u.phone, 2).equals("000000") ? "111111" : "000000");
        type(p, R.id.et_pwd, "abcdef");
        type(p, R.id.et_pwd2, "abcdef");
        assertEquals("验证码错误", toastAfter(() -> click(p, R.id.tv_submit)));
        assertFalse(p.isFinishing());
        // A refused submit leaves the server's password as it was.
        assertEquals("123456", u.password);

        signIn();
        ChangePhoneActivity cp = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // The change-phone screen must refuse an already registered number before sending any
        // code.
        type(cp, R.id.et_phone, "13800000002");
        assertEquals("该手机号已注册", toastAfter(() -> click(cp, R.id.tv_getCode)));
    }
}
