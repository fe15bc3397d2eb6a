/*
 * Converts dp to screen pixels by scaling with the display density and rounding to the nearest
 * pixel, so 45 dp at density 1.5 gives 67.5, which rounds to 68.
 */
package org.cocos2dx.javascript;

import android.content.Context;

public class UIUtils {
    // dp转px，按屏幕密度四舍五入
    public static int dip2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
