/*
 * Builds the SQLite open helper whose delegate creates the pushinfo table, drops it on destructive
 * migration, checks the live schema against the expected columns on open, and forwards lifecycle
 * events to the registered callbacks. It also supplies an invalidation tracker for pushinfo, a
 * clearAllTables that empties the table and compacts the file, and a lazily built PushBeanDao.
 */
package com.torsanor.app.renwochong.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of push.db (what its annotation processor would generate, written in the
 * form of db/AbstractSiteInfoDataBase_Impl): the pushinfo table at schema version 2.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Stored in room_master_table when the tables are created and passed to RoomOpenHelper as both
   * identity and legacy hash, so an existing file whose stored value differs is detected on open.
   */
  private static final String IDENTITY_HASH = "6f1c0c2a3b7e4d5f9a8b7c6d5e4f3a2b";

  /**
   * Volatile so the unsynchronized first read in pushBeanDao sees a fully constructed DAO.
   */
  private volatile PushBeanDao _pushBeanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2; RoomOpenHelper compares it with the file's version to choose between
    // create, migrate and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the only non-null column; the ten TEXT columns may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pushinfo` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `orderNo` TEXT, `msg` TEXT, `pictureUrl` TEXT, `url` TEXT, `beginTime` TEXT, `endTime` TEXT, `siteId` TEXT, `nowTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps a single row with id 42 holding the hash; INSERT OR REPLACE overwrites it on
        // re-creation.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a destructive migration is allowed, and the callbacks are then told their data
        // was dropped.
        _db.execSQL("DROP TABLE IF EXISTS `pushinfo`");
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

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and its invalidation tracking are set up before the user callbacks run, so
        // those callbacks can already use this database.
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
        // Removes FTS sync triggers before any migration step; pushinfo is a plain table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape: uid INTEGER, not null, primary-key position 1; each of the other ten
        // columns TEXT, nullable, not in the key.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(11);
        _columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[]{"type", "title", "orderNo", "msg", "pictureUrl", "url", "beginTime", "endTime", "siteId", "nowTime"}) {
          _columns.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _info = new TableInfo("pushinfo", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "pushinfo");
        // Any difference in a column's name, type, nullability or key position makes the schema
        // check fail, with the expected and found layouts in the message.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "pushinfo(com.torsanor.app.renwochong.bean.PushBean).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views map onto pushinfo, so observers of pushinfo are notified only
    // through changes to that table itself.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "pushinfo");
  }

  @Override
  public void clearAllTables() {
    // Deleting and VACUUM block, so this may not run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pushinfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the WAL back into the main file, and VACUUM then shrinks it; SQLite
      // refuses VACUUM inside a transaction, so it runs only when none is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PushBeanDao_Impl reports which type converters it needs, and Room checks they are supplied
    // when the database is built.
    _typeConvertersMap.put(PushBeanDao.class, PushBeanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public PushBeanDao pushBeanDao() {
    // Double-checked creation: the fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads each building one.
    if (_pushBeanDao != null) {
      return _pushBeanDao;
    }
    synchronized (this) {
      if (_pushBeanDao == null) {
        _pushBeanDao = new PushBeanDao_Impl(this);
      }
      return _pushBeanDao;
    }
  }
}
