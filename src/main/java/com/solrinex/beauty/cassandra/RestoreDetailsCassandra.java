/*
 * Reads every restore_details row for one province, game and sale draw number from Cassandra. It
 * copies nine text columns of each row into a CassandraRestoreDetails and returns the objects in
 * the order the driver yields them. The session is borrowed from the CassandraUtils singleton and
 * left open for other callers.
 */
package com.solrinex.beauty.cassandra;

import com.datastax.driver.core.ConsistencyLevel;
import com.datastax.driver.core.ResultSet;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.Session;
import com.datastax.driver.core.SimpleStatement;
import com.solrinex.beauty.pojo.CassandraRestoreDetails;
import com.solrinex.beauty.util.CassandraUtils;

import java.util.ArrayList;
import java.util.List;

public class RestoreDetailsCassandra {
	public List<CassandraRestoreDetails> selectAll(String provinceId,String gameId,String saleDrawNumber) {
		List<CassandraRestoreDetails> result = new ArrayList<CassandraRestoreDetails>();
		Session session = CassandraUtils.getInstance().getSession();
		ResultSet resultSet = null;
		String querySql = "select * from restore_details where provinceid=? and gameid=? and saledrawnumber=?";
		// String.valueOf turns a null argument into the text "null", so a null id is bound as that
		// string, not as a CQL null.
		SimpleStatement statement = new SimpleStatement(querySql, String.valueOf(provinceId), String.valueOf(gameId),
				String.valueOf(saleDrawNumber));
		// LOCAL_QUORUM makes the read wait for a majority of replicas in the local data centre.
		statement.setConsistencyLevel(ConsistencyLevel.LOCAL_QUORUM);
		resultSet = session.execute(statement);
		// Iterating the ResultSet lets the driver fetch further pages as needed; with no matching
		// rows the loop is skipped and an empty list, not null, is returned.
		for (Row row : resultSet) {
			CassandraRestoreDetails cassandraRestoreDetails = new CassandraRestoreDetails();
			// getString returns null for a column with no value, so such columns become null
			// fields.
			cassandraRestoreDetails.setProvinceid(row.getString("provinceid"));
			cassandraRestoreDetails.setGameid(row.getString("gameid"));
			cassandraRestoreDetails.setSaledrawnumber(row.getString("saledrawnumber"));
			cassandraRestoreDetails.setSerialnumber(row.getString("serialnumber"));
			cassandraRestoreDetails.setAgentid(row.getString("agentid"));
			cassandraRestoreDetails.setRestoreoperatorid(row.getString("restoreoperatorid"));
			cassandraRestoreDetails.setRestorereason(row.getString("restorereason"));
			cassandraRestoreDetails.setRestoretime(row.getString("restoretime"));
			cassandraRestoreDetails.setTicketid(row.getString("ticketid"));
			result.add(cassandraRestoreDetails);
		}
		return result;
	}
}
