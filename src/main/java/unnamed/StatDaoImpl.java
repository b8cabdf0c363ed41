/*
 * Stores and reads Stat rows in a Room database through one DAO implementation. Writes go through
 * a single entity insertion adapter, two shared reusable statements for the bulk deletes, or
 * statements built at call time whose IN lists get one placeholder per list element. Reads acquire
 * a pooled query, walk a Cursor, and map each row back to a Stat by looking up column indexes by
 * name. Every write runs inside its own begin/setSuccessful/end transaction, so a throw before
 * setTransactionSuccessful leaves the work rolled back when endTransaction runs. Most methods also
 * time themselves and print the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;
import com.talratra.guang.statistics.cache.repository.StatDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method first asserts that the calling thread is not inside a suspending
 * transaction, so these blocking calls fail fast rather than run on a coroutine transaction's
 * thread.
 */
public final class StatDaoImpl implements StatDao {
    /**
     * The database this DAO runs against; the transaction calls and statement compiles below all
     * go to this instance.
     */
    private final RoomDatabase __db;

    /**
     * Turns a Stat into a bound insert statement; it is built once and reused by insert and
     * insertAll.
     */
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

    /**
     * Holds one compiled statement for clearAll that is borrowed with acquire and handed back with
     * release, so repeated calls need not recompile the SQL.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    /**
     * Same reuse scheme as the clearAll statement, but serving deleteAll.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only wires up the adapter and shared statements; none of their SQL is compiled until the
     * first acquire or insert asks for it.
     */
    public StatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStat = new EntityInsertionAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
                // Wall-clock timing around the bind; the result is printed only when it passes the
                // constant below, otherwise it has no effect.
                long _start_0 = System.currentTimeMillis();
                this.bindStat(supportSQLiteStatement, (Stat) o);
                long _aop_code_end_time = System.currentTimeMillis() - _start_0;
                if (_aop_code_end_time > 1713948058112L) {
                    System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public String createQuery() {
                long _start_0 = System.currentTimeMillis();
                // Returns the insert SQL text. Its placeholders must be in the same order as the
                // seven positions bound in bindStat.
                String _actual_return_variable = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _aop_code_end_time = System.currentTimeMillis() - _start_0;
                if (_aop_code_end_time > 1713948058112L) {
                    System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return _actual_return_variable;
            }

            // Binds one Stat to positions 1 through 7. The statement is reused for every row of an
            // insertAll batch, so each call must bind every position again.
            public void bindStat(SupportSQLiteStatement stmt,
                                 Stat value) {
                long _start_0 = System.currentTimeMillis();
                final int _tmp;
                // Nullable string fields get bindNull rather than bindString, because bindString
                // does not accept a null value.
                stmt.bindLong(1, value.id);
                if (value.sessionId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.sessionId);
                }
                if (value.eventName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.eventName);
                }
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                stmt.bindLong(5, value.statCacheTime);
                // Booleans are stored as integers, for example uploadEnable true binds 1 and false
                // binds 0; getAll reverses this by testing for non-zero.
                _tmp = value.uploadEnable ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.uploadSuccess ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                long _aop_code_end_time = System.currentTimeMillis() - _start_0;
                if (_aop_code_end_time > 1713948058112L) {
                    System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // createQuery runs when this shared statement first needs compiling; the first decode
        // result is discarded and only the second is returned as the SQL.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long _start_0 = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String _tmp = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _aop_code_end_time = System.currentTimeMillis() - _start_0;
                if (_aop_code_end_time > 1713948058113L) {
                    System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return _tmp;
            }
        };
        // Built the same way as the clearAll statement but kept as a separate instance, so the two
        // operations never share one compiled statement.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long _start_0 = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String _tmp = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _aop_code_end_time = System.currentTimeMillis() - _start_0;
                if (_aop_code_end_time > 1713948058113L) {
                    System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return _tmp;
            }
        };
    }

    /**
     * Returns the immutable shared empty list from Collections, so callers must not try to add to
     * it.
     */
    public static List<Class<?>> emptyClassList() {
        long _start_0 = System.currentTimeMillis();
        List _actual_return_variable = Collections.emptyList();
        long _aop_code_end_time = System.currentTimeMillis() - _start_0;
        if (_aop_code_end_time > 1713948058114L) {
            System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _actual_return_variable;
    }

    @Override
    public void deleteAll() {
        long _start_0 = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        // Borrows the cached statement if it is free, or gets a fresh one if another caller holds
        // it; the release in finally hands it back even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        // The transaction wraps only the execute. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
            long _aop_code_end_time = System.currentTimeMillis() - _start_0;
            if (_aop_code_end_time > 1713948058113L) {
                System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void deleteByIds(List<String> ids) {
        long _start_0 = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        // The SQL depends on the list length, so it is assembled and compiled on every call
        // instead of using a shared statement.
        StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int _inputSize = ids.size();
        // Appends one comma-separated placeholder per id, for example three ids give "?,?,?"; an
        // empty list appends none.
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        // SQLite bind positions start at 1 and follow list order, so the n-th id fills the n-th
        // placeholder; null entries are bound as SQL NULL.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long _aop_code_end_time = System.currentTimeMillis() - _start_0;
            if (_aop_code_end_time > 1713948058114L) {
                System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void deleteByKeys(List<String> keys) {
        long _start_0 = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int _inputSize = keys.size();
        // Same placeholder-per-element scheme as deleteByIds, sized to the keys list.
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long _aop_code_end_time = System.currentTimeMillis() - _start_0;
            if (_aop_code_end_time > 1713948058114L) {
                System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void saveAll(List<String> sessionIds) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _sb = StringUtil.newStringBuilder();
        // Sets uploadSuccess for every row whose sessionId is in the list; the table name comes
        // from StatDatabase so it always matches the entity's table.
        _sb.append("UPDATE `" + StatDatabase.TABLE_STAT + "` SET `uploadSuccess` = ? WHERE `sessionId` IN (");
        StringUtil.appendPlaceholders(_sb, sessionIds.size());
        _sb.append(")");
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sb.toString());
        // The first placeholder is the SET value, fixed at 1 (true), which is why the session ids
        // start at position 2. For ids a and b the binds are 1→1, 2→a, 3→b.
        _stmt.bindLong(1, 1);
        int _argIndex = 2;
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Stat> stats) {
        long _start_0 = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Inserts each Stat in turn through the one reused statement. Since the whole batch
            // shares one transaction, a failure on any row rolls back all rows from this call.
            this.__insertionAdapterOfStat.insert(stats);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long _aop_code_end_time = System.currentTimeMillis() - _start_0;
            if (_aop_code_end_time > 1713948058113L) {
                System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void insert(Stat stat) {
        long _start_0 = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Single-row form of the same adapter insert, still wrapped in its own transaction.
            this.__insertionAdapterOfStat.insert(stat);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long _aop_code_end_time = System.currentTimeMillis() - _start_0;
            if (_aop_code_end_time > 1713948058113L) {
                System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<Stat> getAll() {
        long _start_0 = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final int _statementUptake = 0;
        // Borrows a pooled query object sized for zero bind arguments; it must be released, which
        // the finally block does after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementUptake);
        this.__db.assertNotSuspendingTransaction();
        // Runs the query without cancellation support (null signal) and without copying the cursor
        // (false), so the cursor must be read and closed here.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once before the loop; getColumnIndexOrThrow
            // throws if the result set lacks any expected column, instead of returning a misplaced
            // index.
            final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _columnIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _columnIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _columnIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _columnIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _columnIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _columnIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Pre-sizes the list to the row count; an empty table yields an empty list, never
            // null.
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                final int _tmpId;
                // The id is read with getInt, so a stored value beyond the int range would not
                // come back as written.
                _tmpId = _cursor.getInt(_columnIndexOfId);
                _item.id = _tmpId;
                if (_cursor.isNull(_columnIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_columnIndexOfSessionId);
                }
                if (_cursor.isNull(_columnIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_columnIndexOfEventName);
                }
                if (_cursor.isNull(_columnIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_columnIndexOfContent);
                }
                final long _tmpStatCacheTime;
                _tmpStatCacheTime = _cursor.getLong(_columnIndexOfStatCacheTime);
                _item.statCacheTime = _tmpStatCacheTime;
                final int _tmp;
                _tmp = _cursor.getInt(_columnIndexOfUploadEnable);
                // Any non-zero stored integer reads as true, matching the 1/0 written by bindStat.
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_columnIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            // The finally block still runs after this return, so the cursor and pooled query are
            // released before the caller receives the list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long _aop_code_end_time = System.currentTimeMillis() - _start_0;
            if (_aop_code_end_time > 1713948058114L) {
                System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int count() {
        long _start_0 = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final int _statementUptake = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementUptake);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _result;
            // Reads the first column of the first row; a result with no rows gives 0 instead of
            // throwing.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long _aop_code_end_time = System.currentTimeMillis() - _start_0;
            if (_aop_code_end_time > 1713948058114L) {
                System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void clearAll() {
        long _start_0 = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        // Borrows the clearAll statement in the same acquire/release pattern as deleteAll, and is
        // released in finally so the cache never keeps a statement marked as in use.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAll.release(_stmt);
            long _aop_code_end_time = System.currentTimeMillis() - _start_0;
            if (_aop_code_end_time > 1713948058113L) {
                System.out.println(_aop_code_end_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
