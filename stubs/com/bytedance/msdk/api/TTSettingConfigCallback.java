// Stand-in for the ad mediation SDK (not served): hears that the config has arrived.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
