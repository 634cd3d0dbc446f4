/*
 * Exit-confirmation screen that shows a native ad above a yes/no choice. onCreate sets the layout,
 * starts an asynchronous ad request and wires the two image buttons to onClick. When the ad
 * library reports a loaded ad, the listener hands it to renderNativeAd, which inflates the ad
 * layout into the container and registers its views for clicks. The yes button closes the app's
 * task with finishAffinity, the no button opens Start_Activity, and the back key does nothing. The
 * NativeAd field is shared by loading, rendering and onDestroy, which releases it.
 */
package llcc.infosys.videoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class AdViewExit extends Activity implements View.OnClickListener {
    public ImageView yesButton;
    public ImageView noButton;
    private NativeAdLayout adContainer;
    private NativeAd nativeAd;
    private LinearLayout nativeAdView;

    /**
     * Detaches the ad from any views it was registered with before, then inflates a fresh ad
     * layout into the container and fills it from the ad's fields. Inflation passes attachToRoot
     * false, so the addView below attaches the layout exactly once. The options view is cleared
     * and re-added at index 0, so the choices container never holds more than one. Only the title
     * and the call-to-action button are passed as clickable; media and icon go to
     * registerViewForInteraction separately.
     */
    private void renderNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        adContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1, adContainer, false);
        adContainer.addView(nativeAdView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle =
                nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia =
                nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext =
                nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel =
                nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction =
                nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    private void loadNativeAd() {
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_native));

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            // Load errors are dropped, so the ad container simply stays empty.
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad object other than the one currently held, for
                // example one replaced by a later loadNativeAd call.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                renderNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Request an ad
        nativeAd.loadAd();
    }


    public final void bindViews() {
        yesButton = findViewById(R.id.btnyes);
        noButton = findViewById(R.id.btnno);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    /**
     * Overridden without calling super, so the back key neither finishes nor leaves this screen;
     * the user must choose yes or no.
     */
    public void onBackPressed() {
    }

    @SuppressLint({"WrongConstant", "NewApi"})
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts the start screen on top without finishing this one, so this screen stays in
            // the back stack.
            case R.id.btnno:
                startActivity(new Intent(this, Start_Activity.class));
                break;
            case R.id.btnyes:
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                finishAffinity();
                break;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView. loadNativeAd only starts the request; rendering happens
        // later in the listener, independent of when bindViews runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adview_layout_exit);
        loadNativeAd();
        bindViews();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad and its listener, which would otherwise keep this activity alive.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
