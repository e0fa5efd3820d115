/*
 * Runs one winning-number check for a draw on its own thread and writes the outcome to the
 * database. The constructor copies the game code, province, period and winning number out of the
 * request bean. run() zeroes three prize-tier tallies and hands them to a game-specific server
 * object that fills them. It then converts each tally to a result string, stores the three strings
 * and records the done status for that province, game and period. Any exception records the error
 * status instead, and the connection is closed in either case.
 */
package com.solrinex.beauty.handler;

import com.zenbetia.front.calc.bean.RetrieveReqBean;
import com.solrinex.beauty.dao.LttoWinningRetrievalDaoRealTime;
import com.solrinex.beauty.dao.ProcessStatusDao;
import com.solrinex.beauty.server.DT10003winserverRealTime;
import com.solrinex.beauty.server.DTServer35RealTime;
import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 中奖检索实时处理
 */

public class WinCheckResultHandlerRealTime implements Runnable{
	private static Logger logger = LoggerFactory.getLogger(WinCheckResultHandlerRealTime.class);
	private String gameCode ;
	private String provinceId;
	private String periodNum;
	private String winNumber;
	private String filePath; 
	private RetrieveReqBean reqBean;
	/**
	 * Copies the bean's values into fields once. run() reads these fields, but the promotion code
	 * and the log lines still come from reqBean, so a later setter call can change one without the
	 * other.
	 */
	public WinCheckResultHandlerRealTime(RetrieveReqBean reqBean){
		gameCode = reqBean.getGameCode();
		provinceId = reqBean.getProvinceId();
		periodNum = reqBean.getPeriodNum();
		winNumber = reqBean.getWinNum();
		filePath = reqBean.getFilePath();
		this.reqBean = reqBean;
	}

	public void run() {
		Connection conn = null;
		ProcessStatusDao processStatusDao = new ProcessStatusDao();
		try {
			conn = DbUtil.getConnection();
			
			LttoWinningRetrievalDaoRealTime lttoWinningRetrievalDaoRealTime = new LttoWinningRetrievalDaoRealTime();
			
			// Each of the three tables maps the ten tier names to a count starting at 0, and
			// cassandraRead receives all three to fill. The text built from ht is passed on as the
			// valid result, from ht2 as the cancel result and from ht3 as the uncomplete result.
			Hashtable<String,Integer> ht = new Hashtable<String,Integer>();
			ht.put("一等奖", 0); // 一等奖注数
			ht.put("二等奖", 0); // 二等奖注数
			ht.put("三等奖", 0); // 三等奖注数
			ht.put("四等奖", 0); // 四等奖注数
			ht.put("五等奖", 0); // 五等奖注数
			ht.put("六等奖", 0); // 六等奖注数
			ht.put("七等奖", 0); // 七等奖注数
			ht.put("八等奖", 0); // 八等奖注数
			ht.put("九等奖", 0); // 九等奖注数
			ht.put("十等奖", 0); // 十等奖注数
			Hashtable<String,Integer> ht2 = new Hashtable<String,Integer>();
			ht2.put("一等奖", 0); // 一等奖注数
			ht2.put("二等奖", 0); // 二等奖注数
			ht2.put("三等奖", 0); // 三等奖注数
			ht2.put("四等奖", 0); // 四等奖注数
			ht2.put("五等奖", 0); // 五等奖注数
			ht2.put("六等奖", 0); // 六等奖注数
			ht2.put("七等奖", 0); // 七等奖注数
			ht2.put("八等奖", 0); // 八等奖注数
			ht2.put("九等奖", 0); // 九等奖注数
			ht2.put("十等奖", 0); // 十等奖注数
			Hashtable<String,Integer> ht3 = new Hashtable<String,Integer>();
			ht3.put("一等奖", 0); // 一等奖注数
			ht3.put("二等奖", 0); // 二等奖注数
			ht3.put("三等奖", 0); // 三等奖注数
			ht3.put("四等奖", 0); // 四等奖注数
			ht3.put("五等奖", 0); // 五等奖注数
			ht3.put("六等奖", 0); // 六等奖注数
			ht3.put("七等奖", 0); // 七等奖注数
			ht3.put("八等奖", 0); // 八等奖注数
			ht3.put("九等奖", 0); // 九等奖注数
			ht3.put("十等奖", 0); // 十等奖注数
			String validResult = null;
			String cancelResult = null;
			String uncompleteResult = null;
			// Only game codes 10001 and 10003 are handled. Any other code leaves all three results
			// null, yet those nulls are still written and the status is still set to done. A null
			// gameCode throws here and lands in the catch block.
			if(gameCode.equals("10001")){
				// The winning number is two parts joined by '+', so "A+B" gives red code "06A" and
				// blue code "01B". With no '+', codes[1] is out of range; the exception is caught
				// and the error status is set.
				String[] codes = winNumber.split("\\+");
				String winRedCode = "06"+codes[0];
				String winBlueCode = "01"+codes[1];
				DTServer35RealTime dtServer35RealTime = new DTServer35RealTime(reqBean.getPromotionCode());
				dtServer35RealTime.cassandraRead(ht,ht2,ht3,provinceId, gameCode, periodNum, winRedCode, winBlueCode);
				validResult = dtServer35RealTime.generateResult(ht);
				cancelResult = dtServer35RealTime.generateResult(ht2);
				uncompleteResult = dtServer35RealTime.generateResult(ht3);
				
			}else if(gameCode.equals("10003")){
				// This game uses the same split, but on '@' and with "07" before the first part:
				// "A@B" yields "07A" and "01B".
				String[] codes = winNumber.split("\\@");
				String winRedCode = "07" + codes[0];
				String winBlueCode = "01" + codes[1];
				DT10003winserverRealTime dt10003winserverRealTime = new DT10003winserverRealTime();
				dt10003winserverRealTime.cassandraRead(ht,ht2,ht3, provinceId, gameCode, periodNum, winRedCode, winBlueCode);
				validResult = dt10003winserverRealTime.generateResult(ht);
				cancelResult = dt10003winserverRealTime.generateResult(ht2);
				uncompleteResult = dt10003winserverRealTime.generateResult(ht3);
			}
			// Results are written before the status update, so a draw marked done already has its
			// results stored. If this write throws, the status is set to error instead.
			lttoWinningRetrievalDaoRealTime.updateSearchResult(conn,provinceId,gameCode,periodNum,validResult,cancelResult,uncompleteResult);
			//更新处理状态表状态位2-处理完成
			processStatusDao.updateProcessStatus(conn, "T_LTTO_WINNING_RETRIEVAL_RT", provinceId, gameCode, periodNum,Constants.PROCESSDONE);
			logger.info("RT-后台线程"+Thread.currentThread().getName()
					+"更新数据库中奖检索结果"+reqBean);
			logger.info("RT-中奖检索后台线程"+Thread.currentThread().getName()
					+"更新处理状态为"+"2"
					+",已完成"+reqBean);
		} catch (Exception e) {
			// conn is still null here when getConnection itself failed, and it is passed on as it
			// is.
			e.printStackTrace();
			logger.info("RT-中奖检索后台线程"+Thread.currentThread().getName()
					+"出现异常"+reqBean);
			logger.info("RT-中奖检索后台线程"+Thread.currentThread().getName()
					+"更新处理状态为"+"6"+reqBean);
			processStatusDao.updateProcessStatus(conn, "T_LTTO_WINNING_RETRIEVAL_RT", provinceId, gameCode, periodNum,Constants.PROCESSERROR);
		} finally{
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

	public void setPeriodNum(String periodNum) {
		this.periodNum = periodNum;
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

	public void setReqBean(RetrieveReqBean reqBean) {
		this.reqBean = reqBean;
	}
}
