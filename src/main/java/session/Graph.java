package session;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The camera pipe's graph, holding its controller.
 */
public class Graph {
    public final AtomicReference<control.CameraController> controllerRef =
            new AtomicReference<>(new control.CameraController());
}
