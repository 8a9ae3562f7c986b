package upload

/**
 * Upload progress of one attached file.
 */
enum class UploadState {
    LOADING, DONE, ERROR
}
