package cn.norranix.app.house.service.sqlite;

import android.content.Context;

import app.house.component.dao.HouseHistoryDao;
import app.house.component.dao.HouseHistoryDaoImpl;
import app.house.component.dao.SearchSuggestionDao;
import app.house.component.dao.SuggestionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import y.q.g;
import y.q.h;

public final class AbstractHouseDatabase_Impl extends AbstractHouseDatabase {
    public volatile SearchSuggestionDao searchSuggestionDao;
    public volatile HouseHistoryDao houseHistoryDao;

    @Override
    public g d() {
        // d() builds g from empty shadow-table and view maps plus the two table names. A new table
        // must be named here as well as created and checked in e().
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new g(this, shadowTablesMap, viewTables, "SearchSuggestion", "HouseHistoryList");
    }

    @Override
    public y.s.a.c e(y.q.b configuration) {
        // The 1 passed to h.a is the schema version. The first hash string after the callback must
        // equal the identity_hash written into room_master_table in a(). Changing one without the
        // other leaves them out of step.
        h _openCallback = new h(configuration, new h.a(1) {
            @Override
            public void a(y.s.a.b _db) {
                y.s.a.f.a database = (y.s.a.f.a) _db;
                // IF NOT EXISTS lets these statements run against a file whose tables already
                // exist without failing.
                database.a.execSQL("CREATE TABLE IF NOT EXISTS `SearchSuggestion` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `lat` REAL, `lng` REAL, `type` INTEGER NOT NULL, `typename` TEXT, `label` TEXT, `value` TEXT NOT NULL, `ct` INTEGER)");
                y.s.a.f.a database2 = (y.s.a.f.a) _db;
                database2.a.execSQL("CREATE TABLE IF NOT EXISTS `HouseHistoryList` (`id` INTEGER NOT NULL, `images` TEXT NOT NULL, `title` TEXT NOT NULL, `louCeng` TEXT NOT NULL, `mianJi` TEXT NOT NULL, `chaoXiang` TEXT NOT NULL, `zuJin` TEXT NOT NULL, `guanjiaMobile` TEXT NOT NULL, `fangJianID` INTEGER NOT NULL, `status` INTEGER, `browsingTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                y.s.a.f.a database3 = (y.s.a.f.a) _db;
                database3.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                y.s.a.f.a database4 = (y.s.a.f.a) _db;
                // INSERT OR REPLACE keeps a single row with id 42, so running this again
                // overwrites the stored hash instead of adding rows.
                database4.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8323ff3d8703a06fb66782a85bf25ab')");
            }

            // Compares the expected table layouts with the ones found in the database.
            @Override
            public h.b b(y.s.a.b _db) {
                // Each entry must mirror the CREATE TABLE in a(). The boolean is true exactly
                // where the column is NOT NULL, and the integer is the primary-key position: 1 for
                // sid, 0 for the rest. Any difference makes the check fail.
                HashMap<String, y.q.o.c.a> _columnsSearchSuggestion = new HashMap<>(9);
                _columnsSearchSuggestion.put("sid", new y.q.o.c.a("sid", "INTEGER", false, 1, null, 1));
                _columnsSearchSuggestion.put("id", new y.q.o.c.a("id", "INTEGER", false, 0, null, 1));
                _columnsSearchSuggestion.put("lat", new y.q.o.c.a("lat", "REAL", false, 0, null, 1));
                _columnsSearchSuggestion.put("lng", new y.q.o.c.a("lng", "REAL", false, 0, null, 1));
                _columnsSearchSuggestion.put("type", new y.q.o.c.a("type", "INTEGER", true, 0, null, 1));
                _columnsSearchSuggestion.put("typename", new y.q.o.c.a("typename", "TEXT", false, 0, null, 1));
                _columnsSearchSuggestion.put("label", new y.q.o.c.a("label", "TEXT", false, 0, null, 1));
                _columnsSearchSuggestion.put("value", new y.q.o.c.a("value", "TEXT", true, 0, null, 1));
                _columnsSearchSuggestion.put("ct", new y.q.o.c.a("ct", "INTEGER", false, 0, null, 1));
                HashSet<y.q.o.c.b> _foreignKeysSearchSuggestion = new HashSet<>(0);
                HashSet<y.q.o.c.d> _indicesSearchSuggestion = new HashSet<>(0);
                y.q.o.c _infoSearchSuggestion = new y.q.o.c("SearchSuggestion", _columnsSearchSuggestion, _foreignKeysSearchSuggestion, _indicesSearchSuggestion);
                y.q.o.c _existingSearchSuggestion = y.q.o.c.a(_db, "SearchSuggestion");
                // Returns on the first table that differs, so HouseHistoryList is not checked when
                // SearchSuggestion already fails. The message carries both the expected and the
                // found layout.
                if (!_infoSearchSuggestion.equals(_existingSearchSuggestion)) {
                    return new h.b(false, "SearchSuggestion(cn.norranix.app.house.entity.SearchSuggestion).\n Expected:\n" + _infoSearchSuggestion + "\n Found:\n" + _existingSearchSuggestion);
                }
                HashMap<String, y.q.o.c.a> _columnsHouseHistoryList = new HashMap<>(11);
                // id is NOT NULL and primary-key position 1, matching PRIMARY KEY(`id`). status is
                // the only nullable column in this table.
                _columnsHouseHistoryList.put("id", new y.q.o.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsHouseHistoryList.put("images", new y.q.o.c.a("images", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("title", new y.q.o.c.a("title", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("louCeng", new y.q.o.c.a("louCeng", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("mianJi", new y.q.o.c.a("mianJi", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("chaoXiang", new y.q.o.c.a("chaoXiang", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("zuJin", new y.q.o.c.a("zuJin", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("guanjiaMobile", new y.q.o.c.a("guanjiaMobile", "TEXT", true, 0, null, 1));
                _columnsHouseHistoryList.put("fangJianID", new y.q.o.c.a("fangJianID", "INTEGER", true, 0, null, 1));
                _columnsHouseHistoryList.put("status", new y.q.o.c.a("status", "INTEGER", false, 0, null, 1));
                _columnsHouseHistoryList.put("browsingTime", new y.q.o.c.a("browsingTime", "INTEGER", true, 0, null, 1));
                HashSet<y.q.o.c.b> _foreignKeysHouseHistoryList = new HashSet<>(0);
                HashSet<y.q.o.c.d> _indicesHouseHistoryList = new HashSet<>(0);
                y.q.o.c _infoHouseHistoryList = new y.q.o.c("HouseHistoryList", _columnsHouseHistoryList, _foreignKeysHouseHistoryList, _indicesHouseHistoryList);
                y.q.o.c _existingHouseHistoryList = y.q.o.c.a(_db, "HouseHistoryList");
                if (!_infoHouseHistoryList.equals(_existingHouseHistoryList)) {
                    return new h.b(false, "HouseHistoryList(cn.norranix.app.house.entity.HouseHistoryList).\n Expected:\n" + _infoHouseHistoryList + "\n Found:\n" + _existingHouseHistoryList);
                }
                return new h.b(true, null);
            }
        }, "b8323ff3d8703a06fb66782a85bf25ab", "319c1cf057dbbca8442131c331c15e18");
        Context _context = configuration.b;
        String sqliteName = configuration.c;
        // A null context is rejected before anything is opened. This method does not check the
        // database name for null.
        if (_context != null) {
            y.s.a.c.b config = new y.s.a.c.b(_context, sqliteName, _openCallback);
            return configuration.a.a(config);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public HouseHistoryDao houseHistoryDao() {
        // Double-checked lazy creation. The unlocked read skips the lock once the DAO exists. The
        // second check under the lock stops two threads from each creating one. volatile makes the
        // fully built instance visible to other threads.
        if (this.houseHistoryDao != null) {
            return this.houseHistoryDao;
        }
        synchronized (this) {
            if (this.houseHistoryDao == null) {
                this.houseHistoryDao = new HouseHistoryDaoImpl(this);
            }
            return this.houseHistoryDao;
        }
    }

    @Override
    public SearchSuggestionDao searchSuggestionDao() {
        // Same double-checked pattern as houseHistoryDao(), locking on the same database instance.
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
