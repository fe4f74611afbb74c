/*
 * Room database holding the PushBean table at schema version 2, reached through one lazily built
 * shared instance backed by the push.db file. Opening a version-1 file runs the migration that
 * adds the nowTime column, and queries are allowed on the main thread.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.torsanor.app.renwochong.bean.PushBean;

@Database(entities = {PushBean.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract PushBeanDao pushBeanDao();

    private static volatile AppDatabase instance;

    private static final String DB_NAME = "push.db";

    //数据库升级
    static Migration migration = new Migration(1, 2) {
        // Without this step Room cannot open an existing version-1 file, since no other path from
        // version 1 to 2 is given.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            System.out.println("migrate12============"+database.getVersion());
            database.execSQL("alter table pushinfo add column nowTime text");
        }
    };

    // Synchronized so that simultaneous first calls build a single instance; later calls ignore
    // their context argument.
    public static synchronized AppDatabase getInstance(Context context) {
        if (null == instance) {
            instance = create(context);
        }
        return instance;
    }

    private static AppDatabase create(final Context context) {
        return Room.databaseBuilder(context, AppDatabase.class,
                        DB_NAME)
                .allowMainThreadQueries()
                .addMigrations(migration)
                .build();
    }



}
