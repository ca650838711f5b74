/*
 * Shows the main menu and sends each button to a screen. One onClick handles every button by
 * comparing the clicked view with the stored fields: item creation opens item, stock edit opens
 * Adjustment, invoice opens sales, and close asks for confirmation before ending the app. The item
 * edit button also opens sales but is hidden as soon as the screen is built.
 */
package com.example.sbs;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Dashboard extends AppCompatActivity implements View.OnClickListener {

    private Button cmdItemCreation,cmdItemEdit,cmdStockEdit,cmdClose,cmdInvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        cmdItemCreation = findViewById(R.id.cmdItemCreation);
        cmdItemEdit = findViewById(R.id.cmdItemEdit);
        cmdStockEdit = findViewById(R.id.cmdStockEdit);
        cmdInvoice = findViewById(R.id.cmdInvoice);
        cmdClose = findViewById(R.id.cmdDashClose);

        cmdItemCreation.setOnClickListener(this);
        cmdInvoice.setOnClickListener(this);
        cmdItemEdit.setOnClickListener(this);
        cmdStockEdit.setOnClickListener(this);
        cmdClose.setOnClickListener(this);
        // GONE hides the button and also removes the space it took in the layout.
        cmdItemEdit.setVisibility(View.GONE);
    }

    private void showExitConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Dashboard");
        builder.setMessage("Are you sure you want to exit?");
        builder.setCancelable(false); // Prevent dismissing the dialog by tapping outside

        builder.setPositiveButton("Yes", (dialog, id) -> {
            finish();
            // finish closes this screen, then System.exit(0) ends the whole process, including any
            // other open screens.
            System.exit(0);
        });

        builder.setNegativeButton("No", (dialog, id) -> {
            dialog.dismiss(); // Just close the dialog
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference, so only the five buttons found in onCreate are handled
        // and any other view is ignored.
        if (v == cmdItemCreation) {
            startActivity(new Intent(this, item.class));
        } else if (v == cmdItemEdit) {
            startActivity(new Intent(this, sales.class));
        } else if (v == cmdStockEdit) {
            startActivity(new Intent(this, Adjustment.class));
        } else if (v == cmdClose) {
            showExitConfirmationDialog();
        } else if (v == cmdInvoice) {
            startActivity(new Intent(this, sales.class));
        }
    }
}
