/*
 * Writes four summed figures into one of two real-time sales audit tables for a province and
 * period. The table is chosen by game code, and the connection belongs to the caller. The audit
 * row must already exist, because the method only updates it.
 */
package com.solrinex.beauty.dao;

import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实时销售审核表(T_LTTO_SALES_AUDIT_SLTO_RT、T_LTTO_SALES_AUDIT_LOTO_RT)
 */
public class TlttoSalesAuditSltoAndLotoDaoRealTime {
	private static Logger logger = LoggerFactory.getLogger(TlttoSalesAuditSltoAndLotoDaoRealTime.class);

	/**
	 * 统计后更新表T_LTTO_SALES_AUDIT_SLTO_RT（或T_LTTO_SALES_AUDIT_LOTO_RT）的合计数据4项：
	 * 有效销售额、退货金额、滞纳金额、总注数
	 */
	public int updateSumResult(Connection conn, String provinceId, String gameCode, String periodNum, String sum)
			throws SQLException {
		int result = 0;
		String tableName = null;
		if (gameCode.equals(Constants.GAME_ID_10001)) {
			tableName = Constants.T_LTTO_SALES_AUDIT_SLTORealTimeTableName;
		} else if (gameCode.equals(Constants.GAME_ID_10003)) {
			tableName = Constants.T_LTTO_SALES_AUDIT_LOTORealTimeTableName;
		} else {
			// Any game code other than these two updates nothing and returns 0.
			return result;
		}
		// sum must hold at least four comma-separated numbers in the column order
		// CAL_EFFECTIVE_MONEY, CAL_MOV_MONEY, NOCOMPLETE, ROW_TOTAL, for example "38,4,6,5". Fewer
		// parts throw ArrayIndexOutOfBoundsException, and a non-numeric part throws
		// NumberFormatException.
		String[] tmpArray = sum.split(",");

		PreparedStatement pstmt = null;
		try {
		pstmt = conn.prepareStatement("update " + tableName
				+ " set CAL_EFFECTIVE_MONEY=?,CAL_MOV_MONEY=?,NOCOMPLETE=?,ROW_TOTAL=? where PROVINCE_ID=? and PERIOD_NUM=? ");
		pstmt.setDouble(1, Double.parseDouble(tmpArray[0]));
		pstmt.setDouble(2, Double.parseDouble(tmpArray[1]));
		pstmt.setDouble(3, Double.parseDouble(tmpArray[2]));
		pstmt.setDouble(4, Double.parseDouble(tmpArray[3]));
		pstmt.setString(5, provinceId);
		pstmt.setString(6, periodNum);
		// The result is the number of matched rows. It is 0 when no audit row exists yet for that
		// province and period.
		result = pstmt.executeUpdate();
		if (result > 0) {
			logger.debug("update " + tableName + " set CAL_EFFECTIVE_MONEY=?,CAL_MOV_MONEY=?,NOCOMPLETE=?,ROW_TOTAL=? "
					+ "where PROVINCE_ID=? and PERIOD_NUM=? " + sum + "," + provinceId + "," + periodNum);
		}
		} finally {
		DbUtil.close(pstmt);
		}
		return result;
	}
}
