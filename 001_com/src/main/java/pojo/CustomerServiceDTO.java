package pojo;

import java.io.Serializable;

public class CustomerServiceDTO implements Serializable {
    private String customerServiceNumber;
    private String customerServiceQrCode;
    private String phone;

    public String getCustomerServiceNumber() {
        return customerServiceNumber;
    }

    public void setCustomerServiceNumber(String customerServiceNumber) {
        this.customerServiceNumber = customerServiceNumber;
    }

    public String getCustomerServiceQrCode() {
        return customerServiceQrCode;
    }

    public void setCustomerServiceQrCode(String customerServiceQrCode) {
        this.customerServiceQrCode = customerServiceQrCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
