/*
 * 替身（stand-in）：双色球复式六等奖派奖本地库 fund73010034 拿不到，
 * 这里是按 com.solrinex.beauty.jna.Fund73010034 的接口写的小实现，所有输出都由输入算出。
 * 结构体字段顺序按 Java 里 getFieldOrder() 的顺序。
 */
typedef struct {
	double Prize_8_Num, Prize_8_Money_Bgn, Fund_Total_Bgn, Pool_Total_Bgn, Balance_Bgn, Balance_1_Bgn,
		Fund_Add_Bgn, Pool_Add_Bgn, Pool_Temp_In_Add, Pool_Temp_Out_Add;
	char *Current_No;
} DataProcessParameter;

typedef struct {
	double Prize_8_Num, Prize_8_Money_Add, Balance_Add, Balance_Add_1, Fund_Total_Add, Pool_Total_Add,
		Pool_Temp_In_Add, Prize_8_Money, Fund_Total, Fund_Temp_Out;
} DataProcessReturn;

DataProcessReturn data_process2(DataProcessParameter *p)
{
	DataProcessReturn r;
	double need = p->Prize_8_Num * p->Prize_8_Money_Bgn;
	double pool = p->Pool_Add_Bgn + p->Pool_Temp_In_Add - p->Pool_Temp_Out_Add;
	/* 派奖奖池不够的部分从调节基金拨出 */
	double lack = need > pool ? need - pool : 0;

	r.Prize_8_Num = p->Prize_8_Num;
	r.Prize_8_Money = p->Prize_8_Money_Bgn;
	r.Prize_8_Money_Add = need;
	r.Pool_Temp_In_Add = lack;
	r.Fund_Temp_Out = lack;
	r.Fund_Total = p->Fund_Total_Bgn - lack;
	r.Pool_Total_Add = pool + lack - need;
	r.Balance_Add = p->Balance_Bgn;
	r.Balance_Add_1 = p->Balance_1_Bgn;
	r.Fund_Total_Add = p->Fund_Add_Bgn;
	return r;
}
