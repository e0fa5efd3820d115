/*
 * Reads and writes per-game, per-period lottery announcement rows in T_LTTO_LOTTERY_ANNOUNCEMENT,
 * and pulls totals from the cancel-win and fund-dynamic statistics tables that callers then write
 * back into those rows. The caller supplies every Connection and keeps ownership of it: each
 * method closes only the statements and result sets it opens, and nothing here commits or rolls
 * back. The general methods let a caller check for a game/period row, read its status, create it
 * with a processing status, and then fill in prize counts, prize money and fund figures. The
 * double-colour-ball methods come in pairs: a get method fills a parameter bean from the 10033 or
 * 10034 row plus the 10001 row, and the matching upload method writes a result bean back to the
 * announcement and win-stat tables.
 */
package com.solrinex.beauty.dao;

import com.solrinex.beauty.bean.LotteryAnnounce10033ParameterBean;
import com.solrinex.beauty.bean.LotteryAnnounce10033ResultBean;
import com.solrinex.beauty.bean.LotteryAnnounce10034ParameterBean;
import com.solrinex.beauty.bean.LotteryAnnounce10034ResultBean;
import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LttoLotteryAnnouncementDao {
	private static Logger logger = LoggerFactory.getLogger(LttoLotteryAnnouncementDao.class);
	/**
	 *@Description  获取过期资金总额     
	 */
	public double getOverdueMoneySum(Connection conn,String gameCode,String periodNum) throws SQLException{
		// Stays 0 when no rows match, because SUM then comes back as SQL NULL.
		double result = 0d; 
		PreparedStatement pstmt=null;
		ResultSet rs = null;
		try {
			pstmt = conn.prepareStatement("select  sum(ALL_CANCELED_MONEY) as overdueMoneySum from T_LTTO_CANCELWIN_STAT_DATA where GAME_CODE=?  and PERIOD_NUM=? ");
			pstmt.setString(1, gameCode);
			pstmt.setString(2, periodNum);
			rs = pstmt.executeQuery();
			// An aggregate query without GROUP BY returns one row even when nothing matches, so
			// this branch normally runs; getObject tells a NULL sum apart from a real 0 before
			// getDouble is read.
			if(rs.next()){
				Object o = rs.getObject("overdueMoneySum");
				if(o !=null){
					result = rs.getDouble("overdueMoneySum");
				}
				logger.debug("select  sum(ALL_CANCELED_MONEY) as overdueMoneySum from T_LTTO_CANCELWIN_STAT_DATA where GAME_CODE=?  and PERIOD_NUM=? " +
						 gameCode+","+periodNum);
			}
		} catch (SQLException e) {
			// The exception is logged and then rethrown, so callers still see the failure; the
			// finally block closes the statement either way.
			e.printStackTrace();
			logger.error(e.getMessage());
			throw e;
		} finally {
			DbUtil.close(rs,pstmt);
		}
		return result;
	}
	/**
	 *@Description   判断开奖公告表中是否已存在该游戏、期次的记录
	 */
	public boolean existRecord(Connection conn,String gameCode,String periodNum) throws SQLException{
		// True as soon as one matching row exists, however many there are; a SQLException
		// propagates after the finally block closes the statement.
		boolean result =false; 
		PreparedStatement pstmt=null;
		ResultSet rs = null;
		try {
			pstmt = conn.prepareStatement("select * from T_LTTO_LOTTERY_ANNOUNCEMENT where GAME_CODE=? and PERIOD_NUM=?");
			pstmt.setString(1, gameCode);
			pstmt.setString(2, periodNum);
			rs = pstmt.executeQuery();
			if(rs.next()){
				result = true;
				logger.debug("select * from T_LTTO_LOTTERY_ANNOUNCEMENT where GAME_CODE=? and PERIOD_NUM=?" +
						gameCode+","+periodNum);
			}
		} finally {
			DbUtil.close(rs,pstmt);
		}
		return result;
	}
	/**
	 * Returns PROCESS_STATUS of the first row the query yields, or null when no row matches or the
	 * column itself is NULL.
	 */
	public String getProcessStatus(Connection conn,String gameCode,String periodNum) throws SQLException{
		String result = null; 
		PreparedStatement pstmt=null;
		ResultSet rs = null;
		try {
			pstmt = conn.prepareStatement("select PROCESS_STATUS from T_LTTO_LOTTERY_ANNOUNCEMENT where GAME_CODE=? and PERIOD_NUM=?");
			pstmt.setString(1, gameCode);
			pstmt.setString(2, periodNum);
			rs = pstmt.executeQuery();
			if(rs.next()){
				result = rs.getString(1);
				logger.debug("select PROCESS_STATUS from T_LTTO_LOTTERY_ANNOUNCEMENT where GAME_CODE=? and PERIOD_NUM=?"
						+gameCode+","+periodNum);
			}
		} finally {
			DbUtil.close(rs,pstmt);
		}
		return result;
	}
	/**
	 *@Description  在开奖公告表中插入一条该游戏、期次的记录
	 */
	public int insertOneRecord(Connection conn,String gameCode,String periodNum){
		// SQLException is caught and not rethrown, so a failed insert (for example one rejected by
		// a table constraint) returns 0; callers must check the count rather than expect an
		// exception.
		int result = 0; 
		PreparedStatement pstmt=null;
		try {
			// Province is fixed to '00' and status to Constants.PROCESSING, which is the value
			// getProcessStatus later returns for a newly created row.
			pstmt = conn.prepareStatement("insert into T_LTTO_LOTTERY_ANNOUNCEMENT(GAME_CODE,PERIOD_NUM,PROVINCE_ID,PROCESS_STATUS) values(?,?,'00',?) ");
			pstmt.setString(1, gameCode);
			pstmt.setString(2, periodNum);
			pstmt.setString(3, Constants.PROCESSING);
			result = pstmt.executeUpdate();
			if(result>0){
				logger.debug("insert into T_LTTO_LOTTERY_ANNOUNCEMENT(GAME_CODE,PERIOD_NUM,PROVINCE_ID) values(?,?,'00')" +
						gameCode+","+periodNum);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
		} finally {
			DbUtil.close(pstmt);
		}
		return result;
	}

	
	/**
	 *@Description   按照游戏，期次更新上传的数据  
	 */
	public  int updateUploadData(Connection conn,List<Integer> counts,List<Double> moneys,
			Double SALE_MONEY_TOTAL,Double OVERDUE_MONEY_TOTAL,
			Double GET_INT_BALANCE_ALL,Double GET_INT_BALANCE1,Double FUND2_POOL_AUTO_ALL,Double FUND2_POOL_AUTO1,
			Double FUND_TOTAL,Double POOL_CURRENT,Double UNSHOT_OTHER_FLOAT_PRIZE,Double EXCESS_OTHER_FLOAT_PRIZE,
			Double POOL_TOTAL,Double FUND_BGN,Double POOL_BGN,Double FUND2_PRIZE,Double FUND_TEMP_OUT,Double FUND_TEMP_IN,
			Double POOL_TEMP_IN,Double POOL_TEMP_OUT,String gameId,String drawNumber) throws SQLException{
		int result = 0; 
		// Both lists must hold exactly ten entries, one per prize level; otherwise no statement is
		// prepared and 0 is returned without touching the database.
		if(counts!=null && moneys!=null && counts.size()==10 && moneys.size()==10){
			PreparedStatement pstmt = null;	
			try {
			pstmt = conn.prepareStatement("update T_LTTO_LOTTERY_ANNOUNCEMENT set PRIZE1_COUNT=?, PRIZE1_MONEY=?, PRIZE2_COUNT=?, " +
					"PRIZE2_MONEY=?, PRIZE3_COUNT=?, PRIZE3_MONEY=?, PRIZE4_COUNT=?, PRIZE4_MONEY=?, PRIZE5_COUNT=?, PRIZE5_MONEY=?," +
					" PRIZE6_COUNT=?, PRIZE6_MONEY=?, PRIZE7_COUNT=?, PRIZE7_MONEY=?, PRIZE8_COUNT=?, PRIZE8_MONEY=?, PRIZE9_COUNT=?" +
					", PRIZE9_MONEY=?, PRIZE10_COUNT=?, PRIZE10_MONEY=?, SALE_MONEY_TOTAL=?, OVERDUE_MONEY_TOTAL=?, GET_INT_BALANCE_ALL=?," +
					" GET_INT_BALANCE1=?, FUND2_POOL_AUTO_ALL=?, FUND2_POOL_AUTO1=?, FUND_TOTAL=?, POOL_CURRENT=?, UNSHOT_OTHER_FLOAT_PRIZE=?," +
					" EXCESS_OTHER_FLOAT_PRIZE=?, POOL_TOTAL=?, FUND_BGN=?, POOL_BGN=?, FUND2_PRIZE=?, FUND_TEMP_OUT=?, FUND_TEMP_IN=?, " +
					"POOL_TEMP_IN=?, POOL_TEMP_OUT=?  where GAME_CODE=? and PERIOD_NUM=? ");	
					// 参数1-20依次为各奖级的注数和金额（金额向下取整）
					for(int i=0;i<20;i++){
						// Even i binds the count and odd i the money of prize level i/2+1: i=0
						// sets parameter 1 to counts[0] (PRIZE1_COUNT), i=1 sets parameter 2 to
						// floor(moneys[0]), e.g. 1234.56 becomes 1234.0, and i=19 sets parameter
						// 20 from moneys[9]; floor rounds negatives down, so -0.5 becomes -1.0.
						if(i%2==0){
							pstmt.setDouble(i+1, counts.get(i/2));
						}else{
							pstmt.setDouble(i+1, Math.floor(moneys.get(i/2)));
						}
					}		
					// Parameters 21 to 38 follow the order of the SET clause after the prize
					// columns; each Double is unboxed by setDouble, so a null argument throws
					// NullPointerException before the update runs.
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
					// gameId and drawNumber bind the WHERE clause's GAME_CODE and PERIOD_NUM.
					pstmt.setString(39, gameId);
					pstmt.setString(40, drawNumber);					
					// The row count is 0 when no row exists yet for this game and period, for
					// example if insertOneRecord was not called first.
					result = pstmt.executeUpdate();	
					if(result>0){
						logger.debug("update T_LTTO_LOTTERY_ANNOUNCEMENT set PRIZE1_COUNT=?, PRIZE1_MONEY=?, PRIZE2_COUNT=?, " +
								"PRIZE2_MONEY=?, PRIZE3_COUNT=?, PRIZE3_MONEY=?, PRIZE4_COUNT=?, PRIZE4_MONEY=?, PRIZE5_COUNT=?, PRIZE5_MONEY=?," +
								" PRIZE6_COUNT=?, PRIZE6_MONEY=?, PRIZE7_COUNT=?, PRIZE7_MONEY=?, PRIZE8_COUNT=?, PRIZE8_MONEY=?, PRIZE9_COUNT=?" +
								", PRIZE9_MONEY=?, PRIZE10_COUNT=?, PRIZE10_MONEY=?, SALE_MONEY_TOTAL=?, OVERDUE_MONEY_TOTAL=?, GET_INT_BALANCE_ALL=?," +
								" GET_INT_BALANCE1=?, FUND2_POOL_AUTO_ALL=?, FUND2_POOL_AUTO1=?, FUND_TOTAL=?, POOL_CURRENT=?, UNSHOT_OTHER_FLOAT_PRIZE=?," +
								" EXCESS_OTHER_FLOAT_PRIZE=?, POOL_TOTAL=?, FUND_BGN=?, POOL_BGN=?, FUND2_PRIZE=?, FUND_TEMP_OUT=?, FUND_TEMP_IN=?, " +
								"POOL_TEMP_IN=?, POOL_TEMP_OUT=?  where GAME_CODE=? and PERIOD_NUM=? ");		
					}
					// The return happens inside try, and the finally block still closes the
					// statement afterwards.
					return result;
			} finally {
					DbUtil.close(pstmt);
			}
		}else {
			return result;
		}	
	}
	/**
	 *@Description   按照游戏，期次从资金动态统计表读取调节基金和奖池的汇总数据（无记录时各项为0）
	 */
	public Map<String,Double> getDataFromT_STAT_FUNDS_DYNAMIC(Connection conn,String gameCode,String periodNum) throws SQLException{
		// The map keys use exactly the casing written below, and callers must look values up with
		// those same keys.
		Map<String,Double> result = new HashMap<String, Double>();
		PreparedStatement pstmt=null;
		ResultSet rs = null;
		try {
			pstmt = conn.prepareStatement("select " +
					"sum(ALLOCATION_ADD_STARTBALANCE) as Fund_Bgn,sum(JACLPOT_ADD_STARTBALANCE) as Pool_Bgn," +
					"sum(ALLOCATION_SUB_PAYSPECIALWIN) as Fund_2_Prize,sum(ALLOCATION_SUB_ROLLOUT) as Fund_Temp_Out," +
					"sum(ALLOCATION_SUB_INTOJACKPOT) as Fund_Temp_In ,sum(JACLPOT_ADD_CHANGE) as Pool_Temp_In " +
					",sum(JACLPOT_SUB_CHANGE) as Pool_Temp_Out  from T_STAT_FUNDS_DYNAMIC where GAME_CODE=?  and PERIOD_NUM=? ");
			pstmt.setString(1, gameCode);
			pstmt.setString(2, periodNum);
			rs = pstmt.executeQuery();
			// getDouble returns 0 for a SQL NULL, so when no fund-dynamic rows match, the single
			// aggregate row still maps every key to 0, just as the else branch does.
			if(rs.next()){
				result.put("Fund_Bgn", rs.getDouble("Fund_Bgn"));
				result.put("Pool_Bgn", rs.getDouble("Pool_Bgn"));
				result.put("Fund_2_Prize", rs.getDouble("Fund_2_Prize"));
				result.put("Fund_Temp_Out", rs.getDouble("Fund_Temp_Out"));
				result.put("Fund_Temp_In", rs.getDouble("Fund_Temp_In"));
				result.put("Pool_Temp_In", rs.getDouble("Pool_Temp_In"));
				result.put("Pool_Temp_Out", rs.getDouble("Pool_Temp_Out"));
				logger.debug("select " +
						"sum(ALLOCATION_ADD_STARTBALANCE) as Fund_Bgn,sum(JACLPOT_ADD_STARTBALANCE) as Pool_Bgn," +
						"sum(ALLOCATION_SUB_PAYSPECIALWIN) as Fund_2_Prize,sum(ALLOCATION_SUB_ROLLOUT) as Fund_Temp_Out," +
						"sum(ALLOCATION_SUB_INTOJACKPOT) as Fund_Temp_In ,sum(JACLPOT_ADD_CHANGE) as Pool_Temp_In " +
						",sum(JACLPOT_SUB_CHANGE) as Pool_Temp_Out  from T_STAT_FUNDS_DYNAMIC where GAME_CODE=?  and PERIOD_NUM=? " +
								 gameCode+","+periodNum);
			}else{
				result.put("Fund_Bgn", 0d);
				result.put("Pool_Bgn", 0d);
				result.put("Fund_2_Prize", 0d);
				result.put("Fund_Temp_Out", 0d);
				result.put("Fund_Temp_In", 0d);
				result.put("Pool_Temp_In", 0d);
				result.put("Pool_Temp_Out", 0d);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
			throw e;
		} finally {
			DbUtil.close(rs,pstmt);
		}
		return result;
	}
//	 ====================================================双色球计算==============================================
	
	/**
	 * get10033BasicData: (双色球复式一等奖派奖(500万封顶)—准备10033计算数据). 
	 *  
	 */
	public LotteryAnnounce10033ParameterBean get10033BasicData(
			Connection conn, String periodNum) throws SQLException {
		// If either lookup below finds no row, its setters are skipped and those bean fields keep
		// whatever value the bean starts with.
		LotteryAnnounce10033ParameterBean results = new LotteryAnnounce10033ParameterBean();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// 读取本期上传到开奖公告表中的数据（10033）
			ps = conn.prepareStatement("select fund_bgn, pool_bgn, pool_temp_in, pool_temp_out, flag from T_LTTO_LOTTERY_ANNOUNCEMENT where game_code = ? and period_num = ?");
			// The game code is fixed here, so only periodNum selects the row; the same query is
			// reused for 10034 further down.
			ps.setString(1, "10033");
			ps.setString(2, periodNum);
			rs = ps.executeQuery();
			if(rs.next()) {
				results.setFund_Add_Bgn(rs.getDouble(1));
				results.setPool_Add_Bgn(rs.getDouble(2));
				results.setPool_Temp_In_Add(rs.getDouble(3));
				results.setPool_Temp_Out_Add(rs.getDouble(4));
				results.setFlag(rs.getString(5));
			}
			// The first result set and statement are closed before the variables are reassigned,
			// because the finally block can only close the last pair.
			if (null != rs) {
				rs.close();
			}
			if (null != ps) {
				ps.close();
			}
			// 读取本期开奖公告表中的数据（10001）
			ps = conn.prepareStatement("select prize7_count, prize7_money, fund_total, get_int_balance_all, get_int_balance1 from T_LTTO_LOTTERY_ANNOUNCEMENT where game_code = ? and period_num = ?");
			ps.setString(1, "10001");
			ps.setString(2, periodNum);
			rs = ps.executeQuery();
			if(rs.next()) {
				// Prize level 7 of the 10001 row is what gets paired with the 10033 data.
				results.setPrize_7_Num(rs.getDouble(1));
				results.setPrize_7_Money_Bgn(rs.getDouble(2));
				results.setFund_Total_Bgn(rs.getDouble(3));
				results.setBalance_Bgn(rs.getDouble(4));
				results.setBalance_1_Bgn(rs.getDouble(5));
			}
		} catch (SQLException e) {
			logger.error("get10033BasicData(): 双色球复式一等奖派奖(500万封顶)—准备10033计算数据时数据库报错!");
			e.printStackTrace();
			throw e;
		} finally {
			// Close failures are logged and swallowed so they do not replace a SQLException
			// already being thrown, or discard results already read.
			try {
				if (null != rs) {
					rs.close();
				}
				if (null != ps) {
					ps.close();
				}
			} catch (SQLException e1) {
				logger.error("get10033BasicData(): 双色球复式一等奖派奖(500万封顶)—准备10033计算数据时关闭数据库资源失败!");
				e1.printStackTrace();
			}
		}
		return results;
	}
	
	/**
	 * upload10033Data: (双色球复式一等奖派奖(500万封顶)—10033计算程序更新数据库). 
	 *  
	 * @param conn
	 * @param resultBean10033
	 * @param periodNum
	 */
	public void upload10033Data(Connection conn,  LotteryAnnounce10033ResultBean resultBean10033, String periodNum) throws SQLException {
		PreparedStatement ps = null;
		try {
			// Only matches the 10033 row whose flag is '1', and switches it to '2'; on a second
			// call no row matches, the count error is logged, and the following updates still run.
			// The "_Add" values from the result bean go to this 10033 row.
			ps = conn.prepareStatement("update T_LTTO_LOTTERY_ANNOUNCEMENT set flag = '2', prize7_count = ?, prize7_money = ?, get_int_balance_all = ?, get_int_balance1 = ?,fund_total = ?, pool_total = ? where flag = '1' and game_code = ? and period_num = ?");
			ps.setDouble(1, resultBean10033.getPrize_7_Num());
			ps.setDouble(2, resultBean10033.getPrize_7_Money_Add());
			ps.setDouble(3, resultBean10033.getBalance_Add());
			ps.setDouble(4, resultBean10033.getBalance_Add_1());
			ps.setDouble(5, resultBean10033.getFund_Total_Add());
			ps.setDouble(6, resultBean10033.getPool_Total_Add());
			ps.setString(7, "10033");
			ps.setString(8, periodNum);
			int c = ps.executeUpdate();
			// A count other than 1 is only logged and does not stop the method.
			if(c != 1) {
				logger.error("双色球复式一等奖派奖(500万封顶)—10033计算程序更新开奖公告表错误：更新记录数 != 1");
			}
			if (null != ps) {
				ps.close();
			}
			// Marks every 10001 win-stat row for the period with data_status '1' and the final
			// prize-7 money, however many rows match.
			ps = conn.prepareStatement("update T_LTTO_WINSTAT_DATA set data_status = '1', prize7_money = ? where game_code = ? and period_num = ?");
			ps.setDouble(1, resultBean10033.getPrize_7_Money());
			ps.setString(2, "10001");
			ps.setString(3, periodNum);
			c = ps.executeUpdate();
			if (null != ps) {
				ps.close();
			}
			// Writes the non-"_Add" values to the 10001 announcement row, but only if that row's
			// flag is already '2'; with any other flag it updates nothing and the error below is
			// logged.
			ps = conn.prepareStatement("update T_LTTO_LOTTERY_ANNOUNCEMENT set prize7_money = ?, get_int_balance_all = ?, fund_total = ? where flag = '2' and game_code = ? and period_num = ?");
			ps.setDouble(1, resultBean10033.getPrize_7_Money());
			ps.setDouble(2, resultBean10033.getBalance());
			ps.setDouble(3, resultBean10033.getFund_Total());
			ps.setString(4, "10001");
			ps.setString(5, periodNum);
			c = ps.executeUpdate();
			if(c != 1) {
				logger.error("双色球复式一等奖派奖(500万封顶)—10033计算程序更新开奖公告表错误2：更新记录数 != 1");
			}
		} catch (SQLException e) {
			logger.error("upload10033Data(): 10033计算程序更新数据库报错!");
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (null != ps) {
					ps.close();
				}
			} catch (SQLException e) {
				logger.error("upload10033Data(): 10033计算程序关闭数据库资源失败!");
				e.printStackTrace();
			}
		}
	}
	/**
	 * get10034BasicData: (双色球复式六等奖派奖计算—准备10034计算数据). 
	 *  
	 * @param conn
	 * @param periodNum
	 * @return
	 */
	public LotteryAnnounce10034ParameterBean get10034BasicData(Connection conn, String periodNum) throws SQLException {
		// Mirrors get10034's counterpart for 10033, but reads prize level 8 and also pool_total
		// from the 10001 row.
		LotteryAnnounce10034ParameterBean results = new LotteryAnnounce10034ParameterBean();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// 读取本期上传到开奖公告表中的数据（10034）
			ps = conn.prepareStatement("select fund_bgn, pool_bgn, pool_temp_in, pool_temp_out, flag from T_LTTO_LOTTERY_ANNOUNCEMENT where game_code = ? and period_num = ?");
			// Selects the 10034 row; fund_bgn, pool_bgn, pool_temp_in and pool_temp_out feed the
			// bean's "_Add" fields.
			ps.setString(1, "10034");
			ps.setString(2, periodNum);
			rs = ps.executeQuery();
			if(rs.next()) {
				results.setFund_Add_Bgn(rs.getDouble(1));
				results.setPool_Add_Bgn(rs.getDouble(2));
				results.setPool_Temp_In_Add(rs.getDouble(3));
				results.setPool_Temp_Out_Add(rs.getDouble(4));
				results.setFlag(rs.getString(5));
			}
			// Closed here for the same reason as in get10033BasicData: the finally block only sees
			// the second statement.
			if (null != rs) {
				rs.close();
			}
			if (null != ps) {
				ps.close();
			}
			// 读取本期开奖公告表中的数据（10001）
			ps = conn.prepareStatement("select prize8_count, prize8_money, fund_total, get_int_balance_all, get_int_balance1, pool_total from T_LTTO_LOTTERY_ANNOUNCEMENT where game_code = ? and period_num = ?");
			ps.setString(1, "10001");
			ps.setString(2, periodNum);
			rs = ps.executeQuery();
			if(rs.next()) {
				results.setPrize_8_Num(rs.getDouble(1));
				results.setPrize_8_Money_Bgn(rs.getDouble(2));
				results.setFund_Total_Bgn(rs.getDouble(3));
				results.setBalance_Bgn(rs.getDouble(4));
				results.setBalance_1_Bgn(rs.getDouble(5));
				results.setPool_Total_Bgn(rs.getDouble(6));
			}
		} catch (SQLException se) {
				se.printStackTrace();
				throw se;
		} finally {
			try {
				if (null != rs) {
					rs.close();
				}
				if (null != ps) {
					ps.close();
				}
			} catch (SQLException e) {
				logger.error("get10034BasicData(): 双色球复式六等奖派奖计算—准备10034计算数据时关闭数据库资源失败!");
				e.printStackTrace();
			}
		}
		return results;
	}
	
	/**
	 * upload10034Data: (双色球复式六等奖派奖计算—10034计算程序更新数据库). 
	 *  
	 * @param conn
	 * @param resultBean10034
	 * @param periodNum
	 */
	public void upload10034Data(Connection conn, LotteryAnnounce10034ResultBean resultBean10034, String periodNum) throws SQLException {
		PreparedStatement ps = null;
		try {
			// Like the 10033 upload, this moves the 10034 row's flag from '1' to '2', and it also
			// writes fund_note and pool_temp_in into that row.
			ps = conn.prepareStatement("update T_LTTO_LOTTERY_ANNOUNCEMENT set flag = '2', prize8_count = ?, prize8_money = ?, get_int_balance_all = ?, get_int_balance1 = ?, fund_total = ?, pool_total = ?, fund_note = ?, pool_temp_in = ? where flag = '1' and game_code = ? and period_num = ?");
			ps.setDouble(1, resultBean10034.getPrize_8_Num());
			ps.setDouble(2, resultBean10034.getPrize_8_Money_Add());
			ps.setDouble(3, resultBean10034.getBalance_Add());
			ps.setDouble(4, resultBean10034.getBalance_Add_1());
			ps.setDouble(5, resultBean10034.getFund_Total_Add());
			ps.setDouble(6, resultBean10034.getPool_Total_Add());
			ps.setString(7, resultBean10034.getFund_Note());
			ps.setDouble(8, resultBean10034.getPool_Temp_In_Add());
			ps.setString(9, "10034");
			ps.setString(10, periodNum);
			if(ps.executeUpdate() != 1) {
				logger.error("双色球复式六等奖派奖—10034计算程序更新开奖公告表错误：更新记录数 != 1");
			}
			if (null != ps) {
				ps.close();
			}
			// Updates prize-8 money and data_status on the 10001 win-stat rows; the number of rows
			// changed is logged at info level and is not checked.
			ps = conn.prepareStatement("update T_LTTO_WINSTAT_DATA set data_status = '1', prize8_money = ? where game_code = ? and period_num = ?");
			ps.setDouble(1, resultBean10034.getPrize_8_Money());
			ps.setString(2, "10001");
			ps.setString(3, periodNum);
			int c = ps.executeUpdate();
			logger.info("双色球复式六等奖派奖—10034计算程序更新中奖统计表：更新记录数 = " + c);
			if (null != ps) {
				ps.close();
			}
			// Writes the final prize-8 money, fund total, fund_temp_out and fund_note to the 10001
			// row, clears bull_note to NULL, and matches only when that row's flag is '2'.
			ps = conn.prepareStatement("update T_LTTO_LOTTERY_ANNOUNCEMENT set prize8_money = ?, fund_total = ?, fund_temp_out = ?,fund_note = ?, bull_note = null where flag = '2' and game_code = ? and period_num = ?");
			ps.setDouble(1, resultBean10034.getPrize_8_Money());
			ps.setDouble(2, resultBean10034.getFund_Total());
			ps.setDouble(3, resultBean10034.getFund_Temp_Out());
			ps.setString(4,	resultBean10034.getFund_Note());
			ps.setString(5, "10001");
			ps.setString(6, periodNum);
			if(ps.executeUpdate() != 1) {
				logger.error("双色球复式六等奖派奖—10034计算程序更新开奖公告表错误2：更新记录数 != 1");
			}
		} catch (SQLException e) {
			logger.error("upload10034Data(): 10034计算程序更新数据库报错!");
			e.printStackTrace();
			throw e;
		} finally {
			// As in the other methods, a close failure is logged without being rethrown, so any
			// update exception already thrown still reaches the caller.
			try {
				if (null != ps) {
					ps.close();
				}
			} catch (SQLException e) {
				logger.error("upload10034Data(): 10034计算程序关闭数据库资源失败!");
				e.printStackTrace();
			}
		}
	}
}
