/*
 * Carries one revoke record as nine String fields behind a no-argument constructor and plain
 * accessors, with no logic beyond storing and returning values. All fields start null, and each
 * setter overwrites its field without checks, so an instance is only as complete as the setters a
 * caller has run. Because equals is not overridden, two instances holding the same values are
 * still unequal.
 */
package com.solrinex.beauty.pojo;

public class CassandraRevokeDetails {
	 private String provinceid;
	 private String gameid;
	 private String saledrawnumber;
	 private String serialnumber;
	 private String agentid;
	 /**
	  * Kept separately from agentid, so one record can hold two agent identifiers; the accessors
	  * never link or compare them.
	  */
	 private String revokeagentid;
	 private String revokeoperatorid;
	 private String revoketime;
	 private String ticketid;
	 public CassandraRevokeDetails() {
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
	 public String getRevokeagentid() {
			return revokeagentid;
	 }
	 public void setRevokeagentid(String revokeagentid) {
			this.revokeagentid = revokeagentid;
	 }
	 public String getRevokeoperatorid() {
			return revokeoperatorid;
	 }
	 public void setRevokeoperatorid(String revokeoperatorid) {
			this.revokeoperatorid = revokeoperatorid;
	 }
	 public String getRevoketime() {
			return revoketime;
	 }
	 public void setRevoketime(String revoketime) {
			this.revoketime = revoketime;
	 }
	 public String getTicketid() {
			return ticketid;
	 }
	 public void setTicketid(String ticketid) {
			this.ticketid = ticketid;
	 }
	 
	 
}
