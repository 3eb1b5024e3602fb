/*
 * Runs shell commands by writing them to the standard input of one sh process, or su when isRooted
 * is true. It collects the exit code and, when asked, the output lines into a CommandResult. All
 * commands run in order in the same shell, so earlier ones can change the directory or environment
 * for later ones.
 */
package com.example.ourom.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public abstract class CommandUtils {

    public static CommandResult execCommand(String[] commands, boolean isRooted, boolean isNeedResultMsg) {
        CommandResult commandResult;
        int result = -1;
        // The default result has exit code -1 and empty lists. Null or empty commands return it
        // untouched, and an exception before waitFor leaves the code at -1.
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
                // Null entries are skipped, and each command is ended with a newline so that the
                // shell executes it.
                if (command == null) continue;

                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // The trailing exit makes the shell terminate, so waitFor can return with its exit
            // code.
            os.writeBytes("exit\n");
            os.flush();

            result = process.waitFor();

            // Output is read only after the process has exited. Stdout lines go to successResult
            // and stderr lines go to errorResult, without line terminators.
            if (isNeedResultMsg) {
                successResultReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String s;
                while ((s = successResultReader.readLine()) != null) {
                    successResult.add(s);
                }
                errorResultReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while ((s = errorResultReader.readLine()) != null) {
                    errorResult.add(s);
                }
            }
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

            // The process is destroyed in every case, after its streams have been closed.
            if (process != null) {
                process.destroy();
            }
        }
        commandResult.result = result;
        commandResult.successResult = successResult;
        commandResult.errorResult = errorResult;
        return commandResult;
    }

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
