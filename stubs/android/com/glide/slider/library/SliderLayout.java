// Stand-in for the glide-slider library (com.glide.slider.library), which no registry serves.
// Only what the app calls, under the names the app uses: c(slide) adds a slide, m() stops cycling,
// removeAllSliders() clears the row.
package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.glide.slider.library.h.a;

/**
 * Shows its slides side by side in a horizontally scrolling row. There is no auto-cycling.
 */
public class SliderLayout extends FrameLayout {

    private final LinearLayout slides;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        slides = new LinearLayout(context);
        slides.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(slides, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds a slide at the end of the row. */
    public void c(a slide) {
        slides.addView(slide.g(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes every slide. */
    public void removeAllSliders() {
        slides.removeAllViews();
    }

    /** Stops auto-cycling; the stand-in never cycles. */
    public void m() {
    }
}
