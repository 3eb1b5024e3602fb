/*
 * Stand-in for libsu's SuFile (not served by any reachable registry): a file on the phone, seen
 * through its root shell. The phone is a device that isn't here, so each device path stands for a
 * file in the folder that holds the phone's storage (ourom.standin.Phone.map), and exists, list,
 * mkdir, delete and the like are real there. getPath, getName and getAbsolutePath give the device
 * path. Only the members the app calls.
 */
package com.topjohnwu.superuser.io;

import java.io.File;
import java.io.IOException;

import ourom.standin.Phone;

/**
 * Unlike libsu's SuFile, which extends java.io.File, this class is not a File and can't be passed
 * where one is wanted.
 */
public class SuFile {
    private final String path;
    private final File file;

    public SuFile(String pathname) {
        path = pathname;
        file = Phone.map(pathname);
    }

    public String getPath() {
        return path;
    }

    public String getAbsolutePath() {
        return path;
    }

    public String getName() {
        return new File(path).getName();
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean isFile() {
        return file.isFile();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public long length() {
        return file.length();
    }

    public boolean delete() {
        return file.delete();
    }

    public boolean mkdir() {
        return file.mkdir();
    }

    public boolean createNewFile() {
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public SuFile[] listFiles() {
        String[] names = file.list();
        if (names == null) return null;
        SuFile[] files = new SuFile[names.length];
        String dir = path.endsWith("/") ? path : path + "/";
        for (int i = 0; i < names.length; i++) {
            files[i] = new SuFile(dir + names[i]);
        }
        return files;
    }

    @Override
    public String toString() {
        return path;
    }
}
