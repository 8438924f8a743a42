package o;

/**
 * The base of a record parsed from one line of fields.
 */
public abstract class tungep {
    public String kien123598;
    public int thanhthuy374;

    public abstract byte kien123598();

    /**
     * Reads one column of the line, or null past its end.
     */
    static String kien123598(String[] parts, int column) {
        return column < parts.length ? parts[column] : null;
    }
}
