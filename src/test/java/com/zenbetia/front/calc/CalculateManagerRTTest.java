/*
 * Exercises the real-time path of CalculateManagerRT. Tickets go straight into the Cassandra
 * tables sale_details, revoke_details and restore_details for province 11, and results are read
 * from the _RT tables in the relational database through TestSupport. Each ticket test calls
 * newPeriod first so leftover tickets and registrations from earlier runs cannot leak in.
 * Statistics and retrieval finish in the background, so counts are read only after waitDone
 * returns PROCESS_STATUS 2. Request builders come from the batch test classes, and two tests call
 * the real-time win servers directly.
 */
package com.zenbetia.front.calc;

import static com.zenbetia.front.calc.TestSupport.row;
import static com.zenbetia.front.calc.TestSupport.sql;
import static com.zenbetia.front.calc.TestSupport.waitDone;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.datastax.driver.core.Session;
import com.solrinex.beauty.dao.LttoWinningRetrievalDaoRealTime;
import com.solrinex.beauty.pojo.CassandraRestoreDetails;
import com.solrinex.beauty.pojo.CassandraRevokeDetails;
import com.solrinex.beauty.pojo.CassandraSaleDetails;
import com.solrinex.beauty.server.DT10003winserverRealTime;
import com.solrinex.beauty.server.DTServer35RealTime;
import com.solrinex.beauty.util.CassandraUtils;
import com.solrinex.beauty.util.DbUtil;
import com.zenbetia.front.calc.bean.RetrieveReqBean;
import com.zenbetia.front.calc.bean.SalesStatReqBean;

import java.sql.Connection;
import java.util.Hashtable;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * 实时计算：票据写入 Cassandra，结果读 MariaDB 的 _RT 表
 */
class CalculateManagerRTTest {

	/**
	 * One session from the CassandraUtils singleton is shared by every test.
	 */
	static final Session session = CassandraUtils.getInstance().getSession();

	/** 清空该省该期的票据，登记该省已上报 */
	static void newPeriod(String gameCode, String periodNum) throws Exception {
		// Deletes by provinceid, gameid and saledrawnumber, so only province 11's tickets for this
		// game and period are removed.
		for (String table : new String[] { "sale_details", "revoke_details", "restore_details" }) {
			session.execute("delete from " + table + " where provinceid='11' and gameid=? and saledrawnumber=?", gameCode, periodNum);
		}
		sql("delete from T_LTTO_PROVINCE_SALES_DATA_RT where PERIOD_NUM=?", periodNum);
		// Registering province 11 for the period lets the calculations accept it;
		// answersErrorCodes removes this row to get 20007.
		sql("insert into T_LTTO_PROVINCE_SALES_DATA_RT(PROVINCE_ID, GAME_CODE, PERIOD_NUM) values('11', ?, ?)", gameCode, periodNum);
	}

	static void sale(String gameCode, String periodNum, String ticketId, double betTotal, String status, String selectionDetail) {
		// status is stored as given. In these tests "1" is a normal sale, and "2" is counted in
		// NOCOMPLETE for sales and in ticket type 3 for retrieval.
		session.execute("insert into sale_details(provinceid, gameid, saledrawnumber, ticketid, bettotal, status, selectiondetail)"
				+ " values('11', ?, ?, ?, ?, ?, ?)", gameCode, periodNum, ticketId, betTotal, status, selectionDetail);
	}

	static void revoke(String gameCode, String periodNum, String ticketId) {
		// A revoke without a matching restore moves the ticket out of valid sales; a restore with
		// the same ticketid brings it back.
		session.execute("insert into revoke_details(provinceid, gameid, saledrawnumber, ticketid) values('11', ?, ?, ?)",
				gameCode, periodNum, ticketId);
	}

	static void restore(String gameCode, String periodNum, String ticketId) {
		session.execute("insert into restore_details(provinceid, gameid, saledrawnumber, ticketid) values('11', ?, ?, ?)",
				gameCode, periodNum, ticketId);
	}

	static RetrieveReqBean retrieveReq(String gameCode, String periodNum, String winNum, String promotionCode) {
		// The file path is null because the real-time retrieval reads tickets from Cassandra.
		return CalculateManagerRetrievalTest.req(gameCode, periodNum, winNum, null, promotionCode);
	}

	static String[] counts(String gameCode, String periodNum, int ticketType) throws Exception {
		// Same check as the batch version, against the _RT table.
		return CalculateManagerRetrievalTest.counts("T_LTTO_WINNING_RETRIEVAL_RT", gameCode, periodNum, ticketType);
	}

	@Test
	void salesStatisticsSubtractsRevokedAndAddsRestoredTickets() throws Exception {
		newPeriod("10001", "2026030");
		sale("10001", "2026030", "T1", 10, "1", null);
		sale("10001", "2026030", "T2", 20, "1", null);
		sale("10001", "2026030", "T3", 6, "2", null);
		sale("10001", "2026030", "T4", 4, "1", null);
		sale("10001", "2026030", "T5", 8, "1", null);
		revoke("10001", "2026030", "T4");
		revoke("10001", "2026030", "T5");
		restore("10001", "2026030", "T5");
		// The audit row is deleted so the statistics run must produce it afresh.
		sql("delete from T_LTTO_SALES_AUDIT_SLTO_RT where PERIOD_NUM='2026030'");
		SalesStatReqBean reqBean = CalculateManagerSalesTest.req("11", "10001", "2026030", null);
		assertEquals("0", CalculateManagerRT.salesStatistics(reqBean).getErrorCode());
		assertEquals("2", waitDone("select PROCESS_STATUS from T_LTTO_SALES_AUDIT_SLTO_RT where PROVINCE_ID='11' and PERIOD_NUM='2026030'"));
		// Effective 38 = T1 10 + T2 20 + T5 8, since T5 was revoked then restored. Moved 4 is the
		// revoked T4, uncompleted 6 is the status-2 T3, and the row total counts all five tickets.
		assertArrayEquals(new String[] { "38", "4", "6", "5" }, row("select CAL_EFFECTIVE_MONEY, CAL_MOV_MONEY, NOCOMPLETE, ROW_TOTAL"
				+ " from T_LTTO_SALES_AUDIT_SLTO_RT where PROVINCE_ID='11' and PERIOD_NUM='2026030'"));
	}

	@Test
	void winningRetrievalOfDoubleBallTickets() throws Exception {
		newPeriod("10001", "2026031");
		// Each bet record starts "00|", then a two-digit kind (01 single, 02 double, 03 dan-tuo),
		// then a three-digit multiple; records are joined by '#'.
		String single = "00|01|001|";
		sale("10001", "2026031", "R1", 6, "1", single + "060102030405060107#00|01|002|060102030409100107");
		// substring(3) drops the batch constant's three-digit multiple, since the multiple sits in
		// the '|' header here.
		sale("10001", "2026031", "R2", 420, "1", "00|02|001|" + CalculateManagerRetrievalTest.DOUBLE.substring(3));
		sale("10001", "2026031", "R3", 30, "1", "00|03|001|" + CalculateManagerRetrievalTest.DANTUO.substring(3));
		sale("10001", "2026031", "R4", 2, "1", single + "060102030405090107");
		sale("10001", "2026031", "R5", 2, "1", single + "060102030910110107");
		sale("10001", "2026031", "R6", 2, "2", single + "060910111213140107");
		revoke("10001", "2026031", "R4");
		revoke("10001", "2026031", "R5");
		restore("10001", "2026031", "R5");
		sql("delete from T_LTTO_WINNING_RETRIEVAL_RT where PERIOD_NUM='2026031'");
		assertEquals("0", CalculateManagerRT.winningRetrieval(retrieveReq("10001", "2026031", "010203040506+07", "11")).getErrorCode());
		// Covers R1, R2, R3 and the restored R5. Grade one 3 = R1 + double + dan-tuo, and grade
		// three 32 = 24 + 8. Grade four 98 = 2 from R1's second bet at multiple 002 + 90 + 6, and
		// grade five 81 = 80 + R5. Grades seven 2 and eight 15 match the grade-one and grade-six
		// wins of the double and dan-tuo bets under code 11.
		assertArrayEquals("3,0,32,98,81,15,2,15,0,0".split(","), counts("10001", "2026031", 1));
		// Ticket type 2 holds the revoked R4, whose five reds plus blue win grade three.
		assertArrayEquals("0,0,1,0,0,0,0,0,0,0".split(","), counts("10001", "2026031", 2));
		// Ticket type 3 holds the status-2 R6, whose only match is the blue, grade six.
		assertArrayEquals("0,0,0,0,0,1,0,0,0,0".split(","), counts("10001", "2026031", 3));
		// 各奖级合计只算有效票
		try (Connection conn = DbUtil.getConnection()) {
			// The totals equal the type-1 row above, without R4's grade three or R6's grade six.
			assertEquals(List.of(3, 0, 32, 98, 81, 15, 2, 15, 0, 0), new LttoWinningRetrievalDaoRealTime().getGradeNum(conn, "10001", "2026031"));
		}
	}

	@Test
	void winningRetrievalOfSevenHappyTickets() throws Exception {
		newPeriod("10003", "2026032");
		sale("10003", "2026032", "S1", 18, "1", "00|01|001|0701020304050607#00|01|001|0701020304050608#00|01|001|0701020304050609"
				+ "#00|01|001|0701020304050809#00|01|001|0701020304050910#00|01|001|0701020304080910#00|01|003|0701020304091011");
		// C(9,7) = 36 bets at 2 each gives the bet total 72.
		sale("10003", "2026032", "S2", 72, "1", "00|02|001|09010203040506070809");
		revoke("10003", "2026032", "S2");
		sql("delete from T_LTTO_WINNING_RETRIEVAL_RT where PERIOD_NUM='2026032'");
		assertEquals("0", CalculateManagerRT.winningRetrieval(retrieveReq("10003", "2026032", "01020304050607@08", null)).getErrorCode());
		// S1's first six bets win grades one to six once each, and its last bet at multiple 003
		// gives grade seven 3.
		assertArrayEquals("1,1,1,1,1,1,3,0,0,0".split(","), counts("10003", "2026032", 1));
		// The revoked nine-number double S2 lands in ticket type 2 with 1, 7, 7 and 21 for grades
		// one to four.
		assertArrayEquals("1,7,7,21,0,0,0,0,0,0".split(","), counts("10003", "2026032", 2));
	}

	@Test
	void announcementOfDoubleBallAndPromotion10033() throws Exception {
		CalculateManagerAnnounceTest.newRow("10001", "2026033", "2");
		// The base-game figures match the batch announcement of the same request.
		assertEquals("0", CalculateManagerRT.generateLotteryAnnounce(CalculateManagerAnnounceTest.doubleBall("2026033", 3, 0)).getErrorCode());
		assertArrayEquals(new double[] { 5000000, 1430000, 46800000, 56800000, 50500000, 22900000 },
				CalculateManagerAnnounceTest.values("PRIZE1_MONEY, PRIZE2_MONEY, GET_INT_BALANCE_ALL, GET_INT_BALANCE1,"
						+ " FUND_TOTAL, POOL_TOTAL", "10001", "2026033"), 0.001);

		CalculateManagerAnnounceTest.newRow("10033", "2026033", "1");
		// A pool of 20000000 covers 3 grade-seven bets at the 5000000 cap, so nothing is split.
		sql("update T_LTTO_LOTTERY_ANNOUNCEMENT set FUND_BGN=0, POOL_BGN=20000000, POOL_TEMP_IN=0, POOL_TEMP_OUT=0"
				+ " where GAME_CODE='10033' and PERIOD_NUM='2026033'");
		// The real-time promotion completes T_LTTO_WINSTAT_DATA_RT rather than the batch
		// statistics table.
		sql("delete from T_LTTO_WINSTAT_DATA_RT where PERIOD_NUM='2026033'");
		sql("insert into T_LTTO_WINSTAT_DATA_RT(GAME_CODE, PERIOD_NUM, DATA_STATUS) values('10001', '2026033', '0')");
		assertEquals("0", CalculateManagerRT.generateLotteryAnnounce(CalculateManagerAnnounceTest.promotion("10033", "2026033")).getErrorCode());
		// 3注×500万 = 1500万，奖池 2000万 够付
		assertArrayEquals(new double[] { 3, 15000000, 31800000, 41800000, 0, 5000000 }, CalculateManagerAnnounceTest.values(
				"PRIZE7_COUNT, PRIZE7_MONEY, GET_INT_BALANCE_ALL, GET_INT_BALANCE1, FUND_TOTAL, POOL_TOTAL", "10033", "2026033"), 0.001);
		// The statistics row is completed with the full 5000000 per bet.
		assertArrayEquals(new String[] { "1", "5000000" }, row("select DATA_STATUS, PRIZE7_MONEY from T_LTTO_WINSTAT_DATA_RT where PERIOD_NUM='2026033'"));
		// The base game's GET_INT_BALANCE_ALL falls by the paid 15000000, from 46800000 to
		// 31800000, and its fund stays at 50500000.
		assertArrayEquals(new double[] { 31800000, 50500000 },
				CalculateManagerAnnounceTest.values("GET_INT_BALANCE_ALL, FUND_TOTAL", "10001", "2026033"), 0.001);
	}

	static Hashtable<String, Integer> grades() {
		// Gives a fresh table of all ten grade names at 0, so each argument passed to the win
		// servers is a separate set of counters.
		Hashtable<String, Integer> ht = new Hashtable<String, Integer>();
		for (String grade : new String[] { "一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖", "七等奖", "八等奖", "九等奖", "十等奖" }) {
			ht.put(grade, 0);
		}
		return ht;
	}

	@Test
	void sevenHappyTallySkipsRevokedAndRestoredTicketsWithoutSale() throws Exception {
		newPeriod("10003", "2026035");
		CassandraSaleDetails sold = new CassandraSaleDetails();
		sold.setStatus("1");
		sold.setSelectiondetail("00|01|001|0701020304050607");
		CassandraRevokeDetails revoked = new CassandraRevokeDetails();
		revoked.setProvinceid("11");
		revoked.setGameid("10003");
		revoked.setSaledrawnumber("2026035");
		revoked.setTicketid("NOSALE");
		CassandraRestoreDetails restored = new CassandraRestoreDetails();
		restored.setProvinceid("11");
		restored.setGameid("10003");
		restored.setSaledrawnumber("2026035");
		restored.setTicketid("NOSALE");
		Hashtable<String, Integer> valid = grades();
		// The revoke and restore both name NOSALE, which has no sale, so they must change nothing.
		// The one sale matches all seven numbers, so valid grade one must be exactly 1.
		new DT10003winserverRealTime().cassandraRead(valid, grades(), grades(), List.of(sold), List.of(revoked), List.of(restored),
				"0701020304050607", "0108");
		assertEquals(1, valid.get("一等奖"));
	}

	@Test
	void unreadableSaleFileIsReported() {
		// A missing zip must throw rather than return empty counts.
		assertThrows(Exception.class, () -> new DTServer35RealTime(null).FileRead(grades(), grades(), grades(), "/no/such.zip",
				"06010203040506", "0107"));
	}

	@Test
	void answersErrorCodes() throws Exception {
		sql("delete from T_LTTO_PROVINCE_SALES_DATA_RT where PERIOD_NUM='2026034'");
		// With no province registration, statistics and retrieval both answer 20007.
		assertEquals("20007", CalculateManagerRT.salesStatistics(CalculateManagerSalesTest.req("11", "10001", "2026034", null)).getErrorCode());
		assertEquals("20007", CalculateManagerRT.winningRetrieval(retrieveReq("10001", "2026034", "010203040506+07", null)).getErrorCode());
		// Promotion code 12 gets 20020 even though the province is unregistered, so that check
		// runs before the registration check.
		assertEquals("20020", CalculateManagerRT.winningRetrieval(retrieveReq("10001", "2026034", "010203040506+07", "12")).getErrorCode());
		// A seven-happy style number for game 10001 gets 20014, also ahead of the registration
		// check.
		assertEquals("20014", CalculateManagerRT.winningRetrieval(retrieveReq("10001", "2026034", "01020304050607@08", null)).getErrorCode());
	}
}
