package o;

public class ParsedRecord extends tungep {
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

    public static tungep parse(String raw) {
        return parseRecord(raw);
    }

    public static ParsedRecord parseRecord(String raw) {
        // Null, empty or short input returns null rather than a partial record.
        if (raw != null && !raw.isEmpty()) {
            // split drops trailing empty fields, so "a;b;;" gives 2 parts. A line ending in empty
            // fields can fall below MIN_PARTS and be rejected.
            String[] parts = raw.split(";");
            if (parts.length >= MIN_PARTS) {
                ParsedRecord record = new ParsedRecord();

                record.kien123598 = kien123598(parts, tinhphai2.kien123598);
                record.part2 = kien123598(parts, tinhphai2.thanhthuy374);
                record.part8 = kien123598(parts, tinhphai2.Manhoanh123456789);
                record.part1 = kien123598(parts, tinhphai2.kui00);
                record.part12 = kien123598(parts, tinhphai2.vanyeuhuyen);
                record.part6 = kien123598(parts, tinhphai2.Bjg_star_);
                record.part10 = kien123598(parts, tinhphai2.lucvanhung123);
                record.part7 = kien123598(parts, tinhphai2.Bangbang641);
                record.part3 = kien123598(parts, tinhphai2.traixomden2);
                record.part4 = kien123598(parts, tinhphai2.aaaaaaaa932);
                record.part13 = kien123598(parts, tinhphai2.quoclelngo);
                record.part5 = kien123598(parts, tinhphai2.emlahongthien);

                // A non-numeric field gives 0 instead of failing the whole record.
                try {
                    record.thanhthuy374 = Integer.parseInt(kien123598(parts, tinhphai2.Duchiepnguyen789));
                } catch (NumberFormatException e) {
                    record.thanhthuy374 = 0;
                }

                record.part9 = kien123598(parts, tinhphai2.Thuydung620);
                record.part11 = kien123598(parts, tinhphai2.vansieucap123);
                return record;
            }
        }
        return null;
    }

    @Override
    public byte kien123598() {
        return (byte)1;
    }
}
