/*
 * Implements SiteInfoDao on a RoomDatabase by pairing each DAO method with SQL prepared in the
 * constructor. Writes run through the insertion adapter or a shared statement inside a transaction
 * that is ended in finally; the read binds its boolean argument as 0 or 1, runs a query and turns
 * each cursor row into a new SiteInfoPo. Booleans are stored as integers both ways, so true is 1,
 * false is 0 and null stays SQL NULL. The one RoomDatabase held by the instance backs all four DAO
 * methods.
 */
package com.torsanor.app.renwochong.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsanor.app.renwochong.bean.SiteInfoPo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SiteInfoDao_Impl implements SiteInfoDao {
  // Database behind every DAO call; the adapter and both shared statements are created against it
  // too.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for one SiteInfoPo, so a row that collides
  // with an existing one on a unique key replaces it instead of failing.
  private final EntityInsertionAdapter<SiteInfoPo> __insertionAdapterOfSiteInfoPo;

  // Reusable statement for disableAll, borrowed with acquire and handed back with release on each
  // call; the next field is handled the same way for deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDisableAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement holders; no SQL is executed here, and each holder supplies its SQL
  // text through createQuery.
  public SiteInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSiteInfoPo = new EntityInsertionAdapter<SiteInfoPo>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions, id at 1 through enable at 15, and bind
        // must use the same numbering or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `t_site_info` (`id`,`siteName`,`bizType`,`curPrice`,`acTotal`,`acIdle`,`dcTotal`,`dcIdle`,`provinceCode`,`provinceName`,`cityCode`,`cityName`,`lng`,`lat`,`enable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SiteInfoPo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiteName());
        }
        if (value.getBizType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBizType());
        }
        if (value.getCurPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurPrice());
        }
        if (value.getAcTotal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAcTotal());
        }
        if (value.getAcIdle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAcIdle());
        }
        if (value.getDcTotal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDcTotal());
        }
        if (value.getDcIdle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDcIdle());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProvinceCode());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProvinceName());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCityCode());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCityName());
        }
        if (value.getLng() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLng());
        }
        if (value.getLat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLat());
        }
        // enable is written as an integer: true binds 1, false 0 and null stays NULL, the reverse
        // of the mapping getSites applies when reading.
        final Integer _tmp;
        if (value.getEnable() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
      }
    };
    // The statement takes no arguments, so one compiled copy can serve every disableAll call;
    // after it runs, getSites(true) finds no rows until new ones are inserted with enable true.
    this.__preparedStmtOfDisableAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update t_site_info set `enable`=0";
        return _query;
      }
    };
    // Removes every row but keeps the table; the statement is reused the same way as the one for
    // disableAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_site_info ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SiteInfoPo siteInfo) {
    // Room throws here if a suspending transaction is active, keeping this blocking write out of
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSiteInfoPo.insert(siteInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void disableAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDisableAll.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SiteInfoPo> getSites(final Boolean enable) {
    final String _sql = "select * from t_site_info where `enable`= ?";
    // Borrows a pooled query object sized for one argument; it goes back to the pool in finally
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    if (enable == null) {
      _tmp = null;
    } else {
      _tmp = enable ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; a missing column throws here
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
      final int _cursorIndexOfCurPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "curPrice");
      final int _cursorIndexOfAcTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "acTotal");
      final int _cursorIndexOfAcIdle = CursorUtil.getColumnIndexOrThrow(_cursor, "acIdle");
      final int _cursorIndexOfDcTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "dcTotal");
      final int _cursorIndexOfDcIdle = CursorUtil.getColumnIndexOrThrow(_cursor, "dcIdle");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceCode");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      // Sized from the row count; with no matching rows the loop never runs and an empty list, not
      // null, is returned.
      final List<SiteInfoPo> _result = new ArrayList<SiteInfoPo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SiteInfoPo _item;
        _item = new SiteInfoPo();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        _item.setSiteName(_tmpSiteName);
        final String _tmpBizType;
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _tmpBizType = null;
        } else {
          _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
        }
        _item.setBizType(_tmpBizType);
        final String _tmpCurPrice;
        if (_cursor.isNull(_cursorIndexOfCurPrice)) {
          _tmpCurPrice = null;
        } else {
          _tmpCurPrice = _cursor.getString(_cursorIndexOfCurPrice);
        }
        _item.setCurPrice(_tmpCurPrice);
        // Numeric columns are null-checked before getLong or getDouble, so a NULL stays null on
        // the item rather than being read as a number.
        final Long _tmpAcTotal;
        if (_cursor.isNull(_cursorIndexOfAcTotal)) {
          _tmpAcTotal = null;
        } else {
          _tmpAcTotal = _cursor.getLong(_cursorIndexOfAcTotal);
        }
        _item.setAcTotal(_tmpAcTotal);
        final Long _tmpAcIdle;
        if (_cursor.isNull(_cursorIndexOfAcIdle)) {
          _tmpAcIdle = null;
        } else {
          _tmpAcIdle = _cursor.getLong(_cursorIndexOfAcIdle);
        }
        _item.setAcIdle(_tmpAcIdle);
        final Long _tmpDcTotal;
        if (_cursor.isNull(_cursorIndexOfDcTotal)) {
          _tmpDcTotal = null;
        } else {
          _tmpDcTotal = _cursor.getLong(_cursorIndexOfDcTotal);
        }
        _item.setDcTotal(_tmpDcTotal);
        final Long _tmpDcIdle;
        if (_cursor.isNull(_cursorIndexOfDcIdle)) {
          _tmpDcIdle = null;
        } else {
          _tmpDcIdle = _cursor.getLong(_cursorIndexOfDcIdle);
        }
        _item.setDcIdle(_tmpDcIdle);
        final String _tmpProvinceCode;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvinceCode = null;
        } else {
          _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        _item.setProvinceCode(_tmpProvinceCode);
        final String _tmpProvinceName;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvinceName = null;
        } else {
          _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
        }
        _item.setProvinceName(_tmpProvinceName);
        final String _tmpCityCode;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCityCode = null;
        } else {
          _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        }
        _item.setCityCode(_tmpCityCode);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _item.setCityName(_tmpCityName);
        final Double _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        }
        _item.setLng(_tmpLng);
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final Boolean _tmpEnable;
        // Reverses the write mapping: NULL reads as null, 0 as false and any other integer as
        // true, so a stored 2 would come back true.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        }
        if (_tmp_1 == null) {
          _tmpEnable = null;
        } else {
          _tmpEnable = _tmp_1 != 0;
        }
        _item.setEnable(_tmpEnable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on the normal return and when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a String, Long, Double or Boolean handled inline
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
