/*
 * Stand-in for the app's own native library norranix_native (NativeCodeProvider), which the
 * project does not hold. It lets the library load and leaves the request parameters as they are:
 * it signs nothing. Built by the pom with gcc for the machine it runs on.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_cn_norranix_app_common_NativeCodeProvider_nativeInit(JNIEnv *env, jclass cls, jobject context) {
}

JNIEXPORT jobject JNICALL
Java_cn_norranix_app_common_NativeCodeProvider_sign(JNIEnv *env, jclass cls, jobject params) {
    return params;
}
