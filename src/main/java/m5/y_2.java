package m5;

import java.util.Map;

// Kotlin's mapOf(pair).
public final class y_2 {
    public static Map O(l5.g_2 pair) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(pair.a, pair.b));
    }
}
