package d6;

import java.nio.charset.Charset;

// Kotlin's Charsets.
public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
