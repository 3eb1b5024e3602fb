/*
 * Shared steps for the partition, image, font and boot tests. pick and confirm tap through
 * FileManagerDialog and ShowSwitchSystemDialog, and warning and closeWarnings read or dismiss
 * ShowWaringDialog. sent checks Phone's recorded commands, and file seeds the mapped storage. Each
 * dialog helper expects its dialog to be open on the given activity already.
 */
package com.example.ourom.activity.menu;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import ourom.standin.Phone;

/** The way to the partition, image, font and boot jobs and the dialogs they share. */
final class PartitionJobsFlow {

    private PartitionJobsFlow() {
    }

    /** Taps the file or folder called name in the open file picker. */
    static void pick(FragmentActivity activity, String name) {
        FileManagerDialog picker = AppFlow.dialog(activity, FileManagerDialog.class);
        // The row is found by its tv_name text, and the click goes to the rl_layout inside it
        // rather than to the row view itself.
        AppFlow.click(AppFlow.row(picker.binding.rv, R.id.tv_name, name).findViewById(R.id.rl_layout));
    }

    /** Taps OK on the open confirmation dialog and returns its message. */
    static String confirm(FragmentActivity activity) {
        ShowSwitchSystemDialog dialog = AppFlow.dialog(activity, ShowSwitchSystemDialog.class);
        // The message is read before OK is tapped, while the dialog is still open.
        String message = dialog.binding.tvMessage.getText().toString();
        AppFlow.click(dialog.binding.tvOk);
        return message;
    }

    /** The message of the latest open warning dialog, or null. */
    static String warning(FragmentActivity activity) {
        // The loop overwrites on every match, so with several warnings the last in AppFlow.dialogs
        // order wins; the result is null when no ShowWaringDialog is open.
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
        // Every open warning is tapped, not only the last one.
        for (DialogFragment dialog : AppFlow.dialogs(activity)) {
            if (dialog instanceof ShowWaringDialog) {
                AppFlow.click(((ShowWaringDialog) dialog).binding.tvOk);
            }
        }
    }

    /** Whether this command line (leading and trailing white space aside) reached the phone. */
    static boolean sent(String command) {
        // Lines are trimmed but compared whole, so a command with extra arguments or a path prefix
        // does not match; sentEnding in MountPartitionActivityTest covers prefixed lines.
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
            // Parent folders are made first, so a deep path such as
            // /data/Rannki/ramdisk/prop.default can be written into empty storage.
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), content);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
