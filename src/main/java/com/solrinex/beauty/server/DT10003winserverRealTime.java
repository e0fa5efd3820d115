/*
 * Counts winning bets per prize tier for a game whose picks have seven two-digit codes, each
 * checked against a red winning list and a blue winning list. Bets come either from zipped
 * fixed-width sale files (FileRead, buffRead, cata) or from Cassandra sale, revoke and restore
 * records (cassandraRead). Both paths end in gameSingle, gameDouble or danTuo, which use
 * WinCodeCheck and Combination to count matches and add bet multiples into a Hashtable keyed by
 * the ten tier names 一等奖 to 十等奖. Every table passed in must already hold all ten keys, because
 * each update reads the current value before adding. Tiers eight to ten only ever receive zero.
 */
package com.solrinex.beauty.server;

import com.datastax.driver.core.ResultSet;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.Session;
import com.solrinex.beauty.cassandra.RestoreDetailsCassandra;
import com.solrinex.beauty.cassandra.RevokeDetailsCassandra;
import com.solrinex.beauty.cassandra.SaleDetailsCassandra;
import com.solrinex.beauty.pojo.CassandraRestoreDetails;
import com.solrinex.beauty.pojo.CassandraRevokeDetails;
import com.solrinex.beauty.pojo.CassandraSaleDetails;
import com.solrinex.beauty.util.CassandraUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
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

public class DT10003winserverRealTime {

	private static Logger logger = LoggerFactory.getLogger(DT10003winserverRealTime.class);

	public int saleCount = 0;
	public int movCount = 0;

	/**
	 * Returns the number of ways to choose n items out of a pool of m, so the argument order is
	 * (picked, pool): Combination(7, 9) is 36 and Combination(7, 6) is 0. The tier formulas rely
	 * on this zero result: a term whose pick is larger than its pool, or negative, wipes out the
	 * whole product.
	 */
	public long Combination(int n, int m) {
		long s = 1;
		long q = 1;

		// Any negative m also returns 0 here, since n is then either negative or greater than m.
		if (n > m || n < 0) {
			return 0;
		}

		// Once the check above has passed, this is reached only with n equal to 0, so C(0, 0) is
		// 1.
		if (m == 0) {
			return 1;
		}

		// Builds the falling product m(m-1)...(m-n+1) in s and n! in q. For n=2 and m=5 that gives
		// s=20 and q=2, so the result is 10. The division is exact because a product of n
		// consecutive integers is always a multiple of n!. For n=0 the loop is skipped and 1/1 is
		// returned.
		for (int i = 0; i < n; i++) {
			s = (m - i) * s;
			q = (i + 1) * q;
		}

		return s / q;
	}

	/**
	 * Streams every entry of the zip archive at readFileName line by line and hands each line to
	 * buffRead together with the three tier tables, so ht, ht2 and ht3 accumulate across all
	 * entries. Any exception is printed and rethrown after the archive stream is closed.
	 */
	public void FileRead(Hashtable<String, Integer> ht, Hashtable<String, Integer> ht2, Hashtable<String, Integer> ht3,
			String readFileName, String winCodeRed, String winCodeBlue) throws Exception {

		Path sourcePath = Paths.get(readFileName);
		
		ZipInputStream zis = null;
		ZipEntry zipEntry = null;
		BufferedReader br = null;
		try {
			// One stream serves all entries. getNextEntry positions it at the next entry's data,
			// and reads then stop at the end of that entry.
			zis =new ZipInputStream(Files.newInputStream(sourcePath)) ;
			while ((zipEntry = zis.getNextEntry()) != null) {

				// A new BufferedReader wraps the same zip stream for each entry and is not closed,
				// because closing it would close zis as well.
				br = new BufferedReader(new InputStreamReader(zis));
				String buf = null;
				while (true) {
					// Reading an entry stops at its end or at the first empty line. Lines after an
					// empty line in the same entry are not processed.
					if ((buf = br.readLine()) == null || buf.equals(""))
						break;

					buffRead(ht, ht2, ht3, buf, winCodeRed, winCodeBlue);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// A failure while closing is swallowed, so it cannot replace an exception thrown from
			// the try block.
			try {
				if (zis != null) {
					zis.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Routes one fixed-width record by the flag character at index 86. Flag 1 goes to ht, 2 or 3
	 * to ht2, and 4 to ht3; any other value is ignored. cata receives saleType 1, 2 or 4
	 * accordingly. A line shorter than 87 characters throws StringIndexOutOfBoundsException, which
	 * is printed and rethrown.
	 */
	public void buffRead(Hashtable<String, Integer> ht, Hashtable<String, Integer> ht2, Hashtable<String, Integer> ht3,
			String buff, String winRed, String winBlue) throws Exception {

		try {
			String off = buff.substring(86, 87);

			// For flags 1 and 2/3 the raw line is printed before the rethrow, so the bad record
			// can be found in the output.
			if (off.equals("1")) {
				try {
					cata(1, ht, buff, winRed, winBlue);
				} catch (Exception e) {
					System.out.println(buff);
					throw e;
				}
			}
			if (off.equals("4")) {
				cata(4, ht3, buff, winRed, winBlue);
			}

			if (off.equals("2") || off.equals("3")) {
				try {
					cata(2, ht2, buff, winRed, winBlue);
				} catch (Exception e) {
					System.out.println(buff);
					throw e;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * Reads the bet layout from the character at index 130 and the bet count from index 128, cuts
	 * the selection area starting at index 148, and passes it to gameSingle, gameDouble or danTuo.
	 * Both fields pass through DTUtil.stringSplitBySpace before use. A layout other than 1, 2 or 3
	 * adds nothing.
	 */
	public void cata(int saleType, Hashtable<String, Integer> ht, String buff, String winRed, String winBlue)
			throws Exception {

		String type = DTUtil.stringSplitBySpace(buff.substring(130, 131)); // 判断单复式标志

		// A count digit of 0 is treated as 10, so one digit covers 1 to 10 bets.
		int dancount = Integer.parseInt(DTUtil.stringSplitBySpace((buff.substring(128, 129))));

		if (dancount == 0) {
			dancount = 10;
		}

		// ===============================单式拆票===================================
		if (type.equals("1")) {
			// Each bet takes 21 characters in the record, so the slice length follows the count:
			// with 3 bets it spans indices 148 to 211.
			String number = DTUtil.stringSplitBySpace(buff.substring(148, 148 + dancount * 21));
			gameSingle(saleType, ht, buff, number, winRed, winBlue);
		}

		if (type.equals("2")) {
			// Layouts 2 and 3 always take the fixed span from 148 to 284 (136 characters) whatever
			// the count. gameDouble and danTuo read their own lengths from the count fields inside
			// it.
			String number = DTUtil.stringSplitBySpace(buff.substring(148, 284));
			gameDouble(saleType, ht, buff, number, winRed, winBlue);
		}

		if (type.equals("3")) {
			String number = DTUtil.stringSplitBySpace(buff.substring(148, 284));
			danTuo(saleType, ht, buff, number, winRed, winBlue);
		}

		return;

	}

	/**
	 * Handles a list of plain bets of exactly seven codes each. number is read in 19-character
	 * pieces: three digits of multiple, two characters that are skipped, then seven two-digit
	 * codes. A trailing piece shorter than 19 characters is dropped by the integer division, so a
	 * 40-character number yields two bets.
	 */
	public void gameSingle(int saleType, Hashtable<String, Integer> ht, String buff, String number, String winRed,
			String winBlue) throws Exception {
		int[] z = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		for (int i = 0; i < number.length() / 19; i++) {
			String num = number.substring(i * 19, (i + 1) * 19);
			// The multiple is parsed from these three digits each time it is used below. A
			// non-digit throws NumberFormatException.
			String beitou = num.substring(0, 3);
			// Fourteen characters, that is, seven two-digit codes. winner puts the count 07 in
			// front of them for WinCodeCheck.
			String redCode = num.substring(5, 19);
			// winner itself adds the multiple to ht under the tier it finds and returns that tier
			// number, or 0 for no prize.
			int win = winner(ht, buff, Integer.parseInt(beitou), redCode, winRed, winBlue);
			// z keeps this call's per-tier totals, indexed by tier minus one. A result of 0
			// changes nothing.
			if (win == 1) {
				z[0] += (1 * Integer.parseInt(beitou));
			}
			if (win == 2) {
				z[1] += (1 * Integer.parseInt(beitou));
			}
			if (win == 3) {
				z[2] += (1 * Integer.parseInt(beitou));
			}
			if (win == 4) {
				z[3] += (1 * Integer.parseInt(beitou));
			}
			if (win == 5) {
				z[4] += (1 * Integer.parseInt(beitou));
			}
			if (win == 6) {
				z[5] += (1 * Integer.parseInt(beitou));
			}
			if (win == 7) {
				z[6] += (1 * Integer.parseInt(beitou));
			}
		}
		String add = "";
		if (saleType == 1) {
			add = "_有效销售中奖 ";
		} else if (saleType == 2) {
			add = "_注销票中奖 ";
		} else {
			add = "_未完成票";
		}

		if (z[0] != 0) {

			String str = "";
			for (int i = 0; i < z.length; i++) {

				if (i >= 9) {
					if (z[i] > 0) {
						str += (i + 1);
					} else {
						str += "00";
					}
				} else {
					if (z[i] > 0) {
						str += "0" + (i + 1);
					} else {
						str += "00";
					}
				}
			}

			String s = (buff + " 统计: " + "一等奖 : " + z[0] + " 二等奖 : " + z[1] + " 三等奖 : " + z[2] + " 四等奖 : " + z[3]
					+ " 五等奖 : " + z[4] + " 六等奖 : " + z[5] + " 七等奖 : " + z[6] + " 八等奖： " + z[7] + " 九等奖 : " + z[8]
					+ " 十等奖 : " + z[9]);
		}

	}

	/**
	 * Handles a multi-code bet of redCount codes, whose seven-code picks are counted per tier. It
	 * counts how many of the bet's codes match the red list (num_win1) and the blue list
	 * (num_win2). It then counts the picks for each tier as a product of Combination terms, scales
	 * each by the multiple, and adds the results into ht. Layout of number: three digits of
	 * multiple, two digits of code count, then two digits per code.
	 */
	public void gameDouble(int saleType, Hashtable<String, Integer> ht, String buff, String number, String winRed,
			String winBlue) throws Exception {

		String beitou = number.substring(0, 3);
		String redCount = number.substring(3, 5);
		// The length of the code list follows from redCount: with 09 it takes the 18 characters
		// from index 5 to index 23.
		String numRed = number.substring(5, Integer.parseInt(redCount) * 2 + 5);

		// WinCodeCheck needs the count in front, so redCount is put back before the codes for both
		// checks.
		int num_win1 = 0;
		int num_win2 = 0;

		// check if winner
		num_win1 = WinCodeCheck(redCount + numRed, winRed);
		num_win2 = WinCodeCheck(redCount + numRed, winBlue);

		Integer.parseInt(redCount);

		long num_ticket_1 = 0;
		long num_ticket_2 = 0;
		long num_ticket_3 = 0;
		long num_ticket_4 = 0;
		long num_ticket_5 = 0;
		long num_ticket_6 = 0;
		long num_ticket_7 = 0;
		long num_ticket_8 = 0;
		long num_ticket_9 = 0;
		long num_ticket_10 = 0;

		// Worked case with multiple 1, redCount 9, num_win1 7 and num_win2 1, which leaves one
		// code unmatched. Writing C(a,b) for choosing b from a: tier 1 is C(7,7)=1, tier 2 is
		// C(7,6)*C(1,1)=7, tier 3 is C(7,6)*C(1,1)=7 (9-7-1=1 unmatched code), and tier 4 is
		// C(7,5)*1*1=21. Tiers 5 to 7 are 0 because they need two or three unmatched codes. A
		// larger multiple scales every count by that multiple.
		int multiple = Integer.parseInt(beitou);

		// 一等奖
		num_ticket_1 += multiple * Combination(7, num_win1);

		// 二等奖
		num_ticket_2 += multiple * Combination(6, num_win1) * Combination(1, num_win2);

		// 三等奖
		num_ticket_3 += multiple * Combination(6, num_win1) * Combination(1, Integer.parseInt(redCount) - num_win1 - num_win2);

		// 四等奖
		num_ticket_4 += multiple * Combination(5, num_win1) * Combination(1, Integer.parseInt(redCount) - num_win1 - num_win2)
				* Combination(1, num_win2);

		// 五等奖
		num_ticket_5 += multiple * Combination(5, num_win1) * Combination(2, Integer.parseInt(redCount) - num_win1 - num_win2);

		// 六等奖
		num_ticket_6 += multiple * Combination(4, num_win1) * Combination(2, Integer.parseInt(redCount) - num_win1 - num_win2)
				* Combination(1, num_win2);

		// 七等奖
		num_ticket_7 += multiple * Combination(4, num_win1) * Combination(3, Integer.parseInt(redCount) - num_win1 - num_win2);

		String add = "";
		if (saleType == 1) {
			add = "_有效销售中奖 ";
		} else if (saleType == 2) {
			add = "_注销票中奖 ";
		} else {
			add = "_未完成票";
		}

		if (num_ticket_1 != 0) {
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
			if (num_ticket_1 != 0) {
				str1 = "01";
			}
			if (num_ticket_2 != 0) {
				str2 = "02";
			}
			if (num_ticket_3 != 0) {
				str3 = "03";
			}
			if (num_ticket_4 != 0) {
				str4 = "04";
			}
			if (num_ticket_5 != 0) {
				str5 = "05";
			}
			if (num_ticket_6 != 0) {
				str6 = "06";
			}
			if (num_ticket_7 != 0) {
				str7 = "07";
			}
			str = (str1 + str2 + str3 + str4 + str5 + str6 + str7 + str8 + str9 + str10);

			String s = (buff + " 统计: " + "一等奖 : " + num_ticket_1 + " 二等奖 : " + num_ticket_2 + " 三等奖 : " + num_ticket_3
					+ " 四等奖 : " + num_ticket_4 + " 五等奖 : " + num_ticket_5 + " 六等奖 : " + num_ticket_6 + " 七等奖 : " + num_ticket_7
					+ " 八等奖 : " + num_ticket_8 + " 九等奖 : " + num_ticket_9 + " 十等奖 : " + num_ticket_10);
		}

		// Tiers eight to ten are added as zero. Every key must already exist in ht, or putHT
		// fails.
		putHT(ht, "一等奖", num_ticket_1);
		putHT(ht, "二等奖", num_ticket_2);
		putHT(ht, "三等奖", num_ticket_3);
		putHT(ht, "四等奖", num_ticket_4);
		putHT(ht, "五等奖", num_ticket_5);
		putHT(ht, "六等奖", num_ticket_6);
		putHT(ht, "七等奖", num_ticket_7);
		putHT(ht, "八等奖", num_ticket_8);
		putHT(ht, "九等奖", num_ticket_9);
		putHT(ht, "十等奖", num_ticket_10);

	}

	/**
	 * Adds value to the count stored under key. The key must be present, since unboxing a missing
	 * entry throws NullPointerException. The compound assignment narrows the long sum back to int.
	 */
	private void putHT(Hashtable<String, Integer> ht, String key, long value) {
		int one = ht.get(key);
		one += value;
		ht.put(key, one);
	}

	/**
	 * Handles a bet split into a first group (numRedDan) and a second group (numRedTuo). Tier 1 is
	 * C(num_win1 choose redCountDan) times C(num_win2 choose 7 minus redCountDan), so each
	 * seven-code pick holds every code of the first group plus the rest taken from the second.
	 * Layout of number: three digits of multiple, then a two-digit count and the codes of the
	 * first group, then a two-digit count and the codes of the second. The tier counts, scaled by
	 * the multiple, are added into ht.
	 */
	private void danTuo(int saleType, Hashtable<String, Integer> ht, String buff, String number, String winRed,
			String winBlue) throws Exception {

		String beitou = number.substring(0, 3); // 解析倍投
		int redCountDan = Integer.parseInt(number.substring(3, 5)); // 解析胆号数
		String numRedDan = number.substring(5, redCountDan * 2 + 5); // 解析胆号
		int redCountTuo = Integer.parseInt(number.substring(redCountDan * 2 + 5, redCountDan * 2 + 7)); // 解析拖号数
		String numRedTuo = number.substring(redCountDan * 2 + 7, redCountDan * 2 + 7 + redCountTuo * 2); // 解析拖号

		// num_win1 and num_win2 count red matches in the first and second group. num_win3 and
		// num_win4 count blue matches in the same two groups.
		int num_win1 = 0; // 胆
		int num_win2 = 0; // 拖

		int num_win3 = 0; // 胆
		int num_win4 = 0; // 拖

		// check if winner
		num_win1 = WinCodeCheck(number.substring(3, 5) + numRedDan, winRed); // 算胆中红奖个数
		num_win2 = WinCodeCheck(number.substring(redCountDan * 2 + 5, redCountDan * 2 + 7) + numRedTuo, winRed); // 算拖中红奖个数
		num_win3 = WinCodeCheck(number.substring(3, 5) + numRedDan, winBlue);
		num_win4 = WinCodeCheck(number.substring(redCountDan * 2 + 5, redCountDan * 2 + 7) + numRedTuo, winBlue);

		// Worked case with multiple 1. The first group has 2 codes, both red (num_win1 2, num_win3
		// 0). The second group has 6 codes, 5 red and 1 blue (num_win2 5, num_win4 1). Writing
		// C(a,b) for choosing b from a, tier 1 is C(2,2)*C(5,5)=1. Tier 2 adds
		// C(2,1)*C(5,5)*C(0,1)=0 and C(2,2)*C(5,4)*C(1,1)=5, giving 5.
		int multiple = Integer.parseInt(beitou);

		// In the formulas below, Combination(1, 1 - num_win3) is 1 when num_win3 is 0 and 0 when
		// it is 1, so tiers 3, 5 and 7 count only while no first-group code matches blue.
		long num_ticket_1 = 0;
		long num_ticket_2 = 0;
		long num_ticket_3 = 0;
		long num_ticket_4 = 0;
		long num_ticket_5 = 0;
		long num_ticket_6 = 0;
		long num_ticket_7 = 0;
		long num_ticket_8 = 0;
		long num_ticket_9 = 0;
		long num_ticket_10 = 0;

		// 一等奖
		num_ticket_1 += multiple * Combination(redCountDan, num_win1) * Combination(7 - redCountDan, num_win2);

		// 二等奖
		num_ticket_2 += multiple * (Combination(redCountDan - 1, num_win1) * Combination(7 - redCountDan, num_win2)
				* Combination(1, num_win3) + Combination(redCountDan, num_win1)
				* Combination(6 - redCountDan, num_win2) * Combination(1, num_win4));

		// 三等奖
		num_ticket_3 += multiple * Combination(1, 1 - num_win3)
				* Combination(num_win1 + 1 - redCountDan, redCountTuo - num_win2 - num_win4)
				* Combination(6 - num_win1, num_win2);

		// 四等奖
		num_ticket_4 += multiple
				* (Combination(1, num_win3) * Combination(5 - num_win1, num_win2)
						* Combination(num_win1 + 2 - redCountDan, redCountTuo - num_win2)
						+ Combination(1, num_win4) * Combination(5 - num_win1, num_win2)
								* Combination(num_win1 + 1 - redCountDan, redCountTuo - num_win2 - num_win4));

		// 五等奖
		num_ticket_5 += multiple * Combination(1, 1 - num_win3) * Combination(5 - num_win1, num_win2)
				* Combination(num_win1 + 2 - redCountDan, redCountTuo - num_win2 - num_win4);

		// 六等奖
		num_ticket_6 += multiple
				* (Combination(1, num_win3) * Combination(4 - num_win1, num_win2)
						* Combination(num_win1 + 3 - redCountDan, redCountTuo - num_win2)
						+ Combination(1, num_win4) * Combination(4 - num_win1, num_win2)
								* Combination(num_win1 + 2 - redCountDan, redCountTuo - num_win2 - num_win4));

		// 七等奖
		num_ticket_7 += multiple * Combination(1, 1 - num_win3) * Combination(4 - num_win1, num_win2)
				* Combination(num_win1 + 3 - redCountDan, redCountTuo - num_win2 - num_win4);

		putHT(ht, "一等奖", num_ticket_1);
		putHT(ht, "二等奖", num_ticket_2);
		putHT(ht, "三等奖", num_ticket_3);
		putHT(ht, "四等奖", num_ticket_4);
		putHT(ht, "五等奖", num_ticket_5);
		putHT(ht, "六等奖", num_ticket_6);
		putHT(ht, "七等奖", num_ticket_7);
		putHT(ht, "八等奖", num_ticket_8);
		putHT(ht, "九等奖", num_ticket_9);
		putHT(ht, "十等奖", num_ticket_10);

		String add = "";
		if (saleType == 1) {
			add = "_有效销售中奖 ";
		} else if (saleType == 2) {
			add = "_注销票中奖 ";
		} else {
			add = "_未完成票";
		}

		if (num_ticket_1 != 0) {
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
			if (num_ticket_1 != 0) {
				str1 = "01";
			}
			if (num_ticket_2 != 0) {
				str2 = "02";
			}
			if (num_ticket_3 != 0) {
				str3 = "03";
			}
			if (num_ticket_4 != 0) {
				str4 = "04";
			}
			if (num_ticket_5 != 0) {
				str5 = "05";
			}
			if (num_ticket_6 != 0) {
				str6 = "06";
			}
			if (num_ticket_7 != 0) {
				str7 = "07";
			}
			str = (str1 + str2 + str3 + str4 + str5 + str6 + str7 + str8 + str9 + str10);

			String s = (buff + " 统计: " + "一等奖 : " + num_ticket_1 + " 二等奖 : " + num_ticket_2 + " 三等奖 : " + num_ticket_3
					+ " 四等奖 : " + num_ticket_4 + " 五等奖 : " + num_ticket_5 + " 六等奖 : " + num_ticket_6 + " 七等奖 : " + num_ticket_7
					+ " 八等奖 : " + num_ticket_8 + " 九等奖 : " + num_ticket_9 + " 十等奖 : " + num_ticket_10);
		}

	}

	/**
	 * Both arguments start with a two-digit count followed by that many two-character codes.
	 * Returns how many of the sale codes appear among the winning codes: sale 03010203 against win
	 * 0402030405 gives 2, for codes 02 and 03. A sale code listed twice counts twice. A winning
	 * code listed twice still matches a sale code only once, because of the break. Characters
	 * beyond either count are ignored.
	 */
	public int WinCodeCheck(String Sale_Detail, String Win_Detail) { // 计算中的奖个数

		int count_win = 0;
		// A non-digit count throws NumberFormatException. A string shorter than its count implies
		// throws StringIndexOutOfBoundsException in the loops below.
		int num_sale = Integer.parseInt(Sale_Detail.substring(0, 2));
		int num_win = Integer.parseInt(Win_Detail.substring(0, 2));

		// Removing the counts puts code i at characters 2i to 2i+2.
		Sale_Detail = Sale_Detail.substring(2);
		Win_Detail = Win_Detail.substring(2);

		for (int i = 0; i < num_sale; i++) {
			String single = Sale_Detail.substring(i * 2, (i + 1) * 2);
			for (int j = 0; j < num_win; j++) {
				String s = Win_Detail.substring(j * 2, (j + 1) * 2);
				if (single.equals(s)) {
					count_win++;
					break;
				}
			}
		}

		return count_win;

	}

	/**
	 * Scores one seven-code bet. It counts red and blue matches, adds beitou to the matching tier
	 * in ht and returns that tier number. When no tier applies, for example with three red
	 * matches, it returns 0 and leaves ht unchanged. The conditions exclude each other, so at most
	 * one key is updated. Seven red matches give tier 1 whatever the blue count.
	 */
	public int winner(Hashtable<String, Integer> ht, String buff, int beitou, String numRed, String winRed, String winBlue) {
		int result = 0;

		// The fixed 07 prefix makes WinCodeCheck read all seven codes of numRed. Red and blue are
		// checked against the same seven codes.
		long red = this.WinCodeCheck("07" + numRed, winRed);
		long blue = this.WinCodeCheck("07" + numRed, winBlue);

		if (red == 7) {// 一等奖
			int i = ht.get("一等奖").intValue();
			i += 1 * beitou;
			ht.put("一等奖", i);
			result = 1;
		}

		if (red == 6 && blue == 1) {// 二等奖
			int i = ht.get("二等奖").intValue();
			i += 1 * beitou;
			ht.put("二等奖", i);
			result = 2;
		}

		if (red == 6 && blue == 0) {// 三等奖
			int i = ht.get("三等奖").intValue();
			i += 1 * beitou;
			ht.put("三等奖", i);
			result = 3;
		}

		if (red == 5 && blue == 1) {// 四等奖
			int i = ht.get("四等奖").intValue();
			i += 1 * beitou;
			ht.put("四等奖", i);
			result = 4;

		}

		if (red == 5 && blue == 0) {// 五等奖
			int i = ht.get("五等奖").intValue();
			i += 1 * beitou;
			ht.put("五等奖", i);
			result = 5;
		}
		if (red == 4 && blue == 1) { // 六等奖
			int i = ht.get("六等奖").intValue();
			i += 1 * beitou;
			ht.put("六等奖", i);
			result = 6;
		}
		if (red == 4 && blue == 0) {// 七等奖
			int i = ht.get("七等奖").intValue();
			i += 1 * beitou;
			ht.put("七等奖", i);
			result = 7;
		}

		return result;
	}

	/**
	 * Formats the tiers in order as 1:n,2:n,...,10:n with no trailing comma. A missing key prints
	 * as null through string concatenation.
	 */
	public String generateResult(Hashtable<String, Integer> hashtable) {
		StringBuilder sb = new StringBuilder();
		sb.append("1:" + hashtable.get("一等奖") + ",");
		sb.append("2:" + hashtable.get("二等奖") + ",");
		sb.append("3:" + hashtable.get("三等奖") + ",");
		sb.append("4:" + hashtable.get("四等奖") + ",");
		sb.append("5:" + hashtable.get("五等奖") + ",");
		sb.append("6:" + hashtable.get("六等奖") + ",");
		sb.append("7:" + hashtable.get("七等奖") + ",");
		sb.append("8:" + hashtable.get("八等奖") + ",");
		sb.append("9:" + hashtable.get("九等奖") + ",");
		sb.append("10:" + hashtable.get("十等奖") + "");
		return sb.toString();

	}

	/**
	 * Runs FileRead on one local archive with fixed winning code lists and prints the ten tier
	 * counts from ht. All three tables are first seeded with zero for every key, as putHT and
	 * winner require.
	 */
	public static void main(String[] args) {

		Hashtable<String, Integer> ht = new Hashtable<String, Integer>();
		ht.put("一等奖", 0);
		ht.put("二等奖", 0);
		ht.put("三等奖", 0);
		ht.put("四等奖", 0);
		ht.put("五等奖", 0);
		ht.put("六等奖", 0);
		ht.put("七等奖", 0);
		ht.put("八等奖", 0);
		ht.put("九等奖", 0);
		ht.put("十等奖", 0);

		Hashtable<String, Integer> ht2 = new Hashtable<String, Integer>();
		ht2.put("一等奖", 0);
		ht2.put("二等奖", 0);
		ht2.put("三等奖", 0);
		ht2.put("四等奖", 0);
		ht2.put("五等奖", 0);
		ht2.put("六等奖", 0);
		ht2.put("七等奖", 0);
		ht2.put("八等奖", 0);
		ht2.put("九等奖", 0);
		ht2.put("十等奖", 0);

		Hashtable<String, Integer> ht3 = new Hashtable<String, Integer>();
		ht3.put("一等奖", 0);
		ht3.put("二等奖", 0);
		ht3.put("三等奖", 0);
		ht3.put("四等奖", 0);
		ht3.put("五等奖", 0);
		ht3.put("六等奖", 0);
		ht3.put("七等奖", 0);
		ht3.put("八等奖", 0);
		ht3.put("九等奖", 0);
		ht3.put("十等奖", 0);
		DT10003winserverRealTime dt10003winserver = new DT10003winserverRealTime();

		// On failure the exception is printed, and the counts gathered up to that point are still
		// printed below.
		try {
			dt10003winserver.FileRead(ht, ht2, ht3, "/home/demo/测试数据/10003_2017045/12_10003_2017045_SALE.DAT.ZIP",
					"0702081112192329", "0105");
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(ht.get("一等奖") + "," + ht.get("二等奖") + "," + ht.get("三等奖") + "," + ht.get("四等奖") + ","
				+ ht.get("五等奖") + "," + ht.get("六等奖") + "," + ht.get("七等奖") + "," + ht.get("八等奖") + "," + ht.get("九等奖")
				+ "," + ht.get("十等奖"));
	}

	/**
	 * Computes tier counts from sale, revoke and restore records that are already loaded. Sales
	 * with status 2 are added straight into ht3; all other sales go into a local sale table. For
	 * each revoke or restore record, the sale is looked up by province, game, draw number and
	 * ticket id, and its bets are tallied into that record's own table. ht then receives sale
	 * minus revoke plus restore per tier, and ht2 revoke minus restore. ht3 is added to, not
	 * reset, so its earlier values carry over.
	 */
	public void cassandraRead(Hashtable<String, Integer> ht, Hashtable<String, Integer> ht2,
			Hashtable<String, Integer> ht3, List<CassandraSaleDetails> cassandraSaleDetailses,
			List<CassandraRevokeDetails> cassandraRevokeDetailses,
			List<CassandraRestoreDetails> cassandraRestoreDetailses, String winRedCode, String winBlueCode)
			throws Exception {
		// Without a sale list, ht, ht2 and ht3 are left untouched even if revoke or restore lists
		// are given.
		if (cassandraSaleDetailses == null) {
			return;
		}
		// Local tables are needed because ht and ht2 are derived from all three tallies after the
		// loops. All ten keys start at zero for putHT and winner.
		Hashtable<String, Integer> htsale = new Hashtable<String, Integer>();
		htsale.put("一等奖", 0);
		htsale.put("二等奖", 0);
		htsale.put("三等奖", 0);
		htsale.put("四等奖", 0);
		htsale.put("五等奖", 0);
		htsale.put("六等奖", 0);
		htsale.put("七等奖", 0);
		htsale.put("八等奖", 0);
		htsale.put("九等奖", 0);
		htsale.put("十等奖", 0);
		Hashtable<String, Integer> htrevoke = new Hashtable<String, Integer>();
		;
		htrevoke.put("一等奖", 0);
		htrevoke.put("二等奖", 0);
		htrevoke.put("三等奖", 0);
		htrevoke.put("四等奖", 0);
		htrevoke.put("五等奖", 0);
		htrevoke.put("六等奖", 0);
		htrevoke.put("七等奖", 0);
		htrevoke.put("八等奖", 0);
		htrevoke.put("九等奖", 0);
		htrevoke.put("十等奖", 0);

		Hashtable<String, Integer> htrestore = new Hashtable<String, Integer>();

		htrestore.put("一等奖", 0);
		htrestore.put("二等奖", 0);
		htrestore.put("三等奖", 0);
		htrestore.put("四等奖", 0);
		htrestore.put("五等奖", 0);
		htrestore.put("六等奖", 0);
		htrestore.put("七等奖", 0);
		htrestore.put("八等奖", 0);
		htrestore.put("九等奖", 0);
		htrestore.put("十等奖", 0);

		// 首先计算销售票
		for (CassandraSaleDetails cassandraSaleDetails : cassandraSaleDetailses) {
			String selectionDetail = cassandraSaleDetails.getSelectiondetail();
			String status = cassandraSaleDetails.getStatus();

			if (StringUtils.isNotEmpty(selectionDetail)) {
				selectionDetail = selectionDetail.trim();
			} else {
				continue;
			}
			// A string made only of # characters splits into an empty array and is skipped.
			// Consecutive # characters give empty parts, which fail the pattern below.
			String[] numbers = selectionDetail.split("#");
			if (numbers.length < 1) {
				continue;
			}
			// 一条记录可能包含多个以#分隔的投注号码, 需要逐个解析
			for (String number : numbers) {
				// 01 单式
				// 02 复式
				// 03 胆拖
				String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
				// Each part must look like 00|0x|multiple|codes, with x from 1 to 3 and a multiple
				// of three or four digits, for example 00|01|002|01020304050607.
				if (number.matches(regexp)) {
					String[] tokens = number.split("\\|");
					// An empty code group such as 00|01|002| passes the pattern but splits into
					// only three tokens, because split drops trailing empty strings, so it is
					// skipped here.
					if (tokens.length != 4) {
						continue;
					}
					String wanfa = tokens[1];
					String beitou = tokens[2];
					String tmpNumber = tokens[3];
					if (beitou.length() == 3 || beitou.length() == 4) {

					} else {
						continue;
					}
					// 玩法和投注个数都合法
					if (beitou.length() == 4) {
						// gameSingle, gameDouble and danTuo read exactly three digits of multiple,
						// so a four-digit value loses its first character: 0005 becomes 005.
						beitou = beitou.substring(1, beitou.length());
					}
					// The result matches the layout those methods expect, for example 002 followed
					// by 01020304050607 for one plain bet. Every call here passes saleType 1 and
					// an empty buff.
					String numberParameter = beitou + tmpNumber;
					if (wanfa.equals("01")) {
						// Status 2 sends the bet to ht3 instead of the sale tally, so it is left
						// out of the sale minus revoke plus restore sum.
						if (StringUtils.isNotEmpty(status) && status.equals("2")) {
							this.gameSingle(1, ht3, "", numberParameter, winRedCode, winBlueCode);
						} else {
							this.gameSingle(1, htsale, "", numberParameter, winRedCode, winBlueCode);
						}
					} else if (wanfa.equals("02")) {
						if (StringUtils.isNotEmpty(status) && status.equals("2")) {
							this.gameDouble(1, ht3, "", numberParameter, winRedCode, winBlueCode);
						} else {
							this.gameDouble(1, htsale, "", numberParameter, winRedCode, winBlueCode);
						}
					} else if (wanfa.equals("03")) {
						if (StringUtils.isNotEmpty(status) && status.equals("2")) {
							this.danTuo(1, ht3, "", numberParameter, winRedCode, winBlueCode);
						} else {
							this.danTuo(1, htsale, "", numberParameter, winRedCode, winBlueCode);
						}
					}
				}
			}
		}

		// Only the key fields of each revoke record are read. The bets come from the sale record
		// found with them and go into htrevoke whatever that sale's status is.
		if (cassandraRevokeDetailses != null) {
			for (CassandraRevokeDetails cassandraRevokeDetails : cassandraRevokeDetailses) {
				String gameCode = cassandraRevokeDetails.getGameid();
				String provinceId = cassandraRevokeDetails.getProvinceid();
				String periodNumber = cassandraRevokeDetails.getSaledrawnumber();
				String ticketId = cassandraRevokeDetails.getTicketid();
				SaleDetailsCassandra saleDetailsCassandra = new SaleDetailsCassandra();
				// One lookup per record through a new SaleDetailsCassandra. A record with no
				// matching sale is skipped.
				CassandraSaleDetails cassandraSaleDetails = saleDetailsCassandra.select(provinceId, gameCode,
						periodNumber, ticketId);
				if (cassandraSaleDetails == null) {
					continue;
				}
				String selectionDetail = cassandraSaleDetails.getSelectiondetail();
				if (StringUtils.isNotEmpty(selectionDetail)) {
					selectionDetail = selectionDetail.trim();
				} else {
					continue;
				}
				String[] numbers = selectionDetail.split("#");
				if (numbers.length < 1) {
					continue;
				}
				// 一条记录可能包含多个以#分隔的投注号码, 需要逐个解析
				for (String number : numbers) {
					// 01 单式
					// 02 复式
					// 03 胆拖
					String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
					if (number.matches(regexp)) {
						String[] tokens = number.split("\\|");
						if (tokens.length != 4) {
							continue;
						}
						String wanfa = tokens[1];
						String beitou = tokens[2];
						String tmpNumber = tokens[3];
						if (beitou.length() == 3 || beitou.length() == 4) {

						} else {
							continue;
						}
						// 玩法和投注个数都合法
						if (beitou.length() == 4) {
							beitou = beitou.substring(1, beitou.length());
						}
						String numberParameter = beitou + tmpNumber;
						if (wanfa.equals("01")) {
							this.gameSingle(1, htrevoke, "", numberParameter, winRedCode, winBlueCode);
						} else if (wanfa.equals("02")) {
							this.gameDouble(1, htrevoke, "", numberParameter, winRedCode, winBlueCode);
						} else if (wanfa.equals("03")) {
							this.danTuo(1, htrevoke, "", numberParameter, winRedCode, winBlueCode);
						}
					}
				}
			}
		}
		// Restore records are resolved through the sale lookup in the same way and tallied into
		// htrestore.
		if (cassandraRestoreDetailses != null) {
			for (CassandraRestoreDetails cassandraRestoreDetails : cassandraRestoreDetailses) {
				String gameCode = cassandraRestoreDetails.getGameid();
				String provinceId = cassandraRestoreDetails.getProvinceid();
				String periodNumber = cassandraRestoreDetails.getSaledrawnumber();
				String ticketId = cassandraRestoreDetails.getTicketid();
				SaleDetailsCassandra saleDetailsCassandra = new SaleDetailsCassandra();
				CassandraSaleDetails cassandraSaleDetails = saleDetailsCassandra.select(provinceId, gameCode,
						periodNumber, ticketId);
				if (cassandraSaleDetails == null) {
					continue;
				}
				String selectionDetail = cassandraSaleDetails.getSelectiondetail();
				if (StringUtils.isNotEmpty(selectionDetail)) {
					selectionDetail = selectionDetail.trim();
				} else {
					continue;
				}
				String[] numbers = selectionDetail.split("#");
				if (numbers.length < 1) {
					continue;
				}
				// 一条记录可能包含多个以#分隔的投注号码, 需要逐个解析
				for (String number : numbers) {
					// 01 单式
					// 02 复式
					// 03 胆拖
					String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
					if (number.matches(regexp)) {
						String[] tokens = number.split("\\|");
						if (tokens.length != 4) {
							continue;
						}
						String wanfa = tokens[1];
						String beitou = tokens[2];
						String tmpNumber = tokens[3];
						if (beitou.length() == 3 || beitou.length() == 4) {

						} else {
							continue;
						}
						// 玩法和投注个数都合法
						if (beitou.length() == 4) {
							beitou = beitou.substring(1, beitou.length());
						}
						String numberParameter = beitou + tmpNumber;
						if (wanfa.equals("01")) {
							this.gameSingle(1, htrestore, "", numberParameter, winRedCode, winBlueCode);
						} else if (wanfa.equals("02")) {
							this.gameDouble(1, htrestore, "", numberParameter, winRedCode, winBlueCode);
						} else if (wanfa.equals("03")) {
							this.danTuo(1, htrestore, "", numberParameter, winRedCode, winBlueCode);
						}
					}
				}
			}
		}
		// 中奖注数 = 销售 - 注销 + 恢复
		ht.put("一等奖",
				htsale.get("一等奖").intValue() - htrevoke.get("一等奖").intValue() + htrestore.get("一等奖").intValue());
		ht.put("二等奖",
				htsale.get("二等奖").intValue() - htrevoke.get("二等奖").intValue() + htrestore.get("二等奖").intValue());
		ht.put("三等奖",
				htsale.get("三等奖").intValue() - htrevoke.get("三等奖").intValue() + htrestore.get("三等奖").intValue());
		ht.put("四等奖",
				htsale.get("四等奖").intValue() - htrevoke.get("四等奖").intValue() + htrestore.get("四等奖").intValue());
		ht.put("五等奖",
				htsale.get("五等奖").intValue() - htrevoke.get("五等奖").intValue() + htrestore.get("五等奖").intValue());
		ht.put("六等奖",
				htsale.get("六等奖").intValue() - htrevoke.get("六等奖").intValue() + htrestore.get("六等奖").intValue());
		ht.put("七等奖",
				htsale.get("七等奖").intValue() - htrevoke.get("七等奖").intValue() + htrestore.get("七等奖").intValue());
		ht.put("八等奖",
				htsale.get("八等奖").intValue() - htrevoke.get("八等奖").intValue() + htrestore.get("八等奖").intValue());
		ht.put("九等奖",
				htsale.get("九等奖").intValue() - htrevoke.get("九等奖").intValue() + htrestore.get("九等奖").intValue());
		ht.put("十等奖",
				htsale.get("十等奖").intValue() - htrevoke.get("十等奖").intValue() + htrestore.get("十等奖").intValue());
		// ht2 gets revoke minus restore per tier. With sale 10, revoke 3 and restore 1 for a tier,
		// ht holds 8 and ht2 holds 2. Both tables are overwritten with put, not added to.
		ht2.put("一等奖", htrevoke.get("一等奖").intValue() - htrestore.get("一等奖").intValue());
		ht2.put("二等奖", htrevoke.get("二等奖").intValue() - htrestore.get("二等奖").intValue());
		ht2.put("三等奖", htrevoke.get("三等奖").intValue() - htrestore.get("三等奖").intValue());
		ht2.put("四等奖", htrevoke.get("四等奖").intValue() - htrestore.get("四等奖").intValue());
		ht2.put("五等奖", htrevoke.get("五等奖").intValue() - htrestore.get("五等奖").intValue());
		ht2.put("六等奖", htrevoke.get("六等奖").intValue() - htrestore.get("六等奖").intValue());
		ht2.put("七等奖", htrevoke.get("七等奖").intValue() - htrestore.get("七等奖").intValue());
		ht2.put("八等奖", htrevoke.get("八等奖").intValue() - htrestore.get("八等奖").intValue());
		ht2.put("九等奖", htrevoke.get("九等奖").intValue() - htrestore.get("九等奖").intValue());
		ht2.put("十等奖", htrevoke.get("十等奖").intValue() - htrestore.get("十等奖").intValue());

	}

	/**
	 * Performs the same computation as the list-based overload, but queries the records from
	 * sale_details, revoke_details and restore_details for one province, game and draw number.
	 * Each skipped record or bet is logged at debug level. Status 2 sales again go straight into
	 * ht3, which is added to rather than reset, and ht and ht2 are overwritten at the end.
	 */
	public void cassandraRead(Hashtable<String, Integer> ht, Hashtable<String, Integer> ht2,
			Hashtable<String, Integer> ht3, String provinceId, String gameCode, String periodNum, String winRedCode,
			String winBlueCode) throws Exception {
		SaleDetailsCassandra saleDetailsCassandra = new SaleDetailsCassandra();
		RevokeDetailsCassandra revokeDetailsCassandra = new RevokeDetailsCassandra();
		RestoreDetailsCassandra restoreDetailsCassandra = new RestoreDetailsCassandra();
		Hashtable<String, Integer> htsale = new Hashtable<String, Integer>();
		htsale.put("一等奖", 0);
		htsale.put("二等奖", 0);
		htsale.put("三等奖", 0);
		htsale.put("四等奖", 0);
		htsale.put("五等奖", 0);
		htsale.put("六等奖", 0);
		htsale.put("七等奖", 0);
		htsale.put("八等奖", 0);
		htsale.put("九等奖", 0);
		htsale.put("十等奖", 0);
		Hashtable<String, Integer> htrevoke = new Hashtable<String, Integer>();
		;
		htrevoke.put("一等奖", 0);
		htrevoke.put("二等奖", 0);
		htrevoke.put("三等奖", 0);
		htrevoke.put("四等奖", 0);
		htrevoke.put("五等奖", 0);
		htrevoke.put("六等奖", 0);
		htrevoke.put("七等奖", 0);
		htrevoke.put("八等奖", 0);
		htrevoke.put("九等奖", 0);
		htrevoke.put("十等奖", 0);

		Hashtable<String, Integer> htrestore = new Hashtable<String, Integer>();

		htrestore.put("一等奖", 0);
		htrestore.put("二等奖", 0);
		htrestore.put("三等奖", 0);
		htrestore.put("四等奖", 0);
		htrestore.put("五等奖", 0);
		htrestore.put("六等奖", 0);
		htrestore.put("七等奖", 0);
		htrestore.put("八等奖", 0);
		htrestore.put("九等奖", 0);
		htrestore.put("十等奖", 0);
		// The session from CassandraUtils.getInstance() is reused for all three queries below.
		Session session = CassandraUtils.getInstance().getSession();
		ResultSet resultSet = null;
		// Values are bound to the ? placeholders in order, so the arguments must stay in the order
		// provinceId, gameCode, periodNum.
		resultSet = session.execute("select * from sale_details where provinceid=? and gameid=? and saledrawnumber=?",
				provinceId, gameCode, periodNum);

		for (Row row : resultSet) {
			String status = row.getString("status");
			String selectionDetail = row.getString("selectiondetail");
			if (StringUtils.isNotEmpty(selectionDetail)) {
				selectionDetail = selectionDetail.trim();
			} else {
				logger.debug(gameCode + " " + provinceId + " " + periodNum + "注码细节描述内容为空." + selectionDetail);
				// 记录日志问题 注码细节描述内容为空。
				continue;
			}
			String[] numbers = selectionDetail.split("#");
			if (numbers.length < 1) {
				logger.debug(gameCode + " " + provinceId + " " + periodNum + "注码细节描述内容为空." + selectionDetail);
				// 记录日志问题 注码格式内容为空。
				continue;
			}
			// 一条记录可能包含多个以#分隔的投注号码, 需要逐个解析
			for (String number : numbers) {
				// 01 单式
				// 02 复式
				// 03 胆拖
				String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
				// A part that fails the pattern is logged and skipped, but the other bets of the
				// same record are still processed.
				if (number.matches(regexp)) {
					String[] tokens = number.split("\\|");
					if (tokens.length != 4) {
						logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
						// 记录日志问题 线上数据格式不正确。
						continue;
					}
					String wanfa = tokens[1];
					String beitou = tokens[2];
					String tmpNumber = tokens[3];
					if (beitou.length() == 3 || beitou.length() == 4) {

					} else {
						logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
						// 投注个数一定是3-4位。
						continue;
					}
					// 玩法和投注个数都合法
					if (beitou.length() == 4) {
						beitou = beitou.substring(1, beitou.length());
					}
					String numberParameter = beitou + tmpNumber;
					if (wanfa.equals("01")) {
						if (StringUtils.isNotEmpty(status) && status.equals("2")) {
							this.gameSingle(1, ht3, "", numberParameter, winRedCode, winBlueCode);
						} else {
							this.gameSingle(1, htsale, "", numberParameter, winRedCode, winBlueCode);
						}
					} else if (wanfa.equals("02")) {
						if (StringUtils.isNotEmpty(status) && status.equals("2")) {
							this.gameDouble(1, ht3, "", numberParameter, winRedCode, winBlueCode);
						} else {
							this.gameDouble(1, htsale, "", numberParameter, winRedCode, winBlueCode);
						}
					} else if (wanfa.equals("03")) {
						if (StringUtils.isNotEmpty(status) && status.equals("2")) {
							this.danTuo(1, ht3, "", numberParameter, winRedCode, winBlueCode);
						} else {
							this.danTuo(1, htsale, "", numberParameter, winRedCode, winBlueCode);
						}
					} else {
						logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码玩法不存在." + selectionDetail);
						// 记录日志问题 投注号码玩法不存在
						continue;
					}
				} else {
					logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
					// 记录日志问题 投注号码格式不正确
					continue;
				}
			}
		}
		// 查询注销表
		resultSet = null;
		// Only the ticket id of each revoke row is used. The bets come from the sale record
		// fetched for it and are tallied into htrevoke whatever that sale's status is.
		resultSet = session.execute("select * from revoke_details where provinceid=? and gameid=? and saledrawnumber=?",
				provinceId, gameCode, periodNum);
		// 获取注销表里面的所有出票号 然后在销售表中计算出来
		for (Row row : resultSet) {
			String ticketId = row.getString("ticketid");
			// Each revoke row costs one extra lookup. A row with no matching sale is logged and
			// skipped.
			CassandraSaleDetails cassandraSaleDetails = saleDetailsCassandra.select(provinceId, gameCode, periodNum,
					ticketId);
			if (cassandraSaleDetails != null) {
			} else {
				logger.debug(gameCode + " " + provinceId + " " + periodNum + "这张注销票 并没有对应的销售票." + ticketId);
				// 记录日志问题 这张注销票 并没有对应的销售票
				continue;
			}
			String selectionDetail = cassandraSaleDetails.getSelectiondetail();
			if (StringUtils.isNotEmpty(selectionDetail)) {
				selectionDetail = selectionDetail.trim();
			} else {
				logger.debug(gameCode + " " + provinceId + " " + periodNum + "注码细节描述内容为空." + selectionDetail);
				// 记录日志问题 注码细节描述内容为空。
				continue;
			}
			String[] numbers = selectionDetail.split("#");
			if (numbers.length < 1) {
				logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
				// 记录日志问题 注码格式内容为空。
				continue;
			}
			// 一条记录可能包含多个以#分隔的投注号码, 需要逐个解析
			for (String number : numbers) {
				// 01 单式
				// 02 复式
				// 03 胆拖
				String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
				if (number.matches(regexp)) {
					String[] tokens = number.split("\\|");
					if (tokens.length != 4) {
						logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
						// 记录日志问题 线上数据格式不正确。
						continue;
					}
					String wanfa = tokens[1];
					String beitou = tokens[2];
					String tmpNumber = tokens[3];
					if (beitou.length() == 3 || beitou.length() == 4) {

					} else {
						logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
						// 投注个数一定是3-4位。
						continue;
					}
					// 玩法和投注个数都合法
					if (beitou.length() == 4) {
						beitou = beitou.substring(1, beitou.length());
					}
					String numberParameter = beitou + tmpNumber;
					if (wanfa.equals("01")) {

						this.gameSingle(1, htrevoke, "", numberParameter, winRedCode, winBlueCode);

					} else if (wanfa.equals("02")) {

						this.gameDouble(1, htrevoke, "", numberParameter, winRedCode, winBlueCode);

					} else if (wanfa.equals("03")) {

						this.danTuo(1, htrevoke, "", numberParameter, winRedCode, winBlueCode);

					} else {
						logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码玩法不存在." + selectionDetail);
						// 记录日志问题 投注号码玩法不存在
						continue;
					}
				} else {
					logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
					// 记录日志问题 投注号码格式不正确
					continue;
				}
			}
		}
		resultSet = null;
		// Restore rows are resolved through the sale lookup in the same way and tallied into
		// htrestore.
		resultSet = session.execute("select * from restore_details where provinceid=? and gameid=? and saledrawnumber=?",
				provinceId, gameCode, periodNum);
		// 获取恢复表里面的所有出票号 然后在销售表中计算出来
		for (Row row : resultSet) {
			String ticketId = row.getString("ticketid");
			CassandraSaleDetails cassandraSaleDetails = saleDetailsCassandra.select(provinceId, gameCode, periodNum,
					ticketId);
			if (cassandraSaleDetails != null) {
			} else {
				logger.debug(gameCode + " " + provinceId + " " + periodNum + "这张注销票 并没有对应的销售票." + ticketId);
				continue;
			}
			String selectionDetail = cassandraSaleDetails.getSelectiondetail();
			if (StringUtils.isNotEmpty(selectionDetail)) {
				selectionDetail = selectionDetail.trim();
			} else {
				logger.debug(gameCode + " " + provinceId + " " + periodNum + "注码细节描述内容为空." + selectionDetail);
				// 记录日志问题 注码细节描述内容为空。
				continue;
			}
			String[] numbers = selectionDetail.split("#");
			if (numbers.length < 1) {
				logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
				// 记录日志问题 注码格式内容为空。
				continue;
			}
			// 一条记录可能包含多个以#分隔的投注号码, 需要逐个解析
			for (String number : numbers) {
				// 01 单式
				// 02 复式
				// 03 胆拖
				String regexp = "00\\|0[123]\\|[0-9]{3,4}\\|[0-9]*";
				if (number.matches(regexp)) {
					String[] tokens = number.split("\\|");
					if (tokens.length != 4) {
						logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
						// 记录日志问题 线上数据格式不正确。
						continue;
					}
					String wanfa = tokens[1];
					String beitou = tokens[2];
					String tmpNumber = tokens[3];
					if (beitou.length() == 3 || beitou.length() == 4) {

					} else {
						logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
						// 投注个数一定是3-4位。
						continue;
					}
					// 玩法和投注个数都合法
					if (beitou.length() == 4) {
						beitou = beitou.substring(1, beitou.length());
					}
					String numberParameter = beitou + tmpNumber;
					if (wanfa.equals("01")) {

						this.gameSingle(1, htrestore, "", numberParameter, winRedCode, winBlueCode);

					} else if (wanfa.equals("02")) {

						this.gameDouble(1, htrestore, "", numberParameter, winRedCode, winBlueCode);

					} else if (wanfa.equals("03")) {

						this.danTuo(1, htrestore, "", numberParameter, winRedCode, winBlueCode);

					} else {
						logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码玩法不存在." + selectionDetail);
						// 记录日志问题 投注号码玩法不存在
						continue;
					}
				} else {
					logger.debug(gameCode + " " + provinceId + " " + periodNum + "投注号码格式不正确." + selectionDetail);
					// 记录日志问题 投注号码格式不正确
					continue;
				}
			}
		}
		// 中奖注数 = 销售 - 注销 + 恢复
		ht.put("一等奖",
				htsale.get("一等奖").intValue() - htrevoke.get("一等奖").intValue() + htrestore.get("一等奖").intValue());
		ht.put("二等奖",
				htsale.get("二等奖").intValue() - htrevoke.get("二等奖").intValue() + htrestore.get("二等奖").intValue());
		ht.put("三等奖",
				htsale.get("三等奖").intValue() - htrevoke.get("三等奖").intValue() + htrestore.get("三等奖").intValue());
		ht.put("四等奖",
				htsale.get("四等奖").intValue() - htrevoke.get("四等奖").intValue() + htrestore.get("四等奖").intValue());
		ht.put("五等奖",
				htsale.get("五等奖").intValue() - htrevoke.get("五等奖").intValue() + htrestore.get("五等奖").intValue());
		ht.put("六等奖",
				htsale.get("六等奖").intValue() - htrevoke.get("六等奖").intValue() + htrestore.get("六等奖").intValue());
		ht.put("七等奖",
				htsale.get("七等奖").intValue() - htrevoke.get("七等奖").intValue() + htrestore.get("七等奖").intValue());
		ht.put("八等奖",
				htsale.get("八等奖").intValue() - htrevoke.get("八等奖").intValue() + htrestore.get("八等奖").intValue());
		ht.put("九等奖",
				htsale.get("九等奖").intValue() - htrevoke.get("九等奖").intValue() + htrestore.get("九等奖").intValue());
		ht.put("十等奖",
				htsale.get("十等奖").intValue() - htrevoke.get("十等奖").intValue() + htrestore.get("十等奖").intValue());
		// ht2 holds revoke minus restore per tier, derived the same way as in the list-based
		// overload.
		ht2.put("一等奖", htrevoke.get("一等奖").intValue() - htrestore.get("一等奖").intValue());
		ht2.put("二等奖", htrevoke.get("二等奖").intValue() - htrestore.get("二等奖").intValue());
		ht2.put("三等奖", htrevoke.get("三等奖").intValue() - htrestore.get("三等奖").intValue());
		ht2.put("四等奖", htrevoke.get("四等奖").intValue() - htrestore.get("四等奖").intValue());
		ht2.put("五等奖", htrevoke.get("五等奖").intValue() - htrestore.get("五等奖").intValue());
		ht2.put("六等奖", htrevoke.get("六等奖").intValue() - htrestore.get("六等奖").intValue());
		ht2.put("七等奖", htrevoke.get("七等奖").intValue() - htrestore.get("七等奖").intValue());
		ht2.put("八等奖", htrevoke.get("八等奖").intValue() - htrestore.get("八等奖").intValue());
		ht2.put("九等奖", htrevoke.get("九等奖").intValue() - htrestore.get("九等奖").intValue());
		ht2.put("十等奖", htrevoke.get("十等奖").intValue() - htrestore.get("十等奖").intValue());

	}
}
