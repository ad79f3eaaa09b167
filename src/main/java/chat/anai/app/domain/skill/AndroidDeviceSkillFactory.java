/*
 * Builds device skills for Android by wrapping the Context it was constructed with in a platform
 * delegate for DeviceSkill.
 */
package chat.anai.app.domain.skill;

import unnamed.WeatherFetcher;
import android.content.Context;

import chat.anai.app.domain.skill.registry.ReactiveSkill;

/**
 * 将 Android 设备委托装配为 DeviceSkill。
 *
 * <p>本类仅负责装配 Android 委托。</p>
 */
public final class AndroidDeviceSkillFactory implements DeviceSkillFactory {
    public final Context context;

    public AndroidDeviceSkillFactory(Context context) {
        this.context = context;
    }

    /**
     * Nothing is cached: every call returns a fresh DeviceSkill with its own delegate and weather
     * source.
     */
    @Override
    public ReactiveSkill create() {
        // 第二个构造参数传入默认的天气来源
        return new DeviceSkill(new AndroidDeviceSkillDelegate(context), new WeatherFetcher());
    }
}
