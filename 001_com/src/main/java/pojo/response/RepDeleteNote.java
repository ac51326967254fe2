package pojo.response;

import java.io.Serializable;

public class RepDeleteNote implements Serializable {
}
