/*
 * Colours the status bar or makes it see-through, branching on API level. Colouring applies only
 * from Lollipop on, and transparency from KitKat on, with a separate path below Lollipop. Both
 * paths toggle fitsSystemWindows on the content view's first child, which decides whether the
 * layout starts below the bar or under it. Colours are made opaque by blendColorWithAlpha, which
 * darkens them by the given alpha.
 */
package com.garnera.ddt.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtils {
    /**
     * Darkening amount, in 0..255, used for the non-overlay transparent bar.
     */
    public static final int DEFAULT_TINT_ALPHA = 112;

    /**
     * Alpha 0 keeps the colour but forces it opaque, and 255 turns it black.
     */
    public static void setStatusBarColorWithAlpha(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, blendColorWithAlpha(color, alpha));
    }

    public static void setStatusBarColor(final Activity activity, final int color) {
        Window win = activity.getWindow();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The window has to draw system bar backgrounds, with the translucent flag off, for
            // setStatusBarColor to take effect.
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(color);
            View childView = content.getChildAt(0);
            if (childView != null) {
                // Lays the content out below the coloured bar instead of under it.
                ViewCompat.setFitsSystemWindows(childView, true);
            }
        }
    }

    private static final int TRANSPARENT_COLOR = Color.parseColor("#00000000");

    public static void makeStatusBarTransparent(final Activity activity) {
        applyStatusBarTransparency(activity, false);
    }

    public static void applyStatusBarTransparency(final Activity activity, boolean overlay) {
        Window win = activity.getWindow();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View contentChild = content.getChildAt(0);
        if (contentChild != null) {
            // Cleared before the version check, so the content extends under the bar on every API
            // level.
            ViewCompat.setFitsSystemWindows(contentChild, false);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // With overlay the bar is fully transparent. Otherwise, blending the transparent
            // colour (all channels 0) with DEFAULT_TINT_ALPHA yields opaque black, 0xFF000000.
            if (overlay) {
                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                win.setStatusBarColor(TRANSPARENT_COLOR);
            } else {
                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                win.setStatusBarColor(blendColorWithAlpha(TRANSPARENT_COLOR, DEFAULT_TINT_ALPHA));
            }
            if (contentChild != null) {
                // Asks the system to dispatch insets again so the changed fitsSystemWindows
                // setting is applied.
                ViewCompat.requestApplyInsets(contentChild);
            }
        } else {
            ViewGroup decorView = (ViewGroup) win.getDecorView();
            // Runs only when the decor view's tag is Boolean true. It removes the content's first
            // child and moves the next child up by the status bar height, but only when its top
            // margin is at least that high, so the margin never goes negative. It then sets the
            // tag to false, so a repeated call changes nothing.
            if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && ((Boolean) decorView.getTag())) {
                content.removeView(content.getChildAt(0));
                View contentView = content.getChildAt(0);
                if (contentView != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                    if (layoutParams != null && layoutParams.topMargin >= statusBarHeight) {
                        layoutParams.topMargin -= statusBarHeight;
                        contentView.setLayoutParams(layoutParams);
                    }
                }
                decorView.setTag(false);
            }
        }

    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name and returns 0 when the resource is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelOffset(resourceId);
        }
        return 0;
    }

    private static int blendColorWithAlpha(int color, int alpha) {
        // Scales each RGB channel by 1 - alpha / 255 with rounding and sets full opacity, dropping
        // the input's alpha. For example, red 200 with alpha 112 gives 200 * 0.5608 + 0.5 =
        // 112.66, stored as 112.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | (red << 16) | (green << 8) | blue;
    }
}
