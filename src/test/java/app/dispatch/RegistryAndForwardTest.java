/*
 * Checks several MultiTaskRunnable kinds through a static helper. Kind 6 removes registry keys by
 * id. Kind 28 activates a task entry. Kind 99 completes a task holder. Other kinds forward values,
 * release sessions, apply updates and attach a binder. Robolectric supplies the application
 * context that CameraRuntime needs.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.Typeface;

import app.support.CallbackDispatcher;
import app.support.ShutdownCallback;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.TaskEntry;
import tasks.TaskHolder;
import tasks.TaskRegistry;

@RunWith(RobolectricTestRunner.class)
public class RegistryAndForwardTest {
    /**
     * Builds and runs one MultiTaskRunnable of the given kind.
     */
    static void run(int id, Object t, Object a) {
        new MultiTaskRunnable(id, t, a).run();
    }

    @Test
    public void removesKeysById() throws Exception {
        var o = new camera.RegistryOwner();
        var b = new RegistryKey("b");
        o.registry.entries.put(new RegistryKey("a"), 1);
        // This fresh "a" key does not replace the first one; the map ends with three entries.
        o.registry.entries.put(new RegistryKey("a"), 2);
        o.registry.entries.put(b, 3);
        run(6, o, Set.of());
        // Removing an empty id set leaves all three entries.
        assertEquals(3, o.registry.entries.size());
        // A single "a" id removes both "a" entries, so removal matches each entry by id, not by
        // map key equality.
        run(6, o, Set.of(new RegistryKey("a")));
        assertEquals(Set.of(b), o.registry.entries.keySet());
        Throwable[] e = new Throwable[1];
        // Removing b is expected to throw IllegalStateException. The throw is captured on another
        // thread that is joined for up to 5 s; if nothing is thrown, e[0] stays null and the
        // assertNotNull fails.
        var th = new Thread(() -> e[0] = assertThrows(IllegalStateException.class, () -> run(6, o, Set.of(b))));
        th.start();
        th.join(5000);
        assertNotNull(e[0]);
    }

    @Test
    public void activatesEntry() {
        int[] n = new int[2];
        var h = new TaskHolder(() -> n[0]++);
        var e = new TaskEntry("x", () -> n[1]++, null);
        // Kind 28 stores e as current and runs the holder's onChanged and the entry's onActivate
        // once each, giving {1, 1}.
        run(28, h, e);
        assertSame(e, h.current);
        assertArrayEquals(new int[] {1, 1}, n);
        // When onActivate throws, the exception propagates, current stays e and onChanged does not
        // run again.
        assertThrows(IllegalStateException.class, () -> run(28, h, new TaskEntry("y", () -> {
            throw new IllegalStateException();
        }, null)));
        assertSame(e, h.current);
        assertEquals(1, n[0]);
    }

    @Test
    public void completesHolder() {
        int[] n = new int[2];
        var r = new TaskRegistry();
        TaskHolder old = new TaskHolder(() -> n[0]++), h = new TaskHolder(() -> n[1]++), k = new TaskHolder(() -> {});
        r.completed.add(old);
        r.pending.add(h);
        h.current = new TaskEntry("x", null, new handles.TaskHandle(new tasks.TaskState(false)));
        k.current = new TaskEntry("y", null, new handles.TaskHandle(new tasks.TaskState(true)));
        r.byId.put("x", h.current);
        r.byId.put("y", k.current);
        // Kind 99 moves h from pending to completed and drops its "x" entry, whose state is not
        // retained. It also runs onChanged on old and on h once each.
        run(99, r, h);
        assertEquals(Set.of(old, h), r.completed);
        assertTrue(r.pending.isEmpty());
        assertEquals(Set.of("y"), r.byId.keySet());
        assertArrayEquals(new int[] {1, 1}, n);
        // k's state is retained, so its "y" entry survives completion.
        run(99, r, k);
        assertEquals(Set.of("y"), r.byId.keySet());
    }

    @Test
    public void forwards() {
        var got = new java.util.ArrayList<Object>();
        var f = new FrameResult();
        var p = new ProcessedResult();
        var d = new ResultData();
        var c = new Command();
        camera.ResultListener l = got::add;
        // Kinds 0, 3 and 5, DelegatingRunnable and forward each pass their value to the listener;
        // got keeps the order in which the values arrived.
        run(0, f, l);
        run(3, p, l);
        run(5, (fonts.TypefaceCallback) got::add, Typeface.DEFAULT);
        new DelegatingRunnable(got::add, d, 0).run();
        new CallbackDispatcher(0, (CommandSink) got::add).forward(c);
        assertEquals(java.util.List.of(f, p, Typeface.DEFAULT, d, c), got);
        ReleasableSession a = new ReleasableSession(), b = new ReleasableSession(), s = new ReleasableSession();
        // Kind 2 releases both sessions; with a null second argument it still releases the first
        // one.
        run(2, a, b);
        run(2, s, null);
        assertTrue(a.released && b.released && s.released);
        var sc = new SessionController();
        var u = new SessionUpdate();
        // Kind 4 applies the update to the controller.
        run(4, sc, u);
        assertSame(u, sc.applied);
        var x = RuntimeEnvironment.getApplication();
        var rt = new CameraRuntime(x);
        var cb = new provider.CameraBinder();
        // convert on a kind-2 ShutdownCallback returns null and attaches the runtime and
        // application context to the binder.
        assertNull(new CallbackDispatcher(0, new ShutdownCallback(cb, rt, x, 2)).convert(null));
        assertSame(rt, cb.runtime);
        assertSame(x, cb.context);
        // Quits the runtime's scheduler thread, which would otherwise stay running after the test.
        rt.schedulerThread.quit();
    }
}
