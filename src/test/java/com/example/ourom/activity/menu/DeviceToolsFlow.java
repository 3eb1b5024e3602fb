package com.example.ourom.activity.menu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.fragment.MenuFragment;
import com.example.ourom.utils.Constants;

import java.time.Duration;

import ourom.standin.Phone;

/** The way to the device tools (issue 15): the menu page's llSubjoin, then a row of SubjoinActivity. */
final class DeviceToolsFlow {

    private DeviceToolsFlow() {
    }

    /** Starts the app (root checked), turns to the menu page and opens SubjoinActivity. */
    static SubjoinActivity open() {
        MainActivity main = AppFlow.launchAccepted();
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE
                && Phone.commands().contains("su") && Constants.isRoot == Phone.isSuGranted());
        main.binding.viewPage.setCurrentItem(0);
        AppFlow.waitUntil(() -> ((MenuFragment) main.fragmentList.get(0)).binding != null);
        AppFlow.click(((MenuFragment) main.fragmentList.get(0)).binding.llSubjoin);
        return AppFlow.follow(SubjoinActivity.class);
    }

    /** Lets the main looper's clock run on by ms, for what the app posts with a delay. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the row titled by the string titleRes and opens the activity it starts, of this type. */
    static <T extends android.app.Activity> T row(SubjoinActivity subjoin, int titleRes, Class<T> type) {
        tap(subjoin, titleRes);
        Phone.clearCommands();
        return AppFlow.follow(type);
    }

    /** Taps the row titled by the string titleRes. */
    static void tap(SubjoinActivity subjoin, int titleRes) {
        String title = subjoin.getString(titleRes);
        for (RecyclerView rv : new RecyclerView[]{subjoin.binding.rv, subjoin.binding.rv2, subjoin.binding.rv3, subjoin.binding.rv4}) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            for (int i = 0; i < rv.getChildCount(); i++) {
                ViewGroup item = (ViewGroup) rv.getChildAt(i);
                TextView name = item.findViewById(R.id.tvName);
                if (title.equals(name.getText().toString())) {
                    AppFlow.click(item.findViewById(R.id.rl_parent));
                    return;
                }
            }
        }
        throw new AssertionError("no row " + title);
    }
}
