/*
 * Tallies one province's sales archive for game 10001 and one draw. calc reads every non-blank
 * line of every non-directory entry in the zip at zipFilePath and decodes fixed-column bets of
 * three layouts: single, compound and banker/drag. It counts winning bets in six tiers against
 * winRedCode and winBlueCode, and adds them to per-status and overall counters. calcSum reads the
 * same archive for sale money and line counts. Both first call ZipFileUtil.count, then stream the
 * archive, log and skip lines that fail to parse, and record a status string; on failure they also
 * pass an error status to ProcessStatusDao with the held Connection. Counters start at zero and
 * are never reset, so running either method twice adds the file in again.
 */
package com.solrinex.beauty.pojo;

import com.solrinex.beauty.dao.ProcessStatusDao;
import com.solrinex.beauty.util.Constants;
import com.solrinex.beauty.util.ZipFileUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance is built for one archive, province and draw. calc and calcSum add into its Long
 * counters, and the getters and generate*Result methods report whatever those runs have
 * accumulated.
 */
public class Province10001Information {

    /**
     * Used only on the failure paths of calc and calcSum, where it is handed to ProcessStatusDao.
     * A run that succeeds never touches it.
     */
    private Connection conn;
    /**
     * Only stores the arguments; nothing is opened, read or checked until calc or calcSum runs.
     * The red code argument comes before the blue one.
     */
    public Province10001Information(Connection conn, String drawNumber, String zipFilePath, String winRedCode, String winBlueCode,String provinceId) {
        this.conn=conn;
        this.drawNumber = drawNumber;
        this.zipFilePath = zipFilePath;
        this.winBlueCode = winBlueCode;
        this.winRedCode = winRedCode;
        this.provinceId = provinceId;
    }

    private static Logger logger = LoggerFactory.getLogger(Province10001Information.class);

    private String provinceId;

    private String drawNumber;

    /**
     * Holds the outcome of the last calc run: Constants.PROCESSDONE, PROCESSERROR or
     * PROCESSUNZIPERROR. It is null before calc is called.
     */
    private String searchProcessStatus;

    /**
     * Same three possible values as searchProcessStatus, but written only by calcSum.
     */
    private String sumProcessStatus;

    /**
     * Path to one zip archive. calc and calcSum each open it separately and read every
     * non-directory entry in it.
     */
    private String zipFilePath;

    /**
     * Must start with a two-digit count followed by that many two-character codes, because
     * WinCodeCheck reads it that way. For example, a count of 06 followed by six codes gives a
     * 14-character string.
     */
    private String winRedCode;

    /**
     * Same count-plus-codes layout as winRedCode, used by calc for blue matches. A blue count of
     * 01 is followed by one two-character code.
     */
    private String winBlueCode;

    //当期该省销售总金额
    private Long totalSaleMoney = new Long(0);

    //当期该省有效销售金额
    private Long totalSaleMoneyEffect = new Long(0);

    //当期该省未完成销售金额
    private Long totalSaleMoneyUnComplete = new Long(0);

    //当期该省退出销售金额
    private Long totalSaleMoneyLogOut = new Long(0);

    //当期该省销售总数量
    private Long totalSaleCount = new Long(0);

    //当期该省有效数量
    private Long totalSaleCountEffect = new Long(0);

    //当期该省未完成数量
    private Long totalSaleCountUnComplete = new Long(0);

    //当期该省退出数量
    private Long totalSaleCountLogOut = new Long(0);

    //当期总销售行
    private Long totalLineCount = new Long(0);

    //当期该省一等奖总注数
    private Long firstPrizeNumberTotal = new Long(0);

    //当期该省二等奖总注数
    private Long secondPrizeNumberTotal = new Long(0);

    //当期该省三等奖总注数
    private Long thirdPrizeNumberTotal = new Long(0);

    //当期该省四等奖总注数
    private Long fourPrizeNumberTotal = new Long(0);

    //当期该省五等奖总注数
    private Long fivePrizeNumberTotal = new Long(0);

    //当期该省六等奖总注数
    private Long sixPrizeNumberTotal = new Long(0);

    //当期该省一等奖有效
    private Long firstPrizeNumberEffect = new Long(0);

    //当期该省二等奖有效
    private Long secondPrizeNumberEffect = new Long(0);

    //当期该省三等奖有效
    private Long thirdPrizeNumberEffect = new Long(0);

    //当期该省四等奖有效
    private Long fourPrizeNumberEffect = new Long(0);

    //当期该省五等奖有效
    private Long fivePrizeNumberEffect = new Long(0);

    //当期该省六等奖有效
    private Long sixPrizeNumberEffect = new Long(0);

    //当期该省一等奖未完成
    private Long firstPrizeNumberUnComplete = new Long(0);

    //当期该省二等奖未完成
    private Long secondPrizeNumberUnComplete = new Long(0);

    //当期该省三等奖未完成
    private Long thirdPrizeNumberUnComplete = new Long(0);

    //当期该省四等奖未完成
    private Long fourPrizeNumberUnComplete = new Long(0);

    //当期该省五等奖未完成
    private Long fivePrizeNumberUnComplete = new Long(0);

    //当期该省六等奖未完成
    private Long sixPrizeNumberUnComplete = new Long(0);

    //当期该省已退出的一等奖已退出
    private Long firstPrizeNumberLogOut = new Long(0);

    //当期该省已退出的二等奖已退出
    private Long secondPrizeNumberLogOut = new Long(0);

    //当期该省已退出的三等奖已退出
    private Long thirdPrizeNumberLogOut = new Long(0);

    //当期该省已退出的四等奖已退出
    private Long fourPrizeNumberLogOut = new Long(0);

    //当期该省已退出的五等奖已退出
    private Long fivePrizeNumberLogOut = new Long(0);

    //当期该省已退出的六等奖已退出
    private Long sixPrizeNumberLogOut = new Long(0);


    //计算各奖级中奖注数
    public void calc() {

        // Created per call and used only when the archive cannot be counted or read.
        ProcessStatusDao processStatusDao = new ProcessStatusDao();

        Path sourcePath = Paths.get(zipFilePath);

        ZipInputStream zis = null;
        ZipEntry zipEntry = null;
        BufferedReader br = null;
        try {
            //先统计行数
            ZipFileUtil.count(zipFilePath);
        } catch (Exception e1) {
            // An exception from the pre-count stops the run before the archive is opened. The
            // error is logged, PROCESSUNZIPERROR goes to the DAO together with the table name,
            // provinceId, game id 10001 and drawNumber, and the same value is stored in
            // searchProcessStatus.
            e1.printStackTrace();
            logger.error("file:" + zipFilePath + "," + e1.getMessage());
            processStatusDao.updateProcessStatus(conn, "T_LTTO_WINNING_RETRIEVAL", provinceId, "10001", drawNumber, Constants.PROCESSUNZIPERROR);
            setSearchProcessStatus(Constants.PROCESSUNZIPERROR);
            return;
        }
        try {
            // The archive is opened afresh here, so it is read twice in all: once by
            // ZipFileUtil.count and once by this loop. Every non-directory entry is parsed and
            // adds into the same counters.
            zis = new ZipInputStream(Files.newInputStream(sourcePath));
            while ((zipEntry = zis.getNextEntry()) != null) {
                if (!zipEntry.isDirectory()) {
                    // The reader wraps the zip stream itself, so readLine returns null at the end
                    // of the current entry and getNextEntry can then move on. Closing this reader
                    // inside the loop would close zis and end the scan. InputStreamReader decodes
                    // with the platform default charset, and every column offset below counts
                    // characters of that decoded text.
                    br = new BufferedReader(new InputStreamReader(zis));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        // Each line has its own try. lineCount is merged into the fields only
                        // after all decoding for the line succeeds, so a line that throws anywhere
                        // leaves every counter as it was.
                        try {
                            if (StringUtils.isNoneBlank(line)) {

                                // The one-character field at offset 130 selects the bet layout: 1
                                // for single bets, 2 for compound, 3 for banker/drag. Any other
                                // value decodes nothing and leaves lineCount at zero, but the line
                                // still goes through the status and total merges below.
                                String type = line.substring(130, 131);

                                // The bet count is a single character at offset 128, so at most 9
                                // can be written. It is cut at the first space, so a blank count
                                // gives an empty string, parseInt throws and the line is skipped.
                                // Only the type 1 branch uses this count.
                                int dancount = Integer.parseInt(stringSplitBySpace(line.substring(128, 129)));
                                //注数为0时按10注处理
                                if(dancount==0){
                                    dancount=10;
                                }

                                // Holds the winners for this line only, with index 0 through 5 for
                                // tiers 1 through 6. It is rebuilt per line so each line's counts
                                // go to at most one status group and to the totals.
                                long[] lineCount = {0,0,0,0,0,0};
                                //普通注码
                                if (type.equals("1")) {
                                    // Type 1 holds dancount fixed 21-character bets starting at
                                    // offset 148; for example, a count of 3 takes characters 148
                                    // up to 211. The slice is cut at the first space and the loop
                                    // runs length/21 times, so a space inside the block drops that
                                    // bet and every later one, and a trailing partial bet is
                                    // ignored. A line shorter than the block throws and is
                                    // skipped.
                                    String number = stringSplitBySpace(line.substring(148, 148 + dancount * 21));
                                    for(int i=0;i<number.length()/21;i++){
                                        String num = number.substring(i*21,(i+1)*21);
                                        // Within a bet, characters 0-2 are the multiple, 5-16 are
                                        // six two-digit red codes and 19-20 are one blue code.
                                        // Characters 3-4 and 17-18 are not read.
                                        String beitou = num.substring(0,3);
                                        String redCode = num.substring(5,17);
                                        String blueCode = num.substring(19,21);
                                        // The prefixes 06 and 01 turn the bare codes into the
                                        // count-plus-codes form WinCodeCheck expects. As a result,
                                        // red is 0 to 6 matches and blue is 0 or 1.
                                        long red = WinCodeCheck("06"+redCode,winRedCode);
                                        long blue = WinCodeCheck("01"+blueCode,winBlueCode);
                                        // Tiers by red and blue matches: 6+1 is tier 1, 6+0 tier
                                        // 2, 5+1 tier 3, 5+0 or 4+1 tier 4, 4+0 or 3+1 tier 5, and
                                        // 0, 1 or 2 reds with the blue is tier 6. The conditions
                                        // are disjoint, so a bet lands in at most one tier and
                                        // adds its multiple there; for example, multiple 005 with
                                        // 5+1 adds 5 to lineCount[2]. Patterns such as 3+0 add
                                        // nothing.
                                        if(red==6&&blue==1)
                                            lineCount[0]+= (1*Integer.parseInt(beitou));
                                        if(red==6&&blue==0)
                                            lineCount[1]+= (1*Integer.parseInt(beitou));
                                        if(red==5&&blue==1)
                                            lineCount[2]+= (1*Integer.parseInt(beitou));
                                        if(red==4&&blue==1 || red==5&&blue==0)
                                            lineCount[3]+= (1*Integer.parseInt(beitou));
                                        if(red==3&&blue==1 || red==4&&blue==0)
                                            lineCount[4]+= (1*Integer.parseInt(beitou));
                                        if(red == 0&&blue==1 || red == 2&&blue==1 || red == 1&&blue==1)
                                            lineCount[5]+= (1*Integer.parseInt(beitou));
                                    }
                                }

                                //复式
                                if(type.equals("2")){
                                    // Types 2 and 3 hold one ticket in the 136 characters from
                                    // offset 148 to 284, cut at the first space. A line shorter
                                    // than 284 characters throws here and is skipped.
                                    String number = stringSplitBySpace(line.substring(148, 284));
                                    String beitou = number.substring(0,3); //倍数
                                    String redCount = number.substring(3,5); //红球数量
                                    // The red block is redCount two-digit codes right after the
                                    // count field; for example, count 08 spans characters 5 to 20
                                    // of number. The blue count follows, and the blue codes run to
                                    // the end of the trimmed string, which is why the space cut
                                    // above matters.
                                    String numRed = number.substring(5,Integer.parseInt(redCount)*2+5);
                                    String blueCount = number.substring(Integer.parseInt(redCount)*2+5,Integer.parseInt(redCount)*2+7); //蓝球数量
                                    String numBlue = number.substring(Integer.parseInt(redCount)*2+7,number.length());

                                    // Prefixing the record's own count fields gives WinCodeCheck
                                    // its expected form. num_win1 is the number of chosen reds
                                    // that are winning reds, and num_win2 the number of chosen
                                    // blues that match.
                                    int num_win1 = WinCodeCheck(redCount+numRed,winRedCode);
                                    int num_win2 = WinCodeCheck(blueCount+numBlue,winBlueCode);
                                    int num_bet1 = Integer.parseInt(redCount);
                                    int num_bet2 = Integer.parseInt(blueCount);
                                    int multiple = Integer.parseInt(beitou);
                                    // Combination(n, m) is m choose n, so Combination(6, num_win1)
                                    // is 1 only when all six winning reds were picked, and
                                    // Combination(1, num_win2) equals the blue hit count. Each
                                    // tier multiplies the ways to take the needed red hits, red
                                    // misses and blue hit or miss, then scales by the multiple.
                                    long num_ticket_1 = multiple*Combination(6,num_win1)*Combination(1,num_win2);
                                    long num_ticket_2 = multiple*Combination(6,num_win1)*Combination(1,Integer.parseInt(blueCount)-num_win2);
                                    // Example with multiple 1, 8 reds holding all 6 winners and 2
                                    // blues holding the winning blue: tier 1 = 1, tier 2 = 1, tier
                                    // 3 = 2*6*1 = 12, tier 4 = 2*6*1 + 1*15*1 = 27, tier 5 =
                                    // 1*15*1 + 0 = 15, tier 6 = 0. These add to 56, the 28 six-red
                                    // selections times 2 blues.
                                    long num_ticket_3 = multiple*Combination(1,Integer.parseInt(redCount)-num_win1)*Combination(5,num_win1)*Combination(1,num_win2);
                                    long num_ticket_4 = multiple*(Combination(1,Integer.parseInt(redCount)-num_win1)*Combination(5,num_win1)*Combination(1,Integer.parseInt(blueCount)-num_win2)
                                            +Combination(2,num_bet1-num_win1)*Combination(4,num_win1)*Combination(1,num_win2));
                                    long num_ticket_5 = multiple*(Combination(2,num_bet1-num_win1)*Combination(4,num_win1)*Combination(1,num_bet2-num_win2)
                                            +Combination(3,num_bet1-num_win1)*Combination(3,num_win1)*Combination(1,num_win2));
                                    long num_ticket_6 = multiple*(Combination(4,num_bet1-num_win1)*Combination(2,num_win1)*Combination(1,num_win2)
                                            +Combination(5,num_bet1-num_win1)*Combination(1,num_win1)*Combination(1,num_win2)
                                            +Combination(6,num_bet1-num_win1)*Combination(1,num_win2));
                                    lineCount[0]+=num_ticket_1;
                                    lineCount[1]+=num_ticket_2;
                                    lineCount[2]+=num_ticket_3;
                                    lineCount[3]+=num_ticket_4;
                                    lineCount[4]+=num_ticket_5;
                                    lineCount[5]+=num_ticket_6;
                                }
                                //胆拖
                                if(type.equals("3")){
                                    // The banker/drag layout inside number is: multiple (3),
                                    // banker count (2), banker reds, drag count (2), drag reds,
                                    // blue count (2), then blue codes to the end. Each code is two
                                    // characters, so every offset here is computed from the two
                                    // red counts.
                                    String number = stringSplitBySpace(line.substring(148, 284));
                                    String beitou = number.substring(0,3); //倍数
                                    int redCountDan = Integer.parseInt(number.substring(3,5)); //红胆数量
                                    String numRedDan = number.substring(5,redCountDan*2+5);      //  红胆号码
                                    int redCountTuo = Integer.parseInt(number.substring(redCountDan*2+5,redCountDan*2+7));    //红拖数量
                                    String numRedTuo = number.substring(redCountDan*2+7,redCountDan*2+7+redCountTuo*2);     //红拖的号码
                                    int blueCount = Integer.parseInt(number.substring(redCountDan*2+7+redCountTuo*2,redCountDan*2+9+redCountTuo*2));   //蓝色数量
                                    String numBlue = number.substring(redCountDan*2+9+redCountTuo*2,number.length());    //蓝色号码

                                    // num_win1 counts banker hits, num_win4 counts drag hits and
                                    // num_win2 counts blue hits, each found by re-prefixing the
                                    // record's own count field.
                                    int num_win1 = WinCodeCheck(number.substring(3,5)+numRedDan,winRedCode);
                                    int num_win4 = WinCodeCheck(number.substring(redCountDan*2+5,redCountDan*2+7)+numRedTuo,winRedCode);
                                    int num_win2 = WinCodeCheck(number.substring(redCountDan*2+7+redCountTuo*2,redCountDan*2+9+redCountTuo*2)+numBlue,winBlueCode);
                                    int multiple = Integer.parseInt(beitou);
                                    // Every ticket keeps all bankers and fills 6 - redCountDan
                                    // reds from the drags. Combination(redCountDan, num_win1) is
                                    // therefore 1 only when every banker hit, and the next factor
                                    // picks the rest from the drag hits. Example with multiple 1,
                                    // 2 bankers both hit, 6 drags with 4 hits and 1 blue that
                                    // hits: tier 1 = 1, tier 2 = 0, tier 3 = 2*4 = 8, tier 4 = 0 +
                                    // 1*6 = 6, and tiers 5 and 6 are 0. The total of 15 equals the
                                    // C(6,4) tickets.
                                    long num_ticket_1 = multiple*Combination(redCountDan,num_win1)*Combination(6-num_win1,num_win4)*Combination(1,num_win2);
                                    long num_ticket_2 = multiple*Combination(redCountDan,num_win1)*Combination(6-num_win1,num_win4)*Combination(1,blueCount-num_win2);
                                    // For tiers 3 to 6, num_win1 + k - redCountDan is the number
                                    // of drag misses needed so that bankers and drags together
                                    // miss k reds (k = 1 for five hits, 2 for four, and so on).
                                    // The companion factor picks the remaining 6 - k hits from the
                                    // drag hits, and a negative count makes Combination return 0.
                                    long num_ticket_3 = multiple*Combination(num_win1+1-redCountDan,redCountTuo-num_win4)*Combination(5-num_win1,num_win4)*Combination(1,num_win2);
                                    long num_ticket_4 = multiple*(Combination(num_win1+1-redCountDan,redCountTuo-num_win4)*Combination(5-num_win1,num_win4)*Combination(1,blueCount-num_win2)
                                            +Combination(num_win1+2-redCountDan,redCountTuo-num_win4)*Combination(4-num_win1,num_win4)*Combination(1,num_win2));
                                    long num_ticket_5 = multiple*(Combination(num_win1+2-redCountDan,redCountTuo-num_win4)*Combination(4-num_win1,num_win4)*Combination(1,blueCount-num_win2)
                                            +Combination(num_win1+3-redCountDan,redCountTuo-num_win4)*Combination(3-num_win1,num_win4)*Combination(1,num_win2));
                                    long num_ticket_6 = multiple*(Combination(num_win1+4-redCountDan,redCountTuo-num_win4)*Combination(2-num_win1,num_win4)*Combination(1,num_win2)
                                            +Combination(num_win1+5-redCountDan,redCountTuo-num_win4)*Combination(1-num_win1,num_win4)*Combination(1,num_win2)
                                            +Combination(num_win1+6-redCountDan,redCountTuo-num_win4)*Combination(0-num_win1,num_win4)*Combination(1,num_win2));

                                    lineCount[0]+=num_ticket_1;
                                    lineCount[1]+=num_ticket_2;
                                    lineCount[2]+=num_ticket_3;
                                    lineCount[3]+=num_ticket_4;
                                    lineCount[4]+=num_ticket_5;
                                    lineCount[5]+=num_ticket_6;
                                }
                                //按票状态分别累计：1有效，4未完成，2、3退出
                                String queryType = line.substring(86, 87);
                                if (queryType.equals("1")) {
                                    setFirstPrizeNumberEffect(getFirstPrizeNumberEffect()+lineCount[0]);
                                    setSecondPrizeNumberEffect(getSecondPrizeNumberEffect()+lineCount[1]);
                                    setThirdPrizeNumberEffect(getThirdPrizeNumberEffect()+lineCount[2]);
                                    setFourPrizeNumberEffect(getFourPrizeNumberEffect()+lineCount[3]);
                                    setFivePrizeNumberEffect(getFivePrizeNumberEffect()+lineCount[4]);
                                    setSixPrizeNumberEffect(getSixPrizeNumberEffect()+lineCount[5]);
                                }
                                if (queryType.equals("4")) {//未完成
                                    setFirstPrizeNumberUnComplete(getFirstPrizeNumberUnComplete()+lineCount[0]);
                                    setSecondPrizeNumberUnComplete(getSecondPrizeNumberUnComplete()+lineCount[1]);
                                    setThirdPrizeNumberUnComplete(getThirdPrizeNumberUnComplete()+lineCount[2]);
                                    setFourPrizeNumberUnComplete(getFourPrizeNumberUnComplete()+lineCount[3]);
                                    setFivePrizeNumberUnComplete(getFivePrizeNumberUnComplete()+lineCount[4]);
                                    setSixPrizeNumberUnComplete(getSixPrizeNumberUnComplete()+lineCount[5]);
                                }

                                if (queryType.equals("2") || queryType.equals("3")) {//退出
                                    setFirstPrizeNumberLogOut(getFirstPrizeNumberLogOut()+lineCount[0]);
                                    setSecondPrizeNumberLogOut(getSecondPrizeNumberLogOut()+lineCount[1]);
                                    setThirdPrizeNumberLogOut(getThirdPrizeNumberLogOut()+lineCount[2]);
                                    setFourPrizeNumberLogOut(getFourPrizeNumberLogOut()+lineCount[3]);
                                    setFivePrizeNumberLogOut(getFivePrizeNumberLogOut()+lineCount[4]);
                                    setSixPrizeNumberLogOut(getSixPrizeNumberLogOut()+lineCount[5]);
                                }
                                if (!queryType.equals("2") && !queryType.equals("3") && !queryType.equals("4") && !queryType.equals("1")) {//未知

                                }
                                // Totals add every decoded line whatever its status, including a
                                // status outside 1-4. A total can therefore exceed the sum of the
                                // effect, uncomplete and logout counters.
                                setFirstPrizeNumberTotal(getFirstPrizeNumberTotal()+lineCount[0]);
                                setSecondPrizeNumberTotal(getSecondPrizeNumberTotal()+lineCount[1]);
                                setThirdPrizeNumberTotal(getThirdPrizeNumberTotal()+lineCount[2]);
                                setFourPrizeNumberTotal(getFourPrizeNumberTotal()+lineCount[3]);
                                setFivePrizeNumberTotal(getFivePrizeNumberTotal()+lineCount[4]);
                                setSixPrizeNumberTotal(getSixPrizeNumberTotal()+lineCount[5]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The log entry carries provinceId, game 10001, drawNumber and the raw
                            // line so the skipped record can be traced; the loop then continues
                            // with the next line.
                            logger.error("provinceId:"+provinceId+",gameId:"+"10001"+",drawNumber:"+drawNumber+"."+line+" >>" + e.getMessage());

                        }
                    }
                }
            }
            //处理完成，状态置为2
            setSearchProcessStatus(Constants.PROCESSDONE);
        } catch (Exception e) {
            // Reached when the archive cannot be opened or an entry cannot be read, not when a
            // single line fails to parse. Lines already processed stay counted, and unlike the
            // pre-count failure this records PROCESSERROR.
            e.printStackTrace();
            logger.error("file:" + zipFilePath + "," + e.getMessage());
            //解压或解析失败，状态置为6
            processStatusDao.updateProcessStatus(conn, "T_LTTO_WINNING_RETRIEVAL", provinceId, "10001",drawNumber , Constants.PROCESSERROR);
            setSearchProcessStatus(Constants.PROCESSERROR);
        } finally {
            // Runs after the read loop whether it finished or threw. Close failures are only
            // printed, so the status already set is kept.
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //统计销售金额和销售行数
    public void calcSum() {
        // Repeats calc's structure of pre-count, zip scan and per-line try, but reads only the
        // status and money columns. Failures are reported through updateProcessStatusNoGameId with
        // a different table name and no game id.
        ProcessStatusDao processStatusDao = new ProcessStatusDao();

        Path sourcePath = Paths.get(zipFilePath);

        ZipInputStream zis = null;
        ZipEntry zipEntry = null;
        BufferedReader br = null;
        try {
            //先统计行数
            ZipFileUtil.count(zipFilePath);

        } catch (Exception e1) {
            e1.printStackTrace();
            logger.error("file:" + zipFilePath + "," + e1.getMessage());
            // A pre-count failure sets PROCESSUNZIPERROR on sumProcessStatus and through the DAO,
            // then returns with all money counters untouched.
            processStatusDao.updateProcessStatusNoGameId(conn,  "T_LTTO_SALES_AUDIT_SLTO", provinceId, drawNumber, Constants.PROCESSUNZIPERROR);
            setSumProcessStatus(Constants.PROCESSUNZIPERROR);
            return;
        }
        try {
            zis = new ZipInputStream(Files.newInputStream(sourcePath));
            while ((zipEntry = zis.getNextEntry()) != null) {
                if (!zipEntry.isDirectory()) {
                    // As in calc, the reader is left open between entries because closing it would
                    // also close zis.
                    br = new BufferedReader(new InputStreamReader(zis));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        try {
                            if (StringUtils.isNoneBlank(line)) {
                                //金额先按double解析再取整
                                Double tmpDouble= Double.parseDouble(line.substring(134, 147).trim());
                                // longValue truncates toward zero, so a field reading 15.99 adds
                                // 15. A blank or non-numeric field at offsets 134 to 147 throws;
                                // the line is skipped and not counted in totalLineCount.
                                long lineSaleMoney=tmpDouble.longValue();
                                // This is the same status column calc reads: 1 effective, 4
                                // uncomplete, 2 or 3 logged out. One line adds to at most one
                                // money counter.
                                String off = line.substring(86,87);
                                if (off.equals("1")) {
                                    setTotalSaleMoneyEffect(getTotalSaleMoneyEffect() + lineSaleMoney);
                                }
                                if (off.equals("4")) {
                                    setTotalSaleMoneyUnComplete(getTotalSaleMoneyUnComplete() + lineSaleMoney);
                                }
                                if (off.equals("2") || off.equals("3")) {
                                    // Logged-out lines are echoed to standard output as well as
                                    // summed.
                                    System.out.println(line);
                                    setTotalSaleMoneyLogOut(getTotalSaleMoneyLogOut() + lineSaleMoney);
                                }
                                if (!off.equals("2") && !off.equals("3") && !off.equals("4") && !off.equals("1")) {//未知
                                    // Lines with an unrecognised status are printed and add no
                                    // money, but they are still counted below.
                                    System.out.println(line);
                                }
                                // Counts every non-blank line whose money field parsed, whatever
                                // its status.
                                setTotalLineCount(getTotalLineCount() + 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            logger.error("provinceId:"+provinceId+",gameId:"+"10001"+",drawNumber:"+drawNumber+"."+line+" >>" + e.getMessage());

                        }
                    }
                }
            }
            //处理完成，状态置为2
            setSumProcessStatus(Constants.PROCESSDONE);
        } catch (Exception e) {
            // Same outer failure handling as in calc, here recorded in sumProcessStatus and sent
            // to the DAO under the sales audit table name.
            e.printStackTrace();
            logger.error("file:" + zipFilePath + "," + e.getMessage());
            //解压或解析失败，状态置为6
            processStatusDao.updateProcessStatusNoGameId(conn, "T_LTTO_SALES_AUDIT_SLTO", provinceId, drawNumber, Constants.PROCESSERROR);
            setSumProcessStatus(Constants.PROCESSERROR);
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }




    /**
     * Builds "1:a,2:b,...,6:f,7:0,8:0,9:0,10:0" from the effective counters, with tiers 7 to 10
     * always written as 0. For example, with only 3 tier-6 wins the result is
     * 1:0,2:0,3:0,4:0,5:0,6:3,7:0,8:0,9:0,10:0.
     */
    public String generateEffectResult() {
        StringBuilder sb = new StringBuilder();
        sb.append("1:" + firstPrizeNumberEffect + ",");
        sb.append("2:" + secondPrizeNumberEffect + ",");
        sb.append("3:" + thirdPrizeNumberEffect + ",");
        sb.append("4:" + fourPrizeNumberEffect + ",");
        sb.append("5:" + fivePrizeNumberEffect + ",");
        sb.append("6:" + sixPrizeNumberEffect + ",");
        //固定数值
        sb.append("7:0,");
        sb.append("8:0,");
        sb.append("9:0,");
        sb.append("10:0");

        return sb.toString();
    }

    /**
     * Uses the same ten-entry format as generateEffectResult, filled from the uncomplete counters.
     */
    public String generateUnCompleteResult() {

        StringBuilder sb = new StringBuilder();
        sb.append("1:" + firstPrizeNumberUnComplete + ",");
        sb.append("2:" + secondPrizeNumberUnComplete + ",");
        sb.append("3:" + thirdPrizeNumberUnComplete + ",");
        sb.append("4:" + fourPrizeNumberUnComplete + ",");
        sb.append("5:" + fivePrizeNumberUnComplete + ",");
        sb.append("6:" + sixPrizeNumberUnComplete + ",");

        //固定数值
        sb.append("7:0,");
        sb.append("8:0,");
        sb.append("9:0,");
        sb.append("10:0");


        return sb.toString();
    }

    /**
     * Uses the same format again, filled from the logged-out counters. The per-tier totals have no
     * string form in this class.
     */
    public String generateLogOutResult() {
        StringBuilder sb = new StringBuilder();
        sb.append("1:" + firstPrizeNumberLogOut + ",");
        sb.append("2:" + secondPrizeNumberLogOut + ",");
        sb.append("3:" + thirdPrizeNumberLogOut + ",");
        sb.append("4:" + fourPrizeNumberLogOut + ",");
        sb.append("5:" + fivePrizeNumberLogOut + ",");
        sb.append("6:" + sixPrizeNumberLogOut + ",");
        //固定数值
        sb.append("7:0,");
        sb.append("8:0,");
        sb.append("9:0,");
        sb.append("10:0");

        return sb.toString();
    }




    public Long getFirstPrizeNumberTotal() {
        return firstPrizeNumberTotal;
    }

    public void setFirstPrizeNumberTotal(Long firstPrizeNumberTotal) {
        this.firstPrizeNumberTotal = firstPrizeNumberTotal;
    }

    public Long getSecondPrizeNumberTotal() {
        return secondPrizeNumberTotal;
    }

    public void setSecondPrizeNumberTotal(Long secondPrizeNumberTotal) {
        this.secondPrizeNumberTotal = secondPrizeNumberTotal;
    }

    public Long getThirdPrizeNumberTotal() {
        return thirdPrizeNumberTotal;
    }

    public void setThirdPrizeNumberTotal(Long thirdPrizeNumberTotal) {
        this.thirdPrizeNumberTotal = thirdPrizeNumberTotal;
    }

    public Long getFourPrizeNumberTotal() {
        return fourPrizeNumberTotal;
    }

    public void setFourPrizeNumberTotal(Long fourPrizeNumberTotal) {
        this.fourPrizeNumberTotal = fourPrizeNumberTotal;
    }

    public Long getFivePrizeNumberTotal() {
        return fivePrizeNumberTotal;
    }

    public void setFivePrizeNumberTotal(Long fivePrizeNumberTotal) {
        this.fivePrizeNumberTotal = fivePrizeNumberTotal;
    }

    public Long getSixPrizeNumberTotal() {
        return sixPrizeNumberTotal;
    }

    public void setSixPrizeNumberTotal(Long sixPrizeNumberTotal) {
        this.sixPrizeNumberTotal = sixPrizeNumberTotal;
    }

    public Long getFirstPrizeNumberEffect() {
        return firstPrizeNumberEffect;
    }

    public void setFirstPrizeNumberEffect(Long firstPrizeNumberEffect) {
        this.firstPrizeNumberEffect = firstPrizeNumberEffect;
    }

    public Long getSecondPrizeNumberEffect() {
        return secondPrizeNumberEffect;
    }

    public void setSecondPrizeNumberEffect(Long secondPrizeNumberEffect) {
        this.secondPrizeNumberEffect = secondPrizeNumberEffect;
    }

    public Long getThirdPrizeNumberEffect() {
        return thirdPrizeNumberEffect;
    }

    public void setThirdPrizeNumberEffect(Long thirdPrizeNumberEffect) {
        this.thirdPrizeNumberEffect = thirdPrizeNumberEffect;
    }

    public Long getFourPrizeNumberEffect() {
        return fourPrizeNumberEffect;
    }

    public void setFourPrizeNumberEffect(Long fourPrizeNumberEffect) {
        this.fourPrizeNumberEffect = fourPrizeNumberEffect;
    }

    public Long getFivePrizeNumberEffect() {
        return fivePrizeNumberEffect;
    }

    public void setFivePrizeNumberEffect(Long fivePrizeNumberEffect) {
        this.fivePrizeNumberEffect = fivePrizeNumberEffect;
    }

    public Long getSixPrizeNumberEffect() {
        return sixPrizeNumberEffect;
    }

    public Long getTotalLineCount() {
        return totalLineCount;
    }

    public void setTotalLineCount(Long totalLineCount) {
        this.totalLineCount = totalLineCount;
    }

    public void setSixPrizeNumberEffect(Long sixPrizeNumberEffect) {
        this.sixPrizeNumberEffect = sixPrizeNumberEffect;
    }

    public Long getFirstPrizeNumberUnComplete() {
        return firstPrizeNumberUnComplete;
    }

    public Long getTotalSaleMoney() {
        return totalSaleMoney;
    }

    public void setTotalSaleMoney(Long totalSaleMoney) {
        this.totalSaleMoney = totalSaleMoney;
    }

    public Long getTotalSaleMoneyEffect() {
        return totalSaleMoneyEffect;
    }

    public void setTotalSaleMoneyEffect(Long totalSaleMoneyEffect) {
        this.totalSaleMoneyEffect = totalSaleMoneyEffect;
    }

    public Long getTotalSaleMoneyUnComplete() {
        return totalSaleMoneyUnComplete;
    }

    public void setTotalSaleMoneyUnComplete(Long totalSaleMoneyUnComplete) {
        this.totalSaleMoneyUnComplete = totalSaleMoneyUnComplete;
    }

    public Long getTotalSaleMoneyLogOut() {
        return totalSaleMoneyLogOut;
    }

    public void setTotalSaleMoneyLogOut(Long totalSaleMoneyLogOut) {
        this.totalSaleMoneyLogOut = totalSaleMoneyLogOut;
    }

    public void setFirstPrizeNumberUnComplete(Long firstPrizeNumberUnComplete) {
        this.firstPrizeNumberUnComplete = firstPrizeNumberUnComplete;
    }

    public Long getSecondPrizeNumberUnComplete() {
        return secondPrizeNumberUnComplete;
    }

    public void setSecondPrizeNumberUnComplete(Long secondPrizeNumberUnComplete) {
        this.secondPrizeNumberUnComplete = secondPrizeNumberUnComplete;
    }

    public Long getThirdPrizeNumberUnComplete() {
        return thirdPrizeNumberUnComplete;
    }

    public void setThirdPrizeNumberUnComplete(Long thirdPrizeNumberUnComplete) {
        this.thirdPrizeNumberUnComplete = thirdPrizeNumberUnComplete;
    }

    public Long getFourPrizeNumberUnComplete() {
        return fourPrizeNumberUnComplete;
    }

    public void setFourPrizeNumberUnComplete(Long fourPrizeNumberUnComplete) {
        this.fourPrizeNumberUnComplete = fourPrizeNumberUnComplete;
    }

    public Long getFivePrizeNumberUnComplete() {
        return fivePrizeNumberUnComplete;
    }

    public void setFivePrizeNumberUnComplete(Long fivePrizeNumberUnComplete) {
        this.fivePrizeNumberUnComplete = fivePrizeNumberUnComplete;
    }

    public Long getSixPrizeNumberUnComplete() {
        return sixPrizeNumberUnComplete;
    }

    public void setSixPrizeNumberUnComplete(Long sixPrizeNumberUnComplete) {
        this.sixPrizeNumberUnComplete = sixPrizeNumberUnComplete;
    }

    public Long getFirstPrizeNumberLogOut() {
        return firstPrizeNumberLogOut;
    }

    public Long getTotalSaleCount() {
        return totalSaleCount;
    }

    public void setTotalSaleCount(Long totalSaleCount) {
        this.totalSaleCount = totalSaleCount;
    }

    public Long getTotalSaleCountEffect() {
        return totalSaleCountEffect;
    }

    public void setTotalSaleCountEffect(Long totalSaleCountEffect) {
        this.totalSaleCountEffect = totalSaleCountEffect;
    }

    public Long getTotalSaleCountUnComplete() {
        return totalSaleCountUnComplete;
    }

    public void setTotalSaleCountUnComplete(Long totalSaleCountUnComplete) {
        this.totalSaleCountUnComplete = totalSaleCountUnComplete;
    }

    public Long getTotalSaleCountLogOut() {
        return totalSaleCountLogOut;
    }

    public void setTotalSaleCountLogOut(Long totalSaleCountLogOut) {
        this.totalSaleCountLogOut = totalSaleCountLogOut;
    }

    public void setFirstPrizeNumberLogOut(Long firstPrizeNumberLogout) {
        this.firstPrizeNumberLogOut = firstPrizeNumberLogout;
    }

    public Long getSecondPrizeNumberLogOut() {
        return secondPrizeNumberLogOut;
    }

    public void setSecondPrizeNumberLogOut(Long secondPrizeNumberLogout) {
        this.secondPrizeNumberLogOut = secondPrizeNumberLogout;
    }

    public Long getThirdPrizeNumberLogOut() {
        return thirdPrizeNumberLogOut;
    }

    public void setThirdPrizeNumberLogOut(Long thirdPrizeNumberLogout) {
        this.thirdPrizeNumberLogOut = thirdPrizeNumberLogout;
    }

    public Long getFourPrizeNumberLogOut() {
        return fourPrizeNumberLogOut;
    }

    public void setFourPrizeNumberLogOut(Long fourPrizeNumberLogout) {
        this.fourPrizeNumberLogOut = fourPrizeNumberLogout;
    }

    public Long getFivePrizeNumberLogOut() {
        return fivePrizeNumberLogOut;
    }

    public void setFivePrizeNumberLogOut(Long fivePrizeNumberLogout) {
        this.fivePrizeNumberLogOut = fivePrizeNumberLogout;
    }

    public Long getSixPrizeNumberLogOut() {
        return sixPrizeNumberLogOut;
    }

    public void setSixPrizeNumberLogOut(Long sixPrizeNumberLogout) {
        this.sixPrizeNumberLogOut = sixPrizeNumberLogout;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getDrawNumber() {
        return drawNumber;
    }

    public void setDrawNumber(String drawNumber) {
        this.drawNumber = drawNumber;
    }

    public String getZipFilePath() {
        return zipFilePath;
    }

    public void setZipFilePath(String zipFilePath) {
        this.zipFilePath = zipFilePath;
    }

    public String getWinRedCode() {
        return winRedCode;
    }

    public void setWinRedCode(String winRedCode) {
        this.winRedCode = winRedCode;
    }

    public String getWinBlueCode() {
        return winBlueCode;
    }

    public void setWinBlueCode(String winBlueCode) {
        this.winBlueCode = winBlueCode;
    }

    public String getSearchProcessStatus() {
        return searchProcessStatus;
    }

    public void setSearchProcessStatus(String searchProcessStatus) {
        this.searchProcessStatus = searchProcessStatus;
    }

    public String getSumProcessStatus() {
        return sumProcessStatus;
    }

    public void setSumProcessStatus(String sumProcessStatus) {
        this.sumProcessStatus = sumProcessStatus;
    }

    /**
     * Prints province, draw and the prize and money counters to standard output. The lines
     * labelled "sale number" show the logged-out counters.
     */
    public void testPrintln() {
        System.out.println();
        System.out.println("provinceId:" + getProvinceId());
        System.out.println("drawNumber:" + getDrawNumber());

        System.out.println();
        System.out.println("first effect number " + getFirstPrizeNumberEffect());
        System.out.println("second effect number " + getSecondPrizeNumberEffect());
        System.out.println("third effect number " + getThirdPrizeNumberEffect());
        System.out.println("four effect number" + getFourPrizeNumberEffect());
        System.out.println("five effect number" + getFivePrizeNumberEffect());
        System.out.println("six effect number" + getSixPrizeNumberEffect());

        System.out.println();
        System.out.println("first uncomplete number " + getFirstPrizeNumberUnComplete());
        System.out.println("second uncomplete number " + getSecondPrizeNumberUnComplete());
        System.out.println("third uncomplete number " + getThirdPrizeNumberUnComplete());
        System.out.println("four uncomplete number" + getFourPrizeNumberUnComplete());
        System.out.println("five uncomplete number" + getFivePrizeNumberUnComplete());
        System.out.println("six uncomplete number" + getSixPrizeNumberUnComplete());

        System.out.println();
        System.out.println("first sale number " + getFirstPrizeNumberLogOut());
        System.out.println("second sale number " + getSecondPrizeNumberLogOut());
        System.out.println("third sale number " + getThirdPrizeNumberLogOut());
        System.out.println("four sale number" + getFourPrizeNumberLogOut());
        System.out.println("five sale number" + getFivePrizeNumberLogOut());
        System.out.println("six sale number" + getSixPrizeNumberLogOut());

        System.out.println();
        System.out.println("first total number " + getFirstPrizeNumberTotal());
        System.out.println("second total number " + getSecondPrizeNumberTotal());
        System.out.println("third total number " + getThirdPrizeNumberTotal());
        System.out.println("four total number" + getFourPrizeNumberTotal());
        System.out.println("five total number" + getFivePrizeNumberTotal());
        System.out.println("six total number" + getSixPrizeNumberTotal());

        System.out.println();
        System.out.println("total sale money " + getTotalSaleMoney());
        System.out.println("total sale money effect " + getTotalSaleMoneyEffect());
        System.out.println("total sale money uncomplete " + getTotalSaleMoneyUnComplete());
        System.out.println("total sale money sale " + getTotalSaleMoneyLogOut());

        System.out.println();

    }

    /**
     * Returns the text before the first space (char 32), or the whole string when there is none;
     * "12 34" gives "12" and " 12" gives an empty string. Only the space character ends the scan;
     * tabs and other whitespace are kept.
     */
    public String stringSplitBySpace(String msg) {
        char[] bs = msg.toCharArray();
        int i = 0;
        for (i = 0; i < bs.length; i++) {
            if (bs[i] == 32)
                break;
        }
        msg = msg.substring(0, i);
        return msg;
    }

    /**
     * Reads a two-digit count and that many two-character codes from each argument, and returns
     * how many sale codes appear among the winning codes. For example, Sale_Detail 03010203 and
     * Win_Detail 020203 give sale codes 01, 02, 03 against winning codes 02, 03, so the result is
     * 2. The break stops at the first match, but a repeated sale code is counted each time; a
     * string shorter than its count throws.
     */
    public int WinCodeCheck(String Sale_Detail,String Win_Detail) {
        int count_win = 0;
        int num_sale = Integer.parseInt(Sale_Detail.substring(0,2));
        int num_win = Integer.parseInt(Win_Detail.substring(0,2));
        Sale_Detail = Sale_Detail.substring(2);
        Win_Detail = Win_Detail.substring(2);
        for(int i=0;i<num_sale;i++)
        {
            String single = Sale_Detail.substring(i*2,(i+1)*2);
            for(int j=0;j<num_win;j++)
            {
                String s = Win_Detail.substring(j*2,(j+1)*2);
                if(single.equals(s))
                {
                    count_win++;
                    break;
                }
            }
        }
        return count_win;
    }

    /**
     * Returns m choose n, where n is the number chosen and m the pool size. It returns 0 when n is
     * negative or exceeds m, 1 when m and hence n are 0, and otherwise m(m-1)...(m-n+1) divided by
     * n!. For example, Combination(2, 5) builds s = 5*4 = 20 and q = 1*2 = 2 and returns 10, while
     * Combination(0, 5) skips the loop and returns 1.
     */
    public long Combination(int n,int m)
    {
        long s = 1, q = 1;
        if (n > m|| n<0)
            return 0;
        if(m == 0)
            return 1;
        for(int i=0; i < n; i++){
            s = (m-i)*s;
            q = (i+1)*q;
        }

        return s/q;
    }

    /**
     * Runs only calcSum, which never reads the winning codes, so null is accepted for them. The
     * null connection reaches ProcessStatusDao only if the archive fails, and the printed result
     * looks like 1200,40,0,57.
     */
    public static void main(String[] args) {
        Province10001Information province10001Information = new Province10001Information(null, "2017046", "/home/tester/测试数据/10001_2017046/36_10001_2017046_SALE.DAT.ZIP", null, null, "36");
        province10001Information.calcSum();


        StringBuilder sum = new StringBuilder();
        Long totalLineCount = province10001Information.getTotalLineCount();
        Long totalSaleMoneyEffect = province10001Information.getTotalSaleMoneyEffect();
        Long totalSaleMoneyLogOut = province10001Information.getTotalSaleMoneyLogOut();
        Long totalSaleMoneyUnComplete = province10001Information.getTotalSaleMoneyUnComplete();

        sum.append(totalSaleMoneyEffect == 0 ? "0," : totalSaleMoneyEffect + ",");
        sum.append(totalSaleMoneyLogOut == 0 ? "0," : totalSaleMoneyLogOut + ",");
        sum.append(totalSaleMoneyUnComplete == 0 ? "0," : totalSaleMoneyUnComplete + ",");
        sum.append(totalLineCount);
        //有效金额,退出金额,未完成金额,总行数
        System.out.println(sum);
    }
}
