/*
 * An abstract base whose subclasses build an S from a G, a long and a text, and turn an S back
 * into text for a G.
 */
package o;

import java.util.Set;

abstract class AbstractBuilder<G, S> {
    public abstract S build(G g, long value, String text);

    public abstract String toText(G g, S s);

    public AbstractBuilder() {
    }

    /**
     * This default returns null for every input, so a subclass has to override it to get a real G.
     */
    public G create(long value, Set<String> names) {
        return null;
    }
}
