package location.data;

import java.io.Serializable;

public class AreaInfo implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
