/*
 * Runs the app under Robolectric by keeping its own back stack of activity controllers and
 * carrying out the activity starts and finishes that Robolectric only records. Each user action
 * finds views in the shown windows, acts on them, then calls settle. settle steps the main looper
 * in line with wall-clock time until the looper, the server and the xUtils HTTP pool stay quiet,
 * and each step calls follow to launch logged starts and close finishing activities, passing
 * results down. The reading methods walk the same windows and skip hidden views and off-screen
 * ViewPager pages. A Phone resets preferences and starts its server when built, and stop ends the
 * remaining screens and then the server.
 */
package com.selvarel.aaa.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * The host: runs the app under Robolectric as a phone would. It launches activities the app
 * starts, finishes and resumes them, delivers results, lets the clock follow real time while the
 * app works, and reads what the screen shows. Used by the start command and by the tests.
 */
public class Phone {
    /** One activity on the back stack, with the request that started it. */
    static class Entry {
        /**
         * Owns the activity and drives its lifecycle; get() returns the activity itself.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The start request; close hands it back to the activity below as the request intent of
         * receiveResult.
         */
        final Intent intent;
        /**
         * -1 when the activity was not started for a result; close delivers a result only when
         * this is 0 or more.
         */
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * Started in the constructor; settle treats it as busy while it reports work, and stop ends
     * it.
     */
    public final ShopServer server;
    /**
     * Bottom first: the last entry is the top screen. launch pushes, and close, stop and a
     * clear-top launch pop.
     */
    public final List<Entry> stack = new ArrayList<>();
    /** Implicit intents nobody in the app handles (browser, dialer, installer...). */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * How many entries of Robolectric's cumulative toast list newToasts has already returned.
     */
    private int toastsSeen;
    /**
     * Wall-clock time of the last step; each step moves the looper clock forward by the real time
     * since then.
     */
    private long clockSyncedAt = System.currentTimeMillis();

    /**
     * The server starts first; then the static prefs field is set to null through reflection (null
     * target, since it is static), so init opens this run's preferences instead of keeping an
     * earlier one.
     */
    public Phone() throws Exception {
        server = ShopServer.startAsProxy();
        // Fresh app data: PreferenceHelper keeps the first file it opened (an earlier test's) in a static.
        java.lang.reflect.Field prefs = com.dralalia.xldutils.helper.PreferenceHelper.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        com.dralalia.xldutils.helper.PreferenceHelper.init(app());
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the manifest's launcher activity, as a tap on the app's icon does. */
    public Activity start() {
        // The manifest's launcher intent, launched with -1 because nobody waits for its result.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        launch(intent, -1);
        settle();
        return top();
    }

    /** Opens a screen directly, as another app or a notification would (for tests that start at a job's screen). */
    public Activity open(Intent intent) {
        // An intent with no component, or whose component has an empty package, is tied to this
        // app's package.
        if (intent.getComponent() == null || intent.getComponent().getPackageName().isEmpty()) {
            intent.setPackage(app().getPackageName());
        }
        launch(intent, -1);
        settle();
        return top();
    }

    public Activity open(Class<? extends Activity> cls) {
        return open(new Intent(app(), cls));
    }

    /**
     * Stores a login as the app does after user/loginPhone (UserPrefs.saveLogin with the server's
     * answer), and marks the first start done, for tests whose job starts logged in.
     */
    public void loginAs(String phone) {
        // Looks up the user record by phone in the server's store and converts it with Gson into
        // LoginBean, the shape saveLogin takes.
        com.google.gson.JsonObject user = server.store.find("users", "phone", phone);
        com.selvarel.api.app.UserPrefs.saveLogin(new com.google.gson.Gson().fromJson(user,
                com.selvarel.aaa.net.bean.LoginBean.class));
        com.selvarel.api.app.UserPrefs.setFirstStartDone();
    }

    public Activity top() {
        // null once no activity is open, for example after the app finished its last screen.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public void stop() {
        // The screens still open end too: left alive, their event subscriptions would act (and call
        // the next phone's server) in a later test.
        while (!stack.isEmpty()) {
            // Removed from the top down, so each screen ends before the one beneath it.
            Entry entry = stack.remove(stack.size() - 1);
            try {
                entry.controller.destroy();
            } catch (RuntimeException e) {
                System.out.println("(destroying " + entry.controller.get().getClass().getSimpleName() + ": " + e + ")");
            }
        }
        server.stop();
    }

    // ----- time -----

    /** Lets the app work: runs the main looper, with the clock following real time, until it is quiet. */
    public void settle() {
        // A hard cap of 8 seconds of real time, even if the app never goes quiet.
        long deadline = System.currentTimeMillis() + 8000;
        // Counts consecutive idle steps: 15 steps with about 15 ms of sleep each means roughly 225
        // ms of calm ends the loop.
        int quiet = 0;
        while (System.currentTimeMillis() < deadline && quiet < 15) {
            boolean busy = step();
            // Any work resets the count: a response arriving on the tenth quiet step starts the
            // run again at 0.
            quiet = busy || server.busy() || httpBusy() ? 0 : quiet + 1;
            sleep(15);
        }
        // Applies any start or finish still logged when the loop ends, including when the deadline
        // passed first.
        follow();
    }

    /** Whether xUtils still has an HTTP request queued or running. */
    private static boolean httpBusy() {
        try {
            // The executor is a private static field of xUtils' HttpTask; busy means a running
            // thread or a queued task.
            java.lang.reflect.Field field = Class.forName("org.xutils.http.HttpTask").getDeclaredField("HTTP_EXECUTOR");
            field.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor pool =
                    ((org.xutils.common.task.PriorityExecutor) field.get(null)).getThreadPoolExecutor();
            return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            // A missing class or field here is a setup error, rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** Waits ms of real time with the app running. */
    public void waitFor(long ms) {
        // Steps for the given real time, then settles, so the call can take longer than ms.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
            sleep(15);
        }
        settle();
    }

    private boolean step() {
        long now = System.currentTimeMillis();
        // Real time since the previous step: 20 ms later, the looper clock moves 20 ms, so delayed
        // runnables fire as they would on a device.
        long elapsed = now - clockSyncedAt;
        clockSyncedAt = now;
        // Taken before idling: whether something was already due, which settle uses to reset its
        // quiet count.
        boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
        // max(0, …) keeps the looper clock from being asked to move backwards if the wall clock
        // does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, elapsed)));
        follow();
        return busy;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that Thread.sleep cleared.
            Thread.currentThread().interrupt();
        }
    }

    // ----- activities -----

    /** Starts what the app asked to start and closes what it finished. */
    private void follow() {
        // Repeats until a pass changes nothing, because a launch can log further starts and a
        // close can resume an activity that then starts or finishes another.
        boolean changed = true;
        while (changed) {
            changed = false;
            // Only one start per pass, so each new activity is fully set up before the next logged
            // start is taken.
            ShadowActivity.IntentForResult next = nextStarted();
            if (next != null) {
                launch(next.intent, next.requestCode);
                changed = true;
            }
            // Walks from the top down, so close(i) only shifts entries that were already checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                // Destroyed activities are dropped too, not only those that called finish.
                if (entry.controller.get().isFinishing() || entry.controller.get().isDestroyed()) {
                    close(i);
                    changed = true;
                }
            }
        }
    }

    private ShadowActivity.IntentForResult nextStarted() {
        // The topmost activity's start wins, and it keeps its request code so a result can return
        // to it.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ShadowActivity.IntentForResult next = shadowOf(stack.get(i).controller.get()).getNextStartedActivityForResult();
            if (next != null) {
                // Robolectric logs each start in both lists: take it off the application's one too.
                shadowOf(app()).getNextStartedActivity();
                return next;
            }
        }
        // Starts made through the application context appear only in the application's list, and
        // get -1 because no activity waits for a result.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : new ShadowActivity.IntentForResult(intent, -1);
    }

    private void launch(Intent intent, int requestCode) {
        // An intent that no app activity handles is kept in outside for print to report.
        Class<? extends Activity> cls = resolve(intent);
        if (cls == null) {
            outside.add(intent);
            return;
        }
        for (int i = 0; i < stack.size(); i++) {
            Entry entry = stack.get(i);
            // An existing instance of the class is reused when its launch mode is singleTask or
            // the intent carries FLAG_ACTIVITY_CLEAR_TOP; the search starts at the bottom, so the
            // lowest instance matches.
            boolean singleTask = launchMode(cls) == ActivityInfo.LAUNCH_SINGLE_TASK;
            boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            if (entry.controller.get().getClass() == cls && (singleTask || clearTop)) {
                // Everything above the reused instance is finished and torn down, then it gets
                // onNewIntent and restarts.
                while (stack.size() > i + 1) {
                    Entry above = stack.remove(stack.size() - 1);
                    above.controller.get().finish();
                    destroy(above);
                }
                entry.controller.newIntent(intent);
                entry.controller.restart().resume();
                return;
            }
        }
        // The old top pauses before the new activity is built, then stops after the new one is set
        // up, as on a device.
        Activity below = top();
        if (below != null) {
            stack.get(stack.size() - 1).controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // Pushed before setup, so top() already returns the new activity while its lifecycle runs.
        stack.add(new Entry(controller, intent, requestCode));
        controller.setup();
        // A screen that finished itself while starting this one is not stopped here; follow's
        // close tears it down.
        if (below != null && !below.isFinishing()) {
            stack.get(stack.size() - 2).controller.stop();
        }
    }

    private void close(int index) {
        Entry entry = stack.remove(index);
        // After the removal, the index equals the size only if the entry was the last: with three
        // entries, close(2) leaves two, so wasTop is true.
        boolean wasTop = index == stack.size();
        if (wasTop && !stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            // A result goes only to the screen directly below and only for a start made for a
            // result, with the code and data the finished activity set.
            if (entry.requestCode >= 0) {
                Activity finished = entry.controller.get();
                shadowOf(below.controller.get()).receiveResult(entry.intent,
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
        }
        // Order: result to the screen below, then teardown of the closed screen, then resume of
        // the one below.
        destroy(entry);
        if (wasTop && !stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            // A screen below that is finishing itself is not resumed; the next pass of follow
            // closes it.
            if (!below.controller.get().isFinishing()) {
                below.controller.restart().resume();
            }
        }
    }

    private static void destroy(Entry entry) {
        try {
            // Full teardown; an error is printed and swallowed so the caller's walk over the stack
            // goes on.
            entry.controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            System.out.println("(destroying " + entry.controller.get().getClass().getSimpleName() + ": " + e + ")");
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            // A copy, so the caller's intent is unchanged; limited to this app's package so only
            // the app's own activities match.
            Intent copy = new Intent(intent).setPackage(app().getPackageName());
            android.content.pm.ResolveInfo info = app().getPackageManager().resolveActivity(copy, 0);
            if (info == null || info.activityInfo == null) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            // A component naming a class not on the classpath is treated as outside the app.
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private int launchMode(Class<?> cls) {
        try {
            return app().getPackageManager().getActivityInfo(new ComponentName(app(), cls), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // An activity the package manager does not know counts as standard mode, so launch
            // always makes a new instance of it.
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    // ----- what the user does -----

    /** The shown windows' roots, topmost first (dialogs and popups above the activity). */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            // WindowManagerGlobal is the platform's hidden registry of added window roots, read
            // through reflection; mViews is in add order.
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            for (Object view : new ArrayList<>((List<?>) field.get(instance))) {
                View root = (View) view;
                if (root.isShown() && isOurs(root)) {
                    // Inserting at the front reverses add order, so the last-added window, such as
                    // a dialog, comes first.
                    roots.add(0, root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    /** A window belongs to the top activity, or to a dialog/popup shown over it. */
    private boolean isOurs(View root) {
        Activity top = top();
        if (top == null) {
            return false;
        }
        for (Entry entry : stack) {
            // Only the decor views of activities other than the top are excluded; any other shown
            // root counts.
            if (entry.controller.get() != top && entry.controller.get().getWindow().getDecorView() == root) {
                return false;
            }
        }
        return true;
    }

    public View find(String idName) {
        // Resolves the id name in the app's package; 0 means the app has no such id.
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + idName);
        }
        // Windows are searched topmost first, so a dialog's view wins over one with the same id on
        // the screen below.
        for (View root : windows()) {
            View view = findShown(root, id);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("not shown: " + idName);
    }

    /** A ViewPager keeps its neighbouring pages attached; only the current one is on the screen. */
    static boolean offPage(ViewGroup group, View child) {
        // Only a ViewPager's direct children with its LayoutParams are checked; decor children,
        // such as a tab strip, always count as on the page.
        if (!(group instanceof ViewPager) || !(child.getLayoutParams() instanceof ViewPager.LayoutParams)) {
            return false;
        }
        try {
            // position is a non-public field of ViewPager.LayoutParams, read through reflection.
            java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
            return !params.isDecor && position.getInt(params) != ((ViewPager) group).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View findShown(View view, int id) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (offPage(group, group.getChildAt(i))) {
                    continue;
                }
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void tap(String idName) {
        // A CompoundButton's performClick toggles it already.
        find(idName).performClick();
        settle();
    }

    /** Types text into a field; on a star bar, touches the right edge of star N (of five), which sets N stars. */
    public void type(String idName, String text) {
        View view = find(idName);
        if (view instanceof com.iarcuschin.simpleratingbar.SimpleRatingBar) {
            // Laid out first so the bar has a width to scale the touch point with.
            layout(view);
            // x = width × (N − 0.05) / 5: for width 480 and "3", 480 × 2.95 / 5 = 283.2, just left
            // of star 3's right edge at 288.
            float x = view.getWidth() * (Float.parseFloat(text) - 0.05f) / 5;
            long now = android.os.SystemClock.uptimeMillis();
            // Down and up at the same point and time, 1 pixel from the top, no meta state.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 1, 0));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, 1, 0));
        } else {
            ((TextView) view).setText(text);
        }
        settle();
    }

    /** A picture the phone's user took: a small one-colour image NAME.png (colour from the name) in the phone's Pictures. */
    public void picture(String name) {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A 64×64 RGB image written through the JVM's ImageIO, not Android's Bitmap.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        // The colour is the low 24 bits of the name's hashCode, so the same name always gives the
        // same colour.
        java.util.Arrays.fill(pixels, name.hashCode() & 0xffffff);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        try {
            javax.imageio.ImageIO.write(image, "png", new java.io.File(dir, name + ".png"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** Taps item n of a list. */
    public void item(String idName, int n) {
        View view = find(idName);
        // The id may name the RecyclerView or a container holding one; the first found depth-first
        // is used.
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : findRecycler(view);
        if (list != null) {
            // Lays out, scrolls to n, then lays out again so the holder for position n is bound
            // before it is looked up.
            layout(list);
            list.scrollToPosition(n);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
            // null when the list has no bound view for position n, such as n past the end.
            if (holder == null) {
                throw new IllegalArgumentException(idName + " has no item " + n);
            }
            holder.itemView.performClick();
        } else if (view instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) view;
            // Row view taken as child index n, with the adapter's item id for position n.
            adapterView.performItemClick(adapterView.getChildAt(n), n, adapterView.getItemIdAtPosition(n));
        } else {
            throw new IllegalArgumentException(idName + " is not a list");
        }
        settle();
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(View view) {
        View root = view.getRootView();
        // A root not yet laid out gets 480×800 so measuring has a size to use.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    public void page(String idName, int n) {
        ((ViewPager) find(idName)).setCurrentItem(n);
        settle();
    }

    /** Taps the control with this text, in the topmost window that has one (a dialog's button). */
    public void button(String text) {
        for (View root : windows()) {
            View view = findText(root, text);
            if (view != null) {
                // A touch on a label that takes no clicks goes to the clickable view around it (a tab, a list row).
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no button " + text);
    }

    private static View findText(View view, String text) {
        // isShown requires the view and every ancestor to be visible and the view to be attached.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match exactly; a label that only contains the text is not found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The back key: to a shown dialog first, else to the top activity. */
    public void back() {
        // Robolectric's most recently created dialog, used only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            Activity top = top();
            // Down and up are both sent: the platform's Activity calls onBackPressed on the up of
            // a back press it saw go down.
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** The camera of the shown scanner sees a QR code of text (the camera is a device: the host hands the frame). */
    public void scan(String text) {
        cn.bingoogolapple.qrcode.zxing.ZXingView scanner = null;
        for (View root : windows()) {
            scanner = findType(root, cn.bingoogolapple.qrcode.zxing.ZXingView.class);
            if (scanner != null) {
                break;
            }
        }
        if (scanner == null) {
            throw new IllegalArgumentException("no scanner shown");
        }
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    frame.setPixel(x, y, matrix.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
                }
            }
            // The frame goes straight to the scanner's preview callback, which decodes it as if it
            // came from the camera.
            scanner.onPreviewFrame(frame);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
        settle();
    }

    private static <T extends View> T findType(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A push notification the user opened (JPush hands it to the app's receiver). */
    public void push(String json) {
        // Action and extra key of a JPush opened notification; the category is the app's package
        // so the app's receiver filter matches.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.addCategory(app().getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", json);
        app().sendBroadcast(intent);
        settle();
    }

    // ----- what the screen shows -----

    /** Toasts shown since the last call. */
    public List<String> newToasts() {
        List<String> texts = new ArrayList<>();
        List<Toast> toasts = shadowOf(app()).getShownToasts();
        // The shown-toast list only grows: with 3 seen and 5 shown, items 3 and 4 are returned and
        // toastsSeen becomes 5.
        for (int i = toastsSeen; i < toasts.size(); i++) {
            Toast toast = toasts.get(i);
            // A toast with a custom view gives the text of all its TextViews; otherwise the
            // shadow's stored text is read.
            View view = toast.getView();
            // (each toast's own text: getTextOfLatestToast would give every one the last one's)
            texts.add(view != null ? allText(view) : String.valueOf(
                    org.robolectric.util.ReflectionHelpers.<Object>getField(shadowOf(toast), "text")));
        }
        toastsSeen = toasts.size();
        return texts;
    }

    /**
     * Depth-first concatenation of every TextView's text, with no separator.
     */
    private static String allText(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(allText(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The text a shown view with this id has. */
    public String text(String idName) {
        // Fails with a ClassCastException if the view is not a TextView.
        return String.valueOf(((TextView) find(idName)).getText());
    }

    /**
     * Consumes what it reports: outside intents, started services and toasts show once, then the
     * windows are printed bottom first.
     */
    public void print(PrintStream out) {
        Activity top = top();
        out.println("activity: " + (top == null ? "(none: the app has closed)" : top.getClass().getSimpleName()
                + fragments(top)));
        for (Intent intent : outside) {
            out.println("outside the app: " + intent.getAction() + " " + intent.getData());
        }
        // Cleared so each outside intent is reported only once.
        outside.clear();
        // getNextStartedService removes each service from Robolectric's queue, so the loop drains
        // it.
        for (Intent service = shadowOf(app()).getNextStartedService(); service != null;
                service = shadowOf(app()).getNextStartedService()) {
            StringBuilder extras = new StringBuilder();
            if (service.getExtras() != null) {
                // Keys are sorted so the printed line does not depend on bundle order.
                for (String key : new java.util.TreeSet<>(service.getExtras().keySet())) {
                    extras.append(' ').append(key).append('=').append(service.getExtras().get(key));
                }
            }
            String name = service.getComponent().getClassName();
            // Only the part after the last dot, the simple class name.
            out.println("service started: " + name.substring(name.lastIndexOf('.') + 1) + extras);
        }
        for (String toast : newToasts()) {
            out.println("toast: " + toast);
        }
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            View root = windows.get(w);
            // Every root other than the top activity's decor view is marked as a window over the
            // screen.
            if (top != null && root != top.getWindow().getDecorView()) {
                out.println("-- window over the screen (dialog/popup):");
            }
            printViews(root, out, "  ");
        }
    }

    private static String fragments(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return "";
        }
        List<String> names = new ArrayList<>();
        collect(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), names);
        return names.isEmpty() ? "" : "  fragment: " + String.join(", ", names);
    }

    private static void collect(List<Fragment> fragments, List<String> names) {
        for (Fragment fragment : fragments) {
            // Lists a fragment only if it is visible and has a user-visible hint, which leaves out
            // off-screen pager pages; children are searched only under listed fragments.
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                names.add(fragment.getClass().getSimpleName());
                collect(fragment.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    private void printViews(View view, PrintStream out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = describe(view);
        if (line != null) {
            out.println(indent + line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (offPage(group, group.getChildAt(i))) {
                    continue;
                }
                // Indent grows only under a view that printed a line, so unnamed containers
                // without text add no depth.
                printViews(group.getChildAt(i), out, line != null ? indent + "  " : indent);
            }
        }
    }

    private String describe(View view) {
        String name = null;
        // The name is kept only for ids in the app's package; framework ids are dropped, and an id
        // with no entry throws and is ignored.
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name = null;
            }
            if (name != null && !app().getPackageName().equals(view.getResources().getResourcePackageName(view.getId()))) {
                name = null;
            }
        }
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        // Views with neither an app id nor text are not printed, though their children still are.
        if (name == null && text.isEmpty()) {
            return null;
        }
        StringBuilder line = new StringBuilder(name == null ? "" : name);
        line.append(" [").append(view.getClass().getSimpleName()).append("]");
        if (!text.isEmpty()) {
            line.append(" \"").append(text.replace("\n", "\\n")).append("\"");
        }
        // The hint is shown only while the field is empty.
        if (view instanceof TextView && text.isEmpty() && ((TextView) view).getHint() != null) {
            line.append(" hint=\"").append(((TextView) view).getHint()).append("\"");
        }
        if (view instanceof CompoundButton) {
            line.append(((CompoundButton) view).isChecked() ? " (checked)" : " (not checked)");
        }
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            // The resource the drawable was created from, or 0 when there is no drawable or no
            // resource.
            int res = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
            // the URL or file Glide loads into it
            Object url = view.getTag() instanceof com.bumptech.glide.request.GenericRequest
                    ? org.robolectric.util.ReflectionHelpers.getField(view.getTag(), "model") : null;
            if (url != null && !url.toString().isEmpty()) {
                line.append(" image=").append(url);
            } else if (res > 0) {
                line.append(" image=").append(view.getResources().getResourceEntryName(res));
            }
        }
        if (view instanceof android.widget.RatingBar || view instanceof com.iarcuschin.simpleratingbar.SimpleRatingBar) {
            float stars = view instanceof android.widget.RatingBar ? ((android.widget.RatingBar) view).getRating()
                    : ((com.iarcuschin.simpleratingbar.SimpleRatingBar) view).getRating();
            // BigDecimal of Float.toString with trailing zeros stripped: 3.0 prints as 3, 2.5 as
            // 2.5.
            line.append(" stars=").append(new java.math.BigDecimal(Float.toString(stars)).stripTrailingZeros().toPlainString());
        }
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            // The zero-based current page and the adapter's page count: "page 0 of 3" for the
            // first of three.
            line.append(" page ").append(((ViewPager) view).getCurrentItem()).append(" of ")
                    .append(((ViewPager) view).getAdapter().getCount());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            line.append(" items: ").append(((RecyclerView) view).getAdapter().getItemCount());
        }
        return line.toString();
    }
}
