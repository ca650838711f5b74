// Stand-in for Microsoft SQL Server, which can't be had here. It listens on 127.0.0.1 and speaks
// TDS to the real jTDS driver (TdsSession), checks each login against its own database, user and
// password, and runs the SQL it is sent on an in-memory H2 database in H2's MSSQLServer mode.
// At start it runs the schema, then the further SQL files it is given.
package sqlserver;

import org.h2.tools.RunScript;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

public final class SqlServerStandIn implements Closeable {
    private static final AtomicInteger DATABASES = new AtomicInteger();

    final String database;
    final String user;
    final String password;
    private final String h2Url;
    /** Keeps the in-memory database alive while the stand-in runs. */
    private final Connection h2;
    private final ServerSocket listener;
    private final Thread acceptor;

    private SqlServerStandIn(String database, String user, String password, String h2Url,
                             Connection h2, ServerSocket listener) {
        this.database = database;
        this.user = user;
        this.password = password;
        this.h2Url = h2Url;
        this.h2 = h2;
        this.listener = listener;
        this.acceptor = new Thread(this::accept, "sqlserver-stand-in");
    }

    /**
     * Runs the SQL files in order on a new database and listens on the port (0: a free one).
     */
    public static SqlServerStandIn start(int port, String database, String user, String password,
                                         List<Path> sqlFiles) throws IOException, SQLException {
        // Names are not case-sensitive and text compares without case, as on SQL Server.
        String url = "jdbc:h2:mem:sqlserver" + DATABASES.incrementAndGet()
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE"
                + ";IGNORECASE=TRUE";
        Connection h2 = org.h2.Driver.load().connect(url, new Properties());
        for (Path file : sqlFiles) {
            try (Reader reader = Files.newBufferedReader(file)) {
                RunScript.execute(h2, reader);
            }
        }
        ServerSocket listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        SqlServerStandIn server = new SqlServerStandIn(database, user, password, url, h2, listener);
        server.acceptor.start();
        return server;
    }

    public int getPort() {
        return listener.getLocalPort();
    }

    Connection openDatabase() throws SQLException {
        return org.h2.Driver.load().connect(h2Url, new Properties());
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket socket = listener.accept();
                Thread session = new Thread(new TdsSession(this, socket), "tds-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                // The listener was closed.
            }
        }
    }

    @Override
    public void close() throws IOException {
        listener.close();
        try (Statement statement = h2.createStatement()) {
            statement.execute("SHUTDOWN");
        } catch (SQLException e) {
            throw new IOException(e);
        }
    }

    /**
     * Options: --port (1433), --database (SBS), --user (sa), --password (sbs), --schema
     * (src/main/sql/schema.sql); then the SQL files to run after the schema.
     */
    public static void main(String[] args) throws Exception {
        int port = 1433;
        String database = "SBS";
        String user = "sa";
        String password = "sbs";
        Path schema = Path.of("src/main/sql/schema.sql");
        List<Path> files = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--database" -> database = args[++i];
                case "--user" -> user = args[++i];
                case "--password" -> password = args[++i];
                case "--schema" -> schema = Path.of(args[++i]);
                default -> files.add(Path.of(args[i]));
            }
        }
        files.add(0, schema);
        SqlServerStandIn server = start(port, database, user, password, files);
        System.out.println("SQL Server stand-in on 127.0.0.1:" + server.getPort()
                + ", database " + database + ", user " + user);
        server.acceptor.join();
    }
}
