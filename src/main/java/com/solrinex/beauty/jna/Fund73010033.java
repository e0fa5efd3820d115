/*
 * JNA binding to the native library fund73010033, with a single entry point: data_process2 takes a
 * parameter structure by address and returns a result structure by value. Both structures hold
 * only doubles and no pointers, so the result carries no library-owned memory and there is no
 * cleanup call to make.
 */
package com.solrinex.beauty.jna;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Fund73010033 {
        public interface Fund73010033So extends Library {
            /**
             * Loading happens when the interface is initialised, and a missing library throws
             * UnsatisfiedLinkError there.
             */
            Fund73010033So INSTANCE = Native.loadLibrary("fund73010033", Fund73010033So.class);

            public DataProcessReturn.ByValue data_process2(DataProcessParameter.ByReference obj);


            public static class DataProcessParameter extends Structure {
                public static class ByReference extends DataProcessParameter implements Structure.ByReference {}

                /**
                 * Prize_7_Num is declared double, so the native field at this position must be a
                 * double too. Declaring it int would change its size and shift every following
                 * offset.
                 */
                public double Prize_7_Num;          /* 7奖级与奖金对应的长度 */
                public double Prize_7_Money_Bgn;    /* 7奖级与奖金对应 */
                public double Fund_Total_Bgn;       /* 风险基金期初余额 */
                public double Balance_Bgn;          /* 期初理论返奖余额 */
                public double Balance_1_Bgn;        /* 期初实际投注返奖余额 */
                public double Fund_Add_Bgn;         /* 风险基金增加 */
                public double Pool_Add_Bgn;         /* 损益池增加 */
                public double Pool_Temp_In_Add;     /* 相应游戏彩池调入 */
                public double Pool_Temp_Out_Add;    /* 相应游戏彩池调出 */
                /**
                 * Here layout order equals declaration order, and nine doubles give a 72-byte
                 * structure with no padding.
                 */
                protected List<String> getFieldOrder() {
                    List<String> result = new ArrayList<>();
                    result.add("Prize_7_Num");
                    result.add("Prize_7_Money_Bgn");
                    result.add("Fund_Total_Bgn");
                    result.add("Balance_Bgn");
                    result.add("Balance_1_Bgn");
                    result.add("Fund_Add_Bgn");
                    result.add("Pool_Add_Bgn");
                    result.add("Pool_Temp_In_Add");
                    result.add("Pool_Temp_Out_Add");
                    return result;
                }
            }

            public static class DataProcessReturn extends Structure {
                public static class ByValue extends DataProcessReturn implements Structure.ByValue {}
                public double Prize_7_Num;          /* 7奖级与中奖注数对应注数 */
                public double Prize_7_Money_Add;    /* 7奖级本期返奖金额 */
                /**
                 * Prize_7_Money keeps its third place in the order below; removing it would shift
                 * the six fields after it.
                 */
                public double Prize_7_Money;
                public double Balance_Add;          /* 本期理论返奖金额 */
                public double Balance_Add_1;        /* 本期实际投注返奖金额 */
                public double Fund_Total_Add;       /* 本期风险基金总值 */
                public double Pool_Total_Add;       /* 本期相应游戏彩池调剂 */
                public double Fund_Total;           /* 期末风险基金总值 */
                public double Balance;              /* 期末负盈数 */
                /**
                 * Again nine doubles make 72 bytes, which the library fills and JNA copies into
                 * these fields on return.
                 */
                protected List<String> getFieldOrder() {
                    List<String> result = new ArrayList<>();
                    result.add("Prize_7_Num");
                    result.add("Prize_7_Money_Add");
                    result.add("Prize_7_Money");
                    result.add("Balance_Add");
                    result.add("Balance_Add_1");
                    result.add("Fund_Total_Add");
                    result.add("Pool_Total_Add");
                    result.add("Fund_Total");
                    result.add("Balance");
                    return result;
                }
            }
        }
}
