/*
 * Covers ShutdownCallback kinds, CallbackDispatcher.createInstance and the CallbackUtils helpers.
 * Kind 0 links a deferred completion to a second one. Kind 1 reacts to camera state errors by
 * code. The default kind attaches a binder. createInstance either calls a constructor or allocates
 * without one. The final test builds one text from every helper's output and compares it with a
 * single expected string.
 */
package app.support;

import static app.support.CallbackUtils.*;
import static camera.SurfaceKind.*;
import static camera.SurfaceSizeTier.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;
import jobs.Completion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import outcome.Done;

@RunWith(RobolectricTestRunner.class)
public class CompletionAndUtilsTest {
    /**
     * v is set only when a constructor runs; seeing 0 proves the object was allocated without one.
     */
    public static class Ok {
        int v = 1;
    }

    /**
     * A constructor that always throws Error, used to check how kind 1 wraps constructor failures.
     */
    public static class Bad {
        public Bad() {
            throw new Error();
        }
    }

    // kind 0: completion ends as the deferred did, binder first
    @Test
    public void kind0EndsCompletion() {
        var b = new io.sentry.flutter.a_2();
        // The three endings tried: success, cancellation and error.
        for (var t : new Throwable[] {null, new java.util.concurrent.CancellationException(), new Error()}) {
            Completion d = new Completion(), c = new Completion();
            d.whenDone(new ShutdownCallback(d, c, b, 0));
            // On success, c records the binder's value at that moment together with its own
            // result. Seeing [1, Done.VALUE] shows the binder already held d's result 1 before c
            // finished. On failure, the throwable is stored instead.
            c.whenDone(e -> b.value = e == null ? List.of(b.value, c.result()) : e);
            if (t == null) d.complete(1); else d.fail(t);
            assertEquals(t == null ? List.of(1, Done.VALUE) : t, b.value);
        }
    }

    // kind 1: code 3 restarts in the host's scope, other errors throw with their cause, success does nothing
    @Test
    public void kind1RelaunchesOnCode3() {
        var q = new java.util.ArrayList<Runnable>();
        var sc = new engine.SessionController(new engine.Host(q::add));
        var s = new ShutdownCallback(sc, null, null, new engine.SessionConfig());
        // Code 3 queues a restart on the host instead of running it at once; running the queued
        // task starts the controller with s.secondary.
        s.invoke(new app.dispatch.CameraStateError(3));
        q.remove(0).run();
        assertSame(s.secondary, sc.started);
        var err = new app.dispatch.CameraStateError(2);
        // Any other code is rethrown inside a RuntimeException whose cause is the original error.
        assertSame(err, assertThrows(RuntimeException.class, () -> s.invoke(err)).getCause());
        // A null error gives Done.VALUE and queues nothing.
        assertSame(Done.VALUE, s.invoke(null));
        assertTrue(q.isEmpty());
    }

    // default kind via convert: binder attached
    @Test
    public void defaultKindAttaches() {
        var a = org.robolectric.RuntimeEnvironment.getApplication();
        var b = new provider.CameraBinder();
        var r = new app.dispatch.CameraRuntime(a);
        // The binder receives the application itself, not the ContextWrapper that was passed in.
        new CallbackDispatcher(0, new ShutdownCallback(b, r, new android.content.ContextWrapper(a), 2)).convert(null);
        assertSame(r, b.runtime);
        assertSame(a, b.context);
    }

    // kind 1 runs the constructor, other kinds allocate
    @Test
    public void createInstance() throws Exception {
        assertEquals(1, ((Ok) new CallbackDispatcher(1, Ok.class.getConstructor()).createInstance()).v);
        assertEquals(0, ((Ok) new CallbackDispatcher(2, Ok.class).createInstance()).v);
        // Kind 1 wraps the constructor's Error in a RuntimeException whose message names the
        // constructor in the describe form, ending "$Bad()".
        var e = assertThrows(RuntimeException.class, new CallbackDispatcher(1, Bad.class.getConstructor())::createInstance);
        assertTrue(e.getCause() instanceof Error && e.getMessage().contains("$Bad()"));
        // An interface cannot be allocated, so kind 2 fails with a message containing "no-args".
        e = assertThrows(RuntimeException.class, new CallbackDispatcher(2, Runnable.class)::createInstance);
        assertTrue(e.getMessage().contains("no-args"));
    }

    // CallbackUtils results in one text
    @Test
    public void callbackUtils() throws Exception {
        var w = new io.sentry.ObjectWriter();
        // A key present in the map writes "a=1;", and an empty map writes "b=null;".
        writeNamedValue(Map.of("k", 1), "k", w, "a", null);
        writeNamedValue(Map.of(), "k", w, "b", null);
        var rb = new scanner.RegistryBuilder();
        // Both builds use the same builder, so the second Registration holds both entries, and
        // entries.get(1) is the typed one with index 5; together they append "45".
        w.out.append(((common.IndexedEntry) registerAndBuild(4, null, rb).entries.get(0)).index)
                .append(((codec.TypedEntry) registerTypedAndBuild(5, null, rb).entries.get(1)).index);
        var s = new camera.SurfaceSet();
        addPair(s, null, YUV, PREVIEW, camera.SurfaceUsage.STREAM);
        addPairs(PRIV, MAXIMUM, s, JPEG, PREVIEW);
        // Prints specs 1 to 3 as kind, tier and usage; specs added without a usage show DEFAULT.
        for (var x : s.specs.subList(1, 4)) w.out.append(x.kind + "" + x.tier + x.usage + " ");
        var v = wrapNewEntry(null, null, 0);
        // The supplier returns the same instance on every get.
        assertSame(v.get(), v.get());
        var c = new Completion();
        // The completion fails with a CameraFailure carrying message t, which appears in the text
        // as "app.dispatch.CameraFailure: t".
        failWithMessage(c, "t");
        c.whenDone(e -> w.out.append(e));
        requireNull(null);
        android.os.Trace.beginSection("s");
        // With the clock unchanged, the elapsed value is 5, and the empty section list that
        // follows shows the "s" section was ended.
        w.out.append(elapsedSinceTrace(android.os.SystemClock.elapsedRealtimeNanos() - 5))
                .append(org.robolectric.shadows.ShadowTrace.getCurrentSections());
        var h = new java.util.HashMap();
        var m = unmodifiableMapCopy(h);
        // m was copied before this put, so it still prints {}.
        h.put(1, 2);
        assertEquals("a=1;b=null;45YUVPREVIEWSTREAM PRIVMAXIMUMDEFAULT JPEGPREVIEWDEFAULT app.dispatch.CameraFailure: t5[] 6x4 155 {}",
                w.out + joinNumbers(6, 4, " ", "x") + " " + hashCombine(2, 3, 31) + " " + m);
    }
}
