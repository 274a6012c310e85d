/*
 * Runs a single Robolectric test that loads the app's compiled resources and checks them against
 * its generated ids, its manifest entries, its ad attributes and its theme flags.
 */
package com.ixnevik.landingchopper;

import static android.R.attr.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyIdResolvesToItsResource() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        // R.styleable is skipped because its fields hold attribute arrays and indexes rather than
        // resource ids; dots in entry names become underscores, so "Theme.IAPTheme" matches
        // Theme_IAPTheme.
        for (var type : R.class.getClasses())
            if (type != R.styleable.class)
                for (var f : type.getFields())
                    assertEquals(f.getName(), app.getResources().getResourceEntryName(f.getInt(null)).replace('.', '_'));
        var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
        assertEquals("Program", app.getString(info.labelRes));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertTrue(info.metaData.getInt("com.google.android.gms.version") > 0);
        // Distinct values "a", "b" and "c" make the joined result "abc" only if each AdsAttrs
        // index reads its own attribute.
        var ad = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "a")
                .addAttribute(R.attr.adSizes, "b").addAttribute(R.attr.adUnitId, "c").build(), R.styleable.AdsAttrs);
        assertEquals("abc", ad.getString(R.styleable.AdsAttrs_adSize) + ad.getString(R.styleable.AdsAttrs_adSizes) + ad.getString(R.styleable.AdsAttrs_adUnitId));
        // Each pair is a theme and a boolean attribute it must enable; the false default makes a
        // missing attribute fail.
        for (int[] window : new int[][] {{info.theme, windowFullscreen},
                {R.style.Theme_IAPTheme, windowIsTranslucent}, {R.style.Theme_IAPTheme, windowNoTitle}}) {
            app.setTheme(window[0]);
            assertTrue(app.obtainStyledAttributes(new int[] {window[1]}).getBoolean(0, false));
        }
    }
}
