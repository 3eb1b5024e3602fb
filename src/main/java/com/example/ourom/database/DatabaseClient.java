/*
 * Lazily builds the Room database file kaiin.db once and hands out the same instance to every
 * caller.
 */
package com.example.ourom.database;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one Room database of the app. Its queries must run off the main thread.
 */
public class DatabaseClient {
    /**
     * volatile makes a thread that sees a non-null instance also see it fully built.
     */
    private static volatile DatabaseClient instance;
    private final SerialNumberEntityInfoBeanRoomDataBase serialNumberEntityInfoBeanRoomDataBase;

    private DatabaseClient(Context context) {
        // The application context is used so the long-lived singleton does not keep an Activity
        // alive.
        serialNumberEntityInfoBeanRoomDataBase = Room.databaseBuilder(context.getApplicationContext(), SerialNumberEntityInfoBeanRoomDataBase.class, "kaiin.db").build();
    }

    public static DatabaseClient getInstance(Context context) {
        // The outer check skips locking once built; the inner one stops two waiting threads from
        // both building a database.
        if (instance == null) {
            synchronized (DatabaseClient.class) {
                if (instance == null) {
                    instance = new DatabaseClient(context);
                }
            }
        }
        return instance;
    }

    public SerialNumberEntityInfoBeanRoomDataBase getSerialNumberEntityInfoBeanRoomDataBase() {
        return serialNumberEntityInfoBeanRoomDataBase;
    }
}
