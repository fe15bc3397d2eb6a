/*
 * Builds the video option that interstitial ad requests carry, with playback set to muted.
 */
package org.cocos2dx.javascript.ad;

import com.bytedance.msdk.api.TTVideoOption;

public class VideoOptionUtil {
    // 插屏广告的视频策略：静音播放
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption.Builder().setMuted(true).build();
    }
}
