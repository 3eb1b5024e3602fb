/*
 * Checks, under Robolectric with a plain Application, that raw numeric resource ids used in the
 * app resolve to the expected string, drawable and mipmap entries. A regenerated id that no longer
 * matches shows up here as a failing assertion. Each test reads the app's Resources and compares
 * entry names, values or R constants against the literals.
 */
package com.example.ourom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Numeric resource ids written in the code still name the resources the first commit's R files give them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void sakuseiSeiKouCountDownEndsOnTheTextItsBackCheckWaitsFor() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // SakuseiSeiKouActivity shows getString(2131821135) + second + getString(2131821137) and lets
        // the user leave once tvTime equals getString(2131821138), i.e. at second 0.
        assertEquals("show1261", res.getResourceEntryName(2131821138));
        assertEquals(res.getString(R.string.show1261), res.getString(2131821138));
        // The + 0 is string concatenation, so this holds only if the prefix string, the digit 0
        // and the suffix string spell show1261's text exactly, spaces included; otherwise the
        // equality check would never fire.
        assertEquals(res.getString(2131821138), res.getString(2131821135) + 0 + res.getString(2131821137));
    }

    @Test
    public void numericDrawableAndMipmapIdsResolveToTheirNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // MainActivity.menuClick: 2131230969 is the menu tab icon, 2131230970 its selected form.
        assertEquals("drawable/ic_menu", res.getResourceTypeName(2131230969) + "/" + res.getResourceEntryName(2131230969));
        // The selected icon is tied to its literal through the generated R constant rather than
        // through its entry name.
        assertEquals(R.drawable.ic_menu_3eb478, 2131230970);
        // With a null theme, getDrawable still throws if the id does not resolve to a loadable
        // drawable, so this also proves the icon loads.
        assertNotNull(res.getDrawable(2131230969, null));
        // InsutoruFragment: 2131689533 is the Xiaomi logo.
        assertEquals("mipmap/xiaomi", res.getResourceTypeName(2131689533) + "/" + res.getResourceEntryName(2131689533));
    }
}
