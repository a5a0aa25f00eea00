// Stand-in for the glide-slider library's default slide (com.glide.slider.library), which no
// registry serves. Only what the app calls, under the names the app uses.
package com.glide.slider.library.h;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * A slide whose image is loaded from a URL with Glide.
 */
public class b extends a {

    public b(Context context) {
        super(context);
    }

    /** Loads the image at url into the slide. */
    public b i(String url) {
        Glide.with(context).load(url).into(imageView);
        return this;
    }

    /** Sets the tap listener; it is called only after l(true). */
    public b k(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }
}
