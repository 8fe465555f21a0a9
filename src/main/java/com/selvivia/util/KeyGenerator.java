/*
 * Builds unique hex key strings from one shared instance. The constructor fixes a middle part
 * built from a local port, a random byte, an identity hash and the IPv4 address. Each getKey call
 * puts the current time in front of it and adds a counter at the end that moves by a random odd
 * step.
 */
package com.selvivia.util;

import java.net.InetAddress;
import java.net.Socket;
import java.security.SecureRandom;

public class KeyGenerator {
    private static final KeyGenerator Instance = new KeyGenerator();

    private String midStr = null;
    private int offset = 0;
    private long rseq = 0;

    private KeyGenerator() {
        SecureRandom random = new SecureRandom();
        long inet = 0;
        int port = 0;

        try {
            InetAddress inetaddr = InetAddress.getLocalHost();
            byte[] addressBytes = inetaddr.getAddress();
            int len = addressBytes.length;
            // Only the last four address bytes are used. Any failure leaves inet or port at 0.
            inet  = addressBytes[len - 4] & 0xFF;
            inet <<= 8;
            inet |= addressBytes[len - 3] & 0xFF;
            inet <<= 8;
            inet |= addressBytes[len - 2] & 0xFF;
            inet <<= 8;
            inet |= addressBytes[len - 1] & 0xFF;

            Socket s = new Socket();
            s.bind(null);
            port = s.getLocalPort() & 0xFFFF;
            s.close();
        }
        catch (Exception e) {}

        // ORing in a bit just above the field and dropping the first hex digit pads it to a fixed
        // width: port 0x50 | 0x10000 is 10050, which gives 0050.
        String inetStr = Long.toHexString(inet | 0x100000000L).substring(1);
        String portStr = Integer.toHexString(port | 0x10000).substring(1);

        long ident = System.identityHashCode(this) & 0xFFFFFFFFL;
        String identStr = Long.toHexString(ident | 0x100000000L).substring(1);
        int rand = random.nextInt() & 0xFF;
        String randStr = Integer.toHexString(rand | 0x100).substring(1);

        midStr = portStr + randStr + identStr + inetStr;
        offset = random.nextInt() & 0x7FFFFFFF;
        // An odd step shares no factor with 2^32, so rseq passes through every 32-bit value before
        // it repeats.
        offset |= 1;
    }

    public static KeyGenerator getInstance() {
        return Instance;
    }

    /**
     * Synchronized so concurrent callers don't advance rseq from the same value.
     */
    public synchronized String getKey() {
        // Time is cut to 40 bits, or ten hex digits, so a key is 10+4+2+8+8+8 = 40 hex characters.
        long curTime = System.currentTimeMillis() & 0xFFFFFFFFFFL;
        rseq += offset;
        rseq &= 0xFFFFFFFFL;

        return Long.toHexString(curTime | 0x10000000000L).substring(1) + midStr +
                Long.toHexString(rseq | 0x100000000L).substring(1);
    }
}
