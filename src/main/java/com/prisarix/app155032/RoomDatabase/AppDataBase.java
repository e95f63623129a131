package com.prisarix.app155032.RoomDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The cart database. Its callers read and write it on the io scheduler.
 * One instance per application: a new application (as each test has) gets its own.
 */
@Database(entities = {CartTableEntity.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    private static final String DATABASE_NAME = "cart_database";

    private static AppDataBase instance;
    private static Context instanceContext;

    public abstract RoomDAO roomDao();

    public static synchronized AppDataBase getAppDatabase(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instanceContext != application) {
            if (instance != null) {
                instance.close();
            }
            instance = Room.databaseBuilder(application, AppDataBase.class, DATABASE_NAME).build();
            instanceContext = application;
        }
        return instance;
    }
}
