// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it never has an ad.
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads banner size (ad service, not rebuilt here). */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
