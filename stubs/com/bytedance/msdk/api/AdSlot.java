// Stand-in for the ad mediation SDK (not served): what an ad request asks for. The stand-in serves
// one template style and plays no video, so only the image size is kept.
package com.bytedance.msdk.api;

public class AdSlot {
    int imageWidth;
    int imageHeight;

    public static class Builder {
        private final AdSlot adSlot = new AdSlot();

        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            adSlot.imageWidth = width;
            adSlot.imageHeight = height;
            return this;
        }

        public AdSlot build() {
            return adSlot;
        }
    }
}
