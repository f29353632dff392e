/*
 * Holds camera settings and turns the camera name string into the host API's camera type.
 */
package com.prinonia.businessapp.customerservice.domain.entities.pages

import com.prinonia.businessapp.flutter.beye.PigeonBEyeApi

data class BEyeConfig(
    val cameraType: String, val curveTop: Double
) {
    enum class CameraType {
        FRONT,
        BACK;
    }

    /**
     * Matching is exact and case-sensitive, so any other string, such as "front", falls back to
     * BACK.
     */
    fun getHostCameraType(): PigeonBEyeApi.HostCameraType {
        return when (cameraType) {
            "FRONT" -> PigeonBEyeApi.HostCameraType.FRONT
            "BACK" -> PigeonBEyeApi.HostCameraType.BACK
            else -> PigeonBEyeApi.HostCameraType.BACK
        }
    }
}
