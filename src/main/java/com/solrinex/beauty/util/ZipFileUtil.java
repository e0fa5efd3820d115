/*
 * Checks whether a path opens as a zip archive and counts text lines across its file entries; each
 * method opens and closes its own ZipFile, so they can be called in any order.
 */
package com.solrinex.beauty.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 销售数据zip文件工具
 */
public class ZipFileUtil {

	/**
	 * 文件存在且能按zip打开
	 */
	public static boolean isValidZipFile(String filePath) {
		// The archive is opened only as a probe and closed at once; any IOException, including
		// ZipException for a non-zip file, becomes false.
		try (ZipFile zipFile = new ZipFile(filePath)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 统计zip中各文件的行数，读不了zip时抛出异常
	 */
	public static long count(String filePath) throws Exception {
		long count = 0;
		try (ZipFile zipFile = new ZipFile(filePath)) {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry zipEntry = entries.nextElement();
				// Directory entries have no content and are skipped.
				if (zipEntry.isDirectory()) {
					continue;
				}
				// Reads with the platform default charset; a last line without a trailing newline
				// still counts, so entries of 3 and 2 lines give 5.
				try (BufferedReader br = new BufferedReader(new InputStreamReader(zipFile.getInputStream(zipEntry)))) {
					while (br.readLine() != null) {
						count++;
					}
				}
			}
		}
		return count;
	}
}
