/*
 * Builds a jTDS SQL Server URL from the latest stored config, or returns an empty string when none
 * is stored.
 */
package com.example.sbs;

import android.content.Context;

public class dbUtilities {

    public static String getConnectionString(Context context) {
        ConnectionConfig config = AppDatabase.getInstance(context).connectionDao().getLatest();

        if (config == null)
            return "";

        return "jdbc:jtds:sqlserver://" +
                config.server + ":" +
                config.port + "/" +
                config.database +
                ";user=" + config.username +
                ";password=" + config.password;
    }

}
