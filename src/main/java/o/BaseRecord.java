package o;

/**
 * The base of a record parsed from one line of fields.
 */
public abstract class BaseRecord {
    /**
     * Filled by subclasses from a split line. field returns null for a column past a short line's
     * end instead of throwing.
     */
    public String first;
    public int number;

    public abstract byte kind();

    /**
     * Reads one column of the line, or null past its end.
     */
    static String field(String[] parts, int column) {
        return column < parts.length ? parts[column] : null;
    }
}
