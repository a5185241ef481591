/* Stand-in for the channel SDK's order: it keeps only what the stand-in logs. */
package com.bignox.sdk.export.entity;

public class KSConsumeEntity {

    private String goodsOrderId;
    private long orderCoin;

    public void setGoodsTitle(String goodsTitle) {
    }

    public void setGoodsDesc(String goodsDesc) {
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public long getOrderCoin() {
        return orderCoin;
    }

    public void setOrderCoin(long orderCoin) {
        this.orderCoin = orderCoin;
    }

    public void setNotifyUrl(String notifyUrl) {
    }

    public void setPrivateInfo(String privateInfo) {
    }
}
