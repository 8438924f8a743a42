/*
 * Checks PreferenceStore's typed getters and setters on Robolectric's application context, and
 * that XorUtils' char and byte xor undo themselves.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreAndXorUtilsTest {
    /**
     * Robolectric gives each test a fresh application with empty preferences, so the first reads
     * see only the defaults.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void givesTheDefaultsUntilAValueIsStored() {
        assertEquals("203.0.113.10", PreferenceStore.getFsip(context));
        assertNull(PreferenceStore.getSubcp(context));
        assertNull(PreferenceStore.getRecommender(context));
        assertEquals(-1, PreferenceStore.getCpid(context));
        assertEquals("d", PreferenceStore.getString(context, "k", "d"));

        PreferenceStore.setFsip(context, "127.0.0.1");
        PreferenceStore.setSubcp(context, "s");
        PreferenceStore.setRecommender(context, "r");
        PreferenceStore.setCpid(context, 4);
        PreferenceStore.setString(context, "k", "v");

        assertEquals("127.0.0.1", PreferenceStore.getFsip(context));
        assertEquals("s", PreferenceStore.getSubcp(context));
        assertEquals("r", PreferenceStore.getRecommender(context));
        assertEquals(4, PreferenceStore.getCpid(context));
        assertEquals("v", PreferenceStore.getString(context, "k", "d"));
    }

    @Test
    public void xorAppliedTwiceGivesTheDataBack() {
        char[] text = "maubinh".toCharArray();
        byte[] bytes = {1, -2, 3};
        // Xor with the same key twice restores each value: 'm' is 109, 109 ^ 74 = 39 and 39 ^ 74 =
        // 109.
        assertEquals("maubinh", new String(XorUtils.xor(XorUtils.xor(text, 74), 74)));
        // The key is wider than a byte; the round trip must hold for whatever part of it is used.
        assertArrayEquals(bytes, XorUtils.xor(XorUtils.xor(bytes, 0x1FF), 0x1FF));
    }
}
