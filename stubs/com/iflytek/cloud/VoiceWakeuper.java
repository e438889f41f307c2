// Stand-in for the iFlytek speech SDK's wake-word engine.
package com.iflytek.cloud;

import android.content.Context;

public class VoiceWakeuper extends ListeningEngine<WakeuperListener> {
    private static VoiceWakeuper wakeuper;

    /**
     * Never calls the InitListener, unlike the SDK.
     */
    public static VoiceWakeuper createWakeuper(Context context, InitListener listener) {
        wakeuper = new VoiceWakeuper();
        return wakeuper;
    }

    public static VoiceWakeuper getWakeuper() {
        return wakeuper;
    }
}
