/*
 * Lists the line items of one sales document, identified by the doc number and table ID passed in
 * the intent. It also shows the table's stored total. FetchDataTask queries on a background thread
 * and posts each row to the UI thread, while GetTotal queries on the calling thread. Tapping a row
 * records its item code in lnSelectedItem, which the remove dialog then uses. Removing an item
 * deletes its detail rows, recomputes the sum into tblTTMaster and tblTables, clears every row
 * after the first child, and reloads. The print dialog sets the send flag on the table row for
 * this document.
 */
package com.example.sbs;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class OrderItemList2 extends AppCompatActivity {

    private TableLayout tableLayout;
    TextView lblDocNo,lblTotal;
    String stSelectedTable;
    /**
     * Item code of the last tapped row; it stays 0 until a row is tapped, and the remove dialog
     * uses whatever value is held here.
     */
    private long lnSelectedItem;
    /**
     * Falls back to 0 when the intent has no lnDocNo extra; every query below filters on this
     * value.
     */
    long vLocalDocNo = 0;
    String stTable;
    Button cmdPrintKOT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_item_list2);

        tableLayout = findViewById(R.id.tableLayout2);
        lblDocNo = findViewById(R.id.lblDocNo2);
        lblTotal = findViewById(R.id.lblTotal);

        vLocalDocNo = getIntent().getLongExtra("lnDocNo", 0);
        // Read under the key exactly as spelled here, so the starting intent must use the same
        // spelling or this is null.
        stSelectedTable = getIntent().getStringExtra("slectedtable");

        lblDocNo.setText("Selected Doc No: " + vLocalDocNo);

        cmdPrintKOT=findViewById(R.id.cmdPrintKOT);
        Button cmdDeletItemFromTTDetail=findViewById(R.id.cmdDeletItemFromTTDetail);

        // FetchDataTask returns at once and its rows arrive later, while GetTotal finishes before
        // onCreate continues.
        FetchDataTask();
        GetTotal();

        Button cmdBack=findViewById(R.id.cmdBackFromItemList);
        cmdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cmdPrintKOT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPrintConfirmationDialog();
            }
        });

        cmdDeletItemFromTTDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showItemRemovConfirmationDialog();
                // Runs as soon as the dialog opens, before the user answers; the real refresh
                // happens inside the Yes handler.
                tableLayout.refreshDrawableState();
            }

        });
    }

    private void showPrintConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Print KOT");
        builder.setMessage("Print KOT?");
        builder.setCancelable(false);

        // Sets the flag only on the tblTables row matching both the table ID and the doc number.
        // If no row matches, nothing changes and no error is raised; failures are reported in
        // lblTotal.
        builder.setPositiveButton("Yes", (dialog, id) -> {
            try (Connection connection = DatabaseHelper.getSQLConnection(this)) {

                // Mark the table's KOT as sent
                String stSQL1="update tblTables set [inSendKTO]=1  where stTableID=? AND [lnDocNo]="+vLocalDocNo;
                PreparedStatement st1 = connection.prepareStatement(stSQL1);
                st1.setString(1, stSelectedTable);
                st1.executeUpdate();

            } catch (Exception e) {
                e.printStackTrace();
                lblTotal.setText("KOT not sent: " + e.getMessage());
            }
        });

        builder.setNegativeButton("No", (dialog, id) -> dialog.dismiss());

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void FetchDataTask() {
        // The query runs off the UI thread; views are touched only through runOnUiThread.
        new Thread(() -> {
            try (Connection connection = DatabaseHelper.getSQLConnection(this)) {
                // The server computes each Total as quantity times price, for example 3 × 12.50 =
                // 37.50. Only rows of type Sales are listed.
                String query = "SELECT [lnCommonSerialNo] as ItemCode, [stItemDescription] as ItemName, [dbQuantity] as Qty, [dbSoldPrice] as Price, ([dbQuantity] * [dbSoldPrice]) AS Total FROM [tblTTItemDetails] " +
                        "where [stTType]='Sales' AND [lnDOCNo]="+vLocalDocNo;
                Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery(query);

                while (resultSet.next()) {
                    String itemCode = resultSet.getString("ItemCode");
                    String name = resultSet.getString("ItemName");
                    double qty = resultSet.getDouble("Qty");
                    double price = resultSet.getDouble("Price");
                    double total = resultSet.getDouble("Total");

                    // Each row overwrites lblDocNo with its item name, so after loading the label
                    // shows the last item's name instead of the doc number.
                    runOnUiThread(() -> lblDocNo.setText(name));

                    // The values are fresh locals on each pass, so every posted task adds its own
                    // row's data.
                    runOnUiThread(() -> addRowToTable(itemCode, name, qty, price, total));
                }

                resultSet.close();
                statement.close();
                connection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Builds one row of five cells: code, name, qty, price, total. Price and total are formatted
     * to two decimals in the default locale (37.5 shows as "37.50"), while qty uses String.valueOf
     * (3 shows as "3.0").
     */
    private void addRowToTable(String itemCode, String name, double qty, double price, double total) {
        TableRow row = new TableRow(this);

        TextView itemCodeView = new TextView(this);
        itemCodeView.setText(itemCode);
        itemCodeView.setPadding(8, 8, 8, 8);

        TextView nameView = new TextView(this);
        nameView.setText(name);
        nameView.setPadding(8, 8, 8, 8);

        TextView qtyView = new TextView(this);
        qtyView.setText(String.valueOf(qty));
        qtyView.setPadding(8, 8, 8, 8);

        TextView priceView = new TextView(this);
        priceView.setText(String.format("%.2f", price));
        priceView.setPadding(8, 8, 8, 8);

        TextView totalView = new TextView(this);
        totalView.setText(String.format("%.2f", total));
        totalView.setPadding(8, 8, 8, 8);

        row.addView(itemCodeView);
        row.addView(nameView);
        row.addView(qtyView);
        row.addView(priceView);
        row.addView(totalView);

        row.setOnClickListener(v -> {
            // Converts the code through Utilities.ConToLong, so the remove dialog works on a long
            // rather than the displayed text.
            lnSelectedItem = Utilities.ConToLong(itemCode);
          lblDocNo.setText("Selected Item Code: " + itemCode);
        });

        // Appended at the end; the remove handler keeps child 0 and clears only what follows it.
        tableLayout.addView(row);
    }

    public void GetTotal() {
        try (Connection cn= DatabaseHelper.getSQLConnection(this))
        {
            // Reads the first tblTables row for this document. If there is none, the loop never
            // runs and lblTotal keeps its previous text.
            String stSQL2= "SELECT TOP 1 [dbAmount] FROM [tblTables] where [lnDocNo]=" + vLocalDocNo;
            Statement st2 = cn.createStatement();
            ResultSet rs1 = st2.executeQuery(stSQL2);

            while (rs1.next()){
                // Read as a float, so 37.5 is shown as "Total :37.5".
                float dbAmount = rs1.getFloat("dbAmount");
                lblTotal.setText("Total :" + dbAmount);
            }
        }
        catch (Exception e)
        {
            // Every failure is shown in lblTotal under this fixed prefix.
            lblTotal.setText("Error in Save Button : " + e.getMessage());
        }
    }

private void showItemRemovConfirmationDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Remove From List");
        builder.setMessage("Remove From List?");
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", (dialog, id) -> {
            try (Connection connection = DatabaseHelper.getSQLConnection(this)) {

                //Delete tblTTItemDetails data
                String stSQL1="delete from tblTTItemDetails  where [lnDOCNo]="+vLocalDocNo+ " AND lnCommonSerialNo="+this.lnSelectedItem;
                Statement st1 = connection.createStatement();
                st1.executeUpdate(stSQL1);

                //Get Total
            double tot = 0;
            // Unlike the list query, this sum is not limited to Sales rows. For example, remaining
            // totals of 20 and 17.5 give 37.5. With no rows left, SUM yields NULL and getDouble
            // returns 0, so 0 is written.
            String stSQL11="select sum(dbItemTotal) as tot from tblTTItemDetails   where [lnDOCNo]="+vLocalDocNo;
            Statement st11 = connection.createStatement();
            ResultSet rs1 = st11.executeQuery(stSQL11);
            if (rs1.next()) {
                tot = rs1.getDouble("tot");
            }

            // The master row is matched by stCustomerCode against the selected table ID, and the
            // new total is written there.
            String stSQL12="UPDATE tblTTMaster set [dbTotal]="+tot+"  where stCustomerCode=? AND [lnDOCNo]="+vLocalDocNo;
            PreparedStatement st12 = connection.prepareStatement(stSQL12);
            st12.setString(1, stSelectedTable);
            st12.executeUpdate();


            String stSQL13="UPDATE tblTables set [dbAmount]="+tot+"  where [stTableID]=? AND [lnDocNo]="+vLocalDocNo;
            PreparedStatement st13 = connection.prepareStatement(stSQL13);
            st13.setString(1, stSelectedTable);
            st13.executeUpdate();

            //Clear table before refresh
                int childCount = tableLayout.getChildCount();
                // Keeps child 0 and removes the rest; for example, 4 children means 3 removed
                // starting at index 1.
                if (childCount >= 1) {
                    tableLayout.removeViews(1, (childCount - 1));
                    tableLayout.refreshDrawableState();
                }
                // The reload is asynchronous, while GetTotal reads the just-updated dbAmount at
                // once and replaces "Updated..." whenever a tblTables row is found.
                FetchDataTask();
                lblTotal.setText("Updated..." );
                GetTotal();
            } catch (Exception e) {
                // On failure the error is only printed, and the list and total are left as they
                // were.
                e.printStackTrace();
            }
        });

        builder.setNegativeButton("No", (dialog, id) -> dialog.dismiss());

    // Set when the dialog opens, so it remains if the user picks No or the Yes handler fails.
    lblTotal.setText("Not Updated...");
        AlertDialog alert = builder.create();
        alert.show();
    }

}
