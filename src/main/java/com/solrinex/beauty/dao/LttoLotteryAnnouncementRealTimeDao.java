/*
 * Writes lottery announcement results into T_LTTO_LOTTERY_ANNOUNCEMENT and a win-statistics table
 * through JDBC statements on a connection that the caller supplies and keeps; no method here
 * opens, commits or closes that connection. existRecord checks whether a row exists for a game
 * code and period. updateUploadData overwrites one row's prize and pool columns in a single
 * statement. Each of the two upload methods runs three updates in a fixed order, using the flag
 * column as a stage marker: the first update moves a flag '1' row to '2', and the last update only
 * touches flag '2' rows of game 10001.
 */
package com.solrinex.beauty.dao;

import com.solrinex.beauty.bean.LotteryAnnounce10033ResultBean;
import com.solrinex.beauty.bean.LotteryAnnounce10034ResultBean;
import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 开奖公告表的数据库操作类
 */
public class LttoLotteryAnnouncementRealTimeDao {
	
	/**
	 * Static, so one logger serves every instance of this class.
	 */
	private static Logger logger = LoggerFactory.getLogger(LttoLotteryAnnouncementRealTimeDao.class);
	
	/**
	 * 查询开奖公告表中是否存在指定游戏和期号的记录
	 * @param conn 数据库连接
	 * @param gameCode 游戏编码
	 * @param periodNum 期号
	 * @return 存在记录时返回 true
	 * @throws SQLException 数据库操作失败
	 */
	public boolean existRecord(Connection conn, String gameCode, String periodNum) throws SQLException {
		// Stays false unless the query returns at least one row; only the first row is examined,
		// so duplicate rows for the same game and period still give true.
		boolean result = false;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
		pstmt = conn.prepareStatement("select * from T_LTTO_LOTTERY_ANNOUNCEMENT where GAME_CODE=? and PERIOD_NUM=?");
		pstmt.setString(1, gameCode);
		pstmt.setString(2, periodNum);
		rs = pstmt.executeQuery();
		if (rs.next()) {
			result = true;
			// The bound values are appended directly after the SQL text, separated by a comma,
			// rather than substituted into the placeholders.
			logger.debug("select * from T_LTTO_LOTTERY_ANNOUNCEMENT where GAME_CODE=? and PERIOD_NUM=?" + gameCode +","+ periodNum);
		}
		} finally {
		// Only the result set and statement are released here; the connection belongs to the
		// caller and stays open.
		DbUtil.close(rs, pstmt);
		}
		return result;
	}
	
	
	
	/**
	 * 更新开奖公告表中指定游戏和期号的各奖级注数、金额及奖池数据。
	 * counts 与 moneys 必须各有 10 项，否则不做更新。
	 * @return 更新的记录数
	 * @throws SQLException 数据库操作失败
	 */
	public int updateUploadData(
			Connection conn, List<Integer> counts, List<Double> moneys, Double SALE_MONEY_TOTAL, Double OVERDUE_MONEY_TOTAL, Double GET_INT_BALANCE_ALL, 
			Double GET_INT_BALANCE1, Double FUND2_POOL_AUTO_ALL, Double FUND2_POOL_AUTO1, Double FUND_TOTAL, Double POOL_CURRENT, Double UNSHOT_OTHER_FLOAT_PRIZE, 
			Double EXCESS_OTHER_FLOAT_PRIZE, Double POOL_TOTAL, Double FUND_BGN, Double POOL_BGN, Double FUND2_PRIZE, Double FUND_TEMP_OUT, Double FUND_TEMP_IN, 
			Double POOL_TEMP_IN, Double POOL_TEMP_OUT, String gameId, String drawNumber) throws SQLException {
		
		int result = 0;
		// A null list, or one whose size is not exactly 10, returns 0 without touching the
		// database, so the caller cannot tell this case apart from an update that matched no row.
		if ((counts == null) || (moneys == null) || (counts.size() != 10) || (moneys.size() != 10)) {
			return result;
		}
		PreparedStatement pstmt = null;
		try {
		// There are 40 placeholders: 20 for the ten prize levels, 18 for the fund and pool
		// columns, then the game code and period in the WHERE clause.
		pstmt = conn.prepareStatement("update T_LTTO_LOTTERY_ANNOUNCEMENT set " +
				"PRIZE1_COUNT=?, PRIZE1_MONEY=?," +
				" PRIZE2_COUNT=?, PRIZE2_MONEY=?," +
				" PRIZE3_COUNT=?, PRIZE3_MONEY=?," +
				" PRIZE4_COUNT=?, PRIZE4_MONEY=?," +
				" PRIZE5_COUNT=?, PRIZE5_MONEY=?," +
				" PRIZE6_COUNT=?, PRIZE6_MONEY=?," +
				" PRIZE7_COUNT=?, PRIZE7_MONEY=?," +
				" PRIZE8_COUNT=?, PRIZE8_MONEY=?," +
				" PRIZE9_COUNT=?, PRIZE9_MONEY=?," +
				" PRIZE10_COUNT=?, PRIZE10_MONEY=?," +
				" SALE_MONEY_TOTAL=?, OVERDUE_MONEY_TOTAL=?," +
				" GET_INT_BALANCE_ALL=?, GET_INT_BALANCE1=?," +
				" FUND2_POOL_AUTO_ALL=?, FUND2_POOL_AUTO1=?," +
				" FUND_TOTAL=?, POOL_CURRENT=?," +
				" UNSHOT_OTHER_FLOAT_PRIZE=?, EXCESS_OTHER_FLOAT_PRIZE=?," +
				" POOL_TOTAL=?, FUND_BGN=?," +
				" POOL_BGN=?, FUND2_PRIZE=?," +
				" FUND_TEMP_OUT=?, FUND_TEMP_IN=?," +
				" POOL_TEMP_IN=?, POOL_TEMP_OUT=? " +
				" where GAME_CODE=? and PERIOD_NUM=? ");
		
		// 偶数位为注数，奇数位为金额（向下取整）
		for (int i=0; i<20; i++) {
			// Even i binds counts[i/2] and odd i binds moneys[i/2]: i=0 sets parameter 1 to
			// counts[0], i=1 sets parameter 2 to floor(moneys[0]), and i=19 sets parameter 20 to
			// floor(moneys[9]).
			if (i%2 == 0) {
				// The Integer count is unboxed and widened to double, so a null element fails
				// here.
				pstmt.setDouble(i+1, counts.get(i/2));
			} else {
				// Math.floor rounds toward negative infinity, e.g. 1234.56 becomes 1234.0 and -0.5
				// becomes -1.0.
				pstmt.setDouble(i+1, Math.floor(moneys.get(i/2)));
			}
		}
		
		// setDouble unboxes each Double, so all 18 arguments must be non-null, and their positions
		// must match the column order in the SQL above.
		pstmt.setDouble(21, SALE_MONEY_TOTAL);
		pstmt.setDouble(22, OVERDUE_MONEY_TOTAL);
		pstmt.setDouble(23, GET_INT_BALANCE_ALL);
		pstmt.setDouble(24, GET_INT_BALANCE1);
		pstmt.setDouble(25, FUND2_POOL_AUTO_ALL);
		pstmt.setDouble(26, FUND2_POOL_AUTO1);
		pstmt.setDouble(27, FUND_TOTAL);
		pstmt.setDouble(28, POOL_CURRENT);
		pstmt.setDouble(29, UNSHOT_OTHER_FLOAT_PRIZE);
		pstmt.setDouble(30, EXCESS_OTHER_FLOAT_PRIZE);
		pstmt.setDouble(31, POOL_TOTAL);
		pstmt.setDouble(32, FUND_BGN);
		pstmt.setDouble(33, POOL_BGN);
		pstmt.setDouble(34, FUND2_PRIZE);
		pstmt.setDouble(35, FUND_TEMP_OUT);
		pstmt.setDouble(36, FUND_TEMP_IN);
		pstmt.setDouble(37, POOL_TEMP_IN);
		pstmt.setDouble(38, POOL_TEMP_OUT);
		// gameId fills GAME_CODE and drawNumber fills PERIOD_NUM.
		pstmt.setString(39, gameId);
		pstmt.setString(40, drawNumber);
		
		// This is the number of matched rows, which is 0 when no row has this game and period.
		result = pstmt.executeUpdate();
		if (result > 0) {
			// Only the SQL template is logged, not the bound values.
			logger.debug("update T_LTTO_LOTTERY_ANNOUNCEMENTRealTime set " +
					"PRIZE1_COUNT=?, PRIZE1_MONEY=?," +
					" PRIZE2_COUNT=?, PRIZE2_MONEY=?," +
					" PRIZE3_COUNT=?, PRIZE3_MONEY=?," +
					" PRIZE4_COUNT=?, PRIZE4_MONEY=?," +
					" PRIZE5_COUNT=?, PRIZE5_MONEY=?," +
					" PRIZE6_COUNT=?, PRIZE6_MONEY=?," +
					" PRIZE7_COUNT=?, PRIZE7_MONEY=?," +
					" PRIZE8_COUNT=?, PRIZE8_MONEY=?," +
					" PRIZE9_COUNT=?, PRIZE9_MONEY=?," +
					" PRIZE10_COUNT=?, PRIZE10_MONEY=?," +
					" SALE_MONEY_TOTAL=?, OVERDUE_MONEY_TOTAL=?," +
					" GET_INT_BALANCE_ALL=?, GET_INT_BALANCE1=?," +
					" FUND2_POOL_AUTO_ALL=?, FUND2_POOL_AUTO1=?," +
					" FUND_TOTAL=?, POOL_CURRENT=?," +
					" UNSHOT_OTHER_FLOAT_PRIZE=?, EXCESS_OTHER_FLOAT_PRIZE=?," +
					" POOL_TOTAL=?, FUND_BGN=?," +
					" POOL_BGN=?, FUND2_PRIZE=?," +
					" FUND_TEMP_OUT=?, FUND_TEMP_IN=?," +
					" POOL_TEMP_IN=?, POOL_TEMP_OUT=? " +
					" where GAME_CODE=? and PERIOD_NUM=? ");
		}
		} finally {
		DbUtil.close(pstmt);
		}
		
		return result;
	}



	/**
	 * 双色球一等奖10033数据上传
	 * @param conn 数据库连接
	 * @param resultBean10033 10033计算结果
	 * @param periodNum 期号
	 */
	public void upload10033Data(Connection conn, LotteryAnnounce10033ResultBean resultBean10033, String periodNum) throws SQLException {

		// One variable is reused for three statements in turn; each is closed before the next is
		// prepared, and the finally block closes whichever one is left.
		PreparedStatement ps = null;

		try {
			// 只更新 flag='1' 的记录，并将其置为 flag='2'
			ps = conn.prepareStatement("update T_LTTO_LOTTERY_ANNOUNCEMENT"
					+ " set flag = '2', prize7_count = ?, prize7_money = ?, "
					+ "get_int_balance_all = ?, get_int_balance1 = ?,"
					+ "fund_total = ?, pool_total = ? where "
					+ "flag = '1' and game_code = ? and period_num = ?");

			// The *_Add getters fill the 10033 row, while the plain getters are used for the 10001
			// rows further down.
			ps.setDouble(1, resultBean10033.getPrize_7_Num());
			ps.setDouble(2, resultBean10033.getPrize_7_Money_Add());
			ps.setDouble(3, resultBean10033.getBalance_Add());
			ps.setDouble(4, resultBean10033.getBalance_Add_1());
			ps.setDouble(5, resultBean10033.getFund_Total_Add());
			ps.setDouble(6, resultBean10033.getPool_Total_Add());
			ps.setString(7, "10033");
			ps.setString(8, periodNum);

			int c = ps.executeUpdate();
			// Any other count, such as 0 when the row is missing or has already left flag '1', is
			// only logged, and the method carries on with the next updates.
			if (1 != c) {
				logger.error("双色球复式一等奖派奖(500万封顶)—10033计算程序更新开奖公告表错误：更新记录数 != 1");
			}
			if (null != ps) {
				ps.close();
			}
			
		
			// Marks the win-statistics row of game 10001 with data_status '1' and the final prize
			// 7 money; the count is logged but not checked.
			ps = conn.prepareStatement("update T_LTTO_WINSTAT_DATA_RT set data_status = '1', prize7_money = ? where game_code = ? and period_num = ?");
			ps.setDouble(1, resultBean10033.getPrize_7_Money());
			ps.setString(2, "10001");
			ps.setString(3, periodNum);
			c = ps.executeUpdate();
			logger.info("双色球复式一等奖派奖(500万封顶)—10033计算程序更新中奖统计表：更新记录数 = " + c);
			if (null != ps) {
				ps.close();
			}
			
			// Only rows of game 10001 whose flag is already '2' are updated, using the balance and
			// fund totals from the non-Add getters.
			ps = conn.prepareStatement("update T_LTTO_LOTTERY_ANNOUNCEMENT set prize7_money = ?, get_int_balance_all = ?, fund_total = ? where flag = '2' and game_code = ? and period_num = ?");
			ps.setDouble(1, resultBean10033.getPrize_7_Money());
			ps.setDouble(2, resultBean10033.getBalance());
			ps.setDouble(3, resultBean10033.getFund_Total());
			ps.setString(4, "10001");
			ps.setString(5, periodNum);
			
			c = ps.executeUpdate();
			if (1 != c) {
				logger.error("双色球复式一等奖派奖(500万封顶)—10033计算程序更新开奖公告表错误2：更新记录数 != 1");
			}

		} catch (SQLException e) {
			// Logs and rethrows, so the caller still sees the failure; updates that already ran
			// stay in effect unless the caller rolls back, since this method never commits or
			// rolls back.
			logger.error("upload10033Data(): 10033计算程序更新数据库报错!");
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (null != ps) {
					ps.close();
				}
			} catch (SQLException e) {
				// A failure while closing is logged and swallowed, so it cannot replace an
				// exception already being thrown.
				logger.error("upload10033Data(): 10033计算程序关闭数据库资源失败!");
				e.printStackTrace();
			}
		}
	}


	
	
	/**
	 * 双色球六等奖
	 * @param conn 数据库连接
	 * @param resultBean10034 10034计算结果
	 * @param periodNum 期号
	 */
	public void upload10034Data(Connection conn, LotteryAnnounce10034ResultBean resultBean10034, String periodNum) throws SQLException {
		// Follows the same three-step order as upload10033Data, for prize level 8, with game 10034
		// in the first step and the 10001 rows after it.
		PreparedStatement ps = null;

		try {
			ps = conn.prepareStatement("update T_LTTO_LOTTERY_ANNOUNCEMENT"
					+ " set flag = '2', prize8_count = ?, prize8_money = ?, get_int_balance_all = ?, get_int_balance1 = ?, "
					+ "fund_total = ?, pool_total = ?, fund_note = ?, pool_temp_in = ?"
					+ " where flag = '1' and game_code = ? and period_num = ?");

			ps.setDouble(1, resultBean10034.getPrize_8_Num());
			ps.setDouble(2, resultBean10034.getPrize_8_Money_Add());
			ps.setDouble(3, resultBean10034.getBalance_Add());
			ps.setDouble(4, resultBean10034.getBalance_Add_1());
			ps.setDouble(5, resultBean10034.getFund_Total_Add());
			ps.setDouble(6, resultBean10034.getPool_Total_Add());
			// fund_note is written to the 10034 row here and again to the 10001 row in the third
			// update.
			ps.setString(7, resultBean10034.getFund_Note());
			ps.setDouble(8, resultBean10034.getPool_Temp_In_Add());
			ps.setString(9, "10034");
			ps.setString(10, periodNum);

			int c = ps.executeUpdate();
			if (1 != c) {
				logger.error("双色球复式六等奖派奖—10034计算程序更新开奖公告表错误：更新记录数 != 1");
			}
			if (null != ps) {
				ps.close();
			}
		
			ps = conn.prepareStatement("update T_LTTO_WINSTAT_DATA_RT set data_status = '1', prize8_money = ? where game_code = ? and period_num = ?");
			ps.setDouble(1, resultBean10034.getPrize_8_Money());
			ps.setString(2, "10001");
			ps.setString(3, periodNum);
			// Unlike the 10033 path, the count from this update is neither logged nor checked.
			c = ps.executeUpdate();
			if (null != ps) {
				ps.close();
			}
			
			// Besides prize 8 money and the fund figures, this sets bull_note to null on the 10001
			// row with flag '2'.
			ps = conn.prepareStatement("update T_LTTO_LOTTERY_ANNOUNCEMENT set prize8_money = ?, fund_total = ?, fund_temp_out = ?," +
										"fund_note = ?, bull_note = null where flag = '2' and game_code = ? and period_num = ?");
			ps.setDouble(1, resultBean10034.getPrize_8_Money());
			ps.setDouble(2, resultBean10034.getFund_Total());
			ps.setDouble(3, resultBean10034.getFund_Temp_Out());
			ps.setString(4, resultBean10034.getFund_Note());
			ps.setString(5, "10001");
			ps.setString(6, periodNum);
			
			c = ps.executeUpdate();
			if (1 != c) {
				logger.error("双色球复式六等奖派奖—10034计算程序更新开奖公告表错误2：更新记录数 != 1");
			}
		} catch (SQLException e) {
			logger.error("upload10034Data(): 10034计算程序更新数据库报错!");
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (null != ps) {
					ps.close();
				}
			} catch (SQLException e) {
				// As in upload10033Data, a close failure is logged and swallowed.
				logger.error("upload10034Data(): 10034计算程序关闭数据库资源失败!");
				e.printStackTrace();
			}
		}
	}

}
