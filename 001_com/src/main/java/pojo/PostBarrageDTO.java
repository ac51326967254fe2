package pojo;

import java.io.Serializable;

public class PostBarrageDTO implements Serializable {
}
