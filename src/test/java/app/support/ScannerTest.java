/*
 * Checks scanner wiring through CallbackDispatcher. This covers zoom on a camera session, barcode
 * success, result and failure callbacks, closing the scanner on completion, and binding a Flutter
 * surface producer to a pending camera surface.
 */
package app.support;

import static org.junit.Assert.*;

import android.util.Size;

import app.dispatch.PendingSurface;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    @Test
    public void setZoomNeedsBoundCamera() {
        scanner.CameraSession s = new scanner.CameraSession();
        CallbackDispatcher d = new CallbackDispatcher(0, new scanner.ScannerView(s));
        // With no provider bound, setZoom returns false.
        assertFalse(d.setZoom(2.5f));
        camera.ControlHandle c = new camera.ControlHandle();
        s.provider = new provider.CameraBinding(c);
        // Once bound, setZoom sets the control's zoom ratio and returns true.
        assertTrue(d.setZoom(2.5f));
        assertEquals(2.5f, c.zoomRatio, 0f);
        s.provider = new provider.CameraBinding(null);
        // A binding with no control still makes setZoom return true.
        assertTrue(d.setZoom(3f));
    }

    @Test
    public void barcodeCallbacks() {
        List<Object> got = new ArrayList<>();
        new CallbackDispatcher(19, (scanner.SuccessHandler) v -> got.add("ok " + v)).dispatch(1);
        new CallbackDispatcher(0, (scanner.ResultHandler) v -> got.add("res " + v)).dispatch(2);
        CallbackDispatcher f = new CallbackDispatcher(0, (kotlin.jvm.functions.Function1<Object, Object>) got::add);
        // onFailure passes on the exception's message; for an exception without a message, the
        // exception's string form is passed instead.
        f.onFailure(new Exception("boom"));
        f.onFailure(new IllegalStateException());
        assertEquals(List.of("ok 1", "res 2", "boom", "java.lang.IllegalStateException"), got);
        BarcodeScanner b = new BarcodeScanner();
        // onComplete closes the scanner.
        new CallbackDispatcher(0, b).onComplete(new tasks.TaskResult());
        assertTrue(b.closed);
    }

    @Test
    public void surfaceReleasedWhenCameraDone() {
        TextureRegistry.SurfaceProducer p = new TextureRegistry.SurfaceProducer();
        PendingSurface ps = new PendingSurface(new Size(640, 480));
        // Binding sizes the producer to the request, 640 by 480, gives the pending surface a valid
        // Surface and a releaser, and calling done releases that Surface.
        new CallbackDispatcher(new scanner.CameraSession(), p).bindSurfaceProvider(ps);
        assertEquals(640, p.width);
        assertEquals(480, p.height);
        assertTrue(ps.surface.isValid());
        assertNotNull(ps.releaser);
        ps.done();
        assertFalse(ps.surface.isValid());
    }
}
