package com.garlanix.jzgoto.phone.widget.buycar;

import android.content.Context;

import com.garlanix.jzgoto.phone.model.buycar.BuyCarSearchHotWordsResult;

/**
 * The older search screen's tags: the same history and hot words as SearchTagsView; the hot words
 * arrive through the static setter and show in the view that is on screen.
 */
public class HotWordView extends SearchTagsView {

    public interface TagCallback {
        void onItemSelected(String tagName);
    }

    /**
     * Static pointer to the latest constructed view, which replaces any older one as the target.
     * It holds the view and its Context until release.
     */
    private static HotWordView current;

    public HotWordView(Context context) {
        super(context);
        current = this;
    }

    public static void setSearchHotWordResult(BuyCarSearchHotWordsResult result) {
        // Hot words that arrive while no view is current are dropped.
        if (current != null) {
            current.setHotWordsData(result);
        }
    }

    public void setFinishAndBackTagCallback(final TagCallback callback) {
        setFinishAndBackTagCallback(new BackTagCallback() {
            @Override
            public void onBackTag() {
            }

            @Override
            public void onTagSelected(String tag) {
                callback.onItemSelected(tag);
            }
        });
    }

    public void saveSearchWord(String word) {
        addKeyword(word);
    }

    @Override
    public void release() {
        super.release();
        // Cleared only if this is still the current view, so releasing an older view doesn't
        // detach a newer one.
        if (current == this) {
            current = null;
        }
    }
}
