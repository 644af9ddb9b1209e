package f6;

// The dispatcher for repository work (Dispatchers.IO).
public final class k0_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getIO();
}
