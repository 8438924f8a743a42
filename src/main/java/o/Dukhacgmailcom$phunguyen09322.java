package o;

public class Dukhacgmailcom$phunguyen09322 {
    /**
     * Returns the class of the given name.
     */
    public static Class<?> traixomden2(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }
}
