/*
 * Room entity for one cached statistics event in the stat table, with flags for whether it may be
 * uploaded and whether its upload succeeded.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = StatDatabase.TABLE_STAT)
public class Stat {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String sessionId;

    public String eventName;

    public String content;

    public long statCacheTime;

    public boolean uploadEnable;

    public boolean uploadSuccess;
}
