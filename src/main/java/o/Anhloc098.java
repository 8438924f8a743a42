/*
 * Fetches a URL's body with an HTTP GET and returns it as UTF-8 text, and offers two string
 * helpers: a split on a literal separator and the text inside the first pair of a tag. Both
 * one-argument overloads go through read and behave the same. Every method is static and no state
 * is kept between calls.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * What HTMLContentLoader calls by reflection.
 */
public class Anhloc098 {
    /**
     * The page at url.
     */
    public static String kien123598(String url) throws IOException {
        return read(url);
    }

    /**
     * The server information at url.
     */
    public static String thanhthuy374(String url) throws IOException {
        return read(url);
    }

    /**
     * The parts of text between separators, the separator taken literally.
     */
    public static String[] kien123598(String text, String separator) {
        // Pattern.quote makes characters such as '.' or '|' match only themselves, and split drops
        // trailing empty parts, so "a|b||" split on "|" gives ["a", "b"].
        return text.split(Pattern.quote(separator));
    }

    /**
     * The text between &lt;tag&gt; and &lt;/tag&gt;, or null where the tag is absent.
     */
    public static String thanhthuy374(String text, String tag) {
        String open = "<" + tag + ">";
        int start = text.indexOf(open);
        // The close tag is searched for only after the open tag. For "<b>x</b>", start is 0, the
        // search begins at 3, end is 4 and the result is "x".
        int end = start < 0 ? -1 : text.indexOf("</" + tag + ">", start + open.length());
        return end < 0 ? null : text.substring(start + open.length(), end);
    }

    // An HTTP GET of url; an answer of 400 or more throws from getInputStream.
    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 whatever charset the server declares.
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            // Runs even when reading throws, so the connection is released on every path.
            connection.disconnect();
        }
    }
}
