/*
 * Declares the Room database type whose single abstract accessor hands out the serial-number DAO.
 */
package com.example.ourom.database;

import androidx.room.RoomDatabase;

import com.example.ourom.infac.SerialNumberEntityInfoBeanDao;

public abstract class SerialNumberEntityInfoBeanRoomDataBase extends RoomDatabase {
    abstract public SerialNumberEntityInfoBeanDao serialNumberEntityInfoBeanDao();
}
