/*
 * 替身（stand-in）：基金计算本地库 fund73010001（双色球）/ fund73010003（七乐彩）拿不到，
 * 这里是按 com.solrinex.beauty.jna.Fund73010001/Fund73010003 的接口写的小实现，所有输出都由输入算出。
 * 编译两次：-DGAME=10001 得 libfund73010001.so，-DGAME=10003 得 libfund73010003.so（scripts/stubs.sh）。
 * 结构体字段顺序按 Java 里 getFieldOrder() 的顺序。
 */
#include <math.h>
#include <stdlib.h>

#if GAME == 10001
static const double RATE = 0.49;             /* 返奖率 */
static const double PARTS[] = {0.75, 0.25};  /* 浮动奖级分配比例 */
#else
static const double RATE = 0.50;
static const double PARTS[] = {0.70, 0.10, 0.20};
#endif
#define NPARTS ((int) (sizeof(PARTS) / sizeof(PARTS[0])))
#define CAP 5000000.0                        /* 单注封顶 */

typedef struct {
	int gradeNumLen;
	int *gradeNum;
	int gradePrizeLen;
	double *gradePrize;
	double saleMoneySum, poolBgn, fundBgn, fundTempIn, fund2Prize, fundTempOut, poolTempIn, poolTempOut;
} DataProcessParameter;

typedef struct {
	int gradePrizeLen;
	double *gradePrize;
	double balanceAll, balance1, UnenoughAll, Unenough1, fundTotal, poolCurrent, unshotAll, excessAll, poolTotal;
} DataProcessReturn;

DataProcessReturn data_process2(DataProcessParameter *p)
{
	DataProcessReturn r = {0};
	double fixed = 0, pot;
	int i, floating = 0;

	r.gradePrizeLen = p->gradePrizeLen;
	r.gradePrize = malloc(sizeof(double) * r.gradePrizeLen);
	for (i = 0; i < p->gradePrizeLen; i++) {
		r.gradePrize[i] = p->gradePrize[i];
		fixed += p->gradeNum[i] * p->gradePrize[i];
	}
	/* 浮动奖级：开头奖金为0的奖级 */
	while (floating < NPARTS && floating < p->gradePrizeLen && p->gradePrize[floating] == 0)
		floating++;

	r.balanceAll = p->saleMoneySum * RATE - fixed;
	r.balance1 = r.balanceAll + p->poolBgn;
	r.UnenoughAll = r.balanceAll;
	r.Unenough1 = r.balance1 + p->poolTempIn - p->poolTempOut;
	pot = fmax(r.Unenough1, 0);
	for (i = 0; i < floating; i++) {
		double share = round(pot * PARTS[i] * 100) / 100;  /* 先按分取整再除，免得二进制误差少一元 */
		if (p->gradeNum[i] > 0) {
			r.gradePrize[i] = fmin(floor(share / p->gradeNum[i]), CAP);
			r.excessAll += share - r.gradePrize[i] * p->gradeNum[i];
		} else {
			r.gradePrize[i] = 0;
			r.unshotAll += share;
		}
	}
#if GAME == 10001
	/* 促销派奖（10033/10034 读这两个奖级）：复式一等奖派奖每注按本期一等奖奖金，复式六等奖派奖每注按六等奖奖金，不占本期奖池 */
	r.gradePrize[6] = p->gradeNum[6] > 0 ? r.gradePrize[0] : 0;
	r.gradePrize[7] = p->gradeNum[7] > 0 ? r.gradePrize[5] : 0;
#endif
	r.fundTotal = p->fundBgn + p->fundTempIn - p->fundTempOut - p->fund2Prize + fmin(r.Unenough1, 0);
	r.poolCurrent = r.unshotAll + r.excessAll;
	r.poolTotal = r.poolCurrent - p->poolBgn;
	return r;
}

void data_process_cleanupPointerDouble(double *gradePrize)
{
	free(gradePrize);
}
