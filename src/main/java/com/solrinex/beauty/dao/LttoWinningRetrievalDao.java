/*
 * Keeps per-draw prize retrieval records in T_LTTO_WINNING_RETRIEVAL. Each province, game code and
 * period number has three rows, told apart by TICKET_TYPE 1, 2 and 3. insertByRetrieveReqBean
 * creates the three rows in the PROCESSING status. The two progress methods write SEARCHPROGRESS
 * onto all three rows. updateSearchResult fills the ten prize counts of each row from three
 * comma-and-colon strings, and getByRetrieveReqBean and getGradeNum read the type 1 data back.
 * Every method works on a Connection the caller supplies and closes only its own statements and
 * result sets through DbUtil, so commit, rollback and closing the connection stay with the caller.
 */
package com.solrinex.beauty.dao;

import com.zenbetia.front.calc.bean.RetrieveReqBean;
import com.solrinex.beauty.pojo.LttoWinningRetrieval;
import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.DbUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LttoWinningRetrievalDao {
    /**
     * Shared by all instances; the debug lines below join the SQL text with the bound values, and
     * they are written only when debug logging is on for this class.
     */
    private static Logger logger = LoggerFactory.getLogger(LttoWinningRetrievalDao.class);

    /**
     * Reads the TICKET_TYPE=1 row for the bean's province, game code and period. Returns null when
     * no row matches. If several rows match, only the first one the driver returns is mapped.
     */
    public LttoWinningRetrieval getByRetrieveReqBean(Connection conn, RetrieveReqBean retrieveReqBean)
            throws SQLException {
        LttoWinningRetrieval result = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
        pstmt = conn.prepareStatement(
                "select * from T_LTTO_WINNING_RETRIEVAL where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? and TICKET_TYPE=1 ");
        pstmt.setString(1, retrieveReqBean.getProvinceId());
        pstmt.setString(2, retrieveReqBean.getGameCode());
        pstmt.setString(3, retrieveReqBean.getPeriodNum());
        rs = pstmt.executeQuery();
        // The count and money columns are read with getDouble, so a SQL NULL in any of them
        // becomes 0.0 on the result rather than null.
        if (rs.next()) {
            result = new LttoWinningRetrieval();
            result.setGameCode(rs.getString("GAME_CODE"));
            result.setProvinceId(rs.getString("PROVINCE_ID"));
            result.setPeriodNum(rs.getString("PERIOD_NUM"));
            result.setWinDetail(rs.getString("WIN_DETAIL"));
            result.setAllPrizeMoney(rs.getDouble("ALL_PRIZE_MONEY"));
            result.setWinLevel(rs.getDouble("WIN_LEVEL"));
            result.setPrize1Count(rs.getDouble("PRIZE1_COUNT"));
            result.setPrize1Money(rs.getDouble("PRIZE1_MONEY"));
            result.setPrize2Count(rs.getDouble("PRIZE2_COUNT"));
            result.setPrize2Money(rs.getDouble("PRIZE2_MONEY"));
            result.setPrize3Count(rs.getDouble("PRIZE3_COUNT"));
            result.setPrize3Money(rs.getDouble("PRIZE3_MONEY"));
            result.setPrize4Count(rs.getDouble("PRIZE4_COUNT"));
            result.setPrize4Money(rs.getDouble("PRIZE4_MONEY"));
            result.setPrize5Count(rs.getDouble("PRIZE5_COUNT"));
            result.setPrize5Money(rs.getDouble("PRIZE5_MONEY"));
            result.setPrize6Count(rs.getDouble("PRIZE6_COUNT"));
            result.setPrize6Money(rs.getDouble("PRIZE6_MONEY"));
            result.setPrize7Count(rs.getDouble("PRIZE7_COUNT"));
            result.setPrize7Money(rs.getDouble("PRIZE7_MONEY"));
            result.setPrize8Count(rs.getDouble("PRIZE8_COUNT"));
            result.setPrize8Money(rs.getDouble("PRIZE8_MONEY"));
            result.setPrize9Count(rs.getDouble("PRIZE9_COUNT"));
            result.setPrize9Money(rs.getDouble("PRIZE9_MONEY"));
            result.setPrize10Count(rs.getDouble("PRIZE10_COUNT"));
            result.setPrize10Money(rs.getDouble("PRIZE10_MONEY"));
            result.setProcessStatus(rs.getString("PROCESS_STATUS"));
            logger.debug("select * from T_LTTO_WINNING_RETRIEVAL where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? "
                    + retrieveReqBean.getProvinceId() + "," + retrieveReqBean.getGameCode() + ","
                    + retrieveReqBean.getPeriodNum());
        }
        } finally {
        // Closes the result set and statement even when a getter throws; the connection is left
        // open for the caller.
        DbUtil.close(rs, pstmt);
        }
        return result;
    }

    /**
     * Inserts the three rows for one draw in a single multi-row statement, with ticket types 1, 2
     * and 3, each starting in Constants.PROCESSING. The returned value is the driver's
     * affected-row total, which is 3 when all rows go in. Any SQLException is passed to the
     * caller.
     */
    public int insertByRetrieveReqBean(Connection conn, RetrieveReqBean retrieveReqBean) throws SQLException {
        int result = 0;
        PreparedStatement pstmt = null;
        try {
        pstmt = conn.prepareStatement(
                "insert into T_LTTO_WINNING_RETRIEVAL(`PROVINCE_ID`,`GAME_CODE`,`PERIOD_NUM`,`PROCESS_STATUS`,`TICKET_TYPE`) values(?,?,?,?,?),(?,?,?,?,?),(?,?,?,?,?)");
        // Parameters come in groups of five, one group per VALUES tuple: indexes 1-5 are the first
        // row, 6-10 the second and 11-15 the third. Adding a column means adding one placeholder
        // per tuple and shifting every later index.
        pstmt.setString(1, retrieveReqBean.getProvinceId());
        pstmt.setString(2, retrieveReqBean.getGameCode());
        pstmt.setString(3, retrieveReqBean.getPeriodNum());
        pstmt.setString(4, Constants.PROCESSING);
        pstmt.setInt(5, 1);

        pstmt.setString(6, retrieveReqBean.getProvinceId());
        pstmt.setString(7, retrieveReqBean.getGameCode());
        pstmt.setString(8, retrieveReqBean.getPeriodNum());
        pstmt.setString(9, Constants.PROCESSING);
        pstmt.setInt(10, 2);

        pstmt.setString(11, retrieveReqBean.getProvinceId());
        pstmt.setString(12, retrieveReqBean.getGameCode());
        pstmt.setString(13, retrieveReqBean.getPeriodNum());
        pstmt.setString(14, Constants.PROCESSING);
        pstmt.setInt(15, 3);
        result = pstmt.executeUpdate();
        if (result > 0) {
            // The logged values include the bean's win number and file path, which are not part of
            // the insert.
            logger.debug(
                    "insert into T_LTTO_WINNING_RETRIEVAL(`PROVINCE_ID`,`GAME_CODE`,`PERIOD_NUM`,`PROCESS_STATUS`,`TICKET_TYPE`) values(?,?,?,?,?),(?,?,?,?,?),(?,?,?,?,?)"
                            + retrieveReqBean.getProvinceId() + "," + retrieveReqBean.getGameCode() + ","
                            + retrieveReqBean.getPeriodNum() + "," + retrieveReqBean.getWinNum() + ","
                            + retrieveReqBean.getFilePath());
        }
        } finally {
        DbUtil.close(pstmt);
        }
        return result;
    }

    /**
     * 保存查询进度
     * 
     * @param conn
     * @param retrieveReqBean
     * @return
     */
    public int updateSearchProgressByRetrieveReqBean(Connection conn, RetrieveReqBean retrieveReqBean,
            String searchProgress) {
        // Sets SEARCHPROGRESS on every row of the draw whatever its TICKET_TYPE, so all three rows
        // share one progress value. This method catches SQLException itself, logs it and returns
        // 0, so a caller cannot tell a failure from a draw with no rows.
        int result = 0;
        PreparedStatement pstmt = null;
        try {
            pstmt = conn.prepareStatement(
                    "update T_LTTO_WINNING_RETRIEVAL set SEARCHPROGRESS=? where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? ");
            pstmt.setString(1, searchProgress);
            pstmt.setString(2, retrieveReqBean.getProvinceId());
            pstmt.setString(3, retrieveReqBean.getGameCode());
            pstmt.setString(4, retrieveReqBean.getPeriodNum());
            result = pstmt.executeUpdate();
            if (result > 0) {
                logger.debug(
                        "update T_LTTO_WINNING_RETRIEVAL set SEARCHPROGRESS=? where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? "
                                + searchProgress + "," + retrieveReqBean.getProvinceId() + ","
                                + retrieveReqBean.getGameCode() + "," + retrieveReqBean.getPeriodNum());
            }
        } catch (SQLException e) {
            e.printStackTrace();
            logger.error(e.getMessage());
        } finally {
            DbUtil.close(pstmt);
        }
        return result;
    }

    /**
     * Writes the ten prize counts of the type 1, 2 and 3 rows from validResult, cancelResult and
     * uncompleteResult, running three separate updates in that order. Each string is split on
     * commas. For each of the first ten pieces, the text after its first colon is parsed as a
     * double. Keys before the colon are ignored, and pieces past the tenth are unused.
     */
    public int updateSearchResult(Connection conn, String provinceId, String gameId, String drawNumber,
            String validResult, String cancelResult, String uncompleteResult)
            throws NumberFormatException, SQLException {

        int result = 0;

        // Example: "p1:2,p2:0,p3:5,...,p10:1" gives PRIZE1_COUNT=2, PRIZE2_COUNT=0, PRIZE3_COUNT=5
        // and PRIZE10_COUNT=1. Fewer than ten pieces, or a piece without a colon, throws
        // ArrayIndexOutOfBoundsException. A non-numeric value throws NumberFormatException. A null
        // validResult throws NullPointerException before any statement is prepared.
        String[] tmpArray = validResult.split(",");// 拆分有效单
        PreparedStatement pstmt = null;
        try {
        pstmt = conn.prepareStatement(
                "update T_LTTO_WINNING_RETRIEVAL set PRIZE1_COUNT=?,PRIZE2_COUNT=?,PRIZE3_COUNT=?,"
                        + "PRIZE4_COUNT=?,PRIZE5_COUNT=?,PRIZE6_COUNT=?,PRIZE7_COUNT=?,PRIZE8_COUNT=?,"
                        + "PRIZE9_COUNT=?,PRIZE10_COUNT=?" + " where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? and TICKET_TYPE=1");
        // Parameter i takes piece i-1, so the position of a piece in the string, not its key,
        // decides which prize column receives its value.
        pstmt.setDouble(1, Double.parseDouble(tmpArray[0].split(":")[1]));
        pstmt.setDouble(2, Double.parseDouble(tmpArray[1].split(":")[1]));
        pstmt.setDouble(3, Double.parseDouble(tmpArray[2].split(":")[1]));

        pstmt.setDouble(4, Double.parseDouble(tmpArray[3].split(":")[1]));
        pstmt.setDouble(5, Double.parseDouble(tmpArray[4].split(":")[1]));
        pstmt.setDouble(6, Double.parseDouble(tmpArray[5].split(":")[1]));

        pstmt.setDouble(7, Double.parseDouble(tmpArray[6].split(":")[1]));
        pstmt.setDouble(8, Double.parseDouble(tmpArray[7].split(":")[1]));
        pstmt.setDouble(9, Double.parseDouble(tmpArray[8].split(":")[1]));
        pstmt.setDouble(10, Double.parseDouble(tmpArray[9].split(":")[1]));

        pstmt.setString(11, provinceId);
        pstmt.setString(12, gameId);
        pstmt.setString(13, drawNumber);
        // This count for the TICKET_TYPE=1 rows becomes the method's return value.
        result = pstmt.executeUpdate();
        if (result > 0) {
            logger.debug("update T_LTTO_WINNING_RETRIEVAL set PRIZE1_COUNT=?,PRIZE2_COUNT=?,PRIZE3_COUNT=?,"
                    + "PRIZE4_COUNT=?,PRIZE5_COUNT=?,PRIZE6_COUNT=?,PRIZE7_COUNT=?,PRIZE8_COUNT=?,"
                    + "PRIZE9_COUNT=?,PRIZE10_COUNT=?" + " where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? and TICKET_TYPE=1 "
                    + validResult + "," + cancelResult + "," + uncompleteResult + "," + provinceId + "," + gameId + ","
                    + drawNumber);
        }
        } finally {
        DbUtil.close(pstmt);
        }
        // 保存所有取消单
        int resultCancel = 0;

        // Runs only after the type 1 update has finished. If parsing or executing here throws, the
        // type 1 counts have already been written. They stay unless the caller's connection is in
        // a transaction that it rolls back.
        String[] tmpArrayCancel = cancelResult.split(",");// 拆分取消单
        PreparedStatement pstmtCancel = null;
        try {
        pstmtCancel = conn.prepareStatement(
                "update T_LTTO_WINNING_RETRIEVAL set PRIZE1_COUNT=?,PRIZE2_COUNT=?,PRIZE3_COUNT=?,"
                        + "PRIZE4_COUNT=?,PRIZE5_COUNT=?,PRIZE6_COUNT=?,PRIZE7_COUNT=?,PRIZE8_COUNT=?,"
                        + "PRIZE9_COUNT=?,PRIZE10_COUNT=?" + " where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? and TICKET_TYPE=2 ");
        pstmtCancel.setDouble(1, Double.parseDouble(tmpArrayCancel[0].split(":")[1]));
        pstmtCancel.setDouble(2, Double.parseDouble(tmpArrayCancel[1].split(":")[1]));
        pstmtCancel.setDouble(3, Double.parseDouble(tmpArrayCancel[2].split(":")[1]));

        pstmtCancel.setDouble(4, Double.parseDouble(tmpArrayCancel[3].split(":")[1]));
        pstmtCancel.setDouble(5, Double.parseDouble(tmpArrayCancel[4].split(":")[1]));
        pstmtCancel.setDouble(6, Double.parseDouble(tmpArrayCancel[5].split(":")[1]));

        pstmtCancel.setDouble(7, Double.parseDouble(tmpArrayCancel[6].split(":")[1]));
        pstmtCancel.setDouble(8, Double.parseDouble(tmpArrayCancel[7].split(":")[1]));
        pstmtCancel.setDouble(9, Double.parseDouble(tmpArrayCancel[8].split(":")[1]));
        pstmtCancel.setDouble(10, Double.parseDouble(tmpArrayCancel[9].split(":")[1]));

        pstmtCancel.setString(11, provinceId);
        pstmtCancel.setString(12, gameId);
        pstmtCancel.setString(13, drawNumber);
        // resultCancel only decides whether to log; it does not change the returned value.
        resultCancel = pstmtCancel.executeUpdate();
        if (resultCancel > 0) {
            logger.debug("update T_LTTO_WINNING_RETRIEVAL set PRIZE1_COUNT=?,PRIZE2_COUNT=?,PRIZE3_COUNT=?,"
                    + "PRIZE4_COUNT=?,PRIZE5_COUNT=?,PRIZE6_COUNT=?,PRIZE7_COUNT=?,PRIZE8_COUNT=?,"
                    + "PRIZE9_COUNT=?,PRIZE10_COUNT=?" + " where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? and TICKET_TYPE=2 "
                    + validResult + "," + cancelResult + "," + uncompleteResult + "," + provinceId + "," + gameId + ","
                    + drawNumber);
        }
        } finally {
        DbUtil.close(pstmtCancel);
        }

        // 保存所有未完成单
        int resultUnComplete = 0;

        // Same ten-piece format as the other two strings; the pieces map to PRIZE1_COUNT through
        // PRIZE10_COUNT of the TICKET_TYPE=3 row.
        String[] tmpArrayUnComplete = uncompleteResult.split(",");// 拆分未完成单
        PreparedStatement pstmtUnComplete = null;
        try {
        pstmtUnComplete = conn.prepareStatement(
                "update T_LTTO_WINNING_RETRIEVAL set PRIZE1_COUNT=?,PRIZE2_COUNT=?,PRIZE3_COUNT=?,"
                        + "PRIZE4_COUNT=?,PRIZE5_COUNT=?,PRIZE6_COUNT=?,PRIZE7_COUNT=?,PRIZE8_COUNT=?,"
                        + "PRIZE9_COUNT=?,PRIZE10_COUNT=?" + " where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? and TICKET_TYPE=3 ");

        pstmtUnComplete.setDouble(1, Double.parseDouble(tmpArrayUnComplete[0].split(":")[1]));
        pstmtUnComplete.setDouble(2, Double.parseDouble(tmpArrayUnComplete[1].split(":")[1]));
        pstmtUnComplete.setDouble(3, Double.parseDouble(tmpArrayUnComplete[2].split(":")[1]));

        pstmtUnComplete.setDouble(4, Double.parseDouble(tmpArrayUnComplete[3].split(":")[1]));
        pstmtUnComplete.setDouble(5, Double.parseDouble(tmpArrayUnComplete[4].split(":")[1]));
        pstmtUnComplete.setDouble(6, Double.parseDouble(tmpArrayUnComplete[5].split(":")[1]));

        pstmtUnComplete.setDouble(7, Double.parseDouble(tmpArrayUnComplete[6].split(":")[1]));
        pstmtUnComplete.setDouble(8, Double.parseDouble(tmpArrayUnComplete[7].split(":")[1]));
        pstmtUnComplete.setDouble(9, Double.parseDouble(tmpArrayUnComplete[8].split(":")[1]));
        pstmtUnComplete.setDouble(10, Double.parseDouble(tmpArrayUnComplete[9].split(":")[1]));

        pstmtUnComplete.setString(11, provinceId);
        pstmtUnComplete.setString(12, gameId);
        pstmtUnComplete.setString(13, drawNumber);
        resultUnComplete = pstmtUnComplete.executeUpdate();
        if (resultUnComplete > 0) {
            logger.debug("update T_LTTO_WINNING_RETRIEVAL set PRIZE1_COUNT=?,PRIZE2_COUNT=?,PRIZE3_COUNT=?,"
                    + "PRIZE4_COUNT=?,PRIZE5_COUNT=?,PRIZE6_COUNT=?,PRIZE7_COUNT=?,PRIZE8_COUNT=?,"
                    + "PRIZE9_COUNT=?,PRIZE10_COUNT=?" + " where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? and TICKET_TYPE=3 "
                    + validResult + "," + cancelResult + "," + uncompleteResult + "," + provinceId + "," + gameId + ","
                    + drawNumber);
        }
        } finally {
        DbUtil.close(pstmtUnComplete);
        }
        // Returns the type 1 update count only, so a caller sees a positive result even when the
        // type 2 or type 3 update matched no row.
        return result;
    }

    /**
     * Does the same update as updateSearchProgressByRetrieveReqBean, but takes the keys directly.
     * It touches all ticket types of the draw. On SQLException it prints the stack trace, logs the
     * message and returns 0.
     */
    public int updateSearchProgress(Connection conn, String provinceId, String gameId, String drawNumber,
            String searchProgress) {
        int result = 0;
        PreparedStatement pstmt = null;
        try {
            pstmt = conn.prepareStatement(
                    "update T_LTTO_WINNING_RETRIEVAL set SEARCHPROGRESS=? where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? ");
            pstmt.setString(1, searchProgress);
            pstmt.setString(2, provinceId);
            pstmt.setString(3, gameId);
            pstmt.setString(4, drawNumber);
            result = pstmt.executeUpdate();
            if (result > 0) {
                logger.debug(
                        "update T_LTTO_WINNING_RETRIEVAL set SEARCHPROGRESS=? where PROVINCE_ID=? and GAME_CODE=? and PERIOD_NUM=? "
                                + searchProgress + "," + provinceId + "," + gameId + "," + drawNumber);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            logger.error(e.getMessage());
        } finally {
            DbUtil.close(pstmt);
        }
        return result;
    }

    /**
     * 
     * @param conn 连接
     * @param gameCode 彩种
     * @param periodNum 期号
     * @return
     * @throws SQLException
     */
    public List<Integer> getGradeNum(Connection conn, String gameCode, String periodNum)
            throws SQLException {
        // Totals each prize count for the game and period over every province, counting only
        // TICKET_TYPE=1 rows. Returns ten integers in prize order.
        List<Integer> result = new ArrayList<Integer>();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
        pstmt = conn.prepareStatement(
                "select sum(PRIZE1_COUNT),sum(PRIZE2_COUNT),sum(PRIZE3_COUNT),sum(PRIZE4_COUNT),sum(PRIZE5_COUNT),sum(PRIZE6_COUNT),sum(PRIZE7_COUNT),sum(PRIZE8_COUNT),sum(PRIZE9_COUNT),sum(PRIZE10_COUNT)  from T_LTTO_WINNING_RETRIEVAL "
                        + " where GAME_CODE=?  and PERIOD_NUM=? and TICKET_TYPE=1 ");
        pstmt.setString(1, gameCode);
        pstmt.setString(2, periodNum);
        rs = pstmt.executeQuery();
        // An aggregate query without GROUP BY returns one row even when nothing matches. The sums
        // are then SQL NULL, and getDouble turns each one into 0.0, so that case yields ten zeros
        // from this branch.
        if (rs.next()) {
            // intValue truncates toward zero, so a sum of 2.9 gives 2. Sums above
            // Integer.MAX_VALUE become Integer.MAX_VALUE.
            result.add(Double.valueOf(rs.getDouble(1)).intValue());
            result.add(Double.valueOf(rs.getDouble(2)).intValue());
            result.add(Double.valueOf(rs.getDouble(3)).intValue());
            result.add(Double.valueOf(rs.getDouble(4)).intValue());
            result.add(Double.valueOf(rs.getDouble(5)).intValue());
            result.add(Double.valueOf(rs.getDouble(6)).intValue());
            result.add(Double.valueOf(rs.getDouble(7)).intValue());
            result.add(Double.valueOf(rs.getDouble(8)).intValue());
            result.add(Double.valueOf(rs.getDouble(9)).intValue());
            result.add(Double.valueOf(rs.getDouble(10)).intValue());
            logger.debug(
                    "select sum(PRIZE1_COUNT),sum(PRIZE2_COUNT),sum(PRIZE3_COUNT),sum(PRIZE4_COUNT),sum(PRIZE5_COUNT),sum(PRIZE6_COUNT),sum(PRIZE7_COUNT),sum(PRIZE8_COUNT),sum(PRIZE9_COUNT),sum(PRIZE10_COUNT)  from T_LTTO_WINNING_RETRIEVAL  where GAME_CODE=?  and PERIOD_NUM=? "
                            + gameCode + "," + periodNum);
        } else {
            // Keeps the list at ten entries, so callers can index prizes 0 to 9 without checking
            // its size.
            for (int i = 0; i < 10; i++) {
                result.add(0);
            }
        }
        } finally {
        // Closes the result set and statement even if reading a column throws; the connection
        // stays open for the caller.
        DbUtil.close(rs, pstmt);
        }
        return result;
    }

}
