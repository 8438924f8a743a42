/*
 * Marks code with an annotation that the compiler keeps in class files but that reflection cannot
 * read at run time.
 */
package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ClassRetained {
}
