/*
 * Checks which account AS400ValuesSelect signs on with for each environment name by asking the
 * database for its current USER.
 */
package com.selvivia.util;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class AS400AccessTest {

  private String signedOnAs(String environment) throws Exception {
    // The query returns one row and one column, so get(0) holds the account name.
    Vector v = new AS400ValuesSelect(environment).getValue("SELECT USER FROM SYSIBM.SYSDUMMY1");
    return (String) v.get(0);
  }

  @Test
  public void signsOnWithTheEnvironmentsAccount() throws Exception {
    assertEquals("SVCUSER2", signedOnAs("WBY"));
  }

  @Test
  public void matchesLongAndShortNamesInAnyCaseElseDefault() throws Exception {
    // Long and short names are tried in mixed case; a name that matches nothing, such as
    // "Elsewhere", must fall back to the fourth account.
    String[][] cases = {
      {"Destination", "SVCUSER1"}, {"dhs", "SVCUSER1"},
      {"WEATHERBY", "SVCUSER2"}, {"wby", "SVCUSER2"},
      {"rnnetwork", "SVCUSER3"}, {"Rnn", "SVCUSER3"},
      {"Elsewhere", "SVCUSER4"}};
    // The name doubles as the assertion message, so a failure shows which case broke.
    for (String[] c : cases)
      assertEquals(c[0], c[1], signedOnAs(c[0]));
  }
}
