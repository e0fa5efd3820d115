/*
 * Reads and writes per-province sales rows in T_LTTO_PROVINCE_SALES_DATA, keyed by province, game
 * code and period, and writes computed totals into one of two audit tables. Each method takes a
 * Connection from the caller, prepares a new statement, binds its parameters by position, and
 * passes the statement (and any result set) to DbUtil.close in a finally block; the connection is
 * never passed there. The two query methods log a SQLException and rethrow it. The insert method
 * and the progress-update methods log it and return 0, so a 0 from them means either no matching
 * row or a database error. The class has no state apart from its logger.
 */
package com.solrinex.beauty.dao;

import com.zenbetia.front.calc.bean.SalesStatReqBean;
import com.solrinex.beauty.pojo.LttoProvinceSalesData;
import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 存储各省销售数据表(表名：T_LTTO_PROVINCE_SALES_DATA)
 * 
 */
public class LttoProvinceSalesDataDao {
	private static Logger logger = LoggerFactory
			.getLogger(LttoProvinceSalesDataDao.class);

	
	/**
	 * 根据游戏编码和期号查出明细金额汇总sum
	 * 
	 * @param conn
	 * @param gameCode
	 * @param issue
	 * @return
	 */
	public Double getSaleMoneySum(Connection conn,String gameCode,String issue) throws SQLException {
		
		// Starts at 0 so that a period with no detail rows yields 0.0, not null.
		double result = 0;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {

			pstmt = conn
					.prepareStatement("select sum(AMOUNT_DETAIL) as saleMoneySum " + " from T_LTTO_PROVINCE_SALES_DATA "
							+ " where GAME_CODE=? "
							+ " and PERIOD_NUM=? ");

			pstmt.setString(1, gameCode);
			pstmt.setString(2, issue);

			rs = pstmt.executeQuery();

			// A SUM with no matching rows still returns one row whose value is SQL NULL, so this
			// branch runs even for an empty period.
			if (rs.next()) {

				// getDouble would silently turn NULL into 0. Checking the raw object first handles
				// the NULL case explicitly and leaves result at 0. For example, detail amounts
				// 120.5 and 79.5 give 200.0, and no rows give 0.0.
				Object o = rs.getObject("saleMoneySum");
				
				if (o!=null){
					result = rs.getDouble("saleMoneySum");
				}
				

				logger.debug("select sum(AMOUNT_DETAIL)  from T_LTTO_PROVINCE_SALES_DATA "+
" where GAME_CODE=? "+
" and PERIOD_NUM=? "+gameCode+","+issue);
			}

		} catch (SQLException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
			// Rethrown after logging so the caller sees the failure; the finally block still hands
			// the result set and statement to DbUtil.close.
			throw e;
		} finally {
			DbUtil.close(rs, pstmt);
		}

		// Autoboxed to Double and never null, because result is a primitive initialised to 0.
		return result;
	}
	
	
	
	/**
	 * 根据销售统计请求对象查询该表的数据
	 * 
	 * @param conn
	 * @param reqBean
	 * @return
	 */
	public LttoProvinceSalesData getBySalesStatReqBean(Connection conn,
			SalesStatReqBean reqBean) throws SQLException {
		// Stays null when no row matches all three keys, so callers must check for null.
		LttoProvinceSalesData result = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = conn
					.prepareStatement("select * from T_LTTO_PROVINCE_SALES_DATA "
							+ "where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=?  ");
			pstmt.setString(1, reqBean.getProvinceId());
			pstmt.setString(2, reqBean.getGameCode());
			pstmt.setString(3, reqBean.getPeriodNum());

			rs = pstmt.executeQuery();

			// Only the first matching row is read; any further rows with the same keys are
			// ignored.
			if (rs.next()) {

				result = new LttoProvinceSalesData();
				result.setGameCode(rs.getString("GAME_CODE"));
				result.setPeriodNum(rs.getString("PERIOD_NUM"));
				result.setProvinceId(rs.getString("PROVINCE_ID"));

				// getDouble maps SQL NULL to 0.0. An amount column that has not been filled yet,
				// as in a row from insertBySalesStatReqBean, therefore reads back as zero.
				result.setAmount(rs.getDouble("AMOUNT"));
				result.setCancelMoney(rs.getDouble("CANCEL_MONEY"));
				result.setAmountDetail(rs.getDouble("AMOUNT_DETAIL"));
				result.setCancelMoneyDetail(rs.getDouble("CANCEL_MONEY_DETAIL"));
				
				
				result.setProcessStatus(rs.getString("PROCESS_STATUS"));

				logger.debug("select * from T_LTTO_PROVINCE_SALES_DATA where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=?  "
						+ reqBean.getProvinceId() + "," + reqBean.getGameCode() + "," + reqBean.getPeriodNum());
			}

		} catch (SQLException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
			throw e;
		} finally {
			DbUtil.close(rs, pstmt);
		}

		return result;
	}

	/**
	 * 初始化,往表T_LTTO_PROVINCE_SALES_DATA插入一条数据
	 * 
	 * @param conn
	 * @param reqBean
	 * @return
	 */
	public int insertBySalesStatReqBean(Connection conn,
			SalesStatReqBean reqBean) {
		// Holds the executeUpdate count and stays 0 if preparing or executing the statement
		// throws.
		int result = 0;
		PreparedStatement pstmt = null;
		try {
			pstmt = conn
					.prepareStatement("insert into T_LTTO_PROVINCE_SALES_DATA(`PROVINCE_ID`,`GAME_CODE`,`PERIOD_NUM`,`PROCESS_STATUS`) values(?,?,?,?)");

			pstmt.setString(1, reqBean.getProvinceId());
			pstmt.setString(2, reqBean.getGameCode());
			pstmt.setString(3, reqBean.getPeriodNum());
			// New rows get only their three keys plus the PROCESSING status; amounts and
			// SUMPROGRESS are not written by this insert.
			pstmt.setString(4, Constants.PROCESSING);

			result = pstmt.executeUpdate();

			if (result > 0) {
				logger.debug("insert into T_LTTO_PROVINCE_SALES_DATA(`PROVINCE_ID`,`GAME_CODE`,`PERIOD_NUM`,`PROCESS_STATUS`) values(?,?,?,?)"
						+ reqBean.getProvinceId() + "," + reqBean.getGameCode() + "," +
						reqBean.getPeriodNum() + "," + reqBean.getFilePath());
			}

		} catch (SQLException e) {
			// The exception is logged but not rethrown, so the method returns 0 and the caller
			// cannot tell a failure from an insert that wrote nothing.
			e.printStackTrace();
			logger.error(e.getMessage());
		} finally {
			DbUtil.close(pstmt);
		}
		return result;
	}

	/**
	 * 根据销售统计请求对象更新统计进度
	 * 
	 * @param conn
	 * @param reqBean
	 * @param sumProgress
	 * @return
	 */
	public int updateSumProgressBySalesStatReqBean(Connection conn,
			SalesStatReqBean reqBean, String sumProgress) {

		// Row count from executeUpdate; it stays 0 when the statement fails, because the catch
		// below does not rethrow.
		int result = 0;
		PreparedStatement pstmt = null;
		try {
			pstmt = conn
					.prepareStatement("update T_LTTO_PROVINCE_SALES_DATA "
							+ " set SUMPROGRESS=? "
							+ "where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? ");

			pstmt.setString(1, sumProgress);
			pstmt.setString(2, reqBean.getProvinceId());
			pstmt.setString(3, reqBean.getGameCode());
			pstmt.setString(4, reqBean.getPeriodNum());

			// No row is created here, so progress is recorded only for a row that already exists,
			// for example one from insertBySalesStatReqBean.
			result = pstmt.executeUpdate();

			if (result > 0) {
				logger.debug("update T_LTTO_PROVINCE_SALES_DATA " + " set SUMPROGRESS=? "
						+ "where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? "
						+ sumProgress + "," + reqBean.getProvinceId() + "," + reqBean.getGameCode() + ","
						+ reqBean.getPeriodNum());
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
	 * 统计后更新表T_LTTO_SALES_AUDIT_SLTO（或T_LTTO_SALES_AUDIT_LOTO）的合计数据4项：
	 * 有效销售额、退货金额、滞纳金额、总注数
	 * 
	 * @param conn
	 * @param provinceId
	 * @param gameId
	 * @param drawNumber
	 * @param sum
	 * @throws SQLException
	 */
	public int updateSumResult(Connection conn, String provinceId, String gameId, String drawNumber, String sum)
			throws SQLException {
		int result = 0;
		// sum must hold at least four comma-separated numbers, bound in order to
		// CAL_EFFECTIVE_MONEY, CAL_MOV_MONEY, NOCOMPLETE and ROW_TOTAL. For example,
		// "1500.0,200.0,0,300" binds 1500.0, 200.0, 0.0 and 300.0, and any extra parts are
		// ignored. With fewer than four parts this throws ArrayIndexOutOfBoundsException, and a
		// non-numeric part throws NumberFormatException. Both happen before the try block, so no
		// statement exists yet.
		String[] tmpArray = sum.split(",");

		Double totalSaleMoneyEffect = Double.parseDouble(tmpArray[0]);
		Double totalSaleMoneyLogOut = Double.parseDouble(tmpArray[1]);
		Double totalSaleMoneyUnComplete = Double.parseDouble(tmpArray[2]);
		Double totalLineCount = Double.parseDouble(tmpArray[3]);

		PreparedStatement pstmt = null;
		try {
		// The game code literal chooses the table: "10001" updates T_LTTO_SALES_AUDIT_SLTO and
		// "10003" updates T_LTTO_SALES_AUDIT_LOTO. Any other code prepares nothing and returns 0,
		// and a null gameId throws NullPointerException. Both audit tables are keyed by province
		// and period only.
		if (gameId.equals("10001")) {

			pstmt = conn.prepareStatement("update T_LTTO_SALES_AUDIT_SLTO "
					+ "set CAL_EFFECTIVE_MONEY=?,CAL_MOV_MONEY=?,NOCOMPLETE=?,ROW_TOTAL=? " + "where PROVINCE_ID=? and PERIOD_NUM=? ");

			pstmt.setDouble(1, totalSaleMoneyEffect);
			pstmt.setDouble(2, totalSaleMoneyLogOut);
			pstmt.setDouble(3, totalSaleMoneyUnComplete);
			pstmt.setDouble(4, totalLineCount);
			pstmt.setString(5, provinceId);
			pstmt.setString(6, drawNumber);
			// There is no catch in this method, so a SQLException reaches the caller after finally
			// closes the statement.
			result = pstmt.executeUpdate();

			if (result > 0) {
				logger.debug("update T_LTTO_SALES_AUDIT_SLTO "
						+ "set CAL_EFFECTIVE_MONEY=?,CAL_MOV_MONEY=?,NOCOMPLETE=?,ROW_TOTAL=? " + "where PROVINCE_ID=? and PERIOD_NUM=? "
						+ totalSaleMoneyEffect + "," + totalSaleMoneyLogOut + "," + totalSaleMoneyUnComplete + ","
						+ totalLineCount + "," + provinceId
						+ "," + drawNumber);
			}

		} else if (gameId.equals("10003")) {
			// Same binding order as the SLTO branch, applied to the LOTO table.
			pstmt = conn.prepareStatement("update T_LTTO_SALES_AUDIT_LOTO set "
					+ "CAL_EFFECTIVE_MONEY=?,CAL_MOV_MONEY=?,NOCOMPLETE=?,ROW_TOTAL=? " + "where PROVINCE_ID=? and PERIOD_NUM=? ");
			pstmt.setDouble(1, totalSaleMoneyEffect);
			pstmt.setDouble(2, totalSaleMoneyLogOut);
			pstmt.setDouble(3, totalSaleMoneyUnComplete);
			pstmt.setDouble(4, totalLineCount);
			pstmt.setString(5, provinceId);
			pstmt.setString(6, drawNumber);
			result = pstmt.executeUpdate();

			if (result > 0) {
				logger.debug("update T_LTTO_SALES_AUDIT_LOTO set "
						+ "CAL_EFFECTIVE_MONEY=?,CAL_MOV_MONEY=?,NOCOMPLETE=?,ROW_TOTAL=? " + "where PROVINCE_ID=? and PERIOD_NUM=? "
						+ totalSaleMoneyEffect + "," + totalSaleMoneyLogOut + "," + totalSaleMoneyUnComplete + ","
						+ totalLineCount + "," + provinceId
						+ "," + drawNumber);
			}
		}
		} finally {
		DbUtil.close(pstmt);
		}
		return result;
	}

	/**
	 * 按省份、游戏和期号更新统计进度
	 * 
	 * @param conn
	 * @param provinceId
	 * @param gameId
	 * @param drawNumber
	 * @param sumProgress
	 * @return
	 */
	public int updateSumProgress(Connection conn, String provinceId, String gameId, String drawNumber,
			String sumProgress) {

		int result = 0;
		PreparedStatement pstmt = null;
		try {
			// Same update as updateSumProgressBySalesStatReqBean, but the keys arrive as separate
			// strings, with gameId bound to GAME_CODE.
			pstmt = conn.prepareStatement("update T_LTTO_PROVINCE_SALES_DATA set SUMPROGRESS=? "
					+ "where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? ");

			pstmt.setString(1, sumProgress);
			pstmt.setString(2, provinceId);
			pstmt.setString(3, gameId);
			pstmt.setString(4, drawNumber);

			result = pstmt.executeUpdate();

			if (result > 0) {
				logger.debug("update T_LTTO_PROVINCE_SALES_DATA set " + "SUMPROGRESS=? "
						+ "where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? " + sumProgress + "," + provinceId
						+ "," + gameId + "," + drawNumber);
			}

		} catch (SQLException e) {
			// Swallowed after logging, like the other progress update, so the method returns 0 on
			// failure.
			e.printStackTrace();
			logger.error(e.getMessage());
		} finally {
			DbUtil.close(pstmt);
		}
		return result;

	}

	
	public static void main(String args[]){
	}
}
