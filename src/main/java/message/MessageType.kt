package message

/**
 * The look of a toast shown by BaseView.showToast: grey, green or red.
 */
enum class MessageType {
    DEFAULT,
    SUCCESS,
    ERROR
}
