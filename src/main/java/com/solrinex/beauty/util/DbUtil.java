/*
 * Loads the JDBC URL, user and password once, on first use of the class, from jdbc.properties
 * found through the context class loader. Connections are then opened from DriverManager with
 * those values. The close helpers accept null and log a SQLException instead of throwing it, so
 * they can be called from finally blocks.
 */
package com.solrinex.beauty.util;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据库连接工具，连接参数读取classpath下的jdbc.properties
 */
public class DbUtil {
	private static Logger logger = LoggerFactory.getLogger(DbUtil.class);

	private static String jdbc_url;
	private static String jdbc_username;
	private static String jdbc_password;

	static {
		try {
			// 读取配置文件
			Properties prop = new Properties();
			// If the resource is absent, getResourceAsStream returns null and Properties.load
			// throws NullPointerException. The IOException catch below does not cover that, so
			// class initialisation fails.
			try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("jdbc.properties")) {
				prop.load(in);
			}
			jdbc_url = prop.getProperty("jdbc_url");
			jdbc_username = prop.getProperty("jdbc_username");
			jdbc_password = prop.getProperty("jdbc_password");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Connection getConnection() throws SQLException {
		// Each call opens a new connection, which the caller must close, for example with
		// close(Connection).
		return DriverManager.getConnection(jdbc_url, jdbc_username, jdbc_password);
	}

	public static void close(Connection conn) {
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
			logger.error(e.getMessage());
		}
	}

	public static void close(Statement stmt) {
		try {
			if (stmt != null) {
				stmt.close();
			}
		} catch (SQLException e) {
			logger.error(e.getMessage());
		}
	}

	public static void close(ResultSet rs, Statement stmt) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException e) {
			logger.error(e.getMessage());
		}
		// The statement is closed even when closing the result set failed.
		close(stmt);
	}
}
