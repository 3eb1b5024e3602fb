package com.example.ourom.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Shizuku creates this in its own process (shell or root) for Constants.userServiceArgs and hands
 * its binder to Constants.serviceConnection.
 */
public class UserService extends IUserService.Stub {

    /**
     * Runs the line with sh -c and returns its standard output, each line ended by "\n". Standard
     * error is dropped. A command that cannot be started or is interrupted throws, and the caller
     * gets the exception through the binder.
     */
    @Override
    public String execLine(String line) {
        StringBuilder out = new StringBuilder();
        try {
            Process process = new ProcessBuilder("sh", "-c", line).redirectError(new File("/dev/null")).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String s;
                while ((s = reader.readLine()) != null) {
                    out.append(s).append("\n");
                }
            }
            process.waitFor();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }
}
