/*
 * Fluent builder for DetectorOptions that starts from the message's default instance. Each setter
 * calls the inherited zbn() and then stores the value built from its argument's zbk() into the
 * inherited zba message. Each setter returns this, so calls can be chained.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbb;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbiv;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbiy;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

/**
 * 检测器选项构建器
 *
 * 以链式调用设置识别与图像选项。
 */
public final class DetectorOptionsBuilder extends zbuf implements zbvy {
    public DetectorOptionsBuilder(BuilderMarker unused) {
        // The marker argument is ignored; every builder starts from the default instance.
        super(DetectorOptions.getDefaultInstance());
    }

    public final DetectorOptionsBuilder setRecognizerOptions(zbiv recognizerOptions) {
        zbn();
        // The stored value is the argument's zbk() result, so later changes to the argument's own
        // builder are not part of this call.
        DetectorOptions.setRecognizerOptions((DetectorOptions) zba, (zbiy) recognizerOptions.zbk());
        return this;
    }

    public final DetectorOptionsBuilder setImageOptions(zbbb imageOptions) {
        zbn();
        DetectorOptions.setImageOptions((DetectorOptions) zba, (zbbe) imageOptions.zbk());
        return this;
    }

}
