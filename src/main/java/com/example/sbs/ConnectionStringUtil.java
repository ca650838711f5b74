/*
 * Builds a jTDS SQL Server JDBC URL from a ConnectionConfig, with the user name and password as
 * URL properties.
 */
package com.example.sbs;

public class ConnectionStringUtil {
    public static String build(ConnectionConfig config) {
        // A null config gives null; null fields inside a config are concatenated as the text
        // "null".
        if (config == null) return null;
        return "jdbc:jtds:sqlserver://" + config.server + ":" + config.port + "/" + config.database +
                ";user=" + config.username + ";password=" + config.password;
    }
}
