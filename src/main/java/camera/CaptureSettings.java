/*
 * Empty class; CaptureMetadata keeps one as a capture's config.
 */
package camera;

public class CaptureSettings {
}
