/*
 * Handles three kinds of lottery period request, win checking, sales statistics and announcement
 * generation, as static methods that turn a request bean into a response bean carrying a
 * ResponseResult code and message. Each method gets a connection from DbUtil, checks fields in a
 * fixed order and returns on the first failure. Win checking and sales statistics record a
 * processing status through ProcessStatusDao, hand the request to a background thread and answer
 * at once. Announcement generation runs on the calling thread, calling native routines through JNA
 * and writing their results through LttoLotteryAnnouncementDao.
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
import com.solrinex.beauty.dao.LttoSalesAuditLotoDao;
import com.solrinex.beauty.dao.LttoSalesAuditSltoDao;
import com.solrinex.beauty.dao.LttoWinningRetrievalDao;
import com.solrinex.beauty.dao.ProcessStatusDao;
import com.solrinex.beauty.handler.CalcSumResultHandler;
import com.solrinex.beauty.handler.WinCheckResultHandler;
import com.solrinex.beauty.jna.Fund73010001;
import com.solrinex.beauty.jna.Fund73010003;
import com.solrinex.beauty.jna.Fund73010033;
import com.solrinex.beauty.jna.Fund73010034;
import com.solrinex.beauty.pojo.LttoSalesAuditLoto;
import com.solrinex.beauty.pojo.LttoSalesAuditSlto;
import com.solrinex.beauty.pojo.LttoWinningRetrieval;
import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;
import com.solrinex.beauty.util.FieldValidVerifyUtils;
import com.solrinex.beauty.util.ZipFileUtil;
import com.sun.jna.Memory;
import com.sun.jna.Native;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理流程管理
 */
public class CalculateManager {

	/**
	 * Shared by all three static methods; log messages append the request bean, so its toString
	 * output appears in each line.
	 */
	private static Logger logger = LoggerFactory
			.getLogger(CalculateManager.class);

	/**
	 * 中奖检索
	 * 
	 * @param reqBean
	 * @return
	 */
	public static RetrieveRespBean winningRetrieval(RetrieveReqBean reqBean) {
		// The method returns as soon as work is queued: a success code means the background check
		// was started or was already running, not that it has finished.
		RetrieveRespBean result = null;

		// 从你们的spring上下文dataSource获取数据库连接
		Connection conn = null;
		try {
			// The connection is taken before any validation, so each rejection below must close it
			// itself; those returns sit outside the try whose finally closes it.
			conn = DbUtil.getConnection();
		} catch (SQLException e1) {
			e1.printStackTrace();
			logger.error("从你们的spring上下文dataSource获取数据连接失败" + reqBean);

			// No connection was obtained, so there is nothing to close; the caller gets the
			// generic system error.
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.系统错误.getId());
			result.setErrorMsg(ResponseResult.系统错误.name());
			return result;
		}

		// 校验参数
		if (reqBean == null) {
			// A null request is reported as a packet parse error rather than as a field error.
			logger.error("parameter SalesStatReqBean is null." + reqBean);
			DbUtil.close(conn);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.数据包解析错误.getId());
			result.setErrorMsg(ResponseResult.数据包解析错误.name());
			return result;
		}
		// The province id must be exactly two characters, so "1" or "123" fails; a null or empty
		// id fails on isEmpty before length() is reached, so no NullPointerException occurs.
		if (StringUtils.isEmpty(reqBean.getProvinceId())
				|| reqBean.getProvinceId().length() != 2) {
			logger.error("parameter provinceId is not valid."
					+ reqBean.getProvinceId() + reqBean);
			DbUtil.close(conn);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.省码错误.getId());
			result.setErrorMsg(ResponseResult.省码错误.name());
			return result;
		}
		// Only presence is checked here; the code is also passed to isWinNumberValid below, which
		// judges the winning number against it.
		if (StringUtils.isEmpty(reqBean.getGameCode())) {
			logger.error("parameter gameCodes is not valid" + reqBean);
			DbUtil.close(conn);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.游戏编码错误.getId());
			result.setErrorMsg(ResponseResult.游戏编码错误.name());
			return result;
		}

		if (StringUtils.isEmpty(reqBean.getPeriodNum())) {
			logger.error("parameter periodNum is not valid." + reqBean);
			DbUtil.close(conn);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.期号错误.getId());
			result.setErrorMsg(ResponseResult.期号错误.name());
			return result;
		}
		// The null and isEmpty tests run first, so isWinNumberValid is only reached with a
		// non-empty number.
		if (reqBean.getWinNum() == null
				|| (reqBean.getWinNum() != null && StringUtils.isEmpty(reqBean
						.getWinNum()))
				|| !FieldValidVerifyUtils.isWinNumberValid(
						reqBean.getGameCode(), reqBean.getWinNum())) {
			logger.error("parameter winNum is not valid." + reqBean);
			DbUtil.close(conn);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.中奖号码错误.getId());
			result.setErrorMsg(ResponseResult.中奖号码错误.name());
			return result;
		}
		// Created before the try so the invalid-file branch can record a status; from here on
		// every return passes through the finally, which closes the connection.
		ProcessStatusDao processStatusDao = new ProcessStatusDao();
		try {

			String filePath = reqBean.getFilePath();
			// A missing, empty or non-zip file path is rejected, and unlike the earlier checks the
			// failure is also written to the status table as PROCESSZIPNOTEXIST, keyed by
			// province, game and period.
			if (filePath == null
					|| (filePath != null && StringUtils.isEmpty(filePath))
					|| !ZipFileUtil.isValidZipFile(filePath)) {
				logger.error("parameter filePath is not valid." + reqBean);
				result = new RetrieveRespBean();
				result.setErrorCode(ResponseResult.数据包解析错误.getId());
				result.setErrorMsg(ResponseResult.数据包解析错误.name());

				// 每次都要更新(3)
				processStatusDao.updateProcessStatus(conn,
						"T_LTTO_WINNING_RETRIEVAL", reqBean.getProvinceId(),
						reqBean.getGameCode(), reqBean.getPeriodNum(), Constants.PROCESSZIPNOTEXIST);
				return result;
			}

			logger.debug("中奖检索参数校验通过，开始处理..." + reqBean);

			// 查看数据库中是否有此记录，有，则判断是否在处理状态，已经存在则让等待，并返回。找不到此条记录，需要插入一条记录。

			LttoWinningRetrievalDao lttoWinningRetrievalDao = new LttoWinningRetrievalDao();
			LttoWinningRetrieval lttoWinningRetrieval = null;
			// Looks up the existing retrieval row for this request; the DAO decides which request
			// fields form the key.
			lttoWinningRetrieval = lttoWinningRetrievalDao
					.getByRetrieveReqBean(conn, reqBean);

			// A row already marked PROCESSING means another thread owns the job, so success is
			// returned without starting a second handler; any other status, empty included, lets
			// the work run again.
			if (lttoWinningRetrieval != null
					&& StringUtils.isNotEmpty(lttoWinningRetrieval
							.getProcessStatus())
					&& lttoWinningRetrieval.getProcessStatus().equals(Constants.PROCESSING)) {
				result = new RetrieveRespBean();
				result.setErrorCode(ResponseResult.操作成功.getId());
				result.setErrorMsg(ResponseResult.操作成功.name());
				logger.debug("中奖检索，已经有线程正在处理." + reqBean);
				return result;
			} else {
				// 找不到此条记录,需要插入一条记录。
				if (lttoWinningRetrieval == null) {
					lttoWinningRetrievalDao.insertByRetrieveReqBean(conn,
							reqBean);
				}
			}

			// 每次都要更新(1)
			processStatusDao.updateProcessStatus(conn,
					"T_LTTO_WINNING_RETRIEVAL", reqBean.getProvinceId(),
					reqBean.getGameCode(), reqBean.getPeriodNum(), Constants.PROCESSING);

			// The status is set to PROCESSING before the thread starts, so a repeat request that
			// arrives while the handler runs is turned away by the check above.
			WinCheckResultHandler handler = new WinCheckResultHandler(reqBean);

			// The handler is given only reqBean, not conn, so closing conn in the finally right
			// after start() does not take the connection away from it.
			Thread t = new Thread(handler);
			t.start();
			logger.info("中奖检索后台线程" + t.getName() + "启动，开始计算" + reqBean);

			// Success here only means the handler was launched; its outcome is not carried in this
			// response.
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.操作成功.getId());
			result.setErrorMsg(ResponseResult.操作成功.name());
			return result;
		} catch (Exception e) {
			// Any exception raised inside the try, from the DAOs, the zip check or thread
			// creation, becomes the system-error response.
			e.printStackTrace();
			logger.error("系统错误：" + reqBean);
			result = new RetrieveRespBean();
			result.setErrorCode(ResponseResult.系统错误.getId());
			result.setErrorMsg(ResponseResult.系统错误.name());

			return result;
		} finally {
			DbUtil.close(conn); // 一定要关闭数据库连接
		}
	}

	/**
	 * 销量统计
	 * 
	 * @param reqBean
	 * @return
	 */
	public static SalesStatRespBean salesStatistics(SalesStatReqBean reqBean) {
		// Follows the same steps as winningRetrieval, but it has no winning-number check and keeps
		// its status per province and period only, in one of two audit tables chosen by game code.
		SalesStatRespBean result = null;

		// 从你们的spring上下文dataSource获取数据库连接
		Connection conn = null;
		try {
			// Unlike winningRetrieval, this catches any Exception from getConnection, not only
			// SQLException.
			conn = DbUtil.getConnection();
		} catch (Exception e1) {
			e1.printStackTrace();
			logger.error("从们们的spring上下文dataSource获取数据连接失败" + reqBean);

			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.系统错误.getId());
			result.setErrorMsg(ResponseResult.系统错误.name());
			return result;
		}

		// 校验参数
		if (reqBean == null) {
			logger.error("parameter SalesStatReqBean is null." + reqBean);
			DbUtil.close(conn);
			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.数据包解析错误.getId());
			result.setErrorMsg(ResponseResult.数据包解析错误.name());
			return result;
		}
		// The same two-character province rule as in winningRetrieval, with null and empty ids
		// caught by isEmpty first.
		if (StringUtils.isEmpty(reqBean.getProvinceId())
				|| reqBean.getProvinceId().length() != 2) {
			logger.error("parameter provinceId is not valid." + reqBean);
			DbUtil.close(conn);
			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.省码错误.getId());
			result.setErrorMsg(ResponseResult.省码错误.name());
			return result;
		}
		if (StringUtils.isEmpty(reqBean.getGameCode())) {
			logger.error("parameter gameCodes is not valid" + reqBean);
			DbUtil.close(conn);
			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.游戏编码错误.getId());
			result.setErrorMsg(ResponseResult.游戏编码错误.name());
			return result;
		}

		if (StringUtils.isEmpty(reqBean.getPeriodNum())) {
			logger.error("parameter periodNum is not valid." + reqBean);
			DbUtil.close(conn);
			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.期号错误.getId());
			result.setErrorMsg(ResponseResult.期号错误.name());
			return result;
		}

		logger.debug("销量统计参数校验通过，开始处理..." + reqBean);

		// Created before the try so the invalid-file branch can record its status; returns after
		// this point close the connection through the finally.
		ProcessStatusDao processStatusDao = new ProcessStatusDao();

		// 处理流程

		String filePath = reqBean.getFilePath();
		try {
			// On an invalid file the status table is picked by game code: 10001 writes to
			// T_LTTO_SALES_AUDIT_SLTO and every other code to T_LTTO_SALES_AUDIT_LOTO, so 10003
			// and 99999 both land on the LOTO table.
			if (filePath == null
					|| (filePath != null && StringUtils.isEmpty(filePath))
					|| !ZipFileUtil.isValidZipFile(filePath)) {
				logger.error("parameter filePath is not valid." + reqBean);

				result = new SalesStatRespBean();
				result.setErrorCode(ResponseResult.数据包解析错误.getId());
				result.setErrorMsg(ResponseResult.数据包解析错误.name());

				// 每一次都更新。
				processStatusDao.updateProcessStatusNoGameId(conn,
						"10001".equals(reqBean.getGameCode()) ? "T_LTTO_SALES_AUDIT_SLTO" : "T_LTTO_SALES_AUDIT_LOTO", reqBean.getProvinceId(),
						reqBean.getPeriodNum(), Constants.PROCESSZIPNOTEXIST);

				return result;
			}

			// 查看数据库中是否有此记录，有，则判断是否在处理状态，已经存在则让等待，并返回。找不到此条记录，需要插入一条记录。

			LttoSalesAuditLotoDao lttoSalesAuditLotoDao = new LttoSalesAuditLotoDao();
			LttoSalesAuditSltoDao lttoSalesAuditSltoDao = new LttoSalesAuditSltoDao();

			// gameId cannot be null here, because the isEmpty check above already returned for
			// null, so equals is called on it directly.
			String gameId = reqBean.getGameCode();
			// Game 10001 uses the SLTO audit table and 10003 the LOTO table; any other code skips
			// the lookup, insert and status update and goes straight to the handler.
			if (gameId.equals("10001")) {
				LttoSalesAuditSlto lttoSaleAuditSlto = null;
				lttoSaleAuditSlto = lttoSalesAuditSltoDao
						.getBySalesStatReqBean(conn, reqBean);
				// The same in-progress guard as for win checking: a PROCESSING row returns success
				// without starting another thread.
				if (lttoSaleAuditSlto != null
						&& StringUtils.isNotEmpty(lttoSaleAuditSlto
								.getProcessStatus())
						&& lttoSaleAuditSlto.getProcessStatus().equals(Constants.PROCESSING)) {
					result = new SalesStatRespBean();
					result.setErrorCode(ResponseResult.操作成功.getId());
					result.setErrorMsg(ResponseResult.操作成功.name());
					logger.debug("销量统计，已经有线程正在处理." + reqBean);
					return result;
				} else {
					// 找不到此条记录,需要插入一条记录。
					if (lttoSaleAuditSlto == null) {
						lttoSalesAuditSltoDao.insertBySalesStatReqBean(conn,
								reqBean);
					}
				}

				// 每一次都更新。
				processStatusDao.updateProcessStatusNoGameId(conn,
						"T_LTTO_SALES_AUDIT_SLTO", reqBean.getProvinceId(),
						reqBean.getPeriodNum(), Constants.PROCESSING);
			}
			else if (gameId.equals("10003")) {

				// The LOTO branch has the same shape as the SLTO one above, but uses the other DAO
				// and table.
				LttoSalesAuditLoto lttoSaleAuditLoto = null;
				lttoSaleAuditLoto = lttoSalesAuditLotoDao
						.getBySalesStatReqBean(conn, reqBean);
				if (lttoSaleAuditLoto != null
						&& StringUtils.isNotEmpty(lttoSaleAuditLoto
								.getProcessStatus())
						&& lttoSaleAuditLoto.getProcessStatus().equals(Constants.PROCESSING)) {
					result = new SalesStatRespBean();
					result.setErrorCode(ResponseResult.操作成功.getId());
					result.setErrorMsg(ResponseResult.操作成功.name());
					logger.debug("销量统计，已经有线程正在处理." + reqBean);
					return result;
				} else {
					// 找不到此条记录,需要插入一条记录。
					if (lttoSaleAuditLoto == null) {
						lttoSalesAuditLotoDao.insertBySalesStatReqBean(conn,
								reqBean);
					}
				}

				// 每次都更新(1)
				processStatusDao.updateProcessStatusNoGameId(conn,
						"T_LTTO_SALES_AUDIT_LOTO", reqBean.getProvinceId(),
						reqBean.getPeriodNum(), Constants.PROCESSING);
			}

			// CalcSumResultHandler is given only the request bean, not conn, which the finally
			// closes right after start().
			CalcSumResultHandler handler = new CalcSumResultHandler(reqBean);

			Thread t = new Thread(handler);
			t.start();

			logger.info("销量统计后台线程" + t.getName() + "启动，开始计算" + reqBean);

			// As with win checking, success means the statistics thread was started or was already
			// running.
			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.操作成功.getId());
			result.setErrorMsg(ResponseResult.操作成功.name());

			return result;
		} catch (Exception e) {
			// Exceptions from the zip check, the DAOs or thread creation become the system-error
			// response.
			e.printStackTrace();
			logger.error("系统错误：" + reqBean);
			result = new SalesStatRespBean();
			result.setErrorCode(ResponseResult.系统错误.getId());
			result.setErrorMsg(ResponseResult.系统错误.name());

			return result;
		} finally {
			DbUtil.close(conn); // 一定要关闭数据库连接
		}
	}

	/**
	 * 生成开奖公告
	 * 
	 * @param reqBean
	 * @return
	 */
	public static LotteryAnnoceRespBean generateLotteryAnnounce(
			LotteryAnnoceReqBean reqBean) {
		// Unlike the other two methods, this one runs the whole calculation on the calling thread
		// and validates before opening a connection, so its early returns have nothing to close.
		// It checks only game code and period; no province id is checked.
		LotteryAnnoceRespBean result = null;

		// 校验参数
		if (reqBean == null) {
			logger.error("parameter SalesStatReqBean is null." + reqBean);
			result = new LotteryAnnoceRespBean();
			result.setErrorCode(ResponseResult.数据包解析错误.getId());
			result.setErrorMsg(ResponseResult.数据包解析错误.name());
			return result;
		}

		if (StringUtils.isEmpty(reqBean.getGameCode())) {
			logger.error("parameter gameCodes is not valid" + reqBean);
			result = new LotteryAnnoceRespBean();
			result.setErrorCode(ResponseResult.游戏编码错误.getId());
			result.setErrorMsg(ResponseResult.游戏编码错误.name());
			return result;
		}

		if (StringUtils.isEmpty(reqBean.getPeriodNum())) {
			logger.error("parameter periodNum is not valid." + reqBean);
			result = new LotteryAnnoceRespBean();
			result.setErrorCode(ResponseResult.期号错误.getId());
			result.setErrorMsg(ResponseResult.期号错误.name());
			return result;
		}
		logger.debug("开奖公告参数校验通过，开始处理..." + reqBean);

		// 从你们的spring上下文dataSource获取数据库连接
		Connection conn = null;
		try {
			// Opened only after validation passes; every later exit inside the try goes through
			// the finally that closes it.
			conn = DbUtil.getConnection();
		} catch (SQLException e1) {
			e1.printStackTrace();
			logger.error("从们们的spring上下文dataSource获取数据连接失败" + reqBean);

			result = new LotteryAnnoceRespBean();
			result.setErrorCode(ResponseResult.系统错误.getId());
			result.setErrorMsg(ResponseResult.系统错误.name());
			return result;
		}

		ProcessStatusDao processStatusDao = new ProcessStatusDao();
		LttoLotteryAnnouncementDao lttoLotteryAnnouncementDao = new LttoLotteryAnnouncementDao();

		try {

			String gameCode = reqBean.getGameCode();
			String periodNum = reqBean.getPeriodNum();

			// 处理状态为1表示已有线程在处理，直接返回
			String processStatus = lttoLotteryAnnouncementDao
					.getProcessStatus(conn, reqBean.getGameCode(),
							reqBean.getPeriodNum());

			// The status is read by game code and period; PROCESSING means another caller is
			// mid-calculation, so success is returned without recalculating.
			if (StringUtils.isNotEmpty(processStatus)
					&& processStatus.equals(Constants.PROCESSING)) {
				result = new LotteryAnnoceRespBean();
				result.setErrorCode(ResponseResult.操作成功.getId());
				result.setErrorMsg(ResponseResult.操作成功.name());
				logger.debug("开奖公告，已经有线程正在处理." + reqBean);
				return result;
			}

			// 保证对应的数据库是有记录的
			boolean isExist = lttoLotteryAnnouncementDao.existRecord(conn,
					reqBean.getGameCode(), reqBean.getPeriodNum());
			// The announcement row must already exist, because this method only updates it; a
			// missing row returns the NoRecord code and message from Constants instead of a
			// ResponseResult value.
			if (!isExist) {
				logger.error("no record on table T_LTTO_LOTTERY_ANNOUNCEMENT "
						+ reqBean);

				result = new LotteryAnnoceRespBean();
				result.setErrorCode(Constants.RETURN_CODE_T_LTTO_LOTTERY_ANNOUNCEMENT_NoRecord_ERROR);
				result.setErrorMsg(Constants.RETURN_CODE_T_LTTO_LOTTERY_ANNOUNCEMENT_NoRecord_MESSAGE);
				return result;
			}

			// 更新数据库中处理状态为1 on table T_LTTO_LOTTERY_ANNOUNCEMENT
			processStatusDao.updateProcessStatus(conn,
					"T_LTTO_LOTTERY_ANNOUNCEMENT", reqBean.getGameCode(),
					reqBean.getPeriodNum(), Constants.PROCESSING);

			// 从入参获取参数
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

			// Counts for grades 1 to 10, in order. intValue keeps only the low 32 bits of each
			// Long (5000000000 becomes 705032704), and a null count throws NullPointerException,
			// which the catch turns into PROCESSERROR. The list is built before the game branch,
			// so the 10033 and 10034 paths, which never read it, still need all ten counts
			// present.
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

			// saleMoneySum对象
			Double saleMoneySum = reqBean.getAmountDetail().doubleValue();

			// overdueMoneySum
			Double overdueMoneySum = reqBean.getAllCanceledMoney()
					.doubleValue();
			// Every money input is read before the game branch and converted with doubleValue, so
			// a null in any of them also leads to the error path, whatever the game.
			Double poolBgn = reqBean.getJaclpotAddStartbalance().doubleValue();
			Double fundBgn = reqBean.getAllocationAddStartbalance()
					.doubleValue();

			Double fundTempIn = reqBean.getAllocationSubIntojackpot()
					.doubleValue();
			Double fundTempOut = reqBean.getAllocationSubRollout()
					.doubleValue();
			Double fund2Prize = reqBean.getAllocationSubPayspecialwin()
					.doubleValue();

			Double poolTempIn = reqBean.getJaclpotAddChange().doubleValue();
			Double poolTempOut = reqBean.getJaclpotSubChan().doubleValue();

			// 发出开奖公告信息,传入到C程序中
			if (gameCode.equals("10001")) {
				// Game 10001 fills a JNA parameter struct with two native arrays of ten entries,
				// prize amounts from Constants.doubleBallWinMoneyArrays and counts from
				// gradeNumList, then calls data_process2.
				Fund73010001.Fund73010001So soJna73010001 = Fund73010001.Fund73010001So.INSTANCE;

				Fund73010001.Fund73010001So.DataProcessParameter.ByReference parameter = new Fund73010001.Fund73010001So.DataProcessParameter.ByReference();
				parameter.gradePrizeLen = 10;
				parameter.gradeNumLen = 10;
				// Each array is sized as ten times the native element size, matching the lengths
				// of 10 set in gradePrizeLen and gradeNumLen just above.
				parameter.gradePrize = new Memory(10
						* Native.getNativeSize(Double.TYPE));
				parameter.gradeNum = new Memory(10
						* Native.getNativeSize(Integer.TYPE));

				for (int i = 0; i < 10; i++) {
					// Element i sits at byte offset i times the native double size; with 8-byte
					// doubles, grade 4 (i = 3) is written at offset 24.
					parameter.gradePrize.setDouble(
							i * Native.getNativeSize(Double.TYPE),
							Constants.doubleBallWinMoneyArrays[i]);
				}
				for (int i = 0; i < 10; i++) {
					// Counts use the same layout with the native int size; with 4-byte ints, i = 3
					// goes at offset 12.
					parameter.gradeNum.setInt(
							i * Native.getNativeSize(Integer.TYPE),
							gradeNumList.get(i).intValue());
				}
				parameter.saleMoneySum = saleMoneySum;
				parameter.poolBgn = poolBgn;
				parameter.fundBgn = fundBgn;
				parameter.fundTempIn = fundTempIn;
				parameter.fundTempOut = fundTempOut;
				parameter.fund2Prize = fund2Prize;
				parameter.poolTempIn = poolTempIn;
				parameter.poolTempOut = poolTempOut;

				logger.debug("开奖公告通过jna调用so" + reqBean);
				// The struct comes back by value, but its gradePrize field points to native memory
				// holding the ten computed grade prizes.
				Fund73010001.Fund73010001So.DataProcessReturn.ByValue dataProcessReturnValue = soJna73010001.data_process2(parameter);

				List<Double> moneys = new ArrayList<Double>();
				// The ten prizes are copied into a Java list before the cleanup call below,
				// because after data_process_cleanupPointerDouble the pointer no longer refers to
				// valid data.
				for (int i = 0; i < 10; i++) {
					moneys.add(dataProcessReturnValue.gradePrize
							.getDouble(i * Native.getNativeSize(Double.TYPE)));
				}

				// Scalar results are copied out of the returned struct; these and moneys are all
				// that the native call passes on to updateUploadData.
				Double balanceAll = dataProcessReturnValue.balanceAll;
				Double balance1 = dataProcessReturnValue.balance1;
				Double UnenoughAll = dataProcessReturnValue.UnenoughAll;
				Double Unenough1 = dataProcessReturnValue.Unenough1;
				Double fundTotal = dataProcessReturnValue.fundTotal;
				Double poolCurrent = dataProcessReturnValue.poolCurrent;
				Double unshotAll = dataProcessReturnValue.unshotAll;
				Double excessAll = dataProcessReturnValue.excessAll;
				Double poolTotal = dataProcessReturnValue.poolTotal;

				// 清除指针对应的内存空间
				soJna73010001
						.data_process_cleanupPointerDouble(dataProcessReturnValue.gradePrize);

				// Results, the original inputs and the game and period key go back to the existing
				// announcement row in a single DAO call.
				logger.debug("开奖公告更新数据库结果" + reqBean);

				// 保存结果到数据库中lotto_lottery_announcement中
				lttoLotteryAnnouncementDao.updateUploadData(conn, gradeNumList,
						moneys, saleMoneySum, overdueMoneySum, balanceAll,
						balance1, UnenoughAll, Unenough1, fundTotal,
						poolCurrent, unshotAll, excessAll, poolTotal, fundBgn,
						poolBgn, fund2Prize, fundTempOut, fundTempIn,
						poolTempIn, poolTempOut, gameCode, periodNum);
			} else if (gameCode.equals("10003")) {
				// Game 10003 takes the same steps as 10001, differing only in the native library
				// and in taking prize amounts from Constants.sevenHappyWinMoneyArrays.
				Fund73010003.Fund73010003So soJna73010003 = Fund73010003.Fund73010003So.INSTANCE;

				Fund73010003.Fund73010003So.DataProcessParameter.ByReference parameter = new Fund73010003.Fund73010003So.DataProcessParameter.ByReference();
				parameter.gradePrizeLen = 10;
				parameter.gradeNumLen = 10;
				parameter.gradePrize = new Memory(10
						* Native.getNativeSize(Double.TYPE));
				parameter.gradeNum = new Memory(10
						* Native.getNativeSize(Integer.TYPE));

				for (int i = 0; i < 10; i++) {
					parameter.gradePrize.setDouble(
							i * Native.getNativeSize(Double.TYPE),
							Constants.sevenHappyWinMoneyArrays[i]);
				}
				for (int i = 0; i < 10; i++) {
					parameter.gradeNum.setInt(
							i * Native.getNativeSize(Integer.TYPE),
							gradeNumList.get(i).intValue());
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

				logger.debug("开奖公告通过jna调用so" + reqBean);
				// Same contract as the 10001 call: ten prizes behind gradePrize plus scalar totals
				// in the struct.
				Fund73010003.Fund73010003So.DataProcessReturn.ByValue dataProcessReturnValue = soJna73010003.data_process2(parameter);

				List<Double> moneys = new ArrayList<Double>();
				for (int i = 0; i < 10; i++) {

					moneys.add(dataProcessReturnValue.gradePrize
							.getDouble(i * Native.getNativeSize(Double.TYPE)));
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

				// 清除指针对应的内存空间
				soJna73010003
						.data_process_cleanupPointerDouble(dataProcessReturnValue.gradePrize);

				// The native prize buffer has been released, so from here on only moneys holds the
				// prizes, not dataProcessReturnValue.gradePrize.
				logger.debug("开奖公告更新数据库结果" + reqBean);

				// 保存结果到数据库中LTTO_LOTTERY_ANNOUNCEMENT中
				lttoLotteryAnnouncementDao.updateUploadData(conn, gradeNumList,
						moneys, saleMoneySum, overdueMoneySum, balanceAll,
						balance1, UnenoughAll, Unenough1, fundTotal,
						poolCurrent, unshotAll, excessAll, poolTotal, fundBgn,
						poolBgn, fund2Prize, fundTempOut, fundTempIn,
						poolTempIn, poolTempOut, gameCode, periodNum);
			}
			else if ("10033".equals(gameCode)) {
				// Game 10033 uses nothing from the request but the period; its native parameters
				// come from data loaded by get10033BasicData.
				logger.debug("双色球复式一等奖派奖(500万封顶)—准备调用10033程序数据");
				// 1、查询数据
				LotteryAnnounce10033ParameterBean bean10033Parameter = lttoLotteryAnnouncementDao
						.get10033BasicData(conn, periodNum);

				// The flag must equal the string "1"; any other value, null included, marks the
				// row PROCESSERROR and returns the 10033-specific code. Writing "1".equals keeps a
				// null flag from throwing.
				if (!"1".equals(bean10033Parameter.getFlag())) {
					logger.error("双色球复式一等奖派奖(500万封顶)—开奖公告表有效状态字段!=1，期号参数" + periodNum
							+ " not the current number of 500！");
					processStatusDao.updateProcessStatus(conn,
							"T_LTTO_LOTTERY_ANNOUNCEMENT", reqBean.getGameCode(),
							reqBean.getPeriodNum(), Constants.PROCESSERROR);
					result = new LotteryAnnoceRespBean();
					result.setErrorCode(ResponseResult.促销期10033有效标志不为1
							.getId());
					result.setErrorMsg(ResponseResult.促销期10033有效标志不为1.name());
					return result;
				}

				// 2、组装数据
				Fund73010033.Fund73010033So.DataProcessParameter.ByReference parameter = new Fund73010033.Fund73010033So.DataProcessParameter.ByReference();
				// Nine fields are copied one to one from the loaded bean into the native struct,
				// with matching names on both sides.
				parameter.Fund_Add_Bgn = bean10033Parameter.getFund_Add_Bgn();
				parameter.Pool_Add_Bgn = bean10033Parameter.getPool_Add_Bgn();
				parameter.Pool_Temp_In_Add = bean10033Parameter
						.getPool_Temp_In_Add();
				parameter.Pool_Temp_Out_Add = bean10033Parameter
						.getPool_Temp_Out_Add();
				parameter.Prize_7_Num = bean10033Parameter.getPrize_7_Num();
				parameter.Prize_7_Money_Bgn = bean10033Parameter
						.getPrize_7_Money_Bgn();
				parameter.Fund_Total_Bgn = bean10033Parameter
						.getFund_Total_Bgn();
				parameter.Balance_Bgn = bean10033Parameter.getBalance_Bgn();
				parameter.Balance_1_Bgn = bean10033Parameter.getBalance_1_Bgn();

				// 3、开始调用
				logger.debug("双色球复式一等奖派奖(500万封顶)—开始调用10033程序");
				Fund73010033.Fund73010033So.DataProcessReturn.ByValue dataProcessValue = Fund73010033.Fund73010033So.INSTANCE
						.data_process2(parameter);

				// A null result is reported with the 10033-specific call-error code, and nothing
				// is written to the announcement data.
				if (null == dataProcessValue) {
					logger.error("双色球复式一等奖派奖(500万封顶)—调用10033程序返回结果为null");

					result = new LotteryAnnoceRespBean();
					result.setErrorCode(ResponseResult.促销期10033C程序调用错误
							.getId());
					result.setErrorMsg(ResponseResult.促销期10033C程序调用错误.name());
					return result;
				}

				// 4、存储数据到数据库
				logger.debug("双色球复式一等奖派奖(500万封顶)—10033程序更新数据库开始");
				// Nine result fields are copied into the bean that upload10033Data writes for this
				// period.
				LotteryAnnounce10033ResultBean bean10033Result = new LotteryAnnounce10033ResultBean();
				bean10033Result
						.setPrize_7_Num(dataProcessValue.Prize_7_Num);
				bean10033Result
						.setPrize_7_Money_Add(dataProcessValue.Prize_7_Money_Add);
				bean10033Result.setBalance_Add(dataProcessValue.Balance_Add);
				bean10033Result.setBalance_Add_1(dataProcessValue.Balance_Add_1);
				bean10033Result
						.setFund_Total_Add(dataProcessValue.Fund_Total_Add);
				bean10033Result
						.setPool_Total_Add(dataProcessValue.Pool_Total_Add);
				bean10033Result.setPrize_7_Money(dataProcessValue.Prize_7_Money);
				bean10033Result.setBalance(dataProcessValue.Balance);
				bean10033Result.setFund_Total(dataProcessValue.Fund_Total);

				// 更新数据库
				lttoLotteryAnnouncementDao.upload10033Data(conn, bean10033Result, periodNum);
				logger.debug("双色球复式一等奖派奖(500万封顶)—10033程序更新数据库完毕");
			}else if("10034".equals(gameCode)){
				// Game 10034 follows the same load, flag check, call and store steps as 10033; it
				// also passes the period to the native code as Current_No.
				logger.debug("双色球复式六等奖派奖—准备调用10034程序数据");
				// 1、查询数据
				LotteryAnnounce10034ParameterBean parameterBean10034 = lttoLotteryAnnouncementDao
						.get10034BasicData(conn, periodNum);

				// The same "1" flag rule as for 10033, with its own error code.
				if (!"1".equals(parameterBean10034.getFlag())) {
					logger.error("双色球复式六等奖派奖—开奖公告表有效状态字段!=1，期号参数" + periodNum
							+ " not the current number of 5！");
					processStatusDao.updateProcessStatus(conn,
							"T_LTTO_LOTTERY_ANNOUNCEMENT", reqBean.getGameCode(),
							reqBean.getPeriodNum(), Constants.PROCESSERROR);
					result = new LotteryAnnoceRespBean();
					result.setErrorCode(ResponseResult.促销期10034有效标志不为1
							.getId());
					result.setErrorMsg(ResponseResult.促销期10034有效标志不为1.name());
					return result;
				}

				// 2、组装参数
				Fund73010034.Fund73010034So.DataProcessParameter.ByReference parameter = new Fund73010034.Fund73010034So.DataProcessParameter.ByReference();
				// Current_No is the only parameter not taken from the loaded bean.
				parameter.Current_No = periodNum;
				parameter.Fund_Add_Bgn = parameterBean10034.getFund_Add_Bgn();
				parameter.Fund_Total_Bgn = parameterBean10034.getFund_Total_Bgn();
				parameter.Balance_Bgn = parameterBean10034.getBalance_Bgn();
				parameter.Balance_1_Bgn = parameterBean10034.getBalance_1_Bgn();

				parameter.Pool_Add_Bgn = parameterBean10034.getPool_Add_Bgn();
				parameter.Prize_8_Money_Bgn = parameterBean10034
						.getPrize_8_Money_Bgn();
				parameter.Prize_8_Num = parameterBean10034.getPrize_8_Num();
				parameter.Pool_Temp_In_Add = parameterBean10034
						.getPool_Temp_In_Add();
				parameter.Pool_Temp_Out_Add = parameterBean10034
						.getPool_Temp_Out_Add();
				parameter.Pool_Total_Bgn = parameterBean10034
						.getPool_Total_Bgn();

				// 3、开始调用
				logger.debug("双色球复式六等奖派奖—开始调用10034程序");
				Fund73010034.Fund73010034So.DataProcessReturn.ByValue dataProcessValue = Fund73010034.Fund73010034So.INSTANCE
						.data_process2(parameter);

				if (null == dataProcessValue) {
					logger.error("双色球复式六等奖派奖—调用10034程序返回结果为null");

					result = new LotteryAnnoceRespBean();
					result.setErrorCode(ResponseResult.促销期10034C程序调用错误
							.getId());
					result.setErrorMsg(ResponseResult.促销期10034C程序调用错误.name());
					return result;
				}

				// 4、存储数据到数据库
				logger.debug("双色球复式六等奖派奖—10034程序更新数据库开始");

				// Result fields are copied into the bean for upload10034Data, together with a note
				// built below.
				LotteryAnnounce10034ResultBean resultBean10034 = new LotteryAnnounce10034ResultBean();
				resultBean10034.setBalance_Add(dataProcessValue.Balance_Add);
				resultBean10034.setBalance_Add_1(dataProcessValue.Balance_Add_1);
				resultBean10034.setFund_Temp_Out(dataProcessValue.Fund_Temp_Out);
				resultBean10034.setFund_Total(dataProcessValue.Fund_Total);
				resultBean10034
						.setFund_Total_Add(dataProcessValue.Fund_Total_Add);

				// The note uses Pool_Temp_In_Add for both amounts, each with two decimals, plus
				// the period as text; for example 1234.5 and period 123 give 超出1234.50元,
				// 拨出1234.50元 and 第123期. String.format uses the default locale, so the decimal
				// separator follows it.
				String Fund_Note = String
						.format("由于六等奖派奖奖金超出%.2f元，故从双色球调节基金拨出%.2f元，注入第%s期六等奖复试派奖奖池（rpt_bull表中game_id的值为10034），用于补足派奖金额不足。",
								dataProcessValue.Pool_Temp_In_Add,
								dataProcessValue.Pool_Temp_In_Add, periodNum);

				resultBean10034.setFund_Note(Fund_Note);
				resultBean10034
						.setPool_Total_Add(dataProcessValue.Pool_Total_Add);
				resultBean10034
						.setPool_Temp_In_Add(dataProcessValue.Pool_Temp_In_Add);
				resultBean10034
						.setPrize_8_Money(dataProcessValue.Prize_8_Money);
				resultBean10034
						.setPrize_8_Money_Add(dataProcessValue.Prize_8_Money_Add);
				resultBean10034.setPrize_8_Num(dataProcessValue.Prize_8_Num);

				//存储数据库
				lttoLotteryAnnouncementDao.upload10034Data(conn, resultBean10034, periodNum);
				logger.debug("双色球复式六等奖派奖—10034程序更新数据库完毕");

			}

			// 更新处理状态为2
			logger.debug("开奖公告更新处理状态2" + reqBean);
			// Reached when the chosen branch completes, and also when the game code matches none
			// of the four branches.
			processStatusDao.updateProcessStatus(conn,
					"T_LTTO_LOTTERY_ANNOUNCEMENT", reqBean.getGameCode(),
					reqBean.getPeriodNum(), Constants.PROCESSDONE);

			result = new LotteryAnnoceRespBean();
			result.setErrorCode(ResponseResult.操作成功.getId());
			result.setErrorMsg(ResponseResult.操作成功.name());

			return result;
		} catch (Exception e) {
			// Any exception after the connection was opened, null inputs included, marks the row
			// PROCESSERROR, so a later request is not turned away by a PROCESSING status that
			// nothing will clear.
			e.printStackTrace();
			logger.debug(e.getMessage());
			logger.debug("开奖公告出现异常" + reqBean);

			logger.debug("开奖公告更新处理状态为：6");
			processStatusDao.updateProcessStatus(conn,
					"T_LTTO_LOTTERY_ANNOUNCEMENT", reqBean.getGameCode(),
					reqBean.getPeriodNum(), Constants.PROCESSERROR);

			logger.error("系统错误" + reqBean);
			result = new LotteryAnnoceRespBean();
			result.setErrorCode(ResponseResult.系统错误.getId());
			result.setErrorMsg(ResponseResult.系统错误.name());
			return result;
		} finally {
			DbUtil.close(conn); // 一定要关闭数据库连接
		}
	}
}
