/*
 * Records restaurant-style order lines in a SQL database reached through DatabaseHelper: the user
 * picks a table, searches and picks an item, types a quantity and saves. onCreate wires the views,
 * FillVacanTable fills the table spinner and SearchItem refills the item spinner on each edit of
 * the search box. The two selection listeners and the quantity watcher copy the chosen table's
 * bill state and the item's code, price and line total into activity fields. AddTransaction reads
 * those fields: a table with DocNo 0 gets new document and invoice numbers and a new master row,
 * while a table with an open bill has its master row and table row increased, and then one detail
 * row is written. ClearScreen resets the views and fields to the no-selection state that
 * AddTransaction refuses to save.
 */
package com.example.sbs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ItemSelect extends AppCompatActivity {
    /**
     * Taken once when the activity object is built, so every row saved during this activity's life
     * carries that date, not the date at the moment of saving.
     */
    String stCurrentDate = Utilities.getDate();
    /**
     * Code of the chosen item, taken from the item spinner; 0 means nothing chosen and blocks
     * AddTransaction.
     */
    Integer inSelectedItemCode=0;
    /**
     * Price of the chosen item; together with flvQty it gives every line total written by
     * AddTransaction.
     */
    float flVPrice=0;
    float flvQty=0;
    String stMonthYear;

    /**
     * Copied from the selected table's row; the detail row's running number instead comes from
     * GetItemRunningNo at save time.
     */
    int invItemSerialNo;

    /**
     * Document number of the selected table's open bill; 0 means the table has no bill, and
     * AddTransaction then takes its insert branch and stores the new number here.
     */
    Long DocNo;
    /**
     * Amount already on the selected table, used only for the message shown on table selection.
     */
    float dbInvoiceTotal;
    float dbItemTotal;
    String stSelectedTable;
    /**
     * Invoice number of the open bill, from the table row or from the insert branch; the detail
     * row and the table update match on it.
     */
    String stVInvoiceNo;
    String stUserName;
    EditText txtNoteToKOT;
    /**
     * Device identifier written as the machine ID of master and detail rows.
     */
    String stDeviceId;
    /**
     * Request code that onRequestPermissionsResult matches before reading the phone number.
     */
    private static final int REQUEST_CODE_READ_PHONE_NUMBERS = 1;
    Spinner cboTableList;
    Spinner cboItemList;
    EditText txtSearchItem;
    TextView lblSelecteditemName;
    TextView lblPrice;
    EditText txtVQty;
    TextView lblTotal;
    TextView lblVMessage;
    TextView lblMessage2;
    String stTime;
    String stItemDepartment;
    CheckBox chkKOT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_select);



        cboTableList    =   findViewById(R.id.cboTableList);
        cboItemList    =   findViewById(R.id.cboItem);
        txtSearchItem=findViewById(R.id.txtSearchItem);
        lblSelecteditemName    =   findViewById(R.id.lblName);
        lblPrice    =  findViewById(R.id.lblPrice);
        txtVQty=findViewById(R.id.txtQty);
        lblTotal    =  findViewById(R.id.lblTotal);

        lblVMessage    =  findViewById(R.id.lblMessage);
        lblMessage2    =  findViewById(R.id.lblMessage2);



        Button cmdSave = findViewById(R.id.cmdSave);
        Button cmdNewTable = findViewById(R.id.cmdNewTable);
        Button cmdItemList = findViewById(R.id.cmdItemList);
        txtNoteToKOT=findViewById(R.id.txtNoteToKOT);


        // User name passed by the launching activity; it is stored as the master row's user and in
        // the table row's stDeviceName column, which FillVacanTable reads back as the table's
        // user.
        stUserName=getIntent().getStringExtra("username");

        stTime=Utilities.getCurrentTime();
        stMonthYear=Utilities.getMonthYear();


        chkKOT=findViewById(R.id.chkKOT);



        // Hides the soft keyboard whenever the search box loses focus; the quantity box below does
        // the same.
        txtSearchItem.setOnFocusChangeListener((v, hasFocus) -> {

            if (!hasFocus) {
                // Code to run when focus is lost
                Utilities.hideKeyboard(this);
            }
        });

        txtVQty.setOnFocusChangeListener((v, hasFocus) -> {

            if (!hasFocus) {
                // Code to run when focus is lost
                Utilities.hideKeyboard(this);
            }
        });




        stDeviceId =   Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // The text watchers are added only after this call, so clearing the search box here runs
        // no search and the item spinner stays empty until the search box is edited.
        ClearScreen();

        FillVacanTable();


        cmdSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AddTransaction();
            }
        });

        // Resets all fields and reloads every table row, so amounts and bill numbers saved by
        // other devices become visible; clearing the search box here does run SearchItem and loads
        // the first ten items.
        cmdNewTable.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClearScreen();
                FillVacanTable();

            }
        });

        // Hands the current document number and table ID to OrderItemList2; with no open bill the
        // number passed is 0.
        cmdItemList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(ItemSelect.this, OrderItemList2.class);
                intent.putExtra("lnDocNo",DocNo);
                intent.putExtra("slectedtable",stSelectedTable);
                startActivity(intent);

            }
        });





        // Each change in the search box runs a database query and replaces the item spinner's
        // adapter.
        txtSearchItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                SearchItem();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtVQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Line total = quantity × current price. For example, "2" at 12.5 shows "Total
                // :25.0" and sets dbItemTotal to 25.0. Picking another item recomputes it too. An
                // empty or unreadable quantity counts as 0.
                float flValue=0;
                try{

                    flvQty= Float.parseFloat(txtVQty.getText().toString().trim());
                    flValue=flvQty*flVPrice;
                    lblTotal.setText("Total :" + flValue);
                    dbItemTotal=flValue;



                }catch(Exception error)
                {
                    flvQty=0;
                    dbItemTotal=0;
                    Log.e("Error is ",error.getMessage());
                }

            }
        });


        cboItemList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // The adapter comes from SearchItem and holds Item objects, so the cast matches
                // what is stored.
                Item selectedItem = (Item) parent.getItemAtPosition(position);
                inSelectedItemCode=selectedItem.getItemCode();
                lblSelecteditemName.setText(selectedItem.getItemName());
                lblPrice.setText("Price: "+String.valueOf(selectedItem.getItemPrice()));
                flVPrice=selectedItem.getItemPrice();
                // Department is kept so the detail row can carry it; AddTransaction clears it
                // after a save.
                stItemDepartment=selectedItem.getItemDepartment();
                dbItemTotal=flvQty*flVPrice;
                lblTotal.setText("Total :" + dbItemTotal);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cboTableList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // The adapter comes from FillVacanTable and holds Table objects; every field
                // AddTransaction needs about the bill is copied here.
                Table selectedTable = (Table) parent.getItemAtPosition(position);
                DocNo=selectedTable.GetDocNo();
                dbInvoiceTotal=selectedTable.GetTotal();
                stSelectedTable=selectedTable.getTable();
                invItemSerialNo=selectedTable.getTablesItemSerialNo();
                stVInvoiceNo=selectedTable.GetInvoiceNo();

                String stTableUser=selectedTable.GetTableUser();
                // Unboxes DocNo; a non-zero number means an open bill, shown with its amount,
                // invoice number and user.
                if(DocNo!=0)
                {
                     String stMSG="#:"+DocNo.toString()+"\n";
                        stMSG=stMSG+"Amount:"+dbInvoiceTotal+"\n";
                   stMSG=stMSG+"Table:"+stSelectedTable+"\n";
                   stMSG=stMSG+"Bill No:"+stVInvoiceNo+"\n";
                   stMSG=stMSG+"User:"+stTableUser+"\n";
                   lblVMessage.setText(stMSG);
                }
                else
                {
                    lblVMessage.setText("This Table is vacant");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no table selected the empty table ID blocks AddTransaction; stVInvoiceNo
                // and invItemSerialNo keep their previous values.
                DocNo=0L;
                dbInvoiceTotal=0;
                stSelectedTable="";

            }
        });




    }

    /**
     * Resets every input and the fields AddTransaction checks, so nothing can be saved until a
     * table, an item and a quantity are chosen again.
     */
    public void ClearScreen()
    {
        txtSearchItem.setText("");
        lblSelecteditemName.setText("");
        lblPrice.setText("0");
        txtVQty.setText("0");
        lblTotal.setText("0.00");
        lblVMessage.setText("");



        // These later assignments win: the price and total labels end up empty rather than "0" and
        // "0.00".
        lblPrice.setText("");

        lblVMessage.setText("");
        lblTotal.setText("");
        dbItemTotal=0;
        lblSelecteditemName.setText("");
        txtSearchItem.setText("");
        inSelectedItemCode=0;
        // Once the quantity watcher is registered, this text change runs it and sets flvQty and
        // dbItemTotal to 0.
        txtVQty.setText("0");

        flVPrice=0;
        flvQty=0;
        DocNo=0L;
        dbInvoiceTotal=0;
        stSelectedTable="";
        invItemSerialNo=0;
        stVInvoiceNo="";
        stItemDepartment="";
        lblMessage2.setText("");
    }


    /**
     * Loads every row of tblTables, occupied or not, in id order and installs them as the table
     * spinner's choices; the selection listener then tells a vacant table from one with a bill.
     */
    public void FillVacanTable()
    {
        try
        {
            Connection cn = DatabaseHelper.getSQLConnection(this);
            // TableUser is the stDeviceName column, which AddTransaction fills with the user name
            // when it opens or extends a bill.
            String stSQL = "SELECT id,stTableID,lnDocNo,dbAmount,inItemSerialNo,stInvoiceNo, [stDeviceName] as TableUser from tblTables order by id asc";

            PreparedStatement stmt = cn.prepareStatement(stSQL);



            ResultSet rs = stmt.executeQuery();

            List<Table> arrtable = new ArrayList<>();

            List<String> codes = new ArrayList<>();


            while (rs.next()) {


                int id=rs.getInt("id");
                String stTable = rs.getString("stTableID");
                // JDBC returns 0 for a NULL lnDocNo, so a NULL and a 0 both read as a vacant
                // table.
                long pdocno=rs.getLong("lnDocNo");
                float InvAmount=rs.getFloat("dbAmount");
                int inItemSerialNo=rs.getInt("inItemSerialNo");
                String stInvoiceNo=rs.getString("stInvoiceNo");

                String stTableUser=rs.getString("TableUser");


                arrtable.add(new Table(id,stTable,pdocno,InvAmount,inItemSerialNo,stInvoiceNo,stTableUser));

            }


            // The spinner shows Table.toString, which is the table ID.
            ArrayAdapter<Table> adapter = new ArrayAdapter<Table>(this, android.R.layout.simple_spinner_item, arrtable);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cboTableList.setAdapter(adapter);

        }
       // End try
       catch (SQLException e)
       {
            // On a query error the spinner keeps whatever adapter it had before.
            e.printStackTrace();
       }

    }  //Fill Vacant Table





    /**
     * Saves one order line for the selected table: opens a new bill or adds to the open one, then
     * writes the detail row, optionally flags the item for KOT and clears the item inputs.
     */
    public  void AddTransaction()
    {



       Utilities.getDeviceId(getApplicationContext());

        // These locals shadow the fields set in onCreate, so the master row gets the time and the
        // month-then-year text computed at save time.
        String stTime= Utilities.getCurrentTime();
        String stYear=String.valueOf(Utilities.getYear());
        String stMonth=String.valueOf(Utilities.getMonth());
        String stMonthYear=stMonth+stYear;

       String stDeviceName=Utilities.getDeviceName();
       lblVMessage.setText("Name: "+stDeviceName);




        // Checks run item, table and quantity in that order; the first failure shows its message
        // and returns before any connection is opened.
        if (inSelectedItemCode==0)
        {
            lblVMessage.setText("Please select Item from list");
            return;
        }


        if (stSelectedTable=="")
        {
            lblVMessage.setText("Please select table from list");
            return;
        }
        if (flvQty==0)
        {
            lblVMessage.setText("Please Enter Quantity");
            return;
        }



        Connection cn = DatabaseHelper.getSQLConnection(this);
        String stInvNo="";

        int rowsAffected;


     try
     {
         if(DocNo==0)  //insert
          {
                // DocumentNo and InvoiceNo each commit their own counter increment, so a failure
                // in the second still consumes a document number; the invoice number is the
                // counter prefixed with "MIN", for example 57 gives "MIN57".
                DocNo=DocumentNo();

                stInvNo="MIN"+String.valueOf(InvoiceNo());
                // Either counter gives 0 when it could not be read; no bill is written then.
                if (DocNo==0 || stInvNo.equals("MIN0")) { DocNo=0L; throw new SQLException("No document or invoice number"); }




              String stSQL ="INSERT INTO tblTTMaster(";
                 stSQL=stSQL+"lnDOCNo";
                 stSQL=stSQL+",lnPONo";
                 stSQL=stSQL+",stCode";
                 stSQL=stSQL+",stLedgerName";
                 stSQL=stSQL+",stCustomerCode";
                 stSQL=stSQL+",stCustomerName";
                 stSQL=stSQL+",dbTotal";
                 stSQL=stSQL+",dbDiscountRate";
                 stSQL=stSQL+",dbCash";
                 stSQL=stSQL+",stSupplierInvoiceNo";
                 stSQL=stSQL+",stUserID";
                 stSQL=stSQL+",byDeliveryStatus";
                 stSQL=stSQL+",daDate";
                 stSQL=stSQL+",stMachineID";
            stSQL=stSQL+",stSartTime";
            stSQL=stSQL+",stEndTime";
                 stSQL=stSQL+",dbDr";
                 stSQL=stSQL+",dbCr";
                 stSQL=stSQL+",dbBalance";
                 stSQL=stSQL+",stDescription";
                 stSQL=stSQL+",stMonthYear";
                 stSQL=stSQL+",dbCredtiCard";
                 stSQL=stSQL+",stType";
                 stSQL=stSQL+",stCardNo";
                 stSQL=stSQL+",stTime";
                 stSQL=stSQL+",[stEntryOrigin]";
                 stSQL=stSQL+",[stNote])";
                 stSQL=stSQL+" values(";
                stSQL=stSQL+DocNo;
                stSQL=stSQL+","+DocNo;
                stSQL=stSQL+",'001000'";
                stSQL=stSQL+",'Cash Account'";
                stSQL=stSQL+",?";
                stSQL=stSQL+",?";
                // Master amounts come from dbItemTotal, which the quantity watcher and the item
                // pick set to flvQty*flVPrice, as the update branch and the item row compute it.
                stSQL=stSQL+","+dbItemTotal;
                stSQL=stSQL+","+0;
                stSQL=stSQL+","+dbItemTotal;
                stSQL=stSQL+ ",?";
                stSQL=stSQL+",?";
                stSQL=stSQL+","+0;
                stSQL=stSQL+",?";
                stSQL=stSQL+",?";
                stSQL=stSQL+",?";
                stSQL=stSQL+",?";
                stSQL=stSQL+","+dbItemTotal;
                stSQL=stSQL+","+0;
                stSQL=stSQL+","+dbItemTotal;
                stSQL=stSQL+",?";
                stSQL=stSQL+",?";
                stSQL=stSQL+","+0;
                stSQL=stSQL+",'Sales'";
                stSQL=stSQL+",'0000-0000'";
                stSQL=stSQL+",?";
                stSQL=stSQL+",'MAIN'";
                stSQL=stSQL+",?)";





            // The twelve placeholders fill, in order, stCustomerCode with the table ID,
            // stCustomerName and stSupplierInvoiceNo with the invoice number, then user, date,
            // machine, start time, end time, description, month-year, time and note; the table ID
            // in stCustomerCode is what the update branch matches later.
            PreparedStatement st = cn.prepareStatement(stSQL);
            st.setString(1, stSelectedTable);
            st.setString(2, stInvNo);
            st.setString(3, stInvNo);
            st.setString(4, stUserName);
            st.setString(5, stCurrentDate);
            st.setString(6, stDeviceId);
            st.setString(7, stTime);
            st.setString(8, stTime);
            st.setString(9, "Cash Sales Bill No:"+stInvNo);
            st.setString(10, stMonthYear);
            st.setString(11, stTime);
            st.setString(12, txtNoteToKOT.getText().toString());
            st.executeUpdate();
             lblVMessage.setText(stSQL);


            // Kept so the detail insert below carries the new invoice number.
            stVInvoiceNo=stInvNo;
            // Marks the table as occupied by writing the new invoice number, amount, document
            // number, user and note onto its row; the row count is then shown, for example
            // "Success1" when one table row matched.
            String stSQL110  = "update tblTables set [stInvoiceNo]=?,[dbAmount]="+dbItemTotal+",[lnDocNo]="+DocNo+",[stDeviceName]=?,[stNote]=? where stTableID=?";


            PreparedStatement st11 = cn.prepareStatement(stSQL110);
            st11.setString(1, stInvNo);
            st11.setString(2, stUserName);
            st11.setString(3, txtNoteToKOT.getText().toString());
            st11.setString(4, stSelectedTable);
            rowsAffected = st11.executeUpdate();
            lblVMessage.setText("Success"+rowsAffected);
            lblMessage2.setText("Success"+rowsAffected);




          }  //End  insert
         else  //Update
         {
             // Adds this line's total to the master total of the open bill, matched by document
             // number and by the table ID kept in stCustomerCode; for quantity 3 at price 40,
             // dbTotal grows by 120.0. Only dbTotal and stNote change.
             String stSQL ="UPDATE tblTTMaster SET ";
               stSQL=stSQL+ "dbTotal=dbTotal+"+(flvQty*flVPrice);
            stSQL=stSQL+",[stNote]=?";
             stSQL=stSQL+ " WHERE lnDOCNo="+DocNo;
             stSQL=stSQL+" AND stCustomerCode=?";



             PreparedStatement st = cn.prepareStatement(stSQL);
             st.setString(1, txtNoteToKOT.getText().toString());
             st.setString(2, stSelectedTable);
             rowsAffected = st.executeUpdate();
             // Exactly one matched row counts as success. Otherwise nothing more is written.
             if(rowsAffected==1)
             {
                 lblVMessage.setText("Success");
                 lblMessage2.setText("Success");
             }
             else
             {
                 lblVMessage.setText("Un Success"+DocNo);
                 lblMessage2.setText("Un Success"+DocNo);
                 return;
             }

          //update tbltables
             String stSQL110  = "update tblTables set [dbAmount]=[dbAmount]+"+(flvQty*flVPrice)+",[stDeviceName]=?";
             stSQL110=stSQL110+",[stNote]=?";
               stSQL110=stSQL110+" where stTableID=? AND [stInvoiceNo]=? AND [lnDocNo]="+DocNo;



             PreparedStatement st1 = cn.prepareStatement(stSQL110);
             st1.setString(1, stUserName);
             st1.setString(2, txtNoteToKOT.getText().toString());
             st1.setString(3, stSelectedTable);
             st1.setString(4, stVInvoiceNo);
             st1.executeUpdate();

         }

         // Read before the inputs are reset at the end, so the KOT flag reflects the state at save
         // time.
         boolean ischecked=chkKOT.isChecked();
         // Advances the table's running item counter; if that fails it gives 0 and the detail row
         // is still written with 0.
         int intVitemSerialNo=GetItemRunningNo();

            //insert into ttdetails

            String stSQL ="INSERT INTO tblTTItemDetails(";
            // Eighteen columns with eighteen values: running number, document number (twice), item
            // code, description, price twice, quantity, line total, date, unit, discount, invoice
            // number, machine, type, status, branch and department.
            stSQL=stSQL+"inItemNo";
            stSQL=stSQL+",lnGINNo";
            stSQL=stSQL+",lnCommonSerialNo";
            stSQL=stSQL+",stItemDescription";
            stSQL=stSQL+",dbSellingPrice";
            stSQL=stSQL+",dbSoldPrice";
            stSQL=stSQL+",dbQuantity";
            stSQL=stSQL+",dbItemTotal";
            stSQL=stSQL+",daTdate";
            stSQL=stSQL+",stUOM1";
            stSQL=stSQL+",lnDOCNo";
            stSQL=stSQL+",dbItemDiscount";
            stSQL=stSQL+",stInvoiceNoGrnNo";
            stSQL=stSQL+",stMachineID";
            stSQL=stSQL+",stTType";
            stSQL=stSQL+",stWebUpdateStatus";
            stSQL=stSQL+",stBranch";
            stSQL=stSQL+",[stDepartment])";
            stSQL=stSQL+" values(";
            stSQL=stSQL+ " "+intVitemSerialNo;
         stSQL=stSQL+","+DocNo;
            stSQL=stSQL+","+inSelectedItemCode;
            stSQL=stSQL+",?";
            stSQL=stSQL+","+flVPrice;
            stSQL=stSQL+","+flVPrice;
            stSQL=stSQL+","+flvQty;
            // Recomputed from quantity and price, so quantity 2 at 12.5 writes 25.0, with 12.5 as
            // both selling and sold price.
            stSQL=stSQL+","+(flvQty*flVPrice);
            stSQL=stSQL+",?";
            stSQL=stSQL+",'NOS'";
            stSQL=stSQL+","+DocNo;
            stSQL=stSQL+","+0;
            stSQL=stSQL+",?";
            stSQL=stSQL+",?";
            stSQL=stSQL+",'Sales'";
            stSQL=stSQL+",'1'";
            stSQL=stSQL+",'01'";
            stSQL=stSQL+",?)";


             PreparedStatement st1 = cn.prepareStatement(stSQL);
             // The description is the label text set when the item was picked.
             st1.setString(1, lblSelecteditemName.getText().toString().trim());
             st1.setString(2, stCurrentDate);
             // The bill's invoice number: from the selected table, or from the insert above.
             st1.setString(3, stVInvoiceNo);
             st1.setString(4, stDeviceId);
             st1.setString(5, stItemDepartment);
             st1.executeUpdate();


             //UPdate MastItem inKOT=1 if checkd
            if (ischecked==true)
            {
                // The KOT flag goes on the item's MastItem row, found by its code, and only when
                // the box was ticked.
                String stSQL112="UPDATE MastItem set inKOT=1 where lnCommonSerialNo=?";
                PreparedStatement st2 = cn.prepareStatement(stSQL112);
                st2.setInt(1, inSelectedItemCode);
                st2.executeUpdate();
            }



             // Table fields stay, and after an insert DocNo now holds the new number, so the next
             // line for this table takes the update branch; the item code and price also stay
             // until another item is picked.
             lblSelecteditemName.setText("");
             lblPrice.setText("0.00");
             // Emptying the quantity fires its watcher, which sets flvQty to 0, so the next line
             // needs a new quantity.
             txtVQty.setText("");
             lblTotal.setText("0.00");
             chkKOT.setChecked(false);
             stItemDepartment="";


         }//end try
         catch (Exception e)
         {
             // Any failure shows its message here; statements that already ran in this method are
             // not undone by this handler.
             lblVMessage.setText("Error in Save Button : "+e.getMessage());
         }




    }    // End Save Transaction

    /**
     * Advances the document counter and returns its new value, or 0 when any step fails.
     */
    public long DocumentNo()
    {

        // Grn is read as a float, which holds whole numbers exactly only up to 2^24 (16,777,216);
        // the cast to long then truncates.
        float lnVDocNo=0;

        try (Connection cn = DatabaseHelper.getSQLConnection(this))
        {

            // The increment applies to every SerialNo row, while the read takes a single row. With
            // no rows the result is 0. Both run in one transaction, so another device's increment
            // waits until this number is read.
            cn.setAutoCommit(false);
            String stSQL1="update SerialNo set Grn=Grn+1";

            Statement st1 = cn.createStatement();
            st1.executeUpdate(stSQL1);


            String stSQL2 = "SELECT TOP 1 Grn FROM SerialNo";
            Statement st2 = cn.createStatement();
            ResultSet rs1 = st2.executeQuery(stSQL2);
            lnVDocNo = 0;



            while (rs1.next()) {

                lnVDocNo=rs1.getFloat("Grn");


            }
            // Commit comes only after the read; on an exception no commit is issued and 0 is
            // returned.
            cn.commit();


            return (long)lnVDocNo;



        }// End try
        catch(Exception error)
        {
            return 0;
        }


    }  // End DocumentNo

    /**
     * Advances the invoice counter lnNo1 and returns its new value, or 0 on failure;
     * AddTransaction prefixes it with "MIN".
     */
    public long InvoiceNo()
    {

        float lnVInvoiceNo=0;

        try (Connection cn = DatabaseHelper.getSQLConnection(this))
        {

            // Same increment-then-read transaction as DocumentNo, on lnNo1. The float read gives
            // the same 2^24 limit.
            cn.setAutoCommit(false);
            String stSQL1="update SerialNo set lnNo1=lnNo1+1";

            Statement st1 = cn.createStatement();
            st1.executeUpdate(stSQL1);


            String stSQL2 = "SELECT TOP 1 lnNo1 FROM SerialNo";
            Statement st2 = cn.createStatement();
            ResultSet rs1 = st2.executeQuery(stSQL2);
            lnVInvoiceNo = 0;



            while (rs1.next()) {

                lnVInvoiceNo=rs1.getFloat("lnNo1");


            }
            cn.commit();


            return (long)lnVInvoiceNo;



        }// End try
        catch(Exception error)
        {
            return 0;
        }


    }  // End InvoiceNo




    /**
     * Advances the selected table's item counter and returns its new value: a counter at 4 is
     * updated to 5 and 5 is returned. Unlike the two counters above, the update and the read are
     * not wrapped in a transaction.
     */
    public int GetItemRunningNo()
    {

        int inVItemSerialNo=0;

      try
       {

        Connection cn = DatabaseHelper.getSQLConnection(this);


        // When no row has this table ID the update changes nothing, the read finds no row, and 0
        // is returned.
        String stSQL1="update tblTables set inItemSerialNo=inItemSerialNo+1 where stTableID=?";

        PreparedStatement st1 = cn.prepareStatement(stSQL1);
        st1.setString(1, stSelectedTable);
        st1.executeUpdate();


        String stSQL2 = "SELECT TOP 1 inItemSerialNo FROM tblTables where stTableID=?";
        PreparedStatement st2 = cn.prepareStatement(stSQL2);
        st2.setString(1, stSelectedTable);
        ResultSet rs1 = st2.executeQuery();
        inVItemSerialNo = 0;



        while (rs1.next()) {

            inVItemSerialNo=rs1.getInt("inItemSerialNo");


        }


        return inVItemSerialNo;



    }// End try
        catch(Exception error)
       {
          return 0;
         }


      }  // End GetItemRunningNo




    /**
     * Refills the item spinner from MastItem: an empty box lists the first ten items by name, any
     * other text lists up to one hundred items whose description contains it.
     */
    public void SearchItem()
    {
        try
        {
            String stSQL ="";
            String value=txtSearchItem.getText().toString().trim();

            Connection cn = DatabaseHelper.getSQLConnection(this);



            if(value.equals(""))
            {
              stSQL = "SELECT TOP 10 lnCommonSerialNo as id, stItemDescription1 as stItemDescription,dbSellingPrice as Price,[stDepartment] as Department FROM MastItem order by stItemDescription1 asc";


            }
            else
            {
                stSQL = "SELECT TOP 100 lnCommonSerialNo as id, stItemDescription1 as stItemDescription,dbSellingPrice as Price,[stDepartment] as Department FROM MastItem where stItemDescription1 like ? order by stItemDescription1 asc";
            }

            PreparedStatement stmt = cn.prepareStatement(stSQL);
            if(!value.equals(""))
            {
                // The text is wrapped in % so it may match anywhere in the description; a % or _
                // typed by the user also acts as a LIKE wildcard.
                stmt.setString(1, "%" + value + "%");
            }
            ResultSet rs = stmt.executeQuery();

            List<Item> itemList = new ArrayList<>();

            while (rs.next()) {
                int id = rs.getInt("id");
                String description = rs.getString("stItemDescription");
                float Price=rs.getFloat("Price");
                String ItemDepartment=rs.getString("Department");
                itemList.add(new Item(id, description,Price,ItemDepartment));
            }

            ArrayAdapter<Item> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, itemList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cboItemList.setAdapter(adapter);



        } catch (SQLException e)
        {
            // On a query error the previous item list stays in the spinner.
            lblVMessage.setText("Item search error: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * One MastItem row as shown in the item spinner; toString returns the name, which is what the
     * spinner displays.
     */
    private class Item
    {

        private String stName;

        private int lnItemCode;
        private float flPrice;
        private  String Department;

        public Item(int lnItemCode,String stName,float flPrice,String Department) {
            this.stName = stName;
            this.lnItemCode = lnItemCode;
            this.flPrice = flPrice;
            this.Department=Department;
        }
        public String getItemName()
        {
            return stName;
        }

        public int getItemCode() {
            return lnItemCode;
        }

        public float getItemPrice() {
            return flPrice;
        }

        public String getItemDepartment()
        {
            return Department;
        }



        @Override
        public String toString() {
            return stName;

        }



    }   // end class Item
    /**
     * One tblTables row as shown in the table spinner; lnPreviousDocNo of 0 marks a table without
     * an open bill, and toString returns the table ID.
     */
    private class Table
    {

        private String stTable;
        private int lnTableId;
        private long lnPreviousDocNo;
        private float flTotal;
        private int inItemSerialNo;
        private String stTableUser;
        private String stInvoiceNo;


        public Table(int lnTableId,String stCode,long pdocno,float pflTotal, int pinItemSerialNo,String pstInvoiceNo,String pstTableUser) {
            this.stTable = stCode;
            this.lnTableId=lnTableId;
            this.lnPreviousDocNo=pdocno;
            this.flTotal=pflTotal;
            this.inItemSerialNo=pinItemSerialNo;
            this.stInvoiceNo=pstInvoiceNo;
            this.stTableUser=pstTableUser;

        }
        public int getTableId() {
            return lnTableId;
        }

        public int getTablesItemSerialNo() {
            return inItemSerialNo;
        }



        public String getTable() {
            return stTable;
        }
        public long GetDocNo()
        {
            return  lnPreviousDocNo;
        }

        public float GetTotal()
        {
            return  flTotal;
        }


        @Override
        public String toString() {
            return stTable;
        }

        public  String GetTableUser()
        {
            return stTableUser;
        }

        public  String GetInvoiceNo()
        {
            return stInvoiceNo;
        }


        /**
         * Writes the table ID and row id to the debug log.
         */
        public void displayInfo() {
            Log.d("Table", "Table: " + stTable + ", ID: " + lnTableId);
        }
    }





    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code declared in this class is handled; the number is read when the
        // first result is a grant.
        if (requestCode == REQUEST_CODE_READ_PHONE_NUMBERS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted, proceed with using TelephonyManager
                getPhoneNumber();
            } else {
                // Permission denied
                System.out.println("Permission denied.");
            }
        }
    }

    private void getPhoneNumber()
    {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager != null) {

            // The early return needs all three permissions to be missing; any one granted lets the
            // read go ahead.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // None of the permissions needed to read the number is granted
                return;
            }
           // A null or empty result both lead to the unavailable message below.
           String phoneNumber = telephonyManager.getLine1Number();

            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                // Display the phone number
               lblVMessage.setText( "Phone Number: " + phoneNumber);
            } else {
                // Handle case where phone number is not available or denied
               lblVMessage.setText("Phone number is unavailable.");
            }
        } else {
            // Handle case where TelephonyManager is null
           lblVMessage.setText("TelephonyManager is unavailable.");
        }
    }


}
