package pojo;

import java.io.Serializable;

public class TalentGroupBean implements Serializable {
}
