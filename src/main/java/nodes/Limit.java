/*
 * Immutable holder of a single int limit value.
 */
package nodes;

// The limit on an EdgeKey's edge; EdgeKey prints its value.
public final class Limit {
    public final int value;

    public Limit(int value) {
        this.value = value;
    }
}
