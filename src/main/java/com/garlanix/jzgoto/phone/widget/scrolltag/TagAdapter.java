package com.garlanix.jzgoto.phone.widget.scrolltag;

import android.view.View;

import java.util.HashSet;
import java.util.List;

/** The tags of a HorizontalScrollTagView: one view per item, made by getView. */
public abstract class TagAdapter<T> {

    /** Told of the adapter by the view that shows its tags. */
    public interface OnTagChangeListener {
    }

    private final List<T> items;
    /**
     * The live set. Adding positions here marks them before layout.
     */
    private final HashSet<Integer> preChecked = new HashSet<>();
    private OnTagChangeListener listener;

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        // A null list counts as no tags. getItem takes only positions below getCount.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** Positions shown as selected when the tags are first laid out. */
    public HashSet<Integer> getPreCheckedList() {
        return preChecked;
    }

    public abstract View getView(TagLayout parent, int position, T item);

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        this.listener = listener;
    }
}
