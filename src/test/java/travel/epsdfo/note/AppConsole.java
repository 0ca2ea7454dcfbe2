package travel.epsdfo.note;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

import configserver.ConfigServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric for a person at a terminal: the launcher activity named in the
 * manifest is started, and each time the app settles the texts of the foreground activity and of
 * any open dialog are printed. The command-line arguments name, separated by commas, the texts of the views to tap in turn;
 * an entry written hint=text types the text into the empty field that shows that hint.
 * Tests drive the app through the same calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static int toastsSeen;
    /** Rx tasks running now (e.g. a request on the io thread); settle waits for them. */
    private static final AtomicInteger running = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    public static void main(String[] args) throws java.io.IOException {
        ConfigServer server = ConfigServer.start(0, new File("stubs/server/configs.json"));
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
        System.setProperty("appconsole.taps", String.join(",", args));
        Result result = new JUnitCore().run(AppConsole.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getMessage()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        System.out.println(start());
        for (String tap : System.getProperty("appconsole.taps", "").split(",")) {
            if (!tap.isEmpty()) {
                System.out.println("> " + tap);
                int equals = tap.indexOf('=');
                if (equals > 0) {
                    type(tap.substring(0, equals), tap.substring(equals + 1));
                    System.out.println(screen());
                } else {
                    System.out.println(tap(tap));
                }
            }
        }
    }

    /** Starts the launcher activity of the manifest and returns the first settled screen. */
    public static String start() {
        stack.clear();
        toastsSeen = 0;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        return screen();
    }

    /** Taps the view (or tab) showing the given text, topmost window first, and returns the screen. */
    public static String tap(String text) {
        View view = null;
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0 && view == null; i--) {
            view = find(roots.get(i), text);
        }
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" on\n" + screen());
        }
        if (view instanceof QMUIBasicTabSegment) {
            QMUIBasicTabSegment tabs = (QMUIBasicTabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (text.contentEquals(tabs.getTab(i).getText())) tabs.selectTab(i);
            }
        } else {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
        return screen();
    }

    /** Types into the edit text that shows the given hint. */
    public static void type(String hint, String value) {
        for (View root : windows()) {
            View view = find(root, "[" + hint + "]");
            if (view instanceof EditText) {
                ((EditText) view).setText(value);
                return;
            }
        }
        throw new AssertionError("no field [" + hint + "]");
    }

    /** The activity in the foreground. */
    public static Activity foreground() {
        settle();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the app until nothing is left to do, then returns what it shows. */
    public static String screen() {
        Activity top = foreground();
        StringBuilder out = new StringBuilder();
        out.append("== ").append(top == null ? "(app closed)" : top.getClass().getSimpleName()).append(" ==\n");
        List<View> roots = windows();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) out.append("-- dialog --\n");
            texts(roots.get(i), out);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("(toast) ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private static List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (!stack.isEmpty()) roots.add(stack.get(stack.size() - 1).get().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private static void open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idles the main looper, lets background work post back, runs delayed tasks up to ten seconds
     * ahead, starts the activities the app asked for and closes the finished ones.
     */
    private static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long until = android.os.SystemClock.uptimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 6) {
            main.idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                quiet = 0;
            } else if (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                quiet = 0;
            } else if (!main.isIdle()) {
                quiet = 0;
            } else {
                Duration due = main.getNextScheduledTaskTime();
                if (due.toMillis() > 0 && due.toMillis() <= until) {
                    main.runToNextTask();
                    quiet = 0;
                } else {
                    if (running.get() == 0) quiet++;
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    /** The visible view (or tab strip) in this window that shows the text, or null. */
    public static View find(View view, String text) {
        if (!visible(view)) return null;
        if (text.equals(label(view))) return view;
        if (view instanceof QMUIBasicTabSegment) {
            QMUIBasicTabSegment tabs = (QMUIBasicTabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (text.contentEquals(tabs.getTab(i).getText())) return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a window shows, a line each. */
    static String textsOf(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!visible(view)) return;
        String label = label(view);
        if (label != null) out.append(label).append('\n');
        if (view instanceof QMUIBasicTabSegment) {
            QMUIBasicTabSegment tabs = (QMUIBasicTabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) out.append(tabs.getTab(i).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    /**
     * Shown and at least partly inside its window, so pages the pager keeps aside are left out
     * (a view measured at zero width counts as inside).
     */
    private static boolean visible(View view) {
        return view.isShown() && (view.getWidth() == 0 || view.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /**
     * What a view shows: its text, an empty field's hint in brackets, or for a clickable view
     * without text its id name in angle brackets.
     */
    private static String label(View view) {
        CharSequence text = null;
        if (view instanceof TextView) {
            text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                return "[" + ((EditText) view).getHint() + "]";
            }
        } else if (view instanceof QMUIQQFaceView) {
            text = ((QMUIQQFaceView) view).getText();
        }
        if (text != null && text.length() > 0) return text.toString();
        if (view.isClickable() && view.getId() > 0 && !(view instanceof ViewGroup)) {
            try {
                return "<" + view.getResources().getResourceEntryName(view.getId()) + ">";
            } catch (android.content.res.Resources.NotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
