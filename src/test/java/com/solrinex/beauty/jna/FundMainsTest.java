/*
 * Runs four fund-calculation main methods and checks what they produce. Two of them print a
 * grade-five prize, which is captured by redirecting System.out. The other two write result files
 * into the working directory, and the tests search those files for expected balance lines.
 */
package com.solrinex.beauty.jna;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/**
 * 基金库的 main：73010001/73010003 打印五等奖奖金；73010033/73010034 读项目根目录的 .dat，写 _result.dat
 */
class FundMainsTest {

	/**
	 * Swaps System.out for an in-memory UTF-8 stream while main runs, and restores the old stream
	 * in finally so a throwing main cannot leave output captured.
	 */
	static String out(Runnable main) {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString(StandardCharsets.UTF_8);
	}

	@Test
	void poolMainsPrintGradeFivePrize() {
		assertEquals("50.0", out(() -> Fund73010001Test.main(new String[0])).trim());
		assertEquals("50.0", out(() -> Fund73010003Test.main(new String[0])).trim());
	}

	@Test
	void promotionMainsWriteResultsOfEachPeriod() throws Exception {
		Fund73010033Test.main(new String[0]);
		// The file name is relative, so it resolves against the working directory and the test
		// must run from the directory where main writes it.
		String result = Files.readString(Paths.get("10033_2016124-2016145_result.dat"));
		// 2016124期：期初理论/实际返奖余额 30000000/29000000 减去派奖 2×5000000
		assertTrue(result.contains("result.Balance_Add=20000000.00\nresult.Balance_Add_1=19000000.00\n"), result);
		Fund73010034Test.main(new String[0]);
		result = Files.readString(Paths.get("10034_2016124-2016145_result.dat"));
		// 2016125期：派奖 1000×5，奖池只有 3000，调节基金拨出 2000
		assertTrue(result.contains("result.Pool_Temp_In_Add=2000.00\nresult.Fund_Total=79998000.00\nresult.Fund_Temp_Out=2000.00\n"), result);
	}
}
