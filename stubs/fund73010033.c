/*
 * 替身（stand-in）：双色球复式一等奖派奖(500万封顶)本地库 fund73010033 拿不到，
 * 这里是按 com.solrinex.beauty.jna.Fund73010033 的接口写的小实现，所有输出都由输入算出。
 * 结构体字段顺序按 Java 里 getFieldOrder() 的顺序。
 */
#include <math.h>

#define CAP 5000000.0

typedef struct {
	double Prize_7_Num, Prize_7_Money_Bgn, Fund_Total_Bgn, Balance_Bgn, Balance_1_Bgn,
		Fund_Add_Bgn, Pool_Add_Bgn, Pool_Temp_In_Add, Pool_Temp_Out_Add;
} DataProcessParameter;

typedef struct {
	double Prize_7_Num, Prize_7_Money_Add, Prize_7_Money, Balance_Add, Balance_Add_1,
		Fund_Total_Add, Pool_Total_Add, Fund_Total, Balance;
} DataProcessReturn;

DataProcessReturn data_process2(DataProcessParameter *p)
{
	DataProcessReturn r;
	double pool = p->Pool_Add_Bgn + p->Pool_Temp_In_Add - p->Pool_Temp_Out_Add + p->Fund_Add_Bgn;

	r.Prize_7_Num = p->Prize_7_Num;
	r.Prize_7_Money = fmin(p->Prize_7_Money_Bgn, CAP);
	/* 派奖奖池不够时按注均分 */
	if (p->Prize_7_Num * r.Prize_7_Money > pool)
		r.Prize_7_Money = floor(pool / p->Prize_7_Num);
	r.Prize_7_Money_Add = p->Prize_7_Num * r.Prize_7_Money;
	r.Pool_Total_Add = pool - r.Prize_7_Money_Add;
	r.Balance_Add = p->Balance_Bgn - r.Prize_7_Money_Add;
	r.Balance_Add_1 = p->Balance_1_Bgn - r.Prize_7_Money_Add;
	r.Fund_Total_Add = p->Fund_Add_Bgn;
	r.Fund_Total = p->Fund_Total_Bgn;
	r.Balance = r.Balance_Add;
	return r;
}
