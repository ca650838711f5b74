/*
 * Checks the static helpers that the screens call, under Robolectric. These cover connection
 * strings built from saved ConnectionConfig rows, the date and device strings, ConToLong and
 * hideKeyboard. Before each test every saved connection row is deleted through the dao, so the
 * results depend only on the rows that test inserts.
 */
package com.example.sbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** Job 15: the helpers that the screens call. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private Context context;
    private ConnectionDao dao;

    @Before
    public void noSavedSettings() {
        context = RuntimeEnvironment.getApplication();
        dao = AppDatabase.getInstance(context).connectionDao();
        // Clears the saved settings first, so no test reads settings that another test saved.
        dao.deleteAll();
    }

    @Test
    public void connectionStringsComeFromTheLatestSavedSettings() {
        // With no saved settings both builders give an empty string, while
        // ConnectionStringUtil.build gives null for a null config.
        assertEquals("", Utilities.buildConnectionString(context));
        assertEquals("", dbUtilities.getConnectionString(context));
        assertNull(ConnectionStringUtil.build(null));

        // Two rows are saved, and the helpers must use the later one, so the first row has only a
        // different server.
        ConnectionConfig old = new ConnectionConfig();
        old.server = "192.0.2.1";
        dao.insert(old);
        ConnectionConfig config = new ConnectionConfig();
        config.server = "192.0.2.20";
        config.port = 1433;
        config.database = "SBS";
        config.username = "sa";
        config.password = "pw";
        dao.insert(config);
        // Utilities writes databaseName= and ends with a semicolon; dbUtilities puts the database
        // after a slash and has no trailing semicolon.
        assertEquals("jdbc:jtds:sqlserver://192.0.2.20:1433;databaseName=SBS;user=sa;password=pw;",
                Utilities.buildConnectionString(context));
        assertEquals("jdbc:jtds:sqlserver://192.0.2.20:1433/SBS;user=sa;password=pw",
                dbUtilities.getConnectionString(context));
        // getConfig returns the settings that ConnectionStringUtil.build turns into the same
        // string as dbUtilities.
        assertEquals(dbUtilities.getConnectionString(context), ConnectionStringUtil.build(Utilities.getConfig(context)));
    }

    @Test
    public void datesAndDevice() {
        LocalDate today = LocalDate.now();
        // getDate puts the month first, zero-padded, then the day and the four-digit year, then
        // the time to the second.
        assertTrue(Utilities.getDate().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(Utilities.getDate().startsWith(String.format("%02d/%02d/%d", today.getMonthValue(),
                today.getDayOfMonth(), today.getYear())));
        // getCurrentTime adds a suffix after the seconds.
        assertTrue(Utilities.getCurrentTime().matches("\\d\\d:\\d\\d:\\d\\d .+"));
        // Year and month are joined with no padding, so March gives the year followed by 3.
        assertEquals("" + today.getYear() + today.getMonthValue(), Utilities.getMonthYear());
        assertEquals(today.getYear(), Utilities.getYear());
        assertEquals(today.getMonthValue(), Utilities.getMonth());
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, Utilities.getDeviceName());
        assertEquals(android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID), Utilities.getDeviceId(context));
    }

    @Test
    public void conToLongGivesZeroForAnythingButDigits() {
        // Only a plain run of digits parses; a leading space, a decimal point or null each give 0
        // rather than an exception.
        assertEquals(42L, Utilities.ConToLong("42"));
        assertEquals(0L, Utilities.ConToLong(" 42"));
        assertEquals(0L, Utilities.ConToLong("4.2"));
        assertEquals(0L, Utilities.ConToLong(null));
    }

    @Test
    public void hideKeyboardHidesItForTheFocusedField() {
        // dbConfig serves only as an activity that has a txtServer field.
        Activity activity = Robolectric.buildActivity(dbConfig.class).setup().get();
        // Called while no view has focus, it must not throw.
        Utilities.hideKeyboard(activity);
        EditText field = activity.findViewById(R.id.txtServer);
        shadowOf(activity).setCurrentFocus(field);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(field, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // With the focus and the keyboard set up by hand, hideKeyboard closes the keyboard for the
        // focused field.
        Utilities.hideKeyboard(activity);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
