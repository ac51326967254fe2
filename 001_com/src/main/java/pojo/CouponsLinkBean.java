package pojo;

import java.io.Serializable;

public class CouponsLinkBean implements Serializable {
}
