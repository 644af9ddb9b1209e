// Stand-in for CameraX's processing Edge (CameraX is not served): the files only name its type.
package g0;

public final class k_2<T> {
}
