package com.example.sbs;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import sqlserver.SqlServerStandIn;

/**
 * Test rule: the SQL Server stand-in runs in the test's own process on a free port, with the
 * schema and stubs/data.sql, and the app's saved server settings point at it.
 */
public class BusinessDatabase extends ExternalResource {
    private SqlServerStandIn server;

    @Override
    protected void before() throws Exception {
        server = SqlServerStandIn.start(0, "SBS", "sa", "sbs",
                List.of(Path.of("src/main/sql/schema.sql"), Path.of("stubs/data.sql")));
        ConnectionDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).connectionDao();
        dao.deleteAll();
        ConnectionConfig config = new ConnectionConfig();
        config.server = "127.0.0.1";
        config.port = server.getPort();
        config.database = "SBS";
        config.username = "sa";
        config.password = "sbs";
        dao.insert(config);
    }

    @Override
    protected void after() {
        try {
            server.close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first column of the first row, read through the app's own connection; null for no row.
     * An image comes as its bytes.
     */
    Object query(String sql, Object... params) throws SQLException {
        try (Connection connection = DatabaseHelper.getSQLConnection(RuntimeEnvironment.getApplication());
             PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            ResultSet rows = statement.executeQuery();
            if (!rows.next()) {
                return null;
            }
            Object value = rows.getObject(1);
            return value instanceof Blob blob ? blob.getBytes(1, (int) blob.length()) : value;
        }
    }

    void execute(String sql) throws SQLException {
        try (Connection connection = DatabaseHelper.getSQLConnection(RuntimeEnvironment.getApplication())) {
            connection.createStatement().executeUpdate(sql);
        }
    }
}
