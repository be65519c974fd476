package com.neusoft.ebpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import hydra.StubServer;

/**
 * Runs the app under Robolectric as Android does: the launcher activity from the manifest, then
 * every activity the screens start, with results handed back to the screen that asked; the main
 * looper and the background tasks run until the screens settle.
 */
public final class AppDriver {

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Screen> screens = new ArrayDeque<Screen>();
    public final StubServer server;

    /** The app's AsyncTasks, run in order as Android runs them, counted until each is done. */
    private static final AtomicInteger pending = new AtomicInteger();
    private static final Executor COUNTED = task -> {
        pending.incrementAndGet();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                task.run();
            } finally {
                pending.decrementAndGet();
            }
        });
    };

    private AppDriver(StubServer server) {
        this.server = server;
        ShadowPausedAsyncTask.overrideExecutor(COUNTED);
    }

    /** Starts the backend stand-in with its data file's state, then the app from its launcher. */
    public static AppDriver launch() throws Exception {
        AppDriver driver = new AppDriver(StubServer.start());
        driver.server.reset();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        driver.open(intent, -1);
        driver.settle();
        return driver;
    }

    /** Launches the app and goes on to its login screen: the start screen's 2 s, then past the
     *  splash pages a first start shows. */
    public static AppDriver toLogin() throws Exception {
        AppDriver app = launch().waitFor(Duration.ofSeconds(2));
        if (app.top().findViewById(R.id.splash_enter) != null) {
            app.tap(R.id.splash_enter);
        }
        return app;
    }

    /** Launches the app and signs in on its login screen as a user would. */
    public static AppDriver signIn(String loginName, String password) throws Exception {
        return toLogin().type(R.id.edt_username, loginName).type(R.id.edt_password, password).tap(R.id.btn_login);
    }

    /** Opens a screen directly, as a link or another app would. */
    public static AppDriver open(Intent intent) throws Exception {
        AppDriver driver = new AppDriver(StubServer.start());
        driver.server.reset();
        driver.open(intent, -1);
        driver.settle();
        return driver;
    }

    public Activity top() {
        return screens.peek().controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("on " + top.getClass().getSimpleName() + ", expected " + type.getSimpleName()
                    + "; it shows " + texts(top.getWindow().getDecorView()));
        }
        return (T) top;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!screens.isEmpty()) {
            screens.peek().controller.pause().stop();
        }
        screens.push(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode));
    }

    /** Lets the main looper (with its clock) and the background tasks run until nothing changes. */
    public AppDriver settle() throws Exception {
        int quiet = 0;
        for (int round = 0; round < 600 && quiet < 8; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = follow();
            boolean busy = backgroundBusy();
            quiet = changed || busy ? 0 : quiet + 1;
            if (busy) {
                Thread.sleep(20);
            }
        }
        return this;
    }

    /** Advances the main looper's clock (timers, countdowns, delayed jumps), then settles. */
    public AppDriver waitFor(Duration time) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return settle();
    }

    /** A task just handed to the pool is neither queued nor active yet, so the tasks are counted. */
    private static boolean backgroundBusy() {
        return pending.get() > 0;
    }

    /** Starts what the screens started and closes what they finished; true when anything did. */
    private boolean follow() throws Exception {
        boolean changed = false;
        for (Screen screen : new ArrayList<Screen>(screens)) {
            ShadowActivity shadow = shadowOf(screen.controller.get());
            ShadowActivity.IntentForResult started;
            while ((started = shadow.getNextStartedActivityForResult()) != null) {
                if (started.intent.getComponent() != null && isActivity(started.intent)) {
                    open(started.intent, started.requestCode);
                    changed = true;
                }
            }
        }
        while (!screens.isEmpty() && screens.peek().controller.get().isFinishing()) {
            Screen done = screens.pop();
            Activity finished = done.controller.get();
            done.controller.pause().stop().destroy();
            if (!screens.isEmpty()) {
                if (done.requestCode >= 0) {
                    ShadowActivity result = shadowOf(finished);
                    shadowOf(screens.peek().controller.get()).receiveResult(
                            new Intent().setComponent(finished.getComponentName()),
                            result.getResultCode(), result.getResultIntent());
                }
                screens.peek().controller.restart().resume();
            }
            changed = true;
        }
        for (Screen screen : new ArrayList<Screen>(screens)) {
            if (screen != screens.peek() && screen.controller.get().isFinishing()) {
                screens.remove(screen);
                screen.controller.destroy();
                changed = true;
            }
        }
        return changed;
    }

    private static boolean isActivity(Intent intent) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null;
    }

    public AppDriver tap(int id) throws Exception {
        find(id).performClick();
        return settle();
    }

    public AppDriver type(int id, String text) throws Exception {
        ((TextView) find(id)).setText(text);
        return settle();
    }

    /** The view in the open dialog or popup, if one shows, else on the top screen. */
    public View find(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (view == null && popup != null && popup.isShowing()) {
            view = popup.getContentView().findViewById(id);
        }
        if (view == null) {
            view = top().findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                    + " on " + top().getClass().getSimpleName());
        }
        return view;
    }

    public String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The texts the views of this tree show, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }
}
