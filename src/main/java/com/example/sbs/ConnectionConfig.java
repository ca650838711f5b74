/*
 * One stored set of server connection details; a zero id means the row has not been inserted yet.
 */
package com.example.sbs;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "connection_config")
public class ConnectionConfig {
    /**
     * Zero is turned into NULL on insert, so the database assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String server;
    public String database;
    public String username;
    public String password;
    public int port;
}
