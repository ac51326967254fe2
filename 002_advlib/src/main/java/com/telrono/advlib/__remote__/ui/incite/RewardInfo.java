/*
 * A mutable pair of a reward label and an integer amount, which default to an empty label and
 * zero; the two-argument constructor sets both at once.
 */
package com.telrono.advlib.__remote__.ui.incite;

public class RewardInfo {

    private String label = "";
    private int amount = 0;

    public RewardInfo()
    {

    }

    public RewardInfo(String _label,int _amount)
    {
        this.amount = _amount;
        this.label = _label;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
