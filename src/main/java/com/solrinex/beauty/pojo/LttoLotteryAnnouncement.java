/*
 * Holds one result record for a game, period and province: text identifiers, ten numbered prize
 * levels each paired as a count and a money amount, sale and overdue totals, a set of fund and
 * pool balances, notes, a flag and a processing status. The class has no explicit constructor, so
 * the compiler's default one creates it with every field null. Each accessor is a plain read or
 * write of its field with no derivation, so totals such as fundTotal or poolTotal are never
 * computed from the other figures here.
 */
package com.solrinex.beauty.pojo;

public class LttoLotteryAnnouncement {
	private String gameCode;
	private String periodNum;
	private String provinceId;
	/**
	 * winGroupCount is a String although gradeCount and the per-level counts are Doubles, so
	 * comparing it with them requires parsing it first.
	 */
	private String winGroupCount;
	private String winDetail;
	/**
	 * Every numeric field is a boxed Double, so an unset value is null; assigning a getter result
	 * directly to a double unboxes it and throws NullPointerException when the field was never
	 * set.
	 */
	private Double gradeCount;
	/**
	 * Level counts are Doubles too, so a count of 3 comes back as 3.0, and String.valueOf shows it
	 * as "3.0".
	 */
	private Double prize1LevelCount;
	private Double prize1Money;
	private Double prize2LevelCount;
	private Double prize2Money;
	private Double prize3LevelCount;
	private Double prize3Money;
	private Double prize4LevelCount;
	private Double prize4Money;
	private Double prize5LevelCount;
	private Double prize5Money;
	private Double prize6LevelCount;
	private Double prize6Money;
	private Double prize7LevelCount;
	private Double prize7Money;
	private Double prize8LevelCount;
	private Double prize8Money;
	private Double prize9LevelCount;
	private Double prize9Money;
	private Double prize10LevelCount;
	/**
	 * The ten levels are separate fields rather than an array, so code that loops over levels must
	 * call each numbered accessor, and adding an eleventh level needs a new field pair and
	 * accessors.
	 */
	private Double prize10Money;
	/**
	 * A Double like the prize amounts, so summing many such values follows binary floating-point
	 * rounding.
	 */
	private Double saleMoneyTotal;
	private Double overdueMoneyTotal;
	/**
	 * fundBgn and fundTotal are independent; for example, setting fundTempIn to 100.0 leaves
	 * fundTotal unchanged, because no setter touches another field.
	 */
	private Double fundBgn;
	/**
	 * Because the field name itself begins with get, its getter is getGetIntBalanceAll, and under
	 * JavaBeans naming the property it exposes is getIntBalanceAll.
	 */
	private Double getIntBalanceAll;
	private Double getIntBalance1;
	private Double fund2PoolAutoAll;
	private Double fund2PoolAuto1;
	private Double fund2PoolHand;
	private Double fund2Prize;
	private Double fundTempIn;
	private Double fundTempOut;
	private Double fundTotal;
	/**
	 * poolBgn, poolCurrent and poolTotal are independent fields; setting one never updates the
	 * others.
	 */
	private Double poolBgn;
	private Double poolCurrent;
	/**
	 * unshotOtherFloatPrize and excessOtherFloatPrize are kept as separate Doubles, and nothing
	 * here adds either one into poolCurrent or poolTotal.
	 */
	private Double unshotOtherFloatPrize;
	private Double excessOtherFloatPrize;
	private Double poolTempIn;
	private Double poolTempOUt;
	/**
	 * The field is spelled poolTempOUt, with accessors getPoolTempOUt and setPoolTempOUt; by
	 * JavaBeans rules the property name is poolTempOUt, so any mapping keyed on names must match
	 * that exact case.
	 */
	private Double poolTotal;
	private String fundNote;
	private String bullNote;
	/**
	 * flag is a boxed Integer; comparing a null flag with == against an int literal unboxes it and
	 * throws NullPointerException.
	 */
	private Integer flag;
	/**
	 * The timestamp is a String, so comparing two of them orders them by characters, not by time.
	 */
	private String ftpLasttime;
	/**
	 * Free text with no enforced set of values.
	 */
	private String processStatus;
	
	public String getProcessStatus() {
		return processStatus;
	}
	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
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
	public String getProvinceId() {
		return provinceId;
	}
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	public String getWinGroupCount() {
		return winGroupCount;
	}
	public void setWinGroupCount(String winGroupCount) {
		this.winGroupCount = winGroupCount;
	}
	public String getWinDetail() {
		return winDetail;
	}
	public void setWinDetail(String winDetail) {
		this.winDetail = winDetail;
	}
	public Double getGradeCount() {
		return gradeCount;
	}
	public void setGradeCount(Double gradeCount) {
		this.gradeCount = gradeCount;
	}
	public Double getPrize1LevelCount() {
		return prize1LevelCount;
	}
	public void setPrize1LevelCount(Double prize1LevelCount) {
		this.prize1LevelCount = prize1LevelCount;
	}
	public Double getPrize1Money() {
		return prize1Money;
	}
	public void setPrize1Money(Double prize1Money) {
		this.prize1Money = prize1Money;
	}
	public Double getPrize2LevelCount() {
		return prize2LevelCount;
	}
	public void setPrize2LevelCount(Double prize2LevelCount) {
		this.prize2LevelCount = prize2LevelCount;
	}
	public Double getPrize2Money() {
		return prize2Money;
	}
	public void setPrize2Money(Double prize2Money) {
		this.prize2Money = prize2Money;
	}
	public Double getPrize3LevelCount() {
		return prize3LevelCount;
	}
	public void setPrize3LevelCount(Double prize3LevelCount) {
		this.prize3LevelCount = prize3LevelCount;
	}
	public Double getPrize3Money() {
		return prize3Money;
	}
	public void setPrize3Money(Double prize3Money) {
		this.prize3Money = prize3Money;
	}
	public Double getPrize4LevelCount() {
		return prize4LevelCount;
	}
	public void setPrize4LevelCount(Double prize4LevelCount) {
		this.prize4LevelCount = prize4LevelCount;
	}
	public Double getPrize4Money() {
		return prize4Money;
	}
	public void setPrize4Money(Double prize4Money) {
		this.prize4Money = prize4Money;
	}
	public Double getPrize5LevelCount() {
		return prize5LevelCount;
	}
	public void setPrize5LevelCount(Double prize5LevelCount) {
		this.prize5LevelCount = prize5LevelCount;
	}
	public Double getPrize5Money() {
		return prize5Money;
	}
	public void setPrize5Money(Double prize5Money) {
		this.prize5Money = prize5Money;
	}
	public Double getPrize6LevelCount() {
		return prize6LevelCount;
	}
	public void setPrize6LevelCount(Double prize6LevelCount) {
		this.prize6LevelCount = prize6LevelCount;
	}
	public Double getPrize6Money() {
		return prize6Money;
	}
	public void setPrize6Money(Double prize6Money) {
		this.prize6Money = prize6Money;
	}
	public Double getPrize7LevelCount() {
		return prize7LevelCount;
	}
	public void setPrize7LevelCount(Double prize7LevelCount) {
		this.prize7LevelCount = prize7LevelCount;
	}
	public Double getPrize7Money() {
		return prize7Money;
	}
	public void setPrize7Money(Double prize7Money) {
		this.prize7Money = prize7Money;
	}
	public Double getPrize8LevelCount() {
		return prize8LevelCount;
	}
	public void setPrize8LevelCount(Double prize8LevelCount) {
		this.prize8LevelCount = prize8LevelCount;
	}
	public Double getPrize8Money() {
		return prize8Money;
	}
	public void setPrize8Money(Double prize8Money) {
		this.prize8Money = prize8Money;
	}
	public Double getPrize9LevelCount() {
		return prize9LevelCount;
	}
	public void setPrize9LevelCount(Double prize9LevelCount) {
		this.prize9LevelCount = prize9LevelCount;
	}
	public Double getPrize9Money() {
		return prize9Money;
	}
	public void setPrize9Money(Double prize9Money) {
		this.prize9Money = prize9Money;
	}
	public Double getPrize10LevelCount() {
		return prize10LevelCount;
	}
	public void setPrize10LevelCount(Double prize10LevelCount) {
		this.prize10LevelCount = prize10LevelCount;
	}
	public Double getPrize10Money() {
		return prize10Money;
	}
	public void setPrize10Money(Double prize10Money) {
		this.prize10Money = prize10Money;
	}
	public Double getSaleMoneyTotal() {
		return saleMoneyTotal;
	}
	public void setSaleMoneyTotal(Double saleMoneyTotal) {
		this.saleMoneyTotal = saleMoneyTotal;
	}
	public Double getOverdueMoneyTotal() {
		return overdueMoneyTotal;
	}
	public void setOverdueMoneyTotal(Double overdueMoneyTotal) {
		this.overdueMoneyTotal = overdueMoneyTotal;
	}
	public Double getFundBgn() {
		return fundBgn;
	}
	public void setFundBgn(Double fundBgn) {
		this.fundBgn = fundBgn;
	}
	public Double getGetIntBalanceAll() {
		return getIntBalanceAll;
	}
	public void setGetIntBalanceAll(Double getIntBalanceAll) {
		this.getIntBalanceAll = getIntBalanceAll;
	}
	public Double getGetIntBalance1() {
		return getIntBalance1;
	}
	public void setGetIntBalance1(Double getIntBalance1) {
		this.getIntBalance1 = getIntBalance1;
	}
	public Double getFund2PoolAutoAll() {
		return fund2PoolAutoAll;
	}
	public void setFund2PoolAutoAll(Double fund2PoolAutoAll) {
		this.fund2PoolAutoAll = fund2PoolAutoAll;
	}
	public Double getFund2PoolAuto1() {
		return fund2PoolAuto1;
	}
	public void setFund2PoolAuto1(Double fund2PoolAuto1) {
		this.fund2PoolAuto1 = fund2PoolAuto1;
	}
	public Double getFund2PoolHand() {
		return fund2PoolHand;
	}
	public void setFund2PoolHand(Double fund2PoolHand) {
		this.fund2PoolHand = fund2PoolHand;
	}
	public Double getFund2Prize() {
		return fund2Prize;
	}
	public void setFund2Prize(Double fund2Prize) {
		this.fund2Prize = fund2Prize;
	}
	public Double getFundTempIn() {
		return fundTempIn;
	}
	public void setFundTempIn(Double fundTempIn) {
		this.fundTempIn = fundTempIn;
	}
	public Double getFundTempOut() {
		return fundTempOut;
	}
	public void setFundTempOut(Double fundTempOut) {
		this.fundTempOut = fundTempOut;
	}
	public Double getFundTotal() {
		return fundTotal;
	}
	public void setFundTotal(Double fundTotal) {
		this.fundTotal = fundTotal;
	}
	public Double getPoolBgn() {
		return poolBgn;
	}
	public void setPoolBgn(Double poolBgn) {
		this.poolBgn = poolBgn;
	}
	public Double getPoolCurrent() {
		return poolCurrent;
	}
	public void setPoolCurrent(Double poolCurrent) {
		this.poolCurrent = poolCurrent;
	}
	public Double getUnshotOtherFloatPrize() {
		return unshotOtherFloatPrize;
	}
	public void setUnshotOtherFloatPrize(Double unshotOtherFloatPrize) {
		this.unshotOtherFloatPrize = unshotOtherFloatPrize;
	}
	public Double getExcessOtherFloatPrize() {
		return excessOtherFloatPrize;
	}
	public void setExcessOtherFloatPrize(Double excessOtherFloatPrize) {
		this.excessOtherFloatPrize = excessOtherFloatPrize;
	}
	public Double getPoolTempIn() {
		return poolTempIn;
	}
	public void setPoolTempIn(Double poolTempIn) {
		this.poolTempIn = poolTempIn;
	}
	public Double getPoolTempOUt() {
		return poolTempOUt;
	}
	public void setPoolTempOUt(Double poolTempOUt) {
		this.poolTempOUt = poolTempOUt;
	}
	public Double getPoolTotal() {
		return poolTotal;
	}
	/**
	 * Overwrites poolTotal only; callers that change the pool parts must also set this total
	 * themselves if they want it to match.
	 */
	public void setPoolTotal(Double poolTotal) {
		this.poolTotal = poolTotal;
	}
	public String getFundNote() {
		return fundNote;
	}
	public void setFundNote(String fundNote) {
		this.fundNote = fundNote;
	}
	public String getBullNote() {
		return bullNote;
	}
	public void setBullNote(String bullNote) {
		this.bullNote = bullNote;
	}
	public Integer getFlag() {
		return flag;
	}
	public void setFlag(Integer flag) {
		this.flag = flag;
	}
	public String getFtpLasttime() {
		return ftpLasttime;
	}
	/**
	 * Stores the text as given with no format check, so any string, including an empty one, is
	 * accepted.
	 */
	public void setFtpLasttime(String ftpLasttime) {
		this.ftpLasttime = ftpLasttime;
	}
	
}
