/*
 * Carries one sale record: identifying text, ticket and selection details, reprint references and
 * risk-control values, each behind a plain getter and setter over a no-argument constructor. No
 * method computes, validates or converts anything, so any consistency between fields depends on
 * the code that fills the object. String fields start null while the int and double fields start
 * at 0, so an unset numeric field cannot be told apart from one explicitly set to zero.
 */
package com.solrinex.beauty.pojo;

public class CassandraSaleDetails {
	 private String provinceid;
	 private String gameid;
	 private String saledrawnumber;
	 private String serialnumber;
	 private String agentid;
	 /**
	  * A primitive int, so a value that was never set reads as 0 rather than null.
	  */
	 private int agenttype;
	 private String begindrawnumber;
	 /**
	  * Stored as a double, so amounts added across many records follow binary floating-point
	  * rounding; 0.1 + 0.2 yields 0.30000000000000004 rather than 0.3.
	  */
	 private double bettotal;
	 /**
	  * An int sitting beside the String draw numbers around it; deriving any number from those
	  * Strings requires parsing them, which this class never does.
	  */
	 private int drawdrawamount;
	 private String drawnumber;
	 private String membercardnumber;
	 /**
	  * These six fields repeat the identifying set (agent, game, province, sale draw, serial,
	  * ticket) under a separate prefix, so a record can carry a second full set of identifiers;
	  * the class keeps no link between the two sets.
	  */
	 private String multidrawreprintagentid;
	 private String multidrawreprintgameid;
	 private String multidrawreprintprovinceid;
	 private String multidrawreprintsaledrawnumber;
	 private String multidrawreprintserialnumber;
	 private String multidrawreprintticketid;
	 private String operatorid;
	 private String riskcontrolbetnumber;
	 private int riskcontrolgroup;
	 private String saletime;
	 /**
	  * The field and its accessors are spelled selectetype, and under JavaBeans naming the
	  * property is selectetype, so any mapping by name must use that exact spelling.
	  */
	 private int selectetype;
	 /**
	  * The selection is held as one String; any structure inside it is not parsed here.
	  */
	 private String selectiondetail;
	 private int selectiongroupamount;
	 /**
	  * Status is free text; the setter enforces no set of allowed values.
	  */
	 private String status;
	 private String ticketid;
	 private int tickettype;
	 
	 public CassandraSaleDetails() {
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
	 public int getAgenttype() {
			return agenttype;
	 }
	 public void setAgenttype(int agenttype) {
			this.agenttype = agenttype;
	 }
	 public String getBegindrawnumber() {
			return begindrawnumber;
	 }
	 public void setBegindrawnumber(String begindrawnumber) {
			this.begindrawnumber = begindrawnumber;
	 }
	 public double getBettotal() {
			return bettotal;
	 }
	 public void setBettotal(double bettotal) {
			this.bettotal = bettotal;
	 }
	 public int getDrawdrawamount() {
			return drawdrawamount;
	 }
	 public void setDrawdrawamount(int drawdrawamount) {
			this.drawdrawamount = drawdrawamount;
	 }
	 public String getDrawnumber() {
			return drawnumber;
	 }
	 public void setDrawnumber(String drawnumber) {
			this.drawnumber = drawnumber;
	 }
	 public String getMembercardnumber() {
			return membercardnumber;
	 }
	 public void setMembercardnumber(String membercardnumber) {
			this.membercardnumber = membercardnumber;
	 }
	 public String getMultidrawreprintagentid() {
			return multidrawreprintagentid;
	 }
	 public void setMultidrawreprintagentid(String multidrawreprintagentid) {
			this.multidrawreprintagentid = multidrawreprintagentid;
	 }
	 public String getMultidrawreprintgameid() {
			return multidrawreprintgameid;
	 }
	 public void setMultidrawreprintgameid(String multidrawreprintgameid) {
			this.multidrawreprintgameid = multidrawreprintgameid;
	 }
	 public String getMultidrawreprintprovinceid() {
			return multidrawreprintprovinceid;
	 }
	 public void setMultidrawreprintprovinceid(String multidrawreprintprovinceid) {
			this.multidrawreprintprovinceid = multidrawreprintprovinceid;
	 }
	 public String getMultidrawreprintsaledrawnumber() {
			return multidrawreprintsaledrawnumber;
	 }
	 public void setMultidrawreprintsaledrawnumber(
			String multidrawreprintsaledrawnumber) {
			this.multidrawreprintsaledrawnumber = multidrawreprintsaledrawnumber;
	 }
	 public String getMultidrawreprintserialnumber() {
			return multidrawreprintserialnumber;
	 }
	 public void setMultidrawreprintserialnumber(String multidrawreprintserialnumber) {
			this.multidrawreprintserialnumber = multidrawreprintserialnumber;
	 }
	 public String getMultidrawreprintticketid() {
			return multidrawreprintticketid;
	 }
	 public void setMultidrawreprintticketid(String multidrawreprintticketid) {
			this.multidrawreprintticketid = multidrawreprintticketid;
	 }
	 public String getOperatorid() {
			return operatorid;
	 }
	 public void setOperatorid(String operatorid) {
			this.operatorid = operatorid;
	 }
	 public String getRiskcontrolbetnumber() {
			return riskcontrolbetnumber;
	 }
	 public void setRiskcontrolbetnumber(String riskcontrolbetnumber) {
			this.riskcontrolbetnumber = riskcontrolbetnumber;
	 }
	 public int getRiskcontrolgroup() {
			return riskcontrolgroup;
	 }
	 public void setRiskcontrolgroup(int riskcontrolgroup) {
			this.riskcontrolgroup = riskcontrolgroup;
	 }
	 public String getSaletime() {
			return saletime;
	 }
	 public void setSaletime(String saletime) {
			this.saletime = saletime;
	 }
	 public int getSelectetype() {
			return selectetype;
	 }
	 public void setSelectetype(int selectetype) {
			this.selectetype = selectetype;
	 }
	 public String getSelectiondetail() {
			return selectiondetail;
	 }
	 public void setSelectiondetail(String selectiondetail) {
			this.selectiondetail = selectiondetail;
	 }
	 public int getSelectiongroupamount() {
			return selectiongroupamount;
	 }
	 public void setSelectiongroupamount(int selectiongroupamount) {
			this.selectiongroupamount = selectiongroupamount;
	 }
	 public String getStatus() {
			return status;
	 }
	 public void setStatus(String status) {
			this.status = status;
	 }
	 public String getTicketid() {
			return ticketid;
	 }
	 public void setTicketid(String ticketid) {
			this.ticketid = ticketid;
	 }
	 public int getTickettype() {
			return tickettype;
	 }
	 /**
	  * Like the other setters, this stores the value as given with no range check, so negative or
	  * unexpected codes pass through.
	  */
	 public void setTickettype(int tickettype) {
			this.tickettype = tickettype;
	}
}
