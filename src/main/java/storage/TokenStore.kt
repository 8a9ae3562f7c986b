package storage

/**
 * The signed-in driver's token in memory, sent as the Bearer of every request. UserRepository
 * loads it from the data store ("user_token") at start and saves it there on sign-in.
 */
object TokenStore {
    @Volatile
    private var token: String? = null

    fun getToken(): String? = token

    fun setUserToken(token: String) {
        this.token = token
    }
}
