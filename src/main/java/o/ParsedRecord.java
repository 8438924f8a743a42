/*
 * Turns one semicolon-separated line into a record of string fields and one integer. It yields
 * null when the input is null, empty or has too few fields.
 */
package o;

public class ParsedRecord extends BaseRecord {
    public String part1;
    public String part2;
    public String part3;
    public String part4;
    public String part5;
    public String part6;
    public String part7;
    public String part8;
    public String part9;
    public String part10;
    public String part11;
    public String part12;
    public String part13;

    private static final int MIN_PARTS = 13;

    public static BaseRecord parse(String raw) {
        return parseRecord(raw);
    }

    public static ParsedRecord parseRecord(String raw) {
        if (raw != null && !raw.isEmpty()) {
            // String.split drops trailing empty strings, so a line whose last fields are empty can
            // fall below the minimum: 13 fields with the last two empty give 11 parts and a null
            // result.
            String[] parts = raw.split(";");
            if (parts.length >= MIN_PARTS) {
                ParsedRecord record = new ParsedRecord();

                record.first = field(parts, RecordColumns.FIRST);
                record.part2 = field(parts, RecordColumns.PART2);
                record.part8 = field(parts, RecordColumns.PART8);
                record.part1 = field(parts, RecordColumns.PART1);
                record.part12 = field(parts, RecordColumns.PART12);
                record.part6 = field(parts, RecordColumns.PART6);
                record.part10 = field(parts, RecordColumns.PART10);
                record.part7 = field(parts, RecordColumns.PART7);
                record.part3 = field(parts, RecordColumns.PART3);
                record.part4 = field(parts, RecordColumns.PART4);
                record.part13 = field(parts, RecordColumns.PART13);
                record.part5 = field(parts, RecordColumns.PART5);

                try {
                    // If this column is not an integer, the number becomes 0 and the record is
                    // still returned, not rejected.
                    record.number = Integer.parseInt(field(parts, RecordColumns.NUMBER));
                } catch (NumberFormatException e) {
                    record.number = 0;
                }

                record.part9 = field(parts, RecordColumns.PART9);
                record.part11 = field(parts, RecordColumns.PART11);
                return record;
            }
        }
        return null;
    }

    /**
     * Every parsed record reports the kind 1.
     */
    @Override
    public byte kind() {
        return 1;
    }
}
