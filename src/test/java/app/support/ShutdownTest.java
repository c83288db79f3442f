/*
 * Checks the runtime shutdown started by CallbackDispatcher kind 4. Shutdown closes and clears the
 * cameras, closes the pipe graph, resets the state tracker, cancels the presence job, shuts the
 * executor and stops the scheduler thread and rotation monitor. Further tests cover a closed pipe
 * holder and the future adapters.
 */
package app.support;

import static org.junit.Assert.*;

import app.dispatch.CameraRuntime;
import app.dispatch.MultiTaskRunnable;
import app.dispatch.RotationMonitor;
import camera.CameraHandle;
import common.FutureAdapters;
import pending.PendingResult;
import pipe.PipeCameraFactory;
import session.PipeHolder;

import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShutdownTest {
    // Releases both cameras, stops the runtime
    @Test
    public void shutdownReleasesCamerasAndStops() throws Exception {
        CameraRuntime rt = new CameraRuntime(RuntimeEnvironment.getApplication());
        CameraHandle a = new CameraHandle(), b = new CameraHandle();
        // Two open cameras, so the test can check that each one is closed.
        rt.repository.cameras.put("0", a);
        rt.repository.cameras.put("1", b);
        RotationMonitor m = (RotationMonitor) rt.rotationMonitor.getValue();
        // Sets a rotation and an observer so that their reset, to -1 and empty, can be seen
        // afterwards.
        m.rotation = 90;
        m.observers.put(r -> { }, null);
        PipeCameraFactory f = rt.pipeFactory;
        PipeHolder h = (PipeHolder) f.pipeHolder.getValue();
        // Sets a count and a listener so the tracker's reset is visible.
        f.stateTracker.count = 2;
        f.stateTracker.listeners.add("l");
        jobs.CollectionJob j = f.presenceSource.collectionJob;
        Object[] cause = {null};
        // Captures how the collection job ends; shutdown must end it with a CancellationException.
        j.whenDone(x -> cause[0] = x);
        // get blocks until the shutdown future completes, so every later check sees the finished
        // state.
        FutureAdapters.create(new CallbackDispatcher(4, rt)).get();
        assertTrue(a.closed && b.closed);
        camera.CameraRegistry g = rt.repository;
        assertTrue(g.cameras.isEmpty() && g.releasing.isEmpty());
        assertTrue(g.releaseFuture == null && g.releaseCompleter == null);
        assertTrue(h.graph.controllerRef.get().closed && h.closed);
        pipe.CameraStateTracker t = f.stateTracker;
        assertTrue(!t.active && t.count == 0 && t.listeners.isEmpty());
        assertTrue(cause[0] instanceof java.util.concurrent.CancellationException);
        assertTrue(((app.dispatch.LockedExecutor) rt.executor).delegate.isShutdown());
        // Waits up to 5 s for the scheduler thread to exit.
        rt.schedulerThread.join(5000);
        assertFalse(rt.schedulerThread.isAlive());
        assertTrue(m.rotation == -1 && m.observers.isEmpty());
    }

    // No camera open completes; a closed pipe holder throws
    @Test
    public void noCameraAndClosedHolder() throws Exception {
        CameraRuntime rt = new CameraRuntime(RuntimeEnvironment.getApplication());
        // Shutdown also completes when no camera was ever opened.
        FutureAdapters.create(new CallbackDispatcher(4, rt)).get();
        CameraRuntime rt2 = new CameraRuntime(RuntimeEnvironment.getApplication());
        ((PipeHolder) rt2.pipeFactory.pipeHolder.getValue()).closed = true;
        // Kind 1 against an already closed pipe holder throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new MultiTaskRunnable(1, rt2,
                new futures.FutureCompleter(new PendingResult())).run());
    }

    // Job end completes the future; apply gives the adapter's result
    @Test
    public void jobEndAndApply() throws Exception {
        jobs.Completion job = new jobs.Completion();
        PendingResult r = FutureAdapters.create(new CallbackDispatcher(0, job));
        boolean[] done = {false};
        // The adapted future must stay incomplete until the job completes.
        r.whenComplete(Runnable::run, () -> done[0] = true);
        assertFalse(done[0]);
        job.complete("v");
        assertTrue(done[0]);
        PendingResult p = new PendingResult();
        Function1 fn = x -> "k".equals(x) ? p : null;
        // apply passes the argument to the adapter's function and returns its result, here p for
        // "k".
        assertSame(p, new CallbackDispatcher(0, new camera.CallbackAdapter(0, fn)).apply("k"));
    }
}
