/*
 * Drives CalculateManager.salesStatistics end to end against the database. Each test clears the
 * period's rows in an audit table, builds a sale zip with TestSupport, and submits a request. It
 * checks the error code returned at once, then polls the table until background processing sets
 * PROCESS_STATUS before reading the stored sums. Validation cases check the codes returned for bad
 * fields, and a missing file over an existing status-2 row leaves status 3. The last test calls
 * Province10003Information.calcSum directly on the same LOTO data to check its totals.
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

import com.solrinex.beauty.pojo.Province10003Information;
import com.zenbetia.front.calc.bean.SalesStatReqBean;

import org.junit.jupiter.api.Test;

/**
 * 销量统计（批量，zip文件）
 */
class CalculateManagerSalesTest {

	/**
	 * Builds a request from only the four fields the tests vary; no other field of the bean is set
	 * here.
	 */
	static SalesStatReqBean req(String provinceId, String gameCode, String periodNum, String filePath) {
		SalesStatReqBean reqBean = new SalesStatReqBean();
		reqBean.setProvinceId(provinceId);
		reqBean.setGameCode(gameCode);
		reqBean.setPeriodNum(periodNum);
		reqBean.setFilePath(filePath);
		return reqBean;
	}

	static String[] sums(String table, String periodNum) throws Exception {
		// Fails unless processing ends with status 2; a status 6 also ends the poll in waitDone
		// but fails this assertion. The four columns come back as strings in the order selected.
		assertEquals("2", waitDone("select PROCESS_STATUS from " + table + " where PROVINCE_ID='11' and PERIOD_NUM=?", periodNum));
		return row("select CAL_EFFECTIVE_MONEY, CAL_MOV_MONEY, NOCOMPLETE, ROW_TOTAL from " + table
				+ " where PROVINCE_ID='11' and PERIOD_NUM=?", periodNum);
	}

	@Test
	void sumsValidCancelledAndUncompletedMoneyPerGame() throws Exception {
		String bet = "0010601020304050601" + "07";
		// Clearing period 2026001 in both tables first keeps a previous run's finished row from
		// ending waitDone early.
		sql("delete from T_LTTO_SALES_AUDIT_SLTO where PERIOD_NUM='2026001'");
		sql("delete from T_LTTO_SALES_AUDIT_LOTO where PERIOD_NUM='2026001'");
		String slto = zip(line('1', 1, '1', "10.00", bet), line('1', 1, '1', "20", bet), line('2', 1, '1', "6.00", bet),
				line('3', 1, '1', "4", bet), line('5', 1, '1', "2", bet), line('4', 1, '1', "8", bet));
		assertEquals("0", CalculateManager.salesStatistics(req("11", "10001", "2026001", slto)).getErrorCode());
		// Expected sums traced from the six lines: the state 1 lines give 10+20=30, states 2 and 3
		// give 6+4=12, state 4 gives 8, the state 5 line adds to none of the three money columns,
		// and ROW_TOTAL counts all 6 lines; "10.00" and "6.00" sum like 10 and 6.
		assertArrayEquals(new String[] { "30", "12", "8", "6" }, sums("T_LTTO_SALES_AUDIT_SLTO", "2026001"));

		String loto = zip(line('1', 1, '1', "14", ""), line('2', 1, '1', "2", ""), line('4', 1, '1', "6", ""));
		assertEquals("0", CalculateManager.salesStatistics(req("11", "10003", "2026001", loto)).getErrorCode());
		// The LOTO lines carry no bet numbers; their 14, 2 and 6 split across the same three
		// columns, and ROW_TOTAL is 3.
		assertArrayEquals(new String[] { "14", "2", "6", "3" }, sums("T_LTTO_SALES_AUDIT_LOTO", "2026001"));
	}

	@Test
	void answersErrorCodes() throws Exception {
		// Asserted codes: a null request gives 20006, province "1" gives 20015, an empty game code
		// gives 20003 and an empty period gives 20002.
		assertEquals("20006", CalculateManager.salesStatistics(null).getErrorCode());
		assertEquals("20015", CalculateManager.salesStatistics(req("1", "10001", "2026002", "x")).getErrorCode());
		assertEquals("20003", CalculateManager.salesStatistics(req("11", "", "2026002", "x")).getErrorCode());
		assertEquals("20002", CalculateManager.salesStatistics(req("11", "10001", "", "x")).getErrorCode());
		sql("delete from T_LTTO_SALES_AUDIT_LOTO where PERIOD_NUM='2026002'");
		// Seeds a row already at status 2 so the test can see the failed run change it.
		sql("insert into T_LTTO_SALES_AUDIT_LOTO(PROVINCE_ID, PERIOD_NUM, PROCESS_STATUS) values('11', '2026002', '2')");
		assertEquals("20006", CalculateManager.salesStatistics(req("11", "10003", "2026002", "/no/such.zip")).getErrorCode());
		// A missing zip returns 20006 and moves the existing row to status 3, which is read
		// directly because waitDone stops only on 2 or 6.
		assertEquals("3", row("select PROCESS_STATUS from T_LTTO_SALES_AUDIT_LOTO where PERIOD_NUM='2026002'")[0]);
		sql("delete from T_LTTO_SALES_AUDIT_SLTO where PERIOD_NUM='2026002'");
		sql("insert into T_LTTO_SALES_AUDIT_SLTO(PROVINCE_ID, PERIOD_NUM, PROCESS_STATUS) values('11', '2026002', '2')");
		assertEquals("20006", CalculateManager.salesStatistics(req("11", "10001", "2026002", "/no/such.zip")).getErrorCode());
		assertEquals("3", row("select PROCESS_STATUS from T_LTTO_SALES_AUDIT_SLTO where PERIOD_NUM='2026002'")[0]);
	}

	@Test
	void unreadableSaleFileEndsWithStatusSix() throws Exception {
		sql("delete from T_LTTO_SALES_AUDIT_SLTO where PERIOD_NUM='2026003'");
		// corruptZip keeps the zip directory readable, so the request is accepted with code 0 and
		// the failure only shows when the background reader inflates the entry, ending in status
		// 6.
		String file = corruptZip(line('1', 1, '1', "10", "0010601020304050601" + "07"), line('1', 1, '1', "20", ""));
		assertEquals("0", CalculateManager.salesStatistics(req("11", "10001", "2026003", file)).getErrorCode());
		assertEquals("6", waitDone("select PROCESS_STATUS from T_LTTO_SALES_AUDIT_SLTO where PROVINCE_ID='11' and PERIOD_NUM='2026003'"));
	}

	@Test
	void sevenHappySummaryTotalsEveryCategory() throws Exception {
		Province10003Information information = new Province10003Information(null, "2026004",
				zip(line('1', 1, '1', "14", ""), line('2', 1, '1', "2", ""), line('4', 1, '1', "6", "")), null, null, "11");
		// Expected totals: 22 = 14+2+6 over all lines, while the effective total keeps only the
		// state 1 line's 14.
		information.calcSum();
		assertEquals("2", information.getSumProcessStatus());
		assertEquals(22L, information.getTotalSaleMoney());
		assertEquals(14L, information.getTotalSaleMoneyEffect());
	}
}
