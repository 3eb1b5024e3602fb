/*
 * Static helpers for Robolectric tests that drive the app as a user would. Each start first resets
 * process-wide state, meaning services, EventBus, the database client, the executor and Constants,
 * so one JVM can host many starts. It then builds MainActivity through setup. Actions pair a click
 * with a looper run, and follow and runService build the activity or service from the intent the
 * app fired. waitUntil and waitWithClock bridge the app's worker threads and the paused main
 * looper, while the reading helpers inspect what is on screen.
 */
package com.example.ourom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.activity.MainActivity;
import com.example.ourom.activity.menu.SubjoinActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.database.DatabaseClient;
import com.example.ourom.fragment.MenuFragment;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.CustomThreadPool;
import com.example.ourom.utils.MMKVStorageUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ourom.standin.CloudDrive;
import ourom.standin.Phone;

/**
 * Plays Android's part around the app under Robolectric: starts it as the launcher does, runs the main
 * looper while the app's worker threads work, opens the activities it starts, and reads what a screen
 * shows. Used by StartApp (README's start command) and the job tests.
 */
public final class AppFlow {

    /**
     * The class has no instances and only static helpers.
     */
    private AppFlow() {
    }

    /** The services run by runService, which end with their process. */
    private static final List<ServiceController<?>> services = new ArrayList<>();

    /** Starts the launcher activity; Robolectric has already run BaseApplication.onCreate. */
    public static MainActivity launch() {
        // The reset runs before the activity is built, so the new screen is built against fresh
        // static state.
        newProcess();
        return open(Robolectric.buildActivity(MainActivity.class));
    }

    /**
     * Robolectric keeps the app's static fields and threads from test to test in one JVM; a start is a
     * new process. Its services stop, a new EventBus (screens of an earlier test stay registered on the
     * old one), a new database client, a new thread pool (the old one's work is interrupted; the old
     * threads reach the phone no more and die quietly), and Constants as a fresh load of the class holds
     * it, but for what BaseApplication.onCreate has set. The screens of the old process are no longer
     * AppCompat's to recreate when the next start sets the theme.
     */
    private static void newProcess() {
        try {
            // CloudDrive and Phone are handled before the app's statics are cleared. Any exception
            // becomes an AssertionError, so the test fails at its start.
            CloudDrive.start();
            Phone.endProcess();
            endOldProcess();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void endOldProcess() throws Exception {
        for (ServiceController<?> service : services) {
            try {
                // Each controller is destroyed, and a service that throws on destroy is skipped so
                // the rest still end.
                service.destroy();
            } catch (RuntimeException ignored) {
            }
        }
        services.clear();
        // What the old process's threads still throw ends with them (Bugly's handler would end this JVM).
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread != Thread.currentThread()) {
                // The threads are not stopped; they only get a handler that discards whatever they
                // throw.
                thread.setUncaughtExceptionHandler((ended, error) -> {
                });
            }
        }
        // Reaching into private statics by reflection means a renamed field fails here with
        // NoSuchFieldException.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection) delegates.get(null)).clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With defaultInstance set to null, the next EventBus.getDefault builds a new bus.
        bus.set(null, null);
        Field database = DatabaseClient.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        // shutdownNow interrupts the old pool. A new CustomThreadPool's executor is then put into
        // the same object, so anything holding BaseApplication.executorService runs on the new
        // threads.
        BaseApplication.executorService.executor.shutdownNow();
        Field executor = CustomThreadPool.class.getField("executor");
        executor.setAccessible(true);
        executor.set(BaseApplication.executorService, new CustomThreadPool().executor);

        // Constants and its inner classes (one package) from their class files, the rest from the app.
        ClassLoader loader = Constants.class.getClassLoader();
        String name = Constants.class.getName();
        // A child loader defines Constants and its nested classes again from their class bytes,
        // while every other class goes to the parent. forName with false only loads the class, so
        // reading a static field below is what runs the fresh static initializer.
        Class<?> fresh = Class.forName(name, false, new ClassLoader(loader) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                if (!className.equals(name) && !className.startsWith(name + "$")) {
                    return super.loadClass(className, resolve);
                }
                // The lock and the findLoadedClass check are needed because a loader may define
                // each name only once.
                synchronized (getClassLoadingLock(className)) {
                    Class<?> loaded = findLoadedClass(className);
                    if (loaded != null) {
                        return loaded;
                    }
                    try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
                        byte[] bytes = in.readAllBytes();
                        return defineClass(className, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(className, e);
                    }
                }
            }
        });
        // These fields keep their current values, since BaseApplication.onCreate sets them.
        List<String> setByOnCreate = List.of("fileDir", "cacheFileDir", "PRIVACY_POLICY", "isShowWorkingMode");
        for (Field field : Constants.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Instance fields and the four fields above are skipped.
            if (!Modifier.isStatic(modifiers) || setByOnCreate.contains(field.getName())) {
                continue;
            }
            Field initial = fresh.getDeclaredField(field.getName());
            initial.setAccessible(true);
            field.setAccessible(true);
            // Non-final statics get the fresh value assigned. Final maps and collections cannot be
            // reassigned, so their contents are replaced in place, which keeps any reference the
            // app already holds valid. Other final statics are left as they are.
            if (!Modifier.isFinal(modifiers)) {
                field.set(null, initial.get(null));
            } else if (field.get(null) instanceof Map) {
                ((Map) field.get(null)).clear();
                ((Map) field.get(null)).putAll((Map) initial.get(null));
            } else if (field.get(null) instanceof Collection) {
                ((Collection) field.get(null)).clear();
                ((Collection) field.get(null)).addAll((Collection) initial.get(null));
            }
        }
    }

    /** Starts the app again with the privacy policy accepted before, as a second start does. */
    public static MainActivity launchAccepted() {
        // The flag is stored first, so the new start finds the policy already accepted.
        MMKVStorageUtils.put("privacyPolicy", Boolean.TRUE);
        newProcess();
        // Unlike launch, this calls onCreate by hand after the reset, so what it sets is redone.
        BaseApplication.getBaseApplication().onCreate();
        return open(Robolectric.buildActivity(MainActivity.class));
    }

    /** Runs the main looper until done holds, while the app's own threads go on (at most 30 s). */
    public static void waitUntil(BooleanSupplier done) {
        // The 30 s deadline is wall-clock time. Each step idles the looper, checks the condition,
        // then sleeps 20 ms so the worker threads can advance.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    public static void click(View view) {
        // performClick runs the listener synchronously, and the idle then runs what the listener
        // posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens, as Android does, the next activity the app started, if it is of this type. */
    public static <T extends Activity> T follow(Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started activity can be followed
        // once, in the order it was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("next started: " + intent);
        }
        return open(Robolectric.buildActivity(type, intent));
    }

    private static <T extends Activity> T open(ActivityController<T> controller) {
        // setup takes the activity through create, start, post-create, resume and visible.
        return controller.setup().get();
    }

    /** Runs, as Android does, the next service the app started, if it is of this type. */
    public static <S extends Service> S runService(Class<S> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("next started service: " + intent);
        }
        // The service gets create and then a single startCommand with flags 0 and start id 1. The
        // controller is kept so the next process start destroys it.
        ServiceController<S> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        services.add(service);
        return service.get();
    }

    /** The text of the app's latest toast (StringUtils.showToast draws it in its own view), or null. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // The app's toast layout holds its text in show_toast_title_TV. Without that view, the
        // shadow's plain toast text is used.
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.show_toast_title_TV);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * The text of the snackbar an activity shows (MethodUtils.showSnackbar), or null. Material shows
     * one snackbar at a time: one an earlier screen still shows (the clock stands, so it never times
     * out) first slides out, which takes the clock up to a second.
     */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // This allows up to ten 100 ms clock steps, one second in all, for an earlier snackbar to
        // slide out.
        for (int step = 0; text == null && step < 10; step++) {
            later(100);
            text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        }
        return text == null ? null : text.getText().toString();
    }

    /**
     * Starts the app (the privacy policy accepted before) on the phone of stubs/phone.txt, waits for
     * its root check and, with root, its scan of the partition table and the dd check; then turns to
     * the menu page.
     */
    public static MenuFragment menu() {
        // The dd check reads 1 KiB of sda1 into this file, which the phone stand-in doesn't write:
        // it is put where the dd would.
        File devTemp = new File(RuntimeEnvironment.getApplication().getCacheDir(), "devTemp.img");
        try {
            // The wait below treats the removal of this file as the sign that the dd check has
            // run.
            Files.write(devTemp.toPath(), "0123456789".getBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        MainActivity main = launchAccepted();
        // Done when the empty page is gone, su has been run, and Constants.isRoot matches whether
        // Phone grants su. With root, the wait also needs a successful partition scan and devTemp
        // to be consumed. Without root, those last two are not awaited.
        waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE
                && Phone.commands().contains("su") && Constants.isRoot == Phone.isSuGranted()
                && (!Phone.isSuGranted() || Constants.sectorsInfoAllMapSuccessful && !devTemp.exists()));
        main.binding.viewPage.setCurrentItem(0);
        // Page 0 is the menu. Its binding is non-null only once its view exists, so this second
        // wait covers a page that is created late.
        waitUntil(() -> ((MenuFragment) main.fragmentList.get(0)).binding != null);
        return (MenuFragment) main.fragmentList.get(0);
    }

    /** From the menu page: llSubjoin, then the tools row titled titleRes; opens the screen it starts. */
    public static <T extends Activity> T tool(int titleRes, Class<T> type) {
        // Each step consumes one started intent: first SubjoinActivity from llSubjoin, then the
        // tool screen from the tapped row.
        click(menu().binding.llSubjoin);
        tap(follow(SubjoinActivity.class), titleRes);
        return follow(type);
    }

    /** Taps SubjoinActivity's tools row titled by the string titleRes. */
    public static void tap(SubjoinActivity subjoin, int titleRes) {
        String title = subjoin.getString(titleRes);
        // The four tool lists are searched in order, and the first row whose tvName matches is
        // clicked through its rl_parent.
        for (RecyclerView rv : new RecyclerView[]{subjoin.binding.rv, subjoin.binding.rv2, subjoin.binding.rv3, subjoin.binding.rv4}) {
            View item = rowOrNull(rv, R.id.tvName, title);
            if (item != null) {
                click(item.findViewById(R.id.rl_parent));
                return;
            }
        }
        throw new AssertionError("no tool " + title);
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist as views. */
    public static RecyclerView layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        // The width is exactly 1080 px and the height at most 100000 px, so the list lays out
        // every row rather than only those a real screen would show, which the row lookups need.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The row view of a list whose TextView textId shows text. */
    public static View row(RecyclerView rv, int textId, String text) {
        View row = rowOrNull(rv, textId, text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        return row;
    }

    private static View rowOrNull(RecyclerView rv, int textId, String text) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView view = rv.getChildAt(i).findViewById(textId);
            // This is an exact, whole-text match, and only children that are laid out are
            // searched.
            if (view != null && text.equals(view.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Lets the main looper's clock run on, for what the app posts with a delay. */
    public static void later(long millis) {
        // idleFor advances Robolectric's paused clock and runs any tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * As waitUntil, while the main looper's clock goes on too (100 ms a step), so what the app posts
     * with a delay (the ad stand-ins' closing, the 500 ms before a service starts) runs.
     */
    public static void waitWithClock(BooleanSupplier done) {
        // Each waitUntil step moves the clock on by 100 ms before checking, so 30 s of wall time
        // can cover far more clock time.
        waitUntil(() -> {
            later(100);
            return done.getAsBoolean();
        });
    }

    /** The shown dialog of this type. */
    public static <D extends DialogFragment> D dialog(FragmentActivity activity, Class<D> type) {
        for (DialogFragment dialog : dialogs(activity)) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + dialogs(activity));
    }

    /** Waits for a dialog of this type and gives the texts it shows. */
    public static String shown(FragmentActivity activity, Class<? extends DialogFragment> type) {
        // Waits until a showing dialog of the type exists, then joins the visible texts of its
        // window with newlines.
        waitUntil(() -> dialogs(activity).stream().anyMatch(type::isInstance));
        return String.join("\n", texts(dialog(activity, type).getDialog().getWindow().getDecorView()));
    }

    /** The shown dialog fragments of an activity, its pages included. */
    public static List<DialogFragment> dialogs(FragmentActivity activity) {
        List<DialogFragment> out = new ArrayList<>();
        collect(activity.getSupportFragmentManager(), out);
        return out;
    }

    private static void collect(FragmentManager manager, List<DialogFragment> out) {
        for (Fragment fragment : manager.getFragments()) {
            // Only fragments whose Dialog is showing count. Child managers of every added fragment
            // are searched too, so dialogs shown from a page fragment are found.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                out.add((DialogFragment) fragment);
            }
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager(), out);
            }
        }
    }

    /** The texts a view tree shows, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        addTexts(view, out);
        return out;
    }

    private static void addTexts(View view, List<String> out) {
        // A view that is not visible hides its whole subtree, and empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
