/*
 * Holds a customer service entry's image string and display name through plain getters and
 * setters; both stay null until set, and nothing here checks or derives either value.
 */
package chicken.dandanjia.data.pojo;

public class CustomerServiceBean {

    private String customerServiceImg;

    private String customerServiceName;

    public String getCustomerServiceImg() {
        return customerServiceImg;
    }

    public void setCustomerServiceImg(String customerServiceImg) {
        this.customerServiceImg = customerServiceImg;
    }

    public String getCustomerServiceName() {
        return customerServiceName;
    }

    public void setCustomerServiceName(String customerServiceName) {
        this.customerServiceName = customerServiceName;
    }
}
