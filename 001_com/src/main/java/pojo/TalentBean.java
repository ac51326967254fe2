package pojo;

import java.io.Serializable;

public class TalentBean implements Serializable {
}
