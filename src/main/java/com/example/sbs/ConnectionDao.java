/*
 * Declares the storage operations for ConnectionConfig rows: single inserts, updates and deletes,
 * a full wipe, and reads ordered by descending id.
 */
package com.example.sbs;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ConnectionDao {
    @Insert
    void insert(ConnectionConfig config);

    @Delete
    void delete(ConnectionConfig config);

    @Update
    void update(ConnectionConfig config);

    /**
     * Returns the row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM connection_config ORDER BY id DESC LIMIT 1")
    ConnectionConfig getLatest();

    @Query("SELECT * FROM connection_config ORDER BY id DESC")
    List<ConnectionConfig> getAll();

    @Query("DELETE FROM connection_config")
    void deleteAll();
}
