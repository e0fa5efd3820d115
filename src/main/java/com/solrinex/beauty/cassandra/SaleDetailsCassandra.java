/*
 * Reads sale_details rows from Cassandra in three shapes. selectAll returns the full list for one
 * province, game and sale draw number, select returns a single row further narrowed by ticket id,
 * and the selectBetTotal overloads return only the bettotal amount, found by those four keys or by
 * ticket id alone. Each method takes the shared session from the CassandraUtils singleton, binds
 * positional values into a SimpleStatement, reads at LOCAL_QUORUM and maps columns by name.
 * selectAll and select copy the same columns into CassandraSaleDetails, so a column change must be
 * made in both mappings.
 */
package com.solrinex.beauty.cassandra;

import com.datastax.driver.core.ConsistencyLevel;
import com.datastax.driver.core.ResultSet;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.Session;
import com.datastax.driver.core.SimpleStatement;
import com.solrinex.beauty.pojo.CassandraSaleDetails;
import com.solrinex.beauty.util.CassandraUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SaleDetailsCassandra {
	/**
	 * Returns an empty list, never null, when no row matches.
	 */
	public List<CassandraSaleDetails> selectAll(String provinceId, String gameId, String saleDrawNumber) {
		List<CassandraSaleDetails> result = new ArrayList<CassandraSaleDetails>();
		Session session = CassandraUtils.getInstance().getSession();
		ResultSet resultSet = null;
		String querySql = "select * from sale_details where provinceid=? and gameid=? and saledrawnumber=?";
		// String.valueOf turns a null argument into the text "null", so that string is what gets
		// bound.
		SimpleStatement statement = new SimpleStatement(querySql, String.valueOf(provinceId), String.valueOf(gameId),
				String.valueOf(saleDrawNumber));
		// LOCAL_QUORUM requires a majority of replicas in the local data centre to answer the
		// read.
		statement.setConsistencyLevel(ConsistencyLevel.LOCAL_QUORUM);
		resultSet = session.execute(statement);
		for (Row row : resultSet) {
			CassandraSaleDetails cassandraSaleDetails = new CassandraSaleDetails();
			cassandraSaleDetails.setProvinceid(row.getString("provinceid"));
			cassandraSaleDetails.setGameid(row.getString("gameid"));
			cassandraSaleDetails.setSaledrawnumber(row.getString("saledrawnumber"));
			cassandraSaleDetails.setSerialnumber(row.getString("serialnumber"));
			cassandraSaleDetails.setAgentid(row.getString("agentid"));
			// getInt and getDouble return 0 for a null column, so a missing agenttype, amount or
			// count looks the same as a stored zero.
			cassandraSaleDetails.setAgenttype(row.getInt("agenttype"));
			cassandraSaleDetails.setBegindrawnumber(row.getString("begindrawnumber"));
			// Here bettotal keeps its double value, while both selectBetTotal methods truncate it
			// to int.
			cassandraSaleDetails.setBettotal(row.getDouble("bettotal"));
			cassandraSaleDetails.setDrawdrawamount(row.getInt("drawdrawamount"));
			cassandraSaleDetails.setDrawnumber(row.getString("drawnumber"));
			cassandraSaleDetails.setMembercardnumber(row.getString("membercardnumber"));
			cassandraSaleDetails.setMultidrawreprintagentid(row.getString("multidrawreprintagentid"));
			cassandraSaleDetails.setMultidrawreprintgameid(row.getString("multidrawreprintgameid"));
			cassandraSaleDetails.setMultidrawreprintprovinceid(row.getString("multidrawreprintprovinceid"));
			cassandraSaleDetails.setMultidrawreprintsaledrawnumber(row.getString("multidrawreprintsaledrawnumber"));
			cassandraSaleDetails.setMultidrawreprintserialnumber(row.getString("multidrawreprintserialnumber"));
			cassandraSaleDetails.setMultidrawreprintticketid(row.getString("multidrawreprintticketid"));
			cassandraSaleDetails.setOperatorid(row.getString("operatorid"));
			cassandraSaleDetails.setRiskcontrolbetnumber(row.getString("riskcontrolbetnumber"));
			cassandraSaleDetails.setRiskcontrolgroup(row.getInt("riskcontrolgroup"));
			cassandraSaleDetails.setSaletime(row.getString("saletime"));
			cassandraSaleDetails.setSelectetype(row.getInt("selectetype"));
			cassandraSaleDetails.setSelectiondetail(row.getString("selectiondetail"));
			cassandraSaleDetails.setSelectiongroupamount(row.getInt("selectiongroupamount"));
			cassandraSaleDetails.setStatus(row.getString("status"));
			cassandraSaleDetails.setTicketid(row.getString("ticketid"));
			cassandraSaleDetails.setTickettype(row.getInt("tickettype"));
			result.add(cassandraSaleDetails);
		}
		return result;
	}
    
	/**
	 * Returns 0 when no row matches, which a caller cannot tell apart from a stored amount of
	 * zero.
	 */
	public int selectBetTotal(String provinceId,String gameId,String saleDrawNumber,String ticketId) {
		int result = 0;
		Session session = CassandraUtils.getInstance().getSession();
		ResultSet resultSet = null;
		String querySql = "select bettotal from sale_details where provinceid=? and gameid=?"
				+ " and saledrawnumber=? and ticketid=? ALLOW FILTERING";
		SimpleStatement statement = new SimpleStatement(querySql, String.valueOf(provinceId), String.valueOf(gameId),
				String.valueOf(saleDrawNumber), String.valueOf(ticketId));
		statement.setConsistencyLevel(ConsistencyLevel.LOCAL_QUORUM);
		resultSet = session.execute(statement);
		// Each row overwrites result, so if several rows match, the last one the driver returns
		// decides the value.
		for (Row row : resultSet) {
			// The cast truncates toward zero: a stored 12.9 yields 12 and -3.7 yields -3.
			result = (int)row.getDouble("bettotal");
		}
		return result;
	}
	
	/**
	 * Returns null, not an empty object, when nothing matches, so a caller must check before use.
	 */
	public CassandraSaleDetails select(String provinceId,String gameId,String saleDrawNumber,String ticketId) {
		CassandraSaleDetails result = null;
		Session session = CassandraUtils.getInstance().getSession();
		ResultSet resultSet = null;
		String querySql = "select * from sale_details where provinceid=? and gameid=?"
				+ " and saledrawnumber=? and ticketid=? ALLOW FILTERING";
		SimpleStatement statement = new SimpleStatement(querySql, String.valueOf(provinceId), String.valueOf(gameId),
				String.valueOf(saleDrawNumber), String.valueOf(ticketId));
		statement.setConsistencyLevel(ConsistencyLevel.LOCAL_QUORUM);
		resultSet = session.execute(statement);
		Iterator<Row> iterator = resultSet.iterator();
		
		// Only the first row is mapped; any further rows with the same keys are ignored.
		if (iterator.hasNext()) {
			Row row = iterator.next();
			// This mapping repeats selectAll field by field, and the two must be kept in step.
			CassandraSaleDetails cassandraSaleDetails = new CassandraSaleDetails();
			cassandraSaleDetails.setProvinceid(row.getString("provinceid"));
			cassandraSaleDetails.setGameid(row.getString("gameid"));
			cassandraSaleDetails.setSaledrawnumber(row.getString("saledrawnumber"));
			cassandraSaleDetails.setSerialnumber(row.getString("serialnumber"));
			cassandraSaleDetails.setAgentid(row.getString("agentid"));
			cassandraSaleDetails.setAgenttype(row.getInt("agenttype"));
			cassandraSaleDetails.setBegindrawnumber(row.getString("begindrawnumber"));
			cassandraSaleDetails.setBettotal(row.getDouble("bettotal"));
			cassandraSaleDetails.setDrawdrawamount(row.getInt("drawdrawamount"));
			cassandraSaleDetails.setDrawnumber(row.getString("drawnumber"));
			cassandraSaleDetails.setMembercardnumber(row.getString("membercardnumber"));
			cassandraSaleDetails.setMultidrawreprintagentid(row.getString("multidrawreprintagentid"));
			cassandraSaleDetails.setMultidrawreprintgameid(row.getString("multidrawreprintgameid"));
			cassandraSaleDetails.setMultidrawreprintprovinceid(row.getString("multidrawreprintprovinceid"));
			cassandraSaleDetails.setMultidrawreprintsaledrawnumber(row.getString("multidrawreprintsaledrawnumber"));
			cassandraSaleDetails.setMultidrawreprintserialnumber(row.getString("multidrawreprintserialnumber"));
			cassandraSaleDetails.setMultidrawreprintticketid(row.getString("multidrawreprintticketid"));
			cassandraSaleDetails.setOperatorid(row.getString("operatorid"));
			cassandraSaleDetails.setRiskcontrolbetnumber(row.getString("riskcontrolbetnumber"));
			cassandraSaleDetails.setRiskcontrolgroup(row.getInt("riskcontrolgroup"));
			cassandraSaleDetails.setSaletime(row.getString("saletime"));
			cassandraSaleDetails.setSelectetype(row.getInt("selectetype"));
			cassandraSaleDetails.setSelectiondetail(row.getString("selectiondetail"));
			cassandraSaleDetails.setSelectiongroupamount(row.getInt("selectiongroupamount"));
			cassandraSaleDetails.setStatus(row.getString("status"));
			cassandraSaleDetails.setTicketid(row.getString("ticketid"));
			cassandraSaleDetails.setTickettype(row.getInt("tickettype"));
			result = cassandraSaleDetails;
		} 
		
		return result;
	}
	
	/**
	 * The lookup uses ticket id alone, so a row with that ticket id under any province, game or
	 * draw can supply the amount.
	 */
	public int selectBetTotal(String ticketId) {
		int result = 0;
		Session session = CassandraUtils.getInstance().getSession();
		ResultSet resultSet = null;
		String querySql = "select bettotal from sale_details where ticketid=?";
		SimpleStatement statement = new SimpleStatement(querySql, String.valueOf(ticketId));
		statement.setConsistencyLevel(ConsistencyLevel.LOCAL_QUORUM);
		resultSet = session.execute(statement);
		// As in the four-key overload, the last row's bettotal wins, truncated to int, and 0 comes
		// back when no row matches.
		for (Row row : resultSet) {
			result = (int)row.getDouble("bettotal");
		}
		return result;
	}
}
