/*
 * XORs every element of an array with a key and returns a new array, so applying it twice with the
 * same key gives back the input.
 */
package o;

public class XorUtils {
    public static byte[] xor(byte[] data, int key) {
        byte[] res = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The cast keeps the low 8 bits: data 0x0F with key 0x1FF gives 0x1F0, stored as 0xF0.
            res[i] = (byte) (data[i] ^ key);
        }
        return res;
    }

    public static char[] xor(char[] data, int key) {
        char[] res = new char[data.length];
        for (int i = 0; i < data.length; i++) {
            // Here the cast keeps the low 16 bits of the result.
            res[i] = (char) (data[i] ^ key);
        }
        return res;
    }
}
