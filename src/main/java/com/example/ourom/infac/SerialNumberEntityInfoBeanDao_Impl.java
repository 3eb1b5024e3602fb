/*
 * Implements the kaiin_table DAO on Room's connection API. Each method hands a block to
 * DBUtil.performBlocking, and that block prepares one statement, binds arguments by 1-based
 * position, steps it and closes it in a finally block. Reads run as read-only work outside a
 * transaction, while insertAll and deleteAll run as writable work inside one. The class holds two
 * pieces of state, both set in the constructor: the database handle and an insert adapter that
 * maps bean getters onto the INSERT's seven placeholders. getAll maps each column back through the
 * bean's setters, turning SQL NULL into Java null.
 */
package com.example.ourom.infac;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.example.ourom.bean.SerialNumberEntityInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SerialNumberEntityInfoBeanDao_Impl implements SerialNumberEntityInfoBeanDao {
  // Database handle that every method passes to performBlocking to get a connection.
  public final RoomDatabase __db;

  // Built once in the constructor and reused for every insertAll call.
  public final EntityInsertAdapter<SerialNumberEntityInfoBean> __insertAdapterOfSerialNumberEntityInfoBean;

  public SerialNumberEntityInfoBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSerialNumberEntityInfoBean = new EntityInsertAdapter<SerialNumberEntityInfoBean>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SerialNumberEntityInfoBean entity) {
        // Positions 1 to 7 follow the column list in createQuery, so adding or reordering a column
        // means changing both places together. Each nullable string is bound as SQL NULL rather
        // than as text.
        statement.bindLong(1, entity.getId());
        if (entity.getSerialNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSerialNumber());
        }
        if (entity.getSerialNumber2() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSerialNumber2());
        }
        if (entity.getCpu_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCpu_id());
        }
        if (entity.getAccount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAccount());
        }
        if (entity.getOrderNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getOrderNumber());
        }
        statement.bindLong(7, entity.getType());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) inserts a NULL id for an entity whose id is 0 and uses any other id as
        // given. OR ABORT makes a constraint violation fail the statement with an error.
        return "INSERT OR ABORT INTO `kaiin_table` (`id`,`serialNumber`,`serialNumber2`,`cpu_id`,`account`,`orderNumber`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<SerialNumberEntityInfoBean> as) {
    // Runs the adapter against one writable connection inside a transaction, so the whole list is
    // written as a single unit. The adapter returns one row id per entity, in list order.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfSerialNumberEntityInfoBean.insertAndReturnIdsList(_connection, as);
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM kaiin_table";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // COUNT(*) always yields one row; the else branch only guards against step finding none.
        // The cast to int would truncate a count above the int range.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<SerialNumberEntityInfoBean> getAll() {
    final String _sql = "SELECT * FROM kaiin_table";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indices are looked up by name once, before the loop. getColumnIndexOrThrow throws
        // if a column is missing, so a schema mismatch fails here rather than producing wrong
        // values.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSerialNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serialNumber");
        final int _columnIndexOfSerialNumber2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serialNumber2");
        final int _columnIndexOfCpuId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpu_id");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final List<SerialNumberEntityInfoBean> _result = new ArrayList<SerialNumberEntityInfoBean>();
        while (_stmt.step()) {
          final SerialNumberEntityInfoBean _item = new SerialNumberEntityInfoBean();
          final long _tmpId;
          // id and type are read with getLong and no NULL check, so a NULL stored there comes back
          // as 0.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpSerialNumber;
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null;
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber);
          }
          _item.setSerialNumber(_tmpSerialNumber);
          final String _tmpSerialNumber2;
          if (_stmt.isNull(_columnIndexOfSerialNumber2)) {
            _tmpSerialNumber2 = null;
          } else {
            _tmpSerialNumber2 = _stmt.getText(_columnIndexOfSerialNumber2);
          }
          _item.setSerialNumber2(_tmpSerialNumber2);
          final String _tmpCpu_id;
          if (_stmt.isNull(_columnIndexOfCpuId)) {
            _tmpCpu_id = null;
          } else {
            _tmpCpu_id = _stmt.getText(_columnIndexOfCpuId);
          }
          _item.setCpu_id(_tmpCpu_id);
          final String _tmpAccount;
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          _item.setAccount(_tmpAccount);
          final String _tmpOrderNumber;
          if (_stmt.isNull(_columnIndexOfOrderNumber)) {
            _tmpOrderNumber = null;
          } else {
            _tmpOrderNumber = _stmt.getText(_columnIndexOfOrderNumber);
          }
          _item.setOrderNumber(_tmpOrderNumber);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _item.setType(_tmpType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean exists1(final String serialNumber, final String serialNumber2) {
    // The named parameters repeat, so the four placeholders are bound by position: 1 and 4 take
    // serialNumber, and 2 and 3 take serialNumber2.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE (serialNumber = ? AND serialNumber2 = ? AND type = 1)    OR ((serialNumber IS NULL OR serialNumber = '') AND serialNumber2 = ? AND type = 1)    OR (serialNumber = ? AND (serialNumber2 IS NULL OR serialNumber2 = '') AND type = 1))";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber);
        }
        _argIndex = 2;
        if (serialNumber2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber2);
        }
        _argIndex = 3;
        if (serialNumber2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber2);
        }
        _argIndex = 4;
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumber);
        }
        final boolean _result;
        // EXISTS yields 0 or 1, so any nonzero value maps to true.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean exists2(final String serialNumberA, final String serialNumberB, final String cpun) {
    // Fifteen placeholders in this order: A, B and cpun for the exact match; then A, A, B and
    // cpun; then B, B, A and cpun; then cpun, cpun, A and B. In each later clause the repeated
    // pair feeds the "? IS NULL OR ? = ''" test, so reordering the SQL means reordering the binds
    // below.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE (serialNumber = ? AND serialNumber2 = ? AND cpu_id = ? AND type = 0) OR ((serialNumber IS NULL OR serialNumber = '') AND (? IS NULL OR ? = '') AND serialNumber2 = ? AND cpu_id = ? AND type = 0) OR ((serialNumber2 IS NULL OR serialNumber2 = '') AND (? IS NULL OR ? = '') AND serialNumber = ? AND cpu_id = ? AND type = 0) OR ((cpu_id IS NULL OR cpu_id = '') AND (? IS NULL OR ? = '') AND serialNumber = ? AND serialNumber2 = ? AND type = 0))";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each bind below writes NULL for a null argument; "= NULL" is never true in SQL, so a
        // null key can only match through the blank-argument clauses.
        int _argIndex = 1;
        if (serialNumberA == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumberA);
        }
        _argIndex = 2;
        if (serialNumberB == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumberB);
        }
        _argIndex = 3;
        if (cpun == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpun);
        }
        _argIndex = 4;
        if (serialNumberA == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumberA);
        }
        _argIndex = 5;
        if (serialNumberA == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumberA);
        }
        _argIndex = 6;
        if (serialNumberB == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumberB);
        }
        _argIndex = 7;
        if (cpun == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpun);
        }
        _argIndex = 8;
        if (serialNumberB == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumberB);
        }
        _argIndex = 9;
        if (serialNumberB == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumberB);
        }
        _argIndex = 10;
        if (serialNumberA == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumberA);
        }
        _argIndex = 11;
        if (cpun == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpun);
        }
        _argIndex = 12;
        if (cpun == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpun);
        }
        _argIndex = 13;
        if (cpun == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpun);
        }
        _argIndex = 14;
        if (serialNumberA == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumberA);
        }
        _argIndex = 15;
        if (serialNumberB == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumberB);
        }
        final boolean _result;
        // Same 0/1 to boolean mapping as exists1.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean exists3(final String serialNumberB, final String cpun) {
    // Two placeholders: serialNumber2 first, then cpu_id.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE serialNumber2 = ? AND cpu_id = ? AND type = 3)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (serialNumberB == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serialNumberB);
        }
        _argIndex = 2;
        if (cpun == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cpun);
        }
        final boolean _result;
        // EXISTS yields 0 or 1; nonzero maps to true.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean existsByOrderNumber(final String orderNumber) {
    // The % wildcards are joined to the argument inside the SQL, so the value is bound as plain
    // text. Callers pass the bare order number without adding % themselves.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE orderNumber LIKE '%' || ? || '%')";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (orderNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, orderNumber);
        }
        final boolean _result;
        // Nonzero EXISTS result maps to true, including the always-false case of a NULL argument.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM kaiin_table";
    // Runs as writable work inside a transaction. A single step executes the DELETE, and the block
    // returns null only because performBlocking requires a return value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
