// Stand-in for CameraX (androidx.camera 1.5.3 is served, but it needs a camera device and the
// camera-camera2 backend, which a test host lacks): the base of the use cases bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
}
