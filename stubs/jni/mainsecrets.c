/* Stand-in for the app's JNI library "mainsecrets" (the real one is not in the tree). It holds no real
 * value: both calls answer an empty string (a1 is the monitoring service's application token). */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_prinonia_businessapp_MainSecrets_a0(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_prinonia_businessapp_MainSecrets_a1(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}
