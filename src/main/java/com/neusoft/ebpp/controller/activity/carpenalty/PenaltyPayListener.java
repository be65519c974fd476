package com.neusoft.ebpp.controller.activity.carpenalty;

/**
 * 违章记录处理（支付）事件监听
 *
 */
public interface PenaltyPayListener {
    /**
     * 点击违章支付(PAY)后事件处理
     *
     * @param amount 支付金额
     * @param records 支付的违章编号列表
     */
    void onPayRequested(long amount, String records);
}
