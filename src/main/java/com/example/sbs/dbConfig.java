/*
 * Lets the user view, save, delete and leave the single stored database connection config. On
 * creation it binds five text fields and three buttons, gets the AppDatabase instance and fills
 * the fields from the latest stored row if there is one. Save checks the input and replaces what
 * is stored, Delete removes all rows and blanks the fields, and Close asks before finishing the
 * screen. Database calls are made directly from onCreate and the click handlers.
 */
package com.example.sbs;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class dbConfig extends AppCompatActivity {

    TextInputEditText txtServer, txtDatabase, txtUser, txtPassword, txtPort;
    MaterialButton btnSave, btnDeleteDBCon,cmdClose;

    AppDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db_config);

        txtServer = findViewById(R.id.txtServer);
        txtDatabase = findViewById(R.id.txtDatabase);
        txtUser = findViewById(R.id.txtUser);
        txtPassword = findViewById(R.id.txtPassword);
        txtPort = findViewById(R.id.txtPort);
        btnSave = findViewById(R.id.btnSave);
        btnDeleteDBCon = findViewById(R.id.btnDeleteSetting);
        cmdClose = findViewById(R.id.cmdClose);


        // Set before loadSavedConnection and the listeners, which read it; DeleteDBCon fetches its
        // own instance instead.
        db = AppDatabase.getInstance(this);

        // Runs after the findViewById calls because it writes into those fields; with no stored
        // row they keep their layout values.
        loadSavedConnection();  // load existing data if available

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveConnection clears every stored row before its insert, so at most one config
                // remains. Settings that fail its checks leave the stored row as it is.
                saveConnection();
            }
        });

        // Deletes at once with no confirmation dialog, then blanks the fields; the delete toast
        // shows even when nothing was stored.
        btnDeleteDBCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteDBCon();
                ClearScreen();
            }
        });
        cmdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirmationDialog();
            }
        });
    }

    private void showExitConfirmationDialog() {
        // AlertDialogBuilder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit DB Configuration");

        builder.setMessage("Are you sure you want to exit?");

        // With cancel off, back presses and outside taps do not close the dialog, so only Yes or
        // No does.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", (dialog, id) -> {

            finish();
        });
        builder.setNegativeButton("No", (dialog, id) -> {

            dialog.dismiss();
        });
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * The server must be given, and the port must be digits within int range.
     */
    private void saveConnection() {
        if (txtServer.getText().toString().isEmpty()) {
            Toast.makeText(this, "Server required", Toast.LENGTH_SHORT).show();
            return;
        }

        ConnectionConfig config = new ConnectionConfig();
        config.server = txtServer.getText().toString();
        config.database = txtDatabase.getText().toString();
        config.username = txtUser.getText().toString();
        config.password = txtPassword.getText().toString();
        try {
            // parseInt takes an optional sign, so "1433" and "-1" both parse, while an empty
            // field, "14a3" or "3000000000" throws and nothing is stored.
            config.port = Integer.parseInt(txtPort.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Port must be a number", Toast.LENGTH_SHORT).show();
            return;
        }

        // DeleteDBCon shows its own deleted toast, so a successful save shows that toast followed
        // by the saved one.
        DeleteDBCon();
        db.connectionDao().insert(config);

        Toast.makeText(this, "Connection saved", Toast.LENGTH_SHORT).show();
    }

    private void loadSavedConnection() {
        ConnectionConfig config = db.connectionDao().getLatest();
        if (config != null) {
            txtServer.setText(config.server);
            txtDatabase.setText(config.database);
            txtUser.setText(config.username);
            txtPassword.setText(config.password);
            // A stored port such as 1433 becomes "1433", which saveConnection parses back to the
            // same value.
            txtPort.setText(String.valueOf(config.port));
        }
    } // load db connection details

    private void  DeleteDBCon(){
        AppDatabase db = AppDatabase.getInstance(this);
        db.connectionDao().deleteAll();

        Toast.makeText(this, "Connection deleted....", Toast.LENGTH_SHORT).show();

    }

    /**
     * Only empties the fields; stored data is not touched here.
     */
    private void  ClearScreen(){
        txtServer.setText("");
        txtDatabase.setText("");
        txtUser.setText("");
        txtPassword.setText("");
        txtPort.setText("");
    }
}
