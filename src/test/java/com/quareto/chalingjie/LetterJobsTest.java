/*
 * Tests the letter flows by driving the app's screens and checking the server's letters, replies,
 * orders and balances: the send, receive and bounce boxes, writing, paying, unlocking and
 * replying. Lists are read by forcing a layout of the RecyclerView so view holders exist, then
 * taking rows by adapter position. Dialogs are reached through the latest shown dialog. The
 * helpers build on one another: row lays a list out tall so every loaded row is bound, and
 * scrollToEnd lays it out short and scrolls to its end. way and code drive the mailing-way and
 * code dialogs that follow a send, an unlock or a draw.
 */
package com.quareto.chalingjie;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.letters.backbox.BackBoxFragment;
import com.quareto.chalingjie.letters.editletter.EditLetterActivity;
import com.quareto.chalingjie.letters.recbox.RecBoxFragment;
import com.quareto.chalingjie.letters.sendbox.SendBoxFragment;
import com.quareto.chalingjie.letters.writenewletter.WriteNewLetterActivity;
import com.quareto.chalingjie.main.MainActivity;
import com.quareto.chalingjie.mine.friendaddress.addressbook.FriendAddressBookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LetterJobsTest extends JobTestBase {

    /** The main screen, once it has cached the delete prompts. */
    private static MainActivity main() {
        // Both delete prompts must be cached before returning, because the delete tests look for
        // that text in the confirm dialog.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !SPUtils.getInstance().getString("send_del").isEmpty() && !SPUtils.getInstance().getString("rec_del").isEmpty());
        return m;
    }

    private static <T extends Fragment> T tab(MainActivity a, Class<T> c) {
        // Returns the first added fragment of class c and fails when none has been added yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c);
    }

    /** The list under root: a RecyclerView, or the one inside a PullLoadMoreRecyclerView. */
    private static RecyclerView list(View root) {
        View l = root.findViewById(R.id.rv_list);
        // When rv_list is not itself a RecyclerView, its first child is taken as the list.
        return l instanceof RecyclerView ? (RecyclerView) l : (RecyclerView) ((ViewGroup) l).getChildAt(0);
    }

    /** The showing dialog's view (an empty view when none shows). */
    private static View dialogView() {
        // An empty, detached View lets awaits poll findViewById and findText, which then return
        // null rather than throw while no dialog shows.
        return latestDialog() == null || !latestDialog().isShowing() ? new View(RuntimeEnvironment.getApplication()) : latestDialog().getWindow().getDecorView();
    }

    /** Picks the mailing way named manner in the way dialog. */
    private static void way(String manner) {
        // Waits until the way dialog's list exists and has rows loaded before scanning it.
        await(() -> dialogView().findViewById(R.id.rv_list) != null && count(dialogView()) > 0);
        // The loop ends only on a match; past the last row findViewHolderForAdapterPosition gives
        // null and the test fails there.
        for (int i = 0; ; i++) {
            if (text(row(dialogView(), i), R.id.tv_name).equals(manner)) {
                clickIn(row(dialogView(), i), 0);
                return;
            }
        }
    }

    /** Types into the latest dialog's code / pay password field. */
    private static void code(String code) {
        ((EditText) latestDialog().findViewById(R.id.et_code)).setText(code);
        // Runs the looper so that whatever the new text triggers is handled before the caller
        // continues.
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity a, String content) {
        ((EditText) a.findViewById(R.id.et_input)).setText(content);
    }

    /** Lays the list out height px high. */
    private static RecyclerView layout(View root, int height) {
        RecyclerView rv = list(root);
        // Measures and lays out the list at exactly 480 by height px; a RecyclerView binds holders
        // only for rows that fit, so the height decides which positions can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, height);
        return rv;
    }

    private static View row(View root, int position) {
        // 5000 px is tall enough to bind every row these tests load, up to eleven.
        return layout(root, 5000).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls a short list to its end, which loads the next page. */
    private static void scrollToEnd(View root) {
        // 300 px shows only a few rows, and scrollBy stops at the end of the content, so 100000 px
        // simply means the bottom.
        layout(root, 300).scrollBy(0, 100000);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int count(View root) {
        // Counts from the adapter, so rows that are not laid out are included.
        return list(root).getAdapter().getItemCount();
    }

    /** Clicks the view id in row (0: the row itself). */
    private static void clickIn(View row, int id) {
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Idling the looper lets the click's handler run before the caller checks its effects.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sendBoxPagesSearchesDeletesAndOpens() {
        State.User u = signIn();
        // Sent first, so it is the oldest letter and lands on the second page; its content later
        // shows in the list as bounced.
        State.Letter bounced = server.st.send(u, "1", null, "赌博的信");
        // Ten more make eleven letters, one more than the first load of ten shows, so paging can
        // be checked.
        for (int i = 0; i < 10; i++) server.st.send(u, "1", null, "漂流的信" + i);
        // The last letter appended on the server is the newest, which the box lists first.
        State.Letter newest = server.st.letters.get(server.st.letters.size() - 1);
        MainActivity a = main();
        View v = tab(a, SendBoxFragment.class).getView();
        await(() -> count(v) == 10);
        assertEquals("漂流的信9", text(row(v, 0), R.id.tv_content));
        assertEquals("漂流中", text(row(v, 0), R.id.tv_status));
        assertEquals("令牌号:" + newest.number, text(row(v, 0), R.id.tv_biaohao));
        // Loading the next page must add exactly the eleventh, oldest letter.
        scrollToEnd(v);
        await(() -> count(v) == 11);
        TextView status = row(v, 10).findViewById(R.id.tv_status);
        assertEquals("退信", status.getText().toString());
        // A bounced letter's status is drawn in the color_ff0000 resource.
        assertEquals(ContextCompat.getColor(a, R.color.color_ff0000), status.getCurrentTextColor());

        // tv_right opens the search bar; searching by the bounced letter's number must leave one
        // row.
        click(a, R.id.tv_right);
        ((EditText) v.findViewById(R.id.et_search_input)).setText(bounced.number);
        click(a, R.id.tv_search_enter);
        await(() -> count(v) == 1);
        assertEquals("赌博的信", text(row(v, 0), R.id.tv_content));
        // Leaving the search must restore the first page of ten and hide the search bar.
        click(a, R.id.iv_search_back);
        await(() -> count(v) == 10);
        assertEquals(View.GONE, v.findViewById(R.id.layout_search).getVisibility());

        // Deleting row 0 removes the newest letter; the confirm dialog must show the cached
        // send-box prompt.
        clickIn(row(v, 0), R.id.iv_del);
        assertNotNull(findText(dialogView(), server.st.text("send_del")));
        clickInDialog("确定删除");
        // The server must mark the sender's deletion and the list must drop to nine.
        await(() -> newest.senderDel != null && count(v) == 9);
        assertEquals("删除成功", lastToast());

        // Row 0 is now the ninth letter, opened in the letter screen with the extra from set to 1.
        clickIn(row(v, 0), R.id.content);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(WriteNewLetterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("from", 0));
        WriteNewLetterActivity letter = Robolectric.buildActivity(WriteNewLetterActivity.class, open).setup().get();
        assertEquals("漂流的信8", text(letter.getWindow().getDecorView(), R.id.tv_content));
        // The sender's own letter opens with no mask over its content.
        assertEquals(View.GONE, letter.findViewById(R.id.fl_mask_content).getVisibility());
    }

    @Test
    public void writeToAFriendPayingFromBalance() {
        State.User friend = server.st.addUser(newPhone(), "123456", "远方");
        State.User u = signIn();
        // The first address is the user's own; the second is the friend's, and its id is what the
        // address book must return.
        server.st.addAddress(u, 1, "我", u.phone, "110101", "街1号", "", 1);
        State.Address to = server.st.addAddress(u, 2, "远方", friend.phone, "330106", "路2号", "", 0);
        u.balance = new BigDecimal("10");
        u.payPassword = "123456";
        MainActivity m = main();
        click(m, R.id.tv_write);
        WriteNewLetterActivity a = Robolectric.buildActivity(WriteNewLetterActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        // Waits until the cached profile reports a pay password, so the payment dialog can ask for
        // it.
        await(() -> UserInfo.get().isHasPayPwd());
        type(a, "你好，远方的朋友");
        click(a, R.id.tv_send);
        clickInDialog("指定投寄");
        // The designated choice starts the friend address book for a result; the book is built
        // from that same intent.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        FriendAddressBookActivity book = Robolectric.buildActivity(FriendAddressBookActivity.class, pick).setup().get();
        View bv = book.getWindow().getDecorView();
        await(() -> count(bv) == 1);
        clickIn(row(bv, 0), 0);
        // Picking the row must return the address id under the extra data, which is then passed
        // back to the writing screen.
        assertEquals(to.id, shadowOf(book).getResultIntent().getStringExtra("data"));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        way("挂号信");
        // Pays from the balance and types the pay password in the dialog that follows.
        latestDialog().findViewById(R.id.ll_pay_yuE).performClick();
        code("123456");
        await(() -> findText(dialogView(), "再写一封") != null);
        State.Letter l = server.st.letters.get(server.st.letters.size() - 1);
        assertEquals(u, l.sender);
        assertEquals(friend, l.receiver);
        assertEquals("你好，远方的朋友", l.content);
        // The balance goes from 10 to 7, so this way and payment took 3 from it.
        assertEquals(0, new BigDecimal("7").compareTo(u.balance));
        assertEquals("恭喜您邮寄成功\n信件已投寄给远方，获得抽信一次", text(dialogView(), R.id.tv_msg));
        // A successful send clears the input box.
        assertEquals("", ((EditText) a.findViewById(R.id.et_input)).getText().toString());
        // A fresh main screen must list the letter in the send box with its posted status.
        View sent = tab(main(), SendBoxFragment.class).getView();
        await(() -> count(sent) == 1);
        assertEquals("你好，远方的朋友", text(row(sent, 0), R.id.tv_content));
        assertEquals("已投寄", text(row(sent, 0), R.id.tv_status));
    }

    private static WriteNewLetterActivity write(String content) {
        WriteNewLetterActivity a = Robolectric.buildActivity(WriteNewLetterActivity.class).setup().get();
        type(a, content);
        return a;
    }

    private static int sent(State.User u) {
        int n = 0;
        // Letters are matched by identity against the server's user record.
        for (State.Letter l : server.st.letters) if (l.sender == u) n++;
        return n;
    }

    @Test
    public void writingNeedsContentKeepsTheWaysLimitAndTheFreeWaySendsAtOnce() {
        State.User u = signIn();
        server.st.addAddress(u, 1, "我", u.phone, "110101", "街1号", "", 1);
        WriteNewLetterActivity b = write("");
        // Waits until the profile reports an address, set up by the addAddress above.
        await(() -> UserInfo.get().getIs_address() == 1);
        click(b, R.id.tv_send);
        assertEquals("请输入内容", lastToast());
        // Builds a 301-character string by filling a char array of NULs and replacing them; the
        // length is refused only after a way is picked.
        type(b, new String(new char[301]).replace('\0', '长'));
        click(b, R.id.tv_send);
        clickInDialog("随机投寄");
        way("平信");
        assertEquals("信件内容字数太多啦", lastToast());
        // Neither the empty nor the too long letter reached the server.
        assertEquals(0, sent(u));

        // With valid content the same steps send at once: no payment dialog follows this way.
        type(b, "漂流瓶里的信");
        click(b, R.id.tv_send);
        clickInDialog("随机投寄");
        way("平信");
        await(() -> findText(dialogView(), "再写一封") != null);
        assertEquals(1, sent(u));
        State.Letter l = server.st.letters.get(server.st.letters.size() - 1);
        assertEquals("漂流瓶里的信", l.content);
        // The server stores the sent letter with status 1.
        assertEquals(1, l.status);
        assertEquals("恭喜您邮寄成功\n邮件漂流中，获得抽信一次", text(dialogView(), R.id.tv_msg));
    }

    @Test
    public void alipayAndWeChatLeaveALetterUnpaid() {
        State.User u = signIn();
        server.st.addAddress(u, 1, "我", u.phone, "110101", "街1号", "", 1);
        u.balance = new BigDecimal("10");
        WriteNewLetterActivity b = write("要付邮费的信");
        await(() -> UserInfo.get().getIs_address() == 1);
        // Both outside payment ways are run through the same flow, each expected to end without
        // payment.
        for (int pay : new int[]{R.id.ll_pay_ali, R.id.ll_pay_wechat}) {
            click(b, R.id.tv_send);
            clickInDialog("随机投寄");
            way("特快专递");
            // The last order is kept by identity so the wait below sees the new one this payment
            // creates.
            State.Order before = server.st.lastOrder();
            latestDialog().findViewById(pay).performClick();
            await(() -> server.st.lastOrder() != before);
            State.Order o = server.st.lastOrder();
            assertEquals(u, o.user);
            // The order is for 10 and belongs to u, while the letter stays unsent.
            assertEquals(0, new BigDecimal("10").compareTo(o.amount));
            // Each way ends with its own toast: a cancelled payment for the first and a missing
            // app for the second.
            String said = pay == R.id.ll_pay_ali ? "支付已取消" : "请先安装微信";
            await(() -> said.equals(lastToast()));
        }
        // No letter was sent and the balance of 10 is untouched.
        assertEquals(0, sent(u));
        assertEquals(0, new BigDecimal("10").compareTo(u.balance));
    }

    /** A letter from a new user to u, still masked for u, with a masked reply from its sender. */
    private static State.Letter letterTo(State.User u, String content) {
        State.User from = server.st.addUser(newPhone(), "123456", "寄信人");
        // The address belongs to the sender and carries u's phone, so the letter is delivered to
        // u.
        State.Letter l = server.st.send(from, "1", server.st.addAddress(from, 2, "收信人", u.phone, "110101", "街3号", "", 0), content);
        server.st.reply(l, from, "再补一句");
        return l;
    }

    /** Selects the main screen's tab at position and returns the page's view. */
    private static View tab(MainActivity m, int position, Class<? extends Fragment> c) {
        // Clicks the tab's own view, the same as tapping it.
        clickIn(((ViewGroup) m.findViewById(R.id.tab)).getChildAt(position), 0);
        return tab(m, c).getView();
    }

    private static WriteNewLetterActivity openFromRecBox(MainActivity m, int position) {
        View v = tab(m, 1, RecBoxFragment.class);
        // Waits until the receive box has loaded a row at position before opening it.
        await(() -> count(v) > position);
        clickIn(row(v, position), R.id.content);
        return Robolectric.buildActivity(WriteNewLetterActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
    }

    @Test
    public void readAndReply() {
        State.User u = signIn();
        server.st.addAddress(u, 1, "我", u.phone, "110101", "街1号", "", 1);
        State.Letter l = letterTo(u, "见字如面");
        State.Reply masked = l.replies.get(0);
        WriteNewLetterActivity a = openFromRecBox(main(), 0);
        // The letter screen's list holds the sender's one reply.
        await(() -> count(a.getWindow().getDecorView()) == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_mask_content).getVisibility());
        assertEquals("", text(a.getWindow().getDecorView(), R.id.tv_content));
        click(a, R.id.fl_mask_content);
        // Typing the letter's number into the code dialog unlocks it.
        code(l.number);
        await(() -> a.findViewById(R.id.fl_mask_content).getVisibility() == View.GONE);
        assertEquals("见字如面", text(a.getWindow().getDecorView(), R.id.tv_content));
        // The server must mark the letter unlocked and set its status to 4.
        assertTrue(l.unlocked);
        assertEquals(4, l.status);

        View reply = row(a.getWindow().getDecorView(), 0);
        assertEquals(View.VISIBLE, reply.findViewById(R.id.fl_mask_other).getVisibility());
        // Clicking the masked reply row opens the same code dialog, which takes the reply's own
        // number.
        clickIn(reply, 0);
        code(masked.number);
        await(() -> masked.unlocked);
        await(() -> "再补一句".equals(text(row(a.getWindow().getDecorView(), 0), R.id.tv_content_other)));

        type(a, "收到，谢谢你的信");
        click(a, R.id.tv_send);
        // A reply goes straight to the way dialog; there is no random or designated choice here.
        way("平信");
        await(() -> l.replies.size() == 2);
        assertEquals(u, l.replies.get(1).author);
        assertEquals("收到，谢谢你的信", l.replies.get(1).content);
        // The new reply is appended after the sender's and sets the letter's status to 6.
        assertEquals(6, l.status);
        await(() -> findText(dialogView(), "再写一封") != null);
    }

    @Test
    public void receiveBoxPagesSearchesDeletesAndDrawsAFreeLetter() {
        State.User u = signIn();
        State.User from = server.st.addUser(newPhone(), "123456", "常写信的人");
        State.Address to = server.st.addAddress(from, 2, "收信人", u.phone, "110101", "街3号", "", 0);
        // Eleven letters to u from one sender fill the first page of ten and leave one for the
        // next page.
        for (int i = 0; i < 11; i++) server.st.send(from, "1", to, "给你的信" + i);
        // oldest is the first of the eleven, eleven places from the end; newest is the last.
        State.Letter oldest = server.st.letters.get(server.st.letters.size() - 11), newest = server.st.letters.get(server.st.letters.size() - 1);
        // A letter with no address from a third user is the one that can be drawn.
        server.st.send(server.st.addUser(newPhone(), "123456", "漂流者"), "1", null, "漂来的信");
        // One free draw lets the draw below run without payment.
        u.draws = 1;
        MainActivity m = main();
        View v = tab(m, 1, RecBoxFragment.class);
        await(() -> count(v) == 10);
        assertEquals("常写信的人", text(row(v, 0), R.id.tv_name));
        TextView status = row(v, 0).findViewById(R.id.tv_status);
        assertEquals("已投寄", status.getText().toString());
        assertEquals(ContextCompat.getColor(m, R.color.color_d98200), status.getCurrentTextColor());
        scrollToEnd(v);
        await(() -> count(v) == 11);

        // The receive box keeps its search bar inside the page, so the clicks are found within the
        // page's view.
        clickIn(v, R.id.tv_right);
        ((EditText) v.findViewById(R.id.et_search_input)).setText(oldest.number);
        clickIn(v, R.id.tv_search_enter);
        await(() -> count(v) == 1);
        clickIn(v, R.id.iv_search_back);
        await(() -> count(v) == 10);

        clickIn(row(v, 0), R.id.iv_del);
        assertNotNull(findText(dialogView(), server.st.text("rec_del")));
        clickInDialog("确定删除");
        // The server must mark the receiver's deletion, leaving nine rows.
        await(() -> newest.receiverDel != null && count(v) == 9);

        // The draw adds the drawn letter, so the first page is back at ten and the free draw is
        // spent.
        clickIn(v, R.id.tv_get);
        await(() -> count(v) == 10);
        assertEquals(0, u.draws);
        scrollToEnd(v);
        await(() -> count(v) == 11);
        State.Letter drawn = null;
        // The drawn letter is the last one to u whose sender is not the regular writer.
        for (State.Letter l : server.st.letters) if (l.receiver == u && l.sender != from) drawn = l;
        boolean listed = false;
        // The drawn sender's nickname must appear in one of all eleven rows.
        for (int i = 0; i < 11; i++) listed |= text(row(v, i), R.id.tv_name).equals(drawn.sender.nickname);
        assertTrue(listed);
    }

    @Test
    public void drawingWithoutAFreeDrawAsksToPay() {
        State.User u = signIn();
        server.st.send(server.st.addUser(newPhone(), "123456", "漂流者"), "1", null, "漂来的信");
        u.balance = new BigDecimal("5");
        u.payPassword = "123456";
        UserInfo.update(null); // as the Mine tab does on resume
        await(() -> UserInfo.get().isHasPayPwd());
        MainActivity m = main();
        View v = tab(m, 1, RecBoxFragment.class);
        // Nothing has been received, so the blank layout shows before the draw.
        await(() -> v.findViewById(R.id.blankLayout).getVisibility() == View.VISIBLE);
        clickIn(v, R.id.tv_get);
        // Without a free draw, a confirm dialog must show the server's renew text filled with 1.
        await(() -> findText(dialogView(), server.st.text("renew", "1")) != null);
        clickInDialog("确定抽取");
        latestDialog().findViewById(R.id.ll_pay_yuE).performClick();
        code("123456");
        await(() -> count(v) == 1);
        // The balance goes from 5 to 4, so the paid draw cost 1.
        assertEquals(0, new BigDecimal("4").compareTo(u.balance));
        // The pay password must never appear in any log message under the tag TAG.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().noneMatch(l -> l.msg.contains("123456")));

        clickIn(v, R.id.tv_get);
        await(() -> findText(dialogView(), "确定抽取") != null);
        clickInDialog("确定抽取");
        // The second paid draw uses the first outside way, which must leave a new, unpaid order
        // and no new letter.
        State.Order before = server.st.lastOrder();
        latestDialog().findViewById(R.id.ll_pay_ali).performClick();
        await(() -> "支付已取消".equals(lastToast()));
        assertEquals(u, server.st.lastOrder().user);
        assertTrue(server.st.lastOrder() != before && !server.st.lastOrder().paid);
        assertEquals(1, count(v));
    }

    /** A letter from a new user to u, already read, with the sender's first reply. */
    private static State.Letter readLetterTo(State.User u) {
        State.User from = server.st.addUser(newPhone(), "123456", "笔友");
        State.Letter l = server.st.send(from, "1", server.st.addAddress(from, 2, "收信人", u.phone, "110101", "街3号", "", 0), "来信");
        // Both the letter and its first reply are marked unlocked, so they open without codes.
        l.unlocked = true;
        server.st.reply(l, from, "你好呀").unlocked = true;
        return l;
    }

    private static EditLetterActivity edit(MainActivity m, View row) {
        // The edit click starts the edit screen, which is built from the started intent.
        clickIn(row, R.id.iv_edit);
        return Robolectric.buildActivity(EditLetterActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
    }

    @Test
    public void backBoxDeletesAndEditsBouncedLettersAndReplies() {
        State.User u = signIn();
        // Two letters sent with no address; the second is later edited and resent, the first
        // deleted.
        State.Letter gone = server.st.send(u, "1", null, "诈骗的信"), bounced = server.st.send(u, "1", null, "赌博的信");
        // u's reply to a readable letter is the third bounced item and is listed first.
        State.Reply reply = server.st.reply(readLetterTo(u), u, "一起去赌博吧");
        MainActivity m = main();
        View v = tab(m, 2, BackBoxFragment.class);
        await(() -> count(v) == 3);
        assertEquals("一起去赌博吧", text(row(v, 0), R.id.tv_content));
        // A bounced letter's row shows the bounce reason in place of its number.
        assertEquals("原因:含有违禁词:赌博", text(row(v, 1), R.id.tv_biaohao));
        TextView status = row(v, 1).findViewById(R.id.tv_status);
        assertEquals("退信", status.getText().toString());
        assertEquals(ContextCompat.getColor(m, R.color.color_ff0000), status.getCurrentTextColor());

        // Row 2 is the oldest bounced letter; its confirm dialog uses the receive-box prompt, and
        // the server sets bounceDel.
        clickIn(row(v, 2), R.id.iv_del);
        assertNotNull(findText(dialogView(), server.st.text("rec_del")));
        clickInDialog("确定删除");
        await(() -> gone.bounceDel && count(v) == 2);

        // After the delete, row 1 is the bounced letter; the edit screen is prefilled with its
        // content.
        EditLetterActivity e = edit(m, row(v, 1));
        EditText input = e.findViewById(R.id.et_input);
        assertEquals("赌博的信", input.getText().toString());
        input.setText("一封干净的信");
        click(e, R.id.tv_send);
        await(e::isFinishing);
        assertEquals("一封干净的信", bounced.content);
        // Resending the edited letter resets its status to 1.
        assertEquals(1, bounced.status);

        // Editing the bounced reply shows the original letter, the sender's reply and u's reply
        // text ready to change.
        EditLetterActivity r = edit(m, row(v, 0));
        await(() -> count(r.getWindow().getDecorView()) == 1);
        assertEquals("你好呀", text(row(r.getWindow().getDecorView(), 0), R.id.tv_content_other));
        assertEquals("来信", text(r.getWindow().getDecorView(), R.id.tv_content));
        EditText replyInput = r.findViewById(R.id.et_input);
        assertEquals("一起去赌博吧", replyInput.getText().toString());
        replyInput.setText("一起去散步吧");
        click(r, R.id.tv_send);
        await(r::isFinishing);
        assertEquals("一起去散步吧", reply.content);
        // The resent reply is no longer bounced, and the bounce box ends empty.
        assertEquals(0, reply.bounce);
        View after = tab(main(), 2, BackBoxFragment.class);
        await(() -> after.findViewById(R.id.blankLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aReplyBouncedForTheOtherSidesReasonOnlyShowsTheReason() {
        State.User u = signIn();
        State.Letter l = readLetterTo(u);
        // The sender deletes the letter, so u's reply to it is bounced for the other side's
        // reason.
        l.senderDel = State.now();
        server.st.reply(l, u, "你还在吗");
        MainActivity m = main();
        View v = tab(m, 2, BackBoxFragment.class);
        await(() -> count(v) == 1);
        // Such a row hides its content and shows only the deletion reason.
        assertEquals("内容不可查看", text(row(v, 0), R.id.tv_content));
        assertEquals("原因:对方已删除该信件", text(row(v, 0), R.id.tv_biaohao));
        clickIn(row(v, 0), R.id.iv_edit);
        // Editing is refused with a toast and starts no screen; opening the row also only toasts.
        assertEquals("对方已删除该信件(对方原因)", lastToast());
        assertEquals(null, shadowOf(m).getNextStartedActivity());
        clickIn(row(v, 0), R.id.content);
        assertEquals("对方已删除该信件", lastToast());
    }

    @Test
    public void aWrongNumberShowsTheServersMessageAndALetterItsSenderDeletedIsOnlyViewed() {
        State.User u = signIn();
        State.Letter deleted = readLetterTo(u);
        deleted.senderDel = State.now();
        // This letter is the newest in the box and is row 0; the one its sender deleted is row 1.
        State.Letter l = letterTo(u, "见字如面");
        MainActivity m = main();
        WriteNewLetterActivity a = openFromRecBox(m, 0);
        await(() -> count(a.getWindow().getDecorView()) == 1);
        click(a, R.id.fl_mask_content);
        // Same wrong-number choice as the codes elsewhere: 000000, or 111111 when the real number
        // is 000000.
        code(l.number.equals("000000") ? "111111" : "000000");
        await(() -> "令牌号不正确".equals(lastToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_mask_content).getVisibility());
        clickIn(row(a.getWindow().getDecorView(), 0), 0);
        // Resets toasts so the next wait needs a fresh toast, even though its text equals the last
        // one.
        ShadowToast.reset();
        code(l.replies.get(0).number.equals("000000") ? "111111" : "000000");
        await(() -> "令牌号不正确".equals(lastToast()));
        assertEquals(View.VISIBLE, row(a.getWindow().getDecorView(), 0).findViewById(R.id.fl_mask_other).getVisibility());
        // Neither wrong number unlocked anything on the server.
        assertTrue(!l.unlocked && !l.replies.get(0).unlocked);

        // A letter its sender deleted opens read-only: the content shows, but the input and send
        // views are gone.
        WriteNewLetterActivity view = openFromRecBox(m, 1);
        assertEquals("来信", text(view.getWindow().getDecorView(), R.id.tv_content));
        assertEquals(View.GONE, view.findViewById(R.id.ll_input).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_send).getVisibility());
    }
}
