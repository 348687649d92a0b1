package com.garlanix.jzgoto.phone.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.garlanix.jzgoto.phone.ui.activity.camera.PhotoInfo;

import java.util.List;

/** One page per photo, showing its image; a tap on a page is reported with the page's position. */
public class PhotoPagerAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<PhotoInfo> photos;
    private final Context context;
    private OnItemClickListener listener;

    public PhotoPagerAdapter(List<PhotoInfo> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's view as its key, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView image = new ImageView(context);
        image.setImageURI(Uri.parse("android.resource://" + context.getPackageName() + "/" + photos.get(position).imageRes));
        image.setOnClickListener(v -> {
            // The listener is looked up at tap time, so it may be set after pages exist.
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView added in instantiateItem.
        container.removeView((View) object);
    }
}
