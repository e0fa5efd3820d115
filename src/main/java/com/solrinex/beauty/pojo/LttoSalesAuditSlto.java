package com.solrinex.beauty.pojo;

/**
 * 销售数据快开审核表(表名：T_LTTO_SALES_AUDIT_SLTO)，字段与乐透审核表相同
 */
public class LttoSalesAuditSlto extends LttoSalesAuditLoto {
}
