package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the youth banner library (not served by the registry): shows the given pictures
 * stacked in one frame, through the image loader, and reports taps with the picture's position.
 * It doesn't page or play on its own.
 */
public class Banner extends FrameLayout {

    private ImageLoader imageLoader;
    private final List<Object> images = new ArrayList<>();
    private OnBannerListener listener;
    private final List<String> titles = new ArrayList<>();
    private int bannerStyle;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    /** The indicator style; the stand-in draws no indicator. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** Captions of the pictures, in their order; each picture carries its caption as its description. */
    public Banner setBannerTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        return this;
    }

    /** Accepted and not acted on: the stand-in doesn't page on its own. */
    public Banner isAutoPlay(boolean autoPlay) {
        return this;
    }

    /**
     * Ignored here; the library waits this many milliseconds between pages.
     */
    public Banner setDelayTime(int delayTime) {
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    /** Accepted and not acted on: the stand-in doesn't page. */
    public Banner setOnPageChangeListener(androidx.viewpager.widget.ViewPager.OnPageChangeListener listener) {
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(i), view);
            if (i < titles.size()) {
                view.setContentDescription(titles.get(i));
            }
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            // The views stack in order, so the last picture covers the rest and takes every tap.
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return this;
    }
}
