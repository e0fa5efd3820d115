/*
 * Carries the four string inputs of one sales statistics call: province, game code, period and zip
 * path. The example fills them from args[0] to args[3] in that order, and no field is checked
 * here.
 */
package com.zenbetia.front.calc.bean;

/**
 * 销量统计请求参数
 */
public class SalesStatReqBean {
	private String provinceId;//省码
	private String gameCode;//游戏编码
	private String periodNum;//期号
	private String filePath;//销售数据zip文件路径
	public String getProvinceId() {
		return provinceId;
	}
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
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
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
