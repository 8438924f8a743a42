/*
 * Checks ObjectDecoder against byte streams built by hand with DataOutputStream. As these tests
 * write them, an object is an int id, then a class id, then its content. Id 0 stands for null, and
 * an id seen before refers back to the same instance. The decoder gets two maps: classes for
 * DecodableObject types, whose decode reads their own fields, and classNames for library types.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObjectDecoderTest {
    /**
     * Class ids used in the streams. 999 is in neither map.
     */
    private static final int MAP = 1, LIST = 2, SET = 3, STRING = 4, INTEGER = 5, DOUBLE = 6, BIG_INTEGER = 7, NODE = 100;

    /**
     * decode must read in the same order the second test writes: an int, an int[][] array, a
     * String[] array, and then an object.
     */
    public static class Node implements DecodableObject {
        int value;
        int[][] grid;
        String[] names;
        Object self;

        @Override
        public void decode(ObjectDecoder decoder) {
            try {
                value = decoder.readInt();
                grid = (int[][]) decoder.readArray(int[][].class);
                names = (String[]) decoder.readArray(String[].class);
                self = decoder.readObject();
            } catch (IOException e) {
                // decode cannot throw a checked exception, so IOException is wrapped.
                throw new IllegalStateException(e);
            }
        }
    }

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    private Object decode() throws IOException {
        Map<Integer, Class<?>> classes = new HashMap<>();
        classes.put(NODE, Node.class);
        Map<Integer, Class<?>> classNames = new HashMap<>();
        classNames.put(MAP, HashMap.class);
        classNames.put(LIST, ArrayList.class);
        classNames.put(SET, HashSet.class);
        classNames.put(STRING, String.class);
        classNames.put(INTEGER, Integer.class);
        classNames.put(DOUBLE, Double.class);
        classNames.put(BIG_INTEGER, BigInteger.class);
        return new ObjectDecoder(new ByteArrayInputStream(bytes.toByteArray()), classes, classNames).readObject();
    }

    /**
     * Writes a full string object: its id, the STRING class id and the UTF text.
     */
    private void string(int id, String value) throws IOException {
        out.writeInt(id);
        out.writeInt(STRING);
        out.writeUTF(value);
    }

    @Test
    public void readsCollectionsScalarsAndAnObjectReferredToTwice() throws IOException {
        // Map id 1 with 2 entries. "list" (id 2) maps to list id 3, which holds 7, 1.5 and null.
        // "set" (id 6) maps to set id 7.
        out.writeInt(1);
        out.writeInt(MAP);
        out.writeInt(2);
        string(2, "list");
        out.writeInt(3);
        out.writeInt(LIST);
        out.writeInt(3);
        out.writeInt(4);
        out.writeInt(INTEGER);
        out.writeInt(7);
        out.writeInt(5);
        out.writeInt(DOUBLE);
        out.writeDouble(1.5);
        // Id 0 decodes as a null element.
        out.writeInt(0);
        string(6, "set");
        out.writeInt(7);
        out.writeInt(SET);
        out.writeInt(2);
        out.writeInt(8);
        out.writeInt(BIG_INTEGER);
        out.writeUTF("12345678901234567890");
        // Id 2 refers back to the "list" key string, so the set's second element is that same
        // instance.
        out.writeInt(2);

        Map<?, ?> map = (Map<?, ?>) decode();

        assertEquals(Arrays.asList(7, 1.5, null), map.get("list"));
        Set<?> set = (Set<?>) map.get("set");
        assertEquals(new HashSet<>(Arrays.asList(new BigInteger("12345678901234567890"), "list")), set);
        Object key = map.keySet().stream().filter("list"::equals).findFirst().get();
        // assertSame, not equals, shows the back reference reuses the object instead of reading a
        // copy.
        assertSame(key, set.stream().filter("list"::equals).findFirst().get());
    }

    @Test
    public void readsTheCallersObjectWithItsArraysAndItself() throws IOException {
        // Node id 1 with value 5, then grid: 2 rows, the first of length 2 holding 1 and 2, the
        // second with length -1.
        out.writeInt(1);
        out.writeInt(NODE);
        out.writeInt(5);
        out.writeInt(2);
        out.writeInt(2);
        out.writeInt(1);
        out.writeInt(2);
        // A length of -1 decodes as a null row.
        out.writeInt(-1);
        out.writeInt(1);
        string(2, "n");
        // Id 1 is the node still being decoded, so the decoder must register it before calling
        // decode; node.self is then the node itself.
        out.writeInt(1);

        Node node = (Node) decode();

        assertEquals(5, node.value);
        assertArrayEquals(new int[]{1, 2}, node.grid[0]);
        assertNull(node.grid[1]);
        assertArrayEquals(new String[]{"n"}, node.names);
        assertSame(node, node.self);
    }

    @Test(expected = IOException.class)
    public void anUnknownClassIdFails() throws IOException {
        out.writeInt(1);
        // An id in neither map makes readObject throw IOException.
        out.writeInt(999);
        decode();
    }
}
