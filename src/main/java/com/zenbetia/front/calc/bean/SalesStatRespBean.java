/*
 * Carries a call's result code and message; the example treats only "0" as success and any other
 * code, including null, as failure.
 */
package com.zenbetia.front.calc.bean;

/**
 * 销量统计返回结果
 */
public class SalesStatRespBean {
	private String errorCode;//错误码
	private String errorMsg;//错误信息
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
