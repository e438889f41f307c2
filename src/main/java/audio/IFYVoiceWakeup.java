/*
 * Wraps the iFlytek VoiceWakeuper as a process-wide singleton that listens for a wake word, using
 * a resource file from the app's assets. initData stores the context, then creates and configures
 * the wakeuper, and recognizerStart begins listening. A wake-up and a cancel both reach the
 * registered ISpeechPacket as a map with result and err keys. err is 0 in both cases, so only the
 * result text tells them apart.
 */
package audio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VoiceWakeuper;
import com.iflytek.cloud.WakeuperListener;
import com.iflytek.cloud.WakeuperResult;
import com.iflytek.cloud.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class IFYVoiceWakeup {

    private VoiceWakeuper mIvw;
    private String TAG = "ivw";

    private static IFYVoiceWakeup instance = null;

    public static synchronized IFYVoiceWakeup getInstance(){
        if(instance == null){
            instance = new IFYVoiceWakeup();
        }

        return instance;
    }

    /**
     * 唤醒阈值（默认设置）
     */
    private static final int MAX = 3000;
    private static final int MIN = 0;
    /**
     * Sent in setParam as ivw_threshold in the form 0:1450.
     */
    private int curThresh = 1450;
    private String keep_alive = "1";
    private String ivwNetMode = "0";

    /**
     * Set in initData and read by getResource to locate the wake resource in assets.
     */
    private Context superContext;
    private ISpeechPacket _packet = null;

    private WakeuperListener mWakeuperListener = new WakeuperListener() {
        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onResult(WakeuperResult result) {

            // The WakeuperResult is not read; each wake-up yields the same fixed message.
            if(_packet != null){
                Map<String, String>_data = new HashMap<String, String>();
                _data.put("result", "唤醒成功");
                _data.put("err", "0");
                _packet.SpeechPacket(_data);
            }
        }

        @Override
        public void onError(SpeechError error) {

        }

        @Override
        public void onEvent(int eventType, int isLast, int arg2, Bundle obj) {
            switch (eventType) {
                case 21003:
                    // 录音数据
                    byte[] audio = obj.getByteArray("data");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onVolumeChanged(int volume) {

        }
    };

    /**
     * setParam needs superContext for the resource path, so the assignment must come first;
     * initData must also run before recognizerStart or recognizerCancel, which use mIvw.
     */
    public void initData(Activity activity) {
        this.superContext = activity;
        mIvw = VoiceWakeuper.createWakeuper(activity,null);
        setParam();
    }


    public void recognizerStart()
    {
        mIvw.startListening(mWakeuperListener);
    }
    public void recognizerStop(){}

    /**
     * Stops listening, then reports the stop to the listener with err 0, although no wake-up
     * happened.
     */
    public void recognizerCancel(){
        mIvw.stopListening();
        if(_packet != null){
            Map<String, String>_data = new HashMap<String, String>();
            _data.put("result", "停止唤醒错过");
            _data.put("err", "0");
            _packet.SpeechPacket(_data);
        }
    }

    private void setParam(){
        // 清空参数
        mIvw.setParameter("params", null);
        // 唤醒门限值，根据资源包内容赋值，取值范围可在说明文档中查看
        mIvw .setParameter("ivw_threshold", "0:"+ curThresh);
        // 设置唤醒模式
        mIvw.setParameter("sst", "wakeup");
        // 设置持续进行唤醒
        mIvw.setParameter("keep_alive", keep_alive);
        // 设置闭环优化网络模式
        mIvw.setParameter("ivw_net_mode", ivwNetMode);
        // 设置唤醒资源路径
        mIvw.setParameter("ivw_res_path", getResource());

        // Recorded audio is saved in wav format to msc/ivw.wav under the external storage
        // directory.
        mIvw.setParameter("ivw_audio_path", Environment.getExternalStorageDirectory().getPath()+"/msc/ivw.wav");
        mIvw.setParameter("audio_format","wav");
    }

    private String getResource() {
        // Builds an SDK resource path for a file under ivw/ in the app's assets, using the context
        // set in initData.
        return ResourceUtil.generateResourcePath(superContext, ResourceUtil.RESOURCE_TYPE.assets, "ivw/5f179e7d.jet");
    }

    public void setOnReceiveListener(ISpeechPacket listener){
        _packet = listener;
    }
}
