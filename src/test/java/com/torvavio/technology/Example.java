package com.torvavio.technology;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.VoiceWakeuper;
import com.iflytek.cloud.WakeuperResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, run by name (see README): plays the host, the Dart side, the user's voice and the
 * cloud once through the app, and prints each channel call with what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private final DartSide dart = new DartSide();

    private static void show(String call, List<Object> answers) {
        System.out.println(call + " -> " + (answers.isEmpty() ? "nothing came back" : answers));
    }

    @Test
    public void run() {
        // Agree must come first: until then the speech channels have no handler, their call gives
        // null, and show would throw.
        show("privacyPolicy agree", dart.call("privacyPolicy", "agree"));
        // The dictation answer comes only when the final result is played below, so it is shown
        // after that.
        List<Object> dictation = dart.call("ify.flutter.io/audio", "recognitionStart");
        // Run with -Dheard=... to feed other dictation JSON.
        String heard = System.getProperty("heard", "{\"ws\":[{\"cw\":[{\"w\":\"你好\"}]},{\"cw\":[{\"w\":\"。\"}]}]}");
        SpeechRecognizer.getRecognizer().getListener().onResult(new RecognizerResult(heard), true);
        show("ify.flutter.io/audio recognitionStart, heard " + heard, dictation);
        List<Object> wake = dart.call("ify.flutter.io/wakeup", "recognitionStart");
        VoiceWakeuper.getWakeuper().getListener().onResult(new WakeuperResult());
        show("ify.flutter.io/wakeup recognitionStart, woken", wake);
        show("ify.flutter.io/wakeup recognitionCancel", dart.call("ify.flutter.io/wakeup", "recognitionCancel"));
        // Destroying the activity releases the SMS plugin.
        dart.activity.destroy();
        System.out.println("MainActivity destroyed");
    }
}
