/*
 * Mutable response bean that groups available cash, a failure message, an account string, note
 * text and a list of WithdrawConfigBean entries. Every field passes straight through its getter
 * and setter, with nothing validated or derived.
 */
package com.melnonex.api.params.withdraw;

import java.math.BigDecimal;
import java.util.List;

public class WithdrawInfoResponseDTO {
    /**
     * BigDecimal keeps the cash value exact, and it reads null rather than zero until set.
     */
    private BigDecimal availableCash;
    private String failMsg;
    /**
     * The setter stores the caller's list reference, so changes made through either reference show
     * in both. It is null when never set.
     */
    private List<WithdrawConfigBean> withdrawConfigDTOList;
    private String alipayAccount;

    private String note;
    /**
     * Stored separately from note; nothing here checks or links the two strings.
     */
    private String noteProtocol;

    public BigDecimal getAvailableCash() {
        return availableCash;
    }

    public void setAvailableCash(BigDecimal availableCash) {
        this.availableCash = availableCash;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public List<WithdrawConfigBean> getWithdrawConfigDTOList() {
        return withdrawConfigDTOList;
    }

    public void setWithdrawConfigDTOList(List<WithdrawConfigBean> withdrawConfigDTOList) {
        this.withdrawConfigDTOList = withdrawConfigDTOList;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNoteProtocol() {
        return noteProtocol;
    }

    public void setNoteProtocol(String noteProtocol) {
        this.noteProtocol = noteProtocol;
    }
}
