/* Stand-in for the app's JNI library "helpers" (the real one is not in the tree). It holds no real value:
 * a0() answers an empty string. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_prinonia_businessapp_NativeHelpers_a0(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}
