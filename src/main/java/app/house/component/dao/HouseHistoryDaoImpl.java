/*
 * Implements HouseHistoryDao on a RoomDatabase. Two adapters built once in the constructor turn a
 * HouseHistoryList into bound INSERT OR REPLACE and DELETE-by-id statements. Each query method
 * prepares a pooled RoomSQLiteQuery, then hands a Callable to CoroutinesRoom.execute, which runs
 * it on Room's executor and resumes the given Continuation with its result. Writes wrap the
 * adapter call in an explicit transaction. Reads open a cursor, map columns by name into new
 * entities, and close the cursor and release the statement in finally. Every call on one instance
 * shares the adapters and the database.
 */
package app.house.component.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.norranix.app.house.entity.HouseHistoryList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every write passes true and every read passes false to CoroutinesRoom.execute. Both list
 * queries map rows identically.
 */
public final class HouseHistoryDaoImpl implements HouseHistoryDao {
    /**
     * The database that every adapter, query and transaction goes through. It stays fixed for the
     * object's life.
     */
    public final RoomDatabase __db;
    /**
     * Built once and shared by every insert call. It binds the eleven columns in the order the
     * INSERT lists them.
     */
    public final EntityInsertionAdapter<HouseHistoryList> __insertionAdapterOfHouseHistoryList;
    /**
     * Deletes by id alone, so the entity's other fields play no part.
     */
    public final EntityDeletionOrUpdateAdapter<HouseHistoryList> __deletionAdapterOfHouseHistoryList;

    public HouseHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHouseHistoryList = new EntityInsertionAdapter<HouseHistoryList>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder positions that bind uses: id is 1,
                // images is 2, and so on up to browsingTime at 11.
                return "INSERT OR REPLACE INTO `HouseHistoryList` (`id`,`images`,`title`,`louCeng`,`mianJi`,`chaoXiang`,`zuJin`,`guanjiaMobile`,`fangJianID`,`status`,`browsingTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HouseHistoryList value) {
                // id is bound with no null check, unlike the string columns below. The cast widens
                // it to SQLite's 64-bit integer binding.
                statement.bindLong(1, (long)value.getId());
                // A nullable string becomes SQL NULL through bindNull, since bindString rejects
                // null. The same pattern repeats for columns 3 to 8.
                if (value.getImages() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getImages());
                }

                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }

                if (value.getLouCeng() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLouCeng());
                }

                if (value.getMianJi() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getMianJi());
                }

                if (value.getChaoXiang() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getChaoXiang());
                }

                if (value.getZuJin() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getZuJin());
                }

                if (value.getGuanjiaMobile() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getGuanjiaMobile());
                }

                statement.bindLong(9, (long)value.getFangJianID());
                // status may be null. Otherwise its int value is bound; for example, status 2
                // binds 2 at position 10.
                if (value.getStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, (long)value.getStatus().intValue());
                }

                // browsingTime is already a long, so it binds directly. findPage orders rows by
                // this column.
                statement.bindLong(11, value.getBrowsingTime());
            }
        };
        this.__deletionAdapterOfHouseHistoryList = new EntityDeletionOrUpdateAdapter<HouseHistoryList>(__db) {
            @Override
            public String createQuery() {
                // Matches on id only, so deleting an entity removes whichever stored row has that
                // id, even if the other fields differ.
                return "DELETE FROM `HouseHistoryList` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HouseHistoryList value) {
                statement.bindLong(1, (long)value.getId());
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    @Nullable
    public Object deleteAll(@NotNull final List<HouseHistoryList> houseHistoryList, @NotNull Continuation<? super Unit> continuation) {
        // The second argument is inTransaction. With true, the callable runs on Room's transaction
        // executor.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful() is reached only when the delete returns normally.
                // endTransaction() runs on every path, including a thrown exception.
                HouseHistoryDaoImpl.this.__db.beginTransaction();

                try {
                    // handleMultiple binds and runs the DELETE once per list element inside the
                    // one transaction, so either every matching row is removed or none is. An id
                    // with no stored row simply affects nothing, and an empty list runs no
                    // statement.
                    HouseHistoryDaoImpl.this.__deletionAdapterOfHouseHistoryList.handleMultiple(houseHistoryList);
                    HouseHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HouseHistoryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    @Nullable
    public Object countAll(@NotNull Continuation<? super Long> continuation) {
        // acquire takes a statement object from Room's pool, sized for 0 arguments. The release in
        // finally returns it to the pool, so it must not be used after the callable ends.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(1) from househistorylist", 0);
        return CoroutinesRoom.execute(this.__db, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Stays null only if the cursor has no first row or the value is NULL. count(1)
                // yields one non-null row, so in practice a number is returned.
                Long _count = null;
                Cursor _cursor = DBUtil.query(HouseHistoryDaoImpl.this.__db, _statement, false, null);

                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _count = _cursor.getLong(0);
                        }
                    }

                    return _count;
                } finally {
                    // Runs even when reading throws: the cursor is closed before the statement is
                    // released.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    @Nullable
    public Object insert(@NotNull final HouseHistoryList houseHistoryList, @NotNull Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same order as deleteAll: setTransactionSuccessful() only after a successful
                // write, endTransaction() always.
                HouseHistoryDaoImpl.this.__db.beginTransaction();

                try {
                    // The adapter's statement is INSERT OR REPLACE. A stored row that clashes on a
                    // unique key is replaced rather than raising an error.
                    HouseHistoryDaoImpl.this.__insertionAdapterOfHouseHistoryList.insert(houseHistoryList);
                    HouseHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HouseHistoryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    @Nullable
    public Object findByIds(@NotNull int[] ids, @NotNull Continuation<? super List<HouseHistoryList>> continuation) {
        // The IN list is built at call time because its length depends on ids. For {4, 9, 12}, the
        // text becomes "select * from househistorylist where id in (?,?,?)".
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from househistorylist where id in (");
        int _inputSize = ids.length;
        // One "?" placeholder per id, separated by commas.
        for (int _placeholder = 0; _placeholder < _inputSize; _placeholder++) {
            _stringBuilder.append("?");
            // A comma goes after every placeholder except the last. For 3 ids, indices 0 and 1
            // each add one and index 2 does not.
            if (_placeholder < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        // With an empty array, nothing is appended between the brackets, which gives "in ()", and
        // no argument is bound.
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // One argument slot per id. The leading 0 counts the query's fixed parameters, and there
        // are none.
        int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite parameter indices start at 1, so ids[0] binds to 1, ids[1] to 2, and so on.
        int _argIndex = 1;
        int[] _ids = ids;
        int _idCount = ids.length;

        for(int _index = 0; _index < _idCount; ++_index) {
            int _item = _ids[_index];
            _statement.bindLong(_argIndex, (long)_item);
            ++_argIndex;
        }

        // Every argument is bound before execute is called, so the callable only queries and maps.
        // Each call acquires its own statement.
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<HouseHistoryList>>() {
            @Override
            public List<HouseHistoryList> call() throws Exception {
                // false for maybeCopy keeps the live cursor rather than a copied one. null passes
                // no CancellationSignal.
                Cursor _cursor = DBUtil.query(HouseHistoryDaoImpl.this.__db, _statement, false, null);

                ArrayList _list;
                try {
                    // Column positions are looked up by name once, before the loop, not once per
                    // row. A name missing from the result throws IllegalArgumentException.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfLouCeng = CursorUtil.getColumnIndexOrThrow(_cursor, "louCeng");
                    int _cursorIndexOfMianJi = CursorUtil.getColumnIndexOrThrow(_cursor, "mianJi");
                    int _cursorIndexOfChaoXiang = CursorUtil.getColumnIndexOrThrow(_cursor, "chaoXiang");
                    int _cursorIndexOfZuJin = CursorUtil.getColumnIndexOrThrow(_cursor, "zuJin");
                    int _cursorIndexOfGuanjiaMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "guanjiaMobile");
                    int _cursorIndexOfFangJianID = CursorUtil.getColumnIndexOrThrow(_cursor, "fangJianID");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfBrowsingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "browsingTime");
                    // Presized to the row count that getCount reports before the loop reads any
                    // row.
                    ArrayList _result = new ArrayList(_cursor.getCount());

                    // The cursor starts before the first row, so moveToNext both advances and
                    // tests. When no ids match, the loop never runs and an empty list is returned.
                    while(_cursor.moveToNext()) {
                        String _tmpTitle;
                        String _tmpImages;
                        // Each nullable column is tested with isNull first, so a SQL NULL becomes
                        // a Java null rather than a default value.
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmpImages = null;
                        } else {
                            _tmpImages = _cursor.getString(_cursorIndexOfImages);
                        }

                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }

                        String _tmpLouCeng;
                        if (_cursor.isNull(_cursorIndexOfLouCeng)) {
                            _tmpLouCeng = null;
                        } else {
                            _tmpLouCeng = _cursor.getString(_cursorIndexOfLouCeng);
                        }

                        String _tmpMianJi;
                        if (_cursor.isNull(_cursorIndexOfMianJi)) {
                            _tmpMianJi = null;
                        } else {
                            _tmpMianJi = _cursor.getString(_cursorIndexOfMianJi);
                        }

                        String _tmpChaoXiang;
                        if (_cursor.isNull(_cursorIndexOfChaoXiang)) {
                            _tmpChaoXiang = null;
                        } else {
                            _tmpChaoXiang = _cursor.getString(_cursorIndexOfChaoXiang);
                        }

                        String _tmpZuJin;
                        if (_cursor.isNull(_cursorIndexOfZuJin)) {
                            _tmpZuJin = null;
                        } else {
                            _tmpZuJin = _cursor.getString(_cursorIndexOfZuJin);
                        }

                        String _tmpGuanjiaMobile;
                        if (_cursor.isNull(_cursorIndexOfGuanjiaMobile)) {
                            _tmpGuanjiaMobile = null;
                        } else {
                            _tmpGuanjiaMobile = _cursor.getString(_cursorIndexOfGuanjiaMobile);
                        }

                        // fangJianID and browsingTime are read with no NULL test, matching their
                        // unconditional binds in the insertion adapter.
                        int _tmpFangJianID = _cursor.getInt(_cursorIndexOfFangJianID);
                        // status is the one nullable number. NULL maps to a null Integer; any
                        // other value is boxed from getInt.
                        Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }

                        long _tmpBrowsingTime = _cursor.getLong(_cursorIndexOfBrowsingTime);
                        // The arguments follow the table's column order, from id through
                        // browsingTime, regardless of the order in which the locals were read.
                        HouseHistoryList _item = new HouseHistoryList(_cursor.getInt(_cursorIndexOfId), _tmpImages, _tmpTitle, _tmpLouCeng, _tmpMianJi, _tmpChaoXiang, _tmpZuJin, _tmpGuanjiaMobile, _tmpFangJianID, _tmpStatus, _tmpBrowsingTime);
                        _result.add(_item);
                    }

                    // _list is set only after the loop completes. If any read throws, finally
                    // still closes the cursor and releases the statement, and the exception
                    // propagates instead of a partial list being returned.
                    _list = _result;
                } finally {
                    _cursor.close();
                    // Releasing returns the statement to Room's pool. Each call acquires its own
                    // statement, so none is shared between concurrent finds.
                    _statement.release();
                }

                return _list;
            }
        }, continuation);
    }

    @Override
    @Nullable
    public Object findPage(int limit, int offset, @NotNull Continuation<? super List<HouseHistoryList>> continuation) {
        // The two placeholders are limit and then offset. For example, limit 20 with offset 40
        // skips the 40 newest rows and returns the next 20, ordered by browsingTime descending.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from househistorylist order by browsingTime desc limit ? offset ?", 2);
        // Bound here, before execute, so the values are fixed at the moment findPage is called.
        _statement.bindLong(1, (long)limit);
        _statement.bindLong(2, (long)offset);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<HouseHistoryList>>() {
            @Override
            public List<HouseHistoryList> call() throws Exception {
                Cursor _cursor = DBUtil.query(HouseHistoryDaoImpl.this.__db, _statement, false, null);

                ArrayList _list;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfLouCeng = CursorUtil.getColumnIndexOrThrow(_cursor, "louCeng");
                    int _cursorIndexOfMianJi = CursorUtil.getColumnIndexOrThrow(_cursor, "mianJi");
                    int _cursorIndexOfChaoXiang = CursorUtil.getColumnIndexOrThrow(_cursor, "chaoXiang");
                    int _cursorIndexOfZuJin = CursorUtil.getColumnIndexOrThrow(_cursor, "zuJin");
                    int _cursorIndexOfGuanjiaMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "guanjiaMobile");
                    int _cursorIndexOfFangJianID = CursorUtil.getColumnIndexOrThrow(_cursor, "fangJianID");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfBrowsingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "browsingTime");
                    ArrayList _result = new ArrayList(_cursor.getCount());

                    // An offset at or past the row count leaves the loop unentered and yields an
                    // empty list, never null.
                    while(_cursor.moveToNext()) {
                        String _tmpTitle;
                        String _tmpImages;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmpImages = null;
                        } else {
                            _tmpImages = _cursor.getString(_cursorIndexOfImages);
                        }

                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }

                        String _tmpLouCeng;
                        if (_cursor.isNull(_cursorIndexOfLouCeng)) {
                            _tmpLouCeng = null;
                        } else {
                            _tmpLouCeng = _cursor.getString(_cursorIndexOfLouCeng);
                        }

                        String _tmpMianJi;
                        if (_cursor.isNull(_cursorIndexOfMianJi)) {
                            _tmpMianJi = null;
                        } else {
                            _tmpMianJi = _cursor.getString(_cursorIndexOfMianJi);
                        }

                        String _tmpChaoXiang;
                        if (_cursor.isNull(_cursorIndexOfChaoXiang)) {
                            _tmpChaoXiang = null;
                        } else {
                            _tmpChaoXiang = _cursor.getString(_cursorIndexOfChaoXiang);
                        }

                        String _tmpZuJin;
                        if (_cursor.isNull(_cursorIndexOfZuJin)) {
                            _tmpZuJin = null;
                        } else {
                            _tmpZuJin = _cursor.getString(_cursorIndexOfZuJin);
                        }

                        String _tmpGuanjiaMobile;
                        if (_cursor.isNull(_cursorIndexOfGuanjiaMobile)) {
                            _tmpGuanjiaMobile = null;
                        } else {
                            _tmpGuanjiaMobile = _cursor.getString(_cursorIndexOfGuanjiaMobile);
                        }

                        int _tmpFangJianID = _cursor.getInt(_cursorIndexOfFangJianID);
                        Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }

                        long _tmpBrowsingTime = _cursor.getLong(_cursorIndexOfBrowsingTime);
                        HouseHistoryList _item = new HouseHistoryList(_cursor.getInt(_cursorIndexOfId), _tmpImages, _tmpTitle, _tmpLouCeng, _tmpMianJi, _tmpChaoXiang, _tmpZuJin, _tmpGuanjiaMobile, _tmpFangJianID, _tmpStatus, _tmpBrowsingTime);
                        _result.add(_item);
                    }

                    _list = _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                // The caller receives this list through the Continuation once execute finishes.
                return _list;
            }
        }, continuation);
    }
}
