/*
 * Android screen for creating and editing rows of the MastItem table over a JDBC connection from
 * DatabaseHelper. Typing in the search box, or scanning a barcode into it, runs a query on each
 * change and fills the item spinner. Picking an entry copies its fields and photo into the form
 * and records its serial in selectedItemCode. Save then updates that row, or, when the code is 0,
 * reserves a new serial from SerialNo and inserts a row. Photos from the camera or gallery are
 * shrunk to at most 800 px and kept as JPEG bytes in olPhoto until saved, and camera text
 * recognition can fill the name box.
 */
package com.example.sbs;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class item extends AppCompatActivity {
    private MaterialButton btnScanPhoto, btnChoosePhoto, btnRemovePhoto;
    private MaterialButton btnTextScan,btnScan;
    private ImageView imgProduct;

    private Spinner cboUnit,cboItem;
    private EditText txtVSearchItem,txtVName,txtVPrice,txtVWprice,txtVBarcode,txtCPrice;
    private TextView lblVStock,lblMessage;
    private Button cmdVSave,cmdVNewItem,cmdExit;
    /**
     * JPEG bytes of the photo for the current form, either loaded from the picked row or produced
     * by setProductImage. Null means no photo, and Save then writes SQL NULL to olPhoto.
     */
    private byte[] olPhoto = null;
    /**
     * Serial (lnCommonSerialNo) of the row being edited. Zero makes the next Save insert a new
     * row, and any other value makes it update that row. Picking a spinner entry sets it; a
     * successful update and the confirmation dialog both put it back to 0.
     */
    private long selectedItemCode=0;
    private String stSelectedUnit ="";

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell the two camera
     * captures and the gallery pick apart; CAMERA_PERMISSION tags the camera permission request.
     */
    private static final int TEXT_CAMERA_REQUEST = 100;
    private static final int PHOTO_CAMERA_REQUEST = 101;
    private static final int GALLERY_REQUEST = 102;
    private static final int CAMERA_PERMISSION = 200;
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. A scanned value goes into both the search box and the barcode
     * box. Writing the search box fires its TextWatcher, so the scan also runs SearchItem.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher =
            registerForActivityResult(new ScanContract(), result -> {
                if (result.getContents() != null) {
                    txtVSearchItem.setText(result.getContents());
                    txtVBarcode.setText(result.getContents());
                } else {
                    Toast.makeText(this, "Scan cancelled", Toast.LENGTH_SHORT).show();
                }
            });



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        cboUnit = findViewById(R.id.cboUnit);
        cboItem = findViewById(R.id.cboItem);
        cmdVSave = findViewById(R.id.cmdSave);
        cmdVNewItem = findViewById(R.id.cmdNewItem);
        cmdExit = findViewById(R.id.cmdExit);
        btnTextScan = findViewById(R.id.btnScanText);
        btnScan = findViewById(R.id.btnScan);
        btnScanPhoto = findViewById(R.id.btnScanPhoto);
        btnChoosePhoto = findViewById(R.id.btnChoosePhoto);
        btnRemovePhoto = findViewById(R.id.btnRemovePhoto);
        imgProduct = findViewById(R.id.imgProduct);
        txtVSearchItem = findViewById(R.id.txtSearchItem);
        txtVName = findViewById(R.id.txtName);
        txtVPrice =  findViewById(R.id.txtPrice);
        txtVWprice =  findViewById(R.id.txtWPrice);
        txtVBarcode =  findViewById(R.id.txtBarcode);
        txtCPrice =  findViewById(R.id.txtCPrice);
        lblVStock =  findViewById(R.id.lblStock);
        lblMessage =  findViewById(R.id.lblMessage);
        // Units are loaded before the listeners are attached; FillUnits opens its own connection
        // and queries on this thread.
        FillUnits();
        hideSystemUI();
        // TEXT SCAN BUTTON
        btnTextScan.setOnClickListener(v -> {
            if (checkCameraPermission()) {
                openTextCamera();
            }
        });
        // PHOTO CAPTURE BUTTON
        btnScanPhoto.setOnClickListener(v -> {
            if (checkCameraPermission()) {
                openPhotoCamera();
            }
        });
        // GALLERY
        btnChoosePhoto.setOnClickListener(v -> {
            if (checkGalleryPermission()) {
                openGallery();
            }
        });

        // REMOVE PHOTO BUTTON
        btnRemovePhoto.setOnClickListener(v -> {
            // Only the in-memory bytes are dropped; the database keeps its photo until a Save
            // writes NULL.
            olPhoto = null;
            imgProduct.setImageDrawable(null);
            Toast.makeText(this, "Photo removed", Toast.LENGTH_SHORT).show();
        });
        // PREVIEW BIG PHOTO
        imgProduct.setOnClickListener(v -> showImagePreview());
        btnScan.setOnClickListener(v -> {
            startBarcodeScan();
        });
        txtVSearchItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs a fresh query on its own connection after every character typed or removed,
                // and also when code sets the text, as a barcode scan or clearScreen does. An
                // empty box clears the item spinner instead of querying.
                SearchItem();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // item.name comes from the search query's "code - description" column, such as
        // "42 - Soap". The name box gets the description alone, which a later Save writes back.
        cboItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                // Get the selected Item object
                Item item = (Item) p.getItemAtPosition(pos);

                // Now use its fields
                selectedItemCode = item.code;
                // Only a leading code prefix is removed. Rows from SearchItemBarcode carry the
                // bare description, so replaceFirst finds no match and leaves them as they are. A
                // null name leaves the box empty.
                txtVName.setText(item.name == null ? null : item.name.replaceFirst("^" + item.code + " - ", ""));
                // The selling price is formatted with the device locale and two decimals, so 3.5
                // becomes "3.50" or "3,50". Wholesale and cost below use String.valueOf, which
                // always writes a point, so 2.0f becomes "2.0".
                txtVPrice.setText(String.format(Locale.getDefault(), "%.2f", item.price));
                lblVStock.setText(String.valueOf(item.stock));
                txtVBarcode.setText(item.barcode);
                txtVWprice.setText(String.valueOf(item.wprice));
                txtCPrice.setText(String.valueOf(item.cprice));
                // The stored bytes are reused as they are, so saving without touching the photo
                // writes the same blob back.
                olPhoto = item.photo;
                if (olPhoto != null && olPhoto.length > 0) {
                    Bitmap bmp = BitmapFactory.decodeByteArray(olPhoto, 0, olPhoto.length);
                    imgProduct.setImageBitmap(bmp);
                } else {
                    imgProduct.setImageDrawable(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> p) {}
        });

        // stSelectedUnit stays "" until the unit spinner reports a selection, and that value is saved as
        // stUOM1.
        cboUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the UOM string of the selected item
                stSelectedUnit= parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // SAVE
        cmdVSave.setOnClickListener(v -> InsertItemMaster());
        // Either answer leaves selectedItemCode at zero, so the next Save inserts rather than
        // updates.
        cmdVNewItem.setOnClickListener(v -> {
            showExitConfirmationDialog();
        });
        cmdExit.setOnClickListener(v -> {
            // Clearing the search box fires its watcher, which also empties the item spinner
            // before the activity closes.
            clearScreen();
            finish();

        });
    }
    /**
     * Returns true only when image read permission is already granted. Otherwise it requests it
     * with code 300 and returns false, so that click does not open the gallery.
     */
    private boolean checkGalleryPermission() {
        // For Android 13+ (Tiramisu) we use READ_MEDIA_IMAGES, else READ_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        300
                );
                return false;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        300
                );
                return false;
            }
        }
        return true;
    }
    /**
     * Shown after every successful Save and by the New Item button.
     */
    private void showExitConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("New Item");
        // The message is built before selectedItemCode is zeroed below. After an insert it
        // therefore shows the serial just reserved, such as "Item Code Created1057", while after
        // an update it shows 0 because the update already reset the code.
        builder.setMessage("Same As Previous Item?\nItem Code Created"+ selectedItemCode);
        builder.setCancelable(false); // prevents outside tap close

        // YES button
        builder.setPositiveButton("Yes", (dialog, which) -> {
            // Keeps every form field, so the next Save inserts a new row holding the same values
            // under a fresh serial.
            selectedItemCode = 0;
            lblMessage.setText("Same as previous");
            dialog.dismiss();
        });

        // NO button
        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
            // Gives a blank form for an entirely new item.
            clearScreen();
        });
        //Make selected Item 0 to add new item
        selectedItemCode = 0;
        builder.show();
    }
    /**
     * Same pattern as the gallery check: a granted permission returns true; otherwise the request
     * is made and the click ends without opening the camera.
     */
    private boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
            return false;
        }
        return true;
    }

    private void openTextCamera() {
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in the result
        // extras under "data", which onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, TEXT_CAMERA_REQUEST);
    }

    private void openPhotoCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, PHOTO_CAMERA_REQUEST);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // ACTION_PICK with an image MIME type returns a content Uri in the result's data, not a
        // bitmap.
        intent.setType("image/*");
        startActivityForResult(intent, GALLERY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture or pick, or one with no Intent, ends here and leaves the form
        // unchanged.
        if (resultCode != RESULT_OK || data == null) return;

        try {
            // TEXT SCAN
            if (requestCode == TEXT_CAMERA_REQUEST) {
                if (data.getExtras() == null) return;

                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) recognizeText(bitmap);
            }

            // CAMERA PHOTO
            if (requestCode == PHOTO_CAMERA_REQUEST) {
                if (data.getExtras() == null) return;
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    setProductImage(bitmap);
                    Toast.makeText(this, "Photo captured", Toast.LENGTH_SHORT).show();
                }
            }

            // GALLERY PICK
            if (requestCode == GALLERY_REQUEST) {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    // The stream is closed by try-with-resources. decodeStream returns null for
                    // data it cannot decode, and that case passes with no message.
                    try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        if (bitmap != null) {
                            setProductImage(bitmap);
                            Toast.makeText(this, "Photo selected", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

        } catch (Exception e) {
            // A failure in any of the three branches, including an unreadable Uri, only shows a
            // toast; olPhoto keeps its previous value.
            Toast.makeText(this, "Image error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * The view shows the full-size bitmap, while olPhoto gets a copy scaled to at most 800 px and
     * compressed to JPEG at quality 80. The preview dialog decodes olPhoto, so it shows the
     * smaller copy.
     */
    private void setProductImage(Bitmap bitmap) {
        // Show in ImageView
        imgProduct.setImageBitmap(bitmap);

        // Resize + Compress
        Bitmap resizedBitmap = resizeBitmap(bitmap, 800); // Max width/height = 800px

        // Convert to byte[]
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        olPhoto = stream.toByteArray();
    }
    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio. With 800, 1600x1200
     * gives ratio min(0.5, 0.667) = 0.5 and 800x600, and 600x900 gives min(1.333, 0.889) = 0.889
     * and 533x800. Images already within bounds are returned unchanged and never enlarged.
     */
    private Bitmap resizeBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width <= maxSize && height <= maxSize) {
            // No resize needed
            return bitmap;
        }

        float ratio = Math.min((float) maxSize / width, (float) maxSize / height);
        int newWidth = Math.round(width * ratio);
        int newHeight = Math.round(height * ratio);

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
    private void showImagePreview() {
        // Covers both no photo and an empty blob read from the database.
        if (olPhoto == null || olPhoto.length == 0) {
            Toast.makeText(this, "No image available", Toast.LENGTH_SHORT).show();
            return;
        }

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ImageView imageView = new ImageView(this);
        imageView.setPadding(20, 20, 20, 20);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // If the bytes are not a decodable image, decodeByteArray returns null and the dialog
        // shows an empty view.
        Bitmap bitmap = BitmapFactory.decodeByteArray(olPhoto, 0, olPhoto.length);
        imageView.setImageBitmap(bitmap);

        dialog.setContentView(imageView);
        dialog.show();
    }


    /**
     * Rotation 0 treats the thumbnail as already upright. Recognition runs asynchronously, and its
     * listeners run on the main thread by default, so they can set views. All recognized text
     * replaces the name box, not a single line of it.
     */
    private void recognizeText(Bitmap bitmap) {
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

        recognizer.process(image)
                .addOnSuccessListener(visionText -> {
                    String resultText = visionText.getText();

                    // Fill Product Name field automatically
                    txtVName.setText(resultText);
                })
                .addOnFailureListener(
                        e -> Toast.makeText(this, "Failed: " + e.getMessage(), Toast.LENGTH_LONG).show()
                );
    }

    private void startBarcodeScan() {
        ScanOptions options = new ScanOptions();
        options.setOrientationLocked(true);   // Portrait mode
        options.setPrompt("Scan barcode");
        options.setBeepEnabled(true);

        options.setCaptureActivity(PortraitCaptureActivity.class);

        // The result arrives in barcodeLauncher's callback.
        barcodeLauncher.launch(options);
    }
    /**
     * Spinner entry for one unit of measure; only its text is kept.
     */
    public static class Unit {
        String stUnit;

        Unit(String stPUnit) {
            this.stUnit = stPUnit;
        }

        public String toString() {
            return stUnit; // This is what will be shown in Spinner
        }
    }
    /**
     * One search result row as shown in the item spinner. Its fields are read directly by the
     * selection listener. Numeric columns that are NULL arrive as 0, since ResultSet.getFloat
     * returns 0 for SQL NULL, and photo is null when olPhoto is NULL.
     */
    public static class Item {
        int code;
        String name;
        float price;
        float stock;
        String barcode;
        float wprice;
        float cprice;
        byte[] photo;

        Item(int code, String name, float price, float stock,String barcode,float wprice,float cprice,byte[] photo) {
            this.code = code;
            this.name = name;
            this.price = price;
            this.stock = stock;
            this.barcode = barcode;
            this.wprice = wprice;
            this.cprice = cprice;
            this.photo = photo;
        }

        public String toString() {
            return name; // This is what will be shown in Spinner
        }
    }

    /**
     * Fills the unit spinner with each distinct stUOM1 in MastItem, sorted ascending, so a unit
     * can be chosen only once some item already uses it.
     */
    public void FillUnits() {
        try (Connection cn = DatabaseHelper.getSQLConnection(this)) {// Get connection
            // Units are built from values already present on items. If the query fails, the
            // spinner is left without an adapter and stSelectedUnit stays "".
            String stSQL ="SELECT DISTINCT [stUOM1] FROM [MastItem] ORDER BY [stUOM1] ASC";
            PreparedStatement stmt = cn.prepareStatement(stSQL);
            ResultSet rs = stmt.executeQuery();
            List<Unit> arrUnit = new ArrayList<>();
            while (rs.next()) {
                String  stUnit = rs.getString("stUOM1");
                arrUnit.add(new Unit(stUnit) );
            }

            // Once laid out, the spinner selects its first entry and reports it to the unit
            // listener, which sets stSelectedUnit.
            ArrayAdapter<Unit> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrUnit);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cboUnit.setAdapter(adapter);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Saves the form: it parses the three prices, then updates the row named by selectedItemCode
     * or inserts one under a freshly reserved serial, and finally opens the same-item dialog. Any
     * exception, from parsing or SQL, ends in lblMessage and the dialog is not shown.
     */
    private void InsertItemMaster() {
        try (Connection cn = DatabaseHelper.getSQLConnection(this)) {

            String sql;

            float dbPurchasePrice = 0;
            float dbWholeSalesPrice = 0;
            float dbSellingPrice = 0;
            // The label price is stored as the typed text, and as the selling price that the
            // search shows in this box. A picked row shows it in the locale's format, so a decimal
            // comma ("3,50") is read as a point.
            String LabelPrice = (txtVPrice.getText().toString().trim());
            String priceStr = ( txtVWprice.getText().toString()).trim();
            // A blank selling, wholesale or cost price is saved as 0. Non-numeric text throws
            // here, before any SQL runs, and the message goes to lblMessage.
            if (!LabelPrice.isEmpty()) {
                dbSellingPrice = Float.parseFloat(LabelPrice.replace(',', '.'));
            }
            if (!priceStr.isEmpty()) {
                // Wholesale and cost are parsed without comma replacement, so "2,5" here throws
                // NumberFormatException and the Save stops before any SQL.
                dbWholeSalesPrice = Float.parseFloat(priceStr);
            }

            priceStr = (txtCPrice.getText().toString()).trim();
            if (!priceStr.isEmpty()) {
                dbPurchasePrice = Float.parseFloat(priceStr);
            }
            String stBarcode = txtVBarcode.getText().toString().trim();
            String stItemDescription1 =txtVName.getText().toString().trim();
            String stUOM1 =stSelectedUnit;
            if (selectedItemCode != 0) {

                sql = "UPDATE MastItem SET " +
                        "stItemDescription1=?,stBarcodeLabelPrice=?," +
                        "dbPurchasePrice=?,dbWholeSalesPrice=?," +
                        "[stUOM1]=?,stBarCode=?,olPhoto=?,dbSellingPrice=? " +
                        "WHERE lnCommonSerialNo=?";
                try (PreparedStatement ps = cn.prepareStatement(sql)) {

                    ps.setString(1, stItemDescription1);
                    // stBarcodeLabelPrice receives the trimmed text, such as "3,50", while
                    // dbSellingPrice gets the parsed 3.5.
                    ps.setString(2, LabelPrice);
                    ps.setFloat(3, dbPurchasePrice);
                    ps.setFloat(4, dbWholeSalesPrice);
                    ps.setString(5, stUOM1);
                    ps.setString(6, stBarcode);

                    if (olPhoto != null)
                        ps.setBytes(7, olPhoto);
                    else
                        ps.setNull(7, java.sql.Types.VARBINARY);

                    ps.setFloat(8, dbSellingPrice);
                    ps.setLong(9, selectedItemCode);

                    ps.executeUpdate();
                    // Reset only after executeUpdate succeeds; if it throws, the code is kept and
                    // the next Save tries the same update again.
                    selectedItemCode = 0;
                }

            } else {
                // The serial is reserved on its own connection before the insert, so a failed
                // insert still uses up that number. The code goes back to zero then, so the next
                // Save inserts again instead of updating a row that was never written.
                selectedItemCode = GetItemCode();
                // The serial is stored three ways: as the numeric key and as text in both
                // item-code columns, so 1057 becomes "1057".
                String stselectedItemCode=Long.toString(selectedItemCode);
                sql = "INSERT INTO MastItem (lnCommonSerialNo,stItemCode1,stItemCode,stItemDescription1," +
                        "dbPurchasePrice,stBarcodeLabelPrice,dbWholeSalesPrice,stUOM1,stCategory,stUserID,stBarCode," +
                        "olPhoto,dbSellingPrice) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                try (PreparedStatement ps = cn.prepareStatement(sql)) {

                    ps.setLong(1, selectedItemCode);
                    ps.setString(2, stselectedItemCode);
                    ps.setString(3, stselectedItemCode);
                    ps.setString(4, stItemDescription1);
                    ps.setFloat(5, dbPurchasePrice);
                    ps.setString(6, LabelPrice);
                    ps.setFloat(7, dbWholeSalesPrice);
                    ps.setString(8, stUOM1);
                    // New rows get a fixed category and user ID that do not come from the form.
                    ps.setString(9, "Not Defined");
                    ps.setString(10, "admin");
                    ps.setString(11, stBarcode);

                    if (olPhoto != null)
                        ps.setBytes(12, olPhoto);
                    else
                        ps.setNull(12, java.sql.Types.VARBINARY);
                    ps.setFloat(13, dbSellingPrice);
                    ps.executeUpdate();
                } catch (SQLException e) {
                    selectedItemCode = 0;
                    throw e;
                }
            }
            // ask of Same Item Or New
            showExitConfirmationDialog();

        } catch (Exception e) {
            lblMessage.setText("Saved Not successfully: " + e.getMessage());
        }
    }

    /**
     * Loads up to 100 MastItem rows whose description contains the search text, or whose item code
     * or barcode equals it exactly, and replaces the item spinner's adapter with them. SQL errors
     * go to lblMessage.
     */
    public void SearchItem() {
        try (Connection cn = DatabaseHelper.getSQLConnection(this)) {
            String value = txtVSearchItem.getText().toString().trim();

            // The value is trimmed, so a box holding only spaces counts as empty.
            if (value.equals("")) {
                // Clear spinner if no input
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<>());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cboItem.setAdapter(adapter);
                return;
            }

            // The label column joins serial and description, so 42 and "Soap" give "42 - Soap".
            // Under default SQL Server settings a NULL description makes this whole value NULL,
            // which the selection listener allows for.
            String stSQL =  "SELECT TOP 100 lnCommonSerialNo AS id, CAST(lnCommonSerialNo AS VARCHAR(20)) + ' - ' + " +
                    "stItemDescription1 AS stItemDescription, dbSellingPrice AS Price, " +
                    "[stDepartment] as Department, dbCurrent as Stock,[dbWholeSalesPrice] " +
                    ",[stBarCode],dbPurchasePrice,olPhoto " +
                    "FROM MastItem " +
                    "WHERE stItemDescription1 LIKE ? OR [stItemCode] = ? " +
                    "OR [stBarCode] = ? "+
                    "ORDER BY stItemDescription1 ASC";

            PreparedStatement stmt = cn.prepareStatement(stSQL);
            // The text is bound as a parameter, but % and _ typed by the user still act as LIKE
            // wildcards inside it.
            stmt.setString(1, "%" + value + "%");
            stmt.setString(2, value);
            stmt.setString(3, value);

            ResultSet rs = stmt.executeQuery();
            List<item.Item> itemList = new ArrayList<>();

            while (rs.next()) {
                int id = rs.getInt("id");
                String description = rs.getString("stItemDescription");
                float Price = rs.getFloat("Price");
                float Stock = rs.getFloat("Stock");
                String Barcode = rs.getString("stBarCode");
                float WPrice = rs.getFloat("dbWholeSalesPrice");
                float CostPrice = rs.getFloat("dbPurchasePrice");
                byte[] photo = rs.getBytes("olPhoto");

                // Create item and add to list
                itemList.add(new  item.Item(id, description, Price, Stock,Barcode,WPrice,CostPrice,photo));
            }

            // Fill spinner
            ArrayAdapter<item.Item> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, itemList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // A new adapter discards the old selection; when the list is not empty the spinner
            // selects its first row and fills the form through the selection listener.
            cboItem.setAdapter(adapter);

        } catch (SQLException e) {
            lblMessage.setText("Item search error: " + e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Works like SearchItem but matches stBarCode exactly against the barcode box, and its
     * description column has no serial prefix. Errors are only printed, not shown.
     */
    public void SearchItemBarcode() {
        try (Connection cn = DatabaseHelper.getSQLConnection(this)) {
            String value = txtVBarcode.getText().toString().trim();
            if (value.equals("")) {
                // Clear spinner if no input
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<>());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cboItem.setAdapter(adapter);
                return;
            }

            String stSQL =  "SELECT TOP 100 lnCommonSerialNo AS id,stItemDescription1 AS stItemDescription, dbSellingPrice AS Price, " +
                    "[stDepartment] as Department, dbCurrent as Stock,[dbWholeSalesPrice] " +
                    ",[stBarCode],dbPurchasePrice,olPhoto " +
                    "FROM MastItem " +
                    "WHERE [stBarCode] = ? "+
                    "ORDER BY stItemDescription1 ASC";
            PreparedStatement stmt = cn.prepareStatement(stSQL);
            stmt.setString(1,value);
            ResultSet rs = stmt.executeQuery();
            List<item.Item> itemList = new ArrayList<>();
            while (rs.next()) {
                int id = rs.getInt("id");
                String description = rs.getString("stItemDescription");
                float Price = rs.getFloat("Price");
                float Stock = rs.getFloat("Stock");
                String Barcode = rs.getString("stBarCode");
                float WPrice = rs.getFloat("dbWholeSalesPrice");
                float CostPrice = rs.getFloat("dbPurchasePrice");
                byte[] photo = rs.getBytes("olPhoto");

                // Create item and add to list
                itemList.add(new item.Item(id, description, Price, Stock,Barcode,WPrice,CostPrice,photo));
            }

            // Fill spinner
            ArrayAdapter<item.Item> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, itemList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cboItem.setAdapter(adapter);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Increments the counter in SerialNo and returns the new value, so 1056 becomes 1057 and 1057
     * is returned. It uses its own connection with auto-commit off and commits only after the
     * read.
     */
    private long GetItemCode() throws SQLException {
        try (Connection cn = DatabaseHelper.getSQLConnection(this);
             Statement st = cn.createStatement()) {

            // Reserve the next item serial number. The increment and the read are one
            // transaction, so another device's increment waits until this number is read.
            cn.setAutoCommit(false);
            st.executeUpdate("UPDATE SerialNo SET [MastItem] = [MastItem] + 1");

            ResultSet rs = st.executeQuery("SELECT TOP 1 [MastItem] FROM SerialNo");
            // If SerialNo has no row, next() is false and getLong throws SQLException, which
            // InsertItemMaster reports before any insert runs.
            rs.next();

            long code = rs.getLong(1);
            cn.commit();
            return code;
        }
    }
    /**
     * Resets the form to blank text and zero prices and drops the photo, leaving selectedItemCode
     * and stSelectedUnit as they are. Clearing the search box also fires SearchItem, which empties
     * the item spinner.
     */
    private void clearScreen() {
        txtVSearchItem.setText("");        // Clear search box
        txtVName.setText("");              // Clear name field
        txtVPrice.setText("0");            // Reset price to 0
        txtVWprice.setText("0");
        txtVBarcode.setText("");
        txtCPrice.setText("0");
        lblVStock.setText("0");            // Reset stock display
        lblMessage.setText("Type New Item"); // Reset message
        imgProduct.setImageDrawable(null); // Clear image
        olPhoto = null;                    // Clear photo array

    }
    /**
     * On API 30 and above the status and navigation bars are hidden through
     * WindowInsetsController, and a swipe shows them briefly. Older versions use the
     * immersive-sticky flags for the same effect.
     */
    private void hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                controller.hide(WindowInsets.Type.statusBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
    }

    /**
     * Returning from the camera, gallery or scanner, or closing a dialog, gives the window focus
     * back, and the bars are hidden again each time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }
}
