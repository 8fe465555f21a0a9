package com.selvivia.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Covers Util's static helpers: mapping MIME types to extensions, checking allowed extensions,
 * reading a whole file or stream into a string, and validating and cleaning form input.
 */
public class UtilTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void mapsMimeTypesToExtensions() {
    assertEquals("doc", Util.getDocumentExtFromMimeType("application/msword"));
    assertEquals("txt", Util.getDocumentExtFromMimeType("text/plain"));
    assertEquals("pdf", Util.getDocumentExtFromMimeType("application/pdf"));
    // Null and unrecognised types give "" rather than null.
    assertEquals("", Util.getDocumentExtFromMimeType(null));
    assertEquals("", Util.getDocumentExtFromMimeType("plain"));
  }

  @Test
  public void acceptsListedExtensionsOnly() {
    assertTrue(Util.isValidDocumentExt("doc"));
    assertFalse(Util.isValidDocumentExt("exe"));
    assertFalse(Util.isValidDocumentExt(null));
  }

  @Test
  public void readsWholeFileAndStream() throws Exception {
    StringBuilder sb = new StringBuilder();
    // Builds 4500 characters cycling from a to z, so a read that stops early or repeats part of
    // the file shows up as a mismatch.
    for (int i = 0; i < 4500; i++)
      sb.append((char) ('a' + i % 26));
    File f = tmp.newFile("long.txt");
    FileWriter w = new FileWriter(f);
    w.write(sb.toString());
    w.close();
    assertEquals(sb.toString(), Util.getFile(f.getPath()));
    // The stream is read to its end with the trailing newline kept.
    assertEquals("abc\n", Util.getFile(new ByteArrayInputStream("abc\n".getBytes("ISO-8859-1"))));
  }

  @Test
  public void checksAndCleansFormInput() {
    // Spaces and newlines between digits are ignored, but a minus sign makes the value fail.
    assertTrue(Util.isInteger(" 12 3\n"));
    assertFalse(Util.isInteger("-12"));
    assertTrue(Util.isDigit('7'));
    assertFalse(Util.isDigit('x'));
    assertTrue(Util.isEmail("a@bc.de"));
    // An address needs text before the at sign and characters on both sides of the domain's dot.
    assertFalse(Util.isEmail("a@.de"));
    assertFalse(Util.isEmail("a@bc."));
    assertFalse(Util.isEmail("@bc.de"));
    // isBlank accepts spaces and tabs; isEmpty and isNull both accept null.
    assertTrue(Util.isBlank(" \t"));
    assertTrue(Util.isEmpty(null));
    assertTrue(Util.isNull(null));
    assertFalse(Util.isBlank(" x "));
    assertTrue(Util.isWhitespace("\r\n"));
    assertFalse(Util.isWhitespace(" x"));
    // Each character listed in the second string is removed wherever it occurs.
    assertEquals("abc", Util.stripCharsInBag("a-b.c", "-."));
    assertEquals("", Util.stripCharsInBag(" ", "-"));
    // Spaces, tabs and newlines are removed anywhere in the string, not just at its ends.
    assertEquals("ab", Util.stripWhitespace(" a\tb\n"));
  }
}
