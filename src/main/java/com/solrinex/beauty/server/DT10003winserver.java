/*
 * Reads fixed-width ticket records from every entry of a zip file and adds up, per prize tier, how
 * many winning bets each record holds against a given red and blue winning code set. FileRead
 * feeds each line to buffRead, which picks one of three caller-owned tables by the status
 * character at index 86 and hands the line to cata. cata then chooses single, multiple or dan-tuo
 * scoring by the play-type character at index 130. All scoring compares two-digit codes through
 * WinCodeCheck and counts combinations through Combination, then adds results into the chosen
 * table under ten tier keys. Every table must already hold all ten keys, as main sets up, because
 * each update unboxes the stored value.
 */
package com.solrinex.beauty.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DT10003winserver {
    public int saleCount = 0;
    public int movCount = 0;



    // 计算组合数
    public long Combination(int n, int m) {
        // Returns the number of ways to choose n items from a pool of m, so the argument order is
        // (chosen, pool). Combination(2, 4) builds s = 4*3 = 12 and q = 1*2 = 2 and returns 6.
        long s = 1L;
        long q = 1L;
        // A negative n or an n above m gives 0, and the tier formulas rely on this to zero out
        // impossible splits. m == 0 can only pass the first test when n == 0, so it yields 1.
        if (n>m || n<0) return 0;
        if (m == 0) return 1;
        // Numerator and denominator are built as full products before one division, so the result
        // is exact. Each step multiplies an int by the long running product.
        for (int i = 0; i < n; i++) {
            s = (m - i) * s;    //分子连乘
            q = (i + 1) * q;    //分母连乘
        }
        return s/q;
    }

    public void FileRead(Hashtable<String,Integer> ht,
                         Hashtable<String,Integer> ht2,
                         Hashtable<String,Integer> ht3,
                         String readFileName, String winCodeRed, String winCodeBlue) throws Exception
    {
        Path sourcePath = Paths.get(readFileName);
        ZipInputStream zis = null;
        ZipEntry zipEntry = null;
        BufferedReader br = null;
        try {
            // getNextEntry positions zis at the start of each entry's data and the stream ends at
            // that entry's end, so a fresh reader per entry reads only that entry's lines.
            zis = new ZipInputStream(Files.newInputStream(sourcePath));

            while ((zipEntry = zis.getNextEntry()) != null) {
                br = new BufferedReader(new InputStreamReader(zis));
                String buf = null;
                // Reading an entry stops at end of data or at the first empty line, so any lines
                // after a blank line in the same entry are not scored.
                while ((buf = br.readLine()) != null && buf.equals("") == false) {
                    // 数据处理
                    buffRead(ht,ht2,ht3,buf,winCodeRed,winCodeBlue);
                }
            }
        }  catch (Exception e)  {
            // Any failure, including a parse error raised deep in scoring, is printed and rethrown
            // to the caller. Counts already added to the tables stay in place.
            e.printStackTrace();
            throw e;
        } finally {
            // Closing the zip stream also closes the file stream beneath it. An IOException while
            // closing is ignored.
            try {
                if (zis != null) {
                    zis.close();
                }
            } catch (IOException e) {

            }
        }
    }

    public void buffRead(Hashtable<String,Integer> ht,
                         Hashtable<String,Integer> ht2,
                         Hashtable<String,Integer> ht3,
                         String buff, String winRed, String winBlue) throws Exception
    {
        // 如果传进来的是null，会有错误
        try {
            // Index 86 holds the record status. 1 scores into ht with saleType 1, 4 into ht3 with
            // saleType 4, and 2 or 3 into ht2 with saleType 2. Any other character leaves all
            // tables untouched, and a line shorter than 87 characters throws here.
            String off = buff.substring(86, 87);
            // 有效和兑奖
            if (off.equals("1")) {
                try {
                    cata(1, ht, buff, winRed, winBlue);
                } catch(Exception e) {
                    // On a scoring failure the raw line is printed before rethrowing, so the
                    // offending record can be found. The outer catch then prints the stack trace.
                    System.out.println(buff);
                    throw e;
                }
            }
            if (off.equals("4")) {
                cata(4, ht3, buff, winRed, winBlue);
            }
            //注销
            if (off.equals("2") || off.equals("3")) {
                try {
                    cata(2, ht2, buff, winRed, winBlue);
                }catch(Exception e)
                {System.out.println(buff); throw e;}
            }
        }
        catch(Exception e){
            e.printStackTrace();
            throw e;
        }
    }


    // 通过type来分类玩法：1 单式，2 复式，3 胆拖
    public void cata(int saleType, Hashtable<String,Integer> ht,
                     String buff, String winRed, String winBlue) throws Exception {
        // Index 130 picks the play type and index 128 the bet count, each passed through
        // DTUtil.stringSplitBySpace before use. A type other than 1, 2 or 3 scores nothing.
        String type = DTUtil.stringSplitBySpace(buff.substring(130, 131));
        int dancount = Integer.parseInt(DTUtil.stringSplitBySpace(buff.substring(128, 129)));
        // 0 代表10注
        if (dancount == 0) {
            dancount = 10;
        }
        if (type.equals("1")) {
            // A single-play record reserves 21 characters per bet from index 148, so a count of 3
            // reads characters 148 up to 211 and the line must be at least that long.
            String number = DTUtil.stringSplitBySpace(buff.substring(148, 148 + dancount*21));
            gameSingle(saleType, ht, buff, number,winRed,winBlue);
        }
        if (type.equals("2")) {
            // Multiple and dan-tuo plays always read the fixed span from 148 to 284.
            String number = DTUtil.stringSplitBySpace(buff.substring(148, 284));
            gameDouble(saleType, ht, buff, number,winRed,winBlue);
        }
        if (type.equals("3")) {
            String number = DTUtil.stringSplitBySpace(buff.substring(148, 284));
            danTuo(saleType, ht, buff, number,winRed,winBlue);
        }
    }

    // 单式
    public void gameSingle(int saleType, Hashtable<String,Integer> ht,
                          String buff, String number, String winRed, String winBlue) throws Exception {
        int z [] = {0,0,0,0,0,0,0,0,0,0};
        // 一注19个字符
        for (int i = 0;i < number.length()/19;i++) {
            // Each bet unit is 19 characters: a three-digit multiple, two characters not read
            // here, then seven two-digit red codes. Characters beyond the last whole unit are
            // ignored.
            String num = number.substring(i*19,(i+1)*19);
            String beitou = num.substring(0,3);
            String redCode = num.substring(5,19);
            // winner has already added this bet's multiple to ht under its tier. z keeps a local
            // copy of the same per-tier totals, at index tier minus 1.
            int win = winner(ht,buff,Integer.parseInt(beitou),redCode,winRed,winBlue);
            if (win == 1) { z[0] = z[0] + 1*Integer.parseInt(beitou);}
            if (win == 2) { z[1] = z[1] + 1*Integer.parseInt(beitou);}
            if (win == 3) { z[2] = z[2] + 1*Integer.parseInt(beitou);}
            if (win == 4) { z[3] = z[3] + 1*Integer.parseInt(beitou);}
            if (win == 5) { z[4] = z[4] + 1*Integer.parseInt(beitou);}
            if (win == 6) { z[5] = z[5] + 1*Integer.parseInt(beitou);}
            if (win == 7) { z[6] = z[6] + 1*Integer.parseInt(beitou);}
        }
        String add = "";
        if (saleType == 1) add = "_有效销售中奖 ";
        else if (saleType ==2) add = "_注销票中奖 ";
        else add = "_未完成票";
        // When tier 1 was hit, a 20-character code is built with 0k for each hit tier k and 00
        // otherwise. For example, tiers 1 and 3 hit give 01000300000000000000, and index 9 writes
        // 10 rather than 010.
        if (z[0] != 0) {
            String str = "";
            for (int i = 0; i < z.length; i++) {
                if ( i >= 9) {
                    if (z[i] > 0) str = str + String.valueOf(i+1);
                    else str = str + "00";
                }
                else {
                    if (z[i] > 0)str = str + "0" + String.valueOf(i + 1);
                    else str = str + "00";
                }
            }
            // 统计用：
            String s = buff +
                    " 统计:" +
                    " 一等奖 : " + z[0]+
                    " 二等奖 : " + z[1] +
                    " 三等奖 : " + z[2] +
                    " 四等奖 : " + z[3] +
                    " 五等奖 : " + z[4] +
                    " 六等奖 : " + z[5] +
                    " 七等奖 : " + z[6] +
                    " 八等奖： " + z[7] +
                    " 九等奖 : " + z[8] +
                    " 十等奖 : " + z[9];

        }
    }

    // 复式
    public void gameDouble(int saleType, Hashtable<String,Integer> ht,
                           String buff, String number, String winRed, String winBlue) throws Exception {
        // The number field holds a three-digit multiple, a two-digit red count, then that many
        // two-digit codes. The red count plus the codes is already in the count-prefixed form
        // WinCodeCheck expects.
        String beitou = number.substring(0,3);
        String redCount = number.substring(3,5);
        String numRed = number.substring(5,Integer.parseInt(redCount)*2 + 5);
        // num_win1 counts chosen codes found in the red winning set, and num_win2 counts those
        // found in the blue set.
        int num_win1 = WinCodeCheck(redCount + numRed, winRed);
        int num_win2 = WinCodeCheck(redCount + numRed, winBlue);
        int redCount0  = Integer.parseInt(redCount);
        // Each tier count is the multiple times the ways to pick the needed red hits, blue hit and
        // misses, where misses are redCount0 - num_win1 - num_win2. With 8 codes, 7 red hits and 1
        // blue hit, tier 1 is C(7,7) = 1 and tier 2 is C(7,6) * C(1,1) = 7. Tiers 3 to 7 are 0
        // because no misses exist, and tiers 8 to 10 are always 0.
        int multiple = Integer.parseInt(beitou);
        // 一等奖
        long num_ticket_1 = multiple * Combination(7, num_win1);
        //二等奖
        long num_ticket_2 = multiple * Combination(6, num_win1) * Combination(1, num_win2);
        // 三等奖
        long num_ticket_3 = multiple * Combination(6, num_win1) * Combination(1, redCount0 - num_win1 - num_win2);
        // 四等奖
        long num_ticket_4 = multiple * Combination(5, num_win1) * Combination(1, redCount0 - num_win1 - num_win2) * Combination(1, num_win2);
        // 五等奖
        long num_ticket_5 = multiple * Combination(5, num_win1) * Combination(2, redCount0 - num_win1 - num_win2);
        // 六等奖
        long num_ticket_6 = multiple * Combination(4, num_win1) * Combination(2, redCount0 - num_win1 - num_win2) * Combination(1, num_win2);
        // 七等奖
        long num_ticket_7 = multiple * Combination(4, num_win1) * Combination(3, redCount0 - num_win1 - num_win2);
        // 八等奖
        long num_ticket_8 = 0;
        // 九等奖
        long num_ticket_9 = 0;
        // 十等奖
        long num_ticket_10 = 0;
        String add = "";
        if (saleType == 1) add = "_有效销售中奖 ";
        else if (saleType ==2) add = "_注销票中奖 ";
        else add = "_未完成票";
        // The tier code and summary text are only built when tier 1 is nonzero. Hit tiers write 0k
        // and the rest write 00.
        if (num_ticket_1 != 0) {
            String str = "";
            String str1 = "00";
            String str2 = "00";
            String str3 = "00";
            String str4 = "00";
            String str5 = "00";
            String str6 = "00";
            String str7 = "00";
            String str8 = "00";
            String str9 = "00";
            String str10 = "00";

            if (num_ticket_1 != 0) str1 = "01";
            if (num_ticket_2 != 0) str2 = "02";
            if (num_ticket_3 != 0) str3 = "03";
            if (num_ticket_4 != 0) str4 = "04";
            if (num_ticket_5 != 0) str5 = "05";
            if (num_ticket_6 != 0) str6 = "06";
            if (num_ticket_7 != 0) str7 = "07";
            str = str1 + str2 + str3 + str4 + str5 + str6 + str7 + str8 + str9 + str10;
            // 统计用：
            String s = buff +
                    " 统计:" +
                    " 一等奖 : " + num_ticket_1+
                    " 二等奖 : " + num_ticket_2 +
                    " 三等奖 : " + num_ticket_3 +
                    " 四等奖 : " + num_ticket_4 +
                    " 五等奖 : " + num_ticket_5 +
                    " 六等奖 : " + num_ticket_6 +
                    " 七等奖 : " + num_ticket_7 +
                    " 八等奖 : " + num_ticket_8 +
                    " 九等奖 : " + num_ticket_9 +
                    " 十等奖 : " + num_ticket_10;
        }
        // All ten tiers are added to ht after scoring, including those that are zero.
        putHT(ht, "一等奖", num_ticket_1);
        putHT(ht, "二等奖", num_ticket_2);
        putHT(ht, "三等奖", num_ticket_3);
        putHT(ht, "四等奖", num_ticket_4);
        putHT(ht, "五等奖", num_ticket_5);
        putHT(ht, "六等奖", num_ticket_6);
        putHT(ht, "七等奖", num_ticket_7);
        putHT(ht, "八等奖", num_ticket_8);
        putHT(ht, "九等奖", num_ticket_9);
        putHT(ht, "十等奖", num_ticket_10);

    }

    private void putHT(Hashtable<String,Integer> ht, String key, long value) {
        // Unboxing throws a NullPointerException if key is absent, so callers need preloaded
        // tables. The long value is added, and the compound assignment narrows the sum back to
        // int.
        int one = ht.get(key);
        one += value;
        ht.put(key,one);
    }

    // 胆拖
    private void danTuo(int saleType, Hashtable<String,Integer> ht,
                        String buff, String number, String winRed, String winBlue) throws Exception {
        // Layout: a three-digit multiple, a two-digit dan count, the dan codes, a two-digit tuo
        // count, then the tuo codes, each code two characters. Each count-plus-codes slice goes to
        // WinCodeCheck as it stands.
        String beitou = number.substring(0,3);
        int redCountDan = Integer.parseInt(number.substring(3,5));
        String numRedDan = number.substring(5,redCountDan*2 + 5);
        int redCountTuo = Integer.parseInt(number.substring(redCountDan*2 + 5,redCountDan*2 + 7));
        String numRedTuo = number.substring(redCountDan*2 + 7,redCountDan*2 + 7 + redCountTuo*2);

        // num_win1 and num_win2 are the dan and tuo hits in the red set. num_win3 and num_win4 are
        // the dan and tuo hits in the blue set.
        int num_win1 = WinCodeCheck(number.substring(3,5) + numRedDan, winRed);
        int num_win2 = WinCodeCheck(number.substring(redCountDan*2+5,redCountDan*2 + 7) + numRedTuo, winRed);
        int num_win3 = WinCodeCheck(number.substring(3,5) + numRedDan, winBlue);
        int num_win4 = WinCodeCheck(number.substring(redCountDan*2+5,redCountDan*2 + 7) + numRedTuo, winBlue);

        // Tier 1 is nonzero only when num_win1 reaches redCountDan, and the remaining 7 -
        // redCountDan red hits are picked from the tuo hits. With 2 dan codes both hitting and 5
        // tuo red hits, it is C(2,2) * C(5,5) = 1 times the multiple. Any term whose Combination
        // arguments go negative or above the pool becomes 0, which drops impossible splits.
        int multiple = Integer.parseInt(beitou);
        // 一等奖
        long num_ticket_1 = multiple * Combination(redCountDan, num_win1) * Combination(7 - redCountDan, num_win2);
        //二等奖
        long num_ticket_2 = multiple * (Combination(redCountDan - 1, num_win1) * Combination(7 - redCountDan, num_win2) * Combination(1, num_win3)
                + Combination(redCountDan, num_win1) * Combination(6-redCountDan, num_win2) * Combination(1, num_win4));
        // 三等奖
        long num_ticket_3 = multiple * Combination(1,1 - num_win3) * Combination(num_win1 + 1 - redCountDan,redCountTuo - num_win2 - num_win4) * Combination(6 - num_win1, num_win2);
        // 四等奖
        long num_ticket_4 = multiple * ( Combination(1,num_win3) * Combination(5 - num_win1, num_win2) * Combination(num_win1 + 2 - redCountDan, redCountTuo - num_win2)
                + Combination(1, num_win4) * Combination(5 - num_win1, num_win2) * Combination(num_win1 + 1 - redCountDan, redCountTuo - num_win2 - num_win4));
        // 五等奖
        long num_ticket_5 = multiple * Combination(1,1 - num_win3) * Combination(5 - num_win1, num_win2) * Combination(num_win1 + 2 - redCountDan, redCountTuo - num_win2 - num_win4);
        // 六等奖
        long num_ticket_6 = multiple * ( Combination(1,num_win3) * Combination(4 - num_win1, num_win2) * Combination(num_win1 + 3 - redCountDan, redCountTuo - num_win2)
                + Combination(1, num_win4) * Combination(4 - num_win1, num_win2) * Combination(num_win1 + 2 - redCountDan, redCountTuo - num_win2 - num_win4));
        // 七等奖
        long num_ticket_7 = multiple * Combination(1,1 - num_win3) * Combination(4 - num_win1, num_win2) * Combination(num_win1 + 3 - redCountDan, redCountTuo - num_win2 - num_win4);
        // 八等奖
        long num_ticket_8 = 0;
        // 九等奖
        long num_ticket_9 = 0;
        // 十等奖
        long num_ticket_10 = 0;

        // All ten tiers are added to ht before the tier code and summary text are built.
        putHT(ht, "一等奖", num_ticket_1);
        putHT(ht, "二等奖", num_ticket_2);
        putHT(ht, "三等奖", num_ticket_3);
        putHT(ht, "四等奖", num_ticket_4);
        putHT(ht, "五等奖", num_ticket_5);
        putHT(ht, "六等奖", num_ticket_6);
        putHT(ht, "七等奖", num_ticket_7);
        putHT(ht, "八等奖", num_ticket_8);
        putHT(ht, "九等奖", num_ticket_9);
        putHT(ht, "十等奖", num_ticket_10);

        String add = "";
        if (saleType == 1) add = "_有效销售中奖 ";
        else if (saleType ==2) add = "_注销票中奖 ";
        else add = "_未完成票";
        // As in gameDouble, the tier code and summary are built only when tier 1 is nonzero.
        if (num_ticket_1 != 0) {
            String str = "";
            String str1 = "00";
            String str2 = "00";
            String str3 = "00";
            String str4 = "00";
            String str5 = "00";
            String str6 = "00";
            String str7 = "00";
            String str8 = "00";
            String str9 = "00";
            String str10 = "00";

            if (num_ticket_1 != 0) str1 = "01";
            if (num_ticket_2 != 0) str2 = "02";
            if (num_ticket_3 != 0) str3 = "03";
            if (num_ticket_4 != 0) str4 = "04";
            if (num_ticket_5 != 0) str5 = "05";
            if (num_ticket_6 != 0) str6 = "06";
            if (num_ticket_7 != 0) str7 = "07";
            str = str1 + str2 + str3 + str4 + str5 + str6 + str7 + str8 + str9 + str10;
            // 统计用：
            String s = buff +
                    " 统计:" +
                    " 一等奖 : " + num_ticket_1+
                    " 二等奖 : " + num_ticket_2 +
                    " 三等奖 : " + num_ticket_3 +
                    " 四等奖 : " + num_ticket_4 +
                    " 五等奖 : " + num_ticket_5 +
                    " 六等奖 : " + num_ticket_6 +
                    " 七等奖 : " + num_ticket_7 +
                    " 八等奖 : " + num_ticket_8 +
                    " 九等奖 : " + num_ticket_9 +
                    " 十等奖 : " + num_ticket_10;

        }
    }




    // 返回重合数
    public int WinCodeCheck(String Sale_Detail,String Win_Detail){
        int count_win = 0;
        // Both strings start with a two-digit count followed by that many two-digit codes.
        // Matching is by exact text, so codes must be zero-padded.
        int num_sale = Integer.parseInt(Sale_Detail.substring(0,2));
        int num_win = Integer.parseInt(Win_Detail.substring(0,2));
        Sale_Detail = Sale_Detail.substring(2);
        Win_Detail = Win_Detail.substring(2);
        // Each sale code counts at most once, stopping at its first match in the win list. For
        // example, sale 03010509 against win 020509 gives 2. A string shorter than its stated
        // count throws.
        for(int i = 0;i < num_sale;i++) {
            String single = Sale_Detail.substring(i*2,(i+1)*2);
            for(int j = 0;j < num_win;j++) {
                String s = Win_Detail.substring(j*2,(j+1)*2);
                if(single.equals(s)) {
                    count_win++;
                    break;
                }
            }
        }
        return count_win;
    }

    // 单一方案返回奖级及添加统计信息到hashtable中
    public int winner(Hashtable<String,Integer> ht,String buff,
                      int beitou, String numRed, String winRed, String winBlue){
        // numRed carries seven codes without a count, so 07 is prefixed to fit WinCodeCheck's
        // layout.
        long red = WinCodeCheck("07"+numRed,winRed);
        long blue = WinCodeCheck("07"+numRed,winBlue);

        // Tiers are checked from best to worst. The first match adds beitou to that key and
        // returns the tier number, while any other mix, such as three red hits, returns 0 and
        // changes nothing.
        if(red==7) {
            int i = ht.get("一等奖");
            i = i +  1*beitou;
            ht.put("一等奖",i);
            return 1;
        }

        if(red==6&&blue==1) {
            int i = ht.get("二等奖");
            i = i + 1*beitou;
            ht.put("二等奖",i);
            return 2;
        }
        if(red==6&&blue==0) {
            int i = ht.get("三等奖");
            i = i + 1*beitou;
            ht.put("三等奖",i);
            return 3;
        }
        if(red==5&&blue==1) {
            int i = ht.get("四等奖");
            i = i + 1*beitou;
            ht.put("四等奖",i);
            return 4;
        }
        if(red==5&&blue==0) {
            int i = ht.get("五等奖");
            i = i + 1*beitou;
            ht.put("五等奖",i);
            return 5;
        }
        if(red==4&&blue==1) {
            int i = ht.get("六等奖");
            i = i + 1*beitou;
            ht.put("六等奖",i);
            return 6;
        }
        if(red==4&&blue==0) {
            int i = ht.get("七等奖");
            i = i + 1*beitou;
            ht.put("七等奖",i);
            return 7;
        }
        return 0;
    }

    // 生成统计数据
    public String generateResult(Hashtable<String,Integer> hashtable) {
        // Produces 1:a,2:b,...,10:j in tier order with no trailing comma. A missing key shows as
        // null through string concatenation.
        StringBuilder sb = new StringBuilder();
        sb.append("1:"+hashtable.get("一等奖") + ",");
        sb.append("2:"+hashtable.get("二等奖") + ",");
        sb.append("3:"+hashtable.get("三等奖") + ",");
        sb.append("4:"+hashtable.get("四等奖") + ",");
        sb.append("5:"+hashtable.get("五等奖") + ",");
        sb.append("6:"+hashtable.get("六等奖") + ",");
        sb.append("7:"+hashtable.get("七等奖") + ",");
        sb.append("8:"+hashtable.get("八等奖") + ",");
        sb.append("9:"+hashtable.get("九等奖") + ",");
        sb.append("10:"+hashtable.get("十等奖") + "");
        return sb.toString();
    }

    public static void main(String[] args){
        // All three tables get the ten tier keys at 0 up front, since the scoring methods unbox
        // each stored value before adding.
        Hashtable<String,Integer> ht = new Hashtable<String,Integer>();
        ht.put("一等奖", 0);
        ht.put("二等奖", 0);
        ht.put("三等奖", 0);
        ht.put("四等奖", 0);
        ht.put("五等奖", 0);
        ht.put("六等奖", 0);
        ht.put("七等奖", 0);
        ht.put("八等奖", 0);
        ht.put("九等奖", 0);
        ht.put("十等奖", 0);

        Hashtable<String,Integer> ht2 = new Hashtable<String,Integer>();
        ht2.put("一等奖", 0);
        ht2.put("二等奖", 0);
        ht2.put("三等奖", 0);
        ht2.put("四等奖", 0);
        ht2.put("五等奖", 0);
        ht2.put("六等奖", 0);
        ht2.put("七等奖", 0);
        ht2.put("八等奖", 0);
        ht2.put("九等奖", 0);
        ht2.put("十等奖", 0);

        Hashtable<String,Integer> ht3 = new Hashtable<String,Integer>();
        ht3.put("一等奖", 0);
        ht3.put("二等奖", 0);
        ht3.put("三等奖", 0);
        ht3.put("四等奖", 0);
        ht3.put("五等奖", 0);
        ht3.put("六等奖", 0);
        ht3.put("七等奖", 0);
        ht3.put("八等奖", 0);
        ht3.put("九等奖", 0);
        ht3.put("十等奖", 0);

        DT10003winserver dt10003winserver = new DT10003winserver();
        try {
            // Winning sets use the count-prefixed layout: the red string holds a count of 07 and
            // seven codes, and the blue string a count of 01 and one code.
            dt10003winserver.FileRead(ht,ht2,ht3, "/home/user/测试数据/10003_2017045/12_10003_2017045_SALE.DAT.ZIP",
                                      "0702081112192329","0105");
        } catch (Exception e) {
            // On failure the trace is printed, and the totals gathered so far are still printed
            // below.
            e.printStackTrace();
        }
        // Only ht's ten tier totals are printed, comma-separated in tier order.
        System.out.println(ht.get("一等奖") + "," + ht.get("二等奖") + "," + ht.get("三等奖") + "," + ht.get("四等奖")
                + "," + ht.get("五等奖") + "," + ht.get("六等奖") + "," + ht.get("七等奖") + "," + ht.get("八等奖") + "," + ht.get("九等奖") + "," + ht.get("十等奖"));
    }
}
