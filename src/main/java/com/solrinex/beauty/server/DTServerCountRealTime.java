/*
 * Totals lottery money for one province, game and draw from sale, revoke and restore records,
 * taken either from lists passed in or from direct Cassandra queries. Both cassandraRead overloads
 * add each sale's bettotal and move status "2" amounts out of the sale sum into uncompletedCount.
 * Each revoked or restored ticket is priced through SaleDetailsCassandra.selectBetTotal. Each call
 * then sets saleCount to sales minus revoked plus restored, and movCount to revoked minus
 * restored. saleCount and movCount are overwritten on every call, while uncompletedCount and
 * rowtotal keep growing across calls on the same instance.
 */
package com.solrinex.beauty.server;

import com.datastax.driver.core.ConsistencyLevel;
import com.datastax.driver.core.ResultSet;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.Session;
import com.datastax.driver.core.SimpleStatement;
import com.solrinex.beauty.cassandra.SaleDetailsCassandra;
import com.solrinex.beauty.pojo.CassandraRestoreDetails;
import com.solrinex.beauty.pojo.CassandraRevokeDetails;
import com.solrinex.beauty.pojo.CassandraSaleDetails;
import com.solrinex.beauty.util.CassandraUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DTServerCountRealTime {
	
	// 销售额（元）
	public long saleCount = 0;
	// 移机、补票售出金额(mov)
	public long movCount = 0;
	// 未结算(uncompleted)
	public long uncompletedCount = 0;
	//同步的记录数
	public long rowtotal=0;
	
	/**
	 * A null sale list returns before any field changes; a null revoke or restore list is skipped,
	 * so that sum stays zero.
	 */
	public void cassandraRead(List<CassandraSaleDetails> cassandraSaleDetailses, List<CassandraRevokeDetails> cassandraRevokeDetailses, List<CassandraRestoreDetails> cassandraRestoreDetailses) {
		if (cassandraSaleDetailses == null) {
			return;
		}
		//销售+补票
		double saleCountLocal = 0;
		//移机
		double revokeCountLocal = 0;
		//补票
		double restoreCountLocal = 0;
		//销售取出
		for(CassandraSaleDetails cassandraSaleDetails:cassandraSaleDetailses){
			double betTotal = cassandraSaleDetails.getBettotal();
			//销售
			saleCountLocal += betTotal;
			// Only a status of exactly "2" counts as unsettled: the amount is added and then taken
			// back out, so it ends up only in uncompletedCount, while a null or empty status
			// counts as sold.
			if(StringUtils.isNotEmpty(cassandraSaleDetails.getStatus()) && (cassandraSaleDetails.getStatus().equals("2"))){
				//未结算的钱
				saleCountLocal -= betTotal;
				// uncompletedCount is a long, so this compound assignment truncates the fractional
				// part of the double sum on each row.
				uncompletedCount += betTotal;
			}
			rowtotal++;
		}
		//移机
		if (cassandraRevokeDetailses != null) {
			for(CassandraRevokeDetails cassandraRevokeDetails:cassandraRevokeDetailses){
				String gameCode = cassandraRevokeDetails.getGameid();
				String provinceId = cassandraRevokeDetails.getProvinceid();
				String periodNumber = cassandraRevokeDetails.getSaledrawnumber();
				String ticketId = cassandraRevokeDetails.getTicketid();
				SaleDetailsCassandra saleDetailsCassandra = new SaleDetailsCassandra();
				// Each revoked ticket costs one extra lookup into the sale records by province,
				// game, draw and ticket id.
				int betTotal = saleDetailsCassandra.selectBetTotal(provinceId, gameCode, periodNumber, ticketId);
				//移机的钱
				revokeCountLocal += betTotal;
			}
		}
		//补票
		if (cassandraRestoreDetailses != null) {
			for(CassandraRestoreDetails cassandraRestoreDetails:cassandraRestoreDetailses){
				String gameCode = cassandraRestoreDetails.getGameid();
				String provinceId = cassandraRestoreDetails.getProvinceid();
				String periodNumber = cassandraRestoreDetails.getSaledrawnumber();
				String ticketId = cassandraRestoreDetails.getTicketid();
				SaleDetailsCassandra saleDetailsCassandra = new SaleDetailsCassandra();
				int betTotal = saleDetailsCassandra.selectBetTotal(provinceId, gameCode, periodNumber, ticketId);
				//补票的钱
				restoreCountLocal += betTotal;
			}
		}
		//统计(销售+补票-移机 +移机-补票)
		saleCount = (long) ((saleCountLocal - revokeCountLocal) + restoreCountLocal);
		movCount = (long) (revokeCountLocal - restoreCountLocal);
	}
	
	/**
	 * Computes the same totals as the list overload, but reads all three record sets over one
	 * shared session, each query at LOCAL_QUORUM in place of the cluster's QUORUM default.
	 */
	public void cassandraRead(String provinceId,String gameCode,String periodNum) {
		//销售+补票
		double saleCountLocal = 0;
		//移机
		double revokeCountLocal = 0;
		//补票
		double restoreCountLocal = 0;
		Session session = CassandraUtils.getInstance().getSession();
		ResultSet resultSet = null;
		String querySql = "select bettotal, status from sale_details where provinceid=? and gameid=? and saledrawnumber=?";
		SimpleStatement statement = new SimpleStatement(querySql, provinceId, gameCode, periodNum);
		statement.setConsistencyLevel(ConsistencyLevel.LOCAL_QUORUM);
		resultSet = session.execute(statement);
		for (Row row : resultSet) {
			// getDouble needs bettotal to be a CQL double column; with any other column type the
			// driver throws.
			double betTotal = row.getDouble("bettotal");
			//销售
			saleCountLocal += betTotal;
			String status = row.getString("status");
			if(StringUtils.isNotEmpty(status) && (status.equals("2"))){
				//未结算的钱
				saleCountLocal -= betTotal;
				uncompletedCount += betTotal;
			}
			rowtotal++;
		}
		
		resultSet = null;
		String querySql2 = "select ticketid from revoke_details where provinceid=? and gameid=? and saledrawnumber=?";
		SimpleStatement statement2 = new SimpleStatement(querySql2, provinceId, gameCode, periodNum);
		statement2.setConsistencyLevel(ConsistencyLevel.LOCAL_QUORUM);
		resultSet = session.execute(statement2);
		// A single lookup helper serves both the revoke and the restore loops below.
		SaleDetailsCassandra saleDetailsCassandra = new SaleDetailsCassandra();
		for (Row row : resultSet) {
			String ticketId = row.getString("ticketid");
			int betTotal = saleDetailsCassandra.selectBetTotal(provinceId, gameCode, periodNum, ticketId);
			//移机的钱
			revokeCountLocal += betTotal;
		}
		resultSet = null;
		String querySql3 = "select ticketid from restore_details where provinceid=? and gameid=? and saledrawnumber=?";
		SimpleStatement statement3 = new SimpleStatement(querySql3, provinceId, gameCode, periodNum);
		statement3.setConsistencyLevel(ConsistencyLevel.LOCAL_QUORUM);
		resultSet = session.execute(statement3);
		for (Row row : resultSet) {
			String ticketId = row.getString("ticketid");
			int betTotal = saleDetailsCassandra.selectBetTotal(provinceId, gameCode, periodNum, ticketId);
			//补票的钱
			restoreCountLocal += betTotal;
		}

		//更新对象
		saleCount = (long) ((saleCountLocal - revokeCountLocal) + restoreCountLocal);
		movCount = (long) (revokeCountLocal - restoreCountLocal);
	}
	
}
