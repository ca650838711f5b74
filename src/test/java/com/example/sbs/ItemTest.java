/*
 * Exercises the item master screen (item) against the SQL Server that the BusinessDatabase rule
 * starts and fills. Before each test, camera and media permissions are granted and the test waits
 * for the unit spinner, because the screen loads its lists asynchronously and typing earlier would
 * race that load. Camera, gallery and scanner results are returned by answering the activity the
 * screen last started for a result. Saved values are read back from MastItem and SerialNo on the
 * server, where the counter starts at 3, so a new item gets number 4.
 */
package com.example.sbs;

import static com.example.sbs.Screen.click;
import static com.example.sbs.Screen.text;
import static com.example.sbs.Screen.type;
import static com.example.sbs.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 to 8 on the item master screen, against the SQL Server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ItemTest {
    @Rule
    public BusinessDatabase database = new BusinessDatabase();

    private item screen;

    @Before
    public void openScreen() {
        // Granted up front so the photo and scan buttons start the camera or gallery at once
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        screen = Robolectric.buildActivity(item.class).setup().get();
        // A selected unit shows that the screen's first load from the server has finished.
        waitUntil(() -> ((Spinner) screen.findViewById(R.id.cboUnit)).getSelectedItem() != null);
    }

    /** Hands the screen what the camera, gallery or scanner that it started gives back. */
    private void hostReturns(int resultCode, Intent data) {
        // Takes the intent the screen started for a result and answers it with the given code and
        // data. Idling then runs any work that the result handler posted.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(started, resultCode, data);
        Screen.idle();
    }

    private static Bitmap picture() {
        // Decoded fresh on each call from the test resources; the photo test expects its pixel at
        // (2, 2) to read white after the save.
        return BitmapFactory.decodeStream(ItemTest.class.getResourceAsStream("/soap.png"));
    }

    @Test
    public void searchFillsTheFormFromThePickedItem() {
        // Three units come from the server's data.
        assertEquals(3, ((Spinner) screen.findViewById(R.id.cboUnit)).getCount());
        type(screen, R.id.txtSearchItem, "soap");
        waitUntil(() -> text(screen, R.id.txtName).equals("Soap 500g"));
        assertEquals("1 - Soap 500g", ((Spinner) screen.findViewById(R.id.cboItem)).getSelectedItem().toString());
        // The price is shown with %.2f in the default locale, so the expected text is built the
        // same way instead of being written out.
        assertEquals(String.format("%.2f", 200f), text(screen, R.id.txtPrice));
        // Stock, wholesale price and cost price appear as plain decimal text, such as 10.0, unlike
        // the formatted selling price.
        assertEquals("10.0", text(screen, R.id.lblStock));
        assertEquals("4792001000015", text(screen, R.id.txtBarcode));
        assertEquals("190.0", text(screen, R.id.txtWPrice));
        assertEquals("150.0", text(screen, R.id.txtCPrice));

        // Search also matches a barcode and an item number; the number 2 narrows the item spinner
        // to a single entry.
        type(screen, R.id.txtSearchItem, "4792001000022");
        waitUntil(() -> text(screen, R.id.txtName).equals("Tea 100g"));
        type(screen, R.id.txtSearchItem, "2");
        waitUntil(() -> ((Spinner) screen.findViewById(R.id.cboItem)).getCount() == 1);
    }

    @Test
    public void saveUpdatesThePickedItem() throws Exception {
        type(screen, R.id.txtSearchItem, "tea");
        waitUntil(() -> text(screen, R.id.txtName).equals("Tea 100g"));
        type(screen, R.id.txtWPrice, "333.5");
        type(screen, R.id.txtPrice, "360");
        // Saving a picked item updates its row in place. The SerialNo counter stays at 3, and the
        // screen then offers a new item.
        click(screen, R.id.cmdSave);
        // A single concatenated value checks the name and both prices in one query; 360 reads back
        // as 360.0 after the CAST.
        assertEquals("Tea 100g|333.5|360.0", database.query("SELECT stItemDescription1 + '|' + CAST(dbWholeSalesPrice AS VARCHAR(20))"
                + " + '|' + CAST(dbSellingPrice AS VARCHAR(20)) FROM MastItem WHERE lnCommonSerialNo=?", 2));
        assertEquals(3, database.query("SELECT MastItem FROM SerialNo"));
        assertEquals("New Item", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void saveInsertsANewItemUnderTheNextNumber() throws Exception {
        type(screen, R.id.txtName, "Milk 1L");
        type(screen, R.id.txtPrice, "300");
        type(screen, R.id.txtWPrice, "280");
        type(screen, R.id.txtCPrice, "250");
        type(screen, R.id.txtBarcode, "4792001000046");
        // A new item takes the next number, 4, which also becomes its item code. The fields left
        // unset are stored with the screen's defaults for category, user and the first unit, and
        // the selling price also goes in as the barcode label price.
        click(screen, R.id.cmdSave);
        assertEquals(4, database.query("SELECT MastItem FROM SerialNo"));
        assertEquals("Milk 1L", database.query("SELECT stItemDescription1 FROM MastItem WHERE lnCommonSerialNo=?", 4));
        assertEquals("Not Defined|admin|KG|4|300", database.query(
                "SELECT stCategory + '|' + stUserID + '|' + stUOM1 + '|' + stItemCode + '|' + stBarcodeLabelPrice"
                        + " FROM MastItem WHERE stBarCode=?", "4792001000046"));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("Same As Previous Item?"));
    }

    @Test
    public void saveAfterAFailedInsertInsertsAgain() throws Exception {
        // Takes number 4 ahead of the screen, so the first save collides and reports failure. The
        // second save lands at 5 and leaves the existing row untouched.
        database.execute("INSERT INTO MastItem (lnCommonSerialNo, stItemDescription1) VALUES (4, 'Milk 500ml')");
        type(screen, R.id.txtName, "Milk 1L");
        click(screen, R.id.cmdSave);
        assertTrue(text(screen, R.id.lblMessage).startsWith("Saved Not successfully: "));
        click(screen, R.id.cmdSave);
        assertEquals("Milk 500ml", database.query("SELECT stItemDescription1 FROM MastItem WHERE lnCommonSerialNo=?", 4));
        assertEquals("Milk 1L", database.query("SELECT stItemDescription1 FROM MastItem WHERE lnCommonSerialNo=?", 5));
    }

    @Test
    public void priceThatIsNotANumberSavesNothing() throws Exception {
        type(screen, R.id.txtName, "Milk 1L");
        // A cost price that doesn't parse stops the save before anything is written, and the
        // counter stays at 3.
        type(screen, R.id.txtCPrice, "abc");
        click(screen, R.id.cmdSave);
        assertTrue(text(screen, R.id.lblMessage).startsWith("Saved Not successfully: "));
        assertNull(database.query("SELECT lnCommonSerialNo FROM MastItem WHERE stItemDescription1=?", "Milk 1L"));
        assertEquals(3, database.query("SELECT MastItem FROM SerialNo"));
    }

    @Test
    public void cameraPhotoIsSavedAsJpegAndCanBeRemoved() throws Exception {
        click(screen, R.id.btnScanPhoto);
        // The camera hands back its bitmap in the data extra.
        hostReturns(Activity.RESULT_OK, new Intent().putExtra("data", picture()));
        assertNotNull(((ImageView) screen.findViewById(R.id.imgProduct)).getDrawable());
        type(screen, R.id.txtName, "Milk 1L");
        click(screen, R.id.cmdSave);
        byte[] photo = (byte[]) database.query("SELECT olPhoto FROM MastItem WHERE lnCommonSerialNo=?", 4);
        // The stored bytes decode back into an image that BitmapFactory can read.
        assertEquals(Color.WHITE, BitmapFactory.decodeByteArray(photo, 0, photo.length).getPixel(2, 2));

        // After removal, tapping the image finds nothing to preview.
        click(screen, R.id.btnRemovePhoto);
        click(screen, R.id.imgProduct);
        assertEquals("No image available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryPhotoIsShownAndPreviewed() {
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the test picture for this uri, so the screen can read the
        // chosen image.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(image, ItemTest.class.getResourceAsStream("/soap.png"));
        click(screen, R.id.btnChoosePhoto);
        hostReturns(Activity.RESULT_OK, new Intent().setData(image));
        assertEquals("Photo selected", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.imgProduct);
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void textScanFillsTheName() {
        click(screen, R.id.btnScanText);
        // peek leaves the intent queued, so hostReturns can still take it.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,
                shadowOf(screen).peekNextStartedActivityForResult().intent.getAction());
        hostReturns(Activity.RESULT_OK, new Intent().putExtra("data", picture()));
        // The text recognised in the returned picture is written into the name field.
        waitUntil(() -> text(screen, R.id.txtName).equals("Soap 500g"));
    }

    @Test
    public void scannedBarcodeFindsItsItem() {
        click(screen, R.id.btnScan);
        assertEquals(PortraitCaptureActivity.class.getName(),
                shadowOf(screen).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        hostReturns(Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "4792001000039"));
        waitUntil(() -> text(screen, R.id.txtName).equals("Rice 1kg"));
        assertEquals("4792001000039", text(screen, R.id.txtSearchItem));

        click(screen, R.id.btnScan);
        // A cancelled scan arrives with no data and only shows a toast.
        hostReturns(Activity.RESULT_CANCELED, null);
        assertEquals("Scan cancelled", ShadowToast.getTextOfLatestToast());
    }
}
