/*
 * Holds one ad event as three strings: a source, an event type and a message. It sends them to
 * Flutter either as JSON text or as a map with the same three keys. Unset fields default to
 * "unknown", "unknown" and an empty message. The static constants list the source and event-type
 * values that callers put in the first two fields.
 */
package com.zallenia.api;

import org.json.JSONObject;

import java.util.HashMap;

public class AdEventBean {

    /**
     * These constants are public static but not final, so each one can be reassigned at run time.
     */
    public static String From_sdkManager = "sdkManager";//广告sdk
    public static String From_splashAd = "splashAd";//开屏
    public static String From_rewardVideoAd = "rewardVideoAd";//激励视频
    public static String From_interstitialAd = "interstitialAd";//插屏
    public static String From_bannerAd = "bannerAd";//横幅
    public static String From_unknown = "unknown";//不明来源

    public static String EventType_onSDKLoadSuccess = "onSDKLoadSuccess";//初始化成功
    public static String EventType_onSDKLoadError = "onSDKLoadError";//初始化失败
    public static String EventType_onAdError = "onAdError";//广告加载失败
    public static String EventType_onAdLoaded = "onAdLoaded";//广告加载成功
    public static String EventType_onShow = "onShow";//广告显示
    public static String EventType_onShowError = "onShowError";//广告显示失败
    public static String EventType_onVideoPlayError = "onVideoPlayError";//视频播放失败
    public static String EventType_onVideoPlayStart = "onVideoPlayStart";//视频开始播放
    public static String EventType_onVideoPlayEnd = "onVideoPlayEnd";//视频播放结束
    public static String EventType_onAdClosed = "onAdClosed";//广告关闭
    public static String EventType_onAdClicked = "onAdClicked";//广告被点击
    public static String EventType_onReward = "onReward";//激励广告发放奖励
    public static String EventType_unknown = "unknown";//不明事件

    private String from = From_unknown;
    private String eventType = EventType_unknown;
    private String msg = "";

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * JSONObject.quote escapes quotes and control characters and wraps the value in quotes, so a
     * msg of a"b is written as "a\"b"; a null field becomes an empty quoted string.
     */
    public String toJson() {
        return "{\"from\":" + JSONObject.quote(from) + ", \"eventType\":" + JSONObject.quote(eventType) + ", \"msg\":" + JSONObject.quote(msg) + "}";
    }

    /**
     * Builds a new map on each call, with the keys from, eventType and msg matching toJson; a null
     * field is stored as a null value.
     */
    public HashMap<String, String> toMap() {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", getFrom());
        params.put("eventType", getEventType());
        params.put("msg", getMsg());
        return params;
    }


}
