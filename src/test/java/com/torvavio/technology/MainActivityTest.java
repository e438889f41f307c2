/*
 * Drives MainActivity from the Dart side through DartSide and plays the speech service by calling
 * the listener that the activity handed to the stub engines. Each list that a call returns
 * collects every value passed to that call's Result, so a test can see an answer that comes late,
 * twice or never.
 */
package com.torvavio.technology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.smssdk.flutter.MobsmsPlugin;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.VoiceWakeuper;
import com.iflytek.cloud.WakeuperResult;
import com.mob.MobSDK;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String AUDIO = "ify.flutter.io/audio";
    private static final String WAKEUP = "ify.flutter.io/wakeup";

    private final DartSide dart = new DartSide();

    /**
     * Agreeing must come first: before it the speech channels have no handler, and the start call
     * gives null.
     */
    private List<Object> agreeAndStart(String channel) {
        dart.call("privacyPolicy", "agree");
        return dart.call(channel, "recognitionStart");
    }

    /**
     * The listener the activity started dictation with; null until a recognitionStart has been
     * handled.
     */
    private static RecognizerListener voice() {
        return SpeechRecognizer.getRecognizer().getListener();
    }

    /**
     * Each word gets one "ws" entry whose first candidate is the word and whose second is "x", so
     * only the first must be read; the prefix {"ws":[ is 7 characters, so the comma goes in from
     * the second word on.
     */
    private static RecognizerResult heard(String... words) {
        StringBuilder json = new StringBuilder("{\"ws\":[");
        for (String word : words) {
            json.append(json.length() > 7 ? "," : "").append("{\"cw\":[{\"w\":\"").append(word)
                    .append("\"},{\"w\":\"x\"}]}");
        }
        return new RecognizerResult(json.append("]}").toString());
    }

    @Test
    public void startRegistersThePluginAndAnswersOnlyPrivacyPolicy() {
        assertTrue(dart.activity.get().getFlutterEngine().getPlugins().get(0) instanceof MobsmsPlugin);
        // Null means there is no handler yet, unlike the empty list below, where the handler ran
        // but answered nothing.
        assertNull(dart.call(AUDIO, "recognitionStart"));
        assertNull(dart.call(WAKEUP, "recognitionStart"));
        assertEquals(List.of(), dart.call("privacyPolicy", "disagree"));
    }

    @Test
    public void agreeSetsUpTheSdksAndTheSpeechChannels() {
        assertEquals(Arrays.asList((Object) null), dart.call("privacyPolicy", "agree"));
        assertEquals("YOUR_MOB_APP_KEY", MobSDK.getAppkey());
        assertEquals("appid=YOUR_IFLYTEK_APP_ID", SpeechUtility.getUtility().getParams());
        assertEquals("zh_cn", SpeechRecognizer.getRecognizer().getParameter("language"));
        assertEquals("0:1450", VoiceWakeuper.getWakeuper().getParameter("ivw_threshold"));
        // Only checks that each channel now has a handler.
        assertNotNull(dart.call(AUDIO, "recognitionInit"));
        assertNotNull(dart.call(WAKEUP, "recognitionInit"));
    }

    @Test
    public void dictationAnswersAllPiecesJoinedAndCleaned() {
        List<Object> start = agreeAndStart(AUDIO);
        assertTrue(SpeechRecognizer.getRecognizer().isListening());
        voice().onResult(heard("今天", "，", "天气"), false);
        // Pieces that are not last are kept and not answered.
        assertEquals(List.of(), start);
        voice().onResult(heard("很好", "。"), true);
        voice().onResult(heard("晚了"), true);
        // The pieces join in order, with "，" turned into "," and "。" dropped; the result after the
        // last one adds no second answer.
        assertEquals(List.of(Map.of("result", "今天,天气很好", "err", "0")), start);
    }

    @Test
    public void dictationAnswersErrorsAndTextThatCleansToNothing() {
        List<Object> start = agreeAndStart(AUDIO);
        voice().onResult(heard("。"), true);
        assertEquals(List.of(Map.of("result", "", "err", "0")), start);
        voice().onError(new SpeechError(10118, "没有说话"));
        // An error answers the same start call again, with the code as a string.
        assertEquals(Map.of("result", "没有说话", "err", "10118"), start.get(1));
    }

    @Test
    public void dictationStopAnswersTheResultThatFollows() {
        List<Object> start = agreeAndStart(AUDIO);
        voice().onResult(heard("关灯"), false);
        List<Object> stop = dart.call(AUDIO, "recognitionStop");
        assertFalse(SpeechRecognizer.getRecognizer().isListening());
        voice().onResult(heard("。"), true);
        // After a stop, the closing result answers the stop call with the pieces heard before it,
        // and the start call gets nothing.
        assertEquals(List.of(Map.of("result", "关灯", "err", "0")), stop);
        assertEquals(List.of(), start);
    }

    @Test
    public void wakeWordAnswersTheStartCall() {
        List<Object> start = agreeAndStart(WAKEUP);
        VoiceWakeuper wakeuper = VoiceWakeuper.getWakeuper();
        assertEquals("assets|ivw/5f179e7d.jet", wakeuper.getParameter("ivw_res_path"));
        wakeuper.getListener().onResult(new WakeuperResult());
        assertEquals(List.of(Map.of("result", "唤醒成功", "err", "0")), start);
    }

    @Test
    public void wakeCancelAnswersTheCancelCallOnly() {
        List<Object> start = agreeAndStart(WAKEUP);
        // Cancelling answers the cancel call at once, and the start call stays unanswered.
        List<Object> cancel = dart.call(WAKEUP, "recognitionCancel");
        assertFalse(VoiceWakeuper.getWakeuper().isListening());
        assertEquals(List.of(Map.of("result", "停止唤醒错过", "err", "0")), cancel);
        assertEquals(List.of(), start);
    }

    @Test
    public void closeReleasesTheSmsPlugin() {
        assertNotNull(MobsmsPlugin.getRegistered());
        // Destroying the activity releases the plugin, which clears what getRegistered gives.
        dart.activity.destroy();
        assertNull(MobsmsPlugin.getRegistered());
    }
}
