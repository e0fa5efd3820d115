/*
 * Checks front-end requests and then starts one of three real-time calculations: winning
 * retrieval, sales statistics, or the lottery-announcement fund calculation. Retrieval and sales
 * statistics first confirm through TlttoProvinceSalesDataRealTimeDao that the province has
 * reported data for the game and period. They then use a status row as a guard: a row already at
 * Constants.PROCESSING means success is returned and no work starts. Otherwise the row is inserted
 * if missing, marked PROCESSING, and a background thread is started. The announcement calculation
 * runs synchronously: it feeds request amounts or stored base data to a native library through JNA
 * structures chosen by game code, and writes the returned figures back through
 * LttoLotteryAnnouncementRealTimeDao. Each of the three methods opens one connection from DbUtil,
 * closes it in finally, and reports its outcome as an error code and message pair.
 */
package com.zenbetia.front.calc;

import com.zenbetia.front.calc.bean.LotteryAnnoceReqBean;
import com.zenbetia.front.calc.bean.LotteryAnnoceRespBean;
import com.zenbetia.front.calc.bean.RetrieveReqBean;
import com.zenbetia.front.calc.bean.RetrieveRespBean;
import com.zenbetia.front.calc.bean.SalesStatReqBean;
import com.zenbetia.front.calc.bean.SalesStatRespBean;
import com.zenbetia.front.common.ResponseResult;
import com.solrinex.beauty.bean.LotteryAnnounce10033ParameterBean;
import com.solrinex.beauty.bean.LotteryAnnounce10033ResultBean;
import com.solrinex.beauty.bean.LotteryAnnounce10034ParameterBean;
import com.solrinex.beauty.bean.LotteryAnnounce10034ResultBean;
import com.solrinex.beauty.dao.LttoLotteryAnnouncementDao;
import com.solrinex.beauty.dao.LttoLotteryAnnouncementRealTimeDao;
import com.solrinex.beauty.dao.LttoSalesAuditLotoRealTimeDao;
import com.solrinex.beauty.dao.LttoSalesAuditSltoRealTimeDao;
import com.solrinex.beauty.dao.LttoWinningRetrievalDaoRealTime;
import com.solrinex.beauty.dao.ProcessStatusDao;
import com.solrinex.beauty.dao.TlttoProvinceSalesDataRealTimeDao;
import com.solrinex.beauty.handler.CalcSumResultHandlerRealTime;
import com.solrinex.beauty.handler.WinCheckResultHandlerRealTime;
import com.solrinex.beauty.jna.Fund73010001;
import com.solrinex.beauty.jna.Fund73010003;
import com.solrinex.beauty.jna.Fund73010033;
import com.solrinex.beauty.jna.Fund73010034;
import com.solrinex.beauty.pojo.LttoSalesAuditLotoRealTime;
import com.solrinex.beauty.pojo.LttoSalesAuditSltoRealTime;
import com.solrinex.beauty.pojo.LttoWinningRetrievalRealTime;
import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;
import com.solrinex.beauty.util.FieldValidVerifyUtils;
import com.sun.jna.Memory;
import com.sun.jna.Native;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalculateManagerRT {
	
	/**
	 * Static and not final, so setLogger can replace it for every caller; all three calculation
	 * methods log through it.
	 */
	private static Logger logger = LoggerFactory.getLogger(CalculateManagerRT.class);

	/**
	 *  方法描述:    实时中奖检索计算接口管理类<br>
     * @param:     传入中奖检索查询参数reqBean<br> 
     * @return:    中奖检索结果：（操作结果代码，操作结果消息）<br>
     * @throws:    null<br>
	 */
	public static RetrieveRespBean winningRetrieval(RetrieveReqBean reqBean){
		// Stays null until a branch assigns it. Each exit builds a fresh response bean whose code
		// and message come from the same ResponseResult constant, so the message is that
		// constant's name.
		RetrieveRespBean result = null;

		// A null request is rejected before any getter is called, so the checks below can
		// dereference reqBean freely.
		if(reqBean == null){
			logger.error("中奖检索实时接口参数错误：" + "RetrieveReqBean is null." + reqBean);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.数据包解析错误.getId());
			result.setErrorMsg(ResponseResult.数据包解析错误.name());
			return result;
		}
		
		// Only the length is checked, and it must be exactly two characters. For example "1" and
		// "123" are rejected, while any two characters pass.
		if(StringUtils.isEmpty(reqBean.getProvinceId()) || reqBean.getProvinceId().length() != 2){
			logger.error("中奖检索实时接口参数错误：" + "provinceId is not valid." + reqBean.getProvinceId() + reqBean);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.省码错误.getId());
			result.setErrorMsg(ResponseResult.省码错误.name());
			return result;
		}
		
		// Only emptiness is checked here. Whether the game code is known is left to
		// isWinNumberValid below, which receives this code along with the win number.
		if(StringUtils.isEmpty(reqBean.getGameCode())){
			logger.error("RT-中奖检索实时接口参数错误：" + "gameCode is not valid" + reqBean);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.游戏编码错误.getId());
			result.setErrorMsg(ResponseResult.游戏编码错误.name());
			return result;
		}
		
		if(StringUtils.isEmpty(reqBean.getPeriodNum())){
			logger.error("RT-中奖检索实时接口参数错误：" + "periodNum is not valid." + reqBean);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.期号错误.getId());
			result.setErrorMsg(ResponseResult.期号错误.name());
			return result;
		}
		
		// The win number must be non-empty and must pass FieldValidVerifyUtils.isWinNumberValid
		// for the request's game code. The game code is already known to be non-empty by this
		// point.
		if(reqBean.getWinNum() == null || (reqBean.getWinNum() != null && StringUtils.isEmpty(reqBean.getWinNum()))
				|| !FieldValidVerifyUtils.isWinNumberValid(reqBean.getGameCode(), reqBean.getWinNum())){
			logger.error("RT-中奖检索实时接口参数错误：" + "winNum is not valid." + reqBean);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.中奖号码错误.getId());
			result.setErrorMsg(ResponseResult.中奖号码错误.name());
			return result;
		}
		
		// The promotion code is optional: null passes. Any other value must be one of the four
		// listed codes, so "02" fails, and so does an empty string, because it is not null and
		// matches none of them.
		if(null != reqBean.getPromotionCode() && !"00".equals(reqBean.getPromotionCode())
				&& !"01".equals(reqBean.getPromotionCode())
				&& !"10".equals(reqBean.getPromotionCode()) && !"11".equals(reqBean.getPromotionCode())
				){
			logger.error("中奖检索实时接口参数错误：" + "promotionCode is not valid." + reqBean);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.促销编码错误.getId());
			result.setErrorMsg(ResponseResult.促销编码错误.name());
			return result;
		}
		// These key fields are copied before the try so the catch block can mark the same row as
		// failed without going back to reqBean.
		String gameCode = reqBean.getGameCode();
		String periodNum = reqBean.getPeriodNum();
		String provinceId = reqBean.getProvinceId();
		Connection conn = null;
		// Created outside the try because both the normal path and the catch block use it to write
		// the process status.
		ProcessStatusDao processStatusDao = new ProcessStatusDao();
		try{
			conn = DbUtil.getConnection();
			//判断销售/注销数据是否上报
			TlttoProvinceSalesDataRealTimeDao tlttoProvinceSalesDataRealTimeDao = new TlttoProvinceSalesDataRealTimeDao();
			// A province that has not yet uploaded its sales or cancellation data for this game
			// and period is turned away with 无效或注销票错误. This happens before any retrieval row is
			// read or written.
			boolean isExistRecord = tlttoProvinceSalesDataRealTimeDao.existRecord(conn, gameCode, periodNum, provinceId);
			if(! isExistRecord){
				logger.error("RT-该省还未上报销售/注销统计数据." + reqBean);
				result = new RetrieveRespBean();
				result.setErrorCode(ResponseResult.无效或注销票错误.getId());
				result.setErrorMsg(ResponseResult.无效或注销票错误.name());
				return result;
			}

			logger.debug("RT-中奖检索参数校验通过，开始处理..." + reqBean);
			//调用启动计算中奖检索线程
			LttoWinningRetrievalDaoRealTime lttoWinningRetrievalDaoRealTime = new LttoWinningRetrievalDaoRealTime();
			LttoWinningRetrievalRealTime lttoWinningRetrievalRealTime = null;
			// Looks up the existing retrieval row for this request's key. It returns null when no
			// row exists yet, which decides whether a row must be inserted below.
			lttoWinningRetrievalRealTime = lttoWinningRetrievalDaoRealTime.getByRetrieveReqBean(conn, reqBean);
			
			// Guard against a second computation: while the stored status reads PROCESSING, the
			// call reports success and starts no thread. A row with an empty or any other status
			// falls through and is recalculated.
			if(lttoWinningRetrievalRealTime != null && StringUtils.isNotEmpty(lttoWinningRetrievalRealTime.getProcessStatus())
					&& lttoWinningRetrievalRealTime.getProcessStatus().equals(Constants.PROCESSING)){
				result = new RetrieveRespBean();
				result.setErrorCode(ResponseResult.操作成功.getId());
				result.setErrorMsg(ResponseResult.操作成功.name());
				logger.debug("RT-中奖检索，已经有线程正在处理." + reqBean);
				return result;
			}else{
				// A missing row is inserted first so the status update that follows has a row to
				// change. An existing row in any non-PROCESSING state is reused as it is.
				if(lttoWinningRetrievalRealTime == null){
					//插入记录
					lttoWinningRetrievalDaoRealTime.insertByRetrieveReqBean(conn, reqBean);
				}
				// The row is marked PROCESSING before the thread starts. This order is what lets
				// the guard above catch calls that arrive while the thread runs.
				processStatusDao.updateProcessStatus(conn, "T_LTTO_WINNING_RETRIEVAL_RT",
	   					reqBean.getProvinceId(), reqBean.getGameCode(), reqBean.getPeriodNum(), Constants.PROCESSING);
				
				// The handler receives only reqBean, not this connection, so closing conn in
				// finally does not take it away from the thread. The method does not wait for the
				// thread.
				WinCheckResultHandlerRealTime handler = new WinCheckResultHandlerRealTime(reqBean);
				Thread t = new Thread(handler);
				t.start();
				logger.info("RT-中奖检索后台线程" + t.getName() + "启动，开始计算" + reqBean);
			}
		}catch(Exception e){
			e.printStackTrace();
			//更新处理状态为6，计算异常/系统异常
			processStatusDao.updateProcessStatus(conn, "T_LTTO_WINNING_RETRIEVAL_RT",
   					provinceId, gameCode, periodNum, Constants.PROCESSERROR);
			logger.error("RT-系统错误：" + reqBean);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.系统错误.getId());
			result.setErrorMsg(ResponseResult.系统错误.name());
			return result;
		}finally{
			// Runs on every exit from the try, including the early return for unreported data, so
			// each call releases exactly the connection it opened.
			DbUtil.close(conn);
		}

		// Reached only after a background thread was started. Success here means the calculation
		// was launched, not that it finished.
		result = new RetrieveRespBean();
		result.setErrorCode(ResponseResult.操作成功.getId());
		result.setErrorMsg(ResponseResult.操作成功.name());
		return result;
	}
	
	/**
	 *  方法描述:    实时销售统计接口计算管理类，<br>
     * @param:     实时销售统计参数reqBean<br> 
     * @return:    销售统计结果：（错误码，错误消息）<br>
     * @throws:    null<br>
	 */
	public static SalesStatRespBean salesStatistics(SalesStatReqBean reqBean){
		// Validation follows the same order as winning retrieval, but there is no win-number or
		// promotion-code check.
		SalesStatRespBean result = null;
		
		if(reqBean == null){
			logger.error("RT-parameter " + "SalesStatReqBean is null." + reqBean);
			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.数据包解析错误.getId());
			result.setErrorMsg(ResponseResult.数据包解析错误.name());
			return result;
		}
		
		// Same two-character rule for the province code as in winning retrieval.
		if(StringUtils.isEmpty(reqBean.getProvinceId()) || reqBean.getProvinceId().length() != 2){
			logger.error("RT-parameter " + "provinceId is not valid." + reqBean);
			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.省码错误.getId());
			result.setErrorMsg(ResponseResult.省码错误.name());
			return result;
		}
		
		if(StringUtils.isEmpty(reqBean.getGameCode())){
			logger.error("RT-parameter " + "gameCodes is not valid" + reqBean);
			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.游戏编码错误.getId());
			result.setErrorMsg(ResponseResult.游戏编码错误.name());
			return result;
		}
		
		if(StringUtils.isEmpty(reqBean.getPeriodNum())){
			logger.error("RT-parameter " + "periodNum is not valid." + reqBean);
			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.期号错误.getId());
			result.setErrorMsg(ResponseResult.期号错误.name());
			return result;
		}
		
		String gameCode = reqBean.getGameCode();
		String periodNum = reqBean.getPeriodNum();
		String provinceId = reqBean.getProvinceId();
		Connection conn = null;
		ProcessStatusDao processStatusDao = new ProcessStatusDao();
		try{
			logger.debug("RT-销量统计参数校验通过，开始处理..." + reqBean);
			
			conn = DbUtil.getConnection();
			//判断销售/注销数据是否上报
			TlttoProvinceSalesDataRealTimeDao tlttoProvinceSalesDataRealTimeDao = new TlttoProvinceSalesDataRealTimeDao();
			// Same reported-data gate as winning retrieval. Without the province's upload, no
			// audit row is touched and no thread starts.
			boolean isExistRecord = tlttoProvinceSalesDataRealTimeDao.existRecord(conn, gameCode, periodNum, provinceId);
			if(! isExistRecord){
				logger.error("RT-该省还未上报销售/注销统计数据." + reqBean);
				result = new SalesStatRespBean();
				result.setErrorCode(ResponseResult.无效或注销票错误.getId());
				result.setErrorMsg(ResponseResult.无效或注销票错误.name());
				return result;
			}
			
			//调用销售统计线程
			LttoSalesAuditLotoRealTimeDao lttoSalesAuditLotoRealTimeDao = new LttoSalesAuditLotoRealTimeDao();
			LttoSalesAuditSltoRealTimeDao lttoSalesAuditSltoRealTimeDao = new LttoSalesAuditSltoRealTimeDao();
			
			// Game code "10001" uses the SLTO audit table and "10003" the LOTO table. The status
			// update is keyed by province and period only, and the table chosen by game code
			// supplies the rest of the key.
			if(gameCode.equals("10001")){
				LttoSalesAuditSltoRealTime lttoSaleAuditSltoRealTime = null;
				lttoSaleAuditSltoRealTime = lttoSalesAuditSltoRealTimeDao.getBySalesStatReqBean(conn, reqBean);

				// Same PROCESSING guard as in winning retrieval: an audit row already marked
				// PROCESSING returns success without starting another thread.
				if(lttoSaleAuditSltoRealTime != null && StringUtils.isNotEmpty(lttoSaleAuditSltoRealTime.getProcessStatus())
						&& lttoSaleAuditSltoRealTime.getProcessStatus().equals(Constants.PROCESSING)){
					result = new SalesStatRespBean();
					result.setErrorCode(ResponseResult.操作成功.getId());
					result.setErrorMsg(ResponseResult.操作成功.name());
					logger.debug("RT-销量统计，已经有线程正在处理." + reqBean);
					return result;
				}else{
					// A missing audit row is inserted so the status update right after it has
					// something to mark PROCESSING.
					if(lttoSaleAuditSltoRealTime == null){
						//插入记录
						lttoSalesAuditSltoRealTimeDao.insertBySalesStatReqBean(conn, reqBean);
					}
					processStatusDao.updateProcessStatusNoGameId(conn, "T_LTTO_SALES_AUDIT_SLTO_RT",
		   					reqBean.getProvinceId(), reqBean.getPeriodNum(), Constants.PROCESSING);
				}
			}else if(gameCode.equals("10003")){
				LttoSalesAuditLotoRealTime lttoSaleAuditLotoRealTime = null;
				lttoSaleAuditLotoRealTime = lttoSalesAuditLotoRealTimeDao.getBySalesStatReqBean(conn, reqBean);
				
				if(lttoSaleAuditLotoRealTime != null && StringUtils.isNotEmpty(lttoSaleAuditLotoRealTime.getProcessStatus())
						&& lttoSaleAuditLotoRealTime.getProcessStatus().equals(Constants.PROCESSING)){
					result = new SalesStatRespBean();
					result.setErrorCode(ResponseResult.操作成功.getId());
					result.setErrorMsg(ResponseResult.操作成功.name());
					logger.debug("RT-销量统计，已经有线程正在处理." + reqBean);
					return result;
				}else{
					if(lttoSaleAuditLotoRealTime == null){
						//插入记录
						lttoSalesAuditLotoRealTimeDao.insertBySalesStatReqBean(conn, reqBean);
					}
					processStatusDao.updateProcessStatusNoGameId(conn, "T_LTTO_SALES_AUDIT_LOTO_RT",
		   					reqBean.getProvinceId(), reqBean.getPeriodNum(), Constants.PROCESSING);
				}
			}
			
			// Reached for every game code that passed the checks. For codes other than "10001" and
			// "10003", no audit row is looked up, inserted or marked, yet the handler thread still
			// starts.
			CalcSumResultHandlerRealTime handler = new CalcSumResultHandlerRealTime(reqBean);
			Thread t = new Thread(handler);
			t.start();
			logger.info("RT-销量统计后台线程" + t.getName() + "启动，开始计算" + reqBean);	
		}catch(Exception e){
			e.printStackTrace();
			// Only the two known game codes have a status row to mark PROCESSERROR. Any other code
			// is only logged, and 系统错误 is returned.
			if(gameCode.equals("10001")){
				processStatusDao.updateProcessStatusNoGameId(conn, "T_LTTO_SALES_AUDIT_SLTO_RT",
						provinceId, periodNum, Constants.PROCESSERROR);
				logger.debug("RT-销量统计 更新处理状态为6" + reqBean);
			}else if(gameCode.equals("10003")){
				processStatusDao.updateProcessStatusNoGameId(conn, "T_LTTO_SALES_AUDIT_LOTO_RT",
						provinceId, periodNum, Constants.PROCESSERROR);
				logger.debug("RT-销量统计 更新处理状态为6" + reqBean);
			}
			
			logger.error("RT-系统错误：" + reqBean);
			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.系统错误.getId());
			result.setErrorMsg(ResponseResult.系统错误.name());
			return result;
		}finally{
			DbUtil.close(conn);
		}

		// As with retrieval, success only means the statistics thread was started.
		result = new SalesStatRespBean();
		result.setErrorCode(ResponseResult.操作成功.getId());
		result.setErrorMsg(ResponseResult.操作成功.name());
		return result;
	}
	
	
	/**
	 * Unlike the other two methods, this one computes and stores the announcement figures before
	 * returning, with no background thread and no process-status row. There is also no province
	 * check, because the announcement row is keyed by game code and period only.
	 */
	public static LotteryAnnoceRespBean generateLotteryAnnounce(LotteryAnnoceReqBean reqBean){
		LotteryAnnoceRespBean result = null;
		
		if(reqBean == null){
			logger.error("RT-parameter " + "SalesStatReqBean is null." + reqBean);
			result = new LotteryAnnoceRespBean();
			result.setErrorCode(ResponseResult.数据包解析错误.getId());
			result.setErrorMsg(ResponseResult.数据包解析错误.name());
			return result;
		}
		
		if(StringUtils.isEmpty(reqBean.getGameCode())){
			logger.error("RT-parameter " + "gameCodes is not valid" + reqBean);
			result = new LotteryAnnoceRespBean();
			result.setErrorCode(ResponseResult.游戏编码错误.getId());
			result.setErrorMsg(ResponseResult.游戏编码错误.name());
			return result;
		}
		
		if(StringUtils.isEmpty(reqBean.getPeriodNum())){
			logger.error("RT-parameter " + "periodNum is not valid." + reqBean);
			result = new LotteryAnnoceRespBean();
			result.setErrorCode(ResponseResult.期号错误.getId());
			result.setErrorMsg(ResponseResult.期号错误.name());
			return result;
		}
		logger.debug("RT-开奖公告参数校验通过，开始处理..." + reqBean);
		Connection conn = null;		
		try{
			conn = DbUtil.getConnection();
			String gameCode = reqBean.getGameCode();
			String periodNum = reqBean.getPeriodNum();
			LttoLotteryAnnouncementRealTimeDao lttoLotteryAnnouncementRealTimeDao = new LttoLotteryAnnouncementRealTimeDao();
			LttoLotteryAnnouncementDao lttoLotteryAnnouncementDao = new LttoLotteryAnnouncementDao();
			
			// The real-time announcement row must already exist for this game and period. If it
			// does not, the method returns the Constants no-record code and message instead of a
			// ResponseResult value.
			boolean isExist = lttoLotteryAnnouncementRealTimeDao.existRecord(conn, reqBean.getGameCode(), reqBean.getPeriodNum());
			if(!isExist){
				logger.error("RT-no record on table T_LTTO_LOTTERY_ANNOUNCEMENT " + reqBean);
				result = new LotteryAnnoceRespBean();
				result.setErrorCode(Constants.RETURN_CODE_T_LTTO_LOTTERY_ANNOUNCEMENT_NoRecord_ERROR);
				result.setErrorMsg(Constants.RETURN_CODE_T_LTTO_LOTTERY_ANNOUNCEMENT_NoRecord_MESSAGE);
				return result;
			}
			// All prize counts and amounts are read before the game-code branch, so every path,
			// including "10033" and "10034", which never use them, needs them non-null. A null
			// value throws NullPointerException, which ends in the catch block as 系统错误.
			Long prize1Count = reqBean.getPrize1Count();
			Long prize2Count = reqBean.getPrize2Count();
			Long prize3Count = reqBean.getPrize3Count();
			Long prize4Count = reqBean.getPrize4Count();
			Long prize5Count = reqBean.getPrize5Count();
			
			Long prize6Count = reqBean.getPrize6Count();
			Long prize7Count = reqBean.getPrize7Count();
			Long prize8Count = reqBean.getPrize8Count();
			Long prize9Count = reqBean.getPrize9Count();
			Long prize10Count = reqBean.getPrize10Count();
			
			// The list position is the prize grade minus one. intValue narrows each Long to int,
			// and slot i later goes to native gradeNum index i.
			List<Integer> gradeNumList = new ArrayList<Integer>();
			gradeNumList.add(prize1Count.intValue());
			gradeNumList.add(prize2Count.intValue());
			gradeNumList.add(prize3Count.intValue());
			gradeNumList.add(prize4Count.intValue());
			gradeNumList.add(prize5Count.intValue());
			gradeNumList.add(prize6Count.intValue());
			gradeNumList.add(prize7Count.intValue());
			gradeNumList.add(prize8Count.intValue());
			gradeNumList.add(prize9Count.intValue());
			gradeNumList.add(prize10Count.intValue());
			
			// Amounts are converted from their request types to Double with doubleValue, the form
			// the native structures and updateUploadData take.
			Double saleMoneySum = reqBean.getAmountDetail().doubleValue();
			Double overdueMoneySum = reqBean.getAllCanceledMoney().doubleValue();
			Double poolBgn = reqBean.getJaclpotAddStartbalance().doubleValue();
			
			Double fundBgn = reqBean.getAllocationAddStartbalance().doubleValue();
			Double fundTempIn = reqBean.getAllocationSubIntojackpot().doubleValue();
			Double fundTempOut = reqBean.getAllocationSubRollout().doubleValue();
			Double fund2Prize = reqBean.getAllocationSubPayspecialwin().doubleValue();
			Double poolTempIn = reqBean.getJaclpotAddChange().doubleValue();
			Double poolTempOut = reqBean.getJaclpotSubChan().doubleValue();
			
			// Game code "10001" uses the Fund73010001 native interface, with per-grade prizes
			// seeded from Constants.doubleBallWinMoneyArrays.
			if(gameCode.equals("10001")){
				Fund73010001.Fund73010001So so = Fund73010001.Fund73010001So.INSTANCE;
				
				// The ByReference structure is passed to the native function as a pointer. The two
				// arrays live in JNA Memory sized for ten elements, for example 80 bytes when a
				// native double is 8 bytes and 40 bytes when a native int is 4 bytes.
				Fund73010001.Fund73010001So.DataProcessParameter.ByReference parameter = new Fund73010001.Fund73010001So.DataProcessParameter.ByReference();
				parameter.gradePrizeLen = 10;
				parameter.gradeNumLen = 10;
				parameter.gradePrize = new Memory(10 * Native.getNativeSize(Double.TYPE));
				parameter.gradeNum = new Memory(10 * Native.getNativeSize(Integer.TYPE));
				
				for(int i=0;i<10;i++){
					// Writes element i at byte offset i times the native double size, so with
					// 8-byte doubles grade 4 (i = 3) lands at offset 24. Only the first ten
					// entries of the constant array are read.
					parameter.gradePrize.setDouble(i * Native.getNativeSize(Double.TYPE), Constants.doubleBallWinMoneyArrays[i]);
				}
				
				for(int i=0;i<10;i++){
					// Prize counts go into the int buffer in the same grade order as gradeNumList.
					parameter.gradeNum.setInt(i * Native.getNativeSize(Integer.TYPE), gradeNumList.get(i));
				}
				parameter.saleMoneySum = saleMoneySum;
				parameter.poolBgn = poolBgn;
				parameter.fundBgn = fundBgn;
				parameter.fundTempIn = fundTempIn;
				parameter.fundTempOut = fundTempOut;
				parameter.fund2Prize = fund2Prize;
				parameter.poolTempIn = poolTempIn;
				parameter.poolTempOut = poolTempOut;

				logger.debug("RT-开奖公告通过jna调用so" + reqBean);
				// The result comes back by value. Its gradePrize field is a native pointer from
				// which the ten computed per-grade prizes are read below.
				Fund73010001.Fund73010001So.DataProcessReturn.ByValue dataProcessReturnValue = Fund73010001.Fund73010001So.INSTANCE.data_process2(parameter);	
				List<Double> moneys = new ArrayList<Double>();
				for(int i=0;i<10;i++){
					moneys.add(dataProcessReturnValue.gradePrize.getDouble(i * Native.getNativeSize(Double.TYPE)));
				}
				Double balanceAll = dataProcessReturnValue.balanceAll;
				Double balance1 = dataProcessReturnValue.balance1;
				Double UnenoughAll = dataProcessReturnValue.UnenoughAll;
				Double Unenough1 = dataProcessReturnValue.Unenough1;
				Double fundTotal = dataProcessReturnValue.fundTotal;
				Double poolCurrent = dataProcessReturnValue.poolCurrent;
				Double unshotAll = dataProcessReturnValue.unshotAll;
				Double excessAll = dataProcessReturnValue.excessAll;
				Double poolTotal = dataProcessReturnValue.poolTotal;
				// The returned gradePrize pointer is handed to the library's cleanup call only
				// after all ten values and the scalar results have been copied into Java
				// variables. Reading from it afterwards would no longer be valid.
				so.data_process_cleanupPointerDouble(dataProcessReturnValue.gradePrize);
				logger.debug("RT-开奖公告更新数据库结果" + reqBean);
				// Stores the counts, the computed moneys, the input amounts and the native outputs
				// in the announcement row keyed by game code and period.
				lttoLotteryAnnouncementRealTimeDao.updateUploadData(conn, gradeNumList, moneys, saleMoneySum, overdueMoneySum, 
						balanceAll, balance1, UnenoughAll, Unenough1, fundTotal, poolCurrent, unshotAll, excessAll, poolTotal, fundBgn, poolBgn, 
						fund2Prize, fundTempOut, fundTempIn, poolTempIn, poolTempOut, gameCode, periodNum);
			}else if(gameCode.equals("10003")){
				//jna
				Fund73010003.Fund73010003So so = Fund73010003.Fund73010003So.INSTANCE;
				
				// Game code "10003" follows the same steps through the Fund73010003 interface,
				// with per-grade prizes seeded from Constants.sevenHappyWinMoneyArrays.
				Fund73010003.Fund73010003So.DataProcessParameter.ByReference parameter = new Fund73010003.Fund73010003So.DataProcessParameter.ByReference();
				parameter.gradePrizeLen = 10;
				parameter.gradeNumLen = 10;
				parameter.gradePrize = new Memory(10 * Native.getNativeSize(Double.TYPE));
				parameter.gradeNum = new Memory(10 * Native.getNativeSize(Integer.TYPE));

				for(int i=0;i<10;i++){
					parameter.gradePrize.setDouble(i * Native.getNativeSize(Double.TYPE), Constants.sevenHappyWinMoneyArrays[i]);
				}
				
				for(int i=0;i<10;i++){
					parameter.gradeNum.setInt(i * Native.getNativeSize(Integer.TYPE), gradeNumList.get(i));
				}
				parameter.saleMoneySum = saleMoneySum;
				parameter.saleMoneySum = saleMoneySum;
				parameter.poolBgn = poolBgn;
				parameter.fundBgn = fundBgn;
				parameter.fundTempIn = fundTempIn;
				parameter.fundTempOut = fundTempOut;
				parameter.fund2Prize = fund2Prize;
				parameter.poolTempIn = poolTempIn;
				parameter.poolTempOut = poolTempOut;

				logger.debug("RT-开奖公告通过jna调用so" + reqBean);
				// Same by-value return as the "10001" path; the ten prizes are copied out before
				// the cleanup call releases the pointer.
				Fund73010003.Fund73010003So.DataProcessReturn.ByValue dataProcessReturnValue = Fund73010003.Fund73010003So.INSTANCE.data_process2(parameter);
				
				//更新至数据库
				List<Double> moneys = new ArrayList<Double>();
				for(int i=0;i<10;i++){
					moneys.add(dataProcessReturnValue.gradePrize.getDouble(i * Native.getNativeSize(Double.TYPE)));
				}
				Double balanceAll = dataProcessReturnValue.balanceAll;
				Double balance1 = dataProcessReturnValue.balance1;
				Double UnenoughAll = dataProcessReturnValue.UnenoughAll;
				Double Unenough1 = dataProcessReturnValue.Unenough1;
				Double fundTotal = dataProcessReturnValue.fundTotal;
				Double poolCurrent = dataProcessReturnValue.poolCurrent;
				Double unshotAll = dataProcessReturnValue.unshotAll;
				Double excessAll = dataProcessReturnValue.excessAll;
				Double poolTotal = dataProcessReturnValue.poolTotal;
				// Cleanup again runs only after every needed value has been copied out of the
				// native result.
				so.data_process_cleanupPointerDouble(dataProcessReturnValue.gradePrize);
				logger.debug("RT-开奖公告更新数据库结果" + reqBean);
				lttoLotteryAnnouncementRealTimeDao.updateUploadData(conn, gradeNumList, moneys, saleMoneySum, overdueMoneySum, 
						balanceAll, balance1, UnenoughAll, Unenough1, fundTotal, poolCurrent, unshotAll, excessAll, poolTotal, fundBgn, poolBgn, 
						fund2Prize, fundTempOut, fundTempIn, poolTempIn, poolTempOut, gameCode, periodNum);
			}else if("10033".equals(gameCode)){
				// 双色球复式一等奖派奖(500万封顶)  
				logger.debug("RT_双色球复式一等奖派奖(500万封顶)—准备10033程序数据");
				// 准备10033业务参数
				LotteryAnnounce10033ParameterBean bean10033Parameter = lttoLotteryAnnouncementDao.get10033BasicData(conn, periodNum);
				
				// Base data comes from the non-real-time announcement DAO by period alone. The
				// flag must equal "1"; a null flag fails this test, because "1".equals(null) is
				// false. A null bean from the DAO would throw and end as 系统错误.
				if(!"1".equals(bean10033Parameter.getFlag())){
					logger.error("RT_双色球复式一等奖派奖(500万封顶)—开奖公告表有效状态字段!=1，期号参数"	+ periodNum
										+ " not the current number of 500！");
					result = new LotteryAnnoceRespBean();
					result.setErrorCode(ResponseResult.促销期10033有效标志不为1.getId());
					result.setErrorMsg(ResponseResult.促销期10033有效标志不为1.name());
					return result;
				}
				
				// Unlike the first two paths, every native input here comes from the stored base
				// data, not from the request amounts.
				Fund73010033.Fund73010033So.DataProcessParameter.ByReference parameter = 
						new Fund73010033.Fund73010033So.DataProcessParameter.ByReference();
				
				parameter.Fund_Add_Bgn = bean10033Parameter.getFund_Add_Bgn();
				parameter.Pool_Add_Bgn = bean10033Parameter.getPool_Add_Bgn();
				parameter.Pool_Temp_In_Add = bean10033Parameter.getPool_Temp_In_Add();
				parameter.Pool_Temp_Out_Add = bean10033Parameter.getPool_Temp_Out_Add();
				
				parameter.Prize_7_Num = bean10033Parameter.getPrize_7_Num();
				parameter.Prize_7_Money_Bgn = bean10033Parameter.getPrize_7_Money_Bgn();
				
				parameter.Fund_Total_Bgn = bean10033Parameter.getFund_Total_Bgn();
				parameter.Balance_Bgn = bean10033Parameter.getBalance_Bgn();
				parameter.Balance_1_Bgn = bean10033Parameter.getBalance_1_Bgn();
				// 调用10033程序进行计算
				logger.debug("RT_双色球复式一等奖派奖(500万封顶)—开始调用10033程序");
				Fund73010033.Fund73010033So.DataProcessReturn.ByValue dataProcessValue = 
						Fund73010033.Fund73010033So.INSTANCE.data_process2(parameter);
				
				// A null structure from the native call is reported with its own 10033 error code
				// instead of 系统错误.
				if(null == dataProcessValue){
					logger.error("RT_双色球复式一等奖派奖(500万封顶)—调用10033程序返回结果为null");
					result = new LotteryAnnoceRespBean();
					result.setErrorCode(ResponseResult.促销期10033C程序调用错误.getId());
					result.setErrorMsg(ResponseResult.促销期10033C程序调用错误.name());
					return result;
				}
				
				// 将计算结果更新至开奖公告表
				logger.debug("RT_双色球复式一等奖派奖(500万封顶)—10033程序更新数据库开始");
				// Copies the native outputs into a result bean, which upload10033Data writes to
				// the real-time announcement row for this period.
				LotteryAnnounce10033ResultBean bean10033Result = new LotteryAnnounce10033ResultBean();
				bean10033Result.setPrize_7_Num(dataProcessValue.Prize_7_Num);
				bean10033Result.setPrize_7_Money_Add(dataProcessValue.Prize_7_Money_Add);
				bean10033Result.setBalance_Add(dataProcessValue.Balance_Add);
				bean10033Result.setBalance_Add_1(dataProcessValue.Balance_Add_1);
				bean10033Result.setFund_Total_Add(dataProcessValue.Fund_Total_Add);
				bean10033Result.setPool_Total_Add(dataProcessValue.Pool_Total_Add);
				bean10033Result.setPrize_7_Money(dataProcessValue.Prize_7_Money);
				bean10033Result.setBalance(dataProcessValue.Balance);
				bean10033Result.setFund_Total(dataProcessValue.Fund_Total);
				lttoLotteryAnnouncementRealTimeDao.upload10033Data(conn, bean10033Result, periodNum);
				logger.debug("RT_双色球复式一等奖派奖(500万封顶)—10033程序更新数据库完毕");
			}else if("10034".equals(gameCode)){
				// 双色球复式六等奖派奖
				logger.debug("RT_双色球复式六等奖派奖—准备10034程序数据");
				// 准备10034业务参数
				LotteryAnnounce10034ParameterBean parameterBean10034 = lttoLotteryAnnouncementDao.get10034BasicData(conn, periodNum);
				
				// Same flag rule as the 10033 path: only "1" lets the calculation proceed.
				if(!"1".equals(parameterBean10034.getFlag())){
					logger.error("RT_双色球复式六等奖派奖—开奖公告表有效状态字段!=1，期号参数"	+ periodNum
										+ " not the current number of 5！");
					result = new LotteryAnnoceRespBean();
					result.setErrorCode(ResponseResult.促销期10034有效标志不为1.getId());
					result.setErrorMsg(ResponseResult.促销期10034有效标志不为1.name());
					return result;
				}
				Fund73010034.Fund73010034So.DataProcessParameter.ByReference parameter = 
						new Fund73010034.Fund73010034So.DataProcessParameter.ByReference();
				
				// This path also passes the period number itself to the native calculation,
				// alongside the stored base amounts.
				parameter.Current_No = periodNum;
				parameter.Fund_Add_Bgn = parameterBean10034.getFund_Add_Bgn();
				parameter.Fund_Total_Bgn = parameterBean10034.getFund_Total_Bgn();
				parameter.Balance_Bgn = parameterBean10034.getBalance_Bgn();
				parameter.Balance_1_Bgn = parameterBean10034.getBalance_1_Bgn();
				
				parameter.Pool_Add_Bgn = parameterBean10034.getPool_Add_Bgn();
				parameter.Prize_8_Money_Bgn = parameterBean10034.getPrize_8_Money_Bgn();
				parameter.Prize_8_Num = parameterBean10034.getPrize_8_Num();
				
				parameter.Pool_Temp_In_Add = parameterBean10034.getPool_Temp_In_Add();
				parameter.Pool_Temp_Out_Add = parameterBean10034.getPool_Temp_Out_Add();
				parameter.Pool_Total_Bgn = parameterBean10034.getPool_Total_Bgn();
				
				// 调用10034程序进行计算
				logger.debug("RT_双色球复式六等奖派奖—开始调用10034程序");
				Fund73010034.Fund73010034So.DataProcessReturn.ByValue dataProcessValue = 
						Fund73010034.Fund73010034So.INSTANCE.data_process2(parameter);
				
				// A null native result gets the 10034-specific error code, and nothing is written.
				if(null == dataProcessValue){
					logger.error("RT_双色球复式六等奖派奖—调用10034程序返回结果为null");
					result = new LotteryAnnoceRespBean();
					result.setErrorCode(ResponseResult.促销期10034C程序调用错误.getId());
					result.setErrorMsg(ResponseResult.促销期10034C程序调用错误.name());
					return result;
				}
				
				// 将计算结果更新至开奖公告表
				logger.debug("RT_双色球复式六等奖派奖—10034程序更新数据库开始");
				LotteryAnnounce10034ResultBean resultBean10034 = new LotteryAnnounce10034ResultBean();
				
				resultBean10034.setBalance_Add(dataProcessValue.Balance_Add);
				resultBean10034.setBalance_Add_1(dataProcessValue.Balance_Add_1);
				resultBean10034.setFund_Temp_Out(dataProcessValue.Fund_Temp_Out);
				resultBean10034.setFund_Total(dataProcessValue.Fund_Total);
				resultBean10034.setFund_Total_Add(dataProcessValue.Fund_Total_Add);
				// Both currency placeholders are filled from Pool_Temp_In_Add with two decimals,
				// so a value of 1234.5 appears twice as "1234.50", followed by the period number.
				String Fund_Note = String.format("由于六等奖派奖奖金超出%.2f元，故从双色球调节基金拨出%.2f元，注入第%s期六等奖复试派奖奖池（rpt_bull表中game_id的值为10034），用于补足派奖金额不足。"
						, dataProcessValue.Pool_Temp_In_Add, dataProcessValue.Pool_Temp_In_Add, periodNum);
				resultBean10034.setFund_Note(Fund_Note);
				resultBean10034.setPool_Total_Add(dataProcessValue.Pool_Total_Add);
				resultBean10034.setPool_Temp_In_Add(dataProcessValue.Pool_Temp_In_Add);
				resultBean10034.setPrize_8_Money(dataProcessValue.Prize_8_Money);
				resultBean10034.setPrize_8_Money_Add(dataProcessValue.Prize_8_Money_Add);
				resultBean10034.setPrize_8_Num(dataProcessValue.Prize_8_Num);
				// Stores the computed amounts and the note in the real-time announcement row for
				// this period.
				lttoLotteryAnnouncementRealTimeDao.upload10034Data(conn, resultBean10034, periodNum);
				
				logger.debug("RT_双色球复式六等奖派奖—10034程序更新数据库完毕");
				
			}
			
			// Reached by any game code that has an announcement row. A code matching none of the
			// four branches computes and writes nothing but still returns success.
			result = new LotteryAnnoceRespBean();
			result.setErrorCode(ResponseResult.操作成功.getId());
			result.setErrorMsg(ResponseResult.操作成功.name());
			return result;
			
		}catch(Exception e){
			e.printStackTrace();
			logger.debug(e.getMessage());
			logger.debug("RT-开奖公告出现异常" + reqBean);
			logger.error("RT-系统错误" + reqBean);
			result = new LotteryAnnoceRespBean();
			result.setErrorCode(ResponseResult.系统错误.getId());
			result.setErrorMsg(ResponseResult.系统错误.name());
			
			return result;
		}
		finally{
			// Closes the connection on every path, including the early returns for a missing row,
			// a bad flag or a null native result.
			DbUtil.close(conn);
		}
	}

	/**
	 * Exposes the shared static logger used by all three calculation methods.
	 */
	public static Logger getLogger() {
		return logger;
	}

	/**
	 * Replaces the logger for every later call in the process, including calls already running on
	 * other threads.
	 */
	public static void setLogger(Logger logger) {
		CalculateManagerRT.logger = logger;
	}
}
