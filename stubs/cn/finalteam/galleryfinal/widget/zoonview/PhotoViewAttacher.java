package cn.finalteam.galleryfinal.widget.zoonview;

import android.view.View;

/**
 * Stand-in for GalleryFinal's PhotoViewAttacher (not served by the registry): only the tap
 * listeners that a PhotoView tells of.
 */
public class PhotoViewAttacher {

    /** A tap on the picture, at a fraction of its width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /** A tap anywhere on the view, in pixels. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
