/*
 * Holds one information entry as a serializable value: text fields for id, title, date, summary,
 * image and link, counters for praise, views and comments, a praise flag and a news type picked
 * from three constants. Equality depends on the id string alone. As a result, list operations
 * built on equals, such as contains or indexOf, match entries by id and ignore every other field.
 */
package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;

public class InformationItemModel implements Serializable {
    public static final int REQUEST_CODE = 1000;
    public static final int NEWSTYPEBANNER = 1;
    public static final int NEWSTYPEBOUT = 2;
    public static final int NEWSTYPEINNER = 3;
    /**
     * The text fields start as empty strings rather than null, so their getters return a usable
     * string until a setter stores something else.
     */
    private String id = "";
    private String title = "";
    private String AddDate = "";
    private String Summary = "";
    private String img = "";
    private String url = "";
    /**
     * Defaults to NEWSTYPEINNER, so an item whose type is never set counts as type 3 rather than
     * 0.
     */
    private int newsType = NEWSTYPEINNER;
    private boolean hasPraise = false;
    /**
     * The counters default to 0, and their setters accept any int, including negative values.
     */
    private int praiseNum;
    private int viewNum;
    private int commentNum;

    /**
     * Kept apart from commentNum; nothing in this class keeps the flag in step with a non-zero
     * comment count.
     */
    private boolean isHaveComment;

    public boolean isHaveComment() {
        return isHaveComment;
    }

    public void setHaveComment(boolean haveComment) {
        isHaveComment = haveComment;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }


    public boolean isHasPraise() {
        return hasPraise;
    }

    public void setHasPraise(boolean hasPraise) {
        this.hasPraise = hasPraise;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof InformationItemModel) {
            InformationItemModel model = (InformationItemModel) o;
            // Only the ids are compared. For example, two items both with id "42" but with
            // different titles and counts are equal.
            return getId().equals(model.getId());
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints only the string fields; the counters, the praise flags and the news type are left
        // out.
        return "InformationItemModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", AddDate='" + AddDate + '\'' +
                ", Summary='" + Summary + '\'' +
                ", img='" + img + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
