/*
 * Serializable page of MySellCarHistoryItem entries with a String page number, page size, total
 * and page count. Its toString nests each item's own toString through the list.
 */
package com.garlanix.jzgoto.phone.model.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MySellCarHistoryResult implements Serializable {

    private String pageNo;
    private String pageSize;
    private String total;
    private String pageCount;
    /**
     * Starts as an empty ArrayList, so getList is non-null until setList is called with null, and
     * setList stores the given reference without copying it.
     */
    private List<MySellCarHistoryItem> list = new ArrayList<MySellCarHistoryItem>();

    public List<MySellCarHistoryItem> getList() {
		return list;
	}

	public String getPageCount() {
		return pageCount;
	}

	public String getPageNo() {
		return pageNo;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getTotal() {
		return total;
	}

	public void setList(List<MySellCarHistoryItem> list) {
		this.list = list;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	

    @Override
    public String toString() {
        // The list part prints through the list's toString, which gives [] when it is empty and
        // otherwise calls each item's toString in order.
        return "MySellCarHistoryResult{" +
                "pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", total='" + total + '\'' +
                ", pageCount='" + pageCount + '\'' +
                ", list=" + list +
                '}';
    }
}
