package com.garlanix.jzgoto.phone.widget.buycar;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarSearchHotWordsResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search screen's tags: the words searched before (kept on the device) and the hot words; a
 * tapped tag is the search. "清除" forgets the history and asks for the hot words again.
 */
public class SearchTagsView extends LinearLayout {

    public interface BackTagCallback {
        void onBackTag();

        void onTagSelected(String tag);
    }

    /**
     * The history is saved in a private preferences file under this key, as one string with the
     * words joined by newlines.
     */
    private static final String PREFS = "buycar_search";
    private static final String KEY_HISTORY = "history";
    private static final int MAX_HISTORY = 10;

    private final LinearLayout historyLayout;
    private final LinearLayout hotLayout;
    private BackTagCallback callback;

    public SearchTagsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView historyTitle = new TextView(context);
        historyTitle.setText("搜索历史");
        addView(historyTitle);
        historyLayout = new LinearLayout(context);
        historyLayout.setId(R.id.buycar_search_history);
        historyLayout.setOrientation(VERTICAL);
        addView(historyLayout);
        TextView clear = new TextView(context);
        clear.setId(R.id.buycar_search_history_clear);
        clear.setText("清除");
        clear.setOnClickListener(v -> {
            // The history is cleared before showHistory, so the list redraws empty. Then the
            // callback is told, which asks for the hot words again.
            prefs().edit().remove(KEY_HISTORY).apply();
            showHistory();
            if (callback != null) {
                callback.onBackTag();
            }
        });
        addView(clear);
        TextView hotTitle = new TextView(context);
        hotTitle.setText("热门搜索");
        addView(hotTitle);
        hotLayout = new LinearLayout(context);
        hotLayout.setId(R.id.buycar_search_hotWords);
        hotLayout.setOrientation(VERTICAL);
        addView(hotLayout);
        showHistory();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private List<String> history() {
        String saved = prefs().getString(KEY_HISTORY, "");
        // "".split("\n") gives one empty word, so an empty save is read as no words instead of one
        // blank tag. Arrays.asList is fixed-size, so it is copied into an ArrayList for addKeyword
        // to remove and insert.
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    private void showHistory() {
        showTags(historyLayout, history());
    }

    private void showTags(LinearLayout layout, List<String> tags) {
        // Old tags are dropped first, so showing a list again replaces it instead of appending.
        layout.removeAllViews();
        for (final String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            view.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onTagSelected(tag);
                }
            });
            layout.addView(view);
        }
    }

    public void setFinishAndBackTagCallback(BackTagCallback callback) {
        this.callback = callback;
    }

    public void setHotWordsData(BuyCarSearchHotWordsResult result) {
        // A null result or null word list clears the hot tags.
        showTags(hotLayout, result == null || result.getReturnValue() == null ? new ArrayList<>() : result.getReturnValue());
    }

    /** The newest word comes first; a word searched again moves to the front. */
    public void addKeyword(String keyword) {
        List<String> words = history();
        // Removing first keeps each word once. For example, with ten words saved, searching the
        // fourth again moves it to the front and leaves ten. A new word makes eleven, and the
        // oldest is dropped.
        words.remove(keyword);
        words.add(0, keyword);
        while (words.size() > MAX_HISTORY) {
            words.remove(words.size() - 1);
        }
        prefs().edit().putString(KEY_HISTORY, TextUtils.join("\n", words)).apply();
    }

    public void release() {
        // After release, taps on tags or on the clear button reach no one.
        callback = null;
    }
}
