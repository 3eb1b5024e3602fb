/*
 * Runs the app's first start end to end under Robolectric and prints, after each step, the texts
 * on screen, any open dialogs and the shell commands sent to Phone. launch starts MainActivity,
 * and the privacy dialog's OK leads to InitModelActivity. That screen's OK, once enabled, brings
 * back MainActivity's pages. Each waitUntil polls until the app's asynchronous work lands, so the
 * steps must run in this order.
 */
package com.example.ourom;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.example.ourom.activity.InitModelActivity;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.dialog.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ourom.standin.Phone;

/**
 * README's start command (mvn -B -q test -Dtest=StartApp): starts the app as Android does, under
 * Robolectric, on the phone stand-in, and prints what each screen shows and the commands sent to the
 * phone. The user's two taps of a first start (accept the privacy policy, then OK on the mode choice)
 * are made for them. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity main = AppFlow.launch();
        show("First screen", main);

        System.out.println("\n(the user accepts the privacy policy)");
        PrivacyPolicyDialog policy = (PrivacyPolicyDialog) AppFlow.dialogs(main).get(0);
        AppFlow.click(policy.binding.previewTvOk);
        // The mode screen is started only after the acceptance is handled, so this waits for a
        // queued intent before follow takes it.
        AppFlow.waitUntil(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        InitModelActivity mode = AppFlow.follow(InitModelActivity.class);
        show("First run: the mode choice", mode);

        System.out.println("\n(the user waits for OK and taps it)");
        // OK is enabled only when the non-member count-down ends, so tapping it earlier would not
        // advance the flow.
        AppFlow.waitUntil(() -> mode.binding.tvOk.isEnabled());
        AppFlow.click(mode.binding.tvOk);
        // The pages count as shown once the empty-page layout is hidden.
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        show("Main pages", main);
    }

    private static void show(String title, FragmentActivity activity) {
        System.out.println("\n== " + title + ": " + activity.getClass().getSimpleName());
        System.out.println("shows: " + AppFlow.texts(activity.getWindow().getDecorView()));
        for (DialogFragment dialog : AppFlow.dialogs(activity)) {
            System.out.println("dialog open: " + dialog.getClass().getSimpleName() + " "
                    + AppFlow.texts(dialog.getDialog().getWindow().getDecorView()));
        }
        // The count and list come from Phone's shared log, which clearCommands below empties after
        // each screen.
        System.out.println("commands sent to the phone so far: " + Phone.commands().size());
        for (String command : Phone.commands()) {
            // Indents the continuation lines of a multi-line command under its $ line.
            System.out.println("  $ " + command.replace("\n", "\n    "));
        }
        // Clearing here makes the next show list only the commands sent after this screen.
        Phone.clearCommands();
    }
}
