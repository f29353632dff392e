package com.prinonia.businessapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.common.FileDownloaderService
import app.core.SessionManager
import app.result.Result
import app.ui.binding.QrDisplayBinding
import com.prinonia.businessapp.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import home.domain.QrCodeRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The agent's QR before login, the start of QRCodeDisplayActivity's graph: the QR image that home's QR
 * screen loads (the same repository and call), the agent's name and number from the saved profile, the
 * image downloaded as home's QR screen downloads it, and back to the login screen.
 */
class QrDisplayFragment : BaseFragment() {

    /** The app's singletons that this screen uses. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        fun qrCodeRepository(): QrCodeRepository

        fun fileDownloaderService(): FileDownloaderService
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment never holds a destroyed
     * view; callers must handle null.
     */
    private var binding: QrDisplayBinding? = null
    /**
     * Cleared, not disposed, in onDestroyView, so the same composite still accepts subscriptions
     * if the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays null until the QR loads; downloadQr does nothing while it is null.
     */
    private var imageUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = QrDisplayBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early only if the view was already torn down.
        val binding = binding ?: return
        // Download waits for the image's address, as on home's QR screen.
        binding.buttonQrDownload.isEnabled = false
        binding.buttonQrDownload.setOnClickListener { downloadQr() }
        binding.btnBackToHome.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        showProfile(binding)
        loadQr(binding)
    }

    override fun onDestroyView() {
        // Stops the profile subscription before the binding goes, so no callback writes to a
        // released view.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * Needs an attached fragment (requireContext); the entry point is fetched from the application
     * component on each call.
     */
    private fun dependencies(): Dependencies =
        EntryPointAccessors.fromApplication(requireContext().applicationContext, Dependencies::class.java)

    private fun showProfile(binding: QrDisplayBinding) {
        disposables.add(
            SessionManager().profileSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    profile.subscribe { user ->
                        binding.textViewQrUserName.text = user.fullName
                        binding.textViewQrUserNumber.text = user.accountNumber
                    }
                }, { error -> Logger.error(error) })
        )
    }

    private fun loadQr(binding: QrDisplayBinding) {
        // The view's lifecycle scope cancels this when the view is destroyed, so a late result
        // never reaches the old binding.
        viewLifecycleOwner.lifecycleScope.launch {
            showLoading()
            // Loading shows only while this call suspends.
            val result = dependencies().qrCodeRepository().getQrCode()
            hideLoading()
            when (result) {
                is Result.Success -> {
                    imageUrl = result.data
                    binding.agentQrCode.setImageURI(result.data)
                    binding.buttonQrDownload.isEnabled = true
                }

                is Result.Failure -> showError(result.error)
            }
        }
    }

    private fun downloadQr() {
        val url = imageUrl ?: return
        // Same file name and message as home's QR screen gives the download.
        val result = dependencies().fileDownloaderService()
            .downloadFile(url, "example_agent_qrCode.jpeg", getString(R.string.qr_download_name))
        // A failed download is only logged; the screen shows nothing.
        if (result is Result.Failure) {
            Logger.error(result.error)
        }
    }
}
