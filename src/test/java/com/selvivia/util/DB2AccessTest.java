/*
 * Drives DB2Access through a subclass, the way callers use it. Each test opens a connection, runs
 * queries and updates, and disconnects, or switches environment at connect time. It also checks
 * the helpers that double quotes for SQL and reformat dates.
 */
package com.selvivia.util;

import static org.junit.Assert.*;

import java.sql.ResultSet;

import org.junit.Test;

public class DB2AccessTest {

  // a caller's own subclass, as DB2Access is meant to be used
  static class Db extends DB2Access {
    Db() {}
    Db(String environment) {
      super(environment);
    }

    /**
     * Needs connect first, since execQuery runs on the open connection.
     */
    String user() throws Exception {
      ResultSet rs = execQuery("SELECT USER FROM SYSIBM.SYSDUMMY1");
      rs.next();
      return rs.getString(1);
    }
  }

  @Test
  public void connectsAndRunsStatements() throws Exception {
    Db db = new Db("DHS");
    assertTrue(db.connect());
    ResultSet rs = db.execQuery("SELECT COUNT(*) FROM STATES");
    assertTrue(rs.next());
    assertEquals(5, rs.getInt(1));
    // Returns the count of changed rows, here the two KY rows; a failing update gives -1 instead
    // of throwing.
    assertEquals(2, db.execUpdate("UPDATE STATES SET NAME = NAME WHERE CODE = 'KY'"));
    assertEquals(-1, db.execUpdate("UPDATE NO_SUCH_TABLE SET X = 1"));
    db.disconnect();
    // The connection field is reachable from the same package.
    assertTrue(db.con.isClosed());
  }

  @Test
  public void connectWithEnvironmentSwitchesAccount() throws Exception {
    Db db = new Db("DHS");
    // An environment passed to connect replaces the constructor's and matches case-insensitively;
    // the overload with a boolean switches accounts the same way.
    assertTrue(db.connect("wby"));
    assertEquals("SVCUSER2", db.user());
    db.disconnect();
    assertTrue(db.connect("RNN", true));
    assertEquals("SVCUSER3", db.user());
    db.disconnect();
  }

  @Test
  public void connectWithoutEnvironmentThrows() {
    try {
      new Db().connect();
      fail();
    } catch (RuntimeException e) {
      // Without an environment from either the constructor or connect, connecting fails with this
      // message.
      assertEquals("Environment not set", e.getMessage());
    }
  }

  @Test
  public void preparesValuesForSqlAndDisplay() {
    Db db = new Db();
    assertEquals("it''s ''x''", db.escapeTicks("it's 'x'"));
    // An eight-digit yyyymmdd value becomes month/day/year without leading zeros, so 20240105
    // gives 1/5/2024; null or text in another form gives "".
    assertEquals("1/5/2024", db.formatDate("20240105"));
    assertEquals("", db.formatDate(null));
    assertEquals("", db.formatDate("Jan 5"));
  }
}
