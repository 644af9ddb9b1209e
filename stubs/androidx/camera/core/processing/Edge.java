// Stand-in for CameraX's processing Edge (CameraX is not served): the files only name its type.
package androidx.camera.core.processing;

/**
 * Empty, unlike CameraX's Edge.
 */
public final class Edge<T> {
}
