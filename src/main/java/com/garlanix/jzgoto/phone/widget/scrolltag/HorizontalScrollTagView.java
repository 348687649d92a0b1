/*
 * Puts a row of tags supplied by a TagAdapter in one TagLayout inside a horizontal scroller and
 * lets the user toggle them on and off. setAdapter clears the selection and rebuilds every tag
 * view, starting from the adapter's pre-checked positions. Each click finds the tag's child index
 * by identity, flips its selected state, updates the shared position set and passes a copy to the
 * listener. The constructor builds the container, so setAdapter can be called any time after
 * creation.
 */
package com.garlanix.jzgoto.phone.widget.scrolltag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.util.HashSet;
import java.util.Set;

public class HorizontalScrollTagView extends HorizontalScrollView implements TagAdapter.OnTagChangeListener {

    /**
     * Child indices of the tags that are currently selected; it is rebuilt on each setAdapter
     * call.
     */
    private Set<Integer> selectedPositions = new HashSet<>();

    private TagAdapter adapter;
    private TagLayout container;
    private OnSelectListener selectListener;

    public HorizontalScrollTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScrollTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Rebuilds all children from the adapter; views without layout params get wrap-content size
     * with 5dp margins on every side, and pre-checked positions start selected.
     */
    private void renderTags() {
        container.removeAllViews();
        HashSet<Integer> selected = adapter.getPreCheckedList();
        // bind
        for (int i = 0, z = adapter.getCount(); i < z; i++) {
            View view = adapter.getView(container, i, adapter.getItem(i));
            if (view.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
                lp.setMargins(dp2px(getContext(), 5), dp2px(getContext(), 5), dp2px(getContext(), 5), dp2px(getContext(), 5));
                view.setLayoutParams(lp);
            }
            container.addView(view);
            if (selected.contains(i)) {
                view.setSelected(true);
            }
            // The listener receives the same view that was clicked, so its position is found by
            // searching the container at click time.
            view.setOnClickListener(clicked -> onTagClicked(view,clicked));
        }
        selectedPositions.addAll(selected);
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 5dp is 7.5 + 0.5 = 8px.
     */
    public static int dp2px(Context context, float dp) {
        return (int)(context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    private void onTagClicked(View tag,View clicked){
        int position = indexOfTag(clicked);
        toggleSelection(tag,position);
    }

    /**
     * A negative position means the view is not in the container and is ignored; the listener gets
     * a new set, so changing it does not touch the internal state.
     */
    private void toggleSelection(View view,int position) {
        if(position < 0) return;
        if(view.isSelected()){
            view.setSelected(false);
            selectedPositions.remove(position);
        }else{
            view.setSelected(true);
            selectedPositions.add(position);
        }
        if(selectListener != null){
            selectListener.onSelected(new HashSet<>(selectedPositions));
        }
    }

    /**
     * Compares by reference and returns -1 when the view is not a current child.
     */
    private int indexOfTag(View child){
        int count = container.getChildCount();
        int position = -1;
        for(int i=0;i<count;i++){
            if(container.getChildAt(i) == child){
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * The scroll view's own padding is moved onto the container, so it scrolls with the tags and
     * is not applied twice.
     */
    private void init() {
        removeAllViews();
        container = new TagLayout(getContext());
        container.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(container, params);
    }


    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnTagChangeListener(this);
        selectedPositions.clear();
        renderTags();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }


    public interface OnSelectListener {
        void onSelected(Set<Integer> positions);
    }
}
