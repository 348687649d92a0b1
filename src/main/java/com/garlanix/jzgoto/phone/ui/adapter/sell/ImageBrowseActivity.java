package com.garlanix.jzgoto.phone.ui.adapter.sell;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.SwipeBackActivity;

import java.util.List;

/**
 * 图片浏览: pages through the large images ("imgs", resource ids), starting at "position".
 */
public class ImageBrowseActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        // Passed on as given; null when the extra is missing.
        List<Integer> imgs = getIntent().getIntegerArrayListExtra("imgs");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager_image_browse);
        viewPager.setAdapter(new ImagePagerAdapter(this, imgs));
        // Set after the adapter so the page exists. Starts at the first image when "position" is
        // missing.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
