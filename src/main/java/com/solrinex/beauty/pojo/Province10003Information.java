/*
 * Counts winning tickets by prize tier and sums sales money for one draw of game 10003 in one
 * province. It reads fixed-width text records from every file inside a zip archive. calc parses
 * each record's play type and numbers, matches them against the winning red and blue code strings
 * with WinCodeCheck, and turns the match counts into per-tier ticket counts with Combination. It
 * adds those counts to one of three buckets, chosen by the record's exit flag, and to a running
 * total. calcSum reads the same archive on its own and adds each record's money to the matching
 * bucket and to an overall sum. Each pass records its outcome in its own status field, and on
 * failure also in a database table through ProcessStatusDao; the generate...Result methods then
 * render the buckets as text.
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
 * Instances accumulate for a single draw: counters start at zero and are only ever increased,
 * never reset by calc or calcSum. Running either method twice on one instance therefore counts the
 * archive twice.
 */
public class Province10003Information {
    private static Logger logger = LoggerFactory.getLogger(Province10003Information.class);

    /**
     * Connection used only to write status after a failed pass; it is handed to ProcessStatusDao
     * and is not closed by this class.
     */
    private Connection conn;
    /**
     * Only stores the arguments; no file is read until calc or calcSum runs, and both status
     * fields stay null until then.
     */
    public Province10003Information(Connection conn, String drawNumber, String zipFilePath,String winRedCode,String winBlueCode,String provinceId) {
        this.conn=conn;
        this.drawNumber = drawNumber;
        this.zipFilePath = zipFilePath;
        this.winRedCode=winRedCode;
        this.winBlueCode=winBlueCode;
        this.provinceId=provinceId;
    }
    
    //searchProcessStatus是针对于搜索投注流水的状态改变定义的
  	//searchProcessStatus 2代表搜索结束 是默认调用setSearchProcessStatus方法赋值的
  	private String searchProcessStatus;
  	
  	//sumProcessStatus是针对于汇总压缩包的状态改变定义的
  	//sumProcessStatus 2代表搜索结束  是默认调用setSumProcessStatus方法赋值的
  	private String sumProcessStatus;

    /**
     * Province and draw identify the status row updated on failure and appear in every per-record
     * error log.
     */
    private String provinceId;
    private String drawNumber;
    /**
     * Path of the archive; every non-directory entry in it is read as records, not just the first
     * one.
     */
    private String zipFilePath;
    /**
     * Winning codes in the form WinCodeCheck parses: two digits giving how many codes follow, then
     * that many two-digit codes.
     */
    private String winRedCode;
    private String winBlueCode;
    
//    总销售金额、有效金额、未完成金额、销退金额
    private Long totalSaleMoney = 0L;
    /**
     * The three money buckets split totalSaleMoney by exit flag; a record whose flag is none of 1
     * to 4 is added to totalSaleMoney only.
     */
    private Long totalSaleMoneyEffect = 0L;
    private Long totalSaleMoneyUnComplete = 0L;
    private Long totalSaleMoneyLogOut = 0L;
    
//  总销售数、有效销售数、未完成数、销退数
    private Long totalSaleCount = 0L;
    private Long totalSaleCountEffect = 0L;
    private Long totalSaleCountUnComplete = 0L;
    private Long totalSaleCountLogOut = 0L;
    
//  注数合计
  	private Long totalLineCount = 0L;
    
    
//	 一至七等奖合计中奖数
	private Long firstPrizeNumberTotal = 0L;
	private Long secondPrizeNumberTotal = 0L;
	private Long thirdPrizeNumberTotal = 0L;
	private Long fourPrizeNumberTotal = 0L;
	private Long fivePrizeNumberTotal = 0L;
	private Long sixPrizeNumberTotal = 0L;
	private Long sevenPrizeNumberTotal = 0L;
    
//  中奖数按有效、未完成、销退分开统计
    private Long firstPrizeNumberEffect = 0L;
    private Long secondPrizeNumberEffect = 0L;
    private Long thirdPrizeNumberEffect = 0L;
    private Long fourPrizeNumberEffect = 0L;
    private Long fivePrizeNumberEffect = 0L;
    private Long sixPrizeNumberEffect = 0L;
    private Long sevenPrizeNumberEffect = 0L;
    
    /**
     * Tier counters for records with exit flag 4.
     */
    private Long firstPrizeNumberUnComplete = 0L;
    private Long secondPrizeNumberUnComplete = 0L;
    private Long thirdPrizeNumberUnComplete = 0L;
    private Long fourPrizeNumberUnComplete = 0L;
    private Long fivePrizeNumberUnComplete = 0L;
    private Long sixPrizeNumberUnComplete = 0L;
    private Long sevenPrizeNumberUnComplete = 0L;
    
    /**
     * Tier counters for records with exit flag 2 or 3.
     */
    private Long firstPrizeNumberLogOut = 0L;
    private Long secondPrizeNumberLogOut = 0L;
    private Long thirdPrizeNumberLogOut = 0L;
    private Long fourPrizeNumberLogOut = 0L;
    private Long fivePrizeNumberLogOut = 0L;
    private Long sixPrizeNumberLogOut = 0L;
    private Long sevenPrizeNumberLogOut = 0L;
    
    /**
     * Runs the prize search: checks the archive, then reads each record and adds its tier counts
     * to the buckets. It sets searchProcessStatus to PROCESSDONE once every entry has been read,
     * even if some records were skipped as unparseable.
     */
    public void calc() {
    	// A new DAO is made per call and used only on the two failure paths.
    	ProcessStatusDao processStatusDao=new ProcessStatusDao();
        Path sourcePath = Paths.get(zipFilePath);
        // Declared outside the try so the finally block can close whatever was opened; br ends up
        // pointing at the reader of the last entry.
        ZipInputStream zis = null;
        ZipEntry zipEntry = null;
        BufferedReader br = null;

//        test zip file
        try {
            // ZipFileUtil.count serves here as an up-front check of the archive; its result is
            // ignored, and any exception from it ends calc before any counter changes.
            ZipFileUtil.count(zipFilePath);
        } catch (Exception e1) {
            e1.printStackTrace();
            logger.error("file:" + zipFilePath + "," + e1.getMessage());
            //更新中奖检索表的处理状态; 4代表压缩文件有问题，拉取失败
            processStatusDao.updateProcessStatus(conn, "T_LTTO_WINNING_RETRIEVAL", provinceId, "10003", drawNumber, Constants.PROCESSUNZIPERROR);
            setSearchProcessStatus(Constants.PROCESSUNZIPERROR);
            return ;
        }

        try {         
            // The archive is opened again here, separately from the check above.
            zis = new ZipInputStream(Files.newInputStream(sourcePath));

            // getNextEntry moves zis to the next entry's data, so reads below stop at the end of
            // that entry and the next loop turn moves on.
            while ((zipEntry = zis.getNextEntry()) != null) {
                if (zipEntry.isDirectory()) {
                    continue;

                }

                // A new reader per entry wraps the same zis and decodes with the platform default
                // charset, so every column offset below is a character position in the decoded
                // line. It is not closed between entries, because closing it would also close zis.
                br = new BufferedReader(new InputStreamReader(zis));
                String line = null;
                while ((line = br.readLine()) != null) {
                    // Any exception inside one record, such as a line shorter than a substring end
                    // or a non-digit count, is logged with the line and the record is skipped.
                    // Nothing from it reaches the counters, since they are updated only after all
                    // parsing of the record.
                    try {
                        // Blank lines are skipped silently, without a log entry.
                        if (StringUtils.isNoneBlank(line)) {

                            /*
                             * 检索中奖数
                             */

                            String type = stringSplitBySpace(line.substring(130, 131)); //定位票种
                            // Column 128 holds one digit giving the number of single bets on the
                            // record, and 0 stands for 10. The single-bet area therefore spans 19
                            // to 190 characters.
                            int dancount=Integer.parseInt(stringSplitBySpace(line.substring(128, 129)));
                            if(dancount==0) {dancount=10;}
                            
    						// Per-record tier counts, index 0 for tier 1 through index 6 for tier
    						// 7; filled by one play-type branch, then added to a bucket and the
    						// totals.
    						long[] lineCount= {0,0,0,0,0,0,0};


                            // Type 1 holds up to dancount fixed 19-character bets.
                            // stringSplitBySpace cuts the area at the first space and integer
                            // division drops any trailing partial bet, so 3 full bets followed by
                            // padding give 3 iterations.
                            if (type.equals("1")) {
                                String	number = stringSplitBySpace(line.substring(148, 148+dancount*19)); //定位单式投注号码串，每注19位
                                for(int i=0;i<number.length()/19;i++) {
                                	String num=number.substring(i*19, (i+1)*19);
                                	// In each bet, characters 0-2 are the multiplier, 3-4 are not
                                	// read, and 5-18 are seven two-digit codes.
                                	String beitou=num.substring(0, 3);
                                	String redCode=num.substring(5, 19);
                                	// Prefixing 07 supplies the count field WinCodeCheck needs.
                                	// red is how many of the seven codes appear in winRedCode, and
                                	// blue is how many of the same seven appear in winBlueCode.
                                	long red=WinCodeCheck("07"+redCode, winRedCode);
                                	long blue=WinCodeCheck("07"+redCode, winBlueCode);
//                                   七个号全中
    								if(red==7) {
    									lineCount[0]+=(1*Integer.parseInt(beitou));
    								}                               	
//                                   6+1
    								if(red==6&&blue==1) {
    									lineCount[1]+=(1*Integer.parseInt(beitou));
    								}
//                                   6+0
    								if(red==6&&blue==0) {
    									lineCount[2]+=(1*Integer.parseInt(beitou));
    								}
//                                   5+1
    								if(red==5&&blue==1) {
    									lineCount[3]+=(1*Integer.parseInt(beitou));
    								}
//                                   5+0
    								if(red==5&&blue==0) {
    									lineCount[4]+=(1*Integer.parseInt(beitou));
    								}
//                                   4+1
    								if(red==4&&blue==1) {
    									lineCount[5]+=(1*Integer.parseInt(beitou));
    								}
//                                   4+0
    								if(red==4&&blue==0) {
    									lineCount[6]+=(1*Integer.parseInt(beitou));
    								}
       
                                }
                            }
                            // Type 2 is one bet with more than seven codes. The area from 148 to
                            // 283 is cut at the first space, then split into a 3-digit multiplier,
                            // a 2-digit code count and that many two-digit codes.
                            if (type.equals("2")) {
                                String number = stringSplitBySpace(line.substring(148, 284)); //定位复式投注号码
                                String beitou=number.substring(0, 3);
                                String redCount=number.substring(3, 5);
                                String numRed=number.substring(5, 5+(Integer.parseInt(redCount)*2));
                                // redCount+numRed rebuilds the count-prefixed form WinCodeCheck
                                // expects; num_win1 counts codes found in winRedCode and num_win2
                                // counts codes found in winBlueCode.
                                int num_win1 = WinCodeCheck(redCount+numRed,winRedCode);
                                int num_win2 = WinCodeCheck(redCount+numRed,winBlueCode);
                                
                                int multiple=Integer.parseInt(beitou);
                                // Combination(n, m) counts the ways to choose n items from m. Each
                                // tier multiplies such counts over the red-matched codes, the
                                // blue-matched codes and the rest (redCount - num_win1 -
                                // num_win2), times the multiplier. For 8 codes with num_win1 7 and
                                // num_win2 0, tier 1 is 1 and tier 3 is
                                // Combination(6,7)*Combination(1,1) = 7. Every other tier is 0
                                // because it needs a blue match or more unmatched codes.
                                long num_ticket_1 = multiple * Combination(7, num_win1);
                                long num_ticket_2 = multiple * Combination(6, num_win1) * Combination(1, num_win2);
                                long num_ticket_3 = multiple * Combination(6, num_win1) * Combination(1, Integer.parseInt(redCount) - num_win1 - num_win2);
                                long num_ticket_4 = multiple * Combination(5, num_win1) * Combination(1, Integer.parseInt(redCount)  - num_win1 - num_win2) * Combination(1, num_win2);
                                long num_ticket_5 = multiple * Combination(5, num_win1) * Combination(2, Integer.parseInt(redCount) - num_win1 - num_win2);
                                long num_ticket_6 = multiple * Combination(4, num_win1) * Combination(2, Integer.parseInt(redCount) - num_win1 - num_win2) * Combination(1, num_win2);
                                long num_ticket_7 = multiple * Combination(4, num_win1) * Combination(3, Integer.parseInt(redCount) - num_win1 - num_win2);
                                
                    			lineCount[0]+=num_ticket_1;
                    			lineCount[1]+=num_ticket_2;
                    			lineCount[2]+=num_ticket_3;
                    			lineCount[3]+=num_ticket_4;
                    			lineCount[4]+=num_ticket_5;
                    			lineCount[5]+=num_ticket_6;
                    			lineCount[6]+=num_ticket_7;
                            }
                            
                            // Type 3 splits the area into multiplier, dan count, dan codes, tuo
                            // count and tuo codes, each count two digits and each code two
                            // characters. With 2 dan codes, the tuo count sits at characters 9-10
                            // and the tuo codes start at 11.
                            if (type.equals("3")) {
                                String number = stringSplitBySpace(line.substring(148, 284)); //定位胆拖投注号码
                                String beitou=number.substring(0, 3);
                                int redCountDan=Integer.parseInt(number.substring(3, 5)); //胆数
                                String numRedDan=number.substring(5, 5+(redCountDan*2));//胆号码                               
                                int redCountTuo=Integer.parseInt(number.substring((redCountDan*2+5), (redCountDan*2+7))); //拖数                                
                                String numRedTuo=number.substring(5+(redCountDan*2)+2, 5+(redCountDan*2)+2+(redCountTuo*2)); //拖号码
                                
                                // Four match counts are taken: dan and tuo codes against
                                // winRedCode (num_win1, num_win2) and against winBlueCode
                                // (num_win3, num_win4). The count prefixes come straight from the
                                // record, so WinCodeCheck reads exactly the listed codes.
                                int num_win1 = WinCodeCheck(number.substring(3, 5)+numRedDan, winRedCode); //胆中中奖号码的个数
                                int num_win2 = WinCodeCheck(number.substring(redCountDan*2+5, redCountDan*2+7)+numRedTuo, winRedCode);//拖中中奖号码的个数
                                int num_win3 = WinCodeCheck(number.substring(3, 5)+numRedDan, winBlueCode);//胆中中蓝球个数
                                int num_win4 = WinCodeCheck(number.substring(redCountDan*2+5, redCountDan*2+7)+numRedTuo, winBlueCode);//拖中中蓝球个数
                                
                                int multiple=Integer.parseInt(beitou);
                                // Tier 1 needs every dan code matched, since
                                // Combination(redCountDan, num_win1) is 1 only when num_win1
                                // equals redCountDan. It then picks the remaining 7-redCountDan
                                // codes from the matched tuo codes, so 2 dan codes both matched
                                // with 5 matched tuo codes give 1 * Combination(5, 5) = 1.
                                long num_ticket_1 = multiple * Combination(redCountDan,num_win1) * Combination((7-redCountDan),num_win2);
                                long num_ticket_2 = multiple * (Combination((redCountDan-1),num_win1) * Combination((7-redCountDan),num_win2) * Combination(1, num_win3) + Combination(redCountDan,num_win1) * Combination((6-redCountDan),num_win2) * Combination(1, num_win4));
                                // The later tiers combine the same four counts. A factor like
                                // Combination(1, 1 - num_win3) is 1 when no dan code matched
                                // winBlueCode and 0 when one did. Any factor whose first argument
                                // is negative or larger than the second yields 0 and removes that
                                // term.
                                long num_ticket_3 = multiple * Combination(1, (1 - num_win3)) * Combination((num_win1 + 1 - redCountDan), (redCountTuo - num_win2 - num_win4)) * Combination((6 - num_win1), num_win2);
                                long num_ticket_4 = multiple * (Combination(1, num_win3) * Combination((5- num_win1), num_win2) * Combination((num_win1 + 2 - redCountDan), (redCountTuo - num_win2)) + Combination(1, num_win4) * Combination((5- num_win1), num_win2) * Combination((num_win1 + 1 - redCountDan), (redCountTuo - num_win2 - num_win4)));
                                long num_ticket_5 = multiple * Combination(1, (1 - num_win3)) * Combination((5- num_win1), num_win2) * Combination((num_win1 + 2 - redCountDan), (redCountTuo - num_win2 - num_win4));
                                long num_ticket_6 = multiple * (Combination(1, num_win3) * Combination((4 - num_win1), num_win2) * Combination((num_win1 + 3 - redCountDan), (redCountTuo - num_win2)) + Combination(1, num_win4) * Combination((4 - num_win1), num_win2) * Combination((num_win1 + 2 - redCountDan), (redCountTuo - num_win2 - num_win4)));
                                long num_ticket_7 = multiple * Combination(1, (1 - num_win3)) * Combination((4 - num_win1), num_win2) * Combination((num_win1 + 3 - redCountDan), (redCountTuo - num_win2 - num_win4));
    							lineCount[0]+=num_ticket_1;
    			    			lineCount[1]+=num_ticket_2;
    			    			lineCount[2]+=num_ticket_3;
    			    			lineCount[3]+=num_ticket_4;
    			    			lineCount[4]+=num_ticket_5;
    			    			lineCount[5]+=num_ticket_6;
    			    			lineCount[6]+=num_ticket_7;
                            }
                            
                            
                            
//                          判断中奖奖项，退出标记是4的归类为未完成，退出标记是2或3的为销退，退出标记是1的为有效
                            String off = line.substring(86, 87); //定位退出标记

                            // Each bucket update reads the Long field through its getter, adds the
                            // long cell, and stores the boxed sum back through the setter.
                            if (off.equals("1")) {
                            	setFirstPrizeNumberEffect(getFirstPrizeNumberEffect()+lineCount[0]);
                            	setSecondPrizeNumberEffect(getSecondPrizeNumberEffect()+lineCount[1]);
                            	setThirdPrizeNumberEffect(getThirdPrizeNumberEffect()+lineCount[2]);
                            	setFourPrizeNumberEffect(getFourPrizeNumberEffect()+lineCount[3]);
                            	setFivePrizeNumberEffect(getFivePrizeNumberEffect()+lineCount[4]);
                            	setSixPrizeNumberEffect(getSixPrizeNumberEffect()+lineCount[5]);
                            	setSevenPrizeNumberEffect(getSevenPrizeNumberEffect()+lineCount[6]);
                            }
                            
                            if (off.equals("4")) {                          	
                            	setFirstPrizeNumberUnComplete(getFirstPrizeNumberUnComplete()+lineCount[0]);
                            	setSecondPrizeNumberUnComplete(getSecondPrizeNumberUnComplete()+lineCount[1]);
                            	setThirdPrizeNumberUnComplete(getThirdPrizeNumberUnComplete()+lineCount[2]);
                            	setFourPrizeNumberUnComplete(getFourPrizeNumberUnComplete()+lineCount[3]);
                            	setFivePrizeNumberUnComplete(getFivePrizeNumberUnComplete()+lineCount[4]);
                            	setSixPrizeNumberUnComplete(getSixPrizeNumberUnComplete()+lineCount[5]);
                            	setSevenPrizeNumberUnComplete(getSevenPrizeNumberUnComplete()+lineCount[6]);
                            }
                            
                            // Flags 2 and 3 share one bucket. The totals below get every parsed
                            // record whatever its flag, so a flag outside 1 to 4 reaches the
                            // totals only, and the totals can exceed the sum of the three buckets.
                            if (off.equals("2") || off.equals("3")) {
                            	setFirstPrizeNumberLogOut(getFirstPrizeNumberLogOut()+lineCount[0]);
                            	setSecondPrizeNumberLogOut(getSecondPrizeNumberLogOut()+lineCount[1]);
                            	setThirdPrizeNumberLogOut(getThirdPrizeNumberLogOut()+lineCount[2]);
                            	setFourPrizeNumberLogOut(getFourPrizeNumberLogOut()+lineCount[3]);
                            	setFivePrizeNumberLogOut(getFivePrizeNumberLogOut()+lineCount[4]);
                            	setSixPrizeNumberLogOut(getSixPrizeNumberLogOut()+lineCount[5]);
                            	setSevenPrizeNumberLogOut(getSevenPrizeNumberLogOut()+lineCount[6]);
                            }
                            	
                            //以下是判断奖项合计            
                        	setFirstPrizeNumberTotal(getFirstPrizeNumberTotal()+lineCount[0]);
                        	setSecondPrizeNumberTotal(getSecondPrizeNumberTotal()+lineCount[1]);
                        	setThirdPrizeNumberTotal(getThirdPrizeNumberTotal()+lineCount[2]);
                        	setFourPrizeNumberTotal(getFourPrizeNumberTotal()+lineCount[3]);
                        	setFivePrizeNumberTotal(getFivePrizeNumberTotal()+lineCount[4]);
                        	setSixPrizeNumberTotal(getSixPrizeNumberTotal()+lineCount[5]);
                        	setSevenPrizeNumberTotal(getSevenPrizeNumberTotal()+lineCount[6]);
                            	 
                            
                            if(!off.equals("2") && !off.equals("3") && !off.equals("4") && !off.equals("1")){
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.error("provinceId:" + provinceId + ",gameId:" + "10003" + ",drawNumber:" + drawNumber + "." + line + " >>" + e.getMessage());
                    }
                }

            }

//            calc下的状态2代表搜索正常结束
            setSearchProcessStatus(Constants.PROCESSDONE);

        } catch (Exception e) {
            // Reached when the archive cannot be opened or reading an entry fails. Counts already
            // added are kept, and PROCESSERROR is set in memory and written to
            // T_LTTO_WINNING_RETRIEVAL.
            e.printStackTrace();
            logger.error("file:" + zipFilePath + "," + e.getMessage());
            setSearchProcessStatus(Constants.PROCESSERROR);
            //更新保存检索中奖号表进度的数据库的拉取状态; 6代表拉取失败
            processStatusDao.updateProcessStatus(conn, "T_LTTO_WINNING_RETRIEVAL",
	        		provinceId, "10003", drawNumber, Constants.PROCESSERROR);
        } finally {
            // br wraps zis, so both closes reach the same underlying stream; an IOException from
            // either is only printed.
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
     * Sums sale money over the same archive, independently of calc and in either order. The check,
     * entry loop, per-record error handling and cleanup follow calc, but status goes to
     * sumProcessStatus and failures go to T_LTTO_SALES_AUDIT_LOTO without a game id.
     */
    public void calcSum() {
    	ProcessStatusDao processStatusDao=new ProcessStatusDao();
        Path sourcePath = Paths.get(zipFilePath);
        ZipInputStream zis = null;
        ZipEntry zipEntry = null;
        BufferedReader br = null;

//        test zip file
        try {
            ZipFileUtil.count(zipFilePath);
        } catch (Exception e1) {
            e1.printStackTrace();
            logger.error("file:" + zipFilePath + "," + e1.getMessage());
            //更新销售稽核表的处理状态; 4代表压缩文件有问题，拉取失败
            processStatusDao.updateProcessStatusNoGameId(conn, "T_LTTO_SALES_AUDIT_LOTO",
	        		provinceId, drawNumber, Constants.PROCESSUNZIPERROR);
            setSumProcessStatus(Constants.PROCESSUNZIPERROR);
            return ;
        }

        try {         
            zis = new ZipInputStream(Files.newInputStream(sourcePath));

            while ((zipEntry = zis.getNextEntry()) != null) {
                if (zipEntry.isDirectory()) {
                    continue;

                }

                // As in calc, one reader per entry wraps the shared zis, with the default charset
                // and offsets counted in characters.
                br = new BufferedReader(new InputStreamReader(zis));
                String line = null;
                while ((line = br.readLine()) != null) {
                    try {
                        if (StringUtils.isNoneBlank(line)) {
                            // Only the exit flag and the money field are read; a record shorter
                            // than 147 characters makes the substring throw and the record is
                            // skipped.
                            String off = line.substring(86, 87); //定位退出标记
                            // Characters 134-146 hold the amount. It is trimmed, parsed as a
                            // double and truncated toward zero by longValue, so 12.90 becomes 12,
                            // and a blank field throws and skips the record.
                            Double tmpDouble= Double.parseDouble(line.substring(134, 147).trim());
                            long lineSaleMoney = tmpDouble.longValue();
                            
//                            统计合计反而更要一行行的加下去
                            if (off.equals("1")) {
                            	this.setTotalSaleMoneyEffect(this.getTotalSaleMoneyEffect() + lineSaleMoney);
							}
                            if (off.equals("4")) {
                            	this.setTotalSaleMoneyUnComplete(this.getTotalSaleMoneyUnComplete() + lineSaleMoney);
                            }
                            if (off.equals("2") || off.equals("3")) {
                            	this.setTotalSaleMoneyLogOut(this.getTotalSaleMoneyLogOut() + lineSaleMoney);                            	
                            }
                            if(!off.equals("2") && !off.equals("3") && !off.equals("4") && !off.equals("1")){
                            	
                            }
                            // Total money and the line count grow for every parsed record
                            // regardless of flag, so totalLineCount counts non-blank records that
                            // parsed, not individual bets.
                            this.setTotalSaleMoney(this.getTotalSaleMoney() + lineSaleMoney);
                            setTotalLineCount(this.getTotalLineCount()+1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.error("provinceId:" + provinceId + ",gameId:" + "10003" + ",drawNumber:" + drawNumber + "." + line + " >>" + e.getMessage());
                    }
                }

            }

//            calcSum下的状态2代表汇总正常结束
            setSumProcessStatus(Constants.PROCESSDONE);

        } catch (Exception e) {
            // A failure to open or read the archive keeps the sums already added, writes
            // PROCESSERROR to the table first, and then sets sumProcessStatus.
            e.printStackTrace();
            logger.error("file:" + zipFilePath + "," + e.getMessage());
            //更新销售稽核表的处理状态; 6代表拉取失败
            processStatusDao.updateProcessStatusNoGameId(conn, "T_LTTO_SALES_AUDIT_LOTO",
	        		provinceId, drawNumber, Constants.PROCESSERROR);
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
  	 * Renders the flag-1 tier counters as comma-separated tier:count pairs, with tiers 8 to 10
  	 * always written as 0. Counts 3 and 12 for tiers 1 and 7, with zeros elsewhere, give
  	 * 1:3,2:0,3:0,4:0,5:0,6:0,7:12,8:0,9:0,10:0.
  	 */
  	public String generateEffectResult() {
  		StringBuilder sb = new StringBuilder();	
  		sb.append("1:"+firstPrizeNumberEffect+",");
  		sb.append("2:"+secondPrizeNumberEffect+",");
  		sb.append("3:"+thirdPrizeNumberEffect+",");
  		sb.append("4:"+fourPrizeNumberEffect+",");
  		sb.append("5:"+fivePrizeNumberEffect+",");
  		sb.append("6:"+sixPrizeNumberEffect+",");
  		sb.append("7:"+sevenPrizeNumberEffect+",");
  		sb.append("8:0,");
  		sb.append("9:0,");
  		sb.append("10:0");
  		return sb.toString();
  	}

  	/**
  	 * Same layout as generateEffectResult, built from the flag-4 counters.
  	 */
  	public String generateUnCompleteResult() {
		StringBuilder sb = new StringBuilder();	
  		sb.append("1:"+firstPrizeNumberUnComplete+",");
  		sb.append("2:"+secondPrizeNumberUnComplete+",");
  		sb.append("3:"+thirdPrizeNumberUnComplete+",");
  		sb.append("4:"+fourPrizeNumberUnComplete+",");
  		sb.append("5:"+fivePrizeNumberUnComplete+",");
  		sb.append("6:"+sixPrizeNumberUnComplete+",");
  		sb.append("7:"+sevenPrizeNumberUnComplete+",");
  		sb.append("8:0,");
  		sb.append("9:0,");
  		sb.append("10:0");
  		return sb.toString();
  	}

  	/**
  	 * Same layout as generateEffectResult, built from the flag 2 and 3 counters.
  	 */
  	public String generateLogOutResult() {
		StringBuilder sb = new StringBuilder();	
  		sb.append("1:"+firstPrizeNumberLogOut+",");
  		sb.append("2:"+secondPrizeNumberLogOut+",");
  		sb.append("3:"+thirdPrizeNumberLogOut+",");
  		sb.append("4:"+fourPrizeNumberLogOut+",");
  		sb.append("5:"+fivePrizeNumberLogOut+",");
  		sb.append("6:"+sixPrizeNumberLogOut+",");
  		sb.append("7:"+sevenPrizeNumberLogOut+",");
  		sb.append("8:0,");
  		sb.append("9:0,");
  		sb.append("10:0");
  		
  		return sb.toString();
  	}

	

	

	public Long getSevenPrizeNumberTotal() {
		return sevenPrizeNumberTotal;
	}

	public void setSevenPrizeNumberTotal(Long sevenPrizeNumberTotal) {
		this.sevenPrizeNumberTotal = sevenPrizeNumberTotal;
	}

	public Long getSevenPrizeNumberEffect() {
		return sevenPrizeNumberEffect;
	}

	public void setSevenPrizeNumberEffect(Long sevenPrizeNumberEffect) {
		this.sevenPrizeNumberEffect = sevenPrizeNumberEffect;
	}

	public Long getSevenPrizeNumberUnComplete() {
		return sevenPrizeNumberUnComplete;
	}

	public void setSevenPrizeNumberUnComplete(Long sevenPrizeNumberUnComplete) {
		this.sevenPrizeNumberUnComplete = sevenPrizeNumberUnComplete;
	}

	public Long getSevenPrizeNumberLogOut() {
		return sevenPrizeNumberLogOut;
	}

	public void setSevenPrizeNumberLogOut(Long sevenPrizeNumberLogOut) {
		this.sevenPrizeNumberLogOut = sevenPrizeNumberLogOut;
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

	public Long getTotalLineCount() {
		return totalLineCount;
	}

	public void setTotalLineCount(Long totalLineCount) {
		this.totalLineCount = totalLineCount;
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

	public void setSixPrizeNumberEffect(Long sixPrizeNumberEffect) {
		this.sixPrizeNumberEffect = sixPrizeNumberEffect;
	}

	public Long getFirstPrizeNumberUnComplete() {
		return firstPrizeNumberUnComplete;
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

	public void setFirstPrizeNumberLogOut(Long firstPrizeNumberLogOut) {
		this.firstPrizeNumberLogOut = firstPrizeNumberLogOut;
	}

	public Long getSecondPrizeNumberLogOut() {
		return secondPrizeNumberLogOut;
	}

	public void setSecondPrizeNumberLogOut(Long secondPrizeNumberLogOut) {
		this.secondPrizeNumberLogOut = secondPrizeNumberLogOut;
	}

	public Long getThirdPrizeNumberLogOut() {
		return thirdPrizeNumberLogOut;
	}

	public void setThirdPrizeNumberLogOut(Long thirdPrizeNumberLogOut) {
		this.thirdPrizeNumberLogOut = thirdPrizeNumberLogOut;
	}

	public Long getFourPrizeNumberLogOut() {
		return fourPrizeNumberLogOut;
	}

	public void setFourPrizeNumberLogOut(Long fourPrizeNumberLogOut) {
		this.fourPrizeNumberLogOut = fourPrizeNumberLogOut;
	}

	public Long getFivePrizeNumberLogOut() {
		return fivePrizeNumberLogOut;
	}

	public void setFivePrizeNumberLogOut(Long fivePrizeNumberLogOut) {
		this.fivePrizeNumberLogOut = fivePrizeNumberLogOut;
	}

	public Long getSixPrizeNumberLogOut() {
		return sixPrizeNumberLogOut;
	}

	public void setSixPrizeNumberLogOut(Long sixPrizeNumberLogOut) {
		this.sixPrizeNumberLogOut = sixPrizeNumberLogOut;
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

	/**
	 * Holds PROCESSDONE, PROCESSERROR or PROCESSUNZIPERROR once calc has returned normally, and
	 * null before calc runs.
	 */
	public String getSearchProcessStatus() {
		return searchProcessStatus;
	}

	public void setSearchProcessStatus(String searchProcessStatus) {
		this.searchProcessStatus = searchProcessStatus;
	}

	/**
	 * Holds PROCESSDONE, PROCESSERROR or PROCESSUNZIPERROR once calcSum has returned normally, and
	 * null before calcSum runs.
	 */
	public String getSumProcessStatus() {
		return sumProcessStatus;
	}

	public void setSumProcessStatus(String sumProcessStatus) {
		this.sumProcessStatus = sumProcessStatus;
	}

	/**
	 * Dumps the identifiers, every tier bucket and the money sums to standard output; the LogOut
	 * counters are printed under the label sale number.
	 */
	public void testPrintln() {
    	System.out.println();
    	System.out.println("provinceId:"+this.getProvinceId());
    	System.out.println("drawNumber:"+this.getDrawNumber());
    	System.out.println();
    	System.out.println("first effect number "+this.getFirstPrizeNumberEffect());
    	System.out.println("second effect number "+this.getSecondPrizeNumberEffect());
    	System.out.println("third effect number "+this.getThirdPrizeNumberEffect());
    	System.out.println("four effect number"+this.getFourPrizeNumberEffect());
    	System.out.println("five effect number"+this.getFivePrizeNumberEffect());
    	System.out.println("six effect number"+this.getSixPrizeNumberEffect());
    	System.out.println("seven effect number"+this.getSevenPrizeNumberEffect());
    	System.out.println();
    	
    	System.out.println("first uncomplete number "+this.getFirstPrizeNumberUnComplete());
    	System.out.println("second uncomplete number "+this.getSecondPrizeNumberUnComplete());
    	System.out.println("third uncomplete number "+this.getThirdPrizeNumberUnComplete());
    	System.out.println("four uncomplete number"+this.getFourPrizeNumberUnComplete());
    	System.out.println("five uncomplete number"+this.getFivePrizeNumberUnComplete());
    	System.out.println("six uncomplete number"+this.getSixPrizeNumberUnComplete());
    	System.out.println("seven uncomplete number"+this.getSevenPrizeNumberUnComplete());
    	System.out.println();
    	
    	System.out.println("first sale number "+this.getFirstPrizeNumberLogOut());
    	System.out.println("second sale number "+this.getSecondPrizeNumberLogOut());
    	System.out.println("third sale number "+this.getThirdPrizeNumberLogOut());
    	System.out.println("four sale number"+this.getFourPrizeNumberLogOut());
    	System.out.println("five sale number"+this.getFivePrizeNumberLogOut());
    	System.out.println("six sale number"+this.getSixPrizeNumberLogOut());
    	System.out.println("seven sale number"+this.getSevenPrizeNumberLogOut());
    	System.out.println();
    	
    	System.out.println("first total number "+this.getFirstPrizeNumberTotal());
    	System.out.println("second total number "+this.getSecondPrizeNumberTotal());
    	System.out.println("third total number "+this.getThirdPrizeNumberTotal());
    	System.out.println("four total number"+this.getFourPrizeNumberTotal());
    	System.out.println("five total number"+this.getFivePrizeNumberTotal());
    	System.out.println("six total number"+this.getSixPrizeNumberTotal());
    	System.out.println("seven total number"+this.getSevenPrizeNumberTotal());
    	System.out.println();
    	
    	System.out.println("total sale money "+this.getTotalSaleMoney());
    	System.out.println("total sale money effect "+this.getTotalSaleMoneyEffect());
    	System.out.println("total sale money uncomplete "+this.getTotalSaleMoneyUnComplete());
    	System.out.println("total sale money sale "+this.getTotalSaleMoneyLogOut());
    	System.out.println();
    }

    /**
     * Returns msg up to but not including the first space (char 32), or all of msg if it has none;
     * "12 34" gives "12" and an empty string stays empty. Tabs and other whitespace do not end the
     * cut.
     */
    public String stringSplitBySpace(String msg) {
        char[] bs = msg.toCharArray();
        int i = 0;

        for (i = 0; i < bs.length; i++) {
            if (bs[i] == 32) {
                break;

            }

        }

        msg = msg.substring(0, i);
        return msg;
    }
    
    /**
     * Counts how many sale codes appear among the winning codes. Both strings start with a
     * two-digit count followed by that many two-digit codes; for sale 03010509 and win 020509,
     * codes 05 and 09 match and the result is 2. The break counts each sale position at most once,
     * but a code repeated in the sale string counts each time. A count larger than the codes
     * present makes substring throw.
     */
    public int WinCodeCheck(String Sale_Detail, String Win_Detail)
	{
    	int count_win=0;
    	int num_sale = Integer.parseInt(Sale_Detail.substring(0, 2));
    	int num_win = Integer.parseInt(Win_Detail.substring(0, 2));
    	Sale_Detail = Sale_Detail.substring(2);
    	Win_Detail = Win_Detail.substring(2);
    	for (int i = 0; i < num_sale; i++)
        {
            String single = Sale_Detail.substring(i * 2, (i  + 1) * 2);
            for (int j = 0; j < num_win; j++)
            {
                String s = Win_Detail.substring(j * 2, (j  + 1) * 2);
                if (single.equals(s))
                {
                	count_win++;
                	break;
                }
            }
        }
        return count_win;
	}
    
    /**
     * Returns the number of ways to choose n items from m, as m(m-1)...(m-n+1) divided by n!;
     * Combination(2, 5) is 20/2 = 10. It returns 0 when n exceeds m or is negative, and 1 when m
     * is 0, which the first check only lets through with n equal to 0.
     */
    public long Combination(int n, int m) 
    {
    	long s=1,q=1;
    	if (n > m || n<0)
            return 0;
        if (m == 0)
            return 1;
    	// s builds the falling product and q the factorial in the same loop; the final division is
    	// exact because their ratio is a binomial coefficient.
    	for(int i=0;i<n;i++)
    	{
    		s=(m-i)*s;
    		q=(i+1)*q;
    	}
    	return s/q;
    }

}
