/*
 * Holds the app's single Room database, named "BusConnectDataBase", and hands out its DAO.
 */
package com.galnofen.its.busconnect.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.session.BusConnectDao;

public abstract class BusConnectDatabase extends RoomDatabase {

    private static volatile BusConnectDatabase instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building one; volatile makes the finished instance visible to the unlocked check.
     */
    public static BusConnectDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (BusConnectDatabase.class) {
                if (instance == null) {
                    // Main-thread queries are allowed, and a schema change without a migration
                    // wipes and rebuilds the tables.
                    instance = Room.databaseBuilder(context,
                            BusConnectDatabase.class, "BusConnectDataBase")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract BusConnectDao getBusConnectDao();
}
