/*
 * Parses the property and content of "al:" meta tags into groups per platform with parseTags, then
 * builds a bolts AppLink from those groups with buildAppLink. parseTags must run first, and its
 * map is the only state the two methods pass between them.
 */
package o;

import android.net.Uri;

import bolts.AppLink;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a page's App Link meta tags into an app link.
 */
public class AppLinkParser {
    /**
     * Reads the tags, each an object with the tag's property and content, into their values: for
     * each platform ("android", "web"), its groups of field to content. A group starts at the
     * platform's own tag, or where a field of the group comes again.
     */
    static Map<String, List<Map<String, String>>> parseTags(JSONArray tags) {
        Map<String, List<Map<String, String>>> values = new HashMap<>();
        for (int i = 0; i < tags.length(); i++) {
            JSONObject tag = tags.optJSONObject(i);
            // "al:android:package" splits into ["al", "android", "package"], while "al:android"
            // gives no field and only opens a new group.
            String[] property = tag.optString("property").split(":");
            if (property.length < 2 || !property[0].equals("al")) {
                continue;
            }
            List<Map<String, String>> groups = values.computeIfAbsent(property[1], platform -> new ArrayList<>());
            String field = property.length > 2 ? property[2] : null;
            // For package=a, class=b, package=c under android, the second "package" opens a group,
            // which gives [{package:a, class:b}, {package:c}].
            if (groups.isEmpty() || field == null || groups.get(groups.size() - 1).containsKey(field)) {
                groups.add(new HashMap<>());
            }
            if (field != null) {
                groups.get(groups.size() - 1).put(field, tag.optString("content"));
            }
        }
        return values;
    }

    /**
     * Builds the link for uri: a target for each Android group, and the web url, which is uri
     * itself where the tags give none.
     */
    static AppLink buildAppLink(Map<String, List<Map<String, String>>> values, Uri uri) {
        List<AppLink.Target> targets = new ArrayList<>();
        // One target per Android group in tag order. A group that lacks a key passes null for it,
        // and no android tags gives no targets.
        for (Map<String, String> android : values.getOrDefault("android", new ArrayList<>())) {
            String url = android.get("url");
            targets.add(new AppLink.Target(android.get("package"), android.get("class"),
                    url == null ? null : Uri.parse(url), android.get("app_name")));
        }
        // Only the first web group is read; later ones are ignored.
        Map<String, String> web = values.containsKey("web") ? values.get("web").get(0) : new HashMap<>();
        return new AppLink(uri, targets, web.containsKey("url") ? Uri.parse(web.get("url")) : uri);
    }
}
