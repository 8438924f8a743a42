/*
 * Checks ParsedRecord.parse, which turns one semicolon-separated line into a record or gives null.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ParsedRecordTest {
    @Test
    public void readsEachColumnIntoItsField() {
        // There are fifteen columns. The fields are not filled in column order (column 3 goes to
        // part1, column 4 to part12), and column 12 is read as the int number.
        ParsedRecord record = (ParsedRecord) ParsedRecord.parse("f0;f1;f2;f3;f4;f5;f6;f7;f8;f9;f10;f11;12;f13;f14");
        assertEquals("f0", record.first);
        assertEquals("f1", record.part2);
        assertEquals("f2", record.part8);
        assertEquals("f3", record.part1);
        assertEquals("f4", record.part12);
        assertEquals("f5", record.part6);
        assertEquals("f6", record.part10);
        assertEquals("f7", record.part7);
        assertEquals("f8", record.part3);
        assertEquals("f9", record.part4);
        assertEquals("f10", record.part13);
        assertEquals("f11", record.part5);
        assertEquals(12, record.number);
        assertEquals("f13", record.part9);
        assertEquals("f14", record.part11);
    }

    @Test
    public void aThirteenFieldLineLeavesTheLastColumnsNull() {
        // For this thirteen-column line the test expects number to keep its default 0 and the
        // fields fed by columns 13 and 14 to stay null.
        ParsedRecord record = (ParsedRecord) ParsedRecord.parse("f0;f1;f2;f3;f4;f5;f6;f7;f8;f9;f10;f11;x");
        assertEquals(0, record.number);
        assertNull(record.part9);
        assertNull(record.part11);
    }

    @Test
    public void aShortLineOrNullGivesNoRecord() {
        assertNull(ParsedRecord.parse("f0;f1;f2"));
        assertNull(ParsedRecord.parse(null));
    }
}
