package com.solrinex.beauty.pojo;

/**
 * 实时中奖检索表(表名：T_LTTO_WINNING_RETRIEVAL_RT)，字段与中奖检索表相同
 */
public class LttoWinningRetrievalRealTime extends LttoWinningRetrieval {
}
