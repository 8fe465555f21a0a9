package com.selvivia.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class KeyGeneratorTest {

  @Test
  public void keysAreNewFortyHexCharacters() {
    String a = KeyGenerator.getInstance().getKey();
    String b = KeyGenerator.getInstance().getKey();
    assertTrue(a, a.matches("[0-9a-f]{40}"));
    assertTrue(b, b.matches("[0-9a-f]{40}"));
    assertNotEquals(a, b);
    assertEquals(a.substring(10, 32), b.substring(10, 32));
    assertNotEquals(a.substring(32), b.substring(32));
  }
}
