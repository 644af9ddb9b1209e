/*
 * Turns a map entry into a "key: value" line. Key and value are both cast to String, so entries of
 * other types throw ClassCastException.
 */
package crashreport;

import java.util.Map;
import java.util.function.Function;

import kotlin.jvm.internal.Intrinsics;

public final class EntryKeyValueMapper implements Function {
    @Override
    public final Object apply(Object obj){
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
        return ((String) entry.getKey()) + ": " + ((String) entry.getValue());
    }
}
