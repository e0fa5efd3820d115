/*
 * Reads the CQL file named by the first argument, drops every line that starts with "--", and
 * joins the rest with newlines. It then connects to the contact points and port from the
 * properties file named by the second argument, and runs each non-blank semicolon-separated
 * statement in order.
 */
import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.Session;

import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.stream.Collectors;

/**
 * 通过驱动执行 CQL 文件（分号分隔的语句，跳过 -- 注释行），连接 cassandra.properties 里的地址
 * 参数：cql文件 cassandra.properties
 */
public class LoadCql {
	public static void main(String[] args) throws Exception {
		String cql = Files.readAllLines(Paths.get(args[0])).stream().filter(line -> !line.startsWith("--"))
				.collect(Collectors.joining("\n"));
		Properties prop = new Properties();
		try (FileReader reader = new FileReader(args[1])) {
			prop.load(reader);
		}
		try (Cluster cluster = Cluster.builder().addContactPoints(prop.getProperty("cassandra_contactpoints").split(","))
				.withPort(Integer.parseInt(prop.getProperty("cassandra_port"))).withoutJMXReporting().build();
				Session session = cluster.connect()) {
			// Splits on every ';', including any inside quoted text. Blank pieces, such as the one
			// after a trailing ';', are skipped.
			for (String statement : cql.split(";")) {
				if (!statement.isBlank()) {
					session.execute(statement);
				}
			}
		}
	}
}
