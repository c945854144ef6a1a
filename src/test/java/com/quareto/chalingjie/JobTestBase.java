package com.quareto.chalingjie;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quareto.chalingjie.account.UserInfo;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.State;
import stubserver.StubServer;
import top.zenriza.library.utils.Token;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app under Robolectric against one stub server per JVM; Urls.API points at it through
 * the chalingjie.api setting, which must be set before Urls loads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static final StubServer server;
    private static int phones = 0;

    static {
        try {
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("chalingjie.api", server.url());
    }

    /** A phone number no other test has used. */
    protected static synchronized String newPhone() {
        return String.format("139%08d", ++phones);
    }

    /** Runs the main looper until cond holds; fails after 10 s. */
    protected static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A new user on the server (password 123456), signed in on the device as the app stores it. */
    protected static State.User signIn() {
        State.User u = server.st.addUser(newPhone(), "123456", "用户" + phones);
        Token.set(server.st.newToken(u));
        updateUser();
        return u;
    }

    /** Fetches the signed-in user as the app stores it, and waits for it. */
    protected static void updateUser() {
        final boolean[] done = {false};
        UserInfo.update(new UserInfo.CallBack() {
            @Override
            public void onSuccess(UserInfo user) {
                done[0] = true;
            }

            @Override
            public void onFaild(String msg) {
                throw new AssertionError(msg);
            }
        });
        await(() -> done[0]);
    }

    /** The first view under root that shows text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The text of the latest toast (ToastUtils shows it in a custom view), or null. */
    protected static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView v = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view showing text in the latest dialog, then runs the looper. */
    protected static void clickInDialog(String text) {
        TextView v = findText(latestDialog().getWindow().getDecorView(), text);
        assertTrue("no " + text + " in the dialog", v != null);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
