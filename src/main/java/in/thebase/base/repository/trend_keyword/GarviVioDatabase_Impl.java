/*
 * Room's concrete database for the single GarviVio table, keyed by uuid and holding a
 * trend_keyword. createOpenHelper supplies a schema-version-1 delegate that creates, drops,
 * validates and opens the table, and passes it to the configured SQLite helper factory. onOpen
 * stores the database handle and starts the invalidation tracker before the registered callbacks
 * run. The DAO is created lazily and then shared, and no auto-migrations are declared.
 */
package in.thebase.base.repository.trend_keyword;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.trend.GarviVioDao_Impl;
import app.trend.GarviVioStore;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class GarviVioDatabase_Impl extends GarviVioDatabase {
  /**
   * Marked volatile so that a DAO published inside the synchronized block is seen fully built by
   * threads that take the unlocked fast path.
   */
  private volatile GarviVioStore dao;

  @Override
  public GarviVioStore garviVioDao() {
    // Double-checked locking. The first check skips the lock once the DAO exists, and the second
    // keeps two threads that both saw null from creating two instances.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new GarviVioDao_Impl(this);
        }
        return dao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows of GarviVio; false tells Room there are no foreign keys to defer while
    // clearing.
    super.performClear(false, "GarviVio");
  }

  @Override
  @NonNull
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are registered, so the tracker watches only the GarviVio
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "GarviVio");
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1. The first hash after the delegate must equal the one
    // that createAllTables writes into room_master_table, and Room compares them on open to detect
    // a schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GarviVio` (`uuid` TEXT NOT NULL, `trend_keyword` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // room_master_table keeps a single row, id 42, holding the identity hash; INSERT OR
        // REPLACE overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b44db073aa5b24e4fdfba8f0fdbb949')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Only GarviVio is dropped; each callback then gets onDestructiveMigration with the
        // same handle.
        _db.execSQL("DROP TABLE IF EXISTS `GarviVio`");
        if (GarviVioDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GarviVioDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GarviVioDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        // Runs after the tables are created for a new database and passes the same handle to each
        // registered callback in list order.
        if (GarviVioDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GarviVioDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GarviVioDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The handle and tracker are set before the callbacks run, so callback code sees an open
        // database with change tracking already in place.
        GarviVioDatabase_Impl.this.mDatabase = _db;
        GarviVioDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (GarviVioDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GarviVioDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GarviVioDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsGarviVio = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        // Column arguments are the name, SQL type, not-null flag, position in the primary key (1
        // for uuid, 0 for trend_keyword since it is not in the key), no default value, and 1 for a
        // column created from the entity.
        _columnsGarviVio.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsGarviVio.put("trend_keyword", new androidx.room.util.TableInfo.Column("trend_keyword", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysGarviVio = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesGarviVio = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoGarviVio = new androidx.room.util.TableInfo("GarviVio", _columnsGarviVio, _foreignKeysGarviVio, _indicesGarviVio);
        final androidx.room.util.TableInfo _existingGarviVio = androidx.room.util.TableInfo.read(_db, "GarviVio");
        // Compares the expected table with what TableInfo.read finds on disk. A nullable
        // trend_keyword or an extra index, for example, would fail this check, and the message
        // then prints both sides.
        if (! _infoGarviVio.equals(_existingGarviVio)) {
          return new RoomOpenHelper.ValidationResult(false, "GarviVio(in.thebase.base.models.GarviVio).\n"
                  + " Expected:\n" + _infoGarviVio + "\n"
                  + " Found:\n" + _existingGarviVio);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8b44db073aa5b24e4fdfba8f0fdbb949", "6330908f1e31f0ae2810c816c1638890");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is built from the configuration's context, name and factory, with the
    // RoomOpenHelper as its callback, so opening the file drives the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
    // Returns a new empty list because no auto-migrations are declared, and
    // getRequiredAutoMigrationSpecs likewise returns an empty set.
    return new ArrayList<>();
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Records the converters the DAO class needs, as reported by GarviVioDao_Impl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GarviVioStore.class, GarviVioDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
