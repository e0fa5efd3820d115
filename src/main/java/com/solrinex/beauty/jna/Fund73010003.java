/*
 * JNA binding to the native library fund73010003, declaring the same two functions and structure
 * layouts as the fund73010001 binding. data_process2 takes the parameter structure by address and
 * returns the result structure by value. data_process_cleanupPointerDouble frees the gradePrize
 * array the library returns. Java field names need not match the native ones, but the types and
 * the order in getFieldOrder must.
 */
package com.solrinex.beauty.jna;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Fund73010003 {
    public interface Fund73010003So extends Library {

        /**
         * Initialising the interface loads the library, and a missing library throws
         * UnsatisfiedLinkError at that point.
         */
        Fund73010003So INSTANCE = Native.loadLibrary("fund73010003", Fund73010003So.class);

        public void data_process_cleanupPointerDouble(Pointer gradePrize);

        public DataProcessReturn.ByValue data_process2(DataProcessParameter.ByReference obj);


        public static class DataProcessParameter extends Structure {
            public static class ByReference extends DataProcessParameter implements Structure.ByReference {}

            public int gradePrizeLen;     /* 奖级与奖金对应的长度*/
            public Pointer gradePrize;    /* 奖级与奖金对应*/
            public int gradeNumLen;       /* 奖级与中奖注数对应的长度*/
            public Pointer gradeNum;      /* 奖级与中奖注数对应 */
            /**
             * These eight doubles follow the two arrays in the native layout, and any the caller
             * does not set are passed as 0.
             */
            public double saleMoneySum;
            public double poolBgn;
            public double fundBgn;
            public double fundTempIn;
            public double fund2Prize;
            public double fundTempOut;
            public double poolTempIn;
            public double poolTempOut;
            /**
             * Layout order differs from declaration order: gradeNumLen and gradeNum are placed
             * before gradePrizeLen and gradePrize, and moving either pair shifts every later
             * offset.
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
            public double balanceAll;
            public double balance1;
            public double UnenoughAll;
            public double Unenough1;
            public double fundTotal;
            public double poolCurrent;
            public double unshotAll;
            public double excessAll;
            public double poolTotal;
            /**
             * These are the offsets of the returned structure. gradePrize here is library-owned
             * memory, to be released through data_process_cleanupPointerDouble.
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
