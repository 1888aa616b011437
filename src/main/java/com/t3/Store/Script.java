/*
 * Parses a text resource into three named tables that are held by the single instance from get():
 * string settings, flat int arrays and int grids. parser clears all the tables, splits the text
 * from File.get().parser into segments and routes each one through parserDateSegment. Callers then
 * read values by name, and each new parse replaces the earlier data.
 */
package com.t3.Store;

import com.t3.t3opengl.StringUtil;

import java.util.HashMap;

public class Script {
	private static Script instance = null;
	public static Script get() {
		if (instance == null) {
			instance = new Script();
		}
		return instance;
	}
	
	private String[] d_dateSegment;
	private int d_dateSegmentCount;
	private HashMap<String,String>   d_parserBaseDate = new HashMap<String,String>();
	private HashMap<String,int[][]>  d_parserMapDateTwo = new HashMap<String,int[][]>();
	private HashMap<String,int[]>    d_parserMapDateOne = new HashMap<String,int[]>();
	
	public void clear(){
		d_parserBaseDate.clear();
		d_parserMapDateTwo.clear();
		d_parserMapDateOne.clear();
		d_dateSegment = null;
		d_dateSegmentCount = 0;
	}
	
	public void parser(String path){
		clear();
		String str = File.get().parser(path);
		// Segments are separated by an empty line with CRLF line endings, so text that uses only
		// LF forms a single segment.
		d_dateSegment = str.split("\\r\\n\\r\\n");
		d_dateSegmentCount = d_dateSegment.length;
		for (int i = 0; i < d_dateSegmentCount; i++) {
			parserDateSegment(d_dateSegment[i]);
		}
	}

	public void parserDateSegment(String segment) {
		// The colon test comes first, so a segment that contains both ':' and '=' is read as
		// settings. A segment with neither is ignored.
		if (segment.contains(":")) {		//普通数据段
			parserToBaseDate(segment);
		} else if (segment.contains("=")) {	//地图数据段
			parserToMap(segment);
		}
	}
	
	/**
	 * 解析基础数据段
	 * @param dateSegment 基础数据段
	 */
	public void parserToBaseDate(String dateSegment){
		String[] lineDates = dateSegment.split("\\r\\n");
		int lineDateCount = lineDates.length;
		String[] parts; 
		for (int i = 0; i < lineDateCount; i++) {
			String lineDate = lineDates[i];
			// The key is the text before the first colon and the value is the text up to the next
			// colon. A line without a colon throws ArrayIndexOutOfBoundsException, and a repeated
			// key keeps its last value.
			parts = lineDate.split("\\:");
			d_parserBaseDate.put(parts[0], parts[1]);
		}
	}
	/**
	 * 解析地图数据段
	 * @param segment 地图
	 */
	public void parserToMap(String segment){
		String[] parts;
		String[] nameParts;
		parts = segment.split("\\=");
		// For "grid[10][20]" the parts are "grid", "10]" and "20]", so the height is 10 and the
		// width is 20. One bracket selects a flat array sized by its data, and any other bracket
		// count is ignored.
		nameParts = parts[0].split("\\[");
		if(3 == nameParts.length){
			int w = Integer.parseInt(StringUtil.filter(nameParts[2], "[^0-9]+"));
			int h = Integer.parseInt(StringUtil.filter(nameParts[1], "[^0-9]+"));
			parserMapToTwo(nameParts[0] , w,h, parts[1]);
		}else if(2 == nameParts.length){
			parserMapToOne(nameParts[0] , parts[1]);
		}
	}
	
	/**
	 * 将一维地图数据转换为int[] mapName[size]
	 * @param name 地图名称
	 * @param map  原地图数据字串
	 */
	public void parserMapToOne(String name, String map){
		map = StringUtil.filter(map, "\\{");
		map = StringUtil.filter(map, "\\}");
		map = StringUtil.filter(map, "\\;");
		// After the filters, all whitespace is dropped and the values are split on commas. An
		// empty value between two commas fails in parseInt, while trailing commas produce no
		// entry.
		String[] mapDateStr = map.replaceAll("\\s","").split("\\,");
		int[] mapDate = new int[mapDateStr.length];
		int  mapDateCount = mapDateStr.length;
		int n;
		StringBuilder sb = new StringBuilder(10);
		for (int i = 0; i < mapDateCount; i++) {
			n = Integer.parseInt(mapDateStr[i]);
			mapDate[i] = n;
			sb.setLength(0);
		}
		d_parserMapDateOne.put(name,mapDate);
	}
	
	/**
	 * 将二维地图数据转换为int[][] mapName[height][width]
	 * @param name 地图名称
	 * @param w 地图宽
	 * @param h 地图高
	 * @param map 原地图数据字串
	 */
	public void parserMapToTwo(String name, int w, int h, String map){
		int width = w, height = h;
		int[][] mapDate = new int[height][width];
		map = StringUtil.filter(map, "\\{");
		map = StringUtil.filter(map, "\\}");
		map = StringUtil.filter(map, "\\;");
		String[] mapDateStr = map.replaceAll("\\s","").split("\\,");
		int  mapDateCount = mapDateStr.length;
		int n;
		StringBuilder sb = new StringBuilder(10);
		for (int i = 0; i < mapDateCount; i++) {
			n = Integer.parseInt(mapDateStr[i]);
			// Values fill the grid row by row: with width 3, value index 4 goes to row 1, column
			// 1. More than w*h values throws ArrayIndexOutOfBoundsException, and fewer values
			// leave the remaining cells at zero.
			mapDate[i/width][i%width] = n;
			sb.setLength(0);
		}
		d_parserMapDateTwo.put(name, mapDate);
	}
	
	public void mapDateTwoToString(String map){
		int[][] date = getMapDateTwo(map);
		int width= date[0].length, height = date.length;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				sb.append(date[i][j]);
				sb.append(", ");
			}
			sb.setLength(0);
		}
	}
	
	public void mapDateOneToString(String map){
		int[] date = getMapDateOne(map);
		int count = date.length;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(date[i]);
			sb.append(", ");
		}
	}
	
	/**
	 * 获得一个地图数据(二维):int[][] mapName[height][width]
	 * @param name 地图名称
	 */
	public int[][] getMapDateTwo(String name){
		return d_parserMapDateTwo.get(name);
	}
	/**
	 * 获得一个地图数据(一维):int[] mapName[size]
	 * @param name 地图名称
	 */
	public int[] getMapDateOne(String name){
		return d_parserMapDateOne.get(name);
	}
	
	public String getString(String key , String defValue) {
		String s = d_parserBaseDate.get(key);
		return s == null ? defValue : s;
	}

	public int getInt(String key , int defValue) {
		String s = d_parserBaseDate.get(key);
		// A stored value that is not an integer throws NumberFormatException instead of returning
		// the default.
		return s != null ? Integer.parseInt(s) : defValue;
	}
	
	public int getDateCount(){
		return d_parserBaseDate.size() + d_parserMapDateTwo.size() + d_parserMapDateOne.size();
	}
	
	public boolean contains(String name){
		if(d_parserBaseDate.containsKey(name) || d_parserMapDateTwo.containsKey(name) || 
				d_parserMapDateOne.containsKey(name) ){
			return true;
		}
		return false;
	}
}
