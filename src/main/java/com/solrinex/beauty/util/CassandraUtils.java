/*
 * Builds one Cassandra connection from cassandra.properties on the classpath and shares its
 * session through an eager singleton. The session is created when the class loads. If loading the
 * properties throws an IOException, the stack trace is printed and getSession returns null.
 */
package com.solrinex.beauty.util;

import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.ConsistencyLevel;
import com.datastax.driver.core.HostDistance;
import com.datastax.driver.core.PoolingOptions;
import com.datastax.driver.core.QueryOptions;
import com.datastax.driver.core.Session;
import com.datastax.driver.core.SocketOptions;
import com.datastax.driver.core.policies.DCAwareRoundRobinPolicy;
import com.datastax.driver.core.policies.TokenAwarePolicy;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CassandraUtils {

	private Cluster cluster;
	private Session session;

	private void initialize() {
		// Connect to the cluster
		try {
			// 读取配置文件
			Properties prop = new Properties();
			// getResourceAsStream returns null when the file is missing, and Properties.load then
			// throws a NullPointerException that the IOException catch does not handle.
			try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("cassandra.properties")) {
				prop.load(in);
			}
			String cassandra_contactpoints = prop.getProperty("cassandra_contactpoints");
			String cassandra_port = prop.getProperty("cassandra_port");
			String cassandra_keyspace = prop.getProperty("cassandra_keyspace");
			String cassandra_username = prop.getProperty("cassandra_username");
			String cassandra_password = prop.getProperty("cassandra_password");

			PoolingOptions options = new PoolingOptions();
			
			// Each host starts with one connection, and the driver opens another once a
			// connection's in-flight requests pass the threshold.
			options
		      .setCoreConnectionsPerHost(HostDistance.LOCAL,  1)
		      .setCoreConnectionsPerHost(HostDistance.REMOTE, 1)
		      .setMaxRequestsPerConnection(HostDistance.LOCAL,  1000)
		      .setMaxRequestsPerConnection(HostDistance.REMOTE, 2000)
		      .setNewConnectionThreshold(HostDistance.LOCAL, 200)
		      .setNewConnectionThreshold(HostDistance.REMOTE, 100);

		    String localDc = "DC1";
		    DCAwareRoundRobinPolicy policy = new DCAwareRoundRobinPolicy.Builder().withLocalDc(localDc).build();
			
		    // QUORUM is only the default; statements that set their own level, such as the
		    // LOCAL_QUORUM queries in DTServerCountRealTime, override it.
		    QueryOptions queryOptions = (new QueryOptions()).setConsistencyLevel(ConsistencyLevel.QUORUM);

			// cassandra_contactpoints is a comma-separated host list. A missing property or a
			// non-numeric port throws here, outside the IOException catch, so the class fails to
			// initialise.
			cluster = Cluster.builder().addContactPoints(cassandra_contactpoints.split(","))
					.withCredentials(cassandra_username, cassandra_password).withPort(Integer.valueOf(cassandra_port))
					.withSocketOptions(new SocketOptions().setConnectTimeoutMillis(10000).setReadTimeoutMillis(300000)).withPoolingOptions(options)
					.withLoadBalancingPolicy(new TokenAwarePolicy(policy)).withQueryOptions(queryOptions).build();
			
			// The session is bound to the configured keyspace, so queries name their tables
			// without a keyspace prefix.
			session = cluster.connect(cassandra_keyspace);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private CassandraUtils() {
		initialize();
	}

	// 单例实例
	private static final CassandraUtils singleton = new CassandraUtils();

	public static CassandraUtils getInstance() {
		return singleton;
	}

	public Session getSession() {
		return session;
	}

}
