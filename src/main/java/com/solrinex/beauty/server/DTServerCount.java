/*
 * Totals ticket amounts by status from zipped fixed-width records: FileRead streams each line of
 * every zip entry to buffRead, which adds the line's whole-number amount into one of three public
 * counters, and FileRead then counts the row.
 */
package com.solrinex.beauty.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipInputStream;

public class DTServerCount {
	public int saleCount = 0;
	public int movCount = 0;
	public int uncompletedCount = 0;
	public int rowtotal = 0;

	public void FileRead(String readFileName) throws Exception {
		Path sourcePath = Paths.get(readFileName);
		ZipInputStream zis = null;
		BufferedReader br = null;
		try {
			zis = new ZipInputStream(Files.newInputStream(sourcePath));
			// 获取ZipInputStream中的下一个ZipEntry
			while (zis.getNextEntry() != null) {
				br = new BufferedReader(new InputStreamReader(zis));
				// 直接从缓冲区中读取一行数据
				String line = null;
				// 直到文件读完
				while ((line = br.readLine()) != null) {
					if (line.equals("")) {
						break;
					}
					buffRead(line);
					// Incremented only after buffRead returns, so a failing line is not counted,
					// while lines with other statuses are.
					rowtotal++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// 关闭流
			try {
				if (zis != null) {
					zis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void buffRead(String buff) throws Exception {
		try {
			// Column 86 picks the counter: 1 sales, 4 uncompleted, 2, 3 or 5 moved. The amount at
			// columns 134 to 147 loses spaces and any fraction, so 12.50 adds 12.
			String off = buff.substring(86, 87);
			String str = buff.substring(134, 147).replaceAll(" ", "");
			int h = str.indexOf(".");
			if (h != -1) {
				str = str.substring(0, str.indexOf("."));
			}
			if (off.equals("1")) {
				saleCount = saleCount + Integer.parseInt(str);
			}
			if (off.equals("4")) {
				// 计算无效未完成票
				uncompletedCount = uncompletedCount + Integer.parseInt(str);
			}
			if (off.equals("2") || off.equals("3") || off.equals("5")) {
				movCount = movCount + Integer.parseInt(str);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

}
