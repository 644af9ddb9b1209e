/*
 * Value key for an edge from one node to another with an optional limit. All three fields are
 * compared and hashed, so it works as a hash map key, and any field may be null.
 */
package keys;

import java.util.Objects;

import nodes.Limit;
import nodes.Node;

public final class EdgeKey {
    public final Node from;
    public final Node to;
    public final Limit limit;

    public EdgeKey(Node from, Node to, Limit limit) {
        this.from = from;
        this.to = to;
        this.limit = limit;
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("[ ").append(this.from).append(" , ").append(this.to).append(" : ");
        Limit limit = this.limit;
        // A null limit prints as null, otherwise the limit's value, e.g. [ a , b : 5 ].
        return append.append(limit == null ? "null" : String.valueOf(limit.value)).append(" ]").toString();
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof EdgeKey)) {
            return false;
        }
        EdgeKey edgeKey = (EdgeKey) obj;
        return Objects.equals(this.from, edgeKey.from) && Objects.equals(this.to, edgeKey.to) && Objects.equals(this.limit, edgeKey.limit);
    }

    @Override
    public final int hashCode(){
        // XOR makes the hash symmetric in from and to, so reversed edges collide while equals
        // still tells them apart.
        return Objects.hashCode(from) ^ Objects.hashCode(to) ^ Objects.hashCode(limit);
    }

}
