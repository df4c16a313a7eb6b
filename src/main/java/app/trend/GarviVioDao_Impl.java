/*
 * Implements GarviVioStore over Room for the GarviVio table and its uuid and trend_keyword
 * columns. saveTrendKeywords inserts a list in one transaction, getTrendKeywords reads every row
 * back, and clear deletes all rows. The insert adapter and the delete statement are built once in
 * the constructor and reused on each call.
 */
package app.trend;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.thebase.base.models.GarviVio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Access to the GarviVio table, the trend keywords cached for the day.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GarviVioDao_Impl implements GarviVioStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GarviVio> __insertionAdapterOfGarviVio;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public GarviVioDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGarviVio = new EntityInsertionAdapter<GarviVio>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that clashes with a stored row on a key or unique constraint replaces that row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `GarviVio` (`uuid`,`trend_keyword`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GarviVio entity) {
        // Indices 1 and 2 follow the placeholder order of the insert: uuid first, keyword second.
        statement.bindString(1, entity.getUuid());
        statement.bindString(2, entity.getKeyword());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM GarviVio";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveTrendKeywords(final List<GarviVio> trendKeywords) {
    __db.assertNotSuspendingTransaction();
    // All rows go in within one transaction. If any insert throws, endTransaction runs without
    // setTransactionSuccessful, and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGarviVio.insert(trendKeywords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GarviVio> getTrendKeywords() {
    final String _sql = "SELECT * FROM GarviVio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name throws if the table lacks one, rather than reading the wrong
      // column.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "trend_keyword");
      final List<GarviVio> _result = new ArrayList<GarviVio>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        _result.add(new GarviVio(_tmpUuid, _tmpKeyword));
      }
      return _result;
    } finally {
      // Both steps run even when reading throws, so the cursor is closed and the query object goes
      // back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the shared delete statement back so the next clear can reuse it.
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
