/*
 * Holds an error count and an error file string, each set on its own; errorCount starts at zero
 * and errorFile at null until their setters run.
 */
package com.example.ourom.eventbusbean;

public class InstallAPKSuccessBean {
    private int errorCount;
    private String errorFile;

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public String getErrorFile() {
        return errorFile;
    }

    public void setErrorFile(String errorFile) {
        this.errorFile = errorFile;
    }
}
