package chicken.dandanjia.data.pojo;

import java.io.Serializable;
import java.util.List;

public class RecruitBean implements Serializable {
    private String redirectUrl;
    private List<String> jobList;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public List<String> getJobList() {
        return jobList;
    }

    public void setJobList(List<String> jobList) {
        this.jobList = jobList;
    }
}
