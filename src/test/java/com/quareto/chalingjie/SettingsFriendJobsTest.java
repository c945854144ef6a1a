/*
 * Drives the settings, pen-friend, friendship-notice and friend-retrieval screens under
 * Robolectric. It seeds the stub server's state (server.st) directly with users, letters and
 * requests, then checks both what the screens show (text, toasts, clipboard) and what the server
 * recorded. Payments depend on the static flags PayTask.resultStatus and
 * WXAPIFactory.wxAppInstalled. Screens are reached either through the mine tab of MainActivity or
 * by building the activity straight away; follow-up screens come from the intent the app last
 * started.
 */
package com.quareto.chalingjie;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.main.MainActivity;
import com.quareto.chalingjie.mine.setting.SettingActivity;
import com.quareto.chalingjie.mine.setting.aboutus.AboutUsActivity;
import com.quareto.chalingjie.mine.setting.accountsecure.AccountSecureActivity;
import com.quareto.chalingjie.mine.setting.feedback.FeedBackActivity;
import com.quareto.chalingjie.mine.setting.friendship.FriendshipActivity;
import com.quareto.chalingjie.mine.setting.friendshipnotice.FriendShipNoticeActivity;
import com.quareto.chalingjie.mine.setting.getbackfriend.GetbackFriendActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

import stubserver.State;
import top.zenriza.library.utils.Token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class SettingsFriendJobsTest extends JobTestBase {

    /**
     * The two payment flags are static, so they outlive a test; tests that set them to paid or
     * installed would otherwise leak that into later tests.
     */
    @After
    public void unpaid() {
        PayTask.resultStatus = "6001";
        WXAPIFactory.wxAppInstalled = false;
    }

    @Test
    public void settingsSwitchesCacheHelpAndPages() throws Exception {
        State.User u = signIn();
        // The assertions below treat 1 as on and 2 as off for both voice and inform: voice 2 shows
        // sound unchecked, and tapping it stores 1.
        u.voice = 2;
        File junk = new File(getApplication().getCacheDir(), "junk");
        // 2048 zero bytes appear as 2048 / 1024 = "2.000KB", with three decimals.
        Files.write(junk.toPath(), new byte[2048]);
        SettingActivity s = fromMine(R.id.ll_setting, SettingActivity.class);
        CheckBox notice = s.findViewById(R.id.rb_Notice), sound = s.findViewById(R.id.rb_sound);
        await(notice::isChecked);
        assertFalse(sound.isChecked());
        click(s, R.id.ll_sound);
        await(sound::isChecked);
        click(s, R.id.ll_notice);
        await(() -> !notice.isChecked());
        assertEquals(1, u.voice);
        assertEquals(2, u.inform);

        assertNotNull(findText(root(s), "2.000KB"));
        click(s, R.id.tv_ClearCache);
        assertEquals("清理成功!", lastToast());
        assertFalse(junk.exists());
        assertNotNull(findText(root(s), "0.000B"));
        // Once external storage is mounted its cache folder exists, and the internal cache still counts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 6000 bytes give 6000 / 1024 = 5.859375, shown as "5.859KB", so only the internal file is
        // counted here.
        Files.write(junk.toPath(), new byte[6000]);
        // A new screen is built so its cache line reflects the bytes written after the first
        // screen already showed "0.000B".
        SettingActivity mounted = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotNull(findText(root(mounted), "5.859KB"));
        // Clearing the cache must leave the sign-in intact: the token and the stored user survive.
        assertEquals(u.token, Token.get());
        assertEquals(u.phone, UserInfo.get().getPhone());

        // Help and tips only shows a toast; it opens no screen.
        click(s, R.id.tv_Help_and_Tips);
        assertEquals("帮助与技巧", lastToast());
        click(s, R.id.tv_account_security);
        assertNotNull(findText(root(next(AccountSecureActivity.class)), "账户与安全"));
        click(s, R.id.tv_about_us);
        Activity about = next(AboutUsActivity.class);
        assertNotNull(findText(root(about), "私人信件"));
        assertNotNull(findText(root(about), "V1.0"));
        click(s, R.id.tv_Suggestions_and_Feedback);
        FeedBackActivity f = next(FeedBackActivity.class);
        ((EditText) f.findViewById(R.id.et_content)).setText("希望多些信纸");
        // The feedback stored on the server carries the typed content and the signed-in user's
        // phone, and the screen finishes after the toast.
        click(f, R.id.tv_submit);
        await(f::isFinishing);
        assertEquals("感谢您的反馈", lastToast());
        assertEquals("希望多些信纸", last(server.st.feedback).getString("content"));
        assertEquals(u.phone, last(server.st.feedback).getString("phone"));
    }

    @Test
    public void emptyFeedbackGetsTheServersRefusal() {
        signIn();
        // Counted before submitting so the test can prove that nothing was stored when the content
        // is empty.
        int before = server.st.feedback.size();
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(f, R.id.tv_submit);
        await(() -> "请输入反馈内容".equals(lastToast()));
        assertFalse(f.isFinishing());
        assertEquals(before, server.st.feedback.size());
    }

    @Test
    public void penFriendsReachCopyAndPaidLook() {
        // Three items exchanged puts a friend under the first tab and one item under the second;
        // the second test shows that two items also fall short.
        State.User u = payer(), near = user("已达标友"), far = user("未达标友"), agreed = user("已同意友");
        exchange(u, near, 3);
        exchange(far, u, 1);
        exchange(u, agreed, 3);
        // Consent 1 marks the request as agreed, so the row shows the phone and a copy button; the
        // test finds that row by the phone text.
        request(u, agreed).consent = 1;
        FriendshipActivity a = fromMine(R.id.ll_friendShip, FriendshipActivity.class);
        await(() -> findText(root(a), "已达标友") != null);
        row(a, "已达标友").performClick();
        clickInDialog("确定");
        await(() -> "申请已发送，等待对方同意".equals(lastToast()));
        // The request made from the dialog is stored with consent 0, the pending value.
        assertEquals(0, server.st.request(u, near).consent);

        row(a, agreed.phone).findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", lastToast());
        assertEquals(agreed.phone, clipboard());

        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(1).performClick();
        // After the second tab is tapped, the friend who has fallen short is listed; tapping that
        // row offers a paid look instead of a request.
        await(() -> findText(root(a), "未达标友") != null);
        row(a, "未达标友").performClick();
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "该笔友通信未达标，支付5元即可查看对方手机号"));
        clickInDialog("支付5元");
        payByBalance("123456");
        // Paying 5 from a balance of 20 leaves 15, records "userId/friendId" in bought and shows
        // the friend's phone in the toast.
        await(() -> lastToast() != null && lastToast().contains(far.phone));
        assertTrue(server.st.bought.contains(u.id + "/" + far.id));
        assertEquals(new BigDecimal("15"), u.balance);
    }

    @Test
    public void lookUnpaidWrongPasswordAndAlreadyApplied() {
        State.User u = payer(), near = user("近友"), far = user("远友");
        exchange(u, near, 3);
        exchange(u, far, 2);
        FriendshipActivity a = Robolectric.buildActivity(FriendshipActivity.class).setup().get();
        await(() -> findText(root(a), "远友") != null && findText(root(a), "近友") != null);
        row(a, "近友").performClick();
        clickInDialog("确定");
        await(() -> "申请已发送，等待对方同意".equals(lastToast()));
        // A second request to the same friend is refused with a toast instead of creating a new
        // notice.
        row(a, "近友").performClick();
        clickInDialog("确定");
        await(() -> "已申请过,请勿重复申请".equals(lastToast()));

        row(a, "远友").performClick();
        clickInDialog("支付5元");
        // With the stub's default status "6001" the payment is cancelled, but an unpaid order for
        // the user already exists on the server.
        payBy(R.id.ll_pay_ali);
        await(() -> "支付已取消".equals(lastToast()));
        State.Order o = server.st.lastOrder();
        assertEquals(u, o.user);
        assertFalse(o.paid);
        row(a, "远友").performClick();
        clickInDialog("支付5元");
        payBy(R.id.ll_pay_wechat);
        await(() -> "请先安装微信".equals(lastToast()));
        row(a, "远友").performClick();
        clickInDialog("支付5元");
        payByBalance("654321");
        // The wrong password is reported at once, without an await, and neither the balance nor
        // bought changes.
        assertEquals("支付密码不正确", lastToast());
        assertEquals(new BigDecimal("20"), u.balance);
        assertFalse(server.st.bought.contains(u.id + "/" + far.id));

        PayTask.resultStatus = "9000";
        row(a, "远友").performClick();
        clickInDialog("支付5元");
        payBy(R.id.ll_pay_ali);
        await(() -> "支付成功".equals(lastToast()));
        // The test settles the order on the server itself; assertTrue needs pay to report success
        // for that order number.
        assertTrue(server.st.pay(server.st.lastOrder().no));
        // A fresh screen reloads the list from the server; after the purchase, tapping the row
        // again gives the already-applied toast.
        FriendshipActivity again = Robolectric.buildActivity(FriendshipActivity.class).setup().get();
        await(() -> findText(root(again), "远友") != null);
        row(again, "远友").performClick();
        assertEquals("已申请过,请勿重复申请", lastToast());
    }

    @Test
    public void noticesAgreedAndRefusedAsBothSidesSeeThem() {
        // b is signed in and receives requests from a and c; a's request to d stays pending for
        // the view from a's side.
        State.User b = signIn(), a = user("甲"), c = user("丙"), d = user("丁");
        State.Notice ab = request(a, b), cb = request(c, b);
        request(a, d);
        FriendshipActivity f = Robolectric.buildActivity(FriendshipActivity.class).setup().get();
        click(f, R.id.tv_right);
        FriendShipNoticeActivity n = next(FriendShipNoticeActivity.class);
        await(() -> findText(root(n), "丙") != null);
        row(n, "甲").performClick();
        clickInDialog("同意");
        await(() -> findText(row(n, "甲"), "已同意") != null);
        row(n, "丙").performClick();
        clickInDialog("拒绝");
        await(() -> findText(row(n, "丙"), "已拒绝") != null);
        // Agreeing stores consent 1 and refusing stores 2 on the notices the test kept.
        assertEquals(1, ab.consent);
        assertEquals(2, cb.consent);

        // Switching the token shows the same notices from a's side: b's row, found by phone, reads
        // as granted, and d's reads as pending, with no copy button.
        Token.set(server.st.newToken(a));
        FriendShipNoticeActivity s = Robolectric.buildActivity(FriendShipNoticeActivity.class).setup().get();
        ((ViewGroup) s.findViewById(R.id.tab)).getChildAt(1).performClick();
        await(() -> findText(root(s), b.phone) != null);
        assertNotNull(findText(row(s, b.phone), "申请成功"));
        assertNotNull(findText(row(s, "丁"), "申请中"));
        row(s, b.phone).findViewById(R.id.tv_copy).performClick();
        assertEquals(b.phone, clipboard());
        assertFalse(row(s, "丁").findViewById(R.id.tv_copy).isShown());

        // As c, the refused request is shown on the first tab without any tab tap.
        Token.set(server.st.newToken(c));
        FriendShipNoticeActivity r = Robolectric.buildActivity(FriendShipNoticeActivity.class).setup().get();
        await(() -> findText(root(r), "被拒绝") != null);
    }

    @Test
    public void getBackFriendSearchAndRetrieveByBalance() {
        State.User u = payer(), f = user("旧友");
        State.Letter l = exchange(u, f, 1);
        // Setting senderDel marks the letter as deleted by the sender, which puts it on the
        // retrieval list under its token number.
        l.senderDel = State.now();
        GetbackFriendActivity g = fromMine(R.id.ll_findPenFriend, GetbackFriendActivity.class);
        // The test also waits until the screen has saved a non-empty "statement" string in
        // SPUtils.
        await(() -> findText(root(g), "令牌号:" + l.number) != null && !SPUtils.getInstance().getString("statement").isEmpty());
        click(g, R.id.tv_right);
        EditText search = g.findViewById(R.id.et_search_input);
        // A search term with an extra character matches nothing; the exact number brings the row
        // back.
        search.setText("x" + l.number);
        click(g, R.id.tv_search_enter);
        await(() -> findText(root(g), "没有搜索到当前令牌号信息\n请核对后重新搜索") != null);
        search.setText(l.number);
        click(g, R.id.tv_search_enter);
        await(() -> findText(root(g), "令牌号:" + l.number) != null);

        row(g, "令牌号:" + l.number).performClick();
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "找回笔友需支付2元，找回后可继续通信。"));
        clickInDialog("确定找回");
        payByBalance("123456");
        // Retrieval costs 2 from the balance of 20, leaving 18, clears senderDel and then drops
        // the row from the list.
        await(() -> "找回成功".equals(lastToast()));
        assertNull(l.senderDel);
        assertEquals(new BigDecimal("18"), u.balance);
        await(() -> findText(root(g), "令牌号:" + l.number) == null);
    }

    @Test
    public void retrieveUnpaidByWeChatThenPaid() {
        State.User u = payer();
        State.Letter l = exchange(u, user("微信友"), 1);
        l.senderDel = State.now();
        GetbackFriendActivity g = Robolectric.buildActivity(GetbackFriendActivity.class).setup().get();
        await(() -> findText(root(g), "令牌号:" + l.number) != null);
        row(g, "令牌号:" + l.number).performClick();
        clickInDialog("确定找回");
        payBy(R.id.ll_pay_wechat);
        await(() -> "请先安装微信".equals(lastToast()));
        // A failed WeChat start leaves the letter deleted, so the row can be tapped again.
        assertNotNull(l.senderDel);

        WXAPIFactory.wxAppInstalled = true;
        // The previous order is kept by reference so the await can notice when a new order object
        // appears.
        State.Order last = server.st.lastOrder();
        row(g, "令牌号:" + l.number).performClick();
        clickInDialog("确定找回");
        payBy(R.id.ll_pay_wechat);
        await(() -> server.st.lastOrder() != last);
        State.Order o = server.st.lastOrder();
        // Retrieval orders carry type 3 and amount 2; settling one on the server clears senderDel
        // without any client action.
        assertEquals(3, o.type);
        assertEquals(new BigDecimal("2"), o.amount);
        assertTrue(server.st.pay(o.no));
        assertNull(l.senderDel);
        ((PullLoadMoreRecyclerView) g.findViewById(R.id.rv_list)).refresh();
        // The list is refreshed by hand above, and the row must then be gone.
        await(() -> findText(root(g), "令牌号:" + l.number) == null);
    }

    // ---- helpers

    private static View root(Activity a) {
        // findText searches from this view, so text in a dialog, which has its own window, is not
        // found through it.
        return a.getWindow().getDecorView();
    }

    private static <T> T last(java.util.List<T> list) {
        // Throws when the list is empty.
        return list.get(list.size() - 1);
    }

    /** Builds the activity the app started last, which must be c. */
    private static <T extends Activity> T next(Class<T> c) {
        // Robolectric hands out each started intent once and gives null when none is left, so
        // calling this twice for one start fails; the intent is passed on so the screen gets its
        // extras.
        Intent i = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Opens the mine tab of MainActivity, taps its row id and returns the screen c it opens. */
    private static <T extends Activity> T fromMine(int id, Class<T> c) {
        // Child 3 of the tab bar opens the mine tab; idling the looper lets that tab's views
        // appear before the row is tapped.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) m.findViewById(R.id.tab)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        click(m, id);
        return next(c);
    }

    /** The list row showing text. */
    private static View row(Activity a, String text) {
        // Climbs from the matching text view to the item view directly under the RecyclerView; if
        // the text is absent or not inside a list item, this ends in an exception.
        View v = findText(root(a), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Fails when nothing has been copied yet, because there is no primary clip.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static State.User user(String nickname) {
        // A fresh phone on each call keeps the users distinct and lets the tests find rows by
        // phone.
        return server.st.addUser(newPhone(), "123456", nickname);
    }

    /** A signed-in user with balance 20 and pay password 123456. */
    private static State.User payer() {
        State.User u = signIn();
        u.balance = new BigDecimal("20");
        u.payPassword = "123456";
        // updateUser follows the direct field changes, so the balance of 20 and pay password
        // 123456 are in place before any screen is built.
        updateUser();
        return u;
    }

    /** Makes a and b pen friends: a letter from a to b and n - 1 replies, n items exchanged. */
    private static State.Letter exchange(State.User a, State.User b, int n) {
        // Replies alternate sender, starting with b: for n = 3 the items are a→b, then b, then a;
        // for n = 1 only the first letter exists.
        State.Letter l = server.st.send(a, a.way, server.st.addAddress(a, 2, b.nickname, b.phone, "", "一路1号", "", 0), "你好");
        for (int i = 1; i < n; i++) server.st.reply(l, i % 2 == 1 ? b : a, "回信" + i);
        return l;
    }

    /** A pending request of from for to's phone number. */
    private static State.Notice request(State.User from, State.User to) {
        // Consent keeps its default value, which the tests read as 0, meaning pending.
        State.Notice n = new State.Notice();
        n.id = server.st.id();
        n.from = from;
        n.to = to;
        n.time = State.now();
        server.st.notices.add(n);
        return n;
    }

    /** In the open pay-way dialog, taps the way with id. */
    private static void payBy(int id) {
        latestDialog().findViewById(id).performClick();
        // Idling the main looper runs the work the tap posted before the caller checks toasts or
        // server state.
        ShadowLooper.idleMainLooper();
    }

    private static void payByBalance(String pwd) {
        // After the balance option, typing the password is the only step; no confirm button is
        // tapped, and callers check the result right after.
        payBy(R.id.ll_pay_yuE);
        ((EditText) latestDialog().findViewById(R.id.et_code)).setText(pwd);
        ShadowLooper.idleMainLooper();
    }
}
