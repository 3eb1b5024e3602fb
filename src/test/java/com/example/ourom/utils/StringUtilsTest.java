/*
 * Pins the sector arithmetic, in 4 KiB sectors, that partitions are sized with, and the digit-only
 * parse of strToLong.
 */
package com.example.ourom.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The size arithmetic the partition jobs (SakuseiService, the dilatation services) size partitions with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StringUtilsTest {

    @Test
    public void sectorsOfFourKibConvertToAndFromGibAndMib() {
        // 1 GiB is 1073741824 bytes, and 1073741824 / 4096 = 262144 sectors; 262144 sectors is
        // 1024 MiB.
        assertEquals(262144L, StringUtils.gbToSectors(1));
        assertEquals(1.0, StringUtils.sectorsToGB(262144L), 0.0);
        assertEquals(1024L, StringUtils.sectorsToMB(262144L));
        // 128 sectors are 512 KiB, less than one MiB, so the whole-MiB result truncates to 0.
        assertEquals(0L, StringUtils.sectorsToMB(128L));
    }

    @Test
    public void strToLongKeepsOnlyTheDigits() {
        // The sign and decimal point are dropped, not applied, so "-12.5" reads as 125.
        assertEquals(125L, StringUtils.strToLong("-12.5"));
        assertEquals(0L, StringUtils.strToLong(null));
        assertEquals(0L, StringUtils.strToLong("abc"));
    }
}
