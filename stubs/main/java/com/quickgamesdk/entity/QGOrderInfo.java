/*
 * Stand-in for the QuickGame billing and sign-in SDK (com.quickgamesdk), which this build can't have:
 * init and the silent login succeed; pay answers unpaid unless a test has called setPaid(true).
 */
package com.quickgamesdk.entity;

public class QGOrderInfo
{
    private String amount;
    private int count;
    private String extrasParams;
    private String payParam;
    private String orderSubject;
    private String productOrderId;

    public void setAmount(String amount) { this.amount = amount; }

    public void setCount(int count) { this.count = count; }

    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }

    public void setPayParam(String payParam) { this.payParam = payParam; }

    public void setOrderSubject(String orderSubject) { this.orderSubject = orderSubject; }

    public void setProductOrderId(String productOrderId) { this.productOrderId = productOrderId; }
}
