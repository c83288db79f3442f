package app.support;

/**
 * Keeps the settled frames that analysis hands it.
 */
public class FrameAnalyzer {
    public final imaging.FrameBuffer frames = new imaging.FrameBuffer(new status.Reporter());
}
