/*
 * Stores the starting amounts for one calculation as eleven double fields and a String flag, each
 * behind a plain getter and setter with no checks. Compared with the 10033 parameter bean it adds
 * Pool_Total_Bgn and Fund_Temp_Out. Every value is only what a caller set; doubles left unset read
 * 0.0 and Flag reads null.
 */
package com.solrinex.beauty.bean;

public class LotteryAnnounce10034ParameterBean {
	/**
	 * Held as a double, so a fractional count is kept as given rather than rejected.
	 */
	private double Prize_8_Num;//二等奖注数
	private double Prize_8_Money_Bgn;//二等奖期初奖金
    private double Fund_Total_Bgn;//期初累计资金池金额
    private double Pool_Total_Bgn;//期初累计奖池金额
    private double Balance_Bgn;//期初单月奖池金额
    private double Balance_1_Bgn;//上一期期结时单月奖池余额
    /**
     * The 10034 result bean declares a field with this same name, so one value can go in through
     * the parameters and come back in the result under one name.
     */
    private double Fund_Temp_Out;
    private double Fund_Add_Bgn;//当前追加资金金额
    private double Pool_Add_Bgn;//当前追加奖池金额
    private double Pool_Temp_In_Add;//当前转入单月奖池金额（暂存转入）
    private double Pool_Temp_Out_Add;//当前从上一期转出的单月奖池金额（暂存转出）
    /**
     * The setter accepts any string, including null; nothing here limits it to the two values the
     * comment names.
     */
    private String Flag;//是否为中奖期 Y：中奖，N：未中奖
    
	public double getPrize_8_Num() {
		return Prize_8_Num;
	}
	/**
	 * The capitalised field name keeps the lowercase parameter from shadowing it, so no this
	 * prefix is needed.
	 */
	public void setPrize_8_Num(double prize_8_Num) {
		Prize_8_Num = prize_8_Num;
	}
	public double getPrize_8_Money_Bgn() {
		return Prize_8_Money_Bgn;
	}
	public void setPrize_8_Money_Bgn(double prize_8_Money_Bgn) {
		Prize_8_Money_Bgn = prize_8_Money_Bgn;
	}
	public double getFund_Total_Bgn() {
		return Fund_Total_Bgn;
	}
	public void setFund_Total_Bgn(double fund_Total_Bgn) {
		Fund_Total_Bgn = fund_Total_Bgn;
	}
	public double getPool_Total_Bgn() {
		return Pool_Total_Bgn;
	}
	public void setPool_Total_Bgn(double pool_Total_Bgn) {
		Pool_Total_Bgn = pool_Total_Bgn;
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
	public double getFund_Temp_Out() {
		return Fund_Temp_Out;
	}
	public void setFund_Temp_Out(double fund_Temp_Out) {
		Fund_Temp_Out = fund_Temp_Out;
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
