package com.ju.lib.utils.system;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ju.lib.utils.base.JuPlatException;

/**
 * apk包信息工具类封装。<br>
 *
 */
public class Package {
    /**
     * 获取指定包的版本号<br>
     *
     * @param context
     * @param packageName
     * @return 版本号
     * @throws JuPlatException
     *             不存在，没有权限，返回的信息为空等都认为失败<br>
     *             <ul>
     *             <li>0: 参数无效</li>
     *             <li>1: packageInfo为空</li>
     *             <li>2: 找不到包</li>
     *             </ul>
     */
    public static int getVersionCode(Context context, String packageName) throws JuPlatException {
        // getPackageInfo throws code 0 on null arguments. It is not caught below, so it reaches
        // the caller unchanged, alongside codes 1 and 2.
        try {
            PackageInfo pInfo = getPackageInfo(context, packageName);
            // A null PackageInfo becomes code 1, so the return below never dereferences null.
            if (null == pInfo) {
                throw new JuPlatException(1, "packageInfo is null");
            }
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers see only code 2, and the original exception is not attached.
            throw new JuPlatException(2, "not found the package");
        }
    }

    /**
     * 获取指定包的版本名<br>
     *
     * @param context
     * @param packageName
     * @return 版本名
     * @throws JuPlatException
     *             不存在，没有权限，返回的信息为空等都认为失败<br>
     *             <ul>
     *             <li>0: 参数无效</li>
     *             <li>1: packageInfo为空</li>
     *             <li>2: 找不到包</li>
     *             </ul>
     */
    public static String getVersionName(Context context, String packageName) throws JuPlatException {
        try {
            PackageInfo pInfo = getPackageInfo(context, packageName);
            if (null == pInfo) {
                throw new JuPlatException(1, "packageInfo is null");
            }
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new JuPlatException(2, "not found the package");
        }
    }

    /**
     * 获取指定包信息<br>
     *
     * @param context
     * @param packageName
     * @return <ul>
     * <li>参数无效时抛出code为0的{@link JuPlatException}</li>
     * <li>{@link PackageManager.NameNotFoundException}</li>
     * </ul>
     */
    private static PackageInfo getPackageInfo(Context context, String packageName) throws JuPlatException,
            PackageManager.NameNotFoundException {
        // 参数检查
        if (null == context || null == packageName) {
            throw new JuPlatException(0, "param is invalid");
        }

        // Both public methods share this lookup, so changing the flags affects versionCode and
        // versionName alike.
        return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
    }
}
