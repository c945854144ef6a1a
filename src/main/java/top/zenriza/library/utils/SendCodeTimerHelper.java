package top.zenriza.library.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

/**
 * Counts down on a "get code" button. The end time is kept per key, so a screen reopened within
 * the countdown continues it through load().
 */
public class SendCodeTimerHelper {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SendCodeTimerHelper(Activity activity) {
        this.activity = activity;
    }

    private static SPUtils sp() {
        return SPUtils.getInstance("SendCodeTimer");
    }

    public static SendCodeTimerHelper with(Activity activity) {
        return new SendCodeTimerHelper(activity);
    }

    /**
     * Resumes the countdown still running under key; does nothing once it has ended.
     */
    public void load(String key, TextView textView) {
        long left = sp().getLong(key, 0) - System.currentTimeMillis();
        if (left > 0) {
            count(textView, (int) ((left + 999) / 1000), textView.getText());
        }
    }

    public void startTimer(String key, TextView textView, int seconds) {
        sp().put(key, System.currentTimeMillis() + seconds * 1000L);
        count(textView, seconds, textView.getText());
    }

    /**
     * Shows the seconds left, one less each second, while disabled; then restores the text and
     * enables the view. Stops quietly when the screen is gone.
     */
    private void count(final TextView textView, final int seconds, final CharSequence text) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (seconds <= 0) {
            textView.setText(text);
            textView.setEnabled(true);
            return;
        }
        textView.setEnabled(false);
        textView.setText(seconds + "s");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                count(textView, seconds - 1, text);
            }
        }, 1000);
    }
}
