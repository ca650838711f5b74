/*
 * Drives the Adjustment screen against the SQL Server that the BusinessDatabase rule starts and
 * fills for each test. Typing a search fills the tabItemEdit table, tapping a row selects that
 * item, and the update button applies the chosen spinner type and quantity to its stock. The stock
 * helper reads dbCurrent and nTotalPR straight from the server, so each check confirms that both
 * columns moved together. An update without a tapped row is expected to leave the stock untouched.
 */
package com.example.sbs;

import static com.example.sbs.Screen.click;
import static com.example.sbs.Screen.text;
import static com.example.sbs.Screen.type;
import static com.example.sbs.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9 and the stock part of job 8, against the SQL Server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdjustmentTest {
    @Rule
    public BusinessDatabase database = new BusinessDatabase();

    private Adjustment screen;
    private TableLayout rows;

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(Adjustment.class).setup().get();
        // Search results arrive as TableRows here; cell reads one TextView by row and column
        // index.
        rows = screen.findViewById(R.id.tabItemEdit);
    }

    private String cell(int row, int column) {
        return ((TextView) ((TableRow) rows.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    private void tapSoap() {
        type(screen, R.id.txtEditSearchItem, "soap");
        // The search fills the table asynchronously, so the test waits for exactly one row before
        // clicking it.
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
    }

    private void update(int type, String quantity) {
        Spinner types = screen.findViewById(R.id.spinnerProducts);
        // Setting the selection alone is not enough. Waiting for the position and then idling lets
        // the spinner's listener run before the quantity is typed.
        types.setSelection(type);
        waitUntil(() -> types.getSelectedItemPosition() == type);
        Screen.idle();
        type(screen, R.id.txtStock, quantity);
        click(screen, R.id.cmdUpdateStock);
    }

    private String stock() throws Exception {
        // Item code 1 is the soap row, and the result reads like 13.0/13.0 for dbCurrent/nTotalPR.
        return database.query("SELECT dbCurrent FROM MastItem WHERE stItemCode=?", "1") + "/"
                + database.query("SELECT nTotalPR FROM MastItem WHERE stItemCode=?", "1");
    }

    @Test
    public void eachTypeChangesTheTappedItemsStock() throws Exception {
        tapSoap();
        assertEquals("1|Soap 500g|10|150.00", cell(0, 0) + "|" + cell(0, 1) + "|" + cell(0, 2) + "|" + cell(0, 3));
        assertEquals("Stock: 10", text(screen, R.id.lblStock));
        assertEquals("1 Soap 500g", text(screen, R.id.lblItemCode));

        // From a stock of 10: type 0 adds 3 (13), type 1 adds 3 (16), type 2 subtracts 3 (13), and
        // type 3 sets the stock to 3.
        update(0, "3");
        assertEquals("Done...", text(screen, R.id.lblItemCode));
        assertEquals("13.0/13.0", stock());
        update(1, "3");
        assertEquals("16.0/16.0", stock());
        update(2, "3");
        assertEquals("13.0/13.0", stock());
        update(3, "3");
        assertEquals("3.0/3.0", stock());
    }

    @Test
    public void updateWithoutATappedRowChangesNothing() throws Exception {
        type(screen, R.id.txtEditSearchItem, "soap");
        waitUntil(() -> rows.getChildCount() == 1);
        // Rows are listed but none was tapped, so the screen asks for a selection and both stock
        // columns stay at 10.
        update(1, "3");
        assertEquals("Select an item from the list", text(screen, R.id.lblStock));
        assertEquals("1", text(screen, R.id.lblItemCode));
        assertEquals("10.0/10.0", stock());
    }

    @Test
    public void quantityThatIsNotANumberShowsTheError() throws Exception {
        tapSoap();
        // A quantity that isn't a number yields a message that contains the typed text, and
        // nothing is written.
        update(1, "three");
        assertTrue(text(screen, R.id.lblStock).contains("three"));
        assertEquals("10.0/10.0", stock());
    }

    @Test
    public void scannedBarcodeIsSearchedAndBackCloses() {
        click(screen, R.id.cmdActiveScanner);
        // The scanner is started for a result; receiveResult then hands back a RESULT extra as if
        // a code had been scanned.
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PortraitCaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "4792001000022"));
        // Waits for the row of the scanned barcode's item; the code itself is also placed in the
        // search box.
        waitUntil(() -> rows.getChildCount() == 1 && cell(0, 1).equals("Tea 100g"));
        assertEquals("4792001000022", text(screen, R.id.txtEditSearchItem));
        click(screen, R.id.cmdEditBack);
        assertTrue(screen.isFinishing());
    }
}
