/*
 * Persists search suggestions in the SearchSuggestion table through Room, implementing
 * SearchSuggestionDao as suspend-style methods that take a Continuation and return Room's result
 * object. Two adapters built once in the constructor supply the insert and the delete-by-sid
 * statements, while each query builds a new RoomSQLiteQuery per call. Every operation is wrapped
 * in a Callable for CoroutinesRoom.execute. Writes run inside an explicit transaction, and reads
 * map cursor rows back into SearchSuggestion objects column by column.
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import cn.norranix.app.house.entity.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SuggestionDaoImpl implements SearchSuggestionDao {
  /**
   * Database shared by both adapters and every query in this class.
   */
  public final RoomDatabase __db;

  /**
   * Room's insertion adapter takes its statement from createQuery and calls bind once for each
   * entity inserted.
   */
  public final EntityInsertionAdapter<SearchSuggestion> __insertionAdapterOfSearchSuggestion;

  /**
   * Deletes by sid alone; no other column takes part in matching a row.
   */
  public final EntityDeletionOrUpdateAdapter<SearchSuggestion> __deletionAdapterOfSearchSuggestion;

  /**
   * Builds both adapters once, bound to __db and reused by every insert and deleteAll call.
   */
  public SuggestionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchSuggestion = new EntityInsertionAdapter<SearchSuggestion>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a row that breaks a table constraint fail the statement with an
        // exception instead of replacing the existing row. The nine placeholders are bound by
        // position in bind() below, in this column order.
        return "INSERT OR ABORT INTO `SearchSuggestion` (`sid`,`id`,`lat`,`lng`,`type`,`typename`,`label`,`value`,`ct`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchSuggestion value) {
        // Nullable boxed fields are bound as SQL NULL when null, because passing null to bindLong
        // or bindDouble would throw NullPointerException while unboxing.
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSid());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getLat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLng());
        }
        // type is the one column bound with no null branch; its value goes straight to bindLong.
        stmt.bindLong(5, value.getType());
        if (value.getTypename() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTypename());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        if (value.getValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValue());
        }
        if (value.getCt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCt());
        }
      }
    };
    this.__deletionAdapterOfSearchSuggestion = new EntityDeletionOrUpdateAdapter<SearchSuggestion>(__db) {
      @Override
      public String createQuery() {
        // handleMultiple runs this statement once per entity, rebinding the single ? through bind
        // below.
        return "DELETE FROM `SearchSuggestion` WHERE `sid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchSuggestion value) {
        // A null sid binds NULL, and sid = NULL is never true in SQL, so such an entity deletes
        // nothing.
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSid());
        }
      }
    };
  }

  /**
   * Inserts a single suggestion in its own transaction; because of INSERT OR ABORT, a constraint
   * clash throws out of call instead of overwriting a row.
   */
  @Override
  public Object insert(final SearchSuggestion suggestion, Continuation<? super Unit> continuation) {
    // With the true flag, Room runs the callable on its transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchSuggestion.insert(suggestion);
          // Marking success before the finally block is what lets endTransaction commit; an
          // exception on the line above leaves the transaction unmarked, so the work is rolled
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and exception, so the transaction is always closed.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes every given suggestion in one transaction, one DELETE per entity keyed by its sid; an
   * exception rolls back all of them, and an empty list runs no delete.
   */
  @Override
  public Object deleteAll(final List<SearchSuggestion> suggestion, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of removed rows that handleMultiple returns is discarded.
          __deletionAdapterOfSearchSuggestion.handleMultiple(suggestion);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns all stored suggestions, highest sid first, as a new list; an empty table gives an
   * empty list, not null.
   */
  @Override
  public Object findAll(Continuation<? super List<SearchSuggestion>> continuation) {
    final String _sql = "select * from searchsuggestion order by sid desc";
    // Acquired before execute and released in the callable's finally block, so each call of this
    // method uses its own statement once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // With the false flag, the read runs without a transaction, on Room's query dispatcher.
    return CoroutinesRoom.execute(__db, false, new Callable<List<SearchSuggestion>>() {
      @Override
      public List<SearchSuggestion> call() throws Exception {
        // Runs the statement on __db with no cancellation signal; the false argument asks for no
        // copy of the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because select * fixes no positions in this code; a
          // missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
          // Sized to the row count, so adding the rows never grows the list.
          final List<SearchSuggestion> _result = new ArrayList<SearchSuggestion>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once and none on
          // an empty result.
          while(_cursor.moveToNext()) {
            final SearchSuggestion _item;
            final Long _tmpSid;
            // Nullable columns are tested with isNull first, because getLong, getInt and getDouble
            // return primitives and cannot report NULL.
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final int _tmpType;
            // type is read straight into an int, and the three text columns use getString with no
            // isNull check.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypename;
            _tmpTypename = _cursor.getString(_cursorIndexOfTypename);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final Integer _tmpCt;
            if (_cursor.isNull(_cursorIndexOfCt)) {
              _tmpCt = null;
            } else {
              _tmpCt = _cursor.getInt(_cursorIndexOfCt);
            }
            // Arguments follow the SearchSuggestion constructor order, which matches the column
            // order of the INSERT.
            _item = new SearchSuggestion(_tmpSid,_tmpId,_tmpLat,_tmpLng,_tmpType,_tmpTypename,_tmpLabel,_tmpValue,_tmpCt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even when mapping
          // a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Counts the stored suggestions. count(1) always yields one row with a non-null number, so the
   * null branches are reached only if the cursor comes back empty. Example: three rows give 3; an
   * empty table gives 0, not null.
   */
  @Override
  public Object countAll(Continuation<? super Long> continuation) {
    final String _sql = "select count(1) from searchsuggestion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the suggestion with the lowest sid, or null when the table is empty; limit 1 and
   * moveToFirst read at most one row.
   */
  @Override
  public Object findFirst(Continuation<? super SearchSuggestion> continuation) {
    final String _sql = "select * from searchsuggestion order by sid asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<SearchSuggestion>() {
      @Override
      public SearchSuggestion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
          final SearchSuggestion _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypename;
            _tmpTypename = _cursor.getString(_cursorIndexOfTypename);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final Integer _tmpCt;
            if (_cursor.isNull(_cursorIndexOfCt)) {
              _tmpCt = null;
            } else {
              _tmpCt = _cursor.getInt(_cursorIndexOfCt);
            }
            _result = new SearchSuggestion(_tmpSid,_tmpId,_tmpLat,_tmpLng,_tmpType,_tmpTypename,_tmpLabel,_tmpValue,_tmpCt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every suggestion whose value column equals keyword exactly, with no order given in the
   * SQL; no match gives an empty list.
   */
  @Override
  public Object findByValue(final String keyword, Continuation<? super List<SearchSuggestion>> continuation) {
    final String _sql = "select * from searchsuggestion where value = ?";
    // The 1 reserves one bind slot for the single ?, whose one-based index is 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, and value = NULL matches nothing in SQL, so the result is then
    // always empty.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<SearchSuggestion>>() {
      @Override
      public List<SearchSuggestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
          final List<SearchSuggestion> _result = new ArrayList<SearchSuggestion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchSuggestion _item;
            final Long _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypename;
            _tmpTypename = _cursor.getString(_cursorIndexOfTypename);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final Integer _tmpCt;
            if (_cursor.isNull(_cursorIndexOfCt)) {
              _tmpCt = null;
            } else {
              _tmpCt = _cursor.getInt(_cursorIndexOfCt);
            }
            _item = new SearchSuggestion(_tmpSid,_tmpId,_tmpLat,_tmpLng,_tmpType,_tmpTypename,_tmpLabel,_tmpValue,_tmpCt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
