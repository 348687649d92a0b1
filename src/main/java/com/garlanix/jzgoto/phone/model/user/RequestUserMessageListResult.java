/*
 * BaseResponse subclass with two public MessageData lists. getPrivateMessageDataList returns
 * InformList and getPublicMessageDataList returns NoticeList, each as it is and null until set.
 */
package com.garlanix.jzgoto.phone.model.user;

import app.network.http.BaseResponse;

import java.util.List;

public class RequestUserMessageListResult extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public List<MessageData> InformList;

	public List<MessageData> NoticeList;

    public List<MessageData> getPrivateMessageDataList() {
		return InformList;
	}

	public List<MessageData> getPublicMessageDataList() {
		return NoticeList;
	}

}
