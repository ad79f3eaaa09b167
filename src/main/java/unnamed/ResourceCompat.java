package unnamed;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public abstract class ResourceCompat {

    /**
     * 获取 ColorStateList。
     *
     * @param context 上下文
     * @param id      R.color 资源 id
     * @return ColorStateList
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    /**
     * 获取 Drawable。
     *
     * @param context 上下文
     * @param resId   drawable 资源 id
     * @return Drawable
     */
    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

}
