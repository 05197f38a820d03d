/*
 * Sets up a Room database with two tables, SearchSuggestion and HouseHistoryList, and hands out
 * one DAO for each table. createOpenHelper wraps a delegate in a RoomOpenHelper. The delegate
 * creates, drops and validates the tables and forwards lifecycle events to any registered
 * callbacks, and the configuration's factory builds the SQLite helper. The invalidation tracker
 * watches the same two tables, so the table set has to stay the same in all three places.
 * clearAllTables empties both tables in one transaction and then compacts the file, and each DAO
 * accessor builds its instance lazily, once.
 */
package cn.norranix.app.house.service.sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.house.component.dao.HouseHistoryDao;
import app.house.component.dao.HouseHistoryDaoImpl;
import app.house.component.dao.SearchSuggestionDao;
import app.house.component.dao.SuggestionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AbstractHouseDatabase_Impl extends AbstractHouseDatabase {
    /**
     * Null until searchSuggestionDao() first runs. It is volatile so that a thread reading it
     * outside the lock sees a fully built instance; houseHistoryDao below follows the same rule.
     */
    public volatile SearchSuggestionDao searchSuggestionDao;
    public volatile HouseHistoryDao houseHistoryDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Builds the tracker from empty shadow-table and view maps plus the two table names. A new
        // table must be named here as well as created and checked in createOpenHelper().
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The tracker reports changes to observers only for the tables named here.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "SearchSuggestion", "HouseHistoryList");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version. The first hash string after the
        // delegate must equal the identity_hash written into room_master_table in
        // createAllTables(). Changing one without the other leaves them out of step.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // IF NOT EXISTS lets these statements run over tables that already exist without an
            // error.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Only type and value are NOT NULL. When an insert leaves sid null, AUTOINCREMENT
                // fills it, and ids of deleted rows are not reused.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchSuggestion` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `lat` REAL, `lng` REAL, `type` INTEGER NOT NULL, `typename` TEXT, `label` TEXT, `value` TEXT NOT NULL, `ct` INTEGER)");
                // id is the key but has no AUTOINCREMENT, so callers must supply it, and an insert
                // with an existing id collides on the primary key. status is the only nullable
                // column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HouseHistoryList` (`id` INTEGER NOT NULL, `images` TEXT NOT NULL, `title` TEXT NOT NULL, `louCeng` TEXT NOT NULL, `mianJi` TEXT NOT NULL, `chaoXiang` TEXT NOT NULL, `zuJin` TEXT NOT NULL, `guanjiaMobile` TEXT NOT NULL, `fangJianID` INTEGER NOT NULL, `status` INTEGER, `browsingTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed key 42 keeps exactly one row, however often this
                // runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8323ff3d8703a06fb66782a85bf25ab')");
            }

            // Drops only the two data tables and leaves room_master_table in place, then tells
            // each registered callback that data was destroyed.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `SearchSuggestion`");
                _db.execSQL("DROP TABLE IF EXISTS `HouseHistoryList`");
                // mCallbacks is null when no callbacks were registered, so this loop and the ones
                // in onCreate and onOpen check for null before iterating.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // mDatabase is set before the tracker is initialized, and both happen before user
            // callbacks run, so a callback's onOpen already sees a working database and tracker.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the expected table layouts with the ones found in the database.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each entry must mirror the CREATE TABLE in createAllTables(). The boolean is true exactly
                // where the column is NOT NULL, and the integer is the primary-key position: 1 for
                // sid, 0 for the rest. Any difference makes the check fail.
                HashMap<String, TableInfo.Column> _columnsSearchSuggestion = new HashMap<>(9);
                _columnsSearchSuggestion.put("sid", new TableInfo.Column("sid", "INTEGER", false, 1, null, 1));
                _columnsSearchSuggestion.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
                _columnsSearchSuggestion.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
                _columnsSearchSuggestion.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, 1));
                _columnsSearchSuggestion.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsSearchSuggestion.put("typename", new TableInfo.Column("typename", "TEXT", false, 0, null, 1));
                _columnsSearchSuggestion.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                _columnsSearchSuggestion.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                _columnsSearchSuggestion.put("ct", new TableInfo.Column("ct", "INTEGER", false, 0, null, 1));
                // Empty foreign-key and index sets mean the live table must have none either, so
                // an index added to the table without being listed here fails validation.
                HashSet<TableInfo.ForeignKey> _foreignKeysSearchSuggestion = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesSearchSuggestion = new HashSet<>(0);
                TableInfo _infoSearchSuggestion = new TableInfo("SearchSuggestion", _columnsSearchSuggestion, _foreignKeysSearchSuggestion, _indicesSearchSuggestion);
                // read() builds the same kind of description from the live database, so equals
                // compares the columns, foreign keys and indices as they really are.
                TableInfo _existingSearchSuggestion = TableInfo.read(_db, "SearchSuggestion");
                // Returns at the first mismatch, so HouseHistoryList is not checked when
                // SearchSuggestion already fails.
                if (!_infoSearchSuggestion.equals(_existingSearchSuggestion)) {
                    // The message holds both descriptions, so the caller can see which column
                    // differs.
                    return new RoomOpenHelper.ValidationResult(false, "SearchSuggestion(cn.norranix.app.house.entity.SearchSuggestion).\n Expected:\n" + _infoSearchSuggestion + "\n Found:\n" + _existingSearchSuggestion);
                }
                HashMap<String, TableInfo.Column> _columnsHouseHistoryList = new HashMap<>(11);
                // The pattern flips in this table: every column except status is NOT NULL, and id
                // is the only key column.
                _columnsHouseHistoryList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsHouseHistoryList.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("louCeng", new TableInfo.Column("louCeng", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("mianJi", new TableInfo.Column("mianJi", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("chaoXiang", new TableInfo.Column("chaoXiang", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("zuJin", new TableInfo.Column("zuJin", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("guanjiaMobile", new TableInfo.Column("guanjiaMobile", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("fangJianID", new TableInfo.Column("fangJianID", "INTEGER", true, 0, null, 1));
                _columnsHouseHistoryList.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
                _columnsHouseHistoryList.put("browsingTime", new TableInfo.Column("browsingTime", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHouseHistoryList = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesHouseHistoryList = new HashSet<>(0);
                TableInfo _infoHouseHistoryList = new TableInfo("HouseHistoryList", _columnsHouseHistoryList, _foreignKeysHouseHistoryList, _indicesHouseHistoryList);
                TableInfo _existingHouseHistoryList = TableInfo.read(_db, "HouseHistoryList");
                if (!_infoHouseHistoryList.equals(_existingHouseHistoryList)) {
                    return new RoomOpenHelper.ValidationResult(false, "HouseHistoryList(cn.norranix.app.house.entity.HouseHistoryList).\n Expected:\n" + _infoHouseHistoryList + "\n Found:\n" + _existingHouseHistoryList);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b8323ff3d8703a06fb66782a85bf25ab", "319c1cf057dbbca8442131c331c15e18");
        // The configuration's builder rejects a null context before anything is opened. It does
        // not check the database name for null.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration decides which SQLite helper gets built; this method
        // supplies only the name and the callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread, since the deletes and the VACUUM below can take a
        // long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if one
            // delete throws, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SearchSuggestion`");
            _db.execSQL("DELETE FROM `HouseHistoryList`");
            super.setTransactionSuccessful();
        } finally {
            // This runs in finally so the transaction always ends. If a delete threw,
            // setTransactionSuccessful was skipped, and ending the transaction rolls the deletes
            // back.
            super.endTransaction();
            // Runs after the transaction ends, so the deletions are committed before the
            // checkpoint copies the write-ahead log into the main file. The cursor is closed at
            // once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while a caller's outer
            // transaction is still open. The rows are gone either way.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public HouseHistoryDao houseHistoryDao() {
        // Fast path without locking once the DAO exists.
        if (this.houseHistoryDao != null) {
            return this.houseHistoryDao;
        }
        synchronized (this) {
            // Checked again under the lock because two threads can both pass the first check.
            // Thread A creates the DAO, then thread B finds it non-null and returns A's instance.
            if (this.houseHistoryDao == null) {
                this.houseHistoryDao = new HouseHistoryDaoImpl(this);
            }
            return this.houseHistoryDao;
        }
    }

    @Override
    public SearchSuggestionDao searchSuggestionDao() {
        // Same double-checked pattern as houseHistoryDao(), guarding the searchSuggestionDao
        // field.
        if (this.searchSuggestionDao != null) {
            return this.searchSuggestionDao;
        }
        synchronized (this) {
            if (this.searchSuggestionDao == null) {
                this.searchSuggestionDao = new SuggestionDaoImpl(this);
            }
            return this.searchSuggestionDao;
        }
    }
}
