package chicken.dandanjia.data.pojo;

import java.io.Serializable;

public class CalendarDTO implements Serializable {
}
