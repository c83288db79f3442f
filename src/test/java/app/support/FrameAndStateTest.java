/*
 * Checks frame analysis, ImageForwarder's pending count, camera state observers and surface
 * termination. Frames are built from chosen focus, exposure and white-balance states. Observers
 * are added and removed through MultiTaskRunnable kinds 7 and 8, and kind 10 terminates tracked
 * surfaces.
 */
package app.support;

import static org.junit.Assert.*;

import androidx.lifecycle.LiveData;
import app.dispatch.Frame;
import app.dispatch.ImageForwarder;
import app.dispatch.MultiTaskRunnable;
import camera.*;
import capture.CaptureMetadata;
import java.util.*;
import observers.ObserverEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FrameAndStateTest {
    // e, w: 0 converged, 1 searching
    static Frame fr(FocusState f, int e, int w) {
        return new Frame(new CaptureMetadata(new CaptureResultInfo(f, ExposureState.values()[e],
                WhiteBalanceState.values()[w]), null, 0, 0, 0));
    }

    // Settled frames kept newest first, at most 3; others closed; acquire failure swallowed.
    @Test
    public void analyzeKeepsSettledFrames() {
        FrameAnalyzer a = new FrameAnalyzer();
        CallbackDispatcher d = new CallbackDispatcher(0, a);
        ImageSource s = new ImageSource();
        Frame[] f = new Frame[4];
        for (int i = 0; i < 4; i++) {
            // Focus alternates between the first two states, and all four frames are kept as they
            // arrive. The fourth frame pushes out f[0], which is closed; the others stay open.
            s.waiting.add(f[i] = fr(FocusState.values()[i % 2], 0, 0));
            d.analyze(s);
        }
        assertArrayEquals(new Object[] {f[3], f[2], f[1]}, a.frames.queue.toArray());
        assertTrue(f[0].closed);
        assertFalse(f[1].closed || f[2].closed || f[3].closed);
        // A scanning focus, a searching exposure, a searching white balance and null metadata each
        // cause the frame to be closed instead of kept.
        for (Frame u : new Frame[] {fr(FocusState.SCANNING, 0, 0),
                fr(FocusState.LOCKED_FOCUSED, 1, 0), fr(FocusState.LOCKED_FOCUSED, 0, 1), new Frame(null)}) {
            s.waiting.add(u);
            d.analyze(s);
            assertTrue(u.closed);
        }
        // acquireLatestImage throws; analyze swallows the exception and leaves the three queued
        // frames unchanged.
        d.analyze(new ImageSource() {
            public Frame acquireLatestImage() {
                throw new IllegalStateException();
            }
        });
        assertEquals(3, a.frames.queue.size());
    }

    // Kind 6 raises pending before processing.
    @Test
    public void forwarderCountsPending() {
        ImageSource s = new ImageSource();
        int[] seen = {-1};
        ImageForwarder[] fw = {null};
        // The callback records pending as it stands while the image is processed: 1 during
        // processing, and back to 0 afterwards.
        fw[0] = new ImageForwarder(i -> seen[0] = i == s ? fw[0].pending : -2);
        new CallbackDispatcher(6, fw[0]).analyze(s);
        assertEquals(1, seen[0]);
        assertEquals(0, fw[0].pending);
    }

    @Test
    public void stateObservers() {
        CameraHandle h = new CameraHandle();
        LiveData ld = h.getInfo().getStateData();
        // The value is set before anyone observes it, so a newly added observer hears "OPEN" right
        // away.
        ld.setValue("OPEN");
        List<Object> heard = new ArrayList<>();
        StateObserver o = heard::add;
        new MultiTaskRunnable(8, h.getInfo(), o).run();
        // A second add of the same observer is ignored: it hears "OPEN" once, and the registry
        // size stays 1.
        new MultiTaskRunnable(8, h.getInfo(), o).run();
        ld.setValue("CLOSING");
        assertEquals(List.of("OPEN", "CLOSING"), heard);
        assertEquals(1, ld.mObservers.size);
        // Kind 7 removes the observer, so "CLOSED" is not heard.
        new MultiTaskRunnable(7, h, o).run();
        ld.setValue("CLOSED");
        assertEquals(2, heard.size());
        // With o planted as lifecycle-bound, adding it again through kind 8 makes LiveData reject
        // it with IllegalArgumentException.
        ld.mObservers.head = ld.mObservers.tail = new ObserverEntry(o, new LiveData.LifecycleBoundObserver(ld, o));
        assertThrows(IllegalArgumentException.class, () -> new MultiTaskRunnable(8, h.getInfo(), o).run());
    }

    @Test
    public void surfaceTermination() {
        TrackedSurface t = new TrackedSurface();
        // totalCount counts t, so n is the total expected once t is terminated.
        int n = TrackedSurface.totalCount.get() - 1;
        t.close();
        // Kind 10 terminates the closed surface, lowers the total and logs a line starting with
        // the new count.
        new MultiTaskRunnable(10, t, "").run();
        assertEquals(n, TrackedSurface.totalCount.get());
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").stream()
                .anyMatch(l -> l.msg.startsWith("Surface terminated[total_surfaces=" + n + ",")));
        TrackedSurface u = new TrackedSurface();
        u.useCount = 2;
        // Sets the interrupt flag before terminating a surface that is open with use count 2; the
        // exception message must contain that state.
        Thread.currentThread().interrupt();
        Exception e = assertThrows(IllegalArgumentException.class, () -> new MultiTaskRunnable(10, u, "").run());
        // Clears the interrupt flag so it does not carry over into later tests.
        Thread.interrupted();
        assertTrue(e.getMessage().contains(u + " [closed: false, use_count: 2]"));
    }
}
