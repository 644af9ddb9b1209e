package f6;

// kotlinx CoroutineScope under its short name.
public interface a0_2 extends kotlinx.coroutines.CoroutineScope {
}
