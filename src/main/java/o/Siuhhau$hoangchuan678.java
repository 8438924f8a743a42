package o;

public class Siuhhau$hoangchuan678 {
    /**
     * Returns the class of the given name.
     */
    public static Class<?> kien123598(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }
}
