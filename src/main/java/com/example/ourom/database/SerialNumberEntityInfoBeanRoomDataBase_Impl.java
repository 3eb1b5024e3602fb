/*
 * Concrete Room database for the single table kaiin_table, whose rows map to
 * SerialNumberEntityInfoBean as the validation message names. The open delegate creates, drops and
 * validates that table against schema version 1. createInvalidationTracker and clearAllTables name
 * the same table, so change notifications and clears cover it. The DAO is built lazily on its
 * first request and then shared by every caller of serialNumberEntityInfoBeanDao.
 */
package com.example.ourom.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.example.ourom.infac.SerialNumberEntityInfoBeanDao;
import com.example.ourom.infac.SerialNumberEntityInfoBeanDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SerialNumberEntityInfoBeanRoomDataBase_Impl extends SerialNumberEntityInfoBeanRoomDataBase {
  // Cached DAO instance; it is volatile so a thread that reads it non-null outside the lock also
  // sees the fully built object.
  public volatile SerialNumberEntityInfoBeanDao _serialNumberEntityInfoBeanDao;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version. The first string is the identity hash that
    // createAllTables writes into room_master_table, so the two copies must stay equal whenever
    // the schema changes.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "41203a9d68ce0cc27fcbf3999cbef71c", "68e2ddfb19e9bc17fa4937c9d35cfad8") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS makes this a no-op when the table is already there. The column list must
        // match onValidateSchema exactly, or opening fails validation. Because id is
        // AUTOINCREMENT, SQLite does not reuse the ids of deleted rows.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `kaiin_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serialNumber` TEXT, `serialNumber2` TEXT, `cpu_id` TEXT, `account` TEXT, `orderNumber` TEXT, `type` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one master row under this id, so running creation again
        // overwrites the stored hash instead of adding a duplicate row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41203a9d68ce0cc27fcbf3999cbef71c')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only kaiin_table is dropped; room_master_table stays in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `kaiin_table`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up change tracking on each open, so queries that observe kaiin_table are told about
        // writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Builds the expected shape of kaiin_table. Each column records its name, SQL type,
        // not-null flag and position in the primary key, with 0 meaning not part of it. Only id is
        // in the key (position 1), and only id and type are NOT NULL, matching the CREATE
        // statement.
        final Map<String, TableInfo.Column> _columnsKaiinTable = new HashMap<String, TableInfo.Column>(7);
        _columnsKaiinTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKaiinTable.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKaiinTable.put("serialNumber2", new TableInfo.Column("serialNumber2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKaiinTable.put("cpu_id", new TableInfo.Column("cpu_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKaiinTable.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKaiinTable.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKaiinTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysKaiinTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesKaiinTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKaiinTable = new TableInfo("kaiin_table", _columnsKaiinTable, _foreignKeysKaiinTable, _indicesKaiinTable);
        // Reads the real columns, foreign keys and indices of the table from the open connection,
        // for comparison with the expected shape.
        final TableInfo _existingKaiinTable = TableInfo.read(connection, "kaiin_table");
        // Any difference, such as an added column or changed nullability, fails validation and
        // prints both shapes. Room then refuses to open the database, so a schema change needs a
        // version bump and a migration.
        if (!_infoKaiinTable.equals(_existingKaiinTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "kaiin_table(com.example.ourom.bean.SerialNumberEntityInfoBean).\n"
                  + " Expected:\n" + _infoKaiinTable + "\n"
                  + " Found:\n" + _existingKaiinTable);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and kaiin_table is the only
    // tracked table.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kaiin_table");
  }

  @Override
  public void clearAllTables() {
    // Clears the one table this database owns; the list must name every table for a full clear.
    super.performClear(false, "kaiin_table");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO reports which type converters it needs, keyed by the DAO class.
    _typeConvertersMap.put(SerialNumberEntityInfoBeanDao.class, SerialNumberEntityInfoBeanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, so no auto-migration specs are required.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Also empty; with version 1 as the only schema there is no earlier version to migrate from.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SerialNumberEntityInfoBeanDao serialNumberEntityInfoBeanDao() {
    // Double-checked locking. The unlocked read serves every call after the first. The second
    // check inside the lock ensures that two threads racing on the first call still share one DAO
    // instance.
    if (_serialNumberEntityInfoBeanDao != null) {
      return _serialNumberEntityInfoBeanDao;
    } else {
      synchronized(this) {
        if(_serialNumberEntityInfoBeanDao == null) {
          _serialNumberEntityInfoBeanDao = new SerialNumberEntityInfoBeanDao_Impl(this);
        }
        return _serialNumberEntityInfoBeanDao;
      }
    }
  }
}
