/*
 * Fills this object from the JSON reply for a news item's comments. setResult parses the string
 * with Gson into a second instance and copies the message and success flag. Only on success does
 * it copy the count and titles and append the replies.
 */
package com.garlanix.jzgoto.phone.models.business.discover;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明  新闻评论
 *
 *
 */
public class RequestNewsCommentsResult extends BaseResultModels {

	/**
	 * The count stays a string as received; Gson maps keys to these capitalized field names as
	 * spelled.
	 */
	private String CommentCount;
	private String Title;
	private String Title2;
	private List<NewsComment> ReplyList = new ArrayList<NewsComment>();
	public String getCommentCount() {
		return CommentCount;
	}
	public void setCommentCount(String commentCount) {
		CommentCount = commentCount;
	}
	public List<NewsComment> getReplyList() {
		return ReplyList;
	}
	public void setReplyList(List<NewsComment> replyList) {
		ReplyList = replyList;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getTitle2() {
		return Title2;
	}
	public void setTitle2(String title2) {
		Title2 = title2;
	}
	@Override
	public void setResult(Object result) {
		Gson gson = new Gson();
		RequestNewsCommentsResult models = gson.fromJson((String)result, RequestNewsCommentsResult.class);
		setMsg(models.getMsg());
		setSuccess(models.isSuccess());
		if(models.isSuccess()){
			setCommentCount(models.CommentCount);
			// Appends rather than replaces, so repeated successful calls collect the comments of
			// every reply.
			ReplyList.addAll(models.ReplyList);
			setTitle(models.Title);
			setTitle2(models.Title2);
		}
	}

	@Override
	public String toResultString() {
		return null;
	}

}
