package com.lm.yuandou.bean;

/**
 * A mutable event object holding a flag and an is_focus value. Unlike most classes here, it is not
 * Serializable.
 */
public class FocUserEvent {
    public String flag;
    public int is_focus;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public FocUserEvent(String flag,int is_focus){
        this.flag = flag;
        this.is_focus = is_focus;
    }

    /**
     * getFocus and setFocus wrap is_focus, which is also public, so both routes reach the same
     * field.
     */
    public int getFocus(){
        return is_focus;
    }
    public void setFocus(int is_focus){
        this.is_focus = is_focus;
    }

}
