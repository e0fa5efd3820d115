/*
 * Runs the native calculation in Fund73010033.Fund73010033So once for each data row. main reads a
 * comma-separated input file line by line and skips lines that start with '#'. It parses each
 * row's columns into a DataProcessParameter.ByReference and calls data_process2. It then echoes
 * the inputs and the returned fields to the console and writes them to a result file. The Java
 * side carries no state from one row's call to the next, and both paths are resolved against the
 * working directory.
 */
package com.solrinex.beauty.jna;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

public class Fund73010033Test {
	
	public static void main(String[] args) throws Exception {
		
		// Fetched once and reused for every row.
		Fund73010033.Fund73010033So dp_so = Fund73010033.Fund73010033So.INSTANCE;
		// Opened before the try, so a missing input file throws FileNotFoundException straight out
		// of main.
		BufferedReader br = new BufferedReader(new FileReader("10033_2016124-2016145_test.dat"));
		// FileWriter without the append flag empties any existing result file first.
		PrintWriter pw = new PrintWriter(new FileWriter("10033_2016124-2016145_result.dat"));
		try {
		
        String lines = null;
        // The loop ends when readLine returns null at end of file, and each row is finished before
        // the next one is read.
        while (null != (lines = br.readLine())) {
        	// A line is skipped only when its very first character is '#'. A blank line still goes
        	// on to parsing, splits into one empty field and fails at line[1] with
        	// ArrayIndexOutOfBoundsException.
        	if (lines.startsWith("#"))
        		continue;
        	
        	// Each row needs at least 11 fields, indices 0 to 10, and index 5 is never read. split
        	// drops trailing empty fields, so a row ending in commas can come up short. Any field
        	// that is not a number throws NumberFormatException, which stops the whole run.
        	String line[] = lines.split(",");
        	// The row label is used only in the console and result headings and is not put into
        	// the parameter struct.
        	String current_no = line[0].trim();
        	double fund_add_bgn = Double.parseDouble(line[1].trim());
        	double pool_add_bgn = Double.parseDouble(line[2].trim());
        	double pool_temp_in_add = Double.parseDouble(line[3].trim());
        	double pool_temp_out_add = Double.parseDouble(line[4].trim());
        	double prize_7_num_sum = Double.parseDouble(line[6].trim());
        	double prize_7_money = Double.parseDouble(line[7].trim());
        	double fund_total_bgn = Double.parseDouble(line[8].trim());
        	double balance_bgn = Double.parseDouble(line[9].trim());
        	double balance_1_bgn = Double.parseDouble(line[10].trim());
        
            System.out.println("Fund73010033So单元测试：双色球"+current_no+"期");
            
            // A fresh struct is made for each row, so values set for one row are not reused by the
            // next.
            Fund73010033.Fund73010033So.DataProcessParameter.ByReference parameter = new Fund73010033.Fund73010033So.DataProcessParameter.ByReference();
    		parameter.Fund_Add_Bgn = fund_add_bgn;
    		parameter.Pool_Add_Bgn = pool_add_bgn;
    		parameter.Pool_Temp_In_Add = pool_temp_in_add;
    		parameter.Pool_Temp_Out_Add = pool_temp_out_add;
    		parameter.Prize_7_Num = prize_7_num_sum;//double
    		parameter.Prize_7_Money_Bgn = prize_7_money;
    		parameter.Fund_Total_Bgn = fund_total_bgn;
    		parameter.Balance_Bgn = balance_bgn;
    		parameter.Balance_1_Bgn = balance_1_bgn;
    		System.out.println("Fund73010033So单元测试：传入参数如下");
    		// This input block carries no row label; in the result file the label appears only in
    		// the heading written after the native call.
    		pw.write("Fund73010033So单元测试：传入参数如下\n");
    		// %.2f rounds for display only, e.g. 1234.5 prints as 1234.50 and 0.004 as 0.00, while
    		// the struct keeps the full double.
    		System.out.println(String.format("parameter.Fund_Add_Bgn=%.2f", parameter.Fund_Add_Bgn));
    		pw.write(String.format("parameter.Fund_Add_Bgn=%.2f\n", parameter.Fund_Add_Bgn));
    		
    		System.out.println(String.format("parameter.Pool_Add_Bgn=%.2f", parameter.Pool_Add_Bgn));
    		pw.write(String.format("parameter.Pool_Add_Bgn=%.2f\n", parameter.Pool_Add_Bgn));
    		
    		System.out.println(String.format("parameter.Pool_Temp_In_Add=%.2f", parameter.Pool_Temp_In_Add));
    		pw.write(String.format("parameter.Pool_Temp_In_Add=%.2f\n", parameter.Pool_Temp_In_Add));
    		
    		System.out.println(String.format("parameter.Pool_Temp_Out_Add=%.2f", parameter.Pool_Temp_Out_Add));
    		pw.write(String.format("parameter.Pool_Temp_Out_Add=%.2f\n", parameter.Pool_Temp_Out_Add));
    		
    		System.out.println(String.format("parameter.Prize_7_Num=%.2f", parameter.Prize_7_Num));
    		pw.write(String.format("parameter.Prize_7_Num=%.2f\n", parameter.Prize_7_Num));
    		
    		System.out.println(String.format("parameter.Prize_7_Money_Bgn=%.2f", parameter.Prize_7_Money_Bgn));
    		pw.write(String.format("parameter.Prize_7_Money_Bgn=%.2f\n", parameter.Prize_7_Money_Bgn));
    		
    		System.out.println(String.format("parameter.Fund_Total_Bgn=%.2f", parameter.Fund_Total_Bgn));
    		pw.write(String.format("parameter.Fund_Total_Bgn=%.2f\n", parameter.Fund_Total_Bgn));
    		
    		System.out.println(String.format("parameter.Balance_Bgn=%.2f", parameter.Balance_Bgn));
    		pw.write(String.format("parameter.Balance_Bgn=%.2f\n", parameter.Balance_Bgn));
    		
    		System.out.println(String.format("parameter.Balance_1_Bgn=%.2f", parameter.Balance_1_Bgn));
    		pw.write(String.format("parameter.Balance_1_Bgn=%.2f\n", parameter.Balance_1_Bgn));
    		
    		System.out.println("Fund73010033So单元测试：开始调用SO动态链接库。。。");
    		
    		// This is the only native call per row, and its returned struct supplies every result
    		// field printed below. An exception thrown here ends the loop and goes to finally.
    		Fund73010033.Fund73010033So.DataProcessReturn.ByValue result = dp_so.data_process2(parameter);
    		
    		System.out.println("Fund73010033So单元测试：传出参数如下");
    		pw.write("Fund73010033So单元测试结果如下：双色球"+current_no+"期\n");
    		System.out.println(String.format("result.Balance=%.2f", result.Balance));
    		pw.write(String.format("result.Balance=%.2f",result.Balance)+"\n");
    		
    		System.out.println(String.format("result.Balance_Add=%.2f", result.Balance_Add));
    		pw.write(String.format("result.Balance_Add=%.2f",result.Balance_Add)+"\n");
    		
    		System.out.println(String.format("result.Balance_Add_1=%.2f", result.Balance_Add_1));
    		pw.write(String.format("result.Balance_Add_1=%.2f",result.Balance_Add_1)+"\n");
    		
    		System.out.println(String.format("result.Fund_Total=%.2f", result.Fund_Total));
    		pw.write(String.format("result.Fund_Total=%.2f",result.Fund_Total)+"\n");
    		
    		System.out.println(String.format("result.Fund_Total_Add=%.2f", result.Fund_Total_Add));
    		pw.write(String.format("result.Fund_Total_Add=%.2f",result.Fund_Total_Add)+"\n");
    		
    		System.out.println(String.format("result.Pool_Total_Add=%.2f", result.Pool_Total_Add));
    		pw.write(String.format("result.Pool_Total_Add=%.2f",result.Pool_Total_Add)+"\n");
    		
    		System.out.println(String.format("result.Prize_7_Money=%.2f", result.Prize_7_Money));
    		pw.write(String.format("result.Prize_7_Money=%.2f",result.Prize_7_Money)+"\n");
    		
    		System.out.println(String.format("result.Prize_7_Money_Add=%.2f", result.Prize_7_Money_Add));
    		pw.write(String.format("result.Prize_7_Money_Add=%.2f",result.Prize_7_Money_Add)+"\n");
    		
    		System.out.println(String.format("result.Prize_7_Num=%.2f", result.Prize_7_Num));
    		pw.write(String.format("result.Prize_7_Num=%.2f",result.Prize_7_Num)+"\n");
    		
    		// Two blank lines separate one row's block from the next in the result file.
    		pw.write("\n\n");
        }
		} finally {
        // Runs on normal end or on any exception. Closing pw flushes PrintWriter's buffer, so rows
        // already handled reach the file even when a later row fails.
        br.close();
        pw.close();
		}
	}
}
