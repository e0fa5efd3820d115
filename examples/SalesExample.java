/*
 * Sends one sales statistics request built from four arguments (province, game code, period, zip
 * path), prints the returned code and message, and stops unless the code is "0". On success it
 * polls the audit table for that province and period until the status becomes "2" or "6", then
 * prints the stored totals.
 */
import com.solrinex.beauty.util.DbUtil;
import com.zenbetia.front.calc.CalculateManager;
import com.zenbetia.front.calc.bean.SalesStatReqBean;
import com.zenbetia.front.calc.bean.SalesStatRespBean;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * 调用示例：对命令行给出的销售zip做销量统计，等后台线程完成后打印库里的合计
 * 参数：省码 游戏编码(10001/10003) 期号 zip文件路径
 */
public class SalesExample {
	public static void main(String[] args) throws Exception {
		SalesStatReqBean reqBean = new SalesStatReqBean();
		reqBean.setProvinceId(args[0]);
		reqBean.setGameCode(args[1]);
		reqBean.setPeriodNum(args[2]);
		reqBean.setFilePath(args[3]);
		SalesStatRespBean resp = CalculateManager.salesStatistics(reqBean);
		System.out.println("返回：" + resp.getErrorCode() + " " + resp.getErrorMsg());
		if (!"0".equals(resp.getErrorCode())) {
			return;
		}
		// Only "10001" selects the SLTO table; every other game code, not just "10003", selects
		// the LOTO table.
		String table = "10001".equals(args[1]) ? "T_LTTO_SALES_AUDIT_SLTO" : "T_LTTO_SALES_AUDIT_LOTO";
		try (Connection conn = DbUtil.getConnection(); PreparedStatement ps = conn.prepareStatement("select PROCESS_STATUS,"
				+ " CAL_EFFECTIVE_MONEY, CAL_MOV_MONEY, NOCOMPLETE, ROW_TOTAL from " + table + " where PROVINCE_ID=? and PERIOD_NUM=?")) {
			ps.setString(1, args[0]);
			ps.setString(2, args[2]);
			// 600 polls with a 100 ms pause after each give about 60 seconds of sleep, plus query
			// time, before the timeout message.
			for (int i = 0; i < 600; i++) {
				try (ResultSet rs = ps.executeQuery()) {
					rs.next();
					String status = rs.getString(1);
					// Any other status, including null, keeps the loop polling.
					if ("2".equals(status) || "6".equals(status)) {
						System.out.println("处理状态 " + status + "，有效 " + rs.getDouble(2) + "，注销 " + rs.getDouble(3)
								+ "，未完成 " + rs.getDouble(4) + "，行数 " + rs.getDouble(5));
						return;
					}
				}
				Thread.sleep(100);
			}
			System.out.println("等待超时");
		}
	}
}
