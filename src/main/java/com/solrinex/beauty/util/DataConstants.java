/*
 * Builds two lists of string values once, in a static initializer, and exposes them through public
 * static fields so callers can read them without creating an instance. Both lists keep insertion
 * order.
 */
package com.solrinex.beauty.util;

import java.util.ArrayList;
import java.util.List;

public class DataConstants {
	
	public static List<String> provinceIds;
	public static List<String> progresses;
	
    static{
    	// Thirty-four two-digit codes are added. Lookups compare whole strings, so a caller must
    	// pass the exact two-character text.
    	provinceIds = new ArrayList<String>();
    	provinceIds.add("11");
    	provinceIds.add("12");
    	provinceIds.add("13");
	    provinceIds.add("14");
	    provinceIds.add("15");
	    provinceIds.add("21");
	    provinceIds.add("22");
	    provinceIds.add("23");
	    provinceIds.add("31");
	    provinceIds.add("32");
	    provinceIds.add("33");
	    provinceIds.add("34");
	    provinceIds.add("35");
	    provinceIds.add("36");
	    provinceIds.add("37");
	    provinceIds.add("40");
	    provinceIds.add("41");
	    provinceIds.add("42");
	    provinceIds.add("43");
	    provinceIds.add("44");
	    provinceIds.add("45");
	    provinceIds.add("46");
	    provinceIds.add("51");
	    provinceIds.add("52");
	    provinceIds.add("53");
	    provinceIds.add("54");
	    provinceIds.add("61");
	    provinceIds.add("62");
	    provinceIds.add("63");
	    provinceIds.add("64");
	    provinceIds.add("65");
	    provinceIds.add("83");
	    provinceIds.add("99");
	    provinceIds.add("90");
	    
	    // Ten values from "0.1" to "1.0" in tenths, kept as text, so a caller must parse them
	    // before doing arithmetic.
	    progresses = new ArrayList<String>();
	    progresses.add("0.1");
	    progresses.add("0.2");
	    progresses.add("0.3");
	    progresses.add("0.4");
	    progresses.add("0.5");
	    progresses.add("0.6");
	    progresses.add("0.7");
	    progresses.add("0.8");
	    progresses.add("0.9");
	    progresses.add("1.0");
    }

}
