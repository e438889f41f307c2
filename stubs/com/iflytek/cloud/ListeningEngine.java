// Stand-in for what the iFlytek speech SDK's recognizer and wakeuper share: the parameters they are given and
// the listener they listen with, which the caller that plays the user's voice and the cloud reaches.
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

public abstract class ListeningEngine<L> {
    private final Map<String, String> params = new HashMap<>();
    private L listener;
    private boolean listening;

    /** A null value clears the parameter; "params" with null clears them all. */
    public boolean setParameter(String key, String value) {
        if (value != null) {
            params.put(key, value);
        } else if ("params".equals(key)) {
            params.clear();
        } else {
            params.remove(key);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    /**
     * The SDK's startListening returns an error code; this stub returns nothing.
     */
    public void startListening(L listener) {
        this.listener = listener;
        listening = true;
    }

    /** Ends the recording; the listener still gets what the service answers for it. */
    public void stopListening() {
        listening = false;
    }

    public boolean isListening() {
        return listening;
    }

    public L getListener() {
        return listener;
    }
}
