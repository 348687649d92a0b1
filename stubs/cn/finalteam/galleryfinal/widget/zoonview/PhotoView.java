package cn.finalteam.galleryfinal.widget.zoonview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for GalleryFinal's zoomable PhotoView (not served by the registry): shows its picture
 * as a plain image view, without pinch zoom.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
