package com.zalbenia.model.net;

/**
 * One row of a rank list.
 */
public class RankVO {
	public int id;
	public String name;
	public int point;
}
