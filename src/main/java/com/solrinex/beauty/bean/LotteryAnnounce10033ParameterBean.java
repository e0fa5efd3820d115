/*
 * Stores the starting amounts for one calculation: nine double fields and a String flag, each
 * behind a plain getter and setter. It does no arithmetic or validation and has no defaults of its
 * own. A caller sets each value before use, and each getter returns exactly what was stored.
 */
package com.solrinex.beauty.bean;

/**
 * A double that was never set reads as 0.0 and an unset Flag reads as null, so skipping a setter
 * goes unnoticed.
 */
public class LotteryAnnounce10033ParameterBean {
	/**
	 * The count is a double, not an integer type, so a fractional value is stored as given.
	 */
	private double Prize_7_Num;//一等奖注数
	private double Prize_7_Money_Bgn;//一等奖期初奖金
    private double Fund_Total_Bgn;//期初累计资金池金额
    private double Balance_Bgn;//期初单月奖池金额
    private double Balance_1_Bgn;//上一期期结时单月奖池余额
    private double Fund_Add_Bgn;//当前追加资金金额
    private double Pool_Add_Bgn;//当前追加奖池金额
    private double Pool_Temp_In_Add;//当前转入单月奖池金额（暂存转入）
    private double Pool_Temp_Out_Add;//当前从上一期转出的单月奖池金额（暂存转出）
    /**
     * The setter accepts any string, including null, not only the two values the comment lists.
     */
    private String Flag;//是否为中奖期 Y：中奖，N：未中奖
    
	public double getPrize_7_Num() {
		return Prize_7_Num;
	}
	/**
	 * Fields start with a capital letter, so the lowercase parameter does not shadow its field and
	 * the assignment needs no this prefix.
	 */
	public void setPrize_7_Num(double prize_7_Num) {
		Prize_7_Num = prize_7_Num;
	}
	public double getPrize_7_Money_Bgn() {
		return Prize_7_Money_Bgn;
	}
	public void setPrize_7_Money_Bgn(double prize_7_Money_Bgn) {
		Prize_7_Money_Bgn = prize_7_Money_Bgn;
	}
	public double getFund_Total_Bgn() {
		return Fund_Total_Bgn;
	}
	public void setFund_Total_Bgn(double fund_Total_Bgn) {
		Fund_Total_Bgn = fund_Total_Bgn;
	}
	public double getBalance_Bgn() {
		return Balance_Bgn;
	}
	public void setBalance_Bgn(double balance_Bgn) {
		Balance_Bgn = balance_Bgn;
	}
	public double getBalance_1_Bgn() {
		return Balance_1_Bgn;
	}
	public void setBalance_1_Bgn(double balance_1_Bgn) {
		Balance_1_Bgn = balance_1_Bgn;
	}
	public double getFund_Add_Bgn() {
		return Fund_Add_Bgn;
	}
	public void setFund_Add_Bgn(double fund_Add_Bgn) {
		Fund_Add_Bgn = fund_Add_Bgn;
	}
	public double getPool_Add_Bgn() {
		return Pool_Add_Bgn;
	}
	public void setPool_Add_Bgn(double pool_Add_Bgn) {
		Pool_Add_Bgn = pool_Add_Bgn;
	}
	public double getPool_Temp_In_Add() {
		return Pool_Temp_In_Add;
	}
	public void setPool_Temp_In_Add(double pool_Temp_In_Add) {
		Pool_Temp_In_Add = pool_Temp_In_Add;
	}
	public double getPool_Temp_Out_Add() {
		return Pool_Temp_Out_Add;
	}
	public void setPool_Temp_Out_Add(double pool_Temp_Out_Add) {
		Pool_Temp_Out_Add = pool_Temp_Out_Add;
	}
	public String getFlag() {
		return Flag;
	}
	public void setFlag(String flag) {
		Flag = flag;
	}
    
}
