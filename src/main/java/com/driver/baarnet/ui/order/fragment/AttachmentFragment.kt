/*
 * Lets the user attach pictures and voice notes to an order, shows them in a two-column grid and
 * uploads each one. Camera photos, gallery picks and recordings go to AttachmentViewModel for
 * checking. Each checked Media it reports as a success is added to the media list in
 * OrderProcessingViewModel and then uploaded. Each upload result updates that grid item's upload
 * state. The shared media list alone drives the grid, the empty view and the add buttons. The
 * useCamera flag carries the camera-or-gallery choice across an optional storage-permission
 * request.
 */
package com.driver.baarnet.ui.order.fragment

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.ui.order.adapter.MediaAdapter
import com.driver.baarnet.ui.order.dialog.RecordVoiceDialogFragment
import com.driver.baarnet.ui.order.dialog.UploadImageDialogFragment
import com.driver.baarnet.util.PermissionChecker
import com.driver.baarnet.util.dpToPx
import com.driver.baarnet.viewModel.order.AttachmentViewModel
import com.driver.baarnet.viewModel.order.OrderProcessingViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentAttachmentBinding
import app.image.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.launch
import message.MessageType
import app.model.Media
import com.driver.baarnet.data.remote.call.CallResult
import config.UiState
import upload.UploadState

@AndroidEntryPoint
class AttachmentFragment : HiltAttachmentFragment(), BaseView {

    /**
     * Fragment-scoped: it checks new attachments and uploads them.
     */
    private val attachmentViewModel: AttachmentViewModel by viewModels()

    /**
     * Activity-scoped, so the media list and order data are shared with other fragments of the
     * same activity.
     */
    private val orderViewModel: OrderProcessingViewModel by activityViewModels()

    /**
     * Launchers are created as fields because the Activity Result API requires registration before
     * the fragment starts. This one asks for whatever storage permission
     * checkStoragePermissionAndPick passes in.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { onCameraPermissionResult(it) }

    private val recordPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { onRecordPermissionResult(it) }

    /**
     * TakePicture writes the photo to the given Uri and reports true only when an image was saved.
     */
    private val mediaPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { onMediaPermissionResult(it) }

    /**
     * GetContent returns the chosen Uri, or null when the picker is cancelled.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { onPickedImageUri(it) }

    private lateinit var binding: FragmentAttachmentBinding

    private lateinit var adapter: MediaAdapter

    // Set by the upload dialog: true for the camera, false for the gallery
    private var useCamera = false

    @Inject
    lateinit var imageLoading: ImageLoader

    override fun getViewContext(): Context = requireContext()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAttachmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true consumes every touch on the root, so the touch is not passed on to views
        // behind it.
        view.setOnTouchListener { touchedView, event -> consumeTouch(touchedView, event) }
        setupViews()

    }

    /**
     * The adapter must exist before observeAttachments runs, because the collector calls
     * updateItems on the lateinit field.
     */
    private fun setupViews() {
        setupRecyclerView()
        loadOrderMedia()
        observeAttachments()
        observeMediaState()
        setupClickListeners()
    }

    private fun setupRecyclerView() {
        adapter = MediaAdapter(imageLoading,
            clickOnPicture = { showPreviewDialog(it) },
            clickOnVoice = {
                RecordVoiceDialogFragment("PLAY", data = it).show(
                    parentFragmentManager, "RECORD_VOICE_DIALOG_FRAGMENT"
                )
            },
            clickOnRetry = { media, position ->
                uploadMedia(media, position)
            })

        binding.rvAttachment.apply {
            layoutManager = GridLayoutManager(getViewContext(), 2)
            adapter = this@AttachmentFragment.adapter
        }
    }

    private fun loadOrderMedia() {
        // toString turns a null type into the text "null".
        attachmentViewModel.mediaType = orderViewModel.type.value.toString()
    }

    private fun consumeTouch(view: View, event: MotionEvent) = true

    private fun observeMediaState() {
        viewLifecycleOwner.lifecycleScope.launch {
            attachmentViewModel.getUiState().collect {
                when (it) {
                    UiState.UiStateIdle -> {}
                    // A checked picture or voice note joins the order's list and is uploaded at
                    // its place in it.
                    is UiState.UiStateSuccess -> (it.data as? Media)?.let { media ->
                        orderViewModel.addMedia(media)
                        // The position is read right after addMedia. It is therefore the new
                        // item's index as long as addMedia appends to the end of the list.
                        uploadMedia(media, orderViewModel.media.value.lastIndex)
                    }
                    is UiState.UiStateError -> showToast(getString(it.message), MessageType.ERROR, requireActivity())
                }
            }
        }
    }

    private fun observeAttachments() {
        viewLifecycleOwner.lifecycleScope.launch {
            orderViewModel.media.collect {
                adapter.updateItems(it)
                // When the list is empty, only the empty view is shown; the buttons keep whatever
                // visibility they had.
                if (it.isEmpty()) {
                    binding.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.llEmpty.visibility = View.GONE
                    // No more attachments can be added once there are ten
                    if (it.size == 10) {
                        binding.llButtons.visibility = View.GONE
                    } else {
                        binding.llButtons.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun orderMediaLoaded() {

    }

    private fun setupClickListeners() {
        binding.run {
            btnConfirm.setOnClickListener { onBackClick(it) }
            btnAddPicture.setOnClickListener { onUploadClick(it) }
            btnAddVoice.setOnClickListener { onRecordClick(it) }
        }
    }

    private fun onRecordClick(view: View) {
        if (PermissionChecker.hasAudioPermission()) {
            startVoiceRecord()
        } else {
            recordPermissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun onBackClick(view: View) {
        // Confirm only navigates back; the attachments already live in the activity-scoped view
        // model.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun showPreviewDialog(data: Any) {
        (Dialog(requireContext())).apply {
            setContentView(R.layout.dialog_preview_picture)
            // The preview fills the width and is 400 dp tall, converted to pixels.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 400f.dpToPx())
            // The !! throws if the layout has no iv_preview view.
            imageLoading.load(findViewById<ImageView>(R.id.iv_preview)!!, data, false)
        }.show()
    }

    private fun onUploadClick(view: View) {
        UploadImageDialogFragment(onCameraClick = {
            useCamera = true
            checkStoragePermissionAndPick()
        }, onGalleryClick = {
            useCamera = false
            checkStoragePermissionAndPick()
        }).show(
            parentFragmentManager, "UPLOAD_IMAGE_DIALOG_FRAGMENT"
        )
    }

    private fun startVoiceRecord() {
        // A recording without a Uri is dropped without a message.
        RecordVoiceDialogFragment("RECORD", onResult = { voice ->
            voice.uri?.let { attachmentViewModel.validateVoice(it) }
        }).show(parentFragmentManager, "RECORD_VOICE_DIALOG_FRAGMENT")
    }

    private fun uploadMedia(media: Media, position: Int) {
        // This launch uses the fragment's lifecycleScope, not the view's, so collection runs until
        // the fragment itself is destroyed.
        lifecycleScope.launch {
            attachmentViewModel.uploadAttachment(orderId = orderViewModel.orderId,
                mediaInline = "data:${media.contentType};base64,${media.base64String}",
                step = orderViewModel.type.value.toString()).collect {
                // Each emission sets the upload state of the item at the position captured when
                // the upload started.
                adapter.updateUploadState(
                    when (it) {
                        CallResult.Loading -> UploadState.LOADING
                        is CallResult.Success -> if (it.data.status == 200) UploadState.DONE else UploadState.ERROR
                        is CallResult.Error -> UploadState.ERROR
                    }, position
                )
            }
        }
    }

    private fun checkStoragePermissionAndPick() {
        // Storage permission is asked for only below Android 10. The camera path needs write
        // access to save the photo, and the gallery path needs read access. From Android 10 on,
        // both paths launch directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !PermissionChecker.hasStoragePermission()) {
            val permission =
                if (useCamera) android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                else android.Manifest.permission.READ_EXTERNAL_STORAGE
            cameraPermissionLauncher.launch(permission)
        } else {
            if (useCamera) {
                launchCamera()
            } else {
                launchGalleryPicker()
            }
        }
    }

    /**
     * After a grant, the flow resumes on whichever path useCamera recorded before the request.
     */
    private fun onCameraPermissionResult(result: Boolean) {
        if (result) {
            if (useCamera) launchCamera()
            else launchGalleryPicker()
        } else {
            showToast(
                getString(R.string.permission_deny_message), MessageType.ERROR, requireActivity()
            )
        }
    }

    private fun onRecordPermissionResult(result: Boolean) {
        if (result) {
            startVoiceRecord()
        } else {
            showToast(
                getString(R.string.permission_deny_message), MessageType.ERROR, requireActivity()
            )
        }
    }

    private fun launchCamera() {
        attachmentViewModel.run {
            // attachmentUri is read after createCargoImageUri. If it is still null, the
            // file-creation error is shown and the camera is not opened.
            createCargoImageUri()
            attachmentUri?.let { uriResult -> mediaPermissionLauncher.launch(uriResult) }
                ?: showToast(
                    getString(R.string.create_file_error), MessageType.ERROR, requireActivity()
                )
        }
    }

    private fun onMediaPermissionResult(result: Boolean) {
        // A false result, such as a cancelled capture, leaves everything unchanged. On true,
        // validateImage checks the file at attachmentUri.
        if (result) {
            attachmentViewModel.validateImage()
        }
    }


    private fun launchGalleryPicker() {
        pickImageLauncher.launch("image/*")
    }

    private fun onPickedImageUri(uri: Uri?) {
        if (uri != null) {
            attachmentViewModel.run {
                // The picked Uri goes into the same field the camera path fills, so validateImage
                // handles both sources the same way.
                attachmentUri = uri
                validateImage()
            }
        }
    }
}
