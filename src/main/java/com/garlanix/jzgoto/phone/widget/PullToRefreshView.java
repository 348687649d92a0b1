/*
 * Vertical container that hides a refresh header above its content with a negative top margin and
 * places a load-more footer after the content, then turns vertical drags into changes of that one
 * margin. The header is added in the constructor; the footer and the scroll-child lookup exist
 * only after XML inflation finishes. Moves go through moveHeader, whose resulting margin the
 * header or footer handler maps to pull or release states; on release the margin decides between
 * refreshing, loading or snapping back. pullMode picks the header path (1) or the footer path (0),
 * and a footer load also fires when the ScrollView child reports reaching its end.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;

public class PullToRefreshView extends LinearLayout {

    /**
     * These are the header states plus the footer's idle state. PULL_TO_LOAD has the same value as
     * PULLING but is only kept in footerState, separate from headerState.
     */
    private static final int PULLING = 2;
    private static final int RELEASE_TO_REFRESH = 3;
    private static final int REFRESHING = 4;
    private static final int PULL_TO_LOAD = 2;

    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    private View headerView;
    private View footerView;

    /**
     * Each height is measured once, when its view is added, and all pull thresholds are expressed
     * in these pixels.
     */
    private int headerHeight;
    private int footerHeight;

    private int headerState;
    private int footerState;

    private TextView headerText, footerText;
    private TextView lastUpdatedText;
    private ImageView headerArrow, footerArrow;
    private ProgressBar headerProgress, footerProgress;

    private RotateAnimation flipAnimation, reverseFlipAnimation;
    /**
     * Holds the raw screen Y of the previous move event, so each move applies only the distance
     * travelled since then.
     */
    private int lastTouchY;


    private LayoutInflater inflater;
    /**
     * A value of 1 sends drags to the header handler and 0 to the footer handler; the field starts
     * at 0.
     */
    private int pullMode;
    private AdapterView<?> adapterView;
    private CustomScrollView scrollView;

    public PullToRefreshView(Context context) {
        super(context);
        initView();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    //添加头部View  刷新头部
    private void addHeader() {
        // The header is inflated with this view as parent only so its XML layout params resolve;
        // it is attached by addView below with computed params.
        headerView = inflater.inflate(R.layout.refresh_header, this, false);

        headerArrow = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
        headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
        lastUpdatedText = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);

        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        // A negative margin equal to the header's own height hides it above the top edge. For
        // example, a 120px header sits at -120 and is fully shown at 0.
        layoutParams.topMargin = -headerHeight;

        addView(headerView, layoutParams);
    }

    //添加底部View  加载更多
    private void addFooter() {
        footerView = inflater.inflate(R.layout.refresh_footer, this, false);
        footerArrow = (ImageView) footerView.findViewById(R.id.pull_to_load_image);
        footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);

        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        // footerView  用的layout linearlayout
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);

        // The footer has no negative margin: it is laid out after the content and comes into view
        // as the header margin pushes everything up.
        addView(footerView, layoutParams);
    }


    /**
     * Init view.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);

        // Both arrow flips rotate half a turn about the arrow's centre in 250ms, and fillAfter
        // keeps the final angle after the animation ends.
        flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(new LinearInterpolator());
        flipAnimation.setDuration(250);
        flipAnimation.setFillAfter(true);

        reverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseFlipAnimation.setInterpolator(new LinearInterpolator());
        reverseFlipAnimation.setDuration(250);
        reverseFlipAnimation.setFillAfter(true);

        inflater = LayoutInflater.from(getContext());
        // This runs in the constructor, before XML children are added, so the header becomes child
        // 0.
        addHeader();
    }


    /**
     * Has no effect.
     *
     * @param enable ignored
     */
    public void setmEnablePullRefresh(boolean enable) {
    }

    /**
     * Measure the view
     *
     * @param view view
     */
    private void measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED, so the width is unconstrained. The height is exact
        // only for a positive fixed height; otherwise the content decides.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }


    /**
     * Moves the header by the damped delta and returns its new top margin.
     *
     * @param deltaY
     */
    private int moveHeader(int deltaY) {
        LayoutParams layoutParams = (LayoutParams) headerView.getLayoutParams();

        // Only 30% of the finger movement is applied, and the cast truncates toward zero. For
        // example, from -120 a 10px drag down gives -117.
        float newTopMargin = layoutParams.topMargin + deltaY * 0.3F;
        // In footer mode, a downward drag is ignored once the margin is back to -headerHeight or
        // above, so it can only undo an upward pull. In header mode, an upward drag is ignored
        // while the margin's magnitude is at least headerHeight (e.g. -120 for a 120px header), so
        // the header stops at its hidden position.
        if (deltaY > 0 && pullMode == 0 && Math.abs(layoutParams.topMargin) <= headerHeight) {
            return layoutParams.topMargin;
        }
        if (deltaY < 0 && pullMode == 1 && Math.abs(layoutParams.topMargin) >= headerHeight) {
            return layoutParams.topMargin;
        }
        layoutParams.topMargin = (int) newTopMargin;
        headerView.setLayoutParams(layoutParams);
        invalidate();
        return layoutParams.topMargin;
    }

    private void onHeaderMove(int deltaY) {

        int topMargin = moveHeader(deltaY);
        // The header switches to release-to-refresh once its margin reaches 0, meaning fully
        // shown; for a 120px header that takes 400px of drag at 0.3 damping. The state check keeps
        // the flip from restarting on every further move.
        if (topMargin >= 0 && headerState != RELEASE_TO_REFRESH) {
            headerText.setText("松开后刷新");
            lastUpdatedText.setVisibility(VISIBLE);
            headerArrow.clearAnimation();
            headerArrow.startAnimation(flipAnimation);
            headerState = RELEASE_TO_REFRESH;
        } else if (topMargin < 0 && topMargin > -headerHeight) {
            headerArrow.clearAnimation();
            headerArrow.startAnimation(flipAnimation);
            headerText.setText("下拉刷新");
            headerState = PULLING;
        }
    }

    private void onFooterMove(int deltaY) {

        int topMargin = moveHeader(deltaY);
        // The footer release threshold is reached when the margin has moved a whole footer height
        // past hidden. With a 120px header and a 100px footer that means |margin| ≥ 220, about
        // 334px of upward drag.
        if (Math.abs(topMargin) >= headerHeight + footerHeight && footerState != RELEASE_TO_REFRESH) {
            footerText.setText("松开后加载");
            footerArrow.clearAnimation();
            footerArrow.startAnimation(flipAnimation);
            footerState = RELEASE_TO_REFRESH;
        } else if (Math.abs(topMargin) < headerHeight + footerHeight) {
            footerArrow.clearAnimation();
            footerArrow.startAnimation(flipAnimation);
            footerText.setText("上拉加载更多");
            footerState = PULL_TO_LOAD;
        }

    }

    private int getHeaderTopMargin() {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        return params.topMargin;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.topMargin = topMargin;
        headerView.setLayoutParams(params);
        invalidate();
    }

    private void startHeaderRefresh() {
        headerState = REFRESHING;
        // A margin of 0 keeps the header fully shown while refreshing, and the arrow is cleared
        // and hidden so only the progress bar shows. The listener is called synchronously from the
        // touch handler.
        setHeaderTopMargin(0);
        headerArrow.setVisibility(View.GONE);
        headerArrow.clearAnimation();
        headerArrow.setImageDrawable(null);
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText("正在刷新...");
        if (headerListener != null) {
            headerListener.onHeaderRefresh(this);
        }
    }

    private void notifyFooterRefresh() {
        // This fires without touching the margin, so a pulled-up footer stays visible until
        // resetFooter runs.
        if (footerListener != null) footerListener.onFooterRefresh(this);
    }

    public void resetFooter() {
        // Restoring -headerHeight undoes both a header pull and a footer pull, since both are
        // stored in the header margin.
        setHeaderTopMargin(-headerHeight);
        footerArrow.setVisibility(View.VISIBLE);
        footerArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow_up);
        footerText.setText("上拉加载更多");
        footerProgress.setVisibility(View.GONE);
        footerState = PULL_TO_LOAD;
    }

    private View.OnTouchListener scrollListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    break;
                }
                case MotionEvent.ACTION_MOVE: {

                    // The bottom counts as reached when the content child's height is no more than
                    // the scroll offset plus the viewport height.
                    if ((scrollView.getChildAt(0) != null && scrollView.getChildAt(0).getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight())) {
                        Log.e("mScrollView", "到底了=====+++++++++++++++++");
                    } else {
                        getScrollY();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    break;
                }
                default: {
                    break;
                }
            }
            return false;
        }
    };

    /**
     * Implements of onInterceptTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every event with the children, so onTouchEvent below receives
        // only what they do not consume.
        return false;
    }

    /**
     * Implements of onTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Raw screen coordinates keep the delta independent of this view's own shift as the margin
        // changes.
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - lastTouchY;
                if (pullMode == 1) {
                    onHeaderMove(deltaY);
                } else if (pullMode == 0) {
                    onFooterMove(deltaY);
                }

                lastTouchY = y;
                return super.onTouchEvent(ev);

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On release or cancel the final margin decides the outcome. Header mode refreshes
                // at 0 or above, footer mode loads past the footer threshold, and anything short
                // of these snaps back to hidden.
                int topMargin = getHeaderTopMargin();
                if (pullMode == 1) {

                    if (topMargin >= 0) {
                        startHeaderRefresh();
                    } else {
                        setHeaderTopMargin(-headerHeight);
                    }
                } else if (pullMode == 0) {
                    if (Math.abs(topMargin) >= headerHeight + footerHeight) {
                        Log.e("CustomScrollView", "footerRefreshing footerRefreshing");
                        notifyFooterRefresh();
                    } else {
                        setHeaderTopMargin(-headerHeight);
                    }
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(ev);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The footer is added only after inflation so that it is the last child, below all XML
        // content.
        addFooter();
        findScrollChild();

    }


    /**
     * 检查子View  为ScrollView 或包括 ViewGroup
     */
    private void findScrollChild() {
        int count = getChildCount();

        // The count includes the header and footer, so fewer than three children means there is no
        // content child.
        if (count < 3) {
            throw new IllegalArgumentException("This layout must contain 3 child views,"
                    + "and AdapterView or ScrollView must in the second position!");
        }

        // Stopping at count - 1 skips the footer.
        for (int i = 0; i < count - 1; ++i) {
            View view = getChildAt(i);

            if (view instanceof AdapterView<?>) {
                adapterView = (AdapterView<?>) view;
            }

            if (view instanceof ScrollView) {
                // A ScrollView child must be a CustomScrollView or the cast throws; its
                // end-reached callback starts a footer load without any drag.
                scrollView = (CustomScrollView) view;
                scrollView.setOnScrollListen(new CustomScrollView.ScrollBoundaryListener() {
                    @Override
                    public void onReachStart() {
                    }

                    @Override
                    public void onReachEnd() {
                        notifyFooterRefresh();
                    }
                });
            }
        }

        // At least one AdapterView or ScrollView child is required.
        if (adapterView == null && scrollView == null) {
            throw new IllegalArgumentException(
                    "must contain a AdapterView or ScrollView in this layout!");
        }
    }

    public void setLastUpdated(String lastUpdated) {
        // A null value hides the line; otherwise the line is shown with the prefix.
        if (lastUpdated != null) {
            lastUpdatedText.setVisibility(View.VISIBLE);
            lastUpdatedText.setText("更新于  " + lastUpdated);
        } else {
            lastUpdatedText.setVisibility(View.GONE);
        }
    }


    /**
     * Set onRefreshListener.
     */
    public void setOnFooterRefreshListener(OnFooterRefreshListener footerListener) {
        this.footerListener = footerListener;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerListener) {
        this.headerListener = headerListener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }


    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

}
