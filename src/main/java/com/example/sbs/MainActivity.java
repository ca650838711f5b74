/*
 * Runs the login screen, backed by two stores: a local database holding saved connection settings,
 * and a remote SQL server reached through DatabaseHelper. onCreate must assign the view fields and
 * db before loadSavedConnection runs, because that method reads db. If no saved settings exist, it
 * opens dbConfig straight away. The login button checks the entered user ID and password against
 * SystemUser and opens Dashboard on a match. The close button and the back gesture both go through
 * the same exit dialog.
 */
package com.example.sbs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MainActivity extends AppCompatActivity {

    Button cmdLogin,cmdDeleteDBConfig, cmdCloseLogin;
    EditText txtuser,txtPassword;
    /**
     * Local settings database, assigned in onCreate; loadSavedConnection depends on it being set
     * first.
     */
    AppDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        txtuser=findViewById(R.id.txtUserId);
        txtPassword=findViewById(R.id.txtPassword);
        db = AppDatabase.getInstance(this);

        cmdLogin = findViewById(R.id.cmdLogin);
        cmdDeleteDBConfig = findViewById(R.id.cmdDeleDBConfig);
        cmdCloseLogin = findViewById(R.id.cmdCloseLogin);

        // Must follow the db assignment above, or getLatest would be called on a null field.
        loadSavedConnection();

        cmdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FillItem(view);
            }
        });

        // Despite the button's name, this only opens the dbConfig screen; nothing is deleted here.
        cmdDeleteDBConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, dbConfig.class);
                startActivity(intent);
            }
        });

        cmdCloseLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirmationDialog();
            }
        });

        // Registered as enabled, so the default back action never finishes this screen on its own;
        // leaving happens only through the dialog's Yes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitConfirmationDialog();
            }
        });

    }

    /**
     * Deletes every saved connection row through connectionDao and confirms with a toast, using
     * its own getInstance lookup rather than the db field.
     */
    private void DeleteDBCon() {
        AppDatabase db = AppDatabase.getInstance(this);
        db.connectionDao().deleteAll();
        Toast.makeText(this, "Connection deleted....", Toast.LENGTH_SHORT).show();
    }

    private void checkConnection() {
        if (!isConnected()) {
            showNoConnectionDialog();
        }
    }

    /**
     * Returns false when there is no active network (null info) and true only when the active one
     * reports connected.
     */
    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private void showNoConnectionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("No Connection")
                .setMessage("There is no connection between the router and the app.")
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Trims both fields before the lookup, so " admin " matches "admin". The connection is opened
     * in try-with-resources, so it is closed on every path, including the early return.
     */
    public void FillItem(View view) {
        try (Connection cn=DatabaseHelper.getSQLConnection(this))
        {
            String valueUser = txtuser.getText().toString().trim();
            String valuePassword = txtPassword.getText().toString().trim();
        // No connection could be made: the server is unreachable or the settings are wrong.
        if (cn == null) {
            showNoConnectionDialog();
            return;
        }
        String stSQL="SELECT top 1 stUserID,stPassword,lnRoleID FROM SystemUser where stUserID=? AND stPassword=?";
        PreparedStatement st9 = cn.prepareStatement(stSQL);
        // User ID and password are bound as parameters in the order of the two placeholders.
        st9.setString(1, valueUser);
        st9.setString(2, valuePassword);
        ResultSet rs1 = st9.executeQuery();

        // TOP 1 limits this to at most one pass. When nothing matches, the method ends silently,
        // with no message for a wrong user ID or password.
        while (rs1.next()) {
            Intent intent = new Intent(this, Dashboard.class);
            intent.putExtra("username", valueUser);
            startActivity(intent);
            // Fields are cleared after Dashboard is started, so returning here shows an empty
            // form.
            txtuser.setText("");
            txtPassword.setText("");
        }
        }
        catch (SQLException e)
        {
            // Any SQL failure, not only a connection failure, shows the same no-connection dialog.
            new AlertDialog.Builder(this)
                    .setTitle("No Connection")
                    .setMessage("There is no connection between the router and the app.")
                    .setPositiveButton("Ok", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    private void showExitConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Application");
        builder.setMessage("Are you sure you want to exit?");
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", (dialog, id) -> {
            // finish alone would only close this screen; System.exit(0) then ends the whole
            // process.
            finish();
            System.exit(0);
        });

        builder.setNegativeButton("No", (dialog, id) -> dialog.dismiss());

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void loadSavedConnection() {
        ConnectionConfig saved = db.connectionDao().getLatest();
        // Starts dbConfig on top of the login screen, which stays underneath and is shown again
        // when dbConfig finishes.
        if (saved == null) {
            // No saved connection, open the configuration screen
            Intent intent = new Intent(MainActivity.this, dbConfig.class);
            startActivity(intent);
        }
        }
    }
