package f6;

// A coroutine type that CaptureProcessor holds a field of.
public interface d0_2 {
}
