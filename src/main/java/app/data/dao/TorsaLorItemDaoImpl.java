/*
 * Implements a Room data-access object for the follow_shop_items table, which stores
 * TorsaLorItemEntity rows. Writes go through three statement holders built once in the
 * constructor: an insertion adapter, an update adapter and a shared delete statement. Reads build
 * a pooled query, run it through CoroutinesRoom.execute and map each cursor row back into an
 * entity. getPagingSource serves the same rows page by page. The status enum is stored as its
 * constant name, converted by two private switch methods that must stay in step, and isFav is
 * stored as 1 or 0.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.torsalor.TorsaLorItemEntity;
import in.thebase.base.models.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class TorsaLorItemDaoImpl implements ItemDao {
  /**
   * The one database handle shared by every adapter, statement and query in this class, and by the
   * transactions the write methods open on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insertAll call.
   */
  private final EntityInsertionAdapter<TorsaLorItemEntity> __insertionAdapterOfTorsaLorItemEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Named as an update adapter; handle() binds one entity and runs the UPDATE statement from
   * createQuery.
   */
  private final EntityDeletionOrUpdateAdapter<TorsaLorItemEntity> __updateAdapterOfTorsaLorItemEntity;

  public TorsaLorItemDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTorsaLorItemEntity = new EntityInsertionAdapter<TorsaLorItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it is stored. INSERT OR REPLACE makes a
        // row that conflicts on a unique key replace the existing row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `follow_shop_items` (`id`,`itemId`,`itemName`,`price`,`imageUrl`,`itemStatus`,`isFav`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TorsaLorItemEntity entity) {
        // Bind indexes 1 to 7 must follow the column list in createQuery, in order: id, itemId,
        // itemName, price, imageUrl, itemStatus, isFav.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getItemId());
        statement.bindString(3, entity.getItemName());
        statement.bindLong(4, entity.getPrice());
        statement.bindString(5, entity.getImageUrl());
        // The status is stored as its enum constant name, so BeforeSales becomes the text
        // "BeforeSales". Because Java throws NullPointerException when a switch is given a null
        // enum, a null status fails the write.
        final String _tmp = TorsaLorItemDaoImpl.this.__Item_ItemStatus_enumToString(entity.getItemStatus());
        statement.bindString(6, _tmp);
        // Stored as 1 for true and 0 for false; the read paths treat any nonzero value as true.
        final int _tmp_1 = entity.isFav() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    this.__updateAdapterOfTorsaLorItemEntity = new EntityDeletionOrUpdateAdapter<TorsaLorItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With UPDATE OR ABORT, a constraint violation aborts the statement. The row is picked by
        // the ninth placeholder, the WHERE id, and not by itemId.
        return "UPDATE OR ABORT `follow_shop_items` SET `id` = ?,`itemId` = ?,`itemName` = ?,`price` = ?,`imageUrl` = ?,`itemStatus` = ?,`isFav` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TorsaLorItemEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getItemId());
        statement.bindString(3, entity.getItemName());
        statement.bindLong(4, entity.getPrice());
        statement.bindString(5, entity.getImageUrl());
        final String _tmp = TorsaLorItemDaoImpl.this.__Item_ItemStatus_enumToString(entity.getItemStatus());
        statement.bindString(6, _tmp);
        final int _tmp_1 = entity.isFav() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // Binds the entity's id again for the WHERE clause. SET id writes the same value, so the
        // matched row keeps its key.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM follow_shop_items";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the status conversion is done inline by the two private switch
   * methods, not by separate converter classes.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns Object because this is a Kotlin suspend function seen from Java: the Continuation
   * receives the result and the return value may be the suspension marker. The true argument asks
   * CoroutinesRoom to run the callable in a write transaction.
   */
  @Override
  public Object insertAll(final List<TorsaLorItemEntity> entities,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The adapter call runs between __db.beginTransaction() and __db.endTransaction(); __db.setTransactionSuccessful() is reached only if that
        // call returns without throwing, and i() runs in every case.
        __db.beginTransaction();
        try {
          // Binds and inserts each entity of the list with the same compiled statement; under
          // INSERT OR REPLACE, a row that conflicts replaces the stored one.
          __insertionAdapterOfTorsaLorItemEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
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
        // Borrows the shared compiled statement. The outer finally hands it back even when the
        // delete or the transaction throws, so later deleteAll calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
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

  @Override
  public Object getItemsByIds(final List<String> itemIds,
      final Continuation<? super List<TorsaLorItemEntity>> p1) {
    // Builds an IN clause with one placeholder per id. Example: for the ids a, b and c the SQL
    // becomes "... WHERE itemId IN (?,?,?)", _argCount is 3, and a, b and c are bound at indexes
    // 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM follow_shop_items WHERE itemId IN (");
    final int _inputSize = itemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query is taken from Room's pool and bound on the calling thread, before execution. The
    // finally in call() releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : itemIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Passed to CoroutinesRoom.execute so that cancelling the caller's coroutine can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TorsaLorItemEntity>>() {
      @Override
      @NonNull
      public List<TorsaLorItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query, because SELECT * gives no fixed column
          // order. A missing column throws instead of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "itemStatus");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          // Sized to the cursor's row count so the list does not grow while rows are added.
          final List<TorsaLorItemEntity> _result = new ArrayList<TorsaLorItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TorsaLorItemEntity _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Item.ItemStatus _tmpItemStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfItemStatus);
            // The stored text must exactly match an enum constant name. Any other value throws
            // IllegalArgumentException, which fails the whole query rather than skipping the row.
            _tmpItemStatus = __Item_ItemStatus_stringToEnum(_tmp);
            final boolean _tmpIsFav;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
            _tmpIsFav = _tmp_1 != 0;
            // The constructor arguments follow the same order as the insert bindings: id, itemId,
            // itemName, price, imageUrl, status, isFav.
            _item_1 = new TorsaLorItemEntity(_tmpId,_tmpItemId,_tmpItemName,_tmpPrice,_tmpImageUrl,_tmpItemStatus,_tmpIsFav);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed before _statement.release(), on success or failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getAll(final Continuation<? super List<TorsaLorItemEntity>> p0) {
    // Reads every row with the same column mapping as getItemsByIds; an empty table yields an
    // empty list.
    final String _sql = "SELECT * FROM follow_shop_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TorsaLorItemEntity>>() {
      @Override
      @NonNull
      public List<TorsaLorItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "itemStatus");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final List<TorsaLorItemEntity> _result = new ArrayList<TorsaLorItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TorsaLorItemEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Item.ItemStatus _tmpItemStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfItemStatus);
            _tmpItemStatus = __Item_ItemStatus_stringToEnum(_tmp);
            final boolean _tmpIsFav;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
            _tmpIsFav = _tmp_1 != 0;
            _item = new TorsaLorItemEntity(_tmpId,_tmpItemId,_tmpItemName,_tmpPrice,_tmpImageUrl,_tmpItemStatus,_tmpIsFav);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  /**
   * LimitOffsetPagingSource takes ownership of _statement and runs it one page at a time with
   * LIMIT and OFFSET. The table name lets the source be invalidated when follow_shop_items
   * changes.
   */
  @Override
  public PagingSource<Integer, TorsaLorItemEntity> getPagingSource() {
    final String _sql = "SELECT * FROM follow_shop_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<TorsaLorItemEntity>(_statement, __db, "follow_shop_items") {
      @Override
      @NonNull
      protected List<TorsaLorItemEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
        final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
        final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(cursor, "itemStatus");
        final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "isFav");
        final List<TorsaLorItemEntity> _result = new ArrayList<TorsaLorItemEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final TorsaLorItemEntity _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpItemId;
          _tmpItemId = cursor.getString(_cursorIndexOfItemId);
          final String _tmpItemName;
          _tmpItemName = cursor.getString(_cursorIndexOfItemName);
          final int _tmpPrice;
          _tmpPrice = cursor.getInt(_cursorIndexOfPrice);
          final String _tmpImageUrl;
          _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          final Item.ItemStatus _tmpItemStatus;
          final String _tmp;
          _tmp = cursor.getString(_cursorIndexOfItemStatus);
          _tmpItemStatus = __Item_ItemStatus_stringToEnum(_tmp);
          final boolean _tmpIsFav;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsFav);
          _tmpIsFav = _tmp_1 != 0;
          _item = new TorsaLorItemEntity(_tmpId,_tmpItemId,_tmpItemName,_tmpPrice,_tmpImageUrl,_tmpItemStatus,_tmpIsFav);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Reads only the first matching row; if no row has this itemId, the result is null. If several
   * rows share the itemId, the one returned depends on SQLite's row order.
   */
  @Override
  public Object getItemById(final String itemId, final Continuation<? super TorsaLorItemEntity> p1) {
    final String _sql = "SELECT * FROM follow_shop_items WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TorsaLorItemEntity>() {
      @Override
      public TorsaLorItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "itemStatus");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final TorsaLorItemEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Item.ItemStatus _tmpItemStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfItemStatus);
            _tmpItemStatus = __Item_ItemStatus_stringToEnum(_tmp);
            final boolean _tmpIsFav;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
            _tmpIsFav = _tmp_1 != 0;
            _result = new TorsaLorItemEntity(_tmpId,_tmpItemId,_tmpItemName,_tmpPrice,_tmpImageUrl,_tmpItemStatus,_tmpIsFav);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * handle() returns the number of rows it changed, and that count is dropped here. An entity
   * whose id matches no row therefore changes nothing and completes without an error.
   */
  @Override
  public Object update(final TorsaLorItemEntity entity, final Continuation<? super Unit> p1) {
    // Same order as insertAll: the update runs between __db.beginTransaction() and __db.endTransaction(), and __db.setTransactionSuccessful() is
    // reached only after it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTorsaLorItemEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Each constant maps to its exact name. A constant added to Item.ItemStatus without a case here
   * throws IllegalArgumentException whenever such an item is written.
   */
  private String __Item_ItemStatus_enumToString(@NonNull final Item.ItemStatus _value) {
    switch (_value) {
      case BeforeSales: return "BeforeSales";
      case Public: return "Public";
      case Private: return "Private";
      case FinishedAndAvailableFav: return "FinishedAndAvailableFav";
      case FinishedAndNotAvailableFav: return "FinishedAndNotAvailableFav";
      case SoldOut: return "SoldOut";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The inverse of __Item_ItemStatus_enumToString, and it is case-sensitive: "Public" maps to
   * Public, but "public" throws. Any case added to one method needs a matching case in the other,
   * or stored rows can no longer be read back.
   */
  private Item.ItemStatus __Item_ItemStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BeforeSales": return Item.ItemStatus.BeforeSales;
      case "Public": return Item.ItemStatus.Public;
      case "Private": return Item.ItemStatus.Private;
      case "FinishedAndAvailableFav": return Item.ItemStatus.FinishedAndAvailableFav;
      case "FinishedAndNotAvailableFav": return Item.ItemStatus.FinishedAndNotAvailableFav;
      case "SoldOut": return Item.ItemStatus.SoldOut;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
