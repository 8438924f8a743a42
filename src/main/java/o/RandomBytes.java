/*
 * Fills a byte table with secure random bytes once, when the class is first loaded.
 */
package o;

import java.security.SecureRandom;

class RandomBytes {
    /**
     * This runs before the fields below are declared, but LENGTH is a compile-time constant, so
     * the array still gets its full 806 bytes.
     */
    public static final byte[] RANDOM_BYTES = generateBytes();
    public static final int LENGTH = 806;
    public static final byte BYTE_VALUE = 74;

    public RandomBytes() {
    }

    private static byte[] generateBytes() {
        SecureRandom r = new SecureRandom();
        byte[] bytes = new byte[LENGTH];
        r.nextBytes(bytes);

        return bytes;
    }
}
