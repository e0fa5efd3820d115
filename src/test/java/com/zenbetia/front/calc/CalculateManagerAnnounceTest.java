/*
 * Drives CalculateManager.generateLotteryAnnounce for games 10001 and 10003 and for promotions
 * 10033 and 10034. Each test resets its T_LTTO_LOTTERY_ANNOUNCEMENT rows with newRow and then
 * reads the stored prize and fund columns back with values. The promotion tests must announce the
 * base game 10001 for the same period first, because the promotion lowers that row's balances and
 * fund. They also seed a T_LTTO_WINSTAT_DATA row, which the promotion marks with DATA_STATUS 1 and
 * the per-bet prize.
 */
package com.zenbetia.front.calc;

import static com.zenbetia.front.calc.TestSupport.row;
import static com.zenbetia.front.calc.TestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenbetia.front.calc.bean.LotteryAnnoceReqBean;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * 开奖公告：10001、10003 经基金库计算；10033、10034 促销派奖。期望值按 stubs/ 替身的规则手算。
 */
class CalculateManagerAnnounceTest {

	/** 各奖级注数，以及 投注总额、弃奖、奖池期初、调节基金期初、调节基金调入、调出、特别奖、奖池调入、奖池调出 */
	static LotteryAnnoceReqBean req(String gameCode, String periodNum, long[] counts, double... money) {
		// counts needs at least ten entries and money at least nine, in the javadoc order; shorter
		// arrays throw ArrayIndexOutOfBoundsException.
		LotteryAnnoceReqBean reqBean = new LotteryAnnoceReqBean();
		reqBean.setGameCode(gameCode);
		reqBean.setPeriodNum(periodNum);
		reqBean.setPrize1Count(counts[0]);
		reqBean.setPrize2Count(counts[1]);
		reqBean.setPrize3Count(counts[2]);
		reqBean.setPrize4Count(counts[3]);
		reqBean.setPrize5Count(counts[4]);
		reqBean.setPrize6Count(counts[5]);
		reqBean.setPrize7Count(counts[6]);
		reqBean.setPrize8Count(counts[7]);
		reqBean.setPrize9Count(counts[8]);
		reqBean.setPrize10Count(counts[9]);
		// BigDecimal.valueOf goes through Double.toString, so each amount becomes the shortest
		// decimal for its double; for example 0.1 stays 0.1 rather than its binary expansion.
		BigDecimal[] m = Arrays.stream(money).mapToObj(BigDecimal::valueOf).toArray(BigDecimal[]::new);
		reqBean.setAmountDetail(m[0]);
		reqBean.setAllCanceledMoney(m[1]);
		reqBean.setJaclpotAddStartbalance(m[2]);
		reqBean.setAllocationAddStartbalance(m[3]);
		reqBean.setAllocationSubIntojackpot(m[4]);
		reqBean.setAllocationSubRollout(m[5]);
		reqBean.setAllocationSubPayspecialwin(m[6]);
		reqBean.setJaclpotAddChange(m[7]);
		reqBean.setJaclpotSubChan(m[8]);
		return reqBean;
	}

	/** 双色球一期，带促销注数（奖级7、8） */
	static LotteryAnnoceReqBean doubleBall(String periodNum, long prize7Count, long prize8Count) {
		// Grades one to six get 2, 10, 100, 1000, 20000 and 300000 bets. Money is sales 100000000,
		// abandoned 5000, pool start 10000000, fund start 50000000, fund into pool 1000000, fund
		// out 200000, special 300000, pool in 500000 and pool out 100000. Only grades seven and
		// eight vary.
		return req("10001", periodNum, new long[] { 2, 10, 100, 1000, 20000, 300000, prize7Count, prize8Count, 0, 0 },
				100000000, 5000, 10000000, 50000000, 1000000, 200000, 300000, 500000, 100000);
	}

	static LotteryAnnoceReqBean promotion(String gameCode, String periodNum) {
		// Every count and amount is zero; the promotion tests take their figures from the stored
		// rows, and the error-code test needs only game and period.
		return req(gameCode, periodNum, new long[10], 0, 0, 0, 0, 0, 0, 0, 0, 0);
	}

	static String announce(LotteryAnnoceReqBean reqBean) {
		// Returns only the error code; stored results are checked separately through row and
		// values.
		return CalculateManager.generateLotteryAnnounce(reqBean).getErrorCode();
	}

	static double[] values(String columns, String gameCode, String periodNum) throws Exception {
		// Every selected column must be non-null and numeric, otherwise Double.parseDouble throws.
		String[] r = row("select " + columns + " from T_LTTO_LOTTERY_ANNOUNCEMENT where GAME_CODE=? and PERIOD_NUM=?", gameCode, periodNum);
		return Arrays.stream(r).mapToDouble(Double::parseDouble).toArray();
	}

	static void newRow(String gameCode, String periodNum, String flag) throws Exception {
		// Deleting first means no value from an earlier run survives; the new row has province
		// '00' and the given FLAG.
		sql("delete from T_LTTO_LOTTERY_ANNOUNCEMENT where GAME_CODE=? and PERIOD_NUM=?", gameCode, periodNum);
		sql("insert into T_LTTO_LOTTERY_ANNOUNCEMENT(GAME_CODE, PERIOD_NUM, PROVINCE_ID, FLAG) values(?, ?, '00', ?)", gameCode, periodNum, flag);
	}

	/**
	 * Column order of the eleven fund figures; the expected arrays passed with FUNDS follow this
	 * order.
	 */
	static final String FUNDS = "SALE_MONEY_TOTAL, OVERDUE_MONEY_TOTAL, GET_INT_BALANCE_ALL, GET_INT_BALANCE1, FUND2_POOL_AUTO_ALL,"
			+ " FUND2_POOL_AUTO1, FUND_TOTAL, POOL_CURRENT, UNSHOT_OTHER_FLOAT_PRIZE, EXCESS_OTHER_FLOAT_PRIZE, POOL_TOTAL";

	@Test
	void doubleBallFloatingPrizesAreCappedAndExcessGoesToPool() throws Exception {
		newRow("10001", "2026020", null);
		// Grades seven and eight carry 4 and 250000 promotion bets in this period.
		assertEquals("0", announce(doubleBall("2026020", 4, 250000)));
		// 促销奖级7、8每注按封顶后的一等奖、六等奖奖金，不占本期奖池
		assertArrayEquals(new double[] { 2, 5000000, 10, 1430000, 100, 3000, 1000, 200, 20000, 10, 300000, 5, 4, 5000000, 250000, 5 },
				values("PRIZE1_COUNT, PRIZE1_MONEY, PRIZE2_COUNT, PRIZE2_MONEY, PRIZE3_COUNT, PRIZE3_MONEY, PRIZE4_COUNT, PRIZE4_MONEY,"
						+ " PRIZE5_COUNT, PRIZE5_MONEY, PRIZE6_COUNT, PRIZE6_MONEY, PRIZE7_COUNT, PRIZE7_MONEY, PRIZE8_COUNT, PRIZE8_MONEY",
						"10001", "2026020"), 0.001);
		// Sales 100000000 and abandoned 5000 come through unchanged from the request; the other
		// nine columns follow the fund library's rules.
		assertArrayEquals(new double[] { 100000000, 5000, 46800000, 56800000, 46800000, 57200000, 50500000, 32900000, 0,
				32900000, 22900000 }, values(FUNDS, "10001", "2026020"), 0.001);
		// PROCESS_STATUS 2 is the finished state.
		assertEquals("2", row("select PROCESS_STATUS from T_LTTO_LOTTERY_ANNOUNCEMENT where GAME_CODE='10001' and PERIOD_NUM='2026020'")[0]);
	}

	@Test
	void sevenHappyFloatingGradeWithoutWinnersIsUnshot() throws Exception {
		newRow("10003", "2026021", null);
		// Grade two has no winners, the fund starts at 1000000 and the pool start is 960000.
		assertEquals("0", announce(req("10003", "2026021", new long[] { 1, 0, 7, 100, 1000, 10000, 100000, 0, 0, 0 },
				10000000, 0, 960000, 1000000, 0, 0, 0, 0, 0)));
		// 奖池 5290000×0.7 在二进制里不精确，按分取整后一等奖是 3703000
		assertArrayEquals(new double[] { 3703000, 0, 151142, 200, 50, 10, 5, 0 }, values("PRIZE1_MONEY, PRIZE2_MONEY,"
				+ " PRIZE3_MONEY, PRIZE4_MONEY, PRIZE5_MONEY, PRIZE6_MONEY, PRIZE7_MONEY, PRIZE8_MONEY", "10003", "2026021"), 0.001);
		// UNSHOT_OTHER_FLOAT_PRIZE is 529000 while grade two, with 0 bets, is paid 0. POOL_TOTAL
		// may be negative, here -430994.
		assertArrayEquals(new double[] { 10000000, 0, 4330000, 5290000, 4330000, 5290000, 1000000, 529006, 529000, 6,
				-430994 }, values(FUNDS, "10003", "2026021"), 0.001);
	}

	@Test
	void promotion10033PaysGradeSevenUpToThePool() throws Exception {
		newRow("10033", "2026022", "1");
		// The promotion row starts with fund 1000000, pool 6000000 and temporary pool inflow
		// 1000000; FLAG 1 makes it valid.
		sql("update T_LTTO_LOTTERY_ANNOUNCEMENT set FUND_BGN=1000000, POOL_BGN=6000000, POOL_TEMP_IN=1000000, POOL_TEMP_OUT=0"
				+ " where GAME_CODE='10033' and PERIOD_NUM='2026022'");
		// The base game row for the same period is created and announced first, because the
		// promotion takes its grade-seven bets from it.
		newRow("10001", "2026022", "2");
		assertEquals("0", announce(doubleBall("2026022", 3, 0)));
		sql("delete from T_LTTO_WINSTAT_DATA where PERIOD_NUM='2026022'");
		// This DATA_STATUS 0 row is the statistics record that the promotion later completes.
		sql("insert into T_LTTO_WINSTAT_DATA(GAME_CODE, PERIOD_NUM, DATA_STATUS) values('10001', '2026022', '0')");
		assertEquals("0", announce(promotion("10033", "2026022")));
		// 奖池 8000000，3注按 500万封顶 不够，均分为 2666666
		assertArrayEquals(new double[] { 3, 7999998, 38800002, 48800002, 1000000, 2 }, values("PRIZE7_COUNT, PRIZE7_MONEY,"
				+ " GET_INT_BALANCE_ALL, GET_INT_BALANCE1, FUND_TOTAL, POOL_TOTAL", "10033", "2026022"), 0.001);
		// The same 7999998 comes off the base game's GET_INT_BALANCE_ALL, 46800000 down to
		// 38800002. Its grade-seven prize becomes the per-bet 2666666, and its FUND_TOTAL stays at
		// 50500000.
		assertArrayEquals(new double[] { 2666666, 38800002, 50500000 },
				values("PRIZE7_MONEY, GET_INT_BALANCE_ALL, FUND_TOTAL", "10001", "2026022"), 0.001);
		assertArrayEquals(new String[] { "1", "2666666" }, row("select DATA_STATUS, PRIZE7_MONEY from T_LTTO_WINSTAT_DATA where PERIOD_NUM='2026022'"));
		// FLAG reads 2 once the promotion has been applied.
		assertEquals("2", row("select FLAG from T_LTTO_LOTTERY_ANNOUNCEMENT where GAME_CODE='10033' and PERIOD_NUM='2026022'")[0]);
	}

	@Test
	void promotion10034DrawsTheShortfallFromTheFund() throws Exception {
		newRow("10034", "2026023", "1");
		// The pool holds only 3000 and the fund 0.
		sql("update T_LTTO_LOTTERY_ANNOUNCEMENT set FUND_BGN=0, POOL_BGN=3000, POOL_TEMP_IN=0, POOL_TEMP_OUT=0"
				+ " where GAME_CODE='10034' and PERIOD_NUM='2026023'");
		newRow("10001", "2026023", "2");
		// The base game has 1000 grade-eight promotion bets.
		assertEquals("0", announce(doubleBall("2026023", 0, 1000)));
		sql("delete from T_LTTO_WINSTAT_DATA where PERIOD_NUM='2026023'");
		sql("insert into T_LTTO_WINSTAT_DATA(GAME_CODE, PERIOD_NUM, DATA_STATUS) values('10001', '2026023', '0')");
		assertEquals("0", announce(promotion("10034", "2026023")));
		// Grade eight pays 1000×5 = 5000 against a pool of 3000, so POOL_TEMP_IN 2000 covers the
		// shortfall and the pool ends at 0.
		assertArrayEquals(new double[] { 1000, 5000, 46800000, 56800000, 0, 0, 2000 }, values("PRIZE8_COUNT, PRIZE8_MONEY,"
				+ " GET_INT_BALANCE_ALL, GET_INT_BALANCE1, FUND_TOTAL, POOL_TOTAL, POOL_TEMP_IN", "10034", "2026023"), 0.001);
		// The 2000 leaves the base game's fund: 50500000 − 2000 = 50498000, recorded as
		// FUND_TEMP_OUT 2000.
		assertArrayEquals(new double[] { 5, 50498000, 2000 }, values("PRIZE8_MONEY, FUND_TOTAL, FUND_TEMP_OUT", "10001", "2026023"), 0.001);
		assertArrayEquals(new String[] { "1", "5" }, row("select DATA_STATUS, PRIZE8_MONEY from T_LTTO_WINSTAT_DATA where PERIOD_NUM='2026023'"));
	}

	@Test
	void answersErrorCodesAndSkipsAnnouncementInProcess() throws Exception {
		sql("delete from T_LTTO_LOTTERY_ANNOUNCEMENT where PERIOD_NUM='2026024'");
		// With no announcement row for the period, the answer is 20016.
		assertEquals("20016", announce(promotion("10001", "2026024")));
		newRow("10033", "2026024", "2");
		// A promotion row with FLAG 2 also gets 20016, while FLAG 0 below gets 20017.
		assertEquals("20016", announce(promotion("10033", "2026024")));
		newRow("10034", "2026024", "0");
		assertEquals("20017", announce(promotion("10034", "2026024")));
		// 有效标志不为1：处理状态不能停在1，否则以后的请求都被当作正在处理
		assertEquals("6", row("select PROCESS_STATUS from T_LTTO_LOTTERY_ANNOUNCEMENT where PERIOD_NUM='2026024' and GAME_CODE='10033'")[0]);
		assertEquals("6", row("select PROCESS_STATUS from T_LTTO_LOTTERY_ANNOUNCEMENT where PERIOD_NUM='2026024' and GAME_CODE='10034'")[0]);
		newRow("10001", "2026024", null);
		// PROCESS_STATUS 1 marks the row as in progress. The request is still answered 0, but
		// nothing is computed and SALE_MONEY_TOTAL stays null.
		sql("update T_LTTO_LOTTERY_ANNOUNCEMENT set PROCESS_STATUS='1' where PERIOD_NUM='2026024' and GAME_CODE='10001'");
		assertEquals("0", announce(req("10001", "2026024", new long[10], 1000, 0, 0, 0, 0, 0, 0, 0, 0)));
		assertEquals(null, row("select SALE_MONEY_TOTAL from T_LTTO_LOTTERY_ANNOUNCEMENT where PERIOD_NUM='2026024' and GAME_CODE='10001'")[0]);
	}
}
