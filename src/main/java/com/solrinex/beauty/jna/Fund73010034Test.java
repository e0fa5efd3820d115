/*
 * Drives the native data_process2 in Fund73010034 over a test file, one row at a time. Each
 * comma-separated row that is not a comment becomes a DataProcessParameter.ByReference, and the
 * call's DataProcessReturn is read back. Inputs and outputs are echoed to the console and written
 * as one block per row to a result file. Rows are handled in file order, and the Java side carries
 * nothing between calls. Paths are relative to the working directory, and the result file is
 * overwritten on every run.
 */
package com.solrinex.beauty.jna;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

public class Fund73010034Test {
	public static void main(String[] args) throws Exception {
		// Reading INSTANCE initializes the interface and loads the native library, so a missing
		// library fails here before either file is opened.
		Fund73010034.Fund73010034So dp_so = Fund73010034.Fund73010034So.INSTANCE;
		BufferedReader br = new BufferedReader(new FileReader("10034_2016124-2016145_test.dat"));
		// FileWriter in non-append mode empties any existing result file first.
		PrintWriter pw = new PrintWriter(new FileWriter("10034_2016124-2016145_result.dat"));
		try {
		String lines = null;
        while (null != (lines = br.readLine())) {
        	// A line is skipped only when its first character is '#'. A blank line splits into a
        	// single empty field and fails at line[1] with ArrayIndexOutOfBoundsException.
        	if (lines.startsWith("#"))
        		continue;
        	
        	// Each row needs 12 fields, indices 0 to 11, and index 5 is not read. split drops
        	// trailing empty fields, so a row ending in commas fails on a missing index.
        	String line[] = lines.split(",");
        	
        	 System.out.println("Fund73010034So单元测试：双色球"+line[0]+"期");
        	 pw.write("Fund73010034So单元测试：双色球"+line[0]+"期\n");
        	 
        	 Fund73010034.Fund73010034So.DataProcessParameter.ByReference parameter = new Fund73010034.Fund73010034So.DataProcessParameter.ByReference();
        	 // Column 0 is stored untrimmed, unlike the numeric columns, so spaces around it reach
        	 // both the native call and the output.
        	 parameter.Current_No = line[0];
        	 // Each number is trimmed and then parsed, e.g. " 12.5 " gives 12.5. A value like
        	 // "12,5" has already been split into two fields, which shifts every later column. A
        	 // parse failure throws NumberFormatException and ends the run.
        	 parameter.Fund_Add_Bgn = Double.parseDouble(line[1].trim());
        	 parameter.Pool_Add_Bgn = Double.parseDouble(line[2].trim());
        	 parameter.Pool_Temp_In_Add = Double.parseDouble(line[3].trim());
        	 parameter.Pool_Temp_Out_Add = Double.parseDouble(line[4].trim());
        	 parameter.Prize_8_Num = Double.parseDouble(line[6].trim());
        	 parameter.Prize_8_Money_Bgn = Double.parseDouble(line[7].trim());
        	 parameter.Fund_Total_Bgn = Double.parseDouble(line[8].trim());
        	 parameter.Balance_Bgn = Double.parseDouble(line[9].trim());
        	 parameter.Balance_1_Bgn = Double.parseDouble(line[10].trim());
        	 // The value comes from the last column but fills the struct's fourth slot. Fields are
        	 // assigned by name, so file column order and struct field order are independent.
        	 parameter.Pool_Total_Bgn = Double.parseDouble(line[11].trim());
        	 
        	 System.out.println("Fund73010034So单元测试：传入参数如下");
        	 System.out.println("Current_No="+parameter.Current_No);
        	 pw.write("parameter.Current_No="+parameter.Current_No+"\n");
        	 
        	 // %.2f rounds for printing only, e.g. 99.999 shows as 100.00, while the struct keeps
        	 // the unrounded double.
        	 System.out.println(String.format("parameter.Fund_Add_Bgn=%.2f", parameter.Fund_Add_Bgn));
        	 pw.write(String.format("parameter.Fund_Add_Bgn=%.2f\n", parameter.Fund_Add_Bgn));
        	 
        	 System.out.println(String.format("parameter.Pool_Add_Bgn=%.2f", parameter.Pool_Add_Bgn));
        	 pw.write(String.format("parameter.Pool_Add_Bgn=%.2f\n", parameter.Pool_Add_Bgn));
        	 
        	 System.out.println(String.format("parameter.Pool_Temp_In_Add=%.2f", parameter.Pool_Temp_In_Add));
        	 pw.write(String.format("parameter.Pool_Temp_In_Add=%.2f\n", parameter.Pool_Temp_In_Add));
        	 
        	 System.out.println(String.format("parameter.Pool_Temp_Out_Add=%.2f", parameter.Pool_Temp_Out_Add));
        	 pw.write(String.format("parameter.Pool_Temp_Out_Add=%.2f\n", parameter.Pool_Temp_Out_Add));
        	 
        	 System.out.println(String.format("parameter.Prize_8_Num=%.2f", parameter.Prize_8_Num));
        	 pw.write(String.format("parameter.Prize_8_Num=%.2f\n", parameter.Prize_8_Num));
        	 
        	 System.out.println(String.format("parameter.Prize_8_Money_Bgn=%.2f", parameter.Prize_8_Money_Bgn));
        	 pw.write(String.format("parameter.Prize_8_Money_Bgn=%.2f\n", parameter.Prize_8_Money_Bgn));
        	 
        	 System.out.println(String.format("parameter.Fund_Total_Bgn=%.2f", parameter.Fund_Total_Bgn));
        	 pw.write(String.format("parameter.Fund_Total_Bgn=%.2f\n", parameter.Fund_Total_Bgn));
        	 
        	 System.out.println(String.format("parameter.Balance_Bgn=%.2f", parameter.Balance_Bgn));
        	 pw.write(String.format("parameter.Balance_Bgn=%.2f\n", parameter.Balance_Bgn));
        	 
        	 System.out.println(String.format("parameter.Balance_1_Bgn=%.2f", parameter.Balance_1_Bgn));
        	 pw.write(String.format("parameter.Balance_1_Bgn=%.2f\n", parameter.Balance_1_Bgn));
        	 
        	 System.out.println(String.format("parameter.Pool_Total_Bgn=%.2f", parameter.Pool_Total_Bgn));
        	 pw.write(String.format("parameter.Pool_Total_Bgn=%.2f\n", parameter.Pool_Total_Bgn));
        	 
        	 System.out.println("Fund73010034So单元测试：调用SO动态链接库...");
        	 // JNA writes the parameter into native memory, calls the C function and copies the
        	 // returned struct into a new result object for this row. An exception here skips
        	 // straight to finally.
        	 Fund73010034.Fund73010034So.DataProcessReturn.ByValue result = dp_so.data_process2(parameter); 
        	 
        	 
        	 System.out.println("Fund73010034So单元测试：传出参数如下");
        	 // Results are printed in a different order from DataProcessReturn's field list, which
        	 // affects only the display.
        	 pw.write("Fund73010034So单元测试：传出参数如下\n");
        	 System.out.println(String.format("result.Prize_8_Num=%.2f", result.Prize_8_Num));
        	 pw.write(String.format("result.Prize_8_Num=%.2f\n", result.Prize_8_Num));
        	 
        	 System.out.println(String.format("result.Prize_8_Money_Add=%.2f", result.Prize_8_Money_Add));
        	 pw.write(String.format("result.Prize_8_Money_Add=%.2f\n", result.Prize_8_Money_Add));
        	 
        	 System.out.println(String.format("result.Prize_8_Money=%.2f", result.Prize_8_Money));
        	 pw.write(String.format("result.Prize_8_Money=%.2f\n", result.Prize_8_Money));
        	 
        	 System.out.println(String.format("result.Balance_Add=%.2f", result.Balance_Add));
        	 pw.write(String.format("result.Balance_Add=%.2f\n", result.Balance_Add));
        	 
        	 System.out.println(String.format("result.Balance_Add_1=%.2f", result.Balance_Add_1));
        	 pw.write(String.format("result.Balance_Add_1=%.2f\n", result.Balance_Add_1));
        	 
        	 System.out.println(String.format("result.Fund_Total_Add=%.2f", result.Fund_Total_Add));
        	 pw.write(String.format("result.Fund_Total_Add=%.2f\n", result.Fund_Total_Add));
        	 
        	 System.out.println(String.format("result.Pool_Total_Add=%.2f", result.Pool_Total_Add));
        	 pw.write(String.format("result.Pool_Total_Add=%.2f\n", result.Pool_Total_Add));
        	 
        	 System.out.println(String.format("result.Pool_Temp_In_Add=%.2f", result.Pool_Temp_In_Add));
        	 pw.write(String.format("result.Pool_Temp_In_Add=%.2f\n", result.Pool_Temp_In_Add));
        	 
        	 System.out.println(String.format("result.Fund_Total=%.2f", result.Fund_Total));
        	 pw.write(String.format("result.Fund_Total=%.2f\n", result.Fund_Total));
        	 
        	 System.out.println(String.format("result.Fund_Temp_Out=%.2f", result.Fund_Temp_Out));
        	 pw.write(String.format("result.Fund_Temp_Out=%.2f\n", result.Fund_Temp_Out));
        	 
        	 // Two blank lines close each row's block in the result file.
        	 pw.write("\n\n");
		}
		} finally {
        // Runs on normal end or on any exception. Closing pw flushes buffered output, so rows
        // already finished stay in the result file.
        br.close();
        pw.close();
		}
	}
}
