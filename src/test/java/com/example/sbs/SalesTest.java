/*
 * Drives the sales activity under Robolectric through the Screen helpers, which set text or click
 * and then run the main looper for 50 ms, and checks both the widgets and the rows a save writes,
 * read back through the BusinessDatabase rule. Item and account lookups and cart reloads are
 * awaited with waitUntil before anything is read. The cart spinner's selected entry joins an
 * invoice number and a running total with an underscore, and the tests watch it to know a save has
 * landed. Later tests open invoicelist from the intent the list button starts, and confirm its
 * delete and complete actions through dialogs.
 */
package com.example.sbs;

import static com.example.sbs.Screen.answer;
import static com.example.sbs.Screen.click;
import static com.example.sbs.Screen.text;
import static com.example.sbs.Screen.type;
import static com.example.sbs.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10 and 11 and the sales part of job 8, against the SQL Server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SalesTest {
    /**
     * The row counts and the expected document number 101 assume that each test begins with no
     * documents in tblTTMaster.
     */
    @Rule
    public BusinessDatabase database = new BusinessDatabase();

    /**
     * Rebuilt before every test, so no test sees another's typed fields or spinner choices.
     */
    private sales screen;

    @Before
    public void openScreen() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before any helper touches them.
        screen = Robolectric.buildActivity(sales.class).setup().get();
        // Runs the work the activity posted while starting, for 50 ms of looper time.
        Screen.idle();
    }

    private Spinner spinner(int id) {
        return screen.findViewById(id);
    }

    private void pickItem(String search, String name) {
        type(screen, R.id.txtSearchItem, search);
        // Typing starts the search, but the item counts as picked only once its name shows in
        // lblName, which can take several looper turns.
        waitUntil(() -> text(screen, R.id.lblName).equals(name));
    }

    private void sell(String search, String name, String quantity) {
        pickItem(search, name);
        type(screen, R.id.txtQty, quantity);
        // sell checks the message straight after the click, so the save must report within the 50
        // ms idle that click runs.
        click(screen, R.id.cmdSave);
        assertEquals("Saved successfully", text(screen, R.id.lblMessage));
    }

    @Test
    public void priceDiscountAndNetPriceRecomputeEachOther() {
        pickItem("soap", "Soap 500g");
        assertEquals("200.00", text(screen, R.id.lblPrice));
        // The discount is a percentage: 200.00 less 10% gives 180.00.
        type(screen, R.id.txtDiscount, "10");
        assertEquals("180.00", text(screen, R.id.txtNetPrice));
        // A typed net price works the discount back out: (200 - 150) / 200 = 25%.
        type(screen, R.id.txtNetPrice, "150");
        assertEquals("25.00", text(screen, R.id.txtDiscount));
        // The total uses the net price: 3 × 150 = 450.00.
        type(screen, R.id.txtQty, "3");
        assertEquals("450.00", text(screen, R.id.lblTotal));
        // A net price above the list price raises the price to 250.00 and resets the discount to 0
        // rather than making it negative.
        type(screen, R.id.txtNetPrice, "250");
        assertEquals("250.00", text(screen, R.id.lblPrice));
        assertEquals("0", text(screen, R.id.txtDiscount));
    }

    @Test
    public void priceSchemeComesFromTheAccountAndTheSpinner() {
        pickItem("soap", "Soap 500g");
        // Spinner positions 0 to 3 in order, each with its hint label and its price for Soap 500g.
        String[][] schemes = {{"Retail", "200.00"}, {"Whole Sales 1", "190.00"}, {"Whole Sales 2", "180.00"},
                {"Whole Sales 3", "170.00"}};
        for (int i = 0; i < schemes.length; i++) {
            spinner(R.id.cboPriceSystem).setSelection(i);
            String price = schemes[i][1];
            // The price is copied to a local because the lambda needs an effectively final value,
            // and i changes on every pass.
            waitUntil(() -> text(screen, R.id.lblPrice).equals(price));
            assertEquals(schemes[i][0] + " Price",
                    ((TextInputLayout) screen.findViewById(R.id.lblPriceLayout)).getHint().toString());
        }

        // Searching for "a" should list exactly two accounts, with Cash Account first.
        type(screen, R.id.txtSearchAccounts, "a");
        waitUntil(() -> spinner(R.id.cboAccountList).getCount() == 2);
        assertEquals("Cash Account", spinner(R.id.cboAccountList).getItemAtPosition(0).toString());
        // Choosing Silva Traders moves the price spinner to position 1, Whole Sales 1, so the
        // account sets the price scheme.
        type(screen, R.id.txtSearchAccounts, "silva");
        waitUntil(() -> spinner(R.id.cboPriceSystem).getSelectedItemPosition() == 1);
    }

    @Test
    public void saveChecksItemAndQuantity() throws Exception {
        // With nothing picked, save reports the missing item first; with an item but no quantity
        // it reports the quantity; neither case writes a master row.
        click(screen, R.id.cmdSave);
        assertEquals("Select an item", text(screen, R.id.lblMessage));
        pickItem("soap", "Soap 500g");
        click(screen, R.id.cmdSave);
        assertEquals("Enter quantity", text(screen, R.id.lblMessage));
        // COUNT(*) comes back as some Number, so it is compared through longValue().
        assertEquals(0L, ((Number) database.query("SELECT COUNT(*) FROM tblTTMaster")).longValue());
    }

    @Test
    public void twoLinesOnOneCartMakeOneDocument() throws Exception {
        sell("soap", "Soap 500g", "2");
        // INV42_400.0 is invoice INV42 with a running total of 2 × 200 = 400; seeing it means the
        // cart list has reloaded after the save.
        waitUntil(() -> "INV42_400.0".equals(String.valueOf(spinner(R.id.cboCarts).getSelectedItem())));
        // The first cash sale writes document 101 with the cash ledger code and name, type PSales
        // and second type TAB.
        assertEquals("CASH001000|Cash Account|PSales|TAB",
                database.query("SELECT stCode + '|' + stLedgerName + '|' + stType + '|' + stType2 FROM tblTTMaster WHERE lnDOCNo=?", 101));
        sell("tea", "Tea 100g", "1");
        // Tea at 350 for one joins the same cart, so the total becomes 750 and no second master
        // row is written.
        waitUntil(() -> "INV42_750.0".equals(String.valueOf(spinner(R.id.cboCarts).getSelectedItem())));
        assertEquals(1L, ((Number) database.query("SELECT COUNT(*) FROM tblTTMaster")).longValue());
        // Lines are numbered 1 and 2 within the document, and their totals add up to 400 + 350 =
        // 750.
        assertEquals(2, database.query("SELECT MAX(inItemNo) FROM tblTTItemDetails WHERE lnDOCNo=?", 101));
        assertEquals(750.0, database.query("SELECT SUM(dbItemTotal) FROM tblTTItemDetails WHERE lnDOCNo=?", 101));

        // New Sales empties the quantity field and the picked item's name.
        click(screen, R.id.cmdNewSales);
        assertEquals("", text(screen, R.id.txtQty));
        assertEquals("", text(screen, R.id.lblName));
    }

    @Test
    public void accountPickedAfterTheItemLeavesTheItemsName() throws Exception {
        pickItem("soap", "Soap 500g");
        type(screen, R.id.txtSearchAccounts, "silva");
        // Choosing the account after the item reprices the item at the account's scheme, 190.00.
        waitUntil(() -> text(screen, R.id.lblPrice).equals("190.00"));
        type(screen, R.id.txtQty, "1");
        click(screen, R.id.cmdSave);
        // The account's code and name go to the master row and the item's name to the detail row,
        // so picking the account did not blank the item.
        assertEquals("DEB001|Silva Traders|Soap 500g", database.query("SELECT m.stCode + '|' + m.stLedgerName + '|'"
                + " + d.stItemDescription FROM tblTTMaster m JOIN tblTTItemDetails d ON d.lnDOCNo = m.lnDOCNo"));
    }

    @Test
    public void invoiceListRemovesLinesAndCompletesTheBill() throws Exception {
        sell("soap", "Soap 500g", "2");
        // Waiting for any cart entry makes the first save finish before the second sale is added
        // to the same cart.
        waitUntil(() -> spinner(R.id.cboCarts).getSelectedItem() != null);
        sell("tea", "Tea 100g", "1");
        waitUntil(() -> "INV42_750.0".equals(String.valueOf(spinner(R.id.cboCarts).getSelectedItem())));
        click(screen, R.id.cmdList);
        // The list button starts invoicelist, passing the document number as the long extra
        // lnDocNo.
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(101L, list.getLongExtra("lnDocNo", 0));

        // invoicelist is built from that same intent, as the app would start it.
        invoicelist invoice = Robolectric.buildActivity(invoicelist.class, list).setup().get();
        TableLayout lines = invoice.findViewById(R.id.tableLayout2);
        // Each of the two lines becomes one table row, with no extra row.
        waitUntil(() -> lines.getChildCount() == 2);
        assertEquals("Total :750.0", text(invoice, R.id.lblTotal));
        TableRow tea = (TableRow) lines.getChildAt(1);
        // The row's cells, in order: 2, Tea 100g, 1.0, 350.00 and 350.00.
        assertEquals("2|Tea 100g|1.0|350.00|350.00", cells(tea));
        // Tapping a row selects its line number, which the delete button then acts on.
        tea.performClick();
        assertEquals("Selected Item Code: 2", text(invoice, R.id.lblDocNo2));
        click(invoice, R.id.cmdDeletItemFromTTDetail);
        // Only the positive answer removes the line, lowering the screen total and dbTotal from
        // 750 to 400.
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> lines.getChildCount() == 1);
        assertEquals("Total :400.0", text(invoice, R.id.lblTotal));
        assertEquals(400.0, database.query("SELECT dbTotal FROM tblTTMaster WHERE lnDOCNo=?", 101));

        // After confirming Complete, invoicelist finishes, and once the carts are refreshed the
        // list is empty, so a completed bill drops out of the carts.
        click(invoice, R.id.cmdComplete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(invoice.isFinishing());
        click(screen, R.id.cmdRefresh);
        waitUntil(() -> spinner(R.id.cboCarts).getCount() == 0);
    }

    /**
     * Joins the TextView cells with | so that a whole row can be checked in one assertEquals;
     * every child must be a TextView or the cast fails.
     */
    private static String cells(TableRow row) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            text.append(i == 0 ? "" : "|").append(((TextView) row.getChildAt(i)).getText());
        }
        return text.toString();
    }

    @Test
    public void scannedBarcodeIsSearched() {
        click(screen, R.id.btnScan);
        // Scan launches an activity for a result; the test sends back a result carrying the code
        // under Intents.Scan.RESULT, the key that ZXing's scanner uses.
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "4792001000039"));
        // The returned code is searched like typed text, so the matching item's name appears.
        waitUntil(() -> text(screen, R.id.lblName).equals("Rice 1kg"));
    }
}
