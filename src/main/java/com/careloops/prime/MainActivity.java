package com.careloops.prime;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.support.CallbackDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's activity. Its file channel handler is where the Flutter side sends saveText and
 * openText; the picker's answer comes back through onActivityResult.
 */
public class MainActivity extends Activity {
    public plugin.ChannelResult pendingResult;
    public String pendingContent;
    public channel.MethodHandler fileChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onMethodCall reads no kind, only the activity.
        fileChannel = new CallbackDispatcher(0, this);
    }

    /**
     * 4711 writes the pending content to the chosen document, 4712 reads the chosen document.
     * The pending call is answered once and both fields are cleared first, so the next call is
     * not refused as busy.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        plugin.ChannelResult result = pendingResult;
        if (result == null || (requestCode != 4711 && requestCode != 4712)) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        String content = pendingContent;
        pendingResult = null;
        pendingContent = null;
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        if (uri == null) {
            result.success(null);
            return;
        }
        try {
            if (requestCode == 4711) {
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    out.write(content.getBytes(StandardCharsets.UTF_8));
                }
                result.success(true);
            } else {
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    result.success(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            result.reportError("io", e.getMessage(), null);
        }
    }
}
