/*
 * Pages through a list of drawable resource ids, building one image page per position when the
 * ViewPager asks for it and removing it when the pager discards it. Each page is a layout whose
 * PhotoView shows the resource with zooming turned off and the id stored as its tag. The photo and
 * view tap listeners are attached but have empty bodies. The inflated root view serves as the page
 * key, so isViewFromObject compares by identity.
 */
package com.garlanix.jzgoto.phone.ui.adapter.sell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;
import cn.finalteam.galleryfinal.widget.zoonview.PhotoViewAttacher;

import com.garlanix.jzgoto.phone.R;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    List<Integer> resIds;
    Context context;

    public ImagePagerAdapter(Context context, List<Integer> resIds){
        this.resIds = resIds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Unboxes the Integer, so the list must hold no null entries and position must be below
        // getCount.
        int res_id = resIds.get(position);

        LinearLayout view = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.view_image_browse_show_layout, null);
        PhotoView imageView = (PhotoView) view.findViewById(R.id.img_plan);
        imageView.setZoomable(false);
        imageView.setTag(res_id);
        imageView.setImageResource(res_id);
        imageView.setZoomable(false);
        ((ViewPager) container).addView(view);

        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {

            }
        });

        imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {

            }

        });

        return view;
    }


    /**
     * Removes exactly the view that instantiateItem returned for that position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
