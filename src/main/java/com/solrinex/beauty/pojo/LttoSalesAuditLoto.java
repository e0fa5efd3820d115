/*
 * Carries one audit summary per province and period: a processing status plus seven Double figures
 * covering row totals, sale and computed money, comparison values and a noComplete figure, each
 * behind a plain getter and setter. There is no explicit constructor, so the implicit one leaves
 * every field null, and no method relates the figures to each other.
 */
package com.solrinex.beauty.pojo;

public class LttoSalesAuditLoto {
	private String provinceId;
	private String periodNum;
	private String processStatus;
	/**
	 * rowTotal is a Double, so a row count of 5 reads back as 5.0, and a null total unboxed to
	 * double throws NullPointerException.
	 */
	private Double rowTotal;
	private Double totalSaleMoney;
	private Double calEffectiveMoney;
	private Double calMovMoney;
	private Double compareSale;
	private Double compareCash;
	private Double noComplete;
	public String getProvinceId() {
		return provinceId;
	}
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	public String getPeriodNum() {
		return periodNum;
	}
	public void setPeriodNum(String periodNum) {
		this.periodNum = periodNum;
	}
	public String getProcessStatus() {
		return processStatus;
	}
	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}
	public Double getRowTotal() {
		return rowTotal;
	}
	public void setRowTotal(Double rowTotal) {
		this.rowTotal = rowTotal;
	}
	public Double getTotalSaleMoney() {
		return totalSaleMoney;
	}
	public void setTotalSaleMoney(Double totalSaleMoney) {
		this.totalSaleMoney = totalSaleMoney;
	}
	public Double getCalEffectiveMoney() {
		return calEffectiveMoney;
	}
	public void setCalEffectiveMoney(Double calEffectiveMoney) {
		this.calEffectiveMoney = calEffectiveMoney;
	}
	public Double getCalMovMoney() {
		return calMovMoney;
	}
	public void setCalMovMoney(Double calMovMoney) {
		this.calMovMoney = calMovMoney;
	}
	public Double getCompareSale() {
		return compareSale;
	}
	public void setCompareSale(Double compareSale) {
		this.compareSale = compareSale;
	}
	public Double getCompareCash() {
		return compareCash;
	}
	public void setCompareCash(Double compareCash) {
		this.compareCash = compareCash;
	}
	public Double getNoComplete() {
		return noComplete;
	}
	public void setNoComplete(Double noComplete) {
		this.noComplete = noComplete;
	}
}
