/*
 * Mutable holder for one winning-retrieval row of a game, province and period: a detail string,
 * total prize money, a level, and a count and money pair for each of ten prize tiers. Setters
 * store values as given. processStatus is the one field with a getter, so it is the only value
 * this type exposes for reading.
 */
package com.solrinex.beauty.pojo;

/**
 * 中奖检索表(表名：T_LTTO_WINNING_RETRIEVAL)
 */
public class LttoWinningRetrieval {
	private String gameCode;
	private String provinceId;
	private String periodNum;
	private String winDetail;
	private Double allPrizeMoney;
	/**
	 * winLevel is a Double like the money fields, not an integer type.
	 */
	private Double winLevel;
	/**
	 * Tier counts are Double here while LotteryAnnoceReqBean holds them as Long, so moving counts
	 * between the two needs an explicit conversion. A null Double would throw NullPointerException
	 * if unboxed on the way.
	 */
	private Double prize1Count;
	private Double prize1Money;
	private Double prize2Count;
	private Double prize2Money;
	private Double prize3Count;
	private Double prize3Money;
	private Double prize4Count;
	private Double prize4Money;
	private Double prize5Count;
	private Double prize5Money;
	private Double prize6Count;
	private Double prize6Money;
	private Double prize7Count;
	private Double prize7Money;
	private Double prize8Count;
	private Double prize8Money;
	private Double prize9Count;
	private Double prize9Money;
	private Double prize10Count;
	private Double prize10Money;
	/**
	 * Status is a String and stays null until setProcessStatus is called; getProcessStatus returns
	 * it unchanged.
	 */
	private String processStatus;
	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	public void setPeriodNum(String periodNum) {
		this.periodNum = periodNum;
	}
	public void setWinDetail(String winDetail) {
		this.winDetail = winDetail;
	}
	public void setAllPrizeMoney(Double allPrizeMoney) {
		this.allPrizeMoney = allPrizeMoney;
	}
	public void setWinLevel(Double winLevel) {
		this.winLevel = winLevel;
	}
	public void setPrize1Count(Double prize1Count) {
		this.prize1Count = prize1Count;
	}
	public void setPrize1Money(Double prize1Money) {
		this.prize1Money = prize1Money;
	}
	public void setPrize2Count(Double prize2Count) {
		this.prize2Count = prize2Count;
	}
	public void setPrize2Money(Double prize2Money) {
		this.prize2Money = prize2Money;
	}
	public void setPrize3Count(Double prize3Count) {
		this.prize3Count = prize3Count;
	}
	public void setPrize3Money(Double prize3Money) {
		this.prize3Money = prize3Money;
	}
	public void setPrize4Count(Double prize4Count) {
		this.prize4Count = prize4Count;
	}
	public void setPrize4Money(Double prize4Money) {
		this.prize4Money = prize4Money;
	}
	public void setPrize5Count(Double prize5Count) {
		this.prize5Count = prize5Count;
	}
	public void setPrize5Money(Double prize5Money) {
		this.prize5Money = prize5Money;
	}
	public void setPrize6Count(Double prize6Count) {
		this.prize6Count = prize6Count;
	}
	public void setPrize6Money(Double prize6Money) {
		this.prize6Money = prize6Money;
	}
	public void setPrize7Count(Double prize7Count) {
		this.prize7Count = prize7Count;
	}
	public void setPrize7Money(Double prize7Money) {
		this.prize7Money = prize7Money;
	}
	public void setPrize8Count(Double prize8Count) {
		this.prize8Count = prize8Count;
	}
	public void setPrize8Money(Double prize8Money) {
		this.prize8Money = prize8Money;
	}
	public void setPrize9Count(Double prize9Count) {
		this.prize9Count = prize9Count;
	}
	public void setPrize9Money(Double prize9Money) {
		this.prize9Money = prize9Money;
	}
	public void setPrize10Count(Double prize10Count) {
		this.prize10Count = prize10Count;
	}
	public void setPrize10Money(Double prize10Money) {
		this.prize10Money = prize10Money;
	}
	public String getProcessStatus() {
		return processStatus;
	}
	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}
}
