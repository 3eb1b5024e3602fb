package com.example.ourom.activity.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.fragment.MenuFragment;
import com.example.ourom.utils.Constants;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ourom.standin.Phone;

/** The ways to the app and cleaning jobs (issue 14): the menu page, SubjoinActivity's rows, list rows. */
final class AppJobsFlow {

    private AppJobsFlow() {
    }

    /** Starts the app, waits for its root check and turns to the menu page. */
    static MenuFragment menu() {
        MainActivity main = AppFlow.launchAccepted();
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE
                && Phone.commands().contains("su") && Constants.isRoot == Phone.isSuGranted());
        main.binding.viewPage.setCurrentItem(0);
        MenuFragment menu = (MenuFragment) main.fragmentList.get(0);
        AppFlow.waitUntil(() -> menu.binding != null);
        return menu;
    }

    /** From the menu page: llSubjoin, then the tools row titled titleRes; opens the screen it starts. */
    static <T extends Activity> T tool(int titleRes, Class<T> type) {
        AppFlow.click(menu().binding.llSubjoin);
        SubjoinActivity subjoin = AppFlow.follow(SubjoinActivity.class);
        String title = subjoin.getString(titleRes);
        for (RecyclerView rv : new RecyclerView[]{subjoin.binding.rv, subjoin.binding.rv2, subjoin.binding.rv3, subjoin.binding.rv4}) {
            for (int i = 0; i < layout(rv).getChildCount(); i++) {
                View item = rv.getChildAt(i);
                if (title.equals(((TextView) item.findViewById(R.id.tvName)).getText().toString())) {
                    AppFlow.click(item.findViewById(R.id.rl_parent));
                    return AppFlow.follow(type);
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist as views. */
    static RecyclerView layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The row view of a list whose TextView textId shows text. */
    static View row(RecyclerView rv, int textId, String text) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView view = rv.getChildAt(i).findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Lets the main looper's clock run on (the screens post their service starts 400-500 ms later). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown dialog of this type. */
    static <D extends DialogFragment> D dialog(FragmentActivity activity, Class<D> type) {
        for (DialogFragment dialog : AppFlow.dialogs(activity)) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + AppFlow.dialogs(activity));
    }

    /** Waits for a dialog of this type and gives the texts it shows. */
    static String shown(FragmentActivity activity, Class<? extends DialogFragment> type) {
        AppFlow.waitUntil(() -> AppFlow.dialogs(activity).stream().anyMatch(type::isInstance));
        return String.join("\n", AppFlow.texts(dialog(activity, type).getDialog().getWindow().getDecorView()));
    }

    /** Installs an app on Android's package manager (the phone's own list of apps). */
    static void install(String packageName, String label, boolean system, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = enabled;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Taps the row of ApplicationActivity's list showing this app name. */
    static void select(ApplicationActivity app, String name) {
        AppFlow.click(row(app.binding.list, R.id.tv_name, name).findViewById(R.id.rl_item));
    }
}
