/*
 * Maps a map entry to its value alone, cast to String, dropping the key so crash fields render
 * without labels.
 */
package crashreport;

import java.util.Map;
import java.util.function.Function;

import kotlin.jvm.internal.Intrinsics;

public final class EntryValueMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
        return (String) entry.getValue();
    }
}
