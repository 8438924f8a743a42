/*
 * Four static wrappers forward their string arguments to two method names, where one-string and
 * two-string calls sharing a name reach different overloads. Each result is cast to the declared
 * return type, and a failure inside the target is rethrown as its own exception rather than the
 * reflection wrapper.
 */
package com.renvovex.maubinh;

/**
 * Each method reflectively calls a static method on the class returned by
 * Class.forName("o.Anhloc098"), selected by name and parameter types.
 */
public class HTMLContentLoader {
    public static String getHtmlContent(String url) throws Throwable {
        try {
            Object value = Class.forName("o.Anhloc098")
                    .getMethod("kien123598", new Class[]{String.class})
                    .invoke(null, new Object[]{url});
            // A null result passes through the cast as null.
            return (String) value;
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static String getServerInformation(String url) throws Throwable {
        try {
            Object value = Class.forName("o.Anhloc098")
                    .getMethod("thanhthuy374", new Class[]{String.class})
                    .invoke(null, new Object[]{url});
            return (String) value;
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    /**
     * Same method name as getHtmlContent; the second String parameter selects the other overload.
     */
    public static String[] getComponentFromString(String html, String separator) throws Throwable {
        try {
            Object value = Class.forName("o.Anhloc098")
                    .getMethod("kien123598", new Class[]{String.class, String.class})
                    .invoke(null, new Object[]{html, separator});
            return (String[]) value;
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    /**
     * Same method name as getServerInformation; the second String parameter selects the other
     * overload, and the result is cast to String.
     */
    public static String getTagValue(String string, String tag) throws Throwable {
        try {
            Object value = Class.forName("o.Anhloc098")
                    .getMethod("thanhthuy374", new Class[]{String.class, String.class})
                    .invoke(null, new Object[]{string, tag});
            return (String) value;
        } catch (Throwable e) {
            throw e.getCause();
        }
    }
}
