/*
 * Room database implementation holding two tables: follow_shop_items for item rows and
 * follow_shop_item_remote_keys for prevKey/nextKey values per repoId. createOpenHelper builds the
 * SQLite open helper, whose delegate creates, drops, validates and opens the schema at version 1.
 * onOpen hands the opened connection to the base class and its invalidation tracker before user
 * callbacks run. The two DAOs are created lazily on first request and cached for the life of this
 * instance.
 */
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TorsaLorItemDatabase_Impl extends TorsaLorItemDatabase {
  // volatile lets the unlocked first check in getItemDao see a DAO that another thread has fully
  // published.
  private volatile ItemDao torsaLorItemDao;

  private volatile RemoteKeyDao torsaLorItemRemoteKeysDao;

  @Override
  public ItemDao getItemDao() {
    // The fast path skips the lock once the DAO is set. The second null check inside the lock
    // stops two threads that both saw null from creating two DAOs.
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

  // Deletes the rows of both tables
  @Override
  public void clearAllTables() {
    // Both table names are listed, so clearing covers the remote keys as well as the items. A
    // table added to the schema must be added here too.
    super.performClear(false, "follow_shop_items", "follow_shop_item_remote_keys");
  }

  // Invalidation tracker over both tables
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are told of changes to the two named tables. The shadow-table and view maps are
    // passed empty, since the schema defines neither.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "follow_shop_items","follow_shop_item_remote_keys");
  }

  // Open helper with schema version 1
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The first hash string passed after the delegate is the same value that createAllTables
    // writes into room_master_table, so the two must stay equal.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates all tables
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // id autoincrements, so each inserted row gets a fresh id. Every item column is NOT NULL,
        // and isFav is stored as an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `follow_shop_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT NOT NULL, `itemName` TEXT NOT NULL, `price` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `itemStatus` TEXT NOT NULL, `isFav` INTEGER NOT NULL)");
        // prevKey and nextKey are the only nullable columns. repoId is the primary key, so a
        // second row with the same repoId conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `follow_shop_item_remote_keys` (`repoId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps room_master_table at a single row holding the
        // identity hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03737c88e888867fdb7e7db4e59cd782')");
      }

      // Drops all tables and notifies the callbacks
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Only the two data tables are dropped, and callbacks hear of the destructive migration
        // after the drop.
        db.execSQL("DROP TABLE IF EXISTS `follow_shop_items`");
        db.execSQL("DROP TABLE IF EXISTS `follow_shop_item_remote_keys`");
        final List<? extends RoomDatabase.Callback> _callbacks = TorsaLorItemDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Database created
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = TorsaLorItemDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Database opened
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Order matters here: the base class's database reference and its invalidation tracker are
        // set up from this connection before any onOpen callback runs.
        TorsaLorItemDatabase_Impl.this.mDatabase = db;
        TorsaLorItemDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = TorsaLorItemDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before migration
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // After migration: drop FTS sync triggers
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes FTS sync triggers left after a migration. This schema itself declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Validates the schema found on disk
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Each Column gives name, SQL type, not-null flag and primary-key position (1 for id, 0
        // for the rest). The expected table built here is compared with what TableInfo.read finds
        // on disk.
        final HashMap<String, TableInfo.Column> _columnsTorsaLorItems = new HashMap<String, TableInfo.Column>(7);
        _columnsTorsaLorItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTorsaLorItems.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, 1));
        _columnsTorsaLorItems.put("itemName", new TableInfo.Column("itemName", "TEXT", true, 0, null, 1));
        _columnsTorsaLorItems.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsTorsaLorItems.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsTorsaLorItems.put("itemStatus", new TableInfo.Column("itemStatus", "TEXT", true, 0, null, 1));
        _columnsTorsaLorItems.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTorsaLorItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTorsaLorItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTorsaLorItems = new TableInfo("follow_shop_items", _columnsTorsaLorItems, _foreignKeysTorsaLorItems, _indicesTorsaLorItems);
        final TableInfo _existingTorsaLorItems = TableInfo.read(db, "follow_shop_items");
        // A mismatch returns a failed result naming the entity class and printing both the
        // expected and found table descriptions, rather than throwing here.
        if (!_infoTorsaLorItems.equals(_existingTorsaLorItems)) {
          return new RoomOpenHelper.ValidationResult(false, "follow_shop_items(in.thebase.base.follow.infra.entity.TorsaLorItemEntity).\n"
                  + " Expected:\n" + _infoTorsaLorItems + "\n"
                  + " Found:\n" + _existingTorsaLorItems);
        }
        final HashMap<String, TableInfo.Column> _columnsTorsaLorItemRemoteKeys = new HashMap<String, TableInfo.Column>(3);
        _columnsTorsaLorItemRemoteKeys.put("repoId", new TableInfo.Column("repoId", "TEXT", true, 1, null, 1));
        // The not-null flag is false for prevKey and nextKey, matching their nullable columns in
        // createAllTables.
        _columnsTorsaLorItemRemoteKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
        _columnsTorsaLorItemRemoteKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTorsaLorItemRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTorsaLorItemRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTorsaLorItemRemoteKeys = new TableInfo("follow_shop_item_remote_keys", _columnsTorsaLorItemRemoteKeys, _foreignKeysTorsaLorItemRemoteKeys, _indicesTorsaLorItemRemoteKeys);
        final TableInfo _existingTorsaLorItemRemoteKeys = TableInfo.read(db, "follow_shop_item_remote_keys");
        if (!_infoTorsaLorItemRemoteKeys.equals(_existingTorsaLorItemRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "follow_shop_item_remote_keys(in.thebase.base.follow.infra.entity.TorsaLorItemRemoteKeys).\n"
                  + " Expected:\n" + _infoTorsaLorItemRemoteKeys + "\n"
                  + " Found:\n" + _existingTorsaLorItemRemoteKeys);
        }
        // Passes only when both tables match exactly, including having no foreign keys and no
        // indices.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "03737c88e888867fdb7e7db4e59cd782", "b85cba48ecb4e7ab893ab60a444139ce");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual helper, so the database file name comes
    // from configuration.name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No auto migrations
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns a new empty list, so there are no automatic migrations between schema versions.
    return new ArrayList<>();
  }

  // No auto migration specs
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Type converters required by each DAO
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Pairs each DAO interface with the converters its implementation reports as required.
    _typeConvertersMap.put(ItemDao.class, TorsaLorItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RemoteKeyDao.class, RemoteKeyDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
