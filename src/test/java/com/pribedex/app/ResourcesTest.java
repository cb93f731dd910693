/*
 * Robolectric tests that check the app's packaged resources through the live Resources object.
 * Each generated id must resolve back to its type and entry names. The manifest's label, icon and
 * theme, the splash theme's colours and the dev server port and host must match their resources.
 * Every drawable, mipmap and raw resource must load.
 */
package com.pribedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * JUnit builds a new instance for each test, so both fields are read again per test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources resources = app.getResources();

    @Test
    public void everyIdOfRNamesItsTypeAndEntry() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Reads the static field as an int id, which getSimpleName then matches against
                // the resource type name, such as string.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void manifestGivesTheAppItsNameIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(resources.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void splashScreenThemeResolvesItsColours() {
        Resources.Theme theme = resources.newTheme();
        // Passing true lets the splash style's values override any already set on this theme.
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        TypedArray values = theme.obtainStyledAttributes(
                new int[] {android.R.attr.colorPrimary, android.R.attr.windowSplashScreenBackground});
        // The default of 0 is returned when the attribute is unset, so a missing colour fails
        // unless the expected colour is also 0.
        assertEquals(resources.getColor(R.color.colorPrimary, null), values.getColor(0, 0));
        assertEquals(resources.getColor(R.color.splashscreen_background, null), values.getColor(1, 0));
    }

    @Test
    public void developmentServerIsOnThisMachine() {
        assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
        assertEquals("localhost", resources.getString(R.string.react_native_dev_server_ip));
    }

    @Test
    public void bundledArtAndFontsLoad() throws Exception {
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
            for (Field field : type.getDeclaredFields()) {
                // The field name is the failure message, naming the resource that did not load.
                assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
            }
        }
        for (Field field : R.raw.class.getDeclaredFields()) {
            // Opening and closing each stream proves it is readable; any exception fails the test.
            resources.openRawResource(field.getInt(null)).close();
        }
    }
}
