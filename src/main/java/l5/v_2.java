package l5;

// Kotlin's Unit: the one value of functions that return nothing.
public final class v_2 {
    public static final v_2 a = new v_2();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
