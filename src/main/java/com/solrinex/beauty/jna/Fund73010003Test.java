/*
 * Standalone check of the fund73010003 binding. Ten prize amounts and ten winner counts are
 * written into native arrays and data_process2 is called once. The fifth returned prize is printed
 * and the returned array is handed back to the library to free.
 */
package com.solrinex.beauty.jna;

import com.sun.jna.Memory;
import com.sun.jna.Native;

public class Fund73010003Test {
    public static void main(String[] args) {
        Fund73010003.Fund73010003So.DataProcessParameter.ByReference dataProcessParameter;
        Fund73010003.Fund73010003So.DataProcessReturn.ByValue dataProcessReturn;
        Fund73010003.Fund73010003So so = Fund73010003.Fund73010003So.INSTANCE;

        // 准备参数
        dataProcessParameter = new Fund73010003.Fund73010003So.DataProcessParameter.ByReference();
        // Both lengths must equal the number of entries allocated below: the library is told 10,
        // and each buffer holds exactly 10 elements.
        dataProcessParameter.gradePrizeLen = 10;
        dataProcessParameter.gradeNumLen = 10;
        dataProcessParameter.gradePrize = new Memory(10 * Native.getNativeSize(Double.TYPE));
        dataProcessParameter.gradeNum = new Memory(10 * Native.getNativeSize(Integer.TYPE));
        // Entry i is written at i × element size. For example, entry 6 (5) goes to byte 48 of the
        // double array, and its count 7 goes to byte 24 of the int array.
        dataProcessParameter.gradePrize.setDouble(0 * Native.getNativeSize(Double.TYPE), 0); //准备奖级信息
        dataProcessParameter.gradePrize.setDouble(1 * Native.getNativeSize(Double.TYPE), 0);
        dataProcessParameter.gradePrize.setDouble(2 * Native.getNativeSize(Double.TYPE), 0);
        dataProcessParameter.gradePrize.setDouble(3 * Native.getNativeSize(Double.TYPE), 200);
        dataProcessParameter.gradePrize.setDouble(4 * Native.getNativeSize(Double.TYPE), 50);
        dataProcessParameter.gradePrize.setDouble(5 * Native.getNativeSize(Double.TYPE), 10);
        dataProcessParameter.gradePrize.setDouble(6 * Native.getNativeSize(Double.TYPE), 5);
        dataProcessParameter.gradePrize.setDouble(7 * Native.getNativeSize(Double.TYPE), 0);
        dataProcessParameter.gradePrize.setDouble(8 * Native.getNativeSize(Double.TYPE), 0);
        dataProcessParameter.gradePrize.setDouble(9 * Native.getNativeSize(Double.TYPE), 0);
        dataProcessParameter.gradeNum.setInt(0 * Native.getNativeSize(Integer.TYPE), 1); //准备注数信息
        dataProcessParameter.gradeNum.setInt(1 * Native.getNativeSize(Integer.TYPE), 2);
        dataProcessParameter.gradeNum.setInt(2 * Native.getNativeSize(Integer.TYPE), 3);
        dataProcessParameter.gradeNum.setInt(3 * Native.getNativeSize(Integer.TYPE), 4);
        dataProcessParameter.gradeNum.setInt(4 * Native.getNativeSize(Integer.TYPE), 5);
        dataProcessParameter.gradeNum.setInt(5 * Native.getNativeSize(Integer.TYPE), 6);
        dataProcessParameter.gradeNum.setInt(6 * Native.getNativeSize(Integer.TYPE), 7);
        dataProcessParameter.gradeNum.setInt(7 * Native.getNativeSize(Integer.TYPE), 0);
        dataProcessParameter.gradeNum.setInt(8 * Native.getNativeSize(Integer.TYPE), 0);
        dataProcessParameter.gradeNum.setInt(9 * Native.getNativeSize(Integer.TYPE), 0);

        // The call first writes the structure, including the two pointers, to native memory. The
        // Memory buffers are owned by Java and freed by JNA once unreachable, unlike the returned
        // array.
        dataProcessReturn = so.data_process2(dataProcessParameter);

        double d1 = dataProcessReturn.gradePrize.getDouble(4* Native.getNativeSize(Double.TYPE));
        System.out.println(d1);
        // The array is freed only after the read above; reading gradePrize after this call would
        // touch released memory.
        so.data_process_cleanupPointerDouble(dataProcessReturn.gradePrize); //释放返回的内存
    }
}
