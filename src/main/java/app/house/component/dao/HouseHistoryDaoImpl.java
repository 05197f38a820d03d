package app.house.component.dao;

import android.database.Cursor;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.room.RoomDatabase;

import cn.norranix.app.house.entity.HouseHistoryList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import y.q.i;
import y.s.a.f.f;

/**
 * Every write passes true and every read passes false to y.q.a.a. Both list queries map rows
 * identically.
 */
public final class HouseHistoryDaoImpl implements HouseHistoryDao {
    public final RoomDatabase __db;
    public final y.q.d<HouseHistoryList> __insertionAdapterOfHouseHistoryList;
    public final y.q.c<HouseHistoryList> __deletionAdapterOfHouseHistoryList;

    public HouseHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Bind indices 1 to 11 follow the column list in the SQL this adapter returns. Adding or
        // reordering a column means renumbering every bind below.
        this.__insertionAdapterOfHouseHistoryList = new y.q.d<HouseHistoryList>(__db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `HouseHistoryList` (`id`,`images`,`title`,`louCeng`,`mianJi`,`chaoXiang`,`zuJin`,`guanjiaMobile`,`fangJianID`,`status`,`browsingTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f statement, HouseHistoryList value) {
                // id, fangJianID and browsingTime are primitives and are always bound. Every
                // String field and status bind NULL when absent.
                statement.a.bindLong(1, (long)value.getId());
                if (value.getImages() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.getImages());
                }

                if (value.getTitle() == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, value.getTitle());
                }

                if (value.getLouCeng() == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, value.getLouCeng());
                }

                if (value.getMianJi() == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, value.getMianJi());
                }

                if (value.getChaoXiang() == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, value.getChaoXiang());
                }

                if (value.getZuJin() == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, value.getZuJin());
                }

                if (value.getGuanjiaMobile() == null) {
                    statement.a.bindNull(8);
                } else {
                    statement.a.bindString(8, value.getGuanjiaMobile());
                }

                statement.a.bindLong(9, (long)value.getFangJianID());
                // status is an Integer, so the null check must come first to keep intValue() from
                // unboxing null.
                if (value.getStatus() == null) {
                    statement.a.bindNull(10);
                } else {
                    statement.a.bindLong(10, (long)value.getStatus().intValue());
                }

                statement.a.bindLong(11, value.getBrowsingTime());
            }
        };
        // Deletion matches on id alone, so the other fields of each passed entity play no part.
        this.__deletionAdapterOfHouseHistoryList = new y.q.c<HouseHistoryList>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `HouseHistoryList` WHERE `id` = ?";
            }

            @Override
            public void e(f statement, HouseHistoryList value) {
                statement.a.bindLong(1, (long)value.getId());
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    @Nullable
    public Object deleteAll(@NotNull final List<HouseHistoryList> houseHistoryList, @NotNull Continuation<? super Unit> continuation) {
        return y.q.a.a(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // __db.j() is reached only when the delete returns normally. __db.f() runs on
                // every path, including a thrown exception.
                HouseHistoryDaoImpl.this.__db.c();

                try {
                    HouseHistoryDaoImpl.this.__deletionAdapterOfHouseHistoryList.f(houseHistoryList);
                    HouseHistoryDaoImpl.this.__db.j();
                    return Unit.INSTANCE;
                } finally {
                    HouseHistoryDaoImpl.this.__db.f();
                }
            }
        }, continuation);
    }

    @Override
    @Nullable
    public Object countAll(@NotNull Continuation<? super Long> continuation) {
        // The count query has no placeholders, hence an argument count of 0.
        final i _statement = i.n("select count(1) from househistorylist", 0);
        return y.q.a.a(this.__db, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                Long _count = null;
                Cursor _cursor = y.q.o.b.a(HouseHistoryDaoImpl.this.__db, _statement, false, null);

                try {
                    // count(1) always yields one non-null row, so in practice _count comes back
                    // set.
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _count = _cursor.getLong(0);
                        }
                    }

                    return _count;
                } finally {
                    // Runs even when reading throws: the cursor is closed before _statement.t().
                    _cursor.close();
                    _statement.t();
                }
            }
        }, continuation);
    }

    @Override
    @Nullable
    public Object insert(@NotNull final HouseHistoryList houseHistoryList, @NotNull Continuation<? super Unit> continuation) {
        return y.q.a.a(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same order as deleteAll: __db.j() only after a successful write, __db.f()
                // always.
                HouseHistoryDaoImpl.this.__db.c();

                try {
                    HouseHistoryDaoImpl.this.__insertionAdapterOfHouseHistoryList.f(houseHistoryList);
                    HouseHistoryDaoImpl.this.__db.j();
                    return Unit.INSTANCE;
                } finally {
                    HouseHistoryDaoImpl.this.__db.f();
                }
            }
        }, continuation);
    }

    @Override
    @Nullable
    public Object findByIds(@NotNull int[] ids, @NotNull Continuation<? super List<HouseHistoryList>> continuation) {
        // The placeholder count equals ids.length. For example, ids {4, 9} give "in (?,?)" with 4
        // bound at index 1 and 9 at index 2.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from househistorylist where id in (");
        // Empty ids produce "in ()", which SQLite accepts and which matches no rows. Duplicate ids
        // still return each row once, and result order is not tied to ids.
        int _inputSize = ids.length;
        // One "?" placeholder per id, separated by commas.
        for (int _placeholder = 0; _placeholder < _inputSize; _placeholder++) {
            _stringBuilder.append("?");
            if (_placeholder < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        final i _statement = i.n(_sql, _argCount);
        // SQLite parameter indices start at 1, not 0.
        int _argIndex = 1;
        int[] _ids = ids;
        int _idCount = ids.length;

        for(int _index = 0; _index < _idCount; ++_index) {
            int _item = _ids[_index];
            _statement.p(_argIndex, (long)_item);
            ++_argIndex;
        }

        return y.q.a.a(this.__db, false, new Callable<List<HouseHistoryList>>() {
            @Override
            public List<HouseHistoryList> call() throws Exception {
                Cursor _cursor = y.q.o.b.a(HouseHistoryDaoImpl.this.__db, _statement, false, null);

                ArrayList _list;
                try {
                    // Each column position is resolved once, before the loop, and reused for every
                    // row. findPage repeats this mapping, so keep both in step.
                    int _cursorIndexOfId = AppCompatDelegateImpl.i.S(_cursor, "id");
                    int _cursorIndexOfImages = AppCompatDelegateImpl.i.S(_cursor, "images");
                    int _cursorIndexOfTitle = AppCompatDelegateImpl.i.S(_cursor, "title");
                    int _cursorIndexOfLouCeng = AppCompatDelegateImpl.i.S(_cursor, "louCeng");
                    int _cursorIndexOfMianJi = AppCompatDelegateImpl.i.S(_cursor, "mianJi");
                    int _cursorIndexOfChaoXiang = AppCompatDelegateImpl.i.S(_cursor, "chaoXiang");
                    int _cursorIndexOfZuJin = AppCompatDelegateImpl.i.S(_cursor, "zuJin");
                    int _cursorIndexOfGuanjiaMobile = AppCompatDelegateImpl.i.S(_cursor, "guanjiaMobile");
                    int _cursorIndexOfFangJianID = AppCompatDelegateImpl.i.S(_cursor, "fangJianID");
                    int _cursorIndexOfStatus = AppCompatDelegateImpl.i.S(_cursor, "status");
                    int _cursorIndexOfBrowsingTime = AppCompatDelegateImpl.i.S(_cursor, "browsingTime");
                    // Sized from the cursor's row count, so the list does not grow during the
                    // loop.
                    ArrayList _result = new ArrayList(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        // Nullable text columns are tested with isNull first so a stored NULL
                        // stays null in the entity.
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

                        // fangJianID, id and browsingTime are read with no null check. For status,
                        // isNull keeps a stored NULL apart from 0.
                        int _tmpFangJianID = _cursor.getInt(_cursorIndexOfFangJianID);
                        Integer _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        }

                        long _tmpBrowsingTime = _cursor.getLong(_cursorIndexOfBrowsingTime);
                        // Constructor arguments follow the same field order as the insert's column
                        // list.
                        HouseHistoryList _item = new HouseHistoryList(_cursor.getInt(_cursorIndexOfId), _tmpImages, _tmpTitle, _tmpLouCeng, _tmpMianJi, _tmpChaoXiang, _tmpZuJin, _tmpGuanjiaMobile, _tmpFangJianID, _tmpStatus, _tmpBrowsingTime);
                        _result.add(_item);
                    }

                    _list = _result;
                } finally {
                    _cursor.close();
                    _statement.t();
                }

                return _list;
            }
        }, continuation);
    }

    @Override
    @Nullable
    public Object findPage(int limit, int offset, @NotNull Continuation<? super List<HouseHistoryList>> continuation) {
        // limit and offset are bound as parameters. In SQLite a negative limit means no upper
        // bound.
        final i _statement = i.n("select * from househistorylist order by browsingTime desc limit ? offset ?", 2);
        _statement.p(1, (long)limit);
        _statement.p(2, (long)offset);
        return y.q.a.a(this.__db, false, new Callable<List<HouseHistoryList>>() {
            @Override
            public List<HouseHistoryList> call() throws Exception {
                Cursor _cursor = y.q.o.b.a(HouseHistoryDaoImpl.this.__db, _statement, false, null);

                ArrayList _list;
                try {
                    // Mirrors the row mapping in findByIds, so a column change must be made in
                    // both places.
                    int _cursorIndexOfId = AppCompatDelegateImpl.i.S(_cursor, "id");
                    int _cursorIndexOfImages = AppCompatDelegateImpl.i.S(_cursor, "images");
                    int _cursorIndexOfTitle = AppCompatDelegateImpl.i.S(_cursor, "title");
                    int _cursorIndexOfLouCeng = AppCompatDelegateImpl.i.S(_cursor, "louCeng");
                    int _cursorIndexOfMianJi = AppCompatDelegateImpl.i.S(_cursor, "mianJi");
                    int _cursorIndexOfChaoXiang = AppCompatDelegateImpl.i.S(_cursor, "chaoXiang");
                    int _cursorIndexOfZuJin = AppCompatDelegateImpl.i.S(_cursor, "zuJin");
                    int _cursorIndexOfGuanjiaMobile = AppCompatDelegateImpl.i.S(_cursor, "guanjiaMobile");
                    int _cursorIndexOfFangJianID = AppCompatDelegateImpl.i.S(_cursor, "fangJianID");
                    int _cursorIndexOfStatus = AppCompatDelegateImpl.i.S(_cursor, "status");
                    int _cursorIndexOfBrowsingTime = AppCompatDelegateImpl.i.S(_cursor, "browsingTime");
                    ArrayList _result = new ArrayList(_cursor.getCount());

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
                    // Runs on every path, so the cursor is never left open when mapping a row
                    // throws.
                    _cursor.close();
                    _statement.t();
                }

                return _list;
            }
        }, continuation);
    }
}
