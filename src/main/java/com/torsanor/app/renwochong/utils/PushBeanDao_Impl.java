/*
 * Implements the pushinfo DAO over a RoomDatabase. An insertion adapter binds each bean's uid and
 * ten text fields into a prepared INSERT. Both reads build a RoomSQLiteQuery and hand it to one
 * shared query method, which maps cursor rows back to beans. TEXT_COLUMNS fixes the order of the
 * ten text columns in both directions: bind follows it through its array of getters, and query
 * reads the cursor in that order before calling the setters by index. The insert and both reads
 * call assertNotSuspendingTransaction before touching the database.
 */
package com.torsanor.app.renwochong.utils;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsanor.app.renwochong.bean.PushBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of PushBeanDao (what its annotation processor would generate, written in
 * the form of dao/SiteInfoDao_Impl). Values are always bound as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PushBeanDao_Impl implements PushBeanDao {
  // This order must match the getter array in bind and the setter indexes in query. Position i is
  // bound as parameter i + 2 and read back into t[i].
  private static final String[] TEXT_COLUMNS = {"type", "title", "orderNo", "msg", "pictureUrl", "url", "beginTime", "endTime", "siteId", "nowTime"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushBean> __insertionAdapterOfPushBean;

  public PushBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushBean = new EntityInsertionAdapter<PushBean>(__db) {
      @Override
      public String createQuery() {
        // uid 0 binds NULL, so SQLite assigns the next AUTOINCREMENT value.
        return "INSERT OR ABORT INTO `pushinfo` (`uid`,`type`,`title`,`orderNo`,`msg`,`pictureUrl`,`url`,`beginTime`,`endTime`,`siteId`,`nowTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushBean value) {
        stmt.bindLong(1, value.getUid());
        String[] texts = {value.getType(), value.getTitle(), value.getOrderNo(), value.getMsg(), value.getPictureUrl(),
                value.getUrl(), value.getBeginTime(), value.getEndTime(), value.getSiteId(), value.getNowTime()};
        // Text i goes to parameter i + 2, after uid: title, at index 1, binds as parameter 3. A
        // null field is bound with bindNull because bindString does not accept null.
        for (int i = 0; i < texts.length; i++) {
          if (texts[i] == null) {
            stmt.bindNull(i + 2);
          } else {
            stmt.bindString(i + 2, texts[i]);
          }
        }
      }
    };
  }

  @Override
  public void insertAll(final PushBean... pushBeans) {
    // Room refuses synchronous work while a suspending transaction is open on this thread. The
    // transaction makes the batch atomic: if any row throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of the call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushBean.insert(pushBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PushBean> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM pushinfo", 0));
  }

  @Override
  public List<PushBean> loadAllByIds(final String[] types) {
    // The IN list gets one placeholder per type. For example, {"1", "2"} gives "... IN (?,?)",
    // with "1" bound as argument 1 and "2" as argument 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM pushinfo WHERE type IN (");
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : types) {
      // A null element binds SQL NULL, and type IN (NULL) matches no row because NULL never
      // compares equal.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return query(_statement);
  }

  // Both reads use this to turn every cursor row into a new PushBean. getColumnIndexOrThrow makes
  // a missing column fail before any row is read. The finally block closes the cursor and releases
  // the pooled statement whether mapping succeeds or throws, so the statement must not be reused
  // after this call.
  private List<PushBean> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int[] _textIndexes = new int[TEXT_COLUMNS.length];
      for (int i = 0; i < TEXT_COLUMNS.length; i++) {
        _textIndexes[i] = CursorUtil.getColumnIndexOrThrow(_cursor, TEXT_COLUMNS[i]);
      }
      final List<PushBean> _result = new ArrayList<PushBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PushBean _item = new PushBean();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        String[] t = new String[TEXT_COLUMNS.length];
        for (int i = 0; i < t.length; i++) {
          // SQL NULL text columns stay null on the bean instead of being read through getString.
          t[i] = _cursor.isNull(_textIndexes[i]) ? null : _cursor.getString(_textIndexes[i]);
        }
        _item.setType(t[0]);
        _item.setTitle(t[1]);
        _item.setOrderNo(t[2]);
        _item.setMsg(t[3]);
        _item.setPictureUrl(t[4]);
        _item.setUrl(t[5]);
        _item.setBeginTime(t[6]);
        _item.setEndTime(t[7]);
        _item.setSiteId(t[8]);
        _item.setNowTime(t[9]);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converters this DAO needs, which here is none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
