package common.utils.display;

import android.content.Context;

/**
 * Stand-in for the display utility library's DensityUtil (not served by the registry): dp to px.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
