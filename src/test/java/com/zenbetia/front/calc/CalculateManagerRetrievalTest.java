/*
 * Tests batch winning retrieval through CalculateManager.winningRetrieval. The request points to a
 * zip of sales lines built with TestSupport.zip and line, and the result is prize counts per
 * ticket type in T_LTTO_WINNING_RETRIEVAL. counts waits for PROCESS_STATUS 2 before reading a row.
 * The tests cover ticket-type mapping, promotion grades, seven happy bets, error codes and failure
 * statuses. req and counts are also reused by the real-time test.
 */
package com.zenbetia.front.calc;

import static com.zenbetia.front.calc.TestSupport.corruptZip;
import static com.zenbetia.front.calc.TestSupport.line;
import static com.zenbetia.front.calc.TestSupport.row;
import static com.zenbetia.front.calc.TestSupport.sql;
import static com.zenbetia.front.calc.TestSupport.waitDone;
import static com.zenbetia.front.calc.TestSupport.zip;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solrinex.beauty.pojo.Province10001Information;
import com.solrinex.beauty.server.DTUtil;
import com.solrinex.beauty.util.DbUtil;
import com.zenbetia.front.calc.bean.RetrieveReqBean;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

/**
 * 中奖检索（批量，zip文件）；开奖号码 010203040506+07（七乐彩 01020304050607@08）
 */
class CalculateManagerRetrievalTest {

	// 双色球单式：倍数3位 + 06 + 红球12位 + 01 + 蓝球2位
	static final String G1 = "00106010203040506" + "0107", G2 = "00106010203040506" + "0108",
			G3 = "00106010203040509" + "0107", G4X2 = "00206010203040910" + "0107",
			G5 = "00106010203091011" + "0107", G6 = "00106091011121314" + "0107", NONE = "00106091011121314" + "0108";
	// 复式 10红(6中) 1蓝(中)：一至六等奖 1,0,24,90,80,15
	static final String DOUBLE = "001" + "10" + "01020304050610111213" + "01" + "07";
	// 胆拖 胆01 02，拖03 04 05 06 10 11，蓝07：一、三、四等奖 1,8,6
	static final String DANTUO = "001" + "02" + "0102" + "06" + "030405061011" + "01" + "07";

	/**
	 * Province is fixed at 11, the same province counts filters on.
	 */
	static RetrieveReqBean req(String gameCode, String periodNum, String winNum, String filePath, String promotionCode) {
		RetrieveReqBean reqBean = new RetrieveReqBean();
		reqBean.setProvinceId("11");
		reqBean.setGameCode(gameCode);
		reqBean.setPeriodNum(periodNum);
		reqBean.setWinNum(winNum);
		reqBean.setFilePath(filePath);
		reqBean.setPromotionCode(promotionCode);
		return reqBean;
	}

	/**
	 * Uses the batch table; the real-time test passes T_LTTO_WINNING_RETRIEVAL_RT.
	 */
	static String[] counts(String gameCode, String periodNum, int ticketType) throws Exception {
		return counts("T_LTTO_WINNING_RETRIEVAL", gameCode, periodNum, ticketType);
	}

	static String[] counts(String table, String gameCode, String periodNum, int ticketType) throws Exception {
		String where = " from " + table + " where PROVINCE_ID='11' and GAME_CODE=? and PERIOD_NUM=? and TICKET_TYPE=?";
		// A run that ends in any status other than 2 fails here, before counts are read.
		assertEquals("2", waitDone("select PROCESS_STATUS" + where, gameCode, periodNum, ticketType));
		return row("select PRIZE1_COUNT, PRIZE2_COUNT, PRIZE3_COUNT, PRIZE4_COUNT, PRIZE5_COUNT, PRIZE6_COUNT,"
				+ " PRIZE7_COUNT, PRIZE8_COUNT, PRIZE9_COUNT, PRIZE10_COUNT" + where, gameCode, periodNum, ticketType);
	}

	static String[] c(String csv) {
		return csv.split(",");
	}

	static String retrieve(RetrieveReqBean reqBean) {
		return CalculateManager.winningRetrieval(reqBean).getErrorCode();
	}

	@Test
	void countsPrizesOfValidCancelledAndUncompletedTickets() throws Exception {
		sql("delete from T_LTTO_WINNING_RETRIEVAL where PERIOD_NUM='2026010'");
		String file = zip(line('1', 5, '1', "12", G1 + G2 + G3 + G4X2 + G5), line('1', 2, '1', "4", G6 + NONE),
				line('1', 1, '2', "420", DOUBLE), line('3', 1, '3', "30", DANTUO),
				line('2', 0, '1', "20", G6.repeat(10)), line('4', 1, '1', "2", G3), line('5', 1, '1', "2", G1));
		assertEquals("0", retrieve(req("10001", "2026010", "010203040506+07", file, null)));
		// Type 1 takes the lines marked '1'. Grade one 2 = G1 + DOUBLE, two 1 = G2, three 25 = G3
		// + 24, four 92 = G4X2 at multiple 002 + 90, five 81 = G5 + 80, six 16 = G6 + 15; NONE
		// wins nothing.
		assertArrayEquals(c("2,1,25,92,81,16,0,0,0,0"), counts("10001", "2026010", 1));
		// Type 2 takes the dan-tuo line marked '3' (1, 0, 8, 6) and the ten G6 bets of the line
		// marked '2' in grade six.
		assertArrayEquals(c("1,0,8,6,0,10,0,0,0,0"), counts("10001", "2026010", 2));
		// Type 3 takes the G3 line marked '4'; the G1 line marked '5' appears in no type.
		assertArrayEquals(c("0,0,1,0,0,0,0,0,0,0"), counts("10001", "2026010", 3));
	}

	@Test
	void promotionCodesAddGradesSevenAndEightForDoubleAndDanTuoBets() throws Exception {
		sql("delete from T_LTTO_WINNING_RETRIEVAL where PERIOD_NUM='2026011'");
		String file = zip(line('1', 1, '2', "420", DOUBLE), line('1', 1, '1', "2", G1), line('1', 1, '3', "30", DANTUO));
		assertEquals("0", retrieve(req("10001", "2026011", "010203040506+07", file, "10")));
		// Code 10 adds grade seven only: 2, the grade-one wins of DOUBLE and DANTUO, without the
		// single G1.
		assertArrayEquals(c("3,0,32,96,80,15,2,0,0,0"), counts("10001", "2026011", 1));
		assertEquals("0", retrieve(req("10001", "2026011", "010203040506+07", file, "01")));
		// Code 01 adds grade eight only: 15, the grade-six wins of DOUBLE, since DANTUO has none.
		assertArrayEquals(c("3,0,32,96,80,15,0,15,0,0"), counts("10001", "2026011", 1));
		assertEquals("0", retrieve(req("10001", "2026011", "010203040506+07", file, "11")));
		// Code 11 adds both; each rerun on the same period is read back with the new grades, with
		// no delete in between.
		assertArrayEquals(c("3,0,32,96,80,15,2,15,0,0"), counts("10001", "2026011", 1));
	}

	@Test
	void countsSevenHappyPrizesForSingleAndDoubleBets() throws Exception {
		sql("delete from T_LTTO_WINNING_RETRIEVAL where PERIOD_NUM='2026012'");
		// 七乐彩单式：倍数3位 + 07 + 14位；复式 9个号码(7个基本号+特别号08+09)：一至四等奖 1,7,7,21
		String singles = "0010701020304050607" + "0010701020304050608" + "0010701020304050609" + "0010701020304050809"
				+ "0010701020304050910" + "0010701020304080910" + "0030701020304091011";
		String file = zip(line('1', 7, '1', "18", singles), line('4', 1, '2', "72", "001" + "09" + "010203040506070809"));
		assertEquals("0", retrieve(req("10003", "2026012", "01020304050607@08", file, null)));
		// The first six single bets win grades one to six once each; the last, at multiple 003,
		// gives grade seven 3.
		assertArrayEquals(c("1,1,1,1,1,1,3,0,0,0"), counts("10003", "2026012", 1));
		// The nine-number double on the line marked '4' lands in ticket type 3.
		assertArrayEquals(c("1,7,7,21,0,0,0,0,0,0"), counts("10003", "2026012", 3));
	}

	@Test
	void answersErrorCodes() throws Exception {
		String file = zip(line('1', 1, '1', "2", G1));
		// A five-red number for 10001 and a double-ball style number for 10003 both get 20014.
		assertEquals("20014", retrieve(req("10001", "2026013", "0102030405+07", file, null)));
		assertEquals("20014", retrieve(req("10003", "2026013", "010203040506+07", file, null)));
		sql("delete from T_LTTO_WINNING_RETRIEVAL where PERIOD_NUM='2026013'");
		assertEquals("0", retrieve(req("10001", "2026013", "010203040506+07", file, null)));
		// Waits for the type-3 row to finish before the next request on the same period.
		waitDone("select PROCESS_STATUS from T_LTTO_WINNING_RETRIEVAL where PERIOD_NUM='2026013' and TICKET_TYPE=3");
		// A missing zip gets 20006 and, as the next two checks show, sets every retrieval row of
		// the period to status 3.
		assertEquals("20006", retrieve(req("10001", "2026013", "010203040506+07", "/no/such.zip", null)));
		assertEquals("3", row("select min(PROCESS_STATUS) from T_LTTO_WINNING_RETRIEVAL where PERIOD_NUM='2026013'")[0]);
		assertEquals("3", row("select max(PROCESS_STATUS) from T_LTTO_WINNING_RETRIEVAL where PERIOD_NUM='2026013'")[0]);
	}

	@Test
	void unreadableSaleFileEndsWithStatusSix() throws Exception {
		sql("delete from T_LTTO_WINNING_RETRIEVAL where PERIOD_NUM='2026014'");
		String file = corruptZip(line('1', 1, '1', "2", G1), line('1', 1, '2', "420", DOUBLE));
		assertEquals("0", retrieve(req("10001", "2026014", "010203040506+07", file, null)));
		// The corrupt zip is still accepted with 0; the failure shows only as status 6 once
		// processing ends.
		assertEquals("6", waitDone("select PROCESS_STATUS from T_LTTO_WINNING_RETRIEVAL where GAME_CODE='10001' and PERIOD_NUM='2026014' and TICKET_TYPE=1"));
		assertEquals("0", retrieve(req("10003", "2026014", "01020304050607@08", file, null)));
		assertEquals("6", waitDone("select PROCESS_STATUS from T_LTTO_WINNING_RETRIEVAL where GAME_CODE='10003' and PERIOD_NUM='2026014' and TICKET_TYPE=1"));
	}

	@Test
	void provinceCalculationMarksRetrievalWhenZipCannotBeCounted() throws Exception {
		sql("delete from T_LTTO_WINNING_RETRIEVAL where PERIOD_NUM='2026015'");
		sql("delete from T_LTTO_SALES_AUDIT_SLTO where PERIOD_NUM='2026015'");
		sql("insert into T_LTTO_WINNING_RETRIEVAL(PROVINCE_ID, GAME_CODE, PERIOD_NUM, PROCESS_STATUS, TICKET_TYPE) values('11', '10001', '2026015', '1', 1)");
		// A retrieval row in status 1 and a sales audit row in status 2 are prepared for the
		// province calculation.
		sql("insert into T_LTTO_SALES_AUDIT_SLTO(PROVINCE_ID, PERIOD_NUM, PROCESS_STATUS) values('11', '2026015', '2')");
		try (Connection conn = DbUtil.getConnection()) {
			Province10001Information information = new Province10001Information(conn, "2026015", "/no/such.zip", "06010203040506", "0107", "11");
			information.calc();
			assertEquals("4", information.getSearchProcessStatus());
		}
		// calc on a missing zip moves the retrieval row to 4 but leaves the audit row at 2.
		assertEquals("4", row("select PROCESS_STATUS from T_LTTO_WINNING_RETRIEVAL where PERIOD_NUM='2026015'")[0]);
		assertEquals("2", row("select PROCESS_STATUS from T_LTTO_SALES_AUDIT_SLTO where PERIOD_NUM='2026015'")[0]);
	}

	@Test
	void splitsAtFirstSpaceCountingCharactersNotBytes() {
		// The four characters before the space take twelve UTF-8 bytes, so this result shows the
		// split index counts characters.
		assertEquals("中奖号码", DTUtil.stringSplitBySpace("中奖号码 01"));
	}
}
