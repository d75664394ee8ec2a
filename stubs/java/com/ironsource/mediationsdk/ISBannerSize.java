// Stand-in for ironSource's ISBannerSize: a banner size in dp.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    private final int height;

    /**
     * Width ignored; ironSource keeps getWidth().
     */
    public ISBannerSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
