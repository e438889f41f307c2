// Stand-in for the iFlytek speech SDK's wake result: the wake word was heard.
package com.iflytek.cloud;

public class WakeuperResult {
}
