/*
 * Builds a parser with one option that has a default, one without, and two flags, then checks
 * values, defaults, flags and leftover words after parse.
 */
package com.selvivia.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArgParserTest {

  private ArgParser parser() {
    ArgParser p = new ArgParser();
    p.addArgument("env", "DHS");
    p.addArgument("file");
    p.addBooleanArgument("v");
    p.addBooleanArgument("q");
    return p;
  }

  @Test
  public void parsesValuesDefaultsFlagsAndRest() throws Exception {
    ArgParser p = parser();
    p.parse(new String[] {"-file", "a.txt", "-v", "SELECT", "-q"});
    assertEquals("a.txt", p.getArgument("file"));
    assertEquals("DHS", p.getArgument("env"));
    assertTrue(p.isBooleanSet("v"));
    assertFalse(p.isBooleanSet("q"));
    assertFalse(p.isBooleanSet("file"));
    // The first word that is not an option ends option parsing, so the later "-q" stays among the
    // remaining words and the q flag stays unset.
    assertArrayEquals(new String[] {"SELECT", "-q"}, p.getRemainingArgs());
  }

  @Test
  public void doubleDashEndsOptionsAndLastValuedOptionGetsEmpty() throws Exception {
    ArgParser p = parser();
    // "--" ends options and is dropped itself; "file" is never given and has no default, so it
    // reads as "".
    p.parse(new String[] {"-env", "WBY", "--", "-file", "x"});
    assertEquals("WBY", p.getArgument("env"));
    assertEquals("", p.getArgument("file"));
    assertArrayEquals(new String[] {"-file", "x"}, p.getRemainingArgs());

    p = parser();
    // A valued option at the very end, with no word after it, reads as "".
    p.parse(new String[] {"-v", "-env"});
    assertEquals("", p.getArgument("env"));
    assertEquals(0, p.getRemainingArgs().length);
  }

  @Test
  public void unknownOptionThrows() {
    try {
      parser().parse(new String[] {"-x"});
      fail();
    } catch (UnknownArgException e) {
      // The message quotes the option name without its dash.
      assertEquals("unknown command line argument 'x'", e.getMessage());
    }
  }
}
