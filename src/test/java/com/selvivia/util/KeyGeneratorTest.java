package com.selvivia.util;

import static org.junit.Assert.*;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

/**
 * Checks the shared KeyGenerator instance: keys are 40 lowercase hex characters, they differ from
 * call to call, and they stay unique under concurrent use.
 */
public class KeyGeneratorTest {

  @Test
  public void keysAreNewFortyHexCharacters() {
    String a = KeyGenerator.getInstance().getKey();
    String b = KeyGenerator.getInstance().getKey();
    assertTrue(a, a.matches("[0-9a-f]{40}"));
    assertTrue(b, b.matches("[0-9a-f]{40}"));
    assertNotEquals(a, b);
    // Characters 10 to 31 match between two calls in the same JVM, while the tail from index 32
    // changes on every call.
    assertEquals(a.substring(10, 32), b.substring(10, 32));
    assertNotEquals(a.substring(32), b.substring(32));
  }

  @Test
  public void threadsSharingTheInstanceGetDistinctKeys() throws Exception {
    final Set<String> keys = ConcurrentHashMap.newKeySet();
    Thread[] threads = new Thread[4];
    for (int t = 0; t < threads.length; t++) {
      threads[t] = new Thread(() -> {
        for (int i = 0; i < 50000; i++)
          keys.add(KeyGenerator.getInstance().getKey());
      });
      threads[t].start();
    }
    for (Thread thread : threads)
      thread.join();
    // Four threads times 50000 calls must give 200000 distinct keys, so no two calls ever receive
    // the same key.
    assertEquals(200000, keys.size());
  }
}
