/*
 * Sets the PROCESS_STATUS column in a table named by the caller. Rows are matched by province,
 * game code and period, by province and period only, or by game code and period only. Status and
 * key values are bound as parameters, but the table name is spliced into the SQL text, because a
 * placeholder cannot stand for a table name. The table must therefore have the columns each
 * variant's WHERE clause uses, and only the statement is closed here, never the caller's
 * connection.
 */
package com.solrinex.beauty.dao;

import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessStatusDao {
	private static Logger logger = LoggerFactory.getLogger(ProcessStatusDao.class);
	/**
	 * Updates PROCESS_STATUS of the rows in the given table for province, game and period.
	 * @param conn
	 * @param tableName
	 * @param provinceId
	 * @param gameId
	 * @param drawNumber
	 * @param processStatus
	 * @return number of updated rows
	 */
	public int updateProcessStatus(Connection conn,String tableName,String provinceId, String gameId, String drawNumber,
			String processStatus) {
		int result = 0;
		PreparedStatement pstmt = null;
		try {
			pstmt 	= conn.prepareStatement("update "+tableName+" set PROCESS_STATUS=? where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? ");
			pstmt.setString(1, processStatus);
			pstmt.setString(2, provinceId);
			pstmt.setString(3, gameId);
			pstmt.setString(4, drawNumber);
			result = pstmt.executeUpdate();
			if(result > 0){
				logger.debug("update "+tableName+" set PROCESS_STATUS=? where PROVINCE_ID=? "
					+ "and GAME_CODE=? and PERIOD_NUM=? "+processStatus+","+provinceId+","+gameId+","+drawNumber);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
			// Failures are rethrown wrapped in RuntimeException, so callers see them without
			// declaring a checked exception; the five-argument overload below does not do this.
			throw new RuntimeException(e);
		} finally {
			DbUtil.close(pstmt);
		}
		return result;
	}

	/**
	 * Leaves out the game code condition, so the rows of every game for that province and period
	 * get the status, and failures are rethrown as RuntimeException.
	 */
	public int updateProcessStatusNoGameId(Connection conn,String tableName,String provinceId, String drawNumber,
			String processStatus) {
		int result = 0;
		PreparedStatement pstmt = null;
		try {
			pstmt 	= conn.prepareStatement("update "+tableName+" set PROCESS_STATUS=? where PROVINCE_ID=? and PERIOD_NUM=? ");
			pstmt.setString(1, processStatus);
			pstmt.setString(2, provinceId);
			pstmt.setString(3, drawNumber);
			result = pstmt.executeUpdate();
			if(result > 0){
				logger.debug("update "+tableName+" set PROCESS_STATUS=? where PROVINCE_ID=? "
					+ "and PERIOD_NUM=? "+processStatus+","+provinceId+","+drawNumber);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
			throw new RuntimeException(e);
		} finally {
			DbUtil.close(pstmt);
		}
		return result;
	}

	/**
	 * This overload has no province condition and updates the rows of every province for the game
	 * and period. Unlike the other two methods, it logs an SQLException without rethrowing it and
	 * then returns 0.
	 */
	public int updateProcessStatus(Connection conn, String tableName, String gameId, String drawNumber,
			String processStatus) {
		int result = 0;
		PreparedStatement pstmt = null;
		try {
			pstmt 	= conn.prepareStatement("update "+tableName+" set PROCESS_STATUS=? where  GAME_CODE=? and PERIOD_NUM=? ");
			pstmt.setString(1, processStatus);
			pstmt.setString(2, gameId);
			pstmt.setString(3, drawNumber);
			result = pstmt.executeUpdate();
			if(result > 0){
				logger.debug("update "+tableName+" set PROCESS_STATUS=? where  "
						+ "GAME_CODE=? and PERIOD_NUM=? "+processStatus+","+gameId+","+drawNumber);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
		} finally {
			DbUtil.close(pstmt);
		}
		return result;
	}
}
