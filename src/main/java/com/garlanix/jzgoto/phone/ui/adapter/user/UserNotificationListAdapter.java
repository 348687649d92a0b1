/*
 * Lists UserCenterNotificationItemBean entries using the same row layout as the message list, but
 * always shows the full content with no collapse toggle. setNotifications copies entries into the
 * adapter's own list and redraws. getView fills in the title, time and content, and adds an
 * article-title line only for one bulletin type.
 */
package com.garlanix.jzgoto.phone.ui.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.user.UserCenterNotificationItemBean;

import java.util.ArrayList;
import java.util.List;

public class UserNotificationListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Filled only by setNotifications; the caller's list is not kept.
     */
    private List<UserCenterNotificationItemBean> notifications = new ArrayList<>();

    public UserNotificationListAdapter(Context context) {
        this.context = context;

    }

    public void setNotifications(List<UserCenterNotificationItemBean> messages) {
        // A null list is ignored and the current notifications stay in place.
        if (messages != null) {
            this.notifications.clear();
            this.notifications.addAll(messages);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public UserCenterNotificationItemBean getItem(int position) {
        // Positions at or beyond the size give null instead of throwing.
        return notifications != null && notifications.size() > position ? notifications.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        UserNotificationViewHolder viewHolder;
        // The layout is shared with the message list; its views are looked up once and cached in a
        // holder tagged on the row.
        if (convertView == null) {
            view = View.inflate(context, R.layout.view_user_message_item_view, null);
            viewHolder = new UserNotificationViewHolder();
            viewHolder.titleView = view.findViewById(R.id.view_message_title_textview);
            viewHolder.timeView = view.findViewById(R.id.view_message_time_textview);
            viewHolder.descriptionView = view.findViewById(R.id.view_message_description_textview);
            viewHolder.expandView = view.findViewById(R.id.view_message_description_expand_textview);
            viewHolder.showAllView = view.findViewById(R.id.btn_show_all);
            viewHolder.articleTitleView = view.findViewById(R.id.view_message_article_title_textview);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (UserNotificationViewHolder) convertView.getTag();
        }

        String title = notifications.get(position).getTitle();
        String time = notifications.get(position).getUpdateTime();
        String message = notifications.get(position).getContent();


        String articleTitle = notifications.get(position).getArticleTitle();

        String belletinType = notifications.get(position).getBelletinType();

        // The article title is wrapped in book-title brackets after a dash prefix before it is
        // displayed.
        String articleTitleContent = "--- 《" + articleTitle + "》";

        viewHolder.titleView.setText(title);
        viewHolder.timeView.setText(time);
        viewHolder.articleTitleView.setText(articleTitleContent);

        // Comparing from the literal side means a null type simply hides the line; only the value
        // "2" shows it.
        if ("2".equals(belletinType)) {
            viewHolder.articleTitleView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.articleTitleView.setVisibility(View.GONE);
        }
        // Every visibility is set on each bind so rows recycled from another position do not keep
        // their old state; the shared layout's collapsed description and toggle button stay
        // hidden.
        viewHolder.descriptionView.setVisibility(View.GONE);
        viewHolder.expandView.setVisibility(View.VISIBLE);
        // The expand view shows the whole content with no length check.
        viewHolder.expandView.setText(message);
        viewHolder.showAllView.setVisibility(View.GONE);


        return view;
    }

    public class UserNotificationViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView descriptionView;
        public TextView expandView;
        public TextView showAllView;
        public TextView articleTitleView;

    }
}
