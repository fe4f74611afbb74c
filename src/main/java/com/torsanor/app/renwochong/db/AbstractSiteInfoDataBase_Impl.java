/*
 * Concrete Room database for the site store: it builds the SQLite open helper whose delegate
 * creates, drops, opens and checks the single t_site_info table, sets up an invalidation tracker
 * on that table, and lazily hands out one SiteInfoDao_Impl per database instance. Schema
 * validation runs after the table is created or migrated, while onOpen stores the database and
 * starts change tracking before user callbacks run. clearAllTables empties the table inside a
 * transaction and then checkpoints and vacuums the file.
 */
package com.torsanor.app.renwochong.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torsanor.app.renwochong.dao.SiteInfoDao;
import com.torsanor.app.renwochong.dao.SiteInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AbstractSiteInfoDataBase_Impl extends AbstractSiteInfoDataBase {
  /**
   * Cached DAO; volatile so the unlocked null check in getSiteInfoDao sees a fully built instance
   * published by another thread.
   */
  private volatile SiteInfoDao _siteInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the two strings after the delegate are the identity
    // hash and legacy hash that RoomOpenHelper checks against the value stored in
    // room_master_table to tell whether the file on disk matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id is NOT NULL and it is the primary key, so a row with a null id is rejected while
        // every other column accepts null; IF NOT EXISTS keeps a rerun on an existing file
        // harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_site_info` (`id` TEXT NOT NULL, `siteName` TEXT, `bizType` TEXT, `curPrice` TEXT, `acTotal` INTEGER, `acIdle` INTEGER, `dcTotal` INTEGER, `dcIdle` INTEGER, `provinceCode` TEXT, `provinceName` TEXT, `cityCode` TEXT, `cityName` TEXT, `lng` REAL, `lat` REAL, `enable` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row; this string must equal the identity hash
        // passed to RoomOpenHelper, or a later open fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6c7b634fc276083b353f97781c2d516')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only t_site_info, not room_master_table, then tells each registered callback that
        // the migration was destructive.
        _db.execSQL("DROP TABLE IF EXISTS `t_site_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, passing the new database to each registered callback in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database on this RoomDatabase before tracker setup and callbacks, so
        // work they start through this instance uses this connection.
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
        // Removes Room's FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing has to be restored after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of t_site_info; each Column gives name, SQL type, NOT NULL flag,
        // primary-key position (1 for id, 0 for the rest) and default value, and it must match the
        // CREATE TABLE statement above or validation fails straight after creation.
        final HashMap<String, TableInfo.Column> _columnsT_site_info = new HashMap<String, TableInfo.Column>(15);
        _columnsT_site_info.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("siteName", new TableInfo.Column("siteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("bizType", new TableInfo.Column("bizType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("curPrice", new TableInfo.Column("curPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("acTotal", new TableInfo.Column("acTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("acIdle", new TableInfo.Column("acIdle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("dcTotal", new TableInfo.Column("dcTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("dcIdle", new TableInfo.Column("dcIdle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("provinceCode", new TableInfo.Column("provinceCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("provinceName", new TableInfo.Column("provinceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_site_info.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so adding either to the live table without
        // adding it here also makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_site_info = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_site_info = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_site_info = new TableInfo("t_site_info", _columnsT_site_info, _foreignKeysT_site_info, _indicesT_site_info);
        final TableInfo _existingT_site_info = TableInfo.read(_db, "t_site_info");
        // TableInfo.equals compares the expected and actual structures, so a changed type, say
        // curPrice stored as REAL, yields an invalid result whose message prints both versions.
        if (! _infoT_site_info.equals(_existingT_site_info)) {
          return new RoomOpenHelper.ValidationResult(false, "t_site_info(com.torsanor.app.renwochong.bean.SiteInfoPo).\n"
                  + " Expected:\n" + _infoT_site_info + "\n"
                  + " Found:\n" + _existingT_site_info);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a6c7b634fc276083b353f97781c2d516", "a44829bc8800770a8d7671994159f56c");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so the tracker
    // watches t_site_info alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_site_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since deleting
    // every row and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_site_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after endTransaction, even when the DELETE
      // failed; VACUUM cannot run inside a transaction, so it is skipped while an outer
      // transaction is still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes SiteInfoDao_Impl reports, which Room checks
    // against converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SiteInfoDao.class, SiteInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set here and the migration list below are
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public SiteInfoDao getSiteInfoDao() {
    // Double-checked locking: once the field is set, the fast path skips the lock, and the second
    // null check under the lock stops two threads from building two DAOs.
    if (_siteInfoDao != null) {
      return _siteInfoDao;
    } else {
      synchronized(this) {
        if(_siteInfoDao == null) {
          _siteInfoDao = new SiteInfoDao_Impl(this);
        }
        return _siteInfoDao;
      }
    }
  }
}
