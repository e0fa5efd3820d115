/*
 * Holds one restore record as nine text fields, with a no-argument constructor and a getter and
 * setter for each field, so callers create it empty and fill it through setters. Nothing is
 * validated or converted: every field starts null until set, and each setter simply replaces the
 * stored reference.
 */
package com.solrinex.beauty.pojo;

public class CassandraRestoreDetails {
	 private String provinceid;
	 private String gameid;
	 private String saledrawnumber;
	 private String serialnumber;
	 private String agentid;
	 private String restoreoperatorid;
	 private String restorereason;
	 /**
	  * The time is kept as a String, so any ordering or range check on it compares characters
	  * rather than instants; for example "9:00" sorts after "10:00".
	  */
	 private String restoretime;
	 private String ticketid;
	 
	 
	public CassandraRestoreDetails() {
		super();
	}
	public String getProvinceid() {
		return provinceid;
	}
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}
	public String getGameid() {
		return gameid;
	}
	public void setGameid(String gameid) {
		this.gameid = gameid;
	}
	public String getSaledrawnumber() {
		return saledrawnumber;
	}
	public void setSaledrawnumber(String saledrawnumber) {
		this.saledrawnumber = saledrawnumber;
	}
	public String getSerialnumber() {
		return serialnumber;
	}
	public void setSerialnumber(String serialnumber) {
		this.serialnumber = serialnumber;
	}
	public String getAgentid() {
		return agentid;
	}
	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}
	public String getRestoreoperatorid() {
		return restoreoperatorid;
	}
	public void setRestoreoperatorid(String restoreoperatorid) {
		this.restoreoperatorid = restoreoperatorid;
	}
	public String getRestorereason() {
		return restorereason;
	}
	public void setRestorereason(String restorereason) {
		this.restorereason = restorereason;
	}
	public String getRestoretime() {
		return restoretime;
	}
	public void setRestoretime(String restoretime) {
		this.restoretime = restoretime;
	}
	public String getTicketid() {
		return ticketid;
	}
	public void setTicketid(String ticketid) {
		this.ticketid = ticketid;
	}
	
	 
	
}
