package audio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of the speech service's dictation JSON.
 */
public class JsonParser {

    /**
     * The "ws" array holds one entry per word, each with its "cw" candidates; the text is the
     * first candidate's "w" of each word, joined. Text that cannot be read is left out.
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate of each word is read; an empty "cw" throws here, so
                // that word and every word after it are dropped.
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // The words read before the fault are kept.
        }
        // Text that is not JSON, or that has no "ws", gives the empty string.
        return text.toString();
    }
}
