package m5;

import java.util.List;

// Kotlin's empty list.
public final class p_2 {
    public static final List d = kotlin.collections.CollectionsKt.emptyList();
}
