package pojo;

/** The login answer: chicken.dandanjia.data.pojo.LoginBean plus the virtual admin id of a switched account. */
public class LoginBean extends chicken.dandanjia.data.pojo.LoginBean {
    private String virtualAdminId;

    public String getVirtualAdminId() {
        return virtualAdminId;
    }
}
