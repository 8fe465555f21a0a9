/*
 * Opens a JDBC connection to DB2 on the AS/400 host with the environment's user and password, runs
 * SQL through it and closes it. The connection is one shared field, so callers must call connect
 * before execQuery or execUpdate and call disconnect afterward, as AS400ValuesSelect does. Also
 * escapes quotes for SQL literals and reformats dates.
 */
package com.selvivia.util;

import com.ibm.as400.access.AS400JDBCDriver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

public abstract class DB2Access extends AS400Access {
  
  protected Connection con = null;
  /**
   * When true, the URL asks the driver to translate binary data. It is set by a constructor or by
   * connect(String, boolean).
   */
  boolean translateEbcdic = false;
  
  protected DB2Access() { }
  protected DB2Access(String environment) {
    super(environment);
  }
  
  protected DB2Access(String environment, boolean translateEbcdic) {
    super(environment);
    this.translateEbcdic = translateEbcdic;
  }
  
  protected boolean connect() {
    // The no-argument constructor leaves environment null, so connect() needs either an earlier
    // setEnvironment or one of the connect overloads that take an environment.
    if (environment == null)
      throw new RuntimeException("Environment not set");
    
    Properties p = new Properties();
    p.put("user", user);
    p.put("password", pwd);
    p.put("naming", "system");
    
    try {
    DriverManager.registerDriver(new AS400JDBCDriver());
    
    // On failure it prints the message and returns false instead of throwing, and con keeps its
    // previous value.
    con = DriverManager.getConnection("jdbc:as400://" + host + "/" + (translateEbcdic ? ";translate binary=true" : ""), p);
    return true;
    } catch (SQLException sqlex) {
      System.err.println("dbConnect failed: " + sqlex.getMessage());
      return false;
    }
  }
  
  protected boolean connect(String environment) {
    return connect(environment, false);
  }
  
  protected boolean connect(String environment, boolean translateEbcdic) {
    // Both the flag and the environment overwrite the instance settings, so later connect() calls
    // reuse them.
    this.translateEbcdic = translateEbcdic;
    setEnvironment(environment);
    return connect();
  }
  
  protected ResultSet execQuery(String sql) throws SQLException {
    Statement statement = con.createStatement();
    // The Statement is left open so the caller can still read the returned ResultSet.
    return statement.executeQuery(sql);
  }
  
  protected int execUpdate(String sql) {
    Statement statement = null;
    int count = 0;
    try {
      statement = con.createStatement();
      count = statement.executeUpdate(sql);
    }
    catch (SQLException sex) {
      System.out.println("execUpdate failed: " + sex.getMessage());
      // Returns -1 on an SQL error so callers can tell it apart from zero updated rows. The
      // statement is closed in both cases.
      return -1;
    } finally {
      try {
        if (statement != null)
          statement.close();
      } catch ( SQLException se) {}
    }
    
    return count;
  }
  
   /**
    * Does nothing when no connect has succeeded yet. Close errors are ignored.
    */
   protected void disconnect() {
    try {
    if (con != null)
    con.close();
    } catch (SQLException sex) {}
  }
  
  /**
   * Doubles each single quote so the text can sit inside an SQL string literal, for example it's
   * becomes it''s.
   */
  protected String escapeTicks(String str) {
    
    char[] charArray = str.toCharArray();
    StringBuffer sb = new StringBuffer();
    
    for (int i = 0; i < charArray.length; i++)
      if (charArray[i] == '\'') { sb.append('\''); sb.append('\''); }
      else  sb.append(charArray[i]);
    return sb.toString();
  }
  
  /**
   * Turns yyyyMMdd into M/d/yyyy, which drops leading zeros from month and day. Any exception,
   * including one from null input, yields "".
   */
  protected String formatDate(String str) {
    try {
    SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd");
    
    Date d = in.parse(str);
    
    SimpleDateFormat out = new SimpleDateFormat("M/d/yyyy");
    
    return out.format(d);
    } catch (Exception e) {
      return "";
    }
  }
}
