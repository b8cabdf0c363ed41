/*
 * Creates the stat table by hand and wires it into Room: createOpenHelper supplies a
 * RoomOpenHelper delegate for create, drop and open, the invalidation tracker watches only
 * TABLE_STAT, and the DAO is built lazily, once.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/**
 * The implementation that Room's annotation processor would generate for StatDatabase; Room.databaseBuilder
 * finds it by its name. Its DAO is the project's own StatDaoImpl.
 */
public final class StatDatabase_Impl extends StatDatabase {

    /**
     * These columns must track Stat's fields by hand: primitives are NOT NULL, booleans are stored
     * as INTEGER, and strings may be null.
     */
    private static final String CREATE_STAT = "CREATE TABLE IF NOT EXISTS `" + TABLE_STAT + "` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `eventName` TEXT, "
            + "`content` TEXT, `statCacheTime` INTEGER NOT NULL, `uploadEnable` INTEGER NOT NULL, "
            + "`uploadSuccess` INTEGER NOT NULL)";

    private volatile StatDao statDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 1 here matches the @Database version; stat_v1 is the identity string
        // RoomOpenHelper stores and compares on later opens.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(CREATE_STAT);
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE_STAT + "`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Recording the opened database and starting the tracker here lets Room's
                // transactions and invalidation work against it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Always reports a valid schema, so CREATE_STAT and Stat have to be kept in step
                // by hand.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "stat_v1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLE_STAT);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and the finally block ends
            // the transaction without committing.
            beginTransaction();
            db.execSQL("DELETE FROM `" + TABLE_STAT + "`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public StatDao statDao() {
        // Double-checked locking on the volatile field creates exactly one StatDaoImpl even when
        // threads race.
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    statDao = new StatDaoImpl(this);
                }
            }
        }
        return statDao;
    }
}
