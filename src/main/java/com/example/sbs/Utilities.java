package com.example.sbs;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens; no state is kept between calls.
 */
public class Utilities {

    // Helper method to get the current active connection config
    public static ConnectionConfig getConfig(Context context) {
        return AppDatabase.getInstance(context).connectionDao().getLatest();
    }

    /**
     * Reads the most recently saved connection row and turns it into a jTDS SQL Server URL.
     * Callers get an empty string, not null, when no row is saved.
     */
    public static String buildConnectionString(Context context) {
        ConnectionConfig c = getConfig(context);

        if (c == null)
            return "";

        return "jdbc:jtds:sqlserver://" +
                c.server + ":" + c.port +
                ";databaseName=" + c.database +
                ";user=" + c.username +
                ";password=" + c.password + ";";
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID
        );
    }

    public static String getCurrentTime() {
        // 12-hour clock with an AM/PM marker, e.g. "02:05:09 PM". Uses the default locale because
        // none is passed.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a");
        Calendar calendar = Calendar.getInstance();
       return sdf.format(calendar.getTime());
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return manufacturer + " " + model;
    }

    public static int getYear(){
        return LocalDate.now().getYear(); // The current year from the system date
    }

    public static int getMonth(){
        return LocalDate.now().getMonthValue(); // The current month from the system date
    }

    public static String getMonthYear(){
            LocalDate currentDate = LocalDate.now(); // Get the current date from the system
            int stYear = currentDate.getYear(); // Get the current year
            int stMonthYear = currentDate.getMonthValue(); // Get the current month
        // The month is not zero-padded, so a four-digit year gives 5 characters for months 1-9 and
        // 6 characters for months 10-12.
        return String.valueOf(stYear)+String.valueOf(stMonthYear);
    }

    public static String getDate(){
        Date currentDate = new Date();

        // Define the desired format
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());

        // Format the current date into a string
        return dateFormat.format(currentDate);
    }

    /**
     * Null, blank, padded, non-numeric or out-of-range text all return 0, so 0 cannot be told
     * apart from a parsed "0".
     */
    public static long ConToLong(String pValue) {
        try {
            return Long.parseLong(pValue);
        } catch (NumberFormatException e) {
            // Handle the exception, e.g., return a default value
            return 0;
        }
    }

    /**
     * Does nothing when no view has focus, because hideSoftInputFromWindow needs the focused
     * view's window token.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
