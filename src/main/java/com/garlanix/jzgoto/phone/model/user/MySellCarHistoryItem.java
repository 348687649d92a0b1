/*
 * Serializable record of three Strings (a style full name, a platform count and a creation time),
 * with plain accessors and a toString that lists all three.
 */
package com.garlanix.jzgoto.phone.model.user;

import java.io.Serializable;

public class MySellCarHistoryItem implements Serializable {

    private String styleFullName;
    /**
     * The count is held as a String, so callers parse it themselves and must handle null or
     * non-numeric text.
     */
    private String platformCount;
    private String createTime;

    public String getCreateTime() {
		return createTime;
	}

	public String getPlatformCount() {
		return platformCount;
	}

	public String getStyleFullName() {

		return styleFullName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setPlatformCount(String platformCount) {
		this.platformCount = platformCount;
	}

	public void setStyleFullName(String styleFullName) {
		this.styleFullName = styleFullName;
	}

	

    @Override
    public String toString() {
        return "MySellCarHistoryItem{" +
                "styleFullName='" + styleFullName + '\'' +
                ", platformCount='" + platformCount + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
