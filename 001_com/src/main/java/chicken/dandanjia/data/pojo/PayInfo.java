package chicken.dandanjia.data.pojo;

import java.io.Serializable;

public class PayInfo implements Serializable {
    private String link;
    private String paymentNum;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPaymentNum() {
        return paymentNum;
    }

    public void setPaymentNum(String paymentNum) {
        this.paymentNum = paymentNum;
    }
}
