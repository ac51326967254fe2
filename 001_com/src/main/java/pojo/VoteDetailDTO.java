package pojo;

import java.io.Serializable;

public class VoteDetailDTO implements Serializable {
}
