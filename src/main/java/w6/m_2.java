package w6;

// okio Path; e is its companion.
public final class m_2 {
    public static final a_2 e = new a_2();

    // okio Path.Companion: a(path, normalize) is toPath.
    public static final class a_2 {
        public final okio.Path a(String path, boolean normalize) {
            return okio.Path.get(path, normalize);
        }
    }
}
