/*
 * Checks that CmdLineArgs pairs each dashed key with the word after it and records a dashed word
 * followed by another dash as a flag. Keys keep their dash, and words that follow no key are
 * ignored.
 */
package com.selvivia.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CmdLineArgsTest {

  @Test
  public void readsPairsAndFlags() {
    CmdLineArgs a = new CmdLineArgs(new String[] {"stray", "-user", "bob", "-v", "-x", "-file", "f", "extra"});
    assertEquals("bob", a.get("-user"));
    assertEquals("f", a.get("-file"));
    assertNull(a.get("user"));
    assertTrue(a.contains("-v"));
    assertTrue(a.contains("-x"));
    assertFalse(a.contains("stray"));
    assertFalse(a.contains("extra"));
    assertNull(a.get("stray"));
  }
}
