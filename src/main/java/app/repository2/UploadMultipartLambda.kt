/*
 * Builds the multipart body from the given builder at call time and sends it as the account
 * update.
 */
package app.repository2

import okhttp3.MultipartBody

class UploadMultipartLambda(
    val repository: UserInfoRepositoryImpl,
    val multipartBuilder: MultipartBody.Builder
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.restAdapter.updateAccount(multipartBuilder.build())
    }
}
