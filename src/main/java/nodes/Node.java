/*
 * Immutable node whose name is also its toString text.
 */
package nodes;

// A named node, one end of an EdgeKey.
public final class Node {
    public final String name;

    public Node(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
