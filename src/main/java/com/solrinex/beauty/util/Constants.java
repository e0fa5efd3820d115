/*
 * Holds shared constants: the Cassandra table names, stored and real-time table names, and
 * processing status codes 0 to 4 and 6. It also keeps two ten-entry prize amount arrays indexed by
 * prize level, game ids, a no-record error code with its message, and progress values.
 */
package com.solrinex.beauty.util;

public class Constants {
	
	public static final String SALE_DETAILS = "sale_details";

	public static final String REVOKE_DETAILS = "revoke_details";

	public static final String RESTORE_DETAILS = "restore_details";
	
	public static final String PARAM_WORK_CODE = "workCode";
	
	public static final String TABLE_NAME = "saledraw";
	
	/**
	 * A name ending in _RT is the real-time counterpart of the plain table name declared beside
	 * it.
	 */
	public static final String LttoProvinceSalesDataTableName = "T_LTTO_PROVINCE_SALES_DATA";
	public static final String LttoProvinceSalesDataRealTimeTableName = "T_LTTO_PROVINCE_SALES_DATA_RT";
	
	public static final String LttoWinningRetrievalTableName = "T_LTTO_WINNING_RETRIEVAL";
	public static final String LttoWinningRetrievalRealTimeTableName = "T_LTTO_WINNING_RETRIEVAL_RT";
	
	public static final String T_LTTO_CANCELWIN_STAT_DATATableName = "T_LTTO_CANCELWIN_STAT_DATA";
	public static final String T_STAT_FUNDS_DYNAMICTableName = "T_STAT_FUNDS_DYNAMIC";
	public static final String T_LTTO_LOTTERY_ANNOUNCEMENTTableName = "T_LTTO_LOTTERY_ANNOUNCEMENT";
	public static final String T_LTTO_LOTTERY_ANNOUNCEMENTRealTimeTableName = "T_LTTO_LOTTERY_ANNOUNCEMENT";
	
	/**
	 * The SLTO and LOTO audit tables each get a stored name and an _RT real-time name.
	 */
	public static final String T_LTTO_SALES_AUDIT_SLTOTableName = "T_LTTO_SALES_AUDIT_SLTO";
	public static final String T_LTTO_SALES_AUDIT_LOTOTableName = "T_LTTO_SALES_AUDIT_LOTO";
	public static final String T_LTTO_SALES_AUDIT_SLTORealTimeTableName = "T_LTTO_SALES_AUDIT_SLTO_RT";
	public static final String T_LTTO_SALES_AUDIT_LOTORealTimeTableName = "T_LTTO_SALES_AUDIT_LOTO_RT";
	
	public static final String T_LTTO_WINSTAT_DATATableName = "T_LTTO_WINSTAT_DATA";
	public static final String T_LTTO_WINSTAT_DATARealTimeTableName = "T_LTTO_WINSTAT_DATA_RT";
	
	//未处理
	public static final String NO_PROCESS = "0";
	//正在处理
	public static final String PROCESSING = "1";
	//处理完成
	public static final String PROCESSDONE = "2";
	//对应的zip不存在
	public static final String PROCESSZIPNOTEXIST="3";
	//对应的zip解压失败
	public static final String PROCESSUNZIPERROR="4";
	//对应的zip在处理过程失败
	public static final String PROCESSERROR="6";
	
	//双色球的中奖钱数的数组(0-9等)
	public static final int[] doubleBallWinMoneyArrays = new int[]{0,0,3000,200,10,5,0,0,0,0};
	//七乐彩的中奖钱数的数组
	public static final int[] sevenHappyWinMoneyArrays = new int[]{0,0,0,200,50,10,5,0,0,0};
	
	/**
	 * Game ids are kept as strings, the same form in which gameid is bound in the Cassandra
	 * queries.
	 */
	public static final String GAME_ID_10001 = "10001"; //双色球
	public static final String GAME_ID_10033 = "10033";
	public static final String GAME_ID_10034 = "10034";
	public static final String GAME_ID_10003 = "10003"; //七乐彩
	
	/**开奖公告记录不存在错误码*/
	public static final String RETURN_CODE_T_LTTO_LOTTERY_ANNOUNCEMENT_NoRecord_ERROR = "20016";
	/**开奖公告记录不存在错误信息*/
	public static final String RETURN_CODE_T_LTTO_LOTTERY_ANNOUNCEMENT_NoRecord_MESSAGE = "开奖公告记录不存在";
	
	//进度
	public static final double ZEROPROGRESS = 0.0D;
	//进度
	public static final double ZEROPOINTONEPROGRESS = 0.1D;

}
