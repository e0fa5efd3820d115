/*
 * Checks the shape of a winning number for two game ids by splitting it on a separator and
 * matching the digit count of each part. Digit values are not range-checked, and any other game id
 * returns false.
 */
package com.solrinex.beauty.util;

import java.util.regex.Pattern;

public class FieldValidVerifyUtils {
	
	/**
	 * 验证中奖号码是否合法
	 */
	public static boolean isWinNumberValid(String gameId, String winNumber){
		boolean result = false;
		if (gameId.equals(Constants.GAME_ID_10001)){  //双色球
			// The escape is needed because split takes a regex; "010203040506+08" yields twelve
			// digits then two, so it passes.
			String[] codes = winNumber.split("\\+");
			String patternRed = "[0-9]{12}"; //2位*6次
			String patternBlue = "[0-9]{2}"; //2位*1次
			Pattern redPattern = Pattern.compile(patternRed);
			Pattern bluePattern = Pattern.compile(patternBlue);
			if (codes.length == 2 && redPattern.matcher(codes[0]).matches() && bluePattern.matcher(codes[1]).matches()){
				result = true;
			}
		} else if (gameId.equals(Constants.GAME_ID_10003)){ //七乐彩
			String[] codes = winNumber.split("\\@");
			String patternRed = "[0-9]{14}"; //2位*7次
			String patternBlue = "[0-9]{2}"; //2位*1次
			Pattern redPattern = Pattern.compile(patternRed);
			Pattern bluePattern = Pattern.compile(patternBlue);
			if (codes.length == 2 && redPattern.matcher(codes[0]).matches() && bluePattern.matcher(codes[1]).matches()){
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * Both samples fit their game's pattern, so each line prints true.
	 */
	public static void main(String[] args) {
		System.out.println("10001:010203040506+08"+FieldValidVerifyUtils.isWinNumberValid("10001","010203040506+08"));
		System.out.println("10003:010203040506+08"+FieldValidVerifyUtils.isWinNumberValid("10003","01080203040506@08"));
	}

}
