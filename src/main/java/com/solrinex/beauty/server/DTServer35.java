/*
 * Computes prize-tier winnings for lottery ticket records read from zipped fixed-width text files.
 * FileRead streams each line of every zip entry to buffRead, which routes it by a status column to
 * cata with one of three caller-supplied tables. cata picks single, compound or dan-tuo handling
 * by a play-type column, and those paths count hits against the winning red and blue codes with
 * WinCodeCheck and add multiple-weighted tier totals into the table. Tables must be seeded with
 * the tier keys before reading, and generateResult later renders ten tiers as a comma-separated
 * summary.
 */
package com.solrinex.beauty.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DTServer35 {

	public int saleCount = 0;
	public int movCount = 0;
	/**
	 * Two-character switch read only by gameDouble and danTuo: "11" or "10" enables tier 7, "11"
	 * or "01" enables tier 8, and any other value, including null, leaves both at zero.
	 */
	private String promotionCode;

	public DTServer35(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	/**
	 * Reads each tier key in order and joins them as index:count pairs, e.g. 1:3,2:0,...,10:0 with
	 * no trailing comma; a key absent from the table appears as the text null, since string
	 * concatenation renders a null Integer that way.
	 */
	public String generateResult(Hashtable<String, Integer> hashtable) {
		StringBuilder sb = new StringBuilder();
		sb.append("1:"+hashtable.get("一等奖")+",");
		sb.append("2:"+hashtable.get("二等奖")+",");
		sb.append("3:"+hashtable.get("三等奖")+",");
		sb.append("4:"+hashtable.get("四等奖")+",");
		sb.append("5:"+hashtable.get("五等奖")+",");
		sb.append("6:"+hashtable.get("六等奖")+",");
		sb.append("7:"+hashtable.get("七等奖")+",");
		sb.append("8:"+hashtable.get("八等奖")+",");
		sb.append("9:"+hashtable.get("九等奖")+",");
		sb.append("10:"+hashtable.get("十等奖")+"");
		return sb.toString();
	}

	//组合运算
	public long Combination(int n, int m) {
		// Returns the number of ways to choose n items from m, C(m, n), note the argument order:
		// Combination(2, 5) builds s = 5*4 = 20 and q = 1*2 = 2, giving 10. Choosing more than are
		// available, or a negative count, yields 0, which lets the tier formulas drop impossible
		// cases.
		long s = 1, q = 1;
		if(n > m || n < 0)
			return 0;
		// Only reached with n also 0, since n > m has already returned.
		if( m == 0)
			return 1;

		for (int i = 0; i < n; i++) {
			s = (m - i) * s;
			q = (i + 1) * q;
		}
		// The division is exact because the result is a binomial coefficient, but s grows as
		// m!/(m-n)! before dividing.
		return s / q;
	}

	/**
	 * Opens readFileName as a zip archive and feeds every line of each entry to buffRead;
	 * winCodeRed and winCodeBlue must use the count-then-codes format WinCodeCheck expects.
	 */
	public void FileRead(Hashtable<String, Integer> ht, Hashtable<String, Integer> ht2, Hashtable<String, Integer> ht3,
			String readFileName, String winCodeRed, String winCodeBlue) throws Exception {
		Path sourcePath = Paths.get(readFileName);
		ZipInputStream zis = null;
		ZipEntry zipEntry = null;
		BufferedReader br = null;
		try {
			zis = new ZipInputStream(Files.newInputStream(sourcePath));

			while ((zipEntry = zis.getNextEntry()) != null) {

				// A new reader per entry wraps the shared zip stream; it is left open because
				// closing it would also close zis and end iteration over later entries.
				br = new BufferedReader(new InputStreamReader(zis));
				// 直接从缓冲区中读取一行数据
				String buf = null;
				// 直到文件读完
				while ((buf = br.readLine()) != null) {
					// An empty line ends reading of the current entry even if more lines follow in
					// it.
					if (buf.equals("")) {
						break;
					}
					buffRead(ht, ht2, ht3, buf, winCodeRed, winCodeBlue);
				}

			}
		} catch (Exception e) {
			// Printed then rethrown, so the finally block still closes the stream before the
			// caller sees the error.
			e.printStackTrace();
			throw e;
		} finally {
			// 关闭流
			try {
				if (zis != null) {
					zis.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Routes one record by its status character at column 86: 1 goes to ht, 4 to ht3, and 2 or 3
	 * to ht2, each via cata with a matching saleType; other statuses add nothing. Lines shorter
	 * than 147 characters throw StringIndexOutOfBoundsException, which is printed and rethrown.
	 */
	public void buffRead(Hashtable<String, Integer> ht, Hashtable<String, Integer> ht2, Hashtable<String, Integer> ht3,
			String buff, String winRed, String winBlue) throws Exception {
		try {
			String off = buff.substring(86, 87);
			String str = buff.substring(134, 147).replaceAll(" ", "");
			int h = str.indexOf(".");
			if (h != -1) {
				str = str.substring(0, str.indexOf("."));
			}
			if (off.equals("1")) {
				cata(1, ht, buff, winRed, winBlue);
			}
			if (off.equals("4")) {
				// 计算无效未完成票
				cata(4, ht3, buff, winRed, winBlue);
			}
			if (off.equals("2") || off.equals("3")) {
				cata(2, ht2, buff, winRed, winBlue);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Reads the play type at column 130 and the bet count at column 128, then slices the bet area
	 * from column 148: single bets take 21 characters each, while compound and dan-tuo bets take
	 * the fixed span 148 to 284.
	 */
	public void cata(int saleType, Hashtable<String, Integer> ht, String buff, String winRed, String winBlue) throws Exception {

		String type = DTUtil.stringSplitBySpace(buff.substring(130, 131)); // 玩法
		int dancount = Integer.parseInt(DTUtil.stringSplitBySpace(buff.substring(128, 129))); // 注数
		// A zero count stands for ten single bets, so the slice below becomes 210 characters.
		if (dancount == 0) {
			dancount = 10; // 单式投注 10条
		}

		// 单式玩法
		if (type.equals("1")) {
			String number = DTUtil.stringSplitBySpace(buff.substring(148, 148 + dancount * 21)); // 投注号码
			gameSingle(saleType, ht, buff, number, winRed, winBlue);
		}
		// 复式玩法
		if (type.equals("2")) {
			String number = DTUtil.stringSplitBySpace(buff.substring(148, 284)); // 投注号码
			gameDouble(saleType, ht, buff, number, winRed, winBlue);
		}
		// 胆拖
		if (type.equals("3")) {
			String number = DTUtil.stringSplitBySpace(buff.substring(148, 284)); // 投注号码
			danTuo(saleType, ht, buff, number, winRed, winBlue);
		}
	}

	// ///////////////////////////////////算法///////////////////////
	// 单式命中算法
	public void gameSingle(int saleType, Hashtable<String, Integer> ht, String buff, String number, String winRed,
			String winBlue) throws Exception {
		// Per-tier totals for tiers 1 to 6, each winning bet weighted by its multiple.
		int[] z = { 0, 0, 0, 0, 0, 0 };

		int count = 0;
		// Each 21-character bet holds a 3-digit multiple, six 2-digit red codes at offsets 5 to 17
		// and a 2-digit blue code at 19 to 21; a trailing fragment shorter than 21 is skipped by
		// the integer division.
		for (int i = 0; i < number.length() / 21; i++) {
			String num = number.substring(i * 21, (i + 1) * 21);
			String beitou = num.substring(0, 3);
			String redCode = num.substring(5, 17);
			String blueCode = num.substring(19, 21);
			// winner itself adds the multiple into ht and returns the tier, so the table is
			// updated here and z only mirrors it locally.
			int win = winner(ht, buff, Integer.parseInt(beitou), redCode, blueCode, winRed, winBlue);
			if (win == 1) {
				count++;
				z[0] = z[0] + 1 * Integer.parseInt(beitou);
			}
			if (win == 2) {
				count++;
				z[1] = z[1] + 1 * Integer.parseInt(beitou);
			}
			if (win == 3) {
				count++;
				z[2] = z[2] + 1 * Integer.parseInt(beitou);
			}
			if (win == 4) {
				count++;
				z[3] = z[3] + 1 * Integer.parseInt(beitou);
			}
			if (win == 5) {
				count++;
				z[4] = z[4] + 1 * Integer.parseInt(beitou);
			}
			if (win == 6) {
				count++;
				z[5] = z[5] + 1 * Integer.parseInt(beitou);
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

		// For z = {1,0,2,0,0,0} the loop below builds 010003000000: each tier with a nonzero total
		// contributes 0 plus its number, others 00.
		if (z[0] != 0) {

			String str = "";
			for (int i = 0; i < z.length; i++) {
				if (i >= 9) {
					if (z[i] > 0) {
						str = str + (i + 1);
					} else {
						str = str + "00";
					}
				} else {
					if (z[i] > 0) {
						str = str + "0" + (i + 1);
					} else {
						str = str + "00";
					}
				}
			}

			String s = buff + " 统计: 一等奖 : " + z[0] + " 二等奖 : " + z[1] + " 三等奖 : " + z[2] + " 四等奖 : " + z[3] + " 五等奖 : " + z[4]
					+ " 六等奖 : " + z[5];
		}

	}

	// 自由复式玩法
	public void gameDouble(int saleType, Hashtable<String, Integer> ht, String buff, String number, String winRed, String winBlue)
			throws Exception {
		// The bet area is a 3-digit multiple, a 2-digit red count with that many 2-digit red
		// codes, then a 2-digit blue count with the blue codes to the end.
		String beitou = number.substring(0, 3);
		String redCount = number.substring(3, 5);
		String numRed = number.substring(5, Integer.parseInt(redCount) * 2 + 5);
		String blueCount = number.substring(Integer.parseInt(redCount) * 2 + 5, Integer.parseInt(redCount) * 2 + 7);
		String numBlue = number.substring(Integer.parseInt(redCount) * 2 + 7, number.length());

		// Prefixing the counts gives WinCodeCheck its count-then-codes input; num_win1 and
		// num_win2 are the red and blue hits.
		int num_win1 = WinCodeCheck(redCount + numRed, winRed);
		int num_win2 = WinCodeCheck(blueCount + numBlue, winBlue);
		int num_bet1 = Integer.parseInt(redCount);
		int num_bet2 = Integer.parseInt(blueCount);

		int multiple = Integer.parseInt(beitou);
		// Each tier counts the covered six-red, one-blue combinations matching that tier, times
		// the multiple. With 7 reds holding all 6 winning ones, 1 blue that hits and multiple 1:
		// tier 1 = C(6,6)*C(1,1) = 1, tier 2 = 0 since no blue misses, tier 3 =
		// C(1,1)*C(6,5)*C(1,1) = 6 from swapping the one miss with any hit.
		long num_ticket_1 = multiple * (Combination(6, num_win1)) * (Combination(1, num_win2)); // 一等奖票数
		long num_ticket_2 = multiple * (Combination(6, num_win1)) * (Combination(1, Integer.parseInt(blueCount) - num_win2)); // 二等奖票数
		long num_ticket_3 = multiple * (Combination(1, Integer.parseInt(redCount) - num_win1)) * (Combination(5, num_win1))
				* (Combination(1, num_win2)); // 三等奖票数
		long num_ticket_4 = multiple * ((Combination(1, Integer.parseInt(redCount) - num_win1)) * (Combination(5, num_win1))
				* (Combination(1, Integer.parseInt(blueCount) - num_win2)) + (Combination(2, num_bet1 - num_win1))
				* (Combination(4, num_win1)) * (Combination(1, num_win2))); // 四等奖票数
		long num_ticket_5 = multiple * ((Combination(2, num_bet1 - num_win1)) * (Combination(4, num_win1))
				* (Combination(1, num_bet2 - num_win2)) + (Combination(3, num_bet1 - num_win1)) * (Combination(3, num_win1))
				* (Combination(1, num_win2))); // 五等奖票数
		long num_ticket_6 = multiple * ((Combination(4, num_bet1 - num_win1)) * (Combination(2, num_win1)) * (Combination(1, num_win2))
				+ (Combination(5, num_bet1 - num_win1)) * (Combination(1, num_win1)) * (Combination(1, num_win2)) + (Combination(6,
				num_bet1 - num_win1) * (Combination(1, num_win2)))); // 六等奖票数
		long num_ticket_7 = 0;
		// Tier 7 repeats the tier 1 count and tier 8 the tier 6 count only under the promotion
		// codes that enable them.
		if("11".equals(this.promotionCode) || "10".equals(this.promotionCode))
			num_ticket_7 = num_ticket_1;// 七等奖
		long num_ticket_8 = 0;
		if("11".equals(this.promotionCode) || "01".equals(this.promotionCode))
			num_ticket_8 = num_ticket_6;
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
			if (num_ticket_8 != 0) {
				str8 = "08";
			}
			str = str1 + str2 + str3 + str4 + str5 + str6 + str7 + str8 + str9 + str10;
			String s = buff + " 统计: 一等奖 : " + num_ticket_1 + " 二等奖 : " + num_ticket_2 + " 三等奖 : " + num_ticket_3 + " 四等奖 : "
					+ num_ticket_4 + " 五等奖 : " + num_ticket_5 + " 六等奖 : " + num_ticket_6 + " 七等奖 : " + num_ticket_7 + " 八等奖 : "
					+ num_ticket_8;
		}
		// ht must already hold all eight tier keys for these updates.
		putHT(ht, "一等奖", num_ticket_1);
		putHT(ht, "二等奖", num_ticket_2);
		putHT(ht, "三等奖", num_ticket_3);
		putHT(ht, "四等奖", num_ticket_4);
		putHT(ht, "五等奖", num_ticket_5);
		putHT(ht, "六等奖", num_ticket_6);
		putHT(ht, "七等奖", num_ticket_7);
		putHT(ht, "八等奖", num_ticket_8);
	}

	/**
	 * Adds value to the count under key; the key must be present, as unboxing a missing entry
	 * throws NullPointerException, and the compound assignment narrows the long sum back to int.
	 */
	private void putHT(Hashtable<String, Integer> ht, String key, long value) {
		int one = ht.get(key);
		one += value;
		ht.put(key, one);
	}

	// 胆拖投注玩法
	private void danTuo(int saleType, Hashtable<String, Integer> ht, String buff, String number, String winRed,
			String winBlue) throws Exception {
		// The bet area is a 3-digit multiple, a 2-digit dan count with dan reds, a 2-digit tuo
		// count with tuo reds, then a 2-digit blue count with blues to the end.
		String beitou = number.substring(0, 3);
		int redCountDan = Integer.parseInt(number.substring(3, 5));
		String numRedDan = number.substring(5, redCountDan * 2 + 5);
		int redCountTuo = Integer.parseInt(number.substring(redCountDan * 2 + 5, redCountDan * 2 + 7));
		String numRedTuo = number.substring(redCountDan * 2 + 7, redCountDan * 2 + 7 + redCountTuo * 2);
		int blueCount = Integer.parseInt(number.substring(redCountDan * 2 + 7 + redCountTuo * 2, redCountDan * 2 + 9 + redCountTuo * 2));
		String numBlue = number.substring(redCountDan * 2 + 9 + redCountTuo * 2, number.length());
		// num_win1 counts dan hits, num_win4 tuo hits and num_win2 blue hits, each checked against
		// the full winning red or blue list.
		int num_win1 = WinCodeCheck(number.substring(3, 5) + numRedDan, winRed);
		int num_win4 = WinCodeCheck(
				number.substring(redCountDan * 2 + 5, redCountDan * 2 + 7) + numRedTuo, winRed);
		int num_win2 = WinCodeCheck(
				number.substring(redCountDan * 2 + 7 + redCountTuo * 2, redCountDan * 2 + 9 + redCountTuo * 2) + numBlue,
				winBlue);

		int multiple = Integer.parseInt(beitou);

		// Dan reds sit in every ticket, so Combination(redCountDan, num_win1) is 1 only when every
		// dan red hits and 0 otherwise. With 2 dan both hit, 5 tuo of which 4 hit, a hit blue and
		// multiple 1: tier 1 = 1*C(4,4)*1 = 1.
		long num_ticket_1 = multiple * Combination(redCountDan, num_win1) * Combination(6 - num_win1, num_win4)
				* Combination(1, num_win2);
		long num_ticket_2 = multiple * Combination(redCountDan, num_win1) * Combination(6 - num_win1, num_win4)
				* Combination(1, blueCount - num_win2);
		// Continuing that example, tier 3 = C(1,1) for the one missed tuo times C(4,3) for three
		// of the hit tuo, giving 4.
		long num_ticket_3 = multiple * Combination((num_win1 + 1) - redCountDan, redCountTuo - num_win4)
				* Combination(5 - num_win1, num_win4) * Combination(1, num_win2);

		long num_ticket_4 = multiple * (Combination((num_win1 + 1) - redCountDan, redCountTuo - num_win4)
				* Combination(5 - num_win1, num_win4) * Combination(1, blueCount - num_win2) + Combination(
				(num_win1 + 2) - redCountDan, redCountTuo - num_win4) * Combination(4 - num_win1, num_win4)
				* Combination(1, num_win2));

		long num_ticket_5 = multiple * (Combination((num_win1 + 2) - redCountDan, redCountTuo - num_win4)
				* Combination(4 - num_win1, num_win4) * Combination(1, blueCount - num_win2) + Combination(
				(num_win1 + 3) - redCountDan, redCountTuo - num_win4) * Combination(3 - num_win1, num_win4)
				* Combination(1, num_win2));

		// When num_win1 is large enough to push a required count such as 0 - num_win1 below zero,
		// Combination returns 0 and that term drops out.
		long num_ticket_6 = multiple * (Combination((num_win1 + 4) - redCountDan, redCountTuo - num_win4)
				* Combination(2 - num_win1, num_win4) * Combination(1, num_win2) + Combination(
				(num_win1 + 5) - redCountDan, redCountTuo - num_win4) * Combination((1 - num_win1), num_win4)
				* Combination(1, num_win2) + Combination((num_win1 + 6) - redCountDan, redCountTuo - num_win4)
				* Combination((0 - num_win1), num_win4) * Combination(1, num_win2));
		long num_ticket_7 = 0;
		if("11".equals(this.promotionCode) || "10".equals(this.promotionCode))
			num_ticket_7 = num_ticket_1;// 七等奖
		long num_ticket_8 = 0;
		if("11".equals(this.promotionCode) || "01".equals(this.promotionCode))
			num_ticket_8 = num_ticket_6;

		// Totals are added before the summary strings below, with the same eight-key requirement
		// as gameDouble.
		putHT(ht, "一等奖", num_ticket_1);
		putHT(ht, "二等奖", num_ticket_2);
		putHT(ht, "三等奖", num_ticket_3);
		putHT(ht, "四等奖", num_ticket_4);
		putHT(ht, "五等奖", num_ticket_5);
		putHT(ht, "六等奖", num_ticket_6);
		putHT(ht, "七等奖", num_ticket_7);
		putHT(ht, "八等奖", num_ticket_8);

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
			str = str1 + str2 + str3 + str4 + str5 + str6 + str7 + str8 + str9 + str10;
			String s = buff + " 统计: 一等奖 : " + num_ticket_1 + " 二等奖 : " + num_ticket_2 + " 三等奖 : " + num_ticket_3 + " 四等奖 : "
					+ num_ticket_4 + " 五等奖 : " + num_ticket_5 + " 六等奖 : " + num_ticket_6;
		}
	}

	// 获取命中数
	public int WinCodeCheck(String Sale_Detail, String Win_Detail) {
		// Both arguments start with a 2-digit count followed by that many 2-digit codes; the
		// result is how many sale codes also appear among the winning codes, each counted at most
		// once. For 020507 against 03050911 it returns 1.
		int count_win = 0;
		int num_sale = Integer.parseInt(Sale_Detail.substring(0, 2));
		int num_win = Integer.parseInt(Win_Detail.substring(0, 2));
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

	// 判断中几等奖
	public int winner(Hashtable<String, Integer> ht, String buff, int beitou, String numRed, String numBlue, String winRed,
			String winBlue) {
		// Red hits assume six codes and blue one, matching a single bet. The first matching
		// pattern adds beitou to that tier in ht and returns 1 to 6; any other pattern, such as 3
		// reds without the blue, returns 0 and changes nothing.
		long red = WinCodeCheck("06" + numRed, winRed);
		long blue = WinCodeCheck("01" + numBlue, winBlue);

		// 一等奖 6红加1蓝
		if (red == 6 && blue == 1) {
			int i = ht.get("一等奖");
			i += 1 * beitou;
			ht.put("一等奖", i);
			return 1;
		}

		// 二等奖 6红加0蓝
		if (red == 6 && blue == 0) {
			int i = ht.get("二等奖");
			i += 1 * beitou;
			ht.put("二等奖", i);
			return 2;
		}

		// 三等奖 5红加1蓝
		if (red == 5 && blue == 1) {
			int i = ht.get("三等奖");
			i += 1 * beitou;
			ht.put("三等奖", i);
			return 3;
		}

		// 四等奖 4红加1蓝 或 5红加0蓝
		if ((red == 4 && blue == 1) || (red == 5 && blue == 0)) {
			int i = ht.get("四等奖");
			i += 1 * beitou;
			ht.put("四等奖", i);
			return 4;
		}

		// 五等奖 3红加1蓝 或 4红加0蓝
		if ((red == 3 && blue == 1) || (red == 4 && blue == 0)) {
			int i = ht.get("五等奖");
			i += 1 * beitou;
			ht.put("五等奖", i);
			return 5;
		}

		// 六等奖
		// 0红加1蓝
		// 2红加1蓝
		// 1红加1蓝
		if ((red == 0 && blue == 1) || (red == 2 && blue == 1) || (red == 1 && blue == 1)) {
			int i = ht.get("六等奖");
			i += 1 * beitou;
			ht.put("六等奖", i);
			return 6;
		}
		return 0;
	}

	/**
	 * Appends msg and a newline, creating the file if absent; bytes use the platform default
	 * charset, and failures are printed but not passed to the caller.
	 */
	public void writeFile(String fileName, String msg) {
		RandomAccessFile r = null;
		try {
			File file = new File(fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			r = new RandomAccessFile(file, "rw");
			StringBuffer sb = new StringBuffer();
			// Seeking to the current length makes the write append rather than overwrite.
			r.seek(r.length());
			sb.append(msg);
			sb.append("\n");
			r.write(sb.toString().getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (r != null) {
					r.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Cuts the first 12 characters into six 2-character codes; a shorter msg throws
	 * StringIndexOutOfBoundsException.
	 */
	String[] msgSplit(String msg) {
		String[] message = new String[6];
		for (int i = 0; i < 6; i++) {
			message[i] = msg.substring(i * 2, (i + 1) * 2);
		}

		return message;
	}

}
