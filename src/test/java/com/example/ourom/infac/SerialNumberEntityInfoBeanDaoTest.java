/*
 * Runs the kaiin_table queries of SerialNumberEntityInfoBeanDao against a fresh in-memory Room
 * database for each test, closed again afterwards. Rows are written with raw SQL so that null,
 * blank and cpu_id values can be set exactly. Each test shows which type a query looks at and how
 * blank or null columns and arguments match.
 */
package com.example.ourom.infac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.example.ourom.bean.SerialNumberEntityInfoBean;
import com.example.ourom.database.SerialNumberEntityInfoBeanRoomDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/**
 * The kaiin_table queries as MethodStatusUtils.checkIsKaiin and BaseViewModel.getKaiin use them,
 * on an in-memory database built from the kept SerialNumberEntityInfoBeanRoomDataBase_Impl.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SerialNumberEntityInfoBeanDaoTest {

    private SerialNumberEntityInfoBeanRoomDataBase db;
    private SerialNumberEntityInfoBeanDao dao;

    @Before
    public void setUp() {
        // The in-memory database is created and dropped per test, so no rows carry over;
        // allowMainThreadQueries lets the DAO be called directly from the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SerialNumberEntityInfoBeanRoomDataBase.class)
                .allowMainThreadQueries().build();
        dao = db.serialNumberEntityInfoBeanDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /** A stored row as the server list leaves it; cpu_id holds the id in its stored (encrypted) form. */
    private void insertRow(String serialNumber, String serialNumber2, String cpuId, int type) {
        // Raw SQL bypasses the bean, which is the only way these tests set cpu_id, since bean()
        // never sets it.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO kaiin_table (serialNumber, serialNumber2, cpu_id, type) VALUES (?, ?, ?, ?)",
                new Object[]{serialNumber, serialNumber2, cpuId, type});
    }

    private static SerialNumberEntityInfoBean bean(String serialNumber, String serialNumber2, int type) {
        SerialNumberEntityInfoBean bean = new SerialNumberEntityInfoBean();
        bean.setSerialNumber(serialNumber);
        bean.setSerialNumber2(serialNumber2);
        bean.setType(type);
        return bean;
    }

    @Test
    public void exists1MatchesTypeOneRowsAndABlankSerialMatchesOnTheOtherOne() {
        insertRow("A", "B", null, 1);
        insertRow("", "C", null, 1);
        // Example: "D","E" is stored with type 0 and is used only to show that exists1 ignores it.
        insertRow("D", "E", null, 0);
        assertTrue(dao.exists1("A", "B"));
        assertFalse(dao.exists1("A", "X"));
        // serialNumber is blank in the row, so any first serial matches on serialNumber2.
        assertTrue(dao.exists1("whatever", "C"));
        // Type 0 rows are for exists2 only.
        assertFalse(dao.exists1("D", "E"));
    }

    @Test
    public void exists2NeedsTheCpuIdAndABlankColumnOnlyMatchesABlankArgument() {
        insertRow("A", "B", "enc-cpu1", 0);
        // A null serialNumber matches a blank first argument, as the "" call below shows, but not
        // a non-blank one such as "X".
        insertRow(null, "F", "enc-cpu2", 0);
        insertRow("G", "H", "", 0);
        assertTrue(dao.exists2("A", "B", "enc-cpu1"));
        assertFalse(dao.exists2("A", "B", "enc-cpu2"));
        assertTrue(dao.exists2("", "F", "enc-cpu2"));
        assertFalse(dao.exists2("X", "F", "enc-cpu2"));
        // A device whose cpu id encrypts to null matches only rows without a cpu id.
        assertTrue(dao.exists2("G", "H", null));
        // A null argument does not match a row that has a cpu id, even with the right serials.
        assertFalse(dao.exists2("A", "B", null));
    }

    @Test
    public void exists3MatchesSecondSerialAndCpuIdOfTypeThreeRows() {
        insertRow(null, "B", "enc-cpu1", 3);
        insertRow(null, "C", "enc-cpu1", 1);
        assertTrue(dao.exists3("B", "enc-cpu1"));
        assertFalse(dao.exists3("B", "enc-cpu2"));
        // Serial and cpu id match the type 1 row, yet exists3 still refuses it, so the type must
        // be 3.
        assertFalse(dao.exists3("C", "enc-cpu1"));
    }

    @Test
    public void deleteAllThenInsertReplacesTheRowsAndClearAllTablesEmptiesThem() {
        dao.insertAll(Arrays.asList(bean("A", "B", 1), bean("C", "D", 1)));
        assertEquals(2, dao.getCount());
        // deleteAll followed by insertAll leaves only the new row, so the count drops from 2 to 1
        // and the new pair is found.
        dao.deleteAll();
        dao.insertAll(Collections.singletonList(bean("E", "F", 1)));
        assertEquals(1, dao.getCount());
        assertTrue(dao.exists1("E", "F"));
        // clearAllTables also empties kaiin_table, taking the count to 0.
        db.clearAllTables();
        assertEquals(0, dao.getCount());
    }
}
