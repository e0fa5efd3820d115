/*
 * Fetches all revoke_details rows for one province, game and sale draw number. Each row is mapped
 * onto a CassandraRevokeDetails by copying nine text columns, among them the revoking agent and
 * operator ids and the revoke time. The shared session comes from the CassandraUtils singleton and
 * is not closed here.
 */
package com.solrinex.beauty.cassandra;

import com.datastax.driver.core.ConsistencyLevel;
import com.datastax.driver.core.ResultSet;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.Session;
import com.datastax.driver.core.SimpleStatement;
import com.solrinex.beauty.pojo.CassandraRevokeDetails;
import com.solrinex.beauty.util.CassandraUtils;

import java.util.ArrayList;
import java.util.List;

public class RevokeDetailsCassandra {
	public List<CassandraRevokeDetails> selectAll(String provinceId,String gameId,String saleDrawNumber) {
		List<CassandraRevokeDetails> result = new ArrayList<CassandraRevokeDetails>();
		Session session = CassandraUtils.getInstance().getSession();
		ResultSet resultSet = null;
		String querySql = "select * from revoke_details where provinceid=? and gameid=? and saledrawnumber=?";
		// A null argument passes through String.valueOf as the text "null", which is bound as an
		// ordinary string value.
		SimpleStatement statement = new SimpleStatement(querySql, String.valueOf(provinceId), String.valueOf(gameId),
				String.valueOf(saleDrawNumber));
		// Reading at LOCAL_QUORUM waits for a majority of local data-centre replicas before
		// returning.
		statement.setConsistencyLevel(ConsistencyLevel.LOCAL_QUORUM);
		resultSet = session.execute(statement);
		// With no matching rows the loop is skipped and the caller gets an empty list; further
		// pages are pulled as iteration continues.
		for (Row row : resultSet) {
			CassandraRevokeDetails cassandraRevokeDetails = new CassandraRevokeDetails();
			cassandraRevokeDetails.setProvinceid(row.getString("provinceid"));
			cassandraRevokeDetails.setGameid(row.getString("gameid"));
			cassandraRevokeDetails.setSaledrawnumber(row.getString("saledrawnumber"));
			cassandraRevokeDetails.setSerialnumber(row.getString("serialnumber"));
			cassandraRevokeDetails.setAgentid(row.getString("agentid"));
			// revokeagentid is copied separately from agentid, so both ids in the row reach the
			// result.
			cassandraRevokeDetails.setRevokeagentid(row.getString("revokeagentid"));
			cassandraRevokeDetails.setRevokeoperatorid(row.getString("revokeoperatorid"));
			cassandraRevokeDetails.setRevoketime(row.getString("revoketime"));
			cassandraRevokeDetails.setTicketid(row.getString("ticketid"));
			result.add(cassandraRevokeDetails);
		}
		return result;
	}
}
