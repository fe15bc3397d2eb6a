// Stand-in for the ad mediation SDK (not served): why a load failed.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
