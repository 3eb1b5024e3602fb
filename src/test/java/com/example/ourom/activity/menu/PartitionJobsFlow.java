package com.example.ourom.activity.menu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.fragment.MenuFragment;
import com.example.ourom.utils.Constants;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ourom.standin.Phone;

/** The way to the partition, image, font and boot jobs (issue 13) and the dialogs they share. */
final class PartitionJobsFlow {

    private PartitionJobsFlow() {
    }

    /**
     * Starts the app as a new process does and waits for the start-up scan of the partition table
     * and the dd check; then turns to the menu page.
     */
    static MenuFragment menu() {
        // The dd check reads 1 KiB of sda1 into this file, which the phone stand-in doesn't write:
        // it is put where the dd would.
        File devTemp = new File(RuntimeEnvironment.getApplication().getCacheDir(), "devTemp.img");
        write(devTemp, "0123456789");
        MainActivity main = AppFlow.launchAccepted();
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE
                && Constants.sectorsInfoAllMapSuccessful && !devTemp.exists());
        main.binding.viewPage.setCurrentItem(0);
        AppFlow.waitUntil(() -> ((MenuFragment) main.fragmentList.get(0)).binding != null);
        return (MenuFragment) main.fragmentList.get(0);
    }

    /**
     * As AppFlow.waitUntil, while the main looper's clock goes on too (100 ms a step), for what the
     * app posts with a delay.
     */
    static void waitWithClock(BooleanSupplier done) {
        AppFlow.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /** Opens SubjoinActivity from the menu page and taps the tool row titled by titleRes. */
    static <T extends android.app.Activity> T tool(int titleRes, Class<T> type) {
        AppFlow.click(menu().binding.llSubjoin);
        SubjoinActivity subjoin = AppFlow.follow(SubjoinActivity.class);
        String title = subjoin.getString(titleRes);
        for (RecyclerView rv : new RecyclerView[]{subjoin.binding.rv, subjoin.binding.rv2, subjoin.binding.rv3, subjoin.binding.rv4}) {
            View item = row(rv, R.id.tvName, title);
            if (item != null) {
                AppFlow.click(item.findViewById(R.id.rl_parent));
                return AppFlow.follow(type);
            }
        }
        throw new AssertionError("no tool " + title);
    }

    /** The row of a list whose TextView textId shows text, or null. */
    static View row(RecyclerView rv, int textId, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(textId);
            if (name != null && text.equals(name.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the file or folder called name in the open file picker. */
    static void pick(FragmentActivity activity, String name) {
        FileManagerDialog picker = dialog(activity, FileManagerDialog.class);
        View item = row(picker.binding.rv, R.id.tv_name, name);
        if (item == null) {
            throw new AssertionError("no file " + name);
        }
        AppFlow.click(item.findViewById(R.id.rl_layout));
    }

    /** Taps OK on the open confirmation dialog and returns its message. */
    static String confirm(FragmentActivity activity) {
        ShowSwitchSystemDialog dialog = dialog(activity, ShowSwitchSystemDialog.class);
        String message = dialog.binding.tvMessage.getText().toString();
        AppFlow.click(dialog.binding.tvOk);
        return message;
    }

    /** The message of the latest open warning dialog, or null. */
    static String warning(FragmentActivity activity) {
        String message = null;
        for (DialogFragment dialog : AppFlow.dialogs(activity)) {
            if (dialog instanceof ShowWaringDialog) {
                message = ((ShowWaringDialog) dialog).binding.tvMessage.getText().toString();
            }
        }
        return message;
    }

    /** Taps OK on the open warning dialogs, as a user closes them. */
    static void closeWarnings(FragmentActivity activity) {
        for (DialogFragment dialog : AppFlow.dialogs(activity)) {
            if (dialog instanceof ShowWaringDialog) {
                AppFlow.click(((ShowWaringDialog) dialog).binding.tvOk);
            }
        }
    }

    /** The open dialog of this type. */
    static <D extends DialogFragment> D dialog(FragmentActivity activity, Class<D> type) {
        for (DialogFragment dialog : AppFlow.dialogs(activity)) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        throw new AssertionError("no open " + type.getSimpleName() + " in " + AppFlow.dialogs(activity));
    }

    /** Whether this command line (leading and trailing white space aside) reached the phone. */
    static boolean sent(String command) {
        return Phone.commands().stream().anyMatch(line -> line.trim().equals(command));
    }

    /** Writes a file of the phone's storage (or of the app's shared storage) at a device path. */
    static File file(String devicePath, String content) {
        File file = Phone.map(devicePath);
        write(file, content);
        return file;
    }

    private static void write(File file, String content) {
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), content);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
