/**
 * Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster 0.9), not served here: one danmaku line.
 */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public CharSequence text;
    public int textColor;
    public float textSize;
}
