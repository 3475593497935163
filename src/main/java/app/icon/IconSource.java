package app.icon;

import icons.IconItem;

import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

/**
 * 图标数据源接口
 */
public interface IconSource {

    /**
     * 判断数据源是否接受指定的图标项目
     *
     * @param iconItem 图标项目
     * @return true表示数据源可以提供该图标，false表示不支持
     */
    boolean accepts(IconItem iconItem);
    
    /**
     * 获取指定图标项目的Drawable资源
     *
     * @param iconItem 要获取图标的项目
     * @return 图标的Drawable资源，无法提供时返回null
     */
    @Nullable
    Drawable getIcon(IconItem iconItem);
}
