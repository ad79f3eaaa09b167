package unnamed;

/**
 * 条目接口
 */
public interface ChatEntry {
    /** 条目标题 */
    String getTitle();
    /** 条目详情 */
    String getDescription();
    /** 条目状态 */
    Status getStatus();
    /**
     * Enabled is a separate flag; nothing here derives it from getStatus.
     */
    boolean isEnabled();
}
