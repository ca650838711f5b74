/*
 * Drives ItemSelect, started with the username admin, through item search, quantity, the KOT box
 * and save. It then reads back the bill's master and detail rows, the table row and the items' KOT
 * flags from the database. Setup waits until the screen reports the table vacant, so every test
 * starts on a table with no open bill. order() is the path every test uses to add a line. The last
 * test opens OrderItemList2 from the intent the item list button starts, and prints, deletes and
 * goes back there, confirming each step through a dialog.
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

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 12 and 13: table orders and a table's order list, against the SQL Server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TableOrderTest {
    /**
     * The row counts assume that each test starts with none, and the first bill is expected as
     * document 101.
     */
    @Rule
    public BusinessDatabase database = new BusinessDatabase();

    private ItemSelect screen;

    @Before
    public void openScreen() {
        // The username extra is what ends up in the bill's stUserID.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ItemSelect.class).putExtra("username", "admin");
        screen = Robolectric.buildActivity(ItemSelect.class, start).setup().get();
        // No test acts until the table's status has loaded and shows it vacant.
        waitUntil(() -> text(screen, R.id.lblMessage).equals("This Table is vacant"));
    }

    /**
     * The KOT box is set just before save, so it applies to this line alone; checking save's
     * message is left to the caller.
     */
    private void order(String search, String name, String quantity, boolean kot) {
        type(screen, R.id.txtSearchItem, search);
        waitUntil(() -> text(screen, R.id.lblName).equals(name));
        type(screen, R.id.txtQty, quantity);
        ((CheckBox) screen.findViewById(R.id.chkKOT)).setChecked(kot);
        click(screen, R.id.cmdSave);
    }

    @Test
    public void twoLinesOnAVacantTableMakeOneBill() throws Exception {
        // The quantity is typed before the item is found; once the price loads, the total already
        // reads 2 × 200 = 400.
        type(screen, R.id.txtQty, "2");
        type(screen, R.id.txtSearchItem, "soap");
        waitUntil(() -> text(screen, R.id.lblPrice).equals("Price: 200.0"));
        assertEquals("Total :400.0", text(screen, R.id.lblTotal));
        ((CheckBox) screen.findViewById(R.id.chkKOT)).setChecked(true);
        click(screen, R.id.cmdSave);
        // Save answers Success1 when KOT is ticked and Success when it is not.
        assertEquals("Success1", text(screen, R.id.lblMessage2));
        order("tea", "Tea 100g", "1", false);
        assertEquals("Success", text(screen, R.id.lblMessage2));

        // The bill header holds type Sales, invoice MIN42, table T1 as the customer code, and the
        // user.
        assertEquals("Sales|MIN42|T1|admin", database.query("SELECT stType + '|' + stSupplierInvoiceNo + '|'"
                + " + stCustomerCode + '|' + stUserID FROM tblTTMaster WHERE lnDOCNo=?", 101));
        assertEquals(750.0, database.query("SELECT dbTotal FROM tblTTMaster WHERE lnDOCNo=?", 101));
        // The table row carries the bill's running amount, 400 + 350 = 750, for document 101.
        assertEquals(750.0, database.query("SELECT dbAmount FROM tblTables WHERE stTableID=? AND lnDocNo=?", "T1", 101));
        assertEquals(2, database.query("SELECT MAX(inItemNo) FROM tblTTItemDetails WHERE lnDOCNo=? AND stTType=?", 101, "Sales"));
        // Both lines carry the bill's invoice number MIN42.
        assertEquals(2L, ((Number) database.query("SELECT COUNT(*) FROM tblTTItemDetails WHERE stInvoiceNoGrnNo=?", "MIN42")).longValue());
        // Each item's inKOT follows the box as it was at that item's save: ticked for soap (serial
        // 1) and not for tea (serial 2).
        assertEquals(1, database.query("SELECT inKOT FROM MastItem WHERE lnCommonSerialNo=?", 1));
        assertEquals(0, database.query("SELECT inKOT FROM MastItem WHERE lnCommonSerialNo=?", 2));

        click(screen, R.id.cmdNewTable);
        // After New Table, the message starts with the open bill's document, amount, table and
        // bill number.
        waitUntil(() -> text(screen, R.id.lblMessage).startsWith("#:101\nAmount:750.0\nTable:T1\nBill No:MIN42"));
    }

    @Test
    public void saveNeedsAnItemAndAQuantity() throws Exception {
        click(screen, R.id.cmdSave);
        assertEquals("Please select Item from list", text(screen, R.id.lblMessage));
        // A zero quantity is refused just as a missing one is, and no master row is written.
        order("soap", "Soap 500g", "0", false);
        assertEquals("Please Enter Quantity", text(screen, R.id.lblMessage));
        assertEquals(0L, ((Number) database.query("SELECT COUNT(*) FROM tblTTMaster")).longValue());

        order("soap", "Soap 500g", "2", false);
        // The quantity of the saved soap line does not carry over: saving tea straight away asks
        // for a quantity and leaves only the soap line.
        type(screen, R.id.txtSearchItem, "tea");
        waitUntil(() -> text(screen, R.id.lblName).equals("Tea 100g"));
        click(screen, R.id.cmdSave);
        assertEquals("Please Enter Quantity", text(screen, R.id.lblMessage));
        assertEquals(1L, ((Number) database.query("SELECT COUNT(*) FROM tblTTItemDetails")).longValue());
    }

    @Test
    public void documentCounterThatCannotBeReadWritesNoBill() throws Exception {
        // Without the SerialNo table, save cannot get a document number; it shows its error prefix
        // and writes neither a master row nor any detail rows.
        database.execute("DROP TABLE SerialNo");
        order("soap", "Soap 500g", "2", false);
        assertTrue(text(screen, R.id.lblMessage).startsWith("Error in Save Button : "));
        assertEquals(0L, ((Number) database.query("SELECT COUNT(*) FROM tblTTMaster")).longValue());
        assertEquals(0L, ((Number) database.query("SELECT COUNT(*) FROM tblTTItemDetails")).longValue());
    }

    @Test
    public void orderListShowsPrintsAndRemovesLines() throws Exception {
        order("soap", "Soap 500g", "2", false);
        order("tea", "Tea 100g", "1", false);
        click(screen, R.id.cmdItemList);
        Intent list = shadowOf(screen).getNextStartedActivity();
        // The item list button opens OrderItemList2, which is built next from that same intent.
        assertEquals(OrderItemList2.class.getName(), list.getComponent().getClassName());

        OrderItemList2 orders = Robolectric.buildActivity(OrderItemList2.class, list).setup().get();
        TableLayout lines = orders.findViewById(R.id.tableLayout2);
        // Two lines make three rows, so the lines start at index 1 and tea sits at index 2.
        waitUntil(() -> lines.getChildCount() == 3);
        assertEquals("Total :750.0", text(orders, R.id.lblTotal));
        TableRow tea = (TableRow) lines.getChildAt(2);
        assertEquals("Tea 100g", ((TextView) tea.getChildAt(1)).getText().toString());

        click(orders, R.id.cmdPrintKOT);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming the KOT print sets inSendKTO to 1 on table T1.
        assertEquals(1, database.query("SELECT inSendKTO FROM tblTables WHERE stTableID=?", "T1"));

        tea.performClick();
        assertEquals("Selected Item Code: 2", text(orders, R.id.lblDocNo2));
        click(orders, R.id.cmdDeletItemFromTTDetail);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> lines.getChildCount() == 2);
        // After the delete, soap is still the first line row.
        assertEquals("Soap 500g", ((TextView) ((TableRow) lines.getChildAt(1)).getChildAt(1)).getText().toString());
        // The bill total and the table amount both fall from 750 to 400.
        assertEquals(400.0, database.query("SELECT dbTotal FROM tblTTMaster WHERE lnDOCNo=?", 101));
        assertEquals(400.0, database.query("SELECT dbAmount FROM tblTables WHERE stTableID=?", "T1"));

        click(orders, R.id.cmdBackFromItemList);
        // Back finishes the list activity.
        assertTrue(orders.isFinishing());
    }
}
