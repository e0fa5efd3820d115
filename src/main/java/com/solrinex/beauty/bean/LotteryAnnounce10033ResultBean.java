/*
 * Holds the computed outputs of one calculation as nine double fields, each with a plain getter
 * and setter. No field is derived from another here. Each value is whatever a caller stored, and a
 * field never set reads 0.0.
 */
package com.solrinex.beauty.bean;

public class LotteryAnnounce10033ResultBean {
	/**
	 * This field has the same name as the count field in the 10033 parameter bean, so the count
	 * can be copied across under one name.
	 */
	private double Prize_7_Num;//一等奖注数
    /**
     * No code here ties Prize_7_Money_Add to Prize_7_Money or to any other field; each is set on
     * its own.
     */
    private double Prize_7_Money_Add;
    private double Prize_7_Money;
    private double Balance_Add;//当前创造单月奖池余额
    private double Balance_Add_1;//可用单月奖池奖金
    private double Fund_Total_Add;//当前累计资金池金额
    private double Pool_Total_Add;//当前累计奖池金额
    /**
     * Fund_Total and Balance are stored values, not sums the class computes from the Add fields
     * above.
     */
    private double Fund_Total;//期结累计资金池金额
    private double Balance;//期结单月奖池余额
    
	public double getPrize_7_Num() {
		return Prize_7_Num;
	}
	public void setPrize_7_Num(double prize_7_Num) {
		Prize_7_Num = prize_7_Num;
	}
	public double getPrize_7_Money_Add() {
		return Prize_7_Money_Add;
	}
	public void setPrize_7_Money_Add(double prize_7_Money_Add) {
		Prize_7_Money_Add = prize_7_Money_Add;
	}
	public double getPrize_7_Money() {
		return Prize_7_Money;
	}
	public void setPrize_7_Money(double prize_7_Money) {
		Prize_7_Money = prize_7_Money;
	}
	public double getBalance_Add() {
		return Balance_Add;
	}
	public void setBalance_Add(double balance_Add) {
		Balance_Add = balance_Add;
	}
	public double getBalance_Add_1() {
		return Balance_Add_1;
	}
	public void setBalance_Add_1(double balance_Add_1) {
		Balance_Add_1 = balance_Add_1;
	}
	public double getFund_Total_Add() {
		return Fund_Total_Add;
	}
	public void setFund_Total_Add(double fund_Total_Add) {
		Fund_Total_Add = fund_Total_Add;
	}
	public double getPool_Total_Add() {
		return Pool_Total_Add;
	}
	public void setPool_Total_Add(double pool_Total_Add) {
		Pool_Total_Add = pool_Total_Add;
	}
	public double getFund_Total() {
		return Fund_Total;
	}
	public void setFund_Total(double fund_Total) {
		Fund_Total = fund_Total;
	}
	public double getBalance() {
		return Balance;
	}
	public void setBalance(double balance) {
		Balance = balance;
	}
    
}
