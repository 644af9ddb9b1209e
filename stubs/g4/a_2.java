// Stand-in for CameraX's short name of ListenableFuture (CameraX is not served): the served Guava interface.
package g4;

public interface a_2<T> extends com.google.common.util.concurrent.ListenableFuture<T> {
}
