/*
 * Contract for reading and updating a timeline's record, elapsed time, config, state code, range
 * and timestamp.
 */
package unnamed;

/**
 * 时间线状态接口，提供状态、时间戳、配置与范围的读取与设置。
 */
public interface TimelineState {
    TimelineRecord getCurrentRecord();

    long getElapsed();

    TimelineConfig getConfig();

    void setState(int state);

    /**
     * Boxed Long parameters allow null to be passed for either bound.
     */
    void setRange(Long config, Long lastValue);

    int getState();

    Long getLastValue();

    Long getLimit();

    void setTimestamp(long timestamp);
}
