/*
 * Drives the activity's file method channel with Robolectric. saveText and openText start document
 * pickers; the test answers them through the shadow activity and then checks the reply, the file
 * contents and the cleared pending state. It also checks the busy and not-implemented replies and
 * key event forwarding.
 */
package com.careloops.prime;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.support.CallbackDispatcher;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileChannelTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets its own activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    /**
     * Sends one method call through the channel and returns the recorder that holds the reply.
     */
    private plugin.ChannelResult call(String method, Map<String, Object> arguments) {
        plugin.ChannelResult result = new plugin.ChannelResult();
        activity.fileChannel.onMethodCall(new channel.MethodInvocation(method, arguments), result);
        return result;
    }

    @Test
    public void saveTextWritesTheChosenDocument() throws Exception {
        plugin.ChannelResult result = call("saveText", Map.of("content", "é{}", "mimeType", "text/plain", "fileName", "a.txt"));
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // saveText starts a create-document picker with request code 4711, using the given MIME
        // type and the file name as the title.
        assertEquals(4711, picker.requestCode);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("text/plain", picker.intent.getType());
        assertEquals("a.txt", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
        File file = File.createTempFile("save", ".txt");
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The content is written as UTF-8, so "é" reads back unchanged; the reply is true and both
        // pending fields are cleared.
        assertEquals("é{}", Files.readString(file.toPath()));
        assertEquals(true, result.value);
        assertNull(activity.pendingResult);
        assertNull(activity.pendingContent);

        // Defaults when arguments are missing; a cancelled picker answers null.
        result = call("saveText", Map.of());
        picker = shadow.getNextStartedActivityForResult();
        // With no arguments, the picker uses application/json and prime-backup.json.
        assertEquals("application/json", picker.intent.getType());
        assertEquals("prime-backup.json", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
        // A cancelled picker is still answered, with null, and the pending reply is cleared.
        shadow.receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertTrue(result.answered);
        assertNull(result.value);
        assertNull(activity.pendingResult);
    }

    @Test
    public void openTextAnswersTheDocumentsText() throws Exception {
        plugin.ChannelResult result = call("openText", null);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // openText starts an open-document picker with request code 4712 and replies with the
        // chosen file's text.
        assertEquals(4712, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        File file = File.createTempFile("open", ".txt");
        Files.writeString(file.toPath(), "stored");
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("stored", result.value);
        assertNull(activity.pendingResult);
    }

    @Test
    public void busyAndUnknownCallsAreRefused() {
        call("openText", null);
        // While openText is still waiting, saveText is refused with the error code "busy".
        assertEquals("busy", call("saveText", Map.of()).errorCode);
        // Clearing the pending reply by hand lets the next call through; an unknown method is
        // answered as not implemented.
        activity.pendingResult = null;
        assertTrue(call("deleteText", null).notImplemented);
    }

    @Test
    public void keyEventReplyReachesTheResponder() throws Exception {
        boolean[] heard = new boolean[1];
        camera.EventResponder responder = handled -> heard[0] = handled;
        // The reply passes through two dispatchers before it reaches the responder.
        CallbackDispatcher handler = new CallbackDispatcher(0, new CallbackDispatcher(0, responder));
        handler.handleKeyEvent(new JSONObject("{\"handled\":true}"));
        assertTrue(heard[0]);
        handler.handleKeyEvent(new JSONObject("{\"handled\":false}"));
        assertFalse(heard[0]);
        heard[0] = true;
        // A null reply, like a reply without "handled", reaches the responder as false.
        handler.handleKeyEvent(null);
        assertFalse(heard[0]);
        heard[0] = true;
        handler.handleKeyEvent(new JSONObject("{}"));
        assertFalse(heard[0]);
    }
}
