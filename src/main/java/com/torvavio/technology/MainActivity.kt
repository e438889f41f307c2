/*
 * Hosts the Flutter engine, registers the generated plugins, and holds off SMS and speech setup
 * until Dart sends "agree" on the "privacyPolicy" channel. On that call it initializes the Mob
 * SDK, then the iFlytek speech utility, and only then registers the "ify.flutter.io/audio" and
 * "ify.flutter.io/wakeup" channels, so this activity has no handler for those two channels before
 * consent. Both speech channels follow one pattern: a start, stop or cancel call first sets a
 * listener on the singleton that passes the data it receives to that call's Result, and then
 * drives the recognizer. On destroy, the SMS plugin's resources are recycled.
 */
package com.torvavio.technology

import androidx.annotation.NonNull
import audio.IFYAudio
import audio.IFYVoiceWakeup
import cn.smssdk.flutter.MobsmsPlugin
import com.iflytek.cloud.SpeechUtility
import com.mob.MobSDK
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterFragmentActivity() {
    override fun configureFlutterEngine(@NonNull flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        _privacyPolicyHandler(flutterEngine);
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(), so the SMS plugin is recycled only once the Flutter
        // activity has done its own teardown.
        MobsmsPlugin.recycle()
    }

    /*------------------------ 隐私协议 ------------------------*/
    private fun _privacyPolicyHandler(@NonNull flutterEngine: FlutterEngine) {
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "privacyPolicy")
                .setMethodCallHandler {
                    // If "agree" arrives a second time, all setup runs again and new handlers
                    // replace those already set on the two speech channels.
                    methodCall: MethodCall, result: MethodChannel.Result ->
                    if ("agree" == methodCall.method) {
                        // 隐私协议同意后初始化短信
                        smsHandler()
                        // 隐私协议同意后初始化语音识别
                        audioHandler(flutterEngine)
                        // The null reply is sent only after both setups have returned, so Dart can
                        // await this call before it uses the speech channels.
                        result.success(null)
                    }
                }
    }

    /*------------------------ 发送验证码短信 ------------------------*/
    private fun smsHandler() {
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET")
    }

    /*------------------------ 语音识别 ------------------------*/
    private fun audioHandler(@NonNull flutterEngine: FlutterEngine) {
        // The utility is created with the app id before the dictation and wakeup singletons get
        // initData with this activity.
        SpeechUtility.createUtility(this, "appid=" + "YOUR_IFLYTEK_APP_ID")
        // ----------语音听写---------
        IFYAudio.getInstance().initData(this)
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "ify.flutter.io/audio")
                .setMethodCallHandler {
                    methodCall: MethodCall, result: MethodChannel.Result ->
                    when (methodCall.method) {
                        "recognitionInit" -> {
                        }
                        "recognitionStart" -> {
                            // The listener is set before recognition starts, so the data it
                            // receives answers this start call's Result.
                            IFYAudio.getInstance().setOnReceiveListener {
                                // 回传数据
                                result.success(it)
                            }
                            IFYAudio.getInstance().recognizerStart()
                        }
                        "recognitionStop" -> {
                            // Stop sets its own listener, so data received after the stop request
                            // answers the stop call instead of the earlier start call.
                            IFYAudio.getInstance().setOnReceiveListener {
                                // 回传数据
                                result.success(it)
                            }
                            IFYAudio.getInstance().recognizerStop()
                        }
                    }
                }
        // ----------语音唤醒---------
        IFYVoiceWakeup.getInstance().initData(this)
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "ify.flutter.io/wakeup")
                .setMethodCallHandler {
                    methodCall: MethodCall, result: MethodChannel.Result ->
                    when (methodCall.method) {
                        "recognitionInit" -> {
                        }
                        "recognitionStart" -> {
                            // Wakeup start follows the same order: listener first, then the
                            // recognizer, so received data answers this call.
                            IFYVoiceWakeup.getInstance().setOnReceiveListener {
                                // 回传数据
                                result.success(it)
                            }
                            IFYVoiceWakeup.getInstance().recognizerStart()
                        }
                        "recognitionStop" -> {
                        }
                        "recognitionCancel" -> {
                            // Data received after the cancel request answers the cancel call's
                            // Result.
                            IFYVoiceWakeup.getInstance().setOnReceiveListener {
                                // 回传数据
                                result.success(it)
                            }
                            IFYVoiceWakeup.getInstance().recognizerCancel()
                        }
                    }
                }

    }
}
