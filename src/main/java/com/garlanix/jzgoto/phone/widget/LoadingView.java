/*
 * Overlay that shows either a loading indicator of three pulsing images or an error layout with a
 * reload action. Each image fades from full to half opacity and back without end, and the images
 * start 100 ms apart, which gives a wave. The animation starts once inflation finishes and again
 * on showLoading, and it stops whenever the view is set to any visibility other than VISIBLE. The
 * children are looked up in onFinishInflate, so showError, showLoading and setReloadListener
 * depend on the view having been inflated from XML.
 */
package com.garlanix.jzgoto.phone.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlanix.jzgoto.phone.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadingView extends FrameLayout {

  private View layoutView;
  private ImageView loadImageOne, loadImageTwo, loadImageThree;
  private AnimatorSet animatorSet;
  /**
   * Length of one fade in milliseconds. The reverse fade takes the same time again.
   */
  private long animDuration = 500;//动画执行时间
  LinearLayout loadingLayout;
  MyErrorLayout errorLayout;

  public LoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs, defStyleAttr);
  }

  // 创建动画方法
  private void createAnimator() {
    // Built on the first start and reused on later starts and stops.
    animatorSet = new AnimatorSet();
    List<ImageView> imageViews = Arrays
        .asList(loadImageOne, loadImageTwo, loadImageThree);
    List<Animator> animatorList = new ArrayList<>();
    for (int i = 0; i < imageViews.size(); i++) {

      // Fades alpha from 1 to 0.5. With REVERSE it then returns to 1.
      ObjectAnimator animator = ObjectAnimator
          .ofFloat(imageViews.get(i), "alpha", 1, 0.5f)
          .setDuration(animDuration);
      //设置每次执行下一个动画的开始时间
      animator.setStartDelay(i * 100);
      // 反向重复执行
      animator.setRepeatMode(ValueAnimator.REVERSE);
      //设置动画无限循环
      animator.setRepeatCount(ValueAnimator.INFINITE);
      animatorList.add(animator);
    }
    //将这个集合放到AnimatorSet中
    animatorSet.playTogether(animatorList);
  }

  private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
    layoutView = LayoutInflater.from(context).inflate(R.layout.loading_view, this);
  }

  public void stopAnimator() {
    if (animatorSet == null) {
      return;
    }
    // Only a running or started set is cancelled and ended. An idle set is left as it is.
    if (animatorSet.isRunning() || animatorSet.isStarted())
      {animatorSet.removeAllListeners();
    animatorSet.cancel();
    animatorSet.end();}

  }


  public void showError() {
    loadingLayout.setVisibility(View.GONE);
    errorLayout.setVisibility(View.VISIBLE);
  }

  public void hide() {
    this.setVisibility(View.GONE);
  }

  /**
   * 执行动画
   */
  public void startAnimator() {
    if (animatorSet == null) {
      createAnimator();
    }
    // Skips a running set, so repeated calls do not reset the wave.
    if (animatorSet.isRunning() || animatorSet.isStarted()) {
      return;
    } else {
      animatorSet.start();
    }
  }

  public void showLoading() {
    this.setVisibility(View.VISIBLE);
    // The view is made visible before starting, because the visibility override stops the
    // animation whenever it is set to anything else.
    startAnimator();
    loadingLayout.setVisibility(View.VISIBLE);
    errorLayout.setVisibility(View.GONE);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    loadImageOne = (ImageView) findViewById(R.id.iv_load1);
    loadImageTwo = (ImageView) findViewById(R.id.iv_load2);
    loadImageThree = (ImageView) findViewById(R.id.iv_load3);
    loadingLayout = (LinearLayout) findViewById(R.id.lin_loading);
    errorLayout = (MyErrorLayout) findViewById(R.id.error_layout);
    // Starts the animation right after inflation, so the indicator runs until the view is hidden.
    startAnimator();
  }

  public void setReloadListener(MyErrorLayout.ReloadClickListener listener) {
    errorLayout.setOnReloadClickLintener(listener);
  }

  @Override
  public void setVisibility(int visibility) {
    // Every way of hiding, hide() or a direct GONE or INVISIBLE, stops the animation. Setting
    // VISIBLE does not restart it; showLoading does.
    super.setVisibility(visibility);
    if (visibility != View.VISIBLE) {
      stopAnimator();
    }
  }
}
