/*
 * Counts winning bets per prize tier for a red/blue-ball draw, reading tickets either from
 * fixed-width text lines inside a zip file or from Cassandra sale, revoke and restore records.
 * FileRead sends each line to buffRead, which routes it by a status character to one of three
 * caller-supplied tables, and cata then picks the single, multiple or dan-tuo scorer. The
 * cassandraRead overloads parse "#"-separated bet strings instead, and net revoked and restored
 * tickets against sales. Every scorer reads and rewrites tier entries in Hashtable<String,Integer>
 * tables keyed by tier name, so those keys must already hold numbers before any call. Tiers 7 and
 * 8 copy tiers 1 and 6 only when the constructor's promotion code enables them.
 */
package com.solrinex.beauty.server;

import com.datastax.driver.core.ResultSet;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.Session;
import com.solrinex.beauty.cassandra.SaleDetailsCassandra;
import com.solrinex.beauty.pojo.CassandraRestoreDetails;
import com.solrinex.beauty.pojo.CassandraRevokeDetails;
import com.solrinex.beauty.pojo.CassandraSaleDetails;
import com.solrinex.beauty.util.CassandraUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Hashtable;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateful only through promotionCode; all counts live in the tables that callers pass in, so one
 * instance can score several tables in turn.
 */
public class DTServer35RealTime {
	private static Logger logger = LoggerFactory.getLogger(DTServer35RealTime.class);
	
	public int saleCount=0, movCount=0;
	
	/**
	 * Read by gameDouble and danTuo: "11" fills both tier 7 and tier 8, "10" only tier 7, "01"
	 * only tier 8, and any other value leaves both at zero.
	 */
	private String promotionCode;//促销代码
	
	public DTServer35RealTime(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	
	/**
	 * Produces "1:a,2:b,...,10:j" with no trailing comma; a tier key absent from the table prints
	 * as "null" because string concatenation does not unbox.
	 */
	public String generateResult(Hashtable<String, Integer> prizeCounts) {
		StringBuilder sb = new StringBuilder();
		sb.append("1:"+prizeCounts.get("一等奖")).append(",");
		sb.append("2:"+prizeCounts.get("二等奖")).append(",");
		sb.append("3:"+prizeCounts.get("三等奖")).append(",");
		sb.append("4:"+prizeCounts.get("四等奖")).append(",");
		sb.append("5:"+prizeCounts.get("五等奖")).append(",");
		sb.append("6:"+prizeCounts.get("六等奖")).append(",");
		sb.append("7:"+prizeCounts.get("七等奖")).append(",");
		sb.append("8:"+prizeCounts.get("八等奖")).append(",");
		sb.append("9:"+prizeCounts.get("九等奖")).append(",");
		sb.append("10:"+prizeCounts.get("十等奖")).append("");
		return sb.toString();
	}

	/**
	 * Returns C(m, n), the number of ways to choose n items from m, so the first argument is the
	 * subset size. Out-of-range n (negative or above m) gives 0, which is how the prize formulas
	 * drop impossible terms. Example Combination(2, 5): s = 5*4 = 20, q = 1*2 = 2, result 10.
	 */
	public long Combination(int n, int m) {
		long s = 1;
		long q = 1;
	    // With n <= m already checked, m == 0 can only mean n == 0, and C(0, 0) is 1.
	    if (n <= m && n >= 0) {
	        if (m == 0) 
	        	return 1;
	        else {
	            // Numerator and denominator are built separately and divided once at the end; the
	            // running products can exceed long range for large m, but bet counts here stay
	            // small.
	            for (int i=0; i<n; i++) {
	                s = (m-i)*s;
	                q = (i+1)*q;
	            }
	            return (s/q);
	        }
	    } else {
	        return 0;
	    }
	}
	
	/**
	 * Reads every entry of the zip file as text lines and scores each line into one of the three
	 * tables via buffRead. Any exception is printed and rethrown, and the zip stream is closed in
	 * finally whatever the outcome.
	 */
	public void FileRead(Hashtable<String, Integer> prizeCounts, Hashtable<String, Integer> adjustCounts, 
			Hashtable<String, Integer> pendingCounts, String readFileName, String winCodeRed, 
			String winCodeBlue) throws Exception {
		Path sourcePath = Paths.get(readFileName);
		ZipInputStream zis = null;
		ZipEntry zipEntry = null;
		BufferedReader br = null;
        try {
        	zis = new ZipInputStream(Files.newInputStream(sourcePath));
            // The reader wraps the zip stream itself, so each getNextEntry call moves it on to the
            // next entry's bytes without opening a new stream.
            while ((zipEntry = zis.getNextEntry()) != null) {
                br = new BufferedReader(new InputStreamReader(zis));
                String buf = null;
                while (( buf = br.readLine()) != null) {
                	// An empty line ends the current entry only; the outer loop still moves to the
                	// next entry.
                	if(buf.equals("")) {
                		break;
                	} else {
                		buffRead(prizeCounts, adjustCounts, pendingCounts, buf, winCodeRed, winCodeBlue);
                	}
                }
            }
        } catch (Exception e) {
        	e.printStackTrace();
        	throw e;
        } finally {
        	try {
        		if (zis != null) {
        			zis.close();
        		}
        	} catch (IOException e) {
        	}
        }
	}

	/**
	 * Routes one fixed-width record by its status character at position 86. A line shorter than
	 * 147 characters throws StringIndexOutOfBoundsException here, which is printed and rethrown up
	 * to FileRead.
	 */
	public void buffRead(Hashtable<String, Integer> prizeCounts, Hashtable<String, Integer> adjustCounts, 
			Hashtable<String, Integer> pendingCounts, String buff, String winRed, 
			String winBlue) throws Exception {
		try {
			String off = null;
			String str = null;

			off = buff.substring(86, 87);
			
			str = buff.substring(134, 147).replaceAll(" ", "");
			int h = str.indexOf(".");
			if (h != -1) {
				str = str.substring(0, str.indexOf("."));
			}
			
			// Status "1" goes to prizeCounts as sale type 1, "4" to pendingCounts as type 4, and
			// "2" or "3" to adjustCounts as type 2; any other status is ignored.
			if (off.equals("1")) {
				cata(1, prizeCounts, buff, winRed, winBlue);
			}

			// 未完成票
			if (off.equals("4")) {
				cata(4, pendingCounts, buff, winRed, winBlue);
			}

			if (off.equals("2") || off.equals("3")) {
				cata(2, adjustCounts, buff, winRed, winBlue);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	
	/**
	 * Picks the play type at position 130 and cuts the bet numbers out of the record starting at
	 * position 148 before handing them to the matching scorer.
	 */
	public void cata(int saleType, Hashtable<String, Integer> prizeCounts, String buff, String winRed, 
			String winBlue) throws Exception {
		// 1:普通 2:复式 3:胆拖
		String type = DTUtil.stringSplitBySpace(buff.substring(130, 131));
		// Single-digit count of simple bets on the line, used only by type "1"; the record stores
		// 0 to mean 10.
		int dancount = Integer
				.parseInt(DTUtil.stringSplitBySpace(buff.substring(128, 129)));
		// Example: a count digit of 3 makes the single-bet slice run from 148 to 148 + 3*21 = 211;
		// a digit of 0 runs to 148 + 210 = 358.
		if (dancount == 0) {
			dancount = 10;
		}
		
		if (type.equals("1")) {
			
			// Each simple bet occupies exactly 21 characters, so the slice length is the count
			// times 21.
			String number = DTUtil.stringSplitBySpace(buff.substring(148, 148+dancount*21));
			gameSingle(saleType, prizeCounts, buff, number, winRed, winBlue);
		}

		if (type.equals("2")) {
			// Multiple and dan-tuo bets use a fixed slice of 136 characters; the scorers read
			// their own length prefixes inside it.
			String number = DTUtil.stringSplitBySpace(buff.substring(148, 284));
			gameDouble(saleType, prizeCounts, buff, number, winRed, winBlue);
		}

		if (type.equals("3")) {
			String number = DTUtil.stringSplitBySpace(buff.substring(148, 284));
			
			danTuo(saleType, prizeCounts, buff, number, winRed, winBlue);
		}
	}

	/**
	 * Scores a run of simple bets, each a 21-character chunk: characters 0-3 are the multiple,
	 * 5-17 the six red codes and 19-21 the blue code. winner both classifies each chunk and adds
	 * its multiple to prizeCounts, so the table is updated even though winSums stays local.
	 */
	public void gameSingle(int saleType, Hashtable<String, Integer> prizeCounts, String buff, 
			String number, String winRed, String winBlue) throws Exception {
		int[] winSums = { 0, 0, 0, 0, 0, 0 };
		int count = 0;
		int win = 0;
		// Integer division drops any trailing partial chunk; a number shorter than 21 characters
		// scores nothing.
		for (int i = 0; i < number.length() / 21; i++) {
			String num = number.substring(i * 21, (i + 1) * 21);
			String beitou = num.substring(0, 3);
			String redCode = num.substring(5, 17);
			String blueCode = num.substring(19, 21);
			// A non-numeric multiple throws NumberFormatException, which propagates to the caller.
			win = winner(prizeCounts, buff, Integer.parseInt(beitou), redCode, blueCode, winRed, winBlue);

			if (win == 1) {
				count++;
				winSums[0] += 1 * Integer.parseInt(beitou);
			}

			if (win == 2) {
				count++;
				winSums[1] += 1 * Integer.parseInt(beitou);
			}

			if (win == 3) {
				count++;
				winSums[2] += 1 * Integer.parseInt(beitou);
			}

			if (win == 4) {
				count++;
				winSums[3] += 1 * Integer.parseInt(beitou);
			}

			if (win == 5) {
				count++;
				winSums[4] += 1 * Integer.parseInt(beitou);
			}

			if (win == 6) {
				count++;
				winSums[5] += 1 * Integer.parseInt(beitou);
			}
		}
		
		String add = "";
		if (saleType == 1)
			add = "_有效销售中奖 ";
		else if (saleType == 2)
			add = "_注销票中奖 ";
		else
			add = "_未完成票";
		if (winSums[0] != 0) {
			String str = "";
			for (int i = 0; i < winSums.length; i++) {
				if (i >= 9) {
					if (winSums[i] > 0) {
						str = str + (i + 1);
					} else
						str = str + "00";
				} else {
					if (winSums[i] > 0) {
						str = str + "0" + (i + 1);
					} else
						str = str + "00";
				}

			}
			
			String s = buff + " 统计: 一等奖 : " + winSums[0] 
		                                           + " 二等奖 : " + winSums[1]
		                                                    + " 三等奖 : " + winSums[2]
		                                                             + " 四等奖 : " + winSums[3]
		                                                                      + " 五等奖 : " + winSums[4]
		                                                                               + " 六等奖 : " + winSums[5];
		}
	}

	/**
	 * Scores one multiple bet by counting red and blue hits once and then computing, per tier, how
	 * many of its expanded 6-red/1-blue combinations fall in that tier. The number string is a
	 * 3-digit multiple, a 2-digit red count, that many 2-digit red codes, a 2-digit blue count and
	 * the blue codes up to the end.
	 */
	public void gameDouble(int saleType, Hashtable<String, Integer> prizeCounts,
			String buff, String number, String winRed, String winBlue) throws Exception {
		// Example "001" + "07" + 14 red digits + "02" + 4 blue digits: multiple 1, seven reds, two
		// blues.
		String beitou = number.substring(0, 3);
		String redCount = number.substring(3, 5);
		String numRed = number.substring(5,
				5 + Integer.parseInt(redCount) * 2);
		String blueCount = number.substring(5 + Integer.parseInt(redCount) * 2,
				5 + Integer.parseInt(redCount) * 2 + 2);
		String numBlue = number.substring(5 + Integer.parseInt(redCount) * 2
				+ 2, number.length());

		// WinCodeCheck needs the count prefix in front of the codes, so the counts are re-attached
		// here.
		int num_win1 = WinCodeCheck(redCount + numRed, winRed);
		int num_win2 = WinCodeCheck(blueCount + numBlue, winBlue);
		int num_bet1 = Integer.parseInt(redCount);
		int num_bet2 = Integer.parseInt(blueCount);
		int multiple = Integer.parseInt(beitou);

		// Tier 1 needs all six winning reds and the blue: C(hits, 6) * C(blueHits, 1). With 7 reds
		// (6 hit) and 2 blues (1 hit): 1 * 1 * 1 = 1.
		long num_ticket_1 = multiple * Combination(6, num_win1)
				* Combination(1, num_win2);
		// Tier 2 is six reds with a missed blue; in the same example C(6,6) * C(1,1) = 1.
		long num_ticket_2 = multiple * Combination(6, num_win1)
				* Combination(1, Integer.parseInt(blueCount) - num_win2);
		// Tier 3 is five reds plus the blue: one red from the misses and five from the hits. Same
		// example: C(1,1) * C(6,5) * C(1,1) = 6.
		long num_ticket_3 = multiple
				* Combination(1, Integer.parseInt(redCount) - num_win1)
				* Combination(5, num_win1) * Combination(1, num_win2);
		// Tier 4 sums five reds with a missed blue and four reds plus the blue, matching the two
		// red/blue cases that winner maps to tier 4.
		long num_ticket_4 = multiple
				* (Combination(1, Integer.parseInt(redCount) - num_win1)
						* Combination(5, num_win1)
						* Combination(1, Integer.parseInt(blueCount) - num_win2) + Combination(
						2, num_bet1 - num_win1)
						* Combination(4, num_win1)
						* Combination(1, num_win2));

		// Tier 5 sums four reds with a missed blue and three reds plus the blue.
		long num_ticket_5 = multiple
				* (Combination(2, num_bet1 - num_win1) * Combination(4, num_win1)
						* Combination(1, num_bet2 - num_win2) + Combination(3,
						num_bet1 - num_win1)
						* Combination(3, num_win1) * Combination(1, num_win2));
		// Tier 6 covers two, one or zero red hits, each only with the blue hit, matching winner's
		// tier 6 cases.
		long num_ticket_6 = multiple
				* (Combination(4, num_bet1 - num_win1) * Combination(2, num_win1)
						* Combination(1, num_win2)
						+ Combination(5, num_bet1 - num_win1)
						* Combination(1, num_win1) * Combination(1, num_win2) + Combination(
						6, num_bet1 - num_win1)
						* Combination(1, num_win2));

		// Tier 7 mirrors tier 1 only under promotion codes "11" or "10".
		long num_ticket_7 = 0;
		if ("11".equals(this.promotionCode) || "10".equals(this.promotionCode))
		{
			num_ticket_7 = num_ticket_1;
		}
		
		// Tier 8 mirrors tier 6 only under promotion codes "11" or "01".
		long num_ticket_8 = 0;
		if ("11".equals(this.promotionCode) || "01".equals(this.promotionCode))
		{
			num_ticket_8 = num_ticket_6;
		}
		
		String add = "";
		if (saleType == 1)
			add = "_有效销售中奖 ";
		else if (saleType == 2)
			add = "_注销票中奖 ";
		else
			add = "_未完成票";

		if (num_ticket_1 != 0) { //红蓝全中
			String str = "";
			String str1 = "00";
			String str2 = "00";
			String str3 = "00";
			String str4 = "00";
			String str5 = "00";
			String str6 = "00";
			String str7 = "00";
			String str8 = "00";
			String str9 = "00";
			String str10 = "00";

			if (num_ticket_1 != 0)
				str1 = "01";
			if (num_ticket_2 != 0)
				str2 = "02";
			if (num_ticket_3 != 0)
				str3 = "03";
			if (num_ticket_4 != 0)
				str4 = "04";
			if (num_ticket_5 != 0)
				str5 = "05";
			if (num_ticket_6 != 0)
				str6 = "06";
			if (num_ticket_7 != 0)
				str7 = "07";
			if (num_ticket_8 != 0)
				str8 = "08";

			str = str1 + str2 + str3 + str4 + str5 + str6 + str7 + str8 + str9
					+ str10;

			String s = buff + " 统计: 一等奖 : " + num_ticket_1 + " 二等奖 : " + num_ticket_2
					+ " 三等奖 : " + num_ticket_3 + " 四等奖 : " + num_ticket_4 + " 五等奖 : "
					+ num_ticket_5 + " 六等奖 : " + num_ticket_6 + " 七等奖 : " + num_ticket_7
					+ " 八等奖 : " + num_ticket_8;
		}
		
		
		
		// Adds all eight tiers, so the table must hold every key from tier 1 to tier 8 even when
		// the added value is zero.
		putHT(prizeCounts,"一等奖",num_ticket_1);
		putHT(prizeCounts,"二等奖",num_ticket_2);
		putHT(prizeCounts,"三等奖",num_ticket_3);
		putHT(prizeCounts,"四等奖",num_ticket_4);
		putHT(prizeCounts,"五等奖",num_ticket_5);
		putHT(prizeCounts,"六等奖",num_ticket_6);
		putHT(prizeCounts,"七等奖",num_ticket_7);
		putHT(prizeCounts,"八等奖",num_ticket_8);
	}
	
	/**
	 * Adds value to an existing tier entry; a missing key makes the unboxing of get throw
	 * NullPointerException.
	 */
	private void putHT(Hashtable<String, Integer> prizeCounts, String key,long value)
	{
		int one = prizeCounts.get(key);
		// The compound assignment narrows the long sum back to int without an explicit cast.
		one+=value;
		prizeCounts.put(key, one);
	}
	
	
	
	/**
	 * Scores one dan-tuo bet, where every combination holds all dan (banker) reds plus enough tuo
	 * reds to reach six. The number string is a 3-digit multiple, a 2-digit dan count and dan
	 * codes, a 2-digit tuo count and tuo codes, then a 2-digit blue count and blue codes to the
	 * end.
	 */
	private void danTuo(int saleType, Hashtable<String, Integer> prizeCounts,
			String buff, String number, String winRed, String winBlue) throws Exception {
		String beitou = number.substring(0, 3);
		int redCountDan = Integer.parseInt(number.substring(3, 5));
		String numRedDan = number.substring(5, 5 + redCountDan * 2);
		int redCountTuo = Integer.parseInt(number.substring(5 + redCountDan * 2,
				5 + redCountDan * 2 + 2));
		String numRedTuo = number.substring(5 + redCountDan * 2 + 2, 5
				+ redCountDan * 2 + 2 + redCountTuo * 2);
		int blueCount = Integer.parseInt(number.substring(5 + redCountDan * 2
				+ 2 + redCountTuo * 2, 5 + redCountDan * 2 + 2 + redCountTuo
				* 2 + 2));
		String numBlue = number.substring(5 + redCountDan * 2 + 2 + redCountTuo
				* 2 + 2, number.length());
		// Hits are counted separately: num_win1 for dan reds, num_win4 for tuo reds and num_win2
		// for blue, each with its own count prefix re-attached.
		int num_win1 = WinCodeCheck(number.substring(3, 5) + numRedDan, winRed);
		int num_win4 = WinCodeCheck(
				number.substring(5 + redCountDan * 2, 5 + redCountDan * 2 + 2)
						+ numRedTuo, winRed);
		int num_win2 = WinCodeCheck(
				number.substring(5 + redCountDan * 2 + 2 + redCountTuo * 2,
						5 + redCountDan * 2 + 2 + redCountTuo * 2 + 2)
						+ numBlue, winBlue);
		int multiple = Integer.parseInt(beitou);
		long num_ticket_1 = 0;
		long num_ticket_2 = 0;
		long num_ticket_3 = 0;
		long num_ticket_4 = 0;
		long num_ticket_5 = 0;
		long num_ticket_6 = 0;

		// Tier 1 is 1 only if every dan red hit, times the ways to pick the remaining 6 - danHits
		// reds from the tuo hits, times the blue hit.
		num_ticket_1 = multiple * Combination(redCountDan, num_win1)
				* Combination(6 - num_win1, num_win4) * Combination(1, num_win2);
		// Tier 2 uses the same red part with the blue misses instead of the blue hits.
		num_ticket_2 = multiple * Combination(redCountDan, num_win1)
				* Combination(6 - num_win1, num_win4)
				* Combination(1, blueCount - num_win2);
		// For k red hits a term is C(tuoMisses, (6-k) - danMisses) * C(tuoHits, k - danHits).
		// Example: 1 dan hit, 6 tuo with 4 hits, blue hit: C(2,1) * C(4,4) * 1 = 2 tier-3
		// combinations.
		num_ticket_3 = multiple
				* Combination(num_win1 + 1 - redCountDan, redCountTuo
						- num_win4) * Combination(5 - num_win1, num_win4)
				* Combination(1, num_win2);
		num_ticket_4 = multiple
				* (Combination(num_win1 + 1 - redCountDan, redCountTuo
						- num_win4) * Combination(5 - num_win1, num_win4)
						* Combination(1, blueCount - num_win2) + Combination(
						num_win1 + 2 - redCountDan,
						redCountTuo - num_win4)
						* Combination(4 - num_win1, num_win4)
						* Combination(1, num_win2));
		num_ticket_5 = multiple
				* (Combination(num_win1 + 2 - redCountDan, redCountTuo
						- num_win4) * Combination(4 - num_win1, num_win4)
						* Combination(1, blueCount - num_win2) + Combination(
						num_win1 + 3 - redCountDan,
						redCountTuo - num_win4)
						* Combination(3 - num_win1, num_win4)
						* Combination(1, num_win2));
		// The three terms cover 2, 1 and 0 red hits with the blue; when the needed subset size
		// turns negative, Combination returns 0 and drops that term.
		num_ticket_6 = multiple
				* (Combination(num_win1 + 4 - redCountDan, redCountTuo
						- num_win4) * Combination(2 - num_win1, num_win4)
						* Combination(1, num_win2) + Combination(
						num_win1 + 5 - redCountDan,
						redCountTuo - num_win4)
						* Combination(1 - num_win1, num_win4)
						* Combination(1, num_win2) + Combination(num_win1 + 6
						- redCountDan, redCountTuo - num_win4)
						* Combination(0 - num_win1, num_win4)
						* Combination(1, num_win2));
		// Tiers 7 and 8 follow the same promotion-code rule as gameDouble.
		long num_ticket_7 = 0;
		if ("11".equals(this.promotionCode) || "10".equals(this.promotionCode))
		{
			num_ticket_7 = num_ticket_1;
		}
		long num_ticket_8 = 0;
		if ("11".equals(this.promotionCode) || "01".equals(this.promotionCode))
		{
			num_ticket_8 = num_ticket_6;
		}

		// Here the totals are added before the summary is built; the order does not change the
		// table.
		putHT(prizeCounts,"一等奖",num_ticket_1);
		putHT(prizeCounts,"二等奖",num_ticket_2);
		putHT(prizeCounts,"三等奖",num_ticket_3);
		putHT(prizeCounts,"四等奖",num_ticket_4);
		putHT(prizeCounts,"五等奖",num_ticket_5);
		putHT(prizeCounts,"六等奖",num_ticket_6);
		putHT(prizeCounts,"七等奖",num_ticket_7);
		putHT(prizeCounts,"八等奖",num_ticket_8);
		
		String add = "";
		if (saleType == 1)
			add = "_有效销售中奖 ";
		else if (saleType == 2)
			add = "_注销票中奖 ";
		else
			add = "_未完成票";

		if (num_ticket_1 != 0) { //胆码全中 拖码买全中
			String str = "";
			String str1 = "00";
			String str2 = "00";
			String str3 = "00";
			String str4 = "00";
			String str5 = "00";
			String str6 = "00";
			String str7 = "00";
			String str8 = "00";
			String str9 = "00";
			String str10 = "00";

			if (num_ticket_1 != 0)
				str1 = "01";
			if (num_ticket_2 != 0)
				str2 = "02";
			if (num_ticket_3 != 0)
				str3 = "03";
			if (num_ticket_4 != 0)
				str4 = "04";
			if (num_ticket_5 != 0)
				str5 = "05";
			if (num_ticket_6 != 0)
				str6 = "06";

			str = str1 + str2 + str3 + str4 + str5 + str6 + str7 + str8 + str9
					+ str10;

			String s = buff + " 统计: 一等奖 : " + num_ticket_1 + " 二等奖 : " + num_ticket_2
					+ " 三等奖 : " + num_ticket_3 + " 四等奖 : " + num_ticket_4 + " 五等奖 : "
					+ num_ticket_5 + " 六等奖 : " + num_ticket_6;
		}
	}

	/**
	 * Counts how many sale codes also appear among the winning codes. Both strings start with a
	 * 2-digit count followed by that many 2-digit codes. Example: sale "03010509" and winning
	 * "020509" give 2.
	 */
	public int WinCodeCheck(String Sale_Detail, String Win_Detail) {
		int i, j;
		int num_sale, num_win, count_win = 0;
		String single = "";
		String s = "";

		num_sale = Integer.parseInt(Sale_Detail.substring(0, 2));
		num_win = Integer.parseInt(Win_Detail.substring(0, 2));
		Sale_Detail = Sale_Detail.substring(2);
		Win_Detail = Win_Detail.substring(2);
		// Reading fewer codes than the string holds ignores the extra codes; a count larger than
		// the string throws StringIndexOutOfBoundsException.
		for (i = 0; i < num_sale; i++) {
			single = Sale_Detail.substring(i * 2, (i + 1) * 2);
			for (j = 0; j < num_win; j++) {
				s = Win_Detail.substring(j * 2, (j + 1) * 2);
				if (single.equals(s)) {
					count_win++;
					// Stops at the first match, so a winning code listed twice still counts a sale
					// code only once.
					break;
				}
			}
		}
		return count_win;
	}

	/**
	 * Classifies one simple bet of six reds and one blue, adds beitou to that tier's entry in
	 * prizeCounts and returns the tier 1-6, or 0 for no prize.
	 */
	public int winner(Hashtable<String, Integer> prizeCounts, String buff,
			int beitou, String numRed, String numBlue, String winRed,
			String winBlue) {

		// The fixed "06" and "01" prefixes tell WinCodeCheck that a simple bet always carries six
		// reds and one blue.
		long red = WinCodeCheck("06" + numRed, winRed);
		long blue = WinCodeCheck("01" + numBlue, winBlue);
		if (red == 6 && blue == 1){
			int i = prizeCounts.get("一等奖");
			i += 1*beitou;
			prizeCounts.put("一等奖", i);
			return 1;
		}
		// Checks run from the highest tier down; each tier's cases are disjoint, so the first
		// match is the only possible one.
		if (red == 6 && blue == 0)
		{
			int i = prizeCounts.get("二等奖");
			i += 1*beitou;
			prizeCounts.put("二等奖", i);
			return 2;
		}
		if (red == 5 && blue == 1)
		{
			int i = prizeCounts.get("三等奖");
			i += 1*beitou;
			prizeCounts.put("三等奖", i);
			return 3;
		}
		// Four reds with the blue and five reds without it share tier 4.
		if ((red == 4 && blue == 1) || (red == 5 && blue == 0))
		{
			int i = prizeCounts.get("四等奖");
			i += 1*beitou;
			prizeCounts.put("四等奖", i);
			return 4;
		}
		if ((red == 3 && blue == 1) || (red == 4 && blue == 0))
		{
			int i = prizeCounts.get("五等奖");
			i += 1*beitou;
			prizeCounts.put("五等奖", i);
			return 5;
		}
		// Any red count from 0 to 2 wins tier 6 only with the blue; three or fewer reds without
		// the blue fall through to 0.
		if ((red == 0 && blue == 1) || (red == 2 && blue == 1) || (red == 1 && blue == 1))
		{
			int i = prizeCounts.get("六等奖");
			i += 1*beitou;
			prizeCounts.put("六等奖", i);
			return 6;
		}
		return 0;
	}

	/**
	 * Appends msg plus a newline to the end of the file, creating it first if needed. Failures are
	 * printed and swallowed, so callers cannot tell whether the write happened.
	 */
	public void writeFile(String fileName, String msg) {
		RandomAccessFile r = null;
		try {
			File file = new File(fileName);
			if (!file.exists())
				file.createNewFile();
			r = new RandomAccessFile(file, "rw");
			StringBuffer sb = new StringBuffer();
			// Seeking to the current length makes the "rw" file behave as an append target instead
			// of overwriting from the start.
			r.seek(r.length());
			sb.append(msg);
			sb.append("\n");
			// getBytes uses the platform default charset, so non-ASCII text is encoded according
			// to the running JVM.
			r.write(sb.toString().getBytes());
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			try {
				if (r != null) {
					r.close();
					r = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Cuts the first 12 characters into six 2-character pieces; any characters after that are
	 * ignored and a shorter string throws.
	 */
	String[] msgSplit(String msg) {
		String[] message = new String[6];
		for (int i = 0; i < 6; i++) {
			message[i] = msg.substring(i * 2, (i + 1) * 2);
		}
		return message;
	}

	/**
	 * Scores one draw straight from Cassandra: sale rows, then revoked tickets, then restored
	 * tickets, each queried by province, game and draw number. Sales with status "2" go to
	 * pendingCounts; all other sales, and every revoked or restored ticket re-read from
	 * sale_details, go to local tables. prizeCounts and adjustCounts are overwritten with the
	 * netted results, while pendingCounts is only added to.
	 */
	public void cassandraRead(Hashtable<String, Integer> prizeCounts, 
			Hashtable<String, Integer> adjustCounts, 
			Hashtable<String, Integer> pendingCounts, 
			String provinceId, String gameCode, String periodNum, String winRedCode, 
			String winBlueCode) throws Exception {
		// One lookup helper serves every revoke and restore ticket that this call loads.
		SaleDetailsCassandra saleDetailsCassandra = new SaleDetailsCassandra();
		
		// The local tables start at zero for all ten tiers, so putHT and winner always find their
		// keys.
		Hashtable<String, Integer> saleCounts = new Hashtable<String, Integer>();
		saleCounts.put("一等奖", 0);
		saleCounts.put("二等奖", 0);
		saleCounts.put("三等奖", 0);
		saleCounts.put("四等奖", 0);
		saleCounts.put("五等奖", 0);
		saleCounts.put("六等奖", 0);
		saleCounts.put("七等奖", 0);
		saleCounts.put("八等奖", 0);
		saleCounts.put("九等奖", 0);
		saleCounts.put("十等奖", 0);
		
		Hashtable<String, Integer> revokeCounts = new Hashtable<String, Integer>();
		revokeCounts.put("一等奖", 0);
		revokeCounts.put("二等奖", 0);
		revokeCounts.put("三等奖", 0);
		revokeCounts.put("四等奖", 0);
		revokeCounts.put("五等奖", 0);
		revokeCounts.put("六等奖", 0);
		revokeCounts.put("七等奖", 0);
		revokeCounts.put("八等奖", 0);
		revokeCounts.put("九等奖", 0);
		revokeCounts.put("十等奖", 0);
		
		Hashtable<String, Integer> restoreCounts = new Hashtable<String, Integer>();
		restoreCounts.put("一等奖", 0);
		restoreCounts.put("二等奖", 0);
		restoreCounts.put("三等奖", 0);
		restoreCounts.put("四等奖", 0);
		restoreCounts.put("五等奖", 0);
		restoreCounts.put("六等奖", 0);
		restoreCounts.put("七等奖", 0);
		restoreCounts.put("八等奖", 0);
		restoreCounts.put("九等奖", 0);
		restoreCounts.put("十等奖", 0);
		
		/** 从cassandra获取sale_details表的销售票和未完成票 */
		Session session = CassandraUtils.getInstance().getSession();
		ResultSet resultSet = null;
		// Bind values are passed as parameters rather than concatenated into the query text.
		resultSet = session.execute("select * from sale_details where " + 
				"provinceid=? " + 
				"and " + "gameid=? " 
				+ "and " + "saledrawnumber=?", provinceId, gameCode, periodNum);
		for (Row row : resultSet) {
			String status = row.getString("status");
			String selectionDetail = row.getString("selectiondetail");
			// Empty or null selection details are only logged at debug level, and the row
			// contributes nothing.
			if (StringUtils.isNotEmpty(selectionDetail)) {
				selectionDetail = selectionDetail.trim();
				// One ticket may hold several bets separated by "#"; each is validated and scored
				// on its own.
				String[] numbers = selectionDetail.split("#");
				if (numbers.length >= 1) {
					for (String number : numbers) {
						//以00|03|999|060102030为例
						String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
						// matches needs the whole bet to fit: "00", play type 01-03, a 3- or
						// 4-digit multiple and digits, e.g. "00|03|999|060102030".
						if (number.matches(regexp)) {
							String[] tokens = number.split("\\|");
							if (tokens.length == 4) {
								String wanfa = tokens[1];
								String beitou = tokens[2]; //投注数量3位或4位
								String tmpNumber = tokens[3];
								// The regex already restricts the multiple to 3 or 4 digits, so
								// this check and the token count always pass for matching bets.
								if (beitou.length() == 3 || beitou.length() == 4) {
									// Scorers read exactly 3 digits of multiple, so a 4-digit
									// value drops its first digit: "1999" becomes "999".
									if (beitou.length() == 4) {
										beitou = beitou.substring(1, beitou.length());
									}
									String numberParameter = beitou + tmpNumber;
									if (wanfa.equals("01")) {
										// Play type 01 is simple bets, 02 multiple and 03 dan-tuo;
										// status "2" diverts any of them into pendingCounts.
										if (StringUtils.isNotEmpty(status) && status.equals("2")) {
											gameSingle(1, pendingCounts, "", numberParameter, winRedCode, winBlueCode);
										} else {
											gameSingle(1, saleCounts, "", numberParameter, winRedCode, winBlueCode);
										}
									} else if (wanfa.equals("02")) {
										if (StringUtils.isNotEmpty(status) && status.equals("2")) {
											gameDouble(1, pendingCounts, "", numberParameter, winRedCode, winBlueCode);
										} else {
											gameDouble(1, saleCounts, "", numberParameter, winRedCode, winBlueCode);	
										}
									} else if (wanfa.equals("03")) {
										if (StringUtils.isNotEmpty(status) && status.equals("2")) {
											danTuo(1, pendingCounts, "", numberParameter, winRedCode, winBlueCode);
										} else {
											danTuo(1, saleCounts, "", numberParameter, winRedCode, winBlueCode);
										}
									} else {
										logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码玩法不存在." + selectionDetail);
									}
								} else {
									logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
								}
							} else {
								logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
							}
						} else {
							logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
						}
					} 
				} else {
					logger.debug(gameCode + " " + provinceId + " " + periodNum + "注码细节描述内容为空." + selectionDetail);
				}
			} else {
				logger.debug(gameCode + " " + provinceId + " " + periodNum + "注码细节描述内容为空." + selectionDetail);
			}
		}
		
		/** 从cassandra获取revoke_details表的注销票ID */
		resultSet = null;
		// Revoked tickets store only IDs, so each one is re-read from sale_details and its bets
		// scored into revokeCounts.
		resultSet = session.execute("select * from revoke_details where " + 
				"provinceid=? " + 
				"and " + "gameid=? " 
				+ "and " + "saledrawnumber=?", provinceId, gameCode, periodNum);
		for (Row row : resultSet) {
			String ticketId = row.getString("ticketid");
			// Revoked and restored bets are scored whatever the original sale's status, and always
			// under sale type 1.
			CassandraSaleDetails cassandraSaleDetails = saleDetailsCassandra.select(provinceId, 
					gameCode, periodNum, ticketId);
			if (cassandraSaleDetails != null) {
				String selectionDetail = cassandraSaleDetails.getSelectiondetail();
				if (StringUtils.isNotEmpty(selectionDetail)) {
					selectionDetail = selectionDetail.trim();
					String[] numbers = selectionDetail.split("#");
					if (numbers.length >= 1) {
						for (String number : numbers) {
							//以00|03|999|060102030为例
							String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
							if (number.matches(regexp)) {
								String[] tokens = number.split("\\|");
								if (tokens.length == 4) {
									String wanfa = tokens[1];
									String beitou = tokens[2]; //投注数量3位或4位
									String tmpNumber = tokens[3];
									if (beitou.length() == 3 || beitou.length() == 4) {
										if (beitou.length() == 4) {
											beitou = beitou.substring(1, beitou.length());
										}
										String numberParameter = beitou + tmpNumber;
										if (wanfa.equals("01")) {
											gameSingle(1, revokeCounts, "", numberParameter, winRedCode, winBlueCode);
										} else if (wanfa.equals("02")) {
											gameDouble(1, revokeCounts, "", numberParameter, winRedCode, winBlueCode);
										} else if (wanfa.equals("03")) {
											danTuo(1, revokeCounts, "", numberParameter, winRedCode, winBlueCode);
										} else {
											logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码玩法不存在." + selectionDetail);
										}
									} else {
										logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
									}
								} else {
									logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
								}
							} else {
								logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
							}
						} 
					} else {
						logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
					}
				} else {
					logger.debug(gameCode + " " + provinceId + " " + periodNum + "注码细节描述内容为空." + selectionDetail);
				}
			} else {
				logger.debug(gameCode + " " + provinceId + " " + periodNum + "这张注销票"
						+ " 并没有对应的销售票." + ticketId);
			}
		}
		
		/** 从cassandra获取restore_details表的恢复票ID */
		resultSet = null;
		// Restored tickets follow the same lookup and scoring path, into restoreCounts.
		resultSet = session.execute("select * from restore_details where " + 
				"provinceid=? " + 
				"and " + "gameid=? " 
				+ "and " + "saledrawnumber=?", provinceId, gameCode, periodNum);
		for (Row row : resultSet) {
			String ticketId = row.getString("ticketid");
			
			CassandraSaleDetails cassandraSaleDetails = saleDetailsCassandra.select(provinceId, 
					gameCode, periodNum, ticketId);
			if (cassandraSaleDetails != null) {
				String selectionDetail = cassandraSaleDetails.getSelectiondetail();
				if (StringUtils.isNotEmpty(selectionDetail)) {
					selectionDetail = selectionDetail.trim();
					String[] numbers = selectionDetail.split("#");
					if (numbers.length >= 1) {
						for (String number : numbers) {
							//以00|03|999|060102030为例
							String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
							if (number.matches(regexp)) {
								String[] tokens = number.split("\\|");
								if (tokens.length == 4) {
									String wanfa = tokens[1];
									String beitou = tokens[2]; //投注数量3位或4位
									String tmpNumber = tokens[3];
									if (beitou.length() == 3 || beitou.length() == 4) {
										if (beitou.length() == 4) {
											beitou = beitou.substring(1, beitou.length());
										}
										String numberParameter = beitou + tmpNumber;
										if (wanfa.equals("01")) {
											gameSingle(1, restoreCounts, "", numberParameter, winRedCode, winBlueCode);
										} else if (wanfa.equals("02")) {
											gameDouble(1, restoreCounts, "", numberParameter, winRedCode, winBlueCode);
										} else if (wanfa.equals("03")) {
											danTuo(1, restoreCounts, "", numberParameter, winRedCode, winBlueCode);
										} else {
											logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码玩法不存在." + selectionDetail);
										}
									} else {
										logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
									}
								} else {
									logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
								}
							} else {
								logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
							}
						} 
					} else {
						logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
					}
				} else {
					logger.debug(gameCode + " " + provinceId + " " + periodNum + "注码细节描述内容为空." + selectionDetail);
				}
			} else {
				logger.debug(gameCode + " " + provinceId + " " + periodNum + "这张注销票"
						+ " 并没有对应的销售票." + ticketId);
			}
		}
		
		// Net count per tier is sales minus revokes plus restores. Example: 3 tier-1 sales, 1
		// revoked, 1 restored gives 3.
		prizeCounts.put("一等奖", saleCounts.get("一等奖") - 
				revokeCounts.get("一等奖") + restoreCounts.get("一等奖"));
		prizeCounts.put("二等奖", saleCounts.get("二等奖") - 
				revokeCounts.get("二等奖") + restoreCounts.get("二等奖"));
		prizeCounts.put("三等奖", saleCounts.get("三等奖") - 
				revokeCounts.get("三等奖") + restoreCounts.get("三等奖"));
		prizeCounts.put("四等奖", saleCounts.get("四等奖") - 
				revokeCounts.get("四等奖") + restoreCounts.get("四等奖"));
		prizeCounts.put("五等奖", saleCounts.get("五等奖") - 
				revokeCounts.get("五等奖") + restoreCounts.get("五等奖"));
		prizeCounts.put("六等奖", saleCounts.get("六等奖") - 
				revokeCounts.get("六等奖") + restoreCounts.get("六等奖"));
		prizeCounts.put("七等奖", saleCounts.get("七等奖") - 
				revokeCounts.get("七等奖") + restoreCounts.get("七等奖"));
		prizeCounts.put("八等奖", saleCounts.get("八等奖") - 
				revokeCounts.get("八等奖") + restoreCounts.get("八等奖"));
		prizeCounts.put("九等奖", saleCounts.get("九等奖") - 
				revokeCounts.get("九等奖") + restoreCounts.get("九等奖"));
		prizeCounts.put("十等奖", saleCounts.get("十等奖") - 
				revokeCounts.get("十等奖") + restoreCounts.get("十等奖"));
		
		// Adjustment is revokes minus restores, 0 in that same example.
		adjustCounts.put("一等奖", revokeCounts.get("一等奖") - restoreCounts.get("一等奖"));
		adjustCounts.put("二等奖", revokeCounts.get("二等奖") - restoreCounts.get("二等奖"));
		adjustCounts.put("三等奖", revokeCounts.get("三等奖") - restoreCounts.get("三等奖"));
		adjustCounts.put("四等奖", revokeCounts.get("四等奖") - restoreCounts.get("四等奖"));
		adjustCounts.put("五等奖", revokeCounts.get("五等奖") - restoreCounts.get("五等奖"));
		adjustCounts.put("六等奖", revokeCounts.get("六等奖") - restoreCounts.get("六等奖"));
		adjustCounts.put("七等奖", revokeCounts.get("七等奖") - restoreCounts.get("七等奖"));
		adjustCounts.put("八等奖", revokeCounts.get("八等奖") - restoreCounts.get("八等奖"));
		adjustCounts.put("九等奖", revokeCounts.get("九等奖") - restoreCounts.get("九等奖"));
		adjustCounts.put("十等奖", revokeCounts.get("十等奖") - restoreCounts.get("十等奖"));
	}

	/**
	 * Same netting as the query-based overload, but over lists already loaded by the caller.
	 * Unlike that overload, bets that fail validation or have an unknown play type are skipped
	 * without logging.
	 */
	public void cassandraRead(Hashtable<String, Integer> prizeCounts, 
			Hashtable<String, Integer> adjustCounts, 
			Hashtable<String, Integer> pendingCounts, 
			List<CassandraSaleDetails> cassandraSaleDetailses, 
			List<CassandraRevokeDetails> cassandraRevokeDetailses, 
			List<CassandraRestoreDetails> cassandraRestoreDetailses, String winRedCode, 
			String winBlueCode) throws Exception {
		// A null sale list returns at once, leaving all three caller tables untouched, including
		// any previous values.
		if (cassandraSaleDetailses == null) {
			return;
		}
		Hashtable<String, Integer> saleCounts = new Hashtable<String, Integer>();
		saleCounts.put("一等奖", 0);
		saleCounts.put("二等奖", 0);
		saleCounts.put("三等奖", 0);
		saleCounts.put("四等奖", 0);
		saleCounts.put("五等奖", 0);
		saleCounts.put("六等奖", 0);
		saleCounts.put("七等奖", 0);
		saleCounts.put("八等奖", 0);
		saleCounts.put("九等奖", 0);
		saleCounts.put("十等奖", 0);
		
		Hashtable<String, Integer> revokeCounts = new Hashtable<String, Integer>();
		revokeCounts.put("一等奖", 0);
		revokeCounts.put("二等奖", 0);
		revokeCounts.put("三等奖", 0);
		revokeCounts.put("四等奖", 0);
		revokeCounts.put("五等奖", 0);
		revokeCounts.put("六等奖", 0);
		revokeCounts.put("七等奖", 0);
		revokeCounts.put("八等奖", 0);
		revokeCounts.put("九等奖", 0);
		revokeCounts.put("十等奖", 0);
		
		Hashtable<String, Integer> restoreCounts = new Hashtable<String, Integer>();
		restoreCounts.put("一等奖", 0);
		restoreCounts.put("二等奖", 0);
		restoreCounts.put("三等奖", 0);
		restoreCounts.put("四等奖", 0);
		restoreCounts.put("五等奖", 0);
		restoreCounts.put("六等奖", 0);
		restoreCounts.put("七等奖", 0);
		restoreCounts.put("八等奖", 0);
		restoreCounts.put("九等奖", 0);
		restoreCounts.put("十等奖", 0);
		
		// Sales with status "2" again go to pendingCounts, and the rest to the local saleCounts.
		for (CassandraSaleDetails cassandraSaleDetails : cassandraSaleDetailses) {
			String status = cassandraSaleDetails.getStatus();
			String selectionDetail = cassandraSaleDetails.getSelectiondetail();
			if (StringUtils.isNotEmpty(selectionDetail)) {
				selectionDetail = selectionDetail.trim();
				String[] numbers = selectionDetail.split("#");
				if (numbers.length >= 1) {
					for (String number : numbers) {
						//以00|03|999|060102030为例
						String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
						if (number.matches(regexp)) {
							String[] tokens = number.split("\\|");
							if (tokens.length == 4) {
								String wanfa = tokens[1];
								String beitou = tokens[2]; //投注数量3位或4位
								String tmpNumber = tokens[3];
								if (beitou.length() == 3 || beitou.length() == 4) {
									if (beitou.length() == 4) {
										beitou = beitou.substring(1, beitou.length());
									}
									String numberParameter = beitou + tmpNumber;
									if (wanfa.equals("01")) {
										if (StringUtils.isNotEmpty(status) && status.equals("2")) {
											gameSingle(1, pendingCounts, "", numberParameter, winRedCode, winBlueCode);
										} else {
											gameSingle(1, saleCounts, "", numberParameter, winRedCode, winBlueCode);
										}
									} else if (wanfa.equals("02")) {
										if (StringUtils.isNotEmpty(status) && status.equals("2")) {
											gameDouble(1, pendingCounts, "", numberParameter, winRedCode, winBlueCode);
										} else {
											gameDouble(1, saleCounts, "", numberParameter, winRedCode, winBlueCode);
										}
									} else if (wanfa.equals("03")) {
										if (StringUtils.isNotEmpty(status) && status.equals("2")) {
											danTuo(1, pendingCounts, "", numberParameter, winRedCode, winBlueCode);
										} else {
											danTuo(1, saleCounts, "", numberParameter, winRedCode, winBlueCode);
										}
									}
								}
							}
						}
					} 
				}
			}
		}
		
		// A null revoke or restore list counts as no tickets, so those tiers contribute zero to
		// the netting.
		if (cassandraRevokeDetailses != null) {
			for (CassandraRevokeDetails cassandraRevokeDetails : cassandraRevokeDetailses) {
				String gameCode = cassandraRevokeDetails.getGameid();
				String provinceId = cassandraRevokeDetails.getProvinceid();
				String periodNumber = cassandraRevokeDetails.getSaledrawnumber();
				String ticketId = cassandraRevokeDetails.getTicketid();
				
				// Each ticket looks up its sale using its own province, game and draw fields, so
				// the list may mix draws.
				SaleDetailsCassandra saleDetailsCassandra = new SaleDetailsCassandra();
				CassandraSaleDetails cassandraSaleDetails = saleDetailsCassandra.
						select(provinceId, gameCode, periodNumber, ticketId);
				// A revoke with no matching sale row is skipped without logging.
				if (cassandraSaleDetails == null) {
					continue;
				}
				
				String selectionDetail = cassandraSaleDetails.getSelectiondetail();
				if (StringUtils.isNotEmpty(selectionDetail)) {
					selectionDetail = selectionDetail.trim();
					String[] numbers = selectionDetail.split("#");
					if (numbers.length >= 1) {
						for (String number : numbers) {
							//以00|03|999|060102030为例
							String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
							if (number.matches(regexp)) {
								String[] tokens = number.split("\\|");
								if (tokens.length == 4) {
									String wanfa = tokens[1];
									String beitou = tokens[2]; //投注数量3位或4位
									String tmpNumber = tokens[3];
									if (beitou.length() == 3 || beitou.length() == 4) {
										if (beitou.length() == 4) {
											beitou = beitou.substring(1, beitou.length());
										}
										String numberParameter = beitou + tmpNumber;
										if (wanfa.equals("01")) {
											gameSingle(1, revokeCounts, "", numberParameter, winRedCode, winBlueCode);
										} else if (wanfa.equals("02")) {
											gameDouble(1, revokeCounts, "", numberParameter, winRedCode, winBlueCode);
										} else if (wanfa.equals("03")) {
											danTuo(1, revokeCounts, "", numberParameter, winRedCode, winBlueCode);
										}
									}
								}
							}
						} 
					}
				}
			}
		}
		
		// Restored tickets go through the same lookup and scoring as revokes, into restoreCounts.
		if (cassandraRestoreDetailses != null) {
			for (CassandraRestoreDetails cassandraRestoreDetails : cassandraRestoreDetailses) {
				String gameCode = cassandraRestoreDetails.getGameid();
				String provinceId = cassandraRestoreDetails.getProvinceid();
				String periodNumber = cassandraRestoreDetails.getSaledrawnumber();
				String ticketId = cassandraRestoreDetails.getTicketid();
				
				SaleDetailsCassandra saleDetailsCassandra = new SaleDetailsCassandra();
				CassandraSaleDetails cassandraSaleDetails = saleDetailsCassandra.
						select(provinceId, gameCode, periodNumber, ticketId);
				if (cassandraSaleDetails == null) {
					continue;
				}
				
				String selectionDetail = cassandraSaleDetails.getSelectiondetail();
				if (StringUtils.isNotEmpty(selectionDetail)) {
					selectionDetail = selectionDetail.trim();
					String[] numbers = selectionDetail.split("#");
					if (numbers.length >= 1) {
						for (String number : numbers) {
							//以00|03|999|060102030为例
							String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
							if (number.matches(regexp)) {
								String[] tokens = number.split("\\|");
								if (tokens.length == 4) {
									String wanfa = tokens[1];
									String beitou = tokens[2]; //投注数量3位或4位
									String tmpNumber = tokens[3];
									if (beitou.length() == 3 || beitou.length() == 4) {
										if (beitou.length() == 4) {
											beitou = beitou.substring(1, beitou.length());
										}
										String numberParameter = beitou + tmpNumber;
										if (wanfa.equals("01")) {
											gameSingle(1, restoreCounts, "", numberParameter, winRedCode, winBlueCode);
										} else if (wanfa.equals("02")) {
											gameDouble(1, restoreCounts, "", numberParameter, winRedCode, winBlueCode);
										} else if (wanfa.equals("03")) {
											danTuo(1, restoreCounts, "", numberParameter, winRedCode, winBlueCode);
										}
									}
								}
							}
						} 
					}
				}
			}
		}
		
		// prizeCounts gets sales minus revokes plus restores per tier, replacing any earlier
		// value.
		prizeCounts.put("一等奖", saleCounts.get("一等奖") - 
				revokeCounts.get("一等奖") + restoreCounts.get("一等奖"));
		prizeCounts.put("二等奖", saleCounts.get("二等奖") - 
				revokeCounts.get("二等奖") + restoreCounts.get("二等奖"));
		prizeCounts.put("三等奖", saleCounts.get("三等奖") - 
				revokeCounts.get("三等奖") + restoreCounts.get("三等奖"));
		prizeCounts.put("四等奖", saleCounts.get("四等奖") - 
				revokeCounts.get("四等奖") + restoreCounts.get("四等奖"));
		prizeCounts.put("五等奖", saleCounts.get("五等奖") - 
				revokeCounts.get("五等奖") + restoreCounts.get("五等奖"));
		prizeCounts.put("六等奖", saleCounts.get("六等奖") - 
				revokeCounts.get("六等奖") + restoreCounts.get("六等奖"));
		prizeCounts.put("七等奖", saleCounts.get("七等奖") - 
				revokeCounts.get("七等奖") + restoreCounts.get("七等奖"));
		prizeCounts.put("八等奖", saleCounts.get("八等奖") - 
				revokeCounts.get("八等奖") + restoreCounts.get("八等奖"));
		prizeCounts.put("九等奖", saleCounts.get("九等奖") - 
				revokeCounts.get("九等奖") + restoreCounts.get("九等奖"));
		prizeCounts.put("十等奖", saleCounts.get("十等奖") - 
				revokeCounts.get("十等奖") + restoreCounts.get("十等奖"));
		
		// adjustCounts gets revokes minus restores per tier.
		adjustCounts.put("一等奖", revokeCounts.get("一等奖") - restoreCounts.get("一等奖"));
		adjustCounts.put("二等奖", revokeCounts.get("二等奖") - restoreCounts.get("二等奖"));
		adjustCounts.put("三等奖", revokeCounts.get("三等奖") - restoreCounts.get("三等奖"));
		adjustCounts.put("四等奖", revokeCounts.get("四等奖") - restoreCounts.get("四等奖"));
		adjustCounts.put("五等奖", revokeCounts.get("五等奖") - restoreCounts.get("五等奖"));
		adjustCounts.put("六等奖", revokeCounts.get("六等奖") - restoreCounts.get("六等奖"));
		adjustCounts.put("七等奖", revokeCounts.get("七等奖") - restoreCounts.get("七等奖"));
		adjustCounts.put("八等奖", revokeCounts.get("八等奖") - restoreCounts.get("八等奖"));
		adjustCounts.put("九等奖", revokeCounts.get("九等奖") - restoreCounts.get("九等奖"));
		adjustCounts.put("十等奖", revokeCounts.get("十等奖") - restoreCounts.get("十等奖"));
	}

	/**
	 * Checks the sample bet string against the bet pattern used above and prints true.
	 */
	public static void main(String[] args) {
		String number = "00|03|999|060102030";
		String reg = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
		System.out.println(number.matches(reg));
	}
	
}
