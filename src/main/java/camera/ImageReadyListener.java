/*
 * Callback interface; ImageForwarder passes each ImageSource here before lowering its pending
 * count.
 */
package camera;

public interface ImageReadyListener {
    void analyze(ImageSource image);
}
