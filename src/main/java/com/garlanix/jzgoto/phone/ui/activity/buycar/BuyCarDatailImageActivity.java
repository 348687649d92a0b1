/*
 * Shows a list of car pictures full screen in a swipeable pager, with a horizontal strip of
 * thumbnails below. The picture list and the starting index come from the launching Intent.
 * `currentIndex` is the shared state: page swipes and thumbnail taps both set it and then call
 * `updateIndicator`. That method syncs the "n/total" title, the pager page and the selected
 * thumbnail. The save action downloads the current picture's bitmap on a worker thread and passes
 * it through a main-thread `Handler` to be written out. `onCreate` must call `initViews` before
 * `initPager` and `initThumbnails`, since both read `pics` and the views it looks up.
 */
package com.garlanix.jzgoto.phone.ui.activity.buycar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailPicModel;
import com.garlanix.jzgoto.phone.utils.HandlerMessenger;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;
import com.garlanix.jzgoto.phone.utils.ImageUtils;
import com.garlanix.jzgoto.phone.utils.ViewUtils;
import com.garlanix.jzgoto.phone.widget.buycar.BuyCarViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看高清大图
 */

public class BuyCarDatailImageActivity extends Activity {
    /**
     * Replaced in `initViews` by the list from the Intent; index i here matches pager page i and
     * thumbnail i.
     */
    private List<BuyCarDetailPicModel> pics = new ArrayList<>();
    /**
     * Zero-based position of the shown picture; the title shows it plus one.
     */
    private int currentIndex = 0;
    private HorizontalScrollView bottomScrollView;
    private LinearLayout thumbnailContainer;
    private BuyCarViewPager viewPager;
    private TextView titleTextView;
    private TextView rightClearView;//保存按钮
    //底部图片view集合
    private List<View> thumbnailViews = new ArrayList<>();

    /**
     * Each thumbnail gets its own instance so the click handler knows which position was tapped.
     */
    private class ItemSelectListener {
        private int position;

        public ItemSelectListener(int position) {
            this.position = position;
        }

        private View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().currentIndex = position;
                updateIndicator();
            }
        };

        final BuyCarDatailImageActivity getActivity() {
            return BuyCarDatailImageActivity.this;
        }
    }

    /**
     * One listener serves both the return and save views and chooses the action by the clicked
     * view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.view_title_return_textView) {
                finish();
            } else if (id == R.id.view_title_right_clear_textView) {
                //保存当前图片
                saveImage(pics.get(currentIndex).getPic());
            }
        }
    };

    /**
     * Created while the activity is constructed on the main thread, so `handleMessage` runs there.
     * Code 999 matches the one sent by `saveImage`, and the bitmap arrives in `msg.obj`.
     */
    private Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 999:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    ImageUtils.saveBitmap(BuyCarDatailImageActivity.this, bitmap);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Loading runs on a new thread to keep the download off the UI thread. The result then goes
     * back through `imageHandler` for saving.
     */
    private void saveImage(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageUtils.loadBitmap(url);
                HandlerMessenger.sendMessage(imageHandler, 999, bitmap);
            }
        }).start();
    }

    private void initViews() {
        // Both extras come from the launching component. The index defaults to 0, but the list has
        // no default, and `pics.size()` is read later.
        pics = (List<BuyCarDetailPicModel>) getIntent().getSerializableExtra("get_buycar_detail_imageList");
        currentIndex = getIntent().getIntExtra("get_buycar_detail_imageSelect", 0);

        bottomScrollView = (HorizontalScrollView) findViewById(R.id.buycar_detail_image_bottomView);
        thumbnailContainer = (LinearLayout) findViewById(R.id.buycar_detail_image_container);
        viewPager = (BuyCarViewPager) findViewById(R.id.buycar_detail_image_vpager);

        titleTextView = (TextView) findViewById(R.id.view_title_textView);

        //返回按钮
        findViewById(R.id.view_title_return_textView).setOnClickListener(clickListener);
        //右侧按钮
        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);
        //右侧保存按钮
        rightClearView = (TextView) findViewById(R.id.view_title_right_clear_textView);
        rightClearView.setText("保存");
        // The save view is labelled and wired here but starts hidden, so saving is reachable only
        // if something makes it visible.
        rightClearView.setVisibility(View.GONE);
        rightClearView.setOnClickListener(clickListener);
    }

    /**
     * For example, with `currentIndex` 2 and 5 pictures, the title becomes "3/5", page 2 is shown
     * and only thumbnail 2 is selected.
     */
    private void updateIndicator() {
        titleTextView.setText((currentIndex + 1) + "/" + pics.size());
        viewPager.setCurrentItem(currentIndex);
        highlightItem(currentIndex);
    }

    /**
     * Exactly one thumbnail ends up selected when `index` is in range; an out-of-range index
     * deselects all of them.
     */
    private void highlightItem(int index) {
        for (int i = 0; i < thumbnailViews.size(); i++) {
            View itemView = thumbnailViews.get(i);
            if (index == i) {
                itemView.setSelected(true);
            } else {
                itemView.setSelected(false);
            }
        }
    }

    private void initPager() {
        titleTextView.setText((currentIndex + 1) + "/" + pics.size());

        float density = getResources().getDisplayMetrics().density;
        // The gap between pages is 15 dp converted to pixels, so a density of 2.0 gives 30 px.
        viewPager.setPageMargin((int) (15 * density));

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView item = new PhotoView(BuyCarDatailImageActivity.this);
                item.isEnabled();
                //保持比例缩放，居中显示
                item.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoaderHelper.getInstance().displayWithPlaceholder(item, pics.get(position).getPic(), R.drawable.jingzhengu_moren);
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages leaving the pager's range are removed, and a new `PhotoView` is built if
                // the page returns.
                container.removeView((View) object);
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                currentIndex = index;
                updateIndicator();

                //当前缩略图不可见时，滚动底部栏
                if (!ViewUtils.isViewVisible(BuyCarDatailImageActivity.this, thumbnailViews.get(index))) {
                    for (int i = 0; i <= index; i++) {
                        bottomScrollView.setScrollX(thumbnailViews.get(0).getWidth() * i);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {
            }

            @Override
            public void onPageScrollStateChanged(int index) {
            }
        });
    }

    private void initThumbnails() {
        // One thumbnail is inflated per picture and added to both `thumbnailViews` and the
        // container in order, keeping positions aligned with `pics`.
        for (int i = 0; i < pics.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_buycar_detail_image_layout, null);
            ImageView buycar_detail_image = (ImageView) view.findViewById(R.id.item_buycar_detail_image);
            ImageLoaderHelper.getInstance().displayWithPlaceholder(buycar_detail_image, pics.get(i).getPic(), R.drawable.jingzhengu_moren);
            thumbnailViews.add(view);
            thumbnailContainer.addView(view);
            // Each call selects the thumbnail just added; the final selection is set afterwards in
            // `onCreate` from `currentIndex`.
            highlightItem(i);
            view.setOnClickListener((new ItemSelectListener(i)).listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buycar_detail_image_layout);
        initViews();
        initPager();
        initThumbnails();
        // This runs after the thumbnails exist so the start index from the Intent drives the page,
        // the selection and the strip offset.
        viewPager.setCurrentItem(currentIndex);
        highlightItem(currentIndex);
        // The strip offset is the first thumbnail's width multiplied by the start index, which
        // reads `thumbnailViews.get(0)`.
        bottomScrollView.setScrollX(thumbnailViews.get(0).getWidth() * currentIndex);
    }
}
