package com.careloops.prime;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, not a test: plays the Flutter side. It starts MainActivity, sends saveText
 * through the activity's file channel, answers the document picker with a file and prints the
 * reply and the text written. Run it by name: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        plugin.ChannelResult reply = new plugin.ChannelResult();
        activity.fileChannel.onMethodCall(new channel.MethodInvocation("saveText",
                Map.of("content", "{\"hello\":\"world\"}", "fileName", "backup.json")), reply);

        Intent picker = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        System.out.println("Picker: " + picker.getAction() + " " + picker.getType() + " "
                + picker.getStringExtra(Intent.EXTRA_TITLE));
        File chosen = File.createTempFile("backup", ".json");
        chosen.deleteOnExit();
        org.robolectric.Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(chosen)));

        System.out.println("Reply: " + reply.value + (reply.errorCode != null ? " error " + reply.errorCode + ": " + reply.errorMessage : ""));
        System.out.println("Text written: " + new String(Files.readAllBytes(chosen.toPath()), StandardCharsets.UTF_8));
    }
}
