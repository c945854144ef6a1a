/*
 * Robolectric tests that drive the mine-tab screens (profile, own and friend address books,
 * wallet, recharge and pay password) and check both the views and the State objects held in
 * server.st. Each test signs in, seeds or edits those State objects directly, then follows the
 * app's own navigation. A click queues a started intent, and next() or
 * getNextStartedActivityForResult() builds the live activity from it, while receiveResult() hands
 * a child's result back to its caller. await() polls for asynchronous loads, and
 * ShadowLooper.idleMainLooper() flushes main-thread work after clicks that open dialogs. The
 * helpers at the end find views by text, climb to list rows, read Glide requests and page lists;
 * they read the latest dialog and the latest started intent, so the order of clicks matters.
 */
package com.quareto.chalingjie;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.account.changepaypwd.ChangePayPwdActivity;
import com.quareto.chalingjie.account.changephone.ChangePhoneActivity;
import com.quareto.chalingjie.letters.writenewletter.WriteNewLetterActivity;
import com.quareto.chalingjie.main.MainActivity;
import com.quareto.chalingjie.mine.address.addaddress.AddAddressActivity;
import com.quareto.chalingjie.mine.address.addressbook.AddressBookActivity;
import com.quareto.chalingjie.mine.friendaddress.addaddress.FriendAddAddressActivity;
import com.quareto.chalingjie.mine.friendaddress.addressbook.FriendAddressBookActivity;
import com.quareto.chalingjie.mine.setting.SettingActivity;
import com.quareto.chalingjie.mine.setting.accountsecure.AccountSecureActivity;
import com.quareto.chalingjie.mine.userinfo.UserInfoActivity;
import com.quareto.chalingjie.mine.wallet.WalletActivity;
import com.quareto.chalingjie.mine.wallet.recharge.RechargeActivity;
import com.quareto.chalingjie.webview.YouBianWebviewActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;

import stubserver.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * server, signIn, await, click, findText, latestDialog, clickInDialog and lastToast are not
 * declared here and come from JobTestBase.
 */
public class MineJobsTest extends JobTestBase {

    /**
     * Runs after every test so SDK result flags set by one test do not leak into the next.
     */
    @After
    public void unpaid() {
        // The wallet test sets 9000 so that Alipay succeeds; the recharge-refusal test relies on
        // this reset value to reach the 支付已取消 toast.
        PayTask.resultStatus = "6001";
        // With this false, choosing WeChat ends in the 请先安装微信 toast instead of a payment.
        WXAPIFactory.wxAppInstalled = false;
    }

    @Test
    public void mineTabShowsTheProfileSetsTheDefaultWayAndCopiesTheInvite() {
        // The portrait is set before the tab loads, so the profile fetch returns this URL.
        State.User u = signIn();
        u.portrait = server.url() + "/uploads/me.png";
        MainActivity m = mine();
        // The nickname appears only after the profile request returns, so wait before the direct
        // checks below.
        await(() -> findText(root(m), u.nickname) != null);
        assertNotNull(findText(root(m), u.phone));
        assertEquals("平信", text(m, R.id.tv_default_mallWay));
        // This proves the URL reached Glide as its load model, not that an image was decoded.
        await(() -> u.portrait.equals(loading(m.findViewById(R.id.iv_head))));

        click(m, R.id.ll_default_mallWay);
        await(() -> latestDialog() != null && findText(dialog(), "挂号信") != null);
        row(dialog(), "挂号信").performClick();
        await(() -> "挂号信".equals(text(m, R.id.tv_default_mallWay)));
        // The server keeps the way as a string id, and 挂号信 is "2", the same value the letter's
        // wayId shows later.
        assertEquals("2", u.way);
        assertEquals("默认邮寄方式已设为挂号信", lastToast());

        click(m, R.id.iv_invite);
        await(() -> "邀请链接已复制".equals(lastToast()));
        ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server URL plus "/invite/" plus the user id.
        assertEquals(server.url() + "/invite/" + u.id, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void ownAddressBookAddsWithRegionAndPostcodeEditsMovesTheDefaultAndDeletes() {
        State.User u = signIn();
        // A second own address (type 1) that is not default and has an empty postal; the book
        // still has to show 610041 for area 510107.
        State.Address second = server.st.addAddress(u, 1, "赵六", "13900000000", "510107", "武侯祠大街2号", "", 0);
        AddressBookActivity book = fromMine(R.id.ll_recAddress, AddressBookActivity.class);
        await(() -> findText(root(book), "四川省成都市武侯区,武侯祠大街2号,610041") != null);
        click(book, R.id.tv_right);
        // The form is built from the intent the book started for result, so receiveResult below
        // can match that request.
        Intent add = shadowOf(book).getNextStartedActivityForResult().intent;
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        type(a, R.id.et_name, "王五");
        type(a, R.id.et_phone, "13912345678");
        click(a, R.id.tv_aera);
        region("浙江省", "杭州市", "西湖区");
        // Picking the region fills the postcode by itself; 浙江省杭州市西湖区 gives 310013 and area id
        // 330106.
        await(() -> "310013".equals(text(a, R.id.et_postCode)));
        assertEquals("浙江省杭州市西湖区", text(a, R.id.tv_aera));
        click(a, R.id.tv_query_postcode);
        YouBianWebviewActivity yb = next(YouBianWebviewActivity.class);
        assertEquals("邮编查询", text(yb, R.id.tv_title));
        assertEquals(Urls.youbian, shadowOf((WebView) yb.findViewById(R.id.wv_view)).getLastLoadedUrl());
        type(a, R.id.et_address, "文三路1号");
        ((CheckBox) a.findViewById(R.id.chk_default)).setChecked(true);
        click(a, R.id.tv_save);
        // The activity finishes only after a successful save, so this waits for the server round
        // trip.
        await(a::isFinishing);
        // 赵六 was added first, so index 1 of the own list is the new address.
        State.Address first = own(u, 1).get(1);
        assertEquals("王五|13912345678|330106|文三路1号|310013|1|0", first.name + "|" + first.phone + "|" + first.areaId + "|" + first.street + "|" + first.postal + "|" + first.isDefault + "|" + second.isDefault);
        // A built child does not report back by itself, so RESULT_OK is handed to the book to make
        // it reload.
        shadowOf(book).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> findText(root(book), "浙江省杭州市西湖区,文三路1号,310013") != null);
        assertTrue(ticked(row(root(book), "王五")));
        assertFalse(ticked(row(root(book), "赵六")));
        row(root(book), "赵六").findViewById(R.id.tv_default).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(findText(dialog(), "设为默认地址?"));
        clickInDialog("确定");
        await(() -> ticked(row(root(book), "赵六")));
        assertFalse(ticked(row(root(book), "王五")));
        // Making 赵六 default clears 王五, so only one own address is default.
        assertEquals("1|0", second.isDefault + "|" + first.isDefault);

        row(root(book), "王五").findViewById(R.id.iv_edit).performClick();
        ShadowLooper.idleMainLooper();
        Intent edit = shadowOf(book).getNextStartedActivityForResult().intent;
        AddAddressActivity e = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        await(() -> "王五".equals(text(e, R.id.et_name)));
        assertEquals("浙江省杭州市西湖区", text(e, R.id.tv_aera));
        assertEquals("310013", text(e, R.id.et_postCode));
        type(e, R.id.et_address, "文三路9号");
        click(e, R.id.tv_save);
        await(e::isFinishing);
        // The region was not touched, so the area id stays 330106 while the street changes.
        assertEquals("文三路9号|330106", first.street + "|" + first.areaId);
        shadowOf(book).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> findText(root(book), "浙江省杭州市西湖区,文三路9号,310013") != null);

        row(root(book), "王五").findViewById(R.id.iv_del).performClick();
        ShadowLooper.idleMainLooper();
        // The first delete dialog is dismissed with 关闭, which must leave both addresses in place,
        // as the count of 2 checks.
        clickInDialog("关闭");
        row(root(book), "王五").findViewById(R.id.iv_del).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(findText(dialog(), "删除收信地址?"));
        assertEquals(2, own(u, 1).size());
        clickInDialog("确定");
        await(() -> findText(root(book), "王五") == null);
        assertEquals("删除成功", lastToast());
        assertEquals(1, own(u, 1).size());
    }

    @Test
    public void friendAddressBookAddsEditsDeletesAndIsPickedWhenWriting() {
        State.User u = signIn();
        // The user needs an own address so the writing screen's user info reports getIs_address()
        // == 1.
        server.st.addAddress(u, 1, "我", u.phone, "110101", "街1号", "", 1);
        // Friend addresses are type 2; this one is removed later.
        State.Address old = server.st.addAddress(u, 2, "旧友", "13900000001", "110105", "旧街3号", "", 0);
        WriteNewLetterActivity w = Robolectric.buildActivity(WriteNewLetterActivity.class).setup().get();
        await(() -> UserInfo.get().getIs_address() == 1);
        type(w, R.id.et_input, "给笔友的信");
        click(w, R.id.tv_send);
        clickInDialog("指定投寄");
        Intent pick = shadowOf(w).getNextStartedActivityForResult().intent;
        // 指定投寄 opens the friend book in select mode, marked by the boolean extra "select".
        assertTrue(pick.getBooleanExtra("select", false));
        FriendAddressBookActivity book = Robolectric.buildActivity(FriendAddressBookActivity.class, pick).setup().get();
        await(() -> findText(root(book), "旧友") != null);
        assertEquals("选择收信地址", text(book, R.id.tv_title));

        click(book, R.id.tv_right);
        Intent add = shadowOf(book).getNextStartedActivityForResult().intent;
        FriendAddAddressActivity a = Robolectric.buildActivity(FriendAddAddressActivity.class, add).setup().get();
        // The friend form hides the default box, so friend addresses carry no default choice.
        assertFalse(a.findViewById(R.id.ll_default).isShown());
        type(a, R.id.et_name, "笔友");
        type(a, R.id.et_phone, "13987654321");
        click(a, R.id.tv_aera);
        region("四川省", "成都市", "锦江区");
        await(() -> "610021".equals(text(a, R.id.et_postCode)));
        type(a, R.id.et_address, "春熙路5号");
        click(a, R.id.tv_save);
        await(a::isFinishing);
        // 旧友 was added first, so index 1 is the new friend address.
        State.Address friend = own(u, 2).get(1);
        assertEquals("笔友|13987654321|510104|春熙路5号|610021", friend.name + "|" + friend.phone + "|" + friend.areaId + "|" + friend.street + "|" + friend.postal);
        shadowOf(book).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> findText(root(book), "四川省成都市锦江区,春熙路5号,610021") != null);

        row(root(book), "笔友").findViewById(R.id.iv_edit).performClick();
        ShadowLooper.idleMainLooper();
        Intent edit = shadowOf(book).getNextStartedActivityForResult().intent;
        FriendAddAddressActivity e = Robolectric.buildActivity(FriendAddAddressActivity.class, edit).setup().get();
        await(() -> "笔友".equals(text(e, R.id.et_name)));
        type(e, R.id.et_name, "老笔友");
        click(e, R.id.tv_save);
        await(e::isFinishing);
        // A rename keeps the area id picked earlier.
        assertEquals("老笔友|510104", friend.name + "|" + friend.areaId);
        shadowOf(book).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> findText(root(book), "老笔友") != null);

        row(root(book), "旧友").findViewById(R.id.iv_del).performClick();
        ShadowLooper.idleMainLooper();
        clickInDialog("确定");
        await(() -> findText(root(book), "旧友") == null);
        // Deleting removes that exact object from the server's list.
        assertFalse(server.st.addresses.contains(old));

        // In select mode a row tap finishes the book instead of opening an editor.
        row(root(book), "老笔友").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(book.isFinishing());
        Intent picked = shadowOf(book).getResultIntent();
        // The result carries the chosen address id under "data".
        assertEquals(friend.id, picked.getStringExtra("data"));
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, picked);
        // Passing the pick back moves the writing flow on to the mail-way dialog.
        await(() -> latestDialog() != null && findText(dialog(), "挂号信") != null);
    }

    @Test
    public void profileUploadsTheAvatarRenamesAndOpensChangePhone() {
        State.User u = signIn();
        UserInfoActivity a = fromMine(R.id.ll_userinfo, UserInfoActivity.class);
        await(() -> u.nickname.equals(text(a, R.id.tv_nickName)));
        assertEquals(u.phone, text(a, R.id.tv_phone));

        Uri head = Uri.parse("content://com.quareto.test/avatar.png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1};
        // The content resolver returns these exact bytes for the URI, so the upload can be
        // compared byte for byte.
        shadowOf(a.getContentResolver()).registerInputStream(head, new ByteArrayInputStream(png));
        click(a, R.id.ll_head);
        // Completes the image picker request with the URI as its data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(head));
        // The signed-in user starts with an empty portrait, so a non-empty value means the upload
        // finished.
        await(() -> !u.portrait.isEmpty());
        // Uploads are stored under the file name that follows "/uploads/" in the portrait URL.
        assertArrayEquals(png, server.st.uploads.get(u.portrait.substring((server.url() + "/uploads/").length())));
        await(() -> u.portrait.equals(loading(a.findViewById(R.id.iv_head))));

        click(a, R.id.ll_nickName);
        // find() returns the first EditText in the dialog, searched depth first.
        EditText input = (EditText) find(dialog(), EditText.class);
        input.setText("新的昵称");
        clickInDialog("保存");
        await(() -> "新的昵称".equals(text(a, R.id.tv_nickName)));
        assertEquals("新的昵称", u.nickname);

        click(a, R.id.ll_phone);
        next(ChangePhoneActivity.class);
    }

    @Test
    public void walletPagesTheMoneyLogAndRechargesThroughAlipay() {
        State.User u = signIn();
        u.balance = new BigDecimal("12");
        // Twelve log entries, two more than the first page shows.
        for (int i = 1; i <= 12; i++) server.st.log(u, "记录" + i, BigDecimal.ONE);
        MainActivity m = mine();
        click(m, R.id.ll_wallet);
        // The wallet is started without a result request, and the controller is kept so it can be
        // paused and resumed later.
        ActivityController<WalletActivity> wc = Robolectric.buildActivity(WalletActivity.class, shadowOf(getApplication()).getNextStartedActivity()).setup();
        WalletActivity w = wc.get();
        // The balance is shown with two decimals, and the first page holds 10 of the 12 entries.
        await(() -> "12.00".equals(text(w, R.id.tv_money)) && count(w) == 10);
        assertNotNull(findText(root(w), "记录12"));

        click(w, R.id.tv_Recharge);
        RechargeActivity r = next(RechargeActivity.class);
        click(r, R.id.rb_50);
        assertEquals("50", text(r, R.id.et_money));
        assertTrue(((RadioButton) r.findViewById(R.id.rb_50)).isChecked());
        click(r, R.id.tv_submit);
        // For a recharge the pay dialog hides the balance option but still shows the balance text.
        assertFalse(latestDialog().findViewById(R.id.ll_pay_yuE).isShown());
        await(() -> "余额:12.00元".equals(((TextView) latestDialog().findViewById(R.id.tv_yuE)).getText().toString()));
        PayTask.resultStatus = "9000";
        latestDialog().findViewById(R.id.ll_pay_ali).performClick();
        await(r::isFinishing);
        assertEquals("支付成功", lastToast());
        State.Order o = server.st.lastOrder();
        // An Alipay recharge is order type 2, and the amount comes from the 50 preset.
        assertEquals("2|50.00", o.type + "|" + State.money(o.amount));
        // The order is settled on the server side; the balance changes only after this, so 12 + 50
        // = 62.
        assertTrue(server.st.pay(o.no));
        // Pausing and resuming makes the wallet reload its balance and first page.
        wc.pause().resume();
        await(() -> "62.00".equals(text(w, R.id.tv_money)) && findText(root(w), "+50.00") != null);
        assertNotNull(findText(root(w), "余额充值"));
        // After the reload there are 13 entries, but the first page still holds 10.
        assertEquals(10, count(w));
        scrollToEnd(w);
        // Scrolling to the end loads the remaining 3, which gives 13.
        await(() -> count(w) == 13);
    }

    @Test
    public void rechargeNeedsAnAmountAndAlipayOrWeChatUnpaidSaySo() {
        State.User u = signIn();
        RechargeActivity r = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Kept to prove that each attempt creates a new order.
        State.Order before = server.st.lastOrder();
        click(r, R.id.tv_submit);
        assertEquals("请输入金额", lastToast());
        // With no amount, no pay dialog may be showing.
        assertTrue(latestDialog() == null || !latestDialog().isShowing());
        type(r, R.id.et_money, "20");
        // A typed amount must not check a preset button.
        assertFalse(((RadioButton) r.findViewById(R.id.rb_10)).isChecked());
        // Each row holds the pay button id, the toast expected on failure and the order type: 2
        // for Alipay, 3 for WeChat.
        Object[][] ways = {{R.id.ll_pay_ali, "支付已取消", "2"}, {R.id.ll_pay_wechat, "请先安装微信", "3"}};
        for (Object[] way : ways) {
            State.Order last = server.st.lastOrder();
            click(r, R.id.tv_submit);
            latestDialog().findViewById((Integer) way[0]).performClick();
            await(() -> way[1].equals(lastToast()));
            // Each failed payment still leaves a new unpaid order of 20.00.
            assertEquals(way[2] + "|20.00|false", server.st.lastOrder().type + "|" + State.money(server.st.lastOrder().amount) + "|" + server.st.lastOrder().paid);
            assertTrue(server.st.lastOrder() != last && server.st.lastOrder() != before);
            assertFalse(r.isFinishing());
        }
        // Neither failure changes the new user's zero balance.
        assertEquals(0, BigDecimal.ZERO.compareTo(u.balance));
    }

    @Test
    public void payPasswordSetFromABalancePaymentIsThenAskedAcceptedAndAnotherRefused() {
        State.User u = signIn();
        server.st.addAddress(u, 1, "我", u.phone, "110101", "街1号", "", 1);
        u.balance = new BigDecimal("10");
        WriteNewLetterActivity w = Robolectric.buildActivity(WriteNewLetterActivity.class).setup().get();
        await(() -> UserInfo.get().getIs_address() == 1);
        type(w, R.id.et_input, "挂号寄出");
        // The first balance payment without a pay password opens ChangePayPwdActivity instead of
        // asking for a code.
        payByBalance(w);
        ChangePayPwdActivity c = next(ChangePayPwdActivity.class);
        type(c, R.id.et_pwd, "246810");
        type(c, R.id.et_pwd2, "246810");
        click(c, R.id.tv_submit);
        await(c::isFinishing);
        assertEquals("支付密码设置成功", lastToast());
        assertEquals("246810", u.payPassword);
        // The app's cached user info must learn that a password now exists before the next payment
        // asks for it.
        await(() -> UserInfo.get().isHasPayPwd());

        payByBalance(w);
        code("135790");
        assertEquals("支付密码不正确", lastToast());
        // A wrong code leaves the balance at 10.
        assertEquals(0, new BigDecimal("10").compareTo(u.balance));
        payByBalance(w);
        code("246810");
        // The right code takes 3 for a registered letter, so 10 goes to 7.
        await(() -> new BigDecimal("7").compareTo(u.balance) == 0);
        // No log line under the tag "TAG" may contain the password.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().noneMatch(l -> l.msg.contains("246810")));
        State.Letter l = server.st.letters.get(server.st.letters.size() - 1);
        // The last letter keeps the typed content and way 2, 挂号信.
        assertEquals("挂号寄出|2", l.content + "|" + l.wayId);
    }

    @Test
    public void payPasswordFromAccountSecurityMustMatchTwice() {
        State.User u = signIn();
        SettingActivity s = fromMine(R.id.ll_setting, SettingActivity.class);
        click(s, R.id.tv_account_security);
        AccountSecureActivity sec = next(AccountSecureActivity.class);
        click(sec, R.id.tv_change_pay_pwd);
        ChangePayPwdActivity c = next(ChangePayPwdActivity.class);
        type(c, R.id.et_pwd, "111111");
        type(c, R.id.et_pwd2, "222222");
        click(c, R.id.tv_submit);
        await(() -> "两次输入的密码不一致".equals(lastToast()));
        assertFalse(c.isFinishing());
        // The mismatch is refused before any request, so the password stays the empty string of a
        // new user.
        assertEquals("", u.payPassword);
        type(c, R.id.et_pwd2, "111111");
        click(c, R.id.tv_submit);
        await(c::isFinishing);
        assertEquals("111111", u.payPassword);
    }

    @Test
    public void afterTheFirstAddressTheWritingScreenNoLongerAsksForOne() {
        signIn();
        ActivityController<WriteNewLetterActivity> wc = Robolectric.buildActivity(WriteNewLetterActivity.class).setup();
        WriteNewLetterActivity w = wc.get();
        type(w, R.id.et_input, "第一封信");
        click(w, R.id.tv_send);
        // With no address yet, confirming the send dialog leads to the own address book.
        clickInDialog("确定");
        AddressBookActivity book = next(AddressBookActivity.class);
        click(book, R.id.tv_right);
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(book).getNextStartedActivityForResult().intent).setup().get();
        type(a, R.id.et_name, "我");
        type(a, R.id.et_phone, "13911112222");
        click(a, R.id.tv_aera);
        region("北京市", "北京市", "东城区");
        await(() -> "100010".equals(text(a, R.id.et_postCode)));
        type(a, R.id.et_address, "东四1号");
        click(a, R.id.tv_save);
        await(a::isFinishing);
        // Resuming the writing screen refreshes the user info, so the new address is seen.
        wc.pause().resume();
        await(() -> UserInfo.get().getIs_address() == 1);
        click(w, R.id.tv_send);
        // With an address on file, send offers the delivery choices instead of asking for an
        // address.
        assertNull(findText(dialog(), "请去添加邮寄地址"));
        assertNotNull(findText(dialog(), "随机投寄"));
    }

    @Test
    public void anAddressWithoutRegionAndAnEmptyNicknameAreRefusedAndKept() {
        State.User u = signIn();
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        type(a, R.id.et_name, "无地区");
        type(a, R.id.et_phone, "13912345678");
        type(a, R.id.et_address, "某路1号");
        click(a, R.id.tv_save);
        // Saving without a region is refused, and no own address is created.
        await(() -> "请选择所在地区".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertTrue(own(u, 1).isEmpty());

        String name = u.nickname;
        UserInfoActivity p = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        await(() -> name.equals(text(p, R.id.tv_nickName)));
        click(p, R.id.ll_nickName);
        clickInDialog("保存");
        // Saving without typing a nickname is refused with the length rule, and both the label and
        // the server value stay as before.
        await(() -> "昵称须为1-16个字".equals(lastToast()));
        assertEquals(name, text(p, R.id.tv_nickName));
        assertEquals(name, u.nickname);
    }

    // ---- helpers

    private static View root(Activity a) {
        // The decor view covers the whole window, including the title bar, so text searches reach
        // every view.
        return a.getWindow().getDecorView();
    }

    private static View dialog() {
        // A dialog has its own window, so a search from the activity's root would miss its text;
        // this fails if no dialog has been shown.
        return latestDialog().getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        // EditText extends TextView, so this also reads typed fields.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events; text watchers still run because setText notifies
     * them.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Builds the activity the app started last, which must be c. */
    private static <T extends Activity> T next(Class<T> c) {
        // This consumes the queued intent, so each started activity can be built only once.
        Intent i = shadowOf(getApplication()).getNextStartedActivity();
        // A wrong navigation fails here with both class names in the message.
        assertEquals(c.getName(), i.getComponent().getClassName());
        // setup() runs the create, start and resume steps, so the screen is live when it is
        // returned.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** MainActivity showing its fourth tab, the mine tab. */
    private static MainActivity mine() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) m.findViewById(R.id.tab)).getChildAt(3).performClick();
        // Idling lets the tab switch and its first loads start before any clicks.
        ShadowLooper.idleMainLooper();
        return m;
    }

    private static <T extends Activity> T fromMine(int id, Class<T> c) {
        click(mine(), id);
        return next(c);
    }

    /** Picks province, city and county in the region menus. */
    private static void region(String... names) {
        // Each level's menu appears only after the previous choice, so every name is waited for in
        // a dialog that is showing.
        for (String n : names) {
            await(() -> latestDialog() != null && latestDialog().isShowing() && findText(dialog(), n) != null);
            clickInDialog(n);
        }
    }

    /** The list row under root that shows text. */
    private static View row(View root, String text) {
        // The first view whose text matches, searched from root.
        View v = findText(root, text);
        // A missing row fails here with its text in the message.
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The row is the ancestor whose parent is the RecyclerView; text outside any RecyclerView
        // ends in an exception rather than a result.
        return v;
    }

    /**
     * Depth-first search in order, returning root itself if it matches, or null if no view
     * matches.
     */
    private static View find(View v, Class<?> c) {
        if (c.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), c);
            if (f != null) return f;
        }
        return null;
    }

    /** Whether an address row's default box shows the tick. */
    private static boolean ticked(View row) {
        // The tick is the left compound drawable of tv_default, matched by the resource it was
        // made from.
        return shadowOf(((TextView) row.findViewById(R.id.tv_default)).getCompoundDrawables()[0]).getCreatedFromResId() == R.mipmap.ic_check_s;
    }

    /**
     * Filters by owner identity and type, keeping the server's insertion order, which the
     * index-based lookups rely on.
     */
    private static java.util.List<State.Address> own(State.User u, int type) {
        java.util.List<State.Address> l = new java.util.ArrayList<>();
        for (State.Address a : server.st.addresses) if (a.owner == u && a.type == type) l.add(a);
        return l;
    }

    /** What Glide was asked to load into the image view. */
    private static Object loading(ImageView v) {
        // Glide keeps its current request as a tag under this id, and it is null before any load.
        Object request = v.getTag(R.id.glide_custom_view_target_tag);
        if (request == null) return null;
        try {
            // The request's private field "model" holds what was asked for; reflection failures
            // become an AssertionError so the test fails.
            Field f = request.getClass().getDeclaredField("model");
            f.setAccessible(true);
            return f.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView list(Activity a) {
        // rv_list is a container whose first child is the RecyclerView.
        return (RecyclerView) ((ViewGroup) a.findViewById(R.id.rv_list)).getChildAt(0);
    }

    private static int count(Activity a) {
        // The adapter's count includes rows that are not laid out, so it measures loaded entries,
        // not visible ones.
        return list(a).getAdapter().getItemCount();
    }

    /** Scrolls the list, laid out short, to its end, which loads the next page. */
    private static void scrollToEnd(Activity a) {
        RecyclerView rv = list(a);
        // A fixed 480 by 300 size fits only a few rows, so the list can actually scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 300);
        // The large offset is clamped to the end, which triggers loading the next page.
        rv.scrollBy(0, 100000);
    }

    /** Sends the typed letter by 挂号信 and picks the balance in the pay dialog. */
    private static void payByBalance(WriteNewLetterActivity w) {
        click(w, R.id.tv_send);
        // 随机投寄 goes straight to the mail-way dialog.
        clickInDialog("随机投寄");
        await(() -> findText(dialog(), "挂号信") != null);
        row(dialog(), "挂号信").performClick();
        // Choosing the way opens the pay dialog, so the looper is idled before it is searched.
        ShadowLooper.idleMainLooper();
        latestDialog().findViewById(R.id.ll_pay_yuE).performClick();
        // Leaves the main looper idle so the password dialog or the ChangePayPwdActivity intent is
        // in place.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Entering the full code submits it without any confirm click, as the following assertions
     * show.
     */
    private static void code(String pwd) {
        ((EditText) latestDialog().findViewById(R.id.et_code)).setText(pwd);
        // Runs the submission that the text change posted, so the toast or payment is visible to
        // the next check.
        ShadowLooper.idleMainLooper();
    }
}
