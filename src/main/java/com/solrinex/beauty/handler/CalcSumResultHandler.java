/*
 * Background task that totals a sales file and records the result. run reads the file at
 * filePathString through DTServerCount and joins its valid, cancelled and uncompleted sale amounts
 * and its row count into one comma-separated string. LttoProvinceSalesDataDao then stores that
 * string for the province, game and draw. For game codes 10001 and 10003 run then sets the done
 * status in the matching audit table, or the error status if any step throws. Ids and path are
 * copied from the request bean in the constructor, so setters called before run change what it
 * reads and writes.
 */
package com.solrinex.beauty.handler;

import com.zenbetia.front.calc.bean.SalesStatReqBean;
import com.solrinex.beauty.dao.LttoProvinceSalesDataDao;
import com.solrinex.beauty.dao.ProcessStatusDao;
import com.solrinex.beauty.server.DTServerCount;
import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalcSumResultHandler implements  Runnable{
	private static Logger logger = LoggerFactory.getLogger(CalcSumResultHandler.class);
	/**
	 * run uses these copies rather than the bean; the bean itself appears only in log messages.
	 */
	private  String gameId,provinceId,drawNumber,filePathString;
	private SalesStatReqBean reqBean;
	public CalcSumResultHandler(SalesStatReqBean reqBean){
		this.gameId = reqBean.getGameCode();
		this.provinceId = reqBean.getProvinceId();
		this.drawNumber = reqBean.getPeriodNum();
		this.filePathString = reqBean.getFilePath();
		this.reqBean=reqBean;
	}
	
	public SalesStatReqBean getReqBean() {
		return reqBean;
	}
	/**
	 * Replaces only the bean shown in log messages; the ids and path the constructor copied keep
	 * their old values.
	 */
	public void setReqBean(SalesStatReqBean reqBean) {
		this.reqBean = reqBean;
	}
	@Override
	public void run() {
		Connection conn=null;
		//数据库存放销量信息Dao
	     LttoProvinceSalesDataDao lttoProvinceSalesDataDao = new LttoProvinceSalesDataDao();
	 	 //处理状态Dao
	 	 ProcessStatusDao processStatusDao = new ProcessStatusDao();      
		try{
			StringBuilder sum = new StringBuilder();
			DTServerCount dtServerCount= new DTServerCount();
			logger.debug("销量统计后台线程" + Thread.currentThread().getName() + "开始读取zip文件："+reqBean);
			// The file is read before any connection is taken, so a read failure reaches the catch
			// block with conn still null.
			dtServerCount.FileRead(this.filePathString);
			logger.debug("销量统计后台线程" + Thread.currentThread().getName() + "读取zip文件完成："+reqBean);
			
			// 依次为：有效、注销、未完成的销售金额，以及总行数。
			long totalSaleMoney = dtServerCount.saleCount;
			long totalCancelMoney = dtServerCount.movCount;
			long totalUncompletedMoney = dtServerCount.uncompletedCount;
			long totalRowCount = dtServerCount.rowtotal;
			
			// Builds "sale,cancel,uncompleted,rows": totals of 1200, 0 and 50 with 37 rows are
			// stored as "1200,0,50,37".
			sum.append(totalSaleMoney == 0 ? "0," : totalSaleMoney + ",");
			sum.append(totalCancelMoney == 0 ? "0," : totalCancelMoney + ",");
			sum.append(totalUncompletedMoney == 0 ? "0,"
					: totalUncompletedMoney + ",");
			sum.append(totalRowCount);
			logger.debug("销量统计后台线程" + Thread.currentThread().getName() + "更新统计结果"+reqBean);
			conn=DbUtil.getConnection(); 
			lttoProvinceSalesDataDao.updateSumResult(conn,provinceId, gameId, drawNumber, sum.toString());
			
				// Only these two game codes map to an audit table; any other code stores the
				// totals but changes no status row.
				if(gameId.equals("10001")){
					logger.debug("销量统计后台线程" + Thread.currentThread().getName() + "更新处理状态为2"+reqBean);
					processStatusDao.updateProcessStatusNoGameId(conn,"T_LTTO_SALES_AUDIT_SLTO", provinceId, drawNumber, Constants.PROCESSDONE);
				}else if(gameId.equals("10003")){
					logger.debug("销量统计后台线程" + Thread.currentThread().getName() + "更新处理状态为2"+reqBean);
					processStatusDao.updateProcessStatusNoGameId(conn,"T_LTTO_SALES_AUDIT_LOTO", provinceId, drawNumber, Constants.PROCESSDONE);
				}
				
		}catch(Exception e){
			e.printStackTrace();
			logger.error(e.getMessage());
			logger.debug("销量统计后台线程" + Thread.currentThread().getName() + "出现异常"+reqBean);
			//更新process表数据为异常
			Connection conn2=null;
			// The error status is written on a connection of its own, because the failure may have
			// happened before conn was assigned; if this also fails, the stack trace is printed
			// and run ends.
			try{
			conn2 = DbUtil.getConnection();
			if(this.gameId.equals("10001")){
				processStatusDao.updateProcessStatusNoGameId(conn2,
						"T_LTTO_SALES_AUDIT_SLTO", this.provinceId, this.drawNumber, Constants.PROCESSERROR);
				logger.debug("销量统计后台线程" + Thread.currentThread().getName() + "更新处理状态为6"+reqBean);
			}else if(this.gameId.equals("10003")){
				processStatusDao.updateProcessStatusNoGameId(conn2,
						"T_LTTO_SALES_AUDIT_LOTO", this.provinceId, this.drawNumber, Constants.PROCESSERROR);
				logger.debug("销量统计后台线程" + Thread.currentThread().getName() + "更新处理状态为6"+reqBean);
			}
			}catch (Exception e1){
				e1.printStackTrace();
				return;
			}finally{
				DbUtil.close(conn2);
			}
			return;
		}finally {  
           // Reached on every path, including both returns in the catch block.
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

	public String getFilePathString() {
		return filePathString;
	}

	/**
	 * Takes effect on the next run, since FileRead is given this field directly.
	 */
	public void setFilePathString(String filePathString) {
		this.filePathString = filePathString;
	}

	public static void main(String[] args) {

	}

}
