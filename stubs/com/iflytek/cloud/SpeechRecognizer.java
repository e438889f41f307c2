// Stand-in for the iFlytek speech SDK's dictation engine.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer extends ListeningEngine<RecognizerListener> {
    private static SpeechRecognizer recognizer;

    /**
     * Never calls the InitListener, unlike the SDK.
     */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        recognizer = new SpeechRecognizer();
        return recognizer;
    }

    public static SpeechRecognizer getRecognizer() {
        return recognizer;
    }
}
