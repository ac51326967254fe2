package chicken.dandanjia.data.pojo;

import java.io.Serializable;

public class AddHobbyReq implements Serializable {
}
