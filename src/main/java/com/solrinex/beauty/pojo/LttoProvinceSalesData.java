/*
 * Mutable holder for one row of per-province sales figures for a game and period; values go in
 * only through setters and are kept as given, with no checks or arithmetic.
 */
package com.solrinex.beauty.pojo;

/**
 * 存储各省销售数据表(表名：T_LTTO_PROVINCE_SALES_DATA)
 */
public class LttoProvinceSalesData {
	private String gameCode;
	private String periodNum;
	private String provinceId;
	/**
	 * Money fields are boxed Doubles, so a field left unset stays null rather than 0.
	 */
	private Double amount;
	private Double cancelMoney;
	private Double amountDetail;
	private Double cancelMoneyDetail;
	private String processStatus;
	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}
	public void setPeriodNum(String periodNum) {
		this.periodNum = periodNum;
	}
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	public void setCancelMoney(Double cancelMoney) {
		this.cancelMoney = cancelMoney;
	}
	public void setAmountDetail(Double amountDetail) {
		this.amountDetail = amountDetail;
	}
	public void setCancelMoneyDetail(Double cancelMoneyDetail) {
		this.cancelMoneyDetail = cancelMoneyDetail;
	}
	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}
}
