// Stand-in for the AS/400 (IBM i) host, on the test class path only. A java.sql.Driver for the
// jdbc:as400: URLs that DB2Access.connect builds: it hands every statement on to an in-memory H2
// database in DB2 mode, one for each host named in the URL, kept while the JVM runs. It signs on
// with any user and password, creating the account at its first sign-on, and runs as400.sql once
// when it creates a host's database. The naming and translate binary properties are not emulated.
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class AS400HostStub implements Driver {

  private static final String prefix = "jdbc:as400:";
  // the first connection to each host's database, held open so that the database lives on
  private static final Hashtable hosts = new Hashtable();
  private final Driver h2 = new org.h2.Driver();

  // ServiceLoader only loads a driver: it is up to the driver to register itself
  static {
    try {
      DriverManager.registerDriver(new AS400HostStub());
    } catch (SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public boolean acceptsURL(String url) {
    return url != null && url.startsWith(prefix);
  }

  public synchronized Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url))
      return null;
    String host = url.substring(prefix.length()).replaceFirst("^//", "").split("[/;]")[0];
    String h2url = "jdbc:h2:mem:" + host + ";MODE=DB2";

    Connection admin = (Connection) hosts.get(host);
    if (admin == null) {
      Properties p = new Properties();
      p.put("user", "STUB_ADMIN");
      p.put("password", "");
      admin = h2.connect(h2url, p);
      admin.createStatement().execute("RUNSCRIPT FROM 'classpath:/as400.sql'");
      hosts.put(host, admin);
    }

    String user = info.getProperty("user", "").toUpperCase();
    String password = info.getProperty("password", "");
    PreparedStatement ps = admin.prepareStatement(
        "CREATE USER IF NOT EXISTS \"" + user.replace("\"", "\"\"") + "\" PASSWORD ? ADMIN");
    ps.setString(1, password);
    ps.execute();
    ps.close();

    Properties p = new Properties();
    p.put("user", user);
    p.put("password", password);
    return h2.connect(h2url, p);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }
}
