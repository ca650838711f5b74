/*
 * Runs the start-up, server-settings, dashboard and plain screens against the app's local Room
 * store, with no business database rule. Each test first deletes every saved ConnectionConfig
 * through the shared AppDatabase instance, so MainActivity behaves as on a first start unless a
 * test inserts a row itself. Navigation is checked by reading, through Robolectric's shadow, the
 * next intent that a screen started, and confirmation dialogs are answered with Screen.answer.
 */
package com.example.sbs;

import static com.example.sbs.Screen.answer;
import static com.example.sbs.Screen.click;
import static com.example.sbs.Screen.text;
import static com.example.sbs.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 2, 4 and 14: start, server settings, dashboard and the plain screens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * This is the same DAO the screens use, since AppDatabase keeps one instance for the process.
     */
    private ConnectionDao dao;

    @Before
    public void noSavedSettings() {
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).connectionDao();
        // Clearing here makes every test start without saved settings, whatever the order the
        // tests run in.
        dao.deleteAll();
    }

    private static String startedScreen(Activity activity) {
        // Each call takes the next started intent off the queue, so repeated calls check the
        // screens in the order they were opened.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensServerSettingsWhenNoneAreSaved() {
        // Using the real launcher intent also confirms that MainActivity is the package's launch
        // entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.sbs");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(dbConfig.class.getName(), startedScreen(activity));
    }

    @Test
    public void serverSettingsAreSavedLoadedAndDeleted() {
        dbConfig screen = Robolectric.buildActivity(dbConfig.class).setup().get();
        type(screen, R.id.txtServer, "192.0.2.10");
        type(screen, R.id.txtDatabase, "SBS");
        type(screen, R.id.txtUser, "sa");
        type(screen, R.id.txtPassword, "secret");
        type(screen, R.id.txtPort, "1433");
        // Save adds a row to the empty table, and a freshly built screen then loads its fields
        // from that stored row.
        click(screen, R.id.btnSave);
        assertEquals("Connection saved", ShadowToast.getTextOfLatestToast());

        dbConfig reopened = Robolectric.buildActivity(dbConfig.class).setup().get();
        assertEquals("192.0.2.10", text(reopened, R.id.txtServer));
        assertEquals("secret", text(reopened, R.id.txtPassword));
        assertEquals("1433", text(reopened, R.id.txtPort));
        // Exactly one row, because a single save went into an empty table.
        assertEquals(1, dao.getAll().size());

        click(reopened, R.id.btnDeleteSetting);
        // Delete removes the stored row and also clears the form.
        assertNull(dao.getLatest());
        assertEquals("", text(reopened, R.id.txtServer));
    }

    @Test
    public void emptyServerOrPortIsRefusedAndTheSavedSettingsStay() {
        ConnectionConfig saved = new ConnectionConfig();
        saved.server = "192.0.2.10";
        saved.port = 1433;
        dao.insert(saved);
        dbConfig screen = Robolectric.buildActivity(dbConfig.class).setup().get();
        // With the server still set and the port empty, the port error shows. Emptying the server
        // as well then gives the server error, so the server is checked before the port.
        type(screen, R.id.txtPort, "");
        click(screen, R.id.btnSave);
        assertEquals("Port must be a number", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.txtServer, "");
        click(screen, R.id.btnSave);
        assertEquals("Server required", ShadowToast.getTextOfLatestToast());
        // Neither refused save touched the row inserted at the start.
        assertEquals("192.0.2.10", dao.getLatest().server);
    }

    @Test
    public void closeAsksBeforeLeavingSettings() {
        dbConfig screen = Robolectric.buildActivity(dbConfig.class).setup().get();
        click(screen, R.id.cmdClose);
        // Negative keeps the screen open; positive then finishes it.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        click(screen, R.id.cmdClose);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loginScreenOpensServerSettings() {
        // Any stored row, even one with default fields, keeps MainActivity on the login screen
        // instead of sending it to the settings screen.
        dao.insert(new ConnectionConfig());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.cmdDeleDBConfig);
        assertEquals(dbConfig.class.getName(), startedScreen(activity));
    }

    @Test
    public void dashboardButtonsStartTheirScreens() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // The item-edit button starts hidden, yet clicking it through Screen.click still reaches
        // its listener, which opens sales.
        assertEquals(View.GONE, dashboard.findViewById(R.id.cmdItemEdit).getVisibility());
        click(dashboard, R.id.cmdItemCreation);
        assertEquals(item.class.getName(), startedScreen(dashboard));
        click(dashboard, R.id.cmdInvoice);
        assertEquals(sales.class.getName(), startedScreen(dashboard));
        click(dashboard, R.id.cmdStockEdit);
        assertEquals(Adjustment.class.getName(), startedScreen(dashboard));
        click(dashboard, R.id.cmdItemEdit);
        assertEquals(sales.class.getName(), startedScreen(dashboard));
        click(dashboard, R.id.cmdDashClose);
        assertEquals("Exit Dashboard", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void plainScreensOpen() {
        // These screens only need to inflate and show their main views without crashing.
        assertTrue(Robolectric.buildActivity(SalesMain.class).setup().get().findViewById(android.R.id.content) != null);
        activity_portrait_capture capture = Robolectric.buildActivity(activity_portrait_capture.class).setup().get();
        assertTrue(capture.findViewById(R.id.zxing_barcode_scanner).isShown());
        PortraitCaptureActivity scanner = Robolectric.buildActivity(PortraitCaptureActivity.class).setup().get();
        assertTrue(scanner.findViewById(R.id.zxing_barcode_scanner) != null);
    }
}
