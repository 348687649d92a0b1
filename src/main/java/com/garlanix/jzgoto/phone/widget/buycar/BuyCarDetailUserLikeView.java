/*
 * Shows the models that other users also liked as pages of up to three pictures with names, in a
 * ViewPager that advances itself every four seconds and has one dot per page. bindData copies the
 * list and sets the title, then startAutoScroll builds every page and dot up front, installs the
 * adapter and page listener, and starts a scheduler thread. Each tick on that thread posts a
 * message to the handler, which moves the pager one page forward on the thread that built the
 * view. The adapter reports a near-endless count and maps each position onto the built pages by
 * modulo, so paging loops; stopAutoScroll ends the ticks.
 */
package com.garlanix.jzgoto.phone.widget.buycar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailFirstLikeModel;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BuyCarDetailUserLikeView extends LinearLayout {

    private ViewPager viewPager;
    private TextView carNameText;
    private LinearLayout pointContainer;
    /**
     * One indicator dot per page, kept index-aligned with itemViews so a page position also picks
     * its dot.
     */
    private List<ImageView> pointViews = new ArrayList<>();// 图片指示点

    /**
     * Prebuilt page views, built once per bind and reused by the adapter for every virtual
     * position that maps onto them.
     */
    private List<View> itemViews = new ArrayList<>();
    private List<BuyCarDetailFirstLikeModel> likeModels = new ArrayList<>();

    private Context context;
    private ScheduledExecutorService scrollScheduler;
    /**
     * Page index the handler last asked the pager to show.
     */
    private int currentIndex = 0;

    public BuyCarDetailUserLikeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BuyCarDetailUserLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BuyCarDetailUserLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent, then added as this layout's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_buycar_detail_userlike_layout, null);
        viewPager = (ViewPager) view.findViewById(R.id.buycar_detail_userLike_viewPager);
        carNameText = (TextView) view.findViewById(R.id.buycar_detail_userLike_carName);
        pointContainer = (LinearLayout) view.findViewById(R.id.buycar_detail_userLike_pointContainer);

        addView(view);
    }

    /**
     * Must run after likeModels is filled, since the pages are built from it here. The first tick
     * comes one second after start, then one every four seconds.
     */
    private void startAutoScroll() {
        buildPages();
        viewPager.setAdapter(new UserLikePagerAdapter());
        viewPager.setOnPageChangeListener(new PageChangeListener());
        scrollScheduler = Executors.newSingleThreadScheduledExecutor();
        scrollScheduler.scheduleAtFixedRate(new AutoScrollTask(), 1, 4,
                TimeUnit.SECONDS);
    }

    /**
     * shutdownNow cancels the repeating tick; clearing the field makes a second call do nothing.
     */
    public void stopAutoScroll() {
        if (scrollScheduler != null) {
            scrollScheduler.shutdownNow();
            scrollScheduler = null;
        }
    }

    /**
     * Needs a non-null result whose like list is non-null, since addAll rejects null. The title
     * reads roughly "users who liked <model> also liked".
     */
    public void bindData(BuyCarDetailResult buyCarDetailResult) {
        likeModels.clear();
        likeModels.addAll(buyCarDetailResult.getFirstLikeModelList());
        carNameText.setText("喜欢" + buyCarDetailResult.getModelName() + "的用户，还喜欢");

        startAutoScroll();
    }

    /**
     * Clears the pages, dots and dot container first so a rebind doesn't stack old ones on new
     * ones. Example: 8 models give two full pages (models 0–2 and 3–5) and a remainder of 2, so a
     * third page shows models 6 and 7; 6 models give exactly two pages and no extra page.
     */
    private void buildPages() {
        pointViews.clear();
        itemViews.clear();
        pointContainer.removeAllViews();

        int model = likeModels.size() % 3;// 最后剩余张数

        // 总行数 likeModels.size() / 3
        for (int i = 0; i < likeModels.size() / 3; i++) {

            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_buycar_detail_userlike_layout, null);
            ImageView leftImage = (ImageView) itemView.findViewById(R.id.item_buycar_detail_userLike_leftImage);
            TextView leftName = (TextView) itemView.findViewById(R.id.item_buycar_detail_userLike_leftName);
            ImageView midImage = (ImageView) itemView.findViewById(R.id.item_buycar_detail_userLike_midImage);
            TextView midName = (TextView) itemView.findViewById(R.id.item_buycar_detail_userLike_midName);
            ImageView rightImage = (ImageView) itemView.findViewById(R.id.item_buycar_detail_userLike_rightImage);
            TextView rightName = (TextView) itemView.findViewById(R.id.item_buycar_detail_userLike_rightName);

            // Page i shows models 3i, 3i+1 and 3i+2; for i = 1 that is models 3, 4 and 5.
            BuyCarDetailFirstLikeModel leftModel = likeModels.get(i * 3);
            BuyCarDetailFirstLikeModel midModel = likeModels.get(i * 3 + 1);
            BuyCarDetailFirstLikeModel rightModel = likeModels.get(i * 3 + 2);

            ImageLoaderHelper.getInstance().display(leftImage, leftModel.getModelPic());
            leftName.setText(leftModel.getMakeModelName());

            ImageLoaderHelper.getInstance().display(midImage, midModel.getModelPic());
            midName.setText(midModel.getMakeModelName());

            ImageLoaderHelper.getInstance().display(rightImage, rightModel.getModelPic());
            rightName.setText(rightModel.getMakeModelName());

            ImageView imageView = new ImageView(context);
            // Dot sized 20×20 pixels with 5-pixel margins; its drawable is set only later by
            // updateIndicator.
            LayoutParams params = new LayoutParams(20, 20);
            params.setMargins(5, 5, 5, 5);
            imageView.setLayoutParams(params);
            itemViews.add(itemView);
            pointViews.add(imageView);
            pointContainer.addView(imageView);
        }

        // One model left over: only the left slot is filled, with the last model, and the middle
        // and right slots are hidden.
        if (model == 1) {

            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_buycar_detail_userlike_layout, null);
            ImageView leftImage = (ImageView) itemView.findViewById(R.id.item_buycar_detail_userLike_leftImage);
            TextView leftName = (TextView) itemView.findViewById(R.id.item_buycar_detail_userLike_leftName);
            ImageView midImage = (ImageView) itemView.findViewById(R.id.item_buycar_detail_userLike_midImage);
            TextView midName = (TextView) itemView.findViewById(R.id.item_buycar_detail_userLike_midName);
            ImageView rightImage = (ImageView) itemView.findViewById(R.id.item_buycar_detail_userLike_rightImage);
            TextView rightName = (TextView) itemView.findViewById(R.id.item_buycar_detail_userLike_rightName);

            midImage.setVisibility(View.GONE);
            midName.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            rightName.setVisibility(View.GONE);

            ImageLoaderHelper.getInstance().display(leftImage, likeModels.get(likeModels.size() - 1).getModelPic());
            leftName.setText(likeModels.get(likeModels.size() - 1).getMakeModelName());


            ImageView imageView = new ImageView(context);
            LayoutParams params = new LayoutParams(20, 20);
            params.setMargins(5, 5, 5, 5);
            imageView.setLayoutParams(params);
            itemViews.add(itemView);
            pointViews.add(imageView);
            pointContainer.addView(imageView);

        } else if (model == 2) {

            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_buycar_detail_userlike_layout, null);
            ImageView leftImage = (ImageView) itemView.findViewById(R.id.item_buycar_detail_userLike_leftImage);
            TextView leftName = (TextView) itemView.findViewById(R.id.item_buycar_detail_userLike_leftName);
            ImageView midImage = (ImageView) itemView.findViewById(R.id.item_buycar_detail_userLike_midImage);
            TextView midName = (TextView) itemView.findViewById(R.id.item_buycar_detail_userLike_midName);
            ImageView rightImage = (ImageView) itemView.findViewById(R.id.item_buycar_detail_userLike_rightImage);
            TextView rightName = (TextView) itemView.findViewById(R.id.item_buycar_detail_userLike_rightName);

            rightImage.setVisibility(View.GONE);
            rightName.setVisibility(View.GONE);

            // A two-item last page shows the model before the last on the left and the last model
            // in the middle, in the same order as the list.
            ImageLoaderHelper.getInstance().display(leftImage, likeModels.get(likeModels.size() - 2).getModelPic());
            leftName.setText(likeModels.get(likeModels.size() - 2).getMakeModelName());

            ImageLoaderHelper.getInstance().display(midImage, likeModels.get(likeModels.size() - 1).getModelPic());
            midName.setText(likeModels.get(likeModels.size() - 1).getMakeModelName());

            ImageView imageView = new ImageView(context);
            LayoutParams params = new LayoutParams(20, 20);
            params.setMargins(5, 5, 5, 5);
            imageView.setLayoutParams(params);
            itemViews.add(itemView);
            pointViews.add(imageView);
            pointContainer.addView(imageView);

        }
    }

    /**
     * Gives the dot at position the focused drawable and every other dot the normal one.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setBackgroundResource(i == position ? R.drawable.banner_point_focused : R.drawable.banner_point_normal);
        }
    }

    // ======================
    // ===== ViewPager ======
    // ======================

    private class AutoScrollTask implements Runnable {
        /**
         * Runs on the scheduler thread, which must not touch views, so it only posts an empty
         * message for the handler to act on.
         */
        @Override
        public void run() {
            synchronized (viewPager) {
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * Created as a field during construction, so its messages run on the Looper of the thread that
     * built the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The count is the adapter's Integer.MAX_VALUE, so the next index wraps to 0 only on
            // reaching that count; otherwise the pager just goes one page further, e.g. from 5 to
            // 6, and the adapter maps 6 back onto a built page.
            int i = viewPager.getAdapter().getCount();
            currentIndex = viewPager.getCurrentItem() + 1;
            if (currentIndex < 0) {
                currentIndex = i - 1;
            } else if (currentIndex == i) {
                currentIndex = 0;
            }
            viewPager.setCurrentItem(currentIndex);
        }
    };

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Folds the virtual position onto a dot: with 3 pages, position 7 lights dot 1. The empty
         * check avoids a modulo by zero when no pages were built.
         */
        @Override
        public void onPageSelected(int position) {
            if (!pointViews.isEmpty()) {
                updateIndicator(position % pointViews.size());
            }
        }
    }

    private class UserLikePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A near-endless count lets the pager keep moving forward; instantiateItem maps each
            // position back onto itemViews.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Needs at least one built page, or the modulo divides by zero. A view can have only
            // one parent and the same view serves many positions, so it is detached before being
            // added again. Slots on page p map to models 3p, 3p+1 and 3p+2 (the modulo binds
            // before the * 3); on a short last page the missing slots get indices past the list
            // end.
            View itemView = itemViews.get(position % itemViews.size());
            container.removeView(itemView);
            ((ViewPager) container).addView(itemView);

            // 左边
            itemView.findViewById(R.id.item_buycar_detail_userLike_leftLayout).setOnClickListener(new ItemClickHolder((position % itemViews.size() * 3)).clickListener);
            // 中间
            itemView.findViewById(R.id.item_buycar_detail_userLike_midLayout).setOnClickListener(new ItemClickHolder((position % itemViews.size() * 3 + 1)).clickListener);
            // 右边
            itemView.findViewById(R.id.item_buycar_detail_userLike_rightLayout).setOnClickListener(new ItemClickHolder((position % itemViews.size() * 3 + 2)).clickListener);


            return itemView;
        }

        /**
         * Left empty: pages stay attached to the pager and are detached only when instantiateItem
         * reuses them.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

        }
    }

    /**
     * Binds one click listener to a fixed model index, so each slot opens the list filtered by its
     * own model.
     */
    class ItemClickHolder {
        private int position;

        public ItemClickHolder(int position) {
            this.position = position;
        }

        private OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices past the list end, from empty slots on a short last page, do nothing.
                if (likeModels.size() > position) {
                    BuyCarDetailFirstLikeModel likeModel = likeModels.get(position);
                    // Opens the buy-car list filtered by the liked model's make and model ids and
                    // names.
                    ActivityNavigator.openBuyCarListByFilter(getContext(), "0", "0", "",
                            likeModel.getMakeId(), likeModel.getMakeName(), likeModel.getModelId(), likeModel.getModelName(), "",
                            "", "");
                }
            }
        };
    }

}
