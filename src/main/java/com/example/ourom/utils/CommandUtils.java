/*
 * Runs a batch of shell commands in one child shell and returns its exit code and output. The
 * shell is "su" when isRooted is set, otherwise "sh". Each command is written to the shell's stdin
 * as a line, and the batch ends with "exit". Stdout and stderr lines are then collected into a
 * CommandResult.
 */
package com.example.ourom.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public abstract class CommandUtils {

    /**
     * If commands is null or empty, or an exception is thrown before waitFor returns, result stays
     * -1. Any lines read before the failure stay in the lists.
     */
    public static CommandResult execCommand(String[] commands, boolean isRooted, boolean isNeedResultMsg) {
        CommandResult commandResult;
        int result = -1;
        commandResult = new CommandResult(result, new ArrayList<>(), new ArrayList<>());
        if (commands == null || commands.length == 0) {
            return commandResult;
        }
        Process process = null;

        DataOutputStream os = null;
        List<String> successResult = new ArrayList<>();
        List<String> errorResult = new ArrayList<>();
        BufferedReader successResultReader = null;
        BufferedReader errorResultReader = null;

        try {
            process = Runtime.getRuntime().exec(isRooted ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // A null entry is skipped, so the rest of the batch still runs.
                if (command == null) continue;

                // getBytes uses the platform default charset.
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // The exit line makes the shell end after the last command, which closes its stdout so
            // the read loop below can finish.
            os.writeBytes("exit\n");
            os.flush();

            // Both pipes are read to their end before waiting for the exit, the error pipe on a
            // thread of its own, so that no output fills a pipe and blocks the child. The lines are
            // kept only when they are asked for.
            successResultReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            errorResultReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            // The lambda needs an effectively final variable, and errorResultReader is not one
            // because it is assigned after being set to null.
            BufferedReader errorReader = errorResultReader;
            Thread errorThread = new Thread(() -> {
                try {
                    String line;
                    while ((line = errorReader.readLine()) != null) {
                        if (isNeedResultMsg) errorResult.add(line);
                    }
                } catch (IOException e) {
                }
            });
            errorThread.start();
            String s;
            while ((s = successResultReader.readLine()) != null) {
                if (isNeedResultMsg) successResult.add(s);
            }
            // Joining before waitFor ensures every add on the error thread is done before
            // errorResult is returned.
            errorThread.join();

            result = process.waitFor();
        } catch (Exception e) {
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (successResultReader != null) {
                    successResultReader.close();
                }
                if (errorResultReader != null) {
                    errorResultReader.close();
                }
            } catch (IOException e) {
            }

            if (process != null) {
                // destroy also ends a shell that is still running when an exception cut the steps
                // short.
                process.destroy();
            }
        }
        commandResult.result = result;
        commandResult.successResult = successResult;
        commandResult.errorResult = errorResult;
        return commandResult;
    }

    /**
     * Both lists are raw, but execCommand fills them only with String lines.
     */
    public static class CommandResult {
        public int result;
        public List successResult;
        public List errorResult;

        public CommandResult(int result, List successResult, List errorResult) {
            this.result = result;
            this.successResult = successResult;
            this.errorResult = errorResult;
        }
    }
}
