package com.garlanix.jzgoto.phone.activity.business.myself.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.bean.ChatMsgEntity;

import java.util.List;

/**
 * The feedback conversation: the user's messages and the official replies, each with its time.
 */
public class ChatMsgViewAdapter extends BaseAdapter {

	private final List<ChatMsgEntity> mData;
	private final LayoutInflater mInflater;

	public ChatMsgViewAdapter(Context context, List<ChatMsgEntity> data) {
		mData = data;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * This must agree with the layout choice in getView. The list hands back only a recycled view
	 * of the same type, so an official reply never reuses a right-side row.
	 */
	@Override
	public int getItemViewType(int position) {
		return mData.get(position).isIsOfficialReply() ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatMsgEntity entity = mData.get(position);
		// Only a new view picks its layout; a recycled one keeps the layout of its type. Both
		// texts are set on every call, so no stale time or content remains.
		if (convertView == null) {
			convertView = mInflater.inflate(entity.isIsOfficialReply() ? R.layout.chatting_item_msg_text_left
					: R.layout.chatting_item_msg_text_right, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_sendtime)).setText(entity.getCreatetime());
		((TextView) convertView.findViewById(R.id.tv_chatcontent)).setText(entity.getContent());
		return convertView;
	}
}
