package androidx.fragment.app;

// FragmentActivity, the type of every activity of the app (with AppCompat's theme support).
public class t_2 extends androidx.appcompat.app.AppCompatActivity {
}
