package pojo;

import java.io.Serializable;

public class CustomerBean implements Serializable {
    private String customerServiceNumber;

    public String getCustomerServiceNumber() {
        return customerServiceNumber;
    }

    public void setCustomerServiceNumber(String customerServiceNumber) {
        this.customerServiceNumber = customerServiceNumber;
    }
}
