/*
 * Wraps the iFlytek SpeechRecognizer as a process-wide singleton for Mandarin dictation. initData
 * creates and configures the recognizer, and recognizerStart begins a listening session. The inner
 * listener joins the JSON result pieces into one cleaned sentence. That sentence, or an error
 * description and code, goes to the registered ISpeechPacket as a map with the keys result and
 * err, where err is 0 on success. The recStart flag is shared by the start call and both
 * callbacks, so each session delivers once.
 */
package audio;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.Map;

public class IFYAudio {

    /**
     * Created only in initData, so initData must run before recognizerStart or recognizerStop.
     */
    private SpeechRecognizer mIat;
    private static IFYAudio instance = null;
    public static synchronized IFYAudio getInstance(){
        if(instance == null){
            instance = new IFYAudio();
        }
        return instance;
    }

    //当前语音识别是否启动
    public boolean recStart = false;

    /**
     * Receives every result and error map; while it is null, results are still assembled but not
     * delivered.
     */
    private ISpeechPacket _packet = null;

    // 本次听写已收到的结果片段
    private StringBuilder mResultText = new StringBuilder();

    private String mEngineType = "cloud";

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
        }
    };

    /**
     * Sets recStart before any session starts, then builds the recognizer and applies setParam;
     * calling it again replaces mIat with a new recognizer.
     */
    public void initData(Activity activity) {
        recStart = true;
        mIat = SpeechRecognizer.createRecognizer(activity, mInitListener);
        setParam();
    }

    public void recognizerStart()
    {
        // Re-arms the onResult guard and drops pieces left from an earlier session, so each start
        // delivers one sentence.
        recStart = true;
        mResultText.setLength(0);
        mIat.startListening(mRecognizerListener);
    }

    public void recognizerStop(){
        // The result of the speech so far still arrives after stopping, and is delivered.
        mIat.stopListening();
    }


    private void setParam() {
        mIat.setParameter("cloud_grammar", null);
        mIat.setParameter("subject", null);
        mIat.setParameter("params", null);
        mIat.setParameter("engine_type", mEngineType);
        // JSON results are what JsonParser.parseIatResult reads in onResult.
        mIat.setParameter("result_type", "json");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "zh_cn");
        mIat.setParameter("vad_bos", "4000");
        mIat.setParameter("vad_eos", "1000");
        mIat.setParameter("asr_ptt", "1");
        //将录音保存为WAV格式文件

        mIat.setParameter("audio_format","wav");
        // The recorded audio is saved in wav format to msc/iat.wav under the external storage
        // directory.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/msc/iat.wav");
    }

    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(RecognizerResult result, boolean isLast) {

            // The cloud sends a sentence in pieces; they are joined, and forwarded once the last
            // piece arrives. Later results are dropped until recognizerStart runs again.
            if(!recStart){
                return;
            }
            mResultText.append(JsonParser.parseIatResult(result.getResultString()));
            if(!isLast){
                return;
            }
            recStart = false;

            // Drops replacement-character pairs and full-width periods and turns full-width commas
            // into ASCII ones, e.g. 你好，世界。 becomes 你好,世界.
            String text = mResultText.toString().replace("\ufffd\ufffd", "").replace("。","").replace("，",",");

            // An empty text after cleanup is still answered, so the caller is not left waiting.
            if (_packet != null) {
                Map<String, String>_data = new HashMap<String, String>();
                _data.put("result", text);
                _data.put("err", "0");
                _packet.SpeechPacket(_data);
            }
        }

        @Override
        public void onError(SpeechError speechError) {

            // Clearing the flag makes onResult ignore any piece that still arrives for this
            // session.
            recStart = false;
            Map<String, String>_data = new HashMap<String, String>();
            // On error the result key holds the SDK's description, and err holds the SDK error
            // code as a decimal string.
            _data.put("result", speechError.getErrorDescription());
            _data.put("err", String.valueOf(speechError.getErrorCode()));

            if (_packet != null) {
                _packet.SpeechPacket(_data);
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public void setOnReceiveListener(ISpeechPacket listener){
        _packet = listener;
    }
}
