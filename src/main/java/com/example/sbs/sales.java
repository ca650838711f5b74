/*
 * Runs a sales screen that finds items and customer accounts in a SQL database, prices the chosen
 * item by the account's price scheme, and saves each sale line. Typing in a search box, or a
 * barcode scan, refills the item or account spinner. Picking an item, account, scheme or open cart
 * updates shared fields such as selectedItem, selectedPriceScheme and TempDocNo, then rereads the
 * item's price. Three text watchers keep price, discount and net price in step, and each price
 * change recomputes the line total. Saving adds to the open cart's document or reserves a new one,
 * then writes a master row and a detail row.
 */
package com.example.sbs;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.example.sbs.databinding.ActivityAdjustmentBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class sales extends AppCompatActivity {

    private ActivityAdjustmentBinding binding;
    private EditText txtNetPrice, txtDiscount, txtQty, txtSearchAccounts, txtSearchItem;
    private Spinner cboItemList, cboAccountList, cboCarts, cboPriceSystem;
    private TextView lblItemName, lblPrice, lblTotal, lblMessage, lblStock;
    private TextInputLayout priceLayout;
    private MaterialButton btnScan;
    /**
     * The item picked in the item spinner, or null after clearing. refreshSelectedItemPrice
     * overwrites its price with the price for the current scheme, and applySelectedPrice copies
     * that price into the price fields.
     */
    private Item selectedItem;

    private String userName, deviceId;
    /**
     * Registered while the activity object is built, because the result API needs registration
     * before the activity starts. A null result means the scan was cancelled. Otherwise the
     * scanned text goes into the item search box, whose watcher runs SearchItem, and that search
     * also matches the exact barcode.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher =
            registerForActivityResult(new ScanContract(), result -> {
                if (result.getContents() == null) {
                    Toast.makeText(this, "Scan cancelled", Toast.LENGTH_SHORT).show();
                } else {
                    txtSearchItem.setText(result.getContents());
                }
            });
    /**
     * Item key used in queries and saves; 0 means no item is chosen, which saveTransaction
     * rejects.
     */
    private int selectedItemCode = 0;
    /**
     * Net unit price of the line, written to both the selling and the sold price columns of the
     * detail row.
     */
    private float itemPrice = 0f;
    private float quantity = 0f;
    /**
     * Quantity times the displayed net price; it is stored on the detail row and added to the
     * master total.
     */
    private float itemTotal = 0f;
    private float costprice=0f;
    /**
     * Empty means no account is chosen; saveTransaction then falls back to the cash account code.
     */
    private String selectedAccountCode = "";
    private String selectedAccountName = "";
    /**
     * One of "0" to "3", equal to the price system spinner position; "0" is retail.
     */
    private String selectedPriceScheme = "0";
    /**
     * Set while code writes the price fields, so the price watchers skip those writes instead of
     * setting each other off.
     */
    private boolean updatingPriceFields = false;

    /**
     * Set once in initDefaults, so every row saved while this screen stays open carries the same
     * date.
     */
    private Date currentDate;
    /**
     * Document number for the current save: TempDocNo when a cart is open, otherwise a newly
     * reserved number.
     */
    private long docNo = 0;
    /**
     * Document of the open cart picked in cboCarts; 0 means none, and the next save then creates a
     * new master row.
     */
    private long TempDocNo=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_deoped3);


        // initViews must run before initDefaults, because clearScreen inside it writes to the
        // views. The quantity and price watchers from initListeners are not attached yet, so those
        // first writes do not run them.
        initViews();
        initDefaults();
        initListeners();
        // Clears the item fields again, this time with every listener attached, then reloads the
        // open cart list.
        clearItemFields();
        FillCarts();
    }

    private void initViews() {

        txtNetPrice = findViewById(R.id.txtNetPrice);
        cboItemList = findViewById(R.id.cboItem);
        cboAccountList = findViewById(R.id.cboAccountList);
        cboCarts = findViewById(R.id.cboCarts);
        cboPriceSystem = findViewById(R.id.cboPriceSystem);
        txtDiscount=findViewById(R.id.txtDiscount);
        txtSearchItem=findViewById(R.id.txtSearchItem);
        txtSearchAccounts=findViewById(R.id.txtSearchAccounts);
        txtQty = findViewById(R.id.txtQty);
        lblItemName = findViewById(R.id.lblName);
        lblPrice = findViewById(R.id.lblPrice);
        lblTotal = findViewById(R.id.lblTotal);
        lblMessage = findViewById(R.id.lblMessage);
        lblStock = findViewById(R.id.lblStock);
        priceLayout = findViewById(R.id.lblPriceLayout);
        btnScan = findViewById(R.id.btnScan);

        findViewById(R.id.cmdSave).setOnClickListener(v -> saveTransaction());
        findViewById(R.id.cmdNewSales).setOnClickListener(v -> clearScreen());
        findViewById(R.id.cmdList).setOnClickListener(v -> InvoiceitemList());
        findViewById(R.id.cmdRefresh).setOnClickListener(v-> FillCarts());
        findViewById(R.id.cmdCloseSales).setOnClickListener(v -> showExitConfirmationDialog());
        btnScan.setOnClickListener(v -> startBarcodeScan());

        // Order matters: the spinner position is the scheme code, so index 0 is retail and 1 to 3
        // select the wholesale columns in getPriceColumnForScheme.
        String[] priceSystems = new String[]{
                "Retail Price",
                "Whole Sales Price 1",
                "Whole Sales Price 2",
                "Whole Sales Price 3"
        };
        ArrayAdapter<String> priceSystemAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, priceSystems);
        priceSystemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cboPriceSystem.setAdapter(priceSystemAdapter);

        // Each keystroke runs a new database query and replaces the item spinner's adapter with
        // the results.
        txtSearchItem.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c){}
            public void onTextChanged(CharSequence s, int a, int b, int c){
                SearchItem();
            }
            public void afterTextChanged(Editable s){}
        });

        txtSearchAccounts.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int a, int b, int c){}
            public void onTextChanged(CharSequence s, int a, int b, int c){
                SearchAccounts();
            }
            public void afterTextChanged(Editable s){}
        });

        // Selecting all text on focus or touch lets a typed quantity replace the old one. The
        // touch listener returns false, so the field still handles the touch itself.
        txtQty.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                txtQty.selectAll();
            }
        });
        txtQty.setOnTouchListener((v, event) -> {
            txtQty.selectAll();
            return false;
        });

    }

    /**
     * Reads the user name passed under "username" and the device's ANDROID_ID, then clears the
     * screen.
     */
    private void initDefaults() {
        userName = getIntent().getStringExtra("username");
        deviceId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID
        );

        currentDate = new Date(System.currentTimeMillis());
        clearScreen();
    }

    /**
     * Opens the scanner in a locked portrait orientation with a beep; the result comes back
     * through barcodeLauncher.
     */
    private void startBarcodeScan() {
        ScanOptions options = new ScanOptions();
        options.setOrientationLocked(true);
        options.setPrompt("Scan barcode");
        options.setBeepEnabled(true);
        options.setCaptureActivity(PortraitCaptureActivity.class);
        barcodeLauncher.launch(options);
    }

    private void initListeners() {

        // An empty or unreadable quantity becomes 0, which saveTransaction rejects. The total is
        // recomputed on each change.
        txtQty.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                quantity = parseFloatAmount(s.toString());
                updateItemTotal();
            }
            public void beforeTextChanged(CharSequence c, int a, int b, int d){}
            public void onTextChanged(CharSequence c, int a, int b, int d){}
        });

        // clearItemFields writes lblPrice outside the guard, which runs this watcher's PRICE
        // branch. The writes in applySelectedPrice and in the NET_PRICE branch happen under the
        // guard, so the watcher skips them.
        lblPrice.addTextChangedListener(priceCalculationWatcher(PriceField.PRICE));
        txtDiscount.addTextChangedListener(priceCalculationWatcher(PriceField.DISCOUNT));
        txtNetPrice.addTextChangedListener(priceCalculationWatcher(PriceField.NET_PRICE));

        // Copies the item's key, cost price and stock into the screen and shows its name, then
        // rereads its price for the current scheme from the database.
        cboItemList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                Item item = (Item) p.getItemAtPosition(pos);
                selectedItem = item;
                selectedItemCode = item.code;
                costprice=item.cprice;
                lblItemName.setText(item.name);
                lblStock.setText(String.valueOf(item.stock));
                refreshSelectedItemPrice();
            }
            public void onNothingSelected(AdapterView<?> p){}
        });

        // Runs when the user picks a price system, or when selectCustomerPriceSystem moves the
        // spinner; the position becomes the scheme code.
        cboPriceSystem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPriceScheme = String.valueOf(position);
                refreshSelectedItemPrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Takes the scheme straight from the search result, so no extra query runs. The account
        // name goes into the name label, then selectCustomerPriceSystem reprices any selected
        // item.
        cboAccountList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                Accounts acc =
                        (Accounts) p.getItemAtPosition(pos);

                selectedAccountCode = acc.stCode;
                selectedAccountName = acc.stName;
                selectedPriceScheme = normalizePriceScheme(acc.priceScheme);
                lblItemName.setText(selectedAccountName);
                selectCustomerPriceSystem();
            }
            public void onNothingSelected(AdapterView<?> p){}
        });

        // Picking an open cart makes later saves add to that document, and loads the cart
        // account's price scheme from the ledger table.
        cboCarts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cart ct=(Cart)parent.getItemAtPosition(position);
                TempDocNo=ct.vlnDocNo;
                selectedAccountCode=ct.vstAccountCode;
                loadPriceSchemeForAccount(selectedAccountCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Builds one watcher for each price field. Each one reads the current value of all three
     * fields, then rewrites the others according to which field changed.
     */
    private TextWatcher priceCalculationWatcher(PriceField changedField) {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){}

            public void afterTextChanged(Editable s) {
                // The writes below fire the other watchers synchronously; this check makes those
                // calls return at once.
                if (updatingPriceFields) {
                    return;
                }

                updatingPriceFields = true;
                // The finally block clears the guard even if a write throws, so later user edits
                // are still handled.
                try {
                    double price = parseAmount(lblPrice.getText().toString());
                    double discount = parseAmount(txtDiscount.getText().toString());
                    double netPrice = parseAmount(txtNetPrice.getText().toString());

                    switch (changedField) {
                        // A new list price resets the discount and sets the net price equal to it:
                        // a price of 200 gives discount 0 and net price 200.00.
                        case PRICE:
                            itemPrice = (float) price;
                            txtDiscount.setText("0");
                            txtNetPrice.setText(formatAmount(price));
                            updateItemTotal();
                            break;

                        // The discount is a percentage of the price. A price of 200 with discount
                        // 10 gives 200 - 20 = 180.00.
                        case DISCOUNT:
                            netPrice = price - (price * discount / 100.0);
                            txtNetPrice.setText(formatAmount(netPrice));
                            itemPrice = (float) netPrice;
                            updateItemTotal();
                            break;

                        // Works back from a typed net price. Price 200 and net 150 give a discount
                        // of 50 * 100 / 200 = 25.00. Net 250 raises the price to 250.00 with
                        // discount 0. A zero price gives discount 0 instead of dividing.
                        case NET_PRICE:
                            if (netPrice < price) {
                                double discountAmount = price - netPrice;
                                double calculatedDiscount = price != 0 ? (discountAmount * 100.0 / price) : 0;
                                txtDiscount.setText(formatAmount(calculatedDiscount));
                            } else if (netPrice > price) {
                                lblPrice.setText(formatAmount(netPrice));
                                txtDiscount.setText("0");
                            } else {
                                txtDiscount.setText("0");
                            }

                            // In every branch the typed net price becomes the unit price.
                            itemPrice = (float) netPrice;
                            updateItemTotal();
                            break;
                    }
                } finally {
                    updatingPriceFields = false;
                }
            }
        };
    }

    /**
     * Empty, blank or unparseable text reads as 0, so a half-typed value never throws.
     */
    private double parseAmount(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Same fallback to 0 as parseAmount, but returns a float for the quantity and total fields.
     */
    private float parseFloatAmount(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException ex) {
            return 0f;
        }
    }

    /**
     * Locale.US forces a dot as the decimal separator, so parseAmount can read the text back; 180
     * becomes "180.00" and 1.5 becomes "1.50".
     */
    private String formatAmount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * The local itemPrice comes from the net price shown in txtNetPrice, not from the field, so
     * the total follows what is displayed: quantity 3 at 180.00 gives 540.00.
     */
    private void updateItemTotal() {
        float itemPrice = parseFloatAmount(txtNetPrice.getText().toString());
        itemTotal = quantity * itemPrice;
        lblTotal.setText(formatAmount(itemTotal));
    }

    /**
     * Anything other than "1", "2" or "3", including null or blank values from the database,
     * becomes "0" (retail). Every later switch on the scheme therefore sees one of four values.
     */
    private String normalizePriceScheme(String priceScheme) {
        if ("1".equals(priceScheme) || "2".equals(priceScheme) || "3".equals(priceScheme)) {
            return priceScheme;
        }
        return "0";
    }

    /**
     * Sets the price hint from the scheme even when no item is chosen. With an item, it copies the
     * item's stored price into the price and net price fields with discount 0, then recomputes the
     * total.
     */
    private void applySelectedPrice() {
        String priceSystemName;
        switch (selectedPriceScheme) {
            case "1":
                priceSystemName = "Whole Sales 1";
                break;
            case "2":
                priceSystemName = "Whole Sales 2";
                break;
            case "3":
                priceSystemName = "Whole Sales 3";
                break;
            default:
                priceSystemName = "Retail";
                break;
        }

        priceLayout.setHint(priceSystemName + " Price");

        if (selectedItem == null) return;

        itemPrice = selectedItem.price;

        // The guard stops these three writes from running the PRICE, DISCOUNT and NET_PRICE
        // branches.
        updatingPriceFields = true;
        try {
            lblPrice.setText(formatAmount(itemPrice));
            txtDiscount.setText("0");
            txtNetPrice.setText(formatAmount(itemPrice));
        } finally {
            updatingPriceFields = false;
        }
        updateItemTotal();
    }

    /**
     * Resets the scheme to retail first, so a blank code, a missing ledger row or a database error
     * all leave retail in place.
     */
    private void loadPriceSchemeForAccount(String accountCode) {
        selectedPriceScheme = "0";

        if (accountCode == null || accountCode.trim().isEmpty()) {
            // A blank code skips both the query and the spinner update, and just reprices at
            // retail.
            applySelectedPrice();
            return;
        }

        String sql = "SELECT TOP 1 stPriceScheme FROM tblMasterLedgers WHERE stCode=?";

        try (Connection cn = DatabaseHelper.getSQLConnection(this);
             PreparedStatement ps = cn.prepareStatement(sql)) {
            ps.setString(1, accountCode);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    selectedPriceScheme = normalizePriceScheme(rs.getString("stPriceScheme"));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Moves the spinner to the loaded scheme, which in turn rereads the item's price.
        selectCustomerPriceSystem();
    }

    /**
     * Setting a spinner to the position it already holds does not call onItemSelected. So when the
     * index already matches, this calls refreshSelectedItemPrice directly; otherwise setSelection
     * fires the price system listener, which does it.
     */
    private void selectCustomerPriceSystem() {
        int priceIndex = 0;
        try {
            priceIndex = Integer.parseInt(normalizePriceScheme(selectedPriceScheme));
        } catch (NumberFormatException ignored) {
            priceIndex = 0;
        }

        if (cboPriceSystem.getSelectedItemPosition() == priceIndex) {
            refreshSelectedItemPrice();
        } else {
            cboPriceSystem.setSelection(priceIndex);
        }
    }

    /**
     * Returns one of four fixed column names. This text is pasted into the SQL, so only these four
     * values ever reach the query.
     */
    private String getPriceColumnForScheme() {
        switch (normalizePriceScheme(selectedPriceScheme)) {
            case "1":
                return "MastItem.dbWholeSalesPrice";
            case "2":
                return "MastItem.dbVIPPrice";
            case "3":
                return "MastItem.dbMinWholeSalesPrice";
            default:
                return "MastItem.dbSellingPrice";
        }
    }

    /**
     * With no item chosen there is nothing to look up, so only the hint is refreshed.
     */
    private void refreshSelectedItemPrice() {
        if (selectedItem == null || selectedItemCode == 0) {
            applySelectedPrice();
            return;
        }

        // COALESCE turns a null price in the chosen column into 0. The alias dbSellingPrice lets
        // the read below use one name for every scheme.
        String sql = "SELECT COALESCE(" + getPriceColumnForScheme() + ", 0) AS dbSellingPrice FROM MastItem WHERE lnCommonSerialNo=?";

        try (Connection cn = DatabaseHelper.getSQLConnection(this);
             PreparedStatement ps = cn.prepareStatement(sql)) {
            ps.setInt(1, selectedItemCode);
            try (ResultSet rs = ps.executeQuery()) {
                // If no row matches, the item keeps the price it already had.
                if (rs.next()) {
                    selectedItem.price = rs.getFloat("dbSellingPrice");
                }
            }
        } catch (SQLException e) {
            // On error the message is shown, but applySelectedPrice still runs with the last known
            // price.
            lblMessage.setText("Price error: " + e.getMessage());
        }

        applySelectedPrice();
    }

    /**
     * Opens the invoice list for the open cart's document and account; TempDocNo is 0 when no cart
     * is open.
     */
    private void InvoiceitemList(){
        Intent i = new Intent(this, invoicelist.class);
        i.putExtra("lnDocNo",TempDocNo);
        i.putExtra("AccountCode",selectedAccountCode);
        startActivity(i);

    }

    /**
     * Checks the item first, then the account, then the quantity. An empty account becomes the
     * cash account code, but the account name stays empty until insertMaster fills it in.
     */
    private void saveTransaction() {

        if (selectedItemCode == 0) {
            lblMessage.setText("Select an item");
            return;
        }
        if(selectedAccountCode.isEmpty()){
            selectedAccountCode="CASH001000";
        }

        // A zero or negative quantity stops the save, and so does unparseable text, since it reads
        // as 0.
        if (quantity <= 0) {
            lblMessage.setText("Enter quantity");
            return;
        }

        // generateDocumentNo, InvoiceNo and GetLastSerialNo each open their own connection; only
        // the two inserts use cn.
        try (Connection cn = DatabaseHelper.getSQLConnection(this)) {
            // Append to the open cart's document, or start a new one
            if(TempDocNo!=0) {
                docNo=TempDocNo;
            }
            else{
                docNo=generateDocumentNo();
            }

            // Insert Master
            insertMaster(cn);

            // Insert Item
            insertItem(cn);


            lblMessage.setText("Saved successfully");
            // Only the item fields are cleared, so the account code stays set for the next line.
            // FillCarts reloads the open cart list, so a newly created document can appear there.
            clearItemFields();
            FillCarts();

        } catch (Exception e) {
            // Any exception, not only SQLException, ends up as the message text.
            lblMessage.setText(e.getMessage());
        }
    }

    /**
     * With an open cart, the line total is added to that document's running total; otherwise a new
     * master row is created.
     */
    private void insertMaster(Connection cn) throws SQLException {
        if(TempDocNo!=0){
            String sql="UPDATE tblTTMaster SET dbTotal=dbTotal+? where lnDOCNo=?";
            try (PreparedStatement ps = cn.prepareStatement(sql)) {

                ps.setFloat(1, itemTotal);
                ps.setLong(2, TempDocNo);

                ps.executeUpdate();
            }
        }
        else {
            // An empty name gets a default label; saveTransaction has already defaulted the
            // account code.
            if ("".equals(selectedAccountName)) {
                selectedAccountName = "Cash Account";
            }
            // The invoice counter is reserved only for a new document; a counter value of 57 gives
            // "INV57".
            String stInvoiceNo = "INV" + String.valueOf(InvoiceNo());
            String sql =
                    "INSERT INTO tblTTMaster " +
                            "([lnDOCNo],[stCode],[stLedgerName],[dbTotal],[daDate],[stMachineID],[stEntryOrigin],[stType],[stSupplierInvoiceNo],[stType2],[stCasCheMix],[stSMSsent],[byPost])" +
                            "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

            try (PreparedStatement ps = cn.prepareStatement(sql)) {

                ps.setLong(1, docNo);
                ps.setString(2, selectedAccountCode);
                ps.setString(3, selectedAccountName);
                // The first line's total is the document's starting total; later lines add to it
                // through the UPDATE branch.
                ps.setFloat(4, itemTotal);
                ps.setDate(5, currentDate);
                // byPost "0" and stSMSsent "0", together with stType "PSales" and stType2 "TAB",
                // match the filter in FillCarts, so the new document is listed as an open cart.
                ps.setString(6, "TAB");
                ps.setString(7, "MAIN");
                ps.setString(8, "PSales");
                ps.setString(9, stInvoiceNo);
                ps.setString(10, "TAB");
                ps.setString(11, "CA");
                ps.setString(12, "0");
                ps.setString(13, "0");


                ps.executeUpdate();
            }
        }
    }

    /**
     * Writes one detail row for the current line under docNo, so saveTransaction must set docNo
     * first.
     */
    private void insertItem(Connection cn) throws SQLException {
        // The name label may show the account picked after the item, so the description comes
        // from the picked item itself.
        String stItemName=selectedItem.name == null ? "" : selectedItem.name.trim();
        int intSerialNo=GetLastSerialNo(docNo);
        String sql =
                "INSERT INTO tblTTItemDetails " +
                        "([lnDOCNo], [lnCommonSerialNo], [dbQuantity], [dbItemTotal], [daTdate],[stTType],[stItemDescription],[dbSellingPrice],[dbSoldPrice],[dbPurchasePrice],[inItemNo]) " +
                        "VALUES (?,?,?,?,?,?,?,?,?,?,?)";



        try (PreparedStatement ps = cn.prepareStatement(sql)) {

            ps.setLong(1, docNo);
            ps.setInt(2, selectedItemCode);
            ps.setFloat(3, quantity);
            ps.setFloat(4, itemTotal);
            ps.setDate(5, currentDate);
            ps.setString(6, "PSales");
            ps.setString(7,stItemName);
            // The net price fills both price columns; the cost price comes from the item search
            // row.
            ps.setFloat(8, itemPrice);
            ps.setFloat(9, itemPrice);
            ps.setFloat(10,costprice);
            ps.setFloat(11, intSerialNo);

            ps.executeUpdate();
        }
    }

    /**
     * Increments the Grn counter and then reads it, so the returned value is the number just
     * reserved. Expects SerialNo to hold a row. Both run in one transaction, so another device's
     * increment waits until this number is read.
     */
    private long generateDocumentNo() throws SQLException {

        try (Connection cn = DatabaseHelper.getSQLConnection(this);
             Statement st = cn.createStatement()) {

            cn.setAutoCommit(false);
            st.executeUpdate(
                    "UPDATE SerialNo SET Grn = Grn + 1");

            ResultSet rs = st.executeQuery(
                    "SELECT TOP 1 Grn FROM SerialNo");

            rs.next();
            long no = rs.getLong(1);
            cn.commit();
            return no;
        }
    }

    /**
     * Reads the highest PSales line number on this document plus one; when the document has no
     * rows it returns 1.
     */
    private int GetLastSerialNo(long docNo) throws SQLException {

        try (Connection cn = DatabaseHelper.getSQLConnection(this);
             Statement st = cn.createStatement()) {

            ResultSet rs = st.executeQuery(
                    "SELECT TOP 1 [inItemNo]+1 FROM [tblTTItemDetails] WHERE stTType='PSales' AND [lnDOCNo]=" + docNo + " ORDER BY inItemNo DESC");

            if (rs.next()) {
                return rs.getInt(1);
            }
        }
        return 1;
    }

    /**
     * Increments the lnNo1 counter and returns its new value; it is called only when a new
     * document is created.
     */
    private long InvoiceNo() throws SQLException {

        try (Connection cn = DatabaseHelper.getSQLConnection(this);
             Statement st = cn.createStatement()) {

            // One transaction, as in generateDocumentNo.
            cn.setAutoCommit(false);
            st.executeUpdate(
                    "UPDATE SerialNo SET [lnNo1] = [lnNo1] + 1");

            ResultSet rs = st.executeQuery(
                    "SELECT TOP 1 [lnNo1] FROM SerialNo");

            rs.next();
            long no = rs.getLong(1);
            cn.commit();
            return no;
        }
    }

    /**
     * Starts a new sale: clears the item, forgets the open cart and the account, then reloads the
     * open carts.
     */
    private void clearScreen() {
        clearItemFields();
        // With both document numbers at 0, the next save creates a new document unless a cart is
        // picked.
        docNo = 0;
        TempDocNo = 0;
        selectedAccountCode = "";
        selectedAccountName = "";
        lblMessage.setText("");
        clearItemFields();
        FillCarts();
    }

    /**
     * Resets the item inputs and state, but not the account or document fields. These writes run
     * outside the price guard, so once the listeners are attached each one fires its watcher.
     * Clearing the search boxes also empties both spinners through their search watchers.
     */
    private void clearItemFields() {
        txtQty.setText("");
        txtDiscount.setText("0.00");
        txtNetPrice.setText("0.00");
        lblItemName.setText("");
        lblPrice.setText("0.00");
        lblTotal.setText("0.00");
        lblStock.setText("0");
        txtSearchAccounts.setText("");
        txtSearchItem.setText("");

        // Code 0 and a null item together mean no item is chosen; refreshSelectedItemPrice and
        // saveTransaction check for this.
        selectedItemCode = 0;
        quantity = 0;
        itemPrice = 0;
        selectedItem = null;
        selectedPriceScheme = "0";
        // Puts the price system spinner back on retail to match the reset scheme.
        cboPriceSystem.setSelection(0);
        priceLayout.setHint("Price");
    }

    /**
     * Runs on every change of the item search text, including text set by a barcode scan.
     */
    public void SearchItem() {
        try (Connection cn = DatabaseHelper.getSQLConnection(this)) {
            String value = txtSearchItem.getText().toString().trim();
            // Blank search text shows an empty list instead of querying.
            if (value.equals("")) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(
                        this,
                        android.R.layout.simple_spinner_item,
                        new ArrayList<String>()
                );

                adapter.setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item);

                cboItemList.setAdapter(adapter);
                return;
            }


            // Matches a substring of the description, or the exact item code or barcode, returning
            // at most 100 rows sorted by description. The price is loaded as 0 because
            // refreshSelectedItemPrice reads it for the current scheme once an item is picked.
            String stSQL = "SELECT TOP 100 lnCommonSerialNo as id, stItemDescription1 as stItemDescription,CAST(0 AS FLOAT) AS dbSellingPrice,[stDepartment] as Department,dbCurrent as Stock,stBarCode,dbPurchasePrice FROM MastItem where stItemDescription1 like ? OR [stItemCode] = ? OR stBarCode=? order by stItemDescription1 asc";
            PreparedStatement stmt = cn.prepareStatement(stSQL);
            stmt.setString(1, "%" + value + "%");
            stmt.setString(2, value);
            stmt.setString(3, value);
            ResultSet rs = stmt.executeQuery();
            List<Item> itemList = new ArrayList<>();

            while (rs.next()) {
                int id = rs.getInt("id");
                String description = rs.getString("stItemDescription");
                float Price = rs.getFloat("dbSellingPrice");
                String Department = rs.getString("Department");
                float Stock = rs.getFloat("Stock");
                String Barcode = rs.getString("stBarCode");
                float CostPrice=rs.getFloat("dbPurchasePrice");

                // Stock and purchase price come from this row and are copied into the screen when
                // the item is picked.
                itemList.add(new Item(id, description,Price,Stock,Barcode,CostPrice));
            }

            ArrayAdapter<Item> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    itemList
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cboItemList.setAdapter(adapter);

        } catch (SQLException e) {
            lblMessage.setText("Item search error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * TOP 1 with ORDER BY lnDOCNo DESC lists at most one cart: the newest document matching these
     * flags.
     */
    public void FillCarts(){
        try (Connection cn = DatabaseHelper.getSQLConnection(this)) {
            String stSQL="SELECT TOP 1 [lnDOCNo],[byPost],[stSupplierInvoiceNo],[stType],[dbTotal],[stCode],[stLedgerName] FROM [tblTTMaster] where byPost=0 AND stSMSsent='0' AND [stType]='PSales' AND stType2='TAB' ORDER BY lnDOCNo DESC";
            PreparedStatement stmt=cn.prepareStatement(stSQL);
            ResultSet rs=stmt.executeQuery();
            List<Cart> arrCarts=new ArrayList<>();
            while (rs.next()){
                long id=rs.getLong("lnDOCNo");
                String invno=rs.getString("stSupplierInvoiceNo");
                float Balance=rs.getFloat("dbTotal");
                String stCode=rs.getString("stCode");
                // The cart keeps its account code, so picking it can load that account's price
                // scheme.
                arrCarts.add(new Cart(id,invno,stCode,Balance));
            }

            ArrayAdapter<Cart> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    arrCarts
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cboCarts.setAdapter(adapter);

        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Account row for the account spinner; toString returns the name, which is what the spinner
     * shows.
     */
    public class Accounts{
        private Long id;
        private String stName;
        private float dbvBalance;
        private String stCode;
        private String priceScheme;

       public Accounts(long id,String stName,float dbVBalance,String stCode,String priceScheme){
            this.id=id;
            this.stName=stName;
            this.stCode=stCode;
            this.dbvBalance=dbVBalance;
            this.priceScheme=priceScheme;
        }
        public String GetAccountName(){
           return  this.stName;
        }

        public String GetAccountCode(){return stCode;}

        public Long GetId(){
           return this.id;
        }

        public  Float GetAccountBalance(){
            return this.dbvBalance;
        }
        @Override
        public String toString(){
            return this.stName;
        }

    }

    /**
     * Runs on each change of the account search text; blank text empties the list instead of
     * querying.
     */
    public void SearchAccounts() {
        try (Connection cn = DatabaseHelper.getSQLConnection(this)) {
            String value = txtSearchAccounts.getText().toString().trim();
            if (value.equals("")) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(
                        this,
                        android.R.layout.simple_spinner_item,
                        new ArrayList<String>()
                );

                adapter.setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item);

                cboAccountList.setAdapter(adapter);
                return;
            }
            // Only debtor accounts and the fixed cash account code match, by a substring of the
            // description.
            String stSQL="SELECT inCode,[stCode],[stDescription],[dbBalance],[stType],stPriceScheme FROM [tblMasterLedgers] where stDescription like ? and (stType='Debtor' OR stCode='CASH001000') order by stDescription asc";
            PreparedStatement stmt=cn.prepareStatement(stSQL);
            stmt.setString(1,"%" + value +"%");
            ResultSet rs=stmt.executeQuery();
            List<Accounts> arrAccounts=new ArrayList<>();
            while (rs.next()){
                Long id=rs.getLong("inCode");
                String description=rs.getString("stDescription");
                float Balance=rs.getFloat("dbBalance");
                String stCode1=rs.getString("stCode");
                // The raw scheme may be null or any text; the account listener normalizes it.
                String priceScheme=rs.getString("stPriceScheme");

                arrAccounts.add(new Accounts(id,description,Balance,stCode1,priceScheme));
            }

            ArrayAdapter<Accounts> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    arrAccounts
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cboAccountList.setAdapter(adapter);

        }catch (SQLException e){
            lblMessage.setText("Account search error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * One open document for the cart spinner. toString shows the invoice number and the total, for
     * example "INV57_540.0", since Double.toString always prints at least one decimal.
     */
    public static class Cart{
        long vlnDocNo;
        String vstInvoiceNo;
        String vstAccountCode;
        Double vdbTotal;
        Cart(long docno,String invno,String account,double tot){
            this.vlnDocNo=docno;
            this.vstInvoiceNo=invno;
            this.vstAccountCode=account;
            this.vdbTotal=tot;
        }
        @Override public String toString(){
            return vstInvoiceNo + "_"+vdbTotal.toString();
        }

    }

    /**
     * An item search result. Its price starts at 0 from the search and is replaced by the scheme
     * price after selection; toString gives the name the spinner shows.
     */
    public static class Item {
        int code;
        String name;
        float price;
        float stock;
        String barcode;
        float cprice;

        Item(int c, String n,float p,float s,String bc,float cp) {
            code = c;
            name = n;
            price=p;
            stock=s;
            barcode=bc;
            cprice=cp;
        }
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Names the field whose text changed, so priceCalculationWatcher knows which of the other
     * fields to recompute.
     */
    private enum PriceField {
        PRICE,
        DISCOUNT,
        NET_PRICE
    }
    /**
     * Asks before closing. setCancelable(false) means back or an outside tap cannot dismiss the
     * dialog, so one of the two buttons must be chosen.
     */
    private void showExitConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Sales");
        builder.setMessage("Are you sure you want to exit?");
        builder.setCancelable(false);

        // YES button
        builder.setPositiveButton("Yes", (dialog, id) -> {
            finish(); // Close the activity
        });

        // NO button
        builder.setNegativeButton("No", (dialog, id) -> {
            dialog.dismiss(); // Just close the dialog
        });

        // Show the dialog
        AlertDialog alert = builder.create();
        alert.show();
    }
}
