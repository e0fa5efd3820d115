/*
 * Holds the outputs of one calculation as ten double fields and one String, each with a plain
 * getter and setter and no logic. Unlike the 10033 result bean it has no Balance field. It adds
 * Fund_Note, Pool_Temp_In_Add and Fund_Temp_Out, and the last two share their names with fields of
 * the 10034 parameter bean.
 */
package com.solrinex.beauty.bean;

public class LotteryAnnounce10034ResultBean {
	private double Prize_8_Num;//二等奖注数
    private double Prize_8_Money_Add;
    private double Balance_Add;//当前创造单月奖池余额
    private double Balance_Add_1;//可用单月奖池奖金
    private double Fund_Total_Add;//当前累计资金池金额
    private double Pool_Total_Add;//当前累计奖池金额
    /**
     * Fund_Note is the only text field, so if it is never set it reads null while every double
     * reads 0.0; code that compares it should allow for null.
     */
    private String Fund_Note;//断奖标志
    /**
     * This field has the same name as an input field in the 10034 parameter bean, so the value
     * after the calculation can be returned under the name it came in with.
     */
    private double Pool_Temp_In_Add;//当前转入单月奖池金额（暂存转入）
    /**
     * No code here links Prize_8_Money to Prize_8_Money_Add; each is stored on its own.
     */
    private double Prize_8_Money;
    private double Fund_Total;//期结累计资金池金额
    private double Fund_Temp_Out;
    public double getPrize_8_Num() {
		return Prize_8_Num;
	}
	public void setPrize_8_Num(double prize_8_Num) {
		Prize_8_Num = prize_8_Num;
	}
	public double getPrize_8_Money_Add() {
		return Prize_8_Money_Add;
	}
	public void setPrize_8_Money_Add(double prize_8_Money_Add) {
		Prize_8_Money_Add = prize_8_Money_Add;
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
	public String getFund_Note() {
		return Fund_Note;
	}
	public void setFund_Note(String fund_Note) {
		Fund_Note = fund_Note;
	}
	public double getPool_Temp_In_Add() {
		return Pool_Temp_In_Add;
	}
	public void setPool_Temp_In_Add(double pool_Temp_In_Add) {
		Pool_Temp_In_Add = pool_Temp_In_Add;
	}
	public double getPrize_8_Money() {
		return Prize_8_Money;
	}
	public void setPrize_8_Money(double prize_8_Money) {
		Prize_8_Money = prize_8_Money;
	}
	public double getFund_Total() {
		return Fund_Total;
	}
	public void setFund_Total(double fund_Total) {
		Fund_Total = fund_Total;
	}
	public double getFund_Temp_Out() {
		return Fund_Temp_Out;
	}
	public void setFund_Temp_Out(double fund_Temp_Out) {
		Fund_Temp_Out = fund_Temp_Out;
	}
    
}
