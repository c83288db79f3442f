/*
 * Checks the error-reporting hooks selected by kind. MultiTaskRunnable runs kinds 11 to 27 over
 * paired targets and arguments, and each target's handed list must then hold the arguments it
 * received, in order. CallbackDispatcher then runs kinds 8 to 13 against one scope, and for some
 * kinds it is the scope that records the target. The last steps check that the accept overloads
 * forward their values.
 */
package app.dispatch;

import static org.junit.Assert.*;

import app.support.CallbackDispatcher;
import io.sentry.*;
import io.sentry.android.core.anr.*;
import io.sentry.android.core.internal.gestures.*;
import io.sentry.android.core.internal.util.*;
import io.sentry.android.ndk.*;
import io.sentry.android.replay.*;
import io.sentry.android.replay.capture.*;
import io.sentry.android.replay.util.*;
import io.sentry.cache.*;
import io.sentry.flutter.*;
import io.sentry.protocol.*;
import io.sentry.util.HintUtils;

import java.io.File;
import java.util.*;

import org.junit.Test;

public class ErrorHookTest {
    // Each error-report hook hands target and argument to its stand-in helper.
    @Test
    public void hooksReachStandIns() {
        // ran counts how often r executes. r is the target of pair 6 and the argument of pair 12.
        int[] ran = {0};
        Runnable r = () -> ran[0]++;
        var a = new AnrProfilingIntegration();
        var m = new SentryFrameMetricsCollector();
        var n = new NdkScopeObserver();
        var b = new BufferCaptureStrategy();
        var e = new ReplayExecutorService();
        var p = new PersistingScopeObserver();
        var fr = new SentryFlutterReplayRecorder();
        var f = new File("x");
        // ts and as are parallel: pair i runs kind 11 + i with target ts[i] and argument as[i]. n
        // fills indexes 2 to 4 and p fills indexes 7 to 15, so those targets receive several
        // arguments.
        Object[] ts = {a, m, n, n, n, f, r, p, p, p, p, p, p, p, p, p, fr};
        Object[] as = {new AnrProfileManager(), new ILogger(), new SpanContext(), new Breadcrumb(),
                new User(), b, e, new SentryId(), new Contexts(), "s", new User(), SentryLevel.INFO, r,
                new Request(), List.of("c"), new Breadcrumb(), new ScreenshotRecorderConfig()};
        for (int i = 0; i < 17; i++) {
            new MultiTaskRunnable(11 + i, ts[i], as[i]).run();
        }
        // The subList ranges below follow the pair indexes; for example, l.subList(2, 5) holds the
        // three arguments handed to n, in run order.
        List<Object> l = Arrays.asList(as);
        assertEquals(l.subList(0, 1), a.handed);
        assertEquals(l.subList(1, 2), m.handed);
        assertEquals(l.subList(2, 5), n.handed);
        // Pair 6 runs with target r and argument e, yet e records r, so for this kind the argument
        // is the one handed the target.
        assertEquals(List.of(r), e.handed);
        assertEquals(l.subList(7, 16), p.handed);
        assertEquals(l.subList(16, 17), fr.handed);
        // Across the seventeen runs, r is expected to have executed exactly twice.
        assertEquals(2, ran[0]);
        var s = new IScope();
        var g = new SentryGestureListener();
        var c = new SessionCaptureStrategy();
        Object tx = new ITransaction[0], rb = new recording.RecorderBridge();
        PropagationContext pc = new PropagationContext(), pc2 = new PropagationContext();
        Object[] st = {g, tx, b, c, rb, pc};
        for (int i = 0; i < 6; i++) {
            // Kinds 8 to 13 each run with the same scope s.
            new CallbackDispatcher(8 + i, st[i]).run(s);
        }
        assertEquals(List.of(s), g.handed);
        // b was first handed the File f by pair 5 (kind 16) and is now handed s by kind 10, which
        // gives [f, s].
        assertEquals(List.of(f, s), b.handed);
        assertEquals(List.of(s), c.handed);
        new CallbackDispatcher(0, s).accept(pc2);
        // For tx, rb and pc the direction is reversed: s records each of them. The pc2 passed by
        // kind 0 accept on s comes last.
        assertEquals(List.of(tx, rb, pc, pc2), s.handed);
        var lg = new ILogger();
        // Kind 13 hands both arguments to the logger, in order.
        new CallbackDispatcher(13, lg).accept("h", String.class);
        // Kind 0 wrapping a nullable consumer passes on only the value, "v", and not the class.
        new CallbackDispatcher(0, (HintUtils.SentryNullableConsumer) lg.handed::add).accept("v", Integer.class);
        assertEquals(List.of("h", String.class, "v"), lg.handed);
    }
}
