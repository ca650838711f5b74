package com.example.sbs;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Opens a connection to the business database on SQL Server through jTDS, with the settings
 * saved on the dbConfig screen.
 */
public class DatabaseHelper {

    /**
     * Returns null when the connection cannot be made: no saved settings, an unreachable server or
     * a refused login.
     */
    public static Connection getSQLConnection(Context context) {
        // The screens call this on the UI thread, where StrictMode refuses network access.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            Class.forName("net.sourceforge.jtds.jdbc.Driver");
            return DriverManager.getConnection(Utilities.buildConnectionString(context));
        } catch (Exception e) {
            Log.e("DatabaseHelper", "No connection: " + e.getMessage());
            return null;
        }
    }
}
