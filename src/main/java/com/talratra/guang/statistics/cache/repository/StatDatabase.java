/*
 * Room database over the single Stat entity at schema version 1, which hands out its DAO through
 * statDao.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;

@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {

    public static final String TABLE_STAT = "stat";

    public abstract StatDao statDao();
}
