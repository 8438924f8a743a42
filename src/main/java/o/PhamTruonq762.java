/*
 * A static entry point that takes an Activity and returns without acting on it.
 */
package o;

import android.app.Activity;

public class PhamTruonq762 {
    // Takes the activity once its onCreate has set it up; the files tell nothing more of its use.
    public static void kien123598(Activity activity) {
    }
}
