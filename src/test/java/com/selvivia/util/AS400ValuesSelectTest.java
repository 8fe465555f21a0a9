/*
 * Runs AS400ValuesSelect's list and map loaders against the STATES table through the "DHS"
 * environment. getValue lists first-column values, while getValues and getValuesBlank map the
 * first column to the second. Only getValuesBlank keeps a blank key. The static load methods do
 * the same work over a result set the caller opened after connect.
 */
package com.selvivia.util;

import static org.junit.Assert.*;

import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Test;

public class AS400ValuesSelectTest {

  private final AS400ValuesSelect select = new AS400ValuesSelect("DHS");

  private Hashtable expected(boolean blank) {
    // KY appears once here although two KY rows exist, since a map keeps one entry per key;
    // "Commonwealth of Kentucky" is the name expected to remain.
    Hashtable ht = new Hashtable();
    ht.put("OH", "Ohio");
    ht.put("IN", "Indiana");
    ht.put("KY", "Commonwealth of Kentucky");
    if (blank)
      ht.put("", "Unknown");
    return ht;
  }

  @Test
  public void getValueListsTrimmedNonBlankFirstColumn() throws Exception {
    // STATES holds five rows; the blank-coded row is left out, so four remain in row order with
    // the duplicate KY kept.
    assertEquals(Arrays.asList("OH", "IN", "KY", "KY"), select.getValue("SELECT CODE, NAME FROM STATES"));
  }

  @Test
  public void getValueOnFailingStatementThrows() {
    try {
      select.getValue("SELECT CODE FROM NO_SUCH_TABLE");
      fail();
    } catch (Exception e) {
      // A failing statement surfaces as an exception whose message starts with "DB problem:", not
      // as an empty result.
      assertTrue(e.getMessage(), e.getMessage().startsWith("DB problem:"));
    }
  }

  @Test
  public void getValuesMapsColumnsSkippingBlankKeys() throws Exception {
    assertEquals(expected(false), select.getValues("SELECT CODE, NAME FROM STATES"));
    assertEquals(expected(true), select.getValuesBlank("SELECT CODE, NAME FROM STATES"));
  }

  @Test
  public void nullFirstColumnCountsAsBlank() throws Exception {
    // NULLIF turns the OH code into SQL NULL, which must be handled like a blank: dropped from the
    // list and from getValues, but stored under "" by getValuesBlank.
    String sql = "SELECT NULLIF(CODE, 'OH'), NAME FROM STATES";
    assertEquals(Arrays.asList("IN", "KY", "KY"), select.getValue(sql));
    Hashtable ht = expected(false);
    ht.remove("OH");
    assertEquals(ht, select.getValues(sql));
    // With only the OH row selected, its NULL key lands under "" with the name "Ohio".
    assertEquals("Ohio", select.getValuesBlank(sql + " WHERE CODE = 'OH'").get(""));
  }

  @Test
  public void loadsFromCallersResultSetAndNullWhenItFails() throws Exception {
    // The static loaders need the connection opened here, and execQuery runs once per loader
    // because each loader reads its result set to the end.
    select.connect();
    String sql = "SELECT CODE, NAME FROM STATES";
    assertEquals(Arrays.asList("OH", "IN", "KY", "KY"), AS400ValuesSelect.loadVector(select.execQuery(sql)));
    assertEquals(expected(false), AS400ValuesSelect.loadHash(select.execQuery(sql)));
    assertEquals(expected(true), AS400ValuesSelect.loadHashBlank(select.execQuery(sql)));

    ResultSet rs = select.execQuery(sql);
    // A closed result set makes each loader return null rather than throw.
    rs.close();
    assertNull(AS400ValuesSelect.loadVector(rs));
    assertNull(AS400ValuesSelect.loadHash(rs));
    assertNull(AS400ValuesSelect.loadHashBlank(rs));
    select.disconnect();
  }
}
