/*
 * Returns the text before the first space, or the whole string when it contains no space.
 */
package com.solrinex.beauty.server;

public class DTUtil {
	
	
	/**
	 * 对字符串按照空格进行切割（提取第一个空格之前的部分）
	 */
	public static String stringSplitBySpace(String msg){
		char[] bs = msg.toCharArray();
		int i;
		for(i=0;i<bs.length;i++){
			if(bs[i] == ' '){
				break;
			}
		}
		msg = msg.substring(0, i);
		return msg;
	}

}
