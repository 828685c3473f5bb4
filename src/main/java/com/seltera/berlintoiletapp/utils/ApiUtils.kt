/*
 * Turns a Retrofit response into a Result holding its body, or a failure for a non-2xx code or
 * null body.
 */
package com.seltera.berlintoiletapp.utils

import retrofit2.Response

fun <T> Response<T>.asResult(): Result<T> {
    return if (this.isSuccessful) {
        val body = this.body()
        if (body != null) {
            Result.success(body)
        } else {
            Result.failure(Exception("Empty response"))
        }
    } else {
        Result.failure(Exception("Network error: ${code()}"))
    }
}
