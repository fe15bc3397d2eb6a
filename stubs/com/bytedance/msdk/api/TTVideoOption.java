// Stand-in for the ad mediation SDK (not served): how video ads play. The stand-in plays no video,
// so the option holds nothing.
package com.bytedance.msdk.api;

public class TTVideoOption {
    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
