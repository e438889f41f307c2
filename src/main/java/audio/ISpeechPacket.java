/*
 * Callback contract that receives result maps keyed result and err from the speech wrappers.
 */
package audio;

import java.util.Map;

public interface ISpeechPacket {
    void SpeechPacket(Map result);
}
