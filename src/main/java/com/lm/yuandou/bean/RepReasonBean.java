/*
 * Holds a reason's id and name with a list of second-level text entries under it.
 */
package com.lm.yuandou.bean;

import java.io.Serializable;
import java.util.List;

public class RepReasonBean implements Serializable {
    public String labelId;
    public String name;
    public List<String> second;
}
