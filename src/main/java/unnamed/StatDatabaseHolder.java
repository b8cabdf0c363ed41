/*
 * Lazily builds one Room statistics database for each process and hands out the database and its
 * DAO. The constructor takes the current process name, or the package name when that is null. It
 * cleans the name with two regex replacements and adds a prefix, so each process gets its own
 * database file.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * 统计数据库持有者
 * <p>
 * 使用 Room 构建统计用的 StatDatabase
 */
public class StatDatabaseHolder {
    
    /**
     * Volatile so that the double-checked lock publishes the constructed holder, and the database
     * it holds, to other threads.
     */
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        Context context = ServiceLocator2.get(DeviceInfo4.class).getApplicationContext();

        // 使用进程名（为空时用包名）作为数据库名称的一部分
        String processName = AppUtils3.getProcessName(context);
        // Falling back to the package name keeps the name part non-null before replaceAll runs on
        // it.
        if (null == processName) {
            processName = context.getPackageName();
        }

        // replaceAll treats its first argument as a regular expression, not as literal text.
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String dbName = StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        
        // build() does not open the database file; Room opens it on the first query.
        database = Room.databaseBuilder(
                context,
                StatDatabase.class,
                dbName
        ).build();
    }

    /**
     * 获取数据库实例（单例）
     */
    public static StatDatabase getDatabase() {
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        return instance.database;
    }

    /**
     * 获取 DAO
     */
    public static StatDao getStatDao() {
        // Goes through getDatabase, so the first DAO request also builds the database if nothing
        // else has.
        return getDatabase().statDao();
    }
}
