package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad service (not rebuilt): the callbacks of a native ad. */
public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
