/*
 * Stores and reads the paging keys in follow_shop_item_remote_keys through Room. Each operation is
 * a suspend function run by CoroutinesRoom.execute on the given database. The constructor prepares
 * two statements: an insert that overwrites a conflicting row, and a shared delete. insertAll and
 * deleteAll each run inside their own transaction. getRemoteKeyByRepoId reads at most one row for
 * a repoId. A null prevKey or nextKey maps to SQL NULL in both directions.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.RemoteKeyDao;
import app.torsalor.TorsaLorItemRemoteKeys;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Access to the follow_shop_item_remote_keys table, the paging keys stored beside each followed
 * shop item.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteKeyDaoImpl implements RemoteKeyDao {
  // Every statement, query and transaction in this class runs on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TorsaLorItemRemoteKeys> __insertionAdapterOfTorsaLorItemRemoteKeys;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RemoteKeyDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTorsaLorItemRemoteKeys = new EntityInsertionAdapter<TorsaLorItemRemoteKeys>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, an insert that hits a key conflict overwrites the stored row instead of
        // failing. Writing keys again for the same item therefore updates them.
        return "INSERT OR REPLACE INTO `follow_shop_item_remote_keys` (`repoId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TorsaLorItemRemoteKeys entity) {
        // The placeholders are bound in column order: repoId, then prevKey, then nextKey.
        statement.bindString(1, entity.getRepoId());
        // A null key must be bound with bindNull. Passing null to bindLong, which takes a
        // primitive long, would throw while unboxing.
        if (entity.getPrevKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPrevKey());
        }
        if (entity.getNextKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getNextKey());
        }
      }
    };
    // One compiled DELETE is reused. acquire hands it out and release returns it for the next
    // call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM follow_shop_item_remote_keys";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This table uses no type converters, so the list is empty.
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<TorsaLorItemRemoteKeys> remoteKey,
      final Continuation<? super Unit> p1) {
    // The true argument marks this call as a write. The explicit begin and end below make the
    // whole list a single unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTorsaLorItemRemoteKeys.insert(remoteKey);
          // If this line is not reached, the endTransaction in finally rolls back. An exception on
          // any row therefore undoes every row in the list.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getRemoteKeyByRepoId(final String repoId,
      final Continuation<? super TorsaLorItemRemoteKeys> p1) {
    final String _sql = "SELECT * FROM follow_shop_item_remote_keys WHERE repoId = ?";
    // acquire takes a pooled query with one argument slot. The finally block inside call releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, repoId);
    // The signal lets a cancelled coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument marks a read, so it does not run in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TorsaLorItemRemoteKeys>() {
      @Override
      @Nullable
      public TorsaLorItemRemoteKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRepoId = CursorUtil.getColumnIndexOrThrow(_cursor, "repoId");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final TorsaLorItemRemoteKeys _result;
          // Only the first row is read. If repoId has no row, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpRepoId;
            _tmpRepoId = _cursor.getString(_cursorIndexOfRepoId);
            final Integer _tmpPrevKey;
            // isNull must be checked first, because getInt returns 0 for a NULL column. Skipping
            // the check would turn a missing key into the key 0.
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            _result = new TorsaLorItemRemoteKeys(_tmpRepoId,_tmpPrevKey,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally. It
        // goes back even if beginning the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row in the table. The returned row count is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p0);
  }
}
