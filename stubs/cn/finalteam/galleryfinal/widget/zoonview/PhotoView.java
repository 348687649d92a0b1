package cn.finalteam.galleryfinal.widget.zoonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for GalleryFinal's zoomable PhotoView (not served by the registry): shows its picture
 * as a plain image view, without pinch zoom; a tap is told to the tap listeners.
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private PhotoViewAttacher.OnViewTapListener viewTapListener;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; GalleryFinal's PhotoView turns pinch zoom on or off.
     */
    public void setZoomable(boolean zoomable) {
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (viewTapListener != null) {
                viewTapListener.onViewTap(this, event.getX(), event.getY());
            }
            if (photoTapListener != null && getWidth() > 0 && getHeight() > 0) {
                photoTapListener.onPhotoTap(this, event.getX() / getWidth(), event.getY() / getHeight());
            }
        }
        return true;
    }
}
