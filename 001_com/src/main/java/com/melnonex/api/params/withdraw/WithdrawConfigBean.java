/*
 * Mutable bean for one withdrawal option: an amount, an on/off flag and two int fields. Each field
 * is read and written through its own getter and setter, with no checks.
 */
package com.melnonex.api.params.withdraw;

import java.math.BigDecimal;

public class WithdrawConfigBean {
    /**
     * BigDecimal keeps decimal money values exact. It stays null until set, while the primitive
     * fields default to false or 0.
     */
    private BigDecimal amount;
    private boolean enableWithdraw;
    private int withdrawNumber;
    /**
     * Nothing here ties this id to withdrawNumber; the two ints are stored independently.
     */
    private int withdrawId;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public boolean isEnableWithdraw() {
        return enableWithdraw;
    }

    public void setEnableWithdraw(boolean enableWithdraw) {
        this.enableWithdraw = enableWithdraw;
    }

    public int getWithdrawNumber() {
        return withdrawNumber;
    }

    public void setWithdrawNumber(int withdrawNumber) {
        this.withdrawNumber = withdrawNumber;
    }

    public int getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(int withdrawId) {
        this.withdrawId = withdrawId;
    }
}
