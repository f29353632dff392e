/*
 * Supplies app-wide values to Hilt's singleton component: fixed and runtime package identifiers,
 * strings read from Secrets, the installed version name, an AppInfo bundle, a Device snapshot and
 * a localized error message. Named qualifiers join these together: getAppVersion looks up the
 * "package" string, and createConfig builds AppInfo from the "appId", "package", "appVersion" and
 * "baseUrl" bindings. No provider carries a scope annotation, so Dagger runs each one again for
 * every injection that asks for it.
 */
package app.di.providers

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import logging.Logger as ErrorLogger
import app.model.AppInfo
import app.model.Device
import app.qualifiers.GenericErrorMessage
import app.util2.DeviceUtils
import com.prinonia.businessapp.R
import com.prinonia.businessapp.Secrets
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object AppInfoModule {
    /**
     * A fixed literal that does not depend on the runtime package name, so the two named strings
     * can differ.
     */
    @Provides
    @Named("appId")
    fun getAppId(): String = "com.example.merchantapp"

    @Named("package")
    @Provides
    fun getPackageName(
        application: Application
    ): String {
        // Falls back to the fixed application id when the runtime package name is empty
        return if (application.packageName.isNotEmpty()) {
            application.packageName
        } else {
            "com.example.merchantapp"
        }
    }

    @Named("baseUrl")
    @Provides
    fun getBaseUrl(): String {
        // A new Secrets instance is created on every call because this binding is unscoped.
        return Secrets().secret1()
    }

    @Named("esk")
    @Provides
    fun getEsk(): String {
        return Secrets().secret2()
    }

    @Named("appVersion")
    @Provides
    fun getAppVersion(
        application: Application,
        @Named("package") packageName: String
    ): String {
        // Both failure paths end in an empty string: a null versionName is mapped to "" and a
        // missing package is caught below.
        return try {
            application.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_META_DATA
            ).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            // The exception is logged and then swallowed, so callers only see the empty string.
            ErrorLogger.log(e)
            ""
        }
    }

    @Provides
    fun createConfig(
        @Named("appId") appId: String,
        @Named("package") packageName: String,
        @Named("appVersion") version: String,
        @Named("baseUrl") baseUrl: String,
    ): AppInfo {
        // The flavour is always set to "prod" here, whatever the build variant.
        return AppInfo(
            appId = appId,
            version = version,
            packageName = packageName,
            baseUrl = baseUrl,
            flavour = "prod",
        )
    }
    /**
     * Each injection reads every value again, so two Device objects can hold different IP
     * addresses or operator names.
     */
    @Provides
    fun createDeviceInfo(@ApplicationContext context: Context): Device {
        val id = DeviceUtils.getAndroidId(context)
        val ip = DeviceUtils.getLocalIpAddress()
        val networkOperator = DeviceUtils.getSimOperatorName(context)
        val platform = context.getString(R.string.platform)

        // Android-specific standard fields
        val version = Build.VERSION.RELEASE
        // These Build constants come from the system image and stay fixed while the process runs.
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val model = Build.MODEL
        val device = Build.DEVICE
        val fingerprint = Build.FINGERPRINT
        val host = Build.HOST
        val display = Build.DISPLAY
        val product = Build.PRODUCT

        return Device(
            id = id,
            localIp = ip,
            networkOperator = networkOperator,
            platform = platform,
            osVersion = version,
            manufacturer = manufacturer,
            brand = brand,
            model = model,
            device = device,
            fingerprint = fingerprint,
            host = host,
            display = display,
            product = product
        )
    }
    @Provides
    @GenericErrorMessage
    fun getGenericErrorMessage(application: Application): String =
        application.getString(R.string.error_generic_message)
}
