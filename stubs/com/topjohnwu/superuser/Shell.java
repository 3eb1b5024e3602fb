/*
 * Stand-in for libsu's Shell (com.github.topjohnwu.libsu, not served by any reachable registry). The
 * root shell belongs to the phone, a device that isn't here: no command runs on this machine. Each
 * command line is recorded and answered by the phone stand-in (ourom.standin.Phone, described by
 * stubs/phone.txt). Only the members the app calls.
 */
package com.topjohnwu.superuser;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ourom.standin.Phone;

public abstract class Shell {

    public static Job cmd(String... commands) {
        return new Job(commands);
    }

    public static final class Job {
        private final List<String> commands;

        Job(String[] commands) {
            this.commands = new ArrayList<>(Arrays.asList(commands));
        }

        /** Runs the commands in the phone's shell and waits for them. */
        public Result exec() {
            Phone.Answer answer = Phone.run(commands);
            return new Result(answer.code, answer.out);
        }

        /** Runs the commands, then hands the result to the callback on the main thread, as libsu does. */
        public void submit(ResultCallback callback) {
            // The commands run synchronously on the caller's thread here, while libsu's submit
            // returns at once and runs the job in the background.
            Result result = exec();
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
            }
        }
    }

    public static final class Result {
        private final int code;
        private final List<String> out;

        Result(int code, List<String> out) {
            this.code = code;
            this.out = out;
        }

        @NonNull
        public List<String> getOut() {
            return out;
        }

        public int getCode() {
            return code;
        }
    }

    public interface ResultCallback {
        void onResult(@NonNull Result out);
    }
}
