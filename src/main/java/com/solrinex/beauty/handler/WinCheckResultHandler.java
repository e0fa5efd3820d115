/*
 * Background task that checks a draw's winning number against a ticket file and stores prize
 * counts. run builds three tier-count tables and lets a game-specific reader fill them from
 * filePath. That reader's generateResult turns each table into a result string, and
 * LttoWinningRetrievalDao stores the three strings. The status row in T_LTTO_WINNING_RETRIEVAL is
 * then set to done, or to error if any step throws. Game code 10001 uses DTServer35 with the
 * bean's promotion code, 10003 uses DT10003winserver, and any other code reads and writes nothing.
 */
package com.solrinex.beauty.handler;

import com.zenbetia.front.calc.bean.RetrieveReqBean;
import com.solrinex.beauty.dao.LttoWinningRetrievalDao;
import com.solrinex.beauty.dao.ProcessStatusDao;
import com.solrinex.beauty.server.DT10003winserver;
import com.solrinex.beauty.server.DTServer35;
import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WinCheckResultHandler implements Runnable {
	private static Logger logger = LoggerFactory.getLogger(WinCheckResultHandler.class);
	/**
	 * Copied from the request bean at construction; run reads these fields, so setters called
	 * before run change its input.
	 */
	private String gameId, provinceId, drawNumber, winNumber, filePath;
	private RetrieveReqBean reqBean;
	public WinCheckResultHandler(RetrieveReqBean reqBean) {
		this.gameId = reqBean.getGameCode();
		this.provinceId = reqBean.getProvinceId();
		this.drawNumber = reqBean.getPeriodNum();
		this.winNumber = reqBean.getWinNum();
		this.filePath = reqBean.getFilePath();
		this.reqBean = reqBean;
	}

	@Override
	public void run() {
		Connection conn = null;
		// 中奖检索结果Dao
		LttoWinningRetrievalDao lttoWinningRetrievalDao = new LttoWinningRetrievalDao();
		// 处理状态Dao
		ProcessStatusDao processStatusDao = new ProcessStatusDao();
		try {

			// ht, ht2 and ht3 each start with ten tiers, first through tenth prize, at zero; by
			// the order they go to generateResult they hold the valid, cancelled and uncompleted
			// counts.
			Hashtable<String, Integer> ht = new Hashtable<String, Integer>();
			ht.put("一等奖", 0);
			ht.put("二等奖", 0);
			ht.put("三等奖", 0);
			ht.put("四等奖", 0);
			ht.put("五等奖", 0);
			ht.put("六等奖", 0);
			ht.put("七等奖", 0);
			ht.put("八等奖", 0);
			ht.put("九等奖", 0);
			ht.put("十等奖", 0);

			Hashtable<String, Integer> ht2 = new Hashtable<String, Integer>();
			ht2.put("一等奖", 0);
			ht2.put("二等奖", 0);
			ht2.put("三等奖", 0);
			ht2.put("四等奖", 0);
			ht2.put("五等奖", 0);
			ht2.put("六等奖", 0);
			ht2.put("七等奖", 0);
			ht2.put("八等奖", 0);
			ht2.put("九等奖", 0);
			ht2.put("十等奖", 0);

			Hashtable<String, Integer> ht3 = new Hashtable<String, Integer>();
			ht3.put("一等奖", 0);
			ht3.put("二等奖", 0);
			ht3.put("三等奖", 0);
			ht3.put("四等奖", 0);
			ht3.put("五等奖", 0);
			ht3.put("六等奖", 0);
			ht3.put("七等奖", 0);
			ht3.put("八等奖", 0);
			ht3.put("九等奖", 0);
			ht3.put("十等奖", 0);
			String winRedCode = null;
			String winBlueCode = null;
			if (this.gameId.equals("10001")) {

				// Expects two parts around "+": "A+B" gives codes[0] "A" and codes[1] "B", stored
				// with the fixed prefixes "06" and "01"; a number without "+" throws
				// ArrayIndexOutOfBoundsException and ends in the error status.
				String[] codes = winNumber.split("\\+");
				winRedCode = "06" + codes[0];
				winBlueCode = "01" + codes[1];

				String validResult = null;
				String cancelResult = null;
				String uncompleteResult = null;
				// Only this reader is given the promotion code from the bean.
				DTServer35 dtServer35 = new DTServer35(reqBean.getPromotionCode());
				logger.debug("中奖检索后台线程" + Thread.currentThread().getName() + "开始读取zip文件："+reqBean);
				dtServer35.FileRead(ht, ht2, ht3, filePath, winRedCode, winBlueCode);
				logger.debug("中奖检索后台线程" + Thread.currentThread().getName() + "读取zip文件完成："+reqBean);
				validResult = dtServer35.generateResult(ht);
				cancelResult = dtServer35.generateResult(ht2);
				uncompleteResult = dtServer35.generateResult(ht3);
				// The connection is opened only after the file has been read, so a read failure
				// reaches the catch block with conn still null.
				conn=DbUtil.getConnection();
				lttoWinningRetrievalDao.updateSearchResult(conn, provinceId, gameId, drawNumber, validResult, cancelResult, uncompleteResult);
				logger.debug("后台线程" + Thread.currentThread().getName() + "更新数据库中奖检索结果"+reqBean);
				// This update is keyed by gameId as well as province and draw, and both game
				// branches write to this same table.
				processStatusDao.updateProcessStatus(conn, "T_LTTO_WINNING_RETRIEVAL", provinceId, gameId, drawNumber, Constants.PROCESSDONE);
				logger.debug("中奖检索后台线程" + Thread.currentThread().getName() + "更新处理状态为" + "2"
						+ ",已完成"+reqBean);

			} else if (this.gameId.equals("10003")) {
				// Same split as the branch above but on "@", with "07" prefixed to the first part.
				String[] codes = winNumber.split("\\@");
				winRedCode = "07" + codes[0];
				winBlueCode = "01" + codes[1];

				String validResult = null;
				String cancelResult = null;
				String uncompleteResult = null;
				DT10003winserver dt10003winserver = new DT10003winserver();
				logger.debug("中奖检索后台线程" + Thread.currentThread().getName() + "开始读取zip文件："+reqBean);
				dt10003winserver.FileRead(ht, ht2, ht3, filePath, winRedCode, winBlueCode);
				logger.debug("中奖检索后台线程" + Thread.currentThread().getName() + "读取zip文件完成："+reqBean);
				validResult = dt10003winserver.generateResult(ht);
				cancelResult = dt10003winserver.generateResult(ht2);
				uncompleteResult = dt10003winserver.generateResult(ht3);
				conn=DbUtil.getConnection();
				lttoWinningRetrievalDao.updateSearchResult(conn, provinceId, gameId, drawNumber, validResult, cancelResult, uncompleteResult);
				logger.debug("后台线程" + Thread.currentThread().getName() + "更新数据库中奖检索结果"+reqBean);
				processStatusDao.updateProcessStatus(conn, "T_LTTO_WINNING_RETRIEVAL", provinceId, gameId, drawNumber, Constants.PROCESSDONE);
				logger.debug("中奖检索后台线程" + Thread.currentThread().getName() + "更新处理状态为2"
						+ ",已完成"+reqBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage());
			logger.debug("中奖检索后台线程" + Thread.currentThread().getName() + "出现异常"+reqBean);
			// 更新本地process表数据为异常
			logger.debug("中奖检索后台线程" + Thread.currentThread().getName() + "更新处理状态为" + "6"+reqBean);
			Connection conn2 = null;
			try {
				// A separate connection is used because conn may not have been assigned when the
				// failure happened.
				conn2 = DbUtil.getConnection();
				processStatusDao.updateProcessStatus(conn2, "T_LTTO_WINNING_RETRIEVAL", provinceId, gameId, drawNumber, Constants.PROCESSERROR);
			} catch (Exception e1) {
				e1.printStackTrace();
				return;
			} finally {
				DbUtil.close(conn2);
			}
			return;
		}finally {
			DbUtil.close(conn);
		}

	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getDrawNumber() {
		return drawNumber;
	}

	public void setDrawNumber(String drawNumber) {
		this.drawNumber = drawNumber;
	}

	public String getWinNumber() {
		return winNumber;
	}

	public void setWinNumber(String winNumber) {
		this.winNumber = winNumber;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public RetrieveReqBean getReqBean() {
		return reqBean;
	}

	/**
	 * Changes the bean used for the promotion code and log messages, but not the fields the
	 * constructor copied.
	 */
	public void setReqBean(RetrieveReqBean reqBean) {
		this.reqBean = reqBean;
	}

}
