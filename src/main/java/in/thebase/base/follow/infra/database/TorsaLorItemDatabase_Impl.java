package in.thebase.base.follow.infra.database;

import androidx.annotation.NonNull;

import app.data.dao.TorsaLorItemDaoImpl;
import app.data.dao.ItemDao;
import app.data.dao.RemoteKeyDao;
import dao.RemoteKeyDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t4.s_2;
import t4.v_2;

import z4.g_2;
import z4.h_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TorsaLorItemDatabase_Impl extends TorsaLorItemDatabase {
  // Volatile, so a thread that skips the lock still sees a fully built DAO. The outer check avoids
  // locking after the first creation, and the inner check stops two threads from each creating
  // one.
  private volatile ItemDao torsaLorItemDao;

  private volatile RemoteKeyDao torsaLorItemRemoteKeysDao;

  @Override
  public ItemDao getItemDao() {
    if (torsaLorItemDao != null) {
      return torsaLorItemDao;
    } else {
      synchronized(this) {
        if(torsaLorItemDao == null) {
          torsaLorItemDao = new TorsaLorItemDaoImpl(this);
        }
        return torsaLorItemDao;
      }
    }
  }

  @Override
  public RemoteKeyDao getFolderDao() {
    if (torsaLorItemRemoteKeysDao != null) {
      return torsaLorItemRemoteKeysDao;
    } else {
      synchronized(this) {
        if(torsaLorItemRemoteKeysDao == null) {
          torsaLorItemRemoteKeysDao = new RemoteKeyDaoImpl(this);
        }
        return torsaLorItemRemoteKeysDao;
      }
    }
  }

  // Invalidation tracker over both tables
  @Override
  @NonNull
  protected androidx.room.c_2 g() {
    // No shadow tables and no views, so only the two real tables are tracked for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "follow_shop_items","follow_shop_item_remote_keys");
  }

  // Open helper with schema version 1
  @Override
  @NonNull
  protected h_2 h(@NonNull t4.h_2 configuration) {
    // The 1 passed here is the schema version.
    final v_2 _openCallback = new v_2(configuration, new v_2.b_2(1) {
      // Creates all tables
      @Override
      public void a(@NonNull g_2 db) {
        // The CREATE statements must agree with the column definitions checked in g. Otherwise, a
        // freshly created database fails its own validation.
        db.L("CREATE TABLE IF NOT EXISTS `follow_shop_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT NOT NULL, `itemName` TEXT NOT NULL, `price` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `itemStatus` TEXT NOT NULL, `isFav` INTEGER NOT NULL)");
        db.L("CREATE TABLE IF NOT EXISTS `follow_shop_item_remote_keys` (`repoId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
        db.L("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is the same string as the first hash passed after the
        // callback below. The two must change together.
        db.L("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03737c88e888867fdb7e7db4e59cd782')");
      }

      // Drops all tables and notifies the callbacks
      @Override
      public void b(@NonNull g_2 db) {
        db.L("DROP TABLE IF EXISTS `follow_shop_items`");
        db.L("DROP TABLE IF EXISTS `follow_shop_item_remote_keys`");
        // The callback list may be null, in which case the drop notifications are skipped.
        final List<? extends s_2.b_2> _callbacks = TorsaLorItemDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      // Database created
      @Override
      public void c(@NonNull g_2 db) {
        final List<? extends s_2.b_2> _callbacks = TorsaLorItemDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      // Database opened
      @Override
      public void d(@NonNull g_2 db) {
        // The database field is set before x and the open callbacks run, so both already see the
        // open database.
        TorsaLorItemDatabase_Impl.this.a = db;
        TorsaLorItemDatabase_Impl.this.x(db);
        final List<? extends s_2.b_2> _callbacks = TorsaLorItemDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      // Before migration
      @Override
      public void e(@NonNull g_2 db) {
      }

      // After migration: foreign key check
      @Override
      public void f(@NonNull g_2 db) {
        x4.b_2.b(db);
      }

      // Validates the schema found on disk
      @Override
      @NonNull
      public v_2.c_2 g(@NonNull g_2 db) {
        final HashMap<String, x4.e_2.a_2> _columnsTorsaLorItems = new HashMap<String, x4.e_2.a_2>(7);
        // The notnull flags and key positions mirror the CREATE statement. Only id has position 1
        // in this table.
        _columnsTorsaLorItems.put("id", new x4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTorsaLorItems.put("itemId", new x4.e_2.a_2("itemId", "TEXT", true, 0, null, 1));
        _columnsTorsaLorItems.put("itemName", new x4.e_2.a_2("itemName", "TEXT", true, 0, null, 1));
        _columnsTorsaLorItems.put("price", new x4.e_2.a_2("price", "INTEGER", true, 0, null, 1));
        _columnsTorsaLorItems.put("imageUrl", new x4.e_2.a_2("imageUrl", "TEXT", true, 0, null, 1));
        _columnsTorsaLorItems.put("itemStatus", new x4.e_2.a_2("itemStatus", "TEXT", true, 0, null, 1));
        _columnsTorsaLorItems.put("isFav", new x4.e_2.a_2("isFav", "INTEGER", true, 0, null, 1));
        final HashSet<x4.e_2.c_2> _foreignKeysTorsaLorItems = new HashSet<x4.e_2.c_2>(0);
        final HashSet<x4.e_2.e_3> _indicesTorsaLorItems = new HashSet<x4.e_2.e_3>(0);
        final x4.e_2 _infoTorsaLorItems = new x4.e_2("follow_shop_items", _columnsTorsaLorItems, _foreignKeysTorsaLorItems, _indicesTorsaLorItems);
        final x4.e_2 _existingTorsaLorItems = x4.e_2.a(db, "follow_shop_items");
        // The first table that differs stops validation, and the message shows the expected and
        // found schema. The second table is not checked in that case.
        if (!_infoTorsaLorItems.equals(_existingTorsaLorItems)) {
          return new v_2.c_2(false, "follow_shop_items(in.thebase.base.follow.infra.entity.TorsaLorItemEntity).\n"
                  + " Expected:\n" + _infoTorsaLorItems + "\n"
                  + " Found:\n" + _existingTorsaLorItems);
        }
        final HashMap<String, x4.e_2.a_2> _columnsTorsaLorItemRemoteKeys = new HashMap<String, x4.e_2.a_2>(3);
        // repoId is the primary key. prevKey and nextKey are nullable in the CREATE statement, so
        // their notnull flag is false.
        _columnsTorsaLorItemRemoteKeys.put("repoId", new x4.e_2.a_2("repoId", "TEXT", true, 1, null, 1));
        _columnsTorsaLorItemRemoteKeys.put("prevKey", new x4.e_2.a_2("prevKey", "INTEGER", false, 0, null, 1));
        _columnsTorsaLorItemRemoteKeys.put("nextKey", new x4.e_2.a_2("nextKey", "INTEGER", false, 0, null, 1));
        final HashSet<x4.e_2.c_2> _foreignKeysTorsaLorItemRemoteKeys = new HashSet<x4.e_2.c_2>(0);
        final HashSet<x4.e_2.e_3> _indicesTorsaLorItemRemoteKeys = new HashSet<x4.e_2.e_3>(0);
        final x4.e_2 _infoTorsaLorItemRemoteKeys = new x4.e_2("follow_shop_item_remote_keys", _columnsTorsaLorItemRemoteKeys, _foreignKeysTorsaLorItemRemoteKeys, _indicesTorsaLorItemRemoteKeys);
        final x4.e_2 _existingTorsaLorItemRemoteKeys = x4.e_2.a(db, "follow_shop_item_remote_keys");
        if (!_infoTorsaLorItemRemoteKeys.equals(_existingTorsaLorItemRemoteKeys)) {
          return new v_2.c_2(false, "follow_shop_item_remote_keys(in.thebase.base.follow.infra.entity.TorsaLorItemRemoteKeys).\n"
                  + " Expected:\n" + _infoTorsaLorItemRemoteKeys + "\n"
                  + " Found:\n" + _existingTorsaLorItemRemoteKeys);
        }
        // Valid only when both tables matched.
        return new v_2.c_2(true, null);
      }
    }, "03737c88e888867fdb7e7db4e59cd782", "b85cba48ecb4e7ab893ab60a444139ce");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  // No auto migrations
  @Override
  @NonNull
  public List<u4.b_2> j(
      @NonNull Map<Class<? extends u4.a_2>, u4.a_2> autoMigrationSpecs) {
    // Returns a new empty list on every call, so no automatic migrations are applied.
    return new ArrayList<>();
  }

  // No auto migration specs
  @Override
  @NonNull
  public Set<Class<? extends u4.a_2>> p() {
    final Set<Class<? extends u4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends u4.a_2>>();
    return _autoMigrationSpecsSet;
  }

  // Type converters required by each DAO
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is keyed to the converter list of the implementation this class creates
    // for it.
    _typeConvertersMap.put(ItemDao.class, TorsaLorItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RemoteKeyDao.class, RemoteKeyDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
