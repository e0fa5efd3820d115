/*
 * Reports whether the real-time province sales table already has a row for a game, period and
 * province. It runs on a connection the caller supplies and leaves open, and closes only its own
 * statement and result set.
 */
package com.solrinex.beauty.dao;

import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实时各省销售数据表(表名：T_LTTO_PROVINCE_SALES_DATA_RT)
 */
public class TlttoProvinceSalesDataRealTimeDao {
	private static Logger logger = LoggerFactory.getLogger(TlttoProvinceSalesDataRealTimeDao.class);

	/**
	 * 判断该省该游戏该期的销售/注销数据是否已上报
	 */
	public boolean existRecord(Connection conn, String gameCode, String periodNum, String provinceId) throws SQLException {
		boolean result = false;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
		pstmt = conn.prepareStatement("select * from " + Constants.LttoProvinceSalesDataRealTimeTableName
				+ " where GAME_CODE=? and PERIOD_NUM=? and PROVINCE_ID=?");
		pstmt.setString(1, gameCode);
		pstmt.setString(2, periodNum);
		pstmt.setString(3, provinceId);
		rs = pstmt.executeQuery();
		// Only the first row is read, so one match or several both give true.
		if (rs.next()) {
			result = true;
			logger.debug("select * from T_LTTO_PROVINCE_SALES_DATA_RT where GAME_CODE=? and PERIOD_NUM=? and PROVINCE_ID=? "
					+ gameCode + "," + periodNum + "," + provinceId);
		}
		} finally {
		// Runs in finally, so the statement is released even when the query throws; the connection
		// stays with the caller.
		DbUtil.close(rs, pstmt);
		}
		return result;
	}
}
