/*
 * Real-time variant of the sales totalling. run opens a connection and has
 * DTServerCountRealTime.cassandraRead collect totals for the province, game code and period. It
 * writes the valid, cancelled and uncompleted amounts plus the row count as one comma-separated
 * string through TlttoSalesAuditSltoAndLotoDaoRealTime. It then sets the done status in the _RT
 * audit table for game code 10001 or 10003, or the error status if anything throws. Ids are copied
 * from the request bean at construction.
 */
package com.solrinex.beauty.handler;

import com.zenbetia.front.calc.bean.SalesStatReqBean;
import com.solrinex.beauty.dao.ProcessStatusDao;
import com.solrinex.beauty.dao.TlttoSalesAuditSltoAndLotoDaoRealTime;
import com.solrinex.beauty.server.DTServerCountRealTime;
import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalcSumResultHandlerRealTime implements Runnable {
	private static Logger logger = LoggerFactory.getLogger(CalcSumResultHandlerRealTime.class);
	/**
	 * Copied once from the bean; setters called before run change what it reads and writes, while
	 * setReqBean does not.
	 */
	private String gameCode, provinceId, periodNum,filePathString;
	private SalesStatReqBean reqBean;
	public CalcSumResultHandlerRealTime(SalesStatReqBean reqBean){
		this.gameCode = reqBean.getGameCode();
		this.provinceId = reqBean.getProvinceId();
		this.periodNum = reqBean.getPeriodNum();
		this.filePathString = reqBean.getFilePath();
		this.reqBean=reqBean;
	}

	
	public SalesStatReqBean getReqBean() {
		return reqBean;
	}


	public void setReqBean(SalesStatReqBean reqBean) {
		this.reqBean = reqBean;
	}


	@Override
	public void run() {
		Connection conn = null;
		// 处理状态Dao
		ProcessStatusDao processStatusDao = new ProcessStatusDao();
		try {
			// The connection is taken before reading, so the catch block below can reuse it for
			// the error status.
			conn = DbUtil.getConnection();
			//统计结果放入销量数据表
			TlttoSalesAuditSltoAndLotoDaoRealTime tlttoSalesAuditSltoAndLotoDaoRealTime = new TlttoSalesAuditSltoAndLotoDaoRealTime();
			DTServerCountRealTime dtServerCountRealTime = new DTServerCountRealTime();
			dtServerCountRealTime.cassandraRead(provinceId, gameCode,periodNum);
			// 依次为：有效、注销、未完成的销售金额，以及总行数。
			long totalSaleMoney = dtServerCountRealTime.saleCount;
			long totalCancelMoney = dtServerCountRealTime.movCount;
			long totalUncompletedMoney = dtServerCountRealTime.uncompletedCount;
			long totalRowCount = dtServerCountRealTime.rowtotal;
			StringBuilder sum = new StringBuilder();
			// Same layout as the file-based totals: amounts 800, 20 and 0 with 15 rows become
			// "800,20,0,15".
			sum.append(totalSaleMoney == 0 ? "0," : totalSaleMoney + ",");
			sum.append(totalCancelMoney == 0 ? "0," : totalCancelMoney + ",");
			sum.append(totalUncompletedMoney == 0 ? "0,"
					: totalUncompletedMoney + ",");
			sum.append(totalRowCount);

			tlttoSalesAuditSltoAndLotoDaoRealTime.updateSumResult(conn, provinceId, gameCode, periodNum, sum.toString());
			logger.info("RT-"+"销量统计后台线程" + Thread.currentThread().getName() + "更新统计结果"+reqBean);
			// Status is written only after the totals are stored, so a done status follows a
			// completed update; other game codes get no status change.
			if (gameCode.equals("10001")) {
				logger.info("RT-"+"销量统计后台线程" + Thread.currentThread().getName() + "更新处理状态为2"+reqBean);
				processStatusDao.updateProcessStatusNoGameId(conn, "T_LTTO_SALES_AUDIT_SLTO_RT", provinceId, periodNum, Constants.PROCESSDONE);
			} else if (gameCode.equals("10003")) {
				logger.info("RT-"+"销量统计后台线程" + Thread.currentThread().getName() + "更新处理状态为2"+reqBean);
				processStatusDao.updateProcessStatusNoGameId(conn, "T_LTTO_SALES_AUDIT_LOTO_RT", provinceId, periodNum, Constants.PROCESSDONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage());
			logger.info("RT-"+"销量统计后台线程" + Thread.currentThread().getName() + "出现异常"+reqBean);
			// Reuses conn and has no inner try, so an exception from this update leaves run once
			// the finally block has closed conn.
			if (gameCode.equals("10001")) {
				processStatusDao.updateProcessStatusNoGameId(conn, "T_LTTO_SALES_AUDIT_SLTO_RT", provinceId, periodNum,
						Constants.PROCESSERROR);
				logger.info("RT-"+"销量统计后台线程" + Thread.currentThread().getName() + "更新处理状态为6"+reqBean);
			} else if (gameCode.equals("10003")) {
				processStatusDao.updateProcessStatusNoGameId(conn, "T_LTTO_SALES_AUDIT_LOTO_RT", provinceId, periodNum,
						Constants.PROCESSERROR);
				logger.info("RT-"+"销量统计后台线程" + Thread.currentThread().getName() + "更新处理状态为6"+reqBean);
			}
			return;
		} finally {
			DbUtil.close(conn);
		}

	}


	public String getProvinceId() {
		return provinceId;
	}


	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}


	public String getGameCode() {
		return gameCode;
	}


	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}


	public String getPeriodNum() {
		return periodNum;
	}


	/**
	 * Changing this before run changes the period that is both read and written.
	 */
	public void setPeriodNum(String periodNum) {
		this.periodNum = periodNum;
	}


	public String getFilePathString() {
		return filePathString;
	}


	public void setFilePathString(String filePathString) {
		this.filePathString = filePathString;
	}


}
