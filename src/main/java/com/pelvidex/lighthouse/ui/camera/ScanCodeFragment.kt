/*
 * Scans codes with the camera, or from a picked gallery image, and routes each result. A decoded
 * code reaches onSaved, which beeps, vibrates and keeps the frame. In scanning mode, onSaved
 * passes the text to the shared view model. Otherwise it returns the text to the calling activity
 * and finishes. The view model answers through the states observed in initObserver, which
 * navigate, open dialogs or start OperatorActivity. Dialog buttons and closeImageState close the
 * held frame. onDestroy releases the executor and the sound pool.
 */
package com.pelvidex.lighthouse.ui.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCaseGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import args.ArgsFragment
import app.camera.CameraHost
import app.camera.bindCamera
import app.camera.bindPreviewToFragment
import app.camera.PhotoSavedCallback
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentScanCodeBinding
import com.pelvidex.lighthouse.entity.camera.QrcodeEntity
import com.pelvidex.lighthouse.ui.operator.OperatorActivity
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import com.weltevik.lighthouse.hd.R
import app.clicks.CommonDialogFragment
import app.common.log.AppLogger
import app.startup.TextInputFormatters
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScanCodeFragment : ArgsFragment(R.layout.fragment_scan_code), PhotoSavedCallback, CameraHost, ViewModelHolder<ScanCodeViewModel> {

    private val binding by FragmentBinding(FragmentScanCodeBinding::class.java)

    private val navController by lazy { findNavController() }

    // Frame that came with the last scan result; closed so that scanning can go on
    private var image: ImageProxy? = null

    /**
     * Holds the id that soundPool.load returns in onPrepareView, which onSaved plays.
     */
    private var soundId: Int = 0
    /**
     * With at most one stream, a new beep replaces a running one instead of overlapping it;
     * released in onDestroy.
     */
    private val soundPool = SoundPool.Builder().setMaxStreams(1).setAudioAttributes(AudioAttributes.Builder().setUsage(
        AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).build()

    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
    }

    private val scanResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // A cancelled picker gives no data, so nothing is decoded.
        it.data?.data?.let { uri -> viewModel.decodeQrcodeImage(uri) }
    }

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance and its
     * states.
     */
    override val viewModel : ScanCodeViewModel by activityViewModels()

    /**
     * Single worker thread exposed through CameraHost; shut down in onDestroy.
     */
    override val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * The dialog has a single button, and tapping it closes the held frame so the next code can be
     * read. It is shown on the given fragment's parentFragmentManager under the tag invalidCode.
     */
    private fun showInvalidDialog(fragment: Fragment, fragmentTitle:String, reader: String){
        CommonDialogFragment.Builder().apply {
            setTitle(fragmentTitle)
            message = reader
            gravity = Gravity.CENTER
            setRightButton(fragment.getString(R.string.known_it), listener = { image?.close() })
        }.build().show(fragment.parentFragmentManager, "invalidCode")
    }

    override fun initObserver() {
        viewModel.scanFlagState.observeOnLifecycle {
            navController.navigate(R.id.toInvalidQrcode, Bundle(), null)
        }

        viewModel.qrcodeState.observeOnLifecycle {
            // Arguments of the web login destination
            val bundle = Bundle()
            // The entity goes under the key qrcode as a Parcelable if its class implements
            // Parcelable, otherwise as a Serializable. A class that is neither throws here instead
            // of navigating.
            if (Parcelable::class.java.isAssignableFrom(QrcodeEntity::class.java)) {
                bundle.putParcelable("qrcode", it as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(QrcodeEntity::class.java)) {
                    throw UnsupportedOperationException(QrcodeEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("qrcode", it as Serializable)
            }
            navController.navigate(R.id.toWebLogin, bundle, null)
        }

        // Lets the view model release the frame when no dialog is involved.
        viewModel.closeImageState.observeOnLifecycle {
            image?.close()
        }

        viewModel.teamNameState.observeOnLifecycle { team ->
            CommonDialogFragment.Builder().apply {
                setTitle(getString(R.string.confirm_join_team_title))
                // The phone number is masked before it is formatted into the string resource. The
                // result is parsed as legacy HTML so that markup in the resource is rendered.
                message = HtmlCompat.fromHtml(getString(R.string.format_join_team_confirm, TextInputFormatters.maskPhoneNumber(team.phone) , team.teamName), HtmlCompat.FROM_HTML_MODE_LEGACY)
                gravity = Gravity.CENTER
                setLeftButton(getString(R.string.cancel), listener = { image?.close() })
                // Only the right button joins the team. The left one dismisses the dialog and lets
                // scanning go on.
                setRightButton(getString(R.string.join), color = R.color.main_color, listener = {
                    viewModel.handleJoinTeamResult(team.teamCode)
                })
            }.build().show(parentFragmentManager, "confirm")
        }

        // Text from the view model goes through onSaved with no frame. It gets the same beep,
        // vibration and routing as a camera result, and the held frame reference becomes null.
        viewModel.codeTextState.observeOnLifecycle {
            onSaved(it, null)
        }

        viewModel.qrcodeStateFlow.observeOnLifecycle {
            // Finishing the host afterwards keeps back navigation from returning to the scanner.
            OperatorActivity.start(requireContext(), it)
            requireActivity().finish()
        }

        viewModel.statusState.observeOnLifecycle {
            // Each of the three listed status codes picks its own title and message; any other
            // status falls back to the generic join error.
            when(it){
                102004 -> {
                    showInvalidDialog(
                        this,
                        getString(R.string.qrcode_invalid_title),
                        getString(R.string.qrcode_invalid)
                    )
                }
                102005 -> {
                    showInvalidDialog(this,
                        getString(R.string.join_team_duplicated),
                        getString(R.string.join_team_duplicated_desc)
                    )
                }
                102006 -> {
                    showInvalidDialog(
                        this,
                        getString(R.string.team_dissolved),
                        getString(R.string.team_dissolved_desc)
                    )
                }
                else -> {
                    showInvalidDialog(this,
                        getString(R.string.join_team_error),
                        getString(R.string.join_team_error_and_retry)
                    )
                }
            }
        }

    }

    override fun onError(e: Exception) {
        // A camera setup failure shows one dialog whose Close button ends the host activity.
        CommonDialogFragment.Builder().apply { message = getString(R.string.camera_initial_failure) }
            .setRightButton(getString(R.string.close)) { requireActivity().finish() }.build().show(parentFragmentManager, "cameraError")
    }

    override fun onDestroy() {
        // The worker thread and the sound pool are released before the base teardown runs.
        executor.shutdown()
        soundPool.release()
        super.onDestroy()
    }

    override fun onSaved(text: String, image: ImageProxy?) {
        AppLogger.log("二维码识别结果:${text}")
        // Arguments: left and right volume 1, priority 1, loop 0 (play once), rate 1.
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
        with(ContextCompat.getSystemService(requireActivity(), Vibrator::class.java)){
            // API 26 and up use a 500 ms one-shot effect at default amplitude, and older versions
            // use vibrate(500). The null-safe calls skip vibration when the device has no vibrator
            // service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                this?.vibrate(500)
            }
        }
        // Replaces the earlier frame reference, so later dialogs and states close this frame.
        this.image = image
        // When not scanning, the text goes back in the extra data with RESULT_OK, and the activity
        // finishes.
        if (viewModel.scanning) {
            viewModel.handleScanResult(text)
        } else {
            val intent = Intent().apply {
                putExtra("data", text)
            }
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?){
        with(binding){
            root.setFitsSystemWindows(false)
            titleScan.setNavigationOnClickListener {
                requireActivity().finish()
            }

            btnGallery.setOnClickListener {
                // ACTION_GET_CONTENT restricted to image MIME types; the chosen uri arrives in
                // scanResultLauncher.
                scanResultLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                })
            }

            // Loads the success sound with priority 1.
            soundId = soundPool.load(context,R.raw.scan_success,1)

            // This fragment fills every role the helper takes, and viewFinder is the preview
            // surface.
            bindPreviewToFragment(this@ScanCodeFragment, this@ScanCodeFragment, viewFinder, this@ScanCodeFragment)
        }
    }

    override fun bindToLifecycle(context: Context, lifecycleOwner: LifecycleOwner, useCase: UseCaseGroup){
        bindCamera(this@ScanCodeFragment, context, lifecycleOwner, useCase)
    }
}
