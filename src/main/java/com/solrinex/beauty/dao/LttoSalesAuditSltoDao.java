/*
 * Reads and creates the row for a province and period in T_LTTO_SALES_AUDIT_SLTO.
 * getBySalesStatReqBean turns the first matching row into an LttoSalesAuditSlto, or returns null.
 * insertBySalesStatReqBean creates the row with its keys and the PROCESSING status, and
 * updateSumResult in LttoProvinceSalesDataDao later fills in its totals. Both methods use the
 * caller's Connection and let SQLException propagate after finally runs.
 */
package com.solrinex.beauty.dao;

import com.zenbetia.front.calc.bean.SalesStatReqBean;
import com.solrinex.beauty.pojo.LttoSalesAuditSlto;
import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 销售数据快开审核表
 * 
 */
public class LttoSalesAuditSltoDao {
	private static Logger logger = LoggerFactory
			.getLogger(LttoSalesAuditSltoDao.class);

	/**
	 * 根据参数中的页面输入查询T_LTTO_SALES_AUDIT_SLTO
	 * 
	 * @param conn
	 * @param reqBean
	 * @return
	 */
	public LttoSalesAuditSlto getBySalesStatReqBean(Connection conn,
			SalesStatReqBean reqBean) throws SQLException {
		// Returned as null when no row matches province and period; the game code is not a key
		// here.
		LttoSalesAuditSlto result = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
		
			pstmt = conn.prepareStatement("select * from T_LTTO_SALES_AUDIT_SLTO "
					+ "where PROVINCE_ID=? and PERIOD_NUM=? ");
			pstmt.setString(1, reqBean.getProvinceId());
			pstmt.setString(2, reqBean.getPeriodNum());

			rs = pstmt.executeQuery();

			// Only the first matching row is mapped.
			if (rs.next()) {

				result = new LttoSalesAuditSlto();

				result.setProvinceId(rs.getString("PROVINCE_ID"));
				result.setPeriodNum(rs.getString("PERIOD_NUM"));
				result.setProcessStatus(rs.getString("PROCESS_STATUS"));
				// Numeric columns read through getDouble, so SQL NULL, as in a freshly inserted
				// row, becomes 0.0.
				result.setRowTotal(rs.getDouble("ROW_TOTAL"));
				result.setTotalSaleMoney(rs.getDouble("TOTAL_SALE_MONEY"));
				result.setCalEffectiveMoney(rs.getDouble("CAL_EFFECTIVE_MONEY"));
				result.setCalMovMoney(rs.getDouble("CAL_MOV_MONEY"));
				result.setCompareSale(rs.getDouble("COMPARE_SALE"));
				result.setCompareCash(rs.getDouble("COMPARE_CASH"));
				result.setNoComplete(rs.getDouble("NOCOMPLETE"));

				logger.debug("select * from T_LTTO_SALES_AUDIT_SLTO "
						+ "where PROVINCE_ID=? and PERIOD_NUM=? "
						+ reqBean.getProvinceId() + ","
						+ reqBean.getPeriodNum());
			}

		} finally {
			// The finally runs on every path, and any SQLException continues to the caller because
			// there is no catch.
			DbUtil.close(rs, pstmt);
		}
		

		return result;
	}

	/**
	 * 初始化,往表T_LTTO_SALES_AUDIT_SLTO插入一条数据
	 * 
	 * @param conn
	 * @param reqBean
	 * @return
	 */
	public int insertBySalesStatReqBean(Connection conn,
			SalesStatReqBean reqBean) throws SQLException {
		// Set from executeUpdate: 1 for a successful single-row insert.
		int result = 0;
		PreparedStatement pstmt = null;
		try {
		
			pstmt = conn.prepareStatement("insert into T_LTTO_SALES_AUDIT_SLTO"
					+ "(`PROVINCE_ID`,`PERIOD_NUM`,`PROCESS_STATUS`) "
					+ "values(?,?,?) ");

			pstmt.setString(1, reqBean.getProvinceId());
			pstmt.setString(2, reqBean.getPeriodNum());
			// Only the keys and the PROCESSING status are written; the total columns stay unset
			// until updateSumResult writes them.
			pstmt.setString(3, Constants.PROCESSING);

			result = pstmt.executeUpdate();

			if (result > 0) {
				logger.debug("insert into T_LTTO_SALES_AUDIT_SLTO"
						+ "(`PROVINCE_ID`,`PERIOD_NUM`,`PROCESS_STATUS`) "
						+ "values(?,?,?) " + reqBean.getProvinceId() + ","
						+ reqBean.getPeriodNum() + "," + "1");
			}

		} finally {
			// A failed insert throws to the caller after this, instead of returning 0.
			DbUtil.close(pstmt);
		}
		
		return result;
	}
}
