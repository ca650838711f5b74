/*
 * Checks MainActivity's login against the SQL Server that the BusinessDatabase rule starts with
 * its stored users. login builds a fresh screen, types both fields and presses login; each test
 * then checks whether a Dashboard intent was started and which dialog appeared. Two failures are
 * staged: dropping SystemUser makes the login query fail, and pointing the saved settings at a
 * port with no listener makes the connection fail. Both must show the same No Connection dialog.
 */
package com.example.sbs;

import static com.example.sbs.Screen.click;
import static com.example.sbs.Screen.text;
import static com.example.sbs.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetAddress;
import java.net.ServerSocket;

/** Job 3: the login screen against the SQL Server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public BusinessDatabase database = new BusinessDatabase();

    private MainActivity login(String user, String password) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(activity, R.id.txtUserId, user);
        type(activity, R.id.txtPassword, password);
        click(activity, R.id.cmdLogin);
        return activity;
    }

    @Test
    public void rightPasswordOpensDashboardAndClearsTheFields() {
        MainActivity activity = login("admin", "admin123");
        // The typed user id is passed to Dashboard as the username extra, and both fields are
        // cleared afterwards.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("admin", next.getStringExtra("username"));
        assertEquals("", text(activity, R.id.txtUserId));
        assertEquals("", text(activity, R.id.txtPassword));
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        MainActivity activity = login("admin", "wrong");
        // No screen is started, and the user id stays in place for another try.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("admin", text(activity, R.id.txtUserId));
    }

    @Test
    public void sqlErrorShowsNoConnection() throws Exception {
        // Without the user table the login query fails, and the screen reports that the same way
        // as a lost connection.
        database.execute("DROP TABLE SystemUser");
        MainActivity activity = login("admin", "admin123");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void unreachableServerShowsNoConnection() throws Exception {
        ConnectionDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).connectionDao();
        ConnectionConfig config = dao.getLatest();
        // Binding port 0 picks a free loopback port. The socket closes at the end of this block
        // and leaves nothing listening there, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            config.port = closed.getLocalPort();
        }
        // Deleting and then inserting leaves the changed settings as the only stored row.
        dao.deleteAll();
        dao.insert(config);
        MainActivity activity = login("admin", "admin123");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void closeAsksBeforeExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back and the close button raise the same exit dialog; answering negative in between
        // dismisses the first one.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Exit Application", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        click(activity, R.id.cmdCloseLogin);
        assertEquals("Exit Application", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
