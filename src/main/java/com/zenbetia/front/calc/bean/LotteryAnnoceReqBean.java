/*
 * Request bean for a lottery draw announcement: a game code and period, winning counts for ten
 * prize tiers, and money figures for total stakes, expired unclaimed prizes, and the opening
 * balances and transfers of the jackpot and adjustment fund. It only stores and returns values. It
 * does no validation, totals or balance arithmetic, so any consistency between the figures must
 * come from the caller.
 */
package com.zenbetia.front.calc.bean;

import java.math.BigDecimal;

/**
 * 开奖公告请求参数
 */
public class LotteryAnnoceReqBean {
	private String gameCode;//游戏编码
	private String periodNum;//期号
	/**
	 * Counts are boxed Long, so a tier never set reads back as null; a caller summing tiers must
	 * handle that before unboxing.
	 */
	private Long prize1Count;//一至十等奖中奖注数
	private Long prize2Count;
	private Long prize3Count;
	private Long prize4Count;
	private Long prize5Count;
	private Long prize6Count;
	private Long prize7Count;
	private Long prize8Count;
	private Long prize9Count;
	private Long prize10Count;
	/**
	 * Money uses BigDecimal to keep exact decimal amounts; converting from the Double fields of
	 * the pojo classes brings their binary rounding along.
	 */
	private BigDecimal amountDetail;//投注总额
	private BigDecimal allCanceledMoney;//过期弃奖总额
	/**
	 * Names such as jaclpotAddStartbalance and jaclpotSubChan are used by the getters and setters
	 * exactly as spelled, so bean-property tools see the properties under these names.
	 */
	private BigDecimal jaclpotAddStartbalance;//奖池期初余额
	private BigDecimal allocationAddStartbalance;//调节基金期初余额
	/**
	 * The Add and Sub parts of these names do not change how values are stored: each is kept
	 * exactly as set, with no sign applied here.
	 */
	private BigDecimal allocationSubIntojackpot;//调节基金调入
	private BigDecimal allocationSubRollout;//调节基金调出
	private BigDecimal allocationSubPayspecialwin;//调节基金支付特别奖
	private BigDecimal jaclpotAddChange;//奖池调入
	private BigDecimal jaclpotSubChan;//奖池调出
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
	public Long getPrize1Count() {
		return prize1Count;
	}
	public void setPrize1Count(Long prize1Count) {
		this.prize1Count = prize1Count;
	}
	public Long getPrize2Count() {
		return prize2Count;
	}
	public void setPrize2Count(Long prize2Count) {
		this.prize2Count = prize2Count;
	}
	public Long getPrize3Count() {
		return prize3Count;
	}
	public void setPrize3Count(Long prize3Count) {
		this.prize3Count = prize3Count;
	}
	public Long getPrize4Count() {
		return prize4Count;
	}
	public void setPrize4Count(Long prize4Count) {
		this.prize4Count = prize4Count;
	}
	public Long getPrize5Count() {
		return prize5Count;
	}
	public void setPrize5Count(Long prize5Count) {
		this.prize5Count = prize5Count;
	}
	public Long getPrize6Count() {
		return prize6Count;
	}
	public void setPrize6Count(Long prize6Count) {
		this.prize6Count = prize6Count;
	}
	public Long getPrize7Count() {
		return prize7Count;
	}
	public void setPrize7Count(Long prize7Count) {
		this.prize7Count = prize7Count;
	}
	public Long getPrize8Count() {
		return prize8Count;
	}
	public void setPrize8Count(Long prize8Count) {
		this.prize8Count = prize8Count;
	}
	public Long getPrize9Count() {
		return prize9Count;
	}
	public void setPrize9Count(Long prize9Count) {
		this.prize9Count = prize9Count;
	}
	public Long getPrize10Count() {
		return prize10Count;
	}
	public void setPrize10Count(Long prize10Count) {
		this.prize10Count = prize10Count;
	}
	/**
	 * Getters return the stored reference; BigDecimal is immutable, so a caller holding it cannot
	 * change the bean through it.
	 */
	public BigDecimal getAmountDetail() {
		return amountDetail;
	}
	/**
	 * Setters accept null and any scale with no rounding, so 10.5 and 10.50 stay distinct under
	 * equals though compareTo treats them as equal.
	 */
	public void setAmountDetail(BigDecimal amountDetail) {
		this.amountDetail = amountDetail;
	}
	public BigDecimal getAllCanceledMoney() {
		return allCanceledMoney;
	}
	public void setAllCanceledMoney(BigDecimal allCanceledMoney) {
		this.allCanceledMoney = allCanceledMoney;
	}
	public BigDecimal getJaclpotAddStartbalance() {
		return jaclpotAddStartbalance;
	}
	public void setJaclpotAddStartbalance(BigDecimal jaclpotAddStartbalance) {
		this.jaclpotAddStartbalance = jaclpotAddStartbalance;
	}
	public BigDecimal getAllocationAddStartbalance() {
		return allocationAddStartbalance;
	}
	public void setAllocationAddStartbalance(BigDecimal allocationAddStartbalance) {
		this.allocationAddStartbalance = allocationAddStartbalance;
	}
	public BigDecimal getAllocationSubIntojackpot() {
		return allocationSubIntojackpot;
	}
	public void setAllocationSubIntojackpot(BigDecimal allocationSubIntojackpot) {
		this.allocationSubIntojackpot = allocationSubIntojackpot;
	}
	public BigDecimal getAllocationSubRollout() {
		return allocationSubRollout;
	}
	public void setAllocationSubRollout(BigDecimal allocationSubRollout) {
		this.allocationSubRollout = allocationSubRollout;
	}
	public BigDecimal getAllocationSubPayspecialwin() {
		return allocationSubPayspecialwin;
	}
	public void setAllocationSubPayspecialwin(BigDecimal allocationSubPayspecialwin) {
		this.allocationSubPayspecialwin = allocationSubPayspecialwin;
	}
	public BigDecimal getJaclpotAddChange() {
		return jaclpotAddChange;
	}
	public void setJaclpotAddChange(BigDecimal jaclpotAddChange) {
		this.jaclpotAddChange = jaclpotAddChange;
	}
	public BigDecimal getJaclpotSubChan() {
		return jaclpotSubChan;
	}
	public void setJaclpotSubChan(BigDecimal jaclpotSubChan) {
		this.jaclpotSubChan = jaclpotSubChan;
	}
}
