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

/**
 * Shows the item lines of one sales document. The user can remove a line or mark the bill
 * complete.
 */
public class invoicelist extends AppCompatActivity {
    Button cmdPrintKOT, cmdComplete;
    String stTable,stAccountCode;
    private TableLayout tableLayout;
    private long lnSelectedItem;
    TextView lblDocNo,lblTotal;
    long vLocalDocNo=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoicelist);

        tableLayout = findViewById(R.id.tableLayout2);
        lblDocNo = findViewById(R.id.lblDocNo2);
        lblTotal = findViewById(R.id.lblTotal);
        // A missing "lnDocNo" extra gives 0, so every query then filters on lnDOCNo=0.
        vLocalDocNo = getIntent().getLongExtra("lnDocNo",0);
        // May be null when the extra is absent. It is bound to stCode in the total update after a
        // removal.
        stAccountCode=getIntent().getStringExtra("AccountCode");
        lblDocNo.setText("Selected Doc No: "+ vLocalDocNo);


        cmdPrintKOT = findViewById(R.id.cmdPrintKOT);
        cmdComplete = findViewById(R.id.cmdComplete);
        Button cmdDeletItemFromTTDetail = findViewById(R.id.cmdDeletItemFromTTDetail);
        Button cmdBack = findViewById(R.id.cmdBackFromItemList);

        // FetchDataTask returns at once and fills rows later on a worker thread. GetTotal runs on
        // the calling thread before it finishes.
        FetchDataTask();// data from the cloud database to the table.
        GetTotal();

        cmdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cmdDeletItemFromTTDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only shows the dialog. The removal runs later in its Yes handler, so the
                // refresh here happens before any change.
                showItemRemovConfirmationDialog();
                tableLayout.refreshDrawableState();
            }
        });

        cmdComplete.setOnClickListener(v -> CompleteHeldInvoice());
    }

    /**
     * Each UI change is posted with runOnUiThread from this worker. The posts run in order, so the
     * clear always comes before the new rows.
     */
    private void FetchDataTask() {
        // Run the query in a background thread
        new Thread(() -> {
            try (Connection connection = DatabaseHelper.getSQLConnection(this)) { // Use DatabaseHelper
                if (connection == null) {
                    runOnUiThread(() -> lblTotal.setText("Connection Failed"));
                    return;
                }

                // Only 'PSales' lines of this document are listed. The line total is computed by
                // the server as quantity times sold price.
                String query = "SELECT [lnCommonSerialNo] as ItemCode, [stItemDescription] as ItemName, [dbQuantity] as Qty, [dbSoldPrice] as Price, " +
                        "([dbQuantity] * [dbSoldPrice]) AS Total FROM [tblTTItemDetails] WHERE [stTType]='PSales' AND [lnDOCNo]="+vLocalDocNo;


                Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery(query);

                // On the main thread, update the UI
                runOnUiThread(() -> tableLayout.removeAllViews());  // Clear previous data
                while (resultSet.next()) {
                    String itemCode = resultSet.getString("ItemCode");
                    String name = resultSet.getString("ItemName");
                    // The Total column comes from the server's product, not from qty * price here.
                    double qty = resultSet.getDouble("Qty");
                    double price = resultSet.getDouble("Price");
                    double total = resultSet.getDouble("Total");

                    // Update UI on the main thread
                    runOnUiThread(() -> addRowToTable(itemCode, name, qty, price, total));
                }

                resultSet.close();
                statement.close();
                connection.close();

            } catch (Exception e) {
                e.printStackTrace();
                // The exception message replaces the total label.
                runOnUiThread(() -> lblTotal.setText("Error: " + e.getMessage()));
            }
        }).start();  // Start the background thread
    }// Fetch data from the server

    public void GetTotal(){
        try (Connection cn= DatabaseHelper.getSQLConnection(this)) {// Connect to the database
            // Only the first returned row is used. When no master row matches, the label keeps its
            // previous text. The amount is read as a float, e.g. "Total :1250.5".
            String stSQL2 = "SELECT TOP 1 [dbTotal] as dbAmount FROM [tblTTMaster] where [lnDOCNo]="+vLocalDocNo;
            Statement st2 = cn.createStatement();//creating statement
            ResultSet rs1 = st2.executeQuery(stSQL2); // getting data from the server.
            while (rs1.next()) {
                float dbAmount = rs1.getFloat("dbAmount");// get the data from the server.

                lblTotal.setText("Total :"+ dbAmount);
            }
        } catch (Exception e) {
            // A null connection makes createStatement throw NullPointerException, which lands here
            // and is shown in the label.
            lblTotal.setText("Error in Save Button : " + e.getMessage());
        }
    }

    private void showPrintConfirmationDialog() {
        // AlertDialogBuilder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Print Bill");

        builder.setMessage("Print KOT?");

        builder.setCancelable(false);
        // Sets stSMSsent to '1' for this document, the same update CompleteHeldInvoice runs.
        builder.setPositiveButton("Yes", (dialog, id) -> {
            try (Connection connection = DatabaseHelper.getSQLConnection(this)) { // Use DatabaseHelper
                String stSQL1 = "update tblTTMaster set [stSMSsent]='1'  where stType='PSales' AND [lnDOCNo]="+vLocalDocNo;
                Statement st1 = connection.createStatement();//creating statement
                st1.executeUpdate(stSQL1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        builder.setNegativeButton("No", (dialog, id) -> {
            dialog.dismiss();
        });
        AlertDialog alert = builder.create();
        // Displaying the alert dialog
        alert.show();
    } // print kot

    private void CompleteHeldInvoice() {
        // AlertDialogBuilder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Complete This Bill");

        builder.setMessage("Complete This Bill?");

        builder.setCancelable(false);

        // The screen closes only when the update does not throw. On failure it stays open, and the
        // error replaces the total label.
        builder.setPositiveButton("Yes", (dialog, id) -> {
            try (Connection connection = DatabaseHelper.getSQLConnection(this)) { // Use DatabaseHelper

                String stSQL1 = "update tblTTMaster set [stSMSsent]='1'  where stType='PSales' AND [lnDOCNo]="+vLocalDocNo;
                Statement st1 = connection.createStatement();
                st1.executeUpdate(stSQL1);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                lblTotal.setText("Not completed: " + e.getMessage());
            }
        });
        builder.setNegativeButton("No", (dialog, id) -> {
            dialog.dismiss();
        });
        AlertDialog alert = builder.create();

        alert.show();
    } // complete button

    private void addRowToTable(String itemCode, String name, double qty, double price, double total) {
        TableRow row = new TableRow(this);
        TextView itemCodeView = new TextView(this);
        itemCodeView.setText(itemCode);//code
        itemCodeView.setPadding(8, 8, 8, 8);

        TextView nameView = new TextView(this);
        nameView.setText(name);//name
        nameView.setPadding(8, 8, 8, 8);

        TextView qtyView = new TextView(this);
        qtyView.setText(String.valueOf(qty));//qty
        qtyView.setPadding(8, 8, 8, 8);

        TextView priceView = new TextView(this);
        // Two decimals in the default locale, so the separator may be a comma.
        priceView.setText(String.format("%.2f", price));//price
        priceView.setPadding(8, 8, 8, 8);

        TextView totalView = new TextView(this);
        totalView.setText(String.format("%.2f", total));//total
        totalView.setPadding(8, 8, 8, 8);

        // Add all views to the row
        row.addView(itemCodeView);
        row.addView(nameView);
        row.addView(qtyView);
        row.addView(priceView);
        row.addView(totalView);

        // Set row click listener
        row.setOnClickListener(v -> {
            lnSelectedItem= Utilities.ConToLong(itemCode);
            lblDocNo.setText( "Selected Item Code: "+ itemCode);
        }); //click on  row and get data of that row.

        // Add row to the table
        tableLayout.addView(row);
    } // add data to tablelayout

    private void showItemRemovConfirmationDialog() {
        // AlertDialogBuilder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Remove From List");

        builder.setMessage("Remove From List?");

        builder.setCancelable(false);

        // Order matters here: delete the line, re-sum the remaining lines, write that sum to the
        // master row, then reload the list and total.
        builder.setPositiveButton("Yes", (dialog, id) -> {
            try (Connection connection = DatabaseHelper.getSQLConnection(this)) { // Use DatabaseHelper


                // lnSelectedItem is 0 until a row has been tapped.
                String stSQL1 = "delete from tblTTItemDetails where [lnDOCNo]="+vLocalDocNo+" AND lnCommonSerialNo="+lnSelectedItem;
                Statement st1 = connection.createStatement();
                st1.executeUpdate(stSQL1);

                double tot=0;//to recheck with server data
                // SUM over no remaining rows returns NULL, which getDouble reads as 0, so removing
                // the last line sets dbTotal to 0. This sums dbItemTotal, not the quantity times
                // price shown in the list.
                String stSQL11 = "select sum(dbItemTotal) as tot from tblTTItemDetails where [lnDOCNo]="+vLocalDocNo;
                Statement st11 = connection.createStatement();
                ResultSet rs1 = st11.executeQuery(stSQL11); // getting data from the server.
                if (rs1.next()) {
                    tot = rs1.getDouble("tot");
                }
                // The total is concatenated as Java double text, e.g. 150.0. The account code is
                // bound as a parameter, and only the master row matching both stCode and the
                // document number changes.
                String stSQL12 = "UPDATE tblTTMaster set [dbTotal]="+tot+"  where stCode=? AND [lnDOCNo]="+vLocalDocNo;
                PreparedStatement st12 = connection.prepareStatement(stSQL12);
                st12.setString(1, stAccountCode);
                st12.executeUpdate();

                // Keeps the first child. The FetchDataTask call below then removes all children on
                // the UI thread before re-adding rows.
                int childCount = tableLayout.getChildCount(); // delete rows except header row
                if (childCount >= 1) {
                    tableLayout.removeViews(1, childCount - 1);
                    tableLayout.refreshDrawableState();
                }

                FetchDataTask();// update tablelayout
                lblTotal.setText("Updated...");
                // GetTotal then replaces the text with the new total.
                GetTotal();

            } catch (Exception e) {
                lblTotal.setText("Not done...");
                e.printStackTrace();
            }
        });
        builder.setNegativeButton("No", (dialog, id) -> {
            dialog.dismiss();
        });
        // Set when the dialog opens, before any choice. The Yes handler later replaces it.
        lblTotal.setText("Not Updated...");
        AlertDialog alert = builder.create();

        alert.show();
    } // remove data from table



}
