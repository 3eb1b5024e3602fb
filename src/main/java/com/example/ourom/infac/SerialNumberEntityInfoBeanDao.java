/*
 * Declares the Room data access contract for kaiin_table: a bulk insert, a row count, a full read,
 * a full delete and four existence checks. Three of the checks match serial-number and cpu_id
 * columns for one fixed type value, and the fourth searches orderNumber for a substring.
 */
package com.example.ourom.infac;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.example.ourom.bean.SerialNumberEntityInfoBean;

import java.util.List;

@Dao
public interface SerialNumberEntityInfoBeanDao {
    /**
     * Returns the new row ids in the same order as the entities in the list.
     */
    @Insert
    List<Long> insertAll(List<SerialNumberEntityInfoBean> as);

    @Query("SELECT COUNT(*) FROM kaiin_table")
    int getCount();

    @Query("SELECT * FROM kaiin_table")
    List<SerialNumberEntityInfoBean> getAll();

    /**
     * True when a type 1 row matches both serials, or matches serialNumber2 while its stored
     * serialNumber is NULL or empty, or matches serialNumber while its stored serialNumber2 is
     * NULL or empty; only the stored columns are tested for blankness, not the arguments.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM kaiin_table " +
            "WHERE (serialNumber = :serialNumber AND serialNumber2 = :serialNumber2 AND type = 1) " +
            "   OR ((serialNumber IS NULL OR serialNumber = '') AND serialNumber2 = :serialNumber2 AND type = 1) " +
            "   OR (serialNumber = :serialNumber AND (serialNumber2 IS NULL OR serialNumber2 = '') AND type = 1))"
    )
    boolean exists1(String serialNumber, String serialNumber2);


    /**
     * Like exists1 with three keys and type 0, but a blank stored column is accepted only when the
     * matching argument is also NULL or empty. For example, row ('', 'B', 'C') matches
     * exists2(null, 'B', 'C') through the second clause but not exists2('A', 'B', 'C').
     */
    @Query("SELECT EXISTS(SELECT 1 FROM kaiin_table " +
            "WHERE (serialNumber = :serialNumberA AND serialNumber2 = :serialNumberB AND cpu_id = :cpun AND type = 0) " +
            "OR ((serialNumber IS NULL OR serialNumber = '') AND (:serialNumberA IS NULL OR :serialNumberA = '') AND serialNumber2 = :serialNumberB AND cpu_id = :cpun AND type = 0) " +
            "OR ((serialNumber2 IS NULL OR serialNumber2 = '') AND (:serialNumberB IS NULL OR :serialNumberB = '') AND serialNumber = :serialNumberA AND cpu_id = :cpun AND type = 0) " +
            "OR ((cpu_id IS NULL OR cpu_id = '') AND (:cpun IS NULL OR :cpun = '') AND serialNumber = :serialNumberA AND serialNumber2 = :serialNumberB AND type = 0))")
    boolean exists2(String serialNumberA,String serialNumberB , String cpun);



    /**
     * Plain equality, so a NULL argument never matches and the result is false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM kaiin_table WHERE serialNumber2 = :serialNumberB AND cpu_id = :cpun AND type = 3)")
    boolean exists3( String serialNumberB , String cpun);

    /**
     * Substring match: an empty argument matches every non-NULL orderNumber, a NULL argument makes
     * the pattern NULL and the result false, and any % or _ inside the argument acts as a
     * wildcard.
     */
    @Query("SELECT EXISTS(" +
            "SELECT 1 FROM kaiin_table " +
            "WHERE orderNumber LIKE '%' || :orderNumber || '%'" +
            ")")
    boolean existsByOrderNumber(String orderNumber);

    @Query("DELETE FROM kaiin_table")
    void deleteAll();
}
