/*
 * Plain bean for one comment entry. It pairs the comment's own id, content, creation time and
 * praise count with its article's id, name, image, URL and praise count, plus a hasPraise flag.
 * Unlike most beans nearby it does not implement Serializable, so it cannot go where Java
 * serialization is required.
 */
package com.garlanix.jzgoto.phone.model.user;

public class MyCommentItemBean {

    private String articleImage;
    private String articleUrl;
    private String content;
    private String articleName;
    /**
     * The int counters and ids default to 0 and hasPraise defaults to false, so an absent value
     * looks the same as a real zero or false.
     */
    private int articleId;
    private int id;
    private boolean hasPraise;
    private String createTime;
    private int articlePraiseNum;
    private int praiseNum;

    public int getArticleId() {
        return articleId;
    }

    public String getArticleImage() {
        return articleImage;
    }

    public String getArticleName() {
        return articleName;
    }

    public int getArticlePraiseNum() {
        return articlePraiseNum;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * Follows the bean rule that boolean getters may start with is, so bean-based tools see the
     * property as hasPraise.
     */
    public boolean isHasPraise() {
        return hasPraise;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleImage(String articleImage) {
        this.articleImage = articleImage;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public void setArticlePraiseNum(int articlePraiseNum) {
        this.articlePraiseNum = articlePraiseNum;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHasPraise(boolean hasPraise) {
        this.hasPraise = hasPraise;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
