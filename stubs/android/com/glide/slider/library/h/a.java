// Stand-in for the glide-slider library's slide base class (com.glide.slider.library), which no
// registry serves. Only what the app calls, under the names the app uses.
package com.glide.slider.library.h;

import android.content.Context;
import android.widget.ImageView;

/**
 * One slide: an ImageView. h(res) shows a drawable resource, l(flag) says whether taps are
 * answered, g() gives the view.
 */
public abstract class a {

    /** Called when a slide that answers taps is tapped. */
    public interface OnSliderClickListener {
        void onSliderClick(a slider);
    }

    protected final Context context;
    protected final ImageView imageView;
    protected OnSliderClickListener listener;
    private boolean answersTaps;

    protected a(Context context) {
        this.context = context;
        this.imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            if (answersTaps && listener != null) {
                listener.onSliderClick(this);
            }
        });
    }

    /** Shows the drawable resource. */
    public a h(int drawableRes) {
        imageView.setImageResource(drawableRes);
        return this;
    }

    /** Whether taps on this slide reach its listener. */
    public a l(boolean answer) {
        answersTaps = answer;
        return this;
    }

    /** The slide's view. */
    public ImageView g() {
        return imageView;
    }
}
