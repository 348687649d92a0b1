/*
 * Plain data holder for one chat message: numeric and string identifiers, the sender's numeric id,
 * flags for an official reply and for removal, a link to another message's GUID, the text, the
 * creation time as a string, and an avatar picture path. Values enter through the setters or the
 * full constructor and leave through the getters, with no checks or conversions.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.setting.bean;

public class ChatMsgEntity {

	private int ID;
	private String GUID;
	private int Uid;
	private boolean IsOfficialReply;
	private String ReplyGUID;
	private boolean IsRemoved;
	private String Content;
	private String Createtime;
	private String AvatorPicPath;
	
	
	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String gUID) {
		GUID = gUID;
	}

	public int getUid() {
		return Uid;
	}

	public void setUid(int uid) {
		Uid = uid;
	}

	public String getReplyGUID() {
		return ReplyGUID;
	}

	public void setReplyGUID(String replyGUID) {
		ReplyGUID = replyGUID;
	}

	public boolean isIsOfficialReply() {
		return IsOfficialReply;
	}

	public void setIsOfficialReply(boolean isOfficialReply) {
		IsOfficialReply = isOfficialReply;
	}

	public boolean isIsRemoved() {
		return IsRemoved;
	}

	public void setIsRemoved(boolean isRemoved) {
		IsRemoved = isRemoved;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getCreatetime() {
		return Createtime;
	}

	public void setCreatetime(String createtime) {
		Createtime = createtime;
	}

	/**
	 * Fields left unset keep Java defaults: null strings, 0 for the ints and false for the flags.
	 */
	public ChatMsgEntity() {
		
	}

	public String getAvatorPicPath() {
		return AvatorPicPath;
	}

	public void setAvatorPicPath(String avatorPicPath) {
		AvatorPicPath = avatorPicPath;
	}

	/**
	 * Parameter order differs from field order, with replyGUID before isOfficialReply, so
	 * positional callers must follow this signature.
	 */
	public ChatMsgEntity(int iD, String gUID, int uid, String replyGUID,
			boolean isOfficialReply, boolean isRemoved, String content,
			String createtime, String avatorPicPath) {
		super();
		ID = iD;
		GUID = gUID;
		Uid = uid;
		ReplyGUID = replyGUID;
		IsOfficialReply = isOfficialReply;
		IsRemoved = isRemoved;
		Content = content;
		Createtime = createtime;
		AvatorPicPath = avatorPicPath;
	}

}
