/*
 * Shows the privacy policy page bundled in the app's assets inside a WebView, with a banner ad and
 * a back icon whose clicks go to PrivacyFinishListener.
 */
package com.zalvalor.beauty.camerafilter.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.beauty.camerafilter.R;

import activity.listener.PrivacyFinishListener;
import activity.listener.PrivacyAdListener;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public ImageView backButton;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Called right after setContentView so the banner container already exists.
        loadBannerAd();
        Toolbar toolbar = findViewById(R.id.toolbar);
        backButton =  findViewById(R.id.ic_back);
        webView = findViewById(R.id.txtInformtation);
        webView.loadUrl("file:///android_asset/privacyPolicy.html");


        backButton.setOnClickListener(new PrivacyFinishListener(PrivacyPolicyActivity.this));
    }
    public void loadBannerAd(){
        // Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.
        AdView adView = new AdView(PrivacyPolicyActivity.this);
        adView.setAdSize(AdSize.BANNER);

        // Same banner setup as the home screen: the layoutViewAdd container must be a
        // LinearLayout, and the ad unit comes from banner_id.
        View view = findViewById(R.id.layoutViewAdd);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));

        ((LinearLayout) view).addView(adView);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").
                addTestDevice("EAB084D3071E8E4E9A5F3FFF0F04A95C").
                addTestDevice("5CCFF6A0E18DB2A49C41BC56ABB0C94A").
                addTestDevice("6EBDEC7FBC42F2BEF5DA2F25DEAC65D5").
                addTestDevice("28A99DFB298BBC5377501E1C5A90E2EE").
                addTestDevice("3C61AA36003C407DBAE9DF4532246C29").
                addTestDevice("79B8E876A8F384F41C9E69420F0BDC81").build();
        adView.loadAd(adRequest);
        // PrivacyAdListener receives the container view as well as the activity.
        adView.setAdListener(new PrivacyAdListener(PrivacyPolicyActivity.this, view));
    }
}
