/*
 * Binds Java to the native library fund73010001 through JNA. data_process2 takes a pointer to a
 * parameter structure holding two native arrays, a prize amount per tier and a winner count per
 * tier, plus the sales and fund figures. It returns a result structure by value whose gradePrize
 * pointer refers to memory the library allocated. data_process_cleanupPointerDouble releases that
 * pointer once the caller has read it.
 */
package com.solrinex.beauty.jna;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Fund73010001 {
        public interface Fund73010001So extends Library {

            /**
             * The library is loaded when the interface is first initialised. If it cannot be found
             * on the JNA search path, loading throws UnsatisfiedLinkError and every use of
             * INSTANCE fails.
             */
            Fund73010001So INSTANCE = Native.loadLibrary("fund73010001", Fund73010001So.class);

            public void data_process_cleanupPointerDouble(Pointer gradePrize);

            /**
             * ByReference makes JNA pass the structure's address, writing the Java fields to
             * native memory before the call and reading them back after it.
             */
            public DataProcessReturn.ByValue data_process2(DataProcessParameter.ByReference obj);


            public static class DataProcessParameter extends Structure {
                public static class ByReference extends DataProcessParameter implements Structure.ByReference {}

                public int gradePrizeLen;     /* 奖级与奖金对应的长度*/
                public Pointer gradePrize;    /* 奖级与奖金对应*/
                public int gradeNumLen;       /* 奖级与中奖注数对应的长度*/
                public Pointer gradeNum;      /* 奖级与中奖注数对应 */
                public double saleMoneySum;   /* 投注总额 */
                public double poolBgn;        /* 彩池期初基金 */
                public double fundBgn;        /* 风险基金期初余额 */
                public double fundTempIn;     /* 风险基金调入 */
                public double fund2Prize;     /* 风险基金二等奖单注最高限额 */
                public double fundTempOut;    /* 风险基金调出 */
                public double poolTempIn;     /* 相应游戏彩池调入 */
                public double poolTempOut;    /* 相应游戏彩池调出 */
                /**
                 * JNA lays out the native structure in this list's order, not in declaration
                 * order, so gradeNumLen and gradeNum come first. The list must match the native
                 * definition exactly, or every later field is read at the wrong offset.
                 */
                protected List<String> getFieldOrder() {
                    List<String> result = new ArrayList<>();
                    result.add("gradeNumLen");
                    result.add("gradeNum");
                    result.add("gradePrizeLen");
                    result.add("gradePrize");
                    result.add("saleMoneySum");
                    result.add("poolBgn");
                    result.add("fundBgn");
                    result.add("fundTempIn");
                    result.add("fund2Prize");
                    result.add("fundTempOut");
                    result.add("poolTempIn");
                    result.add("poolTempOut");
                    return result;
                }
            }

            public static class DataProcessReturn extends Structure {
                public static class ByValue extends DataProcessReturn implements Structure.ByValue {}
                public int gradePrizeLen;     /* 返回奖级与奖金对应的长度*/
                public Pointer gradePrize;    /* 返回奖级与奖金对应*/
                public double balanceAll;     /* 本期理论返奖余额（抽出上期中奖额）*/
                public double balance1;       /* 本期实际投注返奖余额(抽出上期中奖额)*/
                public double UnenoughAll;    /* 本期理论返奖余额溢出或缺额(>=0溢出 <0 缺额)*/
                public double Unenough1;      /* 本期实际投注返奖余额溢出或缺额(>=0溢出 <0 缺额)*/
                public double fundTotal;      /* 风险基金实际余额*/
                public double poolCurrent;    /* 相应游戏彩池实际余额*/
                public double unshotAll;      /* 本期实际投注金额*奖池中的未中彩金额比例*/
                public double excessAll;      /* 本期实际投注金额*奖池中的超出封顶的金额比例*/
                public double poolTotal;      /* 相应游戏彩池下泄*/
                /**
                 * The same rule applies here: this order fixes the offsets of the returned
                 * structure, which the library fills and JNA copies into these fields.
                 */
                protected List<String> getFieldOrder() {
                    List<String> result = new ArrayList<>();
                    result.add("gradePrizeLen");
                    result.add("gradePrize");
                    result.add("balanceAll");
                    result.add("balance1");
                    result.add("UnenoughAll");
                    result.add("Unenough1");
                    result.add("fundTotal");
                    result.add("poolCurrent");
                    result.add("unshotAll");
                    result.add("excessAll");
                    result.add("poolTotal");
                    return result;
                }
            }
        }

}
