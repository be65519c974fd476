package com.neusoft.ebpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;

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

    /**
     * A running activity and the request code it was started with; -1 when no result is expected.
     */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /**
     * The back stack with the top first: push and peek use the head.
     */
    private final Deque<Screen> screens = new ArrayDeque<Screen>();
    public final StubServer server;

    /** The app's AsyncTasks, run in order as Android runs them, counted until each is done. */
    private static final AtomicInteger pending = new AtomicInteger();
    /**
     * Counts a task on submission, not on start, so a queued task that has not yet run still keeps
     * settle() waiting. SERIAL_EXECUTOR keeps Android's one-at-a-time order.
     */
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
        // Every driver installs the same executor. The count is static, so tasks left from one
        // driver keep the next driver's settle waiting.
        ShadowPausedAsyncTask.overrideExecutor(COUNTED);
    }

    /** Starts the backend stand-in with its data file's state, then the app from its launcher. */
    public static AppDriver launch() throws Exception {
        AppDriver driver = new AppDriver(StubServer.start());
        driver.server.reset();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // -1: the launcher screen hands no result to anyone.
        driver.open(intent, -1);
        driver.settle();
        return driver;
    }

    /** Launches the app and goes on to its login screen: the start screen's 2 s, then past the
     *  splash pages a first start shows. */
    public static AppDriver toLogin() throws Exception {
        // The 2 s is the start screen's delay. splash_enter exists only on the splash pages of a
        // first start.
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
        // Throws NullPointerException when no screen runs.
        return screens.peek().controller.get();
    }

    /** The screens that run, the top one first. */
    public List<Activity> screens() {
        List<Activity> running = new ArrayList<Activity>();
        for (Screen screen : screens) {
            running.add(screen.controller.get());
        }
        return running;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        // The message lists the texts shown, to tell which screen was reached instead.
        if (!type.isInstance(top)) {
            throw new AssertionError("on " + top.getClass().getSimpleName() + ", expected " + type.getSimpleName()
                    + "; it shows " + texts(top.getWindow().getDecorView()));
        }
        return (T) top;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        // Explicit intents only: the component names the class to build.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!screens.isEmpty()) {
            // The screen below is paused, its surfaces are destroyed and it is stopped, in
            // Android's order, before the new screen shows.
            surfaces(screens.peek().controller.pause().get().getWindow().getDecorView(), false);
            screens.peek().controller.stop();
        }
        // setup() runs the new screen through create, start, resume and visible.
        screens.push(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode));
        surfaces(top().getWindow().getDecorView(), true);
    }

    /** Lets the main looper (with its clock) and the background tasks run until nothing changes. */
    public AppDriver settle() throws Exception {
        // Settled after 8 quiet rounds in a row (800 ms of looper time). After 600 rounds (60 s of
        // looper time) it gives up and returns as if settled.
        int quiet = 0;
        for (int round = 0; round < 600 && quiet < 8; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
            boolean changed = follow();
            boolean busy = backgroundBusy();
            // Any change or busy background task resets the quiet count.
            quiet = changed || busy ? 0 : quiet + 1;
            if (busy) {
                // A real sleep, since the background tasks run on real threads.
                Thread.sleep(20);
            }
        }
        return this;
    }

    /**
     * Reused across frames; replaced when the window size changes.
     */
    private android.graphics.Bitmap frame;

    /** Draws the top screen as Android draws a frame: what scrolls as it draws (pagers, sliding
     *  panes) moves on. */
    private void frame() {
        View decor = screens.isEmpty() ? null : top().getWindow().getDecorView();
        // Skips clean windows and windows not yet laid out, since a bitmap cannot have a size of
        // 0.
        if (decor == null || !decor.isDirty() || decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
            frame = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        }
        decor.draw(new android.graphics.Canvas(frame));
    }

    /** Advances the main looper's clock (timers, countdowns, delayed jumps), then settles. */
    public AppDriver waitFor(Duration time) throws Exception {
        // Runs everything due within the time in one step, then settles as usual.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return settle();
    }

    /** Settles until the condition holds, for work the app runs on threads of its own (image
     *  loads), up to 10 s of real time. */
    public AppDriver until(java.util.function.BooleanSupplier condition) throws Exception {
        // Up to 100 rounds of a 100 ms sleep plus a settle. It returns quietly when the condition
        // never holds, so the caller must check the condition itself.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            settle();
        }
        return this;
    }

    /** A task just handed to the pool is neither queued nor active yet, so the tasks are counted. */
    private static boolean backgroundBusy() {
        return pending.get() > 0;
    }

    /** Starts what the screens started and closes what they finished; true when anything did. */
    private boolean follow() throws Exception {
        boolean changed = false;
        // Iterates over a copy, since open() pushes onto screens inside the loop.
        for (Screen screen : new ArrayList<Screen>(screens)) {
            ShadowActivity shadow = shadowOf(screen.controller.get());
            ShadowActivity.IntentForResult started;
            while ((started = shadow.getNextStartedActivityForResult()) != null) {
                // Intents without a component, or matching no declared activity, are taken from
                // the queue and dropped.
                if (started.intent.getComponent() != null && isActivity(started.intent)) {
                    // A fresh screen is started only when neither clear-top nor single-top handed
                    // the intent to a running one.
                    if (!clearTop(started.intent) && !onTop(started.intent)) {
                        open(started.intent, started.requestCode);
                    }
                    changed = true;
                }
            }
        }
        // Only finished screens on top are popped here; finished screens lower down are removed
        // below.
        while (!screens.isEmpty() && screens.peek().controller.get().isFinishing()) {
            Screen done = screens.pop();
            Activity finished = done.controller.get();
            surfaces(done.controller.pause().get().getWindow().getDecorView(), false);
            done.controller.stop().destroy();
            if (!screens.isEmpty()) {
                // Only screens started for a result (code 0 or more) hand it back, as on Android,
                // where startActivity's -1 gets none.
                if (done.requestCode >= 0) {
                    ShadowActivity result = shadowOf(finished);
                    shadowOf(screens.peek().controller.get()).receiveResult(
                            new Intent().setComponent(finished.getComponentName()),
                            result.getResultCode(), result.getResultIntent());
                }
                if (!top().isFinishing()) { // as Android, a screen that finished on the result is not resumed
                    screens.peek().controller.restart().resume();
                    surfaces(top().getWindow().getDecorView(), true);
                }
            }
            changed = true;
        }
        for (Screen screen : new ArrayList<Screen>(screens)) {
            // A finishing screen below the top is destroyed without a resume or a result.
            if (screen != screens.peek() && screen.controller.get().isFinishing()) {
                screens.remove(screen);
                screen.controller.destroy();
                changed = true;
            }
        }
        return changed;
    }

    /** As a window shows or hides: its SurfaceViews' surfaces are created or destroyed, and their holders' callbacks told. */
    private static void surfaces(View view, boolean created) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            // Iterates over a copy, since a callback may remove itself.
            for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
                if (created) {
                    callback.surfaceCreated(holder);
                    // The size passed is the view's laid-out size.
                    callback.surfaceChanged(holder, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
                } else {
                    callback.surfaceDestroyed(holder);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfaces(((ViewGroup) view).getChildAt(i), created);
            }
        }
    }

    /** As FLAG_ACTIVITY_CLEAR_TOP: when the activity already runs, the screens above it close, and a
     *  singleTop one (or intent) is handed the intent (onNewIntent); any other closes too and is started anew. */
    private boolean clearTop(Intent intent) throws Exception {
        Screen target = null;
        for (Screen screen : screens) {
            // Without the flag the target stays null and nothing is cleared. The screen nearest
            // the top wins, since iteration starts at the top.
            if (target == null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    && intent.getComponent().equals(screen.controller.get().getComponentName())) {
                target = screen;
            }
        }
        if (target == null) {
            return false;
        }
        for (Screen screen : screens) {
            if (screen == target) {
                break;
            }
            // Only marks the screens above the target finished; follow() pops them afterwards.
            screen.controller.get().finish();
        }
        // Not single-top: the target finishes too, and false lets follow() start it anew.
        if (!singleTop(intent)) {
            target.controller.get().finish();
            return false;
        }
        target.controller.newIntent(intent);
        return true;
    }

    /** As a singleTop activity (or intent) already on top: it is handed the intent (onNewIntent), not started again. */
    private boolean onTop(Intent intent) throws Exception {
        // A finishing top screen does not take the intent; a new screen is started instead.
        if (!intent.getComponent().equals(top().getComponentName()) || top().isFinishing() || !singleTop(intent)) {
            return false;
        }
        screens.peek().controller.newIntent(intent);
        return true;
    }

    /** A singleTop activity, or an intent with FLAG_ACTIVITY_SINGLE_TOP. */
    private static boolean singleTop(Intent intent) throws Exception {
        // Checks the intent's flag first, then the manifest's launch mode.
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || RuntimeEnvironment.getApplication()
                .getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
    }

    private static boolean isActivity(Intent intent) {
        // Null when no declared activity matches the intent.
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null;
    }

    public AppDriver tap(int id) throws Exception {
        // performClick bypasses touch handling; settle then runs whatever the click started.
        find(id).performClick();
        return settle();
    }

    /** Taps the row at this position of a list (an AdapterView) as a user would. */
    public AppDriver tapItem(int listId, int position) throws Exception {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) find(listId);
        // Builds a fresh row for the position instead of the shown one, so rows off screen can be
        // tapped too.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        return settle();
    }

    /** Picks the row at this position of the open dialog's choice list. */
    public AppDriver pick(int position) throws Exception {
        // Uses the latest dialog created, whether or not it still shows.
        android.widget.ListView list = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        return settle();
    }

    /** Touches the middle of the view's shown part as a finger does: a tap, or held for a long press. */
    public AppDriver touch(View view, boolean hold) throws Exception {
        // A hold lasts twice the long-press timeout so the long press surely fires; a tap lasts 50
        // ms.
        return gesture(view, 0, 0, hold ? ViewConfiguration.getLongPressTimeout() * 2 : 50);
    }

    /** Drags a finger from the middle of the view's shown part by dx, dy pixels (a swipe, a pull). */
    public AppDriver drag(View view, float dx, float dy) throws Exception {
        return gesture(view, dx, dy, 100);
    }

    private AppDriver gesture(View view, float dx, float dy, long millis) throws Exception {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at); // a finger touches the part on the screen
        // The middle of the part inside the window: a view at x -100 and 300 wide in a 400-wide
        // root gives (0 + 200) / 2 = 100.
        float x = (Math.max(at[0], 0) + Math.min(at[0] + view.getWidth(), root.getWidth())) / 2f;
        float y = (Math.max(at[1], 0) + Math.min(at[1] + view.getHeight(), root.getHeight())) / 2f;
        // Event times come from the looper's clock, which idleFor advances.
        long start = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves in equal steps over the given time, so scrolling views see a speed.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10));
            root.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        return settle();
    }

    public AppDriver type(int id, String text) throws Exception {
        ((TextView) find(id)).setText(text);
        return settle();
    }

    /** The view in the open dialog or popup, if one shows, else on the top screen. */
    public View find(int id) {
        Dialog dialog = null; // the newest dialog still showing (a progress dialog may have come and gone after it)
        // Searched newest first, skipping dialogs that were dismissed.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; dialog == null && i >= 0; i--) {
            dialog = ShadowDialog.getShownDialogs().get(i).isShowing() ? ShadowDialog.getShownDialogs().get(i) : null;
        }
        View view = dialog != null ? dialog.findViewById(id) : null;
        // The popup is tried only when no showing dialog has the view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (view == null && popup != null && popup.isShowing()) {
            view = popup.getContentView().findViewById(id);
        }
        if (view == null) {
            view = top().findViewById(id);
        }
        if (view == null) {
            // The message names the id's resource entry, e.g. edt_username.
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                    + " on " + top().getClass().getSimpleName());
        }
        return view;
    }

    public String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The first view of the type on the top screen (depth first), or null. */
    public <T extends View> T view(Class<T> type) {
        // Children are pushed last to first, so the first child pops first and the order stays
        // depth first.
        Deque<View> left = new ArrayDeque<View>();
        left.push(top().getWindow().getDecorView());
        while (!left.isEmpty()) {
            View view = left.pop();
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
                left.push(((ViewGroup) view).getChildAt(i));
            }
        }
        return null;
    }

    /** The texts the views of this tree show, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> into) {
        // Hidden views, INVISIBLE as well as GONE, are left out together with everything under
        // them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped.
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
