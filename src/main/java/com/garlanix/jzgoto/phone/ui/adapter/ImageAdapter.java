package com.garlanix.jzgoto.phone.ui.adapter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;

import java.util.List;

/**
 * The chosen pictures; the empty path is the tile that adds one more.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

    public interface OnAddImageListener {
        void onAddImage();
    }

    private final List<String> paths;
    private final OnAddImageListener listener;

    public ImageAdapter(List<String> paths, OnAddImageListener listener) {
        // The caller's list is kept as given, so changes to it show after the caller notifies the
        // adapter.
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accusation_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String path = paths.get(position);
        // A null or empty path is the add tile.
        if (TextUtils.isEmpty(path)) {
            holder.image.setImageResource(R.drawable.account_add_image);
            holder.itemView.setOnClickListener(v -> listener.onAddImage());
        } else {
            // The file is decoded at full size on every bind. An unreadable file leaves the image
            // blank.
            holder.image.setImageBitmap(BitmapFactory.decodeFile(path));
            // Holders are recycled, so a former add tile must lose its click listener here.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_accusation);
        }
    }
}
