/*
 * Replaces jameson.io.library.util.ScreenUtil of CardBanner (not served here): dp to pixels.
 */
package jameson.io.library.util;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
