/*
 * Looks up a previously downloaded APK for an update in the app's cache directory, where files are
 * named by version. It returns the file only when its MD5 matches the update's hash.
 */
package app.update;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.common.entity.AppUpdate;

import core.app.CoreApplication;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.nav.DigestKt;

/**
 * @Description: App更新缓存
 */
public final class UpdateCache {

    /**
     * 如果缓存中有该版本且校验一致的安装包则返回缓存文件，否则返回 null（校验不一致的缓存会被删除）
     *
     * @param update 对哪个app更新
     */
    @Nullable
    public final File getApkFile(@NotNull AppUpdate update) {

        Application context = CoreApplication.instance;
        File cacheDir = context.getCacheDir();
        // Example: version 2.3.1 maps to cacheDir/2.3.1.apk, so each version has one cache slot.
        String fileName = update.getVersion() + ".apk";

        File outputFile = new File(cacheDir, fileName);
        if (outputFile.exists()) {
            String fileHash = DigestKt.md5(outputFile);
            // A file whose hash differs is deleted and null is returned, so callers treat it as
            // absent.
            if (!Intrinsics.areEqual(fileHash, update.getHash())) {
                outputFile.delete();
            } else {
                return outputFile;
            }
        }
        return null;
    }


}
