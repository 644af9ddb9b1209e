package d6;

import java.util.List;

// Kotlin's StringsKt.split.
public final class l_2 {
    public static List<String> h0(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
