package com.garlanix.jzgoto.phone.widget.buycar;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buy.SearchAutoComValueResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's autocomplete list: one row per suggested word; a tapped row is the search.
 */
public class CarSearchListView extends ListView {

    public interface ItemSelectListener {
        void onItemSelected(String item);
    }

    private final List<String> words = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private ItemSelectListener listener;

    public CarSearchListView(Context context) {
        super(context);
        setId(R.id.buycar_search_autoComplete);
        // The adapter shares the words list, so clearing, refilling and notifying is enough.
        // Change it only on the main thread.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, words);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // The position indexes words directly, since this list has no header rows.
                listener.onItemSelected(words.get(position));
            }
        });
    }

    public void setFinishAndToBackCallback(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void showResults(SearchAutoComValueResult result) {
        words.clear();
        // A null result or a null value list empties the list.
        if (result != null && result.getReturnValue() != null) {
            words.addAll(result.getReturnValue());
        }
        adapter.notifyDataSetChanged();
    }

    public void setAutoCompleteResult(SearchAutoComValueResult result) {
        // Same as showResults.
        showResults(result);
    }
}
