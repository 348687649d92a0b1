/*
 * Binds a caller-supplied list of MyCommentItemBean entries to rows showing the comment text,
 * article title, time, praise count and an article thumbnail. The constructor keeps the given list
 * reference. getView inflates new rows and caches their views in a holder, then fills that holder
 * from the bean at the position.
 */
package com.garlanix.jzgoto.phone.ui.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.user.MyCommentItemBean;

import java.util.List;

public class MyCommentListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference, so later changes to it appear once notifyDataSetChanged is
     * called.
     */
    public MyCommentListAdapter(Context context, List<MyCommentItemBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return comments==null?0:comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        MyCommentViewHolder holder;
        if (convertView == null) {
            holder = new MyCommentViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.my_comment_list_item,null);
            holder.contentView = view.findViewById(R.id.txtContent);
            holder.timeView = view.findViewById(R.id.txtTime);
            holder.praiseView = view.findViewById(R.id.txtPriaseNum);
            holder.thumbView = view.findViewById(R.id.imgThumb);
            holder.articleTitleView = view.findViewById(R.id.txtCommentTitle);
            // The holder is tagged on the new row so that recycled rows skip the five findViewById
            // lookups.
            view.setTag(holder);


        } else {
            view = convertView;
            holder = (MyCommentViewHolder) view.getTag();
        }
        MyCommentItemBean bean = comments.get(position);
        holder.contentView.setText(bean.getContent());
        holder.articleTitleView.setText(bean.getArticleName());
        holder.timeView.setText(bean.getCreateTime());
        // Concatenation yields a String, so an int count is not taken as a resource id by setText.
        holder.praiseView.setText(bean.getPraiseNum()+"");
        // The SimpleDraweeView loads the image from the article's image URI string.
        holder.thumbView.setImageURI(bean.getArticleImage());

        return view;
    }

    List<MyCommentItemBean> comments;

    class MyCommentViewHolder{
        TextView contentView;
        TextView timeView;
        TextView praiseView;
        SimpleDraweeView thumbView;
        TextView articleTitleView;
    }
}
