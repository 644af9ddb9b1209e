package crashreport;

import java.util.Map;
import java.util.function.Function;

import checks.NullChecks;

public final class EntryValueMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        // Expects a String value; any other type fails the cast.
        Map.Entry entry = (Map.Entry) obj;
        NullChecks.checkParameterNotNull(entry, "<name for destructuring parameter 0>");
        // The key is dropped, so only the value goes into the report.
        return (String) entry.getValue();
    }
}
