/*
 * Backs the sign-in and sign-up screens by handing each step to a repository: verification codes,
 * verification and sign-up go to the auth repository, the FCM token comes from the notification
 * repository, and boolean settings go to the data store. The mobile number and typed code are held
 * in read-only state flows that only setMobile and setCode change. The chosen vehicle and province
 * are plain fields that nothing observes. A fixed vehicle list backs the vehicle choice.
 * verifyCode and register both need the FCM token, which the caller gets from getFcmToken.
 */
package com.driver.baarnet.viewModel.auth

import androidx.lifecycle.ViewModel
import com.driver.baarnet.data.repository.AuthRepository
import com.driver.baarnet.data.repository.NotificationRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import app.model.Vehicle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import qa.VehicleCategory

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val dataStoreRepository: DataStoreRepository,
    private val authRepository: AuthRepository,
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    suspend fun getFcmToken() = notificationRepository.getFcmToken()

    /**
     * A key that was never saved reads as true, so it counts as a first run until saveSetting
     * stores false under that key.
     */
    suspend fun getFirstRun(key: String): Boolean {
        return dataStoreRepository.getBoolean(key) ?: true
    }

    /**
     * These are plain vars, not flows, so a screen only sees a change when it reads them again;
     * selectedVehicle starts as a default Vehicle().
     */
    var selectedVehicle = Vehicle()
    var province = ""
    var provinces = emptyList<String>()

    /**
     * The list has six fixed entries: three LIGHT vehicles with a load description and no
     * loaderTypes argument, and three HEAVY ones with an empty description and the same three
     * loaderTypes.
     */
    val vehicleTypes = listOf(

        Vehicle(
            type = VehicleCategory.LIGHT,
            name = "وانت پراید ",
            description = "حداکثر وزن بار ۵۰۰ کیلوگرم"
        ),

        Vehicle(
            type = VehicleCategory.LIGHT,
            name = "وانت پیکان ",
            description = "حداکثر وزن بار ۶۰۰ کیلوگرم"
        ),

        Vehicle(
            type = VehicleCategory.LIGHT,
            name = "مزدا  ",
            description = "حداکثر وزن بار ۱۰۰۰ کیلوگرم",
        ),

        Vehicle(
            type = VehicleCategory.HEAVY,
            name = "تریلی  ",
            description = "",
            loaderTypes = listOf("کفی", "بغلدار", "کمپرسی")
        ),

        Vehicle(
            type = VehicleCategory.HEAVY,
            name = "خاور  ",
            description = "",
            loaderTypes = listOf("کفی", "بغلدار", "کمپرسی")
        ),

        Vehicle(
            type = VehicleCategory.HEAVY,
            name = "کامیون",
            description = "",
            loaderTypes = listOf("کفی", "بغلدار", "کمپرسی"),

        )


    )

    /**
     * This returns whatever login returns, without awaiting it.
     */
    fun sendVerificationCode(mobile: String) = authRepository.login(mobile)

    fun resendVerificationCode(mobile: String) = authRepository.resend(mobile)

    suspend fun saveSetting(key: String, value: Boolean) {
        dataStoreRepository.putBoolean(key, value)
    }

    /**
     * Both flows start empty.
     */
    private val _mobile = MutableStateFlow("")
    val mobile: StateFlow<String> = _mobile

    private val _code = MutableStateFlow("")
    val code: StateFlow<String> = _code

    fun setMobile(mobile: String) {
        _mobile.value = mobile
    }

    fun setCode(code: String) {
        _code.value = code
    }

    /**
     * The arguments go to signup in the same order they arrive.
     */
    fun register(
        mobile: String,
        fullName: String,
        fcmToken: String,
        vehicleType: String,
        province: String,
        referrerCode: String
    ) = authRepository.signup(
        mobile,
        fullName,
        fcmToken,
        vehicleType,
        province,
        referrerCode
    )

    fun verifyCode(mobile: String, verifyCode: String, fcmToken: String) =
        authRepository.verify(mobile, verifyCode, fcmToken)
}
