/*
 * Lets the user find an item in the MastItem table and change its stock. Typing in the search
 * field, or scanning a barcode that is written into it, runs SearchItem on a background thread,
 * which fills the table with matching rows. Tapping a row stores its item code in stVItemcode, and
 * the spinner stores the chosen adjustment label in stSelectedType. The update button then runs
 * UpdateStock, which picks an UPDATE statement by that label and applies the number typed in
 * txtStock. Searches share searchCount so that only the newest one redraws the table.
 */
package com.example.sbs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.example.sbs.databinding.ActivityAdjustmentBinding;
import com.example.sbs.model.Product;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Adjustment extends AppCompatActivity {


    private ActivityAdjustmentBinding binding;
    private Button cmdScan,cmdUpdateStock,cmdEditBack;
    private TextView lblStock,lblItemCode;
    private EditText txtStock;
    private TableLayout tableLayout;
    /**
     * The four adjustment choices shown in the spinner; a spinner position indexes straight into
     * this list.
     */
    List<Product> productList;
    /**
     * stSelectedType holds the spinner label that UpdateStock compares against, stVItemcode the
     * code of the last tapped row, and stFinal a short keyword mapped from the label.
     */
    String stSelectedType,stVItemcode,stFinal;
    /** Counts searches; only the newest one may change the result table. */
    private final AtomicInteger searchCount = new AtomicInteger();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAdjustmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        lblItemCode = findViewById(R.id.lblItemCode);
        lblStock = findViewById(R.id.lblStock);
        cmdUpdateStock = findViewById(R.id.cmdUpdateStock);
        cmdScan = findViewById(R.id.cmdActiveScanner);
        cmdEditBack = findViewById(R.id.cmdEditBack);
        txtStock = findViewById(R.id.txtStock);
        tableLayout = binding.tabItemEdit;

        // A scan result is written into the search field, so it reaches SearchItem through the
        // same TextWatcher as typing.
        cmdScan.setOnClickListener(v -> startBarcodeScan());

        binding.txtEditSearchItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new search; trimming lets a code with stray spaces
                // still match the exact item code or barcode.
                SearchItem(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cmdUpdateStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateStock();
            }
        });

        cmdEditBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only the name strings matter: onItemSelected and UpdateStock compare against them, so
        // any change here must be made in all three places.
        productList = new ArrayList<>();
        productList.add(new Product(1, "Open stock entry"));
        productList.add(new Product(2, "Add [+]"));
        productList.add(new Product(3, "Deduct [-]"));
        productList.add(new Product(4, "Overwrite"));

        ArrayAdapter<Product> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, productList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerProducts.setAdapter(adapter);

        binding.spinnerProducts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid for productList because the adapter was built from this
                // same list.
                Product selectedProduct = productList.get(position);
                stSelectedType = selectedProduct.getName();

                if (stSelectedType.equals("Open stock entry")) {
                    stFinal = "OpenStock";
                } else if (stSelectedType.equals("Add [+]")) {
                    stFinal = "Add";
                } else if (stSelectedType.equals("Deduct [-]")) {
                    stFinal = "Deduct";
                } else if (stSelectedType.equals("Overwrite")) {
                    stFinal = "Overwrite";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                stSelectedType = "na";
            }
        });
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher =
            registerForActivityResult(new ScanContract(), result -> {
                // Null contents means the scanner closed without reading a code.
                if (result.getContents() != null) {
                    binding.txtEditSearchItem.setText(result.getContents());
                } else {
                    Toast.makeText(this, "Scan cancelled", Toast.LENGTH_SHORT).show();
                }
            });

    private void startBarcodeScan() {
        ScanOptions options = new ScanOptions();
        // The capture screen is fixed to portrait through PortraitCaptureActivity and the
        // orientation lock.
        options.setOrientationLocked(true);
        options.setPrompt("Scan barcode");
        options.setBeepEnabled(true);
        options.setCaptureActivity(PortraitCaptureActivity.class);
        barcodeLauncher.launch(options);
    }

    private void UpdateStock() {

        try (Connection cn = DatabaseHelper.getSQLConnection(this)) {

            String query = "";

            // Open stock entry and Add use the same statement: both add the entered value. With
            // dbCurrent at 10 and an entry of 3, Add gives 13, Deduct gives 7 and Overwrite gives
            // 3; nTotalPR moves by the same amount or is set to the same value.
            if (stSelectedType.equals("Open stock entry"))
            {
                query = "UPDATE [MastItem] SET dbCurrent=dbCurrent+?,nTotalPR=nTotalPR+?,[stWebUpdateStatus]=? where stItemCode=?";
            }
            else if (stSelectedType.equals("Add [+]"))
            {
                query = "UPDATE [MastItem] SET dbCurrent=dbCurrent+?,nTotalPR=nTotalPR+?,[stWebUpdateStatus]=? where stItemCode=?";
            }
            else if (stSelectedType.equals("Deduct [-]"))
            {
                query = "UPDATE [MastItem] SET dbCurrent=dbCurrent-?,nTotalPR=nTotalPR-?,[stWebUpdateStatus]=? where stItemCode=?";
            }
            else if (stSelectedType.equals("Overwrite"))
            {
                query = "UPDATE [MastItem] SET dbCurrent=?,nTotalPR=?,[stWebUpdateStatus]=? where stItemCode=?";
            }

             // Empty or non-numeric text throws NumberFormatException here, which the outer catch
             // shows in lblStock.
             double parsedValue = Double.parseDouble(txtStock.getText().toString());

            try (PreparedStatement ps = cn.prepareStatement(query)) {
                ps.setDouble(1, parsedValue);
                ps.setDouble(2, parsedValue);
                // Each successful adjustment also sets stWebUpdateStatus to "1" on the item row.
                ps.setString(3, "1");
                // stVItemcode is set only by tapping a result row in addRowToTable. Without it
                // no row matches, and that is reported instead of "Done...".
                ps.setString(4, stVItemcode);

                if (ps.executeUpdate() == 0) throw new SQLException("Select an item from the list");
                lblItemCode.setText("Done...");
            }

        } catch (Exception e) {
            // Parse, connection and SQL failures all end here; their message replaces the stock
            // label, and lblItemCode is left as it was.
            lblStock.setText(e.getMessage());
        }
    }

    /**
     * Runs off the UI thread, and every view change is posted through runOnUiThread. Matches are a
     * substring of the description, an exact item code or an exact barcode, capped at 100 rows and
     * sorted by description. A change posted by a search that a newer one has replaced is dropped.
     */
    private void SearchItem(String query) {
        // The number is taken on the UI thread before the worker starts, so it follows keystroke
        // order rather than the order in which threads finish.
        int search = searchCount.incrementAndGet();
        new Thread(() -> {
            try (Connection connection = DatabaseHelper.getSQLConnection(Adjustment.this)) {
                String sql = "SELECT TOP 100 stItemCode AS ItemCode," +
                        "stItemDescription1 AS ItemName, " +
                        "dbCurrent AS Qty, " +
                        "dbPurchasePrice AS Price " +
                        "FROM MastItem WHERE (stItemDescription1 LIKE ? " +
                        "OR stItemCode = ? OR stBarCode = ?) ORDER BY stItemDescription1 ASC";

                PreparedStatement ps = connection.prepareStatement(sql);
                // Only the description is wrapped in wildcards. For "ab", any description
                // containing "ab" matches, but the code and barcode must equal "ab". An empty
                // query becomes "%%", which matches every non-null description.
                ps.setString(1, "%" + query + "%");
                ps.setString(2, query);
                ps.setString(3, query);

                ResultSet resultSet = ps.executeQuery();

                // Posts from one thread run in order, so this clear runs before any row posted
                // below it.
                runOnUiThread(() -> { if (search == searchCount.get()) tableLayout.removeAllViews(); });

                while (resultSet.next()) {
                    // Each row's values go into fresh locals so that each posted lambda captures
                    // its own row.
                    String itemCode = resultSet.getString("ItemCode");
                    String name = resultSet.getString("ItemName");
                    int qty = resultSet.getInt("Qty");
                    double price = resultSet.getDouble("Price");

                    runOnUiThread(() -> { if (search == searchCount.get()) addRowToTable(itemCode, name, qty, price); });
                }
                resultSet.close();
                ps.close();
                connection.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Errors are shown whether or not a newer search has started.
                runOnUiThread(() -> lblStock.setText(e.getMessage()));
            }
        }).start();
    }

    private void addRowToTable(String itemCode, String name, int qty, double price) {
        TableRow row = new TableRow(this);

        TextView txtItemCode = new TextView(this);
        txtItemCode.setText(itemCode);
        txtItemCode.setPadding(8, 8, 8, 8);

        TextView txtItemName = new TextView(this);
        txtItemName.setText(name);
        txtItemName.setPadding(8, 8, 8, 8);

        TextView txtQty = new TextView(this);
        txtQty.setText(String.valueOf(qty));
        txtQty.setPadding(8, 8, 8, 8);

        TextView txtPrice = new TextView(this);
        // A price of 12.5 is shown as "12.50".
        txtPrice.setText(String.format("%.2f", price));
        txtPrice.setPadding(8, 8, 8, 8);

        row.addView(txtItemCode);
        row.addView(txtItemName);
        row.addView(txtQty);
        row.addView(txtPrice);

        // After a search this label shows the code of the last row added, while stVItemcode stays
        // unchanged until a row is tapped.
        lblItemCode.setText(itemCode);

        // The tap shows the row's stock and its code and name, and stores the code that
        // UpdateStock binds.
        row.setOnClickListener(v -> {
            lblStock.setText("Stock: "+ qty);
            stVItemcode = itemCode;
            lblItemCode.setText(itemCode+" "+name);

        });

        tableLayout.addView(row);
    }
}
