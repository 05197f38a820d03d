/*
 * Holds a page of message entries plus the ints is_read and page_count, and the list elements use
 * a different class, also named MessageList, from another package.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson entity of the old API.
 */
public class MessageList implements Serializable {
	private int is_read;
	/**
	 * Fully qualified because that class shares the simple name MessageList with this one.
	 */
	private ArrayList<cn.norranix.app.mine.entity.MessageList> list;
	private int page_count;

	public int getIs_read() {
		return is_read;
	}

	public void setIs_read(int is_read) {
		this.is_read = is_read;
	}

	public ArrayList<cn.norranix.app.mine.entity.MessageList> getList() {
		return list;
	}

	public void setList(ArrayList<cn.norranix.app.mine.entity.MessageList> list) {
		this.list = list;
	}

	public int getPage_count() {
		return page_count;
	}

	public void setPage_count(int page_count) {
		this.page_count = page_count;
	}
}
