package scanner;

/**
 * provider stays null until a camera is bound.
 */
public class CameraSession {
    public provider.CameraBinding provider;
}
