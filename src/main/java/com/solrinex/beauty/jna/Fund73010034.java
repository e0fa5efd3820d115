/*
 * Declares the JNA binding for the native library fund73010034. It holds an interface whose
 * INSTANCE is loaded through Native.loadLibrary, an input struct passed by pointer and an output
 * struct returned by value from data_process2. The Java field lists must match the C structs in
 * type and order, because JNA lays out memory from getFieldOrder.
 */
package com.solrinex.beauty.jna;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Fund73010034 {
	
	public interface Fund73010034So extends Library
    {
		/**
		 * Loaded once when the interface is initialized. If JNA cannot find the library on its
		 * search path, an UnsatisfiedLinkError is thrown at first use of INSTANCE.
		 */
		Fund73010034So INSTANCE = Native.loadLibrary("fund73010034", Fund73010034So.class);
		
		public static class DataProcessParameter extends Structure{
			public double Prize_8_Num;//8等奖注数
			public double Prize_8_Money_Bgn;//8等奖单奖奖金
			
			public double Fund_Total_Bgn;//总銷售额
			public double Pool_Total_Bgn;//总奖池
			
			public double Balance_Bgn;// 上期滚存1
			public double Balance_1_Bgn;// 上上期滚存2
			
			public double Fund_Add_Bgn;//轉入銷售額
			public double Pool_Add_Bgn;//轉入奖池
			public double Pool_Temp_In_Add;//轉入临时奖池
			public double Pool_Temp_Out_Add;//转出临时奖池
			
			public String Current_No;//双色球期号
			
			@Override
			protected List<String> getFieldOrder() {
				List<String> results = new ArrayList<String>();
				results.add("Prize_8_Num");
				results.add("Prize_8_Money_Bgn");
				
				results.add("Fund_Total_Bgn");
				results.add("Pool_Total_Bgn");
				results.add("Balance_Bgn");
				results.add("Balance_1_Bgn");
				
				results.add("Fund_Add_Bgn");
				results.add("Pool_Add_Bgn");
				results.add("Pool_Temp_In_Add");
				results.add("Pool_Temp_Out_Add");
				
				// JNA maps this String to a char pointer and copies the text into native memory
				// when the struct is written.
				results.add("Current_No");
				return results;
			}

			/**
			 * Structure.ByReference makes data_process2 receive a pointer. JNA writes the Java
			 * fields to native memory before the call and reads them back afterwards.
			 */
			public static class ByReference extends DataProcessParameter implements Structure.ByReference {}
		}
		
		public static class DataProcessReturn extends Structure{
			public double Prize_8_Num;//传出8等奖注数
			
			public double Prize_8_Money_Add;//传出转入8等奖奖金
			
			public double Balance_Add;//传出转入1 
			public double Balance_Add_1;//传出转入2
			public double Fund_Total_Add;//传出转入销售额
			public double Pool_Total_Add;//传出转入奖池
			public double Pool_Temp_In_Add;//传出转入临时奖池
			public double Prize_8_Money;//8 等奖单奖奖金
			public double Fund_Total;//当期总销售额
			
			public double Fund_Temp_Out;//传出转出临时资金池
			
			@Override
			protected List<String> getFieldOrder() {
				List<String> results = new ArrayList<String>();
				results.add("Prize_8_Num");
				results.add("Prize_8_Money_Add");
				
				results.add("Balance_Add");
				results.add("Balance_Add_1");
				results.add("Fund_Total_Add");
				results.add("Pool_Total_Add");
				results.add("Pool_Temp_In_Add");
				
				results.add("Prize_8_Money");
				results.add("Fund_Total");
				results.add("Fund_Temp_Out");
				return results;
			}
			
			/**
			 * Structure.ByValue makes JNA treat the C return type as a whole struct copied back,
			 * not a pointer.
			 */
			public static class ByValue extends DataProcessReturn implements Structure.ByValue{}
		}
		
		DataProcessReturn.ByValue data_process2(DataProcessParameter.ByReference parameter);
    }
}
