/*
 * Helpers the sales tests share: line and zip build a fixed-width sale file packed as a single
 * SALE.DAT entry in a temp zip, and corruptZip damages that entry's data. sql, row and waitDone
 * run statements on a DbUtil connection opened and closed within each call, with waitDone polling
 * row until a background status appears.
 */
package com.zenbetia.front.calc;

import static org.junit.jupiter.api.Assertions.fail;

import com.solrinex.beauty.util.DbUtil;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 测试用：生成定长销售文件、执行SQL、等待后台线程写完处理状态
 */
class TestSupport {

	/** 定长销售行：86 票状态，128 注数，130 玩法，134-147 金额，148 起投注号码 */
	static String line(char state, int count, char play, String money, String bets) {
		// Starts from 400 spaces so every column outside the written fields stays blank; count
		// keeps only its last digit, e.g. 12 is written as '2', and "10.00" fills columns 134-138.
		StringBuilder sb = new StringBuilder(" ".repeat(400));
		sb.setCharAt(86, state);
		sb.setCharAt(128, Character.forDigit(count % 10, 10));
		sb.setCharAt(130, play);
		sb.replace(134, 134 + money.length(), money);
		sb.replace(148, 148 + bets.length(), bets);
		return sb.toString();
	}

	static String zip(String... lines) throws Exception {
		Path file = Files.createTempFile("sale", ".zip");
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(file.toFile()))) {
			zos.putNextEntry(new ZipEntry("SALE.DAT"));
			// Lines are joined with \n plus a trailing newline and encoded as UTF-8.
			zos.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
			zos.closeEntry();
		}
		return file.toString();
	}

	/** zip目录完好（能按zip打开），但压缩数据损坏，读到时才出错 */
	static String corruptZip(String... lines) throws Exception {
		Path file = Path.of(zip(lines));
		long size;
		try (ZipFile zipFile = new ZipFile(file.toFile())) {
			// Only the compressed span is altered later, so the headers and central directory stay
			// intact.
			size = zipFile.getEntry("SALE.DAT").getCompressedSize();
		}
		byte[] bytes = Files.readAllBytes(file);
		// 本地文件头30字节、文件名8字节之后是压缩数据
		for (int i = 38; i < 38 + size; i += 2) {
			// XOR with 0x5a on every second byte, at offsets 38, 40, 42 and so on, damages the
			// deflate stream without changing the file size.
			bytes[i] ^= 0x5a;
		}
		Files.write(file, bytes);
		return file.toString();
	}

	static void sql(String sql, Object... params) throws Exception {
		try (Connection conn = DbUtil.getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				// Parameters bind in order to 1-based JDBC positions.
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
		}
	}

	/** 查询一行，各列转成字符串 */
	static String[] row(String sql, Object... params) throws Exception {
		try (Connection conn = DbUtil.getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				// Returns null when no row matches; only the first row is read.
				if (!rs.next()) {
					return null;
				}
				String[] result = new String[rs.getMetaData().getColumnCount()];
				for (int i = 0; i < result.length; i++) {
					result[i] = rs.getString(i + 1);
				}
				return result;
			}
		}
	}

	/** 等待后台线程把处理状态置为2(或6)，返回该状态 */
	static String waitDone(String sql, Object... params) throws Exception {
		// 300 polls 100 ms apart allow about 30 seconds; a row not yet inserted, or any other
		// status, keeps polling.
		for (int i = 0; i < 300; i++) {
			String[] r = row(sql, params);
			if (r != null && ("2".equals(r[0]) || "6".equals(r[0]))) {
				return r[0];
			}
			Thread.sleep(100);
		}
		fail("后台线程未完成：" + sql);
		// fail throws, so this return is never reached but satisfies the compiler.
		return null;
	}
}
