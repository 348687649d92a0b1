/*
 * Lists MessageData entries whose descriptions can be collapsed or expanded. The constructor fixes
 * a content width from the screen width. getView measures each description against three times
 * that width and chooses between a collapsed text view with a toggle button and a full text view
 * without one. The expanded state is stored on each MessageData as isAll. The toggle flips that
 * state and calls notifyDataSetChanged, so getView redraws the row in the other state.
 */
package com.garlanix.jzgoto.phone.ui.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.user.MessageData;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private Context context;
    private List<MessageData> messages = new ArrayList<>();
    /**
     * Pixel width available to a description, computed once in the constructor.
     */
    private int contentWidth;

    public MessageListAdapter(Context context) {
        this.context = context;
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // This is the screen width minus a 15dp margin on each side; for example, if dp2px returns
        // 45 on a 1080-pixel screen, the result is 1080 - 90 = 990.
        contentWidth = screenWidth - ScreenUtils.dp2px(context, 15) * 2;
    }

    public void setMessages(List<MessageData> messages) {
        if (messages != null) {
            this.messages.clear();
            // The entries are copied into the adapter's list; the toggle later changes these same
            // MessageData objects.
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public MessageData getItem(int position) {
        return messages != null && messages.size() > position ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        MessageViewHolder viewHolder;
        // The holder is tagged onto each newly inflated row so that recycled rows skip the
        // findViewById lookups.
        if (convertView == null) {
            view = View.inflate(context, R.layout.view_user_message_item_view, null);
            viewHolder = new MessageViewHolder();
            viewHolder.titleView = view.findViewById(R.id.view_message_title_textview);
            viewHolder.timeView = view.findViewById(R.id.view_message_time_textview);
            viewHolder.descriptionView = view.findViewById(R.id.view_message_description_textview);
            viewHolder.descriptionExpandView = view.findViewById(R.id.view_message_description_expand_textview);
            viewHolder.showAllView = view.findViewById(R.id.btn_show_all);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (MessageViewHolder) convertView.getTag();
        }

        String title = messages.get(position).getTitle();
        String time = messages.get(position).getUpdateTime();
        String description = messages.get(position).getDetail();
        boolean isAll = messages.get(position).isAll;

        viewHolder.titleView.setText(title);
        viewHolder.timeView.setText(time);

        // Gives the single-line pixel width of the whole description in the expanded view's paint.
        // It stands in for a line count and ignores word wrapping; with a width of 990 the
        // threshold is 2970.
        int length = (int) viewHolder.descriptionExpandView.getPaint().measureText(description);

        viewHolder.descriptionView.getViewTreeObserver();

        // Text longer than three lines gets a collapse/expand toggle
        if (length > contentWidth * 3) {
            // Visibility and the button label are set in every branch because a recycled row keeps
            // the state of the row it showed before.
            if (!isAll) {
                viewHolder.descriptionView.setVisibility(View.VISIBLE);
                viewHolder.descriptionExpandView.setVisibility(View.GONE);
                viewHolder.descriptionView.setText(description);
                viewHolder.showAllView.setVisibility(View.VISIBLE);
                viewHolder.showAllView.setText("全部");
            } else {
                viewHolder.descriptionView.setVisibility(View.GONE);
                viewHolder.descriptionExpandView.setVisibility(View.VISIBLE);
                viewHolder.descriptionExpandView.setText(description);
                viewHolder.showAllView.setText("收起");
                viewHolder.showAllView.setVisibility(View.VISIBLE);
            }

        } else {
            // Short text is shown in full with the toggle hidden, whatever isAll holds.
            viewHolder.descriptionView.setVisibility(View.GONE);
            viewHolder.descriptionExpandView.setVisibility(View.VISIBLE);
            viewHolder.descriptionExpandView.setText(description);
            viewHolder.showAllView.setVisibility(View.GONE);

        }

        // A new listener is attached on every bind, so a recycled button acts on the current
        // position rather than the one it was created for.
        viewHolder.showAllView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(!messages.get(position).isAll){
                    messages.get(position).setAll(true);
                }else{
                    messages.get(position).setAll(false);
                }

                // Rebinding the visible rows makes getView take the other branch for this
                // position.
                notifyDataSetChanged();
            }
        });


        return view;
    }

    public class MessageViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView descriptionView;
        public TextView descriptionExpandView;
        public TextView showAllView;

    }
}
